/*
 * Gson model of one image result: the fileUrl string and the nsfwScore number.
 */
package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextToImage (

    @SerializedName("fileUrl") var fileUrl : String? = null,
    @SerializedName("nsfwScore") var nsfwScore : Double?  = null

)
