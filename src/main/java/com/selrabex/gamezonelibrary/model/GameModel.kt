/*
 * Holds one game record that Gson builds from JSON. Each @field:SerializedName puts the JSON key
 * on the backing field that Gson sets. Every property is nullable and defaults to null, so a key
 * missing from the response leaves that property null instead of failing the parse.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameModel (

	@field:SerializedName("external_link") val externalLink : String? = null,
	@field:SerializedName("userPlay") val userPlay : Int? = null,
	@field:SerializedName("link") val link : String? = null,
	@field:SerializedName("game_custom_ad") val gameCustomAd : Boolean? = null,
	@field:SerializedName("gamesid") val gamesid : String? = null,
	@field:SerializedName("isActive") val isActive : Boolean? = null,
	@field:SerializedName("mediumPreview640") val mediumPreview640 : String? = null,
	@field:SerializedName("userid") val userid : String? = null,
	@field:SerializedName("app_tag") val appTag : String? = null,
	@field:SerializedName("smallPreview180") val smallPreview180 : String? = null,
	@field:SerializedName("screenOrientation") val screenOrientation : String? = null,
	@field:SerializedName("isTop") val isTop : Boolean? = null,
	@field:SerializedName("isRecent") val isRecent : Boolean? = null,
	@field:SerializedName("name") val name : String? = null,
	@field:SerializedName("_id") val id : String? = null,
	@field:SerializedName("isPremium") val isPremium : Boolean? = null,
	@field:SerializedName("category") val category : String? = null,
	@field:SerializedName("game_rating") val gameRating : Any? = null,
	@field:SerializedName("recentDate") val recentDate : String? = null,
	@field:SerializedName("bigPreview1080") val bigPreview1080 : String? = null,
	@field:SerializedName("gamezone_load_view") val gamezoneLoadView : String? = null,
	@field:SerializedName("updatedAt") val updatedAt : String? = null
)
