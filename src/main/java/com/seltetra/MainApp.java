/*
 * Application class that sets up the app's libraries and services when the process starts, and
 * answers the base class's onResumeApp() check for each resumed activity. onCreate runs in a fixed
 * order: it stores the static instance and starts a Remote Config fetch. It then sets up the base
 * library, analytics, Facebook, the photo picker, the ad SDKs and mireTix, and hands Fresco and
 * the device-specific and dictionary setup to background threads. The static deviceSpecific field
 * and the instance's externalDictionaryFactory are filled from a background thread, so they can
 * still be null when read early. The FCM path compares each fetched token with the saved one and
 * sends it when it changed or the app version changed.
 */
package com.seltetra;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.provider.FontRequest;
import androidx.lifecycle.LifecycleOwner;
import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.example.admob.adLoader.OpenAdApplication;
import com.example.demoapp.caller.activity.CallEndActivity;
import com.example.demoapp.caller.helper.CallerDataHelper;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.selrabex.commondata.utils.ResourceDataKt;
import com.ironsource.mediationsdk.IronSource;
import com.miretix.mireTix;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.GuideMeActivity;
import com.seltetra.activities.KeyboardHeightActivity;
import com.seltetra.activities.MobileBoosterActivity;
import com.seltetra.activities.MySettingActivity;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.activityNew.GuideActivity;
import com.seltetra.deeplink.DeepLinkRedirectActivity;
import com.seltetra.helper.PreferenceUtils;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.internetavailabilitychecker.InternetAvailabilityChecker;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.ExampleNotificationHandler;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.ApiCallingKt;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.UtilsKt;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;
import com.squareup.picasso.Picasso;
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.BaseApplication;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.base.utils.Logger;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecific;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecificLowest;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecificV11;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecificV14;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecificV16;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecificV19;
import my.photo.picture.keyboard.keyboard.theme.devicespecific.DeviceSpecificV24;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.ExternalDictionaryFactory;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

public class MainApp extends OpenAdApplication implements OpenAdApplication.AppLifecycleListener {


    /**
     * Static handle to the running application, set by initAppInstance() only while it is still
     * null.
     */
    public static MainApp appInstance;

    /**
     * Filled by BackgroundInitializer on its own thread as its last step; it stays null until
     * then, and getExternalDictionaryFactory returns it as it stands.
     */
    public ExternalDictionaryFactory externalDictionaryFactory;
    public static boolean isRcEventSent = false;

    /**
     * Set in onCreate(); getAnalytics() creates it on first use if it is still null.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Returns null until initAppInstance() has run in onCreate().
     */
    public static synchronized MainApp getInstance() {
        return appInstance;
    }

    /**
     * Chosen by API level in BackgroundInitializer and shared by getCurrentDeviceSpecific() and
     * getDeviceSpecific(); null until that thread has run.
     */
    public static DeviceSpecific deviceSpecific;

