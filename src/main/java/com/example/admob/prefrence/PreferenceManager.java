/*
 * Reads and writes typed values in one SharedPreferences file named by PreferenceKeys.THEME_PREFS,
 * caching the instance in a static field on first use. With a null context, every method returns
 * early or yields a fixed fallback (false, 0, 0.0f or empty string), and most getters also catch
 * exceptions and return that fallback.
 */
package com.example.admob.prefrence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferenceManager {
    /**
     * Set on the first getPreferences call and reused afterwards, so contexts passed on later
     * calls are never used to open the file.
     */
    public static SharedPreferences preferences;

    public static boolean getBooleanData(Context context, String key) {
        if (context == null) {
            return false;
        }
        try {
            // A key never written yields false; a value stored under another type throws
            // ClassCastException and is caught below.
            if (getPreferences(context).getBoolean(key, false)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static int getIntData(Context context, String key) {
        if (context == null) {
            return 0;
        }
        try {
            return getPreferences(context).getInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStringData(Context context, String key) {
        if (context == null) {
            return "";
        }
        try {
            return getPreferences(context).getString(key, "");
        } catch (Exception e) {
            return getPreferences(context).getString(key, "");
        }
    }

    public static void saveData(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * With a null context this returns false even when defValue is true; defValue applies only to
     * absent keys.
     */
    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(key, defValue);
        } catch (Exception e) {
            return false;
        }
    }

    public static int getIntData(Context context, String key, int defValue) {
        if (context == null) {
            return 0;
        }
        try {
            return getPreferences(context).getInt(key, defValue);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void saveData(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns the empty string, not defValue, when the context is null or the read throws.
     */
    public static String getStringData(Context context, String key, String defValue) {
        if (context == null) {
            return "";
        }
        try {
            return getPreferences(context).getString(key, defValue);
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Values saved here are read back only through getFloatData, which takes an explicit default.
     */
    public static void saveData(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    /**
     * Precondition: context must be non-null until an instance is cached; the public wrappers
     * ensure this by checking for null first.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static float getFloatData(Context context, String key, float defValue) {
        if (context == null) {
            return 0.0f;
        }
        try {
            return getPreferences(context).getFloat(key, defValue);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public static void removePref(Context context, String key) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().remove(key).apply();
    }

    /**
     * Stores the set through putStringSet; a null set removes the key, as the SharedPreferences
     * editor contract specifies.
     */
    public static void setStringData(Context context, String key, Set<String> values) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putStringSet(key, values).apply();
    }
}
