/*
 * Holds one category entry read by Gson, which maps the JSON keys onto renamed properties;
 * priority is kept as a string.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class CategoryListItem(

    @SerializedName("preview")
	val catPreview: String,

	@SerializedName("priority")
	val catPriority: String,

	@SerializedName("name")
	val catName: String,

	@SerializedName("_id")
	val id: String,

	@SerializedName("isActive")
	val isActive: Boolean
)