    // --------- AppLovin & AdMob Methods ----------
    public static void initialiseAppLovinSdk(Context context) {
        // Builds the init config from the SDK key string resource with the "max" mediation
        // provider, then starts initialization. Any exception thrown while building or starting is
        // discarded.
        try {
            final AppLovinSdkInitializationConfiguration sdkConfig = AppLovinSdkInitializationConfiguration.builder(context.getString(R.string.app_lovin_sdk_key), context)
                    .setMediationProvider("max")
                    .build();
            AppLovinSdk.getInstance(context).initialize(sdkConfig, MainApp::onAppLovinInitialized);
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty completion callback; nothing in this class waits for initialization to finish.
     */
    public static void onAppLovinInitialized(AppLovinSdkConfiguration configuration) {
    }


    /**
     * Sets fixed consent and privacy values on each mediated network in turn. One try block covers
     * them all, so an exception in one SDK skips every call after it without any log.
     */
    public static void setupAdmobAdsMediation(@NonNull Context context) {
        try {
            // All three flags are set to true.
            AppLovinPrivacySettings.setHasUserConsent(true, context);
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context);
            AppLovinPrivacySettings.setDoNotSell(true, context);

            // For IronSource
            IronSource.setConsent(true);

            // For Vungle
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");

            // For MBridge
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            // MBridge takes consent as an int (1 here) and do-not-track as a boolean (false).
            sdk.setConsentStatus(context, 1);
            sdk.setDoNotTrackStatus(context, false);
        } catch (Exception ignored) {
        }
    }


    /**
     * mireTix is only set up when the remote control flag is on. The screen map and caller helper
     * below are configured regardless.
     */
    public final void initializeServices() {

        // mireTix is set up only when this flag is on; the second flag decides whether its
        // notifications are enabled.
        boolean controlMireTix = FirebaseConfig.getMireTixManager().getControlMireTix();
        if (controlMireTix) {
            // The enable flag is added as a user property before initialize() is called. The
            // version code is a fixed literal.
            boolean isEnable = FirebaseConfig.getMireTixManager().getEnableMireTix();
            HashMap<String, Object> dict = new HashMap<>();
            dict.put("version_code", 158);
            dict.put("send_notification", isEnable);
            mireTix.addUserProperty(dict);
            mireTix.initialize(this)
                    .setNotificationReceiveListener(new ExampleNotificationHandler())
                    .setTokenReceivedListener(MainApp::onMireTixTokenReceived)
                    .build();
            // The subscription changes only when the flag differs from the last saved value, which
            // defaults to true. For example, a saved true and a new false saves false and
            // unsubscribes once; later launches that still read false skip this block.
            if (isEnable != PreferenceManager.getBooleanData(this, "enableMireTix", true)) {
                PreferenceManager.saveData(this, "enableMireTix", isEnable);
                mireTix.setSubscription(isEnable);
            }
        }

        initializeScreenInstance();

        // Caller-screen branding is set only on devices that pass the capability check; otherwise
        // the helper is not touched.
        if (DeviceExtKt.isCallerFunctionalityCapable(this)){
            CallerDataHelper callerDataHelper =CallerDataHelper.Companion.with();
            callerDataHelper.setAppIcon(R.mipmap.ic_launcher);
            callerDataHelper.setNotificationAppIcon(R.mipmap.ic_launcher);
            callerDataHelper.setAppName(getResources().getString(com.example.demoapp.R.string.app_name_hash));
        }

    }

    /**
     * Only logs the token; it is not stored or sent anywhere here.
     */
    public static void onMireTixTokenReceived(@NonNull String token) {
        Logger.e("MIRETIX", "onTokenReceived: " + token);
    }


    /**
     * Called from the single-thread executor in onCreate(), so Fresco setup runs off the main
     * thread.
     */
    public final void initializeFresco() {
        Fresco.initialize(this);
    }


    /**
     * Handles the result of FirebaseMessaging getToken(). A failed task is logged and nothing else
     * happens. A successful result is compared with the token saved from an earlier fetch.
     */
    public final void onFcmTokenFetched(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("msg", "Fetching FCM registration token failed", task.getException());
            return;
        }

        // Get new FCM registration token
        String token = task.getResult();
        String savedToken = PreferenceManager.getStringData(MainApp.this, PreferenceKeys.FCMTOKEN);
        // New token: save it, call checkIfVersionUpdated with its result ignored, then always
        // send. Same token: send only if checkIfVersionUpdated returns true. Either way the
        // version check runs exactly once.
        if (!token.equals(savedToken)) {
            PreferenceManager.saveData(MainApp.this, PreferenceKeys.FCMTOKEN, token);
            CommonExtKt.checkIfVersionUpdated(MainApp.this);
            sendFcmToken(token);
        } else {
            if (CommonExtKt.checkIfVersionUpdated(MainApp.this)) {
                sendFcmToken(token);
            }
        }
        Log.w("msg", "MPK token :" + token);
    }

