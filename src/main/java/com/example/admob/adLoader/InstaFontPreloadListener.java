/*
 * Receives callbacks for an insta-font ad preloaded without a view by
 * NativeAds.preLoadInstaFontNativeAds. A load stores the ad in NativeAds.instaFontNativeAd and
 * sets the loaded flag, which showInstaFontNativeAds checks before reusing it; a failure retries
 * once with the reload ad unit through InstaFontReloadListener.
 */
package com.example.admob.adLoader;

import android.content.Context;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.interfaces.CustomNativeAdsListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import my.photo.picture.keyboard.keyboard.theme.base.R;

// Keeps the preloaded insta-font native ad; retries with the reload ad unit on failure.
public class InstaFontPreloadListener extends CustomNativeAdsListener {

    public final Context context;
    public final String screenName;

    public InstaFontPreloadListener(Context context, String screenName) {
        this.context = context;
        this.screenName = screenName;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The preload has no view of its own, so a click re-shows the target last recorded by
        // showInstaFontNativeAds; before that call the activity and container are still null and
        // nothing happens.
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
        // The retry passes Boolean.TRUE, so its events keep the "f" form; the new listener gets
        // this one to reuse its context and screen name.
        NativeAds.preLoadNativeAds(context, screenName,
                context.getString(R.string._ins_f_d_ads_native), Boolean.TRUE,
                FirebaseAds.bigNativeAdLoader_ID_reload(context),
                new InstaFontReloadListener(this));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Each preloaded ad is shown once: it is dropped on impression and a new preload starts,
        // whose result arrives later through onAdLoaded.
        NativeAds.setInstaFontNativeAd(null);
        NativeAds.preLoadInstaFontNativeAds(context, screenName);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        super.onAdLoaded(nativeAd);
        NativeAds.setInstaFontNativeAd(nativeAd);
        NativeAds.setInstaFontLoaded(Boolean.TRUE);
    }
}
