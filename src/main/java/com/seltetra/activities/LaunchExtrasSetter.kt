/*
 * Fills an Intent with the extras for opening a theme: the item string, slideritem false,
 * is_recommended true, and three values read from the activity each time invoke runs.
 */
package com.seltetra.activities

import android.content.Intent

private class LaunchExtrasSetter(
        private val item: String,
        private val activity: NewThemeDetailsActivity
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("item", item)
        intent.putExtra("slideritem", false)
        intent.putExtra("from_flg", activity.fromFlag)
        intent.putExtra("is_color", activity.isColor)
        intent.putExtra("is_category", activity.isCategory)
        intent.putExtra("is_recommended", true) // Mark as recommended theme
    }
}
