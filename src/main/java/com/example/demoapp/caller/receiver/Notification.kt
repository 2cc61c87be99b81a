/*
 * Builds and posts a "Call Ended" notification that opens CallEndActivity when tapped. On Android
 * O and later it first makes sure a high-importance channel exists. On Android 13 and later it
 * returns without posting if POST_NOTIFICATIONS is not granted. The fixed ID means each post
 * replaces the previous one instead of adding a new entry.
 */
package com.example.demoapp.caller.receiver

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.example.demoapp.R
import com.example.demoapp.caller.activity.CallEndActivity

object Notification {
    const val CHANNEL_ID = "CALLER_CARD_CHANNEL_ID"
    const val NOTIFICATION_ID = 129

    fun notification(context: Context) {
        val notificationIntent = Intent(context, CallEndActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes one PendingIntent across
        // calls. FLAG_IMMUTABLE keeps other apps from changing the intent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not change its importance, so this
            // call only matters the first time it runs.
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Caller Card Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Notifications for call information"
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )
            notificationManager?.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentTitle("Call Ended")
            .setContentText("See call information")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // The permission check comes after the builder is set up, so a denied permission simply
        // skips posting, with no error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        val notificationManagerCompat: NotificationManagerCompat? =
            NotificationManagerCompat.from(context)
        // Because setAutoCancel is set, tapping the notification removes it as it opens
        // CallEndActivity.
        notificationManagerCompat?.notify(NOTIFICATION_ID, notification.build())
    }
}
