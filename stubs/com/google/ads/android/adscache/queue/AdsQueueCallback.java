/* Stand-in for the ads-cache helper of Google Mobile Ads (com.google.ads.android.adscache), which no registry serves: no ad is ever cached. */
package com.google.ads.android.adscache.queue;

import com.google.android.gms.ads.ResponseInfo;

public interface AdsQueueCallback {
    void onAdsAvailable(String adUnitId, ResponseInfo responseInfo);

    void onAdsExhausted(String adUnitId);
}
