/*
 * Used by GameLaunchTask when opening the external link fails: puts the game as JSON into
 * GAMEZONE_PLAY_ITEM and adds FLAG_ACTIVITY_NEW_TASK.
 */
package com.selrabex.gamezonelibrary.activity

import android.content.Intent
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.model.GameModel

class GameWebPlayInitializer(
    private val model: GameModel
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(model))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
