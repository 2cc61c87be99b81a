/*
 * Holds one string setting parsed from JSON key enable_ad_at_home_exit, defaulting to
 * interstitial.
 */
package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HomeAdManagerRcDataModel (
    @SerializedName("enable_ad_at_home_exit")
    val enable_ad_at_home_exit : String = "interstitial"
)
