/*
 * Manages one interstitial ad kept in static fields. loadAdmobInt builds a new ad and requests it.
 * isreadytoShowAd checks whether an ad is ready and starts a load when it is not. showAd plays the
 * ad and then calls the caller's adfinish. The caller reaches adfinished whether or not an ad was
 * shown, so its flow never waits on ad availability. Closing the ad starts no new load. The next
 * load happens on the next isreadytoShowAd call, because a shown ad no longer reports loaded.
 */
package com.seltetra.theme_keyboard.prefixAd;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DiySaveClickIntAdLoader {

    public static InterstitialAd mAdmobInterstitialAd;


    /**
     * Holds the load listener's result. AdmobIntAdLoaded, by contrast, is set only by isAdLoaded
     * when it sees a ready ad, and neither flag is reset when the ad is shown.
     */
    public static boolean isAdmobIntAdLoaded;

    public static adfinish myadfinish;
    public static boolean AdmobIntAdLoaded;

    public interface adfinish {
        public void adfinished();
    }


    public static void loadAd(Context mActivity) {
        loadAdmobInt(mActivity);

    }

    public static boolean isAdLoaded(Context mActivity) {
        if (mAdmobInterstitialAd != null && mAdmobInterstitialAd.isLoaded()) {
            AdmobIntAdLoaded = true;
            return true;
        }
        return false;
    }

    /**
     * When no ad is ready it returns false and starts a fresh request. Repeated calls while a load
     * is pending each replace mAdmobInterstitialAd with a new ad and a new request.
     */
    public static boolean isreadytoShowAd(Context mActivity) {
        if (isAdLoaded(mActivity)) {
            return true;
        } else {
            loadAd(mActivity);
            return false;
        }
    }

    public static void loadAdmobInt(Context mActivity) {
        mAdmobInterstitialAd = new InterstitialAd(mActivity);
        mAdmobInterstitialAd.setAdUnitId(mActivity.getString(R.string.admob_interestial));


        AdRequest re = MediationHelper.getAdReqvest(MediationHelper.ADTYPEINT);
        mAdmobInterstitialAd.loadAd(re);
        // This listener only updates isAdmobIntAdLoaded; showAd replaces it before the ad is
        // shown.
        mAdmobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isAdmobIntAdLoaded = true;
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isAdmobIntAdLoaded = false;

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * The stored callback is static, so a later showAd call replaces it. It runs when the ad
     * closes in the normal path, or at once when no ad is ready.
     */
    public static void showAd(Context mActivity, adfinish myadfinishh) {
        myadfinish = myadfinishh;
        if (mAdmobInterstitialAd != null && mAdmobInterstitialAd.isLoaded()) {


            // Once this listener replaces the load listener, the load-state handlers above no
            // longer run for this ad. Here onAdLoaded and onAdFailedToLoad also end the flow by
            // calling adfinished.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    myadfinish.adfinished();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    myadfinish.adfinished();

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    myadfinish.adfinished();

                }
            });
            mAdmobInterstitialAd.show();

        } else {
            myadfinish.adfinished();
        }
    }

    public static void onDestroy() {


    }
}
