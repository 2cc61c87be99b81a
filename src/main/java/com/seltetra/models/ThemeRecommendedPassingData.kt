/*
 * Bundles inputs for a recommended-theme query: theme id, tags and version, device and locale
 * fields, and page with perPage.
 */
package com.seltetra.models

import java.util.ArrayList

/**
 * Every property is a read-only, non-null reference.
 */
data class ThemeRecommendedPassingData(val id:String,
                                       val version:String,
                                       val themeTag:ArrayList<String>,
                                       val country:String,
                                       val page:Int,
                                       val perPage:Int,
                                       val deviceVersion:String,
                                       val region:String)
