/*
 * Keeps one shared RCManager that reads the custom tab interstitial JSON from remote config,
 * parses it with Gson and caches the result. The cache stays until clearRc empties it on an IO
 * coroutine.
 */
package com.example.admob.helper

import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.model.CustomTabInterManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class RCManager
{
    companion object
    {
        @Volatile
        private var rcManager: RCManager? = null

        val instance: RCManager
            @JvmName("instance") get() = getInstance()

        fun getInstance(): RCManager
        {
            if (rcManager == null)
            {
                rcManager = RCManager()
            }

            return rcManager!!
        }
    }

    var customTabManager: CustomTabInterManager? = null

    fun clearRc()
    {
        // The reset runs asynchronously, so a read right after clearRc may still return the old
        // cached object.
        CoroutineScope(Dispatchers.IO).launch {
            // invoked in background
            customTabManager = null
        }
    }

    fun getCustomTabIntentManager(): CustomTabInterManager?
    {
        if (customTabManager == null)
        {
            // A missing remote config or key gives an empty string, which leaves the cache null,
            // so the next call tries again.
            val rcCustomTabInterManager =
                FirebaseKeys.remoteConfig?.getString(FirebaseKeys.custom_tab_inter_manager)
                    ?: ""
            if (rcCustomTabInterManager.isNotEmpty())
            {
                // Malformed JSON makes Gson throw here, and nothing in this method catches it.
                customTabManager =
                    Gson().fromJson(
                        rcCustomTabInterManager,
                        CustomTabInterManager::class.java
                    )
            }
        }

        return customTabManager
    }
}
