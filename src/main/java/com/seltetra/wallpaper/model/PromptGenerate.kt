package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A prompt written by the server (prompt generator, surprise me). */
@Keep
data class PromptGenerate (

    @SerializedName("prompt") var prompt : String? = null
)
