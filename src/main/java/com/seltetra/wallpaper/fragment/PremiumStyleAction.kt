package com.seltetra.wallpaper.fragment

import com.applovin.sdk.AppLovinSdkUtils
import com.seltetra.staticData.StaticMethod

/**
 * Unlocks the selected style on the UI thread and refreshes it in the adapter.
 */
internal class PremiumStyleAction(
    private val fragment: TransformImageFragment
) : Function0<Unit> {
    override fun invoke(): Unit {

        // Adapter updates must happen on the UI thread.
        AppLovinSdkUtils.runOnUiThread {
            StaticMethod.hideKeyboard(fragment.activity)
            // Does nothing when no style is selected.
            fragment.selectedStyle?.isPremium = false
            fragment.styleAdapter?.modifyStyleItem(fragment.selectedStyle)
        }
    }
}
