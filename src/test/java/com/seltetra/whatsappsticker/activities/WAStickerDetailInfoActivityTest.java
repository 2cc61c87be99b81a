package com.seltetra.whatsappsticker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.seltetra.activities.DiyActivityTest.tapShown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltetra.AppRunner;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.newhome.fragment.StickerCategoriesActivity;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.whatsappsticker.whatsapp_api.StickerContentProvider;
import com.seltetra.whatsappsticker.whatsapp_api.StickerPacksManager;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Sticker packs (J29): a pack picked in the sticker store is downloaded and unpacked for the keyboard, served by StickerContentProvider and sent to WhatsApp, and shows with its stickers in My stickers and on its pack screen. */
@RunWith(RobolectricTestRunner.class)
public class WAStickerDetailInfoActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPackFromTheStoreIsDownloadedAndUnpacked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AppRunner.selectTheAppsKeyboard(context);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceManager.saveData(context, "app_root_path", context.getFilesDir().getAbsolutePath());
        PreferenceManager.saveData(context, "app_root_dcim_path", context.getFilesDir().getAbsolutePath());
        ShadowStatFs.registerStats(context.getFilesDir(), 100_000, 100_000, 100_000);

        // the packs the provider serves are kept for the process; this start's come from its own storage
        StickerPacksManager.stickerPacksContainer = null;

        StickerCategoriesActivity store = Robolectric.buildActivity(StickerCategoriesActivity.class).setup().get();
        RecyclerView list = store.findViewById(R.id.recycle_emojilist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // taps come more than the screens' 800 ms double-tap guard after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View tile = list.findViewHolderForAdapterPosition(0).itemView;
        // the pack's picture spans its tile, at a tile's height
        View picture = tile.findViewById(R.id.sticker_icon);
        assertTrue(picture.isShown());
        assertEquals(tile.getWidth(), picture.getWidth());
        assertTrue(picture.getHeight() >= picture.getWidth() / 2);
        tapShown(tile);
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(store).getNextStartedActivity();

        WAStickerDetailInfoActivity screen = Robolectric.buildActivity(WAStickerDetailInfoActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapShown(screen.findViewById(R.id.mrl_getSticker));
        File pack = new File(CommonExtKt.getStickerFilePath(context), "HappyCats");
        waitFor(() -> pack.list() != null && pack.list().length == 4);
        // the screen turns to "done" a second after unpacking
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the pack's folder holds its stickers, which the downloaded packs list
        assertEquals(4, pack.list((dir, name) -> name.endsWith(".webp")).length);
        assertEquals(4, pack.list().length);
        assertEquals(screen.getString(R.string.wa_done), ((TextView) screen.findViewById(R.id.button_download)).getText().toString());

        // the pack is served to WhatsApp, which is asked to add it
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals(StickerContentProvider.AUTHORITY, add.getStringExtra("sticker_pack_authority"));
        String id = add.getStringExtra("sticker_pack_id");
        Uri base = StickerContentProvider.AUTHORITY_URI;
        try (Cursor packs = context.getContentResolver().query(Uri.withAppendedPath(base, "metadata"), null, null, null, null)) {
            assertTrue(packs.moveToFirst());
            assertEquals(id, packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
        }
        try (Cursor stickers = context.getContentResolver().query(Uri.withAppendedPath(base, "stickers/" + id), null, null, null, null)) {
            assertEquals(4, stickers.getCount());
        }

        // My stickers (the profile's second tab) shows the pack's row with its four stickers, and
        // the row opens the pack's screen with all four
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        tapShown(home.findViewById(R.id.llTabProfile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TabLayout.Tab myStickers = ((TabLayout) home.findViewById(R.id.tlProfile)).getTabAt(1);
        assertEquals(home.getString(R.string.my_sticker), myStickers.getText().toString());
        tapShown(myStickers.view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView row = home.findViewById(R.id.tsv_rv_gifs);
        assertEquals(4, drawn(row));
        // each preview sticker is a square as wide as its column
        for (int i = 0; i < row.getChildCount(); i++) {
            assertEquals(row.getChildAt(i).getWidth(), row.getChildAt(i).getHeight());
        }
        tapShown((View) row.getParent());
        Intent packScreen = shadowOf(home).getNextStartedActivity();
        WAStickerDownloadedDetailActivity packPage = Robolectric.buildActivity(WAStickerDownloadedDetailActivity.class, packScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, drawn(packPage.findViewById(R.id.rv_sticker_all)));
    }

    /** The items of a list that are shown with a size. */
    private static int drawn(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            shown += item.isShown() && item.getWidth() > 0 && item.getHeight() > 0 ? 1 : 0;
        }
        return shown;
    }
}
