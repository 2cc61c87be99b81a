package com.selrabex.gamezonelibrary.shortcut

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Home-screen shortcut to the game zone, pinned through the launcher.
 */
object ShortCutUtils {

    interface CreateListener {
        fun onPermissionReject()
        fun onFail()
        fun onSuccess()
        fun onUpdateSucceed()
        fun onUpdateFailed()
    }

    /**
     * Granted when the launcher takes pinned shortcuts, denied otherwise.
     */
    @ShortcutPermission.PermissionResult
    fun checkPermission(context: Context): Int =
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) ShortcutPermission.PERMISSION_GRANTED
        else ShortcutPermission.PERMISSION_DENIED

    fun createShortCut(context: Context, label: String, icon: Bitmap, id: String, target: Class<*>, listener: CreateListener) {
        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithBitmap(icon))
            .setIntent(Intent(context, target).setAction(Intent.ACTION_VIEW))
            .build()
        if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) listener.onSuccess() else listener.onFail()
    }

    /**
     * Opens this app's settings page, where the launcher permission is given.
     */
    fun openPermission(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
