/*
 * Shows the localized network_error string as a toast on the given activity, as a no-argument
 * function.
 */
package com.selrabex.gamezonelibrary.activity

import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.utils.showToast

class NetworkErrorToast(
    private val activity: GameZoneMainActivity
) : () -> Unit {

    override fun invoke() {
        activity.showToast(activity.resources.getString(R.string.network_error))
    }
}
