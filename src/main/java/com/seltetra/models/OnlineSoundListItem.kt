/*
 * Gson-mapped sound entry; id, name and preview stay fixed, while mp3file and isPremium can be
 * reassigned.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class OnlineSoundListItem(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("preview_img")
    val preview: String,
    @SerializedName("mp3file")
    var mp3file: String,
    @SerializedName("isPremium")
    var isPremium: Boolean
)
