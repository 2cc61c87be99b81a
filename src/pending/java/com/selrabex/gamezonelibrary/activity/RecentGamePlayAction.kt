/*
 * Click action that records a game as recently played and then opens it in GameWebActivity,
 * passing the game as JSON.
 */
package com.selrabex.gamezonelibrary.activity

import android.content.Intent
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import java.util.Date

class RecentGamePlayAction(private val activity: GameZoneMainActivity, private val entity: RecentGameEntity) :
    () -> Unit {
    override fun invoke() {
        activity.refreshRecentList()
        // A copy stamped with the current Date is stored, but the intent below serializes the
        // original entity, not this copy; viewModel must be set, or !! throws.
        activity.viewModel!!.insertGame(
            RecentGameEntity(
                entity.gameID,
                entity.link,
                entity.screenOrientation,
                entity.name,
                entity.game_custom_ad,
                entity.gameRating,
                entity.smallPreview180,
                entity.gamezoneLoadView,
                Date()
            )
        )
        val intent = Intent(activity, GameWebActivity::class.java)
        intent.putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(entity))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent, null)
    }
}
