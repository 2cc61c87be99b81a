/*
 * Shows keyboard background themes in a sectioned grid and applies the one the user taps. Each
 * entry of items maps a section key to its theme objects. getCount lays these out as rows of
 * numberOfCols cells, with a header row before each section, and records the header rows, section
 * ranges and offsets that getItem, getView and getItemTypeAtPosition later read, so getCount must
 * run before them. getItem slices one row out of a section's list, and getView turns that slice
 * into image cells; the first data row also holds camera and gallery cells that call back into
 * BackgroundThemeFragment. A tapped theme goes through setClick, which saves the choice in the
 * theme preferences, downloads the preview image to a local folder when it is absent, and passes
 * the decoded bitmap to DiyActivity.
 */
package com.seltetra.theme_keyboard.adapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.Fragment.BackgroundThemeFragment;
import com.seltetra.theme_keyboard.Model.GenericModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.CustomTextViewSubTitle;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Adapter positions are grid rows, not items: each position is either a header row or a row of up
 * to numberOfCols cells taken from one section.
 */
public class BackgroundThemeAdpter extends ArrayAdapter<Map<String, List<Object>>> {

    /**
     * Sections in display order. Each map's keys are section keys and its values are that
     * section's theme objects, which getView casts to GenericModel.
     */
    List<Map<String, List<Object>>> items = new ArrayList<>();
    LayoutInflater layoutInflater;
    private ProgressDialog progressDialog;

    /**
     * Row positions of header rows, held as decimal strings. getCount appends to this list on
     * every call, and isHeaderPosition tests membership.
     */
    List<String> headerPositions = new ArrayList<>();
    /**
     * Maps a section key to "start,end", an inclusive row range that includes its header row.
     * Insertion order decides which range getItemTypeAtPosition matches first.
     */
    Map<String, String> itemTypePositionsMap = new LinkedHashMap<>();
    /**
     * Maps a section key to the row of its header. An offset of 0 marks the section whose first
     * data row carries the camera and gallery cells.
     */
    Map<String, Integer> offsetForItemTypeMap = new LinkedHashMap<>();
    Context context;
    /**
     * Placeholder drawables shown while Picasso loads a thumbnail; one is drawn at random for each
     * cell.
     */
    int[] res = new int[]{my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_loadingblue, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_loading_lightblue, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_loading_violet, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_loading_lightpink, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_loading_orange, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic__loading_lightgreen};
    private File myDir, myDir1;
    Map<String, String> sectionHeaderTitles;
    /**
     * Set from the theme most recently bound in getView.
     */
    String background, preview;
    /**
     * Local path of the most recently selected background. setClick sets it, and its asynchronous
     * download and Glide callbacks read it.
     */
    private String bg_imagefile;
    private Random rand;
    /**
     * Set true whenever position 1 is bound or clicked, and set false when filling a theme cell of
     * that row throws.
     */
    boolean checkPos = false;
    View.OnClickListener mItemClickListener;
    private SharedPreferences.Editor edit;
    private BackgroundThemeFragment activity;
    /**
     * Camera cell, then gallery cell. The array's length is the number of cells the first data row
     * reserves, which getCount and getItem both use.
     */
    int[] defaultBg = new int[]{my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_camera, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_gallery};


    /**
     * Cells per row. It must be positive, because getCount divides by it.
     */
    int numberOfCols;
    private SharedPreferences prefs;

