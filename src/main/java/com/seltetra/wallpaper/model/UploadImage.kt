/*
 * Gson model of an upload reply holding url and uuid strings.
 */
package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadImage (

    @SerializedName("url") var url : String? = null,
    @SerializedName("uuid") var uuid : String? = null

)
