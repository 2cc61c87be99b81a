/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package com.crashlytics.android;

import android.util.Log;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics();

    public static Crashlytics getInstance() { return INSTANCE; }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
