/*
 * Backs a sectioned grid of keyboard background choices: each section map's type key becomes a
 * header position followed by rows of columnCount tiles, and getCount rebuilds the position index
 * that getItem, getItemViewType and getView then read. Adapter positions 1 and 2 are bound
 * specially: row 1 holds the create buttons (AI generate, camera, gallery pick) and then gallery
 * thumbnails, row 2 holds further gallery thumbnails, and every other row binds GenericModel
 * tiles. Taps pass a shared 700 ms throttle and then open pickers after permission checks, hand
 * Unsplash picks to the listener, or download or reuse a catalog background in the DIYBackground
 * folder and pass the decoded bitmap to the hosting DiyActivity. Selection is tracked through
 * preference keys such as bg_name_tmp, which the tick overlay compares with each tile's path.
 */
package com.seltetra.adapters;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.refactor.lib.colordialog.util.ImageViewUtilsKt;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.seltetra.MainApp;
import com.seltetra.activities.DiyActivity;
import com.seltetra.fragments.BackgroundThemeFragment;
import com.seltetra.helper.AiGenerateSendData;
import com.seltetra.models.GalleryImageModel;
import com.seltetra.models.GenericModel;
import com.seltetra.permission.PermissionManager;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Each list element is a single-entry map from a type key to that row's slice of items, built on
 * demand in getItem; the superclass is given the same section list, but positions are counted by
 * this class's own getCount.
 */
public class BackgroundThemeAdapter extends ArrayAdapter<Map<String, List<Object>>> {

    // =========================================================
    // CONSTANTS
    // =========================================================
    public static final String LOG_TAG = BackgroundThemeAdapter.class.getSimpleName();
    // =========================================================
    // FIELDS
    // =========================================================
    public final List<Map<String, List<Object>>> sections;
    /**
     * Adapter positions of section headers, stored as decimal strings and filled only by getCount;
     * isHeaderPosition does a linear contains check on this list.
     */
    public final List<String> headerPositions = new ArrayList<>();
    /**
     * Type key to an inclusive "headerPos,lastRowPos" string, e.g. "0,3" for a header at 0
     * followed by three rows; insertion order keeps the ranges in position order for
     * getItemTypeAtPosition.
     */
    public final Map<String, String> typeRanges = new LinkedHashMap<>();
    /**
     * Type key to the adapter position of its header; the type's first row sits at this offset
     * plus one.
     */
    public final Map<String, Integer> typeOffsets = new LinkedHashMap<>();
    /**
     * Tiles per row and the divisor in getCount, so it must be positive or the row calculation
     * throws ArithmeticException.
     */
    public final int columnCount;
    public final LayoutInflater inflater;
    public final OnPhotoClickedListener photoListener;
    public final Map<String, String> labelMap;
    public final AppCompatActivity activity;
    public final BackgroundThemeFragment fragment;
    /**
     * One spinner dialog shared by the local-image selection and the background download, so
     * showing it for one task and dismissing it in another closes the same dialog.
     */
    public final ProgressDialog progressDialog;
    public final WeakHashMap<Integer, View> weakCache = new WeakHashMap<>();
    public final ArrayList<GalleryImageModel> galleryImages;
    public String currentPreviewPath;
    public final String adPlacement;
    /**
     * Gates gallery thumbnails in rows 1 and 2; it is set whenever position 1 or 2 is bound or
     * passed to setClick, and cleared when binding a gallery tile throws.
     */
    public boolean showGallery = false;
    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by every throttled click path.
     */
    public long lastClickTime = 0L;
    /**
     * The order matters: column 0 triggers AI generation, column 1 the camera and column 2 the
     * gallery picker, and the array length decides how many columns of row 1 are create buttons
     * rather than gallery previews.
     */
    public static final int[] ICON_RES_IDS = {
            R.drawable.ic_ai_diy_gen_btn1,
            R.drawable.ic_camera_new,
            R.drawable.ic_gallery_new
    };
    /**
     * Set by ensureDirectories to the DIYBackground folder under the app file path, where
     * downloaded backgrounds are saved as model name plus preview extension.
     */
    public File diyBackgroundDir;
    /**
     * Absolute path of the background last chosen in setClick; it is also written to the
     * bg_bitmap_tmp preference.
     */
    public String selectedImagePath;
    /**
     * True while a background download is in flight; setClick starts no new download until
     * onDownloadComplete or onError clears it, and the flag is shared by all models.
     */
    public volatile boolean downloading = false;
    // =========================================================
    // INNER HOLDERS
    // =========================================================
    public static class GridItemViewHolder {
        /**
         * A fresh holder is built for every card in populateRow and never stored as a tag, so
         * these references live only for one bind.
         */
        public ImageView cameraImage, tickImage, selectionImage, galleryCameraImage, premiumImage, createPlusImage, newTagAiImage;
        public ConstraintLayout createAiLayout;
    }

    public static class HeaderViewHolder {
        public TextView headerText;
    }

