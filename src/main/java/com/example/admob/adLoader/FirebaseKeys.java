/*
 * Gathers string keys used across the ad code, plus one shared FirebaseRemoteConfig instance. The
 * keys are plain strings, and some distinct fields share a value: "banner", "reward_interstitial",
 * "reward" and "interstitial" each appear under two names. Fields declared final are compile-time
 * constants and are inlined into callers. The non-final public static fields can be reassigned at
 * runtime by any class, and every read sees the current value.
 */
package com.example.admob.adLoader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members, so every caller shares the same values.
 */
public class FirebaseKeys {
    /**
     * These final String constants are copied into callers at compile time, so reading them does
     * not trigger initialization of this class.
     */
    public static final String adid_call_sdk_banner = "adid_call_sdk_banner";
    public static final String adid_call_sdk_native = "adid_call_sdk_native";
    public static final String adid_splash_interstitial_second_session = "adid_splash_interstitial_second_session";
    /**
     * Has the same value as admob_banner below, so lookups made with either field hit the same
     * entry.
     */
    public static final String admob_banner_view = "banner";
    public static final String admob_reward_interstitial = "reward_interstitial";
    public static final String admob_large_banner = "large_banner";
    public static final String admob_adaptive_banner = "adaptive_banner";
    public static final String admob_rectangle_banner = "rectangle_banner";
    /**
     * InterstitialAdLoaderSplash compares the splash interstitial type against this value with
     * String.matches. The value contains no regex metacharacters, so the comparison acts as exact
     * whole-string equality.
     */
    public static final String admob_custom_ads = "custom_ads";
    public static final String admob_reward = "reward";
    /**
     * Duplicates admob_reward_interstitial exactly; either name yields "reward_interstitial".
     */
    public static final String reward_interstitial = "reward_interstitial";
    public static final String ads_interstitial_splash = "interstitial_splash";
    /**
     * Equal to admob_interstitial below, so the two are interchangeable as lookup keys.
     */
    public static final String admob_int = "interstitial";
    public static final String admob_smart_banner = "smart_banner";
    public static final String back_reward_interstitial = "back_reward_interstitial";
    /**
     * Not final, unlike its neighbours, so code elsewhere could change this key at runtime.
     */
    public static String admob_home_native="admob_home_native";


    /**
     * Created during class initialization. FirebaseRemoteConfig.getInstance needs the default
     * FirebaseApp to be initialized before any non-constant member here is first read, otherwise
     * initialization fails.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * These keys are mutable static fields, so reads go through the class at runtime rather than
     * being inlined.
     */
    public static String
            is_all_activity_bottom_ad_enabled = "is_all_activity_bottom_ad_enabled",
            is_home_bottom_ad_enabled = "is_home_bottom_ad_enabled",
            is_home_bottom_ad_collapsible = "is_home_bottom_ad_collapsible",
            is_theme_details_bottom_ad_enabled = "is_theme_details_bottom_ad_enabled",
            is_capping_ad_enabled = "is_capping_ad_enabled",
            resume_appopen_enable = "resume_appopen_enable",
            is_custom_ad_opened = "is_custom_ad_opened",
            splash_ad_enable = "splash_ad_enable";

    //  Admob Banner Ads
    public static String
            admob_banner = "banner",
            admob_back_banner = "back_banner",
            admob_banner_splash = "banner_splash",
            admob_banner_home = "adid_banner_home",
            admob_splash_onboard_banner = "admob_splash_onboard_banner",
            admob_rv_banner = "admob_rv_banner",
            adid_language_native = "adid_language_native";


    //  Admob Native Ads
    public static String
            admob_native = "native",
            admob_big_native = "big_native",
            admob_mid_native = "medium_native",
            admob_small_native = "small_native",
            admob_back_native = "back_native",
            adid_home_themes_native = "adid_home_themes_native",
            adid_onboarding_native = "adid_onboarding_native",
            admob_native_theme_details = "native_theme_details",
            admob_recyclerview_native = "native_recyclerview",
            admob_recyclerview_back_native = "back_native_recyclerview";

    /**
     * A final compile-time constant, unlike the mutable native keys listed just above.
     */
    public static final String adid_onboard_enable_native = "adid_onboard_enable_native";
    /**
     * The JetBrains NotNull annotation lets Kotlin callers see this field as a non-null String
     * instead of a platform type.
     */
    @NotNull
    public static final String native_recyclerview_ad_type = "native_recyclerview_ad_type";


    /**
     * Paired with native_recyclerview_ad_type, but as a separate key, so the two can hold
     * different settings.
     */
    public static final String native_ad_type = "native_ad_type";

    public static final String theme_detail_screen_native_size = "theme_detail_screen_native_size";

    /**
     * Annotated the same way as native_recyclerview_ad_type, so Kotlin code reads it as non-null.
     */
    @NotNull
    public static final String is_detail_screen_native_enable = "is_detail_screen_native_enable";
    @NotNull
    public static final String is_native_btn_top = "is_native_btn_top";
    public static final String preload_premium_ad_type = "preload_premium_ad_type";

    //  Admob Interstitial Ads
    public static String
            admob_interstitial = "interstitial",
            admob_back_interstitial = "back_interstitial",
            interstitial_capping_id = "interstitial_capping_id";


    //  Admob Reward Ads
    public static String
            admob_rewarded = "reward",
            admob_back_rewarded = "back_reward";

    //  Admob App Open Ads
    public static String
            admob_appopen = "appopen",
            admob_back_appopen = "back_appopen",
            admob_appopen_splash = "appopen_splash";


    /**
     * One declaration introduces three mutable keys that share the same modifiers.
     */
    public static String back_id_required = "back_id_required",
            all_activity_bottom_ad = "all_activity_bottom_ad",
            custom_native_ad_data = "custom_native_ad_data";

    /**
     * Mutable like the other flag keys in this class.
     */
    public static String is_native_preload = "is_native_preload";

    public static String is_keyboard_preview_native_enable = "is_keyboard_preview_native_enable";
    public static String is_theme_dialog_native_enable = "is_theme_dialog_native_enable";
    public static String is_sticker_native_enable = "is_sticker_native_enable";

    /**
     * A constant value rather than a key name; it is annotated so Kotlin callers can compare
     * against it without null checks.
     */
    @NotNull
    public static final String both = "both";

    /**
     * Stores only the key name, which is identical to the field name, and not any token value.
     */
    public static String unsplash_access_token = "unsplash_access_token";


    public static String custom_tab_inter_manager = "custom_tab_inter_manager";

    /**
     * The wallpaper native, interstitial and reward keys are declared together and are all
     * mutable.
     */
    public static String
            adid_native_wallpaper="adid_native_wallpaper",
            adid_interstitial_wallpaper="adid_interstitial_wallpaper",
            adid_reward_wallpaper="adid_reward_wallpaper";

    /**
     * Its value matches its field name, as the wallpaper keys above do.
     */
    public static String adid_home_exit_interstitial="adid_home_exit_interstitial";

}
