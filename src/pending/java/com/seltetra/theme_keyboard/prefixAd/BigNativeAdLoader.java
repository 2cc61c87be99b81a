/*
 * Requests unified native ads, stores each one that arrives in static fields, and reports the
 * outcome through the single registered adCallback. Each ad is appended to the list and also kept
 * as the latest one, so callers can read either. isreadytoshow stays true after any success, even
 * if a later request fails, because this class never empties the list.
 */
package com.seltetra.theme_keyboard.prefixAd;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class BigNativeAdLoader {
    public static boolean isAdmobNativeAdLoaded;
    public static ArrayList<UnifiedNativeAd> AdmobNativeAd = new ArrayList<UnifiedNativeAd>();
    public static UnifiedNativeAd AdmobNativeAds = null ;
    public static adCallback mcallback;

    /**
     * The callback is stored after the request starts. The listeners read the static field only
     * when a result arrives, so they use whichever callback was set last.
     */
    public static void loadAd(Context context, adCallback mcallback) {
        loadNativeAds(context);
        BigNativeAdLoader.mcallback = mcallback;
    }

    public static void loadNativeAds(Context context) {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.w("msg", "Adloaded=== ");
                        isAdmobNativeAdLoaded = true;
                        // The list grows by one for each loaded ad, and AdmobNativeAds always
                        // points at the newest one.
                        AdmobNativeAd.add(unifiedNativeAd);
                        AdmobNativeAds = unifiedNativeAd;
                        mcallback.adLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Only the flag is reset. Ads already in the list stay, so isreadytoshow
                        // can still return true.
                        isAdmobNativeAdLoaded = false;
                        mcallback.adFaildToLoad();
                    }


                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build()).build();
        // The request comes from MediationHelper for the native ad type, not from a plain
        // AdRequest.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }


    public static boolean isreadytoshow() {
        return isAdmobNativeAdLoaded || AdmobNativeAd.size() != 0;
    }

    public interface adCallback {
        public void adLoaded();

        public void adFaildToLoad();
    }
}
