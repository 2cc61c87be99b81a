/*
 * Wraps Android SharedPreferences with static getters and savers keyed by strings. Most of them
 * work on one file, named by PreferenceKeys.THEME_PREFS and cached in a shared static field on
 * first use. Savers write with apply, so a change is visible to later reads at once and reaches
 * disk afterwards. Most methods turn a null Context into a no-op or a fallback, and several catch
 * read exceptions. The open-ad pair uses a separate file, and the two list methods store
 * ArrayLists as Gson JSON strings.
 */
package my.photo.picture.keyboard.keyboard.theme.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public class PreferenceManager {

    /**
     * Set by getThemePreferences from the first Context it receives and reused by every later
     * call. It is public and not final, so assigning null here makes the next call reopen the
     * file.
     */
    public static SharedPreferences sharedPreferences;

    // Boolean values return
    public static boolean getBooleanData(Context context, String key) {
        if (context == null) {
            return false;
        }
        // Returns false both for a missing key and for a stored non-boolean value, because the
        // catch absorbs the ClassCastException that SharedPreferences throws on a type mismatch.
        try {
            return getThemePreferences(context).getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    // Integer values return
    public static int getIntData(Context context, String key) {
        int defaultValue = 0;
        if (context == null) {
            return defaultValue;
        }
        try {
            return getThemePreferences(context).getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // Save Strings
    public static void saveData(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // In SharedPreferences.Editor, putString with a null value acts like remove, so saving
        // null deletes the entry rather than storing null.
        getThemePreferences(context).edit().putString(key, value).apply();
    }

    // Save booleans
    public static void saveData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putBoolean(key, value).apply();
    }

    //  Save string sets
    public static void setStringData(Context context, String key, Set<String> value) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putStringSet(key, value).apply();
    }

    // String values return
    public static String getStringData(Context context, String key) {
        if (context == null) {
             return "";
        }
        // The key must not be null, because it is the receiver of equalsIgnoreCase. For any other
        // key, a stored non-string value, such as an int saved by saveData(context, key, 5), makes
        // getString throw to the caller.
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getThemePreferences(context).getString(key, "");
            } catch (Exception e) {
                return "";
            }
        } else {
            return getThemePreferences(context).getString(key, "");
        }
    }

    // Save integers
    public static void saveData(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        if (context == null) {
            // Both the null-Context path and the catch return false, not defValue. A caller
            // passing true as the default still gets false in those cases.
            return false;
        }
        try {
            return getThemePreferences(context).getBoolean(key, defValue);
        } catch (Exception e) {
            return false;
        }
    }

    public static int getIntData(Context context, String key, int value) {
        if (context == null) {
            // Falls back to 0 rather than the given value. For example, getIntData(null, key, 3)
            // returns 0.
            return 0;
        }
        try {
            return getThemePreferences(context).getInt(key, value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStringData(Context context, String key, String value) {
        if (context == null) {
            return "";
        }
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getThemePreferences(context).getString(key, value);
            } catch (Exception e) {
                // Returns an empty string, not the supplied default, when the guarded read throws.
                return "";
            }
        } else {
            return getThemePreferences(context).getString(key, value);
        }
    }

    public static SharedPreferences getThemePreferences(Context context) {
        // Only the first Context passed here is used; later ones are ignored once the field is
        // set. A null Context on that first call throws NullPointerException.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void removeData(Context context, String key) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().remove(key).apply();
    }

    public static void cleanKey(Context context, String KEY_NAME) {
        // Opens the file by literal name instead of going through the cache, and has no null
        // check, so a null Context throws. Otherwise it removes the key the same way removeData
        // does.
        SharedPreferences sharedPreferences = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_NAME).apply();
    }

    public static <T> void saveArrayList(Context context, ArrayList<T> list, String key) {
        Gson gson = new Gson();
        // Gson serializes the elements' runtime fields. getArrayList needs the full generic Type,
        // such as a TypeToken for ArrayList of Word, to rebuild elements as that class.
        String json = gson.toJson(list);
        getThemePreferences(context).edit().putString(key, json).apply();
    }

    public static <T> ArrayList<T> getArrayList(Context context, String key, Type saveType) {
        Gson gson = new Gson();
        String json = getThemePreferences(context).getString(key, null);
        // A missing key gives null JSON, for which Gson returns null, so callers receive null
        // rather than an empty list.
        return gson.fromJson(json, saveType);
    }

    public static Float getFloatData(Context context, String key, float defVal) {
        if (context == null) {
            return defVal;
        }
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getThemePreferences(context).getFloat(key, defVal);
            } catch (Exception e) {
                return defVal;
            }
        } else {
            return getThemePreferences(context).getFloat(key, defVal);
        }
    }

    public static void saveData(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getThemePreferences(context).edit().putFloat(key, value).apply();
    }

    public static void saveData(Context context, String key, Long value) {
        if (context == null) {
            return;
        }
        // Unboxes value for putLong, so a null Long throws NullPointerException before anything is
        // written. The same unboxing applies to defVal in getLongData when the Context is not
        // null.
        getThemePreferences(context).edit().putLong(key, value).apply();
    }

    public static Long getLongData(Context context, String key, Long defVal) {
        if (context == null) {
            return defVal;
        }
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return getThemePreferences(context).getLong(key, defVal);
            } catch (Exception e) {
                return defVal;
            }
        } else {
            return getThemePreferences(context).getLong(key, defVal);
        }
    }

    public static boolean getOpenAdBooleanData(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }
        try {
            // Opens the separate open-ad file on each call instead of using the cached THEME_PREFS
            // instance.
            return context.getSharedPreferences(PreferenceKeys.THEME_PREFS_OPENAD, Context.MODE_PRIVATE).getBoolean(key, defValue);
        } catch (Exception e) {
            return false;
        }
    }

    public static void saveOpenAdData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS_OPENAD, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> value) {
        if (context == null) {
            return value;
        }
        // SharedPreferences does not promise consistent data if the returned set is modified, so
        // callers should copy it before editing.
        return getThemePreferences(context).getStringSet(key, value);
    }

}
