/*
 * A list adapter that shows keyboard key theme previews and, when one is tapped, stores that theme
 * as the selection and applies its key images. getView binds each row's preview with a random
 * placeholder and shows a selection mark when the row's name matches the "key_name_tmp"
 * preference. The tap handler asks for storage permission, then either reuses an already extracted
 * theme folder or downloads the theme's zip, extracts it with unzip and copies default icons into
 * it before calling setKEy. setKEy writes the image paths into the theme preferences and passes
 * them to the hosting DiyActivity. The image-path fields are shared by the tap handler and setKEy
 * and must be assigned before setKEy runs; when the download or extraction fails, the previous
 * selection is restored.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.seltetra.theme_keyboard.Model.KeyThemeModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Backed by the list passed to the constructor; getCount and getItem read it directly, so the
 * caller owns the list and must call notifyDataSetChanged after changing it.
 */
public class KeyThemeAdpter extends BaseAdapter {
    /**
     * Holds the row most recently bound by getView, not the row that was tapped; the click
     * handlers read data.get(position) instead.
     */
    public KeyThemeModel itemName = null;
    private SharedPreferences.Editor edit;
    SharedPreferences prefs;
    Context con;
    /**
     * Absolute paths of one theme's images, filled in by the tap handler and read by setKEy, so
     * each setKEy call uses whatever the latest handler run assigned.
     */
    String key_unpresed_imagefile, key_presed_imagefile,
            del_imagefile, delkey_presed_imagefile, dot_imagefile,
            dotkey_presed_imagefile, spacekey_imagefile,
            spacekey_presed_imagefile, popup_bg_imagefile,
            menu_imagefile, zoom_imagefile, ic_user_imagefile,
            ic_glf_imagefile, ic_theme_imagefile,
            ic_fancy_imagefile, ic_setting_imagefile,
            ic_voice_imagefile, ic_emoji_imagefile,
            ic_art_imagefile, ic_volume_imagefile,
            ic_keyboard_imagefile;
    /**
     * Six loading drawables, one of which is shown while Picasso fetches a preview.
     */
    int[] res = {R.drawable.key_loading1, R.drawable.key_loading2, R.drawable.key_loading3, R.drawable.key_loading4, R.drawable.key_loading5, R.drawable.key_loading6};
    private Random rand;
    private Activity activity;
    private ArrayList<KeyThemeModel> data;
    /**
     * Number of bytes unzip copies per read from an archive entry.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Mode 0 opens the theme preferences as private to the app; any exception here is swallowed,
     * leaving prefs and edit null.
     */
    public KeyThemeAdpter(Context con, ArrayList<KeyThemeModel> d, Activity act) {
        try {
            this.con = con;
            activity = act;
            data = d;
            prefs = con.getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
            edit = prefs.edit();
        } catch (Exception e) {
        }
    }

