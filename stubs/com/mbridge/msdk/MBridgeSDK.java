/* Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry serves: it starts no ad network. */
package com.mbridge.msdk;

import android.content.Context;

/** Keeps the consent and do-not-track flags the app sets. */
public class MBridgeSDK {
    private int consentStatus = -1;
    private boolean doNotTrack;

    public void setConsentStatus(Context context, int status) { consentStatus = status; }

    public int getConsentStatus() { return consentStatus; }

    public void setDoNotTrackStatus(Context context, boolean status) { doNotTrack = status; }

    public boolean getDoNotTrackStatus() { return doNotTrack; }
}
