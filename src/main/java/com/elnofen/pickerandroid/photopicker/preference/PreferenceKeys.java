package com.elnofen.pickerandroid.photopicker.preference;

/**
 * Key strings used with PreferenceManager.
 */
public class PreferenceKeys {



    public static String APP_VERSION_CODE = "app_version_code";

    public static String THEME_PREFS = "THEME_PREFS";
    /**
     * Used as the name of the separate open-ad preferences file.
     */
    public static String THEME_PREFS_OPENAD = "THEME_PREFS_OPENAD";




    public static String SystemDialogOpened = "SystemDialogOpened";

    public static String Type = "type";


}
