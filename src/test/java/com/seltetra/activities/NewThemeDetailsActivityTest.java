package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.seltetra.AppRunner;
import com.seltetra.deeplink.DeepLinkRedirectActivity;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.newhome.fragment.ThemeCategoriesActivity;

import contentserver.ContentServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.manager.DeepLinkManager;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Themes (J17): a category opens its own themes; a theme picked from the themes list is downloaded on its detail
 * screen, becomes the keyboard's theme and is listed in My themes (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class NewThemeDetailsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView.ViewHolder firstRow(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        return rows == null ? null : rows.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aCategoryOpensItsThemes() throws Exception {
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");

        // the themes' Category tab lists the server's categories; tap the first
        Activity themes = Robolectric.buildActivity(ThemeCategoriesActivity.class).setup().get();
        waitFor(() -> ((TabLayout) themes.findViewById(R.id.my_tabs)).getTabCount() == 5);
        TabLayout tabs = themes.findViewById(R.id.my_tabs);
        assertEquals("Category", ((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tvTabName)).getText().toString());
        tabs.getTabAt(4).view.performClick();
        waitFor(() -> firstRow(themes, R.id.rv_categories) != null && firstRow(themes, R.id.rv_color) != null);
        // the colour page's first colour is shown larger than its 24dp placeholder
        DiyActivityTest.assertShownLargerThanPlaceholder(firstRow(themes, R.id.rv_color).itemView.findViewById(R.id.color_preview), R.drawable.ic_circle_blue);
        // the four colours sit side by side, not one screen-wide bar each
        assertEquals(4, ((RecyclerView) themes.findViewById(R.id.rv_color)).getChildCount());
        firstRow(themes, R.id.rv_categories).itemView.findViewById(R.id.cardThemePreview).performClick();
        Intent category = shadowOf(themes).getNextStartedActivity();
        assertEquals(CategoryItemActivity.class.getName(), category.getComponent().getClassName());

        // the first category, Neon, lists its two themes by name
        CategoryItemActivity screen = Robolectric.buildActivity(CategoryItemActivity.class, category).setup().get();
        assertEquals("Neon", screen.binding.actionbar.tvActionbarTitle.getText().toString());
        waitFor(() -> screen.binding.rvThemes.getAdapter().getItemCount() == 2 && firstRow(screen, R.id.rv_themes) != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) screen.binding.rvThemes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString().trim());
        }
        assertEquals(List.of("Neon Blue", "Pink Glow"), names);
    }

    @Test
    public void aThemeFromTheListIsDownloadedAndApplied() throws Exception {
        int port = ContentServer.start(0);
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");
        // the storage roots the splash screen sets, with room for a theme
        String root = context.getFilesDir().getAbsolutePath();
        PreferenceManager.saveData(context, "app_root_path", root);
        PreferenceManager.saveData(context, "app_root_dcim_path", root);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(root, 100000, 90000, 90000);
        AppRunner.selectTheAppsKeyboard(context);

        // the themes list: tap the first theme
        Activity themes = Robolectric.buildActivity(ThemeCategoriesActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView list = themes.findViewById(R.id.rv_themes);
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = themes.findViewById(R.id.rv_themes);
        // a tap comes later than 700 ms after start-up (the taps' double-click guard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvItem).performClick();
        Intent detail = shadowOf(themes).getNextStartedActivity();
        assertEquals(NewThemeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        String name = new JSONObject(detail.getStringExtra("item")).getString("name");

        // its detail screen: download and apply
        NewThemeDetailsActivity a = Robolectric.buildActivity(NewThemeDetailsActivity.class, detail).setup().get();
        a.binding.rippleDownloadDiract.getChildAt(0).performClick();
        waitFor(() -> a.getString(R.string.applied).contentEquals(a.binding.buttonDownloaddir.getText())
                && shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(KeyboardOpenDiyTestActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String folder = PreferenceManager.getStringData(context, "custom_theme_path");
        assertTrue(folder.startsWith(root) && folder.contains(name));
        assertEquals(folder + "/keyboard_image.png", PreferenceManager.getStringData(context, "keyboard_bg_path"));
        assertTrue(new File(PreferenceManager.getStringData(context, "key_unpresed_bitmap")).isFile());
        assertNotNull(ThemePrefrenceManager.getCurrantTheme(context));
        assertTrue(ThemePrefrenceManager.getCurrantTheme(context).themeName.startsWith(name + "/"));

        // My themes, on the home's profile tab, lists the downloaded theme (J19)
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        home.findViewById(R.id.llTabProfile).performClick();
        waitFor(() -> {
            RecyclerView mine = home.findViewById(R.id.rvDownloadedTheme);
            return mine != null && mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1;
        });
        RecyclerView mine = home.findViewById(R.id.rvDownloadedTheme);
        mine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mine.layout(0, 0, 1080, 1920);
        assertEquals(name, ((TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView1)).getText().toString());
    }

    /** A link to a theme names the theme alone; its detail screen shows the theme the server finds by that name. */
    @Test
    public void aThemeLinkWithItsNameAloneShowsTheTheme() throws Exception {
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        String link = DeepLinkManager.INSTANCE.buildDeepLinkUri(context, false, "home", "ThemeItem", "Pink Glow", "", "", "");
        DeepLinkRedirectActivity redirect = Robolectric.buildActivity(DeepLinkRedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        NewThemeDetailsActivity a = Robolectric.buildActivity(NewThemeDetailsActivity.class, shadowOf(redirect).getNextStartedActivity()).setup().get();
        DiyActivityTest.assertShownLargerThanPlaceholder(a.binding.imgPreview, R.drawable.ic_placeholder_640);
    }
}
