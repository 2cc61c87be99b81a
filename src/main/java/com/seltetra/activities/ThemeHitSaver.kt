/*
 * Reads the user hit value from the activity, then passes it to callUserHitApi along with the
 * activity, its pkgName and the stored APP_VERSION_CODE preference as a string. saveThemeHit
 * suspends, so it must run inside a coroutine.
 */
package com.seltetra.activities

import com.seltetra.utility.getTheme_User_Hit
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

private class ThemeHitSaver(private val activity: NewThemeDetailsActivity) {
    suspend fun saveThemeHit() {
        val userHit = activity.getTheme_User_Hit()
        activity.callUserHitApi(
                activity,
                userHit,
                activity.pkgName,

                "" + PreferenceManager.getStringData(activity, PreferenceKeys.APP_VERSION_CODE),
        )
    }
}
