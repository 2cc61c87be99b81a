/* Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry serves: it starts no ad network. */
package com.mbridge.msdk;

import android.content.Context;

/** No ad network is started, so there is no one to pass the consent and do-not-track flags on to. */
public class MBridgeSDK {
    public void setConsentStatus(Context context, int status) {}

    public void setDoNotTrackStatus(Context context, boolean status) {}
}
