/*
 * Gson model for the custom tab interstitial settings. Every parameter has a default, so keys
 * missing from the JSON stay as empty strings.
 */
package com.example.admob.model

import com.google.gson.annotations.SerializedName

class CustomTabInterManager(
    @SerializedName("redirection_url")
    val redirection_url: String = "",
    @SerializedName("capping_inter_type")
    val capping_inter_type: String = "",
    @SerializedName("splash_inter_type")
    val splash_inter_type: String = "",
    @SerializedName("common_inter_type")
    val common_inter_type: String = "",
)
