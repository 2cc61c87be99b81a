/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package io.fabric.sdk.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static final List<Kit> KITS = new ArrayList<>();

    private Fabric() {}

    public static synchronized void with(Context context, Kit... kits) {
        Collections.addAll(KITS, kits);
    }

    public static synchronized boolean isInitialized() {
        return !KITS.isEmpty();
    }
}
