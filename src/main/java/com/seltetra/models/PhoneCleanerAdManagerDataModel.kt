/*
 * Holds two ad on/off flags read from JSON. Every parameter has a default, so Gson can use a
 * no-arg constructor and missing keys stay true.
 */
package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PhoneCleanerAdManagerDataModel(
    @SerializedName("enable_native_ad_at_cleaner_screen") val enableNativeAdAtCleanerScreen: Boolean = true,
    @SerializedName("enable_inter_ad_after_clean")val enableInterAdAfterClean: Boolean = true
)
