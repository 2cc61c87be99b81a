/* Stand-in for the ads-cache helper of Google Mobile Ads (com.google.ads.android.adscache), which no registry serves: no ad is ever cached. */
package com.google.ads.android.adscache.formats;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class AdsCacheCallback extends FullScreenContentCallback
        implements OnPaidEventListener, OnUserEarnedRewardListener {
    @Override
    public void onPaidEvent(AdValue adValue) {}

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {}
}
