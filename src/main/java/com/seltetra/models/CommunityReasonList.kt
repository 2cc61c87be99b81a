/*
 * Gson maps one report reason into this class, and each field stays null when its JSON key is
 * missing.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class CommunityReasonList(
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null
)
