package com.example.admob.helper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Same as CustomAdsListener, but the load callbacks also report adPosition for the slot involved.
 */
public abstract class CustomRecNativeAdsListener {

    public void onAdLoaded(NativeAd nativeAd, int adPosition) {
    }


    public void onAdFailedToLoad(LoadAdError adError, int adPosition) {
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
