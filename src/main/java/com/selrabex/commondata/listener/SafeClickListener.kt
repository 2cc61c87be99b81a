package com.selrabex.commondata.listener

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops a click arriving within interval milliseconds of the last one it
 * passed on, so a double tap opens a screen once.
 */
class SafeClickListener(
    private val interval: Long = 1000L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }
}
