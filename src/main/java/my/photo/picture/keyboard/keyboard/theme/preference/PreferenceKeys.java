/*
 * Collects the string keys under which the app stores values in Android SharedPreferences,
 * together with the names of the preference files themselves. It holds no logic. PreferenceManager
 * uses THEME_PREFS and THEME_PREFS_OPENAD as file names and treats APP_VERSION_CODE specially; the
 * other strings are passed as the key argument of its getters and savers. A field's string value,
 * not its field name, is what identifies a stored entry.
 */
package my.photo.picture.keyboard.keyboard.theme.preference;

import org.jetbrains.annotations.Nullable;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Every member is static, so
 * callers read the keys through the class name without an instance.
 */
public class PreferenceKeys {

    /**
     * A static final String set from a literal is a compile-time constant, so Java copies its text
     * into each class that reads it. Changing the value means those classes must be rebuilt as
     * well.
     */
    public static final String SOUND_DATA = "SoundData";
    /**
     * Not final, like most keys here. Any class can assign a new string at runtime, after which
     * every read of this field addresses a different stored entry, while values saved under the
     * old string stay where they were.
     */
    public static String TEMP_COUNTRY_CODE = "temp_country_code";
    public static String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static String COUNTRYCODE = "countryCode";
    public static String APPVERSION = "appVersion";
    public static String DEVICEVERSION = "deviceVersion";
    public static String FCMTOKEN = "fcmtoken";
    public static final String is_for_introscreen = "is_for_introscreen";
    public static final String show_instafont_dot = "show_instafont_dot";
    public static final String pref_key_is_instafont_strip_closed = "is_instafont_strip_closed";
    public static final String pref_key_fancy_font_type = "pref_key_fancy_font_type";
    public static final String pref_key_fancy_font_id = "pref_key_fancy_font_id";
    public static final String isForSticker = "isForSticker";
    public static final String isForInstaFont = "isForInstaFont";

    /*
     * Category Json LOCAL
     * */
    public static String TextArt_Cat_List = "TextArt_Cat_List";
    /**
     * Each key must keep one value type. Android SharedPreferences throws ClassCastException when,
     * for example, an entry saved with putInt is read with getString. PreferenceManager's boolean
     * and int getters catch that and return a fallback, but its string getter catches it only for
     * APP_VERSION_CODE.
     */
    public static String STICKER_FROM_FIREBASE = "sticker_from_firebase";
    public static String THEME_FROM_FIREBASE = "theme_from_firebase";
    public static String TYPE_KEYBOARD_SET = "type_keyboard_set";
    public static String homescreenData = "homescreenData";
    public static final String COMMUNITY_BG_PREF = "Community_bg_pref";

    public static String isLanguageChanged = "isLanguageChanged";

    /**
     * Two fields whose strings are equal, even under different names, read and write one shared
     * entry in the same file. For example, CATEGORY_LIST and KAMOJI_CATEGORY_LIST are separate
     * entries only because their strings differ.
     */
    public static String CATEGORY_LIST = "category_list";

    /*
     * TEXTART LOCAL
     * */
    public static String TextArt_List = "TextArt_List";

    public static String SHOW_OPEN_AD = "OPENAD";
    /**
     * This is the name of a second preferences file, not an entry key. getOpenAdBooleanData and
     * saveOpenAdData open it directly, so booleans stored there are kept apart from THEME_PREFS
     * and are not seen by getBooleanData, even under the same key.
     */
    public static String THEME_PREFS_OPENAD = "THEME_PREFS_OPENAD";

