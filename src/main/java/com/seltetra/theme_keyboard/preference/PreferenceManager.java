/*
 * Gives static typed getters and setters for string keys in the theme preferences file, so callers
 * pass only a Context, a key and a value. The getters fall back to false, 0 or "" when the key is
 * absent. Most of them also fall back when the read throws. The setters write with apply(), which
 * updates the in-memory copy at once and saves to disk in the background. A getter called right
 * after a setter therefore already sees the new value.
 */
package com.seltetra.theme_keyboard.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the single THEME_PREFS file, opened with MODE_PRIVATE. A null context
 * never reaches SharedPreferences.
 */
public class PreferenceManager {

    /**
     * A stored value of another type makes getBoolean throw ClassCastException, which is caught
     * here and turned into false.
     */
    public static boolean getBooleanData(Context context, String key) {
        if (context == null)
            return false;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
            return prefs.getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only an absent key yields defaultVal. A null context or a failed read returns false even
     * when defaultVal is true.
     */
    public static boolean getBooleanData(Context context, String key, boolean defaultVal) {
        if (context == null)
            return false;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);

            return prefs.getBoolean(key, defaultVal);

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * An absent key, a null context and a failed read all give 0, so a stored 0 cannot be told
     * apart from these cases.
     */
    public static int getIntData(Context context, String key) {
        if (context == null)
            return 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
            return prefs.getInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * defValue is used only for an absent key. For example, with defValue 5, a null context or a
     * non-int value under the key returns 0, not 5.
     */
    public static int getIntData(Context context, String key, int defValue) {
        if (context == null)
            return 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
            return prefs.getInt(key, defValue);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStringData(Context context, String key) {
        if (context == null)
            return "";
        // String.matches treats APP_VERSION_CODE as a regular expression that must match the whole
        // key. Only keys that match it get the exception guard below.
        if (key.matches(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
                return prefs.getString(key, "");
            } catch (Exception e) {
                return "";
            }
        } else {

            // Here a read failure, such as a non-string value stored under the key, is not caught
            // and reaches the caller.
            SharedPreferences preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);

            return preferences.getString(key, "");
        }
    }

    /**
     * Under the SharedPreferences contract, putString with a null value removes the key, so a
     * later getStringData returns "".
     */
    public static void saveData(Context context, String key, String value) {
        if (context == null)
            return;
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    public static void saveData(Context context, String key, int value) {

        if (context == null)
            return;
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        // An int stored here can be read with getIntData. Reading it with getBooleanData instead
        // throws inside that method, which is caught and returns false.
        preferences.edit().putInt(key, value).apply();


    }

    public static void saveData(Context context, String key, boolean value) {
        if (context == null)
            return;
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();

    }

    /**
     * A float stored under a key makes getIntData and getBooleanData on that key fail internally
     * and return their fallback of 0 or false.
     */
    public static void saveData(Context context, String key, float value) {
        if (context == null)
            return;
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        preferences.edit().putFloat(key, value).apply();

    }
}
