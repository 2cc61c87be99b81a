/*
 * Wraps Firebase Remote Config as static state. initialise configures the shared instance, loads
 * in-app defaults from an XML resource and starts an asynchronous fetch; activateOnSuccess then
 * makes the fetched values live. Each getter reads one JSON-valued parameter from remoteConfig and
 * turns it into a model object with Gson, or returns a freshly built model when the parameter is
 * empty. The static strings name parameters, and other classes read them through the same
 * remoteConfig field. Reads made before the fetch is activated return whatever was already active
 * or set as a default at that moment.
 */
package com.seltetra.staticData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.seltetra.keyboard.instafont.InstaFontAdManagerDataModel;
import com.seltetra.models.HomeAdManagerRcDataModel;
import com.seltetra.models.MireTixModel;
import com.seltetra.models.KeyboardTopBannerDataModel;
import com.seltetra.models.PhoneCleanerAdManagerDataModel;
import com.seltetra.models.SplashAdsModel;
import com.seltetra.models.WallpaperAdControlModel;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.jetbrains.annotations.NotNull;

/**
 * Everything here is static, and every getter below reads through the one shared remoteConfig
 * field.
 */
public class FirebaseConfig {
    /**
     * The field is set eagerly to the library's default instance, so the getters have something to
     * read even before initialise runs. initialise later reassigns it to that same singleton after
     * configuring it.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    public static void initialise() {
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // With a one-second minimum fetch interval, almost every fetch goes to the server
            // instead of reusing a cached result. The fetch below passes the same one-second
            // expiration.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1L).build();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // Defaults come from the remote_config_defaults XML resource. A parameter missing both
            // there and on the server reads as empty, which is the case the getters test for.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // The fetch is asynchronous. Fetched values stay inactive until the listener calls
            // activateOnSuccess, so reads made before it fires still see the earlier active values
            // or the defaults.
            firebaseRemoteConfig.fetch(1L)
                    .addOnCompleteListener(task -> activateOnSuccess(firebaseRemoteConfig, task));
            // The field is assigned right after the fetch starts, not inside the listener, so
            // callers do not wait on the network.
            remoteConfig = firebaseRemoteConfig;
        } catch (Exception e) {
            // Whatever setup step threw, the field still ends up holding the default instance, so
            // the getters keep working. Steps after the failing call are skipped.
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }
    }

    /**
     * Completion listener for the fetch. A failed task leaves the previously active values in
     * place. A successful one activates the fetched values, so getString and getBoolean return
     * them from then on.
     */
    public static void activateOnSuccess(FirebaseRemoteConfig firebaseRemoteConfig, Task task) {
        if (task.isSuccessful()) {
            firebaseRemoteConfig.activate();
        }
    }

    /**
     * Reads the home_ad_manager parameter as JSON. An empty value returns a new default
     * HomeAdManagerRcDataModel without parsing. Malformed JSON is not caught here, so the Gson
     * parse exception reaches the caller.
     */
    public static HomeAdManagerRcDataModel getHomeAdManagerDataModel() {
        HomeAdManagerRcDataModel balanceAppModel = new HomeAdManagerRcDataModel();
        String data  = remoteConfig.getString(home_ad_manager);
        // Gson only runs on non-empty text; an empty string keeps the default object built above.
        if (!data.isEmpty()) {
            // A new Gson is built on every call. The parsed object replaces the default instance
            // outright rather than being merged into it.
            balanceAppModel = new Gson().fromJson(data, HomeAdManagerRcDataModel.class);
        }
        return balanceAppModel;
    }
    /**
     * Same pattern as getHomeAdManagerDataModel, reading keyboard_top_banner into a
     * KeyboardTopBannerDataModel.
     */
    public static KeyboardTopBannerDataModel getKeyboardTopBannerDataModel() {
        KeyboardTopBannerDataModel balanceAppModel = new KeyboardTopBannerDataModel();
        String data  = remoteConfig.getString(keyboard_top_banner);
        if (!data.isEmpty()) {
            balanceAppModel = new Gson().fromJson(data, KeyboardTopBannerDataModel.class);
        }
        return balanceAppModel;
    }

