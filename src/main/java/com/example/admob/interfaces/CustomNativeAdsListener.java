/*
 * Gives empty default callbacks for native ad events, so a subclass overrides only the ones it
 * needs, such as onAdLoaded.
 */
package com.example.admob.interfaces;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class CustomNativeAdsListener {
    public void onAdLoaded(NativeAd nativeAd) { }

    public void onAdClicked() { }

    public void onAdFailedToLoad(LoadAdError error) { }

    public void onAdClosed() { }

    public void onAdOpened() { }

    public void onAdImpression() { }
}
