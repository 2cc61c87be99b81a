/*
 * Holds one Gson-parsed page of community results, with the paging values kept as strings. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CommunityModel {
    @SerializedName("currentPage")
    var currentPage: String? = null

    @SerializedName("perPage")
    var perPage: String? = null

    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("totalPage")
    var totalPage: String? = null

    /**
     * Starts as an empty list, so a response without a data key reads as no items.
     */
    @SerializedName("data")
    var themedetail: ArrayList<CommunityThemeDetail> = ArrayList()
}
