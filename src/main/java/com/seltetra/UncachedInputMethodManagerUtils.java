package com.seltetra;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the input method manager each time (nothing is cached) whether this app's keyboard is
 * enabled in the system settings.
 */
public class UncachedInputMethodManagerUtils {

    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        if (context == null || imm == null) return false;
        String packageName = context.getPackageName();
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
