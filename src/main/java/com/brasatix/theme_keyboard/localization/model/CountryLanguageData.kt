/*
 * Holds one country's language entry, each field optional and mutable.
 */
package com.brasatix.theme_keyboard.localization.model

data class CountryLanguageData(

    var id: String?,
    var language: String?,
    var language_name: String?,
    var country_code: String?
)
