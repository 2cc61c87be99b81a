package com.example.demoapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** A call reminder set on the call-end screen rings as a notification at its time; a removed one never rings. */
@RunWith(RobolectricTestRunner.class)
public class AlarmHandlerTest {

    @Test
    public void aReminderRingsAtItsTimeWithItsTitleAndACancelledOneDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR, 1);

        new AlarmHandler(app).createAlarm(at, "Call mom back");
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1000);
        assertEquals("Call mom back", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        new AlarmHandler(app).createAlarm(at, "Dentist");
        new AlarmHandler(app).cancelAlarm("Dentist");
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
