/*
 * Gson model that pairs a preference key with a URL, read from JSON.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class ApiModel(
    @SerializedName("pref_key")
    val prefKey: String,
    @SerializedName("url")
    val url: String,

    )
