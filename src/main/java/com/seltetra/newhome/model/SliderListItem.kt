/*
 * Holds one slider entry read from JSON, with SerializedName binding each property to its key,
 * such as activity_id, slider_tag or preview_img.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isPremium and is_active are read as strings rather than booleans, and priority is the only
 * integer; Keep preserves the names Gson binds.
 */
@Keep
data class SliderListItem(
    @SerializedName("name")
    val name: String,

    @SerializedName("link")
    val link: String,

    @SerializedName("activity_id")
    val activityId: String,

    @SerializedName("_id")
    val id: String,

    @SerializedName("orientation")
    val orientation: String,

    @SerializedName("isPremium")
    val isPremium: String,

    @SerializedName("slider_tag")
    val sliderTag: String,

    @SerializedName("theme_tagname")
    val themeTagname: String,

    @SerializedName("isActive")
    val is_active: String,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("preview_img")
    val previewImg: String,

    @SerializedName("from_flg")
    val from_flg: String
)
