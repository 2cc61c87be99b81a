/*
 * Records in preferences that a system dialog was opened, then shows the library's login dialog
 * for the given event; value decides whether outside taps close it.
 */
package com.seltetra.dialog

import android.content.Context
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

class LoginDialog {

    fun login(context: Context, event:String, value : Boolean) {
        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
        // The name is fully qualified because it clashes with this class's own name.
        cn.refactor.lib.colordialog.LoginDialog(context, event)
            .setAnimationEnable(true)
            .setAnimationEnable(true)
            .setCanceledTouchOutside(value)
            .show()
    }
}
