/*
 * A response envelope that pairs a message and a status flag with the items under the data key.
 */
package com.seltetra.models

import com.google.gson.annotations.SerializedName

data class CategoryTextArt(

	@SerializedName("message")
	val message: String,

	@SerializedName("status")
	val status: Boolean,

	@SerializedName("data")
	val texmojiList: List<TexmojiListItem>
)
