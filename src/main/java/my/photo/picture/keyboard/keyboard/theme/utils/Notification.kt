/*
 * Helpers for notifications: create a channel only on Android 8 and later, configured by a caller
 * lambda before it is registered; check the posting permission; find an active notification by id;
 * and silence a channel's sound.
 */
@file:JvmName("NotificationKtKt")

package my.photo.picture.keyboard.keyboard.theme.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.content.ContextCompat
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isAndroid13Plus
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isAndroid8Plus

internal fun Context.buildNotificationChannel(
    channelId: String,
    notificationName: String,
    importance: Int,
    notificationChannel: (NotificationChannel.() -> Unit),
) {
    if (isAndroid8Plus) {
        NotificationChannel(
            channelId,
            notificationName,
            importance
        ).also(notificationChannel).apply {
            // Registration runs after the lambda, so settings the lambda applies, such as
            // muteNotification, are part of the created channel.
            notificationManager.createNotificationChannel(this)
        }
    }
}

internal val Context.notificationManager: NotificationManager
    get() = getSystemService(NotificationManager::class.java)!!

internal fun Context.isNotificationPermissionGranted() =
    if (isAndroid13Plus) ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED else true

internal fun Context?.isNotificationVisibleById(notificationId: Int): Boolean {
    // A null context counts as not visible.
    this ?: return false
    return notificationManager.activeNotifications.any { statusBarNotification ->
        statusBarNotification.id == notificationId
    }
}

internal fun NotificationChannel.muteNotification() {
    val attributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()
    // An empty sound URI replaces the default sound, so the channel plays none.
    setSound(Uri.EMPTY, attributes)
}
