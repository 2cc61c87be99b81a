/*
 * Holds ad display switches read from JSON by Gson; every flag defaults to false.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and missing keys keep these
 * values.
 */
class SplashAdsModel(
    @SerializedName("enable_language_screen_ad")
    var enable_language_screen_ad: Boolean = false,

    @SerializedName("show_native_at_onboarding_act")
    var show_native_at_onboarding_act: Boolean = false,

    @SerializedName("enable_close_at_onboard_enable_act")
    var enable_close_at_onboard_enable_act: Boolean = false,

    @SerializedName("show_native_at_enable_kbd_act")
    var show_native_at_enable_kbd_act: Boolean = false,

    @SerializedName("app_language_native_type")
    val app_language_native_type: String = "big_native"
)
