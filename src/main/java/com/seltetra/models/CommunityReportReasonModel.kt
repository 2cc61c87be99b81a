/*
 * Report-reason response for Gson, where the "data" array fills reasonlist and the list stays
 * empty when the key is absent.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

class CommunityReportReasonModel {
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("data")
    var reasonlist: ArrayList<CommunityReasonList> = ArrayList()
}
