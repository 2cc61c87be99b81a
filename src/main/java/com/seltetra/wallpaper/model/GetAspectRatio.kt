package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer of aspectRatio/getAspectRatio. */
@Keep
data class GetAspectRatio (

    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("messages") var messages : String? = null,
    @SerializedName("data") var data : List<AspectRatio>? = null
)
