/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package com.crashlytics.android.answers;

import android.util.Log;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() { return INSTANCE; }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "custom: " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, "content view: " + event);
    }
}
