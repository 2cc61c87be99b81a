package com.seltetra.fragments;

import static com.seltetra.activities.DiyActivityTest.assertShownLargerThanPlaceholder;
import static com.seltetra.activities.DiyActivityTest.tapShown;
import static com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltetra.AppRunner;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The store's Gif page: the server's trending GIFs, each at its tile's size, with no search row;
 * a tapped GIF is downloaded and handed to the share chooser as an image/gif stream.
 */
@RunWith(RobolectricTestRunner.class)
public class GifFragmentTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void theGifPageShowsEachGifAtATilesSizeAndATappedGifIsShared() throws Exception {
        AppRunner.serveContent(RuntimeEnvironment.getApplication());
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        tapShown(home.findViewById(R.id.llTabStore));
        waitFor(() -> home.findViewById(R.id.tlStore) != null && home.findViewById(R.id.tlStore).getWidth() > 0);
        tapShown(((TabLayout) home.findViewById(R.id.tlStore)).getTabAt(3).view);
        waitFor(() -> home.findViewById(R.id.mRvGif) != null && ((RecyclerView) home.findViewById(R.id.mRvGif)).getChildCount() > 0);
        RecyclerView gifs = home.findViewById(R.id.mRvGif);

        assertShownLargerThanPlaceholder(gifs.getChildAt(0).findViewById(R.id.ivGIF), R.drawable.ic_placeholder_320);
        assertFalse(home.findViewById(R.id.ll_search_gif).isShown());

        tapShown(gifs.getChildAt(0));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.seltetra.theme_keyboard.provider", stream.getAuthority());
    }
}
