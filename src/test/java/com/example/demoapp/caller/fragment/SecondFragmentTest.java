package com.example.demoapp.caller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.demoapp.R;
import com.example.demoapp.caller.database.CallDatabase;
import com.example.demoapp.caller.database.reminder.Reminder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * A reminder saved for a later day of the date picker rings on that day at the picked time; a
 * deleted reminder leaves the list showing the others.
 */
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

    @Test
    public void deletingAReminderLeavesTheOthersShown() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Thread saved = new Thread(() -> {
            for (String title : new String[]{"Call Ann", "Call Bob", "Call Cy"}) {
                CallDatabase.Companion.getInstance(host).reminderDao().insert(new Reminder(title, 9, 30, R.color.c1, "Tomorrow", null));
            }
        });
        saved.start();
        saved.join();
        SecondFragment reminders = new SecondFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reminders).commitNow();
        RecyclerView list = reminders.getView().findViewById(R.id.recyclerView);
        waitFor(() -> titles(list).contains("Call Ann"));
        List<String> shown = titles(list);

        // titles are listed last first; the user deletes the top row
        list.getChildAt(0).findViewById(R.id.recentItemDel).performClick();
        waitFor(() -> list.getChildCount() == shown.size() - 1);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(shown.subList(1, shown.size()), titles(list));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
