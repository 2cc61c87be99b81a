/*
 * Shows each touch effect as a tile and turns a tap into a stored selection. Tapping tile 0 clears
 * the effect at once. Any other tap asks for storage permission, checks the effect name, and
 * writes the new selection before any download. If the effect folder is missing, it downloads the
 * zip, checks its entries, unpacks it, and then records the folder path. Every successful change
 * updates the shared Utils.themeSaveTmpModel when it exists, then calls
 * effectCallback.changeTouchEffect and DiyActivity.showPreview, in that order.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.seltetra.theme_keyboard.Fragment.EffectThemeFragment;
import com.seltetra.theme_keyboard.Model.EffectThemeModel;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Grid of touch effects for the DIY screen. Position 0 is the "off" tile. The choice is kept in
 * THEME_PREFS under the *_tmp keys. Other effects are downloaded as a zip and unpacked under the
 * effect path.
 */
public class EffectListDIYAdapter extends BaseAdapter {

    /**
     * Used for permission requests, ad calls and the DiyActivity cast that opens the preview.
     */
    Context context;
    /**
     * Supplies the layout inflater for new rows and the activity Glide loads into.
     */
    EffectThemeFragment activity;
    ArrayList<EffectThemeModel> models;
    /**
     * Read on every bind to place the tick, and read again before a change so the old state can be
     * restored.
     */
    private SharedPreferences prefs1;
    /**
     * Holds both the downloaded <name>.zip files and the folders unpacked from them, side by side.
     */
    private File DIRPath;
    /**
     * One editor is shared by every click and callback; each group of puts ends with its own
     * commit.
     */
    private SharedPreferences.Editor edit1;
    DiyActivity.effectCallback effectCallback;

    /**
     * Loading placeholders; one is picked at random on each bind.
     */
    int res[] = {R.drawable.effect_loading1
            , R.drawable.effect_loading2
            , R.drawable.effect_loading3
            , R.drawable.effect_loading4
            , R.drawable.effect_loading5
            , R.drawable.effect_loading6};
    private Random rand;

