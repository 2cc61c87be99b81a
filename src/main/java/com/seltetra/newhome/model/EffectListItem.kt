/*
 * Holds one banner entry parsed by Gson; the JSON carries both _id and id, kept as separate
 * properties.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep retains this class through code shrinking so Gson reflection still finds it.
 */
@Keep
data class EffectListItem(

	@field:SerializedName("_id")
	val _id: String,

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("banner_view_type")
	val bannerViewType: String,

	@field:SerializedName("banner_image_url")
	val bannerUrl: String,

	@field:SerializedName("isActive")
	val isActiveBool: Boolean,

	@field:SerializedName("redirect_link")
	val redirectLink: String
)
