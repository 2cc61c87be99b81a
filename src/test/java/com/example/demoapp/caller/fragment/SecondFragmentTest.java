package com.example.demoapp.caller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.example.demoapp.R;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** A reminder saved for a later day of the date picker rings on that day at the picked time. */
@RunWith(RobolectricTestRunner.class)
public class SecondFragmentTest {

    @Test
    public void aReminderForALaterDayRingsOnThatDay() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecondFragment reminders = new SecondFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reminders).commitNow();
        LocalDate day = LocalDate.now().plusDays(3);
        reminders.setSelectedDate(day.format(DateTimeFormatter.ofPattern("E, d MMM")));
        reminders.setSelectedHour("9");
        reminders.setSelectedMinute("30");
        reminders.getView().findViewById(R.id.mTVSave).performClick();

        AlarmManager alarms = (AlarmManager) host.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (int i = 0; i < 100 && alarm == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            alarm = shadowOf(alarms).getNextScheduledAlarm();
        }
        assertNotNull(alarm);
        LocalDateTime rings = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.getTriggerAtMs()), ZoneId.systemDefault());
        assertEquals(day.atTime(9, 30), rings.truncatedTo(ChronoUnit.SECONDS));
    }
}
