/*
 * Puts a small JSON record of the applied community theme into the crash reporter as a custom key,
 * resets the DIY preferences, and opens the keyboard test screen marked as coming from the
 * community. It reads themeName from the activity, so that field must be set before invoke runs.
 */
package com.seltetra.activities

import android.content.Intent
import com.seltetra.crashLog.FirebaseCrashManager
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import org.json.JSONObject

/**
 * Records the applied community theme for crash reports, resets the DIY preferences
 * and opens the keyboard test screen.
 */
class SaveThemeInfoAndOpenDiy(
    private val activity: DownloadCommunityThemeActivity
) : () -> kotlin.Unit {
    override fun invoke() {
        // The JSON keys and the theme type value come from string resources, so the stored record
        // changes if those resources change.
        val jsonObject = JSONObject().apply {
            put(activity.getString(R.string.theme_type), activity.getString(R.string.community_theme))
            put(activity.getString(R.string.tag_theme_name), activity.themeName)
        }
        FirebaseCrashManager.getInstance().addCustomKeyValue(
            activity.getString(R.string.key_themes),
            jsonObject.toString()
        )
        PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false)
        // This key is a plain string literal rather than a PreferenceKeys constant, so any reader
        // must use the same literal.
        PreferenceManager.saveData(activity, "selected_pos", 0)
        PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false)
        // The "FROM" extra set to "Community" tells the test screen where it was opened from.
        activity.startActivity(
            Intent(activity, KeyboardOpenDiyTestActivity::class.java).apply { putExtra("FROM", "Community") }
        )
    }
}
