/*
 * Mirrors nested JSON: each result holds media_formats, then tinygif, then one url.
 */
package com.seltetra.models

import androidx.annotation.Keep

@Keep
data class GifTenorResponse(
    var results: List<TenorGifModel>? = emptyList(),
    var next: String? = ""
) {
    @Keep
    data class TenorGifModel(
        var id: String? = "",
        var title: String? = "",
        var media_formats: MediaFormats? = MediaFormats()
    ) {
        @Keep
        data class MediaFormats(
            var tinygif: Tinygif? = Tinygif()
        ) {
            @Keep
            data class Tinygif(
                var url: String? = ""
            )
        }
    }
}
