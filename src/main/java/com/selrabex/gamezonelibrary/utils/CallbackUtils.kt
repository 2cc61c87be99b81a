package com.selrabex.gamezonelibrary.utils

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Singleton object holding the callback functions used by the library
 * for events, ads, image loading, subscriptions and errors.
 */
object CallbackUtils {

    /**
     * Callback for logging various events with a category, name, and parameter.
     */
    var eventCallback: (category: String, name: String, param: String) -> Unit =
        { _, _, _ -> }

    /**
     * Callback for displaying an interstitial ad.
     */
    var interstitialAdCallBack: ((activity: Activity, onComplete: () -> Unit) -> Unit)? =
        null

    /**
     * Callback for loading an interstitial ad.
     */
    var interstitialAdLoadCallBack: (activity: Activity) -> Unit =
        { _ -> }

    /**
     * Callback for displaying an interstitial ad when the user presses the back button.
     */
    var interstitialOnBackAdCallBack: ((activity: Activity, onComplete: () -> Unit) -> Unit)? =
        null

    /**
     * Callback for displaying a native banner ad.
     */
    var nativeBannerAdCallBack: ((activity: Activity, adContainer: FrameLayout, onComplete: () -> Unit) -> Unit)? =
        null

    /**
     * Callback for handling error messages.
     */
    var errorCallBack: (msg: String) -> Unit = { _ -> }

    /**
     * Callback for managing user subscriptions based on a subscription key.
     */
    var subscriptionCallback: (subscriptionKey: String) -> Unit =
        { _ -> }

    /**
     * Callback for loading images into an [ImageView] based on the provided path and placeholder resource.
     */
    var loadImageCallBack: ((imageView: ImageView, image: String, placeholder: Int) -> Unit)? =
        null
}
