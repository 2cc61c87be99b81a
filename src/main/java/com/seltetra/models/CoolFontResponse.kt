/*
 * Gson-mapped envelope for one page of the font list, holding the paging counters, the font items
 * under "data", and status fields.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class CoolFontResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("perPage") val perPage: Int,
    @SerializedName("totalPage") val totalPage: Int,
    @SerializedName("data") val fancyFontList: List<FancyFontListItem>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
)
