/*
 * Shows the DIY screen's list of keyboard effects and lets the user pick one, with a preview
 * image, a premium badge and a selection tick per row. A tap on row 0 turns effects off. A tap on
 * another row applies the effect if its folder already exists under effectDir; otherwise it
 * downloads a zip, checks that every entry stays inside effectDir, unzips it with a password from
 * remote config, then applies it. The chosen row lives in the preference "effect_pos_tmp", which
 * updateSelection reads to draw ticks, and is mirrored in the temporary theme model. The host
 * activity must be a DiyActivity, since clicks cast to it to refresh the preview.
 */
package com.seltetra.adapters;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.seltetra.MainApp;
import com.seltetra.activities.DiyActivity;
import com.seltetra.models.EffectThemeModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

/**
 * Binds one row per EffectThemeModel; a row's position is also its view type and its item id.
 */
public class EffectListDIYAdapter extends RecyclerView.Adapter<EffectListDIYAdapter.EffectViewHolder> {

    /**
     * Used as the source name when tap events are sent to AppEventHandler.
     */
    private String tag = EffectListDIYAdapter.class.getSimpleName();
    private AppCompatActivity activity;
    /**
     * Passed unchanged to the interstitial ad loader on the premium path.
     */
    String screenSource = "";
    private ArrayList<EffectThemeModel> effectList;
    /**
     * Row highlighted by the last handled tap, so that row can be rebound when another is chosen;
     * the constructor seeds it from "effect_pos_tmp".
     */
    private int selectedPosition = -1;
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime(), for the 900 ms debounce in
     * the click listener.
     */
    private long lastClickTime = 0;
    /**
     * Parent folder for effects; each effect is extracted into a subfolder named exactly after its
     * getName(), and its zip is written beside it as name + ".zip".
     */
    private File effectDir;
    /**
     * Allows one download at a time: set just before downloadEffect and cleared when the download
     * completes, fails or is refused by the path check; while true, taps on rows not yet
     * downloaded do nothing.
     */
    private boolean isDownloading = false;

