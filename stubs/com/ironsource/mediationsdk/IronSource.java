/* Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk 8.x), which no registry serves: it starts no ad network. */
package com.ironsource.mediationsdk;

/** Keeps the consent flag the app sets. */
public final class IronSource {
    private static Boolean consent;

    private IronSource() {}

    public static void setConsent(boolean value) { consent = value; }

    public static Boolean getConsent() { return consent; }
}
