/*
 * Holds a JSON response whose data array becomes tablist, plus status and message.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * Same shape as TextArt, but with non-null properties and no defaults.
 */
data class ThemeCategoryItem(

	@field:SerializedName("data")
	val tablist: List<TablistItem>,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("status")
	val status: Boolean
)
