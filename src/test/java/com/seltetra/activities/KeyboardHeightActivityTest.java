package com.seltetra.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.seltetra.services.SimpleIME;
import com.seltetra.staticData.Constants;
import com.seltetra.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Keyboard height (J23): the seek bar stores the height the keyboard sizes itself to. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightActivityTest {

    @Test
    public void movingTheSeekBarStoresTheNewHeight() {
        Context context = RuntimeEnvironment.getApplication();
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        KeyboardHeightActivity.Params params = new KeyboardHeightActivity.Params(KeyboardHeightActivity.Params.Mode.DIALOG_NO_TOOLBAR);
        Intent start = new Intent().putExtra(KeyboardHeightActivity.Params.class.getCanonicalName(), params);
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class, start).setup().get();

        screen.seekBar.setProgress(screen.defaultProgress + 10);

        assertEquals(screen.baseHeight + Utils.pxFromDp(context, 10), PreferenceManager.getIntData(context, Constants.KEYBOARD_HEIGHT, -1));
        assertEquals(screen.defaultProgress + 10, PreferenceManager.getIntData(context, "progressDefault", 0));
    }
}
