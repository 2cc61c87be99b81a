/*
 * Shows the DIY background picker: a list of category groups loaded from a server, with a "My
 * Gallery" group and recent device photos at the front. getDataFromServer fetches on an io thread,
 * then on the main thread rebuilds labelNames, labelMap and groups. It refreshes the adapter, or
 * shows the no-internet or no-data layout, which also sets up the fallback gallery group. Every
 * way of choosing an image ends in startCrop or a direct UCrop launch: a remote photo downloaded
 * into the DIYBackground folder, a gallery pick, a camera shot, or a picker-activity result. When
 * the page becomes visible, setMenuVisibility pushes this tab's settings menu into the hosting
 * DiyActivity.
 */
package com.seltetra.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.selrabex.commondata.utils.ViewKt;
import com.seltetra.MainApp;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.adapters.BackgroundThemeAdapter;
import com.seltetra.apiservice.APIService;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.models.BackgroundThemeModel;
import com.seltetra.models.CustomBgTitle;
import com.seltetra.models.GalleryImageModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ContextExtKt;

/**
 * Its host must be a DiyActivity (cast in setMenuVisibility) that is also a BaseActivity (cast
 * when the adapter is built), or those casts throw ClassCastException.
 */
public class BackgroundThemeFragment extends Fragment {
    public View rootView;
    public ListView listView;
    public BackgroundThemeAdapter adapter;
    public Activity activity;

    /**
     * Items of the DEFAULT group that groupMap points at; it only ever receives galleryModel
     * placeholders, and it is never cleared between fetches, so the "My Gallery" entry stays after
     * the first one is added.
     */
    public List<Object> galleryItems = new ArrayList<>();

    public ProgressBar secondaryProgress;
    public ProgressBar progressBar;
    public MaterialRippleLayout refreshButton;

    /**
     * Scratch reference shared by several methods: it holds the "My Gallery" placeholder, or the
     * item just built while grouping. Setting it to null forces a fresh model on the next use.
     */
    public BackgroundThemeModel galleryModel = null;
    /**
     * Starts true and becomes false only after the server returns more than one item, so a
     * recreated view on the same instance skips the fetch.
     */
    public boolean needsDataFetch = true;
    /**
     * True from the start of getDataFromServer until onComplete, onError or a parsing failure
     * clears it.
     */
    public boolean loading = false;
    public View noInternetLayout, noDataLayout;
    public MaterialRippleLayout noInternetRefresh, serverRefresh;
    /**
     * Request code for the gallery chooser started in getImage; the camera (111) and the picker
     * activity (1234) use literal codes that onActivityResult matches.
     */
    public int galleryRequestCode = 1000;
    public int counter = 0;
    /**
     * Maps each category name to itself and is passed to the adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    public Map labelMap = new HashMap();
    /**
     * Ordered category names that drive the grouping pass: after a successful fetch they are
     * "DEFAULT", then the localized default label, then server categories in first-seen order.
     */
    public List labelNames = new ArrayList<>();
    /**
     * One reusable map from "DEFAULT" to galleryItems; because it is the same object each time,
     * the contains checks in getDataFromServer and getDefaultGalleryData never add it twice.
     */
    public Map groupMap = new HashMap();
    /**
     * List of single-entry maps, each from a category name to its item list, handed to the
     * adapter; groupMap goes first when checkDef is true.
     */
    public List groups = new ArrayList<>();
    public String previewImage;
    public String backgroundImage;
    public String imageName;
    public String currentCategory;
    /**
     * Static, so the value is shared by every instance and outlives view and fragment recreation;
     * it is true when the first server item's category is not "DEFAULT".
     */
    public static boolean checkDef;
    public ImageView noNetworkImage;
    /**
     * Destination path of the most recent crop; the same value is written to preferences under
     * "crop_path".
     */
    public String cropPath;
    public ProgressDialog progressDialog;
    public boolean emptyStateShown = false;
    public String currentPhotoPath;
    public ArrayList menuItems;
    /**
     * elapsedRealtime of the last tap that onPhotoSelected accepted; 0 lets the first tap through.
     */
    public long lastClickTime = 0;

    public String logTag = BackgroundThemeFragment.class.getSimpleName();
    public String screenName = BackgroundThemeFragment.class.getSimpleName();

