/*
 * Shows a list of fonts, each either a system font file or an online font, and records the user's
 * choice in the theme SharedPreferences. Each bound row shows a text label or a Glide preview
 * image, a download or tick icon based on whether the font file is on disk, and a highlight on the
 * row stored as selected_pos. Both click listeners run through PermissionManager with the storage
 * write permission, then write the selection keys through one shared editor. An online font not
 * yet on disk is fetched by DownloadFont, which saves the selection only after a download that
 * ends without an exception. KeyboardOpenTestActivity is then started after a 200 ms delay.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.seltetra.theme_keyboard.Model.FontFreeModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.KeyboardOpenTestActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import static com.seltetra.theme_keyboard.staticData.Data.file_path;
import static com.seltetra.theme_keyboard.staticData.Data.font_file_path;

public class MYFontAdpter extends RecyclerView.Adapter<MYFontAdpter.ViewHolder> {

    /**
     * Used for preference access, Glide, the keyboard service and starting
     * KeyboardOpenTestActivity.
     */
    Context con;
    ArrayList<FontFreeModel> fontitems;
    SharedPreferences prefs;
    /**
     * One editor shared by every listener and every DownloadFont task, so values put in one place
     * stay pending until any later commit writes them.
     */
    private SharedPreferences.Editor edit;
    /**
     * Shared by every bind: the system branch and the online row at position 0 set it, and the
     * typeface is applied to font_txt after the branch.
     */
    private Typeface fontstyle;
    public Integer itemName = null;

    /**
     * Leaves con, fontitems and prefs null, so binding needs the two-argument constructor.
     */
    public MYFontAdpter() {
    }

    public MYFontAdpter(Context con, ArrayList<FontFreeModel> fontitems) {
        this.con = con;
        this.fontitems = fontitems;
        // Private mode keeps the theme prefs to this app, and both keys selected_pos and font_path
        // are read back from here.
        prefs = con.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // Inflates with the parent but without attaching, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, viewGroup, false);
        MYFontAdpter.ViewHolder holder = new MYFontAdpter.ViewHolder(view);
        return holder;
    }


    /**
     * Closes the soft keyboard for whichever view has focus in the activity window, so the context
     * must be an AppCompatActivity.
     */
    public void hideKeyboard(Context context) {
        try {
            View img_view = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            // With no focused view or no window token there is nothing to hide, and the call is
            // skipped.
            if (img_view != null && img_view.getWindowToken() != null) {
                IBinder binder = img_view.getWindowToken();
                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(binder, 0);
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no stored selection the default is 0, so the first row shows as selected.
        if (position == prefs.getInt("selected_pos", 0)) {
            holder.imageViewmask1.setVisibility(View.VISIBLE);
            holder.iv_checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewmask1.setVisibility(View.GONE);
            holder.iv_checkbox.setVisibility(View.GONE);
        }
        // System rows always show the name as text in that font, because no preview image is
        // loaded for them.
        if (fontitems.get(position).getFromfont().equals("system")) {
            holder.font_preview.setVisibility(View.GONE);
            holder.font_txt.setVisibility(View.VISIBLE);
            String text = fontitems.get(position).getName();
            // Strips the folder prefix and the extension for display, so
            // "/system/activity_fonts_setting/Roboto.ttf" becomes "Roboto".
            String font_name_system = text.replace("/system/activity_fonts_setting/", "").replace(".ttf", "");


            Log.w("msg", "font_name_system-=-" + font_name_system);

            holder.font_txt.setText(font_name_system);

            Log.w("msg", "font_txt_system-=-" + holder.font_txt.getText());

            // The stored name is a full file path here, so the typeface loads straight from that
            // file.
            fontstyle = Typeface.createFromFile(fontitems.get(position).getName());

            Log.w("msg", "fontitems_system-=-" + fontitems.get(position).getName());

            holder.text.setText(fontitems.get(position).getName());

        } else {
            Log.w("msg", "fontitems_online-=-" + fontitems.get(position).getName());
            // Online row 0 stands for the platform default font, shown as text with
            // Typeface.DEFAULT instead of a preview image.
            if (position == 0) {
                holder.font_txt.setText("DEFAULT");
                fontstyle = Typeface.DEFAULT;
                holder.font_preview.setVisibility(View.GONE);
                holder.font_txt.setVisibility(View.VISIBLE);
            } else {
                Glide.with(con).load(fontitems.get(position).getPreview_img()).into(holder.font_preview);
                holder.font_preview.setVisibility(View.VISIBLE);
                holder.font_txt.setVisibility(View.GONE);
            }
        }
        holder.font_txt.setTypeface(fontstyle);
        Log.w("msg", "getPreview font==" + position);
        // The icon turns to a tick once a file named after the item exists in the font folder,
        // which DownloadFont writes.
        if (!(new File(file_path + font_file_path + fontitems.get(position).getName())).exists()) {
            holder.download.setImageResource(R.drawable.save_font);
        } else {
            holder.download.setImageResource(R.drawable.sound_tick);
        }

        holder.font_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics run only when the flag is set, and any exception is swallowed so
                // logging never stops the selection.
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Font_Click)
                                .putCustomAttribute(FabricLogKey.Font_Click_Tag, "System" + fontitems.get(position).getName()));
                    } catch (Exception e) {

                    }
                }

                hideKeyboard(con);
                // The selection work is passed to PermissionManager as the doNext callback along
                // with the storage write permission; noPermission is empty, so that path changes
                // nothing.
                PermissionManager.doPermissionTask(con, new PermissionManager.callBack() {
                    @Override
                    public void doNext() {
                        Log.w("msg", "font_nam11e==" + fontitems.get(position).getName());

                        // In the system branch only from_font and font_style change, so
                        // selected_pos and the highlight stay where they were.
                        if (fontitems.get(position).getFromfont().equals("system")) {
                            edit.putString("from_font", "system");
                            edit.putString("font_style", "system");


                        } else {
                            edit.putString("from_font", "online");
                            edit.putString("font_style", "online");
                            // This test looks at the font folder, not the font file: with no
                            // folder a download starts, otherwise the selection is saved and the
                            // test screen is opened.
                            if (!(new File(file_path + font_file_path)).exists()) {
                                new DownloadFont(holder.liner, holder.progressBar, position).execute();
                            } else {
                                Utils.isFontStyle = true;
                                edit.putInt("selected_pos", position);
                                edit.putInt("font_pos", position);
                                edit.putString("font_name", fontitems.get(position).getName());
                                edit.putString("font_name_tmp", fontitems.get(position).getName());
                                edit.putString("font_path", file_path + font_file_path + fontitems.get(position).getName());
                                edit.commit();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent refresh = new Intent(con, KeyboardOpenTestActivity.class);
                                        con.startActivity(refresh);
                                    }
                                }, 200);

                            }
                        }
                        // Writes the queued keys, then rebinds every row so the mask and icons
                        // follow the new selection.
                        edit.commit();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void noPermission(boolean isParmanent) {

                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

        holder.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Font_Click)
                                .putCustomAttribute(FabricLogKey.Font_Click_Tag, fontitems.get(position).getPreview_img()));
                    } catch (Exception e) {

                    }
                }


                hideKeyboard(con);
                // The style flag is set before the permission request, so it holds even if doNext
                // never runs.
                Utils.isFontStyle = true;
                PermissionManager.doPermissionTask(con, new PermissionManager.callBack() {
                    @Override
                    public void doNext() {

                        // Position and temporary name are stored for both kinds of font before the
                        // branch, so the highlight moves at once.
                        edit.putInt("selected_pos", position);
                        edit.putInt("font_pos", position);
                        edit.putString("font_name_tmp", fontitems.get(position).getName());
                        Log.w("msg", "font_name==" + fontitems.get(position).getPreview_img());
                        if (fontitems.get(position).getFromfont().equals("system")) {
                            edit.putString("font_name", fontitems.get(position).getName());
                            edit.putString("from_font", "system");
                            edit.putString("font_style", "system");

                        } else {
                            edit.putString("from_font", "online");
                            edit.putString("font_style", "online");
                            // Commits the source keys before any download, so they persist even if
                            // the download later fails.
                            edit.commit();
                            // Unlike the label click, this checks the font file itself, so an
                            // already-downloaded font is applied without a network request.
                            if (!(new File(file_path + font_file_path + fontitems.get(position).getName())).exists()) {
                                new DownloadFont(holder.liner, holder.progressBar, position).execute();
                            } else {

                                // The full path lets readers of the prefs load the font file
                                // directly.
                                edit.putString("font_path", file_path + font_file_path + fontitems.get(position).getName());
                                edit.commit();
                                notifyDataSetChanged();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent refresh = new Intent(con, KeyboardOpenTestActivity.class);
                                        con.startActivity(refresh);
                                    }
                                }, 200);
                            }
                        }
                    }

                    @Override
                    public void noPermission(boolean isParmanent) {

                    }
                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

    }

    @Override
    public int getItemCount() {
        return fontitems.size();
    }

    /**
     * Caches the row's views once per inflated item so binds avoid repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView font_preview, download, imageViewmask1, iv_checkbox;
        TextView text, font_txt;
        RelativeLayout liner;
        CircleProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            font_preview = itemView.findViewById(R.id.font_preview);
            download = itemView.findViewById(R.id.download);
            iv_checkbox = itemView.findViewById(R.id.iv_checkbox);
            imageViewmask1 = itemView.findViewById(R.id.font_mask);
            // The plain text view id is taken from the OneSignal resource class, not from the
            // app's own R.
            text = itemView.findViewById(com.onesignal.R.id.text);
            font_txt = itemView.findViewById(R.id.font_txt);
            progressBar = itemView.findViewById(R.id.progress_download);
            liner = itemView.findViewById(R.id.liner);

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list order changes.
        return position;
    }

    /**
     * Downloads one online font to the font folder, then stores it as the chosen font and opens
     * the test screen, possibly after an interstitial ad.
     */
    public class DownloadFont extends AsyncTask<String, Integer, String> {
        private File file;
        /**
         * Adapter position fixed at creation; fontitems must still hold that entry when the task
         * runs its callbacks.
         */
        private final int pos;
        CircleProgressBar progressBar;
        RelativeLayout liner;

        public DownloadFont(RelativeLayout liner, CircleProgressBar progressBar, int pos) {
            this.progressBar = progressBar;
            this.liner = liner;
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner appears only when the target file is absent, matching the icon rule in
            // onBindViewHolder.
            if (!(new File(file_path + font_file_path + fontitems.get(pos).getName())).exists()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String fname;
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            // mkdir creates only the last folder level, so the parent path must already exist.
            if (!new File(file_path + font_file_path).exists())
                new File(file_path + font_file_path).mkdir();
            fname = fontitems.get(pos).getName();

            Log.w("msg", "fname=" + fname);
            try {
                // Canonical paths resolve ".." segments, so a name that lands outside the font
                // folder ends the task before any network access.
                String fontDir = new File(file_path + font_file_path).getCanonicalPath();
                String target = new File(file_path + font_file_path + fname).getCanonicalPath();
                if (!target.startsWith(fontDir + File.separator)) {
                    return null;
                }
                // The first connection is used only to read the content length; url.openStream
                // opens a second connection to read the bytes.
                URL url = new URL(fontitems.get(pos).getFont_file());
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                OutputStream output = new FileOutputStream(file_path + font_file_path + fname);
                // Reads in 1 KB chunks through the 8 KB buffered stream.
                byte data[] = new byte[1024];
                long total = 0;
                int count = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow an int; for 512 of 2048
                    // bytes the published value is 25.
                    total += count;
                    // publishing the progress....
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    // writing data to file

                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure removes the partly written file so the tick icon is not shown for
                // it, and the exception text marks the result as failed.
                new File(file_path + font_file_path + fname).delete();
                return e.toString();
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {

            // This runs on the main thread after doInBackground, and stores the selection unless
            // the download failed.
            progressBar.setVisibility(View.GONE);
            // A non-null result is the exception text from doInBackground, so nothing is stored
            // and the screen stays as it is.
            if (unused != null) {
                return;
            }
            Utils.isFontStyle = true;
            // Both position keys and both name keys are written so the label and row listeners
            // read the same choice.
            edit.putInt("selected_pos", pos);
            edit.putInt("font_pos", pos);
            edit.putString("font_name", fontitems.get(pos).getName());
            edit.putString("font_name_tmp", fontitems.get(pos).getName());
            Log.w("msg", "check_File---" + (new File(file_path + font_file_path + fontitems.get(pos).getName())).exists());
            edit.putString("font_path", file_path + font_file_path + fontitems.get(pos).getName());
            edit.commit();
            notifyDataSetChanged();
            // With an ad ready, the test screen waits until the ad finishes; both paths request
            // the next ad and open the screen after 200 ms.
            if (DownloadClickIntAdLoader.isAdLoaded(con)) {
                DownloadClickIntAdLoader.showAd(con, new DownloadClickIntAdLoader.adfinish() {
                    @Override
                    public void adfinished() {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DownloadClickIntAdLoader.loadAd(con);
                                Intent refresh = new Intent(con, KeyboardOpenTestActivity.class);
                                con.startActivity(refresh);
                            }
                        }, 200);
                    }
                });
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DownloadClickIntAdLoader.loadAd(con);
                        Intent refresh = new Intent(con, KeyboardOpenTestActivity.class);
                        con.startActivity(refresh);
                    }
                }, 200);
            }

        }
    }
}
