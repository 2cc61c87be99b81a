package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer of token/createToken. */
@Keep
data class CreateTokenResponse (

    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("message") var message : String? = null,
    @SerializedName("token") var token : String? = null
)
