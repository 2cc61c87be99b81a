/*
 * Holds string constants grouped by area, such as ads, menus, themes and actions. Fields marked
 * final are compile-time constants, so they are inlined into callers and can serve as switch case
 * labels. Fields that are not final can be reassigned at runtime. Most values match the field
 * name; the exceptions are noted below.
 */
package com.seltetra.staticData;

public class FireBaseLogKey {

    /**
     * These two are not final, and the values start with ads_, not with the field names.
     */
    public static String Admob_Interstitial = "ads_interstitial";
    public static String Admob_Interstitial_FC = "ads_interstitial_capping";

    public static final String fonts_and_keys = "fonts_and_keys";
    public static final String Subscription = "subscription";
    public static final String key_effects = "key_effects";
    public static final String share_app = "share_app";
    public static final String rate_us = "rate_us";
    public static final String preferences = "preferences";
    public static final String scan_now = "scan_now";
    public static final String clean_now = "clean_now";
    /**
     * diy and DIY hold the same value, so a receiver cannot tell which field was used.
     */
    public static final String diy = "diy";
    public static final String DIY = "diy";
    public static final String key_font = "key_font";
    public static String Ads_rewarded = "ads_rewarded";
    public static String Ads_rewarded_interstitial = "ads_rewarded_interstitial";
    public static final String in_app_dialog_themes_get = "in_app_dialog_themes_get";
    public static final String in_app_dialog_diy_get = "in_app_dialog_diy_get";
    public static final String in_app_dialog_art_get = "in_app_dialog_art_get";
    public static final String in_app_dialog_sticker_get = "in_app_dialog_sticker_get";
    public static final String Stickers_store = "Stickers_store";
    public static final String themes_store = "themes_store";
    public static final String themes = "themes";
    public static final String icon_keyoard_fonts = "icon_keyoard_fonts";
    public static final String slider_gamezone = "slider_gamezone";
    public static final String icon_gamezone = "icon_gamezone";
    public static final String unlock_all_get_premium = "unlock_all_get_premium";
    public static final String manage_subscription = "manage_subscription";
    /**
     * The value shares the ads_interstitial prefix with Admob_Interstitial, so a prefix test on
     * that value matches both.
     */
    public static final String admob_interstitial_splash = "ads_interstitial_splash";
    public static final String enable = "enable";
    public static final String disable = "disable";
    public static final String allow = "allow";
    /**
     * The value is camel case, unlike the field name and the values around it.
     */
    public static final String floating_button = "floatingButton";
    public static final String update = "update";
    /**
     * login, logout, from, click and privacy_policy are not final, so they can change at runtime.
     */
    public static String login = "login";
    public static String logout = "logout";




    public static final String rate = "rate";
    public static String from = "from";
    public static String click = "click";
    public static final String community = "community";
    public static final String profile = "profile";
    public static final String settings = "settings";
    public static String privacy_policy = "privacy_policy";
    public static final String about_us = "about_us";
    public static final String report = "report";
    /**
     * Each of these six values ends with an underscore, so appending text gives a joined key:
     * premium + "x" is "premium_x". premium_category_ and premium_category_color_ also start with
     * premium_, so a prefix test on premium matches all three; the simple group behaves the same
     * way.
     */
    public static final String premium = "premium_";
    public static final String premium_category = "premium_category_";
    public static final String premium_category_color = "premium_category_color_";
    public static final String simple = "simple_";
    public static final String simple_category = "simple_category_";
    public static final String simple_category_color = "simple_category_color_";
    public static final String text_art = "text_art";
    public static final String load = "load";
    /**
     * plan and font_size start with an underscore so they can be appended as suffixes: "x" + plan
     * is "x_plan".
     */
    public static final String plan = "_plan";

    public static final String font_size = "_font_size";
    /**
     * insta_font and instafont differ only by the underscore, so they are separate keys.
     */
    public static final String insta_font = "insta_font";
    public static final String instafont = "instafont";
    /**
     * These values are capitalized, and string comparison is case-sensitive, so Settings differs
     * from settings and Community from community.
     */
    public static final String Fonts = "Fonts";
    public static final String Fancy_font = "Fancy_font";
    public static final String stickers = "stickers";
    public static final String Community = "Community";
    public static final String Effect = "Effect";
    public static final String Settings = "Settings";
    public static final String sound = "Sound";
    public static final String GIF = "GIF";
    public static final String keyboard = "Keyboard";
    /**
     * The action words from here through error are a mix of final and non-final fields; only the
     * final ones are inlined.
     */
    public static String view = "view";
    public static String ok = "ok";
    public static String show = "show";
    public static String search = "search";

    public static String added = "added";
    public static String share = "share";
    public static String edit = "edit";
    public static String removed = "removed";
    public static String delete = "delete";
    public static final String downloaded_theme = "downloaded_theme";
    public static String success = "success";
    public static String failed = "failed";
    public static String error = "error";

    public static final String my_theme = "my_theme";
    public static final String custom_theme = "custom_theme";
    public static final String recent = "recent";
    public static final String trending = "trending";
    public static String apply = "apply";
    public static String play = "play";
    public static String close = "close";
    public static String download = "download";
    public static final String home = "home";
    /**
     * The value is a single capitalized word, unlike home.
     */
    public static final String home_screen = "Homescreen";

    public static final String request = "request";
    public static final String official_theme = "official_theme";
    /**
     * The menu_ values share one prefix, so a single startsWith check matches all nine.
     */
    public static final String menu_key_popup = "menu_key_popup";
    public static final String menu_swipe = "menu_swipe";
    public static final String menu_number_row = "menu_number_row";
    public static final String menu_sound = "menu_sound";
    public static final String menu_vibration = "menu_vibration";
    public static final String menu_effects = "menu_effects";
    public static final String menu_fast_symbols = "menu_fast_symbols";
    public static final String menu_translator = "menu_translator";
    public static final String menu_auto_correction = "menu_auto_correction";

}
