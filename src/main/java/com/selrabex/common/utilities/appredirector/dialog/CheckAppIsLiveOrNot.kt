/*
 * Builds a redirect dialog from the package, language and immediate flag, and shows it only when
 * the app is not live.
 */
package com.selrabex.common.utilities.appredirector.dialog

import android.app.Activity
import android.app.Dialog

object CheckAppIsLiveOrNot {

    fun openAppRedirectorDialog(
        activity: Activity,
        isAppLive: Boolean,
        isImmediate: Boolean,
        appRedirectPackage: String,
        appLanguage: String,
        exitAppCallback: () -> Unit
    ) {
        // The dialog is built even when the app is live, and is then never shown.
        val dialog: Dialog = AppRedirectorDialog(
            activity,
            isImmediate,
            appRedirectPackage,
            appLanguage,
            { exitAppCallback() }
        )
        if (!isAppLive) {
            dialog.show()
        }
    }
}
