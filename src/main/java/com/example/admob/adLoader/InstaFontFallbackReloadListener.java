/*
 * Second and last stage of the direct insta-font load: it handles callbacks for the reload ad unit
 * requested by InstaFontFallbackListener and reads that listener's activity, screen and layout.
 */
package com.example.admob.adLoader;

import android.view.View;

import com.example.admob.interfaces.CustomNativeAdsListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

// Listener for the reload ad unit; hides the container if it fails too.
public class InstaFontFallbackReloadListener extends CustomNativeAdsListener {

    public final InstaFontFallbackListener outer;

    public InstaFontFallbackReloadListener(InstaFontFallbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        NativeAds.showInstaFontNativeAds(outer.activity, outer.screenName, outer.layout);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        NativeAds.setInstaFontLoaded(Boolean.FALSE);
        // No further retry follows, so a failure here leaves the container hidden.
        outer.layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        super.onAdLoaded(nativeAd);
        NativeAds.setInstaFontLoaded(Boolean.TRUE);
    }
}
