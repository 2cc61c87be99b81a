/*
 * Key names for PreferenceManager; THEME_PREFS names the preferences file, and APP_VERSION_CODE
 * selects the guarded reads.
 */
package com.yalantis.ucrop.prefrence;

public class PreferenceKeys {

    public static String Type = "type";
    public static String VERSION_CODE = "version_code";
    public static String APP_VERSION_CODE = "app_version_code";
    public static String THEME_PREFS = "THEME_PREFS";
    public static String IMAGE_PREVIEW_COLOR = "image_preview_color";
    public static String AUTO_CURRACT_ENABLE= "auto_curract_enable";
}
