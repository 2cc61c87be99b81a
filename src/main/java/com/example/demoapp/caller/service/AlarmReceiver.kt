package com.example.demoapp.caller.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the reminder alarms AlarmHandler sets; the intent's action is the reminder's title.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationsHandler(context).createNotification(intent.action)
    }
}
