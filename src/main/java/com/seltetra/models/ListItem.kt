/*
 * Gson-mapped category and its string list; either is null when omitted.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class ListItem(

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("texmojiList")
    val texmojiList: List<String>? = null
)
