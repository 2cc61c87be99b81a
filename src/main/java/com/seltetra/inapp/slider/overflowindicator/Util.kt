/*
 * Converts dp to pixels using the system display density.
 */
package com.seltetra.inapp.slider.overflowindicator

import android.content.res.Resources

object Util {
    fun dpToPx(dp: Double): Int {
        val displayMetrics = Resources.getSystem().getDisplayMetrics()
        val px = dp * displayMetrics.density
        // toInt truncates, so 2.5 dp at density 3.0 gives 7.
        return px.toInt()
    }
}
