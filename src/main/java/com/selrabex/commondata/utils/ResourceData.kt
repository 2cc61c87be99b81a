/*
 * Thin Context extensions that resolve resource ids to a color int, a Drawable or a String.
 */
package com.selrabex.commondata.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.getColorValue(ids: Int) = ContextCompat.getColor(this, ids)

/**
 * The !! throws if no drawable comes back for the id.
 */
fun Context.getDrawableValue(ids: Int): Drawable = ContextCompat.getDrawable(this, ids)!!

fun Context.getStringValue(ids: Int): String = resources.getString(ids)
