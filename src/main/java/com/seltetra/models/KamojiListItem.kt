/*
 * Maps one JSON entry; SerializedName binds keys is_hot and is_new to properties isHot and isNew,
 * other keys match names directly.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class KamojiListItem(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("kamoji")
    val kamoji: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("is_hot")
    val isHot: Boolean,
    @SerializedName("is_new")
    val isNew: Boolean
)
