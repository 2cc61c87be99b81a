package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * The theme a community details, rating, like or dislike answer holds: the theme, its creator and
 * the creator's other themes.
 */
class CommunityData {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("preview")
    var preview: String? = null

    @SerializedName("gifFile")
    var gifFile: String? = null

    @SerializedName("fileName")
    var fileName: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("name")
    var username: String? = null

    @SerializedName("profileImg")
    var profileImg: String? = null

    @SerializedName("likeCount")
    var likeCount: String? = null

    @SerializedName("dislikeCount")
    var dislikeCount: String? = null

    @SerializedName("downloadCount")
    var downloadCount: String? = null

    @SerializedName("rating")
    var rating: String? = null

    @SerializedName("isLike")
    var isLike: Boolean? = null

    @SerializedName("isDislike")
    var isDislike: Boolean? = null

    @SerializedName("moreThemesList")
    var moreThemesList: ArrayList<RecommThemelist>? = null
}
