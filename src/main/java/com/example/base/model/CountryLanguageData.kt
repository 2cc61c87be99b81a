/*
 * Gson model of one language entry with its id, language code, name and country code, plus a
 * display text and a tint colour.
 */
package com.example.base.model

import com.google.gson.annotations.SerializedName

data class CountryLanguageData(
    @SerializedName("id") var id: String?,
    @SerializedName("language") var language: String?,
    @SerializedName("language_name") var language_name: String?,
    @SerializedName("country_code") var country_code: String?,
    @SerializedName("image_text") var imageText: String? = "A",
    @SerializedName("image_color") var imageTintColor: Int? = 0,
)
