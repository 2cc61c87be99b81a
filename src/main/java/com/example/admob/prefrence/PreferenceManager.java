package com.example.admob.prefrence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Static access to one SharedPreferences file; reads return a fallback value instead of throwing.
 */
public class PreferenceManager {
    public static SharedPreferences preferences;

    /**
     * Returns false for a null context, a missing key, or a key holding a non-boolean value.
     */
    public static boolean getBooleanData(Context context, String str) {
        if (context == null) {
            return false;
        }
        try {
            if (getPreferences(context).getBoolean(str, false)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static int getIntData(Context context, String str) {
        if (context == null) {
            return 0;
        }
        try {
            return getPreferences(context).getInt(str, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStringData(Context context, String str) {
        if (context == null) {
            return "";
        }
        try {
            return getPreferences(context).getString(str, "");
        } catch (Exception e) {
            return getPreferences(context).getString(str, "");
        }
    }

    /**
     * apply() writes to disk asynchronously, but the new value is readable in this process at
     * once.
     */
    public static void saveData(Context context, String str, String str2) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putString(str, str2).apply();
    }

    /**
     * A null context or a type mismatch yields false, not the given default.
     */
    public static boolean getBooleanData(Context context, String str, boolean z) {
        if (context == null) {
            return false;
        }
        try {
            return getPreferences(context).getBoolean(str, z);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null context or a type mismatch yields 0, ignoring the given default.
     */
    public static int getIntData(Context context, String str, int i) {
        if (context == null) {
            return 0;
        }
        try {
            return getPreferences(context).getInt(str, i);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void saveData(Context context, String str, int i) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putInt(str, i).apply();
    }

    /**
     * A null context or a non-string value under the key yields an empty string, not the given
     * default.
     */
    public static String getStringData(Context context, String str, String str2) {
        if (context == null) {
            return "";
        }
        try {
            String string = getPreferences(context).getString(str, str2);
            return string;
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveData(Context context, String str, boolean z) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putBoolean(str, z).apply();
    }

    public static void saveData(Context context, String str, float f) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putFloat(str, f).apply();
    }

    /**
     * Caches the file opened with the first context passed; later calls reuse it whatever context
     * they pass. The first call needs a non-null context.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * A null context or a non-float value under the key yields 0, ignoring the given default.
     */
    public static float getFloatData(Context context, String str, float f) {
        if (context == null) {
            return 0.0f;
        }
        try {
            return getPreferences(context).getFloat(str, f);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public static void removePref(Context context, String str) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().remove(str).apply();
    }

    public static void setStringData(Context context, String str, Set<String> set) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putStringSet(str, set).apply();
    }
}
