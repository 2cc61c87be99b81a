/*
 * Holds one page of theme search results plus paging counters, message and status.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class SearchThemeResponse(
        @SerializedName("page") val page : Int,
        @SerializedName("perPage") val perPage : Int,
        @SerializedName("totalPage") val totalPage : Int,
        @SerializedName("message") val message : String,
        @SerializedName("data") val themeList : List<ThemeListItem>?,
        @SerializedName("status") val status : Boolean,
)
