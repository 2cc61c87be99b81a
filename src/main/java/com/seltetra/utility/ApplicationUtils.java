package com.seltetra.utility;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class ApplicationUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApplicationUtils() {
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void executeOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
