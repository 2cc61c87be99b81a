package com.seltetra.whatsappsticker.whatsapp_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.seltetra.whatsappsticker.whatsapp_api.identities.StickerPacksContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pack made from downloaded sticker files is stored in contents.json and served to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {

    @Test
    public void servesAPackMadeFromDownloadedFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Files.createTempDirectory("stickers").toFile();
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(app, "app_root_dcim_path", root.getPath());
        StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(app));
        Robolectric.setupContentProvider(StickerContentProvider.class, StickerContentProvider.AUTHORITY);

        File download = new File(root, "download");
        download.mkdirs();
        List<Uri> uris = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            File file = new File(download, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(file));
        }
        StickerPack pack = new StickerPack("Cats_1", "Cats", "Me", uris.get(0).toString(), "", "", "", "");
        pack.setStickers(StickerPacksManager.saveStickerPackFilesLocally(pack.identifier, uris, app));
        StickerPacksManager.createStickerPackTrayIconFile(uris.get(0), Uri.fromFile(new File(root, "tray/t.png")), app);
        pack.trayImageFile = "t.png";
        ContentValues values = new ContentValues();
        values.put("stickerPack", new Gson().toJson(pack));
        ContentResolver resolver = app.getContentResolver();
        resolver.insert(StickerContentProvider.AUTHORITY_URI, values);

        StickerPacksManager.stickerPacksContainer = null;
        assertEquals(1, StickerPacksManager.getStickerPacks(app).size());
        assertTrue(new File(root, "tray/t.png").length() > 0);
        Uri base = StickerContentProvider.AUTHORITY_URI;
        try (Cursor packs = resolver.query(Uri.withAppendedPath(base, "metadata"), null, null, null, null)) {
            assertTrue(packs.moveToFirst());
            assertEquals("Cats_1", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("t.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(Uri.withAppendedPath(base, "stickers/Cats_1"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("a.png", stickers.getString(0));
        }
        // left open: closing a descriptor needs java.io opened to Robolectric
        assertTrue(resolver.openAssetFileDescriptor(Uri.withAppendedPath(base, "stickers_asset/Cats_1/b.png"), "r")
                .getParcelFileDescriptor().getStatSize() > 0);
    }

    @Test
    public void aTruncatedPacksFileListsNoPacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Files.createTempDirectory("stickers").toFile();
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(app, "app_root_dcim_path", root.getPath());
        File dir = StickerPacksManager.getStickerPacksDirectory(app);
        dir.mkdirs();
        Files.write(new File(dir, "contents.json").toPath(), "{\"stickerPacks\": [{\"identifier\": \"Cats_1\"".getBytes());
        assertEquals(0, StickerPacksManager.getStickerPacks(app).size());
    }
}
