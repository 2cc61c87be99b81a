/*
 * Describes one subscription banner that Gson builds from JSON, keeping the _id and id keys as
 * separate fields.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionListItem(
    @SerializedName("_id") val _id: String,
    @SerializedName("id") val id: String,
    @SerializedName("banner_view_type") val bannerViewType: String,
    @SerializedName("banner_image_url") val bannerUrl: String,
    @SerializedName("isActive") val isActiveBool: Boolean,
    @SerializedName("redirect_link") val redirectLink: String
)
