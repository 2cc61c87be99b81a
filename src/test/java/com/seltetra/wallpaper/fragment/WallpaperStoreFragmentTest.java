package com.seltetra.wallpaper.fragment;

import static com.seltetra.activities.DiyActivityTest.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.seltetra.AppRunner;
import com.seltetra.activities.BaseActivity;
import com.seltetra.wallpaper.activity.FullWallpaperActivity;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Wallpapers (J30): the store tab shows one page per category the server lists (through
 * fixed_host_url), the first being "All", whose first tile opens the AI wallpaper generator; a
 * tapped wallpaper opens its full screen, whose set-as-wallpaper puts the server's picture on the
 * home screen through WallpaperManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppRunner.PhoneWallpaperManager.class)
public class WallpaperStoreFragmentTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void theAllTabOpensTheGeneratorAndATappedWallpaperIsSetOnTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.PhoneWallpaperManager.wallpapers.clear();
        AppRunner.serveContent(context);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WallpaperStoreFragment store = new WallpaperStoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();

        ViewPager2 pages = store.requireView().findViewById(R.id.vpWallpaper);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        assertEquals(3, pages.getAdapter().getItemCount());
        RecyclerView wallpapers = host.findViewById(R.id.rvWallpaper);
        waitFor(() -> wallpapers.getChildCount() > 1);
        // the "All" tab's first tile: Create AI wallpaper
        tapShown(wallpapers.getChildAt(0));
        ImageGenerateActivity generator = Robolectric.buildActivity(ImageGenerateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> generator.findViewById(R.id.et_input) != null && generator.findViewById(R.id.et_input).isShown());
        assertTrue(generator.findViewById(R.id.et_input).isShown());
        tapShown(wallpapers.getChildAt(1));

        Intent open = shadowOf(host).getNextStartedActivity();
        FullWallpaperActivity full = Robolectric.buildActivity(FullWallpaperActivity.class, open).setup().get();
        waitFor(() -> full.findViewById(R.id.ivSetWallpaper) != null && full.findViewById(R.id.ivSetWallpaper).isShown());
        full.findViewById(R.id.ivSetWallpaper).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog choose = ShadowDialog.getLatestDialog();
        View home = choose.findViewById(R.id.btnHomeScreen);
        home.performClick();

        // the server's big preview of the tapped wallpaper, on the home screen only
        waitFor(() -> !AppRunner.PhoneWallpaperManager.wallpapers.isEmpty());
        Bitmap set = AppRunner.PhoneWallpaperManager.wallpapers.get(WallpaperManager.FLAG_SYSTEM);
        assertEquals(540, set.getWidth());
        assertEquals(960, set.getHeight());
        assertEquals(1, AppRunner.PhoneWallpaperManager.wallpapers.size());
    }

    @Test
    public void theStoreShowsItsWallpapersAgainWhenTheUserComesBack() throws Exception {
        AppRunner.serveContent(RuntimeEnvironment.getApplication());
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WallpaperStoreFragment store = new WallpaperStoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        waitFor(() -> ((ViewPager2) store.requireView().findViewById(R.id.vpWallpaper)).getAdapter() != null);

        // another screen over the store, then back
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();

        ViewPager2 pages = store.requireView().findViewById(R.id.vpWallpaper);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        assertNotNull(pages.getAdapter());
        assertEquals(3, pages.getAdapter().getItemCount());
        waitFor(() -> host.findViewById(R.id.rvWallpaper) != null && ((RecyclerView) host.findViewById(R.id.rvWallpaper)).getChildCount() > 1);
        assertTrue(((RecyclerView) host.findViewById(R.id.rvWallpaper)).getChildAt(1).isShown());
    }

    /** Runs the main looper, with real time for the app's own threads and the server, until done. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
