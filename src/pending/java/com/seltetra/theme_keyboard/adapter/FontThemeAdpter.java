/*
 * Lists font choices for the DIY keyboard screen. "system" entries are font files rendered as
 * text. Other entries show a preview image, and position 0 shows the default typeface. Tapping a
 * preview asks for storage permission, then applies the font file if it is already saved or
 * downloads it first. Tapping the text applies a system typeface. The choice is recorded in the
 * THEME_PREFS keys and passed to the hosting DiyActivity, so con must be that activity.
 */
package com.seltetra.theme_keyboard.adapter;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.seltetra.theme_keyboard.Fragment.FontThemeFragment;
import com.seltetra.theme_keyboard.Model.FontFreeModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FontThemeAdpter extends RecyclerView.Adapter<FontThemeAdpter.ViewHolder> {

    public Integer itemName = null;
    SharedPreferences prefs;
    ArrayList<FontFreeModel> fontitems;
    Context con;
    /**
     * Placeholder drawables behind Glide previews; one is picked at random each time a non-system
     * row is bound.
     */
    int[] res = {R.drawable.font_loading_lightyellow, R.drawable.font_loading_lightblue, R.drawable.font_loading_violet,
            R.drawable.font_loading_pink, R.drawable.font_loading_darkorange,
            R.drawable.font_loading_green};
    private Typeface fontstyle;
    private SharedPreferences.Editor edit;
    private FontThemeFragment activity;
    private Random rand;
    private ArrayList<FontFreeModel> font;

    public FontThemeAdpter(Context activity, FontThemeFragment themeFragment, ArrayList<FontFreeModel> mItems) {

        this.con = activity;
        this.activity = themeFragment;
        this.fontitems = mItems;
        // The preferences come from the fragment's activity, so the fragment must be attached when
        // the adapter is built.
        this.prefs = this.activity.getActivity().getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        this.edit = prefs.edit();


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_font, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // For "system" entries getName() is used as a font file path, and the typeface is built
        // from it on every bind.
        if (fontitems.get(position).getFromfont().equals("system")) {
            viewHolder.text.setVisibility(View.VISIBLE);

            viewHolder.image.setVisibility(View.GONE);
            viewHolder.relImage.setVisibility(View.GONE);
            // fontstyle is a single shared field, so each bind and each text tap overwrites it.
            fontstyle = Typeface.createFromFile(fontitems.get(position).getName());
            viewHolder.text.setTypeface(fontstyle);
        } else {
            rand = new Random();
            int nextInt = rand.nextInt(res.length - 1);
            // The tick shows on the item whose name equals "font_path_tmp". A system tap stores an
            // empty string there, which clears the tick from every online item.
            if (fontitems.get(position).getName().equals(this.prefs.getString("font_path_tmp", ""))) {
                viewHolder.imageView2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageView2.setVisibility(View.GONE);
            }

            // Position 0 among the non-system items shows the default-typeface text instead of a
            // preview image.
            if (position == 0) {
                fontstyle = Typeface.DEFAULT;

                viewHolder.text.setVisibility(View.VISIBLE);
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.relImage.setVisibility(View.GONE);
            } else {
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.relImage.setVisibility(View.VISIBLE);
                viewHolder.text.setVisibility(View.GONE);
            }
            // Glide still loads the preview into the image at position 0, even though that image
            // is hidden there.
            if (this.con != null)
                Glide.with(this.con).load(fontitems.get(position).getPreview_img()).placeholder(res[nextInt]).
                        into(viewHolder.image);

            viewHolder.relImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // All the selection work runs in doNext, after write permission is granted;
                    // the noPermission callback does nothing.
                    PermissionManager.doPermissionTask(con, new PermissionManager.callBack() {
                        @Override
                        public void noPermission(boolean isAndroid6permissionfail) {

                        }

                        @Override
                        public void doNext() {
                            Utils.isFontStyle = true;

                            Log.w("msg", "font getname==" + fontitems.get(position).getName());

                            // These two values are only put into the editor here. They are written
                            // by the next commit, which comes in the branch below or in the
                            // download callback.
                            edit.putString("font_name_tmp", fontitems.get(position).getName());
                            edit.putInt("selected_pos", position);

                            // The folder path and the file name are joined as given, with no
                            // separator added, and the same string is passed to setKeyFont.
                            if (new File(Data.file_path + Data.font_file_path +
                                    fontitems.get(position).getName()).exists()) {

                                if (FabricLogKey.isLogAviable) {
                                    try {
                                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog).putCustomAttribute(FabricLogKey.DiyLogfont_style_Tag, fontitems.get(position).getPreview_img()));

                                    } catch (Exception e) {

                                    }
                                }
                                // The six keys below mark the font as an online font. The same
                                // block runs again after a download, so both paths leave the same
                                // stored state.
                                edit.putInt("font_pos", position);
                                edit.putBoolean("font_select", true);
                                edit.putBoolean("offline_font", false);
                                edit.putString("from_font", "online");
                                edit.putString("font_style", "online");
                                edit.putString("font_path_tmp", fontitems.get(position).getName());
                                // setKeyFont is called through a cast of con to DiyActivity, so
                                // the adapter must be built with that activity as its context.
                                edit.commit();
                                ((DiyActivity) con).setKeyFont(Data.file_path + Data.font_file_path + fontitems.get(position).getName());
                                notifyDataSetChanged();
                            } else {

                                // mkdir makes one level at a time, so the parent folder is created
                                // before the font folder.
                                if (!new File(Data.file_path).exists())
                                    new File(Data.file_path).mkdir();
                                if (!new File(Data.file_path + Data.font_file_path).exists())
                                    new File(Data.file_path + Data.font_file_path).mkdir();
                                // This is the same existence check as the outer if, so in this
                                // branch the ring is always shown.
                                if (!new File(Data.file_path + Data.font_file_path +
                                        fontitems.get(position).getName()).exists())
                                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                                // The font is saved under its plain name in the font folder, the
                                // same path the existence check above looks for.
                                AndroidNetworking.download(fontitems.get(position).getFont_file(),
                                        Data.file_path + Data.font_file_path,
                                        fontitems.get(position).getName())
                                        .setTag("downloadTest")
                                        .setPriority(Priority.MEDIUM)
                                        .build()
                                        .setDownloadProgressListener(new DownloadProgressListener() {
                                            @Override
                                            public void onProgress(long bytesDownloaded, long totalBytes) {
                                                // If the server reports no length, the progress ring
                                                // keeps its last value instead of dividing by zero.
                                                if (totalBytes > 0) {
                                                    long percentprogress = bytesDownloaded * 100 / totalBytes;
                                                    viewHolder.progressBar.setProgress((int) percentprogress);
                                                }
                                            }
                                        })

                                        .startDownload(new DownloadListener() {
                                            @Override
                                            public void onDownloadComplete() {

                                                // A ready interstitial is shown without waiting. Its
                                                // close callback only reloads the next ad and
                                                // refreshes the list, while the font is applied at
                                                // once below.
                                                if (DownloadClickIntAdLoader.isAdLoaded(con)) {
                                                    DownloadClickIntAdLoader.showAd(con, new DownloadClickIntAdLoader.adfinish() {
                                                        @Override
                                                        public void adfinished() {
                                                            DownloadClickIntAdLoader.loadAd(con);
                                                            notifyDataSetChanged();
                                                        }
                                                    });
                                                }
                                                // The same keys as the already-downloaded branch.
                                                // This commit also writes the "font_name_tmp" and
                                                // "selected_pos" values put before the download.
                                                edit.putInt("font_pos", position);
                                                edit.putBoolean("font_select", true);
                                                edit.putBoolean("offline_font", false);
                                                edit.putString("from_font", "online");
                                                edit.putString("font_style", "online");
                                                edit.putString("font_path_tmp", fontitems.get(position).getName());
                                                edit.commit();
                                                ((DiyActivity) con).setKeyFont(Data.file_path + Data.font_file_path + fontitems.get(position).getName());

                                                viewHolder.progressBar.setVisibility(View.GONE);
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(ANError error) {
                                                // On error only the ring is hidden. Edits already
                                                // put into the shared editor stay pending until some
                                                // later commit.
                                                viewHolder.progressBar.setVisibility(View.GONE);
                                            }
                                        });

                            }


                        }
                    }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

                }
            });

        }


        // The text listener is attached on every bind. The text is visible only for "system"
        // entries and online position 0, and a tap there selects an offline typeface.
        viewHolder.text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog).putCustomAttribute(FabricLogKey.DiyLogfont_style_Tag, "system" + fontitems.get(position).getName()));

                    } catch (Exception e) {

                    }
                }

                Log.w("msg", "font getname==" + fontitems.get(position).getName());
                Utils.isFontStyle = true;
                // Switching to an offline font clears "font_select" and sets "offline_font", the
                // opposite of the online branch.
                edit.putBoolean("font_select", false);
                edit.putBoolean("offline_font", true);
                edit.putInt("selected_pos", position);
                edit.putString("font_name_tmp", fontitems.get(position).getName());
                edit.putInt("font_pos_tmp", position);
                // Clearing "font_path_tmp" hides the online tick on every row after the refresh
                // below.
                edit.putString("font_path_tmp", "");
                // Position 0 uses Typeface.DEFAULT and leaves "from_font" as it was. Other
                // positions load the typeface from the entry's file path and set "from_font" to
                // "system".
                if (position == 0) {
                    fontstyle = Typeface.DEFAULT;
                    edit.putString("font_style", "system");
                } else {

                    edit.putString("from_font", "system");
                    edit.putString("font_style", "system");
                    fontstyle = Typeface.createFromFile(fontitems.get(position).getName());
                }

                ((DiyActivity) con).setOfflinFont(fontstyle);

                edit.commit();
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return fontitems.size();
    }

    /**
     * Holds the preview image, its tick, the tappable preview container, the text sample and the
     * download ring of one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, imageView2;
        RelativeLayout relImage;
        TextView text;
        CircleProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView1);
            relImage = (RelativeLayout) itemView.findViewById(R.id.relImage);
            imageView2 = (ImageView) itemView.findViewById(R.id.imageView2);
            text = (TextView) itemView.findViewById(R.id.text);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progress_download);
        }
    }
}
