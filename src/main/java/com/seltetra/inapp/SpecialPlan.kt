/*
 * Holds one special plan entry parsed by Gson from JSON; offer_id, is_visible and expire are var,
 * so they can be changed after parsing, while the other fields stay fixed.
 */
package com.seltetra.inapp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep guards these reflected fields from shrinking.
 */
@Keep
data class SpecialPlan(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("duration") val duration: String,
    @field:SerializedName("offer_desc") val offer_desc: String,
    @field:SerializedName("offer_percent") val offer_percent: String,
    @field:SerializedName("offer_label") val offer_label: String,
    @field:SerializedName("offer_tag") val offer_tag: String,
    @field:SerializedName("offer_id") var offer_id: Int,
    @field:SerializedName("is_visible") var is_visible: Int,
    @field:SerializedName("expire") var expire: String
)
