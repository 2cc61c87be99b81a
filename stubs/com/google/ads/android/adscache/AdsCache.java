/* Stand-in for the ads-cache helper of Google Mobile Ads (com.google.ads.android.adscache), which no registry serves: no ad is ever cached. */
package com.google.ads.android.adscache;

import android.app.Activity;
import android.content.Context;
import com.google.ads.android.adscache.formats.AdsCacheCallback;
import com.google.ads.android.adscache.queue.AdsQueueCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.AdError;
import org.json.JSONArray;

/** Would fill one queue of ads per ad unit in the config; as no ad ever loads, nothing is cached. */
public class AdsCache {
    public AdsCache(Context context, JSONArray config, AdsQueueCallback queueCallback) {}

    /** Starts no request: no ad can be had here. */
    public void initialize() {}

    public int availableAdsCount(String adUnitId) {
        return 0;
    }

    /** Nothing is cached, so showing reports a failure to show. */
    public void showAd(String adUnitId, Activity activity, AdsCacheCallback callback) {
        AdError error = new AdError(AdRequest.ERROR_CODE_NO_FILL, "No ad is cached for " + adUnitId, AdsStandIn.DOMAIN);
        AdsStandIn.post(() -> callback.onAdFailedToShowFullScreenContent(error));
    }
}
