/*
 * Theme-detail response for Gson; list has a private setter, so only Gson's reflection fills it.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class CommunityThemeDetailModel {
    @SerializedName("data")
    var list: CommunityData? = null
        private set

    @SerializedName("status")
    var status: Boolean? = null
}