    // =========================================================
    // CONSTRUCTOR
    // =========================================================
    public BackgroundThemeAdapter(
            LayoutInflater inflater,
            AppCompatActivity activity,
            BackgroundThemeFragment fragment,
            ArrayList<GalleryImageModel> galleryImages,
            int viewId,
            List<Map<String, List<Object>>> data,
            Map<String, String> labelMap,
            int columnCount,
            String adPlacement,
            OnPhotoClickedListener listener
    ) {
        // The same list object becomes the superclass data and the sections field, so changes to
        // it show after notifyDataSetChanged.
        super(activity, viewId, data);
        this.sections = data;
        this.columnCount = columnCount;
        this.inflater = inflater;
        this.labelMap = labelMap;
        this.activity = activity;
        this.fragment = fragment;
        this.galleryImages = galleryImages;
        this.photoListener = listener;
        this.adPlacement = adPlacement;

        // The dialog cannot be closed by touching outside it; it stays up until dismissDialog or a
        // download callback closes it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);

        // Creating the folders up front lets later file-existence checks and downloads assume the
        // DIYBackground directory is there.
        ensureDirectories();
    }

    // =========================================================
    // DATA BUILDING
    // =========================================================
    @Override
    public int getCount() {
        // The index is rebuilt from scratch on every call, so getItem and the other position
        // lookups only work after getCount has run for the current data.
        headerPositions.clear();
        typeRanges.clear();
        typeOffsets.clear();
        int position = 0;

        for (Map<String, List<Object>> section : sections) {
            for (String type : section.keySet()) {

                List<Object> items = section.get(type);
                // Ceiling division: 7 items with columnCount 3 gives 7 % 3 = 1, so 7 / 3 + 1 = 3
                // rows.
                int rows = items.size() % columnCount == 0
                        ? items.size() / columnCount
                        : items.size() / columnCount + 1;

                // An empty item list yields zero rows, so that type gets no header, no offset and
                // no range, and takes no positions.
                if (rows > 0) {
                    headerPositions.add(String.valueOf(position));
                    typeOffsets.put(type, position);
                    // Continuing the example, a type starting at position 0 with 3 rows stores
                    // "0,3": header at 0 and rows at 1, 2 and 3.
                    typeRanges.put(type, position + "," + (position + rows));
                    position++;
                }
                // After the header increment this moves past the rows, so the next type's header
                // lands at 4 in the example.
                position += rows;
            }
        }
        // Total positions equals the header count plus the row count of all non-empty types.
        return position;
    }

    public int getOffsetForItemType(String type) {
        // Unboxing a missing key throws NullPointerException; getItem calls this inside its try
        // block, so an unknown type there ends in a null return.
        return typeOffsets.get(type);
    }

    public String getItemTypeAtPosition(int position) {
        for (String type : typeRanges.keySet()) {
            String[] r = typeRanges.get(type).split(",");
            // Both bounds are inclusive; ranges of consecutive types never overlap because the
            // next header starts one past the previous last row.
            if (position >= Integer.valueOf(r[0]) &&
                    position <= Integer.valueOf(r[1])) {
                return type;
            }
        }
        // Returned for any position outside every stored range, such as one past the count;
        // getItem then finds no section holding that key and returns null.
        return "Unknown";
    }

    public boolean isHeaderPosition(int position) {
        // Converts the position to a string because header positions are stored as strings.
        return headerPositions.contains(String.valueOf(position));
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are not selectable or clickable in the list.
        return !isHeaderPosition(position);
    }

