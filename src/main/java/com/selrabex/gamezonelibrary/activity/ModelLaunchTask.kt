/*
 * Wraps a deferred call to the activity's openGame for one game, as a no-argument function.
 */
package com.selrabex.gamezonelibrary.activity

import com.selrabex.gamezonelibrary.model.GameModel

class ModelLaunchTask(
    private val activity: GameZoneMainActivity,
    private val model: GameModel
) : () -> Unit {

    override fun invoke() {
        activity.openGame(model)
    }
}
