/*
 * Describes one game record that Gson decodes from JSON. Each SerializedName fixes the JSON key,
 * so a property such as isVip or appTag can be renamed in Kotlin and still read is_vip or app_tag.
 * Some flags arrive as Booleans and isVip arrives as a String.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills by reflection.
 * Because userid is typed Any, Gson stores whatever JSON type arrives, such as a Double for a
 * number.
 */
@Keep
data class GameListItem(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("userPlay")
    val userPlay: String,
    @SerializedName("is_vip")
    val isVip: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("game_custom_ad")
    val gameCustomAd: String,
    @SerializedName("gamesid")
    val gamesid: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("isTop")
    val isTop: Boolean,
    @SerializedName("isRecent")
    val isRecent: Boolean,
    @SerializedName("userid")
    val userid: Any,
    @SerializedName("app_tag")
    val appTag: String,
    @SerializedName("smallPreview180")
    val smallPreview180: String,
    @SerializedName("mediumPreview640")
    val mediumPreview640: String,
    @SerializedName("bigPreview1080")
    val bigPreview1080: String,
    @SerializedName("screenOrientation")
    val screenOrientation: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("game_rating")
    val gameRating: String,
    @SerializedName("recentDate")
    val recentDate: String,
    @SerializedName("gamezone_load_view")
    val gamezoneLoadView: String
)
