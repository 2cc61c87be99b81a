/*
 * Callback receiving a loaded native ad together with its integer index.
 */
package com.example.admob.adLoader;

import com.google.android.gms.ads.nativead.NativeAd;

public interface MyAdListener {
    void onAdLoaded(NativeAd ad, int index);
}
