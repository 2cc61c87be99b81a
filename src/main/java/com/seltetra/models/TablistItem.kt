/*
 * Describes one tab entry from JSON with name, preview image, id and ordering.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class TablistItem(
    @SerializedName("show_in_homescreen") val show_in_homescreen : Boolean,
    @SerializedName("priority_for_homescreen") val priority_for_homescreen : String,
    @SerializedName("isActive") val isactive : String,
    @SerializedName("name") val name : String,
    @SerializedName("preview_img") val preview : String,
    @SerializedName("display_order") val displayOrder : String,
    @SerializedName("_id") val id : String,
)
