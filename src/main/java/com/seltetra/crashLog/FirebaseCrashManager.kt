/*
 * Copies device and app context into Crashlytics custom keys so that a later crash report carries
 * it. Those keys are orientation, RAM, app memory, free disk, time, last click event, internet
 * state and the last redirection. Every write goes through addCustomKeyValue, which drops any
 * exception. Most values pass through checkStringValue, which turns empty text or the word "null"
 * into a default.
 */
package com.seltetra.crashLog

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import java.util.Locale

@Keep
class FirebaseCrashManager {
    @Keep
    companion object {
        @Volatile
        private var sInstance: FirebaseCrashManager? = null

        /**
         * Creates the instance on first use and returns the stored one on later calls.
         */
        fun getInstance(): FirebaseCrashManager =
            sInstance ?: FirebaseCrashManager().also { sInstance = it }

        // The same instance for callers that read it as a property.
        @get:JvmName("instanceOrCreate")
        val instance: FirebaseCrashManager
            get() = getInstance()
    }

    fun addCustomKeyValue(key: String, value: String) {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey(key, value)
        } catch (_: Exception) {
        }
    }

    /**
     * An all-whitespace string or " NULL " becomes "null" after trimming and lowercasing, so it
     * yields the default. Any other non-empty string is returned as given, untrimmed.
     */
    fun checkStringValue(string: String, default: String = ""): String {
        return if (string.isNotEmpty() && string.trim()
                .toString()
                .lowercase(Locale.ROOT) != "null"
        ) {
            string
        } else
            default
    }

    fun logDefaultEvents(context: Context, eventName: String, isPortrait: Boolean) {
        val orientation = if (isPortrait) "Portrait" else "Landscape"
        // Each getRamData call queries ActivityManager again.
        try {
            addCustomKeyValue("orientation", orientation)
            addCustomKeyValue("total_ram", checkStringValue(context.getRamData().first))
            addCustomKeyValue("free_ram", checkStringValue(context.getRamData().second))
            addCustomKeyValue(
                "app_acquired_ram",
                checkStringValue(context.getAppMemoryUsage())
            )
            addCustomKeyValue("free_disk", checkStringValue(getAvailableStorageSpace()))

            addCustomKeyValue("time", checkStringValue(getCurrentFormattedDate()))
            addCustomKeyValue("last_click_event", checkStringValue(eventName))
        } catch (e: Exception) {
            // An exception from any of the steps skips the keys after it and is only logged.
            Log.e("Exception", "logDefaultEvents: " + e.message)
        }
    }

    fun logInternetOnOffEvents(available: Boolean) {
        try {
            val flag = if (available) "true" else "false"
            // The flag is stored as the text "true" or "false" under a fixed key, so each call
            // replaces the previous value.
            addCustomKeyValue("is_internet_available", flag)
        } catch (_: Exception) {
        }
    }

    fun logRedirectionEvents(context: Context, url: String) {
        try {
            // The URL and the time are packed into one JSON string under the single key
            // "redirection", so only the latest redirection is kept.
            val jsonObject = JSONObject()
            jsonObject.put("url", checkStringValue(url))
            jsonObject.put("time", checkStringValue(getCurrentFormattedDate()))
            val jsonString = jsonObject.toString()
            addCustomKeyValue(
                "redirection", checkStringValue(jsonString)
            )
        } catch (_: Exception) {
        }
    }
}
