/*
 * Fills a launch Intent with the chosen item plus fixed extras, so the receiver must read is_color
 * and is_category as strings, not booleans.
 */
package com.seltetra.activities

import android.content.Intent

internal class LaunchItemExtras(private val item: String) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("item", item)
        intent.putExtra("slideritem", false)
        intent.putExtra("from_flg", "New")
        intent.putExtra("is_color", "0")
        intent.putExtra("is_category", "0")
    }
}
