/*
 * Launches one game after recording it as a recent game. It tries the model's external link in an
 * external viewer first and uses GameWebActivity when the link is empty or cannot be opened. Both
 * web paths send the game as JSON.
 */
package com.selrabex.gamezonelibrary.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import java.util.Date

class GameLaunchTask(
    private val activity: GameZoneMainActivity,
    private val model: GameModel
) : () -> Unit {

    override fun invoke() {
        activity.prepareGameLaunch()
        // Every field used here except rating must be non-null, or the launch throws before any
        // activity starts. Date() stamps the entry with the launch time.
        activity.viewModel!!.insertGame(
            RecentGameEntity(
                model.gamesid!!,
                model.link!!,
                model.screenOrientation!!,
                model.name!!,
                model.gameCustomAd!!,
                model.gameRating.toString(),
                model.smallPreview180!!,
                model.gamezoneLoadView!!,
                Date()
            )
        )
        Log.e("MSG", "setCarouselAdapter: ${model.externalLink}")
        val link = model.externalLink
        // Prefer the external link; fall back to the in-app web view
        if (!link.isNullOrEmpty()) {
            // ACTION_VIEW with no app to handle it throws, and the catch turns that into an in-app
            // web launch.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link)
                activity.startActivity(intent)
            } catch (e: Exception) {
                val i = Intent(activity, GameWebActivity::class.java)
                i.apply(GameWebPlayInitializer(model))
                activity.startActivity(i, null)
            }
        } else {
            // No external link at all, so the game opens in the in-app web view straight away.
            val i = Intent(activity, GameWebActivity::class.java)
            i.apply(GameWebFallbackInitializer(model))
            activity.startActivity(i, null)
        }
    }
}
