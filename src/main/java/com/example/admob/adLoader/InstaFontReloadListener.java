/*
 * Handles callbacks for the reload ad unit tried after an insta-font preload fails, storing a
 * loaded ad exactly as InstaFontPreloadListener does. It keeps that listener as outer only to
 * reuse its context and screen name when a new preload is needed.
 */
package com.example.admob.adLoader;

import android.view.View;

import com.example.admob.interfaces.CustomNativeAdsListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

// Listener for the reload ad unit used after the insta-font preload fails.
public class InstaFontReloadListener extends CustomNativeAdsListener {

    public final InstaFontPreloadListener outer;

    public InstaFontReloadListener(InstaFontPreloadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if(NativeAds.getInstaFontActivity()!=null &&
                NativeAds.getInstaFontScreen()!=null &&
                NativeAds.getInstaFontContainer()!=null) {
            NativeAds.showInstaFontNativeAds(NativeAds.getInstaFontActivity(),
                    NativeAds.getInstaFontScreen(),
                    NativeAds.getInstaFontContainer());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        NativeAds.setInstaFontLoaded(Boolean.FALSE);
        // No retry follows this failure; the last container passed to showInstaFontNativeAds is
        // hidden, if there is one.
        if(NativeAds.getInstaFontContainer()!=null){
            NativeAds.getInstaFontContainer().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        NativeAds.setInstaFontNativeAd(null);
        // The next preload starts again from the primary ad unit, since preLoadInstaFontNativeAds
        // requests bigNativeAdLoader_ID.
        NativeAds.preLoadInstaFontNativeAds(outer.context, outer.screenName);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        super.onAdLoaded(nativeAd);
        NativeAds.setInstaFontNativeAd(nativeAd);
        NativeAds.setInstaFontLoaded(Boolean.TRUE);
    }
}
