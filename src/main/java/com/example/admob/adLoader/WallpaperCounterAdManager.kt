/*
 * Uses a counter to decide whether a wallpaper interstitial is shown before the caller's callback
 * runs. showCount starts at 1 and rises after every show request, and startCount and repeatCount
 * default to 2 and 4 until setAdCountFromRc replaces them. When an ad is shown, its close handler
 * loads the next one and then runs the callback; otherwise the callback runs immediately.
 */
package com.example.admob.adLoader

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.example.admob.adsId.FirebaseAds

object WallpaperCounterAdManager {

    private var showCount = 1

    /**
     * startCount 0 disables ads. With start 2 and repeat 4, an ad shows at counts 2, 7 and 12,
     * since (count - 2) % 5 is 0 there. A repeatCount of -1 means only the single show at
     * startCount.
     */
    private fun shouldShowAd(startCount: Int, repeatCount: Int, count: Int): Boolean {
        if (startCount == 0) return false
        return when {
            count < startCount -> false
            repeatCount == -1 && count == startCount -> true
            repeatCount != -1 && (count - startCount) % (repeatCount + 1) == 0 -> true
            else -> false
        }
    }

    private var startCount = 2
    private var repeatCount = 4

    fun setAdCountFromRc(start: Int, rep: Int) {
        startCount = start; repeatCount = rep
    }

    private fun incrementCount() {
        showCount += 1
    }

    fun loadWallpaperInterstitialAdWithCounter(activity: Activity) {
        WallpaperInterstitialAdLoader.loadAdWallpaper(
            activity,
            FirebaseAds.interestialAdLoaderIDS(activity),
            "home_act", null
        )
    }

    fun resetCounter() {
        showCount = 1
    }

    fun showWallpaperInterstitialAdWithCount(activity: AppCompatActivity, mCallback: () -> Unit) {
        if (shouldShowAd(
                startCount, repeatCount, showCount
            )
        ) {
            WallpaperInterstitialAdLoader.showWallpaperIntetitialAd(activity, {
                loadWallpaperInterstitialAdWithCounter(activity)
                mCallback.invoke()
            }, "home_act", null)

        } else {
            mCallback.invoke()
        }
        // The count rises in both branches, right after the request and not after the ad closes.
        incrementCount()
    }
}
