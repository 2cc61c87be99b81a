package com.seltetra.staticData;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.seltetra.services.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StaticMethodTest {

    @Test
    public void keyboardCountsAsSetOnlyWhileItIsTheDefaultInputMethod() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(context, SimpleIME.class).flattenToString());
        assertTrue(StaticMethod.KeyboardIsSet(context));

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        assertFalse(StaticMethod.KeyboardIsSet(context));
    }

    @Test
    public void theKeyboardPickerShowsTheSwitchToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StaticMethod.customToast = null;
        StaticMethod.showKeyboardPicker(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNotNull(ShadowToast.getLatestToast());
    }
}
