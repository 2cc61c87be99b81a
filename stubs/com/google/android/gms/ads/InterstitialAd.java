/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

/** The older interstitial form: loadAd ends in onAdFailedToLoad, and it is never loaded. */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AdListener getAdListener() { return adListener; }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        loading = true;
        AdsStandIn.post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    public boolean isLoaded() { return false; }

    public boolean isLoading() { return loading; }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {}
}
