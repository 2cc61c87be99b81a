/*
 * Gson reads one text-preview entry and its flag booleans from JSON.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" lands in category, not in a property called name.
 */
data class TexmojiListItem(

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("textPreview")
	val textPreview: String,

	@field:SerializedName("name")
	val category: String,

	@field:SerializedName("isHot")
	val isHot: Boolean,

	@field:SerializedName("isNew")
	val isNew: Boolean,

	@field:SerializedName("isPremium")
	val isPremium: Boolean
)
