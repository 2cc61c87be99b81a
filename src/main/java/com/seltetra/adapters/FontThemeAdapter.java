/*
 * Lists fonts for the keyboard theme editor and applies the picked one to the host DiyActivity.
 * Each row is either a system font file, drawn as text in its own typeface, or an online font,
 * shown by a preview image except in the first row. A tap on a system row's text goes to
 * onFontClick, which applies the typeface at once. A tap on an online preview goes to
 * ItemClickListener, which applies a file already on disk or downloads it first, showing a premium
 * dialog and ad first when needed. The font name saved under "font_path_tmp" is the shared
 * selection: updateSelection marks the row whose name matches it, notifySingleItem redraws the old
 * and new rows, and all taps share one 900 ms debounce and one download flag.
 */
package com.seltetra.adapters;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.seltetra.models.FontFreeModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class FontThemeAdapter extends RecyclerView.Adapter<FontThemeAdapter.FontViewHolder> {
    private final AppCompatActivity activity;
    /**
     * Raw list whose every read is cast to FontFreeModel, so it must hold only those; the
     * constructor accepts only an ArrayList<FontFreeModel>.
     */
    private final ArrayList fontList;
    /**
     * Adapter position of the row last marked as selected; notifySingleItem redraws it before
     * moving the mark to a new row.
     */
    private int selectedPosition = -1;
    /**
     * Set before each downloadFont call and cleared in both download callbacks, so while a
     * download runs, taps on rows whose file is missing do nothing, while rows already on disk
     * still apply.
     */
    private boolean isDownloading = false;
    /**
     * Shared by onFontClick and ItemClickListener, so a tap anywhere in the list within 900 ms of
     * the last accepted tap is dropped.
     */
    private long lastClickTime = 0;
    /**
     * Overwritten on every bind and click, so it holds the typeface of whichever row was bound or
     * tapped last.
     */
    public Typeface fontTypeface;
    private String screenName = "";
    private String TAG = FontThemeAdapter.class.getSimpleName();

    public FontThemeAdapter(AppCompatActivity activity, ArrayList<FontFreeModel> list, String screenName) {
        this.activity = activity;
        this.fontList = list;
        this.selectedPosition = PreferenceManager.getIntData(activity, "font_path_tmp", 0);
        this.screenName = screenName;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diy_font, parent, false);

        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The whole bind is guarded because Typeface.createFromFile throws a RuntimeException when
        // the path is not a readable font; such a row is only logged and keeps whatever its
        // recycled views showed.
        try {
            if (((FontFreeModel) fontList.get(position)).getIsPremium()) {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                holder.premiumBadge.setVisibility(View.GONE);
            }
            holder.lineLayout.setVisibility(View.VISIBLE);

            // For system rows getName() is the path of the font file itself, so the name is drawn
            // in that font instead of showing a preview image.
            if (((FontFreeModel) fontList.get(position)).getFromfont().equals("system")) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.previewImage.setVisibility(View.GONE);
                fontTypeface = Typeface.createFromFile(((FontFreeModel) fontList.get(position)).getName());
                holder.nameText.setTypeface(fontTypeface);
                updateSelection(holder, position);
                holder.nameText.setOnClickListener(view -> onFontClick(position, holder, view));
            } else {
                // In online rows the first position shows the name text as the default-font entry
                // and later positions show the preview image; Glide still loads the preview for
                // every online row.
                updateSelection(holder, position);
                if (position == 0) {
                    fontTypeface = Typeface.DEFAULT;
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.previewImage.setVisibility(View.GONE);
                } else {
                    holder.previewImage.setVisibility(View.VISIBLE);
                    holder.nameText.setVisibility(View.GONE);
                }

                if (activity != null) {
                    Glide.with(activity).load(((FontFreeModel) fontList.get(position)).getPreviewImg()).placeholder(R.drawable.ic_placeholder_diy).into(holder.previewImage);
                }
                // The same holder is passed for both arguments; ItemClickListener uses one copy
                // for redraws and the other for the progress bar.
                holder.previewImage.setOnClickListener(new ItemClickListener(position, holder, holder));

                // Text taps go to onFontClick even in online rows, which is how the default entry
                // at position 0 gets chosen.
                holder.nameText.setOnClickListener(view -> onFontClick(position, holder, view));
            }

        } catch (Exception e) {
            Log.e("msg", "FontThemeAdapter Exception : " + e.getMessage());
        }
    }

    /**
     * Applies the clicked system font and marks it as selected
     */
    private void onFontClick(int position, FontViewHolder holder, View view) {

        // Example: a tap at 10 000 ms after one accepted at 9 500 ms is dropped because 500 < 900;
        // one after a tap accepted at 9 000 ms goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Log.w("msg", "font getname==" + ((FontFreeModel) fontList.get(position)).getName());

        Utils.isFontStyle = true;
        // font_select is written false first and only set back to true below for rows other than
        // the default one.
        PreferenceManager.saveData(activity, "font_select", false);

        PreferenceManager.saveData(activity, "offline_font", true);

        PreferenceManager.saveData(activity, "selected_pos_tmp", position);

        PreferenceManager.saveData(activity, "font_name_tmp", ((FontFreeModel) fontList.get(position)).getName());
        PreferenceManager.saveData(activity, "font_pos_tmp", position);

        // The clicked font's name is the saved selection, so updateSelection below marks this item.
        PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(position)).getName());

        // Position 0 is the default entry: it uses Typeface.DEFAULT and saves only the style,
        // without font_select or from_font.
        if (position == 0) {
            fontTypeface = Typeface.DEFAULT;
            PreferenceManager.saveData(activity, "font_style", "system");
        } else {
            PreferenceManager.saveData(activity, "font_select", true);

            PreferenceManager.saveData(activity, "from_font", "system");
            PreferenceManager.saveData(activity, "font_style", "system");
            fontTypeface = Typeface.createFromFile(((FontFreeModel) fontList.get(position)).getName());
        }
        ((DiyActivity) activity).setOfflinFont(fontTypeface);
        // notifySingleItem redraws the old and new rows and moves selectedPosition to this row, so
        // the second updateSelection call normally repeats the same check on the same row.
        notifySingleItem(position, holder);
        updateSelection(holder, position);

        if (selectedPosition >= 0) {
            updateSelection(holder, selectedPosition);
        }
    }

    /**
     * Makes the font file of this row, already on disk, the theme's font and marks it as the
     * online source.
     */
    private void applyOnlineFont(int position) {
        // Clears the offline flag set by onFontClick so the online file wins; the full path is
        // built the same way downloadFont writes it, so setKeyFont gets the downloaded file.
        PreferenceManager.saveData(activity, "font_pos", position);
        PreferenceManager.saveData(activity, "offline_font", false);
        PreferenceManager.saveData(activity, "from_font", "online");
        PreferenceManager.saveData(activity, "font_style", "online");
        PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(position)).getName());
        ((DiyActivity) activity).setKeyFont(CommonExtKt.getFilePath(activity) + Data.font_file_path + ((FontFreeModel) fontList.get(position)).getName());
    }

    /**
     * Make new directory and starts font download
     */
    private void downloadFont(FontViewHolder holder, int position) {
        // Callers save this row's name after the download starts; a failed download puts the
        // earlier one back.
        String previousName = PreferenceManager.getStringData(activity, "font_path_tmp", "");

        // mkdir makes only the last path level, so the base folder is made before the font
        // subfolder inside it.
        File themeFile = new File(CommonExtKt.getFilePath(activity));
        if (!themeFile.exists()) {
            themeFile.mkdir();
        }

        File fontFile = new File(CommonExtKt.getFilePath(activity) + Data.font_file_path);
        if (!fontFile.exists()) {
            fontFile.mkdir();
        }

        File fontName = new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + ((FontFreeModel) fontList.get(position)).getName());
        // The progress ring appears only when the file is not yet on disk.
        if (!fontName.exists()) {
            holder.downloadProgress.setVisibility(View.VISIBLE);
        }

        // The file is written to the same folder and name that ItemClickListener checks with
        // exists(), so a finished download is applied on later taps without any network call.
        AndroidNetworking.download(((FontFreeModel) fontList.get(position)).getFontFile(), CommonExtKt.getFilePath(activity) + Data.font_file_path, ((FontFreeModel) fontList.get(position)).getName()).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {
                // Percent is whole-number math, e.g. 512 of 2048 bytes gives 25; the guard skips
                // updates when the total is not positive, which also avoids dividing by zero.
                if (totalBytes > 0) {
                    long progress = (bytesDownloaded * 100) / totalBytes;
                    holder.downloadProgress.setProgress((int) progress);
                }
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The flag is cleared first so the next tap can start a download, then the font is
                // applied and the row redrawn without its progress ring.
                isDownloading = false;
                applyOnlineFont(position);

                holder.downloadProgress.setVisibility(View.GONE);
                notifyItemChanged(position);
            }

            @Override
            public void onError(ANError anError) {
                isDownloading = false;
                holder.downloadProgress.setVisibility(View.GONE);
                // Rolls back only when the saved selection is still this row, so a font picked
                // during the download is not overwritten; notifyDataSetChanged redraws every row
                // so the mark returns to the restored font.
                if (PreferenceManager.getStringData(activity, "font_path_tmp", "").equals(((FontFreeModel) fontList.get(position)).getName())) {
                    PreferenceManager.saveData(activity, "font_path_tmp", previousName);
                    notifyDataSetChanged();
                }
                Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Applies an already downloaded font, or downloads it (after an ad for premium fonts)
     */
    public class ItemClickListener implements View.OnClickListener {
        private final int position;
        private final FontViewHolder itemHolder;
        private final FontViewHolder viewHolder;

        public ItemClickListener(int position, FontViewHolder holder, FontViewHolder fontViewHolder) {
            // viewHolder takes the first holder argument and itemHolder the second; the bind
            // passes the same holder for both.
            this.position = position;
            viewHolder = holder;
            itemHolder = fontViewHolder;
        }

        @Override
        public void onClick(View view) {
            // The analytics event is logged before the debounce, so dropped taps are reported too.
            // Its value is a prefix plus the name lowercased with dashes, spaces and commas turned
            // into underscores, e.g. "Bold Font-1,A" becomes "bold_font_1_a".
            Bundle bundle = new Bundle();
            if (((FontFreeModel) fontList.get(position)).getIsPremium()) {
                bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name), activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.p_) + ((FontFreeModel) fontList.get(position)).getName().replace("-", "_").replace(" ", "_").replace(",", "_").toLowerCase());
            } else {
                bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name), activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.s_) + ((FontFreeModel) fontList.get(position)).getName().replace("-", "_").replace(" ", "_").replace(",", "_").toLowerCase());
            }
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(TAG, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_font), bundle, false);

            if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // Every row but the first counts as a chosen font for both the saved flag and
            // DiyActivity.isFontSelected.
            PreferenceManager.saveData(activity, "font_select", position != 0);
            DiyActivity.isFontSelected = position != 0;

            Utils.isFontStyle = true;

            Log.w("msg", "font getname==" + ((FontFreeModel) fontList.get(position)).getName());
            PreferenceManager.saveData(activity, "font_name_tmp", ((FontFreeModel) fontList.get(position)).getName());

            PreferenceManager.saveData(activity, "selected_pos_tmp", position);
            File fontFile = new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + ((FontFreeModel) fontList.get(position)).getName());

            // A file already on disk is applied at once, with no network, storage, premium or ad
            // check, premium rows included.
            if (fontFile.exists()) {
                applyOnlineFont(position);

                notifySingleItem(position, viewHolder);
                updateSelection(viewHolder, position);
                if (selectedPosition >= 0) {
                    updateSelection(viewHolder, selectedPosition);
                }
            } else if (!isDownloading) {
                if (Utils.isNetworkAvailable(activity)) {
                    if (UtilsKt.isStorageSpaceAvailable(100L, activity)) {
                        // Here the file is already known to be missing, so only the premium flag
                        // and the ad-free status decide: premium rows for users who are not
                        // ad-free get the dialog, all others start downloading at once.
                        if (((FontFreeModel) fontList.get(position)).getIsPremium() && !fontFile.exists()) {
                            if (!StaticMethod.checkIsAppAdFree(activity)) {
                                CommonExtKt.showPremiumDownloadDialog(activity, "diy", "font_unlock_all_get_premium", activity.getString(R.string.premium_diy_font_dialog_dis), new ShowAdAction());
                            } else {
                                isDownloading = true;
                                downloadFont(itemHolder, position);
                                // The name is saved after downloadFont has read the earlier one,
                                // so onError can restore it; the row is marked selected before its
                                // file exists.
                                PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(position)).getName());
                                notifySingleItem(position, viewHolder);
                                updateSelection(viewHolder, position);
                                if (selectedPosition >= 0) {
                                    updateSelection(viewHolder, selectedPosition);
                                }
                            }
                        } else {
                            isDownloading = true;
                            downloadFont(itemHolder, position);
                            PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(position)).getName());
                            notifySingleItem(position, viewHolder);
                            updateSelection(viewHolder, position);
                            if (selectedPosition >= 0) {
                                updateSelection(viewHolder, selectedPosition);
                            }
                        }
                    } else {
                        Toast.makeText(activity, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Hides any progress ring left on this row before reporting the missing
                    // connection.
                    itemHolder.downloadProgress.setVisibility(View.GONE);
                    Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }

        private class ShowAdAction implements Function0<Unit> {

            @Override
            public Unit invoke() {
                // Handed to the premium dialog helper; when invoked it loads an interstitial, and
                // AdCallback decides whether the download then starts.
                IntertitialAdLoader.loadAdWithControl(activity, Constants.isDialogueshow, Constants.isLastAd, FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type), new AdCallback(), screenName, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
                return null;
            }

            private class AdCallback implements IntertitialAdLoader.adfinishwithControl {

                @Override
                public void adfinished() {
                    // Runs the same steps as the ad-free path, so the download starts once the ad
                    // finishes.
                    isDownloading = true;
                    downloadFont(itemHolder, position);
                    PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(position)).getName());
                    notifySingleItem(position, viewHolder);
                    updateSelection(viewHolder, position);
                    if (selectedPosition >= 0) {
                        updateSelection(viewHolder, selectedPosition);
                    }
                }

                @Override
                public void rewareddismiss(boolean adShowed) {
                    // Same steps again; adShowed is ignored, so the font downloads whether or not
                    // an ad appeared.
                    isDownloading = true;
                    downloadFont(itemHolder, position);
                    PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(position)).getName());
                    notifySingleItem(position, viewHolder);
                    updateSelection(viewHolder, position);
                    if (selectedPosition >= 0) {
                        updateSelection(viewHolder, selectedPosition);
                    }
                }

                @Override
                public void rewaredfailed() {
                }
            }
        }
    }

    /**
     * Shows the selection marks when the item's font is the saved selected font, and records its
     * position as the one to redraw when another font is picked
     */
    private void updateSelection(FontViewHolder holder, int position) {

        // When the saved value is empty, the first row's name is saved and this holder is marked,
        // but the check below hides the marks again unless this row has that name; binding row 3
        // first, say, saves row 0's name and leaves row 3 unmarked.
        if (PreferenceManager.getStringData(activity, "font_path_tmp").equals("")) {
            PreferenceManager.saveData(activity, "font_path_tmp", ((FontFreeModel) fontList.get(0)).getName());
            holder.secondaryImage.setVisibility(View.VISIBLE);
            holder.selectionIcon.setVisibility(View.VISIBLE);
        }

        // selectedPosition moves only when a row matches; binding a row that does not match leaves
        // it unchanged.
        if (((FontFreeModel) fontList.get(position)).getName().equals(PreferenceManager.getStringData(activity, "font_path_tmp", ""))) {
            selectedPosition = position;
            holder.secondaryImage.setVisibility(View.VISIBLE);
            holder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.secondaryImage.setVisibility(View.GONE);
            holder.selectionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    /**
     * Redraws the previously selected row and the given one, then stores the holder's adapter
     * position, which is -1 (NO_POSITION) when the holder is no longer bound, so later
     * updateSelection calls skip it.
     */
    public void notifySingleItem(int position, FontViewHolder holder) {
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
        notifyItemChanged(position);

        selectedPosition = holder.getAdapterPosition();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage;
        RelativeLayout lineLayout;
        RelativeLayout imageContainer;
        ImageView secondaryImage;
        CircleProgressBar downloadProgress;
        TextView nameText;
        ImageView premiumBadge;
        ImageView selectionIcon;

        public FontViewHolder(View itemView) {
            // Looks up each view once per holder in the inflated item_diy_font layout, so binding
            // only reuses them.
            super(itemView);
            previewImage = itemView.findViewById(R.id.imageView1);
            imageContainer = itemView.findViewById(R.id.relImage);
            lineLayout = itemView.findViewById(R.id.line);
            secondaryImage = itemView.findViewById(R.id.imageView2);
            nameText = itemView.findViewById(R.id.text);
            downloadProgress = itemView.findViewById(R.id.progress_download);
            premiumBadge = itemView.findViewById(R.id.imgPremium);
            selectionIcon = itemView.findViewById(R.id.flSelection);
        }
    }
}
