/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {}

    /** The kits need no start: they write to the device log. */
    public static void with(Context context, Kit... kits) {}
}
