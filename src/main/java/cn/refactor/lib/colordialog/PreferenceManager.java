/*
 * Wraps the single SharedPreferences file named by PreferenceKeys.THEME_PREFS in static helpers
 * that save and read strings, ints, booleans and floats. A null Context is handled quietly: saves
 * do nothing, and reads return an empty string, false or 0. Reads give a default when a key is
 * absent. The int and boolean readers, and getStringData for the app version key, also return that
 * fallback when the read throws, for example because the stored value has another type. Saves use
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package cn.refactor.lib.colordialog;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    /**
     * Filled on the first getPreferences call and shared by every helper for the life of the
     * process.
     */
    public static SharedPreferences sharedPreferences;

    public static void saveData(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveData(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void saveData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveData(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    public static String getStringData(Context context, String key) {
        if (context == null) {
            return "";
        }
        // matches treats the key constant as a regular expression, but it has no special
        // characters, so only that exact key takes this branch; the only difference is that a
        // failed read becomes an empty string.
        if (key.matches(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getPreferences(context).getString(key, "");
            } catch (Exception e) {
                return "";
            }
        } else {
            return getPreferences(context).getString(key, "");
        }
    }

    public static boolean getBooleanData(Context context, String key) {
        if (context == null) {
            return false;
        } else {
            try {
                return getPreferences(context).getBoolean(key, false);
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        if (context == null) {
            // A null Context returns false, not defValue.
            return false;
        } else {
            try {
                return getPreferences(context).getBoolean(key, defValue);
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static int getIntData(Context context, String key) {
        if (context == null) {
            return 0;
        } else {
            try {
                return getPreferences(context).getInt(key, 0);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static int getIntData(Context context, String key, int defValue) {
        if (context == null) {
            // A null Context or a failed read returns 0, not defValue.
            return 0;
        } else {
            try {
                return getPreferences(context).getInt(key, defValue);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        // Only the first Context passed opens the file; later calls return the cached instance
        // whatever Context they pass, and MODE_PRIVATE keeps the file private to this app.
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences;
    }


}