    /**
     * Same pattern, reading phone_cleaner_ad_manager; an empty value gives a default
     * PhoneCleanerAdManagerDataModel.
     */
    public static PhoneCleanerAdManagerDataModel getPhoneCleanerAdManagerDataModel() {
        PhoneCleanerAdManagerDataModel balanceAppModel = new PhoneCleanerAdManagerDataModel();
        String data  = remoteConfig.getString(phone_cleaner_ad_manager);
        if (!data.isEmpty()) {
            balanceAppModel = new Gson().fromJson(data, PhoneCleanerAdManagerDataModel.class);
        }
        return balanceAppModel;
    }

    /**
     * Same pattern, reading wallpaper_ads_control into a WallpaperAdControlModel.
     */
    public static WallpaperAdControlModel getWallpaperAdControlModel() {
        WallpaperAdControlModel balanceAppModel = new WallpaperAdControlModel();
        String data  = remoteConfig.getString(wallpaper_ads_control);
        if (!data.isEmpty()) {
            balanceAppModel = new Gson().fromJson(data, WallpaperAdControlModel.class);
        }
        return balanceAppModel;
    }

    /**
     * Same pattern, reading insta_font_ad_manager into an InstaFontAdManagerDataModel.
     */
    public static InstaFontAdManagerDataModel getInstaFontAdManagerDataModel() {
        InstaFontAdManagerDataModel balanceAppModel = new InstaFontAdManagerDataModel();
        String data  = remoteConfig.getString(insta_font_ad_manager);
        if (!data.isEmpty()) {
            balanceAppModel = new Gson().fromJson(data, InstaFontAdManagerDataModel.class);
        }
        return balanceAppModel;
    }

    /**
     * Same pattern, reading the izoto_manager parameter into a MireTixModel.
     */
    public static MireTixModel getMireTixManager() {
        MireTixModel balanceAppModel = new MireTixModel();
        String data  = remoteConfig.getString(izoto_manager);
        if (!data.isEmpty()) {
            balanceAppModel = new Gson().fromJson(data, MireTixModel.class);
        }
        return balanceAppModel;
    }

    /**
     * Same pattern, reading splash_ads_manager into a SplashAdsModel.
     */
    public static SplashAdsModel getSplashAdsManager() {
        SplashAdsModel balanceAppModel = new SplashAdsModel();
        String data  = remoteConfig.getString(splash_ads_manager);
        if (!data.isEmpty()) {
            balanceAppModel = new Gson().fromJson(data, SplashAdsModel.class);
        }
        return balanceAppModel;
    }

    /**
     * Each key's value equals its field name. Fields without final can be reassigned by any code,
     * and a getter looks its key up at call time, so a reassignment changes which parameter it
     * reads.
     */
    public static String more_app ="more_app";
    public static String version_code = "version_code";
    public static String app_ads_preview = "app_ads_preview";
    public static String app_ads_pkg = "app_ads_pkg";
    public static String app_ads_preview1 = "app_ads_preview1";
    public static String app_ads_pkg1 ="app_ads_pkg1";
    public static String rate_us_dialogue_counter = "rate_us_dialogue_counter";
    public static String is_homeexit_dialog_enable = "is_homeexit_dialog_enable";
    public static String is_custom_ad_enabled = "is_custom_ad_enabled";
    public static String in_app_update_mode = "in_app_update_mode";
    public static String is_enable_home_exit_native = "is_enable_home_exit_native";
    public static String is_community_enabled = "is_community_enabled";
    public static String is_app_live = "is_app_live";
    public static String is_app_redirect_immediate = "is_app_redirect_immediate";
    public static String app_redirect_package = "app_redirect_package";
    public static String is_translator_enabled = "is_translator_enabled";
    public static String is_ram_booster_enabled = "is_ram_booster_enabled";
    public static String is_delete_char_enabled_method = "is_delete_char_enabled_method";
    public static String social_media_link = "social_media_link";
    public static String home_game_icon_external = "home_game_icon_external";
    public static String external_link = "external_link";
    public static String external_click = "external_click";
    /**
     * Read by getHomeAdManagerDataModel.
     */
    public static String home_ad_manager = "home_ad_manager";
    /**
     * Read by getKeyboardTopBannerDataModel.
     */
    public static String keyboard_top_banner = "keyboard_top_banner";
    public static String premium_content_ad_type = "premium_content_ad_type";
    public static String simple_content_ad_type = "simple_content_ad_type";
    public static String random_functionality_show_to_keyboard = "random_functionality_show_to_keyboard";
    public static String resume_appopen_enable = "resume_appopen_enable";
    public static String splash_ad_enable = "splash_ad_enable";
    public static String guide_me_lottie_url = "guide_me_lottie_url";
    /**
     * Read with getBoolean by StaticMethod.gotoSubscriptionCheckForSplash as its first condition.
     */
    public static String is_splash_paywall_enabled = "is_splash_paywall_enabled";
    public static String is_show_int_before_diy = "is_show_int_before_diy";
    public static String is_diy_banner_enable = "is_diy_banner_enable";
    public static String is_veve_ad_enable = "is_veve_ad_enable";
    /**
     * Being final and set from a literal, this is a compile-time constant, inlined by the compiler
     * wherever it is used.
     */
    public static final String caller_permission_dialog_counter = "caller_permission_dialog_counter";