    /**
     * Every position is its own view type, so the recycled pool only hands a holder back to the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_effectlist, parent, false);
        return new EffectViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final EffectViewHolder holder, int position) {
        holder.effectContainer.setVisibility(View.VISIBLE);
        // The effect's extracted folder; its absence is one of the conditions for showing the
        // premium dialog.
        File file = new File(effectDir.getAbsolutePath() + "/" + effectList.get(position).getName());
        // Any exception while binding is logged and the row keeps whatever state it had.
        try {
            // Tick and selection frame follow the saved "effect_pos_tmp", not selectedPosition.
            updateSelection(holder, position);
            if (effectList.get(position).getIsPremium()) {
                holder.premiumImage.setVisibility(View.VISIBLE);
            } else {
                holder.premiumImage.setVisibility(View.GONE);
            }

            // The first item is the "no effect" entry
            if (position == 0) {
                Glide.with(activity).load(R.drawable.off_sound).placeholder(R.drawable.ic_placeholder_diy).into(holder.effectImage);
                holder.downloadProgress.setVisibility(View.GONE);
            } else {
                Glide.with(activity).load(effectList.get(position).getPreview()).placeholder(R.drawable.ic_placeholder_diy).into(holder.effectImage);
            }

            // The listener captures the bind-time position, which the download and selection code
            // below reuse.
            holder.effectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Event name is the p_ or s_ string resource plus the lowercased name with
                    // '-', ' ' and ',' turned into '_'; for example "Neon Rain, Blue" becomes
                    // prefix + "neon_rain__blue". The event is logged before the debounce, so
                    // ignored taps are logged too.
                    Bundle bundle = new Bundle();
                    if (effectList.get(position).getIsPremium()) {
                        bundle.putString(activity.getString(R.string._name), activity.getString(R.string.p_) + effectList.get(position).getName().replace("-", "_").replace(" ", "_").replace(",", "_").toLowerCase());
                    } else {
                        bundle.putString(activity.getString(R.string._name), activity.getString(R.string.s_) + effectList.get(position).getName().replace("-", "_").replace(" ", "_").replace(",", "_").toLowerCase());
                    }
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(tag, activity.getString(R.string.diy_effects), bundle, false);

                    // Ignore rapid repeated clicks
                    if ((SystemClock.elapsedRealtime() - lastClickTime < 900)) {
                        return;
                    }
                    // A second tap 500 ms after an accepted one is dropped; one at 950 ms is
                    // handled and restarts the window.
                    lastClickTime = SystemClock.elapsedRealtime();

                    // Row 0 is the off choice: effects are flagged off, position 0 is saved in
                    // prefs and in the theme model, and the activity redraws its preview.
                    if (position == 0) {
                        DiyActivity.isEffectSelected = false;
                        PreferenceManager.saveData(activity, "effect_on_tmp", false);
                        PreferenceManager.saveData(activity, "effect_pos_tmp", position);
                        Utils.getThemeSaveTmpModel().effect_pos = position;
                        ((DiyActivity) activity).changeEffect();
                        ((DiyActivity) activity).showPreview();

                        // Calling updateSelection twice on the tapped holder leaves it showing the
                        // new state; notifyItemChanged then rebinds both the old and the new row
                        // so the old one loses its tick.
                        if (selectedPosition >= 0) {
                            updateSelection(holder, selectedPosition);
                        }
                        updateSelection(holder, position);
                        if (selectedPosition >= 0) {
                            notifyItemChanged(selectedPosition);
                        }
                        notifyItemChanged(position);
                        selectedPosition = holder.getAdapterPosition();
                    } else {
                        DiyActivity.isEffectSelected = true;
                        PreferenceManager.saveData(activity, "effect_on_tmp", true);

                        // mkdir creates only the last folder level, so the folder returned by
                        // getEffectFilePath must have an existing parent.
                        if (!effectDir.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            effectDir.mkdir();
                        }
                        final String Dir_Path = effectDir.getAbsolutePath() + "/" + effectList.get(position).getName();
                        File newdir = new File(Dir_Path);
                        // No extracted folder means the effect has to be downloaded first;
                        // otherwise it is applied at once in the else branch.
                        if (!newdir.exists()) {
                            if (activity == null)
                                return;
                            if (!isDownloading) {
                                if (Utils.isNetworkAvailable(activity)) {
                                    // When the storage check fails, only a toast is shown and no
                                    // state changes.
                                    if (UtilsKt.isStorageSpaceAvailable(100, activity)) {
                                        // Gate for premium effects whose folder is missing on
                                        // devices not marked ad free: the dialog's confirm
                                        // callback runs an interstitial, and the download starts
                                        // from the ad callbacks rather than here.
                                        if (effectList.get(position).getIsPremium() && !file.exists() && !StaticMethod.checkIsAppAdFree(activity)) {
                                            CommonExtKt.showPremiumDownloadDialog(
                                                    activity,
                                                    "diy",
                                                    "effect_unlock_all_get_premium",
                                                    activity.getString(R.string.premium_diy_effect_dialog_dis),
                                                    new Function0<Unit>() {
                                                        @Override
                                                        public Unit invoke() {
                                                            IntertitialAdLoader.loadAdWithControl(
                                                                    activity,
                                                                    Constants.isDialogueshow,
                                                                    Constants.isLastAd,
                                                                    FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type),
                                                                    new IntertitialAdLoader.adfinishwithControl() {
                                                                        @Override
                                                                        public void adfinished() {
                                                                            isDownloading = true;

                                                                            downloadEffect(holder, position);

                                                                            PreferenceManager.saveData(activity, "effect_pos_tmp", position);

                                                                            if (selectedPosition >= 0) {
                                                                                updateSelection(holder, selectedPosition);
                                                                            }
                                                                            updateSelection(holder, position);
                                                                            if (selectedPosition >= 0) {
                                                                                notifyItemChanged(selectedPosition);
                                                                            }
                                                                            notifyItemChanged(position);
                                                                            selectedPosition = holder.getAdapterPosition();
                                                                        }

                                                                        @Override
                                                                        public void rewaredfailed() {

                                                                        }

                                                                        @Override
                                                                        public void rewareddismiss(boolean isrewarded) {
                                                                            isDownloading = true;

                                                                            downloadEffect(holder, position);

                                                                            PreferenceManager.saveData(activity, "effect_pos_tmp", position);

                                                                            if (selectedPosition >= 0) {
                                                                                updateSelection(holder, selectedPosition);
                                                                            }
                                                                            updateSelection(holder, position);
                                                                            if (selectedPosition >= 0) {
                                                                                notifyItemChanged(selectedPosition);
                                                                            }
                                                                            notifyItemChanged(position);
                                                                            selectedPosition = holder.getAdapterPosition();
                                                                        }
                                                                    },
                                                                    screenSource,
                                                                    FireBaseLogKey.Admob_Interstitial,
                                                                    MainApp.getInstance().firebaseAnalytics);

                                                            // Function0<Unit> called from Java must return a
                                                            // value; null is returned.
                                                            return null;
                                                        }
                                                    });
                                        } else {
                                            // Order matters: the flag is set first to block other
                                            // taps, and downloadEffect reads "effect_pos_tmp" as
                                            // its rollback value before it is overwritten on the
                                            // save below.
                                            isDownloading = true;

                                            downloadEffect(holder, position);

                                            // Saving the position now ticks the downloading row;
                                            // onDownloadComplete applies the effect only if this
                                            // saved value still equals the position.
                                            PreferenceManager.saveData(activity, "effect_pos_tmp", position);

                                            if (selectedPosition >= 0) {
                                                updateSelection(holder, selectedPosition);
                                            }
                                            updateSelection(holder, position);
                                            if (selectedPosition >= 0) {
                                                notifyItemChanged(selectedPosition);
                                            }
                                            notifyItemChanged(position);
                                            selectedPosition = holder.getAdapterPosition();
                                        }
                                    } else {
                                        Toast.makeText(activity, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Without a network the spinner is hidden and a toast is
                                    // shown; the saved selection is left as it was.
                                    holder.downloadProgress.setVisibility(View.GONE);
                                    if (activity != null)
                                        Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Folder already present: its path and position are saved to prefs and
                            // to the theme model, then the activity reloads the effect and
                            // preview.
                            String effectPath = effectList.get(position).getName();
                            final String Dir_Path1 = effectDir.getAbsolutePath() + "/" + effectPath;
                            Log.w("msg", "Dir_Path==" + Dir_Path1);
                            try {
                                if (activity != null) {
                                    PreferenceManager.saveData(activity, "effect_path_tmp", effectDir.getAbsolutePath() + "/" + effectPath);

                                    PreferenceManager.saveData(activity, "effect_pos_tmp", position);

                                    // The theme model can be null; in that case only the
                                    // preference values are updated.
                                    if (Utils.getThemeSaveTmpModel() != null) {
                                        Utils.getThemeSaveTmpModel().effect_on = true;
                                        Utils.getThemeSaveTmpModel().effect_path = effectDir.getAbsolutePath() + "/" + effectPath;
                                        Utils.getThemeSaveTmpModel().effect_pos = position;
                                    }

                                    ((DiyActivity) activity).changeEffect();
                                    ((DiyActivity) activity).showPreview();

                                    if (selectedPosition >= 0) {
                                        updateSelection(holder, selectedPosition);
                                    }
                                    updateSelection(holder, position);
                                    if (selectedPosition >= 0) {
                                        notifyItemChanged(selectedPosition);
                                    }
                                    notifyItemChanged(position);
                                    selectedPosition = holder.getAdapterPosition();
                                }
                            } catch (Exception e) {
                                Log.e("msg", "EffectListDIYAdapter onClick:---- " + e.getMessage());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e("msg", "EffectListDIYAdapter Exception : " + e.getMessage());
        }
    }

    /**
     * Starts the zip download for one row and, on success, extracts and applies it; it must be
     * called on the main thread after isDownloading is set, as its callbacks touch views and
     * adapter state.
     */
    private void downloadEffect(final EffectViewHolder holder, final int position) {
        String effectName = effectList.get(position).getName();
        // Canonical paths catch names such as "../x" that would put the folder or zip outside
        // effectDir; such a row is not downloaded and the flag is cleared so other taps work
        // again.
        if (!isInsideDir(effectDir, new File(effectDir, effectName))
                || !isInsideDir(effectDir, new File(effectDir, effectName + ".zip"))) {
            isDownloading = false;
            holder.downloadProgress.setVisibility(View.GONE);
            return;
        }
        holder.downloadProgress.setVisibility(View.VISIBLE);
        // The callers save this row as selected right after the download starts; a failed
        // download puts the earlier selection back.
        final int prevPos = PreferenceManager.getIntData(activity, "effect_pos_tmp", 0);
        // Saves to effectDir/name.zip; the tag "downloadTest" labels the request in the networking
        // library.
        AndroidNetworking.download(effectList.get(position).getZipFilePath(), effectDir.getAbsolutePath(), effectList.get(position).getName() + ".zip")
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                        // Progress is skipped while the total size is unknown (0 or less); 512000
                        // of 2048000 bytes gives 25.
                        if (totalBytes > 0) {
                            long progress = ((bytesDownloaded * 100) / totalBytes);
                            holder.downloadProgress.setProgress((int) progress);
                        }
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Cleared first so the list accepts new downloads even if extraction below
                        // fails.
                        isDownloading = false;

                        File file = new File(effectDir.getAbsolutePath() + "/" + effectList.get(position).getName() + ".zip");
                        // The archive password comes from remote config
                        String Password = "";
                        // An empty remote value leaves the password empty.
                        if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key).equals("")) {
                            Password = FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key);
                        }
                        boolean extracted = false;
                        try {
                            // Every entry is checked before anything is written; a failed check is
                            // thrown into the catch below, so extracted stays false.
                            if (!entriesStayInside(file, effectDir)) {
                                throw new IOException("Archive entry outside target folder");
                            }
                            ZipArchive zipArchive = new ZipArchive();
                            zipArchive.unzip(effectDir.getAbsolutePath() + "/" + effectList.get(position).getName() + ".zip", effectDir.getAbsolutePath(), Password);
                            // Success means the archive produced a top-level folder named exactly
                            // like the effect.
                            extracted = new File(effectDir, effectList.get(position).getName()).exists();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The zip is deleted whether extraction worked or not, so a retry
                            // downloads it again.
                            file.delete();
                        }
                        holder.downloadProgress.setVisibility(View.GONE);
                        // On extraction failure the internet toast is reused and the row is
                        // rebound; the saved selection still points at this row.
                        if (!extracted) {
                            Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                            notifyItemChanged(position);
                            return;
                        }
                        // If another row was chosen while this one downloaded, the files are kept
                        // but not applied.
                        if (PreferenceManager.getIntData(activity, "effect_pos_tmp", 0) != position) {
                            notifyItemChanged(position);
                            return;
                        }
                        String effectPath = effectList.get(position).getName();

                        final String Dir_Path1 = effectDir.getAbsolutePath() + "/" + effectPath;
                        Log.w("msg", "Dir_Path==" + Dir_Path1);

                        // Same apply steps as tapping an effect that is already extracted.
                        PreferenceManager.saveData(activity, "effect_path_tmp", effectDir.getAbsolutePath() + "/" + effectPath);

                        if (Utils.getThemeSaveTmpModel() != null) {
                            Utils.getThemeSaveTmpModel().effect_on = true;
                            Utils.getThemeSaveTmpModel().effect_path = effectDir.getAbsolutePath() + "/" + effectPath;
                            Utils.getThemeSaveTmpModel().effect_pos = position;
                        }

                        ((DiyActivity) activity).changeEffect();
                        ((DiyActivity) activity).showPreview();

                        notifyItemChanged(position);
                    }

                    @Override
                    public void onError(ANError error) {
                        isDownloading = false;
                        holder.downloadProgress.setVisibility(View.GONE);
                        // Restores the selection saved before the download; effects stay on unless
                        // that earlier choice was row 0. notifyDataSetChanged rebinds every row so
                        // ticks match again.
                        PreferenceManager.saveData(activity, "effect_on_tmp", prevPos != 0);
                        PreferenceManager.saveData(activity, "effect_pos_tmp", prevPos);
                        selectedPosition = prevPos;
                        notifyDataSetChanged();

                        Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. A separator is appended so that,
     * with base /data/fx, a target like /data/fx2 does not match and /data/fx/a does. A target
     * that resolves to the base itself also fails, and any IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Resolves each entry name under baseDir and returns false at the first one that escapes it.
     * The archive is closed by try-with-resources, and an archive that cannot be opened throws
     * IOException to the caller.
     */
    private static boolean entriesStayInside(File archive, File baseDir) throws IOException {
        try (ZipFile zipFile = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                if (!isInsideDir(baseDir, new File(baseDir, entries.nextElement().getName()))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return effectList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ticks the holder when the given position equals the saved "effect_pos_tmp"; with nothing
     * saved the default 0 ticks the off row.
     */
    private void updateSelection(EffectViewHolder holder, int position) {
        if (position == PreferenceManager.getIntData(activity, "effect_pos_tmp", 0)) {
            holder.tickImage.setVisibility(View.VISIBLE);
            holder.selectionImage.setVisibility(View.VISIBLE);
        } else {
            holder.tickImage.setVisibility(View.GONE);
            holder.selectionImage.setVisibility(View.GONE);
        }
    }

    /**
     * effectDir gets a trailing "/" that File drops. Errors during setup are only printed, and
     * screenSource is assigned outside the try so it is always set.
     */
    public EffectListDIYAdapter(AppCompatActivity activity, ArrayList<EffectThemeModel> effectList, String screenSource) {
        try {
            this.activity = activity;
            this.effectList = effectList;
            effectDir = new File(CommonExtKt.getEffectFilePath(activity) + "/");
            selectedPosition = PreferenceManager.getIntData(activity, "effect_pos_tmp", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.screenSource = screenSource;
    }

    /**
     * Caches each row's views so binding does not look them up again.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {

        /**
         * Circular progress from 0 to 100, shown only while this row's download runs.
         */
        private final CircleProgressBar downloadProgress;
        private ImageView effectImage;
        private ImageView tickImage;
        private ImageView selectionImage;
        private ImageView premiumImage;
        private FrameLayout effectContainer;

        public EffectViewHolder(View itemView) {
            super(itemView);
            effectImage = itemView.findViewById(R.id.imageView1);
            tickImage = itemView.findViewById(R.id.imageTick);
            selectionImage = itemView.findViewById(R.id.flSelection);
            premiumImage = itemView.findViewById(R.id.imgPremium);
            downloadProgress = itemView.findViewById(R.id.progress_download);
            effectContainer = itemView.findViewById(R.id.effect_imgs);
        }
    }

}
