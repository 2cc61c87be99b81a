/*
 * Holds one entry of a JSON list as a Gson-mapped value. Each property reads the JSON key named in
 * its @SerializedName. Every property is nullable, so a missing key leaves null instead of failing
 * the parse. Flags and ratings are kept as strings.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameListItem(
    @SerializedName("userPlay") val userPlay: String? = null,
    @SerializedName("is_vip") val isVip: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("game_custom_ad") val gameCustomAd: String? = null,
    @SerializedName("gamesid") val gamesid: String? = null,
    @SerializedName("isActive") val isActive: String? = null,
    @SerializedName("mediumPreview640") val mediumPreview640: String? = null,
    @SerializedName("userid") val userid: Any? = null,
    @SerializedName("app_tag") val appTag: String? = null,
    @SerializedName("smallPreview180") val smallPreview180: String? = null,
    @SerializedName("screenOrientation") val screenOrientation: String? = null,
    @SerializedName("isTop") val isTop: String? = null,
    @SerializedName("isRecent") val isRecent: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("game_rating") val gameRating: String? = null,
    @SerializedName("recentDate") val recentDate: String? = null,
    @SerializedName("bigPreview1080") val bigPreview1080: String? = null,
    @SerializedName("gamezone_load_view") val gamezoneLoadView: String? = null,
    @SerializedName("external_link") val externalLink: String? = null
)