    /**
     * Unlike the keys above, these values do not match their field names: admob_native holds
     * native and admob_int holds interstitial. Match stored keys against the value, not the field
     * name.
     */
    public static String admob_native = "native";
    public static String admob_back_native = "back_native";
    public static String admob_recyclerview_native = "native_recyclerview";
    public static String admob_recyclerview_back_native = "back_native_recyclerview";
    public static String admob_reward = "reward";
    public static String admob_int ="interstitial";
    //Api Key
    public static String api_key = "api_key";
    /**
     * Read by StaticMethod.getApiKey.
     */
    public static String api_access_key = "api_access_key";
    /**
     * The annotation only marks the field for static analysis; the literal already makes it
     * non-null.
     */
    @NotNull
    public static final String is_setting_native_enable = "is_setting_native_enable";
    /**
     * Read by getInstaFontAdManagerDataModel.
     */
    public static final String insta_font_ad_manager = "insta_font_ad_manager";
    /**
     * Read by getMireTixManager.
     */
    public static final String izoto_manager = "izoto_manager";
    public static final String is_splash_banner_available = "is_splash_banner_available";
    public static final String enable_home_themes_fragment_native = "enable_home_themes_fragment_native";
    public static String insta_font_data = "insta_font_data";
    public static final String paywallSessionData = "paywallSessionData";
    public static final String splash_paywall_visibility_counter = "splash_paywall_visibility_counter";
    public static final String native_recyclerview_ad_enable = "native_recyclerview_ad_enable";
    /**
     * Read by StaticMethod.getRecyclerViewAdPosition, which parses it as an int.
     */
    public static final String native_recyclerview_ad_position = "native_recyclerview_ad_position";
    public static final String functionality_show_timer = "functionality_show_timer";
    public static final String ad_type_when_from_kb = "ad_type_when_from_kb";
    public static final String keyboard_banner_redirect_from_splash = "keyboard_banner_redirect_from_splash";
    @NotNull
    public static final String subscriptionPlan = "subscriptionPlan";
    /**
     * Read by getPhoneCleanerAdManagerDataModel.
     */
    public static final String phone_cleaner_ad_manager = "phone_cleaner_ad_manager";
    /**
     * Read by getSplashAdsManager.
     */
    public static final String splash_ads_manager = "splash_ads_manager";
    /**
     * Read by getWallpaperAdControlModel.
     */
    public static final String wallpaper_ads_control = "wallpaper_ads_control";
    public static final String home_spl_inter_dialog = "home_spl_inter_dialog";
    public static final String rating_dialog_counter = "rating_dialog_counter";
    public static final String app_open_first_time = "app_open_first_time";
    public static final String app_open_regular_time = "app_open_regular_time";
    public static final String diy_save_adtype = "diy_save_adtype";

}
