/* Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which no registry serves: it starts no ad network. */
package com.applovin.sdk;

import android.content.Context;

/** Keeps the privacy flags the app sets. */
public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean ageRestrictedUser;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean value, Context context) { hasUserConsent = value; }

    public static boolean hasUserConsent(Context context) { return hasUserConsent; }

    public static void setIsAgeRestrictedUser(boolean value, Context context) { ageRestrictedUser = value; }

    public static boolean isAgeRestrictedUser(Context context) { return ageRestrictedUser; }

    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }

    public static boolean isDoNotSell(Context context) { return doNotSell; }
}
