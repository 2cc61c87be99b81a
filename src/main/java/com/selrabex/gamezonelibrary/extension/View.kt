/*
 * Visibility shorthands: gone and visible set a View's visibility, and the If variants pick one
 * from a flag.
 */
package com.selrabex.gamezonelibrary.extension

import android.view.View

/**
 * Inverse of visibleIf: true hides the view.
 */
fun View.goneIf(beVisible: Boolean) = if (beVisible) gone() else visible()

fun View.visibleIf(beVisible: Boolean) = if (beVisible) visible() else gone()

fun View.gone() {
    visibility = View.GONE
}

fun ArrayList<View>.goneAll() {
    this.forEach { it.gone() }
}

fun View.visible() {
    visibility = View.VISIBLE
}
