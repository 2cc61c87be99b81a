/*
 * Wraps one page of games from a paged JSON response. Its data list holds the GameModel entries
 * Gson parses for that page.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field defaults to null, so a response without "data" leaves data null rather than an empty
 * list.
 */
@Keep
data class GameMoreGameDataModel (
	@field:SerializedName("totalData") val totalData : Int? = null,
	@field:SerializedName("perPage") val perPage : Int? = null,
	@field:SerializedName("data") val data : ArrayList<GameModel>? = null,
	@field:SerializedName("totalPage") val totalPage : Int? = null,
	@field:SerializedName("message") val message : String? = null,
	@field:SerializedName("currentPage") val currentPage : Int? = null,
	@field:SerializedName("status") val status : Boolean? = null
)
