/*
 * Gson-mapped font entry from the list response, where JSON keys such as "_id" and "font_file" map
 * onto camel-case properties.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class FancyFontListItem(
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("_id") val id: String,
    @SerializedName("font_file") val fontFile: String,
    @SerializedName("font_name") val fontName: String,
)
