/*
 * Callback for ads shown on the sticker detail screen. Each of its three outcomes (ad finished,
 * rewarded ad dismissed, rewarded ad failed) calls the activity's deletePack and then clears
 * shouldShowInterstitial, so the pack is deleted however the ad ends.
 */
package com.seltetra.whatsappsticker.activities;

import com.example.admob.adLoader.IntertitialAdLoader;

public class WAStickerDetailInfoAdListener implements IntertitialAdLoader.adfinishwithControl{
    public final WAStickerDetailInfoActivity activity;

    public WAStickerDetailInfoAdListener(WAStickerDetailInfoActivity waStickerDetailInfoActivity){
        activity=waStickerDetailInfoActivity;
    }
    @Override
    public void adfinished() {
        // The pack is deleted before the flag is cleared, so deletePack still sees
        // shouldShowInterstitial as true.
        activity.deletePack();
        activity.shouldShowInterstitial = false;
    }

    @Override
    public void rewareddismiss(boolean b) {
        activity.deletePack();
        activity.shouldShowInterstitial = false;
    }

    @Override
    public void rewaredfailed() {
        activity.deletePack();
        activity.shouldShowInterstitial = false;
    }
}
