package com.seltetra.theme_keyboard.preference;

/**
 * The older screens' name for the app's preference keys: the keys themselves stand in
 * my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys; only the three written by
 * the older splash screen are added here.
 */
public class PreferenceKeys extends my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys {
    public static final String UPDATE_COUNTER = "Update_Counter";
    public static final String FRIST_TIME_TAB_INDEX = "frist_time_tab_index";
    public static final String SECOND_TIME_TAB_INDEX = "second_time_tab_index";
}
