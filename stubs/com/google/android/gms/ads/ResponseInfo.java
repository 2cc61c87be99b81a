/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads;

/** What the ad server answered; as no ad ever loads, there is never one. */
public final class ResponseInfo {
    private ResponseInfo() {}
}
