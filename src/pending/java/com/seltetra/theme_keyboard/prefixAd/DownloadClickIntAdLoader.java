/*
 * Runs the same interstitial flow as the other click loaders, with an adclose flag that showAd
 * sets when it has no ready ad. The load listener also requests a new ad on close, but showAd
 * swaps in its own listener before showing, so that reload only applies while the load listener is
 * still attached. Loading catches OutOfMemoryError, so a failed allocation never reaches the
 * caller.
 */
package com.seltetra.theme_keyboard.prefixAd;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DownloadClickIntAdLoader {

    public static InterstitialAd mAdmobInterstitialAd;


    public static boolean isAdmobIntAdLoaded;

    public static adfinish myadfinish;
    public static boolean AdmobIntAdLoaded;
    /**
     * Set to true only when showAd finds no ready ad; nothing in this class resets it.
     */
    public static boolean adclose;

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
     * Takes an AppCompatActivity, which is passed on as a plain Context.
     */
    public static boolean isreadytoShowAd(AppCompatActivity mActivity) {
        if (isAdLoaded(mActivity)) {
            return true;
        } else {
            loadAd(mActivity);
            return false;
        }
    }

    public static void loadAdmobInt(Context mActivity) {
        // An OutOfMemoryError thrown while building or requesting the ad is swallowed, and
        // isAdmobIntAdLoaded keeps its previous value.
        try {
            mAdmobInterstitialAd = new InterstitialAd(mActivity);
            mAdmobInterstitialAd.setAdUnitId(mActivity.getString(R.string.admob_interestial));


            AdRequest re = MediationHelper.getAdReqvest(MediationHelper.ADTYPEINT);
            mAdmobInterstitialAd.loadAd(re);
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
                    // Passes the captured context on, so the new ad is built on the same context
                    // as the old one.
                    loadAdmobInt(mActivity);

                }
            });
        } catch (OutOfMemoryError ignored) {
        }
    }

    /**
     * Logs each call; the callback is static and replaced on every call, as in the other loaders.
     */
    public static void showAd(Context mActivity, adfinish myadfinishh) {
        myadfinish = myadfinishh;
        Log.w("msg", "showAd ");
        if (mAdmobInterstitialAd != null && mAdmobInterstitialAd.isLoaded()) {


            // Installing this listener drops the load listener. After a shown ad closes, the next
            // ad is therefore requested by the next isreadytoShowAd call, not by the onAdClosed
            // handler above.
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
            // The flag is set before the callback runs, so the callback can already read that the
            // ad was skipped.
            adclose = true;
            myadfinish.adfinished();
        }
    }

    public static void onDestroy() {


    }
}
