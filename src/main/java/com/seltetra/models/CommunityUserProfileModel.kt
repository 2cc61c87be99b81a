/*
 * Profile response for Gson; profiledetail starts as an empty object and is replaced when "data"
 * is present.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class CommunityUserProfileModel {
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("data")
    var profiledetail: UserProfiledetail? = UserProfiledetail()
}
