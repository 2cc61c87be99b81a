/*
 * Posts a "Call Reminder" notification whose body is the given note, shown in full through
 * BigTextStyle when expanded. On Android O and later it creates the reminder channel before
 * posting. The icon comes from CallerDataHelper.with().appIcon and falls back to the app icon when
 * that is null. The fixed notification ID means a new reminder replaces the one already shown.
 */
package com.example.demoapp.caller.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.example.demoapp.R
import com.example.demoapp.caller.helper.CallerDataHelper

class NotificationsHandler(val context: Context) {

    /**
     * A null note still posts a notification, but with no body text.
     */
    fun createNotification(reminderNote: String?)
    {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel if the device is running Android Oreo (API level 26) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.description = CHANNEL_DESCRIPTION
            notificationManager.createNotificationChannel(channel)
        }

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(reminderNote)

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(CallerDataHelper.with().appIcon ?: R.drawable.ic_app_icon)
            .setContentTitle("Call Reminder")
            .setContentText(reminderNote)
            .setStyle(bigTextStyle)

        // On Android O and later the channel's settings decide the sound, so this default applies
        // only on older versions.
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)

        // Build the notification
        val notification = notificationBuilder.build()

        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(NOTIFICATION_ID,notification)
    }

    companion object {
        /**
         * A separate ID and channel from the call-ended notification, so a reminder and a
         * call-ended notice can be shown together.
         */
        private const val NOTIFICATION_ID = 1000
        private const val CHANNEL_ID = "call_channel_reminders"
        private const val CHANNEL_NAME = "Call Reminders channel"
        private const val CHANNEL_DESCRIPTION = "Notification channel for the reminders"
    }
}
