/*
 * Holds a RecyclerView item that wraps a native ad view. It registers the item's child views with
 * that ad view, so a native ad later bound through getAdView fills those slots and the SDK can
 * track clicks on them.
 */
package com.seltetra.theme_keyboard.prefixAd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.R;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView getAdView() {
        return adView;
    }
    private UnifiedNativeAdView adView;
    public UnifiedNativeAdViewHolder(View itemView) {
        super(itemView);
        // The outer view id comes from the color dialog library's R and the icon id from the
        // OneSignal library's R; the other ids come from the app's R. If the inflated layout has
        // no view with the outer id, adView is null and the next line throws.
        adView = (UnifiedNativeAdView) itemView.findViewById(R.id.native_ad_view);
        adView.setMediaView((MediaView)adView.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.media_view));
        adView.setHeadlineView(adView.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.ad_headline));
        adView.setBodyView(adView.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.cta));
        adView.setIconView(adView.findViewById(com.onesignal.R.id.icon));
        adView.setAdvertiserView(adView.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.primary));
    }
    }