    /**
     * Keeps the references, opens THEME_PREFS in private mode with one editor that all writes in
     * setClick share, and creates the ProgressDialog once. Any exception is swallowed, so fields
     * not yet assigned keep their defaults.
     */
    public BackgroundThemeAdpter(LayoutInflater layoutInflater, Context context,BackgroundThemeFragment activity, int layoutResourceId, List<Map<String, List<Object>>> items,
                                 Map<String, String> sectionHeaderTitles, int numberOfCols, View.OnClickListener mItemClickListener) {

        super(context, layoutResourceId, items);
        try {
            this.items = items;
            this.numberOfCols = numberOfCols;
            this.layoutInflater = layoutInflater;
            this.mItemClickListener = mItemClickListener;
            this.sectionHeaderTitles = sectionHeaderTitles;
            this.context = context;
            this.activity = activity;
            prefs = this.context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
            this.edit = prefs.edit();
            progressDialog = new ProgressDialog(context);

        }catch (Exception e){}
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated for every row and convertView is never reused. A header row
        // gets its section title; a data row gets numberOfCols grid_item cells. Any exception is
        // swallowed, and the convertView passed in is returned unchanged.
        try {
            if (isHeaderPosition(position)) {
                convertView = layoutInflater.inflate(my.photo.picture.keyboard.keyboard.theme.R.layout.grid_header_view, null);
                ((CustomTextViewSubTitle) convertView.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.headerText)).setText(getHeaderForSection(getItemTypeAtPosition(position)));
            } else {
                LinearLayout layout = (LinearLayout) layoutInflater.inflate(my.photo.picture.keyboard.keyboard.theme.R.layout.row_item, null);

                // One row's slice from getItem. It is null for a header or a failed slice, and in
                // that case the row stays empty.
                Map<String, List<Object>> model = getItem(position);

                if (model != null) {
                    List<Object> list = model.get(getItemTypeAtPosition(position));

                    // Position 1 is the first data row of the section whose header sits at row 0,
                    // the row that getCount widened by defaultBg.length cells.
                    if (position == 1) {
                        checkPos = true;
                    }
                    for (int index = 0; index < numberOfCols; index++) {
                        FrameLayout layoutImageItem = (FrameLayout) layoutInflater.inflate(my.photo.picture.keyboard.keyboard.theme.R.layout.grid_item, layout, false);
                        ImageView image_theme = (ImageView) layoutImageItem.findViewWithTag("camera_image");
                        final ImageView imgTick = (ImageView) layoutImageItem.findViewWithTag("imgTick");

                        if (position == 1 && checkPos) {
                            Log.w("msg", "items== " + String.valueOf(items.get(position)));
                            // Cells 0 and 1 show the camera and gallery icons. A tap first
                            // requests a runtime permission through PermissionManager and calls
                            // back into the fragment only from doNext.
                            if (index < defaultBg.length) {
                                image_theme.setImageResource(defaultBg[index]);

                                final int finalI = index;
                                image_theme.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Index 0 needs CAMERA and opens capture; index 1 needs
                                        // WRITE_EXTERNAL_STORAGE and opens the image picker.
                                        // noPermission is empty, so a denial leaves the screen as
                                        // it is.
                                        if (finalI == 0) {
                                            String[] arr = {Manifest.permission.CAMERA};
                                            PermissionManager.doPermissionTask(context, new PermissionManager.callBack() {
                                                @Override
                                                public void doNext() {
                                                    // The analytics event is sent only when
                                                    // FabricLogKey.isLogAviable is set, and any failure
                                                    // to send it is ignored so the action still
                                                    // proceeds.
                                                    if (FabricLogKey.isLogAviable) {
                                                    try {
                                                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog)
                                                                .putCustomAttribute(FabricLogKey.DiyLogbg_Tag,"Camera"));
                                                    } catch (Exception e) {
                                                    }
                                                    }
                                                    activity.getCaptureImage();
                                                }

                                                @Override
                                                public void noPermission(boolean res) {

                                                }
                                            }, arr);

                                        } else {
                                            String[] arr = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            PermissionManager.doPermissionTask(context, new PermissionManager.callBack() {
                                                @Override
                                                public void doNext() {
                                                    if (FabricLogKey.isLogAviable) {
                                                        try {
                                                            Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog)
                                                                    .putCustomAttribute(FabricLogKey.DiyLogbg_Tag,"Gallery"));
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                    activity.getImage();
                                                }

                                                @Override
                                                public void noPermission(boolean res) {

                                                }
                                            }, arr);

                                        }
                                    }
                                });
                            } else {
                                try {
                                    // While BackgroundThemeFragment.checkDef is true, the theme
                                    // cells of this row are left unfilled.
                                    if (!BackgroundThemeFragment.checkDef) {
                                        // The row's slice starts after the two reserved cells, so
                                        // cell index 2 reads list element 0. With 3 columns
                                        // getItem returns one element here and only index 2 is
                                        // filled; a shorter list makes get throw, and the catch
                                        // below absorbs that.
                                        int index1 = index - 2;
                                        final GenericModel model_theme = (GenericModel) list.get(index1);
                                        rand = new Random();
                                        // nextInt(res.length - 1) yields 0 to 4, so the draw picks
                                        // from the first five of the six placeholders.
                                        int answer = rand.nextInt(res.length - 1);


                                        // Tags the image with its index in this row's slice, under
                                        // the OneSignal image id.
                                        image_theme.setTag(com.onesignal.R.id.image, Integer.valueOf(index1));
                                        Picasso.with(context)
                                                .load(allURL.URL_PREFIX + model_theme.getBackground())
                                                .placeholder(res[answer])
                                                .into(image_theme);


                                        image_theme.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                setClick(model_theme, position);

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    checkPos = false;
                                }
                            }
                        } else {
                            // Rows after the first fill one cell per slice element. In a section's
                            // last row, cells beyond list.size() stay as bare grid_item views.
                            if (index < list.size()) {
                                final GenericModel model_theme = (GenericModel) list.get(index);
                                preview = model_theme.getPreview();
                                background = model_theme.getBackground();
                                // bg_name_tmp holds the preview path that setClick saved for the
                                // last chosen theme, so the tick marks the current choice.
                                // notifyDataSetChanged after a choice redraws it.
                                String bg_check = prefs.getString("bg_name_tmp", "");

                                if (bg_check.equals(preview)) {
                                    imgTick.setVisibility(View.VISIBLE);
                                } else {
                                    imgTick.setVisibility(View.GONE);
                                }
                                if (layoutImageItem != null) {
                                    rand = new Random();
                                    int answer = rand.nextInt(res.length - 1);

                                    image_theme.setTag(com.onesignal.R.id.image, Integer.valueOf(index));
                                    Picasso.with(context)
                                            .load(allURL.URL_PREFIX + model_theme.getBackground())
                                            .placeholder(res[answer])
                                            .into(image_theme);
                                    // The click passes the row position, which setClick uses only
                                    // to set checkPos when it is 1.
                                    image_theme.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            setClick(model_theme, position);

                                        }
                                    });
                                }
                            }
                        }
                        // Row and column tags are set on every cell, including the camera, gallery
                        // and empty ones.
                        layoutImageItem.setTag(my.photo.picture.keyboard.keyboard.theme.R.id.row, position);
                        layoutImageItem.setTag(my.photo.picture.keyboard.keyboard.theme.R.id.col, index);

                        layout.addView(layoutImageItem);

                    }
                }
                convertView = layout;
            }
        }catch (Exception e){

        }
        return convertView;
    }


    /**
     * Rebuilds the row layout from items on every call. Each section takes ceil(cells /
     * numberOfCols) rows plus one header. For a first section of 5 items and a second of 4, with 3
     * columns, the first has 7 cells, 3 rows, a header at 0 and range "0,3"; the second has its
     * header at 4 and range "4,6"; the total is 7. An empty section gets no header and no rows.
     */
    @Override
    public int getCount() {

        int totalItems = 0;
        // rowPos counts the rows laid out so far. It stays 0 through leading empty sections, so
        // the extra cells go to the first non-empty section.
        int rowPos = 0;

        for (Map<String, List<Object>> map : items) {
            for (String key : map.keySet()) {
                List<Object> values = map.get(key);
                // The first section's first row also holds the camera and gallery cells.
                int cells = values.size() + (rowPos == 0 && !values.isEmpty() ? defaultBg.length : 0);

                //  Determine rows for each section, according to the number of provided columns
                int rowsInSection = (cells % numberOfCols == 0) ? (cells / numberOfCols) : ((cells / numberOfCols) + 1);
                int start = rowPos;

                //  Add a header row before each section
                if (rowsInSection > 0) {
                    // headerPositions is a list, so every call appends the header rows again,
                    // while the two maps only overwrite the entry for each key.
                    headerPositions.add(String.valueOf(rowPos));
                    rowsInSection++;
                    offsetForItemTypeMap.put(key, rowPos);
                    //  Record start and end positions for each section
                    itemTypePositionsMap.put(key, start + "," + (start + rowsInSection - 1));
                }
                rowPos += rowsInSection;
                totalItems = totalItems + rowsInSection;

            }
        }
        return totalItems;
    }

    /**
     * Returns a one-entry map from the row's section key to the part of that section's list that
     * covers the row. It returns null for header rows, for positions outside every section, and
     * when the slice indices are out of range, in which case the exception is printed.
     */
    @Override
    public Map<String, List<Object>> getItem(int position) {
        if (!isHeaderPosition(position)) {
            String itemTypeAtPosition = getItemTypeAtPosition(position);
            List<Object> itemValues = null;

            // Searches the sections in order and stops at the first map that holds the key, so a
            // key repeated across maps always resolves to its first occurrence.
            for (Map<String, List<Object>> map : items) {
                if (map.containsKey(itemTypeAtPosition)) {
                    itemValues = map.get(itemTypeAtPosition);
                    break;
                }
            }
            if (itemValues != null)
                try {
                    // Row index within the section, minus the header row, times the column count,
                    // less the camera and gallery cells in the first section. With offset 0,
                    // position 3 and 3 columns, startIndex is 4 and endIndex is capped at size 7,
                    // so the row holds three items; row 1 starts at -2 and holds one.
                    int skip = getOffsetForItemType(itemTypeAtPosition) == 0 ? defaultBg.length : 0;
                    int startIndex = (position - getOffsetForItemType(itemTypeAtPosition) - 1) * numberOfCols - skip;
                    int endIndex = startIndex + numberOfCols < itemValues.size() ? (startIndex + numberOfCols) : itemValues.size();

                    Map<String, List<Object>> map = new HashMap<>();
                    // Math.max clamps the first row's negative start to 0. subList returns a view
                    // backed by the section list, not a copy.
                    map.put(itemTypeAtPosition, itemValues.subList(Math.max(startIndex, 0), endIndex));
                    return map;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
        }
        return null;

    }


    /**
     * Scans the recorded ranges in insertion order and returns the first key whose inclusive range
     * holds position, header row included. It returns "Unknown" when nothing matches, for example
     * before getCount has run.
     */
    public String getItemTypeAtPosition(int position) {

        String type = "Unknown";
        for (String itemType : itemTypePositionsMap.keySet()) {
            String[] positions = itemTypePositionsMap.get(itemType).split(",");
            int startPosition = Integer.valueOf(positions[0]);
            int endPosition = Integer.valueOf(positions[1]);

            if ((position >= startPosition) && (position <= endPosition)) {
                type = itemType;
                break;
            }
        }
        return type;
    }


    /**
     * Unboxes the stored header row, so a key that getCount never recorded, such as "Unknown",
     * throws NullPointerException.
     */
    public int getOffsetForItemType(String itemType) {
        return offsetForItemTypeMap.get(itemType);
    }


    /**
     * Compares as strings, so position 4 matches a stored "4".
     */
    public boolean isHeaderPosition(int position) {
        return headerPositions.contains(String.valueOf(position));
    }

    /**
     * With no titles map, the section key itself is shown; with a map, a key the map lacks gives a
     * null title.
     */
    private String getHeaderForSection(String sectionID) {
        return sectionHeaderTitles != null ? sectionHeaderTitles.get(sectionID) : sectionID;
    }

    /**
     * Applies a chosen theme once WRITE_EXTERNAL_STORAGE is granted. It saves the choice, makes
     * sure the preview image exists under Data.file_path/DIYBackground, then decodes it with Glide
     * and passes the bitmap to DiyActivity.setKeyboardBackgrounds. context must be a DiyActivity,
     * because every completion path casts it. A denial does nothing.
     */
    public void setClick(final GenericModel model, int position) {
        if (position == 1) {
            checkPos = true;
        }
        String[] arr = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionManager.doPermissionTask(context, new PermissionManager.callBack() {
            @Override
            public void doNext() {
                try {

                    // The choice is committed before the file is checked or downloaded, so the
                    // tick and the saved name change even if the download later fails. The blur
                    // settings are reset to 0 for the new background.
                    edit.putBoolean("bg_select", true);
                    Log.w("msg","finalModel1--- "+model.getPreview());
                    edit.putString("bg_name_tmp", model.getPreview());
                    edit.putString("from_bg", "sdcard");
                    edit.putInt("blur_progress", 0);
                    edit.putInt("blur_progress_per", 0);
                    edit.commit();


                    // mkdirs also creates missing parents, so creating DIYBackground already
                    // creates Data.file_path, and the later call on myDir changes nothing.
                    myDir1 = new File(Data.file_path + "/DIYBackground");
                    myDir1.mkdirs();


                    Log.w("msg", "DiyLogbg_Tag=" + allURL.URL_PREFIX + model.getBackground());
                    Log.w("msg", "DiyLogbg_bg=" + allURL.URL_PREFIX + model.getPreview());

                    myDir = new File(Data.file_path);
                    myDir.mkdirs();

                    if (FabricLogKey.isLogAviable) {
                        try {
                            Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog)
                                    .putCustomAttribute(FabricLogKey.DiyLogbg_Tag, allURL.URL_PREFIX + background));
                        } catch (Exception e) {
                        }
                    }

                    // Extension of the preview file, including the dot
                    String format = model.getPreview().substring(model.getPreview().lastIndexOf("."));
                    // The file name is the theme name plus the preview's extension: a preview of
                    // "themes/sky.jpg" with the name "Sky" gives ".../DIYBackground/Sky.jpg". A
                    // preview without a dot makes substring(-1) throw, which ends doNext in the
                    // outer catch after the preferences are already committed. Themes that share a
                    // name share one file, so the second is treated as already downloaded.
                    String cc = "/" + model.getName() + format;
                    bg_imagefile = Data.file_path + "/DIYBackground" + cc;

                    File data0 = new File(bg_imagefile);
                    Log.w("msg", "data0----------" + data0);
                    // Downloads only when no file with this name exists; otherwise the existing
                    // file is decoded directly.
                    if (!data0.exists()) {


                        // Touches outside the dialog do not cancel it. It is dismissed when the
                        // download completes or fails.
                        if (progressDialog != null) {
                            progressDialog.setTitle("Downloading Background");
                            progressDialog.setMessage("Loading...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();
                        }

                        Log.w("msg", "data----------" + allURL.URL_PREFIX + model.getPreview());
                        Log.w("msg", "data1----------" + Data.file_path + "/DIYBackground");
                        Log.w("msg", "data2----------" + cc);

                        // Downloads the preview image, while the grid cells show the background
                        // image; the file is written into the DIYBackground folder under the name
                        // cc.
                        AndroidNetworking.download(allURL.URL_PREFIX + model.getPreview(), Data.file_path + "/DIYBackground", cc)
                                .setTag("downloadTest")
                                .setPriority(Priority.IMMEDIATE)
                                .build()
                                .setDownloadProgressListener(new DownloadProgressListener() {
                                    @Override
                                    public void onProgress(long bytesDownloaded, long totalBytes) {
                                    }
                                })
                                .startDownload(new DownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {

                                        // On completion, an interstitial is shown if one is
                                        // already loaded, and another is requested once it closes.
                                        // The background is applied either way.
                                        if (DownloadClickIntAdLoader.isAdLoaded(context)) {
                                            DownloadClickIntAdLoader.showAd(context, new DownloadClickIntAdLoader.adfinish() {
                                                @Override
                                                public void adfinished() {
                                                    DownloadClickIntAdLoader.loadAd(context);
                                                }
                                            });
                                        }
                                        try {
                                            Log.w("msg", "DownloadListener== " + bg_imagefile);
                                            // Glide decodes asynchronously, so the dialog is
                                            // hidden and the adapters are refreshed below before
                                            // onResourceReady delivers the bitmap.
                                            Glide.with(context).load(bg_imagefile).asBitmap().into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                    Log.w("msg", "onResourceReady" + resource);

                                                    ((DiyActivity) context).setKeyboardBackgrounds(resource);

                                                }

                                                @Override
                                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                                                    Log.w("msg", "excption2---------" + e.getMessage());
                                                    e.printStackTrace();
                                                    super.onLoadFailed(e, errorDrawable);
                                                }
                                            });

                                            hideProgressDialog();
                                            notifyDataSetChanged();
                                            // Data.diyGfSelected is cleared on every completion
                                            // path before the DIY background adapter is refreshed.
                                            Data.diyGfSelected= false;
                                            ((DiyActivity) context).refreshDiyBgAdapter();
                                        } catch (Exception e) {
                                            try {
                                                hideProgressDialog();
                                            } catch (Exception ee) {
                                            }
                                            // Fallback if anything above threw: reloads the file
                                            // through a file Uri with both Glide caches bypassed,
                                            // and refreshes the adapters once decoding finishes or
                                            // fails.
                                            Glide.with(context.getApplicationContext())
                                                    .load(Uri.fromFile(new File(bg_imagefile)))
                                                    .asBitmap()

                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true)
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                            ((DiyActivity) context).setKeyboardBackgrounds(resource);

                                                            notifyDataSetChanged();
                                                            Data.diyGfSelected= false;
                                                            ((DiyActivity) context).refreshDiyBgAdapter();
                                                        }

                                                        @Override
                                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                            super.onLoadFailed(e, errorDrawable);
                                                            notifyDataSetChanged();
                                                            Data.diyGfSelected= false;
                                                            ((DiyActivity) context).refreshDiyBgAdapter();
                                                        }
                                                    });
                                        }

                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // A failed download hides the dialog and leaves the
                                        // preferences naming the chosen theme, without applying a
                                        // bitmap.
                                        Log.w("msg", "error== " + error.getMessage());
                                        hideProgressDialog();
                                    }
                                });

                    } else {
                        try {
                            Log.w("msg", "data other--------" + bg_imagefile);

                            Glide.with(context).load(bg_imagefile).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Log.w("msg", "onResourceReady");
                                    ((DiyActivity) context).setKeyboardBackgrounds(resource);

                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                                    super.onLoadFailed(e, errorDrawable);
                                }
                            });
                            // The dialog was never shown on this path; dismiss is called directly,
                            // without the null check in hideProgressDialog.
                            progressDialog.dismiss();
                            notifyDataSetChanged();
                            Data.diyGfSelected= false;
                            ((DiyActivity) context).refreshDiyBgAdapter();
                        } catch (Exception e) {
                            Glide.with(context.getApplicationContext())
                                    .load(Uri.fromFile(new File(bg_imagefile)))
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            ((DiyActivity) context).setKeyboardBackgrounds(resource);
                                            hideProgressDialog();
                                            notifyDataSetChanged();
                                            Data.diyGfSelected= false;
                                            ((DiyActivity) context).refreshDiyBgAdapter();
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            super.onLoadFailed(e, errorDrawable);
                                            hideProgressDialog();
                                            notifyDataSetChanged();
                                            Data.diyGfSelected= false;
                                            ((DiyActivity) context).refreshDiyBgAdapter();
                                        }

                                    });
                        }

                    }

                    // Stores the local path as soon as the download has been started or the cached
                    // file handed to Glide, so on the download path the file may not exist yet
                    // when this is committed.
                    edit.putString("bg_bitmap_tmp", bg_imagefile);

                    edit.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noPermission(boolean res) {

            }
        }, arr);
        // Runs as soon as doPermissionTask returns, whether or not doNext has run by then.
        this.notifyDataSetChanged();
    }

    /**
     * The null check covers a constructor that failed before it created the dialog.
     */
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }


}
