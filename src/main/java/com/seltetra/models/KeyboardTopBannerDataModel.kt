/*
 * Holds two Gson-mapped settings, marked @Keep so reflection finds the fields.
 */
package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@Keep
class KeyboardTopBannerDataModel(
    @SerializedName("isVisible")
    val isVisible: Boolean = true,
    @SerializedName("timeDuration")
    val timeDuration: Int = 1440) {
}
