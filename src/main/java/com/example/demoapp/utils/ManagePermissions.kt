/*
 * Checks a fixed list of runtime permissions against one activity and, when any is denied, shows a
 * dialog whose first callback runs the permission request flow. checkPermissions sums the grant
 * statuses, showAlert picks the message text, and requestMissingPermissions either asks the system
 * or opens this app's settings page. The dialog, the permission request and the settings screen
 * all run against the activity passed in the constructor.
 */
package com.example.demoapp.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.demoapp.R

class ManagePermissions(
    val activity: Activity,
    private val list: List<String>,
    private val requestCode: Int
) {

    /**
     * Scans in list order and returns the first denied permission, or an empty string when every
     * one is granted.
     */
    fun firstDeniedPermission(): String {
        for (it in list) {
            if (ContextCompat.checkSelfPermission(
                    activity, it
                ) == PackageManager.PERMISSION_DENIED
            ) {
                return it
            }
        }
        return ""
    }

    /**
     * Returns the summation of statuses of all the permission that needs to be validated.
     * (Status-PERMISSION_GRANTED = 0, PERMISSION_DENIED = -1)
     */
    private fun permissionStatusSum(): Int {
        var sum = 0
        for (it in list) {
            // Granted adds 0 and denied adds -1, so three permissions with two denied sum to -2;
            // any nonzero total means at least one is denied.
            sum += ContextCompat.checkSelfPermission(activity, it)
        }
        return sum
    }

    fun requestMissingPermissions() {
        val deniedPermission = firstDeniedPermission()
        // The rationale flag is read for the first denied permission only, not for the whole list.
        val isRational = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, deniedPermission
        )
        // With the rationale flag set, only the settings screen opens; otherwise the whole list is
        // requested and the settings screen is opened right after.
        if (isRational) {
            openAppSettings()
        } else {
            ActivityCompat.requestPermissions(activity, list.toTypedArray(), requestCode)
            openAppSettings()
        }
    }

    /**
     * Targets this package's app-details screen; the flags keep it out of history and recents and
     * let it start as a new task.
     */
    private fun openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${activity.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            activity.startActivity(it)
        }
    }

    /**
     * Checks if we have any denied permission.
     */
    fun checkPermissions(otherPermission: Boolean = false, permission: String = "") {
        if (permissionStatusSum() != PackageManager.PERMISSION_GRANTED) {
            showAlert(otherPermission, permission)
        }
    }

    fun showAlert(
        otherPermission: Boolean, permission: String,
    ) {
        // A non-empty permission argument is shown as the message as it stands; otherwise
        // otherPermission chooses between two string resources.
        var tempMsg = permission
        if (tempMsg.isEmpty()) {
            tempMsg = when {
                otherPermission -> {
                    activity.resources.getString(R.string.caller_permission_dialog_description1)
                }

                else -> {
                    activity.resources.getString(R.string.caller_permission_dialog_description)
                }
            }
        }
        // The first callback passed starts requestMissingPermissions, and the three after it do
        // nothing.
        CallerCommonDialog(activity).show(
            activity,
            activity.resources.getString(R.string.caller_permission_dialog_title),
            tempMsg,
            activity.resources.getString(R.string.caller_ok),
            activity.resources.getString(R.string.caller_button_cancel),
            "",
            { requestMissingPermissions() },
            {}, {}, {},
            false
        )
    }
}
