/*
 * Wraps a single nullable image URL, null when not set.
 */
package com.seltetra.models

import androidx.annotation.Keep

@Keep
data class ItemStoreGif(
    var imageUrl: String? = null,
)
