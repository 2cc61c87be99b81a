/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
