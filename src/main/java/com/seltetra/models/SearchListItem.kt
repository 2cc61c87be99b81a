package com.seltetra.models

import com.google.gson.annotations.SerializedName

/** One search keyword (theme/getThemeKeyWord). */
data class SearchListItem(
        @SerializedName("_id") val id : String?,
        @SerializedName("name") val name : String,
)
