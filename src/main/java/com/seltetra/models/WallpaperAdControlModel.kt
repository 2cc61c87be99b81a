/*
 * Holds the ad settings for the wallpaper screens, read from JSON through Gson, where each
 * @SerializedName key maps one JSON field to one property. @Keep keeps the class and its members
 * through code shrinking, so the reflective mapping can still find them.
 */
package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class WallpaperAdControlModel(
    @SerializedName("enable_ad_at_bottom") val enableAdAtBottom: Boolean = true,
    @SerializedName("enable_native_at_dialog") val enableNativeAtDialog: Boolean = true,
    @SerializedName("enable_premium_item_reward") val enablePremiumItemReward: Boolean = true,
    @SerializedName("bottom_ad_type") val bottomAdType: String = "small_native",
    @SerializedName("premium_item_ad_type") val premiumItemAdType: String = "reward",
    @SerializedName("generate_item_ad_type") val generateItemAdType: String = "reward",
    @SerializedName("enable_apply_interstitial") val enableApplyInterstitial: Boolean = true,
    @SerializedName("enable_diy_apply_dialog_bottom_ad") val enableDiyApplyDialogBottomAd: Boolean = true,
    @SerializedName("wallpaper_ads_counter")
    var tapCounter: WallpaperAdCounter? = WallpaperAdCounter()
) {
    /**
     * startCount and repeatCount are nullable and default to 2, so callers must handle a null that
     * comes from JSON.
     */
    @Keep
    data class WallpaperAdCounter(
        @SerializedName("startCount")
        var startCount: Int? = 2,
        @SerializedName("repeatCount")
        var repeatCount: Int? = 2
    )
}
