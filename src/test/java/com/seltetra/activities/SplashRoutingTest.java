package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seltetra.AppRunner;
import com.seltetra.localization.activity.LocalizationActivity;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * The launcher's routing (J14): language, keyboard set-up, home, and a push extra's target.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The first-start setup runs on a background thread that posts the route back: real time is let pass too. */
    private String routeFrom(Intent launch) throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(10);
            }
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForTheAppLanguage() throws InterruptedException {
        assertEquals(LocalizationActivity.class.getName(), routeFrom(new Intent()));
    }

    @Test
    public void languageChosenButKeyboardNotEnabledOpensTheEnableKeyboardScreen() throws InterruptedException {
        PreferenceManager.saveData(context, PreferenceKeys.localization_country_code, "en");
        assertEquals(OnBoardingEnableSwitchKeyboardActivity.class.getName(), routeFrom(new Intent()));
    }

    @Test
    public void keyboardEnabledAndSelectedOpensHome() throws InterruptedException {
        PreferenceManager.saveData(context, PreferenceKeys.localization_country_code, "en");
        AppRunner.selectTheAppsKeyboard(context);
        assertEquals(ListOnlineThemeActivity.class.getName(), routeFrom(new Intent()));
    }

    @Test
    public void aRedirectExtraFromTheKeyboardOpensItsTarget() throws InterruptedException {
        PreferenceManager.saveData(context, PreferenceKeys.localization_country_code, "en");
        AppRunner.selectTheAppsKeyboard(context);
        Intent launch = new Intent()
                .putExtra(context.getString(R.string.key_from_keyboard), "true")
                .putExtra(context.getString(R.string.key_internal_external_value), context.getString(R.string.key_redirect_settings));
        assertEquals(MySettingActivity.class.getName(), routeFrom(launch));
    }

    @Test
    public void aPushExtraOpensItsScreen() throws InterruptedException {
        PreferenceManager.saveData(context, PreferenceKeys.localization_country_code, "en");
        assertEquals(EffectListActivity.class.getName(), routeFrom(new Intent().putExtra("activity_name", "EffectList")));
    }
}
