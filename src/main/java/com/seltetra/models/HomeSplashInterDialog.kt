/*
 * Carries dialog settings; dialog_duration is a string, not a number.
 */
package com.seltetra.models

import androidx.annotation.Keep

@Keep
data class HomeSplashInterDialog(
    val dialog_show: Boolean? = false,
    val dialog_duration: String? = "",
    val dialog_cancelable : Boolean? = false
)
