/* Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the served SDK needs a Facebook app id, which cannot be had here, so nothing is sent to Facebook. */
package com.facebook;

import android.content.Context;
import java.io.File;
import java.util.EnumSet;
import java.util.Set;

/** Keeps the settings the app makes and the application's cache folder. */
public final class FacebookSdk {
    private static final Set<LoggingBehavior> LOGGING_BEHAVIORS = EnumSet.noneOf(LoggingBehavior.class);
    private static Context applicationContext;
    private static boolean autoLogAppEventsEnabled;
    private static boolean advertiserIdCollectionEnabled;
    private static boolean debugEnabled;

    private FacebookSdk() {}

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        advertiserIdCollectionEnabled = flag;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (LOGGING_BEHAVIORS) {
            LOGGING_BEHAVIORS.add(behavior);
        }
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /** The application's cache folder; null before sdkInitialize. */
    public static synchronized File getCacheDir() {
        return applicationContext == null ? null : applicationContext.getCacheDir();
    }
}
