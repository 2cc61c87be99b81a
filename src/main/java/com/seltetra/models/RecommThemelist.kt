/*
 * Describes one theme record decoded from JSON with Gson. Each @SerializedName ties a property to
 * a JSON key, sometimes under a different name, such as smallPreview to thumbnailSmallPath or name
 * to username.
 */
package com.seltetra.models

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null.
 * likeCount, dislikeCount and downloadCount arrive as strings, unlike the Double ratingCount, so
 * they must be parsed before any arithmetic. mNativeAds has no annotation, so Gson matches it by
 * its field name. equals and hashCode cover every property, mNativeAds included. Changing a
 * property on an instance held in a hash-based set or map therefore changes its hash.
 */
data class RecommThemelist(

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("tags")
    var tags: String? = null,

    @SerializedName("preview")
    var preview: String? = null,

    @SerializedName("smallPreview")
    var thumbnailSmallPath: String? = null,

    @SerializedName("serverFolderPath")
    var serverFolderPath: String? = null,

    @SerializedName("fileName")
    var fileName: String? = null,

    @SerializedName("gifFile")
    var gifFile: String? = null,

    @SerializedName("smallGif")
    var smallGif: String? = null,

    @SerializedName("gifBgPath")
    var gifBgPath: String? = null,

    @SerializedName("themeStatus")
    var themeStatus: String? = null,
    @SerializedName("disapproveReason")
    var disapproveReason: String? = null,

    @SerializedName("isUnpublished")
    var isUnpublished: String? = null,

    @SerializedName("inserted_date")
    var inserted_date: String? = null,

    @SerializedName("insert_by")
    var insert_by: String? = null,

    @SerializedName("updatedAt")
    var updatedAt: String? = null,

    @SerializedName("update_date")
    var update_date: String? = null,

    @SerializedName("backgroundType")
    var backgroundType: String? = null,

    @SerializedName("isActive")
    var isActive: Boolean? = null,

    @SerializedName("likeCount")
    var likeCount: String? = null,

    @SerializedName("dislikeCount")
    var dislikeCount: String? = null,

    @SerializedName("downloadCount")
    var downloadCount: String? = null,

    @SerializedName("ratingCount")
    var ratingCount: Double? = null,

    @SerializedName("name")
    var username: String? = null,

    @SerializedName("isLike")
    var IsLike: Boolean? = null,

    @SerializedName("isDislike")
    var IsDislike: Boolean? = null,
    var mNativeAds: NativeAd? = null
    )
