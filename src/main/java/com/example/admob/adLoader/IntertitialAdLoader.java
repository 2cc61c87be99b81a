/*
 * Loads and shows AdMob interstitial ads through one static slot, mAdmobInterstitialAd, which the
 * normal and insta-font flows share, and routes rewarded, rewarded-interstitial and custom-tab
 * requests to other loaders. loadAd and loadAdmobInt request an ad with the primary unit and, when
 * the remote flag is "true", retry once with a backup unit in loadAdmobIntReLload, while
 * isAdLoading keeps requests from overlapping. loadAdWithControl picks a path by typeOfAd and
 * reports the outcome through the caller's adfinishwithControl. The show methods install a
 * FullScreenContentCallback, check the shared PreferenceKeys.isAnyAdShowing flag, empty the slot
 * once the ad appears and log each stage as a Firebase event named eventPrefix plus a stage
 * suffix.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class IntertitialAdLoader {

    /**
     * Shared by showProgressDialog and dismissProgressDialog; each show replaces the reference, so
     * only the most recently created dialog can be dismissed through it.
     */
    public static ProgressDialog progressDialog;
    /**
     * Set by showRewaredDialog and closed by dismissRewaredDialg; many flows call the dismiss even
     * when no dialog was shown, which its null and isShowing checks turn into a no-op.
     */
    public static AlertDialog rewardDialog;
    /**
     * True from the start of loadAdmobInt until the primary request succeeds, or until the backup
     * request ends when a retry runs; loadAd skips new requests while it is set.
     */
    public static boolean isAdLoading;
    /**
     * Tracks loadInstaFontAdmobInt on its own; showInstarFontInterstitialAdWithDialog combines it
     * with the slot to decide whether to wait, show or fail.
     */
    public static boolean isInstaFontAdLoading;

    /**
     * Prepended to every logged event name; it stays empty until initEventPrefix sees a non-empty
     * screen name and then keeps the resource value.
     */
    public static String eventPrefix = "";
    /**
     * Single-outcome callback for the end of an interstitial attempt, whether the ad was shown,
     * skipped or failed.
     */
    public interface adfinish {
        void adfinished();
    }

    /**
     * Three outcomes: adfinished ends an interstitial flow, rewaredfailed means nothing could be
     * shown, and rewareddismiss(true) follows a rewarded, custom-tab or insta-font ad closing.
     */
    public interface adfinishwithControl {
        void adfinished();

        void rewaredfailed();

        void rewareddismiss(boolean b);
    }
    /**
     * Called on each successful load so that revenue from that ad is logged under the given event
     * name.
     */
    public static void addPaidEventLogger(InterstitialAd interstitialAd, String screenName, String prefix, String eventName) {
        setPaidEventListener(interstitialAd, screenName, prefix, eventName);

    }

    public static String getEventPrefix() {
        return eventPrefix;
    }


    /**
     * Only a non-empty srcName replaces the prefix; null or empty leaves whatever an earlier call
     * set, so the prefix can come from a previous screen. Almost every entry point calls this
     * first.
     */
    public static void initEventPrefix(Context context, String srcName) {
        if (srcName != null && !srcName.isEmpty()) {
            eventPrefix = context.getString(R.string._ads_inter_);
        }
    }
    /**
     * Holds the callback from the latest showIntetitialAd call; the FullScreenContentCallback
     * reads this field when the ad ends, so it calls whichever callback was stored last.
     */
    public static adfinish myadfinish;

    public IntertitialAdLoader() {
    }

    /**
     * Used as the delayed target once the progress dialog has been up for its wait.
     */
    public static void showInterstitialWithControl(AppCompatActivity appCompatActivity, boolean showProgress, boolean backIntAd, String typeOfAd, @NonNull adfinishwithControl myadfinishwithControl, String screenName, String id, FirebaseAnalytics firebaseAnalytics) {
        showAdwithHandler(appCompatActivity, showProgress, backIntAd, typeOfAd, myadfinishwithControl, screenName, id, firebaseAnalytics);
    }


    /**
     * The single loaded interstitial shared by both flows; non-null means ready to show. Load
     * callbacks fill it; showing, dismissal, show failure and load failure clear it.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd mAdmobInterstitialAd;
    /**
     * Passed to RewardedInterstitialAdLoader as the ad-type name for the rewarded-interstitial
     * path.
     */
    public static String Admob_RewardInterstitialAds = "ads_rewarded_interstitial";
    public static String Admob_rewardAds = "ads_rewarded";

    /**
     * Builds a new non-cancelable loading dialog unless the activity is finishing; any exception,
     * including a context that is not an Activity, is caught and printed.
     */
    public static void showProgressDialog(Context context) {
        try {
            if (!((Activity) context).isFinishing()) {
                if (context != null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(context.getString(com.example.admob.R.string.Laoding_ADS));
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the stored dialog exists, is showing and its activity is not finishing,
     * so callers may invoke it whether or not a dialog was opened.
     */
    public static void dismissProgressDialog(Context context) {
        try {
            if (!((Activity) context).isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (context != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each nested check makes this a no-op: a null or finishing activity, no dialog, or a dialog
     * already hidden; errors are printed, not thrown.
     */
    public static void dismissRewaredDialg(Activity activity) {

        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (rewardDialog != null) {
                        if (rewardDialog.isShowing()) {
                            rewardDialog.setCanceledOnTouchOutside(false);
                            rewardDialog.setCancelable(false);
                            rewardDialog.dismiss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the loading layout into a new AlertDialog stored in rewardDialog; with a null
     * activity nothing is created.
     */
    public static void showRewaredDialog(Activity mContext) {
        if (mContext != null) {
            AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = mContext.getLayoutInflater();
            View dialogLayout = inflater.inflate(com.example.admob.R.layout.sticker_load_ad_dialog, null);
            RelativeLayout rel_custom_dialog = dialogLayout.findViewById(com.example.admob.R.id.rel_custom_dialog);
            // Values are pixels: 25 on the left and right, 50 on the top and bottom.
            rel_custom_dialog.setPadding(25, 50, 25, 50);
            adb.setView(dialogLayout);
            rewardDialog = adb.create();
            // Clears the window's own background so only the inflated layout is drawn.
            rewardDialog.getWindow().getDecorView().setBackgroundColor(
                    Color.TRANSPARENT);
            rewardDialog.show();
            // Applied after show(), so the dialog cannot be closed by a touch outside or by back.
            rewardDialog.setCanceledOnTouchOutside(false);
            rewardDialog.setCancelable(false);
        }
    }

    /**
     * For example, an ad still in the slot after is_remove_ads becomes true reports false, so no
     * show path will use it.
     */
    public static boolean isAdLoaded(Context context) {
        return !PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads) && mAdmobInterstitialAd != null;

    }

    /**
     * Load full page admob interstitial ad.
     *
     * @param ct                  current Activity
     */
    public static void loadAd(Context ct, String typeOfAd, String screenName, String id, boolean isBackAdTobeLoad, FirebaseAnalytics firebaseAnalytics) {
        // Runs the prefix setup before the guards, so it changes eventPrefix even when no request
        // follows.
        initEventPrefix(ct, screenName);
        // A typeOfAd other than "interstitial", the is_remove_ads preference, no network, an ad
        // already in the slot or a request in flight each make this a no-op.
        if (!PreferenceManager.getBooleanData(ct, PreferenceKeys.is_remove_ads) && typeOfAd.equals("interstitial")) {
            if (ct != null) {
                if (Utility.isNetworkConnected(ct)) {
                    if (!isAdLoaded(ct)) {
                        if (!isAdLoading) {
                            loadAdmobInt(ct, screenName, id, isBackAdTobeLoad, firebaseAnalytics);
                        }
                    }
                }
            }
        }
    }

    /**
     * Primary request. On success it attaches paid logging as "f_impr", stores the ad and clears
     * isAdLoading; on failure it empties the slot and either chains to the backup request or ends
     * loading.
     */
    public static void loadAdmobInt(Context ct, String screenName, String id, boolean isBackAdTobeLoad, FirebaseAnalytics firebaseAnalytics) {
        initEventPrefix(ct, screenName);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_request", "f_request", screenName,true,false);
        // Set before the asynchronous load so a loadAd call made while it runs sees the flag and
        // returns.
        isAdLoading = true;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(ct,
               FirebaseAds.interestialAdLoaderIDS(ct), new AdRequest.Builder().build(), new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        addPaidEventLogger(interstitialAd, screenName, getEventPrefix(), "f_impr");
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_load", "f_load", screenName,true,false);
                        mAdmobInterstitialAd = interstitialAd;
                        isAdLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        // The error code is appended to the event name: with prefix P and code 3
                        // the event is P + "f_ftl_3".
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_ftl_" + loadAdError.getCode(), "f_ftl", screenName,true,false);
                        mAdmobInterstitialAd = null;
                        // Compares the returned string with "true" exactly; any other value ends
                        // loading here, while a match leaves isAdLoading set until the backup
                        // request finishes.
                        if (FirebaseAds.isBackIdRequired(ct).equals("true")) {
                            loadAdmobIntReLload(ct, screenName, id, isBackAdTobeLoad, firebaseAnalytics);
                        } else {
                            isAdLoading = false;
                        }
                    }
                });
    }

    /**
     * Backup request with the reload unit and "b_" event names; it never sets isAdLoading itself,
     * relying on loadAdmobInt having set it, and a failure here ends the chain with no further
     * retry.
     */
    public static void loadAdmobIntReLload(Context ct, String screenName, String id, boolean isBackAdTobeLoad, FirebaseAnalytics firebaseAnalytics) {
        initEventPrefix(ct, screenName);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "b_request", "b_request", screenName,true,false);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(ct,
                FirebaseAds.interestialAdLoaderIDS_reLoad(ct), new AdRequest.Builder().build(), new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        addPaidEventLogger(interstitialAd, screenName, getEventPrefix(), "b_impr");
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "b_load", "b_load", screenName,true,false);
                        mAdmobInterstitialAd = interstitialAd;
                        isAdLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "b_ftl_" + loadAdError.getCode(), "b_ftl", screenName,true,false);
                        // A backup failure also clears the shared showing flag besides emptying
                        // the slot.
                        PreferenceKeys.isAnyAdShowing = false;
                        mAdmobInterstitialAd = null;
                        isAdLoading = false;
                    }
                });
    }
    /**
     * Shows the requested ad type, or finishes right away when ads are removed or there is no network.
     *
     * @param ct                  current Activity
     * @param skipAfterShowReLoad true if want to skip interstitial ad re-load
     */
    public static void loadAdWithControl(AppCompatActivity ct, boolean showProgress, boolean skipAfterShowReLoad, String typeOfAd, adfinishwithControl adfinished, String screenName, String id, FirebaseAnalytics firebaseAnalytics) {
        // A null activity also takes the else branch and finishes at once.
        if (ct != null && !PreferenceManager.getBooleanData(ct, PreferenceKeys.is_remove_ads) && Utility.isNetworkConnected(ct)) {
            initEventPrefix(ct, screenName);

            // Unknown typeOfAd values fall to the default branch, which closes any reward dialog
            // and reports adfinished.
            switch (typeOfAd) {
                case "reward":
                    // The two lambdas reset isAnyAdShowing and report dismissal or failure;
                    // returning null satisfies the Kotlin Unit return type from Java.
                    CacheAdManager.Companion.getInstance().showCachedAds(ct, FirebaseAds.rewardedAdLoader_ID(ct), screenName, ct.getString(R.string._ads_reward_), true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onRewardedDismissedWithReset(ct, adfinished);
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onRewardedFailedWithReset(ct, adfinished);
                            return null;
                        }
                    });
                    break;
                case "reward_interstitial":

                    // Hands over the primary and backup unit ids plus the backup flag string; both
                    // outcomes clear isAnyAdShowing and the reward dialog before notifying the
                    // caller.
                    RewardedInterstitialAdLoader.loadRewardIntAd(ct, FirebaseAds.rewardedInterstrial_ID(ct), FirebaseAds.rewardedInterstrial_ID_reLoad(ct), FirebaseAds.isBackIdRequired(ct), new RewardedInterstitialAdLoader.RewardIntAdCallback() {
                        @Override
                        public void onAdDismiss() {
                            PreferenceKeys.isAnyAdShowing = false;
                            dismissRewaredDialg(ct);
                            adfinished.rewareddismiss(true);
                        }

                        @Override
                        public void onAdLoadFailed() {
                            PreferenceKeys.isAnyAdShowing = false;
                            dismissRewaredDialg(ct);
                            adfinished.rewaredfailed();
                        }
                    }, screenName, Admob_RewardInterstitialAds, firebaseAnalytics);
                    break;

                case "interstitial":
                    // Shows only when an ad is loaded and the "INTAD" preference is false;
                    // otherwise the caller is finished at once.
                    if (isAdLoaded(ct) && !PreferenceManager.getBooleanData(ct, "INTAD", false)) {
                        if (showProgress) {
                            showProgressDialog(ct);
                            // The Handler is bound to the calling thread's Looper; after 3000 ms
                            // showIntetitialAd checks the slot again, so if it emptied during the
                            // wait the caller is simply finished.
                            new Handler().postDelayed(() -> showInterstitialWithControl(ct, showProgress, skipAfterShowReLoad, typeOfAd, adfinished, screenName, id, firebaseAnalytics), 3000);
                        }
                        else {

                            showAdwithHandler(ct, showProgress, skipAfterShowReLoad, typeOfAd, adfinished, screenName, id, firebaseAnalytics);
                        }
                    }
                    else {
                        if (showProgress) {
                            dismissProgressDialog(ct);
                        }
                        adfinished.adfinished();
                    }
                    break;

                case "custom_ads":
                    // On return from the tab the caller gets rewareddismiss(true) through
                    // onRewardedDismissed, which, unlike the WithReset helpers, leaves
                    // isAnyAdShowing untouched.
                    CustomTabResultLauncher.Companion.openUrl(ct, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            onRewardedDismissed(ct, adfinished);
                            return null;
                        }
                    });
                    break;
                default:
                    dismissRewaredDialg(ct);
                    adfinished.adfinished();
                    break;
            }
        } else {
            adfinished.adfinished();
        }
    }

    /**
     * Closes the reward dialog and reports dismissal without touching the showing flag.
     */
    public static Unit onRewardedDismissed(AppCompatActivity ct, adfinishwithControl adfinished) {
        dismissRewaredDialg(ct);
        adfinished.rewareddismiss(true);
        return null;
    }

    /**
     * Same as onRewardedDismissed but first clears isAnyAdShowing.
     */
    public static Unit onRewardedDismissedWithReset(AppCompatActivity ct, adfinishwithControl adfinished) {
        PreferenceKeys.isAnyAdShowing = false;
        dismissRewaredDialg(ct);
        adfinished.rewareddismiss(true);
        return null;
    }

    /**
     * Clears isAnyAdShowing, closes the reward dialog and reports failure instead of dismissal.
     */
    public static Unit onRewardedFailedWithReset(AppCompatActivity ct, adfinishwithControl adfinished) {
        PreferenceKeys.isAnyAdShowing = false;
        dismissRewaredDialg(ct);
        adfinished.rewaredfailed();
        return null;
    }

    /**
     * Adapts the three-outcome callback to the single adfinish callback, so every interstitial
     * outcome reaches the caller as adfinished after finishAdFlow closes the progress dialog.
     */
    public static void showAdwithHandler(Activity ct, boolean showProgress, boolean skipAfterShowReLoad, String typeOfAd, adfinishwithControl adfinished, String screenName, String id, FirebaseAnalytics firebaseAnalytics) {
        IntertitialAdLoader.showIntetitialAd(ct, showProgress, typeOfAd, skipAfterShowReLoad, () -> finishAdFlow(showProgress, ct, adfinished), screenName, id, firebaseAnalytics);
    }

    /**
     * Closes the progress dialog before notifying, so the caller never resumes with the dialog
     * still on screen.
     */
    public static void finishAdFlow(boolean showProgress, Activity ct, adfinishwithControl adfinished) {
        if (showProgress) {
            dismissProgressDialog(ct);
        }

        adfinished.adfinished();
    }

    /**
     * Stores the callback, then shows only if an ad is loaded and "INTAD" is false. Each path ends
     * with myadfinish.adfinished(), either at once or from the dismiss or failed-to-show callback.
     */
    public static void showIntetitialAd(Activity activity, boolean showProgress, String typeOfAd, boolean skipAfterShowReLoad, adfinish adf, String screenName, String id, FirebaseAnalytics firebaseAnalytics) {
        initEventPrefix(activity, screenName);
        myadfinish = adf;
        if (isAdLoaded(activity) && !PreferenceManager.getBooleanData(activity, "INTAD", false)) {
            mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_click", "f_click", screenName, true, false);
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_dismiss", "f_dismiss", screenName, true, false);


                    PreferenceKeys.isAnyAdShowing = false;
                    mAdmobInterstitialAd = null;
                    // SHOW_OPEN_AD is set true once the interstitial is gone and false while it is
                    // on screen.
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);

                    if (!skipAfterShowReLoad) {
                        // The reload goes through loadAd's guards, so it only requests when
                        // typeOfAd is "interstitial", the network is up and no request is running;
                        // it starts before the caller is notified.
                        IntertitialAdLoader.loadAd(activity, typeOfAd, screenName, id, true, firebaseAnalytics);
                    }
                    myadfinish.adfinished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_fts_" + adError.getCode(), "f_fts", screenName, true, false);

                    // Mirrors the dismiss cleanup but never reloads, so the slot stays empty until
                    // another loadAd call.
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
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_show", "f_show", screenName, true, false);

                    // Emptying the slot on show makes isAdLoaded false during display, so a loadAd
                    // call can start the next request while this ad is still visible.
                    mAdmobInterstitialAd = null;
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);

                    // The later finishAdFlow dismissal then finds no dialog showing and does
                    // nothing.
                    if (showProgress) {
                        dismissProgressDialog(activity);
                    }
                }
            });

            // If another ad is already marked as showing, show is skipped and the caller is
            // finished at once.
            if (!PreferenceKeys.isAnyAdShowing) {
                // Set before show() so any show call made in the meantime takes the else branch;
                // the dismiss and failure callbacks, the backup load failure and the reward
                // helpers clear it.
                PreferenceKeys.isAnyAdShowing = true;
                mAdmobInterstitialAd.show(activity);
            } else {
                myadfinish.adfinished();
            }
        } else {
            myadfinish.adfinished();
        }
    }

    /**
     * The prefix is captured when the ad loads, so paid events keep that value even if eventPrefix
     * changes before the impression.
     */
    public static void setPaidEventListener(InterstitialAd interstitialAd, String screenName, String prefix, String eventName) {
        interstitialAd.setOnPaidEventListener(adValue -> {
            logPaidEvent(prefix, eventName, screenName, interstitialAd, adValue);
        });

    }

    /**
     * For example, prefix "X_" with eventName "f_impr" logs the event "X_f_impr".
     */
    public static void logPaidEvent(String prefix, String eventName, String screenName, InterstitialAd interstitialAd, AdValue adValue) {
        // After logging, the ad value and the ad's unit id go to Utility.paidAdLog.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefix+eventName, eventName, screenName, true, false);
        Utility.paidAdLog(adValue, interstitialAd.getAdUnitId());
    }

    /**
     * Insta-font loader using the primary unit only, with no backup retry and no network,
     * remove-ads or in-flight checks; it fills the same shared slot, so either flow can show an ad
     * loaded by the other.
     */
    public static void loadInstaFontAdmobInt(Activity activity, String screenName) {
        initEventPrefix(activity, screenName);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_request", "f_request", screenName,true,false);
        isInstaFontAdLoading = true;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity,
                FirebaseAds.interestialAdLoaderIDS(activity), new AdRequest.Builder().build(), new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_load", "f_load", screenName,true,false);
                        addPaidEventLogger(interstitialAd, screenName, getEventPrefix(), "f_impr");
                        isInstaFontAdLoading = false;
                        mAdmobInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_ftl_" + loadAdError.getCode(), "f_ftl", screenName,true,false);
                        mAdmobInterstitialAd = null;
                        isInstaFontAdLoading = false;
                    }
                });
    }

    /**
     * Used as the delayed target after the 3000 ms progress wait.
     */
    public static void showInstaFontAd(Activity activity, adfinishwithControl adFinishWithControl, String screenName) {
        showInstarFontInterstitialAd(activity, adFinishWithControl, screenName);

    }

    /**
     * Reports through adfinishwithControl: a dismissal gives rewareddismiss(true), while a show
     * failure, a busy flag or no loaded ad gives rewaredfailed; adfinished is never called, and
     * the progress dialog is dismissed on every path.
     */
    public static void showInstarFontInterstitialAd(Activity activity, @NonNull adfinishwithControl myadfinishwithControl, String screenName) {
        initEventPrefix(activity, screenName);
        if (isAdLoaded(activity) && !PreferenceManager.getBooleanData(activity, "INTAD", false)) {
            mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_click", "f_click", screenName, true, false);
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_dismiss", "f_dismiss", screenName, true, false);

                    PreferenceKeys.isAnyAdShowing = false;
                    mAdmobInterstitialAd = null;
                    isInstaFontAdLoading = false;
                    dismissProgressDialog(activity);
                    // If the activity is finishing, SHOW_OPEN_AD is not saved and the caller gets
                    // no callback.
                    if (!activity.isFinishing()) {
                        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                        myadfinishwithControl.rewareddismiss(true);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_fts_" + adError.getCode(), "f_fts", screenName, true, false);
                    mAdmobInterstitialAd = null;
                    PreferenceKeys.isAnyAdShowing = false;
                    isInstaFontAdLoading = false;
                    dismissProgressDialog(activity);
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                    myadfinishwithControl.rewaredfailed();


                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_show", "f_show", screenName, true, false);
                    // As in the normal flow, the slot is emptied as soon as the ad is displayed.
                    mAdmobInterstitialAd = null;
                    isInstaFontAdLoading = false;
                    dismissProgressDialog(activity);
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);


                }
            });

            // If another ad is marked as showing, this flow reports failure rather than finishing
            // quietly.
            if (!PreferenceKeys.isAnyAdShowing) {
                PreferenceKeys.isAnyAdShowing = true;
                mAdmobInterstitialAd.show(activity);
            } else {
                dismissProgressDialog(activity);
                myadfinishwithControl.rewaredfailed();
            }

        } else {
            dismissProgressDialog(activity);
            myadfinishwithControl.rewaredfailed();
        }
    }

    /**
     * With a request in flight and an empty slot, it waits 3000 ms and then tries to show: an ad
     * arriving at 1200 ms is shown, and one arriving at 3500 ms is too late, so rewaredfailed is
     * reported. An idle loader with a filled slot shows at once; any other combination, no
     * network, removed ads or a null activity reports rewaredfailed.
     */
    public static void showInstarFontInterstitialAdWithDialog(Activity activity, String screenName, @NonNull adfinishwithControl myadfinishwithControl) {
        if (activity != null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            if (Utility.isNetworkConnected(activity)) {
                if (isInstaFontAdLoading && mAdmobInterstitialAd == null) {
                    showProgressDialog(activity);
                    new Handler().postDelayed(() -> showInstaFontAd(activity, myadfinishwithControl, screenName), 3000);

                } else if (!isInstaFontAdLoading && mAdmobInterstitialAd != null) {
                    showInstarFontInterstitialAd(activity, myadfinishwithControl, screenName);
                } else {
                    myadfinishwithControl.rewaredfailed();
                }
            } else {
                myadfinishwithControl.rewaredfailed();
            }
        } else {
            myadfinishwithControl.rewaredfailed();
        }
    }
}
