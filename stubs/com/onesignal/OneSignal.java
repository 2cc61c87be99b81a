/* Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 3.x), which no registry serves: no push server is reached. */
package com.onesignal;

/** Keeps the subscription choice the app sets. */
public final class OneSignal {
    private static boolean subscribed = true;

    private OneSignal() {}

    public static void setSubscription(boolean enable) { subscribed = enable; }

    public static boolean isSubscribed() { return subscribed; }
}
