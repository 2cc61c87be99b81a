/*
 * Applies a reward to the selected aspect ratio, updating the list, the selection, the sheet and
 * the lock icon together.
 */
package com.seltetra.wallpaper.fragment

import com.applovin.sdk.AppLovinSdkUtils
import com.seltetra.staticData.StaticMethod

/**
 * Unlocks the selected aspect ratio on the UI thread and closes the size sheet.
 */
internal class PremiumAspectRatioAction(
    private val fragment: TransformImageFragment
) : Function0<Unit> {
    override fun invoke(): Unit {

        // Views may only be changed on the UI thread.
        AppLovinSdkUtils.runOnUiThread {
            StaticMethod.hideKeyboard(fragment.activity)
            // selectedAspectIndex must index into aspectList, or this throws.
            fragment.aspectList[fragment.selectedAspectIndex].isPremium = true
            fragment.selectedAspectRatio.isPremium = false
            fragment.sizeRatioSheet?.notifyPremiumItemChanged(fragment.selectedAspectIndex)
            // A null flag counts as unlocked.
            fragment.updateLockIcon(fragment.selectedAspectRatio.isPremium == true)
            fragment.sizeRatioSheet?.dismiss()
        }
    }
}
