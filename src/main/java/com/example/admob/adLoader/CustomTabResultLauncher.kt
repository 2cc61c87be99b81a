package com.example.admob.adLoader

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.admob.helper.RCManager
import com.example.admob.prefrence.PreferenceManager

/**
 * The "custom_ads" interstitial: instead of an AdMob ad, the remote-config redirection_url opens
 * in the browser, and the ad counts as finished when the user comes back to the app.
 */
class CustomTabResultLauncher {

    companion object {
        private var launcher: ActivityResultLauncher<Intent>? = null

        /**
         * What the opener asked to run once the page is closed; the activity's onClosed calls it.
         */
        var closeIntentCallback: () -> Unit = {}

        /**
         * Registers the activity's launcher (from onCreate); onClosed runs when the user returns
         * from the opened page.
         */
        fun create(activity: ComponentActivity, onClosed: () -> Unit) {
            launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onClosed()
            }
        }

        /**
         * Opens the redirection URL, marking the custom ad as open so that no app-open ad shows
         * on the way back. With no URL, no registered launcher or no app to open it, callback
         * runs at once.
         */
        fun openUrl(context: Context, callback: () -> Unit) {
            val url = RCManager.getInstance().getCustomTabIntentManager()?.redirection_url
            val resultLauncher = launcher
            if (url.isNullOrEmpty() || resultLauncher == null) {
                callback()
                return
            }
            closeIntentCallback = callback
            PreferenceManager.saveData(context, FirebaseKeys.is_custom_ad_opened, true)
            try {
                resultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                PreferenceManager.saveData(context, FirebaseKeys.is_custom_ad_opened, false)
                closeIntentCallback = {}
                callback()
            }
        }
    }
}
