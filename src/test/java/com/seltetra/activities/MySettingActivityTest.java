package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.R;

/** Settings hub (J33): the languages, keyboard preferences and font rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

    @Test
    public void rowsOpenTheirScreens() {
        MySettingActivity screen = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        int[] rows = {R.id.layoutlanguages, R.id.layoutpreference, R.id.layoutfont};
        Class<?>[] screens = {LanguagesListActivity.class, PreferenceActivity.class, FontSizeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // past the rows' 700 ms double-tap guard
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
