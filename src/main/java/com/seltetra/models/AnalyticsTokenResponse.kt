package com.seltetra.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnalyticsTokenResponse(
    @SerializedName("AppName") val appName: String? = "",
    @SerializedName("AppVersion") val appVersion: String? = "",
    @SerializedName("Country") val country: String? = "",
    @SerializedName("CreatedAt") val createdAt: String? = "",
    @SerializedName("FCMToken") val token: String? = "",
    @SerializedName("UserID") val userId: String? = ""
)
