/*
 * Wraps a status, a message and a list of entries from one JSON response.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave their properties null.
 */
data class TextArt(

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("data")
	val list: List<ListItem>? = null
)
