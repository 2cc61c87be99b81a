/*
 * Names the keys stored in shared preferences, together with THEME_PREFS, the name of the
 * preferences file that PreferenceManager opens.
 */
package cn.refactor.lib.colordialog;

public class PreferenceKeys {

    public static String IMAGE_PREVIEW_COLOR = "image_preview_color";
    public static String THEME_PREFS = "THEME_PREFS";

    public static String APP_VERSION_CODE = "app_version_code";
    public static String SystemDialogOpened = "SystemDialogOpened";
    public static final String DEVICE_SIZE = "device_size";
    public static String Type = "type";
    public static String AUTO_CURRACT_ENABLE = "auto_curract_enable";
}
