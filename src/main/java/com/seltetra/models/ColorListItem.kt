/*
 * One color entry, with Gson reading _id, name and preview into id, colorName and colorPreview.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class ColorListItem(

	@SerializedName("_id")
	val id: String,

	@SerializedName("name")
	val colorName: String,

	@SerializedName("preview")
	val colorPreview: String
)
