/*
 * Runs as a WorkManager job that shows either a fixed unlock notification or an offer, chosen by
 * the "isFrom" input. Offer input carries title, message and timeInMillis. When the app is in the
 * background these become a notification on the "NotificationSchedule" channel; otherwise
 * AlertActivity is opened with timeInMillis. Both notifications open SplashScreenActivity when
 * tapped. doWork reports success once the chosen path returns.
 */
package com.seltetra.inapp

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.seltetra.activities.SplashScreenActivity
import my.photo.picture.keyboard.keyboard.theme.R

class ScheduleNotificationWorker(
    val context: Context,
    val params: WorkerParameters
) : Worker(context, params) {

    /**
     * Returns false only when some process with foreground importance lists this app's package;
     * every other case, including no foreground match, counts as background.
     */
    fun isAppInBackground(context: Context): Boolean {
        Log.w("Notification", "isAppIsInBackground : ")
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        // Every process is scanned with no early exit; one match is enough to clear the background
        // flag.
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                        Log.w("msg", "activeProcess : ")
                    }
                }
            }
        }
        return isInBackground
    }

    override fun doWork(): Result {
        // Only a String-typed "isFrom" can select the offer path; a missing or differently typed
        // key falls through to the plain notification.
        if (inputData.hasKeyWithValueOfType("isFrom",String::class.java)) {
            // Only the exact value "offer" picks the offer notification; any other string gets the
            // plain one.
            if (inputData.getString("isFrom").toString()=="offer") {
                // toString() turns a missing title or message into the text "null" instead of
                // failing.
                val title=inputData.getString("title").toString()
                val message=inputData.getString("message").toString()
                // Defaults to 0 when timeInMillis is absent.
                val timeInMillis=inputData.getLong("timeInMillis",0)
                showOfferNotification(context,title,message,timeInMillis)
            } else {
                showNotification(context)
            }
        } else {
            showNotification(context)
        }
        return Result.success()
    }

    /**
     * Posts the fixed unlock notification with id 1 on channel "selteTra", and calls
     * createNotificationChannel on every run.
     */
    fun showNotification(context: Context) {
        val name: String =
            context.resources.getString(R.string.app_name)
        // Pattern in milliseconds: wait 300, vibrate 300, wait 300, vibrate 300.
        val vibrationPattern = longArrayOf(300, 300, 300, 300)

        val intent = Intent(context, SplashScreenActivity::class.java)

        val bundle = Bundle()

        intent.putExtras(bundle)

        // Both branches set the same activity flags. Only the PendingIntent flag differs:
        // IMMUTABLE on Android 12 (S) and above, where a mutability flag is required, and
        // UPDATE_CURRENT below.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            PendingIntent.FLAG_IMMUTABLE
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val contentIntent = PendingIntent.getActivity(
            context, 0,
            intent, flags
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Any exception while creating the channel or posting is swallowed, so doWork still goes
        // on to report success.
        try {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel("selteTra", name, importance)
            notificationManager.createNotificationChannel(
                notificationChannel
            )
            // Built without a channel argument; the channel id is set on the next line instead,
            // and setWhen(0) sets a zero timestamp.
            val builder = NotificationCompat.Builder(context)
            builder.setSmallIcon(R.drawable.ic_notification_icon).setChannelId("selteTra")
                .setVibrate(vibrationPattern).setWhen(0)
                .setContentTitle(context.resources.getString(R.string.unlocktext))
            builder.setSmallIcon(R.drawable.ic_notification_icon)
            builder.setContentIntent(contentIntent)
            builder.setAutoCancel(true)
            // With the fixed id 1, a new post replaces any earlier unlock notification still
            // showing.
            notificationManager.notify(1, builder.build())
        } catch (e: Exception) {
        }
    }
    /**
     * In the background, posts notification 111, but returns without showing anything if
     * POST_NOTIFICATIONS is denied on Android 13 and above. In the foreground, it opens
     * AlertActivity instead.
     */
    fun showOfferNotification(context: Context, title: String, message: String, timeInMillis: Long) {
        if (isAppInBackground(context)) {
            // On Android 13 (TIRAMISU) and above, posting needs the runtime permission, so without
            // it the method returns early.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            val intent = Intent(context, SplashScreenActivity::class.java)
            // Builds the back stack from SplashScreenActivity's declared parents, so a tap opens
            // it with that stack; it uses request code 0 and an immutable PendingIntent.
            val pendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)

            // Posts to channel "NotificationSchedule", not to "selteTra" like
            // showNotification.
            val notification = NotificationCompat.Builder(
                context,
                "NotificationSchedule"
            )
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Fixed id 111 differs from showNotification's 1, so an offer replaces only a previous
            // offer.
            notificationManager.notify(111, notification)
        } else {
            // Passes timeInMillis on to AlertActivity as an extra; title and message are not
            // passed.
            val intent = Intent(context, AlertActivity::class.java)
            intent.putExtra(
                "timeInMillis",
                timeInMillis
            )
            // NEW_TASK is needed because a worker's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
