/*
 * Loads the DIY font list on a background thread and hands each font to a FontInterface on the
 * main thread. After preload, every entry of the response's font list is rebuilt field by field
 * into a new FontFreeModel and passed to add inside its own one-element list. onsccess follows
 * when the stream completes. A failed request skips onsccess and calls onfailed or onNetfailed,
 * depending on connectivity at that moment.
 */
package com.seltetra.apiservice;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.seltetra.Interfaces.FontInterface;
import com.seltetra.models.FontFreeModel;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt;

public class DiyFontApi {
    public void getDataFromServer(final FragmentActivity context, String baseurl, final FontInterface<FontFreeModel> callback) {
        // The service address comes from getBaseUrlNode, without the hostUrl override that
        // getAPIServiceEmoji applies.
        APIService apiService = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(context));
        // Called before the request is subscribed, so it precedes every other callback method.
        callback.preload();

        // Along with the font key from getDiy_Font, the request carries the country code, device
        // version, app version and region name. Work runs on the io scheduler and callbacks run on
        // the main thread.
        apiService.getDIYFontList(UtilsKt.getDiy_Font(context), ContextExtKt.getCountryCode(context), CommonExtKt.getDeviceVersion(context), CommonExtKt.getAppVersion(context), CommonExtKt.getRegionName(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FontFreeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FontFreeModel fontResponse) {
                        handleResponse(fontResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Connectivity is read at failure time: an error while a network is
                        // available gives onfailed, and an error with no network gives
                        // onNetfailed.
                        if (Utils.isNetworkAvailable(context)) {
                            callback.onfailed();
                        } else {
                            callback.onNetfailed();
                        }
                    }

                    private void handleResponse(FontFreeModel fontModel) {
                        List<FontFreeModel> fontFreeModels = fontModel.getFontList();

                        Log.w("msg", "fontList=== " + fontFreeModels);

                        // Example: a list of two fonts produces two add calls, each holding one
                        // new FontFreeModel, and then onsccess.
                        for (int i = 0; i < fontFreeModels.size(); i++) {

                            String id = fontFreeModels.get(i).getId();
                            String name = fontFreeModels.get(i).getName();
                            String smallImgUrl = fontFreeModels.get(i).getPreviewImg();
                            String bigImgUrl = fontFreeModels.get(i).getLargePreviewImg();
                            String fontData = fontFreeModels.get(i).getFontFile();
                            boolean isPremium = fontFreeModels.get(i).getIsPremium();

                            ArrayList<FontFreeModel> singleFontList = new ArrayList<>();
                            // The constructor takes name before id, and the font file before the
                            // large preview URL. This order differs from the getters above, so
                            // keep it when editing.
                            singleFontList.add(new FontFreeModel(name, id, smallImgUrl, fontData, bigImgUrl, isPremium));
                            callback.add(singleFontList);
                        }
                    }

                    @Override
                    public void onComplete() {
                        callback.onsccess();

                    }
                });
    }
}
