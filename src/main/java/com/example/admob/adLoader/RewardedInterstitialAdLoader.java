/*
 * Loads and shows one rewarded interstitial ad at a time, keeping it in static fields, and logs
 * each stage to the app's analytics event handler. A caller normally starts with loadRewardIntAd
 * and a callback. That call shows a blocking progress dialog, loads from the main unit id, can
 * retry once on a backup id, and shows the ad as soon as it loads if the request is still pending.
 * loadPreLoadRewardIntAd fills the same ad slot in the background and falls back to loadAd with a
 * backup id. The static flags, the ad reference, the callback and the dialog are shared by every
 * path, so the show, dismiss and failure handlers reset them for the next request.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

/**
 * All state is static, so there is one shared ad slot, one pending callback and one dialog
 * reference per process. Each new request overwrites the callback and dialog references.
 */
public class RewardedInterstitialAdLoader {
    /**
     * Set to false when the user earns a reward. The dismiss handler reads it to decide whether to
     * call onAdDismiss, then sets it back to true after every dismissal.
     */
    public static boolean canShowAd = true;
    /**
     * Set to true when a foreground or preload request starts, and cleared when the ad shows, is
     * dismissed or fails to show, or a backup load fails. While true, new loads are blocked, and a
     * load that completes may auto-show the ad.
     */
    public static boolean isLoading;
    /**
     * Set by the two foreground load paths: true when an ad loads, false when a load fails.
     */
    public static boolean isRewardedInterstitialAdLoaded;
    /**
     * When non-null, a loaded ad is waiting to be shown. It is nulled after the ad is dismissed or
     * fails to show, and on failure in the preload paths.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Replaced on every loadRewardIntAd call and nulled whenever the progress dialog is dismissed
     * or cancelled. A load that finishes after that finds no callback and does not auto-show.
     */
    public static RewardIntAdCallback callback;
    /**
     * Holds only the dialog from the latest showAdProgressDialog call, because each call
     * overwrites it. Handlers can dismiss only that latest dialog.
     */
    public static AlertDialog progressDialog;

    public static void setCanShowAd(boolean canShowAd) {
        RewardedInterstitialAdLoader.canShowAd = canShowAd;
    }

    public static AlertDialog getProgressDialog() {
        return progressDialog;
    }

    public static boolean isLoading() {
        return isLoading;
    }

    public static boolean canShowAd() {
        return canShowAd;
    }

    public static RewardIntAdCallback getCallback() {
        return callback;
    }

    public static void setLoading(boolean load) {
        isLoading = load;
    }

    public static void setCallback(RewardIntAdCallback callback) {
        RewardedInterstitialAdLoader.callback = callback;
    }

    public static void attachPaidEventListener(Activity activity, String screenName, String type, RewardedInterstitialAd rewardedInterstitialAd, FirebaseAnalytics firebaseAnalytics) {
        setOnPaidEventListener(activity, screenName, type, rewardedInterstitialAd, firebaseAnalytics);
    }

    public static void loadAd(Activity activity, String adUnitId, String screenName, String extraTag, FirebaseAnalytics firebaseAnalytics) {
        loadAdWithCallbacks(activity, adUnitId, screenName, extraTag, firebaseAnalytics);

    }

