/*
 * Extension helpers for Context, View and Activity: resource lookups through ContextCompat and
 * ResourcesCompat, typed Activity launching, a click listener that ignores repeat taps, and status
 * and navigation bar styling that follows night mode.
 */
package com.selrabex.gamezonelibrary.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selrabex.gamezonelibrary.utils.ColorUtils

fun Context.getDrawables(drawableID: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableID)
}

fun Context.getColors(colorID: Int): Int {
    return ContextCompat.getColor(this, colorID)
}

fun Context.getFonts(fontID: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontID)
}

/**
 * Builds an Intent for activity T and passes it to init for extras or flags, then starts it with
 * the optional options bundle.
 */
inline fun <reified T> Context.launchActivity(
    options: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>()
    // Runs before startActivity, so anything init sets is delivered.
    intent.init()
    startActivity(intent, options)
}

/**
 * Reified T lets T::class.java be read at runtime, which is why these helpers are inline.
 */
inline fun <reified T> Context.newIntent(): Intent = Intent(this, T::class.java)

/**
 * Clicks within wait milliseconds (2500 by default) of the last accepted one are dropped.
 */
fun View.setOnSingleClickListener(wait: Long = 2500, block: () -> Unit) {
    setOnClickListener(OnSingleClickListener(wait, block))
}

fun Activity.setStatusBarColor(){
    // In night mode the light-bar flags are dropped; otherwise they make the bar icons dark. Each
    // assignment replaces all earlier systemUiVisibility flags.
    if ((this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    } else {
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    }
    this.window.navigationBarColor = ContextCompat.getColor(this,ColorUtils.statusBarColor)
    this.window.statusBarColor = ContextCompat.getColor(this,ColorUtils.statusBarColor)
}
