/*
 * Static helpers that read and write single typed values, string sets and Gson-encoded lists in a
 * private SharedPreferences file named by PreferenceKeys.THEME_PREFS. Only the open-ad boolean
 * pair uses the separate file named by THEME_PREFS_OPENAD. Each call reopens the file by name, and
 * Android returns the same instance for the same name within a process, so a write made through
 * one method is visible to the others. Most methods return a fallback or skip the write on a null
 * Context, but cleanKey, getArrayList and saveArrayList have no such check.
 */
package com.seltetra.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public class PreferenceManager {

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * straight after this call already returns value. A null Context drops the write without
     * notice.
     */
    public static void saveData(Context mContext, String key, String value) {
        if (mContext == null)
            return;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        sharedPref.edit().putString(key, value).apply();
    }

    /**
     * For APP_VERSION_CODE, a stored value of another type, such as an int from saveData(int),
     * yields defaultValue instead of a ClassCastException. For any other key that exception
     * reaches the caller.
     */
    public static Float getFloatData(Context mContext, String key, float defaultValue) {
        if (mContext == null)
            return defaultValue;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return sharedPref.getFloat(key, defaultValue);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return sharedPref.getFloat(key, defaultValue);
    }

    public static void saveData(Context mContext, String key, float value) {
        if (mContext == null)
            return;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        sharedPref.edit().putFloat(key, value).apply();
    }

    public static void saveData(Context mContext, String key, Long value) {
        if (mContext == null)
            return;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        sharedPref.edit().putLong(key, value).apply();
    }

    /**
     * For ordinary keys, the contains check lets a null defaultValue come back unchanged when key
     * is absent, while a present key returns its stored long. For example, an absent key with
     * default 5L gives 5, and a stored 7 gives 7. On the APP_VERSION_CODE branch a null default is
     * unboxed and throws NullPointerException, which the catch turns into returning that null.
     */
    public static Long getLongData(Context mContext, String key, Long defaultValue) {
        if (mContext == null)
            return defaultValue;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return sharedPref.getLong(key, defaultValue);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        if (!sharedPref.contains(key))
            return defaultValue;
        return sharedPref.getLong(key, 0L);
    }

    /**
     * An absent key and a null Context both give an empty string, so callers cannot tell an unset
     * key from one saved as empty.
     */
    public static String getStringData(Context mContext, String key) {
        if (mContext == null)
            return "";

        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return sharedPref.getString(key, "");
            } catch (Exception e) {
                return "";
            }
        }
        return sharedPref.getString(key, "");
    }

    /**
     * A null Context, or a type clash under APP_VERSION_CODE, returns an empty string rather than
     * defaultValue. Only an absent key yields defaultValue.
     */
    public static String getStringData(Context mContext, String key, String defaultValue) {
        if (mContext == null)
            return "";

        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        if (key.equalsIgnoreCase(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                return sharedPref.getString(key, defaultValue);
            } catch (Exception e) {
                return "";
            }
        }
        return sharedPref.getString(key, defaultValue);
    }


    public static Set<String> getStringSet(Context mContext, String key, Set<String> defaultStringSet) {
        if (mContext == null)
            return defaultStringSet;

        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        return sharedPref.getStringSet(key, defaultStringSet);
    }

    /**
     * Overwrites whatever is stored under key, whatever its type. Read it back with getStringSet.
     */
    public static void setStringData(Context mContext, String key, Set<String> mutableSet) {
        if (mContext == null)
            return;

        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        sharedPref.edit().putStringSet(key, mutableSet).apply();
    }

    /**
     * Any exception is turned into 0, including a type clash when key holds a float or a string. A
     * stored 0, an absent key and an unreadable one therefore look the same.
     */
    public static int getIntData(Context mContext, String key) {
        if (mContext == null)
            return 0;
        try{
            SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                    Context.MODE_PRIVATE);
            return sharedPref.getInt(key, 0);
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * defValue is returned only for an absent key. A null Context or a failing read returns 0; for
     * example, a key holding a string with defValue 3 gives 0.
     */
    public static int getIntData(Context mContext, String key, int defValue) {
        if (mContext == null)
            return 0;
        try{
            SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                    Context.MODE_PRIVATE);
            return sharedPref.getInt(key, defValue);
        } catch (Exception e) {
            return 0;
        }

    }

    public static boolean getBooleanData(Context mContext, String key) {
        if (mContext == null)
            return false;
        try{
            SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                    Context.MODE_PRIVATE);
            return sharedPref.getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getBooleanData(Context mContext, String key,boolean defValue) {
        if (mContext == null)
            return false;
        try{
            SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                    Context.MODE_PRIVATE);
            return sharedPref.getBoolean(key, defValue);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Storing an int replaces an earlier value of another type under the same key. After that,
     * getFloatData or getLongData on that key throws ClassCastException unless the key is
     * APP_VERSION_CODE.
     */
    public static void saveData(Context mContext, String key, int count) {
        if (mContext == null)
            return;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        sharedPref.edit().putInt(key, count).apply();
    }

    public static void saveData(Context mContext, String key, boolean value) {
        if (mContext == null)
            return;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean(key, value).apply();
    }

    /**
     * Reads the open-ad file, so a key saved through saveData(boolean) is not seen here, and the
     * reverse also holds. Failures give false rather than defValue.
     */
    public static boolean getOpenAdBooleanData(Context mContext, String key,boolean defValue) {
        if (mContext == null)
            return false;
        try{
            SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS_OPENAD,
                    Context.MODE_PRIVATE);
            return sharedPref.getBoolean(key, defValue);
        } catch (Exception e) {
            return false;
        }
    }

    public static void saveOpenAdData(Context mContext, String key,boolean value) {
        if (mContext == null)
            return;
        SharedPreferences sharedPref = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS_OPENAD,
                Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean(key, value).apply();
    }
    /**
     * Removes key only from the THEME_PREFS file and leaves the open-ad file untouched. A null
     * context throws NullPointerException.
     */
    public static void cleanKey(Context context,String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                Context.MODE_PRIVATE);
        sharedPref.edit().remove(key).apply();
    }

    /**
     * An absent key gives a null json string, for which Gson returns null rather than an empty
     * list, so callers must handle null. type should be the full generic type, such as one from a
     * TypeToken, or the elements come back as Gson's own map objects. A stored value that is not
     * valid JSON makes Gson throw.
     */
    public static <T> ArrayList<T> getArrayList(Context context,String key, Type type) {
        SharedPreferences sharedPref = context.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        String json = sharedPref.getString(key, null);
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * The list is written as one JSON string under key. A null list is stored as the text null,
     * which getArrayList reads back as null.
     */
    public static <T> void saveArrayList(Context context,ArrayList<T> list, String key){
        SharedPreferences sharedPref = context.getSharedPreferences(PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        sharedPref.edit().putString(key,json).apply();
    }

}
