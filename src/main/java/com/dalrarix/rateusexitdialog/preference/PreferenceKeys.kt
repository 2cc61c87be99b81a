/*
 * Preference key names for the exit and rate-us dialogs; DialogBuilder passes the colour and
 * rating-bar keys to SharedPrefs to store ints.
 */
package com.dalrarix.rateusexitdialog.preference

object PreferenceKeys {

    /**
     * Unlike the other entries this is a mutable var, not a compile-time constant, so it can be
     * reassigned at runtime.
     */
    var THEME_PREFS: String = "THEME_PREFS"

    const val exitBgColor = "exitBgColor"
    const val exitBtnBgColor = "exitBtnBgColor"
    const val rateUsSubmitBtnBgColor = "rateUsSubmitBtnBgColor"
    const val rateUsDialogTopBgColor = "rateUsDialogTopBgColor"

    const val ratingBarSelected = "ratingBarSelected"
    const val ratingBarUnSelected = "ratingBarUnSelected"

    const val fontFamily = "fontFamily"

    const val base_url = "base_url"

    const val showRateUsDialog = "showRateUsDialog"
}
