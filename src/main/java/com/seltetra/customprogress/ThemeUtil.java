package com.seltetra.customprogress;

import android.content.Context;

/**
 * Size helpers for the home feed's section headers.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