    /**
     * The event name is the ad-type prefix from the string resource plus the type, so the type
     * "f_impr" gives the prefix followed by "f_impr". The ad value and the ad's unit id also go to
     * Utility.paidAdLog.
     */
    public static void logPaidEvent(Activity activity, String type, String screenName, RewardedInterstitialAd rewardedInterstitialAd, AdValue adValue) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + type, type, screenName, true, false);
        Utility.paidAdLog(adValue, rewardedInterstitialAd.getAdUnitId());
    }

    public static void setOnPaidEventListener(Activity activity, String screenName, String type, RewardedInterstitialAd rewardedInterstitialAd, FirebaseAnalytics firebaseAnalytics) {
        // The lambda captures the activity, screen and type. Every paid event for this ad is
        // therefore logged with the screen and the load source ("f_impr" or "b_impr") that loaded
        // it.
        rewardedInterstitialAd.setOnPaidEventListener(adValue -> logPaidEvent(activity, type, screenName, rewardedInterstitialAd, adValue));
    }

    // Reward earned: lets the dismiss handler notify the callback.
    public static void onUserEarnedReward(RewardItem rewardItem) {
        canShowAd = false;
    }

    /**
     * Backup load for the preload path. On success it only stores the ad and attaches the paid
     * listener; it does not show it. On failure it clears isLoading, reports the failure to any
     * pending callback and closes the progress dialog.
     */
    public static void loadAdWithCallbacks(Activity activity, String adUnitId, String screenName, String extraTag, FirebaseAnalytics firebaseAnalytics) {
        RewardedInterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                super.onAdLoaded(ad);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_load", "b_load", screenName, true, false);
                rewardedInterstitialAd = ad;
                attachPaidEventListener(activity, screenName, "b_impr", rewardedInterstitialAd, firebaseAnalytics);


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The event name carries the SDK error code, so error code 3 is logged as the
                // prefix followed by "b_ftl_3".
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", screenName, true, false);
                RewardedInterstitialAdLoader.setLoading(false);
                rewardedInterstitialAd = null;
                if (getCallback() != null) {
                    getCallback().onAdLoadFailed();
                }
                if (getProgressDialog() != null && getProgressDialog().isShowing()) {
                    getProgressDialog().dismiss();
                }
            }
        });
    }

    /**
     * Runs only when an activity is given, ads are not removed, the network is connected, no load
     * is running and no ad is waiting. On success it just stores the ad. On failure it makes one
     * further attempt on adBackId through loadAd.
     */
    public static void loadPreLoadRewardIntAd(final Activity activity, String adUnitId, String adBackId, String screenName, String extraTag, FirebaseAnalytics firebaseAnalytics) {
        if (activity != null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            if (Utility.isNetworkConnected(activity)) {
                if (!isLoading && rewardedInterstitialAd == null) {
                    // Set before the asynchronous load so that a second call made while this one
                    // is in flight returns without sending a duplicate request.
                    isLoading = true;
                    RewardedInterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            super.onAdLoaded(ad);

                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "f_load", "f_load", screenName, true, false);
                            rewardedInterstitialAd = ad;
                            attachPaidEventListener(activity, screenName, "f_impr", rewardedInterstitialAd, firebaseAnalytics);


                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "f_ftl", "f_ftl", screenName, true, false);
                            rewardedInterstitialAd = null;
                            // isLoading stays true through this hand-off, and loadAd's failure
                            // handler is what clears it.
                            loadAd(activity, adBackId, screenName, extraTag, firebaseAnalytics);


                        }
                    });
                }

            }
        }
    }

    /**
     * Has three outcomes. With nothing loading and no ad waiting, it starts a fresh load. With an
     * ad already waiting, it shows that ad. While a load is still running, it only puts up the
     * dialog.
     */
    public static void loadRewardIntAd(Activity activity, String mainId, String backup_id, String isBackup, RewardIntAdCallback adCallback, String screenName, String extraTag, FirebaseAnalytics firebaseAnalytics) {
        // Assigned before the remove-ads check, so the stored callback is replaced even when ads
        // are removed.
        callback = adCallback;
        if (activity != null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            if (!isLoading && rewardedInterstitialAd == null) {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "f_request", "f_request", screenName, true, false);
                isLoading = true;
                showAdProgressDialog(activity);
                RewardedInterstitialAd.load(activity, mainId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "f_load", "f_load", screenName, true, false);
                        isRewardedInterstitialAdLoaded = true;
                        rewardedInterstitialAd = ad;
                        // The ad is shown at once only while the request is still pending and the
                        // callback has not been nulled by closing the dialog. Otherwise it stays
                        // in rewardedInterstitialAd for a later call.
                        if (isLoading() && getCallback() != null) {
                            showAd(activity, mainId, backup_id, screenName, extraTag, firebaseAnalytics);
                        }
                        attachPaidEventListener(activity, screenName, "f_impr", rewardedInterstitialAd, firebaseAnalytics);


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "f_ftl", "f_ftl", screenName, true, false);
                        isRewardedInterstitialAdLoaded = false;
                        // Only the exact, case-sensitive string "true" starts the backup load on
                        // reloadID.
                        if (isBackup.equals("true")) {
                            loadRewardIntReLoadAd(activity, mainId, backup_id, adCallback, screenName, extraTag, firebaseAnalytics);
                        }

                    }
                });
            } else if (callback != null && rewardedInterstitialAd != null) {
                // An ad is already waiting. The dialog is shown, and the ad is shown 500 ms later
                // on the main thread.
                showAdProgressDialog(activity);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because within the 500 ms the dialog may have been
                        // dismissed, which nulls the callback, or the ad may have been used.
                        if (getCallback() != null && rewardedInterstitialAd != null) {
                            showAd(activity, mainId, backup_id, screenName, extraTag, firebaseAnalytics);
                        }
                    }
                }, 500);

            } else {
                // A load is already running. The dialog appears and the callback has just been
                // replaced, so when that load succeeds its onAdLoaded shows the ad for this
                // caller.
                showAdProgressDialog(activity);

            }
        }
    }

    /**
     * Second attempt, triggered by a failure in loadRewardIntAd. It does not check or set
     * isLoading and relies on the caller having set it to true, so a successful load can still
     * auto-show.
     */
    public static void loadRewardIntReLoadAd(Activity activity, String mainID, String reloadID, RewardIntAdCallback adCallback, String screenName, String extraTag, FirebaseAnalytics firebaseAnalytics) {
        if (activity != null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_request", "b_request", screenName, true, false);
            RewardedInterstitialAd.load(activity, reloadID, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_load", "b_load", screenName, true, false);
                    rewardedInterstitialAd = ad;
                    isRewardedInterstitialAdLoaded = true;
                    if (isLoading() && getCallback() != null) {
                        showAd(activity, mainID, reloadID, screenName, extraTag, firebaseAnalytics);
                    }
                    attachPaidEventListener(activity, screenName, "b_impr", rewardedInterstitialAd, firebaseAnalytics);


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // On backup failure the user gets a toast, the error code is logged and
                    // isLoading is cleared so a later request can start.
                    Utility.showAdFailedToast(activity);

                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", screenName, true, false);
                    setLoading(false);
                    isRewardedInterstitialAdLoaded = false;

                }
            });
        }

    }

    /**
     * Expects rewardedInterstitialAd to be non-null. The reward listener only flips canShowAd, and
     * the full-screen callback is attached after show() is called.
     */
    public static void showAd(Activity activity, String mainId, String backId, String screenName, String extraTag, FirebaseAnalytics firebaseAnalytics) {
        if (activity != null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            rewardedInterstitialAd.show(activity, rewardItem -> {
                onUserEarnedReward(rewardItem);
            });
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (getProgressDialog() != null && getProgressDialog().isShowing()) {
                        getProgressDialog().dismiss();
                    }
                    // SHOW_OPEN_AD is saved as true when the ad is dismissed or fails to show, and
                    // as false while the ad is on screen.
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_dismiss", "b_dismiss", screenName, true, false);
                    setLoading(false);
                    // onAdDismiss is called only after a reward was earned. Closing the ad before
                    // the reward gives the callback nothing, and canShowAd is then reset for the
                    // next ad.
                    if (!canShowAd()) {
                        if (getCallback() != null) {
                            getCallback().onAdDismiss();
                        }
                    }
                    setCanShowAd(true);
                    // Calls loadPreLoadRewardIntAd with this show's ids when the remote config
                    // value "preload_premium_ad_type" is "reward" or "both", ignoring case.
                    if (FirebaseKeys.remoteConfig.getString("preload_premium_ad_type").equalsIgnoreCase("reward") || FirebaseKeys.remoteConfig.getString("preload_premium_ad_type").equalsIgnoreCase("both")) {
                        loadPreLoadRewardIntAd(activity, mainId, backId, screenName, extraTag, firebaseAnalytics);
                    }
                    rewardedInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A show failure is reported through onAdLoadFailed. isLoading, the dialog and
                    // the ad slot are then reset so the next request starts clean.
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_fts", "b_fts", screenName, true, false);
                    if (getCallback() != null) {
                        getCallback().onAdLoadFailed();
                    }
                    setLoading(false);
                    if (getProgressDialog() != null && getProgressDialog().isShowing()) {
                        getProgressDialog().dismiss();
                    }
                    rewardedInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_show", "b_show", screenName, true, false);
                    // isLoading is cleared once the ad is on screen, which ends the pending state
                    // that allowed auto-show.
                    setLoading(false);
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);


                }

                @Override
                public void onAdClicked() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_inter_) + "b_click", "b_click", screenName, true, false);
                    super.onAdClicked();


                }
            });
        }

    }


    /**
     * Builds the loading dialog from the library layout with pixel padding of 25 horizontal and 50
     * vertical. Back press and outside touch cannot cancel it, so the cancel listener runs only if
     * cancel() is called from code.
     */
    public static void showAdProgressDialog(Activity activity) {
        if (activity != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(com.example.admob.R.layout.sticker_load_ad_dialog, null);
            RelativeLayout layout = dialogView.findViewById(com.example.admob.R.id.rel_custom_dialog);
            layout.setPadding(25, 50, 25, 50);
            alertDialog.setView(dialogView);
            progressDialog = alertDialog.create();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (getCallback() != null) {
                        getCallback().onAdLoadFailed();
                    }
                    // After a cancel, the callback is told the load failed and is then dropped, so
                    // a late load will not show the ad.
                    callback = null;
                }
            });
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Every dismissal drops the pending callback, including those made by the load
                    // and show handlers.
                    callback = null;
                }
            });
            progressDialog.show();
        }
    }

    /**
     * Caller hooks. onAdDismiss runs when the ad closes after a reward was earned. onAdLoadFailed
     * runs when a load or show fails or the dialog is cancelled.
     */
    public interface RewardIntAdCallback {
        void onAdDismiss();

        void onAdLoadFailed();
    }
}
