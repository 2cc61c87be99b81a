/*
 * Kotlin one-argument callback that casts its argument to Boolean and discards it, returning null
 * as the Unit result; its own methods never read the stored activity.
 */
package com.seltetra.mykeyboard.seltetra;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BooleanResultCallback implements Function1 {

    public final ListOnlineThemeActivity activity;

    public BooleanResultCallback(ListOnlineThemeActivity activity) {
        this.activity = activity;
    }


    public Unit handleResult(Boolean isUpdated) {
        // The result is ignored.
        return null;
    }

    @Override
    public Unit invoke(Object result) {
        // A non-Boolean argument makes this cast throw ClassCastException before handleResult
        // runs.
        return handleResult((Boolean) result);
    }
}
