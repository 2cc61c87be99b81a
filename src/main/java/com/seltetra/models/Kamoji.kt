/*
 * Maps a JSON reply whose data array becomes kamojiList, alongside message and status.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class Kamoji(
    @SerializedName("data")
    val kamojiList: List<KamojiListItem>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
