/*
 * Handles all three IntertitialAdLoader.adfinishwithControl outcomes the same way: it clears the
 * activity's showAdOnBack flag, then calls setDownloadedThemeInBg.
 */
package com.seltetra.activities

import com.example.admob.adLoader.IntertitialAdLoader

private class AdFinishCallback(private val activity: NewThemeDetailsActivity) :
    IntertitialAdLoader.adfinishwithControl {
    override fun adfinished() {
        // The flag is cleared first, so setDownloadedThemeInBg already runs with showAdOnBack
        // false.
        activity.showAdOnBack = false
        activity.setDownloadedThemeInBg()
    }

    override fun rewareddismiss(isReworded: Boolean) {
        activity.showAdOnBack = false
        activity.setDownloadedThemeInBg()
    }

    override fun rewaredfailed() {
        activity.showAdOnBack = false
        activity.setDownloadedThemeInBg()
    }
}
