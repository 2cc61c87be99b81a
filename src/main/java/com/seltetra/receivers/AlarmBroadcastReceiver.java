/*
 * Handles an alarm broadcast by posting one of two notifications or by opening an alert screen.
 * onReceive sends intents whose "isFrom" extra equals "offer" to showScheduledNotification, and
 * every other intent to showUnlockNotification. The scheduled path calls isAppInBackground. If no
 * foreground process lists this package, it posts notification 111, which opens
 * SplashScreenActivity through a parent back stack; otherwise it starts AlertActivity with the
 * same title, message and time extras. The unlock path posts notification 1 with a fixed title,
 * and on Android O and later it creates its channel first.
 */
package com.seltetra.receivers;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.inapp.AlertActivity;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Returns true unless some process at IMPORTANCE_FOREGROUND lists this app's package. The loop
     * keeps scanning after a match, so the flag can only change from true to false.
     */
    public final Boolean isAppInBackground(Context context) {
        Log.w("Notification", "isAppIsInBackground : ");
        boolean isApp = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : appProcess.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        Log.w("msg", "activeProcess : ");
                        // One of our processes is in the foreground
                        isApp = false;
                    }
                }
            }
        }
        return isApp;
    }

    public void showUnlockNotification(Context context) {
        String name = context.getResources().getString(R.string.app_name);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = null;

        // On S and later the PendingIntent is immutable. Before S, FLAG_UPDATE_CURRENT makes an
        // existing request-code-0 PendingIntent take this intent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            NotificationCompat.Builder builder;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id must match the one passed to setChannelId below. On O and later,
                // a notification whose channel does not exist is not shown.
                NotificationChannel mChannel = new NotificationChannel("selteTra", name, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(mChannel);
                builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setChannelId("selteTra")
                        .setVibrate(new long[]{300, 300, 300, 300})
                        .setWhen(0)
                        .setContentTitle(context.getResources().getString(R.string.unlocktext));

            } else {
                // Before O there are no channels, so importance comes from the per-notification
                // priority instead.
                builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setVibrate(new long[]{300, 300, 300, 300})
                        .setWhen(0)
                        .setContentTitle(context.getResources().getString(R.string.unlocktext));

            }
            builder.setSmallIcon(R.drawable.ic_notification_icon);

            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // Fixed id 1 makes each unlock notification replace the previous one. Any exception
            // thrown while creating the channel, building or posting is swallowed, so in that case
            // nothing is shown.
            nm.notify(1, builder.build());
        } catch (Exception ignored) {
        }
    }

    public void showScheduledNotification(Context context, Intent intent) {
        // The extra key "tittle" must match what the sender used, and it is passed on under the
        // same key below. timeInMillis falls back to 0 when the extra is missing.
        String title = intent.getStringExtra("tittle");
        String message = intent.getStringExtra("message");
        long timeInMillis = intent.getLongExtra("timeInMillis", 0);

        Boolean isAppFlag = isAppInBackground(context);

        if (isAppFlag) {
            Intent action = new Intent(context, SplashScreenActivity.class);
            PendingIntent contentIntent = TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(action)
                    .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
            android.app.Notification notification = new NotificationCompat.Builder(
                    context, "NotificationSchedule")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build();
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 111 differs from the unlock id 1, so both notifications can be visible together.
            // A later scheduled notification replaces an earlier one.
            notificationManager.notify(111, notification);
        } else {
            Intent showAlert = new Intent(context, AlertActivity.class);
            showAlert.putExtra("tittle", title);
            showAlert.putExtra("message", message);
            showAlert.putExtra("timeInMillis", timeInMillis);
            // NEW_TASK is required because the activity is started from a receiver's context, not
            // from an activity.
            showAlert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(showAlert);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null or non-"offer" value falls back to the unlock notification, just like a missing
        // extra.
        if (intent.hasExtra("isFrom")) {
            String isFrom = intent.getStringExtra("isFrom");
            if (isFrom != null && isFrom.equals("offer")) {
                showScheduledNotification(context, intent);
            } else {
                showUnlockNotification(context);
            }
        } else {
            showUnlockNotification(context);
        }

    }
}
