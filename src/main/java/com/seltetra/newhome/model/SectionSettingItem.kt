/*
 * Holds one section setting record read from JSON; SerializedName ties each property to its wire
 * key, such as redirect_link or _id.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
data class SectionSettingItem(
    @SerializedName("show_in_unsplash")
    val showInUnsplash: Boolean,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("preview")
    val preview: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("redirect_link")
    val redirectLink: String,

    @SerializedName("key")
    val key: String = "",

    @SerializedName("_id")
    val id: String,

    @SerializedName("priority")
    val priority: Int
)
