package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** A community theme's like toggles on the server and the screen shows the new count. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCommunityThemeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private String waitFor(DownloadCommunityThemeActivity a, String notThis) throws InterruptedException {
        for (int i = 0; i < 100 && a.binding.tvLikeCount.getText().toString().equals(notThis); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a.binding.tvLikeCount.getText().toString();
    }

    @Test
    public void likeTogglesTheCount() throws Exception {
        int port = ContentServer.start(0);
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");
        new Preference().setPreference(context, "login_id", "u3");
        Intent intent = new Intent(context, DownloadCommunityThemeActivity.class).putExtra("ThemeId", "ct1").putExtra("tab", "Newest");
        DownloadCommunityThemeActivity a = Robolectric.buildActivity(DownloadCommunityThemeActivity.class, intent).setup().get();

        assertEquals("1", waitFor(a, ""));
        a.binding.mrlLikeView.getChildAt(0).performClick();
        assertEquals("2", waitFor(a, "1"));
        assertTrue(a.binding.btnLike.isLiked());
        a.binding.mrlLikeView.getChildAt(0).performClick();
        assertEquals("1", waitFor(a, "2"));
        assertFalse(a.binding.btnLike.isLiked());
    }
}
