/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.ads.mediation.admob;

/** Names the AdMob network in AdRequest.Builder.addNetworkExtrasBundle; it holds nothing here. */
public final class AdMobAdapter {
}
