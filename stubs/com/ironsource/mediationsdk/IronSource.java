/* Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk 8.x), which no registry serves: it starts no ad network. */
package com.ironsource.mediationsdk;

/** No ad network is started, so there is no one to pass the consent on to. */
public final class IronSource {
    private IronSource() {}

    public static void setConsent(boolean value) {}
}
