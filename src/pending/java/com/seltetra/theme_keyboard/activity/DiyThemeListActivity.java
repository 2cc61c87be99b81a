/*
 * Lists the user's saved custom themes in a two-column grid, reading them from subfolders of
 * Data.file_path + "DiyDefaultTheme/". onCreate starts GetDataDiyTheme, which works in three
 * steps. Its onPreExecute lists the theme folders on the UI thread. Its doInBackground builds one
 * StaticThemeModel for each non-empty folder other than "Default", filling it from file names and
 * from that folder's config.json through loadJSONFromAsset and addDataTODataModelDiy. Its
 * onPostExecute binds the result to a new adapter. The results live in the static CustomThemeData
 * list, and leaving through the ripple button or Back sets Data.isMyThemeRefreshNeeded before
 * finishing.
 */
package com.seltetra.theme_keyboard.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Model.StaticThemeModel;
import com.seltetra.theme_keyboard.adapter.DiyListThemeAdapter;
import com.seltetra.theme_keyboard.staticData.Data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONObject;

/**
 * This Class open List of Diy theme that have been created by user
 * In this class we fetch data from folder of app and show on recyclerview
 * There is two method 1. to add data to the model class 2. get data
 */
public class DiyThemeListActivity extends AppCompatActivity {
    /**
     * Created only in onPostExecute, so it stays null until the background load has completed.
     */
    DiyListThemeAdapter adapter;
    /**
     * Reassigned for every non-"Default" folder scanned, so after the loop it reflects only the
     * last such folder examined.
     */
    boolean checkCustomThemeExist = false;
    RecyclerView gv;
    /**
     * Static, so it is shared across instances and reachable from other classes. GetDataDiyTheme
     * assigns a new list in onPreExecute rather than clearing this one, so a reference held
     * elsewhere to the previous list keeps its old contents.
     */
    public static ArrayList<StaticThemeModel> CustomThemeData = new ArrayList<>();
    ProgressBar progress;
    ImageView noDataImg;
    MaterialRippleLayout theme_ripple_lay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diytheme);

        gv = findViewById(R.id.gridView1);
        theme_ripple_lay = findViewById(R.id.theme_ripple_lay);
        progress = findViewById(R.id.progress);
        noDataImg = findViewById(R.id.noDataImg);
        gv.setLayoutManager(new GridLayoutManager(this, 2));
        gv.setHasFixedSize(true);

        theme_ripple_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the same flag onBackPressed sets, so both ways of leaving the screen leave
                // it true.
                Data.isMyThemeRefreshNeeded = true;
                finish();
            }
        });

        // Loading runs off the UI thread, and the grid has no adapter until it finishes.
        new GetDataDiyTheme().execute();
    }

    /**
     * On resume notify data as we created list when
     * we saves diy model in DIY list
     * so when we back from edit window we need to notify data to update view.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The adapter is still null when onResume runs before the first load finishes,
            // including the first onResume right after onCreate; the resulting
            // NullPointerException is swallowed by the empty catch.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * add data to the model that can be retrieved from config json in file folder
     * @param model
     * @param jsonData
     */
    public void addDataTODataModelDiy(StaticThemeModel model, String jsonData) {
        // An empty string leaves the model untouched. A null jsonData, which loadJSONFromAsset
        // returns on any read failure, throws a NullPointerException here that the caller in
        // doInBackground catches and prints.
        if (jsonData.length() != 0) {
            JSONObject json = null;
            try {
                // Every read uses a throwing getter, so one missing or mistyped key jumps to the
                // empty catch. If any key from pkg_name through textsize fails, no model field is
                // set, because all assignments come after those reads.
                json = new JSONObject(jsonData);
                String package_name = json.getString("pkg_name");
                int text_color = json.getInt("text_color");
                int hint_color = json.getInt("hint_color");
                int live_preview_color = json.getInt("live_preview_color");
                String font_path = json.getString("font_path");
                boolean isPreviewColorChange = json.getBoolean("isPreviewColorChange");
                boolean menu_color_check_save = json.getBoolean("menu_color_check_save");
                boolean text_shadow = json.getBoolean("text_shadow");
                int menu_color_final = json.getInt("menu_color_final");
                int text_shadow_value = json.getInt("text_shadow_value");
                String keyboard_gif_bigPreview = json.getString("keyboard_gif_bigPreview");
                String keyboard_gif_smallPreview = json.getString("keyboard_gif_smallPreview");
                String gif_bg_image = json.getString("gif_bg_image");
                int KeyTrans = json.getInt("KeyTrans");
                int selectedSountID = json.getInt("selectedSountID");
                String effect_path = json.getString("effect_path");
                boolean effect_on = json.getBoolean("effect_on");
                int effect_pos = json.getInt("effect_pos");
                int sizesuggestiontext = json.getInt("suggestiontextsize");
                int sizetext = json.getInt("textsize");
                model.textColor = text_color;
                model.hintColor = hint_color;
                model.fontPath = font_path;
                model.packName = package_name;
                model.isPreviewColorChange = isPreviewColorChange;
                model.live_preview_color = live_preview_color;
                model.menu_color_check_save = menu_color_check_save;
                model.menu_color_final = menu_color_final;
                model.KeyTrans = KeyTrans;
                model.selectedSountID = selectedSountID;
                model.effect_pos = effect_pos;
                model.text_shadow = text_shadow;
                model.text_shadow_value = text_shadow_value;
                model.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
                model.gif_bg_image=gif_bg_image;
                model.keyboard_gif_smallPreview=keyboard_gif_smallPreview;
                model.effect_on = effect_on;
                model.effect_path = effect_path;
                model.suggestiontextsize = sizesuggestiontext;
                model.textsize = sizetext;
                // These two keys are read last and assigned directly, so a config lacking either
                // still fills every field assigned above.
                model.keyboardHeight = json.getInt("keyboardHeight");
                model.prevEnable = json.getBoolean("prevEnable");
            } catch (Exception e) {
            }
        }
    }

    /**
     *  parse json from config file
     * @param filePath
     * @return
     */
    public String loadJSONFromAsset(String filePath) {
        String json;
        String filename = filePath;
        // Builds the config path inside the theme folder, e.g. ".../DiyDefaultTheme/MyTheme"
        // becomes ".../DiyDefaultTheme/MyTheme/config.json".
        filename = filename + "/" + "config.json";
        try {
            FileInputStream fis = null;
            File file = new File(filename);
            fis = new FileInputStream(file);
            try {
                FileChannel fc = fis.getChannel();
                // Maps the whole file read-only and decodes it with the platform default charset.
                // Any failure while mapping or decoding returns null, and the finally block still
                // closes the stream.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                return null;
            } finally {
                fis.close();
            }
        } catch (IOException ex) {
            // Covers a missing file, since FileNotFoundException is an IOException, as well as a
            // failing close; both return null.
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        // Same flag the ripple button sets before finishing.
        Data.isMyThemeRefreshNeeded = true;
        super.onBackPressed();
    }

    /**
     * no file found can be show here.
     */
    public void showNoDataFound() {
        // Swaps the grid for the empty-state image; this is what the adapter's
        // showerrorlayoutinterface callback invokes.
        noDataImg.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
    }

    /**
     * here to need progress bar filling while asyntask is doing fetching data from file folders
     */
    class GetDataDiyTheme extends AsyncTask<Void, Void, Void> {

        /**
         * Snapshot of the theme folders taken in onPreExecute; null when the directory doesn't
         * exist or can't be listed.
         */
        File[] mainfolder;
        File folder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh list on each run, so reloading doesn't append to the models of an earlier
            // run.
            CustomThemeData = new ArrayList<>();
            folder = new File(Data.file_path + "DiyDefaultTheme/");
            // The listing runs here on the UI thread; doInBackground only walks the array captured
            // in this field.
            mainfolder = folder.listFiles();
            progress.setVisibility(View.VISIBLE);
            gv.setVisibility(View.VISIBLE);
            noDataImg.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // listFiles() returns null when the folder doesn't exist yet
            if (mainfolder != null && mainfolder.length > 0) {
                for (int k = 0; k < mainfolder.length; k++) {
                    StaticThemeModel dataModel = new StaticThemeModel();
                    // Entries of one theme folder; null when mainfolder[k] is a plain file rather
                    // than a directory.
                    File[] listFile = mainfolder[k].listFiles();
                    if (listFile != null && listFile.length > 1)
                        Arrays.sort(listFile, new Comparator<File>() {
                            public int compare(File o1, File o2) {
                                return o1.getName().compareTo(o2.getName());
                            }
                        });
                    // The "Default" folder is never listed as a user theme.
                    if (!mainfolder[k].getName().equals("Default")) {
                        if (listFile != null && listFile.length != 0) {
                            checkCustomThemeExist = true;
                            for (int i = 0; i < listFile.length; i++) {
                                File file = listFile[i];
                                // folderName, fromAsset, from and name are the same on every pass;
                                // setting them inside the loop means they are only set when the
                                // folder has at least one file.
                                dataModel.folderName = mainfolder[k].getAbsolutePath();
                                String ext;
                                if (file.getName().equals("Key")) {
                                    dataModel.keyPath = file.getAbsolutePath();
                                }
                                // Files without a dot are skipped for itemPath. ext keeps the dot,
                                // e.g. "MyTheme.png" gives ".png".
                                if (file.getName().lastIndexOf(".") != -1) {
                                    ext = file.getName().substring(file.getName().lastIndexOf("."));
                                    // The preview image is a file whose name, with ext removed,
                                    // equals the folder name or contains "DiyPreview". For
                                    // example, in folder "MyTheme" the file "MyTheme.png" matches.
                                    // replace removes every occurrence of ext, not only the
                                    // trailing one.
                                    if (file.getName().replace(ext, "").equals(mainfolder[k].getName()) || file.getName().replace(ext, "").contains("DiyPreview")) {
                                        dataModel.itemPath = file.getAbsolutePath();
                                    }
                                }
                                if (file.getName().contains("DiyBg")) {
                                    dataModel.bgPath = file.getAbsolutePath();
                                }

                                if (file.getName().contains("DiyResize")) {
                                    dataModel.resizebgPath = file.getAbsolutePath();
                                }

                                dataModel.fromAsset = false;
                                dataModel.from = "Diy";
                                dataModel.name = mainfolder[k].getName();
                                dataModel.bgPreviewPath = file.getAbsolutePath();
                                try {
                                    // config.json is read and parsed again for every file in the
                                    // folder, and each pass writes the same values. The catch
                                    // handles the NullPointerException raised when the config
                                    // can't be read.
                                    addDataTODataModelDiy(dataModel, loadJSONFromAsset(mainfolder[k].getAbsolutePath()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // One model per non-empty folder, added only after all of its files
                            // have been examined.
                            CustomThemeData.add(dataModel);
                        } else checkCustomThemeExist = false;
                    }

                }
            }
            // The result travels through the shared CustomThemeData list, not through this return
            // value.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progress.setVisibility(View.GONE);
            // A new adapter is built on each run over the shared list, with its error callback
            // wired to showNoDataFound.
            adapter = new DiyListThemeAdapter(DiyThemeListActivity.this, CustomThemeData, new DiyListThemeAdapter.showerrorlayoutinterface() {
                @Override
                public void show() {
                    showNoDataFound();
                }
            });
           gv.setAdapter(adapter);
            super.onPostExecute(aVoid);
        }
    }
}
