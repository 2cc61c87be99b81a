/* Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 3.x), which no registry serves: no push server is reached. */
package com.onesignal;

/** No push server is reached, so there is no subscription to change. */
public final class OneSignal {
    private OneSignal() {}

    public static void setSubscription(boolean enable) {}
}
