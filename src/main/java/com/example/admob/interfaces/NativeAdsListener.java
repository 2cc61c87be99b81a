/*
 * Single callback contract, invoked when a native ad records an impression.
 */
package com.example.admob.interfaces;

public interface NativeAdsListener {
    void onAdImpression();
}
