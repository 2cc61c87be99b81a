/*
 * Loads and shows one AdMob interstitial, held in a static field that all callers share. loadAd
 * checks its guards and then calls loadAdmobInt, which requests either the game or the splash
 * unit. When a game load fails and the back-up flag is "true", loadAdmobIntReLload requests a
 * back-up unit, and its show-related event names switch to a "b_" prefix. loadAdWithControl shows
 * the cached ad, optionally after a progress dialog and a 3000 ms delay, through showIntetitialAd.
 * showIntetitialAd attaches full-screen callbacks that log events, clear the cached ad and notify
 * the caller's finish listener. The adLoading flag stops overlapping loads, and
 * PreferenceKeys.isAnyAdShowing stops this ad from showing over another one.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.example.admob.R;
import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.FabricLog;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashGameInterstitialAdLoader {


    /**
     * The single cached ad: a non-null value means an ad is ready to show. It is cleared on
     * dismissal, on a failure to show and on a failed load, and isAdLoaded reads it.
     */
    public static InterstitialAd mAdmobInterstitialAd;
    /**
     * Replaced by each showProgressDialog call. It covers the delay before showing and is
     * dismissed once the ad appears or the flow ends.
     */
    public static ProgressDialog progressDialog;
    /**
     * Holds the listener from the latest showIntetitialAd call. The full-screen callbacks read
     * this field, not their parameter, so a later call replaces the listener that an ad already on
     * screen will notify.
     */
    public static adfinish myadfinish;
    public static final String logTag = SplashGameInterstitialAdLoader.class.getSimpleName();
    /**
     * Names of the analytics events sent through FabricLog. The show, click, dismiss, impression
     * and fail-to-show names become "b_" values when a back-up ad loads. They go back to "f_"
     * values after a dismissal or a failure to show.
     */
    public static String loadEventName = "f_load";
    public static String showEventName = "f_show";
    public static String impressionEventName = "f_impression";
    public static String dismissEventName = "f_dismiss";
    public static String clickEventName = "f_click";
    public static String failToShowEventName = "f_fail_to_show";
    /**
     * Set to true when a main request starts. It stays true until that request, or the back-up
     * request that follows it, resolves, and loadAd returns early while it is set.
     */
    public static boolean adLoading = false;
    public static String requestEventName = "f_request";
    public static String backLoadEventName = "b_load";
    public static String backRequestEventName = "b_request";


    public static String getDismissEventName() {
        return dismissEventName;
    }

    public static String getClickEventName() {
        return clickEventName;
    }

    public static String getImpressionEventName() {
        return impressionEventName;
    }

    public static String getFailToShowEventName() {
        return failToShowEventName;
    }

    public static String getLoadEventName() {
        return loadEventName;
    }

    public static String getShowEventName() {
        return showEventName;
    }

    public static String getLogTag() {
        return logTag;
    }


    public static void setClickEventName(String clickEventName) {
        SplashGameInterstitialAdLoader.clickEventName = clickEventName;
    }

    public static void setFailToShowEventName(String failToShowEventName) {
        SplashGameInterstitialAdLoader.failToShowEventName = failToShowEventName;
    }


    public static void setShowEventName(String showEventName) {
        SplashGameInterstitialAdLoader.showEventName = showEventName;
    }

    public static void setImpressionEventName(String impressionEventName) {
        SplashGameInterstitialAdLoader.impressionEventName = impressionEventName;
    }

    public static void setDismissEventName(String dismissEventName) {
        SplashGameInterstitialAdLoader.dismissEventName = dismissEventName;
    }

    public static void setAdLoading(boolean adLoading) {
        SplashGameInterstitialAdLoader.adLoading = adLoading;
    }

    /**
     * Callback used by showIntetitialAd. Its only method runs when the show flow ends, whether or
     * not an ad was displayed.
     */
    public interface adfinish {
        void adfinished();
    }

    /**
     * Listener for the loadAdWithControl path. showAdwithHandler wraps it into an adfinish so the
     * progress dialog can be closed first.
     */
    public interface adfinishwithControl {
        void adfinished();
    }


    /**
     * Shows an ad that is already cached; it never starts a load itself. It goes straight to the
     * listener when the activity is null, remove-ads is set, the device is offline, no ad is
     * cached, or the "INTAD" preference is true.
     */
    public static void loadAdWithControl(Activity activity, boolean showAd, boolean isLastAd, adfinishwithControl adfinish,String source ,String screenName, FirebaseAnalytics analytics,String adType) {
        if (activity == null || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads) || !Utility.isNetworkConnected(activity)) {
            adfinish.adfinished();
        } else {
            Log.e(logTag, "InterstitialAdLoader--------------- showFullScreenAds   : " + isAdLoaded(activity));
            if (isAdLoaded(activity) && !PreferenceManager.getBooleanData(activity, "INTAD", false)) {
                // With showAd true, a dialog goes up and the show runs 3000 ms later. The
                // no-argument Handler posts to the calling thread's Looper, so this method must
                // run on a thread that has one, such as the main thread.
                if (showAd) {
                    showProgressDialog(activity);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        runDelayedShowAd(activity, showAd, isLastAd, adfinish, source,
                                screenName,
                                analytics,
                                adType);
                    }, 3000);
                } else {
                    // Show the ad immediately
                    showAdwithHandler(activity, showAd, isLastAd, adfinish, source,
                            screenName,
                            analytics,
                            adType);
                }
            }
            else {
                // Dismiss progress dialog if showAd is true
                if (showAd) {
                    dismissProgressDialog(activity);
                }
                // Call the adfinish listener
                adfinish.adfinished();
            }

        }
    }

    /**
     * Forwards its arguments unchanged and is the target of the delayed runnable. The cached ad is
     * checked again inside showIntetitialAd, because it may have been cleared during the delay.
     */
    public static void runDelayedShowAd(Activity activity, boolean showAd, boolean isLastAd, adfinishwithControl adfinish,String source ,
                                         String screenName,
                                         FirebaseAnalytics analytics,
                                         String adType) {
        showAdwithHandler(activity, showAd, isLastAd, adfinish,source,
                screenName,
                analytics,
                adType);
    }



    public static void attachPaidLogger(InterstitialAd ad, FirebaseAnalytics analytics) {
        attachPaidEventLogger(ad,analytics);
    }

    /**
     * Each revenue event that the SDK reports for this ad goes to Utility.paidAdLog with the ad's
     * unit id. It is attached to both main and back-up ads when they load.
     */
    public static void attachPaidEventLogger(InterstitialAd ad, FirebaseAnalytics analytics) {
        ad.setOnPaidEventListener(adValue -> logPaidEvent(analytics, ad, adValue));
    }

    public static void logPaidEvent(FirebaseAnalytics analytics, InterstitialAd ad, AdValue adValue) {
        Utility.paidAdLog(analytics, adValue,ad.getAdUnitId());
    }

    /**
     * Closes the dialog only when showAd opened one, then notifies the caller.
     */
    public static void finishAdFlow(boolean showAd,Activity activity,adfinishwithControl adfinish) {
        if (showAd) dismissProgressDialog(activity);
        adfinish.adfinished();
    }


    /**
     * Starts a request unless remove-ads is set, the context is null, the device is offline, an ad
     * is already cached, or a load is in flight. So at most one request chain runs at a time.
     */
    public static void loadAd(Context context,String source ,String screenName,boolean isLastAd, FirebaseAnalytics analytics,String adType) {
        if (PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads))
            return;

        if (context == null || !Utility.isNetworkConnected(context) || isAdLoaded(context) || adLoading) {
            return;
        }


        loadAdmobInt(context,source,screenName,isLastAd, analytics,adType);

    }

    /**
     * Returns false whenever remove-ads is set, even if an ad is cached, so the show paths skip
     * it.
     */
    public static boolean isAdLoaded(Context context) {
        if (PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads))
            return false;
        return mAdmobInterstitialAd != null;
    }


    /**
     * The context is cast to Activity, so callers must pass one. Any exception from the cast or
     * from showing the dialog is caught and printed.
     */
    public static void showProgressDialog(Context mcontext) {
        try {
            if (!((Activity) mcontext).isFinishing()) {
                if (mcontext != null) {
                    progressDialog = new ProgressDialog(mcontext);
                    progressDialog.setMessage(mcontext.getString(R.string.Laoding_ADS));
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
     * Dismisses the dialog only if it exists and is showing and the activity is not finishing.
     * Exceptions are caught and printed.
     */
    public static void dismissProgressDialog(Context mcontext) {
        try {
            if (!((Activity) mcontext).isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (mcontext != null) progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void loadAdmobInt(Context context,String source ,String screenName,boolean isLastAd, FirebaseAnalytics analytics,String adType) {
        Utility.logEventValues(logTag, "Request InterstitialAd ", "From Main ID= " + FirebaseAds.GameInterestialAdLoaderIDS(context));

        if (analytics!=null) FabricLog.logAdapter(analytics, screenName,requestEventName,source);
        // The case-insensitive check means an adType of "Game" selects the game unit id, while
        // "splash" or any other value selects the splash unit id.
        String SplashIntersitilaID = adType.equalsIgnoreCase("game")?FirebaseAds.GameInterestialAdLoaderIDS(context):FirebaseAds.SplashInterestialAdLoaderIDS(context);
        loadEventName = "f_load";
        // Set before the asynchronous request, so a loadAd call that comes in before a callback
        // fires returns early.
        adLoading = true;
        InterstitialAd.load(context, SplashIntersitilaID,new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (analytics!=null) FabricLog.logAdapter(analytics, screenName,loadEventName, source);
                // Caching the ad makes isAdLoaded true, which blocks further loads until a show
                // consumes the ad.
                mAdmobInterstitialAd = interstitialAd;
                setAdLoading(false);
                Utility.logEventValues(getLogTag(), "Load InterstitialAd", "From Main ID");
                SplashGameInterstitialAdLoader.attachPaidLogger(mAdmobInterstitialAd, analytics);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (analytics!=null) FabricLog.logAdapter(analytics, screenName,"f_fail",String.valueOf(loadAdError.getCode()) +"_"+source);
                mAdmobInterstitialAd = null;
                Utility.logEventValues(getLogTag(), " Load InterstitialAd Failed  " + loadAdError.getCode() + " === " + loadAdError.getMessage(), "From Main ID");
                Utility.logEventValues(getLogTag(), "is BackId Required " + FirebaseAds.isBackIdRequired(context), "");
                // A back-up is requested only when isBackIdRequired returns exactly "true" and
                // adType is game. adLoading stays true through that request, so no parallel load
                // can start. For example, "true" with "splash" makes no back-up request and clears
                // the flag at once.
                if (FirebaseAds.isBackIdRequired(context).equals("true") && adType.equalsIgnoreCase("game")) {
                    loadAdmobIntReLload(context,source,screenName,isLastAd, analytics);
                } else {
                    // No back-up load follows, so allow later load attempts
                    setAdLoading(false);
                }
            }
        });
    }


    /**
     * Requests the back-up unit for the game type, called only from the main failure path. The
     * unit id comes from interestialAdLoaderIDS_reLoad.
     */
    public static void loadAdmobIntReLload(Context context,String source ,String screenName,boolean isLastAd, FirebaseAnalytics analytics) {
        Utility.logEventValues(logTag, "InterstitialAd Reload ID'S  ", " Back ID== " + FirebaseAds.interestialAdLoaderIDS_reLoad(context));


        if (analytics!=null) FabricLog.logAdapter(analytics, screenName,backRequestEventName,source);
        String BackIntersitilaID = FirebaseAds.interestialAdLoaderIDS_reLoad(context);
        backLoadEventName = "b_load";
        InterstitialAd.load(context, BackIntersitilaID,new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (analytics!=null) FabricLog.logAdapter(analytics, screenName,getLoadEventName(),source);
                SplashGameInterstitialAdLoader.attachPaidLogger(interstitialAd, analytics);
                // From here on, show, click, dismiss, impression and fail-to-show events are
                // tagged "b_" until a later dismissal or failure to show resets them.
                setShowEventName("b_show");
                setClickEventName("b_click");
                setDismissEventName("b_dismiss");
                setImpressionEventName("b_impression");
                setFailToShowEventName("b_fail_to_show");

                mAdmobInterstitialAd = interstitialAd;
                setAdLoading(false);
                Utility.logEventValues(getLogTag(), "InterstitialAd Reload ID'S  onAdLoaded ", " Back ID");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (analytics!=null) FabricLog.logAdapter(analytics, screenName,"b_fail",String.valueOf(loadAdError.getCode()) + "_"+source);
                // Besides clearing the loading flag, this also clears the global showing flag. The
                // chain ends with no ad cached.
                PreferenceKeys.isAnyAdShowing = false;
                mAdmobInterstitialAd = null;
                setAdLoading(false);
                Utility.logEventValues(getLogTag(), "InterstitialAd Reload Failed   " + loadAdError.getCode() + "==== " + loadAdError.getMessage(), " Back ID ");

            }
        });
    }


    /**
     * Turns the controlled listener into an adfinish through a lambda that runs finishAdFlow, so
     * the dialog closes before the caller is notified.
     */
    public static void showAdwithHandler(Activity activity, boolean showAd, boolean isLastAd, adfinishwithControl adfinish,String source ,String screenName, FirebaseAnalytics analytics,String adType) {
        showIntetitialAd(activity,showAd,adType, isLastAd, () -> finishAdFlow(showAd,activity,adfinish),source,screenName,analytics);
    }

    /**
     * Displays the cached ad when one exists and "INTAD" is not true, and otherwise calls the
     * listener at once. The listener is stored before the check so that every path, including the
     * later callbacks, reaches it.
     */
    public static void showIntetitialAd(Activity mcontext, boolean showAd, String adType, boolean isLastAd, adfinish adfinish, String source ,String screenName, FirebaseAnalytics analytics) {
        myadfinish = adfinish;
        if (isAdLoaded(mcontext) && !PreferenceManager.getBooleanData(mcontext, "INTAD", false) ) {
            // The callback is attached before show() so that every lifecycle event of this show is
            // seen.
            mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    FabricLog.logAdapter(analytics, screenName,getDismissEventName(), source);
                    Utility.logEventValues(getLogTag(), "showIntetitialAd onAdDismissedFullScreenContent  ", "isLastAd " + isLastAd);
                    PreferenceKeys.isAnyAdShowing = false;
                    // The ad is cleared before the reload below. If it were still cached,
                    // isAdLoaded would return true and loadAd would return without requesting.
                    mAdmobInterstitialAd = null;
                    PreferenceManager.saveData(mcontext, PreferenceKeys.SHOW_OPEN_AD, true);
                    // The next ad is preloaded only for the game type, and only when this was not
                    // the last ad.
                    if (!isLastAd){
                        if (adType.equalsIgnoreCase("game")) loadAd(mcontext,source,screenName,true, analytics,adType);
                    }
                    // The listener runs first, and then the event names go back to "f_" in case a
                    // back-up load changed them.
                    myadfinish.adfinished();
                    setShowEventName("f_show");
                    setClickEventName("f_click");
                    setDismissEventName("f_dismiss");
                    setImpressionEventName("f_impression");
                    setFailToShowEventName("f_fail_to_show");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    FabricLog.logAdapter(analytics, screenName,getFailToShowEventName(), String.valueOf(adError.getCode()) + "_" +source );
                    // Same clean-up as a dismissal, but no new load is started.
                    mAdmobInterstitialAd = null;
                    PreferenceKeys.isAnyAdShowing = false;
                    PreferenceManager.saveData(mcontext, PreferenceKeys.SHOW_OPEN_AD, true);
                    myadfinish.adfinished();
                    Utility.logEventValues(getLogTag(), "showIntetitialAd Failed  " + adError.getCode() + " message " + adError.getMessage(), "isLastAd " + isLastAd);
                    setShowEventName("f_show");
                    setClickEventName("f_click");
                    setDismissEventName("f_dismiss");
                    setImpressionEventName("f_impression");
                    setFailToShowEventName("f_fail_to_show");

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    FabricLog.logAdapter(analytics, screenName,getShowEventName(), source);
                    Utility.logEventValues(getLogTag(), "showIntetitialAd onAdShowedFullScreenContent  ", " ");
                    // SHOW_OPEN_AD is false while the interstitial is on screen and set back to
                    // true on dismissal or on a failure to show.
                    PreferenceManager.saveData(mcontext, PreferenceKeys.SHOW_OPEN_AD, false);
                    if (showAd) dismissProgressDialog(mcontext);
                }

                @Override
                public void onAdImpression() {
                    FabricLog.logAdapter(analytics, screenName,getImpressionEventName(), source);
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {

                    FabricLog.logAdapter(analytics, screenName,getClickEventName(), source);
                    super.onAdClicked();
                }

            });
            // When another ad is already showing, this ad stays cached for a later call and the
            // listener is notified right away.
            if (PreferenceKeys.isAnyAdShowing != true) {
                PreferenceKeys.isAnyAdShowing = true;
                mAdmobInterstitialAd.show(mcontext);
            } else {
                myadfinish.adfinished();
            }
        } else {
            // Reached when no ad is cached, remove-ads is set, or "INTAD" is true. The caller's
            // flow continues without an ad.
            Utility.logEventValues(logTag, "IntetitialAd  null  ", " ");
            myadfinish.adfinished();

        }

    }


}
