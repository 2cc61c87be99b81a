/*
 * Gson maps a JSON reply's data array, message and status into search results.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class SearchNameResponse(
        @SerializedName("data") val list : List<SearchListItem>,
        @SerializedName("message") val message : String,
        @SerializedName("status") val status : Boolean,
)
