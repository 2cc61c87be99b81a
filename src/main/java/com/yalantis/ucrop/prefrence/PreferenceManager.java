/*
 * Wraps the private shared-preferences file named by PreferenceKeys.THEME_PREFS with typed getters
 * and overloaded saveData setters. Every method opens that same file. A null context turns reads
 * into defaults or fixed fallbacks and turns writes into no-ops. Writes use apply(), which updates
 * memory at once and saves to disk in the background.
 */
package com.yalantis.ucrop.prefrence;

import android.content.Context;

import java.util.Set;

public class PreferenceManager {

    public static String getStringData(Context mContext, String key, String value) {
        if (mContext == null) {
            return "";

        } else {

            // matches treats the key as a regex, but app_version_code has no special characters,
            // so this is an exact comparison. Only that key gets a read whose exception returns
            // "", and key must be non-null because matches is called on it.
            if ((((key.matches(PreferenceKeys.APP_VERSION_CODE))))) {
                try {
                    return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, value);
                } catch (Exception e) {
                    return "";
                }
            }   else {
                // Other keys read without a guard, so a value stored under another type reaches
                // the caller as an exception.
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, value);

            }
        }
    }

    public static void saveData(Context mContext, String key, String value) {
        if (mContext == null) {
            return;
        } else {
            // The String, float, boolean and int overloads of saveData differ only in the put
            // method that the value's type selects.
            mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static Float getFloatData(Context mContext, String key, float value) {
        if (mContext == null) {
            // Unlike the string getters, a null context here returns the caller's default.
            return value;
        }    else {

            if ((((key.matches(PreferenceKeys.APP_VERSION_CODE))))) {
                try {
                    return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getFloat(key, value);
                } catch (Exception e) {
                    return value;
                }
            } else {
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getFloat(key, value);
            }
        }
    }

    public static void saveData(Context mContext, String key, float index) {
        if (mContext == null) {
            return;
        } else {
            mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putFloat(key, index).apply();
        }
    }

    public static Set<String> getStringSet(Context mContext, String key, Set<String> setData) {
        if (mContext == null) {
            return setData;
        } else {
            return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getStringSet(key, setData);
        }
    }

    /**
     * Stores a string set under key; it is the writer paired with getStringSet.
     */
    public static void setStringData(Context mContext, String key, Set<String> setData) {
        if (mContext == null) {
            return;
        } else {
            mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putStringSet(key, setData).apply();
        }
    }

    public static boolean getBooleanData(Context mContext, String key, boolean value) {
        if (mContext != null) {
            try {
                // Both a null context and a failed read return false rather than the supplied
                // default, so a default of true only takes effect when the key is absent from a
                // readable file.
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getBoolean(key, value);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static int getIntData(Context mContext, String key) {
        if (mContext != null) {
            try {
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getInt(key, 0);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static void saveData(Context mContext, String key, boolean isSelected) {
        if (mContext == null) {
            return;
        } else {
            mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, isSelected).apply();

        }
    }

    public static void saveData(Context mContext, String key, int index) {
        if (mContext == null) {
            return;
        } else {
            mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putInt(key, index).apply();
        }
    }

    /**
     * Two-argument form with "" as the default, using the same guarded path for app_version_code.
     */
    public static String getStringData(Context mContext, String key) {
        if (mContext == null) {
            return "";
        } else {
            if ((((key.matches(PreferenceKeys.APP_VERSION_CODE))))){
                try {
                    return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, "");
                } catch (Exception e) {
                    return "";
                }
            }else {
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, "");
            }
        }
    }
    public static boolean getBooleanData(Context mContext, String key) {
        if (mContext != null) {
            try {
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static int getIntData(Context mContext, String key, int value) {
        if (mContext != null) {
            try {
                // As in getBooleanData, a failure or a null context gives 0 rather than value;
                // getIntData(context, key) is the same read with 0 as the default.
                return mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getInt(key, value);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }
}
