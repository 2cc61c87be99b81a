/*
 * Wraps SharedPreferences with static save and read helpers keyed by string. Most helpers go
 * through one lazily created, shared SharedPreferences. The open-ad pair instead opens a separate
 * file on every call. Each helper tolerates a null context: writes do nothing, and reads return a
 * fixed fallback. Writes use apply, so a read in the same process sees the new value at once,
 * while the disk write finishes in the background.
 */
package com.elnofen.pickerandroid.photopicker.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferenceManager {



    /**
     * Filled by the first getThemePreferences call. After that, every helper reuses it no matter
     * which context is passed.
     */
    public static SharedPreferences sharedPreferences;


    public static void saveData(Context context, String key, String data) {
        if (context == null) {
            return;
        }
            getThemePreferences(context).edit().putString(key, data).apply();
    }

    public static String getStringData(Context context, String key) {
        if (context == null) {
            return "";
        }


            // Only the app_version_code key is read inside a try. matches treats the constant as a
            // regex, and since it has no special characters only the exact key matches. For any
            // other key, a type mismatch such as ClassCastException propagates to the caller. A
            // null key throws NullPointerException here.
            if (key.matches(PreferenceKeys.APP_VERSION_CODE)) {
                try {
                    return getThemePreferences(context).getString(key, "");
                } catch (Exception e) {
                    return "";
                }
            }
            return getThemePreferences(context).getString(key, "");




    }

    public static void saveData(Context context, String key, boolean data) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putBoolean(key, data).apply();
    }

    public static void saveData(Context context, String key, int data) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putInt(key, data).apply();
    }

    public static void saveData(Context context, String key, float data) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putFloat(key, data).apply();
    }

    /**
     * Returns 0 for an absent key, a null context or a read error, so a stored 0 cannot be told
     * apart from these cases.
     */
    public static int getIntData(Context context, String key) {
        int intData;
        if (context != null) {
            try {
                intData = getThemePreferences(context).getInt(key, 0);
            } catch (Exception e) {
                intData = 0;
            }
        } else {
            intData = 0;
        }
        return intData;
    }


    public static boolean getBooleanData(Context context, String key) {
        boolean boolData;
        if (context != null) {
            try {
                boolData = getThemePreferences(context).getBoolean(key, false);
            } catch (Exception e) {
                boolData = false;
            }
        } else {
            boolData = false;
        }
        return boolData;
    }

    /**
     * Reads the THEME_PREFS_OPENAD file. defaultValue applies only
     * when the key is absent; a null context or a read error returns false.
     */
    public static boolean getOpenAdBooleanData(Context context, String key, boolean defaultValue) {
        boolean boolData;
        if (context != null) {
            try {
                boolData = context.getSharedPreferences(PreferenceKeys.THEME_PREFS_OPENAD, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
            } catch (Exception e) {
                boolData = false;
            }
        } else {
            boolData = false;
        }
        return boolData;
    }

    public static void saveOpenAdData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        // Bypasses the cached preferences and writes to the THEME_PREFS_OPENAD file, which
        // getOpenAdBooleanData reads back.
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS_OPENAD, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static SharedPreferences getThemePreferences(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(com.example.admob.prefrence.PreferenceKeys.THEME_PREFS,
                    Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static void setStringData(Context context, String key,
                                     Set<String> strings) {

        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putStringSet(key, strings).apply();

    }

    public static Set<String> getStringSet(Context context, String key,
                                    Set<String> strings) {
        if (context == null) {
            // A null context returns the caller's default set as is. Otherwise the result is the
            // stored set, or that same default when the key is absent.
            return strings;
        }
        return getThemePreferences(context).getStringSet(key,
                strings);
    }

    public static String getStringData(Context context, String key, String defVal) {
        if (context == null) {
            // Unlike the float helper, a null context gives "" rather than defVal; for example,
            // getStringData(null, "k", "x") returns "".
            return "";
        }
        if (key.matches(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getThemePreferences(context).getString(key, defVal);
            } catch (Exception e) {
                return "";
            }
        }
        return getThemePreferences(context).getString(key, defVal);
    }

    public static Float getFloatData(Context context, String key,float defVal) {
        if (context == null) {
            // Here a null context and a read error on the version key both give defVal. The result
            // is boxed as a Float.
            return defVal;
        }
        if (key.matches(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getThemePreferences(context).getFloat(key, defVal);
            } catch (Exception e) {
                return defVal;
            }
        }
        return getThemePreferences(context).getFloat(key, defVal);
    }


    /**
     * defVal applies only when the key is absent; a null context or a read error gives 0. For
     * example, with default 5, a missing key returns 5, but a null context returns 0.
     */
    public static int getIntData(Context context, String key, int defVal) {
        int intData;
        if (context != null) {
            try {
                intData = getThemePreferences(context).getInt(key, defVal);
            } catch (Exception e) {
                intData = 0;
            }
        } else {
            intData = 0;
        }
        return intData;
    }

    /**
     * Same rule as the int variant: defVal only for an absent key, and false for a null context or
     * a read error.
     */
    public static boolean getBooleanData(Context context, String key, boolean defVal) {
        boolean boolData;
        if (context != null) {
            try {
                boolData = getThemePreferences(context).getBoolean(key, defVal);
            } catch (Exception e) {
                boolData = false;
            }
        } else {
            boolData = false;
        }
        return boolData;
    }


}
