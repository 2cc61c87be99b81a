/*
 * Reacts to the search and phone-state broadcast actions, but only when the device passes the
 * caller capability check. On either action it starts the call-end native ad preload while a
 * network is connected, guarded by the shared isCallEndNativeAdPreloaded flag. It then pushes this
 * app's name and icon into the caller data helper.
 */
package com.seltetra.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.admob.adLoader.NativeAds
import com.example.demoapp.caller.helper.CallerDataHelper
import com.seltetra.utility.isNetworkConnected
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.utils.isCallEndNativeAdPreloaded
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isCallerFunctionalityCapable

class CustomViewReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (context.isCallerFunctionalityCapable()) {
            if ((intent.action == "com.calldorado.android.intent.SEARCH") || intent.action == "android.intent.action.PHONE_STATE") {
                // Without braces, this check governs only the nested preload block.
                if (context.isNetworkConnected())
                    if (!isCallEndNativeAdPreloaded) {
                        NativeAds.preLoadCallEndNativeAds(context, "act")
                        // Set right after the preload call so that later matching broadcasts do
                        // not start another preload.
                        isCallEndNativeAdPreloaded = true
                    }
                // Runs on every matching broadcast, online or not, because the network check above
                // ends before this line.
                val configurator = CallerDataHelper.with()
                val appName = context.resources.getString(R.string.app_name_hash)
                configurator.setAppName(appName)
                configurator.setAppIcon(com.example.demoapp.R.drawable.ic_app_icon)
            }
        }
    }
}
