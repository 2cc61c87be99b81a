/*
 * Answers the CallerPermissionManager check by asking the system whether CALL_PHONE is currently
 * granted to the app; makePhoneCall uses it to choose calling over dialing.
 */
package com.example.demoapp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class CallerCallerPermissionManagerImpl(private val context: Context) :
    CallerPermissionManager {
    override fun hasCalling(): Boolean {
        return ContextCompat.checkSelfPermission(
            this.context,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
