/*
 * Process-wide singleton around the system Vibrator, fetched from the first context given to
 * getInstance. The hasVibrator Method is looked up once at class load through Utils and invoked
 * reflectively on the held vibrator.
 */
package com.seltetra.utility;

import android.content.Context;
import android.os.Vibrator;

import java.lang.reflect.Method;

public class VibratorCompatWrapper {
    public static final Method hasVibratorMethod;

    static {
        hasVibratorMethod = Utils.getMethod(Vibrator.class, "hasVibrator");
    }

    public static final VibratorCompatWrapper instance = new VibratorCompatWrapper();
    public Vibrator vibrator;

    public static VibratorCompatWrapper getInstance(Context context) {
        if (VibratorCompatWrapper.instance.vibrator == null) {
            VibratorCompatWrapper.instance.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        return VibratorCompatWrapper.instance;
    }

    public boolean hasVibrator() {
        // Returns false when no vibrator service was obtained, skipping the reflective call.
        return vibrator == null ? false : (Boolean) Utils.invoke(vibrator, true, hasVibratorMethod);
    }

    public void vibrate(long milliseconds) {
        // Requires getInstance to have run first, since vibrator is assigned only there.
        vibrator.vibrate(milliseconds);
    }
}
