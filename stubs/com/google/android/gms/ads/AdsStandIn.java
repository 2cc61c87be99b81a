/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Helper of the stand-in (not part of the SDK): runs load callbacks on the main thread, later, as the SDK does. */
public final class AdsStandIn {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private AdsStandIn() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error every load request ends with: no ad can be had here. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", DOMAIN);
    }
}
