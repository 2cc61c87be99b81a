/*
 * Single-method callback that hands over a NativeAdView.
 */
package com.example.admob.helper;

import com.google.android.gms.ads.nativead.NativeAdView;

public interface CustomListener01 {
    void callback(NativeAdView nativeAdView);
}
