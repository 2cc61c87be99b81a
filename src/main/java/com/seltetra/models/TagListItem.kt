/*
 * Gson fills one tag record from JSON.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" fills themeTagname; userHit stays text.
 */
data class TagListItem(

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("name")
	val themeTagname: String,

	@field:SerializedName("userHit")
	val userhit: String
)