    /**
     * Exceptions are swallowed, so fields can stay null if setup fails.
     */
    public EffectListDIYAdapter(Context ctx, EffectThemeFragment activity, ArrayList<EffectThemeModel> models, DiyActivity.effectCallback effectCallback) {
        try {
            context = ctx;
            this.activity = activity;
            this.models = models;
            prefs1 = ctx.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
            edit1 = prefs1.edit();
            // File drops the trailing separator, so DIRPath.getAbsolutePath() has none, and later
            // code adds "/" itself.
            DIRPath = new File(Data.effect_file_path + "/");
            this.effectCallback = effectCallback;
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        // The entry at index 0 is counted, but its preview and zip are never used, because tile 0
        // is handled separately.
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            final ViewHolder holder;
            if (convertView == null) {
                // On a first bind the row and its holder are created and the holder is stored in
                // the view's tag; recycled rows reuse that holder.
                convertView = (View) activity.getLayoutInflater().inflate(R.layout.item_diy_effect, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The default 0 ticks the "off" tile when nothing is stored yet.
            if (position == prefs1.getInt("effect_pos_tmp", 0)) {
                // Only one tile matches the stored position, so at most one tick shows after each
                // rebind.
                holder.imageTick.setVisibility(View.VISIBLE);
            } else {
                holder.imageTick.setVisibility(View.GONE);
            }

            // A new Random is built on every bind, so placeholders change each time the grid
            // redraws.
            rand = new Random();
            // res.length is 6, so the bound is 5 and the index is 0 to 4.
            int number = rand.nextInt(res.length - 1);

            // The "off" tile uses a bundled image and never downloads.
            if (position == 0) {
                Glide.with(activity.getActivity()).load(R.drawable.off_effect)
                        .placeholder(res[number])
                        .into(holder.image);

                // Tile 0 hides the progress ring, because a recycled holder may have shown it for
                // a download.
                holder.progressBar_download.setVisibility(View.GONE);
            } else {

                Glide.with(activity.getActivity()).load(models.get(position).getPreview())
                        .placeholder(res[number])
                        .into(holder.image);

            }

            // The click and download listeners keep this holder and the bind-time position, so
            // later progress updates go to this holder's views.
            final ViewHolder finalHolder = holder;
            // Each bind replaces the previous listener, so a recycled view always acts for its
            // current position.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the effect off keeps effect_path_tmp as it was.
                    if (position == 0) {
                        // Tile 0 clears the flag and moves the tick; the next commit makes both
                        // visible to the next bind.
                        edit1.putBoolean("effect_on_tmp", false);
                        edit1.putInt("effect_pos_tmp", position);
                        edit1.commit();
                        // The shared temporary theme model is updated only if one exists;
                        // otherwise the preferences alone carry the change.
                        if (Utils.themeSaveTmpModel != null) {
                            Utils.themeSaveTmpModel.effect_on = false;
                            Utils.themeSaveTmpModel.effect_pos = position;
                        }
                        // The touch effect is refreshed before the preview is shown, so the
                        // preview uses the new setting.
                        effectCallback.changeTouchEffect();
                        ((DiyActivity) context).showPreview();
                    } else {

                        // Storage permission comes before any write; nothing happens when it is
                        // refused.
                        PermissionManager.doPermissionTask(context, new PermissionManager.callBack() {
                            @Override
                            public void doNext() {

                                // Names that resolve outside DIRPath, such as "../x", are rejected
                                // before any preference is written, so the selection stays
                                // unchanged.
                                if (!isInsideDir(DIRPath, models.get(position).getName())) {
                                    return;
                                }
                                // The old values are read before they are overwritten; onError
                                // writes them back. The defaults are false and 0, the same ones
                                // getView uses.
                                final boolean prevOn = prefs1.getBoolean("effect_on_tmp", false);
                                final int prevPos = prefs1.getInt("effect_pos_tmp", 0);
                                // The selection is written before the download starts, so the tick
                                // moves to this tile at once.
                                edit1.putBoolean("effect_on_tmp", true);
                                edit1.putInt("effect_pos_tmp", position);
                                edit1.commit();
                                // mkdir creates only the last level, so the parent path must
                                // already exist.
                                if (!DIRPath.exists()) {
                                    DIRPath.mkdir();
                                }
                                // This folder's existence decides between downloading and reusing
                                // a local copy.
                                String Dir_Path = DIRPath.getAbsolutePath() + "/" + models.get(position).getName();
                                // Records which effect was picked, by its preview address.
                                FabricLog.Log(FabricLogKey.DiyLog, FabricLogKey.DiyLogfont_style_Tag, models.get(position).getPreview() + "");
                                // A folder with the effect name counts as already unpacked and
                                // skips the download.
                                if (!new File(Dir_Path).exists()) {
                                    finalHolder.progressBar_download.setVisibility(View.VISIBLE);

                                    // The zip is saved as <name>.zip beside the folders. The
                                    // stored path is DIRPath/<name>, so the archive must hold a
                                    // top-level folder of that name.
                                    AndroidNetworking.download(models.get(position).getZipFilePath(), DIRPath.getAbsolutePath(), models.get(position).getName() + ".zip")
                                            .setTag("downloadTest")
                                            .setPriority(Priority.MEDIUM)
                                            .build()
                                            .setDownloadProgressListener(new DownloadProgressListener() {
                                                @Override
                                                public void onProgress(long bytesDownloaded, long totalBytes) {
                                                    // totalBytes is 0 or less when the size is unknown,
                                                    // so no progress is shown. 512 of 2048 bytes gives
                                                    // 25.
                                                    if (totalBytes > 0) {
                                                        // Multiplying by 100 before dividing avoids integer
                                                        // division. Dividing first would give 0 until the
                                                        // download completes.
                                                        long progress = (100 * bytesDownloaded) / totalBytes;
                                                        finalHolder.progressBar_download.setProgress((int) progress);
                                                    }


                                                }
                                            }).startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {

                                            // The ad does not block the unzip; a new ad is loaded
                                            // only after this one finishes.
                                            if (DownloadClickIntAdLoader.isAdLoaded(context)) {
                                                // The ad is shown only if one is already loaded.
                                                // When it closes, the next ad starts loading.
                                                DownloadClickIntAdLoader.showAd(context, new DownloadClickIntAdLoader.adfinish() {
                                                    @Override
                                                    public void adfinished() {
                                                        DownloadClickIntAdLoader.loadAd(context);
                                                    }
                                                });

                                            }

                                            try {
                                                try {
                                                    // The archive is unpacked into DIRPath itself, not
                                                    // into a folder named after the effect.
                                                    ZipArchive zipArchive = new ZipArchive();
                                                    String zipPath = DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip";
                                                    // A rejected or unreadable archive is left
                                                    // unextracted, while the steps below still run.
                                                    if (entriesStayInside(new File(zipPath), DIRPath)) {
                                                        zipArchive.unzip(zipPath, DIRPath.getAbsolutePath(), "");
                                                    }
                                                } catch (Exception e) {
                                                    // Extraction errors are only printed. The selection
                                                    // is still recorded below, even though no folder may
                                                    // exist.
                                                    e.printStackTrace();
                                                }
                                            } finally {

                                            }
                                            finalHolder.progressBar_download.setVisibility(View.GONE);
                                            String dirname = models.get(position).getName();
                                            Log.w("msg", "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + dirname);

                                            // The path is stored only after extraction.
                                            // effect_on_tmp was already set to true before the
                                            // download.
                                            edit1.putString("effect_path_tmp", DIRPath.getAbsolutePath() + "/" + dirname);
                                            edit1.putInt("effect_pos_tmp", position);
                                            edit1.commit();
                                            // Rebinds the grid so the progress ring and tick
                                            // reflect the saved state.
                                            notifyDataSetChanged();

                                            if (Utils.themeSaveTmpModel != null) {
                                                Utils.themeSaveTmpModel.effect_on = true;
                                                Utils.themeSaveTmpModel.effect_path = DIRPath.getAbsolutePath() + "/" + dirname;
                                                Utils.themeSaveTmpModel.effect_pos = position;
                                            }

                                            // context must be a DiyActivity; the cast throws
                                            // otherwise, outside any catch.
                                            effectCallback.changeTouchEffect();
                                            ((DiyActivity) context).showPreview();
                                        }

                                        @Override
                                        public void onError(ANError error) {
                                            // A failed download restores the previous on flag and
                                            // position; effect_path_tmp is left untouched. The zip
                                            // is unpacked only in onDownloadComplete, so a failed
                                            // download leaves nothing unpacked.
                                            finalHolder.progressBar_download.setVisibility(View.GONE);
                                            edit1.putBoolean("effect_on_tmp", prevOn);
                                            edit1.putInt("effect_pos_tmp", prevPos);
                                            edit1.commit();
                                            notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    // The folder already exists, so this does the same steps as a
                                    // finished download, without network or ads.
                                    String dirname = models.get(position).getName();
                                    Log.w("msg", "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + dirname);

                                    edit1.putString("effect_path_tmp", DIRPath.getAbsolutePath() + "/" + dirname);
                                    edit1.putInt("effect_pos_tmp", position);
                                    edit1.commit();
                                    notifyDataSetChanged();

                                    if (Utils.themeSaveTmpModel != null) {
                                        Utils.themeSaveTmpModel.effect_on = true;
                                        Utils.themeSaveTmpModel.effect_path = DIRPath.getAbsolutePath() + "/" + dirname;
                                        Utils.themeSaveTmpModel.effect_pos = position;
                                    }

                                    effectCallback.changeTouchEffect();

                                    ((DiyActivity) context).showPreview();
                                }
                            }

                            // Refusal does nothing here; no preference has been written, because
                            // all writes happen in doNext.
                            @Override
                            public void noPermission(boolean show) {

                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});


                    }

                    // This runs at once for the tick, before any download finishes.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
        // The view is returned even when binding threw; it can then be null if inflation failed.
        return convertView;
    }

    /**
     * Caches the tile image, tick and progress ring for one row.
     */
    class ViewHolder {

        ImageView image, imageTick;
        private final CircleProgressBar progressBar_download;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.imageView1);
            imageTick = (ImageView) view.findViewById(R.id.imageTick);
            progressBar_download = view.findViewById(R.id.progress_download);
        }
    }

    private static final int BUFFER_SIZE = 8192;

    /**
     * The separator is appended so "/a/base2" does not pass as inside "/a/base". A name resolving
     * to base itself fails too. null and IOException give false.
     */
    private static boolean isInsideDir(File base, String name) {
        if (name == null) {
            return false;
        }
        try {
            // Canonical paths resolve ".." and symbolic links, so the check compares where the
            // paths really point.
            String basePath = base.getCanonicalPath() + File.separator;
            // Example: with base /a/effects, "fire/1.png" resolves to /a/effects/fire/1.png and
            // passes, while "../x" resolves to /a/x and fails.
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stops at the first escaping entry. The zip is always closed. A file that is not a valid zip
     * throws instead of returning.
     */
    private static boolean entriesStayInside(File zip, File base) throws IOException {
        // Opening the file reads the zip's central directory. Entries are listed without
        // extracting anything.
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // A folder entry such as "fire/" resolves to /a/effects/fire and passes, because
                // the canonical path has no trailing separator.
                if (!isInsideDir(base, entries.nextElement().getName())) {
                    return false;
                }
            }
        } finally {
            zipFile.close();
        }
        // An archive with no entries also returns true.
        return true;
    }
}
