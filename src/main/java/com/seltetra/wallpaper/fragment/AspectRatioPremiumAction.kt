/*
 * Clears the premium flag of the chosen aspect ratio on the UI thread, then refreshes that sheet
 * item and the lock icon and closes the sheet.
 */
package com.seltetra.wallpaper.fragment

import androidx.fragment.app.FragmentActivity
import com.applovin.sdk.AppLovinSdkUtils
import com.seltetra.staticData.StaticMethod

class AspectRatioPremiumAction(
    private val activity: FragmentActivity,
    private val fragment: TextToImageFragment
) : () -> Unit {
    override fun invoke() {
        AppLovinSdkUtils.runOnUiThread({
            StaticMethod.hideKeyboard(activity)
            fragment.aspectList[fragment.selectedAspectIndex].isPremium = true
            fragment.selectedAspectRatio.isPremium = false
            fragment.sizeRatioSheet?.notifyPremiumItemChanged(fragment.selectedAspectIndex)
            // Receives false here, since the selected ratio's flag was just cleared.
            fragment.updateLockIcon(fragment.selectedAspectRatio.isPremium == true)
            fragment.sizeRatioSheet?.dismiss()
        })
    }
}
