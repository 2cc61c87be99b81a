/*
 * Loads and shows one AdMob interstitial kept in static state. It is gated by a remove-ads
 * preference, network state and a remote-config capping type, and each ad lifecycle step is logged
 * as an analytics event. loadAd requests an ad only when none is held and no request is in flight,
 * then stores the result in mAdmobInterstitialAd. The two show entry points check the gate,
 * optionally open a progress dialog, then hand off to showInterstitialAd or, for the "custom_ads"
 * type, a custom tab. Each path ends in the caller's adfinish. All fields are static and shared by
 * every caller, so a later show call replaces the stored callback in myadfinish.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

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

public class InterstitialFrequencyCappingSystemAdLoader {

    /**
     * Holds the dialog created by showProgressDialog; only the most recent one is kept, and
     * dismissProgressDialog acts on that one.
     */
    public static ProgressDialog progressDialog;
    /**
     * True from an InterstitialAd.load request until its load or failure callback; loadAd checks
     * it so overlapping calls do not start a second request.
     */
    public static boolean isAdLoading = false;
    /**
     * Holds the callback of the latest showInterstitialAd call; the full-screen callbacks read
     * this field rather than their parameter, so they run whichever callback was stored last.
     */
    public static adfinish myadfinish;
    /**
     * Holds the loaded, not yet shown ad. onAdLoaded sets it, and a failed load, show, dismiss or
     * failed show clears it, so a non-null value means an ad is ready.
     */
    public static InterstitialAd mAdmobInterstitialAd;


    /**
     * Ends a show flow: closes the progress dialog only when this flow opened one, then always
     * runs the callback.
     */
    public static void finishAfterAd(boolean dismiss, AppCompatActivity activity, adfinish callback) {

        if (dismiss) {
            dismissProgressDialog(activity);
        }
        callback.adfinished();
    }

    public static void attachPaidListener(
            Context context,
            String action,
            String placementName,
            InterstitialAd mAd
    ) {
        setPaidEventListener(context, action, placementName, mAd);
    }


    public static void setAdLoading(boolean adLoading) {
        InterstitialFrequencyCappingSystemAdLoader.isAdLoading = adLoading;
    }



    /**
     * Builds the event name from the capping prefix string plus the action, so action "f_impr"
     * gives that prefix followed by "f_impr", then logs the ad value with the ad unit id.
     */
    public static void logPaidAdEvent(Context context, String action, String placementName, InterstitialAd mAd, AdValue it) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_inter_capp_) + action, action, placementName, true, false);
        Utility.paidAdLog(it, mAd.getAdUnitId());
    }


    /**
     * Completion callback run once an ad flow ends, whether the ad was shown, skipped or failed.
     */
    public interface adfinish {
        void adfinished();
    }

    /**
     * Behaves like finishAfterAd but has a Unit return type so it can be the body of a Kotlin
     * function-typed lambda; the returned value is null.
     */
    public static Unit finishAfterAdUnit(boolean dismiss,AppCompatActivity activity,adfinish callback) {

        if(dismiss) {
            dismissProgressDialog(activity);
        }
        callback.adfinished();
        return null;
    }

    public static void finishAfterAdVoid(boolean dismiss,AppCompatActivity activity,adfinish callback) {


        if(dismiss) {
            dismissProgressDialog(activity);
        }
        callback.adfinished();
    }


    /**
     * The listener captures context, action and placement, so each paid event is logged with the
     * values given when the ad loaded.
     */
    public static void setPaidEventListener(Context context, String action, String placementName, InterstitialAd mAd) {

             mAd
                        .setOnPaidEventListener(it -> logPaidAdEvent(context, action, placementName, mAd, it));
    }


    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException, which
     * the catch prints and swallows; the dialog is left alone while the activity is finishing.
     */
    public static void dismissProgressDialog(Context context) {
        try {
            if (!(((Activity) context).isFinishing())) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (context != null) progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ready only when the user has not bought ad removal and an ad object is held.
     */
    public static boolean isAdLoaded(Context context) {
        return !PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads) && mAdmobInterstitialAd != null;
    }
    /**
     * Runs a chain of guards: no ad removal, network up, isInterCapingAdmob true, capping type not
     * "custom_ads", and no ad held or loading. If any guard fails, the method returns without
     * logging. matches treats "custom_ads" as a pattern over the whole string, which for this
     * literal acts as exact equality.
     */
    public static void loadAd(Context context,String placementName,String action,FirebaseAnalytics mfirebaseAnalytics,boolean isInterCapingAdmob) {
        if (!PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads) && context != null) {
            if (Utility.isNetworkConnected(context)) {
                if (isInterCapingAdmob) {
                    if (!RCManager.Companion.getInstance().getCustomTabIntentManager().getCapping_inter_type().matches("custom_ads")) {
                        if (!isAdLoaded(context) && !isAdLoading) {

                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_inter_capp_) + "f_request", "f_request", placementName, true, false);

                            // Raised before the asynchronous load, so a second loadAd call made
                            // before the callback fires sees it and returns.
                            setAdLoading(true);
                            InterstitialAd.load(
                                    context,
                                    FirebaseAds.interestialAdLoaderCappingIDS(context),
                                    new AdRequest.Builder().build(),
                                    new InterstitialAdLoadCallback()
                                         {
                                        @Override
                                        public void onAdLoaded(InterstitialAd mAd) {
                                            // The paid listener is always attached with action
                                            // "f_impr", whatever action was passed to loadAd.
                                            attachPaidListener(context, "f_impr", placementName, mAd);
                                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_inter_capp_) + "f_load", "f_load", placementName, true, false);


                                            // Stored before the loading flag is cleared, so
                                            // isAdLoaded is already true when another caller could
                                            // start a new load.
                                            mAdmobInterstitialAd = mAd;
                                            setAdLoading(false);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            setAdLoading(false);

                                            // The error code is appended to the event name, so
                                            // code 3 gives the prefix plus "f_ftl_3", while the
                                            // second argument stays "f_ftl".
                                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._ads_inter_capp_) + "f_ftl_" + adError.getCode(), "f_ftl", placementName, true, false);

                                            // Clearing the field lets the next loadAd call retry.
                                            mAdmobInterstitialAd = null;
                                        }
                                    });
                        }

                    }


                }
            }
        }
    }

    /**
     * Unlike showInterWithHandler, this routes to a custom tab when the remote capping type is
     * "custom_ads"; both branches finish through a helper that closes the dialog if one was
     * opened.
     */
    public static void showAdWithHandler(
            final AppCompatActivity activity,
            final boolean isToShowDialog, final boolean isMultipleCall,
            final boolean isInterstitialAd, final adfinish adfinish, final String placementName, final String action, FirebaseAnalytics mfirebaseAnalytics

    ) {

        // When isInterstitialAd is false or ads are removed, the callback runs at once and no
        // dialog is opened.
        if (!isInterstitialAd || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            adfinish.adfinished();
            return;

        }
        if (isToShowDialog) showProgressDialog(activity);
        // In "custom_ads" mode loadAd never requests an interstitial, so this branch does not use
        // one.
        if(RCManager.Companion.getInstance().getCustomTabIntentManager().getCapping_inter_type().equals("custom_ads")) {

            CustomTabResultLauncher.Companion.openUrl(
                    activity,
                    () -> {

                        // Runs when the custom tab flow reports back; the lambda returns null to
                        // satisfy the Kotlin Unit return type.
                        finishAfterAdUnit(isToShowDialog, activity, adfinish);
                        return null;

                    });

        } else {
            showInterstitialAd(activity, isToShowDialog, isMultipleCall, () -> {
                finishAfterAd(isToShowDialog, activity, adfinish);
            }, placementName, action, mfirebaseAnalytics);

        }

    }


    /**
     * Interstitial-only variant with no custom-tab branch; with capping type "custom_ads" no ad is
     * held, so showInterstitialAd calls the callback at once.
     */
    public static void showInterWithHandler(
            final AppCompatActivity activity,
            final boolean isToShowDialog, final boolean isMultipleCall,
            final boolean isInterstitialAd, final adfinish adfinish, final String placementName, final String action, FirebaseAnalytics mfirebaseAnalytics

    ) {

        if (!isInterstitialAd || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            adfinish.adfinished();
        } else {
            if (isToShowDialog) showProgressDialog(activity);

            showInterstitialAd(activity, isToShowDialog, isMultipleCall, () -> {
                finishAfterAdVoid(isToShowDialog, activity, adfinish);
            }, placementName, action, mfirebaseAnalytics);

        }

    }


    /**
     * Stores the callback, then finishes at once when no ad is ready, the "INTAD" preference is
     * true, or ads are removed. In that case the wrappers' callbacks close any dialog they opened.
     * Otherwise it installs the full-screen callbacks and shows the ad.
     */
    public static void showInterstitialAd(final Activity activity, final boolean isToShowDialog, final boolean isMultipleCall, adfinish adfinish, String placementName, String action, FirebaseAnalytics mfirebaseAnalytics) {
        myadfinish = adfinish;

        if (!isAdLoaded(activity) || PreferenceManager.getBooleanData(activity, "INTAD", false) || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            myadfinish.adfinished();
            return;
        }


        // Callbacks are installed on every call and replace any set by an earlier call on the same
        // ad object.
        mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_capp_) + "f_click", "f_click", placementName, true, false);


                super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_capp_) + "f_dismiss", "f_dismiss", placementName, true, false);


                // Clears the shared flag so the next showInterstitialAd call can display an ad.
                PreferenceKeys.isAnyAdShowing = false;

                mAdmobInterstitialAd = null;
                // Restores SHOW_OPEN_AD to true after onAdShowedFullScreenContent set it false.
                PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                // Reload a new ad unless the caller shows ads repeatedly
                if (!isMultipleCall)
                    loadAd(activity, placementName, action, mfirebaseAnalytics,FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled));

                // Runs right after the reload request is issued, not after it completes, since
                // loadAd returns before the asynchronous load finishes.
                myadfinish.adfinished();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                // The error code is appended to the event name in the same way as in
                // onAdFailedToLoad, so code 1 gives the prefix plus "f_fts_1".
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_capp_) + "f_fts_" + adError.getCode(), "f_fts", placementName, true, false);

                PreferenceKeys.isAnyAdShowing = false;

                mAdmobInterstitialAd = null;
                PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);

                myadfinish.adfinished();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_inter_capp_) + "f_show", "f_show", placementName, true, false);

                // Cleared as soon as the ad is on screen, so isAdLoaded is false during display
                // and a loadAd call may already fetch the next ad.
                mAdmobInterstitialAd = null;
                // Held false while the interstitial is on screen; dismissing the ad or a failed
                // show sets it back to true.
                PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);

                // The dialog closes once the ad covers the screen; the dismissal in finishAfterAd
                // later finds it no longer showing and does nothing.
                if (isToShowDialog) dismissProgressDialog(activity);
            }
        });


        // The shared flag is set before show() and cleared in onAdDismissedFullScreenContent or
        // onAdFailedToShowFullScreenContent.
        // While it is set, the caller continues at once and the loaded ad is kept for a later
        // call.
        if (!PreferenceKeys.isAnyAdShowing) {
            // Set before show so a call arriving while this ad is displayed takes the else branch.
            PreferenceKeys.isAnyAdShowing = true;
            mAdmobInterstitialAd.show(activity);
        } else {
            // myadfinish was replaced at the top of this call, so when the ad already on screen is
            // dismissed, its callbacks also run this caller's callback.
            myadfinish.adfinished();
        }


    }

    /**
     * Each call creates a new dialog and overwrites the field, so an earlier dialog still showing
     * can no longer be dismissed through it. With cancel disabled, only dismissProgressDialog
     * closes the dialog, and a non-Activity context makes the cast throw, so no dialog is shown.
     */
    public static void showProgressDialog(Context context) {
        try {
            if (!(((Activity) context).isFinishing())) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(com.example.admob.R.string.Laoding_ADS));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
