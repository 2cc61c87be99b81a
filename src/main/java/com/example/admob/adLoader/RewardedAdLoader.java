/*
 * Loads and shows AdMob rewarded ads through static state shared by every method: one cached
 * RewardedAd, a loading flag, a reward-pending flag, the caller's callback, a 10-second
 * CountDownTimer and a progress dialog. loadRewardedAd shows the dialog and requests the primary
 * unit. When that ad arrives while still loading with a callback set, it is shown at once; on
 * failure the backup unit may be tried through loadRewardedReloadAd. loadPreLoadRewardAd fills the
 * cache in the background, falling back to loadBackupAd. showVideoAd installs full-screen
 * callbacks that clear the cache, report the outcome, reset the reward state and may start another
 * preload. Because the state is static, only one request is tracked at a time, and loads and shows
 * are skipped while the remove-ads preference is set.
 */
package com.example.admob.adLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class RewardedAdLoader {
    /**
     * Ad shared by every load and show path; non-null means an ad is ready, and the load methods
     * skip a new request while it is set. It is nulled after dismissal, failed show or failed
     * load, so the next request loads fresh.
     */
    public static RewardedAd mRewardedAd;
    /**
     * Only the timer from the latest showProgressDialog call is held here; cancelTimer acts on
     * that one.
     */
    public static CountDownTimer timer;
    @SuppressLint("StaticFieldLeak")
    public static AlertDialog progressDialog;
    /**
     * Stays true until the SDK reports the reward was earned; the dismiss handler calls
     * onAdDismiss only when it is false, then restores defaultRewardPending.
     */
    public static boolean rewardPending = true;
    /**
     * Stops a second request while one is in flight, and tells load callbacks whether the caller
     * is still waiting for the ad to be shown. It is cleared on failures, on show, on dismissal
     * and when the timer expires with no ad.
     */
    public static boolean isLoading = false;
    /**
     * Callback of the latest loadRewardedAd caller. Cancelling or dismissing the progress dialog
     * nulls it, which stops the deferred show paths that check it first.
     */
    public static RewardAdCallback rewardCallback;
    /**
     * Value written back into rewardPending after each dismissal, so the next ad starts as not yet
     * rewarded.
     */
    public static boolean defaultRewardPending = true;

    public static boolean isRewardPending() {
        return rewardPending;
    }

    public static boolean isLoading() {
        return isLoading;
    }

    public static RewardAdCallback getRewardCallback() {
        return rewardCallback;
    }

    public static boolean getDefaultRewardPending() {
        return defaultRewardPending;
    }

    public static void setLoading(boolean loading) {
        isLoading = loading;
    }

    public static void setRewardPending(boolean pending) {
        rewardPending = pending;
    }

    public static void stopTimer() {
        cancelTimer();
    }

    /**
     * dismiss progress dialog
     *
     * @param activity current activity
     */
    public static void dismissProgressDialog(Activity activity) {
        dismissProgressDialogIfActive(activity);
    }

    /**
     * ad impresion log with paid ad tracking
     *
     * @param activity current activity
     * @param placement placement name
     * @param impressionEvent impression event name
     */
    public static void initAdTracking(Activity activity, String placement, String impressionEvent, RewardedAd mRewardedAd, FirebaseAnalytics mFirebaseAnalytics) {
        setPaidEventListener(activity, placement, impressionEvent, mRewardedAd, mFirebaseAnalytics);
    }

    /**
     * dismiss progress dialog if active
     *
     * @param activity current activity
     */
    public static void dismissProgressDialogIfActive(Activity activity) {
        // The activity check keeps the dialog window from being touched once its activity is
        // finishing or destroyed; runOnUiThread keeps the dismissal on the main thread whatever
        // thread calls this.
        if (!isActivityActive(activity)) return;

        if (progressDialog != null && progressDialog.isShowing()) {
            activity.runOnUiThread(() -> dismissDialog());
        }
    }

    /**
     * activity active or not
     *
     * @param activity current activity
     */
    public static boolean isActivityActive(Activity activity) {
        // Both branches run the same destroyed and finishing checks; a null activity gives false.
        boolean isActive = false;

        if (activity != null) {
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                isActive = !fragmentActivity.isDestroyed() && !fragmentActivity.isFinishing();
            } else {
                isActive = !activity.isDestroyed() && !activity.isFinishing();
            }
        }

        return isActive;
    }

    /**
     * cancel timer
     */
    public static void cancelTimer() {
        // Null until the first showProgressDialog call.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * dismiss dialog
     */
    public static void dismissDialog() {
        // Callers check progressDialog for null before posting this.
        progressDialog.dismiss();
    }

    /**
     * Passed to the SDK as the reward listener in showVideoAd; setting the flag to false lets the
     * dismiss handler call onAdDismiss.
     */
    public static void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        setRewardPending(false);
    }

    /**
     * show dialog
     */
    public static void showDialog() {
        progressDialog.show();
    }

    /**
     * ad paind event tracking
     *
     * @param activity current activity
     * @param eventName event name
     * @param placement placement name
     */
    public static void logPaidAdEvent(Activity activity, String eventName, String placement, RewardedAd mRewardedAd, AdValue adValue) {
        // The logged name is the shared resource prefix plus eventName, e.g. prefix + "f_impr" for
        // the primary unit, and the paid value is logged against the ad's unit id.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + eventName, eventName, placement, true, false);

        Utility.paidAdLog(adValue, mRewardedAd.getAdUnitId());
    }

    /**
     * on progress cancel
     *
     * @param dialogInterface current dailog interface
     */
    public static void onProgressCancelled(DialogInterface dialogInterface) {
        // A cancelled dialog counts as a failed load for the caller. Nulling the callback means a
        // later onAdLoaded or the 200 ms delayed show leaves the ad cached instead of showing it.
        if (rewardCallback != null) {
            rewardCallback.onAdLoadFailed();
        }
        cancelTimer();
        rewardCallback = null;
    }

    /**
     * on progress dismiss
     *
     * @param dialogInterface current dailog interface
     */
    public static void onProgressDismissed(DialogInterface dialogInterface) {
        // Runs after every dialog dismissal, including those from dismissProgressDialog, so the
        // timer stops and later paths see no waiting caller.
        cancelTimer();
        rewardCallback = null;
    }

    /**
     * load reward ad backup
     *
     * @param activity current activity
     * @param backupAdUnit backup ad unit
     * @param placement placement name
     * @param screenName screen name
     * @param mFirebaseAnalytics firebase analytic instance
     */
    public static void loadBackupAd(Activity activity, String backupAdUnit, String placement, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        // Used only by the preload path. The result is only cached, not shown, and isLoading is
        // neither checked nor set here.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "b_request", "b_request", placement, true, false);

        RewardedAd.load(activity, backupAdUnit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "b_load", "b_load", placement, true, false);

                initAdTracking(activity, placement, "b_impr", rewardedAd, mFirebaseAnalytics);
                mRewardedAd = rewardedAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", placement, true, false);
                // A failed backup leaves the cache empty, so the next loadRewardedAd or preload
                // sends a new request.
                mRewardedAd = null;
            }
        });
    }

    /**
     * set ad paid event tracking to rewarded adview
     *
     * @param activity current activity
     * @param placement placement name
     * @param eventName event name
     * @param rewardedAd reward adview
     * @param mFirebaseAnalytics firebase analytic instance
     */
    public static void setPaidEventListener(Activity activity, String placement, String eventName, RewardedAd rewardedAd, FirebaseAnalytics mFirebaseAnalytics) {
        // The listener captures this placement and event name, so paid events from a backup ad are
        // logged as "b_impr" and those from the primary as "f_impr".
        rewardedAd.setOnPaidEventListener(adValue -> logPaidAdEvent(activity, eventName, placement, rewardedAd, adValue));
    }

    /**
     * Show progress dialog
     *
     * @param activity current activity
     */
    public static void showProgressDialogIfActive(Activity activity) {
        if (!isActivityActive(activity)) return;

        // A null dialog means showProgressDialog has not built one yet; a dialog already showing
        // is left alone.
        if (progressDialog != null && !progressDialog.isShowing()) {
            activity.runOnUiThread(() -> showDialog());
        }
    }

    /**
     * preload reward ad load
     *
     * @param activity current activity
     * @param adUnit ad unit
     * @param backupAdUnit backup ad unit
     * @param placement placement name
     * @param screenName screen name
     * @param mFirebaseAnalytics firebase analytic instance
     */
    public static void loadPreLoadRewardAd(Activity activity, String adUnit, String backupAdUnit, String placement, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        // A preload starts only when the activity is non-null, remove-ads is off, the network is
        // connected, no load is in flight and nothing is cached; unlike loadRewardedAd it shows no
        // dialog and has no timer.
        if (activity == null) return;

        if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            if (Utility.isNetworkConnected(activity)) {
                if (!isLoading && mRewardedAd == null) {
                    isLoading = true;

                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_request", "f_request", placement, true, false);

                    RewardedAd.load(activity, adUnit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // isLoading is cleared before the backup request, which runs without
                            // the loading guard.
                            setLoading(false);

                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", placement, true, false);
                            mRewardedAd = null;

                            loadBackupAd(activity, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);

                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_load", "f_load", placement, true, false);

                            // isLoading stays true after a successful preload, so a later
                            // loadRewardedAd takes its else branch and shows this cached ad after
                            // 200 ms.
                            mRewardedAd = rewardedAd;

                            initAdTracking(activity, placement, "f_impr", rewardedAd, mFirebaseAnalytics);
                        }
                    });
                }
            }
        }
    }

    /**
     * load rewarded ad 
     *
     * @param activity current activity
     * @param adUnit ad unit id
     * @param backupAdUnit backup ad unit id
     * @param isReloadEnable relaod ad enable
     * @param rewardAdCallback callback
     * @param placement placement name
     * @param screenName screen name
     * @param mFirebaseAnalytics firebase analytics instance
     */
    public static void loadRewardedAd(Activity activity, String adUnit, String backupAdUnit, String isReloadEnable, RewardAdCallback rewardAdCallback, String placement, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        // Stored before the null check, so the previous caller's callback is replaced even when
        // the activity is null.
        rewardCallback = rewardAdCallback;

        if (activity == null) return;

        if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            // Three cases: empty cache and no load in flight sends a request and shows the dialog.
            // A cached ad shows the dialog and then the ad 200 ms later. A load in flight with no
            // ad only shows another dialog with a new timer.
            if (!isLoading && mRewardedAd == null) {
                isLoading = true;

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_request", "f_request", placement, true, false);

                showProgressDialog(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);

                RewardedAd.load(activity, adUnit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", placement, true, false);
                        mRewardedAd = null;
                        // isReloadEnable is compared as text, so only exactly "true" retries. Any
                        // other value leaves isLoading set and the dialog open until the 10 s
                        // timer reports the failure.
                        if (isReloadEnable.equals("true")) {
                            // the backup unit serves as both primary and backup for the reload
                            loadRewardedReloadAd(activity, backupAdUnit, backupAdUnit, rewardAdCallback, placement, screenName, mFirebaseAnalytics);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_load", "f_load", placement, true, false);

                        mRewardedAd = rewardedAd;

                        // If the timer already expired and cleared isLoading, or the dialog
                        // cleared the callback, the ad is only cached for a later call.
                        if (isLoading() && getRewardCallback() != null) {
                            showVideoAd(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                        }

                        initAdTracking(activity, placement, "f_impr", rewardedAd, mFirebaseAnalytics);
                    }
                });
            } else {
                if (rewardCallback != null && mRewardedAd != null) {
                    showProgressDialog(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);

                    // The callback and cache are checked again after the 200 ms delay because a
                    // dialog cancel or dismiss in that window nulls the callback.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getRewardCallback() != null && mRewardedAd != null) {
                                showVideoAd(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                            }
                        }
                    }, 200);
                } else {
                    // Reached when a load is already in flight or no callback was passed; the
                    // in-flight load's onAdLoaded or the new timer's onFinish completes the
                    // request.
                    showProgressDialog(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                }
            }
        }
    }

    /**
     * load rewarded adview when ad reaload enale
     *
     * @param activity current activity
     * @param adUnit current ad unit
     * @param backupAdUnit backup ad unit
     * @param rewardAdCallback callback
     * @param placement placement name
     * @param screenName screen name
     * @param mFirebaseAnalytics Firebase analytics instance
     */
    public static void loadRewardedReloadAd(Activity activity, String adUnit, String backupAdUnit, RewardAdCallback rewardAdCallback, String placement, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        // loadRewardedAd passes the backup unit as both units, so the preload started when this ad
        // is dismissed also requests the backup unit. No loading or cache guard is applied here.
        if (activity == null) return;

        if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "b_request", "b_request", placement, true, false);

            RewardedAd.load(activity, backupAdUnit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "b_load", "b_load", placement, true, false);

                    mRewardedAd = rewardedAd;

                    if (isLoading() && getRewardCallback() != null) {
                        showVideoAd(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                    }

                    initAdTracking(activity, placement, "b_impr", rewardedAd, mFirebaseAnalytics);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Last failure path: toast, clear loading and cache, tell the caller, then
                    // close the dialog, whose dismiss listener cancels the timer.
                    Utility.showAdFailedToast(activity);

                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", placement, true, false);

                    setLoading(false);
                    mRewardedAd = null;

                    if (getRewardCallback() != null) {
                        getRewardCallback().onAdLoadFailed();
                    }

                    dismissProgressDialog(activity);
                }
            });
        }
    }

    /**
     * show progress dialog
     *
     * @param activity current activity
     * @param adUnit ad unit
     * @param backupAdUnit backup ad unit
     * @param placement placement name
     * @param screenName screen name
     * @param mFirebaseAnalytics firebase analytics instance
     */
    public static void showProgressDialog(Activity activity, String adUnit, String backupAdUnit, String placement, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        if (activity == null) return;

        // 10 s total with ticks ignored. At the end a cached ad is shown, otherwise failure is
        // reported. Example: primary fails at 3 s and the backup is still loading at 10 s, so
        // onAdLoadFailed fires and isLoading is cleared; a backup arriving at 12 s is then only
        // cached, because its onAdLoaded sees isLoading false.
        timer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                stopTimer();

                if (mRewardedAd != null) {
                    showVideoAd(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                } else {
                    setLoading(false);
                    if (getRewardCallback() != null)
                        getRewardCallback().onAdLoadFailed();
                    dismissProgressDialog(activity);
                }
            }
        }.start();

        // Inflated with a null parent because the AlertDialog supplies the container; padding
        // values are in pixels.
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(com.example.admob.R.layout.sticker_load_ad_dialog, null);
        RelativeLayout relDialog = view.findViewById(com.example.admob.R.id.rel_custom_dialog);
        relDialog.setPadding(25, 50, 25, 50);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);

        progressDialog = builder.create();
        // Back press and outside touches cannot close it; it closes through dismissProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Each call builds a new dialog and replaces the static field, so only the latest dialog
        // is shown or dismissed by the helpers.
        progressDialog.setOnCancelListener(dialogInterface -> onProgressCancelled(dialogInterface));
        progressDialog.setOnDismissListener(dialogInterface -> onProgressDismissed(dialogInterface));

        showProgressDialogIfActive(activity);
    }

    /**
     * show rewarded ad
     *
     * @param activity current activity
     * @param adUnit add unit
     * @param backupAdUnit backup ad unit
     * @param placement placement name
     * @param screenName screen name
     * @param mFirebaseAnalytics firebase analytics instance
     */
    public static void showVideoAd(Activity activity, String adUnit, String backupAdUnit, String placement, String screenName, FirebaseAnalytics mFirebaseAnalytics) {
        // Needs a cached ad; with none, nothing happens and the timer or load callbacks finish the
        // request.
        if (activity == null || mRewardedAd == null) return;

        if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            // Cancelling first stops the timer's onFinish from showing again or reporting failure
            // while the ad is on screen.
            cancelTimer();

            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_click", "f_click", placement, true, false);
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_dismiss", "f_dismiss", placement, true, false);

                    // Called when fullscreen content is dismissed.
                    setLoading(false);
                    // Clearing the cache lets the preload below send a new request.
                    mRewardedAd = null;

                    dismissProgressDialog(activity);

                    // onAdDismiss is called only when the reward was earned; an ad closed early
                    // returns nothing to the caller.
                    if (!isRewardPending()) {
                        // reward earned
                        if (getRewardCallback() != null){
                            getRewardCallback().onAdDismiss();
                        }
                    }
                    // Resets the flag for the next ad, whichever branch ran above.
                    setRewardPending(getDefaultRewardPending());

                    // SHOW_OPEN_AD is set false while the ad is on screen and true again on
                    // dismissal or show failure; SystemDialogOpened is written only on dismissal.
                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
                    PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, true);
                    // "reward" is matched case-sensitively and "both" ignoring case; either starts
                    // a background preload with the same units this show used.
                    if (FirebaseKeys.remoteConfig.getString("preload_premium_ad_type").equals("reward") || FirebaseKeys.remoteConfig.getString("preload_premium_ad_type").equalsIgnoreCase("both")) {
                        loadPreLoadRewardAd(activity, adUnit, backupAdUnit, placement, screenName, mFirebaseAnalytics);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_fts_" + adError.getCode(), "f_fts", placement, true, false);

                    // Called when fullscreen content failed to show.
                    setLoading(false);

                    // A failed show is reported to the caller as a failed load.
                    if (getRewardCallback() != null)
                        getRewardCallback().onAdLoadFailed();

                    mRewardedAd = null;

                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);

                    dismissProgressDialog(activity);
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    setLoading(false);

                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._ads_reward_) + "f_show", "f_show", placement, true, false);

                    PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);
                }
            });

            // The full-screen callback is set before show so every show event reaches the handlers
            // above; the reward listener flips rewardPending.
            mRewardedAd.show(activity, rewardItem -> onUserEarnedReward(rewardItem));
        }
    }

    /**
     * onAdDismiss follows a dismissal after the reward was earned. onAdLoadFailed follows a failed
     * final load, a failed show, a timer expiry with no ad, or a cancelled dialog.
     */
    public interface RewardAdCallback {
        void onAdDismiss();
        void onAdLoadFailed();
    }
}
