/*
 * Tenor GIF category response whose fields lack SerializedName, so @Keep preserves their names for
 * JSON matching.
 */
package com.seltetra.models

import androidx.annotation.Keep

// Gif_Category Data
@Keep
data class GifTenorCategoryResponse(
    var locale: String? = null,
    val tags: List<TenorTag>? = null
) {
    @Keep
    data class TenorTag(
        var searchterm: String? = null,
        val path: String? = null,
        val image: String? = null,
        val name: String? = null
    )
}
