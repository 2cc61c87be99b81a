/*
 * Reports an exception to Crashlytics when enabled; nothing thrown while reporting leaves
 * logError.
 */
package com.seltetra.crashLog;

import com.crashlytics.android.Crashlytics;

public class LogException {
    /**
     * Public and static, so one assignment changes behaviour for every caller.
     */
    public static boolean logToCrashlytics = true;
        public static boolean isTestMode = true;


    public static void logError(String message, Exception e) {
        try {
            if (logToCrashlytics)
                Crashlytics.logException(e);
            if (isTestMode)
                throw new RuntimeException(e);
        } catch (Exception e1) {
        }
    }
}
