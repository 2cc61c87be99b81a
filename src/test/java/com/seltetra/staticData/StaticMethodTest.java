package com.seltetra.staticData;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.seltetra.services.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
