/*
 * Helpers for an input method that sends stickers: checking whether the current editor accepts a
 * sticker's MIME type through commit-content, mapping a numeric sticker type to a file extension
 * and MIME type, copying and recursively deleting files, and keeping the user's order of
 * downloaded sticker packs. The MIME type chosen depends on the editor's package, and
 * isCommitContentSupported checks that type against the types the editor declares. sortStickers
 * reads the stored order, applies it to the list and writes it back through saveStickerSort.
 */
package com.seltetra.whatsappsticker.helper;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;

import com.seltetra.whatsappsticker.models.WAEmojiDownloadedDataModel;
import com.seltetra.whatsappsticker.utility.StickerAddOnComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class StickerUtils {


    public static String STICKERS_MIME_TYPE_GENERIC = "image/*";
    public static String STICKERS_MIME_TYPE_WASTICKER = "image/webp.wasticker";
    public static final String STICKERS_MIME_TYPE_JPEG = "image/jpeg";
    public static final HashMap<String, String> stickersCommitContentBlackList = new HashMap<>();
    public static final HashMap<String, String> stickersExternalStorageApps = new HashMap<>();
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";

    /**
     * This is a substring match, so a package whose name merely contains the constant, such as one
     * with an extra suffix, also counts; a null editor or null package gives false.
     */
    public static boolean isWhatsAppEditor(EditorInfo editorInfo) {
        return editorInfo != null && editorInfo.packageName != null && editorInfo.packageName.contains(PACKAGE_NAME_WHATSAPP);
    }

    /**
     * Only the editor and its package name are checked; the context and binding parameters are not
     * read.
     */
    public static boolean isValidEditorInfo(Context context, EditorInfo editorInfo, InputBinding inputBinding) {
        return editorInfo != null && editorInfo.packageName != null;
    }

    /**
     * Copies in 1024-byte chunks until read reports no more data. A missing source or any I/O
     * error is only logged, so callers cannot tell whether the copy happened.
     */
    public static void copyFile(File sourcePath, File destPath) {
        Log.w("msg", "copyFile : " + sourcePath);
        try {
            if (sourcePath.exists()) {
                FileInputStream in = new FileInputStream(sourcePath);
                FileOutputStream out = new FileOutputStream(destPath);
                byte[] bytes = new byte[1024];
                int length;
                while ((length = in.read(bytes)) > 0) {
                    out.write(bytes, 0, length);
                }

                in.close();
                out.close();

            } else {
                Log.w("msg", "copyFile else ");
            }

        } catch (FileNotFoundException fnfe1) {
            Log.w("msg", "copyFile FileNotFoundException : " + fnfe1.getMessage());
        } catch (Exception e) {
            Log.w("msg", "copyFile Exception : " + e.getMessage());
        }
    }

    /**
     * Lists activities that answer an ACTION_SEND intent of type image/png, as the package manager
     * reports them with no filter flags.
     */
    public static List<ResolveInfo> getContentShareApps(Context context) {
        List<ResolveInfo> resolved = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "Xploree");
        String mimeType = "image/png";
        intent.setType(mimeType);
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, 0);
    }

    /**
     * Type codes are 1 for gif, 2 for jpeg and 3 for webp; any other value, including 0 or a
     * negative, falls back to png.
     */
    public static String getStickerImageExtension(int stickerType) {
        switch (stickerType) {
            case 1:
                return ".gif";
            case 2:
                return ".jpeg";
            case 3:
                return ".webp";
            default:
                return ".png";
        }
    }

    /**
     * Uses the same type codes as getStickerImageExtension. Type 3 gets the wasticker type only
     * when the editor passes isWhatsAppEditor; elsewhere it is sent as image/png, as is any
     * unknown code.
     */
    public static String getStickerMimeType(int stickerType, EditorInfo editorInfo) {
        switch (stickerType) {
            case 1:
                return "image/gif";

            case 2:
                return "image/jpeg";

            case 3:
                return isWhatsAppEditor(editorInfo) ? STICKERS_MIME_TYPE_WASTICKER : "image/png";
            default:
                return "image/png";
        }
    }

    public static boolean isCommitContentSupported(Context context, EditorInfo editorInfo, String mimeType, InputConnection inputConnection, InputBinding inputBinding) {
        if (editorInfo == null || inputConnection == null || !isValidEditorInfo(context, editorInfo, inputBinding)) {
            return false;
        }
        String[] supportedMimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);
        for (String supportedMimeType : supportedMimeTypes) {
            if (ClipDescription.compareMimeTypes(mimeType, supportedMimeType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the path is already gone and false for null or a plain file. Children are
     * removed depth first, and the walk stops at the first failed delete, which can leave the tree
     * partly removed.
     */
    public static boolean removeDirectory(File file) {
        if (file == null)
            return false;

        if (!file.exists()) {
            return true;
        }

        if (!file.isDirectory()) {
            return false;
        }

        String[] list = file.list();

        // File.list() may return null on an I/O error.
        if (list != null) {
            for (String temp : list) {
                File fileDelete = new File(file, temp);
                if (fileDelete.isDirectory()) {
                    if (!removeDirectory(fileDelete)) {
                        return false;
                    }
                } else {
                    if (!fileDelete.delete()) {
                        return false;
                    }
                }
            }
        }

        // The directory can only be deleted once the loop above has emptied it.
        return file.delete();
    }

    /**
     * Stores pack names joined by commas, so packs a, b and c become "a,b,c"; an empty list stores
     * an empty string. The comma is left out after any item that equals the list's last element.
     */
    public static void saveStickerSort(Context context, List<WAEmojiDownloadedDataModel> downLoadListNew) {
        StringBuilder sort=new StringBuilder();
        for (WAEmojiDownloadedDataModel data:downLoadListNew) {
            sort.append(data.getPack_name());
            if (!data.equals(downLoadListNew.get(downLoadListNew.size() - 1)))
                sort.append(",");
        }
        PreferenceManager.saveData(context,"sticker_addon_sort",sort.toString());
    }

    /**
     * Each pack whose name matches an entry of the stored order, ignoring case, takes that entry's
     * position as its index. With "b,a", pack a gets 1 and pack b gets 0. Packs missing from the
     * stored order keep their previous index.
     */
    public static void sortStickers(Context context,List<WAEmojiDownloadedDataModel> downloadDataList) {
        String sort=PreferenceManager.getStringData(context,"sticker_addon_sort");

        if (!TextUtils.isEmpty(sort)){
            String[] sortList=sort.split(",");

            for (WAEmojiDownloadedDataModel data:downloadDataList){
                // The inner loop has no break, so when a name appears twice in the stored string,
                // the later position wins.
                for (int i=0;i<sortList.length;i++){
                    if (sortList[i].equalsIgnoreCase(data.getPack_name())){
                        data.setIndex(i);
                    }
                }
            }
        }
        // The final order comes from StickerAddOnComparator, and the result is saved so that newly
        // added packs become part of the stored order.
        Collections.sort(downloadDataList, new StickerAddOnComparator());
        saveStickerSort(context,downloadDataList);
    }
}
