/*
 * Holds an id together with a page number and a per-page count.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep

@Keep
data class GameMorePassingResponse(
    val perPage: Int,
    val id: String,
    val page: Int,
)
