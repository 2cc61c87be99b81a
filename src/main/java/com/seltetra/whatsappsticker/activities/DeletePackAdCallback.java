/*
 * Runs the activity's pack deletion for every result the interstitial ad loader reports: finished,
 * rewarded dismissal or reward failure.
 */
package com.seltetra.whatsappsticker.activities;

import com.example.admob.adLoader.IntertitialAdLoader;

public class DeletePackAdCallback implements IntertitialAdLoader.adfinishwithControl {
    private final WAStickerDownloadedDetailActivity activity;
    public DeletePackAdCallback(WAStickerDownloadedDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void adfinished() {
        WAStickerDownloadedDetailActivity.runDeletePack(activity);
    }

    /**
     * The claim flag is ignored, so the deletion never depends on whether a reward was claimed.
     */
    @Override public void rewareddismiss(boolean isRewdItemClaim) {
        WAStickerDownloadedDetailActivity.runDeletePack(activity);
    }

    @Override public void rewaredfailed() {
        WAStickerDownloadedDetailActivity.runDeletePack(activity);
    }
}
