/*
 * Keeps one splash app open ad in static fields. It requests the ad through AppOpenAd.load, shows
 * it full screen on demand, and logs analytics events at each stage. loadAd runs its guards and
 * sets isLoading, then the load callback stores the ad, its load time and a paid-event listener
 * before notifying the single registered AdLoaderListener. isAdAvailable treats an ad as usable
 * only while it is non-null and under 4 hours old. showAdIfAvailable either completes the caller's
 * callback at once or shows the ad, and it clears openAd on dismissal or show failure so a later
 * loadAd can request again.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class SplashOpenAdManager {
    public static String TAG = "SplashOpenAdManager";

    /**
     * Single static slot: setUpOnAdLoaderListener replaces any earlier listener, and both load
     * callbacks skip it when it is null.
     */
    public static AdLoaderListener adLoaderListener;

    //SPLASH
    public static AppOpenAd openAd;
    /**
     * Epoch milliseconds of the last successful load. With the initial 0 the age check fails,
     * though isAdAvailable also requires openAd to be set.
     */
    public static long loadTime = 0;
    /**
     * Set before the asynchronous load starts and cleared by both load callbacks, so loadAd calls
     * made meanwhile return at the guard.
     */
    public static boolean isLoading;

    public static boolean IS_OPEN_AD_LOADED = false;

    public interface AdLoaderListener {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public SplashOpenAdManager() {
    }

    /**
     * Compares the milliseconds elapsed since loadTime with hours × 3,600,000. For 4 hours the
     * limit is 14,400,000 ms: an ad loaded 14,399,999 ms ago passes, and one loaded exactly
     * 14,400,000 ms ago does not.
     */
    public static boolean isWithinHours(long hours) {
        long msInHour = 1000 * 60 * 60;
        return new Date().getTime() - loadTime < msInHour * hours;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setOpenAd(AppOpenAd openAd) {
        SplashOpenAdManager.openAd = openAd;
    }

    public static void setLoading(boolean loading) {
        isLoading = loading;
    }

    public static void setupPaidEvent(Context context, String screenName, AppOpenAd ad) {
        registerPaidListener(context, screenName, ad);
    }

    public static void setLoadTime(long time) {
        loadTime = time;
    }

    public static void onPaidEvent(AppOpenAd ad, AdValue adValue) {
        Utility.paidAdLog(adValue, ad.getAdUnitId());
    }

    /**
     * Each paid event is passed to Utility.paidAdLog together with the unit ID of the same ad
     * instance the lambda captured.
     */
    public static void registerPaidListener(final Context context, String screenName, AppOpenAd ad) {
        ad.setOnPaidEventListener(adValue -> onPaidEvent(ad, adValue));
    }

    /**
     * Check if an ad exists and that it was loaded within the last 4 hours.
     */
    public static boolean isAdAvailable() {
        return openAd != null && (isWithinHours(4));
    }

    /**
     * Request an ad.
     */
    public static void loadAd(final Context context, final String screenName, final String from) {
        // The guards run in order: no network, remove-ads flag stored in preferences, a load
        // already in flight, or a fresh ad already held. Any of them returns without a request or
        // a logged event.
        if (!Utility.isNetworkConnected(context)) {
            return;
        }
        if (PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)) {
            return;
        }
        if (isLoading || isAdAvailable()) {
            return;
        }
        // Marked before the asynchronous request, so a second call during loading stops at the
        // guard above.
        isLoading = true;

        // An exception from analytics logging is swallowed here, so it cannot stop the ad request.
        try {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_spl_appopen_) + "f_request", "f_request", screenName, true, false);
        } catch (Exception e) {
        }

        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();

        Log.d(TAG, "Open Ad ID" + FirebaseAds.loadOpenAd_ID_splash(context));
        // The unit ID is read from FirebaseAds on each call. The load is asynchronous, and both
        // callbacks below reset isLoading.
        AppOpenAd.load(context, FirebaseAds.loadOpenAd_ID_splash(context),request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                IS_OPEN_AD_LOADED = true;
                try {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_spl_appopen_) + "f_load", "f_load", screenName, true, false);
                } catch (Exception e) {
                }
                // The ad, the cleared loading flag and the load time are all set before the
                // listener runs. A listener that calls isAdAvailable therefore sees the new ad as
                // fresh.
                SplashOpenAdManager.setOpenAd(ad);
                SplashOpenAdManager.setLoading(false);
                SplashOpenAdManager.setLoadTime(new Date().getTime());
                SplashOpenAdManager.setupPaidEvent(context, screenName, ad);

                Log.d(SplashOpenAdManager.getTag(), "onAdLoaded.");

                if (adLoaderListener != null) {
                    adLoaderListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                SplashOpenAdManager.setLoading(false);
                IS_OPEN_AD_LOADED = false;
                try {
                    // The event name ends with the numeric load error code, as the prefix +
                    // "f_ftl_" + code, while the second argument stays "f_ftl".
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_spl_appopen_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", screenName, true, false);
                } catch (Exception e) {
                }
                Log.d(SplashOpenAdManager.getTag(), "onAdFailedToLoad: " + loadAdError.getMessage());

                if (adLoaderListener != null) {
                    adLoaderListener.onAdFailedToLoad();
                }
            }
        });

    }

    /**
     * Shows the loaded ad, if there is one.
     */
    public static void showAdIfAvailable(final Activity activity,
                                         final OpenAdApplication.OnShowAdCompleteListener onShowAdCompleteListener) {
        // The activity's simple class name becomes the screen name for every event the callbacks
        // below log.
        final String screenName = activity.getClass().getSimpleName();

        // Freshness is checked only when online. Offline, a stored ad is shown whatever its age,
        // and only the null check below stops the show.
        if (Utility.isNetworkConnected(activity)) {
            // If the app open ad is not available yet, invoke the callback.
            if (!isAdAvailable()) {
                Log.d(TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                return;
            }
        }

        Log.d(TAG, "Will show ad.");
        if (openAd == null) {
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }
        // The callback is attached before show() so that dismissal, show failure and display are
        // all reported to it.
        openAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_spl_appopen_) + "f_dismiss", "f_dismiss", screenName, true, false);
                // Clearing openAd makes isAdAvailable false, so the ad that was used no longer
                // blocks the next loadAd.
                openAd = null;
                onShowAdCompleteListener.onShowAdComplete();

                // SHOW_OPEN_AD is set false once the ad shows and back to true on dismissal or
                // failure to show.
                PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, false);
            }

            @Override
            public void onAdClicked() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_spl_appopen_) + "f_request", "f_request", screenName, true, false);
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_spl_appopen_) + "f_ftl", "f_ftl", screenName, true, false);
                openAd = null;
                onShowAdCompleteListener.onShowAdComplete();
                PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                try {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_spl_appopen_) + "f_show", "f_show", screenName, true, false);
                } catch (Exception e) {
                }

                PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);
                Log.d(SplashOpenAdManager.getTag(), "onAdShowedFullScreenContent.");
            }
        });
        openAd.show(activity);
    }

    public static void setUpOnAdLoaderListener(AdLoaderListener listener) {
        adLoaderListener = listener;
    }
}
