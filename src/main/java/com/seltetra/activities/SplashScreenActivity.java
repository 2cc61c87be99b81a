/*
 * Runs the keyboard app's launch screen. It shows a splash animation with a ten-second progress
 * bar, gathers ad consent, prepares storage paths, remote config, billing, messaging topics and
 * ads, and then picks the next screen. Control goes from onCreate through consentManagement and
 * its asynchronous callbacks into init and initRemoteConfigAndSetup, which ends in gotoNext.
 * gotoNext either posts a delayed step on the shared handler or waits up to five seconds for a
 * splash interstitial; those paths reach checkUpdate, setupData and handleNotificationIntent,
 * which opens a notification target or calls goKeyboardSetActivity. First-launch preference
 * defaults are written on a background thread before control is posted back to the main looper for
 * navigation.
 */
package com.seltetra.activities;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.CacheAdManager;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialAdLoaderSplash;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.adLoader.NativeAds;
import com.example.admob.adLoader.NativeAdsAppLanguage;
import com.example.admob.adLoader.NativeAdsOnBoarding;
import com.example.admob.adLoader.NativeAdsThemeDetails;
import com.example.admob.adLoader.OpenAdApplication;
import com.example.admob.adLoader.RewardedAdLoader;
import com.example.admob.adLoader.RewardedInterstitialAdLoader;
import com.example.admob.adLoader.WallpaperCounterAdManager;
import com.example.admob.helper.RCManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.selrabex.common.utilities.appredirector.utils.AppRedirectorBuilder;
import com.selrabex.commondata.utils.ResourceDataKt;
import com.selrabex.commondata.utils.StringsKt;
import com.seltetra.MainApp;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.crashLog.FirebaseCrashManager;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.inapp.ProductPurchaseHelper;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.inapp.easycountdowntimer.CountDownTimer;
import com.seltetra.localization.activity.LocalizationActivity;
import com.seltetra.manager.FirebaseTopicsKt;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.ApiModel;
import com.seltetra.models.MainUrlResponse;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.SharedPrefKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.dalrarix.rateusexitdialog.utils.DialogBuilder;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivitySplashScreenBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.AppExtKt;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash activity whose fields hold the state shared by the asynchronous consent, remote-config,
 * ad and timer callbacks that decide when and where it navigates.
 */
public class SplashScreenActivity extends BaseActivity {

    public FirebaseAnalytics firebaseAnalytics;

    public Application application;
    public ActivitySplashScreenBinding binding;
    public AlertDialog alertDialog = null;
    public AlertDialog pendingDialog = null;
    public final String TAG = SplashScreenActivity.class.getSimpleName();
    public final String analyticsTag = SplashScreenActivity.class.getSimpleName();

