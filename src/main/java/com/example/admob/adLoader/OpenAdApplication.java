/*
 * Shows an app-open ad when the app returns to the foreground and preloads one when it goes to the
 * background. The Application registers itself for activity callbacks, to track the activity an ad
 * should cover, and for process lifecycle events, to decide when to load and show. The inner
 * AppOpenAdManager holds the ad, its loading and showing flags and its load time. If a load from
 * the primary ad unit fails, it may retry once from a backup unit. The SHOW_OPEN_AD preference is
 * set false while an ad is on screen and true again after it closes or fails.
 * setAppLifeCycleListener must be called before the app first resumes, because onResume calls the
 * listener.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

/**
 * An {@link Application} class that integrates an App Open Ad for app resumes.
 */
public abstract class OpenAdApplication extends Application
    implements
        Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

  /**
   * Read as hours by isAdFresh through isAdAvailable: 4 × 3,600,000 ms = 14,400,000 ms, so a
   * loaded ad counts as available for just under four hours after loadTime.
   */
  private static final long TIME_OUT_TIME = 4L;
  /**
   * Set true by a successful primary or backup load and false by a failed one. onCreate resets it
   * to false.
   */
  public static boolean IS_OPEN_AD_LOADED;
  /**
   * Passed as the last argument of every loadAd call in this class.
   */
  public static String Admob_OpenAds = "ads_appopen";
  /**
   * Created in onCreate before the activity callbacks and process observer are registered, so
   * those callbacks can dereference it.
   */
  public static AppOpenAdManager appOpenAdManager;
  public FirebaseAnalytics firebaseAnalytics;
  /**
   * Starts at -1 and is changed in this class only through setAppSessionCount.
   */
  public static long appSessionCount = -1;
  public String screenName = "openadapplication";
  /**
   * The activity an ad is shown over and whose class name tags load events. It is updated on
   * resume, start and pause, and cleared when any activity is destroyed.
   */
  public Activity currentActivity;
  /**
   * onResume calls this directly, so it must be set before the app first comes to the foreground.
   */
  public AppLifecycleListener appLifecycleListener;

  /**
   * On each paid event, logs an event named from the app-open string resource plus entryPoint
   * (f_impr or b_impr here). It then passes the value and the ad unit id to Utility.paidAdLog.
   */
  public static void setPaidEventListenerOpenAd(
      Context context, String screenName, String entryPoint, AppOpenAd appOpenAd, FirebaseAnalytics mFirebaseAnalytics) {
    appOpenAd.setOnPaidEventListener(
        adValue -> {
          AppEventHandler.Companion.getInstance()
              .logFirebaseEventsMessages(
                  context.getString(R.string._ads_appopen_) + entryPoint,
                  entryPoint,
                  screenName,
                  true,
                  false);
          Utility.paidAdLog(adValue, appOpenAd.getAdUnitId());
        });
  }

  public static long getAppSessionCount() {
    return appSessionCount;
  }

  public static void setAppSessionCount(long appSessionCount) {
    OpenAdApplication.appSessionCount = appSessionCount;
  }

  public boolean isOpenAdLoaded() {
    return IS_OPEN_AD_LOADED;
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    // This is cleared for any destroyed activity, not just the tracked one. onStop then falls back
    // to the screenName field until another activity resumes or starts.
    currentActivity = null;
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
    // Unlike resume and start, pause records any activity, the ad SDK's AdActivity included.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    // Skips the SDK's AdActivity so currentActivity keeps the app's own screen while an ad is in
    // front.
    if (!(activity instanceof AdActivity)) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    // Also left unchanged while an ad is showing, so the covered activity stays recorded.
    if (!appOpenAdManager.isShowingAd && !(activity instanceof AdActivity)) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {}

  @Override
  public void onCreate() {
    super.onCreate();
    appOpenAdManager = new AppOpenAdManager(FirebaseAnalytics.getInstance(this));
    registerActivityLifecycleCallbacks(this);
    IS_OPEN_AD_LOADED = false;
    // ProcessLifecycleOwner reports the app as a whole: onStop when it goes to the background,
    // onResume when it returns to the foreground.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
    // Defaults to true when the key was never saved.
    if (PreferenceManager.getBooleanData(this, PreferenceKeys.SHOW_OPEN_AD, true)) {
      // The listener decides, per activity, whether this resume should show an ad.
      if (appLifecycleListener.onResumeApp(currentActivity)) {
        appOpenAdManager.showAdIfEnabled(currentActivity);
      }
    }
  }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);

    // Preloads on backgrounding so an ad may be ready at the next resume. This happens only if
    // either remote-config flag is on.
    if (FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.splash_ad_enable)
        || FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.resume_appopen_enable)) {
      if (!PreferenceManager.getBooleanData(
          currentActivity, FirebaseKeys.is_custom_ad_opened, false)) {
        try {
          if (currentActivity != null) {
            // Tags the request with the current activity's simple class name, or the field
            // "openadapplication" when none is tracked.
            appOpenAdManager.loadAd(
                this,
                false,
                currentActivity.getClass().getSimpleName(),
                OpenAdApplication.Admob_OpenAds);
          } else {
            appOpenAdManager.loadAd(
                this, false, screenName, OpenAdApplication.Admob_OpenAds);
          }
        } catch (Exception e) {
          // If the first attempt throws, retries with the fallback screen name.
          appOpenAdManager.loadAd(this, false, screenName, OpenAdApplication.Admob_OpenAds);
        }

      }
    }
  }

  /** Interface definition for a callback to be invoked when an app open ad is complete. */
  public interface OnShowAdCompleteListener {
    void onShowAdComplete();
  }

  /**
   * Returning true from onResumeApp lets onResume call showAdIfEnabled.
   */
  public interface AppLifecycleListener {
    Boolean onResumeApp(Activity currentActivity);
  }

  /** Inner class that loads and shows app open ads. */
  public class AppOpenAdManager {

    /**
     * Static, so every manager shares it. The show callbacks and destroyAd set it to null.
     */
    public static AppOpenAd appOpenAd;
    /**
     * Set true before a request and false in both load callbacks. It stops loadAd and
     * requestLoadAd from overlapping.
     */
    public boolean isLoadingAd = false;
    /**
     * Set true once the ad is on screen and false on dismiss or failure to show.
     */
    public boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load. isAdFresh measures age from it.
     */
    public long loadTime = 0;

    public AppOpenAdManager(FirebaseAnalytics firebaseAnalytics) {
      // Stores the analytics instance on the enclosing Application, not on the manager.
      OpenAdApplication.this.firebaseAnalytics = firebaseAnalytics;
    }

    /** Returns whether an ad is loaded and was loaded less than the timeout ago. */
    public final boolean isAdAvailable() {
      return appOpenAd != null && isAdFresh(TIME_OUT_TIME);
    }

    /** Request an ad from full screen app open ad. */
    public void loadAd(
        final Context context,
        boolean imediatly,
        final String screenName,
        String AD_UNIT_ID_LOWEST_INTENT) {
      // Returns without a request when offline, when ads are removed, while a load is in flight,
      // or while a fresh ad is already held.
      if (!Utility.isNetworkConnected(context)
          || PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)
          || isLoadingAd
          || isAdAvailable()) {
        return;
      }

      // Set before the request so a second call made meanwhile returns at the guard above.
      isLoadingAd = true;
      try {
        AppEventHandler.Companion.getInstance()
            .logFirebaseEventsMessages(
                context.getString(R.string._ads_appopen_) + "f_request",
                "f_request",
                screenName,
                true,
                false);
      } catch (Exception e) {
      }

      AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
      // Requests a portrait ad from the primary unit returned by FirebaseAds.loadOpenAd_ID.
      AppOpenAd.load(
          context, FirebaseAds.loadOpenAd_ID(context), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
              // This flag is what isOpenAdLoaded() returns. It is true after a successful load and
              // false after a failed one, not while a request is in flight.
              IS_OPEN_AD_LOADED = true;
              try {
                AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessages(
                        context.getString(R.string._ads_appopen_) + "f_load",
                        "f_load",
                        screenName,
                        true,
                        false);
              } catch (Exception e) {
              }
              appOpenAd = ad;
              isLoadingAd = false;
              // Stamps the load time that isAdFresh compares against.
              loadTime = (new Date()).getTime();

              setPaidEventListenerOpenAd(context, screenName, "f_impr", appOpenAd, firebaseAnalytics);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              // Cleared before the fallback below so requestLoadAd's own isLoadingAd guard lets it
              // run.
              isLoadingAd = false;
              IS_OPEN_AD_LOADED = false;
              try {
                // Appends "_" and the error code, so code 3 gives f_ftl_3 after the string
                // resource.
                AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessages(
                        context.getString(R.string._ads_appopen_)
                            + "f_ftl"
                            + "_"
                            + loadAdError.getCode(),
                        "f_ftl",
                        screenName,
                        true,
                        false);
              } catch (Exception e) {
              }

              // Compares against the string "true". The backup path tries once, because its
              // failure callback does not retry.
              if (FirebaseAds.isBackIdRequired(context).equals("true")) {
                requestLoadAd(context, imediatly, screenName, AD_UNIT_ID_LOWEST_INTENT);
              }
            }
          });
    }

    /** Requests a backup ad from the reload ad unit. */
    public final void requestLoadAd(
        final Context context,
        boolean imediatly,
        final String screenName,
        String AD_UNIT_ID_LOWEST_INTENT) {
      // Unlike loadAd, this path checks only the loading and availability guards, not network or
      // remove-ads.
      if (isLoadingAd || isAdAvailable()) {
        return;
      }

      isLoadingAd = true;
      try {
        AppEventHandler.Companion.getInstance()
            .logFirebaseEventsMessages(
                context.getString(R.string._ads_appopen_) + "b_request",
                "b_request",
                screenName,
                true,
                false);
      } catch (Exception e) {
      }

      AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
      // Uses the backup unit from FirebaseAds.ReloadOpenAd_ID.
      AppOpenAd.load(
          context,
          FirebaseAds.ReloadOpenAd_ID(context),
          request,
          AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
          new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
              appOpenAd = ad;
              isLoadingAd = false;
              IS_OPEN_AD_LOADED = true;
              loadTime = (new Date()).getTime();
              try {
                AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessages(
                        context.getString(R.string._ads_appopen_) + "b_load",
                        "b_load",
                        screenName,
                        true,
                        false);
              } catch (Exception e) {
              }

              setPaidEventListenerOpenAd(context, screenName, "b_impr", appOpenAd, firebaseAnalytics);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              isLoadingAd = false;
              IS_OPEN_AD_LOADED = false;
              try {
                // No underscore is added here, so code 3 gives b_ftl3.
                AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessages(
                        context.getString(R.string._ads_appopen_) + "b_ftl" + loadAdError.getCode(),
                        "b_ftl",
                        screenName,
                        true,
                        false);
              } catch (Exception e) {
              }
            }
          });
    }

    /** Shows the ad if showing open ads is enabled in preferences. */
    public final void showAdIfEnabled(final Activity activity) {
      // That preference is false while an ad is on screen, which keeps a resume from starting a
      // second show. The completion listener passed here does nothing.
      if (PreferenceManager.getBooleanData(activity, PreferenceKeys.SHOW_OPEN_AD)) {
        showAd(
                activity,
                true,
            () -> {});
      }
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    public final boolean isAdFresh(long numHours) {
      // Example: an ad loaded 5 hours ago gives 18,000,000 ms. That is not below 14,400,000 for
      // numHours 4, so the ad is stale.
      long dateDifference = (new Date()).getTime() - this.loadTime;
      long numMilliSecondsPerHour = 3600000;
      return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Shows the ad if one isn't already showing. */
    public final void showAd(
            final Activity activity, boolean imediatly, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {

      final String screenName = activity.getClass().getSimpleName();

      // While an ad is already up, re-saves SHOW_OPEN_AD as true and returns without showing.
      if (isShowingAd) {
        PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
        return;
      }

      // If the app open ad is not available yet, finish and start loading one
      if (!isAdAvailable()) {
        // The caller is released at once, and a load starts for a later show.
        onShowAdCompleteListener.onShowAdComplete();
        loadAd(
            activity,
            imediatly,
            activity.getClass().getSimpleName(),
            OpenAdApplication.Admob_OpenAds);
        return;
      }

      // A new callback is attached on every show, capturing this activity and its listener.
      appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
          AppEventHandler.Companion.getInstance()
              .logFirebaseEventsMessages(
                  activity.getString(R.string._ads_appopen_) + "f_click",
                  "f_click",
                  screenName,
                  true,
                  false);
          super.onAdClicked();
        }

        /** Called when fullscreen content is dismissed. */
        @Override
        public void onAdDismissedFullScreenContent() {
          // Set the reference to null so isAdAvailable() returns false.
          AppOpenAdManager.this.appOpenAd = null;
          // Lets onActivityStarted record activities again.
          AppOpenAdManager.this.isShowingAd = false;
          AppEventHandler.Companion.getInstance()
              .logFirebaseEventsMessages(
                  activity.getString(R.string._ads_appopen_) + "f_dismiss",
                  "f_dismiss",
                  screenName,
                  true,
                  false);
          // Re-enables resume ads. Then SystemDialogOpened is cleared using the tracked activity
          // as context.
          PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
          PreferenceManager.saveData(
              OpenAdApplication.this.currentActivity, PreferenceKeys.SystemDialogOpened, false);
          onShowAdCompleteListener.onShowAdComplete();
          // Loads a replacement right away so the next resume can show an ad.
          loadAd(
              activity,
              imediatly,
              activity.getClass().getSimpleName(),
              OpenAdApplication.Admob_OpenAds);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
          // Set the reference to null so isAdAvailable() returns false
          appOpenAd = null;
          isShowingAd = false;
          AppEventHandler.Companion.getInstance()
              .logFirebaseEventsMessages(
                  activity.getString(R.string._ads_appopen_) + "f_fts",
                  "f_fts",
                  screenName,
                  true,
                  false);
          // Re-enables resume ads, since no ad reached the screen.
          PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, true);
          onShowAdCompleteListener.onShowAdComplete();
          loadAd(
              activity,
              imediatly,
              activity.getClass().getSimpleName(),
              OpenAdApplication.Admob_OpenAds);
        }

        @Override
        public void onAdImpression() {
          super.onAdImpression();
        }

        /** Called when fullscreen content is shown. */
        @Override
        public void onAdShowedFullScreenContent() {
          try {
            // Set before the logging call, so an exception in logging cannot leave the flag false.
            isShowingAd = true;
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessages(
                            activity.getString(R.string._ads_appopen_) + "f_show",
                            "f_show",
                            screenName,
                            true,
                            false);
          } catch (Exception ignored) {
          }
          // Stays false until dismiss or failure sets it back to true.
          PreferenceManager.saveData(activity, PreferenceKeys.SHOW_OPEN_AD, false);
        }
      });
      appOpenAd.show(activity);
    }

    /**
     * Drops the shared ad so isAdAvailable returns false. loadTime and the flags are left as they
     * are.
     */
    public void destroyAd() {
      if (appOpenAd != null) {
        appOpenAd = null;
      }
    }
  }

  public void setAppLifeCycleListener(AppLifecycleListener appLifecycleListener) {
    this.appLifecycleListener = appLifecycleListener;
  }

  /**
   * Stores the analytics instance. It then shows an ad unless ads are removed, in which case it
   * calls the completion listener at once so the caller goes on without an ad.
   */
  public void showAdIfAvailable(
      @NonNull final Activity activity,
      boolean imediatly,
      @NonNull OnShowAdCompleteListener onShowAdCompleteListener,
      FirebaseAnalytics firebaseAnalytics) {
    this.firebaseAnalytics = firebaseAnalytics;
    if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
      appOpenAdManager.showAd(activity, imediatly, onShowAdCompleteListener);
    } else {
      onShowAdCompleteListener.onShowAdComplete();
    }
  }
}
