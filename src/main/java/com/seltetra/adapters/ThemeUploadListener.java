/*
 * Handles the publish click of the theme upload dialog: it moves a custom theme's folder to a
 * fresh unique name, zips it, places preview and optional GIF copies beside that folder, and sends
 * them with form text fields as one multipart request. The adapter supplies the app context and
 * helper calls. The request runs asynchronously, and the UploadCallback built here gets this
 * listener and every sibling file so it can move the folder back or delete the files once the
 * server answers.
 */
package com.seltetra.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.refactor.lib.colordialog.ThemeUploadDialog;

import com.seltetra.apiservice.UtilsApi;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;

public class ThemeUploadListener implements ThemeUploadDialog.OnPublishListener {
    public final CustomThemeAdapter adapter;
    /**
     * Index of the theme in the adapter's themeList; the callback rewrites that entry after a
     * successful upload.
     */
    public final int position;
    /**
     * Each image path must start with folderPath, because its new location is built by replacing
     * that prefix with the new folder path.
     */
    public final String folderPath;
    public final String previewPath;
    public final String smallPreviewPath;
    /**
     * Empty strings mark a theme without GIF images; both GIF paths must be non-empty for GIF
     * copies to be prepared.
     */
    public final String gifPath;
    public final String smallGifPath;

    public ThemeUploadListener(
            CustomThemeAdapter adapter,
            String folderPath,
            String previewPath,
            String smallPreviewPath,
            String gifPath,
            String smallGifPath,
            int position) {
        this.adapter = adapter;
        this.folderPath = folderPath;
        this.previewPath = previewPath;
        this.smallPreviewPath = smallPreviewPath;
        this.gifPath = gifPath;
        this.smallGifPath = smallGifPath;
        this.position = position;
    }

