/*
 * Holds the string keys and file names under which the app's settings and cached data are stored.
 * PreferenceManager takes these strings as its key argument, and it uses THEME_PREFS and
 * THEME_PREFS_OPENAD as the names of the two SharedPreferences files it opens. At run time only
 * the string value matters, because SharedPreferences finds entries by that exact text. Renaming a
 * field is therefore harmless, while editing a value leaves anything saved under the old text
 * unread.
 */
package com.seltetra.preference;

import org.jetbrains.annotations.Nullable;

/**
 * All values below are distinct. Two fields sharing one string would read and write the same entry
 * in whichever file they are used with, so check each new value against the whole list.
 */
public class PreferenceKeys {

    /**
     * These fields are not final, so any class can reassign them, which changes the key for every
     * later read and write. The static final ones, such as is_for_introscreen, are constant
     * expressions that javac copies into calling classes.
     */
    public static String REGIONNAME = "regionName";
    public static String COUNTRYCODE = "countryCode";
    public static String DEVICEVERSION = "deviceVersion";
    public static String APPVERSION = "appVersion";
    public static String STAP_1_COMPLETE = "app_setup_Step1_Complete";
    /**
     * Entries are stored under the text isKeyboardSet, not under anything resembling the field
     * name, so code that uses the raw string must use that text.
     */
    public static String STAP_2_COMPLETE = "isKeyboardSet";
    public static String VERSION_CODE = "version_code";
    public static String showRateUsDialog = "showRateUsDialog";
    public static final String is_for_introscreen = "is_for_introscreen";
    @Nullable
    public static final String community_User_Logout = "community_User_Logout";

    public static String SystemDialogOpened = "SystemDialogOpened";

    public static String TextArt_Cat_List = "TextArt_Cat_List";
    public static String TextArt_List = "TextArt_List";
    public static String homescreenData = "homescreenData";
    public static String saved_language_pos = "saved_language_pos";
    public static String language_pos = "language_pos";

    //======================== Kamoji keys ========================
    public static String Kamoji_List = "Kamoji_List";
    public static String KAMOJI_CATEGORY_LIST = "kamoji_category_list";
    public static String KAMOJI_LIST_DATA_LIST = "kamoji_list_data_list";
    /**
     * These are different texts from the kamoji-prefixed keys above, so data saved under one pair
     * is not visible under the other.
     */
    public static String CATEGORY_LIST = "category_list";
    public static String LIST_DATA_LIST = "list_data_list";
    public static String isLanguageChanged = "isLanguageChanged";
    public static final String SOUND_DATA = "SoundData";

    public static String LOAD_DEFAULT_THEME = "load_default_theme_2"; // for default GUI Theme
    public static String LOAD_PREDICTION = "load_prediction";

    public static String effectSelectedItem = "effectSelectedItem";
    public static String fontPath = "fontPath";
    public static String soundSelectedItem = "soundSelectedItem";
    public static String soundSelectedItemPosition = "soundSelectedItemPosition";

    public static String SimpleIME_GifTags = "SimpleIME_GifTags";
    public static String Sticker_Data = "Sticker_Data";
    public static String STICKER_FROM_FIREBASE = "sticker_from_firebase";
    public static String in_app_subscription_setup_failed = "in_app_subscription_setup_failed";
    public static String ThemeCategory_Color = "ThemeCategory_Color";
    public static String Gamezone_AllData = "Gamezone_AllData";
    public static String Gamezone_Category = "Gamezone_Category";
    public static String Theme_AllData = "Theme_AllData";
    public static String Theme_Tablist = "Theme_Tablist";
    public static String Theme_Category = "Theme_Category";
    public static String Theme_SearchKeywords = "Theme_SearchKeywords";
    public static String Theme_SearchTags = "Theme_SearchTags";
    public static String Theme_Search = "Theme_Search";
    public static String Theme_Recommended = "Theme_Recommended";
    public static String Theme_User_Hit = "Theme_User_Hit";
    public static String Sticker_Notification = "Sticker_Notification";
    public static String Theme_Notification = "Theme_Notification";
    public static String Data_FancyFont = "Data_FancyFont";

    // Diy Data
    public static String Diy_Sound = "Diy_Sound";
    public static String Diy_Background = "Diy_Background";
    public static String Diy_Font = "Diy_Font";
    public static String Diy_Keys = "Diy_Keys";
    public static String Diy_Effect = "Diy_Effect";

    // Emoji Data
    public static String Emoji_Emojilist = "Emoji_Emojilist";
    public static String APP_OPEN_LOG_TAG = "app_setup";