    /**
     * Created in initRemoteConfigAndSetup and null until then; gotoNext and delayedNext post their
     * delayed navigation steps through it.
     */
    public Handler handler;
    /**
     * Endpoint list filled either from the backend JSON in fetchMainUrlJson or from the
     * remote-config node in loadDynamicUrlsFromAd; each entry with a preference key has its URL
     * stored under that key.
     */
    public ArrayList<ApiModel> apiList = new ArrayList<>();
    /**
     * String forms of the app-open counts at which the splash paywall may appear.
     * logRemoteConfigAndLoadCounters parses them from remote config, and gotoNext compares them
     * with UtilsKt.exitAppOpenCount.
     */
    public ArrayList<String> splashPaywallCounters = new ArrayList<>();
    public Boolean splashAdFlag = false;
    /**
     * Field initialisers run in declaration order, so this starts as false. gotoNext,
     * onSplashAdTimeout and the ad callbacks overwrite it, and goKeyboardSetActivity passes it on
     * as the need_to_show_splash_ads extra.
     */
    public Boolean needToShowSplashAds = splashAdFlag;
    /**
     * Built in onCreate from the screen-visit prefix and the splash name; used as the analytics
     * event name and passed to paywallRedirection.
     */
    public String screenVisitName;
    /**
     * Billing callbacks registered by initINP. Only the expiry and found-purchase events change
     * state here: they toggle the ad-free preference and move the device between the subscribed
     * and unsubscribed messaging topics.
     */
    public ProductPurchaseHelper.ProductPurchaseListener productPurchaseListener = new ProductPurchaseHelper.ProductPurchaseListener() {
        @Override
        public void onPurchasedSuccess(final Purchase purchase) {

        }

        @Override
        public void onPurchasedExpired(String purchaseType) {
            // Both one-time products and subscriptions count. On expiry ads are re-enabled. Unless
            // checkStringValue accepts the stored all_topic_unsubscribe value, the subscribed key
            // and topic are passed to unsubscribeTopic first and the unsubscribed ones second.
            if (purchaseType.equals("inapp") || purchaseType.equals("subs")) {
                PreferenceManager.saveData(SplashScreenActivity.this, SharedPrefKey.is_remove_ads, false);
                if (!CommonExtKt.checkStringValue(PreferenceManager.getStringData(SplashScreenActivity.this, "all_topic_unsubscribe"))) {
                    FirebaseTopicsKt.unsubscribeTopic(SplashScreenActivity.this, "all_topic_subscribe", "subscribed_user", "all_topic_unsubscribe", "unsubscribed_user");
                }
            }
        }

        @Override
        public void onPurchasedFound(String purchaseType, List<? extends Purchase> purchases) {
            // Mirror of onPurchasedExpired. A found purchase marks the app ad-free, which
            // consentManagement reads on the next launch to skip consent, and the topic pairs are
            // passed in the opposite order.
            if (purchaseType.equals("inapp") || purchaseType.equals("subs")) {
                PreferenceManager.saveData(SplashScreenActivity.this, SharedPrefKey.is_remove_ads, true);
                if (!CommonExtKt.checkStringValue(PreferenceManager.getStringData(SplashScreenActivity.this, "all_topic_subscribe"))) {
                    FirebaseTopicsKt.unsubscribeTopic(SplashScreenActivity.this, "all_topic_unsubscribe", "unsubscribed_user", "all_topic_subscribe", "subscribed_user");
                }
            }
        }

        @Override
        public void onPurchaseFailedOrDismiss(BillingResult billingResult) {

        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {

        }

        @Override
        public void onBillingKeyNotFound(String productIds) {

        }
    };


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved app language before the activity uses its
        // resources, so strings read in onCreate already follow that locale.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    /**
     * Back is ignored so the user cannot leave while consent, config and the delayed navigation
     * are still pending.
     */
    @Override
    public void onBackPressed() {
        // nothing
    }

    /**
     * Called once consent handling has finished, either from a consent callback or directly from
     * consentManagement. It records storage paths, resets two counters and then starts remote
     * config and the rest of setup.
     */
    private void init() {
        try {
            // Asks for the external directory a second time when the first call returns null. If
            // it is still null, the getAbsolutePath call below throws and the catch block takes
            // over.
            if (getExternalFilesDir(null) == null) {
                getExternalFilesDir(null);
            }
            // Prefers app-specific external storage for app_root_path and falls back to the
            // internal files directory only when checkStringValue rejects the external path.
            if (CommonExtKt.checkStringValue(getExternalFilesDir(null).getAbsolutePath())) {
                PreferenceManager.saveData(SplashScreenActivity.this, "app_root_path", getExternalFilesDir(null).getAbsolutePath());
            } else if (CommonExtKt.checkStringValue(getFilesDir().getAbsolutePath())) {
                PreferenceManager.saveData(SplashScreenActivity.this, "app_root_path", getFilesDir().getAbsolutePath());
            }
            PreferenceManager.saveData(SplashScreenActivity.this, "app_root_dcim_path", getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath());
            PreferenceManager.saveData(SplashScreenActivity.this, "app_root_picture_path", getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        } catch (Exception ignored) {
            // On any failure above, including unavailable external storage, the internal files
            // directory is written to all three path keys. Keys already written before the failure
            // are overwritten here.
            if (CommonExtKt.checkStringValue(getFilesDir().getAbsolutePath())) {
                PreferenceManager.saveData(SplashScreenActivity.this, "app_root_path", getFilesDir().getAbsolutePath());
                PreferenceManager.saveData(SplashScreenActivity.this, "app_root_dcim_path", getFilesDir().getAbsolutePath());
                PreferenceManager.saveData(SplashScreenActivity.this, "app_root_picture_path", getFilesDir().getAbsolutePath());
            }
        }
        // Reset on every launch, so sticker_click_count and flg start at zero for the session.
        PreferenceManager.saveData(SplashScreenActivity.this, "sticker_click_count", 0);
        PreferenceManager.saveData(getApplicationContext(), "flg", 0);


        // The open count is updated before initRemoteConfigAndSetup, whose gotoNext compares
        // UtilsKt.exitAppOpenCount with the paywall counters.
        incrementExitAppOpenCount();
        initRemoteConfigAndSetup();
        printHashKey(this);
    }

    /**
     * Starts the visual part of the splash: an animation on capable devices or a static image
     * otherwise, plus a progress bar that fills over ten seconds whenever navigation happens.
     */
    private void playSplashAnimation() {
        // The animation plays once without looping; its progress-bar tint and background colour
        // are applied only when it actually starts.
        if (DeviceExtKt.isLottieCapable(this)) {
            binding.ivSplash.setVisibility(View.GONE);
            binding.lottieSplash.setVisibility(View.VISIBLE);
            binding.lottieSplash.setAnimation(my.photo.picture.keyboard.keyboard.theme.R.raw.splash_screen);
            binding.lottieSplash.loop(false);
            binding.lottieSplash.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                    // Applied in the start callback so the bar and background change together with
                    // the first animation frame.
                    binding.pbSplash.setProgressTintList(ColorStateList.valueOf(getColor(my.photo.picture.keyboard.keyboard.theme.R.color.main_theme_color)));
                    binding.getRoot().setBackgroundColor(getColor(my.photo.picture.keyboard.keyboard.theme.R.color.white));
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                }
            });
            binding.lottieSplash.playAnimation();
        } else {
            binding.lottieSplash.setVisibility(View.GONE);
            binding.ivSplash.setVisibility(View.VISIBLE);
            binding.ivSplash.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.bg_splash);
            binding.pbSplash.setProgressTintList(ColorStateList.valueOf(getColor(my.photo.picture.keyboard.keyboard.theme.R.color.main_theme_color)));
            binding.getRoot().setBackgroundColor(getColor(my.photo.picture.keyboard.keyboard.theme.R.color.white));
        }
        // The bar max and the timer use the same 10,000 ms scale, so progress equals elapsed
        // milliseconds. With 7,300 ms left, a tick sets progress to 2,700, and onFinish sets the
        // full 10,000.
        binding.pbSplash.setMax(10000);
        splashTimer = new CountDownTimer(10_000L, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.pbSplash.setProgress((int) (10_000L - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.pbSplash.setProgress(10_000);
            }
        };
        splashTimer.start();
    }

    /**
     * Kept as a field so onDestroy can cancel it when the activity finishes before the ten seconds
     * pass.
     */
    public CountDownTimer splashTimer;

    /**
     * For each signing certificate of the installed package, logs its SHA digest encoded with
     * Base64. Any lookup or digest failure is logged and swallowed.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, whose output ends with a line break, so the logged key
                // includes it.
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i("msg", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("msg", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("msg", "printHashKey()", e);
        }
    }


    /**
     * Final routing step. Extras from a notification launch are logged, and when activity_name is
     * present and resolves to an intent, that target replaces the normal flow. Every other case,
     * including any exception, falls through to goKeyboardSetActivity with the same paywall flag.
     */
    public final void handleNotificationIntent(Boolean isopentrigger) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                LoggerMain.w("msg", "Extras received at onCreate:  Key: " + key + " Value: " + value);
            }
            try {
                String title = extras.getString("activity_name");
                String message;
                String themeFlag;
                try {
                    message = extras.getString("themeName");
                } catch (Exception e) {
                    message = "School Days";
                }
                try {
                    themeFlag = extras.getString("themeFlag");
                } catch (Exception e) {
                    themeFlag = "New";
                }
                LoggerMain.w("msg", "title : " + title);
                LoggerMain.w("msg", "message : " + message);
                LoggerMain.w("msg", "themeflag : " + themeFlag);
                // Only an activity_name accepted by checkStringValue counts as a notification
                // redirect; the theme name and flag are passed along to build the target.
                if (CommonExtKt.checkStringValue(title)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.act_name), title);
                    AppEventHandler.Companion.getInstance().
                            logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.push_noti_click), bundle, false);
                    LoggerMain.w("msg", "message :: " + message);
                    Intent intent = UtilsKt.getRedirectionIntent(SplashScreenActivity.this, title, message, themeFlag);
                    if (intent != null) {
                        // NEW_TASK with CLEAR_TASK starts the target as the root of a fresh task,
                        // and finish removes the splash so back does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        goKeyboardSetActivity(isopentrigger);
                    }
                } else {
                    goKeyboardSetActivity(isopentrigger);
                }
            } catch (Exception e) {
                LoggerMain.w("msg", "catch notification to == Splash_Screen " + e.getMessage());
                goKeyboardSetActivity(isopentrigger);
            }
        } else {
            goKeyboardSetActivity(isopentrigger);
        }
    }

    /**
     * Counts app opens for the splash paywall schedule; opens marked as internal redirects are not
     * counted.
     */
    public final void incrementExitAppOpenCount() {
        // Only the exact string "true" in the internal-redirect extra skips counting. In that case
        // UtilsKt.exitAppOpenCount keeps its current in-memory value instead of being loaded from
        // preferences.
        if (getIntent() != null && StringsKt.checkStringValue(getIntent().getStringExtra(ResourceDataKt.getStringValue(this, R.string.key_is_internal_redirect)))
                && getIntent().getStringExtra(ResourceDataKt.getStringValue(this, R.string.key_is_internal_redirect)).matches("true")) {
            return;
        }
        // Reads, increments and writes back, so a stored 4 becomes 5 in both the preference and
        // the shared static that gotoNext checks.
        UtilsKt.exitAppOpenCount = PreferenceManager.getIntData(this, "exitAppOpenCount");
        UtilsKt.exitAppOpenCount++;
        PreferenceManager.saveData(this, "exitAppOpenCount", UtilsKt.exitAppOpenCount);
        LoggerMain.w("msg", "exitAppOpenCount: " + PreferenceManager.getIntData(this, "exitAppOpenCount", UtilsKt.exitAppOpenCount));
    }

    /**
     * Gets the analytics instance and turns on vector drawables from resources; a failure in the
     * latter is only logged.
     */
    public final void initFirebaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
            LoggerMain.e(TAG, "onCreate: " + e.getMessage());
        }
    }

    /**
     * Logs the splash-related remote values and appends the paywall counters. It appends to the
     * field, so values from an earlier call in the same activity stay in the list.
     */
    public final void logRemoteConfigAndLoadCounters() {
        LoggerMain.w("msg", "Splash remotes ------- splash_ad_enable  -- " + FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.splash_ad_enable));
        LoggerMain.w("msg", "Splash remotes ------- startLikeProVisibilityCounter  --" + FirebaseConfig.remoteConfig.getString("splash_paywall_visibility_counter"));
        LoggerMain.w("msg", "Splash remotes ------- is_pro_app_enabled  --" + FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_splash_paywall_enabled));
        LoggerMain.w("msg", "Splash remotes ------- appOpenRegularTime  --" + FirebaseConfig.remoteConfig.getString("app_open_regular_time"));
        LoggerMain.w("msg", "Splash remotes ------- appOpenFirstTime  --" + FirebaseConfig.remoteConfig.getString("app_open_first_time"));
        // parsing json data of counter (Paywall Offer Screens)
        try {
            // Expects a JSON array of objects with a value field; for example,
            // [{"value":3},{"value":"7"}] adds "3" and "7". A JSONException stops parsing and
            // keeps the entries added before it.
            JSONArray jsonArray = new JSONArray(FirebaseConfig.remoteConfig.getString("splash_paywall_visibility_counter"));
            for (int i = 0; i < jsonArray.length(); i++) {
                splashPaywallCounters.add(((JSONObject) jsonArray.get(i)).get("value").toString());
            }
        } catch (JSONException exp) {
            LoggerMain.w("msg", "Something went wrong during JsonExtracting " + exp.getMessage());
        }
    }

    public final void checkUiMode() {
        try {
            int currentNightMode = getResources().getConfiguration().uiMode;
        } catch (Exception ignored) {
        }
    }

    /**
     * Common entry after the splash wait or ad. It clears the splash ad loader listener, records
     * the more-app setting and hands off to setupData.
     */
    public final void checkUpdate(boolean isopentrigger) {
        Log.e(this.getClass().getSimpleName(), "ALEX: checkUpdate: 1");
        if (handler != null) {
            handler.removeCallbacks(null);
        }

        // Clears the listener set in gotoNext, whose callbacks also lead back into checkUpdate,
        // before navigation continues.
        InterstitialAdLoaderSplash.removeOnAdLoaderListener();


        PreferenceManager.saveData(this, "effect_on", false);
        LoggerMain.w("msg", "is_more_app== " + FirebaseConfig.remoteConfig.getString(FirebaseConfig.more_app));
        Utils.more_app = FirebaseConfig.remoteConfig.getString(FirebaseConfig.more_app);

        // setupData decides whether first-launch defaults must be written before routing.
        setupData(isopentrigger);
    }

    /**
     * Resets the static ad holders and flags shared with the ad loaders, so this launch starts
     * without ads or state left from a previous one in the same process.
     */
    public final void clearAdCaches() {
        // Lets the remote-config failure event in initRemoteConfigAndSetup be logged once again
        // for this launch.
        MainApp.isRcEventSent = false;
        BannerAds.mAdView = null;
        InterstitialAdLoaderSplash.mAdmobInterstitialAd = null;
        InterstitialAdLoaderSplash.isAdLoading = false;
        InterstitialFrequencyCappingSystemAdLoader.mAdmobInterstitialAd = null;
        IntertitialAdLoader.mAdmobInterstitialAd = null;
        NativeAds.mNativeAd = null;
        NativeAdsAppLanguage.mNativeAd = null;
        NativeAdsAppLanguage.isPreloadFailedToLoad = false;
        NativeAdsOnBoarding.mNativeAd = null;
        NativeAdsThemeDetails.mNativeAd = null;
        OpenAdApplication.AppOpenAdManager.appOpenAd = null;
        RewardedAdLoader.mRewardedAd = null;
        RewardedInterstitialAdLoader.rewardedInterstitialAd = null;
        // Because the data-set flag is cleared here, the session block in onCreate that checks it
        // runs on each creation of this activity.
        UtilsKt.setDataSet(false);
        PaywallRedirectionKt.clearOldTriggeredData();
        PreferenceManager.saveData(this, FirebaseKeys.is_custom_ad_opened, false);
        RCManager.Companion.getInstance().clearRc();
    }

    public final void cancelHandlerCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    /**
     * Used when remote config fails. Loads the backend URL list over Retrofit and stores it
     * through loadDynamicUrlsFromAd without reading remote config; a failed request is only
     * logged.
     */
    public final void fetchMainUrlJson() {
        UtilsApi.getAPIService127().getMainUrlJson("AllBackendApi/MPK_All_Backend_Url.json").enqueue(new Callback<MainUrlResponse>() {
            @Override
            public void onResponse(Call<MainUrlResponse> call, Response<MainUrlResponse> response) {
                // Unsuccessful HTTP responses are ignored, leaving the stored URLs unchanged.
                if (response.isSuccessful()) {
                    apiList.addAll(response.body().getApi());
                    loadDynamicUrlsFromAd(true);
                }
            }

            @Override
            public void onFailure(Call<MainUrlResponse> call, Throwable t) {
                LoggerMain.e("MILO", "onFailure: ------------}" + t.getMessage());
            }
        });
    }

    /**
     * Writes each endpoint URL into preferences under its own key. With false, it first replaces
     * apiList with the list Gson parses from the dynamic_urls_node remote value; with true, it
     * uses what fetchMainUrlJson put into apiList.
     */
    public final void loadDynamicUrlsFromAd(boolean isFromAd) {
        try {
            // Any parse failure, or a null result that makes the next lines throw, ends in the
            // catch, and no URLs are written in that call.
            if (!isFromAd) {
                String jsonData = FirebaseConfig.remoteConfig.getString("dynamic_urls_node");
                Gson gson = new Gson();
                MainUrlResponse response = gson.fromJson(jsonData, MainUrlResponse.class);
                apiList = new ArrayList<>();
                apiList.addAll(response.getApi());
            }
            // Entries whose prefKey is empty are skipped; a later entry with the same key
            // overwrites an earlier one.
            for (ApiModel model : apiList) {
                if (CommonExtKt.checkStringValue(model.getPrefKey())) {
                    PreferenceManager.saveData(SplashScreenActivity.this, model.getPrefKey(), model.getUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses and opens the next screen once paywallRedirection invokes the callback. Checks run
     * in this order: language, then keyboard setup, then the splash paywall, and finally home.
     */
    public void goKeyboardSetActivity(boolean isopentrigger) {
        PaywallRedirectionKt.paywallRedirection(this, screenVisitName, () -> {
            PreferenceManager.saveData(SplashScreenActivity.this, "oneTimePermisssionComplete", false);
            Intent introintent;
            // An empty saved country code means no language has been chosen yet, so the language
            // screen comes first; the paywall flag is passed along to it as an extra.
            if (PreferenceManager.getStringData(SplashScreenActivity.this, PreferenceKeys.localization_country_code).isEmpty()) {
                introintent = new Intent(this, LocalizationActivity.class);
                introintent.putExtra("isFromSplash", true);
                introintent.putExtra("need_to_show_splash_ads", needToShowSplashAds);
                introintent.putExtra("need_to_show_paywall", isopentrigger);
            } else {
                // The keyboard must be both enabled in system settings and selected; failing
                // either sends the user to the enable-and-switch onboarding.
                if (!StaticMethod.KeyboardIsEnabled(SplashScreenActivity.this) || !StaticMethod.KeyboardIsSet(SplashScreenActivity.this)) {
                    introintent = new Intent(this, OnBoardingEnableSwitchKeyboardActivity.class);
                    introintent.putExtra("isFromSplash", true);
                    introintent.putExtra("need_to_show_splash_ads", needToShowSplashAds);
                    introintent.putExtra("need_to_show_paywall", isopentrigger);
                } else {
                    // The paywall is reached only when language and keyboard are already set up.
                    // It always asks the next screen to show the splash ad and sets
                    // is_for_introscreen.
                    if (isopentrigger) {
                        AppEventHandler.Companion.getInstance().
                                logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.paywall_o_from_) + getString(R.string.splash_act), new Bundle(), false);
                        PreferenceManager.saveData(SplashScreenActivity.this, "is_for_introscreen", true);
                        introintent = new Intent(SplashScreenActivity.this, SubscriptionPurchaseActivity.class);
                        introintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        introintent.putExtra("isFromSplash", true);
                        introintent.putExtra("need_to_show_splash_ads", true);
                    } else {
                        introintent = UtilsKt.getHomeIntentWithRedirector(SplashScreenActivity.this);
                        introintent.putExtra("need_to_show_splash_ads", needToShowSplashAds);
                        introintent.putExtra("isFromSplash", true);
                    }
                }

            }
            // Analytics only. The launch source is recognised by string extras equal to "true",
            // checked in the order sticky notification, caller, then internal keyboard redirect,
            // and at most one event is logged.
            if (getIntent() != null) {
                if (getIntent().getStringExtra(SplashScreenActivity.this.getString(R.string.from_sticky_notification)) != null && getIntent().getStringExtra(SplashScreenActivity.this.getString(R.string.from_sticky_notification)).equals(String.valueOf(true))) {
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.tag_click), getString(R.string.tag_notification));
                    bundle.putString(getString(R.string.key_redirect), getIntent().getStringExtra(getString(R.string.key_internal_external_value)));
                    AppEventHandler.Companion.getInstance().
                            logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.tag_in_app_redirection), bundle, false);
                } else if (getIntent().getStringExtra(getString(R.string.from_caller_redirect)) != null && getIntent().getStringExtra(getString(R.string.from_caller_redirect)).equals(String.valueOf(true))) {
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.tag_click), getString(R.string.tag_caller));
                    bundle.putString(getString(R.string.key_redirect), getIntent().getStringExtra(getString(R.string.key_internal_external_value)));
                    AppEventHandler.Companion.getInstance().
                            logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.tag_in_app_redirection), bundle, false);
                } else if (getIntent().getStringExtra(getString(R.string.key_is_internal_redirect)) != null && getIntent().getStringExtra(getString(R.string.key_is_internal_redirect)).equals(String.valueOf(true))) {
                    if (getIntent().getStringExtra(getString(R.string.key_from_keyboard)) != null && getIntent().getStringExtra(getString(R.string.key_from_keyboard)).equals(String.valueOf(true))) {
                        Bundle bundle = new Bundle();
                        bundle.putString(getString(R.string.tag_click), getString(R.string.tag_keyboard));
                        bundle.putString(getString(R.string.key_redirect), getIntent().getStringExtra(getString(R.string.key_internal_external_value)));
                        AppEventHandler.Companion.getInstance().
                                logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.tag_in_app_redirection), bundle, false);
                    }
                }
            }
            // The chosen intent is wrapped by buildRedirectIntentForSplash before starting. The
            // wallpaper ad counter is then reset, and the splash finishes so it is not kept behind
            // the new screen.
            startActivity(AppExtKt.buildRedirectIntentForSplash(this, introintent));
            WallpaperCounterAdManager.INSTANCE.resetCounter();
            finish();
            return null;
        });
    }


    public final void continueToNext(Boolean isopentrigger) {
        checkUpdate(isopentrigger);
    }


    /**
     * Starts the remote-config fetch and, without waiting for it, performs the rest of launch
     * setup and calls gotoNext.
     */
    public final void initRemoteConfigAndSetup() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum interval of zero lets each launch fetch from the server instead of using a
        // cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(my.photo.picture.keyboard.keyboard.theme.R.xml.remote_config_defaults);
        // The listener is called later on the main thread, after this method has finished, so
        // gotoNext below does not see values from this fetch.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {

                        // On success the once-per-launch flag is set without logging, and the URL
                        // list is taken from the dynamic_urls_node value.
                        if (!MainApp.isRcEventSent) {
                            MainApp.isRcEventSent = true;
                        }
                        remoteConfig.fetchAndActivate();
                        loadDynamicUrlsFromAd(false);
                        LoggerMain.e("msg", "onComplete: -----------Firebase Success");
                    } else {
                        // On failure, one event records that config did not load, with the network
                        // state appended, and the URL list is fetched from the backend instead.
                        if (!MainApp.isRcEventSent) {
                            MainApp.isRcEventSent = true;
                            AppEventHandler.Companion.getInstance().
                                    logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.rc_not_loaded_) + "i_" + Utils.isNetworkConnected(this), new Bundle(), false);
                        }
                        LoggerMain.e(TAG, "onComplete: -----------Firebase Failed to activate" + task.getException().getMessage());
                        fetchMainUrlJson();
                    }
                    // Billing is set up on either outcome, but only when a network is available at
                    // that moment.
                    if (Utils.isNetworkAvailable(this)) {
                        initINP();
                    }

                });
        application = getApplication();
        // Bound to the current thread's looper; it carries the delayed navigation posted by
        // gotoNext and delayedNext.
        handler = new Handler();
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            LoggerMain.e(TAG, "inits: " + e.getMessage());
        }
        loadBannerAndPreloadNative();
        checkUiMode();
        subscribeTopics();
        try {
            // Loading these two drawables tests that app resources are intact; if either throws,
            // CorruptedActivity is opened and the splash is finished.
            getDrawable(my.photo.picture.keyboard.keyboard.theme.R.drawable.title_bg);
            getDrawable(my.photo.picture.keyboard.keyboard.theme.R.drawable.pixel);
        } catch (Exception e) {
            Intent intent = new Intent(this, CorruptedActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        int prefnum = PreferenceManager.getIntData(this, "theme_no");
        LoggerMain.w("msg", "ThemeNo==" + prefnum);
        // Stored theme numbers 1 to 5 are reset to theme 0 and its photo; other values, including
        // 0, are left as they are.
        if (prefnum == 1 || prefnum == 2 || prefnum == 3 || prefnum == 4 || prefnum == 5) {
            Utils.setPhoto(this, 0);
            PreferenceManager.saveData(this, "theme_no", 0);
        }

        loadAppPkgAndVerCode();
        configureRateUsDialog();
        PreferenceManager.saveData(this, "isFirstSetup", true);
        // On a device where the keyboard is not yet enabled, each first-setup hint flag is set
        // again and the clipboard is switched on.
        boolean keyboardIsEnabled = StaticMethod.KeyboardIsEnabled(SplashScreenActivity.this);
        if (!keyboardIsEnabled) {
            PreferenceManager.saveData(SplashScreenActivity.this, "isFirstSetupTheme", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "isFirstSetupEffect", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "isFirstSetupFont", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "isFirstSetupDiy", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "isFirstSetupDiyList", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "isFirstSetupLang", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "Clipboard_On_Off", true);
        }
        // Runs after the preference writes above, so the navigation it schedules starts with them
        // in place.
        gotoNext();
    }

    /**
     * Runs only on a connected device without ad-free status. It loads the splash banner into
     * flBanner and, when no language has been chosen, preloads the native ads the language and
     * onboarding screens can show.
     */
    public final void loadBannerAndPreloadNative() {
        if (Utils.isNetworkConnected(SplashScreenActivity.this) && !StaticMethod.checkIsAppAdFree(SplashScreenActivity.this)) {
            BannerAds.loadAdmob_BannerADs(this, binding.flBanner, analyticsTag, MainApp.getInstance().getAnalytics(), "splash", FirebaseKeys.remoteConfig.getBoolean("is_splash_banner_available"));
            if (PreferenceManager.getStringData(this, PreferenceKeys.localization_country_code).isEmpty()) {
                if (FirebaseConfig.getSplashAdsManager().getEnable_language_screen_ad()) {
                    NativeAdsAppLanguage.preLoadNativeAd(SplashScreenActivity.this, analyticsTag);
                }
                if (FirebaseConfig.getSplashAdsManager().getShow_native_at_onboarding_act()) {
                    NativeAdsOnBoarding.preLoadNativeAd(this, analyticsTag);
                }
            }
        }
    }


    /**
     * Keeps the device's messaging topics in line with its state: an all-users topic once, an
     * unsubscribed-user topic while no purchase marker is stored, and one topic per app version
     * code.
     */
    public final void subscribeTopics() {
        PackageInfo pInfo = null;
        try {
            pInfo = SplashScreenActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception ignored) {
        }
        // Topic names are built from the installed version code; for example, versionCode 42 gives
        // name_v_42.
        String versioncode = "" + pInfo.versionCode;
        String versiontopicName = "name_v_" + versioncode;
        // A stored all_topic value marks the all-users subscription as done, so later launches
        // skip it.
        if (!CommonExtKt.checkStringValue(PreferenceManager.getStringData(SplashScreenActivity.this, "all_topic", ""))) {
            FirebaseTopicsKt.subscribeTopic(SplashScreenActivity.this, "all_user", "all_topic");
        }
        // The unsubscribed-user topic is added only when neither the unsubscribed nor the
        // subscribed marker is stored yet.
        if (!CommonExtKt.checkStringValue(PreferenceManager.getStringData(SplashScreenActivity.this, "all_topic_unsubscribe", ""))) {
            if (!CommonExtKt.checkStringValue(PreferenceManager.getStringData(SplashScreenActivity.this, "all_topic_subscribe", ""))) {
                FirebaseTopicsKt.subscribeTopic(SplashScreenActivity.this, "unsubscribed_user", "all_topic_unsubscribe");
            }
        }
        // With no stored version topic, the current one is subscribed. A stored topic that does
        // not contain the current code is swapped for the new name, as when name_v_41 is stored
        // and the app is now 42.
        if (PreferenceManager.getStringData(SplashScreenActivity.this, "version_topic", "").equals("")) {
            FirebaseTopicsKt.subscribeTopic(SplashScreenActivity.this, versiontopicName, "version_topic");
            LoggerMain.e(TAG, "if");
        } else if (!(PreferenceManager.getStringData(SplashScreenActivity.this, "version_topic", "").contains(versioncode))) {
            FirebaseTopicsKt.unsubscribeTopic(SplashScreenActivity.this, "version_topic", PreferenceManager.getStringData(SplashScreenActivity.this, "version_topic", ""), "version_topic", versiontopicName);
            LoggerMain.e(TAG, "else if");
        } else {
            LoggerMain.e(TAG, "else");
        }
    }

    /**
     * Saves the installed version code twice: as a string under APP_VERSION_CODE and as a number
     * under VERSION_CODE.
     */
    public void loadAppPkgAndVerCode() {
        PackageInfo pInfo = null;
        try {
            pInfo = SplashScreenActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LoggerMain.e(TAG, "loadAppPkgAndVerCode: " + e.getMessage());
        }
        LoggerMain.w("msg", "versionCode== " + pInfo.versionCode);
        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.APP_VERSION_CODE, pInfo.versionCode + "");
        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.VERSION_CODE, pInfo.versionCode);
    }

    /**
     * Configures the shared purchase helper with the main paywall's key and its subscription and
     * special-offer plans, then starts billing with productPurchaseListener. Any failure is
     * rethrown unchecked.
     */
    public void initINP() {
        try {
            ProductPurchaseHelper productPurchaseHelper = ProductPurchaseHelper.INSTANCE;
            productPurchaseHelper.setSubscriptionKey(UtilsKt.getPaywallPurchaseDataModel().getMainPaywall().getKey());
            productPurchaseHelper.setPurchasePlanJson(UtilsKt.getPaywallPurchaseDataModel().getMainPaywall().getSubscriptionOffer(), UtilsKt.getPaywallPurchaseDataModel().getMainPaywall().getSpecialOffer());
            productPurchaseHelper.initBillingClient(this, productPurchaseListener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The isFrist_update_list_3 flag defaults to true, so a first launch writes defaults on a
     * background thread and later launches route straight away.
     */
    public void setupData(boolean isopentrigger) {
        LoggerMain.w("msg", "setupData 1");
        if (PreferenceManager.getBooleanData(SplashScreenActivity.this, "isFrist_update_list_3", true)) {
            LoggerMain.w("msg", "setupData 2");
            setupDataInBackground(isopentrigger);
        } else {
            LoggerMain.w("msg", "setupData 3");
            handleNotificationIntent(isopentrigger);
        }
    }

    /**
     * Creates a single-thread executor for this one task, keeping the preference and theme writes
     * off the main thread.
     */
    public final void setupDataInBackground(boolean isopentrigger) {
        Executors.newSingleThreadExecutor().execute(() -> setupFirstTimeData(isopentrigger));
    }

    public final void setupFirstTimeData(boolean isopentrigger) {
        // The flag is checked again on the worker thread and cleared only near the end, so the
        // defaults are written once unless the task stops before reaching that line.
        if (PreferenceManager.getBooleanData(SplashScreenActivity.this, "isFrist_update_list_3", true)) {
            LoggerMain.w("msg", "SetupFristTimeData");
            PreferenceManager.saveData(SplashScreenActivity.this, "prevEnable", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "keynumber_on", false);
            PreferenceManager.saveData(SplashScreenActivity.this, "vibEnable", false);
            PreferenceManager.saveData(SplashScreenActivity.this, "numeric_on", false);
            PreferenceManager.saveData(SplashScreenActivity.this, "notify", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "flg", 0);
            PreferenceManager.saveData(SplashScreenActivity.this, "DiyActivity.key", false);
            PreferenceManager.saveData(SplashScreenActivity.this, "voice_lang", false);
            PreferenceManager.saveData(SplashScreenActivity.this, "soundEnable", false);
            String online = PreferenceManager.getStringData(SplashScreenActivity.this, "onlineTheme");
            // matches("") is true only for an empty string, so any stored theme package takes the
            // online-theme path.
            if (!online.matches("")) {
                try {
                    // The first file listed in the assets background folder becomes the keyboard
                    // background; an IOException skips only this step.
                    String listbg_item = getApplicationContext().getAssets().list("background")[0];
                    PreferenceManager.saveData(SplashScreenActivity.this, "iv_img_bg", "background/" + listbg_item);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                String font_fileName, sz_font_color, sz_fontTitle_color, appName;
                try {
                    String theme_packageName = PreferenceManager.getStringData(SplashScreenActivity.this, "onlineTheme");
                    // Reads the font path, hint colour, theme colour and app name from the theme
                    // package's own string resources. If the package or any of these strings is
                    // missing, all four fall back to black colours, the Default font and App.
                    Resources res = getPackageManager().getResourcesForApplication("" + theme_packageName);
                    font_fileName = res.getString(res.getIdentifier("font_path", "string", theme_packageName));
                    sz_fontTitle_color = res.getString(res.getIdentifier("hint_color", "string", theme_packageName));
                    sz_font_color = res.getString(res.getIdentifier("theme_color", "string", theme_packageName));
                    appName = res.getString(res.getIdentifier("app_name", "string", theme_packageName));

                } catch (Exception e) {
                    e.printStackTrace();
                    sz_font_color = "#000000";
                    sz_fontTitle_color = "#000000";
                    font_fileName = "Default";
                    appName = "App";
                }
                Utils.setPhotoFromOnlineTheme(getApplicationContext(), online);
                try {
                    if (MainApp.getInstance() != null) {
                        // Builds and saves the theme model from the values above. An invalid
                        // colour string makes parseColor throw, and the catch then only logs, so
                        // no model is saved.
                        ThemeSaveModel themeSaveModel = new ThemeSaveModel(
                                SplashScreenActivity.this, appName, getFilesDir().getAbsolutePath() + "/keyboard_image.png", false,
                                "online", Utils.onlineSelectedThemePackageName, Color.parseColor(sz_font_color),
                                Color.parseColor(sz_fontTitle_color),
                                CommonExtKt.getFilePath(SplashScreenActivity.this) + Data.font_file_path + font_fileName,
                                false, false, false, false, true, -1, -1, 255, 0, 0, 50, 14, -1, "", "", "", "", "", "", "", "", false, "", ""
                        );
                        Utils.themeSaveModel = themeSaveModel;
                        ThemePrefrenceManager.setTheme(SplashScreenActivity.this, themeSaveModel, true, true);
                    }
                } catch (Exception e) {
                    LoggerMain.e(TAG, "doInBackground: " + e.getMessage());
                }
            } else {
                try {
                    String listbg_item = getApplicationContext().getAssets().list("background")[0];
                    PreferenceManager.saveData(SplashScreenActivity.this, "iv_img_bg", "background/" + listbg_item);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PreferenceManager.saveData(SplashScreenActivity.this, "onlineThemeSelected", false);
                LoggerMain.w("msg", "getOnline==" + PreferenceManager.getBooleanData(SplashScreenActivity.this, "onlineThemeSelected", false));
                Utils.onlineThemeSelected = false;
                PreferenceManager.saveData(SplashScreenActivity.this, "theme_no", 0);
                PreferenceManager.saveData(SplashScreenActivity.this, "folderName", "staticTheme");
                PreferenceManager.saveData(SplashScreenActivity.this, "packName", getPackageName());
                // Without an online theme, the static default theme 0 from this package is
                // selected and saved.
                ThemePrefrenceManager.setDefaultTheme(SplashScreenActivity.this, true);
                Utils.setPhoto(SplashScreenActivity.this, 0);
            }

            // Clearing the flag here marks first-launch setup as done. The lines after it turn
            // swipe off and turn word prediction, suggestions and emoji suggestions on, in both
            // the preferences and the Utils statics.
            PreferenceManager.saveData(SplashScreenActivity.this, "isFrist_update_list_3", false);
            PreferenceManager.saveData(SplashScreenActivity.this, "swipeEnable", false);
            Utils.swipeEnable = false;
            Utils.isWordPrediction = true;
            Utils.SuggestionView = true;
            PreferenceManager.saveData(SplashScreenActivity.this, "isWordPrediction", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "suggestionEnable", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "isEmojiSuggestion", true);
        }
        // Routing starts activities, so it is posted back to the main looper; this happens whether
        // or not the flag above was still set.
        new Handler(Looper.getMainLooper()).post(() -> {
            proceedAfterSetup(isopentrigger);
        });

    }


    /**
     * Main-thread continuation of setupFirstTimeData.
     */
    public final void proceedAfterSetup(boolean isopentrigger) {
        handleNotificationIntent(isopentrigger);
    }

    /**
     * Glide requires disk-cache clearing off the main thread, which is why onLowMemory calls this
     * from a new thread.
     */
    public final void clearGlideDiskCache() {
        Glide.get(SplashScreenActivity.this).clearDiskCache();
    }

    /**
     * Static bridge that the ad-loaded callback in gotoNext uses to show the splash interstitial.
     */
    public static void showSplashInterstitial(SplashScreenActivity context) {
        context.showInterstitialAd();
    }

    /**
     * Fires five seconds after gotoNext starts waiting for the splash ad if neither ad callback
     * has cleared it. Navigation then proceeds, and the next screen is asked to show the splash
     * ad.
     */
    public final void onSplashAdTimeout() {
        needToShowSplashAds = true;
        checkUpdate(false);
    }

    public final void proceedAfterDelay(boolean isopentrigger) {
        checkUpdate(isopentrigger);
    }

    /**
     * Shows the loaded splash interstitial. When it finishes, the splash ad counts as shown and
     * navigation continues without the paywall.
     */
    public final void showInterstitialAd() {
        InterstitialAdLoaderSplash.showIntetitialAd(SplashScreenActivity.this, false, "splash", true, new InterstitialAdLoaderSplash.adfinish() {
            @Override
            public void adfinished() {
                needToShowSplashAds = false;
                checkUpdateFromAd(SplashScreenActivity.this, false);
            }
        }, analyticsTag, "ads_interstitial_splash", MainApp.getInstance().getAnalytics());
    }

    /**
     * Static bridge the ad callbacks use to continue into checkUpdate.
     */
    public static void checkUpdateFromAd(SplashScreenActivity context, boolean isopentrigger) {
        context.checkUpdate(isopentrigger);
    }

    /**
     * cancelHandlerCallbacks runs on pause, stop and user-leave-hint alike, before the platform
     * callback.
     */
    @Override
    public void onPause() {
        cancelHandlerCallbacks();
        super.onPause();
    }

    /**
     * Builds the view, logs the screen visit and launch events, and starts consent, which leads on
     * to the rest of setup; the animation is started last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.example.admob.prefrence.PreferenceKeys.isFromSplash = true;
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        StaticMethod.screenOrientation(this);
        setContentView(binding.getRoot());
        // Firebase in-app messages are suppressed so none appear over the splash.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        screenVisitName = getString(R.string.screen_visit_prefix) + getString(R.string.screen_splash);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(analyticsTag, screenVisitName, new Bundle(), false);
        FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this, screenVisitName, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        initFirebaseAnalytics();
        // When consent was already completed, or the launch is ad-free or offline,
        // consentManagement calls init synchronously, so full setup and gotoNext run before the
        // lines below.
        consentManagement();
        clearAdCaches();
        // Logs the session and the app-open event with the device's Android ID, then marks the
        // data as set.
        if (!UtilsKt.isDataSet()) {
            UtilsKt.sessionEvent(SplashScreenActivity.this, analyticsTag);
            Bundle bundle = new Bundle();
            bundle.putString("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            AppEventHandler.Companion.getInstance().
                    logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.app_open), bundle, false);
            UtilsKt.setDataSet(true);
        }
        configureAppRedirector();
        // The ten-second progress bar started here runs independently of when navigation happens.
        playSplashAnimation();
    }

    @Override
    public void onStop() {
        cancelHandlerCallbacks();
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        cancelHandlerCallbacks();
        super.onUserLeaveHint();
    }

    /**
     * On low memory, the splash requests garbage collection and clears Glide's disk cache on a
     * separate thread.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            System.gc();
            new Thread(this::clearGlideDiskCache).start();
        } catch (Exception e) {
            LoggerMain.e(TAG, "onLowMemory: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the progress timer so its ticks stop touching the binding after the activity is
        // gone.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    /**
     * The consent SDK shows the form only when one is required; the dismissal callback continues
     * the flow either way.
     */
    public final void requestConsentForm(ConsentInformation consentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(SplashScreenActivity.this, loadAndShowError -> onConsentFormDismissed(consentInformation, loadAndShowError));
    }

    /**
     * Runs after the form closes or when none was needed. A load or show error is logged, ads
     * start only when the SDK allows requests, and init follows in each case, so launch continues
     * whether or not consent was given.
     */
    public final void onConsentFormDismissed(ConsentInformation consentInformation, FormError loadAndShowError) {
        if (loadAndShowError != null) {
            AppEventHandler.Companion.getInstance().
                    logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.consent_gather_fail_load_i_) + getString(R.string._true), new Bundle(), false);
        }
        // The consent-complete flag saved here makes later launches skip the consent request and
        // initialise ads directly.
        if (consentInformation.canRequestAds()) {
            PreferenceManager.saveData(SplashScreenActivity.this, SharedPrefKey.is_conset_complete, true);
            initAds();
        }
        init();
    }

    /**
     * Initialises the Mobile Ads SDK on capable devices. When the launch came from the keyboard or
     * an internal redirect, the ad cache is also started once initialisation completes.
     */
    public final void initAds() {
        try {
            if (DeviceExtKt.isAdsInitCapable(this)) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {

                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                        // True when the intent exists and either its internal-redirect extra is
                        // exactly "true" or its fromKbd flag is set.
                        boolean isFromKeyboard = getIntent() != null && (StringsKt.checkStringValue(getIntent().getStringExtra(ResourceDataKt.getStringValue(SplashScreenActivity.this, R.string.key_is_internal_redirect))) && getIntent().getStringExtra(ResourceDataKt.getStringValue(SplashScreenActivity.this, R.string.key_is_internal_redirect)).matches("true") || getIntent().getBooleanExtra("fromKbd", false));
                        if (isFromKeyboard) {
                            Log.e(this.getClass().getSimpleName(), "ALEX: ads cache init From Splash Screen");
                            CacheAdManager.Companion.getInstance().initAdsCacheSdk(SplashScreenActivity.this);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consent info could not be updated; the error is logged, and ads and setup start anyway.
     */
    public final void onConsentError(FormError consentError) {
        AppEventHandler.Companion.getInstance().
                logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.consent_gather_fail_update_i_) + getString(R.string._true), new Bundle(), false);
        Log.e("GDPR Request Error", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        initAds();
        init();
    }

    /**
     * Launch setup entry from onCreate. With a network and no ad-free flag, consent is gathered
     * unless already completed; otherwise setup starts without initialising ads.
     */
    public void consentManagement() {
        try {
            binding.ivSplash.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.bg_splash);
        } catch (Exception ignored) {
        }

        // Ad-free or offline launches skip consent and ad initialisation and go straight to init.
        if (Utils.isNetworkAvailable(this) && !PreferenceManager.getBooleanData(SplashScreenActivity.this, SharedPrefKey.is_remove_ads)) {
            if (!PreferenceManager.getBooleanData(SplashScreenActivity.this, SharedPrefKey.is_conset_complete, false)) {
                ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .setForceTesting(true)
                        .build();

                ConsentRequestParameters params = new ConsentRequestParameters
                        .Builder()
                        .build();
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
                AppEventHandler.Companion.getInstance().
                        logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.consent_gather_) + consentInformation.getConsentStatus(), new Bundle(), false);
                // Both callbacks arrive later: success leads to requestConsentForm and failure to
                // onConsentError, and each ends in init.
                consentInformation.requestConsentInfoUpdate(
                        SplashScreenActivity.this,
                        params,
                        () -> requestConsentForm(consentInformation),
                        this::onConsentError);
            } else {
                // Consent was completed on an earlier launch, so ads initialise at once.
                initAds();
                init();
            }
        } else {
            AppEventHandler.Companion.getInstance().
                    logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.consent_gather_fail_update_i_) + getString(R.string._false), new Bundle(), false);
            init();
        }
    }

    /**
     * Sets the colours and star drawables for the rate-us and exit dialogs built by DialogBuilder.
     */
    public final void configureRateUsDialog() {
        int exitDialogBgColor = ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.rate_dialog_bg_color);
        int exitDialogButtonColor = ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.white);
        int rateUsDialogSubmitBtnColor = ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.main_theme_color);
        int exitDialogTopBgColor = ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.main_theme_color);
        DialogBuilder.with(SplashScreenActivity.this)
                .setExitDialogBgColor(exitDialogBgColor)
                .setExitDialogBtnColor(exitDialogButtonColor)
                .setRateUsDialogSubmitBtnColor(rateUsDialogSubmitBtnColor)
                .setRateUsDialogTopBgColor(exitDialogTopBgColor)
                .setRatingBarSelectedDrawable(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_star_1)
                .setRatingBarUnSelectedDrawable(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_star_2);
    }

    /**
     * Sets the colours and launcher icon for the app redirector dialog.
     */
    public final void configureAppRedirector() {
        AppRedirectorBuilder builder = new AppRedirectorBuilder();
        AppRedirectorBuilder.with(this)
                .setAppMainColor(ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.txtcolor_header))
                .setAppDialogBgColor(ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.white))
                .setTitleTextColor(ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.black))
                .setDescriptionTextColor(ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.gray69))
                .setNotNowButtonTextColor(ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.gray69))
                .setImmediateButtonTextColor(ContextCompat.getColor(this, my.photo.picture.keyboard.keyboard.theme.R.color.white))
                .setAppLauncherIcon(my.photo.picture.keyboard.keyboard.theme.R.mipmap.ic_launcher);
    }


    /**
     * Decides how long to wait and whether to show a splash ad or paywall, then schedules
     * checkUpdate. The wait is two seconds when offline, ad-free or after an error, and up to five
     * seconds for a splash ad on fully set-up devices. Otherwise it is five seconds.
     */
    public final void gotoNext() {
        logRemoteConfigAndLoadCounters();
        LoggerMain.w("msg", "Splsh_open==" + FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.splash_ad_enable));
        try {
            if (Utils.isNetworkConnected(SplashScreenActivity.this)) {
                if (StaticMethod.checkIsAppAdFree(SplashScreenActivity.this)) {
                    delayedNext(false);
                } else {
                    // The splash paywall is due when this launch's open count is in the remote
                    // list and the subscription check allows it; with counters ["3","7"] and count
                    // 3 it is due.
                    boolean splashpaywallFlag = splashPaywallCounters.contains(String.valueOf(UtilsKt.exitAppOpenCount)) && StaticMethod.gotoSubscriptionCheckForSplash(SplashScreenActivity.this);
                    // Java precedence groups this as (intent present and internal redirect "true")
                    // or hasRedirectIntent(), so a resolvable notification redirect also counts
                    // without the extra.
                    boolean isFromKeyboard = getIntent() != null && (StringsKt.checkStringValue(getIntent().getStringExtra(ResourceDataKt.getStringValue(this, R.string.key_is_internal_redirect))) && getIntent().getStringExtra(ResourceDataKt.getStringValue(this, R.string.key_is_internal_redirect)).matches("true")) || hasRedirectIntent();
                    // Launches from the keyboard or from a notification redirect never set the
                    // paywall trigger.
                    boolean isOpenTrigger = isFromKeyboard ? false : splashpaywallFlag;

                    // The interstitial load starts here whenever splash ads are enabled, even on
                    // paths that do not wait for it.
                    if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.splash_ad_enable)) {
                        InterstitialAdLoaderSplash.loadAd(this, analyticsTag, "ads_interstitial_splash", false, MainApp.getInstance().getAnalytics(), "splash");
                    }
                    // The ad-wait path applies only when a language is set and no paywall is due;
                    // launches with no language chosen and paywall launches take the plain
                    // five-second delay.
                    if (!PreferenceManager.getStringData(this, PreferenceKeys.localization_country_code).isEmpty() && !isOpenTrigger) {
                        if (StaticMethod.KeyboardIsEnabled(SplashScreenActivity.this) && StaticMethod.KeyboardIsSet(SplashScreenActivity.this)) {
                            if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.splash_ad_enable)) {
                                // Whichever ad callback fires first cancels the pending timeout. A
                                // loaded ad is shown; a failure continues at once without the
                                // splash-ad extra.
                                InterstitialAdLoaderSplash.setUpOnAdLoaderListener(new InterstitialAdLoaderSplash.AdLoaderListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        if (handler != null) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                        showSplashInterstitial(SplashScreenActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad() {
                                        if (handler != null) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                        needToShowSplashAds = false;
                                        checkUpdateFromAd(SplashScreenActivity.this, false);
                                    }
                                });
                                // If no ad callback arrives within 5,000 ms, onSplashAdTimeout
                                // continues navigation.
                                handler.postDelayed(this::onSplashAdTimeout, 5000);
                            } else {
                                delayedNext(isOpenTrigger);
                            }
                        } else {
                            // Here the next screen shows the splash ad if splash ads are enabled;
                            // if posting throws, navigation continues at once.
                            needToShowSplashAds = FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.splash_ad_enable);
                            try {
                                handler.postDelayed(() -> continueToNext(isOpenTrigger), 5000);
                            } catch (Exception e) {
                                checkUpdate(isOpenTrigger);
                                Log.e(this.getClass().getSimpleName(), "gotoNext Exception: " + e.getMessage());
                            }
                        }
                    } else {
                        // The same five-second delay applies when no language is chosen or the
                        // paywall is due, and isOpenTrigger is carried into routing.
                        needToShowSplashAds = FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.splash_ad_enable);
                        try {
                            handler.postDelayed(() -> continueToNext(isOpenTrigger), 5000);
                        } catch (Exception e) {
                            checkUpdate(isOpenTrigger);
                            Log.e(this.getClass().getSimpleName(), "gotoNext Exception: " + e.getMessage());
                        }
                    }
                }
            } else {
                // Offline launches skip ads and the paywall and continue after two seconds.
                delayedNext(false);
            }
        } catch (Exception e) {
            delayedNext(false);
        }
    }

    /**
     * Clears the splash-ad request and posts the next step after 2,000 ms with the given paywall
     * flag.
     */
    public final void delayedNext(boolean isPaywallTrigger) {
        needToShowSplashAds = false;
        handler.postDelayed(() -> proceedAfterDelay(isPaywallTrigger), 2000);
    }

    /**
     * Tells gotoNext whether this launch is a notification redirect. It reads the same extras as
     * handleNotificationIntent, returns true only when a redirection intent can be built, and also
     * logs the push-click event.
     */
    public final Boolean hasRedirectIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
            }
            try {
                String title = extras.getString("activity_name");
                String message;
                try {
                    message = extras.getString("themeName");
                } catch (Exception e) {
                    message = "School Days";
                }
                String themeFlag;
                try {
                    themeFlag = extras.getString("themeFlag");
                } catch (Exception e) {
                    themeFlag = "New";
                }
                // A missing or empty activity_name, or any exception, gives false.
                if (CommonExtKt.checkStringValue(title)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.act_name), title);
                    AppEventHandler.Companion.getInstance().
                            logFirebaseEventsMessagesNewModel(analyticsTag, getString(R.string.push_noti_click), bundle, false);
                    LoggerMain.w("msg", "message :: " + message);
                    Intent intent = UtilsKt.getRedirectionIntent(SplashScreenActivity.this, title, message, themeFlag);
                    if (intent != null) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (Exception e) {
                LoggerMain.w("msg", "catch notification to == Splash_Screen " + e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }
}
