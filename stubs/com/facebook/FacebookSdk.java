/* Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the served SDK needs a Facebook app id, which cannot be had here, so nothing is sent to Facebook. */
package com.facebook;

import android.content.Context;
import java.io.File;

/** Nothing is sent, so the logging settings are not kept; it keeps the application's cache folder. */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {}

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {}

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {}

    public static void addLoggingBehavior(LoggingBehavior behavior) {}

    public static void setIsDebugEnabled(boolean enabled) {}

    /** The application's cache folder; null before sdkInitialize. */
    public static synchronized File getCacheDir() {
        return applicationContext == null ? null : applicationContext.getCacheDir();
    }
}
