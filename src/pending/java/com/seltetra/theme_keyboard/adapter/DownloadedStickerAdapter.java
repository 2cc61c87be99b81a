/*
 * Shows downloaded sticker packs in a RecyclerView. Each row has the pack name, a horizontal
 * preview strip of at most five of the pack's files, and a delete button. At adapter position 1, a
 * preference value of "true" turns the row into a native ad container, which BigNativeAdLoader
 * fills asynchronously. Deleting a pack asks for confirmation first. It then removes the pack
 * folder recursively, removes the model from the list passed to the constructor (the same object,
 * so the caller's list shrinks too), sets StickerOnlineFragment.isrefreshneeded and rebinds every
 * row.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.Fragment.StickerOnlineFragment;
import com.seltetra.theme_keyboard.Model.EmojiDownloadedDataModel;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.BigNativeAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.TemplateView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DownloadedStickerAdapter extends RecyclerView.Adapter<DownloadedStickerAdapter.ViewHolder> {
    private Context mContext;
    List<EmojiDownloadedDataModel> emojiModels;
    /**
     * Both fields are replaced on every LoadSampelEmoji call, so they only hold the data of the
     * row bound most recently.
     */
    List<String> EmojiSubDataImagePath;
    StickerTabImageSubDataAdapter tabImageListAdapter;

    /**
     * Binding switches between the pack content in relmain and the ad wrapper
     * admob_native_main_layout, which holds the template view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView Recycler_emoji_data;
        TextView txt_folder_name;
        MaterialRippleLayout img_delete;

        TemplateView admob_native_template;
        RelativeLayout admob_native_main_layout;
        RelativeLayout relmain;

        public ViewHolder(View view) {
            super(view);

            this.Recycler_emoji_data = (RecyclerView) view.findViewById(R.id.emoji_data);
            this.img_delete = (MaterialRippleLayout) view.findViewById(R.id.img_delete);
            this.txt_folder_name = (TextView) view.findViewById(R.id.txt_folder_name);

            this.admob_native_template =  view.findViewById(R.id.admob_native_template);
            this.admob_native_main_layout =  view.findViewById(R.id.admob_native_main_layout);
            relmain = view.findViewById(R.id.relmain);

        }
    }

    /**
     * The list is stored, not copied, so getItemCount and the delete handler read and change the
     * caller's list.
     */
    public DownloadedStickerAdapter(Context context, List<EmojiDownloadedDataModel> models) {
        this.mContext = context;
        this.emojiModels = models;
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_downloaded_sticker, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int pos) {

        // If Native Ad is ON and the ad position is reached, the ad is shown instead of the item
        if (pos == 1 && PreferenceManager.getStringData(mContext, "is_download_sticker_list_ad_enabled").equals("true")) {

            // The ad row shows its container and hides the pack content, but keeps the template
            // hidden until an ad actually arrives.
            viewHolder.admob_native_main_layout.setVisibility(View.VISIBLE);
            viewHolder.relmain.setVisibility(View.GONE);
            viewHolder.admob_native_template.setVisibility(View.GONE);

            try {

                // load AdmobNativeAd
                BigNativeAdLoader.loadAd(mContext, new BigNativeAdLoader.adCallback() {
                    @Override
                    public void adLoaded() {
                        // The callback can fire after this holder has been recycled for another
                        // row, so comparing getAdapterPosition with the captured pos stops the ad
                        // from appearing in the wrong row.
                        if(BigNativeAdLoader.isreadytoshow() && viewHolder.getAdapterPosition() == pos) {
                            // make Template view Visible
                            viewHolder.admob_native_template.setNativeAd(BigNativeAdLoader.AdmobNativeAds);
                            viewHolder.admob_native_template.setVisibility(View.VISIBLE);
                            viewHolder.admob_native_main_layout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void adFaildToLoad() {
                        // On failure only the template is hidden, and the empty ad container stays
                        // visible.
                        viewHolder.admob_native_template.setVisibility(View.GONE);
                    }

                });

            } catch (Exception e) {
                viewHolder.admob_native_template.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder may have been the ad row before, so all three visibilities are
            // reset here.
            viewHolder.admob_native_main_layout.setVisibility(View.GONE);
            viewHolder.admob_native_template.setVisibility(View.GONE);
            viewHolder.relmain.setVisibility(View.VISIBLE);
        }
        // The name and preview are bound at every position, including the ad row.
        viewHolder.txt_folder_name.setText(emojiModels.get(pos).getPack_name());
        LoadSampelEmoji(emojiModels.get(pos).getPackPath(), viewHolder);

        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging runs only when enabled, and any failure in it is ignored so the delete
                // dialog still opens.
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Sticker_store_delete_Log).putCustomAttribute(FabricLogKey.Sticker_store_delete_Tag, emojiModels.get(pos).getPack_name()));
                    } catch (Exception e) {
                    }
                }
                try {
                    new androidx.appcompat.app.AlertDialog.Builder(mContext, com.onesignal.R.style.Theme_AppCompat_DayNight_Dialog_Alert).setMessage(getSpannableString(Typeface.DEFAULT, R.string.download_alert2)).setNegativeButton(getSpannableString(Typeface.DEFAULT, R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getSpannableString(Typeface.DEFAULT, R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The flag is set before deletion is attempted, so it is raised even
                            // if the deletion below throws.
                            StickerOnlineFragment.isrefreshneeded = true;
                            try {
                                // The folder path is Data.sticker_sdcard_path followed directly by
                                // the pack name, with no separator added, so the base path must
                                // end with one; pos is the position captured at the last bind.
                                DeletePack(new File(Data.sticker_sdcard_path + emojiModels.get(pos).getPack_name()));
                                emojiModels.remove(pos);
                                // A full refresh rebinds every row, which gives each delete
                                // listener the new position after the removal shifts the rows.
                                notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        }
                    }).create().show();

                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Takes the first min(5, n) entries in listFiles order. For example, 8 files give the paths of
     * entries 0 to 4, 3 files give all three, and 0 files skip the adapter setup altogether. Any
     * exception ends the method silently.
     */
    private void LoadSampelEmoji(String str, ViewHolder viewHolder) {
        try {
            this.EmojiSubDataImagePath = new ArrayList();
            File[] listFiles = new File(str).listFiles();
            File file = new File(str);
            if (!file.exists()) {
                file.mkdir();
            }
            if (listFiles.length != 0) {
                if (listFiles.length > 5) {
                    for (int i = 0; i < 5; i++) {
                        String absolutePath = listFiles[i].getAbsolutePath();
                        EmojiSubDataImagePath.add(absolutePath);
                    }
                } else {
                    for (int i2 = 0; i2 < listFiles.length; i2++) {
                        String absolutePath = listFiles[i2].getAbsolutePath();
                        EmojiSubDataImagePath.add(absolutePath);
                    }

                }
                tabImageListAdapter = new StickerTabImageSubDataAdapter(mContext, EmojiSubDataImagePath, R.layout.emojisubdataimage);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the previews scroll
                // sideways.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, 0, false);
                viewHolder.Recycler_emoji_data.setAdapter(tabImageListAdapter);
                viewHolder.Recycler_emoji_data.setLayoutManager(linearLayoutManager);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Loads string resource i and returns it as a CharSequence through a SpannableStringBuilder,
     * which is what the dialog message and button labels use.
     */
    public CharSequence getSpannableString(Typeface typeface, int i) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(new SpannableString(mContext.getResources().getString(i)));
        return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete only removes a
     * directory once it is empty. An exception stops the rest of the walk without any report.
     */
    void DeletePack(File file) {
        try {
            if (file.isDirectory()) {
                for (File file2 : file.listFiles()) {
                    DeletePack(file2);
                }
            }
            file.delete();
        } catch (Exception e) {

        }

    }

    @Override
    public long getItemId(int pos) {
        // The item id is simply the adapter position, so an id changes whenever rows shift after a
        // delete.
        return pos;
    }

    @Override
    public int getItemCount() {
        return emojiModels.size();
    }
}
