/*
 * Holds a session number and its list of paywall type and place pairs, with JSON keys set by Gson
 * annotations.
 */
package com.seltetra.inapp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaywallSessionDataItem(
    @SerializedName("session")
    val session: Long = 0L,
    @SerializedName("data")
    val data: ArrayList<DataItem> = arrayListOf()
) {
    /**
     * All fields have defaults, so a key missing from the JSON leaves an empty string.
     */
    @Keep
    data class DataItem(
        @SerializedName("paywall_type")
        val paywallType: String = "",
        @SerializedName("place")
        val place: String = ""
    )
}
