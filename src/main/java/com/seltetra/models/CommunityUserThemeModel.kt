/*
 * User-theme response for Gson; data starts as an empty Data, which is kept when "data" is absent.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class CommunityUserThemeModel {
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("data")
    var data: Data = Data()
}