    @Override
    public Map<String, List<Object>> getItem(int position) {
        // Headers carry no items, so callers receive null and must check for it.
        if (isHeaderPosition(position)) {
            return null;
        }

        String type = getItemTypeAtPosition(position);
        List<Object> items = null;

        // Takes the item list from the first section that contains the type key.
        for (Map<String, List<Object>> section : sections) {
            if (section.containsKey(type)) {
                items = section.get(type);
                break;
            }
        }

        if (items != null) {
            try {
                int offset = getOffsetForItemType(type);
                // Example with offset 0 and columnCount 3: position 3 gives row 2, start 6, and
                // with 7 items 6 + 3 is not below 7, so size is 7 - 6 = 1 and the row holds item 6
                // alone.
                int row = position - offset - 1;
                int start = row * columnCount;
                // A full row takes columnCount items; only the final row of a type can be shorter.
                int size = start + columnCount < items.size()
                        ? columnCount
                        : items.size() - start;

                // subList returns a view backed by the section's list, so the row reflects later
                // changes to that list and becomes invalid if the list is structurally modified.
                List<Object> rowList = items.subList(start, start + size);
                Map<String, List<Object>> rowData = new HashMap<>();
                rowData.put(type, rowList);
                return rowData;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // =========================================================
    // CACHE
    // =========================================================
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        weakCache.clear();
    }

    // =========================================================
    // VIEW HANDLING
    // =========================================================
    @Override
    public int getViewTypeCount() {
        // Two view types, header and row, matching getItemViewType so recycled views passed back
        // are of the right kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for headers and 1 for rows; getHeaderView relies on this to treat a recycled view as a
        // header view.
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception during binding is logged, and the recycled view is returned unchanged,
        // which may be null when nothing was recycled.
        try {
            if (isHeaderPosition(position)) {
                return getHeaderView(position, convertView);
            }
            return getRowView(position, convertView, parent);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error in getView: " + e.getMessage());
            return convertView;
        }
    }

    // =========================================================
    // HEADER
    // =========================================================
    public View getHeaderView(int position, View cv) {
        HeaderViewHolder holder;

        // A recycled header already carries its holder as a tag, so only new views are inflated
        // and looked up.
        if (cv == null) {
            cv = inflater.inflate(R.layout.grid_header_view, null);
            holder = new HeaderViewHolder();
            holder.headerText = cv.findViewById(R.id.headerText);
            cv.setTag(holder);
        } else {
            holder = (HeaderViewHolder) cv.getTag();
        }

        // The header text is the type key passed through translateKey.
        String key = translateKey(getItemTypeAtPosition(position));

        // A null or empty label hides the header text instead of showing a blank line.
        if (key != null && !key.isEmpty()) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(key);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }

        return cv;
    }

    public String translateKey(String key) {
        // With a labelMap, a key that has no label maps to null and its header is hidden; without
        // a labelMap, the raw key is shown.
        return (labelMap != null && key != null) ? labelMap.get(key) : key;
    }

    // =========================================================
    // ROW
    // =========================================================
    public View getRowView(int position, View cv, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is ignored, so each bind
        // rebuilds all of its cards.
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.row_item, null);

        Map<String, List<Object>> item = getItem(position);
        if (item != null) {
            String type = getItemTypeAtPosition(position);
            List<Object> categoryDetails = item.get(type);

            // Binding either special row turns on gallery thumbnails, and it happens before
            // populateRow reads the flag.
            if (position == 1 || position == 2) {
                showGallery = true;
            }

            // The absolute adapter position is passed as the row number, so the special cases in
            // populateRow apply to positions 1 and 2 whatever type they belong to.
            populateRow(position, row, categoryDetails);
        }
        return row;
    }

    public void populateRow(int row, LinearLayout rowLayout, List<Object> categoryDetails) {
        for (int col = 0; col < columnCount; col++) {

            FrameLayout card = (FrameLayout) inflater.inflate(R.layout.grid_item, rowLayout, false);
            GridItemViewHolder holder = createGridHolder(card);

            // Row 1 gets create buttons and previews, and row 2 gets gallery images, both ignoring
            // categoryDetails; any other row binds a model only for columns that have an item,
            // leaving the rest as blank cards.
            if (row == 1) {
                setupItemView(col, holder);
            } else if (row == 2) {
                setupGalleryItem(col, holder);
            } else if (categoryDetails != null && col < categoryDetails.size()) {
                bindModelItem(col, categoryDetails, holder, row);
            }

            // Row and column are kept as view tags under the row and col ids, letting later code
            // read the card's grid position from the view.
            card.setTag(R.id.row, row);
            card.setTag(R.id.col, col);
            rowLayout.addView(card);
        }
    }

    public GridItemViewHolder createGridHolder(FrameLayout card) {
        GridItemViewHolder holder = new GridItemViewHolder();
        holder.cameraImage = card.findViewById(R.id.camera_image);
        holder.tickImage = card.findViewById(R.id.imgTick);
        holder.selectionImage = card.findViewById(R.id.flSelection);
        holder.galleryCameraImage = card.findViewById(R.id.camera_image_gallery);
        holder.premiumImage = card.findViewById(R.id.imgPremium);
        holder.createAiLayout = card.findViewById(R.id.conCreateAi);
        holder.createPlusImage = card.findViewById(R.id.ivCreatePlus);
        holder.newTagAiImage = card.findViewById(R.id.ivNewTagAi);
        return holder;
    }

    // =========================================================
    // BINDING LOGIC
    // =========================================================

    public void setupItemView(int col, GridItemViewHolder holder) {
        // With three icons, columns 0 to 2 become create buttons and column 3 onward shows gallery
        // previews.
        if (col < ICON_RES_IDS.length) {
            setupCreateItem(col, holder);
        } else {
            setupGalleryPreview(col, holder);
        }
    }

    public void setupCreateItem(int col, GridItemViewHolder holder) {
        // Only the AI button, column 0, shows the plus and new-tag badges; all three hide the
        // photo view and use the create layout instead.
        boolean isAi = col == 0;
        holder.createPlusImage.setVisibility(isAi ? View.VISIBLE : View.GONE);
        holder.newTagAiImage.setVisibility(isAi ? View.VISIBLE : View.GONE);
        holder.createAiLayout.setVisibility(View.VISIBLE);
        holder.cameraImage.setVisibility(View.GONE);

        // The tap handler closes over the column, which onCreateItemClicked maps to AI, camera or
        // gallery.
        holder.galleryCameraImage.setImageResource(ICON_RES_IDS[col]);
        holder.galleryCameraImage.setOnClickListener(v -> onCreateButtonClicked(col, v));
    }


