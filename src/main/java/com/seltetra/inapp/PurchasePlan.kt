/*
 * Holds one plan entry that Gson fills from JSON, matching each property to its SerializedName
 * key.
 */
package com.seltetra.inapp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
data class PurchasePlan(
    @field:SerializedName("base_plan") val base_plan: String,
    @field:SerializedName("duration") val duration: String,
    @field:SerializedName("offer_desc") val offer_desc: String,
    @field:SerializedName("offer_label") val offer_label: String,
    @field:SerializedName("offer_tag") val offer_tag: String,
    @field:SerializedName("is_visible") var is_visible: Int,
    @field:SerializedName("is_selected") var is_selected: Int
)
