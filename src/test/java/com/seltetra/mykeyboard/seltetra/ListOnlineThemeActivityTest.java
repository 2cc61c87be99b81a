package com.seltetra.mykeyboard.seltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.AppRunner;
import com.google.android.material.tabs.TabLayout;
import com.seltetra.activities.DiyActivityTest;
import com.seltetra.activities.ExitScreenActivity;
import com.seltetra.activities.NewThemeDetailsActivity;
import com.seltetra.fragments.AllThemeFragment;
import com.seltetra.fragments.CommunityFragment;
import com.seltetra.fragments.MainProfileFragment;
import com.seltetra.fragments.MainStoreFragment;
import com.seltetra.fragments.ThemeFragment;
import com.seltetra.newhome.fragment.FragHome;
import com.seltetra.newhome.fragment.WallCatActivity;
import com.seltetra.wallpaper.activity.FullWallpaperActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The home screen (J16, J32): its bottom tabs, its exit, the home tab's feed from the content
 * server, and the sticker search box over the store's sticker list.
 */
@RunWith(RobolectricTestRunner.class)
public class ListOnlineThemeActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void eachBottomTabShowsItsFragmentAndTheSecondBackLeavesThroughTheExitScreen() {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        int[] tabs = {R.id.llTabTheme, R.id.llTabCommunity, R.id.llTabStore, R.id.llTabProfile, R.id.llTabHomepage};
        Class<?>[] shown = {AllThemeFragment.class, CommunityFragment.class, MainStoreFragment.class, MainProfileFragment.class, FragHome.class};
        for (int i = 0; i < tabs.length; i++) {
            View tab = home.findViewById(tabs[i]);
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Fragment current = home.getSupportFragmentManager().getPrimaryNavigationFragment();
            assertTrue(shown[i].getSimpleName(), shown[i].isInstance(current) && !current.isHidden() && tab.isSelected());
        }
        shadowOf(home).clearNextStartedActivities();
        home.onBackPressed();
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitScreenActivity.class.getName(), exit.getComponent().getClassName());
        // no exit ad ever loads here: the thank-you view shows, then the whole task closes
        ExitScreenActivity exitScreen = Robolectric.buildActivity(ExitScreenActivity.class, exit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exitScreen.findViewById(R.id.tvThankYou).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void homeTabListsTheServersSectionsAndATappedThemeOpensItsDetail() throws Exception {
        ListOnlineThemeActivity home = startHomeOnTheContentServer();
        ViewGroup feed = home.findViewById(R.id.frmMain);
        waitFor(() -> feed.getChildCount() > 0);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            titles.add(((TextView) feed.getChildAt(i).findViewById(R.id.tvHeader)).getText().toString());
        }
        assertEquals(Arrays.asList("Top", "Tools", "Create", "Themes", "Stickers", "Wallpapers", "Creators", "Games"), titles);
        // subscription, sound, insta font, text art, kaomoji, emoji maker, effect, font and games banners
        assertEquals(9, ((ViewGroup) home.findViewById(R.id.frmMainSecond)).getChildCount());
        // the first picture of the slider, create, sticker, wallpaper and creator rows spans its tile, not the 24dp placeholder
        int[][] pictures = {{0, R.id.imgSlider1}, {2, R.id.imgSlider}, {4, R.id.imageView1}, {5, R.id.img_wallpapers}, {6, R.id.ivThemePreview}};
        for (int[] row : pictures) {
            DiyActivityTest.assertShownLargerThanPlaceholder(((RecyclerView) feed.getChildAt(row[0]).findViewById(R.id.rcvThemeList)).getChildAt(0).findViewById(row[1]), R.drawable.ic_placeholder_320);
        }

        // the creator card's GIF preview lies over its theme preview and, for a theme without a GIF, draws nothing over it
        ImageView gif = ((RecyclerView) feed.getChildAt(6).findViewById(R.id.rcvThemeList)).getChildAt(0).findViewById(R.id.ivThemeGifPreview);
        assertTrue(gif.getDrawable() == null && gif.getTop() == ((View) gif.getParent()).findViewById(R.id.ivThemePreview).getTop());

        RecyclerView themeGroups = feed.getChildAt(3).findViewById(R.id.rcvThemeList);
        RecyclerView firstGroup = themeGroups.getChildAt(0).findViewById(R.id.rcvThemeList);
        TextView firstThemeName = firstGroup.getChildAt(0).findViewById(R.id.tv_name);
        firstGroup.getChildAt(0).findViewById(R.id.cvItem).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewThemeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(firstThemeName.getText().toString(), detail.getStringExtra("name"));

        // the HD wallpaper row's first wallpaper opens the wallpaper screen, whose first wallpaper (after the AI tile) opens full screen
        DiyActivityTest.tapShown(((RecyclerView) feed.getChildAt(5).findViewById(R.id.rcvThemeList)).getChildAt(0));
        Intent wallpaperScreen = shadowOf(home).getNextStartedActivity();
        assertEquals(WallCatActivity.class.getName(), wallpaperScreen.getComponent().getClassName());
        WallCatActivity wallpapers = Robolectric.buildActivity(WallCatActivity.class, wallpaperScreen).setup().get();
        waitFor(() -> wallpapers.findViewById(R.id.rvWallpaper) != null && ((RecyclerView) wallpapers.findViewById(R.id.rvWallpaper)).getChildCount() > 1);
        DiyActivityTest.tapShown(((RecyclerView) wallpapers.findViewById(R.id.rvWallpaper)).getChildAt(1));
        assertEquals(FullWallpaperActivity.class.getName(), shadowOf(wallpapers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWordInTheStickerSearchBoxNarrowsTheStickerStore() throws Exception {
        ListOnlineThemeActivity home = startHomeOnTheContentServer();
        home.findViewById(R.id.llTabStore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout storeTabs = home.findViewById(R.id.tlStore);
        storeTabs.getTabAt(2).view.performClick();
        waitFor(() -> home.findViewById(R.id.recycle_emojilist) != null);
        RecyclerView stickers = home.findViewById(R.id.recycle_emojilist);
        waitFor(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3);

        EditText search = home.findViewById(R.id.rel_search_sticker);
        assertTrue(search.isShown());
        search.setText("cats");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> stickers.getAdapter().getItemCount() == 1);

        home.findViewById(R.id.iv_close_sticker_search).performClick();
        waitFor(() -> stickers.getAdapter().getItemCount() == 3);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void aHomeThemeGroupsSeeMoreOpensTheThemeTabWithoutLeavingTheFormerTabsPagesBehind() throws Exception {
        ListOnlineThemeActivity home = startHomeOnTheContentServer();
        BooleanSupplier themesShown = () -> home.findViewById(R.id.rv_themes) != null && ((RecyclerView) home.findViewById(R.id.rv_themes)).getChildCount() > 0;
        home.findViewById(R.id.llTabTheme).performClick();
        waitFor(themesShown);
        home.findViewById(R.id.llTabHomepage).performClick();
        ViewGroup feed = home.findViewById(R.id.frmMain);
        waitFor(() -> feed.getChildCount() > 3);
        RecyclerView themeGroups = feed.getChildAt(3).findViewById(R.id.rcvThemeList);
        // the themes tab is opened anew on that group
        themeGroups.getChildAt(0).findViewById(R.id.imageViewSeeMore).performClick();
        waitFor(themesShown);
        List<Fragment> pages = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        pages.addAll(home.getSupportFragmentManager().findFragmentByTag(AllThemeFragment.class.getSimpleName()).getChildFragmentManager().getFragments());
        for (Fragment page : pages) {
            assertTrue(page + " is left behind", !(page instanceof ThemeFragment) || page.getView().isShown());
        }
    }

    /** The home on a phone with Wi-Fi, its content settings pointed at the content server. */
    private static ListOnlineThemeActivity startHomeOnTheContentServer() throws java.io.IOException {
        AppRunner.serveContent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
    }

    /** Lets the app's clock and its network threads run until the screen shows what is asked. */
    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown.getAsBoolean());
    }
}
