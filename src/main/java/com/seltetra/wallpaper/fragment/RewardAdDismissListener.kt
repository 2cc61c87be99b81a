/*
 * Ad-dismiss callback that runs the given action only when a rewarded ad closes with the reward
 * earned; other events are ignored.
 */
package com.seltetra.wallpaper.fragment

import com.example.admob.adLoader.IntertitialAdLoader

class RewardAdDismissListener(
    private val onRewarded: () -> Unit
) : IntertitialAdLoader.adfinishwithControl {
    override fun adfinished() {
    }

    override fun rewareddismiss(isReworded: Boolean) {
        if (isReworded) {
            onRewarded()
        }
    }

    override fun rewaredfailed() {
    }
}