    // common keys
    public static String APP_OPEN_LOG_TAG = "app_setup";
    public static String STAP_1_COMPLETE = "app_setup_Step1_Complete";
    /**
     * The stored key is the string isKeyboardSet, not the field name. Any code using that literal
     * reaches the same entry as this field.
     */
    public static String STAP_2_COMPLETE = "isKeyboardSet";
    public static String LOAD_PREDICTION = "load_prediction";
    public static String LAST_VERSION_CODE = "last_version_code";
    public static String VERSION_CODE = "version_code";
    public static String APP_PKG_NAME = "app_pkg_name";
    /**
     * PreferenceManager compares keys to this value with equalsIgnoreCase. Only on a match does it
     * wrap the reads in getStringData, getFloatData and getLongData in a try that returns a
     * fallback on any exception. For example, the key APP_VERSION_CODE in capitals also takes that
     * guarded path, while version_code and last_version_code do not.
     */
    public static String APP_VERSION_CODE = "app_version_code";

    public static String DEVICE_SIZE = "device_size";
    public static String is_enable_flow_done = "is_enable_flow_done";
    public static String in_app_subscription_setup_failed = "in_app_subscription_setup_failed";
    public static String PURCAHSE_KEY = "purcahse_key";

    /**
     * This is the name of the main preferences file. getThemePreferences opens it once and caches
     * it, while cleanKey opens it by the literal THEME_PREFS. Changing this value would make
     * cleanKey remove keys from a different file than the one the rest of PreferenceManager uses.
     */
    public static String THEME_PREFS = "THEME_PREFS";

    /*
     * KAMOJI LOCAL
     * */
    public static String KAMOJI_CATEGORY_LIST = "kamoji_category_list";

    public static String KAMOJI_LIST_DATA_LIST = "kamoji_list_data_list";

    public static String LIST_DATA_LIST = "list_data_list";

    /**
     * LOAD_DEFAULT_THEME
     **/
    public static String LOAD_DEFAULT_THEME = "load_default_theme_2";

    public static String fontPath = "fontPath";
    public static String Theme_Tablist = "Theme_Tablist";
    public static String Theme_AllData = "Theme_AllData";
    public static String Kamoji_List = "Kamoji_List";
    public static String Emoji_Emojilist = "Emoji_Emojilist";
    public static String Sticker_Data = "Sticker_Data";
    public static String Gamezone_Category = "Gamezone_Category";
    public static String Gamezone_AllData = "Gamezone_AllData";
    public static final String IS_DRAWER_CLICK_GAME = "is_drawer_click_game";
    public static String PRIVACY_DIALOG_CHECK = "privacy_check";

    public static String SystemDialogOpened = "SystemDialogOpened";
    public static String clipboardNew = "clipboardNew";
    public static String clipboardPinnedList = "clipboardPinnedList";

    public static final String rateUsDialogCounter = "rateUsDialogCounter";
    public static String showRateUsDialog = "showRateUsDialog";

    public static String SimpleIME_GifTags = "SimpleIME_GifTags";
    public static String Diy_Sound = "Diy_Sound";
    public static String Diy_Effect = "Diy_Effect";
    public static String Diy_Keys = "Diy_Keys";
    public static String Diy_Font = "Diy_Font";
    public static String Diy_Background = "Diy_Background";
    public static String Data_FancyFont = "Data_FancyFont";
    public static String Theme_Search = "Theme_Search";
    public static String Theme_SearchKeywords = "Theme_SearchKeywords";
    public static String Theme_SearchTags = "Theme_SearchTags";
    public static String Theme_Category = "Theme_Category";
    public static String ThemeCategory_Color = "ThemeCategory_Color";
    public static String Theme_Recommended = "Theme_Recommended";
    public static String Theme_User_Hit = "Theme_User_Hit";
    public static String Sticker_Notification = "Sticker_Notification";
    public static String Theme_Notification = "Theme_Notification";
    public static String Sticker_Download_Hit = "Sticker_Download_Hit";
    public static String base_url = "base_url";
    public static String fcm_token_base_url = "fcm_token_base_url";
    /** When set, the address that replaces each fixed host the code names (wallpapers, AI image and upload, URL list, photo API). */
    public static String fixed_host_url = "fixed_host_url";
    /**
     * Kept apart from COUNTRYCODE and TEMP_COUNTRY_CODE because the three strings differ. Nothing
     * in PreferenceManager links or copies one to another.
     */
    public static String localization_country_code = "localization_country_code";
    public static String REGIONNAME = "regionName";
    public static String KeyboardLangName_Temp = "KeyboardLangName_Temp";

