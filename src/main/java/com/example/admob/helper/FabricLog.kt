/*
 * Cleans analytics event names, parameter names and values by trimming them, turning spaces and
 * commas into underscores and lowercasing them. Parameter values also have slashes turned into
 * underscores. The overload that takes a FirebaseAnalytics sends the cleaned event with a
 * one-entry Bundle. Each method catches any Exception and prints its stack trace, so callers do
 * not see it.
 */
package com.example.admob.helper

import android.os.Bundle
import androidx.annotation.Size
import com.google.firebase.analytics.FirebaseAnalytics

object FabricLog
{
    // The @Size bounds of 1 to 40 are lint hints only, and nothing here cuts or rejects longer
    // strings.
    @JvmStatic
    fun logAdapter(@Size(min = 1L, max = 40L) eventName0: String,
                   @Size(min = 1L, max = 40L) paramName0: String,
                   @Size(min = 1L, max = 40L) paramValue0: String)
    {
        try
        {
            // For example, " Ad Click, Banner " is trimmed, then spaces and then the comma are
            // replaced, giving "ad_click__banner".
            var tempEventName: String = eventName0.trim().replace(" ", "_")
            tempEventName = tempEventName.replace(",", "_").lowercase()

            var tempParamName = paramName0.trim().replace(" ", "_")
            tempParamName = tempParamName.replace(",", "_").lowercase()

            var tempParamValue = paramValue0.trim().replace(" ", "_")
            // Only values get the slash rule, so "home/main" becomes "home_main".
            tempParamValue = tempParamValue.replace(",", "_").replace("/", "_").lowercase()

            val mBundle = Bundle()
            mBundle.putString(tempParamName, tempParamValue)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Sends the event, named and parameterised as above, through the given analytics.
     */
    @JvmStatic
    fun logAdapter(analytics: FirebaseAnalytics,
                   @Size(min = 1L, max = 40L) eventName0: String,
                   @Size(min = 1L, max = 40L) paramName0: String,
                   @Size(min = 1L, max = 40L) paramValue0: String)
    {
        try
        {
            val mBundle = Bundle()
            // This does the same cleaning as the first overload, inline, and the slash rule again
            // applies only to the value.
            mBundle.putString(paramName0.trim().replace(" ", "_").replace(",", "_").lowercase(),
                paramValue0.trim().replace(" ", "_").replace(",", "_").replace("/", "_").lowercase())
            analytics.logEvent(eventName0.trim().replace(" ", "_").replace(",", "_").lowercase(), mBundle)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logAdapterBundle(@Size(min = 1L, max = 40L) eventName0: String, mBundle: Bundle)
    {
        try
        {
            // The event name is cleaned the same way as in the other overloads, and the given
            // bundle is left as it is.
            var tempEventName = eventName0.trim().replace(" ", "_")
            tempEventName = tempEventName.replace(",", "_").lowercase()

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