    /**
     * Only this constructor sets the activity field; the system recreates fragments through the
     * no-argument constructor, so activity may be null, and the shown code uses getActivity()
     * instead.
     */
    @SuppressLint("ValidFragment")
    public BackgroundThemeFragment(Activity activity) {
        this.activity = activity;
    }

    public BackgroundThemeFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_diy_background, container, false);

        // The order matters: initializeContent and setupClickListeners both use the fields that
        // bindViews fills, and would throw NullPointerException if run before it.
        bindViews(rootView);
        initializeContent();
        setupClickListeners();
        // The pager makes this the visible page before the fragment is added, when
        // setMenuVisibility does nothing: the first tab's settings show once its view is made.
        if (isMenuVisible()) {
            setMenuVisibility(true);
        }

        return rootView;
    }

    /**
     * Looks up the list, both error layouts with their retry buttons, the two progress bars and
     * the no-network image. The retry buttons are searched inside their own layouts so each one
     * resolves within its layout.
     */
    public final void bindViews(View view) {
        listView = view.findViewById(R.id.lvBgList);
        noInternetLayout = view.findViewById(R.id.clNoInternetlayout);
        noInternetRefresh = noInternetLayout.findViewById(R.id.mrlRefresh);
        noDataLayout = view.findViewById(R.id.clNoDatalayout);
        serverRefresh = noDataLayout.findViewById(R.id.mrlServerRefresh);

        progressBar = view.findViewById(R.id.progress);
        secondaryProgress = view.findViewById(R.id.progreess);

        noNetworkImage = view.findViewById(R.id.ivNoNetworkError);
        refreshButton = view.findViewById(R.id.mrlRefresh);
    }

    private void initializeContent() {
        int _color = Color.parseColor("#9B9B9B");
        listView.setScrollContainer(false);
        // MULTIPLY blends the parsed color into the secondary spinner's indeterminate drawable.
        secondaryProgress.getIndeterminateDrawable().setColorFilter(
                _color, PorterDuff.Mode.MULTIPLY);

        // Offline, nothing is fetched and no adapter is built here; showNetwordErrorLayout then
        // builds the fallback gallery group and adapter through getDefaultGalleryData.
        if (Utils.isNetworkAvailable(getActivity())) {
            if (isAdded() && getActivity() != null) {
                try {
                    emptyStateShown = false;
                    LayoutInflater layoutInflater = getLayoutInflater();
                    // The adapter is built before any data exists: groups and labelMap are still
                    // empty, and loadGalleryImages supplies up to eleven recent photos. Taps go
                    // back through the lambda to onPhotoSelected. Any exception is swallowed and
                    // leaves adapter null; getDataFromServer builds it again in that case.
                    adapter = new BackgroundThemeAdapter(layoutInflater, (BaseActivity) getActivity(), this, loadGalleryImages(getActivity()),
                            R.layout.list_item, groups, labelMap, 5, screenName, (photoUrl, category) -> BackgroundThemeFragment.this.onPhotoSelected(photoUrl, category));
                    listView.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }

            // On the first creation this fetches. After a successful fetch the data is kept, so
            // only the error layout is toggled.
            if (needsDataFetch) {
                progressBar.setVisibility(View.VISIBLE);
                Log.w("msg", "unsplash_data== ");
                getDataFromServer();
            } else {
                if (Utils.isNetworkAvailable(getActivity())) {
                    hideNetwordErrorLayout();
                } else {
                    showNetwordErrorLayout();
                }
            }
        } else {
            showNetwordErrorLayout();
        }
    }

    /**
     * The retry handlers return Unit because the click helper takes a Kotlin function; the null
     * checks cover layouts that lack the button.
     */
    private void setupClickListeners() {
        if (noInternetRefresh != null) {
            ViewKt.setOnSafeClickListener(noInternetRefresh, (v) -> onNoInternetRetryClicked(v));
        }

        if (serverRefresh != null) {
            ViewKt.setOnSafeClickListener(serverRefresh, (v) -> onNoDataRetryClicked(v));
        }
    }

    /**
     * Builds two or three settings titles, all tagged "from_bg", which matches the tab key passed
     * to showTabSetting: blur is left out while StaticMethod.diyGfSelected is true.
     */
    private void setMenuItems() {
        menuItems = new ArrayList<>();
        menuItems.add(new CustomBgTitle(getString(R.string.text_color), "from_bg"));
        if (!StaticMethod.diyGfSelected) {
            menuItems.add(new CustomBgTitle(getString(R.string.blur), "from_bg"));
        }
        menuItems.add(new CustomBgTitle(getString(R.string.bg_color), "from_bg"));
    }

    /**
     * The dialog is created once and reused for later downloads; it is not shown while the
     * activity is finishing.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(R.string.waiting_text);
            progressDialog.setMessage(getActivity().getString(R.string.loading));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!getActivity().isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates a uniquely named "temp…jpg" file in the folder stored under "app_root_picture_path".
     * The path is kept with a "file:" prefix so the camera branch of onActivityResult can
     * Uri.parse it and read getPath back.
     */
    public final File createImageFile() throws IOException {
        File file = File.createTempFile("temp", ".jpg", new File(PreferenceManager.getStringData(getContext(), "app_root_picture_path")));
        if (file != null) {
            currentPhotoPath = "file:" + file.getAbsolutePath();
        }
        Log.w("msg", " this.mCurrentPhotoPath -------------" + currentPhotoPath);
        return file;
    }

    /**
     * Returns the newest device images first, ordered by DATE_ADDED descending. The permission
     * checked is READ_MEDIA_IMAGES on API 33 and above, and WRITE_EXTERNAL_STORAGE below; without
     * it the list is empty.
     */
    public final ArrayList loadGalleryImages(Activity context) {
        ArrayList<GalleryImageModel> arrayList = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readImagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) : permissionCheck;
        if (readImagePermission == PackageManager.PERMISSION_GRANTED) {
            // The context argument runs the query, while the permission checks above use
            // getActivity().
            final Cursor cursor = context.getContentResolver().query(images, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC", null);
            int image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int count = 0;
            // moveToNext runs before the count test, so rows are taken while count is 0 through
            // 10. With 20 images: the eleventh row is added at count 10, count becomes 11, and the
            // next test stops the loop, giving at most 11 items.
            while (cursor.moveToNext() && count <= 10) {
                count += 1;
                String absolutePathOfImage = cursor.getString(image_column_index);
                // The formatted date is only logged and never stored in the model.
                String format = new SimpleDateFormat("dd-MMM-yyyy").format(new Date(new File(absolutePathOfImage).lastModified()));
                Log.w("msg", "absolutePathOfImage== " + new Date(new File(absolutePathOfImage).lastModified()));
                Log.w("msg", "date== " + format);
                arrayList.add(new GalleryImageModel(absolutePathOfImage, new File(absolutePathOfImage).getName()));
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Online, it hides the error layouts and fetches again; offline, it shows the no-internet
     * layout again, which also rebuilds the fallback gallery group. The returned null stands for
     * Unit.
     */
    public final Unit onNoInternetRetryClicked(View v) {
        if (Utils.isNetworkAvailable(getActivity())) {
            hideNetwordErrorLayout();
            progressBar.setVisibility(View.VISIBLE);
            getDataFromServer();
        } else {
            showNetwordErrorLayout();
        }
        return null;
    }

    /**
     * Same steps as the no-internet retry, bound to the no-data layout's button.
     */
    public final Unit onNoDataRetryClicked(View v) {
        if (Utils.isNetworkAvailable(getActivity())) {
            hideNetwordErrorLayout();
            progressBar.setVisibility(View.VISIBLE);
            getDataFromServer();
        } else {
            showNetwordErrorLayout();
        }
        return null;
    }

    private void onPhotoSelected(String photoUrl, String category) {
        // Debounce rapid double taps
        if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
        lastClickTime = SystemClock.elapsedRealtime();

        // The picker is started from the host activity with code 1234, so its result goes to that
        // activity's onActivityResult; the 1234 branch below runs only if the activity passes the
        // result on.
        if (category.equals("Unsplash_more")) {
            getActivity().startActivityForResult(
                    UnsplashPickerActivity.Companion.getStartingIntent(getActivity(), false, MainApp.getInstance().firebaseAnalytics), 1234);
        } else {
            Random mGenerator = new Random();
            // The file name is "/tempN.jpg" with N from 0 to 9999, so a repeated N overwrites an
            // earlier download.
            int Numbah = mGenerator.nextInt(10000);
            String fileName = "/" + "temp" + "" + Numbah + ".jpg";
            File dir = new File(CommonExtKt.getFilePath(getActivity()));
            if (!dir.exists()) {
                // mkdir creates only the last path segment, so these calls need the parent of each
                // folder to exist already.
                dir.mkdir();
            }
            File diyBackgroundDir = new File(CommonExtKt.getFilePath(getActivity()) + "DIYBackground/");
            if (!diyBackgroundDir.exists()) {
                diyBackgroundDir.mkdir();
            }

            Log.w("msg", "back  11 ====" + new File(CommonExtKt.getFilePath(getActivity()) + "/DIYBackground", fileName));
            // The download runs asynchronously with IMMEDIATE priority. Unlike the 1234 branch, no
            // progress dialog is shown, and a failure is only logged.
            AndroidNetworking.download(photoUrl, CommonExtKt.getFilePath(getActivity()) + "DIYBackground", fileName).setTag("downloadTest").setPriority(Priority.IMMEDIATE)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(final long bytesDownloaded, final long totalBytes) {

                        }
                    }).startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Log.w("msg", "unsplash onDownloadComplete== ");
                            // The callback can arrive after the fragment is detached; without the
                            // null check, getFilePath and startCrop would run with no activity.
                            if (getActivity() != null) {
                                Uri yourUri = Uri.fromFile(new File(CommonExtKt.getFilePath(getActivity()) + "/DIYBackground", fileName));
                                Log.w("msg", " back  yourUri ====" + yourUri);
                                startCrop(yourUri);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                            Log.w("msg", "unsplash error1== " + anError.getMessage());
                        }
                    });

        }
    }

    // region API Data Loading
    public void getDataFromServer() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);

        // Initialize data structures
        labelNames = new ArrayList();
        labelMap.clear();
        groups.clear();

        // Update adapter with current data
        try {
            if (adapter == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();
                if (layoutInflater != null && getActivity() != null) {
                    Log.w("msg", "background set Adpter  2-- ");
                    adapter = new BackgroundThemeAdapter(layoutInflater, (BaseActivity) getActivity(), this,
                            loadGalleryImages(getActivity()),
                            R.layout.list_item, groups, labelMap, 5, screenName, (photoUrl, category) -> BackgroundThemeFragment.this.onPhotoSelected(photoUrl, category));
                    listView.setAdapter(adapter);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Nulling galleryModel here makes the success path add the localized default label after
        // "DEFAULT".
        galleryModel = null;

        // Ensure DEFAULT exists in metadata structures
        try {
            labelNames.add("DEFAULT");
            labelMap.put("DEFAULT", "DEFAULT");
        } catch (Exception ex) {
            // ignore
        }

        APIService apiService = null;
        if (getActivity() != null) {
            String baseUrl = UtilsKt.getBaseUrlNode(getActivity());
            apiService = UtilsApi.getAPIServiceEmojiNew(baseUrl);
        }

        if (apiService != null) {
            // The request carries the background key, country code, device version, app version
            // and region. subscribeOn(io) keeps the call off the main thread, and
            // observeOn(mainThread) lets the callbacks touch views.
            apiService.getDIYBackgroundsList(
                    UtilsKt.getDiy_Background(getActivity()),
                    my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt.getCountryCode(getActivity()),
                    CommonExtKt.getDeviceVersion(getActivity()),
                    CommonExtKt.getAppVersion(getActivity()),
                    CommonExtKt.getRegionName(getActivity())
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public void onSubscribe(Disposable d) {
                        }

                        // Helper that onNext calls after a cast; it is not part of the Observer
                        // interface.
                        public void onModelReceived(final BackgroundThemeModel model) {
                            Log.w("msg", BackgroundThemeFragment.this.logTag + "onNext: " + model.getBackground());
                            try {
                                final List<BackgroundThemeModel> body = model.getDIYBackground();
                                // One item or fewer counts as no usable data: nothing is grouped,
                                // needsDataFetch stays true, and onComplete then hides the layouts
                                // over an empty groups list.
                                if (body.size() <= 1) {
                                    needsDataFetch = true;
                                } else {
                                    // ensure default entries exist
                                    needsDataFetch = false;
                                    if (galleryModel == null) {
                                        labelNames.add(getString(R.string.Default));
                                        labelMap.put(getString(R.string.Default), getString(R.string.Default));
                                    }

                                    // Try to set current category from first element (if present)
                                    if (body.size() > 0) {
                                        currentCategory = body.get(0).getCat_name();
                                        // Example: if the first item's category is "Nature",
                                        // checkDef becomes true and the "My Gallery" group is
                                        // added; if it is "DEFAULT", that group is left out.
                                        checkDef = !currentCategory.equals("DEFAULT");
                                    }

                                    // Build default MyGallery group if we need it (Java 8 streams)
                                    if (checkDef) {
                                        // galleryItems survives between fetches, so on a second
                                        // fetch the placeholder is found here and not added again.
                                        boolean hasMyGallery = galleryItems
                                                .stream()
                                                .filter(o -> o instanceof BackgroundThemeModel)
                                                .map(o -> (BackgroundThemeModel) o)
                                                .anyMatch(bg -> "My Gallery".equals(bg.getCat_name()));

                                        if (!hasMyGallery) {
                                            // The loop runs five times but adds at most one entry:
                                            // the first pass creates galleryModel, and each later
                                            // pass finds that same object already in galleryItems.
                                            for (int i = 0; i <= 4; i++) {
                                                if (galleryModel == null) {
                                                    galleryModel = new BackgroundThemeModel("", "", "", "My Gallery", false);
                                                }
                                                if (galleryModel != null && !galleryItems.contains(galleryModel)) {
                                                    galleryItems.add(galleryModel);
                                                }
                                            }
                                        }
                                        if (!groupMap.containsKey("DEFAULT")) {
                                            groupMap.put("DEFAULT", galleryItems);
                                        }
                                        // groups was cleared at the start of the fetch, so
                                        // groupMap becomes element 0, which is the slot
                                        // getDefaultGalleryData checks.
                                        if (!groups.contains(groupMap)) {
                                            groups.add(groupMap);
                                        }
                                    }

                                    // First pass: collect categories
                                    for (int i = 0; i < body.size(); i++) {
                                        currentCategory = body.get(i).getCat_name();
                                        if (!labelNames.contains(currentCategory)) {
                                            labelNames.add(currentCategory);
                                            labelMap.put(currentCategory, currentCategory);
                                        }
                                    }

                                    // Second pass: group items by category
                                    for (int labelIndex = 0; labelIndex < labelNames.size(); labelIndex++) {
                                        final HashMap hashMap = new HashMap<>();
                                        final List list = new ArrayList<>();
                                        for (int i = 0; i < body.size(); i++) {
                                            // Reset per item so a new model is created for every
                                            // match instead of reusing the previous one.
                                            galleryModel = null;
                                            body.get(i).getId();
                                            final String imgName = body.get(i).getName();
                                            previewImage = body.get(i).getPreviewImg();
                                            backgroundImage = body.get(i).getBackgroundImg();
                                            currentCategory = body.get(i).getCat_name();
                                            final boolean isPremium = body.get(i).getIsPremium();

                                            if (((String) labelNames.get(labelIndex)).equals(currentCategory)) {
                                                if (galleryModel == null) {
                                                    galleryModel = new BackgroundThemeModel(imgName, previewImage, backgroundImage, currentCategory, isPremium);
                                                }
                                                // The contains check compares with equals, so a
                                                // model equal to one already in this category's list
                                                // is skipped.
                                                if (galleryModel != null && !list.contains(galleryModel)) {
                                                    list.add(galleryModel);
                                                }
                                            }
                                        }
                                        // safe addition
                                        if (!hashMap.containsKey(labelNames.get(labelIndex))) {
                                            hashMap.put(labelNames.get(labelIndex), list);
                                        }
                                        // Each label's map holds a different key, so this adds one
                                        // map per label; only two maps with the same key and equal
                                        // lists would be treated as duplicates.
                                        if (!groups.contains(hashMap)) {
                                            groups.add(hashMap);
                                        }
                                    }

                                }
                            } catch (Exception ex) {
                                Log.w("msg", "onNext Exception: " + ex.getMessage());
                                loading = false;
                                if (getActivity() != null) {
                                    if (Utils.isNetworkAvailable(getActivity())) {
                                        showServerErrorLyout();
                                    } else {
                                        showNetwordErrorLayout();
                                    }
                                } else {
                                    showNetwordErrorLayout();
                                }
                            }
                        }

                        // Hides the progress bar and both error layouts, then redraws the list
                        // from the rebuilt groups.
                        public void onComplete() {
                            Log.w("msg", "onComplete: ");
                            loading = false;
                            hideNetwordErrorLayout();

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            loading = false;
                            if (Utils.isNetworkAvailable(ContextExtKt.toSafeContext(getActivity()))) {
                                showServerErrorLyout();
                            } else {
                                showNetwordErrorLayout();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            onModelReceived((BackgroundThemeModel) o);
                        }
                    });
        }
    }

    /**
     * Fallback used whenever an error layout is shown. When groups has no DEFAULT group at index
     * 0, it adds groupMap with the "My Gallery" placeholder so the list still offers the gallery.
     * The adapter is built if still missing and always refreshed.
     */
    public void getDefaultGalleryData() {
        // Example: after a failed fetch, groups is empty, so galleryModel becomes the placeholder
        // and groups ends up as [groupMap] with galleryItems = [My Gallery].
        if (groups == null || groups.isEmpty() || ((Map) groups.get(0)).get("DEFAULT") == null) {
            if (galleryModel == null) {
                galleryModel = new BackgroundThemeModel("", "", "", "My Gallery", false);
                // The DEFAULT label is added only when the placeholder is first created here, not
                // on every call.
                labelNames.add("DEFAULT");
                labelMap.put("DEFAULT", "DEFAULT");
            }

            if (!galleryItems.contains(galleryModel)) {
                galleryItems.add(galleryModel);
            }
            if (!groupMap.containsKey("DEFAULT")) {
                groupMap.put("DEFAULT", galleryItems);
            }
            if (!groups.contains(groupMap)) {
                groups.add(groupMap);
            }

            if (adapter == null && getActivity() != null) {
                LayoutInflater layoutInflater = getLayoutInflater();
                if (layoutInflater != null) {
                    adapter = new BackgroundThemeAdapter(layoutInflater, (BaseActivity) getActivity(), this,
                            loadGalleryImages(getActivity()),
                            R.layout.list_item, groups, labelMap, 5, screenName, (photoUrl, category) -> BackgroundThemeFragment.this.onPhotoSelected(photoUrl, category));
                    // listView can still be null if this runs before bindViews.
                    if (listView != null) {
                        listView.setAdapter(adapter);
                    }
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    // endregion


    // region Network State Management
    public void hideNetwordErrorLayout() {
        // Also hides the progress bar, so this doubles as the end-of-loading step.
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void showNetwordErrorLayout() {
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // Sets up the "My Gallery" fallback so the list is not empty while offline.
        getDefaultGalleryData();
    }

    public void showServerErrorLyout() {
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        getDefaultGalleryData();
    }

    /**
     * Acts only while the no-internet layout is visible, and changes only views that are not
     * already visible.
     */
    public void visibleIvNoNetworkError() {
        if (noInternetLayout.getVisibility() == View.VISIBLE) {
            if (noNetworkImage.getVisibility() == View.GONE) {
                noNetworkImage.setVisibility(View.VISIBLE);
            }
            if (refreshButton.getVisibility() == View.GONE) {
                refreshButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirror of visibleIvNoNetworkError: it hides the image and the refresh button, again only
     * while the no-internet layout is visible.
     */
    public void goneIvNoNetworkError() {
        if (noInternetLayout.getVisibility() == View.VISIBLE) {
            if (noNetworkImage.getVisibility() == View.VISIBLE) {
                noNetworkImage.setVisibility(View.GONE);
            }
            if (refreshButton.getVisibility() == View.VISIBLE) {
                refreshButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Crops a local file, such as a recent photo tapped in the list, and logs the recent-photo
     * analytics event.
     */
    public void setCropImage(String path) {
        Uri selectedUri = Uri.fromFile(new File(path));
        startCrop(selectedUri);

        Bundle params = new Bundle();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_bg_recentphoto), params, false);
    }
    // endregion

    /**
     * Starts the gallery picker to select an image.
     */
    public void getImage() {
        Log.w("msg", "getImage==");
        // ACTION_PICK on the external image collection, wrapped in a chooser. Because it is
        // started from the fragment, the result arrives in this fragment's onActivityResult under
        // galleryRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});

        Bundle params = new Bundle();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_bg_gallery), params, false);
        startActivityForResult(Intent.createChooser(intent, "Select Image"), galleryRequestCode);
    }

    /**
     * Makes sure the base folder exists, picks a random destination under DIYBackground, saves it
     * to preferences, and launches UCrop with full quality and a size cap. The cap is
     * DiyActivity.crop_weight wide and the saved keyboard height tall, or -1 if none is saved.
     */
    public final void startCrop(Uri sourceUri) {
        File file = new File(CommonExtKt.getFilePath(getActivity()));
        if (!file.exists()) {
            file.mkdirs();
        }

        // imageName is only stored in the field and logged here.
        imageName = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        Log.w("msg", "mImagename----------" + imageName);

        Random mGenerator = new Random();
        int Numbah = mGenerator.nextInt(10000);
        // N ranges from 0 to 9999, so the destination can reuse an earlier file name and overwrite
        // it.
        String fname = "DIYBackground/CameraImage" + Numbah + ".jpg";
        Log.w("msg", "fname==" + fname);
        cropPath = CommonExtKt.getFilePath(getActivity()) + fname;
        // The path is saved before the null checks below, so it changes even when no crop is
        // launched.
        PreferenceManager.saveData(getActivity(), "crop_path", cropPath);
        Log.w("msg", "path==" + cropPath);

        // Parsing a plain path gives a Uri with no scheme.
        Uri destinationUri = Uri.parse(cropPath);

        if (sourceUri != null && getActivity() != null) {
            Log.w("msg", "Des_path==" + cropPath);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(100);
            options.withMaxResultSize(DiyActivity.crop_weight, PreferenceManager.getIntData(getActivity(), Constants.KEYBOARD_HEIGHT, -1));

            // Started on the activity, so UCrop's result is delivered to the host activity, not to
            // this fragment.
            UCrop.of(sourceUri, destinationUri, MainApp.getInstance().getAnalytics())
                    .withOptions(options)
                    .start(getActivity());
        }
    }

    /**
     * Handles only RESULT_OK, so a cancelled pick, shot or download choice does nothing. Each of
     * the three request codes leads to a crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.w("msg", "OnActivityResult===" + requestCode + "--" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            // Gallery pick: it crops straight into DIYBackground/ImageN.jpg without the quality
            // and size options startCrop sets. The destination is also saved as "bg_bitmap_tmp".
            if (requestCode == galleryRequestCode && data != null && data.getData() != null) {
                Uri selectedUri = data.getData();
                Random mGenerator = new Random();
                int Numbah = mGenerator.nextInt(10000);
                String fname = "DIYBackground/Image" + Numbah + ".jpg";
                cropPath = CommonExtKt.getFilePath(getActivity()) + fname;

                Log.w("msg", "path====" + cropPath);
                File file = new File(CommonExtKt.getFilePath(getActivity()) + "DIYBackground");
                if (!file.exists()) {
                    file.mkdir();
                }

                PreferenceManager.saveData(getActivity(), "crop_path", cropPath);

                Log.w("msg", "2 selectedUri " + selectedUri);
                Uri destinationUri = Uri.parse(cropPath);

                if (selectedUri != null) {
                    UCrop.of(selectedUri, destinationUri, MainApp.getInstance().getAnalytics())
                            .start(getActivity());
                    PreferenceManager.saveData(getActivity(), "bg_bitmap_tmp", cropPath);
                }
            } else if (requestCode == 111) {
                Log.w("msg", "requestCode-------------------------");
                try {
                    Uri pathUri = Uri.parse(currentPhotoPath);
                    File mFile = new File(pathUri.getPath());

                    // Asks the media scanner to index the new photo; the completion callback does
                    // nothing and cropping does not wait for it.
                    MediaScannerConnection.scanFile(getActivity(), new String[]{pathUri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    Uri selectedUri = Uri.fromFile(new File(mFile.getAbsolutePath()));
                    startCrop(selectedUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1234) {
                if (data != null) {
                    try {
                        // The picked photo's URL, downloaded into DIYBackground below: a tap
                        // returns the photos under EXTRA_PHOTOS, the preview's "set" the URL under "key".
                        String selectedUri = data.hasExtra(UnsplashPickerActivity.EXTRA_PHOTOS)
                                ? ((ArrayList<UnsplashPhoto>) data.getSerializableExtra(UnsplashPickerActivity.EXTRA_PHOTOS)).get(0).urls.regular
                                : data.getStringExtra("key");
                        Log.w("msg", "Back photo1111111--" + selectedUri);
                        showProgressDialog();

                        Random mGenerator = new Random();
                        int Numbah = mGenerator.nextInt(10000);
                        String fileName = "/" + "temp" + "" + Numbah + ".jpg";
                        File dir = new File(CommonExtKt.getFilePath(getActivity()));
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File diyBackgroundDir = new File(CommonExtKt.getFilePath(getActivity()) + "DIYBackground/");
                        if (!diyBackgroundDir.exists()) {
                            diyBackgroundDir.mkdir();
                        }
                        Log.w("msg", "back  11 ====" + new File(CommonExtKt.getFilePath(getActivity()) + "/DIYBackground", fileName));
                        AndroidNetworking.download(selectedUri, CommonExtKt.getFilePath(getActivity()) + "DIYBackground", fileName).setTag("downloadTest").setPriority(Priority.IMMEDIATE)
                                .build()
                                .setDownloadProgressListener(new DownloadProgressListener() {
                                    @Override
                                    public void onProgress(final long bytesDownloaded, final long totalBytes) {

                                    }
                                }).startDownload(new DownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        Log.w("msg", "onDownloadComplete== ");
                                        dismissProgressDialog();
                                        if (getActivity() != null) {
                                            Uri yourUri = Uri.fromFile(new File(CommonExtKt.getFilePath(getActivity()) + "/DIYBackground", fileName));
                                            Log.w("msg", " back  yourUri ====" + yourUri);
                                            startCrop(yourUri);
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        Log.w("msg", "error1== " + anError.getMessage());
                                        // The dialog is dismissed on failure too, so it never
                                        // stays on screen after an error.
                                        dismissProgressDialog();
                                    }
                                });
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE. The full-size photo goes
     * to a FileProvider Uri for a new temp file, and the result comes back with code 111.
     */
    @SuppressLint("WrongConstant")
    public void getCaptureImage() {
        Log.w("msg", " getCaptureImage--------------");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                File photoFile = createImageFile();
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.seltetra.theme_keyboard.provider", photoFile);
                    List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Every activity that matches the capture Intent is granted read and write
                    // access to the Uri, so whichever camera app the user picks can write the
                    // file.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    Bundle params = new Bundle();
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_bg_camera), params, false);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 111);
                }
            } catch (IOException e) {
                Log.w("msg", " getCaptureImage e--------------" + e.getMessage());
            }
        }
    }

    /**
     * Builds the background settings menu and shows it in the DIY screen when the fragment becomes visible.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // The same steps run whether menuVisible is true or false. The isAdded check stops early
        // calls made before the fragment is attached; onCreateView calls this again for that case.
        super.setMenuVisibility(menuVisible);
        if (isAdded() && requireContext() != null) {
            try {
                Log.w("msg", "DIY bg setMenuVisibility: " + getActivity());
                if (getActivity() != null) {
                    if (galleryItems == null && galleryItems.size() == 0) {
                        emptyStateShown = true;
                        hideNetwordErrorLayout();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                Log.w("msg", "DIY bg setMenuVisibility e : " + ex.getMessage());
            }
            setMenuItems();
            // These StaticMethod flags are global, so they stay set for other screens until code
            // elsewhere changes them.
            StaticMethod.isMenuColor = true;
            StaticMethod.fragSettingvisible = true;
            Log.w("msg", "DIY bg setMenuVisibility:: " + getActivity());
            // Hands the menu titles to DiyActivity, opens the "from_bg" settings tab at position
            // 0, shows the DIY settings and hides the hint text.
            if (getActivity() != null) {
                ((DiyActivity) getActivity()).settitle_Bg(menuItems);
                ((DiyActivity) getActivity()).showTabSetting("from_bg", 0);
                ((DiyActivity) getActivity()).ShowDiySetting();
                ((DiyActivity) getActivity()).hideDiyhintText();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view's window.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        // The Glide call is made only when the activity is not finishing, that is, when this
        // fragment goes away while the activity stays; any exception from it is ignored.
        if (!getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
