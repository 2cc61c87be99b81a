/*
 * Gson-mapped like and dislike data; counts and status stay null when missing, while both flags
 * default to false.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class LikeDetail(
    @SerializedName("likeCount")
    var likeCount: Int? = null,

    @SerializedName("dislikeCount")
    var dislikeCount: Int? = null,

    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("isLike")
    var isLike: Boolean = false,

    @SerializedName("isDislike")
    var isDislike: Boolean = false

)
