/*
 * Handles callbacks for an insta-font ad that NativeAds.showInstaFontNativeAds loads straight into
 * a container when no preloaded ad is ready. A failed load retries the same view with the reload
 * ad unit, handing itself to InstaFontFallbackReloadListener so that second stage reaches the same
 * activity, screen and layout.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.interfaces.CustomNativeAdsListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.photo.picture.keyboard.keyboard.theme.base.R;

// Listener for the directly loaded insta-font native ad; falls back to the reload ad unit.
public class InstaFontFallbackListener extends CustomNativeAdsListener {

    /**
     * Public so InstaFontFallbackReloadListener can read them through its outer reference.
     */
    public final Activity activity;
    public final String screenName;
    public final View view;
    public final FrameLayout layout;

    public InstaFontFallbackListener(Activity activity, String screenName,
                                     View view, FrameLayout layout) {
        this.activity = activity;
        this.screenName = screenName;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // A click rebuilds the slot: showInstaFontNativeAds inflates a fresh view and either shows
        // a preloaded ad or starts a new load.
        NativeAds.showInstaFontNativeAds(activity, screenName, layout);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        NativeAds.setInstaFontLoaded(Boolean.FALSE);
        // Boolean.FALSE makes the retry log "b" events such as "b_request"; AdSize.Medium has no
        // effect because the view passed is non-null.
        NativeAds.loadAndShowNativeAds(activity, screenName,
                activity.getString(R.string._ins_f_d_ads_native), Boolean.FALSE,
                (NativeAdView) view, layout,
                FirebaseAds.bigNativeAdLoader_ID_reload(activity),
                AdSize.Medium,
                new InstaFontFallbackReloadListener(this));
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        super.onAdLoaded(nativeAd);
        // Only the flag changes; showInstaFontNativeAds also needs instaFontNativeAd, which this
        // listener does not set, before it reuses an ad.
        NativeAds.setInstaFontLoaded(Boolean.TRUE);
    }
}