    // Community Api Name
    public static String Community_Guide = "Community_Guide";
    public static String Community_Login = "Community_Login";
    public static String Community_ThemeList = "Community_ThemeList";
    public static String Community_UploadTheme = "Community_UploadTheme";
    public static String Community_MoreThemeList = "Community_MoreThemeList";
    public static String Community_ThemeDetail = "Community_ThemeDetail";
    public static String Community_UserUploadTheme = "Community_UserUploadTheme";
    public static String Community_AddLike = "Community_AddLike";
    public static String Community_RemoveLike = "Community_RemoveLike";
    public static String Community_SetThemeRating = "Community_SetThemeRating";
    public static String Community_SetProfile = "Community_SetProfile";
    public static String Community_ReportReason = "Community_ReportReason";
    public static String Community_SetReportTheme = "Community_SetReportTheme";
    public static String Community_DownloadTheme = "Community_DownloadTheme";
    public static String Community_DisLike = "Community_DisLike";
    public static String Community_RemoveDisLike = "Community_RemoveDisLike";
    public static String Community_DeleteTheme = "Community_DeleteTheme";
    public static String Community_UpdateProfile = "Community_UpdateProfile";

    public static String Sticker_Download_Hit = "Sticker_Download_Hit";
    // Home screen tool tip enable key
    public static String HOME_TOOLTIP_ENABLE = "home_tooltip_enable";
    public static String OPEN_STICKER_KEYBOARD = "open_sticker";

    public static String COMMUNITY_USER_PROFILE_IMG="community_user_profile_img";
    public static String COMMUNITY_USER_NAME="community_user_name";

    /**
     * SharedPreferences keys are case-sensitive, so community_dislike and Community_DisLike are
     * separate entries even though they differ only in case.
     */
    public static String COMMUNITY_LIKE="community_like";
    public static String COMMUNITY_DOWNLOAD="community_download";
    public static String COMMUNITY_DISLIKE="community_dislike";

    public static String COMMUNITY_MY_THEME_POSITION="community_my_theme_position";
    public static String COMMUNITY_DETAIL_THEME_POSITION="community_detail_theme_position";

    public static String CONTACTS_SUGGESTION_ENABLE="contacts_suggestion_enable";
    public static String AUTO_CURRACT_ENABLE="auto_curract_enable";

    public static String IMAGE_PREVIEW_COLOR = "image_preview_color";
    public static String APP_PKG_NAME = "app_pkg_name";
    public static String DEVICE_SIZE = "device_size";
    /**
     * PreferenceManager compares incoming keys with this value ignoring case. For a matching key,
     * its float, long and string reads catch a type clash and return the fallback instead of
     * throwing. For example, the text APP_VERSION_CODE in capitals takes that branch too.
     */
    public static String APP_VERSION_CODE = "app_version_code";
    public static String FCMTOKEN = "fcmtoken";
    public static String PROFILESTORETABPOSITION="profilestoretabposition";
    public static String PURCAHSE_KEY="purcahse_key";
    public static String IS_FROM_DIY="is_from_diy";

    public static final String COMMUNITY_BG_PREF = "Community_bg_pref";
    public static String KeyboardLangName_Temp = "KeyboardLangName_Temp";
    public static String FCM_TOKEN_FIRST_TIME = "fcm_token_first_time";
    public static String THEME_FROM_FIREBASE = "theme_from_firebase";
    public static String REFRESH_NEEDED_DOWNLOADED_STICKER = "isRefreshNeededDownloadedSticker";
    public static String REFRESH_NEEDED_COMMUNITY ="isRefreshNeededCommunity";

    public static String TEMP_COUNTRY_CODE = "temp_country_code";
    public static String localization_country_code = "localization_country_code";

    public static String SHOW_OPEN_AD = "OPENAD";

    public static String IS_OPENAD_AVAILABLE="is_openad_available";

    public static String clipboardNew="clipboardNew";
    public static String clipboardPinnedList="clipboardPinnedList";
    public static String base_url="base_url";

    /**
     * Names the file that nearly every PreferenceManager method opens. Reassigning it sends later
     * reads and writes to a different file whose entries are separate.
     */
    public static String THEME_PREFS = "THEME_PREFS";
    /**
     * Names the second file, which only getOpenAdBooleanData and saveOpenAdData open, so keys
     * written there never mix with those in THEME_PREFS.
     */
    public static String THEME_PREFS_OPENAD ="THEME_PREFS_OPENAD";

    public static String SIGNIN_FROM_OTHER_ACTIVITY = "signin_from_other_activity";
    public static String SIGNIN_FROM_ACTIVITY = "signin_from_activity";
    public static String PRIVACY_DIALOG_CHECK = "privacy_check";
}
