/*
 * Loads the DIY key themes on a background thread and delivers them to a DiykeyInterface on the
 * main thread. preload runs first. Each key in the response list is then copied into a new
 * KeyThemeModel holding only its name, preview image, key data and premium flag. Each copy goes to
 * add as a one-element list, and onsccess is called on completion. On error, onsccess is skipped
 * and the callback receives onfailed when a network is present, or onNetfailed when it is not.
 */
package com.seltetra.apiservice;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.seltetra.Interfaces.DiykeyInterface;
import com.seltetra.models.KeyThemeModel;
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

public class DiyKeyApi {

    /**
     * Public and non-final, so other code can read or reassign the prefix used in the response log
     * below.
     */
    public static String TAG = "DiyKeyApi";

    public void getDataFromServer(final FragmentActivity context, String baseUrl, final DiykeyInterface<KeyThemeModel> callback) {
        // The service address comes from getBaseUrlNode, with no fixed_host_url override applied.
        APIService apiService = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(context));
        callback.preload();

        // The request carries the key type from getDiy_Keys plus the country, device version, app
        // version and region values. Results are observed on the main thread.
        apiService.getDIYKeysList(UtilsKt.getDiy_Keys(context), ContextExtKt.getCountryCode(context), CommonExtKt.getDeviceVersion(context), CommonExtKt.getAppVersion(context), CommonExtKt.getRegionName(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeyThemeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(KeyThemeModel keyThemeModel) {
                        handleResponse(keyThemeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The connectivity check separates a failure with a network present
                        // (onfailed) from one with no network (onNetfailed).
                        if (Utils.isNetworkAvailable(context)) {
                            callback.onfailed();
                        } else {
                            callback.onNetfailed();
                        }
                    }

                    private void handleResponse(KeyThemeModel keyModel) {
                        Log.w("msg", TAG + " response== " + keyModel.getKeyList());

                        List<KeyThemeModel> keyThemeModels = keyModel.getKeyList();
                        // Example: four keys in the response lead to four add calls, each holding
                        // a list of size one, before onsccess.
                        for (int i = 0; i < keyThemeModels.size(); i++) {

                            String name = keyThemeModels.get(i).getName();
                            String previewImg = keyThemeModels.get(i).getPreviewImg();
                            String keyData = keyThemeModels.get(i).getKeyData();
                            boolean isPremium = keyThemeModels.get(i).getIsPremium();

                            ArrayList<KeyThemeModel> singleKeyList = new ArrayList<>();
                            // The copy keeps just these four values. Whatever else the server
                            // model holds does not reach the callback.
                            singleKeyList.add(new KeyThemeModel(name, previewImg, keyData, isPremium));
                            callback.add(singleKeyList);
                        }

                    }

                    @Override
                    public void onComplete() {
                        callback.onsccess();

                    }
                });
    }
}
