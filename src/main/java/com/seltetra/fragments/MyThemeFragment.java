/*
 * Lists the user's keyboard themes in three sections: the built-in asset theme together with
 * installed companion theme apps, themes unpacked into the theme download folder, and themes made
 * in the DIY editor. A ThemeLoadTask scans assets, the package manager and the file system off the
 * main thread and fills the static lists assetThemeData, downloadedThemeData and CustomThemeData.
 * Its showResults step then builds fresh adapters for the grid and the two recyclers. The loading
 * and pendingRefresh flags run one load at a time, and a request made during a load runs once
 * after it ends. onResume can rebuild only the DIY list on the main thread when
 * StaticMethod.isMyThemeRefreshNeeded is set.
 */
package com.seltetra.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.adapters.CustomThemeAdapter;
import com.seltetra.adapters.MyDownloadedThemeAdapter;
import com.seltetra.adapters.MyThemeAdapter;
import com.seltetra.crashLog.LogException;
import com.seltetra.dialog.LoginDialog;
import com.seltetra.listeners.CallDiy;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.view.ExpandableHeightGridView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ContextExtKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Much of the state lives in static fields, so it is shared by every instance of this fragment and
 * outlives any single view. The instance fields basePath and the has* flags carry values between
 * the background scan, the model builders and showResults.
 */
public class MyThemeFragment extends Fragment {
    /**
     * Replaced with a new adapter on every showResults. onItemClick in ThemeLoadTask calls
     * notifyDataSetChanged on whichever adapter was stored last.
     */
    public static MyThemeAdapter adapter;
    /**
     * setupViews sets this to "staticTheme".
     */
    public static String packName;
    public View rootView;
    /**
     * Derived in setupViews by removing ".png" from packName. "staticTheme" has no such suffix, so
     * the result equals packName.
     */
    public static String folderName;
    /**
     * Read from the host activity's intent extra "folderPosition", and 0 when the extra is absent.
     */
    public static int folderPosition;
    /**
     * onPreExecute replaces all three lists with new objects. Until showResults runs, adapters
     * built earlier keep the old lists, so the screen shows the previous results during a load.
     */
    public static ArrayList<StaticThemeModel> downloadedThemeData = new ArrayList<>();
    public static ArrayList<StaticThemeModel> assetThemeData = new ArrayList<>();
    public static ArrayList<StaticThemeModel> CustomThemeData = new ArrayList<>();
    public static MyDownloadedThemeAdapter downloadedThemeAdapter;
    public static CustomThemeAdapter customThemeAdapter;
    public static long mLastDialogClicked = 0;
    public boolean hasAssetThemes = false;
    public boolean ready = false;
    /**
     * Taps on the customize layout that arrive less than this many milliseconds after the last
     * accepted tap are ignored.
     */
    public int clickDebounceMs = 1000;
    public long lastClickTime = 0;
    public boolean hasCustomThemes = false;
    /**
     * Working path shared by the scan loops and the model builders. doInBackground sets it before
     * each addDataTODataModelDownloadedTheme call, and the builders read it for tags.txt, the
     * keyboard image and the font path. Changing the order of assignment changes which folder a
     * model points at.
     */
    public String basePath;
    /**
     * Set during the background scan when a download folder exists, and reset when no downloaded
     * model was added. onResume and showResults use it to show or hide the downloaded section
     * title.
     */
    public boolean hasDownloadedThemes = false;
    public Context mContext;
    public boolean hasCustomThemeFolder = false;
    /**
     * true from onPreExecute until showResults. While it is set, getThemeListData only records a
     * pending request.
     */
    public boolean loading = false;
    /**
     * Set when a refresh is asked for during a load. Several such requests collapse into one
     * rerun.
     */
    public boolean pendingRefresh = false;
    /**
     * Taken from ListOnlineThemeActivity.act in onPreExecute. The background scan lists the
     * "staticTheme" asset folder through it.
     */
    public AssetManager assetManager;
    /**
     * Built by intProgressDialog. onDestroy dismisses it if it is still showing.
     */
    public ProgressDialog loadingDialog;
    public String logTag = "msg";
    public String fragmentTag = MyThemeFragment.class.getSimpleName();

    //    ============================================================================================
    //    UI Variables
    //    ============================================================================================
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The view fields below are null until bindViews runs in onViewCreated. setupViews,
     * setListeners and the load task dereference them without checks.
     */
    public MaterialRippleLayout customizeClickLayout;
    public RecyclerView downloadedRecycler;
    public RelativeLayout customizeLayout;
    public TextView customizeTapText, downloadedTitle;
    //    Grid Views
    public ExpandableHeightGridView assetGrid;
    //    Recyclers
    public RecyclerView customRecycler;
    //    Others
    public NestedScrollView scrollView;
    public ProgressBar progressBar;

    /**
     * Stores the given context. The no-argument constructor leaves mContext null, and
     * onViewCreated then fills it from the host activity.
     */
    public MyThemeFragment(Context c) {
        this.mContext = c;
    }

    public MyThemeFragment() {

    }

