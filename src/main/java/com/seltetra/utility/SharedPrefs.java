/*
 * Gives static access to one private SharedPreferences file, opened on first use and cached for
 * the process. Typed getters fall back to zero, false, an empty string or null unless a default is
 * passed, and writers commit with apply. String lists and the sound list are stored as Gson JSON
 * strings under a single key and parsed back with a TypeToken, so save(String, ArrayList) and
 * getStringArrayList must use the same key.
 */
package com.seltetra.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltetra.MainApp;
import com.seltetra.models.OnlineSoundListItem;

import java.util.ArrayList;
import java.util.Set;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;

public class SharedPrefs {


    /**
     * Shared cache that getPreferences fills; because the field is public, anything assigned here
     * is what every accessor then reads and writes.
     */
    public static SharedPreferences preferences;

    public static boolean getBoolean(String key) {
        return getDefaultPreferences().getBoolean(key, false);
    }

    public static float getFloat(String key) {
        return getDefaultPreferences().getFloat(key, 0.0f);
    }

    public static int getInt(String key) {
        return getDefaultPreferences().getInt(key, 0);
    }

    public static long getLong(String key) {
        return getDefaultPreferences().getLong(key, 0);
    }

    public static String getString(String key) {
        return getDefaultPreferences().getString(key, "");
    }

    public static Set<String> getStringSet(String key) {
        // Returns null, not an empty set, when the key is missing.
        return getDefaultPreferences().getStringSet(key, null);
    }


    public static void save(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        getDefaultPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean default_value) {
        return getDefaultPreferences().getBoolean(key, default_value);
    }

    public static float getFloat(String key, float default_value) {
        return getDefaultPreferences().getFloat(key, default_value);
    }

    public static int getInt(String key, int default_value) {
        return getDefaultPreferences().getInt(key, default_value);
    }

    public static long getLong(String key, long default_value) {
        return getDefaultPreferences().getLong(key, default_value);
    }

    public static String getString(String key, String default_value) {
        return getDefaultPreferences().getString(key, default_value);
    }

    public static Set<String> getStringSet(String key, Set<String> default_value) {
        return getDefaultPreferences().getStringSet(key, default_value);
    }


    public static void save(String key, int value) {
        getDefaultPreferences().edit().putInt(key, value).apply();
    }

    public static void save(String key, float value) {
        getDefaultPreferences().edit().putFloat(key, value).apply();
    }

    public static void save(String key, long value) {
        getDefaultPreferences().edit().putLong(key, value).apply();
    }


    public static void save(String key, Set<String> value) {
        getDefaultPreferences().edit().putStringSet(key, value).apply();
    }


    public static void save(String key, ArrayList<String> value) {
        // Copies the list before serializing; for example a list holding a and b is stored as the
        // string ["a","b"].
        String jsonString = new Gson().toJson(new ArrayList<>(value));
        getDefaultPreferences().edit().putString(key, jsonString).apply();
    }


    public static SharedPreferences getPreferences(Context context) {
        // The file is opened from whichever context arrives first, and contexts passed on later
        // calls are ignored.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static SharedPreferences getDefaultPreferences() {
        return getPreferences(MainApp.getInstance());
    }

    public static final String SOUND_DATA = "SoundData";
    public static ArrayList<OnlineSoundListItem> getSoundList() {
        // A missing key reads as an empty string, which Gson parses to null rather than an empty
        // list, so callers must handle null.
        return new Gson().fromJson(getDefaultPreferences().getString(SOUND_DATA, ""), new TypeToken<ArrayList<OnlineSoundListItem>>() {
        }.getType());
    }

    public static ArrayList<String> getStringArrayList(String key) {
        // Follows the same null-on-missing rule and reads the JSON written by save(String,
        // ArrayList).
        return new Gson().fromJson(getDefaultPreferences().getString(key, ""), new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void savePref(String pref, boolean isChecked) {
        getDefaultPreferences().edit().putBoolean(pref, isChecked).apply();
    }

}
