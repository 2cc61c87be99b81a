/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame a native ad is laid out in: it keeps the asset views and the ad it is given. */
public final class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headlineView = v; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View v) { bodyView = v; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View v) { callToActionView = v; }

    public View getCallToActionView() { return callToActionView; }

    public void setIconView(View v) { iconView = v; }

    public View getIconView() { return iconView; }

    public void setAdvertiserView(View v) { advertiserView = v; }

    public View getAdvertiserView() { return advertiserView; }

    public void setPriceView(View v) { priceView = v; }

    public View getPriceView() { return priceView; }

    public void setStarRatingView(View v) { starRatingView = v; }

    public View getStarRatingView() { return starRatingView; }

    public void setStoreView(View v) { storeView = v; }

    public View getStoreView() { return storeView; }

    public void setMediaView(MediaView v) { mediaView = v; }

    public MediaView getMediaView() { return mediaView; }

    public void setNativeAd(UnifiedNativeAd ad) { nativeAd = ad; }

    public void destroy() { nativeAd = null; }
}
