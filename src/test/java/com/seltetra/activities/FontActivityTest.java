package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.models.FontFreeModel;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Key fonts (J22): the font screen lists the content server's fonts after its "Default". */
@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void listsTheServersFonts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = ContentServer.start(0);
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");

        FontActivity screen = Robolectric.buildActivity(FontActivity.class).setup().get();
        for (int i = 0; i < 100 && screen.fonts.size() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> names = new ArrayList<>();
        for (Object font : screen.fonts) {
            names.add(((FontFreeModel) font).getName());
        }
        assertEquals(List.of("Default", "Sans", "Mono", "Serif"), names);
    }

    @Test
    public void aKeyboardEnabledAfterTheFontsWereLeftDoesNotBringThemBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        ActivityController<FontActivity> screen = Robolectric.buildActivity(FontActivity.class).setup();
        RecyclerView grid = screen.get().findViewById(R.id.rvFonts);
        for (int i = 0; i < 100 && grid.getChildCount() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a first tap, not a double tap
        grid.getChildAt(1).findViewById(R.id.liner).performClick(); // the keyboard is not enabled yet
        ShadowDialog.getLatestDialog().findViewById(cn.refactor.lib.colordialog.R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // settings open
        LanguagesListActivityTest.assertNotBroughtBackOnceEnabledAfterItCloses(screen);
    }
}
