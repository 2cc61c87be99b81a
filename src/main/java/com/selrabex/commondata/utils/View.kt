/*
 * View helpers: single and vararg visibility setters, plus a click setter that wraps a lambda in
 * SafeClickListener.
 */
package com.selrabex.commondata.utils

import android.view.View
import com.selrabex.commondata.listener.SafeClickListener

fun View.gone() {
    visibility = View.GONE
}

fun goneAllView(vararg views: View) {
    views.forEach { it.gone() }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun visibleAllView(vararg views: View) {
    views.forEach { it.visible() }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun invisibleAllView(vararg views: View) {
    views.forEach { it.invisible() }
}

/**
 * False means GONE, so the view gives up its layout space instead of leaving a blank gap as
 * INVISIBLE would.
 */
fun View.visibleIfOrElseGone(condition: Boolean) {
    if (condition) visible() else gone()
}

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    // This replaces any click listener already set on the view.
    setOnClickListener(safeClickListener)
}
