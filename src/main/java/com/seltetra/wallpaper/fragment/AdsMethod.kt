package com.seltetra.wallpaper.fragment

import com.example.admob.adLoader.IntertitialAdLoader

/** An ad callback that goes on with onFinishAd whatever the ad did (shown, dismissed or failed). */
abstract class AdsMethod : IntertitialAdLoader.adfinishwithControl {
    abstract fun onFinishAd()

    override fun adfinished() = onFinishAd()

    override fun rewaredfailed() = onFinishAd()

    override fun rewareddismiss(b: Boolean) = onFinishAd()
}
