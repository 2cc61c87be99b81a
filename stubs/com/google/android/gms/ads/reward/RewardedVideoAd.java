/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

/** The older rewarded form (MobileAds.getRewardedVideoAdInstance): each load ends in onRewardedVideoAdFailedToLoad. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    public void loadAd(String adUnitId, AdRequest request) {
        AdsStandIn.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() { return false; }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {}

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) { listener = null; }
}
