/* Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry serves: keys and reports go to the device log only. */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }
}