    public final void sendFcmToken(String token) {
        // The start time is captured so the failure handler can report how long the request took.
        long startTime = System.nanoTime();
        ApiCallingKt.analyticsTokenResponse(MainApp.this,
                token,
                respon -> logFcmTokenSent(respon),
                throwable -> onFcmTokenSendFailed(startTime, throwable)
        );
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type of the success callback.
     */
    public static Unit logFcmTokenSent(String response) {
        Log.w("msg", "FCM Token Send Successfully.");
        return null;
    }

    /**
     * Logs the failure, then sends an analytics event. Its name joins three base-module string
     * resources with underscores, and its bundle is built from the throwable and the elapsed
     * milliseconds.
     */
    public final Unit onFcmTokenSendFailed(long startTime, @NonNull Throwable throwable) {
        Log.w("msg", "FCM Token Send Failed. Reason--- " + throwable);

        // Time from sendFcmToken to this failure; for example, 1,500,000,000 ns becomes 1500 ms.
        long timeDiff = System.nanoTime() - startTime;
        long diffInMsg = TimeUnit.NANOSECONDS.toMillis(timeDiff);

        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                "MainApp",
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.API) + "_"
                        + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.update_fetch_token_event) + "_"
                        + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.FAIL_TO_LOAD),
                UtilsKt.getBundleFromThrowable(MainApp.this, throwable, diffInMsg),
                false);

        return null;
    }

    /**
     * Turns debug mode off and gives the base library this application as its context. It runs
     * before the later BaseApplication calls in onCreate() and initializeScreenInstance().
     */
    public final void configureBaseApplication() {
        BaseApplication.Companion.with().setDebugMode(false);
        BaseApplication.Companion.with().setBaseContext(this);
    }

    /**
     * Runs on a plain thread started from onCreate(). If the library setup in the try block
     * throws, the error is printed and the device-specific and dictionary steps still run. As an
     * inner class, it reaches the enclosing MainApp to store the factory.
     */
    public class BackgroundInitializer implements Runnable {
        @Override
        public void run() {
            try {
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                // Uses the static instance, which onCreate() sets before starting this thread.
                MultiDex.install(getInstance());
                AndroidNetworking.initialize(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Publishes the chosen object into a static field from this background thread; readers
            // on other threads may see null until this has run.
            setDeviceSpecific(selectDeviceSpecific(Build.VERSION.SDK_INT));
            Logger.i("msg", "Loaded DeviceSpecific " + getCurrentDeviceSpecific().getApiLevel()
                    + " concrete class " + getCurrentDeviceSpecific().getClass().getName());

            // The factory is built last, so it exists only after the library and device-specific
            // steps have finished.
            setExternalDictionaryFactory(MainApp.this, createExternalDictionaryFactory());
        }
    }

    /**
     * Static setter used from the background thread to store the factory on the given instance.
     */
    public static void setExternalDictionaryFactory(final MainApp instance,
                                                    final ExternalDictionaryFactory externalDictionaryFactory) {
        instance.externalDictionaryFactory = externalDictionaryFactory;
    }

    public static DeviceSpecific getCurrentDeviceSpecific() {
        return deviceSpecific;
    }

    public static void setDeviceSpecific(DeviceSpecific mDeviceSpecific) {
        deviceSpecific = mDeviceSpecific;
    }

    /**
     * Returns the class for the newest version threshold the level meets. For example, API 23 is
     * below N (24) but at least KITKAT (19), so DeviceSpecificV19 is returned, while API 24 and
     * above get DeviceSpecificV24.
     */
    public static DeviceSpecific createDeviceSpecific(final int apiVersion) {
        if (apiVersion >= Build.VERSION_CODES.N) {
            return new DeviceSpecificV24();
        } else if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            return new DeviceSpecificV19();
        } else if (apiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            return new DeviceSpecificV16();
        } else if (apiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new DeviceSpecificV14();
        } else if (apiVersion >= Build.VERSION_CODES.HONEYCOMB) {
            return new DeviceSpecificV11();
        } else {
            return new DeviceSpecificLowest();
        }
    }

    /**
     * Thin wrapper that returns createDeviceSpecific's result unchanged.
     */
    public static DeviceSpecific selectDeviceSpecific(final int apiVersion) {
        return createDeviceSpecific(apiVersion);
    }

    /**
     * Reads the same static field as getCurrentDeviceSpecific().
     */
    public static DeviceSpecific getDeviceSpecific() {
        return deviceSpecific;
    }

    /**
     * When the application context is a MainApp, returns its stored factory, which is still null
     * if BackgroundInitializer has not finished. Any exception, such as a ClassCastException from
     * another Application class, leads to a fresh factory; if building that also throws, the
     * result is null.
     */
    public static ExternalDictionaryFactory getExternalDictionaryFactory(Context context) {
        try {
            return ((MainApp) context.getApplicationContext()).externalDictionaryFactory;
        } catch (Exception e) {
            // Not running inside MainApp: build a standalone factory instead
            try {
                return new ExternalDictionaryFactory(context);
            } catch (Exception e1) {
                return null;
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex needs to be initiated in this method.
        MultiDex.install(this);
    }

    /**
     * Builds a factory bound to this application; called from BackgroundInitializer.
     */
    @NonNull
    public ExternalDictionaryFactory createExternalDictionaryFactory() {
        return new ExternalDictionaryFactory(this);
    }

    /**
     * Sets a zero minimum fetch interval and in-app defaults from XML, then fetches with zero
     * cache expiry, so each launch asks the server for fresh values. The two setter calls are
     * asynchronous and are not awaited before fetch(). Exceptions thrown while starting these
     * calls are printed and ignored.
     */
    public void fireBaseConfigGet() {
        try {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                    String errorString = "";
                    if (task.isSuccessful()) {
                        // On success the fetched values are activated; activate() is also
                        // asynchronous and its result is not awaited. On failure, the defaults or
                        // previously activated values stay in effect.
                        remoteConfig.activate();
                        errorString = " task is successful  ";
                    } else {
                        errorString = "task is canceled";
                    }

                    Log.w("msg", "mFirebaseRemoteConfigis_ errorString ---------" + errorString);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the analytics instance on first use if onCreate() has not set it.
     */
    public FirebaseAnalytics getAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getInstance());
        }
        return firebaseAnalytics;
    }

    /**
     * Assigns only while the static field is null, so repeated calls from onCreate() and onStart()
     * keep the first instance.
     */
    public void initAppInstance() {
        if (appInstance == null) {
            synchronized (this) {
                appInstance = this;
            }
        }
    }


    /**
     * Registers string keys against activity classes in the base library's map, each key read from
     * a base-module string resource. Several keys share a class: home, themes, stickers and
     * wallpaper all map to ListOnlineThemeActivity, and the insta-fonts key maps to
     * SplashScreenActivity.
     */
    public void initializeScreenInstance() {
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.activity_splash), SplashScreenActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_diy), DiyActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.activity_home), ListOnlineThemeActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_themes), ListOnlineThemeActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_stickers), ListOnlineThemeActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_wallpaper), ListOnlineThemeActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_settings), MySettingActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_insta_fonts), SplashScreenActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_cleaner), MobileBoosterActivity.class);
        BaseApplication.Companion.addClassInstanceIntoMap(ResourceDataKt.getStringValue(this, my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_ai_wallpaper), ImageGenerateActivity.class);

    }


    /**
     * initAppInstance() runs first because getInstance() is used by later steps here and by
     * BackgroundInitializer. Fresco setup and BackgroundInitializer run on separate threads, so
     * they finish at unknown times relative to the rest of onCreate().
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initAppInstance();
        fireBaseConfigGet();
        configureBaseApplication();
        LoggerMain.e("MyApplication class onCreate Called");
        // Stores the launch time as epoch milliseconds in string form.
        PreferenceManager.saveData(getInstance(), Constants.FROM_TIME, "" + new Date().getTime());
        BaseApplication.Companion.setAdPreventScreens(GuideMeActivity.class);// add activity or fragment tag
        AppEventHandler.Companion.getInstance().setFirebaseEvents(this, "");
        PreferenceUtils.init(this);
        Log.w("msg","test");

        //firebase for analytics event
        firebaseAnalytics = FirebaseAnalytics.getInstance(getInstance());

        //network connectivity listener
        InternetAvailabilityChecker.init(this);

        try {
            // A failed explicit Firebase init is only printed, and the rest of onCreate()
            // continues.
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Facebook settings are applied before sdkInitialize(), and their exceptions are
        // printed and skipped. sdkInitialize() itself is outside any try block.
        try {
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FacebookSdk.setIsDebugEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FacebookSdk.sdkInitialize(this);
        Log.d("TAG", "FacebookSdk Successfully Initialized : ");

        // Registers this object as the base class's lifecycle listener, so onResumeApp() below is
        // consulted on resume.
        setAppLifeCycleListener(this);

        // Sets the open-ad flag to true on every process start.
        PreferenceManager.saveData(this, PreferenceKeys.SHOW_OPEN_AD, true);

        UnsplashPhotoPicker.INSTANCE.init(
                this,
                getString(R.string.unpsplash_access_key),
                getString(R.string.unpsplash_secret_key),
                20
        );

        // A new single-thread executor that runs only the Fresco setup, off the main thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {
            initializeFresco();
        });

        Log.w("msg", "is ad free mApp------" + PreferenceManager.getBooleanData(MainApp.this, "is_remove_ads"));

        // Started after the static instance is set, because its run() uses getInstance().
        BackgroundInitializer backgroundInitializer = new BackgroundInitializer();
        new Thread(backgroundInitializer).start();

        // The token is requested only when the network check passes; otherwise only an error
        // string is logged here.
        if (CommonExtKt.isNetworkConnected(MainApp.this)) {

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                    task -> {
                        onFcmTokenFetched(task);
                    });
        } else {
            Log.w("msg", getString(R.string.network_error));

        }

        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);

        // Both ad helpers swallow their own exceptions, so a failure there does not stop
        // onCreate().
        initialiseAppLovinSdk(MainApp.this);
        setupAdmobAdsMediation(MainApp.this);

        initializeServices();

        // Installs a default-built Picasso as the global instance. Picasso allows
        // setSingletonInstance only once per process, and onCreate() runs once per process.
        Picasso picassoInstance = new Picasso.Builder(this).build();
        Picasso.setSingletonInstance(picassoInstance);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Exclusions are checked in order. Six activity types always get false. Next, a pending
     * system-dialog flag is cleared and returns false once. After that, the remote resume switch
     * must be on and the app must not be ad-free.
     */
    @Override
    public Boolean onResumeApp(@NonNull Activity activity) {
        if (activity instanceof SplashScreenActivity) {
            // false if the activity is not allowed & true for all Activity based
            return false;
        }
        if (activity instanceof KeyboardHeightActivity) {
            return false;
        }
        if (activity instanceof SubscriptionPurchaseActivity) {
            return false;
        }
        if (activity instanceof GuideActivity) {
            return false;
        }
        if (activity instanceof DeepLinkRedirectActivity) {
            return false;
        }
        if (activity instanceof CallEndActivity) {
            return false;
        }

        // Reached only for activities not in the list above, so an excluded screen leaves the flag
        // set for the next resume to consume.
        if (PreferenceManager.getBooleanData(this, PreferenceKeys.SystemDialogOpened)) {
            PreferenceManager.saveData(getApplicationContext(), PreferenceKeys.SystemDialogOpened, false);
            return false;
        }
        // Reads the switch from FirebaseConfig's Remote Config instance at resume time, so it
        // reflects whatever values are currently activated.
        if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.resume_appopen_enable)) {
            return false;
        }
        if (StaticMethod.checkIsAppAdFree(this)) {
            return false;
        }
        return true;
    }

    /**
     * Calls initAppInstance() again on each app start; this has no effect once the instance is
     * set.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        LoggerMain.e("MyApplication class onStart Called");
        initAppInstance();
    }
}
