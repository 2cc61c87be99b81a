/*
 * Holds one list entry parsed by Gson, mapping JSON keys such as _id and redirect_link onto Kotlin
 * properties.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep protects the class from removal or renaming when the build shrinks code.
 */
@Keep
data class CustomSecondSecListItem(

	@field:SerializedName("preview")
	val preview: String,

	@field:SerializedName("activity_name")
	val activityName: String,

	@field:SerializedName("isActive")
	val isActive: Boolean,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("redirect_link")
	val redirectLink: String,

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("priority")
	val priority: Int
)
