/*
 * Holds one wallpaper entry that Gson builds from JSON. Each @SerializedName maps a JSON key onto
 * a property, and "_id" and "id" arrive as separate fields.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WallpaperListItem(
    @SerializedName("preview")
    val previewImg: String,
    @SerializedName("backgroundImg")
    val backgroundImg: String,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("category_id")
    val category_id: String

)
