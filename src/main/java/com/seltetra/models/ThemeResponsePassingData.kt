/*
 * Groups country, version, paging, tag, device version and region values passed together.
 */
package com.seltetra.models

data class ThemeResponsePassingData(
    val country: String,
    val version: String,
    val page: Int,
    val tag: String,
    val perPage: Int,
    val deviceVersion: String,
    val regionName: String
)
