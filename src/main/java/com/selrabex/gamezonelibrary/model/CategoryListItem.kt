/*
 * Gson model for one category entry from JSON, where counts and flags arrive as strings and a
 * missing key leaves its field null.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryListItem(

	@field:SerializedName("totalAppHome")
	val totalAppHome: String? = null,

	@field:SerializedName("tab")
	val tab: String? = null,

	@field:SerializedName("isTop")
	val isTop: String? = null,

	@field:SerializedName("is_infinite_scroll")
	val isInfiniteScroll: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("totalApp")
	val totalApp: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("isActive")
	val isActive: String? = null,

	@field:SerializedName("userid")
	val userid: Any? = null,

	@field:SerializedName("app_tag")
	val appTag: String? = null
)
