/*
 * Holds one shared configuration object, reached through with(), where the host app registers
 * callbacks and branding values for the caller screens. Setters only store values, and readers
 * such as CallPopup treat null as not configured and fall back to their own defaults, so these
 * setters need no particular call order.
 */
package com.example.demoapp.caller.helper

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.jakewharton.threetenabp.AndroidThreeTen

class CallerDataHelper {
    var mScreenFinishCallback: (() -> Unit)? = null
        /**
         * Only code in the same module can assign this callback.
         */
        internal set
    var mNativeViewCall: (() -> Unit)? = null
    var mCustomViewCall: (() -> Unit)? = null
    var mAllActivityDestroyCall: ((Activity) -> Unit)? = null
    /**
     * The arguments are, in order, an activity, a FrameLayout container, a no-argument callback
     * and a Boolean callback.
     */
    var mLoadAdShowNativeAdCallback: ((Activity, FrameLayout, () -> Unit, (Boolean) -> Unit) -> Unit)? = null
        private set

    var customView: ViewGroup? = null
    var notificationIcon: Int? = null
        private set

    private var mAppIcon: Int? = null
    private var mAppName: String? = null

    val appIcon: Int?
        get() = mAppIcon

    val appName: String?
        get() = mAppName

    fun setCustomView(viewGroup: ViewGroup, callback: () -> Unit) {
        this.customView = viewGroup
        this.mCustomViewCall = callback
    }

    fun loadAdShowNativeAd(
        nativeCallback: (Activity, FrameLayout, () -> Unit, (Boolean) -> Unit) -> Unit,
        callback: () -> Unit
    ) {
        this.mLoadAdShowNativeAdCallback = nativeCallback
        this.mNativeViewCall = callback
    }

    fun setAllActivityDestroyCallBack(callback: (Activity) -> Unit) {
        this.mAllActivityDestroyCall = callback
    }

    fun setAppIcon(icon: Int) {
        mAppIcon = icon
    }

    fun setAppName(name: String) {
        mAppName = name
    }

    fun setNotificationAppIcon(icon: Int) {
        notificationIcon = icon
    }


    fun setThreeTenInitializer(context: Context) {
        AndroidThreeTen.init(context)
    }

    @Keep
    companion object {
        /**
         * lazy creates the single instance on the first with() call and synchronizes that first
         * creation by default.
         */
        private val instance: CallerDataHelper by lazy { CallerDataHelper() }

        fun with(): CallerDataHelper {
            return instance
        }
    }
}
