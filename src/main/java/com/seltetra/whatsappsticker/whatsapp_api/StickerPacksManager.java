package com.seltetra.whatsappsticker.whatsapp_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.seltetra.whatsappsticker.whatsapp_api.identities.StickerPacksContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * The sticker packs made for WhatsApp: their files under the sticker packs folder (one folder per
 * pack identifier) and the list of packs in contents.json there.
 */
public class StickerPacksManager {
    /** The packs in memory; screens load it from contents.json when it is null. */
    public static StickerPacksContainer stickerPacksContainer;

    /** The storage root the app chose ("app_root_dcim_path") + "/My Photo Keyboard Data/stickerPacks/". */
    public static File getStickerPacksDirectory(Context context) {
        return new File(PreferenceManager.getStringData(context, "app_root_dcim_path") + "/My Photo Keyboard Data/stickerPacks/");
    }

    /** The packs listed in contents.json; none when it is missing or unreadable. */
    public static List<StickerPack> getStickerPacks(Context context) {
        File json = new File(getStickerPacksDirectory(context), "contents.json");
        StickerPacksContainer container;
        try {
            container = json.exists() ? new Gson().fromJson(readFromFile(json), StickerPacksContainer.class) : null;
        } catch (JsonParseException e) {
            container = null;
        }
        return container == null || container.stickerPacks == null ? new ArrayList<>() : container.stickerPacks;
    }

    public static String readFromFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void saveStickerPacksToJson(Context context, StickerPacksContainer container) {
        File dir = getStickerPacksDirectory(context);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "contents.json"))) {
            out.write(new Gson().toJson(container).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies each image (file or content Uri) into the pack's folder, keeping its file name. */
    public static List<Sticker> saveStickerPackFilesLocally(String identifier, List uris, Context context) {
        File dir = new File(getStickerPacksDirectory(context), identifier);
        dir.mkdirs();
        List<Sticker> stickers = new ArrayList<>();
        for (Object item : uris) {
            Uri uri = (Uri) item;
            File target = new File(dir, new File(String.valueOf(uri.getLastPathSegment())).getName());
            if (!target.exists()) {
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException | NullPointerException e) {
                    target.delete();
                    continue;
                }
            }
            stickers.add(new Sticker(target.getName(), target.length()));
        }
        return stickers;
    }

    /** Writes the first image, scaled to 96 x 96, as the pack's tray icon (PNG) at destination. */
    public static void createStickerPackTrayIconFile(Uri source, Uri destination, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            File file = new File(destination.getPath());
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createScaledBitmap(bitmap, 96, 96, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
