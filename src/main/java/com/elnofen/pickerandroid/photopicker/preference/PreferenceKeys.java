package com.elnofen.pickerandroid.photopicker.preference;

/**
 * Key strings used with PreferenceManager.
 */
public class PreferenceKeys {



    public static String APP_VERSION_CODE = "app_version_code";

    public static String THEME_PREFS = "THEME_PREFS";
    /** The app's fixed_host_url setting (see the app's PreferenceKeys): replaces the picker's API host when set. */
    public static String fixed_host_url = "fixed_host_url";
    /**
     * Used as the name of the separate open-ad preferences file.
     */
    public static String THEME_PREFS_OPENAD = "THEME_PREFS_OPENAD";




    public static String SystemDialogOpened = "SystemDialogOpened";

    public static String Type = "type";


}
