/*
 * Holds a tag search reply; its data object is parsed into TagData.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class SearchTagResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val tagData: TagData
)
