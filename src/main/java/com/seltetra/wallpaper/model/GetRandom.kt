package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer of surpriseMe/getSurpriseMe: one random prompt. */
@Keep
data class GetRandom (

    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("message") var message : String? = null,
    @SerializedName("data") var data : PromptGenerate? = PromptGenerate()
)
