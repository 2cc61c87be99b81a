/*
 * Connects the interstitial ad loader back to the adapter. Each of the three loader callbacks
 * makes the same deleteTheme call, with the values captured by the enclosing click listener, so
 * deletion waits until the ad flow reports an outcome.
 */
package com.seltetra.adapters;

import com.example.admob.adLoader.IntertitialAdLoader;

public class CustomThemeAdapter$AdInterstitialClickListener$AdFinishedCallback implements IntertitialAdLoader.adfinishwithControl {


    /**
     * The adapter, position, model and type for the delete call are read from this listener each
     * time a callback runs.
     */
    public final CustomThemeAdapter$AdInterstitialClickListener adInterstitialClickListener;

    public CustomThemeAdapter$AdInterstitialClickListener$AdFinishedCallback(CustomThemeAdapter$AdInterstitialClickListener clickListener) {
        this.adInterstitialClickListener = clickListener;
    }

    @Override
    public void adfinished() {
        CustomThemeAdapter.callDeleteTheme(adInterstitialClickListener.adapter, adInterstitialClickListener.position,
                adInterstitialClickListener.model, adInterstitialClickListener.type);
    }

    @Override
    public void rewareddismiss(boolean adLoaded) {
        // The adLoaded flag is ignored, so deletion goes ahead whether or not an ad was loaded.
        CustomThemeAdapter.callDeleteTheme(adInterstitialClickListener.adapter, adInterstitialClickListener.position,
                adInterstitialClickListener.model, adInterstitialClickListener.type);
    }

    @Override
    public void rewaredfailed() {
        CustomThemeAdapter.callDeleteTheme(adInterstitialClickListener.adapter, adInterstitialClickListener.position,
                adInterstitialClickListener.model, adInterstitialClickListener.type);
    }


}
