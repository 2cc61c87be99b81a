package com.seltetra.whatsappsticker.whatsapp_api.utils;

import android.content.Context;

import com.seltetra.whatsappsticker.whatsapp_api.StickerPacksManager;

import java.util.UUID;

/** File names and folders of the sticker packs made for WhatsApp. */
public class WAFileUtils {

    public static String generateRandomIdentifier() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Makes the sticker packs folder if it is missing. */
    public static void initializeDirectories(Context context) {
        StickerPacksManager.getStickerPacksDirectory(context).mkdirs();
    }
}
