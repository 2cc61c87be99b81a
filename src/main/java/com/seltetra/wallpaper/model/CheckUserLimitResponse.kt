package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer of aiApi/checkUserLimit: per feature, whether the user may still use it. */
@Keep
data class CheckUserLimitResponse (

    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("message") var message : String? = null,
    @SerializedName("data") var data : UserLimits? = null
) {
    @Keep
    data class UserLimits (
        @SerializedName("isPremiumUser") var isPremiumUser : Boolean? = null,
        @SerializedName("promptGenerator") var promptGenerator : PromptGenerator? = null,
        @SerializedName("textToImage") var textToImage : PromptGenerator? = null,
        @SerializedName("generativeFill") var generativeFill : PromptGenerator? = null,
        @SerializedName("headshot") var headshot : PromptGenerator? = null
    )
}
