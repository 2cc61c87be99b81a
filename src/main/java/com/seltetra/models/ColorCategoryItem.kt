/*
 * A Gson response envelope whose data key holds the color entries, next to message and status.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class ColorCategoryItem(

	@SerializedName("data")
	val colorList: List<ColorListItem>,

	@SerializedName("message")
	val message: String,

	@SerializedName("status")
	val status: Boolean
)
