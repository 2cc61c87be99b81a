package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the game-category request.
 */
@Keep
data class GameCategoryModel(
    @field:SerializedName("status") val status: Boolean? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("data") val data: ArrayList<DataItem>? = null
)
