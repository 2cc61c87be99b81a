package com.seltetra.whatsappsticker.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.seltetra.whatsappsticker.whatsapp_api.StickerContentProvider;

/**
 * Whether WhatsApp (consumer or business) already holds a pack, asked through the whitelist
 * provider WhatsApp publishes; false when neither app answers.
 */
public class WhitelistCheck {
    private static final String[] PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};

    public static boolean isWhitelisted(Context context, String identifier) {
        for (String pkg : PACKAGES) {
            Uri uri = new Uri.Builder().scheme("content").authority(pkg + ".provider.sticker_whitelist_check")
                    .appendPath("is_whitelisted")
                    .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                    .appendQueryParameter("identifier", identifier).build();
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    return true;
                }
            } catch (RuntimeException e) {
                // this WhatsApp is not installed or does not answer
            }
        }
        return false;
    }
}
