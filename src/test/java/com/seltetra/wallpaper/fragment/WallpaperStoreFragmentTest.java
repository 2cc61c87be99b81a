package com.seltetra.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Wallpapers (J30): the store tab shows one page per category the server lists, through fixed_host_url. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStoreFragmentTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void showsTheServersWallpaperCategories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, PreferenceKeys.fixed_host_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperStoreFragment store = new WallpaperStoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();

        ViewPager2 pages = store.requireView().findViewById(R.id.vpWallpaper);
        for (int i = 0; i < 100 && (pages.getAdapter() == null || pages.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, pages.getAdapter().getItemCount());
    }
}
