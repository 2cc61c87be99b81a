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
import android.os.SystemClock;
import android.view.MotionEvent;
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

/**
 * Phone booster and junk cleaner (J41): the clean button opens the junk-file screen, which lists the .apk files on storage;
 * a group's checkbox there selects that group's files.
 */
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

    @Test
    public void aGroupsCheckboxShownAfterScrollingSelectsThatGroup() throws Exception {
        for (int i = 0; i < 15; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "app-" + i + ".apk"))) {
                out.write(new byte[1000]);
            }
        }
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(downloads, "song.mp3"))) {
            out.write(new byte[5000]);
        }
        ShadowChoreographer.setPaused(true);
        JuckFileActivity junk = Robolectric.buildActivity(JuckFileActivity.class).setup().get();
        TextView cleanUp = junk.findViewById(R.id.btnCleanUp);
        for (int i = 0; i < 200 && junk.findViewById(R.id.viewLoading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Clean now (15 kB)", cleanUp.getText().toString());

        // the user drags the apks up until the downloads' header shows
        ViewGroup list = junk.findViewById(R.id.recyclerView);
        View header = null;
        for (int i = 0; i < 10 && header == null; i++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f, y = list.getHeight() - 5;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, MotionEvent.ACTION_MOVE, x, y - step * list.getHeight() / 20f, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - list.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView title = list.getChildAt(c).findViewById(R.id.item_header_name);
                if (title != null && title.getText().toString().equals("Downloader files")) {
                    header = list.getChildAt(c);
                }
            }
        }
        header.findViewById(R.id.ckHeader).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Clean now (20 kB)", cleanUp.getText().toString());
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
