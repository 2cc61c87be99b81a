package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

/** Phone booster and junk cleaner (J41): the clean button opens the junk-file screen, which lists the .apk files on storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MobileBoosterActivityTest {

    @Test
    public void theCleanButtonOpensTheJunkFileScreenListingTheApksOnStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"old-game.apk", "chat-1.2.apk"}) {
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
                out.write(new byte[4096]);
            }
        }
        // as on a device, only an activity the manifest declares can be started
        shadowOf(app).checkActivities(true);
        // the user has let the app read media and see app usage
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // the clean button's shine and the scan's rings animate without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        MobileBoosterActivity booster = Robolectric.buildActivity(MobileBoosterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        booster.findViewById(R.id.button_layout).performClick();
        Intent next = shadowOf(booster).getNextStartedActivity();
        assertEquals(JuckFileActivity.class.getName(), next.getComponent().getClassName());
        JuckFileActivity junk = Robolectric.buildActivity(JuckFileActivity.class, next).setup().get();
        TextView cleanUp = junk.findViewById(R.id.btnCleanUp);
        // the scan runs on background threads, a tenth of a second for each file on storage
        for (int i = 0; i < 100 && cleanUp.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // the groups then open with an animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(junk.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("old-game.apk", "chat-1.2.apk")));
        assertEquals("Clean now (8.2 kB)", cleanUp.getText().toString());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
