/*
 * Response envelope of status and message; data starts as an empty PromptGenerate, so it stays
 * non-null unless the JSON sends an explicit null.
 */
package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromptGeneratorResponse (

    @SerializedName("status") var status : Boolean? = null,
    @SerializedName("message") var message : String?  = null,
    @SerializedName("data") var data : PromptGenerate? = PromptGenerate()

)
