/*
 * Fetches one page of effect themes on a background thread and reports them to an EffectInterface
 * on the main thread. After preload, each effect in the response list reaches the callback through
 * add as its own one-element list, and onsccess follows when the stream completes. A failed
 * request never reaches onsccess; the callback gets onfailed or onNetfailed instead.
 */
package com.seltetra.apiservice;

import androidx.fragment.app.FragmentActivity;

import com.seltetra.Interfaces.EffectInterface;
import com.seltetra.models.EffectThemeModel;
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

public class DiyEffectApi {

    public void getDataFromServer(final FragmentActivity context, String baseurl, String pageNum, final EffectInterface<EffectThemeModel> callback) {
        // The service address comes from getBaseUrlNode, so the fixed_host_url override that
        // UtilsApi.hostUrl applies elsewhere does not affect this request.
        APIService apiService = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(context));
        // Runs on the calling thread before subscribing, so it always comes before any add,
        // onsccess or failure callback.
        callback.preload();

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callback methods run on the UI thread.
        apiService.getEffectList(UtilsKt.getDiy_Effect(context), pageNum, ContextExtKt.getCountryCode(context), CommonExtKt.getDeviceVersion(context), CommonExtKt.getAppVersion(context), CommonExtKt.getRegionName(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EffectThemeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EffectThemeModel effectThemeModel) {
                        handleResponse(effectThemeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Connectivity is checked only after the failure, so an error while
                        // offline is reported as onNetfailed rather than onfailed.
                        if (Utils.isNetworkAvailable(context)) {
                            callback.onfailed();
                        } else {
                            callback.onNetfailed();
                        }
                    }

                    private void handleResponse(EffectThemeModel effectModel) {
                        List<EffectThemeModel> effectThemeModels = effectModel.getEffectList();
                        // Example: a response listing three effects yields three add calls, each
                        // with a list of size one; an empty list yields none before onsccess.
                        for (int i = 0; i < effectThemeModels.size(); i++) {
                            ArrayList<EffectThemeModel> singleEffectList = new ArrayList<>();
                            singleEffectList.add(effectThemeModels.get(i));
                            callback.add(singleEffectList);
                        }
                    }

                    @Override
                    public void onComplete() {
                        callback.onsccess();

                    }
                });
    }
}
