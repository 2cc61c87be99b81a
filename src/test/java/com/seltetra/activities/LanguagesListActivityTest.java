package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.seltetra.AppRunner;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.utility.Utils;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


import my.photo.picture.keyboard.keyboard.theme.R;

/** Keyboard languages (J35): ticking a language adds it to the list the keyboard types in. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesListActivityTest {

    @Test
    public void tickingALanguageAddsItToTheKeyboardsLanguages() {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.selectTheAppsKeyboard(context);
        String language = "български (Bulgarian)";
        assertFalse(Utils.getArray("SelectedLanguages", context).contains(language));

        LanguagesListActivity screen = Robolectric.buildActivity(LanguagesListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listlang);
        Adapter adapter = list.getAdapter();
        int position = 0;
        while (!language.equals(adapter.getItem(position))) {
            position++;
        }
        View row = adapter.getView(position, null, list);
        ((CheckBox) row.findViewById(R.id.langselection)).performClick();

        assertTrue(Utils.getArray("SelectedLanguages", context).contains(language));
    }

    @Test
    public void tickingANonIndicLanguageAfterAnIndicOneTurnsIndicOff() {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = openWithTheAppsKeyboard();
        Adapter adapter = list.getAdapter();
        int indic = 0;
        while (!((String) adapter.getItem(indic)).contains("Indic")) {
            indic++;
        }
        int bulgarian = 0;
        while (!"български (Bulgarian)".equals(adapter.getItem(bulgarian))) {
            bulgarian++;
        }

        ((CheckBox) adapter.getView(indic, null, list).findViewById(R.id.langselection)).performClick();
        assertTrue(PreferenceManager.getBooleanData(context, "indic", false));
        ((CheckBox) adapter.getView(bulgarian, null, list).findViewById(R.id.langselection)).performClick();

        assertFalse(PreferenceManager.getBooleanData(context, "indic", false));
    }

    @Test
    public void aLanguageAddedByItsRowIsSavedAsByItsCheckbox() {
        View row = openWithTheAppsKeyboard().getChildAt(5);
        row.findViewById(R.id.rl_lang).performClick();

        // the selected language is saved as its place in the language codes, as a tick saves it
        String language = ((TextView) row.findViewById(R.id.textlang)).getText().toString();
        assertEquals(ListOnlineThemeActivity.langs_code.indexOf(language), PreferenceManager.getIntData(RuntimeEnvironment.getApplication(), "SelectLang", -1));
    }

    /** The language list, opened with the app's keyboard enabled and picked. */
    private static ListView openWithTheAppsKeyboard() {
        AppRunner.selectTheAppsKeyboard(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(LanguagesListActivity.class).setup().get().findViewById(R.id.listlang);
    }

    @Test
    public void aKeyboardEnabledAfterTheListWasLeftDoesNotBringTheListBack() {
        ActivityController<LanguagesListActivity> screen = Robolectric.buildActivity(LanguagesListActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.listlang);
        list.getChildAt(1).findViewById(R.id.langselection).performClick(); // the keyboard is not enabled yet
        ShadowDialog.getLatestDialog().findViewById(cn.refactor.lib.colordialog.R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // settings open, with their guide
        assertNotBroughtBackOnceEnabledAfterItCloses(screen);
    }

    /**
     * The user comes back from settings without enabling the keyboard and closes the screen; the
     * keyboard enabled later, from another screen, doesn't open it again.
     */
    static void assertNotBroughtBackOnceEnabledAfterItCloses(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        AppRunner.selectTheAppsKeyboard(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
