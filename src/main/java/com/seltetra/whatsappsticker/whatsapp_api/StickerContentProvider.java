package com.seltetra.whatsappsticker.whatsapp_api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;
import com.seltetra.whatsappsticker.whatsapp_api.identities.StickerPacksContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Serves the app's sticker packs to WhatsApp under AUTHORITY: metadata (all packs or one),
 * the stickers of a pack, and each sticker or tray file. insert() stores a pack given as JSON
 * under "stickerPack" in contents.json.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "my.photo.picture.keyboard.keyboard.theme.stickercontentprovider";
    public static final Uri AUTHORITY_URI = new Uri.Builder().scheme("content").authority(AUTHORITY).build();

    private static final int METADATA = 1;
    private static final int METADATA_SINGLE = 2;
    private static final int STICKERS = 3;
    private static final int STICKER_FILE = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKER_FILE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private StickerPacksContainer container() {
        if (StickerPacksManager.stickerPacksContainer == null) {
            StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(getContext()));
        }
        return StickerPacksManager.stickerPacksContainer;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return packs(container().stickerPacks);
            case METADATA_SINGLE: {
                StickerPack pack = container().getStickerPack(uri.getLastPathSegment());
                return packs(pack == null ? List.of() : List.of(pack));
            }
            case STICKERS: {
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                StickerPack pack = container().getStickerPack(uri.getLastPathSegment());
                if (pack != null) {
                    for (Sticker sticker : pack.stickers) {
                        cursor.addRow(new Object[]{sticker.imageFileName, String.join(",", sticker.emojis)});
                    }
                }
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private static Cursor packs(List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website"});
        for (StickerPack p : packs) {
            cursor.addRow(new Object[]{p.identifier, p.name, p.publisher, p.trayImageFile, "", "", p.publisherEmail,
                    p.publisherWebsite, p.privacyPolicyWebsite, p.licenseAgreementWebsite});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (MATCHER.match(uri) != STICKER_FILE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        if (!isPlainName(segments.get(1)) || !isPlainName(segments.get(2))) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        File file = new File(new File(StickerPacksManager.getStickerPacksDirectory(getContext()), segments.get(1)), segments.get(2));
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    private static boolean isPlainName(String segment) {
        return !segment.contains("/") && !segment.contains("\\") && !segment.equals(".") && !segment.equals("..");
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKER_FILE:
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        StickerPack pack = new Gson().fromJson(values.getAsString("stickerPack"), StickerPack.class);
        container().addStickerPack(pack);
        StickerPacksManager.saveStickerPacksToJson(getContext(), container());
        return Uri.withAppendedPath(AUTHORITY_URI, "metadata/" + pack.identifier);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
