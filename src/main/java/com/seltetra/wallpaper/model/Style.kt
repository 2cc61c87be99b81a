/*
 * Gson model of one style entry: its id from the "_id" key, a display name, a style value, a
 * preview reference, and active and premium flags.
 */
package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Style (

    @SerializedName("_id") var id : String? = null,
    @SerializedName("styleName") var styleName : String? = null,
    @SerializedName("style") var style : String? = null,
    @SerializedName("stylePreview") var stylePreview : String? = null,
    @SerializedName("isActive") var isActive : Boolean? = null,
    @SerializedName("isPremium") var isPremium : Boolean? = null

)
