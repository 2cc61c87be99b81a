/*
 * Holds one top-creator theme entry, with Gson mapping each JSON key to its property.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * likeCount, dislikeCount and downloadCount are typed String, so any arithmetic on them needs
 * parsing first, and the JSON key "thumbnail_small_path" fills thumbnailSmallPath.
 */
@Keep

data class TopCreatorThemeListItem(
        @SerializedName("thumbnail_small_path") val thumbnailSmallPath:String,
        @SerializedName("likeCount") val likeCount:String,
        @SerializedName("smallGif") val smallGif:String,
        @SerializedName("gifBgPath") val gifBgPath:String,
        @SerializedName("_id") val id:String,
        @SerializedName("title") val title:String,
        @SerializedName("dislikeCount") val dislikeCount:String,
        @SerializedName("username") val username:String,
        @SerializedName("downloadCount") val downloadCount:String




)