    public static String effectSelectedItem = "effectSelectedItem";
    public static String soundSelectedItem = "soundSelectedItem";
    public static String soundSelectedItemPosition = "soundSelectedItemPosition";

    /*Community Screen Keys*/
    public static String Community_Guide = "Community_Guide";
    public static String Community_DeleteTheme = "Community_DeleteTheme";
    public static String Community_DownloadTheme = "Community_DownloadTheme";
    public static String Community_ReportReason = "Community_ReportReason";
    public static String Community_ThemeDetail = "Community_ThemeDetail";
    public static String Community_ThemeList = "Community_ThemeList";
    public static String Community_SetProfile = "Community_SetProfile";
    public static String Community_UploadTheme = "Community_UploadTheme";
    public static String Community_MoreThemeList = "Community_MoreThemeList";
    public static String Community_SetReportTheme = "Community_SetReportTheme";
    public static String Community_UserUploadTheme = "Community_UserUploadTheme";
    public static String Community_AddLike = "Community_AddLike";
    public static String Community_DisLike = "Community_DisLike";
    public static String Community_RemoveDisLike = "Community_RemoveDisLike";
    public static String Community_RemoveLike = "Community_RemoveLike";
    public static String Community_Login = "Community_Login";
    public static String Community_SetThemeRating = "Community_SetThemeRating";
    public static String Community_UpdateProfile = "Community_UpdateProfile";
    @Nullable
    public static final String community_User_Logout = "community_User_Logout";

    //theme shared preferences
    public static final String IS_KEYBOARD_ENABLE_AND_SET = "is_keyboard_enable_and_set";
    public static final String IS_DRAWER_CLICK_DIY = "is_drawer_click_diy";
    public static final String IS_DRAWER_CLICK_REMOVE_ADS = "is_drawer_click_remove_ads";
    public static final String IS_SETTING_CLICK_REMOVE_ADS = "is_setting_click_remove_ads";

    public static String IS_FROM_DIY = "is_from_diy";
    public static String IMAGE_PREVIEW_COLOR = "image_preview_color";

    // keys used in openAd
    public static String IS_OPENAD_AVAILABLE = "is_openad_available";


    public static String AUTO_CURRACT_ENABLE = "auto_curract_enable";
    public static String OPEN_STICKER_KEYBOARD = "open_sticker";

    // add Keys to store community userName In shared preferences
    public static String COMMUNITY_USER_NAME = "community_user_name";
    public static String COMMUNITY_USER_PROFILE_IMG = "community_user_profile_img";

    public static String COMMUNITY_LIKE = "community_like";
    public static String COMMUNITY_DISLIKE = "community_dislike";
    public static String COMMUNITY_DOWNLOAD = "community_download";
    public static String COMMUNITY_DETAIL_THEME_POSITION = "community_detail_theme_position";
    public static String COMMUNITY_MY_THEME_POSITION = "community_my_theme_position";
    public static String REFRESH_NEEDED_COMMUNITY = "isRefreshNeededCommunity";

    // Add key for refresh downloaded sticker
    public static String REFRESH_NEEDED_DOWNLOADED_STICKER = "isRefreshNeededDownloadedSticker";
    public static String PROFILESTORETABPOSITION = "profilestoretabposition";

    public static String HOME_TOOLTIP_ENABLE = "home_tooltip_enable";

    public static String CONTACTS_SUGGESTION_ENABLE = "contacts_suggestion_enable";

    public static String SIGNIN_FROM_ACTIVITY = "signin_from_activity";
    public static String SIGNIN_FROM_OTHER_ACTIVITY = "signin_from_other_activity";

}