    public void setupGalleryItem(int col, GridItemViewHolder holder) {
        holder.createAiLayout.setVisibility(View.GONE);
        holder.cameraImage.setVisibility(View.VISIBLE);

        try {
            if (showGallery && galleryImages != null) {
                // Row 2 starts at gallery index 4, so column 0 shows image 4 and column 1 shows
                // image 5; columns past the list end are left empty.
                int index = col + 4;
                if (index < galleryImages.size()) {
                    String path = galleryImages.get(index).getPath();
                    currentPreviewPath = path;
                    bindSelectionState(holder, path);
                    bindGalleryImage(holder, path, index);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error in setupGalleryItems: " + e.getMessage());
            showGallery = false;
        }
    }

    public void onCreateButtonClicked(int col, View view) {
        onCreateItemClicked(col);
    }

    public void bindModelItem(int col, List<Object> categoryDetails, GridItemViewHolder holder, int row) {
        GenericModel model = (GenericModel) categoryDetails.get(col);
        currentPreviewPath = model.getPreview();
        bindSelection(holder,model);
        bindClickListeners(holder, model, row);
    }

    public void setupGalleryPreview(int col, GridItemViewHolder holder) {
        holder.createAiLayout.setVisibility(View.GONE);
        holder.cameraImage.setVisibility(View.VISIBLE);
        try {
            // Previews are only bound for a gallery of 1 to 11 images, and the index is the column
            // minus two, so column 3 reads image 1; an index past the list end throws into the
            // catch, which closes the dialog and turns gallery display off.
            if (galleryImages != null && galleryImages.size() < 12 && galleryImages.size() > 0 && showGallery) {
                String path = galleryImages.get(col - 2).getPath();
                currentPreviewPath = path;
                bindSelectionState(holder,path);
                bindGalleryImage(holder, path, col);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error in setupGalleryPreview: " + e.getMessage());
            dismissDialog();
            showGallery = false;
        }
    }

    public void bindSelectionState(GridItemViewHolder holder, String path) {
        // A tile is ticked when its path equals the stored bg_name_tmp value; an unset preference
        // reads as empty and ticks nothing.
        boolean selected = PreferenceManager.getStringData(activity, "bg_name_tmp", "").equals(path);
        holder.tickImage.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.selectionImage.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public void bindGalleryImage(GridItemViewHolder holder, String path, int index) {
        ImageViewUtilsKt.loadImage(holder.cameraImage, path, R.drawable.ic_placeholder_diy);
        holder.cameraImage.setOnClickListener(v -> onGalleryImageClicked(path, index, v));
    }

    public void onGalleryImageClicked(String path, int col, View v) {
        selectLocalImage(path, col);
    }

    public void bindSelection(GridItemViewHolder holder, GenericModel model) {
        // The Unsplash_more tile is a button and is never shown as selected, even when its preview
        // matches.
        boolean isSelected = PreferenceManager.getStringData(activity, "bg_name_tmp", "").equals(model.getPreview())
                && !model.getCat_name().equals("Unsplash_more");

        holder.tickImage.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.selectionImage.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // Any category whose name contains Unsplash hides the premium badge; catalog items show
        // the badge according to their premium flag.
        if (model.getCat_name().contains("Unsplash")) {
            holder.premiumImage.setVisibility(View.GONE);
            bindImage(holder, model);
        } else {
            bindPremiumItem(holder, model);
        }
    }

    public void bindImage(GridItemViewHolder holder, GenericModel model) {
        // The Unsplash_more entry is drawn as a button with its own icon rather than as a photo,
        // and its tap is wired in bindClickListeners.
        if (model.getCat_name().equals("Unsplash_more")) {
            holder.createAiLayout.setVisibility(View.VISIBLE);
            holder.galleryCameraImage.setImageResource(R.drawable.ic_unsplash_more);
            holder.cameraImage.setVisibility(View.GONE);
        } else {
            holder.createAiLayout.setVisibility(View.GONE);
            holder.cameraImage.setVisibility(View.VISIBLE);
            ImageViewUtilsKt.loadImage(holder.cameraImage, model.getPreview(), R.drawable.ic_placeholder_diy);
        }
    }

    public void bindPremiumItem(GridItemViewHolder holder, GenericModel model) {
        boolean premium = model.getIsPremium();
        holder.premiumImage.setVisibility(premium ? View.VISIBLE : View.GONE);
        holder.createAiLayout.setVisibility(View.GONE);
        holder.cameraImage.setVisibility(View.VISIBLE);

        // Catalog tiles load their thumbnail from the background field, while Unsplash tiles load
        // from the preview field.
        ImageViewUtilsKt.loadImage(holder.cameraImage, model.getBackground(),
                R.drawable.ic_placeholder_diy);
    }

    public void bindClickListeners(GridItemViewHolder holder, GenericModel model, int row) {
        // The photo tap carries the absolute row position, which setClick later checks for
        // positions 1 and 2.
        holder.cameraImage.setOnClickListener(v -> onModelItemClicked(model, row, v));

        // Only the Unsplash_more tile gets a handler on the create-layout icon, because that is
        // the only view it shows.
        if (model.getCat_name().equals("Unsplash_more")) {
            holder.galleryCameraImage.setOnClickListener(this::onMoreClicked);
        }
    }

    public void onModelItemClicked(GenericModel model, int row, View v) {
        onModelClicked(model, row);
    }

    public void onMoreClicked(View v) {
        openUnsplashPicker();
    }

    public void onAiGenerateClicked() {
        // The event is logged before the generator opens, and the new-tag flag is then set so the
        // AI badge can be dropped.
        logEvent(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_cr_ai_img_click, new Bundle());
        openImageGenerator();
        // Stores isNewTagRemovedFromDiy as true; setupCreateItem shown here does not read it.
        markNewTagRemoved();
    }

    public void onCreateItemClicked(int position) {
        // Taps within 700 ms of the last accepted one are dropped.
        if (!throttleClick()) return;

        // Column 0 is AI; columns 1 and 2 pick an image source.
        if (position == 0) {
            onAiGenerateClicked();
        } else {
            onImageSourceSelected(position);
        }
    }

    public void onImageSourceSelected(int position) {

        // Camera and gallery are refused with a toast when the storage check for 100 fails.
        if (!UtilsKt.isStorageSpaceAvailable(100L, activity)) {
            showStorageToast();
            return;
        }

        // The background source is marked Custom before the permission request, so it is saved
        // even if permission is then denied.
        PreferenceManager.saveData(activity, PreferenceKeys.COMMUNITY_BG_PREF, "Custom");

        // Column 1 opens the camera; any other column reaching here uses the image picker.
        if (position == 1) {
            requestCameraPermissionAndCapture();
        } else {
            requestStoragePermissionAndPick();
        }
    }

    public void requestCameraPermissionAndCapture() {
        PermissionManager.doPermissionTask(activity, new PermissionManager.callBack() {
            @Override
            public void doNext() {
                // The stored selection is replaced with a single space so no tile keeps its tick
                // while the new capture is pending, and the list is refreshed to show that.
                PreferenceManager.saveData(activity, "bg_name_tmp", " ");
                fragment.getCaptureImage();
                notifyDataSetChanged();
            }

            @Override
            public void noPermission(boolean isAllGranted) {
            }

        }, new String[]{Manifest.permission.CAMERA});
    }

    public void requestStoragePermissionAndPick() {

        // API levels above S_V2, that is Android 13 and later, use the media-images permission;
        // older releases ask for external storage write access.
        String permission = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;

        PermissionManager.doPermissionTask(activity, new PermissionManager.callBack() {
            @Override
            public void doNext() {
                PreferenceManager.saveData(activity, "bg_name_tmp", " ");
                fragment.getImage();
                notifyDataSetChanged();
            }

            @Override
            public void noPermission(boolean isAllGranted) {
            }

        }, new String[]{permission});
    }

    public void onModelClicked(GenericModel model, int position) {
        if (!throttleClick()) return;

        Bundle bundle = buildFirebaseBundle(model);
        logEvent(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_bg, bundle);

        if (model.getCat_name().contains("Unsplash")) {
            selectUnsplashImage(model);
        } else {
            selectLocalBackground(model, position);
        }
    }

    public void openUnsplashPicker() {
        if (!throttleClick()) return;

        // The selection is replaced before the network check, so going offline still clears the
        // current tick even though the picker never opens.
        PreferenceManager.saveData(activity, "bg_name_tmp", " ");

        if (!Utils.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // Started through the fragment with request code 1234, so the picker's result is delivered
        // to the fragment's result handler.
        fragment.startActivityForResult(UnsplashPickerActivity.Companion.getStartingIntent(activity, false, MainApp.getInstance().firebaseAnalytics), 1234);
        notifyDataSetChanged();
    }

    public void selectUnsplashImage(GenericModel model) {

        if (!UtilsKt.isStorageSpaceAvailable(100L, activity)) {
            showStorageToast();
            return;
        }

        // Unlike catalog items, Unsplash picks do no download here; the listener receives the full
        // background URL and category name and handles the rest.
        PreferenceManager.saveData(activity, "bg_name_tmp", model.getPreview());
        PreferenceManager.saveData(activity, PreferenceKeys.COMMUNITY_BG_PREF, "Unsplash");

        photoListener.photoClicked(model.getBackground(), model.getCat_name());

        // bg_name_tmp_tmp is written after the listener call, once the listener has run.
        PreferenceManager.saveData(activity, "bg_name_tmp_tmp", model.getPreview());

        notifyDataSetChanged();
    }

    public void selectLocalImage(String path, int position) {

        // Gallery thumbnails share the same throttle as other taps before the storage check.
        if (!throttleClick()) return;

        if (!UtilsKt.isStorageSpaceAvailable(100L, activity)) {
            showStorageToast();
            return;
        }

        // The dialog is shown for a fixed 300 ms and then closed by the posted runnable, whether
        // or not the file existed.
        showDownloadDialog();

        // Only an existing file is sent to the fragment for cropping; a deleted media path shows a
        // toast and leaves the preferences untouched.
        if (new File(path).exists()) {
            fragment.setCropImage(path);
            PreferenceManager.saveData(activity, "bg_name_tmp_tmp", path);
        } else {
            Toast.makeText(activity, R.string.image_Not_Exists_In_Media, Toast.LENGTH_SHORT).show();
        }

        new Handler().postDelayed(this::dismissDialog, 300L);
        notifyDataSetChanged();
    }

    public void selectLocalBackground(GenericModel model, int position) {

        // The source is marked Background before the premium check, so it is set even if the user
        // then dismisses the unlock dialog.
        PreferenceManager.saveData(activity, PreferenceKeys.COMMUNITY_BG_PREF, "Background");

        // The extension keeps its dot: preview "a/b.jpg" with name "Sky" gives "Sky.jpg"; a
        // preview with no dot makes substring(-1) throw.
        String ext = model.getPreview().substring(model.getPreview().lastIndexOf("."));
        String fileName = model.getName() + ext;

        File file = new File(CommonExtKt.getFilePath(activity) + "/DIYBackground/", fileName);

        // A premium background is locked only when it has not been downloaded yet and the app is
        // not ad-free, so a file saved earlier stays usable.
        boolean isPremiumLocked = model.getIsPremium()
                && !file.exists()
                && !StaticMethod.checkIsAppAdFree(activity);

        if (isPremiumLocked) {
            showPremiumDialog(model, position);
        } else {
            setClick(model, position);
        }
    }

    /**
     * Returns Unit so it can serve as the body of the Kotlin callback from the premium dialog; the
     * null return stands for Unit.
     */
    public Unit showInterstitialThen(GenericModel model, int position) {

        // Both a finished interstitial and a dismissed reward continue to setClick, while a failed
        // reward leaves the background locked with no feedback.
        IntertitialAdLoader.loadAdWithControl(
                activity,
                Constants.isDialogueshow,
                Constants.isLastAd,
                FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type),
                new IntertitialAdLoader.adfinishwithControl() {
                    @Override
                    public void adfinished() {
                        setClick(model, position);
                    }

                    @Override
                    public void rewareddismiss(boolean fromWhere) {
                        setClick(model, position);
                    }

                    @Override
                    public void rewaredfailed() {
                    }
                },
                adPlacement,
                FireBaseLogKey.Admob_Interstitial,
                MainApp.getInstance().firebaseAnalytics
        );
        return null;
    }

    public void showPremiumDialog(GenericModel model, int position) {

        // The unlock dialog calls back into showInterstitialThen, so the chain is dialog, then ad,
        // then setClick.
        CommonExtKt.showPremiumDownloadDialog(
                activity,
                "diy",
                "bg_unlock_all_get_premium",
                activity.getString(R.string.premium_diy_bg_dialog_dis),
                () -> showInterstitialThen(model, position)
        );
    }

    public Bundle buildFirebaseBundle(GenericModel model) {

        Bundle bundle = new Bundle();

        // The event value is a premium or standard prefix from string resources followed by the
        // lowercased category, e.g. the premium prefix plus "nature" for category "Nature".
        String type = model.getIsPremium()
                ? activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.p_)
                : activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.s_);

        bundle.putString(
                activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name),
                type + model.getCat_name().toLowerCase()
        );

        return bundle;
    }

    public void openImageGenerator() {
        Intent intent = new Intent(activity, ImageGenerateActivity.class);
        // The flag is set before the activity starts so the generator sees it was opened from the
        // custom theme screen.
        AiGenerateSendData.INSTANCE.setFromDiyCustomTheme(true);
        activity.startActivity(intent);
    }

    public void logEvent(int stringRes, Bundle bundle) {
        // The string resource is resolved to its text and used as the event name, with the class
        // name as the tag.
        AppEventHandler.Companion.getInstance()
                .logFirebaseEventsMessagesNewModel(
                        LOG_TAG,
                        activity.getString(stringRes),
                        bundle,
                        false
                );
    }

    public void setClick(final GenericModel model, final int position) {
        // Selecting from position 1 or 2 turns gallery display on for the next bind.
        if (position == 1 || position == 2) {
            showGallery = true;
        }
        try {
            // The folders are created again here because the download writes straight into
            // DIYBackground.
            File appFilesDir = new File(CommonExtKt.getFilePath(activity));
            if(!appFilesDir.exists())
                appFilesDir.mkdirs();
            File diyBackgroundFolder = new File(CommonExtKt.getFilePath(activity)+"/DIYBackground");
            if(!diyBackgroundFolder.exists())
                diyBackgroundFolder.mkdirs();
            Log.w("msg","DiyLogbg_Tag="+model.getBackground());
            Log.w("msg","DiyLogbg_bg="+model.getPreview());
            // The file name is built exactly as in selectLocalBackground, so the premium lock
            // check and this download look at the same file.
            String ext = model.getPreview().substring(model.getPreview().lastIndexOf("."));
            String files = model.getName() + ext;
            File file = new File(CommonExtKt.getFilePath(activity)+"/DIYBackground/", files);
            // While another download runs and this file is missing, the previous path is kept;
            // otherwise the path points at this model's file even before it exists.
            if (file.exists() || !downloading)
                selectedImagePath = file.getAbsolutePath();
            Log.w("msg","data0----------"+file);
            // A missing file is downloaded only when no other download is running; a tap during a
            // download does nothing beyond refreshing the list.
            if (!file.exists()) {
                    if(!downloading) {
                        if (Utils.isNetworkAvailable(activity)) {
                            if (UtilsKt.isStorageSpaceAvailable(100L, activity)) {
                                // The selection preferences are saved before the download starts,
                                // so the tick moves at once and the blur settings reset to 0 for
                                // the new background.
                                PreferenceManager.saveData(activity, "bg_select", true);
                                Log.w("msg","finalModel1--- "+model.getPreview());
                                PreferenceManager.saveData(activity, "bg_name_tmp", model.getPreview());
                                PreferenceManager.saveData(activity, "from_bg", "sdcard");
                                PreferenceManager.saveData(activity, "blur_progress", 0);
                                PreferenceManager.saveData(activity, "blur_progress_per", 0);
                                // Set before the request is built, so a second tap cannot start a
                                // parallel download.
                                downloading = true;
                                if (progressDialog != null) {
                                    progressDialog.setTitle("Downloading Background");
                                    progressDialog.setMessage("Loading...");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.show();
                                }

                                Log.w("msg","data1----------"+CommonExtKt.getFilePath(activity)+"/DIYBackground");
                                Log.w("msg","data2----------"+files);

                                // Downloads the preview URL into the DIYBackground folder under
                                // the model-derived name, the same file checked above.
                                AndroidNetworking.download(model.getPreview(), CommonExtKt.getFilePath(activity) + "/DIYBackground", files)
                                        .setTag("downloadTest")
                                        .setPriority(Priority.IMMEDIATE)
                                        .build()
                                        .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                                            onDownloadProgress(bytesDownloaded, totalBytes);
                                        })
                                        .startDownload(new DownloadListener() {
                                            @Override
                                            public void onDownloadComplete() {
                                                // Cleared first so later taps can download again
                                                // even if the steps below throw.
                                                downloading = false;
                                                try {
                                                    Log.w("msg","DownloadListener== "+file.getAbsolutePath());
                                                    // The bitmap is decoded asynchronously and handed to
                                                    // the host, which must be a DiyActivity or the cast
                                                    // fails.
                                                    Glide.with(activity)
                                                            .asBitmap()
                                                            .load(file.getAbsolutePath())
                                                            .into(new SimpleTarget<Bitmap>() { //bitmap target
                                                                @Override
                                                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                                    Log.w("msg", "onResourceReady" + bitmap);
                                                                    ((DiyActivity) activity).setKeyboardBackgrounds(bitmap);
                                                                }
                                                                @Override
                                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                    super.onLoadFailed(errorDrawable);
                                                                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });

                                                    dismissDialog();
                                                    notifyDataSetChanged();
                                                    // Resets the shared diyGfSelected flag after the
                                                    // dialog is closed and the list refreshed, and then
                                                    // the host is asked to refresh its background
                                                    // adapter.
                                                    StaticMethod.diyGfSelected = false;
                                                    ((DiyActivity) activity).refreshDiyBgAdapter();

                                                } catch (Exception e) {
                                                    try {
                                                        dismissDialog();
                                                    } catch (Exception e2) {
                                                        e.printStackTrace();
                                                    }
                                                    // If the success path throws, for example on the
                                                    // host cast, the file is loaded again through the
                                                    // application context with both Glide caches
                                                    // bypassed, and the refresh steps run from the load
                                                    // callbacks instead.
                                                    Glide.with(activity.getApplicationContext()
                                                            )
                                                            .asBitmap()
                                                            .load(Uri.fromFile(file))
                                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                            .skipMemoryCache(true)
                                                            .into(new SimpleTarget<Bitmap>() { //bitmap target
                                                                @Override
                                                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                                    ((DiyActivity) activity).setKeyboardBackgrounds(bitmap);
                                                                    notifyDataSetChanged();
                                                                    StaticMethod.diyGfSelected = false;
                                                                    ((DiyActivity) activity).refreshDiyBgAdapter();
                                                                }
                                                                @Override
                                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                    super.onLoadFailed(errorDrawable);
                                                                    notifyDataSetChanged();
                                                                    StaticMethod.diyGfSelected = false;
                                                                    ((DiyActivity) activity).refreshDiyBgAdapter();
                                                                }
                                                            });
                                                }
                                            }

                                            @Override
                                            public void onError(ANError anError) {
                                                // Clears the flag and closes the dialog so the user
                                                // can retry; the preferences saved before the
                                                // download keep pointing at this model.
                                                downloading = false;
                                                Log.w("msg","error== "+anError.getMessage());
                                                dismissDialog();
                                                Toast.makeText(activity, activity.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();

                                            }
                                        });


                            } else
                                Toast.makeText(activity, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }

            }
            else { // file already exists
                // The same selection preferences as the download path are written, but the
                // already-saved file is decoded straight away with no network or storage checks.
                PreferenceManager.saveData(activity, "bg_select", true);
                Log.w("msg","finalModel1--- "+model.getPreview());
                PreferenceManager.saveData(activity, "bg_name_tmp", model.getPreview());
                PreferenceManager.saveData(activity, "from_bg", "sdcard");
                PreferenceManager.saveData(activity, "blur_progress", 0);
                PreferenceManager.saveData(activity, "blur_progress_per", 0);

                Log.w("msg","data other--------"+selectedImagePath);
                // The host gets the bitmap when Glide finishes, while the dialog is closed and the
                // list refreshed right after the request is queued.
                try {
                    Glide.with(activity)
                            .asBitmap()
                            .load(selectedImagePath)
                            .into(new SimpleTarget<Bitmap>() { //bitmap target
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    Log.w("msg", "onResourceReady");
                                    ((DiyActivity) activity).setKeyboardBackgrounds(bitmap);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                    super.onLoadFailed(errorDrawable);
                                }
                            });
                    // Called directly, unlike elsewhere, because this path never showed the
                    // dialog.
                    progressDialog.dismiss();
                    notifyDataSetChanged();
                    StaticMethod.diyGfSelected = false;
                    ((DiyActivity) activity).refreshDiyBgAdapter();

                } catch (Exception e) {
                    // Fallback when the success path throws: a fresh decode from the file URI with
                    // the Glide caches bypassed, with cleanup in the load callbacks.
                    Glide.with(activity.getApplicationContext()
                            )
                            .asBitmap()
                            .load(Uri.fromFile(new File(selectedImagePath)))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(new SimpleTarget<Bitmap>() { //bitmap target
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    ((DiyActivity) activity).setKeyboardBackgrounds(bitmap);
                                    dismissDialog();
                                    notifyDataSetChanged();
                                    StaticMethod.diyGfSelected = false;
                                    ((DiyActivity) activity).refreshDiyBgAdapter();
                                }
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    dismissDialog();
                                    notifyDataSetChanged();
                                    StaticMethod.diyGfSelected = false;
                                    ((DiyActivity) activity).refreshDiyBgAdapter();
                                }
                            });
                }
            }
            // Runs after every non-throwing branch, so it may store a path whose download was
            // skipped, failed or has not finished yet.
            PreferenceManager.saveData(activity, "bg_bitmap_tmp", selectedImagePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public static void onDownloadProgress(long bytesDownloaded, long totalBytes) {

    }

    public boolean throttleClick() {
        // Example: an accepted tap at 1000 ms blocks one at 1500 ms, and since rejected taps leave
        // the stamp unchanged, a tap at 1700 ms is accepted; elapsedRealtime is unaffected by
        // wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public void showDownloadDialog() {
        if (progressDialog != null) {
            progressDialog.setTitle(R.string.downloading_background);
            progressDialog.setMessage(activity.getString(R.string.loading));
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        // Safe to call when the dialog is already closed, which several callbacks here may do.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showStorageToast() {
        Toast.makeText(activity, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
    }

    public static float dpFromPx(final Context context, final float px) {
        // Divides by display density: 300 px at density 2.0 gives 150 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public void markNewTagRemoved() {
        // The key stores true so the removal persists across launches.
        PreferenceManager.saveData(activity,
                "isNewTagRemovedFromDiy",
                true);
    }

    public void ensureDirectories() {

        // mkdirs also creates any missing parents, and the result is not checked, so a failure
        // shows up only later as a missing file.
        File appFilesDir = new File(CommonExtKt.getFilePath(activity));
        if (!appFilesDir.exists())
            appFilesDir.mkdirs();

        // The field is assigned even when the directory already exists.
        diyBackgroundDir = new File(CommonExtKt.getFilePath(activity) + "/DIYBackground");
        if (!diyBackgroundDir.exists())
            diyBackgroundDir.mkdirs();
    }

    /**
     * Receives the full background URL and the category name of a chosen Unsplash item, called
     * from selectUnsplashImage.
     */
    public interface OnPhotoClickedListener {
        void photoClicked(String path, String bgSubName);
    }
}
