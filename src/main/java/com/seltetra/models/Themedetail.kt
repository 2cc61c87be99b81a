/*
 * Holds one theme record as Gson decodes it from JSON, with each property tied to a JSON key
 * through SerializedName. Every property is nullable and defaults to null, so a key missing from
 * the payload leaves its property null instead of failing. Some properties have names that differ
 * from their keys: thumbnailPath reads preview, username reads name and userLoginkey reads
 * user_id.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use before it sets fields. The counts and rating come in as strings, not numbers,
 * so callers must parse them and handle null or non-numeric text. The like and dislike properties
 * are lists of strings. Only isActive, IsLike and IsDislike are Boolean properties.
 */
data class Themedetail(

    @field:SerializedName("_id")
    var id: String? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("tags")
    var tags: ArrayList<String>? = null,

    @field:SerializedName("preview")
    var thumbnailPath: String? = null,


    @field:SerializedName("smallPreview")
    var smallPreview: String? = null,
    @field:SerializedName("serverFolderPath")
    var serverFolderPath: String? = null,
    @field:SerializedName("fileName")
    var fileName: String? = null,
    @field:SerializedName("gifFile")
    var gifFile: String? = null,
    @field:SerializedName("smallGif")
    var smallGif: String? = null,
    @field:SerializedName("gifBgPath")
    var gifBgPath: String? = null,
    @field:SerializedName("themeStatus")
    var themeStatus: String? = null,
    @field:SerializedName("disapproveReason")
    var disapproveReason: String? = null,
    @field:SerializedName("isUnpublished")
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
    var ratingCount: String? = null,

    @SerializedName("like")
    var like: ArrayList<String>? = null,

    @SerializedName("dislike")
    var dislike: ArrayList<String>? = null,

    @SerializedName("name")
    var username: String? = null,



    @SerializedName("rating")
    var rating: String? = null,

    @SerializedName("user_id")
    var userLoginkey: String? = null,

    @SerializedName("isLike")
    var IsLike: Boolean? = null,

    @SerializedName("isDislike")
    var IsDislike: Boolean? = null,

    @field:SerializedName("profileImgType")
    var profileImgType: String? = null,

    @field:SerializedName("profileImg")
    var profileImg: String? = null

    )