    public int getCount() {
        return data.size();

    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Recycles convertView through a ViewHolder tag, then rebinds the preview, the selection mark
     * and a fresh click listener on every call; exceptions while binding are swallowed and the
     * view is returned as it stands.
     */
    @SuppressWarnings("deprecation")
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder = null;

            if (convertView == null) {
                final LayoutInflater mInflater = (LayoutInflater) activity
                        .getLayoutInflater();
                // Inflated with a null parent, so the row's root layout parameters are not
                // resolved against the list.
                convertView = mInflater.inflate(R.layout.item_keytheme, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else
                holder = (ViewHolder) convertView.getTag();
            // Looked up on every bind rather than cached in the holder; the download callbacks
            // capture this view to show and hide progress.
            final CircleProgressBar progressBar_download = (CircleProgressBar) convertView
                    .findViewById(R.id.progress_download);
            itemName = data.get(position);
            rand = new Random();
            // nextInt(res.length - 1) is nextInt(5), which yields 0 to 4, so the placeholder is
            // one of the first five loading drawables.
            int number = rand.nextInt(res.length - 1);
            Picasso.with(con).load(itemName.preview_image).placeholder(res[number]).into(holder.image);
            // mkdir creates only the last directory level, so the parent of Data.file_path must
            // already exist.
            if (!new File(Data.file_path).exists()) {
                new File(Data.file_path).mkdir();
            }
            // Points at the extracted theme folder, not the zip; its existence decides whether a
            // tap downloads the theme or reuses it.
            final File file = new File(Data.file_path + data.get(position).name);

            // The stored selection name drives the mark, so calling notifyDataSetChanged after
            // changing "key_name_tmp" moves the mark to the new row.
            if (prefs.getString("key_name_tmp", "").equals(data.get(position).name)) {
                holder.imageView2.setVisibility(View.VISIBLE);
            } else {
                holder.imageView2.setVisibility(View.GONE);

            }
            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The selection work sits in doNext; noPermission is left empty, so a refusal
                    // changes neither the preference nor the list.
                    PermissionManager.doPermissionTask(con,new PermissionManager.callBack() {
                        @Override
                        public void doNext() {
                             // Analytics logging is optional, and a failure while logging is
                             // swallowed so it cannot stop the selection.
                             if(FabricLogKey.isLogAviable) {
                                 try {
                                     Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog).putCustomAttribute(FabricLogKey.DiyLogkey_Tag, data.get(position).preview_image));
                                 } catch (Exception e) {

                                 }
                             }

                            // The previous selection is read before it is overwritten, so onError
                            // and a failed extraction can put it back.
                            final String prevName = prefs.getString("key_name_tmp", "");
                            edit.putString("key_name_tmp", data.get(position).name);
                            edit.commit();
                            // Refreshes the rows at once so the mark shows on the tapped theme
                            // while the download is still running.
                            notifyDataSetChanged();
                            if (!file.exists()) {

                                // Downloads from allURL.URL_PREFIX plus the row's key_data into
                                // Data.file_path as "<name>.zip"; the callbacks below run once it
                                // ends or fails.
                                AndroidNetworking.download(allURL.URL_PREFIX + data.get(position).key_data, Data.file_path, data.get(position).name + ".zip").setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new DownloadProgressListener() {

                                    @Override
                                    public void onProgress(long bytesDownloaded, long totalBytes) {

                                        // A total of zero or less means the length is unknown, so
                                        // progress stays hidden rather than dividing by zero; for
                                        // example, 512 of 2048 bytes gives 51200 / 2048 = 25
                                        // percent.
                                        if (totalBytes > 0) {
                                            progressBar_download.setVisibility(View.VISIBLE);
                                            long progress = (bytesDownloaded * 100) / totalBytes;
                                            progressBar_download.setProgress((int) progress);
                                        }

                                    }
                                }).startDownload(new DownloadListener() {

                                    @Override
                                    public void onDownloadComplete() {
                                        // The ad is shown only when one is already loaded, and a
                                        // new one is requested after it closes; extraction
                                        // continues right away without waiting for the ad.
                                        if (DownloadClickIntAdLoader.isAdLoaded(con)) {
                                            DownloadClickIntAdLoader.showAd(con, new DownloadClickIntAdLoader.adfinish() {
                                                @Override
                                                public void adfinished() {
                                                    DownloadClickIntAdLoader.loadAd(con);
                                                }
                                            });
                                        }
                                        String zipLocated = Data.file_path + data.get(position).name + ".zip";
                                        String Unzip_Directory = Data.file_path + data.get(position).name;
                                        File zipFile_Delete = new File(zipLocated);
                                        boolean unzipped;
                                        // The finally block deletes the zip whether unzip returns
                                        // or throws, so no archive is left in Data.file_path.
                                        try {
                                            unzipped = KeyThemeAdpter.unzip(zipLocated, Unzip_Directory);
                                        } finally {
                                            zipFile_Delete.delete();
                                        }
                                        // The partly extracted folder is removed because its
                                        // existence alone would make the next tap skip the
                                        // download and apply an incomplete theme.
                                        if (!unzipped) {
                                            FileUtils.deleteQuietly(new File(Unzip_Directory));
                                            edit.putString("key_name_tmp", prevName);
                                            edit.commit();
                                            progressBar_download.setVisibility(View.GONE);
                                            notifyDataSetChanged();
                                            return;
                                        }
                                        // These eight key images must come from the archive; they
                                        // are the ones checked for existence below.
                                        key_unpresed_imagefile = Data.file_path + data.get(position).name + "/key_unpresed.png";
                                        key_presed_imagefile = Data.file_path + data.get(position).name + "/key_presed.png";
                                        del_imagefile = Data.file_path + data.get(position).name + "/delkey_unpresed.png";
                                        delkey_presed_imagefile = Data.file_path + data.get(position).name + "/delkey_presed.png";
                                        dot_imagefile = Data.file_path + data.get(position).name + "/dotkey_unpresed.png";
                                        dotkey_presed_imagefile = Data.file_path + data.get(position).name + "/dotkey_presed.png";
                                        spacekey_imagefile = Data.file_path + data.get(position).name + "/spacekey_unpresed.png";
                                        spacekey_presed_imagefile = Data.file_path + data.get(position).name + "/spacekey_presed.png";
                                        // Default icons are copied into the theme folder and
                                        // replace any icon of the same name from the archive;
                                        // copyFile logs its own failures, so a missing default
                                        // leaves that icon absent.
                                        menu_imagefile = Data.file_path + data.get(position).name + "/ic_menu.png";
                                        copyFile(new File(Data.Diy_Default_Key_Path + "ic_menu.png"), new File(menu_imagefile));
                                        zoom_imagefile = Data.file_path + data.get(position).name + "/ic_zoom.png";
                                        copyFile(new File(Data.Diy_Default_Key_Path + "ic_zoom.png"), new File(zoom_imagefile));
                                        ic_user_imagefile = Data.file_path + data.get(position).name + "/ic_user.png";
                                        copyFile(new File(Data.Diy_Default_Key_Path + "ic_user.png"), new File(ic_user_imagefile));
                                        ic_glf_imagefile = Data.file_path + data.get(position).name + "/ic_glf.png";
                                        copyFile(new File(Data.Diy_Default_Key_Path + "ic_glf.png"), new File(ic_glf_imagefile));
                                        // Each later copy has its own try block, so a failure on
                                        // one icon still lets the rest be copied.
                                        try {
                                            ic_theme_imagefile = Data.file_path + data.get(position).name + "/ic_theme.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_theme.png"), new File(ic_theme_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_fancy_imagefile = Data.file_path + data.get(position).name + "/ic_fancy.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_fancy.png"), new File(ic_fancy_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_setting_imagefile = Data.file_path + data.get(position).name + "/ic_setting.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_setting.png"), new File(ic_setting_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_voice_imagefile = Data.file_path + data.get(position).name + "/ic_voice.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_voice.png"), new File(ic_voice_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_emoji_imagefile = Data.file_path + data.get(position).name + "/ic_emoji.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_emoji.png"), new File(ic_emoji_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_art_imagefile = Data.file_path + data.get(position).name + "/ic_art.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_art.png"), new File(ic_art_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_volume_imagefile = Data.file_path + data.get(position).name + "/ic_volume.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_volume.png"), new File(ic_volume_imagefile));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            ic_keyboard_imagefile = Data.file_path + data.get(position).name + "/ic_keyboard.png";
                                            copyFile(new File(Data.Diy_Default_Key_Path + "ic_keyboard.png"), new File(ic_keyboard_imagefile));
                                        } catch (Exception e) {

                                        }

                                        // The popup background path is set but is not among the
                                        // files checked before the theme is applied.
                                        popup_bg_imagefile = Data.file_path + data.get(position).name + "/popup_bg.png";
                                        // Only when all eight key images are present is the theme
                                        // applied at once.
                                        if (new File(key_unpresed_imagefile).exists() && new File(key_presed_imagefile).exists()
                                                && new File(del_imagefile).exists() && new File(
                                                delkey_presed_imagefile)
                                                .exists() && new File(
                                                dot_imagefile).exists() && new File(
                                                dotkey_presed_imagefile).exists() && new File(
                                                spacekey_imagefile).exists() && new File(
                                                spacekey_presed_imagefile).exists()) {
                                            setKEy(Data.file_path + data.get(position).name);
                                            Log.w("msg", "key_unpresed_imagefile==");
                                        } else {

                                            // key images not all present yet; apply the theme after a short delay
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    Log.w("msg", "key_unpresed_imagefile_else==");
                                                    setKEy(Data.file_path + data.get(position).name);
                                                }
                                            }, 1000L);

                                        }

                                        // The progress bar is hidden and the list refreshed.
                                        // onError does the same and restores the previous selection.
                                        progressBar_download.setVisibility(View.GONE);
                                        notifyDataSetChanged();

                                    }

                                    // Restores the selection saved before the download, hides
                                    // progress and rebinds the rows so the mark returns to the
                                    // earlier theme.
                                    @Override
                                    public void onError(ANError error) {
                                        Log.e("msg", "Theme download failed.", error);
                                        edit.putString("key_name_tmp", prevName);
                                        edit.commit();
                                        progressBar_download.setVisibility(View.GONE);
                                        notifyDataSetChanged();
                                    }

                                });
                            } else {

                                // An extracted folder already exists, so the same paths are
                                // rebuilt and the theme applied without copying icons again; those
                                // copies were made when the folder was first extracted.
                                key_unpresed_imagefile = Data.file_path + data.get(position).name + "/key_unpresed.png";
                                key_presed_imagefile = Data.file_path + data.get(position).name + "/key_presed.png";
                                del_imagefile = Data.file_path + data.get(position).name + "/delkey_unpresed.png";
                                delkey_presed_imagefile = Data.file_path + data.get(position).name + "/delkey_presed.png";
                                dot_imagefile = Data.file_path + data.get(position).name + "/dotkey_unpresed.png";
                                dotkey_presed_imagefile = Data.file_path + data.get(position).name + "/dotkey_presed.png";
                                spacekey_imagefile = Data.file_path + data.get(position).name + "/spacekey_unpresed.png";
                                spacekey_presed_imagefile = Data.file_path + data.get(position).name + "/spacekey_presed.png";
                                popup_bg_imagefile = Data.file_path + data.get(position).name + "/popup_bg.png";
                                setKEy(Data.file_path + data.get(position).name);
                            }

                            // Commits again, which also saves any edits still pending on the
                            // shared editor.
                            edit.commit();

                        }

                        @Override
                        public void noPermission(boolean never)
                        {

                        }
                    }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                    // Runs right after the permission request is made, whether or not doNext has
                    // run yet.
                    notifyDataSetChanged();

                }
            });
        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * Streams src into dst, creating or overwriting dst; IO errors are logged and other exceptions
     * printed, then both streams are closed quietly, so callers never see a thrown error.
     */
    public void copyFile(File src, File dst) {
        FileInputStream input = null;

        FileOutputStream output = null;
        try {
            input = new FileInputStream(src);
            output = new FileOutputStream(dst);
            IOUtils.copy(input, output);

        } catch (IOException e) {
            Log.e("msg", "IOException occurred.", e);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            IOUtils.closeQuietly(output);
            IOUtils.closeQuietly(input);
        }
    }

    /**
     * Reads the image-path fields, so the caller must assign them first; it saves them under the
     * "_tmp" keys, marks a key as selected with source "sdcard", commits, and hands the paths to
     * DiyActivity.key, which requires the adapter's context to be a DiyActivity for the cast to
     * succeed.
     */
    private void setKEy(String path) {

        edit.putString("key_presed_bitmap_tmp", key_presed_imagefile);
        edit.putString("key_unpresed_bitmap_tmp", key_unpresed_imagefile);
        edit.putString("del_unpresed_bitmap_tmp", del_imagefile);
        edit.putString("delkey_presed_bitmap_tmp", delkey_presed_imagefile);
        edit.putString("dot_unpresed_bitmap_tmp", dot_imagefile);
        edit.putString("dotkey_presed_bitmap_tmp", dotkey_presed_imagefile);
        edit.putString("spacekey_unpresed_tmp", spacekey_imagefile);
        edit.putString("spacekey_presed_tmp", spacekey_presed_imagefile);
        edit.putString("popup_bg_tmp", popup_bg_imagefile);
        edit.putBoolean("key_select", true);
        edit.putString("from_key", "sdcard");

        edit.commit();

        ((DiyActivity) con).key(con, path, key_unpresed_imagefile, key_presed_imagefile,
                del_imagefile, delkey_presed_imagefile, dot_imagefile,
                dotkey_presed_imagefile, spacekey_imagefile,
                spacekey_presed_imagefile, popup_bg_imagefile);

    }

    /**
     * Extracts every entry under destinationDirectory and returns true, or returns false once any
     * IOException occurs, including the path and directory checks thrown inside the loop; entries
     * written before a failure stay on disk.
     */
    public static Boolean unzip(String zipFile, String destinationDirectory) {
        ZipInputStream zIn = null;
        try {
            zIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            // The canonical destination resolves symlinks and relative parts, giving a fixed
            // prefix to test each entry against.
            String destinationCanonical = new File(destinationDirectory).getCanonicalPath();
            FileOutputStream bOut = null;
            byte[] buf = new byte[BUFFER_SIZE];
            ZipEntry entry = zIn.getNextEntry();
            while (entry != null) {
                String entryName = entry.getName();
                // drop the top-level folder of the archive
                entryName = entryName.substring(entryName.indexOf("/") + 1);
                File f = new File(destinationDirectory, entryName);
                String entryCanonical = f.getCanonicalPath();
                // An entry may resolve to the destination itself or to somewhere inside it; for
                // example, "t/../../x.png" becomes "../../x.png", resolves outside it and is
                // rejected.
                if (!entryCanonical.equals(destinationCanonical)
                        && !entryCanonical.startsWith(destinationCanonical + File.separator))
                    throw new IOException("Invalid entry: " + entry.getName());
                // For a file entry only its parent folder is created here; mkdirs also creates any
                // missing ancestors.
                File dir = entry.isDirectory() ? f : f.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                if (!entry.isDirectory()) {
                    bOut = new FileOutputStream(f);
                    int bytesRead;

                    try {
                        // The stream reports -1 at the end of the current entry, not the end of
                        // the archive, so each file receives only its own bytes.
                        while ((bytesRead = zIn.read(buf)) != -1) {
                            bOut.write(buf, 0, bytesRead);
                        }
                    } finally {
                        // Each output file is closed as soon as its entry is copied, even if a
                        // write fails.
                        bOut.close();
                    }
                }

                entry = zIn.getNextEntry();
            }
        } catch (IOException e) {
            return false;
        } finally {
            // A failure while closing the archive is ignored, so the returned result depends only
            // on the extraction itself.
            if (zIn != null) {
                try {
                    zIn.close();
                } catch (IOException e) {
                }
            }
        }
        return true;
    }

    /**
     * Caches the row's two image views: image shows the preview and takes the tap, while
     * imageView2 is the selection mark.
     */
    class ViewHolder {
        ImageView image, imageView2;

        ViewHolder(View v) {
            image = (ImageView) v.findViewById(R.id.imageView1);
            imageView2 = (ImageView) v.findViewById(R.id.imageView2);
        }
    }

}
