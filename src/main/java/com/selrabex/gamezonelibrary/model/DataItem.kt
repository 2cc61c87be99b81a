package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One game category of the game-zone home (the server's getGameCategory list): its id, name, and
 * whether it is active, shown on top and paged endlessly.
 */
@Keep
data class DataItem(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("category_id") val category_id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("tab") val tab: String? = null,
    @field:SerializedName("isActive") val isActive: Boolean? = null,
    @field:SerializedName("isTop") val isTop: Boolean? = null,
    @field:SerializedName("isInfiniteScroll") val isInfiniteScroll: Boolean? = null,
    @field:SerializedName("totalApp") val totalApp: String? = null
) : Serializable
