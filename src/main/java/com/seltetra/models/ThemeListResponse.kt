/*
 * Wraps one page of theme list results with paging counts, status and message.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * themeList reads the data key and may be null.
 */
data class ThemeListResponse(
        @SerializedName("totalPage")
        val totalPage: Int,
        @SerializedName("page")
        val page: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val themeList: List<ThemeListItem>?,
        @SerializedName("status")
        val status: Boolean
)
