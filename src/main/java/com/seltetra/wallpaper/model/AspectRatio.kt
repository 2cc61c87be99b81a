package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** An image size offered for AI generation, such as "9:16". */
@Keep
data class AspectRatio (

    @SerializedName("_id") var id : String? = null,
    @SerializedName("aspectRatioName") var aspectRatioName : String? = null,
    @SerializedName("aspectRatioValue") var aspectRatioValue : String? = null,
    @SerializedName("aspectRatioPreview") var aspectRatioPreview : String? = null,
    @SerializedName("isPremium") var isPremium : Boolean? = null,
    @SerializedName("isActive") var isActive : Boolean? = null
)
