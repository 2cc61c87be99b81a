package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.seltetra.utility.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Onboarding's enable-keyboard screen (J3): its Apply keyboard button opens the system's
 * input-method settings; back without enabling, the enable pop-up offers the same again.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingEnableSwitchKeyboardActivityTest {

    @After
    public void stopTheEnablePolling() {
        Utils.timer.cancel();
    }

    private static <V extends View> V shownWithASize(V view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    @Test
    public void enableButtonOpensInputMethodSettingsAndThePopUpOffersItAgain() {
        // the phone's own keyboard is the default one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        ActivityController<OnBoardingEnableSwitchKeyboardActivity> controller =
                Robolectric.buildActivity(OnBoardingEnableSwitchKeyboardActivity.class).setup();
        OnBoardingEnableSwitchKeyboardActivity activity = controller.get();
        // a phone's settings app
        ComponentName settingsApp = new ComponentName("com.android.settings", "Settings");
        IntentFilter inputMethodSettings = new IntentFilter(Settings.ACTION_INPUT_METHOD_SETTINGS);
        inputMethodSettings.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settingsApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settingsApp, inputMethodSettings);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View button = shownWithASize(activity.findViewById(R.id.clEnableKeyboard));
        TextView word = button.findViewById(R.id.tvEnableKeyboard);
        assertEquals(activity.getString(R.string.apply_keyboard), shownWithASize(word).getText().toString());
        shownWithASize(button.findViewById(R.id.ivEnableKeyboard));
        button.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // back from the settings without enabling the keyboard
        controller.pause().resume().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        shownWithASize(popup.findViewById(R.id.clEnableKeyboard)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
