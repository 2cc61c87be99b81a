package com.seltetra.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers when the junk cleaner last cleared each app's cache, so a cache just cleared is not
 * offered again at once. init() must run first (MainApp does it).
 */
public class PreferenceUtils {

    /**
     * A package's cache is offered again this long after it was cleared.
     */
    public static final long CLEAN_CACHE_INTERVAL = 10 * 60 * 1000L;
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("clean_cache_prefs", Context.MODE_PRIVATE);
    }

    public static void setTimePkgCleanCache(String pkg) {
        prefs.edit().putLong(pkg, System.currentTimeMillis()).apply();
    }

    /**
     * True when the package's cache was never cleared here or was cleared over
     * CLEAN_CACHE_INTERVAL ago.
     */
    public static boolean isCleanCache(String pkg) {
        return System.currentTimeMillis() - prefs.getLong(pkg, 0L) > CLEAN_CACHE_INTERVAL;
    }
}
