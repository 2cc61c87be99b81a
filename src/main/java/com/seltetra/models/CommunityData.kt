package com.seltetra.models

import com.google.gson.annotations.SerializedName

/** The theme a community rating, like or dislike answered with. */
class CommunityData {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null
}
