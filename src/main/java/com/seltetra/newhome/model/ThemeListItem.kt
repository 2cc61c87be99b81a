/*
 * Groups a list of ThemeItem records with a theme type and preview image, as Gson reads them from
 * JSON.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

data class ThemeListItem(
        @SerializedName("theme") val theme:ArrayList<ThemeItem>,
        @SerializedName("theme_type") val themeType:String,
        @SerializedName("preview_img") val preview:String)
