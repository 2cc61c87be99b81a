/*
 * Handles the server's answer to a community theme upload. A network failure or an unsuccessful
 * response moves the renamed theme folder back to its original path and reports failure; only the
 * network-failure path also clears the default-theme flag and deletes the temporary sibling files.
 * A successful response rewrites the theme entry at the listener's position so its name, folder
 * and stored paths use the new unique name, deletes the temporary files, marks the entry uploaded
 * and refreshes that row.
 */
package com.seltetra.adapters;

import android.util.Log;
import android.widget.Toast;

import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;

import java.io.File;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback {
    public final ThemeUploadListener listener;
    public final String uniqueName;
    public final File previewFile;
    public final File smallPreviewFile;
    public final File zipFile;
    public final File gifFile;
    public final File smallGifFile;
    /**
     * When a GIF part was sent empty, the matching file points at the empty path, so exists()
     * checks below skip it.
     */
    public final File gifPreviewFile;

    public UploadCallback(ThemeUploadListener listener, String uniqueName, File previewFile, File smallPreviewFile, File zipFile, File gifFile, File smallGifFile,File gifPreviewFile) {
        this.listener = listener;
        this.uniqueName = uniqueName;
        this.previewFile = previewFile;
        this.smallPreviewFile = smallPreviewFile;
        this.zipFile = zipFile;
        this.gifFile = gifFile;
        this.smallGifFile = smallGifFile;
        this.gifPreviewFile=gifPreviewFile;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        Log.w("msg", "uploadTheme onFailure== " + t.getMessage());
        // The upload dialog is made cancelable again before it is dismissed.
        CustomThemeAdapter.getUploadDialog(listener.adapter).setCancelable(true);
        // The listener renamed the theme folder before sending; a failed upload moves it back.
        new File(CommonExtKt.getDiyDefaultTheme(CustomThemeAdapter.getAppContext(listener.adapter)) + uniqueName).renameTo(new File(listener.folderPath));
        CustomThemeAdapter.callDismissUploadDialog(listener.adapter);

        ThemePrefrenceManager.setDefaultTheme(CustomThemeAdapter.getAppContext(listener.adapter), false);

        Toast.makeText(CustomThemeAdapter.getAppContext(listener.adapter), CustomThemeAdapter.getAppContext(listener.adapter).getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();

        // Each temporary file is removed only if present, since themes without GIFs never created
        // the GIF copies.
        if (previewFile.exists()) {
            previewFile.delete();
        }
        if (smallPreviewFile.exists()) {
            smallPreviewFile.delete();
        }
        if (zipFile.exists()) {
            zipFile.delete();
        }

        if (gifFile.exists()) {
            gifFile.delete();
        }
        if (smallGifFile.exists()) {
            smallGifFile.delete();
        }
        if (gifPreviewFile.exists()){
            gifPreviewFile.delete();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        Log.w("msg", "uploadTheme response== " + response);
        if (response.isSuccessful()) {
            CustomThemeAdapter.callDismissUploadDialog(listener.adapter);
            Toast.makeText(CustomThemeAdapter.getAppContext(listener.adapter), CustomThemeAdapter.getAppContext(listener.adapter).getString(R.string.theme_upload_success), Toast.LENGTH_LONG).show();
            PreferenceManager.saveData(CustomThemeAdapter.getAppContext(listener.adapter), PreferenceKeys.REFRESH_NEEDED_COMMUNITY, true);
            Log.w("msg", "customthemeadapter uploadTheme getThemeName== " + Utils.themeSaveModel.getThemeName());
            Log.w("msg", "customthemeadapter uploadTheme getName== " + listener.adapter.themeList.get(listener.position).getName());
            Log.w("msg", "customthemeadapter uploadTheme UniqueName== " + uniqueName);
            // The applied theme is pointed at the new folder only when its name matches the
            // entry's old name; this must run before the entry's name is overwritten below.
            if (Utils.themeSaveModel.getThemeName().equals(listener.adapter.themeList.get(listener.position).getName())) {
                Utils.themeSaveModel.setThemeName(uniqueName);
                CustomThemeAdapter.callApplyCustomThemePaths(listener.adapter, CommonExtKt.getDiyDefaultTheme(CustomThemeAdapter.getAppContext(listener.adapter)) + uniqueName + "/");
            } else {
                Toast.makeText(CustomThemeAdapter.getAppContext(listener.adapter), "No setTemplate", Toast.LENGTH_LONG).show();
            }
            // move the stored theme paths to the new folder name
            String path = listener.adapter.themeList.get(listener.position).folderName;
            String bg = listener.adapter.themeList.get(listener.position).bgPath;
            String newZipPath = CommonExtKt.getDiyDefaultTheme(CustomThemeAdapter.getAppContext(listener.adapter)) + uniqueName;
            String newbg = bg.replace(path, newZipPath);

            listener.adapter.themeList.get(listener.position).name = uniqueName;
            listener.adapter.themeList.get(listener.position).folderName = newZipPath;
            listener.adapter.themeList.get(listener.position).bgPath = newbg;
            listener.adapter.themeList.get(listener.position).itemPath = listener.adapter.themeList.get(listener.position).itemPath.replace(path, newZipPath);
            listener.adapter.themeList.get(listener.position).resizebgPath = listener.adapter.themeList.get(listener.position).resizebgPath.replace(path, newZipPath);

            String newpackName = listener.adapter.themeList.get(listener.position).packName;
            Log.w("msg", "packName== " + newpackName);
            if (newpackName != null) {
                // The last dot-separated segment of packName is replaced with the unique name,
                // e.g. "a.b.old" becomes "a.b.12345u7"; replace() changes every occurrence of that
                // segment's text in the string.
                int count = listener.adapter.themeList.get(listener.position).packName.split("\\.").length;
                listener.adapter.themeList.get(listener.position).packName = newpackName.replace(listener.adapter.themeList.get(listener.position).packName.split("\\.")[count - 1], uniqueName);
            }
            Log.v("msg", "bgPath 123" + listener.adapter.themeList.get(listener.position).bgPath);
            // Only entries whose item path ends in ".gif" have their big GIF preview path moved to
            // the new folder.
            if (listener.adapter.themeList.get(listener.position).itemPath != null && (listener.adapter.themeList.get(listener.position).itemPath).endsWith(".gif")) {
                listener.adapter.themeList.get(listener.position).keyboard_gif_bigPreview = listener.adapter.themeList.get(listener.position).keyboard_gif_bigPreview.replace(path, newZipPath);
            }

            // Deleted without existence checks; File.delete() on a missing file returns false
            // rather than throwing.
            previewFile.delete();
            smallPreviewFile.delete();
            zipFile.delete();
            gifFile.delete();
            smallGifFile.delete();
            gifPreviewFile.delete();

            listener.adapter.themeList.get(listener.position).is_uploaded = true;
            listener.adapter.notifyItemChanged(listener.position);
            PreferenceManager.saveData(CustomThemeAdapter.getAppContext(listener.adapter), PreferenceKeys.PROFILESTORETABPOSITION, 2);
        } else {
            // A non-2xx response only moves the folder back and reports failure; the zip and
            // sibling copies stay on disk and the default-theme flag is left as it was.
            new File(CommonExtKt.getDiyDefaultTheme(CustomThemeAdapter.getAppContext(listener.adapter)) + uniqueName).renameTo(new File(listener.folderPath));
            CustomThemeAdapter.callDismissUploadDialog(listener.adapter);
            Toast.makeText(CustomThemeAdapter.getAppContext(listener.adapter), CustomThemeAdapter.getAppContext(listener.adapter).getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();
        }
    }
}
