package com.example.admob.helper;

import com.google.android.gms.ads.LoadAdError;

/**
 * Every callback has an empty body, so subclasses override only what they need.
 */
public abstract class CustomAdsListener {

    public void onAdLoaded() {
    }


    public void onAdFailedToLoad(LoadAdError adError) {
    }


    public void onAdImpression() {
    }


    public void onAdOpened() {
    }

    /**
     * Called when an ad is clicked.
     */
    public void onAdClicked() {
    }

    /**
     * Called when the user is about to return to the application after clicking on an ad.
     */
    public void onAdClosed() {
    }

}
