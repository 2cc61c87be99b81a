/*
 * One language choice whose field names follow the JSON keys. If the constructor is called without
 * image, it defaults to -1.
 */
package com.seltetra.localization.model

import com.google.gson.annotations.SerializedName

data class CountryLanguageData(
    @SerializedName("id") var id: String?,
    @SerializedName("language") var language: String?,
    @SerializedName("language_name") var language_name: String?,
    @SerializedName("country_code") var country_code: String?,
    @SerializedName("image") var image:Int? = -1
)
