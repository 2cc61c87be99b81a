/*
 * Describes one sticker pack as Gson builds it from JSON, with each property bound to its JSON key
 * by @SerializedName, such as small_preview to smallPreview.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StickerListItem(
    @SerializedName("preview") val previewImage: String,
    @SerializedName("big_preview") val bigPreview: String,
    @SerializedName("small_preview") val smallPreview: String,
    @SerializedName("count") val stickerCount: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("isLatest") val isLatest: Boolean,
    @SerializedName("isHot") val isHot: Boolean,
    @SerializedName("isTop") val isTop: Boolean,
    @SerializedName("zip_data") val zipData: String,
    @SerializedName("name") val name: String,
    @SerializedName("_id") val id: String
)
