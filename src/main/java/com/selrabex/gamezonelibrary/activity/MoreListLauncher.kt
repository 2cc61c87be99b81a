/*
 * Intent initializer for a category's "more" screen that logs a click event and stores the
 * category JSON and two flags as extras.
 */
package com.selrabex.gamezonelibrary.activity

import android.content.Intent
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.model.DataItem
import com.selrabex.gamezonelibrary.utils.CallbackUtils

class MoreListLauncher(
    private val item: DataItem,
    private val isNewMore: Boolean,
    private val isRecentMore: Boolean
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The event label comes from the category name, with spaces changed to underscores,
        // lowercased and suffixed, so "Puzzle Games" becomes "puzzle_games_more". A null name
        // throws.
        CallbackUtils.eventCallback.invoke("gamezone", "click", "${item.name!!.replace(" ", "_").lowercase()}_more")
        intent.putExtra("GAMEZONE_CATEGORY_ITEM", Gson().toJson(item))
        intent.putExtra("GAMEZONE_NEW_MORE", isNewMore)
        intent.putExtra("GAMEZONE_RECENT_MORE", isRecentMore)
    }
}