    @Override
    public void onClick(ThemeUploadDialog dialog) {

        adapter.showDialog();
        // Dialog input: index 0 is sent as category, 1 as description and 2 as creation date, so
        // the list needs at least three entries.
        ArrayList<String> data = ThemeUploadDialog.getFillData();
        Long currentTime = System.currentTimeMillis();
        Preference preference = new Preference();
        String userId = preference.getPreference(CustomThemeAdapter.getAppContext(adapter), "UserId");
        // Joins the millisecond clock with the stored user id, e.g. 12345 and "u7" give "12345u7";
        // this becomes the new folder name, the base of every uploaded file name and the title
        // field.
        String uniqueName = String.valueOf(currentTime) + userId;

        // Sibling files are named by appending to this path rather than placed inside the folder,
        // e.g. base + "12345u7" + ".zip".
        String newFolderPath = CommonExtKt.getDiyDefaultTheme(CustomThemeAdapter.getAppContext(adapter)) + uniqueName;

        File newFolder = new File(folderPath);
        File toFolder = new File(newFolderPath);
        // Moving the folder first lets every later path be derived by swapping the old folder
        // prefix for the new one; the callback moves it back when the upload fails.
        newFolder.renameTo(toFolder);
        String newPreviewPath = previewPath.replace(folderPath, newFolderPath);
        String newSmallPreviewPath = smallPreviewPath.replace(folderPath, newFolderPath);
        String Gif_bg_path = "";

        try {
            // The renamed folder is packed into a zip beside it; an exception is only logged, and
            // the request is still built from that zip path.
            adapter.ZipDiractory(newFolderPath, newFolderPath + ".zip");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // The large preview gets no suffix and the small one "1", e.g. "…/12345u7.png" and
            // "…/12345u71.png"; these copies, not the images inside the folder, are uploaded.
            Utils.customcopyfile(new File(newPreviewPath), new File(newFolderPath + "." + FilenameUtils.getExtension(newPreviewPath)));
            Utils.customcopyfile(new File(newSmallPreviewPath), new File(newFolderPath + "1." + FilenameUtils.getExtension(newSmallPreviewPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!gifPath.equals("") && !smallGifPath.equals("")) {
            try {
                // BitmapFactory decodes the GIF at its new location into one still bitmap, which
                // the adapter saves using the new folder path.
                Bitmap bm = BitmapFactory.decodeFile(gifPath.replace(folderPath, newFolderPath));
                CustomThemeAdapter.callSaveGifBackground(adapter, bm, newFolderPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set whether or not the save above succeeded; if no file exists there, the copy below
            // throws and is logged, and the gifPreview part falls back to an empty body.
            Gif_bg_path = newFolderPath + "/gif_bg_path.jpg";

            try {
                // GIF copies follow the same naming, with "2" for the background still, e.g.
                // "…/12345u72.jpg".
                Utils.customcopyfile(new File(gifPath.replace(folderPath, newFolderPath)), new File(newFolderPath + "." + FilenameUtils.getExtension(gifPath)));
                Utils.customcopyfile(new File(smallGifPath.replace(folderPath, newFolderPath)), new File(newFolderPath + "1." + FilenameUtils.getExtension(smallGifPath)));
                Utils.customcopyfile(new File(Gif_bg_path), new File(newFolderPath + "2." + FilenameUtils.getExtension(Gif_bg_path)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // file upload for theme zip

        File file_zip = new File(newFolderPath + ".zip");
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file_zip);
        MultipartBody.Part body = null;
        if (requestFile != null) {
            Log.w("msg", "requestFile : " + requestFile);
            body = MultipartBody.Part.createFormData("communityThemeZip", file_zip.getName(), requestFile);
        }

        // file upload for preview image
        File file_preview = new File(newFolderPath + "." + FilenameUtils.getExtension(newPreviewPath));
        RequestBody requestFile_preview = RequestBody.create(MediaType.parse("multipart/form-data"), file_preview);
        MultipartBody.Part body_preview = null;
        if (requestFile_preview != null) {
            Log.w("msg", "requestFile_preview" + requestFile_preview);
            body_preview = MultipartBody.Part.createFormData("preview", file_preview.getName(), requestFile_preview);
        }
        Log.w("msg", "file_preview  : " + file_preview.getAbsolutePath());
        Log.w("msg", "file_preview exist : " + new File(newFolderPath + "." + FilenameUtils.getExtension(newPreviewPath)).exists());

        // file upload for small preview image
        File file_small_preview = new File(newFolderPath + "1." + FilenameUtils.getExtension(newSmallPreviewPath));
        RequestBody requestFile_small_preview = RequestBody.create(MediaType.parse("multipart/form-data"), file_small_preview);
        MultipartBody.Part body_small_preview = null;
        if (requestFile_small_preview != null) {
            Log.w("msg", "requestFile_small_preview" + requestFile_small_preview);
            body_small_preview = MultipartBody.Part.createFormData("smallPreview", file_small_preview.getName(), requestFile_small_preview);
        }

        // file upload for gif image; an empty body is sent when the file is missing
        String gif = "";
        // With no GIF the path stays empty, and a File for the empty path does not exist, so the
        // fallback branch below is taken.
        if (gifPath.equals("")) {
            gif = "";
        } else {
            gif = newFolderPath + "." + FilenameUtils.getExtension(smallGifPath);
        }
        File file_gif = new File(gif);
        RequestBody requestFile_gif = null;

        if (file_gif.exists()) {
            requestFile_gif = RequestBody.create(MediaType.parse("multipart/form-data"), file_gif);
        } else {
            requestFile_gif = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        }
        MultipartBody.Part body_gif_preview = MultipartBody.Part.createFormData("gif", file_gif.getName(), requestFile_gif);

        // file upload for small gif image
        String small_gif = "";
        if (smallGifPath.equals("")) {
            small_gif = "";
        } else {
            small_gif = newFolderPath + "1." + FilenameUtils.getExtension(smallGifPath);
        }
        File file_small_gif = new File(small_gif);
        RequestBody requestFile_small_gif = null;

        if (file_small_gif.exists()) {
            requestFile_small_gif = RequestBody.create(MediaType.parse("multipart/form-data"), file_small_gif);
        } else {
            requestFile_small_gif = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        }
        MultipartBody.Part body_small_gif_preview = MultipartBody.Part.createFormData("smallGif", file_small_gif.getName(), requestFile_small_gif);

        // file upload for gif background image
        String gif_bg = "";
        // Gif_bg_path is non-empty only when the GIF branch above ran, so themes without GIFs send
        // an empty gifPreview part.
        if (Gif_bg_path.equals("")) {
            gif_bg = "";
        } else {
            gif_bg = newFolderPath + "2." + FilenameUtils.getExtension(Gif_bg_path);
        }
        File file_gif_bg_path = new File(gif_bg);
        RequestBody requestFile_gif_bg_path = null;

        if (file_gif_bg_path.exists()) {
            requestFile_gif_bg_path = RequestBody.create(MediaType.parse("multipart/form-data"), file_gif_bg_path);
        } else {
            requestFile_gif_bg_path = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        }
        MultipartBody.Part body_gif_bg = MultipartBody.Part.createFormData("gifPreview", file_gif_bg_path.getName(), requestFile_gif_bg_path);
        Log.w("msg","COMMUNITY_BG_PREF : "+PreferenceManager.getStringData(CustomThemeAdapter.getAppContext(adapter), PreferenceKeys.COMMUNITY_BG_PREF,"Background"));
        // The unique name doubles as the title; the user field reads the "id" preference, a
        // different key from the "UserId" used to build the name.
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), uniqueName);
        RequestBody userID = RequestBody.create(MediaType.parse("text/plain"), new Preference().getPreference(CustomThemeAdapter.getAppContext(adapter), "id"));
        RequestBody category = RequestBody.create(MediaType.parse("text/plain"), data.get(0));
        RequestBody createDate = RequestBody.create(MediaType.parse("text/plain"), data.get(2));
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), data.get(1));
        RequestBody community_bg=RequestBody.create(MediaType.parse("text/plain"),PreferenceManager.getStringData(CustomThemeAdapter.getAppContext(adapter), PreferenceKeys.COMMUNITY_BG_PREF,"Background"));

        // Arguments follow the order the upload method declares: endpoint, title, zip, previews,
        // GIF parts, then text fields.
        Call call = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(CustomThemeAdapter.getAppContext(adapter))).uploadCommunityTheme(UtilsKt.getCommunity_UploadTheme(CustomThemeAdapter.getAppContext(adapter)), title, body, body_preview, body_small_preview, body_gif_preview, body_small_gif_preview,body_gif_bg, userID, category, createDate, description,community_bg);
        final File finalFile_preview = file_preview;
        final File finalFile_small_preview = file_small_preview;
        final File finalFile_zip = file_zip;
        final File finalGif = file_gif;
        final File finalSmall_gif = file_small_gif;
        final File finalGif_bg_path = file_gif_bg_path;
        // The callback needs the listener for the adapter, folderPath and position, and each
        // sibling file so it can delete them after the response.
        call.enqueue(new UploadCallback(this, uniqueName, finalFile_preview, finalFile_small_preview,
                finalFile_zip, finalGif, finalSmall_gif,finalGif_bg_path));
        // Closes the input dialog right after enqueuing; success or failure is reported later by
        // the callback.
        dialog.dismiss();
    }
}
