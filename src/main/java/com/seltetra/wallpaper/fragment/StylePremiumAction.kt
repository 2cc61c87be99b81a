/*
 * On the UI thread, hides the keyboard and clears the selected style's premium flag, then asks the
 * adapter to refresh that item.
 */
package com.seltetra.wallpaper.fragment

import androidx.fragment.app.FragmentActivity
import com.applovin.sdk.AppLovinSdkUtils
import com.seltetra.staticData.StaticMethod

class StylePremiumAction(
    private val activity: FragmentActivity,
    private val fragment: TextToImageFragment
) : () -> Unit {
    override fun invoke() {
        AppLovinSdkUtils.runOnUiThread({
            StaticMethod.hideKeyboard(activity)
            // With no selected style, the adapter still receives null.
            fragment.selectedStyle?.isPremium = false
            fragment.styleAdapter?.modifyStyleItem(fragment.selectedStyle)
        })
    }
}
