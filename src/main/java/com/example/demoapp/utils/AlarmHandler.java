/*
 * Schedules and cancels one-shot broadcasts to AlarmReceiver through the system AlarmManager,
 * using the alarmType string as the Intent action. Both methods build the same PendingIntent, with
 * request code 1000, AlarmReceiver as target and the given action, so a cancel finds the alarm a
 * create registered. Different types stay apart, and recreating a type replaces its pending alarm.
 */
package com.example.demoapp.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.demoapp.caller.service.AlarmReceiver;

import java.util.Calendar;

public class AlarmHandler {
    public final Context context;

    public AlarmHandler(Context context) {
        this.context = context;
    }

    /**
     * Cancels both the PendingIntent token and any alarm registered with it, so a stale token
     * cannot be fired later.
     */
    public void cancelAlarm(String alarmType){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction(alarmType);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1000, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
    }

    public void createAlarm(Calendar activeTime, String alarmType) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction(alarmType);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1000, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP reads the time as wall-clock millis and may wake the device; delivery may be
        // delayed but still runs in idle mode.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, activeTime.getTimeInMillis(), pendingIntent);
    }
}
