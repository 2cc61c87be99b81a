/*
 * Extensions that hide a view, freeing its space, or show it.
 */
package com.selrabex.common.utilities.appredirector.utils

import android.view.View

fun View.appReGone() {
    visibility = View.GONE
}

fun View.appReVisible() {
    visibility = View.VISIBLE
}
