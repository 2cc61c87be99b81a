/*
 * Wraps the JSON "api" array as a list of ApiModel entries.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class MainUrlResponse(
    @SerializedName("api")
    val api: List<ApiModel>
)
