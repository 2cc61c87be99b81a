/*
 * Runs an interstitial loader like the other click loaders, but typed to AppCompatActivity and
 * logging each load result. In showAd's replacement listener, onAdLoaded requests a fresh ad, and
 * every handler ends by calling the stored adfinish. An exception or out-of-memory error during
 * loading is printed instead of reaching the caller.
 */
package com.seltetra.theme_keyboard.prefixAd;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GiftClickIntAdLoader {

    public static InterstitialAd mAdmobInterstitialAd;


    public static boolean isAdmobIntAdLoaded;

    public static adfinish myadfinish;
    public static boolean AdmobIntAdLoaded;

    public interface adfinish {
        public void adfinished();
    }


    public static void loadAd(AppCompatActivity mActivity) {
        loadAdmobInt(mActivity);

    }

    /**
     * Also sets AdmobIntAdLoaded to true on success; this class never resets it.
     */
    public static boolean isAdLoaded(AppCompatActivity mActivity) {
        if (mAdmobInterstitialAd != null && mAdmobInterstitialAd.isLoaded()) {
            AdmobIntAdLoaded = true;
            return true;
        }
        return false;
    }

    public static boolean isreadytoShowAd(AppCompatActivity mActivity) {
        if (isAdLoaded(mActivity)) {
            return true;
        } else {
            loadAd(mActivity);
            return false;
        }
    }

    /**
     * Each call discards any earlier ad object and its listener in favor of a new request.
     */
    public static void loadAdmobInt(AppCompatActivity mActivity) {
        try {
            mAdmobInterstitialAd = new InterstitialAd(mActivity);
            mAdmobInterstitialAd.setAdUnitId(mActivity.getString(R.string.admob_interestial));


            AdRequest re = MediationHelper.getAdReqvest(MediationHelper.ADTYPEINT);
            mAdmobInterstitialAd.loadAd(re);
            // Only logs and records the load result, because showAd replaces this listener before
            // showing.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.w("msg", "mAdmobInterstitialAd Load");
                    isAdmobIntAdLoaded = true;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.w("msg", "mAdmobInterstitialAd fail");
                    isAdmobIntAdLoaded = false;

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * When no ad is ready the callback runs at once, so callers continue the same way with or
     * without an ad.
     */
    public static void showAd(AppCompatActivity mActivity, adfinish myadfinishh) {
        myadfinish = myadfinishh;
        Log.w("msg", "showAd ");
        if (mAdmobInterstitialAd != null && mAdmobInterstitialAd.isLoaded()) {


            // onAdLoaded here calls loadAdmobInt, which replaces mAdmobInterstitialAd and its
            // listener before adfinished runs. onAdClosed does not reload, so after a close the
            // next ad comes from isreadytoShowAd.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    loadAdmobInt(mActivity);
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
