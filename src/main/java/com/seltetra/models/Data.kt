/*
 * Payload nested under "data" in CommunityUserThemeModel, holding profile details and further
 * themes, both prefilled empty.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("profileDetails")
    var profiledetail: Profiledetail? = Profiledetail()

    @SerializedName("moreThemesList")
    var moreThemelist: ArrayList<MoreThemelist> = ArrayList()
}
