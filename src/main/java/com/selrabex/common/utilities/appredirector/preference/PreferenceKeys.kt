/*
 * Names the keys under which the builder stores dialog colours, launcher icon and the font choice,
 * and under which the text styler reads back the system-font flag.
 */
package com.selrabex.common.utilities.appredirector.preference

object PreferenceKeys {
    const val appMainColor = "appMainColor"
    const val appLauncherIcon = "appLauncherIcon"
    const val appDialogBg = "appDialogBg"
    const val appTitleTextColor = "appTitleTextColor"
    const val appDescriptionTextColor = "appDescriptionTextColor"
    const val appButtonTextColor = "appButtonTextColor"
    const val appNotNowButtonTextColor = "appNotNowButtonTextColor"
    const val appTextSize = "appTextSize"
    const val isSystemFont = "isSystemFont"
}
