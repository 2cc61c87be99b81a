/*
 * Describes one slider page that Gson fills from JSON. It is Serializable so ContentFragment can
 * pass it in its arguments; link is read from link_to_open.
 */
package com.seltetra.inapp.slider

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class SampleModel(
    @field:SerializedName("asset") val asset: String,
    @field:SerializedName("image") val image: String,
    @field:SerializedName("link_to_open") val link: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String
) : Serializable
