/*
 * Maps one paged JSON response to page counters, status text and a list of GameListItem. An absent
 * key, including game_list, stays null, so callers must tell a missing list from an empty one.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameMoreDataModel(

    @SerializedName("next_page") val nextPage: Int? = null,
    @SerializedName("game_list") val gameList: ArrayList<GameListItem>? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("total_record") val totalRecord: Int? = null,
    @SerializedName("status") val status: String? = null
)