    //    ============================================================================================
    //    Functions
    //    ============================================================================================
    private void setupViews() {
        // Call order matters here: bindViews must already have run, because customizeTapText,
        // assetGrid and both recyclers are dereferenced below.
        packName = "staticTheme";
        // The dialog is only built here. Nothing in this method shows it.
        intProgressDialog(getActivity());
        folderName = packName.replace(".png", "");
        folderPosition = getActivity().getIntent().getIntExtra("folderPosition", 0);

        // Set visibility of customizeTapText based on conditions
        if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled)) {
            // setupLoginHint has already made this hint visible, and this check decides the final
            // state. The hint stays only when the remote community flag is on and the stored "id"
            // preference is empty. Otherwise it is hidden.
            if (new Preference().getPreference(getActivity(), "id").equals("")) {
                customizeTapText.setVisibility(View.VISIBLE);
            } else {
                customizeTapText.setVisibility(View.GONE);
            }
        } else {
            customizeTapText.setVisibility(View.GONE);
        }

        // Setup ExpandableHeightGridView
        assetGrid.setExpanded(true);
        assetGrid.setFocusable(false);

        // Setup custom themes RecyclerView
        customRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        customRecycler.setHasFixedSize(false);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling and the
        // recycler lays out at full height.
        customRecycler.setNestedScrollingEnabled(false);

        // Setup downloaded themes RecyclerView
        downloadedRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        downloadedRecycler.setHasFixedSize(false);
        downloadedRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Looks up every view from fragment_my_theme. It must run before setupLoginHint, setupViews
     * and setListeners, which all use these fields.
     */
    private void bindViews(View v) {
        swipeRefresh = v.findViewById(R.id.srlTheme);
        customizeClickLayout = v.findViewById(R.id.imgcustomize_layout_click);
        assetGrid = v.findViewById(R.id.gridView1);
        downloadedRecycler = v.findViewById(R.id.rvDownloadedTheme);
        downloadedTitle = v.findViewById(R.id.tvDownloadedTheme);
        progressBar = v.findViewById(R.id.static_progress);
        customizeLayout = v.findViewById(R.id.customizeLayout);
        customRecycler = v.findViewById(R.id.customRecyler);
        scrollView = v.findViewById(R.id.scroll_view1);
        customizeTapText = v.findViewById(R.id.tvCustomizeThemetap);
        Log.w(logTag, "mythemefragment findViewByIds " + v);
    }

    private void setListeners() {
        customizeClickLayout.setOnClickListener(view -> {
            // The analytics event is logged before the debounce check, so taps that are bounced
            // still produce an event.
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(fragmentTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_create_custom_theme), new Bundle(), false);
            // For example, a tap 400 ms after the last accepted one gives 400 < 1000, and the
            // method returns. A tap 1200 ms later passes and resets lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDebounceMs) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // CallDiy decides whether the editor may open. It calls back into goToDiy only through
            // this callback.
            new CallDiy().goToDiy((BaseActivity) getActivity(), new CallDiy.GoToDiyWithControl() {
                @Override
                public void gotoDiy() {
                    goToDiy();
                }
            });
        });

        swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the layout's progressBar shows loading
            // instead. Going through getThemeListData means a swipe during a load is queued, not
            // run twice.
            swipeRefresh.setRefreshing(false);
            getThemeListData();
        });
    }

    /**
     * Creates a non-cancelable dialog bound to the given activity. It must be called again if the
     * activity is recreated, because the dialog keeps that activity as its context.
     */
    public void intProgressDialog(Activity context) {
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setTitle("Set Photo");
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
    }

    /**
     * Reads pathName/themeTagTxt and joins all lines with no separator. For example, a file with
     * lines "a" and "b" gives "ab". A missing or unreadable file is caught as an IOException, and
     * the method returns an empty string or the text read so far.
     */
    public static String readThemeTagwithId(String themeTagTxt, String pathName) {
        String TagFileName = "";
        try {
            File file = new File(pathName + "/" + themeTagTxt);
            Log.w("msg", "TXT FILE NAME------------" + file);
            InputStream is = new FileInputStream(file);
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(is));
            String line = bufferReader.readLine();
            while ((line) != null) {
                TagFileName = TagFileName + line;
                line = bufferReader.readLine();
            }
            bufferReader.close();
        } catch (IOException e) {
        }
        Log.w("msg", "TAG NAME------------" + TagFileName);
        return TagFileName;
    }

    //    ============================================================================================
    //    Functions
    //    ============================================================================================
    public static Boolean unzip(String zipFile, String location) {
        ZipInputStream is = null;
        try {
            is = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            ZipEntry ze;
            byte[] buffer = new byte[8192];
            int count;
            // The canonical base path is resolved once. Each entry's canonical path is then
            // compared against it.
            String basePath = new File(location).getCanonicalPath();

            while ((ze = is.getNextEntry()) != null) {
                String filename = ze.getName();
                // Drop the top-level folder of the archive entry
                filename = filename.substring((filename.indexOf("/") + 1));
                File file = new File(location, filename);
                String filePath = file.getCanonicalPath();
                // Entries that resolve outside location are rejected. For example, "t/../evil.txt"
                // is stripped to "../evil.txt", its canonical path lies in the parent of location,
                // and the whole extraction stops with false.
                if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator))
                    throw new IOException("Invalid path: " + filename);
                // For a file entry the parent folder is created, and for a directory entry the
                // folder itself. Creation failures are reported as FileNotFoundException and so
                // also return false.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                // The entry is copied in 8 KB chunks until read returns -1, which marks the end of
                // the current entry. The output stream is closed in the finally block even when a
                // write fails.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = is.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }

            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Errors while closing the archive are ignored, so they never change the returned
            // result.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }

        }
    }

    /**
     * Single entry point for reloads, used by swipe-to-refresh, onResume, setUserVisibleHint and
     * the pending rerun. If a load is running it only sets pendingRefresh, and showResults starts
     * the next load.
     */
    public void getThemeListData() {
        Log.w("msg", "getThemeListData ");
        if (loading) {
            pendingRefresh = true;
            return;
        }
        new MyThemeFragment.ThemeLoadTask().execute();
    }

    public void hideDownloadThemeTitle() {
        // Does nothing when the view has not been bound yet.
        if (downloadedTitle != null)
            downloadedTitle.setVisibility(View.GONE);
    }

    public void hideCustomThemeTitle() {
        // Hides the whole custom section layout, not only a title view.
        if (customizeLayout != null)
            customizeLayout.setVisibility(View.GONE);
    }

    public void goToDiy() {
        // Opens DiyActivity to create a new theme. The "thmeEdit" extra is false, meaning the
        // editor starts without an existing theme.
        Intent intent = new Intent(getActivity(), DiyActivity.class);
        intent.putExtra("thmeEdit", false);
        intent.putExtra("fromDiyList", false);
        intent.putExtra("fromDiyList", "profile");
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds it. It is kept in rootView for onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_my_theme, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the same view passed in as view, because onCreateView returned it.
        bindViews(rootView);
        // When the no-argument constructor was used, the host activity becomes the context for
        // preferences, color lookup and the login dialog.
        if (mContext == null)
            mContext = getActivity();
        // The order matters: setupLoginHint builds the hint text and makes it visible, and
        // setupViews then hides it when required. No load starts here; onResume or
        // setUserVisibleHint triggers the first one.
        setupLoginHint();
        setupViews();
        setListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible and the stored "isThemeListRefreshNeed" flag is
        // true. This method does not clear the flag, so every later visibility change reloads
        // again while the flag stays true.
        if (isVisibleToUser) {
            Log.w(logTag, "mythemefragment isThemeListRefreshNeed : " + PreferenceManager.getBooleanData(getContext(), "isThemeListRefreshNeed"));
            if (PreferenceManager.getBooleanData(getContext(), "isThemeListRefreshNeed")) {
                getThemeListData();
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only logs. Menu visibility changes trigger no loading.
        if (menuVisible) {
            Log.w(logTag, "mythemefragment setMenuVisibility " + menuVisible);
        }
    }

    /**
     * Builds the hint as "<tap_login> <customized_theme_description>". Only the first part is
     * clickable, bold and in the main theme color. The null check lets it run before binding
     * without effect.
     */
    public final void setupLoginHint() {
        if (customizeTapText != null) {
            customizeTapText.setVisibility(View.VISIBLE);

            // A transparent highlight stops a colored box from flashing over the link when it is
            // tapped.
            customizeTapText.setHighlightColor(Color.TRANSPARENT);
            // ClickableSpan receives taps only when the TextView uses a LinkMovementMethod.
            customizeTapText.setMovementMethod(LinkMovementMethod.getInstance());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    try {
                        // The login dialog opens only when the stored "id" is empty.
                        // SIGNIN_FROM_ACTIVITY is saved first so the sign-in flow knows where it
                        // started. Any exception is printed, and the tap does nothing.
                        if (new Preference().getPreference(mContext, "id").equals("")) {
                            PreferenceManager.saveData(mContext, PreferenceKeys.SIGNIN_FROM_ACTIVITY, true);
                            LoginDialog loginDialog = new LoginDialog();
                            loginDialog.login(mContext, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._profile), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default link underline while keeping the span's other drawing
                    // state.
                    ds.setUnderlineText(false);
                }
            };
            String tapLoginText = getString(R.string.tap_login);
            String description = tapLoginText + " " + getString(R.string.customized_theme_description);
            SpannableStringBuilder ssb = new SpannableStringBuilder(description);
            // All three spans cover indices 0 to tapLoginText.length(). For example, a 5-character
            // tap_login string styles characters 0 to 4, while the space and the description stay
            // plain.
            ssb.setSpan(clickableSpan, 0, tapLoginText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // toSafeContext is applied to mContext before the color is resolved.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(ContextExtKt.toSafeContext(mContext), R.color.main_theme_color));
            ssb.setSpan(foregroundColorSpan, 0, tapLoginText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, tapLoginText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            customizeTapText.setText(ssb);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(logTag, "MythemeFragment isMyThemeNameRefreshNeeded : " + StaticMethod.isMyThemeNameRefreshNeeded);
        Log.w(logTag, "MythemeFragment isMyThemeRefreshNeeded 1: " + StaticMethod.isMyThemeRefreshNeeded);
        Log.w(logTag, "MythemeFragment isLoading : " + loading);
        // Rebuilds only the DIY list, on the main thread, without waiting for the background task.
        // The downloaded and asset lists are left as they are.
        if (StaticMethod.isMyThemeRefreshNeeded) {
            // Clearing before replacing also empties the list object held by the previous
            // customThemeAdapter, so that adapter shows nothing even before it is replaced below.
            CustomThemeData.clear();
            CustomThemeData = new ArrayList<>();
            // Paths below are built by plain string concatenation with the entry name. The
            // directory string must therefore end with a separator for the existence checks to
            // point inside it.
            String Diy_specified = CommonExtKt.getDiyDefaultTheme(getActivity());
            File pictureFileDir = new File(Diy_specified);
            Log.w(logTag, "MythemeFragment pictureFileDir is exist: " + pictureFileDir.exists());
            if (pictureFileDir.exists()) {
                File myfiles[] = pictureFileDir.listFiles();
                // Sorting by name gives a stable, case-sensitive order. For example, "Customize
                // Theme 10" comes before "Customize Theme 2" because '1' sorts before '2'.
                if (myfiles != null && myfiles.length > 1)
                    Arrays.sort(myfiles, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            File f1 = (File) o1;
                            File f2 = (File) o2;
                            return f1.getName().compareTo(f2.getName());
                        }

                    });
                if (myfiles != null && myfiles.length > 0) {
                    for (int i = 0; i < myfiles.length; i++) {
                        StaticThemeModel themeModel = new StaticThemeModel();
                        // Each listed entry whose path still exists becomes one model, and finding
                        // one sets hasCustomThemes.
                        if (myfiles[i] != null && myfiles.length != 0 && new File(Diy_specified + myfiles[i].getName() + "/").exists()) {
                            hasCustomThemes = true;
                            if (new File(Diy_specified + myfiles[i].getName() + "/").exists()) {
                                themeModel.folderName = myfiles[i].getAbsolutePath();
                                themeModel.name = myfiles[i].getName();
                            }
                            if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeKeyName).exists()) {
                                themeModel.keyPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeKeyName;
                            }
                            // The static preview is preferred. The GIF preview is used only when
                            // the static one is absent, and itemPath stays unset when both are
                            // missing.
                            if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemePreviewName).exists()) {
                                themeModel.itemPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemePreviewName;
                            } else if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeGifPreviewName).exists()) {
                                themeModel.itemPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeGifPreviewName;
                            }
                            if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgName).exists()) {
                                themeModel.bgPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgName;
                            }
                            if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgResizeName).exists()) {
                                themeModel.resizebgPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgResizeName;
                            }
                            themeModel.fromAsset = false;
                            themeModel.from = "Diy";
                            // Folders whose name contains "Customize Theme" get is_uploaded false,
                            // and every other folder gets true.
                            if (!myfiles[i].getName().contains("Customize Theme")) {
                                themeModel.is_uploaded = true;
                            } else {
                                themeModel.is_uploaded = false;
                            }
                            // The existence check uses Data.DiyThemeDiyConfigName, but
                            // loadJSONFromFile always reads config.json in the folder. A null
                            // result leaves the model with only the paths set above.
                            if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyConfigName).exists()) {
                                addDataTODataModelDiy(themeModel, loadJSONFromFile(myfiles[i].getAbsolutePath()));
                            }
                            CustomThemeData.add(themeModel);
                        }
                    }
                }
                // Clears the flag when the folder exists but yielded no models.
                if (CustomThemeData.size() == 0) {
                    hasCustomThemes = false;
                }
            }
            // A new adapter is always attached, even when the folder is missing, so a missing
            // folder shows an empty list.
            customThemeAdapter = new CustomThemeAdapter((BaseActivity) getActivity(), getActivity(), CustomThemeData, fragmentTag);
            customRecycler.setAdapter(customThemeAdapter);
            if (hasCustomThemes) {
                customizeLayout.setVisibility(View.VISIBLE);
            } else {
                customizeLayout.setVisibility(View.GONE);
            }
            // Uses the flag from the last background scan, because this path does not rescan
            // downloads.
            if (hasDownloadedThemes) {
                downloadedTitle.setVisibility(View.VISIBLE);
            } else {
                downloadedTitle.setVisibility(View.GONE);
            }
        }
        // Hides the titles of empty sections. The flag is read here but not reset.
        if (StaticMethod.isMyThemeNameRefreshNeeded) {
            if (CustomThemeData.size() == 0)
                hideCustomThemeTitle();
            if (downloadedThemeData.size() == 0)
                hideDownloadThemeTitle();
        }
        // isVisible is true only while the fragment is added, shown and attached to a window. A
        // resume while visible therefore always asks for a reload, subject to the loading guard.
        if (isVisible()) {
            getThemeListData();
        }
    }

    /**
     * Returns the text of folderName/config.json, decoded with the platform default charset, or
     * null when the file is missing or cannot be mapped or read. The file is read through a
     * read-only memory map of its full size.
     */
    public String loadJSONFromFile(String folderName) {
        String json = null;
        String filePath = folderName + "/config.json";
        try {
            InputStream is = null;
            try {
                File f = new File(filePath);
                is = new FileInputStream(f);
                try {
                    FileChannel fc = ((FileInputStream) is).getChannel();
                    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    json = Charset.defaultCharset().decode(bb).toString();
                } catch (Exception e) {
                    // The finally block still closes the stream before this null return takes
                    // effect.
                    return json;
                } finally {
                    is.close();
                }
            } catch (FileNotFoundException fnfe) {
                return json;
            }
        } catch (IOException ex) {
            return json;
        }
        return json;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissing before the activity goes away avoids leaking the dialog window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread. The worker thread writes the fragment's static lists and flags, which are only read
     * on the main thread after onPostExecute.
     */
    public class ThemeLoadTask extends AsyncTask<String, Void, ArrayList> implements AdapterView.OnItemClickListener {
        public String[] assetFileNames;

        @Override
        protected ArrayList doInBackground(String... voids) {
            // Set on every load, before any folder is checked.
            hasCustomThemeFolder = true;
            try {
                // Only the first name in the "staticTheme" asset folder is used to build the
                // built-in theme.
                assetFileNames = assetManager.list("staticTheme");
                String firstName = "";
                try {
                    if (assetFileNames != null)
                        firstName = assetFileNames[0].split("\\.")[0];
                } catch (Exception e) {
                    // no static theme in the assets
                }
                if (!firstName.equals("")) {
                    // Preference values such as effect and sound are read once here, so the model
                    // holds the values current at load time.
                    assetThemeData.add(new StaticThemeModel(getActivity(), firstName, firstName, "", "file:///android_asset/staticTheme/" + assetFileNames[0], ("file:///android_asset/staticTheme/" + assetFileNames[0]), "", -1, -1, "Default",
                            false, false, false, PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true), -1, -1, 255, PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getIntData(mContext, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"), true, "static", new ArrayList<String>(), false, "", "", "", "", false, "", ""));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // When the fragment is detached, the whole file and package scan is skipped and
                // ready stays false.
                if (getActivity() != null) {
                    String filepath = CommonExtKt.getThemeDownloadPath(mContext);
                    // mkdir creates only the last folder level, so a missing parent leaves the
                    // folder absent and listFiles returns null.
                    if (!new File(filepath).exists()) {
                        new File(filepath).mkdir();
                    }
                    File folder = new File(filepath);
                    File files[] = folder.listFiles();
                    // Sorting by name keeps the downloaded section in a stable order.
                    if (files != null && files.length > 1)
                        Arrays.sort(files, new Comparator() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                File f1 = (File) o1;
                                File f2 = (File) o2;
                                return f1.getName().compareTo(f2.getName());
                            }

                        });
                    // This loop only assigns basePath. It ends with basePath at the last sorted
                    // entry, or leaves the previous value when the folder is empty.
                    if (folder.listFiles() != null && folder.listFiles().length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            basePath = filepath + files[i].getName();
                        }
                    }
                    // Installed theme apps of this keyboard
                    PackageManager pm = ListOnlineThemeActivity.act.getPackageManager();
                    List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                    List<ApplicationInfo> applicationsToShow = new ArrayList<>();
                    String ourPackage = ListOnlineThemeActivity.act.getPackageName();
                    for (ApplicationInfo app : packages) {
                        // Apps are kept when their package name contains the host keyboard's base
                        // package string and is not the host package itself.
                        if (app.packageName.contains("my.photo.picture.keyboard.keyboard.theme") && !app.packageName.equals(ourPackage)) {
                            applicationsToShow.add(app);
                            String hint_color;
                            String fontname;
                            String theme_color;
                            try {
                                // Three string resources are read by name from the other app.
                                // getIdentifier returns 0 for a missing name, getString(0) then
                                // throws Resources.NotFoundException, and all three fall back to
                                // white and the "Default" font.
                                Resources res = getActivity().getPackageManager().getResourcesForApplication("" + app.packageName);
                                theme_color = res.getString(res.getIdentifier("theme_color", "string", app.packageName));
                                hint_color = res.getString(res.getIdentifier("hint_color", "string", app.packageName));
                                fontname = res.getString(res.getIdentifier("font_path", "string", app.packageName));
                            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                                fontname = "Default";
                                theme_color = "#ffffff";
                                hint_color = "#ffffff";
                            }
                            // Color.parseColor throws IllegalArgumentException for a malformed
                            // color string. That exception reaches the outer catch, which logs it
                            // and ends the rest of the scan.
                            assetThemeData.add(new StaticThemeModel(getActivity(), app.loadLabel(pm).toString(), app.loadLabel(pm).toString(), "",
                                    "", "", app.packageName, Color.parseColor(theme_color), Color.parseColor(hint_color), CommonExtKt.getFilePath(getActivity()) + Data.font_file_path + fontname, false,
                                    false, false, PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true), -1, -1, 255, PreferenceManager.getIntData(mContext, "selectedSountID", 0),
                                    PreferenceManager.getIntData(mContext, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"), false, "online", new ArrayList<String>(), false, "", "", "", "", false, "", ""));
                        }
                    }
                    if (!new File(filepath).exists())
                        new File(filepath).mkdir();
                    // Second pass over the download folder. Each top-level entry whose path exists
                    // sets hasDownloadedThemes, and its subfolders are checked as separate themes.
                    if (files != null && folder.listFiles().length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            basePath = filepath + files[i].getName();
                            File themeFolder = new File(basePath);
                            if (new File(filepath + files[i].getName()).exists()) {
                                hasDownloadedThemes = true;
                                File subFolders[] = themeFolder.listFiles();
                                for (int k = 0; k < subFolders.length; k++) {
                                    // basePath must point at the current subfolder before the
                                    // builder runs, because the builder reads tags, images and
                                    // fonts from basePath.
                                    basePath = filepath + files[i].getName() + "/" + subFolders[k].getName();
                                    Log.w("msg", "folder_name1== " + basePath);
                                    // The relative "top/sub" path is given because CheckZIPisReady
                                    // prefixes the download folder itself.
                                    if (CheckZIPisReady(files[i].getName() + "/" + subFolders[k].getName())) {
                                        Log.w(logTag, "doInBackground: " + CheckZIPisReady(files[i].getName() + "/" + subFolders[k].getName()));
                                        // A theme whose album icon is missing is skipped even when
                                        // all key images are present.
                                        if (new File(basePath + "/" + Data.DefaultThemeAlbum + CommonExtKt.checkAndGetFileExtension(basePath, "album_icon")).exists()) {
                                            addDataTODataModelDownloadedTheme(loadJSONFromFile(basePath), files[i].getName(), files[i].getName() + "/" + subFolders[k].getName(), basePath + "/" + Data.DefaultThemeAlbum + CommonExtKt.checkAndGetFileExtension(basePath, "album_icon"));

                                        }
                                    }
                                }
                                // A top-level folder that holds a resized DIY background directly
                                // is treated as a flat DIY export. Its own config.json goes
                                // through the flat-config branch of the builder.
                                if (new File(filepath + files[i].getName() + "/" + Data.DiyThemeDiyBgResizeName).exists()) {
                                    Log.w(logTag, "doInBackground: " + filepath + files[i].getName() + "/" + Data.DiyThemeDiyBgResizeName);
                                    String path = "";
                                    if (new File(filepath + files[i].getName() + "/" + Data.DiyThemeDiyBgResizeName).exists()) {
                                        path = filepath + files[i].getName() + "/" + Data.DiyThemeDiyBgResizeName;
                                    } else {
                                        path = filepath + files[i].getName() + "/DiyGifBg.gif";
                                    }
                                    addDataTODataModelDownloadedTheme(loadJSONFromFile(filepath + files[i].getName()), files[i].getName(), filepath + files[i].getName(), path);
                                }
                            }
                        }
                    }
                    // Clears the flag when folders existed but no downloaded model was built.
                    if (downloadedThemeData.size() == 0) {
                        hasDownloadedThemes = false;
                    }
                    // Repeats the DIY folder scan from onResume into the fresh CustomThemeData
                    // list, with the same per-folder rules.
                    String Diy_specified = CommonExtKt.getDiyDefaultTheme(getActivity());
                    File pictureFileDir = new File(Diy_specified);
                    if (pictureFileDir.exists()) {
                        File myfiles[] = pictureFileDir.listFiles();
                        if (myfiles != null && myfiles.length > 1)
                            Arrays.sort(myfiles, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    File f1 = (File) o1;
                                    File f2 = (File) o2;
                                    return f1.getName().compareTo(f2.getName());
                                }

                            });
                        if (myfiles != null && myfiles.length > 0) {
                            for (int i = 0; i < myfiles.length; i++) {
                                StaticThemeModel themeModel = new StaticThemeModel();
                                if (myfiles[i] != null && myfiles.length != 0 && new File(Diy_specified + myfiles[i].getName() + "/").exists()) {
                                    hasCustomThemes = true;
                                    if (new File(Diy_specified + myfiles[i].getName() + "/").exists()) {
                                        themeModel.folderName = myfiles[i].getAbsolutePath();
                                        themeModel.name = myfiles[i].getName();
                                    }
                                    if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeKeyName).exists()) {
                                        themeModel.keyPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeKeyName;
                                    }
                                    if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemePreviewName).exists()) {
                                        themeModel.itemPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemePreviewName;
                                    } else if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeGifPreviewName).exists()) {
                                        themeModel.itemPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeGifPreviewName;
                                    }
                                    if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgName).exists()) {
                                        themeModel.bgPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgName;
                                    }
                                    if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgResizeName).exists()) {
                                        themeModel.resizebgPath = Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyBgResizeName;
                                    }
                                    themeModel.fromAsset = false;
                                    themeModel.from = "Diy";
                                    if (!myfiles[i].getName().contains("Customize Theme")) {
                                        themeModel.is_uploaded = true;
                                    } else {
                                        themeModel.is_uploaded = false;
                                    }
                                    if (new File(Diy_specified + myfiles[i].getName() + "/" + Data.DiyThemeDiyConfigName).exists()) {
                                        addDataTODataModelDiy(themeModel, loadJSONFromFile(myfiles[i].getAbsolutePath()));
                                    }
                                    CustomThemeData.add(themeModel);
                                }
                            }
                        }
                        if (CustomThemeData.size() == 0) {
                            hasCustomThemes = false;
                        }
                    }
                    // Marks that the scan reached its end without an exception.
                    ready = true;
                }
            } catch (Exception ex) {
                // Any exception here is logged. The task still returns, and showResults displays
                // whatever was collected before the failure.
                LogException.logError("Error in getThemeData", ex);
            }

            // showResults reads the three static lists directly, so the returned list is only
            // passed along.
            return assetThemeData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Setting loading first makes getThemeListData queue requests that arrive during this
            // load. The refresh flag is cleared now, so a new request made during the load sets it
            // again.
            loading = true;
            StaticMethod.isMyThemeRefreshNeeded = false;
            //show progress bar in layout
            progressBar.setVisibility(View.VISIBLE);
            assetGrid.setVisibility(View.GONE);
            customRecycler.setVisibility(View.GONE);
            downloadedRecycler.setVisibility(View.GONE);
            // New list objects are created here so the background thread never appends to lists
            // held by the adapters on screen.
            assetThemeData = new ArrayList<>();
            downloadedThemeData = new ArrayList<>();
            CustomThemeData = new ArrayList<>();
            assetManager = ListOnlineThemeActivity.act.getAssets();
            Log.w(logTag, "onPreExecute: " + StaticMethod.isMyThemeRefreshNeeded);
        }

        @Override
        protected void onPostExecute(ArrayList folderNames) {
            // Runs on the main thread after doInBackground returns.
            showResults(folderNames);
            super.onPostExecute(folderNames);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Refreshes the asset grid adapter stored in the static field.
            adapter.notifyDataSetChanged();
        }

        public void showResults(ArrayList folderNames) {
            progressBar.setVisibility(View.GONE);
            assetGrid.setVisibility(View.VISIBLE);
            // loading is cleared before the pendingRefresh check below, so the queued rerun starts
            // a real load instead of being queued again.
            loading = false;
            Log.w("msg", "asset theme== " + assetThemeData.size());
            Log.w("msg", "downloaded theme== " + downloadedThemeData.size());
            Log.w("msg", "CustomThemeData theme== " + CustomThemeData.size());
            try {
                // All three adapters are rebuilt from the current lists. An exception here, such
                // as a host activity that is not a BaseActivity, is printed, and the sections stay
                // as they were set above.
                adapter = new MyThemeAdapter((BaseActivity) getActivity(), getActivity(), assetThemeData, hasAssetThemes, fragmentTag);
                assetGrid.setAdapter(adapter);
                downloadedThemeAdapter = new MyDownloadedThemeAdapter((BaseActivity) getActivity(), getActivity(), downloadedThemeData, hasAssetThemes, fragmentTag);
                downloadedRecycler.setAdapter(downloadedThemeAdapter);
                downloadedRecycler.setVisibility(View.VISIBLE);
                customThemeAdapter = new CustomThemeAdapter((BaseActivity) getActivity(), getActivity(), CustomThemeData, fragmentTag);
                customRecycler.setAdapter(customThemeAdapter);
                customRecycler.setVisibility(View.VISIBLE);
                if (hasCustomThemes) {
                    customizeLayout.setVisibility(View.VISIBLE);
                } else {
                    customizeLayout.setVisibility(View.GONE);
                }
                if (hasDownloadedThemes) {
                    downloadedTitle.setVisibility(View.VISIBLE);
                } else {
                    downloadedTitle.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs the single queued refresh, if any, after this result is shown.
            if (pendingRefresh) {
                pendingRefresh = false;
                getThemeListData();
            }
        }
    }

    /**
     * Builds an asset-list model from a config holding a "Themes" array, using its first element
     * only. It returns pkg_name on success, null for empty input or an empty array, and the host
     * package name on any exception.
     */
    public String addDataTODataModel(String json, String folderPath, String zipPath, String backgroundPath) {
        if (json != null && json.length() != 0) {
            try {
                JSONObject config = new JSONObject(json);
                JSONArray m_jArry = config.getJSONArray("Themes");
                if (m_jArry.length() > 0) {
                    JSONObject themes = m_jArry.getJSONObject(0);
                    // The third argument is passed as the default for a missing key.
                    // Color.parseColor needs a "#"-style color string, and any other value throws
                    // and leads to the host package name return.
                    int textcolor = Color.parseColor(CommonExtKt.getStringFromJsonReturn(themes, "text_color", "#1e3354"));
                    int hintcolor = Color.parseColor(CommonExtKt.getStringFromJsonReturn(themes, "hint_color", "#1e3354"));
                    String packName = CommonExtKt.getStringFromJson(themes, "pkg_name");
                    String fontFileName = CommonExtKt.getStringFromJson(themes, "font_file");
                    String theme_tag = "";
                    // tags.txt is read from the current basePath, so the caller must set basePath
                    // to the theme folder first. A missing tag file gives an empty tag.
                    if (new File(CommonExtKt.getThemeDownloadPath(mContext)).listFiles().length > 0) {
                        theme_tag = readThemeTagwithId("tags.txt", basePath);
                        Log.w(logTag, "my theme fragment theme tag " + theme_tag);
                    }
                    assetThemeData.add(new StaticThemeModel(getActivity(), folderPath, zipPath, basePath, basePath + "/keyboard_image." + CommonExtKt.checkAndGetFileExtension(basePath), backgroundPath, packName, textcolor, hintcolor, basePath + "/" + fontFileName,
                            false, false, false, PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true), -1, Color.parseColor(CommonExtKt.getStringFromJsonReturn(themes, "menu_color_final", "#1e3354")), 255, PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getIntData(mContext, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"), true, "template", new ArrayList<String>(Arrays.asList(theme_tag)), false,
                            CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                            CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                            CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                            CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND),
                            CommonExtKt.getBooleanFromJson(themes, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                            CommonExtKt.getStringFromJson(themes, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR),
                            CommonExtKt.getStringFromJson(themes, Constants.EMOJI_ICON_SELECTED)));
                    return CommonExtKt.getStringFromJson(themes, "pkg_name");
                } else {
                    return null;
                }
            } catch (JSONException e) {
                return getActivity().getPackageName();
            } catch (Exception ex) {
                return getActivity().getPackageName();
            }
        }
        return null;
    }

    /**
     * Returns true only when all ten key image files exist under the download folder plus zippath.
     * The loop stops at the first missing file.
     */
    public boolean CheckZIPisReady(String zippath) {
        boolean flag = false;
        // The keyboard image extension is worked out per folder. The other nine names are fixed
        // ".png" files.
        String[] assetFileName = {"/keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(mContext) + zippath),
                "/key_unpresed.png",
                "/key_presed.png",
                "/delkey_unpresed.png",
                "/delkey_presed.png",
                "/dotkey_unpresed.png",
                "/dotkey_presed.png",
                "/spacekey_unpresed.png",
                "/spacekey_presed.png",
                "/popup_bg.png"};
        // flag is reassigned on every step, so the result reflects the last file checked before
        // the loop ends. A break on a missing file therefore always returns false.
        for (int i = 0; i < assetFileName.length; i++) {
            if (new File(CommonExtKt.getThemeDownloadPath(mContext) + zippath + assetFileName[i]).exists()) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Adds a downloaded model from one of two config shapes: a "Themes" array, read through its
     * first element, or a flat object read from the top-level keys. It returns the package name,
     * null for empty input or an empty "Themes" array, and the host package name on any exception.
     */
    public String addDataTODataModelDownloadedTheme(String json, String folderPath, String zipPath, String backgroundPath) {
        if (json != null && json.length() != 0) {
            try {
                JSONObject config = new JSONObject(json);
                // When "Themes" exists but is empty, the method returns null and does not try the
                // flat branch.
                if (config.has("Themes")) {
                    JSONArray m_jArry = config.getJSONArray("Themes");
                    if (m_jArry.length() > 0) {
                        JSONObject themes = m_jArry.getJSONObject(0);
                        int textcolor = Color.parseColor(CommonExtKt.getStringFromJsonReturn(themes, "text_color", "#1e3354"));
                        int hintcolor = Color.parseColor(CommonExtKt.getStringFromJsonReturn(themes, "hint_color", "#1e3354"));
                        String packName = CommonExtKt.getStringFromJson(themes, "pkg_name");
                        String fontName = CommonExtKt.getStringFromJson(themes, "font_file");
                        String theme_tag = "";
                        if (new File(CommonExtKt.getThemeDownloadPath(mContext)).listFiles().length > 0) {
                            theme_tag = readThemeTagwithId("tags.txt", basePath);
                            Log.w(logTag, "my theme fragment theme tag " + theme_tag);
                        }
                        // This branch prefixes basePath to the font file name and the keyboard
                        // image. basePath must therefore be the theme folder when this is called.
                        downloadedThemeData.add(new StaticThemeModel(getActivity(), folderPath, zipPath, basePath, basePath + "/keyboard_image." + CommonExtKt.checkAndGetFileExtension(basePath), backgroundPath, packName, textcolor, hintcolor, basePath + "/" + fontName,
                                false, CommonExtKt.getBooleanFromJson(themes, "menu_color_check_save"), false, PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true), -1, Color.parseColor(CommonExtKt.getStringFromJsonReturn(themes, "menu_color_final", "#1e3354")), 255, PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getIntData(mContext, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"), true, "template", new ArrayList<String>(Arrays.asList(theme_tag)), false,
                                CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                                CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                                CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                                CommonExtKt.getStringFromJson(themes, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND),
                                CommonExtKt.getBooleanFromJson(themes, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                                CommonExtKt.getStringFromJson(themes, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR),
                                CommonExtKt.getStringFromJson(themes, Constants.EMOJI_ICON_SELECTED)));
                        // getString throws when pkg_name is missing. The model has already been
                        // added at that point, and the catch returns the host package name.
                        return themes.getString("pkg_name");
                    }

                    return null;
                }
                if (config.length() > 0) {
                    // Integer.parseInt needs text_color and hint_color as decimal integers, for
                    // example "-1" for white. A missing key or a "#" string throws, so the catch
                    // returns the host package name and no entry is added. Every config.get below is
                    // likewise required.
                    int textcolor = Integer.parseInt(CommonExtKt.getStringFromJsonReturn(config, "text_color", "#1e3354"));
                    int hintcolor = Integer.parseInt(CommonExtKt.getStringFromJsonReturn(config, "hint_color", "#1e3354"));
                    String packName = CommonExtKt.getStringFromJson(config, "pkg_name");
                    // In the flat branch the font path is taken as stored, without a basePath
                    // prefix.
                    String fontName = CommonExtKt.getStringFromJson(config, "font_path");
                    if (new File(CommonExtKt.getThemeDownloadPath(mContext)).listFiles().length > 0) {
                        Log.w(logTag, "my theme fragment theme tag " + readThemeTagwithId("tags.txt", basePath));
                    }
                    String path = "";
                    // The JPEG preview is preferred over the GIF. path stays "" when neither
                    // exists under zipPath, which here is the full folder path.
                    if (new File(zipPath + "/DiyPreview.jpg").exists()) {
                        path = zipPath + "/DiyPreview.jpg";
                    } else if (new File(zipPath + "/DiyPreview.gif").exists()) {
                        path = zipPath + "/DiyPreview.gif";
                    }
                    // Every config.get throws JSONException for a missing key. The model is then
                    // never added, and the host package name is returned.
                    downloadedThemeData.add(new StaticThemeModel(getActivity(), folderPath, folderPath, zipPath, path, backgroundPath, packName, textcolor, hintcolor, fontName,
                            Boolean.parseBoolean(config.get("isPreviewColorChange").toString()), Boolean.parseBoolean(config.get("menu_color_check_save").toString()),
                            Boolean.parseBoolean(config.get("text_shadow").toString()),
                            PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true), Integer.parseInt(config.get("live_preview_color").toString()),
                            Integer.parseInt(config.get("menu_color_final").toString()), Integer.parseInt(config.get("KeyTrans").toString()), PreferenceManager.getIntData(mContext, "selectedSountID", 0),
                            PreferenceManager.getIntData(mContext, "effect_pos", 0), Integer.parseInt(config.get("suggestiontextsize").toString()), Integer.parseInt(config.get("textsize").toString()),
                            Integer.parseInt(config.get("text_shadow_value").toString()), config.get("keyboard_gif_bigPreview").toString(), config.get("keyboard_gif_smallPreview").toString(), config.get("gif_bg_image").toString(),
                            PreferenceManager.getStringData(mContext, "effect_path"), true, "template", new ArrayList<String>(), true,
                            CommonExtKt.getStringFromJson(config, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                            CommonExtKt.getStringFromJson(config, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                            CommonExtKt.getStringFromJson(config, Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                            CommonExtKt.getStringFromJson(config, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND),
                            CommonExtKt.getBooleanFromJson(config, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                            CommonExtKt.getStringFromJson(config, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR),
                            CommonExtKt.getStringFromJson(config, Constants.EMOJI_ICON_SELECTED)));

                    return packName;
                }
            } catch (JSONException e) {
                // Both catch branches return the host package name, so a caller cannot tell a
                // parse failure from a theme that carries that package name.
                return getActivity().getPackageName();
            } catch (Exception ex) {
                return getActivity().getPackageName();
            }
        }
        return null;
    }

    /**
     * Fills themeModel in place from a flat DIY config, and every key is required. All keys except
     * prevEnable are read before any field is set, so a missing key usually leaves themeModel unchanged.
     * A missing prevEnable leaves only textColor, hintColor and fontPath updated. Errors are only
     * printed.
     */
    public void addDataTODataModelDiy(StaticThemeModel themeModel, String json) {
        // Null or empty input, which is what loadJSONFromFile returns for a missing config, leaves
        // the model untouched.
        if (json != null && json.length() != 0) {
            try {
                JSONObject config = new JSONObject(json);
                String packName = config.getString("pkg_name");
                Log.w("msg", "packName==" + packName);
                // org.json's getInt also accepts numeric strings, so a value stored as "-1" reads
                // the same as -1.
                int textcolor = config.getInt("text_color");
                int hintcolor = config.getInt("hint_color");
                int live_preview_color = config.getInt("live_preview_color");
                String font_file = config.getString("font_path");
                String keyboard_gif_bigPreview = config.getString("keyboard_gif_bigPreview");
                String keyboard_gif_smallPreview = config.getString("keyboard_gif_smallPreview");
                String gif_bg_image = config.getString("gif_bg_image");
                boolean isPreviewColorChange = config.getBoolean("isPreviewColorChange");
                boolean menu_color_check_save = config.getBoolean("menu_color_check_save");
                boolean text_shadow = config.getBoolean("text_shadow");
                String effect_path = config.getString("effect_path");
                boolean effect_on = config.getBoolean("effect_on");
                int menu_color_final = config.getInt("menu_color_final");
                int text_shadow_value = config.getInt("text_shadow_value");
                int KeyTrans = config.getInt("KeyTrans");
                int selectedSountID = config.getInt("selectedSountID");
                int effect_pos = config.getInt("effect_pos");
                int suggestiontextsize = config.getInt("suggestiontextsize");
                int textsize = config.getInt("textsize");
                themeModel.textColor = textcolor;
                themeModel.hintColor = hintcolor;
                themeModel.fontPath = font_file;
                themeModel.prevEnable = config.getBoolean("prevEnable");
                themeModel.packName = packName;
                themeModel.isPreviewColorChange = isPreviewColorChange;
                themeModel.live_preview_color = live_preview_color;
                themeModel.menu_color_check_save = menu_color_check_save;
                themeModel.menu_color_final = menu_color_final;
                themeModel.KeyTrans = KeyTrans;
                themeModel.selectedSountID = selectedSountID;
                themeModel.effect_pos = effect_pos;
                themeModel.text_shadow = text_shadow;
                themeModel.text_shadow_value = text_shadow_value;
                themeModel.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
                themeModel.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
                themeModel.gif_bg_image = gif_bg_image;
                themeModel.effect_on = effect_on;
                themeModel.effect_path = effect_path;
                themeModel.suggestiontextsize = suggestiontextsize;
                themeModel.textsize = textsize;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A pair of callbacks for closing and showing a dialog.
     */
    public interface handleDialog {
        void close();

        void show();
    }
}
