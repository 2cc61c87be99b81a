/* Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads 7.x), which no registry serves: it starts no ad network. */
package com.vungle.ads;

/** No ad network is started, so there is no one to pass the GDPR status on to. */
public final class VunglePrivacySettings {
    private VunglePrivacySettings() {}

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {}
}
