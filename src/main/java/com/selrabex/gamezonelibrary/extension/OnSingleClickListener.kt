/*
 * Ignores repeat clicks: action runs only once waitMillis have passed since the last accepted
 * click, timed on elapsedRealtime.
 */
package com.selrabex.gamezonelibrary.extension

import android.os.SystemClock
import android.view.View

open class OnSingleClickListener(private val waitMillis: Long, private val action: () -> Unit) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        val diff = currentTime - lastClickTime
        // Rejected clicks leave lastClickTime unchanged.
        if (diff < waitMillis) return

        lastClickTime = SystemClock.elapsedRealtime()
        action()
    }
}
