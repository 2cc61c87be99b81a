package com.seltetra.utility

import android.os.Bundle
import androidx.annotation.Size
import com.google.firebase.analytics.ktx.logEvent
import com.seltetra.MainApp
import java.util.Locale

object FabricLog {

    /**
     * Spaces and commas become underscores and text is lowercased with Locale.ROOT, so results
     * don't vary by device language; only the value also maps slashes, e.g. "Dark Theme/Blue"
     * becomes "dark_theme_blue".
     */
    @JvmStatic
    fun logAdapter(@Size(min = 1, max = 40) eventName0: String, @Size(min = 1, max = 40) paramName0: String, @Size(min = 1, max = 40) paramValue0: String) {
        // Any exception here is swallowed, so a failed log never reaches the caller.
        try {
            //Clean Event Name param
            val _eventName = eventName0.trim().replace(" ", "_").replace(",", "_").lowercase(Locale.ROOT)

            //Clean Param Key param
            val _paramName = paramName0.trim().replace(" ", "_").replace(",", "_").lowercase(Locale.ROOT)

            //Clean Param Value param
            val _paramValue = paramValue0.trim().replace(" ", "_").replace(",", "_").replace("/", "_").lowercase(Locale.ROOT)

            //Prepare a Bundle holding the cleaned param (not passed on to logEvent())
            val params = Bundle()
            params.putString(_paramName, _paramValue)

            //Use correct firebase method to pass cleaned param
            val mFirebaseAnalytics = MainApp.getInstance().firebaseAnalytics
            mFirebaseAnalytics.logEvent(_eventName) {
                param(_paramName, _paramValue)
            }
        } catch (e: Exception) {
            //Logging failures are ignored
        }
    }
}
