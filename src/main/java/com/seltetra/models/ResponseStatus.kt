/*
 * Holds a JSON reply's message text and boolean status, filled by Gson.
 */
package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseStatus(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
