/* Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads 7.x), which no registry serves: it starts no ad network. */
package com.vungle.ads;

/** Keeps the GDPR status the app sets. */
public final class VunglePrivacySettings {
    private static Boolean gdprOptIn;
    private static String gdprMessageVersion;

    private VunglePrivacySettings() {}

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprOptIn = optIn;
        gdprMessageVersion = consentMessageVersion;
    }

    public static Boolean getGDPRStatus() { return gdprOptIn; }

    public static String getGDPRMessageVersion() { return gdprMessageVersion; }
}
