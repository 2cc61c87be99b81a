/*
 * Gson-mapped flags that enable a native ad at insta font and a reward ad at unlock, each
 * defaulting to true.
 */
package com.seltetra.keyboard.instafont

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class InstaFontAdManagerDataModel  constructor(
    @SerializedName("enable_native_ad_at_insta_font")
    val enableNativeAdAtInstaFont: Boolean = true,
    @SerializedName("enable_reward_ad_at_unlock")
    val enableRewardAdAtUnlock: Boolean = true
)
