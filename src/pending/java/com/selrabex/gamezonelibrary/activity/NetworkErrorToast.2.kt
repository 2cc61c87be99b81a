package com.selrabex.gamezonelibrary.activity

import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.utils.showToast

/**
 * Shows the network_error string as a toast when invoked.
 */
class NetworkErrorToast(private val activity: GameZoneMainActivity) : () -> Unit {
    override fun invoke() {
        activity.showToast(activity.resources.getString(R.string.network_error))
    }
}
