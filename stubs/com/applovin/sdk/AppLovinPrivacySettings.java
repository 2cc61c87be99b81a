/* Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which no registry serves: it starts no ad network. */
package com.applovin.sdk;

import android.content.Context;

/** No ad network is started, so there is no one to pass the privacy flags on to. */
public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean value, Context context) {}

    public static void setIsAgeRestrictedUser(boolean value, Context context) {}

    public static void setDoNotSell(boolean value, Context context) {}
}
