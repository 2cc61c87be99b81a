/*
 * Gson-mapped theme list entry; every field is a nullable var, so missing keys leave null.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * The "smallPreview" and "name" keys map to thumbnailSmallPath and username, and counts arrive as
 * strings, not numbers.
 */
data class MoreThemelist(

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("smallPreview")
    var thumbnailSmallPath: String? = null,

    @SerializedName("smallGif")
    var smallGif: String? = null,

    @SerializedName("likeCount")
    var likeCount: String? = null,

    @SerializedName("dislikeCount")
    var dislikeCount: String? = null,

    @SerializedName("downloadCount")
    var downloadCount: String? = null,

    @SerializedName("name")
    var username: String? = null,

    @SerializedName("themestatus")
    var themestatus: String? = null
)
