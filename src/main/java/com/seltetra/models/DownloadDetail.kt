/*
 * Download result for Gson, where downloadCount is held as a string rather than a number.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class DownloadDetail(
    @SerializedName("downloadCount")
    var downloadCount: String? = null,
    @SerializedName("status")
    var status: Boolean? = null
)
