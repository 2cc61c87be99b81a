package com.seltetra.utility;

import android.util.Log;

/**
 * The app's log: every call goes to android.util.Log; e(message) logs under the tag "LoggerMain".
 */
public class LoggerMain {

    public static final String TAG = "LoggerMain";

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
