/*
 * Holds preference key names, the preferences file name, and two mutable static flags,
 * isFromSplash and isAnyAdShowing, shared as process-wide state.
 */
package com.example.admob.prefrence;

public class PreferenceKeys {

    public static String THEME_PREFS = "THEME_PREFS";
    public static String is_remove_ads = "is_remove_ads";

    public static String SHOW_OPEN_AD = "OPENAD";

    public static final String IS_SHOW_OPENADS = "IS_SHOW_OPENADS";

    public static final String IS_SHOW_OPENADS_SPLASH = "IS_SHOW_OPENADS_SPLASH";

    public static String SystemDialogOpened = "SystemDialogOpened";

    public static boolean isFromSplash = false;
    public static boolean isAnyAdShowing = false;
}
