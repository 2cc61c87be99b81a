package com.seltetra.wallpaper.fragment

import com.example.admob.adLoader.IntertitialAdLoader

/**
 * Runs the callback only when the rewarded ad was dismissed with a reward.
 */
internal class RewardAdCallback(
    private val callback: () -> Unit
) : IntertitialAdLoader.adfinishwithControl {
    /**
     * Finishing without a reward result has no effect.
     */
    override fun adfinished(): Unit {
    }

    override fun rewareddismiss(isReworded: Boolean): Unit {

        // Dismissing without earning the reward skips the callback.
        if (isReworded) {
            callback()
        }
    }

    override fun rewaredfailed(): Unit {
    }
}
