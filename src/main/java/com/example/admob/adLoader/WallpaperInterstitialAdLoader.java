/*
 * Requests, caches and shows a single AdMob interstitial, keeping all state in static fields
 * shared by every caller. loadAdWallpaper checks the remove-ads preference, the network and the
 * remote config interstitial type, then calls loadWallpaperInt for the caller's unit. If that load
 * fails, one fallback request goes through loadWallpaperIntReload using an ID from FirebaseAds. A
 * successful load stores the ad and sets adLoaded. showWallpaperIntetitialAd needs that loaded
 * state: it shows the stored ad, or otherwise calls the adfinish callback directly. Each stage
 * hands an event name to AppEventHandler.
 */
package com.example.admob.adLoader;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.example.admob.R;
import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Constants;
import com.example.admob.helper.RCManager;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class WallpaperInterstitialAdLoader {
    /**
     * Callbacks read this through getEventPrefix when they fire, not when they are registered.
     */
    public static String eventPrefix = "";
    /**
     * Holds the single ready ad, which is cleared to null once it is shown, dismissed, fails to
     * show or fails to load.
     */
    public static InterstitialAd mAdmobInterstitialAd;
    /**
     * Is true only between a successful load and the ad's show, dismissal or failure. While it is
     * false, mapEventPrefix rewrites event names.
     */
    public static Boolean adLoaded = false;
    /**
     * Holds the callback from the most recent show call, and the dismissal and failure handlers
     * call this field. If another show call arrives before dismissal, that later call's callback
     * is the one that receives the finish.
     */
    public static IntertitialAdLoader.adfinish myadfinish;
    /**
     * Is set to true only by loadWallpaperInt and cleared by either outcome of a load. It stops
     * loadAdWallpaper from starting a second request.
     */
    public static boolean loading = false;

    /**
     * Only checks that screenName is non-empty, and every screen gets the same string resource.
     * With a null or empty name, eventPrefix keeps its previous value, which starts as "".
     */
    public static void initEventPrefix(Context context, String screenName) {
        if (screenName != null && !screenName.isEmpty()) {
            eventPrefix = context.getString(R.string._ads_inter_);
        }
    }

    public static String getEventPrefix() {
        return eventPrefix;
    }

    public static void setAdLoaded(Boolean isAdLoaded) {
        adLoaded = isAdLoaded;
    }

    public static String mapEventName(String eventName) {
        return mapEventPrefix(eventName);
    }

    public static void setLoading(boolean is_loading) {
        loading = is_loading;
    }

    public static void attachPaidListener(InterstitialAd ad, String screenName, String eventPrefix, String eventName) {
        setPaidListener(ad, screenName, eventPrefix, eventName);
    }

    // Events of an ad that is not loaded yet are reported with the "b" prefix instead of "f".
    public static String mapEventPrefix(String firebase_event_name) {
        try {
            if (firebase_event_name == null || firebase_event_name.isEmpty()) {
                return firebase_event_name;
            }

            if (adLoaded) {
                return firebase_event_name;
            }

            // Example: with adLoaded false, "f_click" becomes "b_click", while "b_click" or any
            // name starting with another letter comes back unchanged. Any exception also returns
            // the original name.
            char firstChar = firebase_event_name.charAt(0);
            if (firstChar == 'f') {
                return firebase_event_name.replaceFirst("f", "b");
            }
        } catch (Exception exception) {
        }
        return firebase_event_name;

    }

    /**
     * The name is built from the prefix passed in when the listener is attached. Each paid event
     * also passes the ad value and unit ID to Utility.paidAdLog.
     */
    public static void setPaidListener(InterstitialAd ad, String screenName, String eventPrefix, String eventName) {
        ad.setOnPaidEventListener(value -> {
            String firebase_event_name = eventPrefix + eventName;
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, eventName, screenName, true, false);
            Utility.paidAdLog(value, ad.getAdUnitId());
        });
    }


    /**
     * Does nothing while an ad is loaded or a request is flagged as loading, so repeated calls
     * don't stack requests. When the type is "custom_ads", no AdMob request is made at all.
     */
    public static void loadAdWallpaper(final Context context, String adUnit, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        initEventPrefix(context, screenName);
        if (PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)) {
            return;
        }
        if (context == null) {
            return;
        }

        if (!Utility.isNetworkConnected(context)) {
            return;
        }

        if (!RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type().equals("custom_ads")) {
            if (!adLoaded) {
                if (!loading) {
                    loadWallpaperInt(context, adUnit, screenName, mFirebaseAnalytics);
                }
            }

        }
    }

    /**
     * Doesn't check loading itself. It raises the flag before the request so that loadAdWallpaper
     * skips calls until a callback clears it.
     */
    public static void loadWallpaperInt(final Context context, String adUnit, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        initEventPrefix(context, screenName);
        String firebase_event_name = eventPrefix + Constants.F_Request;
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, Constants.F_Request, screenName, true, false);

        loading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnit, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        String firebase_event_name = getEventPrefix() + Constants.F_Load;
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, Constants.F_Load, screenName, true, false);
                        // Revenue from this ad is reported under the F_Impression name.
                        attachPaidListener(interstitialAd, screenName, getEventPrefix(), Constants.F_Impression);
                        mAdmobInterstitialAd = interstitialAd;
                        setAdLoaded(true);
                        loading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String firebase_event_name = getEventPrefix() + Constants.F_Fail + "_" + loadAdError.getCode();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, Constants.F_Fail, screenName, true, false);
                        mAdmobInterstitialAd = null;
                        setAdLoaded(false);
                        loading = false;

                        // On failure, falls back to a single reload. The reload's own failure
                        // doesn't retry, so each chain makes at most two requests.
                        loadWallpaperIntReload(context, screenName, null);
                    }
                });
    }

    /**
     * Uses the unit ID from FirebaseAds instead of a caller-supplied unit. It doesn't set loading,
     * so the flag stays false while this request is pending.
     */
    public static void loadWallpaperIntReload(final Context context, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        initEventPrefix(context, screenName);
        String firebase_event_name = eventPrefix + Constants.B_Request;
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, Constants.B_Request, screenName, true, false);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, FirebaseAds.interestialAdLoaderIDS(context), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        String firebase_event_name = getEventPrefix() + Constants.B_Load;
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, Constants.B_Load, screenName, true, false);
                        // An ad from the fallback load reports revenue under B_Impression, which
                        // keeps it apart from F_Impression.
                        attachPaidListener(interstitialAd, screenName, getEventPrefix(), Constants.B_Impression);
                        mAdmobInterstitialAd = interstitialAd;
                        setAdLoaded(true);
                        loading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String firebase_event_name = getEventPrefix() + Constants.B_Fail + "_" + loadAdError.getCode();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, Constants.B_Fail, screenName, true, false);
                        // Also resets the shared showing flag, so a later show isn't blocked by a
                        // stale true value.
                        PreferenceKeys.isAnyAdShowing = false;
                        mAdmobInterstitialAd = null;
                        setAdLoaded(false);
                        loading = false;
                    }
                });

    }


    public static void showWallpaperIntetitialAd(final AppCompatActivity activity, final IntertitialAdLoader.adfinish mAdfinish, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        // The callback is stored before the checks so that every early return below can call it.
        myadfinish = mAdfinish;
        if (activity == null) {
            myadfinish.adfinished();
            return;
        }

        if (PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            myadfinish.adfinished();
            return;
        }

        if (!Utility.isNetworkConnected(activity)) {
            myadfinish.adfinished();
            return;
        }

        // Runs only after the activity, remove-ads and network checks have passed.
        initEventPrefix(activity, screenName);
        if (RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type().equals("custom_ads")) {

            // For the "custom_ads" type, no AdMob ad is shown. The mAdfinish parameter is called
            // from CustomTabResultLauncher's callback, and null is returned as the lambda's value.
            CustomTabResultLauncher.Companion.openUrl(activity, () -> {
                mAdfinish.adfinished();
                return null;
            });

        } else {
            // Shows the ad only when one is loaded and the "INTAD" preference is false, with false
            // as the default. Otherwise the flow finishes at once.
            if (adLoaded && !PreferenceManager.getBooleanData(activity, "INTAD", false)) {
                // A new content callback is attached on every show, because the field holds only
                // one ad at a time.
                mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        String firebase_event_name = getEventPrefix() + mapEventName(Constants.F_Click);
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, mapEventName(Constants.F_Click), screenName, true, false);
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        String firebase_event_name = getEventPrefix() + mapEventName(Constants.F_dismiss);
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, mapEventName(Constants.F_dismiss), screenName, true, false);
                        PreferenceKeys.isAnyAdShowing = false;
                        setAdLoaded(false);

                        mAdmobInterstitialAd = null;
                        // If the activity is finishing, the finish callback is skipped, and only
                        // the state reset and the logging run.
                        if (!activity.isFinishing()) {
                            // SHOW_OPEN_AD is saved as false while the interstitial is on screen
                            // and set back to true on dismissal or on a failure to show.
                            PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                            myadfinish.adfinished();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        String firebase_event_name = getEventPrefix() + mapEventName(Constants.F_FailToShow) + "_" + adError.getCode();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, mapEventName(Constants.F_FailToShow), screenName, true, false);
                        PreferenceKeys.isAnyAdShowing = false;
                        mAdmobInterstitialAd = null;
                        setAdLoaded(false);
                        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                        myadfinish.adfinished();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Logged while adLoaded is still true, so F_Show stays "f_show". Because
                        // adLoaded is cleared next, the later click and dismiss events map to
                        // "b_click" and "b_dismiss".
                        String firebase_event_name = getEventPrefix() + mapEventName(Constants.F_Show);
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(firebase_event_name, mapEventName(Constants.F_Show), screenName, true, false);
                        mAdmobInterstitialAd = null;
                        setAdLoaded(false);
                        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);
                    }
                });

                // Shows only when no other ad holds the shared flag. Dismissal or a failure to
                // show here clears the flag again.
                if (!PreferenceKeys.isAnyAdShowing) {
                    PreferenceKeys.isAnyAdShowing = true;
                    mAdmobInterstitialAd.show(activity);
                } else {
                    myadfinish.adfinished();
                }

            } else {
                myadfinish.adfinished();
            }
        }
    }

}
