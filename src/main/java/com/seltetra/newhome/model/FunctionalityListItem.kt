/*
 * Describes one feature entry decoded by Gson from JSON keys that often differ from the property
 * names: isNew reads isLatest and id reads _id.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the banner models, this has no separate id key, since _id fills id; priority arrives as a
 * JSON number.
 */
@Keep
data class FunctionalityListItem(
    @SerializedName("preview_img")
    val preview: String,
    @SerializedName("activity_name")
    val activityName: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isLatest")
    val isNew: Boolean,
    @SerializedName("_id")
    val id: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("redirect_link")
    val redirectLink: String
)
