/*
 * Loads and shows a single splash interstitial that is kept in static fields shared by all
 * callers. loadAd starts a request through loadAdmobInt unless ads are removed, the device is
 * offline, the splash type is "custom_ads", or an ad is already held or loading; the ad unit
 * depends on whether the session count is 1. loadAdWithControl then shows the held ad, either
 * after a progress dialog and a 3000 ms delay or right away. In "custom_ads" mode, isAdLoaded
 * reports true and showing opens a URL through CustomTabResultLauncher instead.
 * PreferenceKeys.isAnyAdShowing keeps two full-screen ads from showing at once.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.RCManager;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class InterstitialAdLoaderSplash {

    /**
     * Reset to false at the start of every loadAd call, even one that returns early, and set to
     * true only in onAdFailedToLoad.
     */
    public static Boolean isFailedToLoad = false;
    /**
     * A non-null value means a loaded ad that has not been shown yet. It is cleared after
     * dismissal or a failed show, so each ad shows at most once.
     */
    public static InterstitialAd mAdmobInterstitialAd;
    /**
     * Only one dialog is tracked; a second showProgressDialog call overwrites this reference, and
     * the earlier dialog can no longer be dismissed through it.
     */
    public static ProgressDialog progressDialog;
    /**
     * A single listener slot notified after every load or load failure; a new
     * setUpOnAdLoaderListener call replaces the previous listener.
     */
    public static AdLoaderListener adLoaderListener;
    /**
     * Selects "b_impr" over "f_impr" as the impression event; onAdLoaded resets it to false.
     */
    public static Boolean isSecondAd = false;
    /**
     * True from the moment a request starts until its load callback arrives, which stops loadAd
     * from sending a second request meanwhile.
     */
    public static boolean isAdLoading;
    /**
     * Holds the callback from the latest showIntetitialAd call; only the not-loaded path calls it.
     */
    public static adfinish myadfinish;

    public static void setupPaidListener(
        Activity activity,
        final String adVendor, final String eventTag,
        final InterstitialAd interstitialAd,
        String impressionEvent) {
        // Binds the impression event name chosen by the caller, so revenue logs carry either
        // "f_impr" or "b_impr".
        interstitialAd.setOnPaidEventListener(
            adValue -> onPaidEvent(activity, impressionEvent, eventTag, interstitialAd, adValue));
    }

    public static void onPaidEvent(
        Activity activity,
        final String impressionEvent, final String eventTag,
        final InterstitialAd mInterstitialAd,
        final AdValue adValue) {
        // The event name joins the inter prefix, the spl string and impressionEvent, while
        // impressionEvent alone is passed as the second argument.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + impressionEvent, impressionEvent, eventTag, true, false);
        Utility.paidAdLog(adValue, mInterstitialAd.getAdUnitId());
    }

    /**
     * Shows the held splash ad if there is one and always hands control back through adfinish when
     * it cannot show.
     */
    public static void loadAdWithControl(
        AppCompatActivity activity,
        final boolean splashInterAd,
        final boolean isBackAd,
        final adfinishwithControl adfinish,
        final String eventTag,
        final String adsType,
        FirebaseAnalytics firebaseAnalytics,
        String from_where) {
        // A null activity is checked first, so the other two checks never receive null.
        if (
            activity == null ||
                PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads) ||
                !Utility.isNetworkConnected(activity)

        ) {
            adfinish.adfinished();
            return;
        }

        // The "INTAD" preference, which defaults to false, suppresses showing even when an ad is
        // held.
        if(isAdLoaded(activity)  && !PreferenceManager.getBooleanData(activity, "INTAD", false)){
            if(splashInterAd){
                showProgressDialog(activity);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a Looper thread such as the main thread. The dialog covers the 3000 ms wait.
                new Handler().postDelayed(() ->
                    runShowAd(activity, splashInterAd, isBackAd, adfinish, eventTag, adsType, firebaseAnalytics, from_where), 3000);
            }else{
                showAdwithHandler(activity, splashInterAd, isBackAd, adfinish, eventTag, adsType, firebaseAnalytics, from_where);
            }

        }else {
            // Dismisses any dialog still referenced from an earlier splash call before control
            // returns.
            if (splashInterAd) {
                dismissProgressDialog(activity);
            }
            adfinish.adfinished();
        }
    }

    /**
     * A named wrapper so the delayed lambda calls a single method with the captured arguments.
     */
    public static void runShowAd(AppCompatActivity activity, boolean splashInterAd, boolean isBackAd,
                                  adfinishwithControl adfinish, String eventTag, String adsType, FirebaseAnalytics firebaseAnalytics, String from_where) {
        showAdwithHandler(activity, splashInterAd, isBackAd, adfinish, eventTag, adsType, firebaseAnalytics, from_where);
    }

    /**
     * Starts at most one background load; the result arrives later through adLoaderListener rather
     * than a return value.
     */
    public static void loadAd(
        Activity activity,
        final String event_tag, final String ads_type,
        boolean is_splash,
        FirebaseAnalytics firebaseAnalytics,
        String from_where) {
        isFailedToLoad = false;
        if (PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }
        if (activity == null) return;
        if (!Utility.isNetworkConnected(activity)) return;
        // In "custom_ads" mode no AdMob request is sent, because showing then opens a URL instead.
        if(RCManager.Companion.getInstance().getCustomTabIntentManager().getSplash_inter_type().matches(FirebaseKeys.admob_custom_ads))return;
        // If an ad is already held or a request is in flight, this call does nothing, so repeated
        // calls are cheap.
        if (!isAdLoaded(activity) && !isAdLoading) {

            loadAdmobInt(activity, event_tag, ads_type, is_splash, firebaseAnalytics, from_where);
        }
    }


    /**
     * Checks "custom_ads" mode before remove-ads, so in that mode this returns true even when no
     * ad is held and ads are removed.
     */
    public static boolean isAdLoaded(Context context) {
        if(RCManager.Companion.getInstance().getCustomTabIntentManager().getSplash_inter_type().matches(FirebaseKeys.admob_custom_ads))return true;
        if(PreferenceManager.getBooleanData(context,PreferenceKeys.is_remove_ads)){
            return false;
        }else{
            return mAdmobInterstitialAd != null;
        }
    }

    public static void loadAdmobInt(
        Activity activity,
        final String eventTag, final String adsType,
        final boolean splashInterAd,
        FirebaseAnalytics firebaseAnalytics,
        String from_where) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_request", "f_request", eventTag, true, false);
        // Session count 1 uses the first-session ID; a count of 2 or any other value uses the
        // second-session ID.
        String UNIT_ADS_ID = (OpenAdApplication.getAppSessionCount() == 1) ? FirebaseAds.SplashInterestialAdLoaderIDS(activity) : FirebaseAds.SplashInterstitialSecondSessionAdLoaderIDS(activity);
        // Set before the asynchronous load so that any loadAd call before the callback sees a load
        // in progress.
        isAdLoading=true;
        InterstitialAd.load(activity, UNIT_ADS_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd) {
                isFailedToLoad = false;
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_load", "f_load", eventTag, true, false);
                mAdmobInterstitialAd = mInterstitialAd;

                isAdLoading = false;
                isSecondAd = false;
                if (adLoaderListener != null) adLoaderListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_ftl", "f_ftl", eventTag, true, false);
                isFailedToLoad = true;
                // Clearing the ad makes isAdLoaded false, so the next loadAd call is allowed to
                // retry.
                mAdmobInterstitialAd = null;

                isAdLoading = false;

                if (adLoaderListener != null) adLoaderListener.onAdFailedToLoad();
            }
        });

    }

    /**
     * A null context or one that is not an Activity throws inside the try and is only printed, so
     * no dialog appears.
     */
    public static void showProgressDialog(Context context) {
        try {
            Activity activity = (Activity) context;
            // The dialog is not cancelable and ignores outside touches, so only
            // dismissProgressDialog can close it.
            if (!activity.isFinishing() && context != null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(com.example.admob.R.string.Laoding_ADS));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skips dismissal while the activity is finishing; a ClassCastException for a non-Activity
     * context is caught and printed.
     */
    public static void dismissProgressDialog(Context context) {
        try {
            if (!((Activity) context).isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing() && context != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Wraps the control callback in an adfinish lambda, bridging the two otherwise identical
     * interfaces.
     */
    public static void showAdwithHandler(AppCompatActivity activity, boolean splashInterAd, boolean isBackAd, adfinishwithControl adfinish, String eventTag, String adsType, FirebaseAnalytics firebaseAnalytics, String from_where) {

        showIntetitialAd(activity, splashInterAd, from_where, isBackAd, () -> finishAfterAd(splashInterAd, activity, adfinish), eventTag, adsType, firebaseAnalytics);

    }

    /**
     * Closes the splash dialog before handing control back, so the next screen never appears under
     * it.
     */
    public static void finishAfterAd(boolean splashInterAd, AppCompatActivity activity, adfinishwithControl adfinish) {
        if (splashInterAd) {
            dismissProgressDialog(activity);
        }

        adfinish.adfinished();
    }
    /**
     * Shows the held ad, or opens a custom tab in "custom_ads" mode, and calls adfinish when
     * showing ends or cannot happen.
     */
    public static void showIntetitialAd(
        AppCompatActivity activity,
        boolean splashInterAd,
        String from_where,
        boolean isBackAd,
        final adfinish adfinish,
        final String eventTag,
        final String adsType,
        FirebaseAnalytics firebaseAnalytics) {
        myadfinish = adfinish;
        if (!isAdLoaded(activity) || PreferenceManager.getBooleanData(activity, "INTAD", false)) {
            // True unless the activity is both finishing and destroyed, so the callback is skipped
            // only in that case.
            if (!activity.isFinishing() || !activity.isDestroyed()) {
                myadfinish.adfinished();
            }
            return;
        }



            if(!RCManager.Companion.getInstance().getCustomTabIntentManager().getSplash_inter_type().matches(FirebaseKeys.admob_custom_ads)) {
                String impressionEvent = (isSecondAd) ? "b_impr" : "f_impr";
                // from_where is passed in the adVendor position.
                setupPaidListener(activity, from_where, eventTag, mAdmobInterstitialAd, impressionEvent);

                mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_click", "f_click", eventTag, true, false);
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_dismiss", "f_dismiss", eventTag, true, false);
                        // Clearing the shared flag lets the next full-screen ad show.
                        PreferenceKeys.isAnyAdShowing = false;

                        mAdmobInterstitialAd = null;
                        // SHOW_OPEN_AD is false while this ad is on screen and true again after
                        // dismissal or a failed show.
                        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);

                        // Reloads only for a non-back ad whose from_where equals "game" ignoring
                        // case, with is_splash set to true.
                        if (!isBackAd) {
                            if (from_where.equalsIgnoreCase("game")) {
                                loadAd(activity, eventTag, adsType, true, firebaseAnalytics, from_where);
                            }
                        }

                        if (!activity.isFinishing() || !activity.isDestroyed()) {
                            adfinish.adfinished();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The show error code is appended, for example "f_fts_1" for code 1.
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_fts_" + adError.getCode(), "f_fts", eventTag, true, false);
                        PreferenceKeys.isAnyAdShowing = false;


                        mAdmobInterstitialAd = null;

                        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);

                        if (!activity.isFinishing() || !activity.isDestroyed()) {
                            adfinish.adfinished();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_) + activity.getString(R.string.spl) + "f_show", "f_show", eventTag, true, false);
                        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);
                        if (splashInterAd) {
                            dismissProgressDialog(activity);
                        }
                    }
                });

                // If another full-screen ad is already showing, this ad stays held and control
                // returns at once.
                if (!PreferenceKeys.isAnyAdShowing) {
                    PreferenceKeys.isAnyAdShowing = true;
                    mAdmobInterstitialAd.show(activity);
                } else {
                    if (!activity.isFinishing() || !activity.isDestroyed()) {
                        adfinish.adfinished();
                    }
                }
            }else {
                // The lambda returns the Unit from notifyFinished, which matches the Kotlin
                // function type the launcher expects.
                CustomTabResultLauncher.Companion.openUrl(activity, () -> notifyFinished(adfinish));
            }


    }
    /**
     * Returns null where Unit is expected; the value only satisfies the function type and carries
     * no information.
     */
    public static Unit notifyFinished(adfinish adfinish) {
        adfinish.adfinished();
        return null;
    }

    /**
     * Has the same shape as adfinishwithControl, but the two are distinct types, so one is adapted
     * to the other with a lambda.
     */
    public interface adfinish {
        void adfinished();
    }

    public interface adfinishwithControl {
        void adfinished();
    }

    /**
     * Receives only success or failure, with no ad or error passed along; callers read the static
     * fields for details.
     */
    public interface AdLoaderListener {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    /**
     * Replaces any listener set before; only one receives load results at a time.
     */
    public static void setUpOnAdLoaderListener(AdLoaderListener adLoaderListener) {
        InterstitialAdLoaderSplash.adLoaderListener = adLoaderListener;
    }

    /**
     * Clears the listener so later load results are dropped instead of reaching a caller that has
     * gone away.
     */
    public static void removeOnAdLoaderListener() {
        InterstitialAdLoaderSplash.adLoaderListener = null;
    }
}
