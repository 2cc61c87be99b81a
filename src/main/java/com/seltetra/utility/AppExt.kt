/*
 * Android helpers that run work off the main thread and deliver results on it, check whether a
 * fragment or activity is usable, keep a rated flag in preferences, and loop Lottie assets.
 */
package com.seltetra.utility

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

/**
 * backgroundThread runs on the IO dispatcher, and its return value goes to uiThread after
 * switching to Main, so uiThread can touch views.
 */
fun <T> callInCoroutine(backgroundThread: () -> T, uiThread: (T) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val result = backgroundThread()  // Run on a background thread
        withContext(Dispatchers.Main) {
            uiThread(result)  // Run on the main thread (UI)
        }
    }
}

/**
 * False for a null fragment, one not added, or one whose activity is null, finishing or destroyed.
 */
fun Fragment?.isActivityAttach(): Boolean =
    this != null && isAdded && activity.isActivityValid()


fun Activity?.isActivityValid() = this != null && !isFinishing && !isDestroyed

var Context.isUserRatedOnGooglePlay: Boolean
    get() = PreferenceManager.getBooleanData(this, getString(R.string.pref_key_is_user_rated_on_google_play), false)
    set(value) = PreferenceManager.saveData(this, getString(R.string.pref_key_is_user_rated_on_google_play), value)

fun LottieAnimationView?.lottieFromAssets(context: Context, dotLottie: String, @DrawableRes placeHolder:Int? = 0) {
    dotLottie.takeIf { checkStringValue(it) }?.let {
        // A name without the extension gets it appended, so "stars" loads
        // "lottie_animation/stars.lottie", and playback then loops forever.
        this?.setAnimation("lottie_animation/".plus(if(it.endsWith(".lottie")) it else it.plus(".lottie")))
        this?.repeatCount = LottieDrawable.INFINITE
        this?.playAnimation()
    }
}
