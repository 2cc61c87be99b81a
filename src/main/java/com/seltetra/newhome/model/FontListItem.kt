/*
 * Holds one banner entry decoded by Gson, where each property reads the JSON key in its
 * SerializedName, so bannerUrl comes from banner_image_url.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isActiveBool still reads the key isActive; renaming a property is harmless while its
 * SerializedName stays.
 */
@Keep
data class FontListItem(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("banner_view_type")
    val bannerViewType: String,
    @SerializedName("banner_image_url")
    val bannerUrl: String,
    @SerializedName("isActive")
    val isActiveBool: Boolean,
    @SerializedName("redirect_link")
    val redirectLink: String
)
