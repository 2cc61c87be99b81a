package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.seltetra.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Keyboard preferences (J34): a tapped row stores its setting where the keyboard reads it. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    @Test
    public void vibrationSoundAndSuggestionRowsStoreWhatTheKeyboardReads() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        boolean vibration = ((CheckBox) screen.findViewById(R.id.vibrateOnOffchk)).isChecked();
        boolean sound = ((CheckBox) screen.findViewById(R.id.soundOnOffchk)).isChecked();
        boolean suggestions = ((CheckBox) screen.findViewById(R.id.checkboxsuggestion)).isChecked();
        // past the rows' 700 ms double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        screen.findViewById(R.id.vibkey).performClick();
        screen.findViewById(R.id.soundkey).performClick();
        screen.findViewById(R.id.relsuggestion).performClick();

        Utils.setStaticVariables(context);
        assertEquals(!vibration, Utils.isVibrateOn);
        assertEquals(!sound, Utils.isSoundOn);
        assertEquals(!suggestions, Utils.SuggestionView);
    }

    @Test
    public void anEnabledEmojiSuggestionStaysEnabledWhenTheScreenOpens() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, "isWordPrediction", true);
        PreferenceManager.saveData(context, "isEmojiSuggestion", true);
        Utils.isWordPrediction = true;
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();

        assertTrue(((CheckBox) screen.findViewById(R.id.checkemojiprediction)).isChecked());
        assertTrue(PreferenceManager.getBooleanData(context, "isEmojiSuggestion", false));
    }

    @Test
    public void theSoundBarDraggedToItsEndGivesFullKeyVolume() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        SeekBar bar = screen.findViewById(R.id.seekbarsound);
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();

        // drag the thumb from the middle of the bar to its right end
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));

        Utils.setStaticVariables(context);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(1.0f, Utils.mFxVolume, 0.001f);
    }
}
