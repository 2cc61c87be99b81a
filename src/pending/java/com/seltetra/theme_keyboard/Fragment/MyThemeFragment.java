package com.seltetra.theme_keyboard.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.StaticThemeModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.CustomThemeAdapter;
import com.seltetra.theme_keyboard.adapter.MyThemeAdapter;
import com.seltetra.crashLog.LogException;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.ExpandableHeightGridView;
import com.seltetra.theme_keyboard.view.TemplateView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.CharBuffer;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyThemeFragment extends Fragment {

    /**
     * Static, so it survives fragment recreation. setUserVisibleHint treats a null adapter as
     * "needs refresh", and onResume calls notifyDataSetChanged on it instead of reloading when no
     * refresh is flagged.
     */
    public static MyThemeAdapter adapter;
    public static CustomThemeAdapter customThemeAdapter;
    private ExpandableHeightGridView gv;
    /**
     * GetTHemes.onPreExecute replaces this with a new empty list on the UI thread. doInBackground
     * fills it, and onPostExecute hands it to a new MyThemeAdapter.
     */
    public static ArrayList<StaticThemeModel> assetThemeData = new ArrayList<>();
    private String folder_name;
    /**
     * Folder names of the bundled default themes, filled in onCreateView. loadDefaultTheme deletes
     * these folders before re-extracting. GetTHemes lists these folders in its first pass and
     * everything else in its second. Each onCreateView appends them again, which leaves
     * duplicates, but contains() and the repeated deletes still behave the same.
     */
    List<String> defaultThemeName = new ArrayList<>();
    private boolean isSelectedAll = false;
    private boolean isDownloadedThemeLoaded = false;
    /**
     * DIY themes found under Data.DiyDefaultTheme, rebuilt on each GetTHemes run and shown through
     * customThemeAdapter in the recycler.
     */
    public static ArrayList<StaticThemeModel> CustomThemeData = new ArrayList<>();
    /**
     * Debounce window in milliseconds for the DIY button, compared against lastTimeClicked.
     */
    private int defaultInterval = 1000;
    private long lastTimeClicked = 0;
    ImageView banner;
    TextView app_name, btnInstall;
    ImageView app_icon;
    RelativeLayout set_click;
    RelativeLayout content;
    LinearLayout background;
    LinearLayout loaderContainer;
    TemplateView admob_native_template;
    RelativeLayout admob_native_main_layout;
    LinearLayout lin_ads;
    MaterialRippleLayout customdiy;
    RelativeLayout customizeLayout;
    RecyclerView customRecyler;
    private ScrollView scroll_view1;
    /**
     * isInit becomes true once any GetTHemes run has started its background work. isLoading is
     * true from onPreExecute to onPostExecute, so no second run starts. isDefThemeInit records
     * whether the last run had read permission and so scanned the theme folders.
     */
    public boolean isInit = false, isLoading = false, isDefThemeInit = false;
    /**
     * Set when a DIY theme folder is found and reset when CustomThemeData ends up empty.
     * onPostExecute uses it to show or hide the customize section title.
     */
    boolean checkCustomThemeExist = false;
    private AssetManager assetManager;
    ProgressBar static_progress;
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    public ProgressDialog progressDialog;
    /**
     * These three statics are set in onCreateView: packName is fixed to "staticTheme", folderName
     * is packName without ".png", and folderPosition comes from the host activity's intent.
     */
    public static String folderName;
    public static String packName;
    public static int folderPosition;
    /**
     * Only the one-argument constructor sets this. When the framework recreates the fragment
     * through the no-argument constructor, it stays null, yet GetTHemes and addDataTODataModel
     * pass it to PreferenceManager.
     */
    public Context mContext;
    View rootView;

    public MyThemeFragment() {
    }

    public MyThemeFragment(Context con) {
        mContext = con;
    }

    /**
     * Opens the theme preferences. The editor is created only when prefs is non-null, and
     * loadDefaultTheme writes its done flag through it.
     */
    public void loadStartupObjects(Context con) {
        prefs = con.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        if (prefs != null) {
            edit = prefs.edit();
        }
    }


    /**
     * Creates a non-cancelable progress dialog for the given activity. onDestroy dismisses it if
     * it is still showing.
     */
    public void intProgressDialog(Activity act) {
        progressDialog = new ProgressDialog(act);
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    public interface handleDialog {
        void show();

        void close();
    }

    /**
     * When this tab becomes the visible menu page, it logs a tab-click analytics event, but only
     * if FabricLogKey.isLogAviable. Any exception from the logging call is ignored.
     */
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (FabricLogKey.isLogAviable)
                try {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Tab_Click).putCustomAttribute(FabricLogKey.Theme_Tab_Click_Tag, FabricLogKey.My_Theme_Tab));
                } catch (Exception ex) {
                }
        }
    }


    /**
     * Decides whether becoming visible should reload the lists. It reloads when the fragment is
     * resumed and a refresh is flagged, or when the permission dialog is open and read permission
     * is still missing. Otherwise it reloads when an earlier run skipped the storage folders
     * (isInit true, isDefThemeInit false) and no permission dialog is open. For example, a first
     * load without permission leaves isDefThemeInit false, so the next time the tab is shown after
     * permission was granted, the themes are loaded again.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            Log.w("msg", "setUserVisibleHint isMyThemeRefreshNeeded " + Data.isMyThemeRefreshNeeded);
            if (adapter == null) {
                // With no adapter yet, there is nothing to refresh in place, so a full load is
                // forced.
                Data.isMyThemeRefreshNeeded = true;
            } else {
                Log.w("msg", "setUserVisibleHint  " + adapter.getCount());
            }

            final boolean isPermissionGranted = PermissionManager.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if ((isResumed() && Data.isMyThemeRefreshNeeded) || (Data.isPermiationDialogOpen && !isPermissionGranted)) {
                Log.w("msg", "setUserVisibleHint1  ");
                getThemeListData();
            } else if (isInit && !isDefThemeInit && !Data.isPermiationDialogOpen) {
                Log.w("msg", "setUserVisibleHint2  ");
                getThemeListData();
            }
        }
    }


    /**
     * Runs on AsyncTask's default serial executor, the same one GetTHemes.execute() uses, so a
     * GetTHemes run submitted afterwards starts its background scan only after this extraction
     * finishes.
     */
    public void loadDefaultTheme(Context con) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String[] assetFiles = null;
                AssetManager assetManager = con.getAssets();
                try {
                    // If listing the assets throws, the outer catch skips everything, including
                    // setting the preference flag, so extraction is tried again on the next load.
                    assetFiles = assetManager.list("DefaultTheme");

                    // mkdir creates only the last path segment, so the parent of each path must
                    // already exist.
                    if (!new File(Data.file_path).exists()) {
                        new File(Data.file_path).mkdir();
                    }

                    if (!new File(Data.Theme_Download_Path).exists()) {
                        new File(Data.Theme_Download_Path).mkdir();
                    } else {
                        for (int i = 0; i < defaultThemeName.size(); i++) {
                            String themeName = defaultThemeName.get(i);
                            deleteRecursive(new File(Data.Theme_Download_Path + themeName));
                        }
                    }

                    // Each asset zip is copied to a file of the same name in the download folder
                    // and then unpacked into a folder named after it without ".zip". For example,
                    // an asset "X.zip" is copied to Theme_Download_Path + "X.zip" and unpacked
                    // into Theme_Download_Path + "X".
                    for (int i = 0; i < assetFiles.length; i++) {
                        InputStream fIn = null;

                        try {
                            fIn = assetManager.open("DefaultTheme/" + assetFiles[i]);
                            String themeName = assetFiles[i].replace(".zip", "");
                            // A folder that still exists (for example when deletion failed) is not
                            // overwritten. Failures for a single zip are swallowed so the
                            // remaining zips are still processed.
                            if (!new File(Data.Theme_Download_Path + themeName).exists()) {
                                OutputStream myOutput = new FileOutputStream(Data.Theme_Download_Path + assetFiles[i]);
                                copyAssetFiles(fIn, myOutput, Data.Theme_Download_Path + assetFiles[i], themeName);
                            }
                        } catch (IOException e) {

                        }
                    }
                    // The flag is written once the loop ends, even if some zips failed.
                    // getThemeListData and onCreateView check this flag and skip extraction from
                    // then on.
                    edit.putBoolean(PreferenceKeys.LOAD_DEFAULT_THEME, true).apply();
                } catch (IOException e) {
                }
            }
        });
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has children. On a
     * path that does not exist, the delete just returns false.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    /**
     * Streams the asset to the zip file in 8 KB chunks and closes both streams before unzipping,
     * so the archive is complete on disk. The finally block deletes the temporary zip on every
     * outcome, leaving only the extracted folder. All exceptions are swallowed, and the unzip
     * result is only logged.
     */
    private static void copyAssetFiles(InputStream myInput, OutputStream myOutput, String zipFile, String themeName) {
        try {

            byte[] buffer = new byte[8192];
            int length;
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }

            myInput.close();
            myOutput.flush();
            myOutput.close();

            Boolean isZipExtracted = unzip(zipFile, Data.Theme_Download_Path + themeName);
            Log.w("msg", "UnZip==" + isZipExtracted);

        } catch (IOException | NullPointerException e) {

        } catch (Exception ex) {

        } finally {
            File file = new File(zipFile);
            file.delete();
        }
    }

    /**
     * Extracts each entry under location, dropping everything up to and including the first "/".
     * For example, "Theme/Top_Icons/a.webp" becomes location/Top_Icons/a.webp. An entry without a
     * slash keeps its full name, because indexOf returns -1 and substring(0) is the whole string.
     * It returns false on the first IOException, including the FileNotFoundException raised when a
     * directory cannot be created, and files written before that stay on disk.
     */
    public static Boolean unzip(String zipFile, String location) {
        int size;
        byte[] buffer = new byte[8192];
        ZipInputStream zis = null;
        try {
            try {
                zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    String path = ze.getName();
                    // A top-level directory entry such as "Theme/" becomes an empty path, so its
                    // target is location itself.
                    path = path.substring(path.indexOf("/") + 1);   //delete first folder from zip file name

                    File unzipFile = new File(location, path);

                    // create the entry's directory, or the parent directory of a file entry
                    File dir = ze.isDirectory() ? unzipFile : unzipFile.getParentFile();
                    // Directory entries create themselves, and file entries create their parent.
                    // This is done before opening the output stream, which would fail on a missing
                    // directory.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                    }

                    if (ze.isDirectory()) {
                        continue;
                    }
                    // unzip the file
                    FileOutputStream out = new FileOutputStream(unzipFile);
                    try {
                        // The stream yields -1 at the end of the current entry, not of the whole
                        // archive, so this loop copies exactly one file.
                        while ((size = zis.read(buffer)) != -1) {
                            out.write(buffer, 0, size);
                        }
                    } finally {
                        out.close();
                    }
                }
                // Reached only after getNextEntry returns null, meaning every entry was written.
                return true;
            } catch (IOException ex) {

                return false;
            }
        } finally {

            // Closing happens on both the true and the false path. A failure while closing is
            // ignored, so the result already chosen is kept.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
    }


    /**
     * Asks for write permission and, on grant, extracts the default themes once and starts
     * GetTHemes unless a run is in progress. Unlike the callback in onCreateView, a denial here
     * does nothing.
     */
    public void getThemeListData() {
        Log.w("msg", "getThemeListData ");
        PermissionManager.doPermissionTask(getContext(), new PermissionManager.callBack() {
            @Override
            public void doNext() {
                if (prefs != null && !prefs.getBoolean(PreferenceKeys.LOAD_DEFAULT_THEME, false)) {
                    loadDefaultTheme(getContext());
                }
                if (!isLoading) {
                    new GetTHemes().execute();
                }
            }

            @Override
            public void noPermission(boolean isGoPrefsActivated) {

            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_theme, container, false);
        gv = rootView.findViewById(R.id.gridView1);
        static_progress = rootView.findViewById(R.id.static_progress);
        customizeLayout = rootView.findViewById(R.id.customizeLayout);

        admob_native_template = rootView.findViewById(R.id.admob_native_template);
        admob_native_main_layout = rootView.findViewById(R.id.admob_native_main_layout);
        app_icon = rootView.findViewById(R.id.app_icon);
        banner = rootView.findViewById(R.id.banner);
        set_click = rootView.findViewById(R.id.install_click);
        content = rootView.findViewById(R.id.content);
        background = rootView.findViewById(R.id.background);
        lin_ads = rootView.findViewById(R.id.lin_ads);
        app_name = rootView.findViewById(R.id.app_name);
        btnInstall = rootView.findViewById(R.id.btnInstall);
        loaderContainer = rootView.findViewById(R.id.admob_ad_loader_layout);
        // packName contains no ".png", so folderName ends up equal to "staticTheme".
        packName = "staticTheme";
        // Must run before the permission callback below, because that callback reads prefs to
        // decide whether to extract the default themes.
        loadStartupObjects(getContext());
        intProgressDialog(getActivity());

        folderName = packName.replace(".png", "");
        // Falls back to 0 when the host activity's intent has no "folderPosition" extra.
        folderPosition = getActivity().getIntent().getIntExtra("folderPosition", 0);


        customdiy = rootView.findViewById(R.id.imgcustomize_layout_click);
        customdiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores clicks that come within defaultInterval of the last accepted one. For
                // example, a click at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the
                // second is dropped, while one at 6100 ms is accepted and becomes the new
                // reference.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Diy_Click_Log).putCustomAttribute(FabricLogKey.Diy_Click_Tag_Log, FabricLogKey.From_Theme));
                    } catch (Exception ex) {
                    }
                }

                // Opens the DIY editor for a new theme, not an edit, and not from the DIY list.
                Intent diy = new Intent(getActivity(), DiyActivity.class);
                diy.putExtra("thmeEdit", false);
                diy.putExtra("fromDiyList", false);
                diy.putExtra("fromDiyList", false);
                MyThemeFragment.this.startActivity(diy);
            }
        });


        // The ad block is shown only when the stored string is exactly "true". Any other value
        // hides lin_ads and loads no ads.
        if (PreferenceManager.getStringData(getActivity(), "is_my_theme_list_ad_enabled").equals("true")) {
            lin_ads.setVisibility(View.VISIBLE);
            loadNativeAds(getActivity());
            loadCustomAd();
        } else {
            lin_ads.setVisibility(View.GONE);
        }


        customRecyler = rootView.findViewById(R.id.customRecyler);
        scroll_view1 = rootView.findViewById(R.id.scroll_view1);


        gv.setExpanded(true);
        gv.setFocusable(false);
        // Two-column grid for the DIY themes. Nested scrolling is disabled so the enclosing
        // ScrollView does the scrolling.
        customRecyler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        customRecyler.setHasFixedSize(true);
        customRecyler.setNestedScrollingEnabled(false);

        // These must equal the asset zip names without ".zip", because both the extraction and the
        // folder scan match on them.
        defaultThemeName.add("Cute Couple Photo Theme");
        defaultThemeName.add("Cute Photo Theme");
        defaultThemeName.add("Fruite Theme");
        defaultThemeName.add("Natural Photo Theme");
        defaultThemeName.add("Sweet Couple Theme");

        // Unlike getThemeListData, a denial still runs GetTHemes. Without read permission that run
        // lists only the static asset theme and installed theme packages, since doInBackground
        // checks the permission before touching the storage folders.
        PermissionManager.doPermissionTask(getContext(), new PermissionManager.callBack() {
            @Override
            public void doNext() {
                if (prefs != null && !prefs.getBoolean(PreferenceKeys.LOAD_DEFAULT_THEME, false)) {
                    loadDefaultTheme(getContext());
                }
                if (!isLoading) {
                    new GetTHemes().execute();
                }
            }

            @Override
            public void noPermission(boolean isGoPrefsActivated) {
                if (!isLoading) {
                    new GetTHemes().execute();
                }
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

        // Posted so the scroll to the top happens after the first layout pass, when the content
        // height is known.
        scroll_view1.post(new Runnable() {
            public void run() {
                scroll_view1.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        return rootView;
    }

    /**
     * Loads the banner image only when a URL is stored. Both the banner and its background open
     * the advertised app's store page.
     */
    private void loadCustomAd() {
        if (!PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_banner").equals("")) {
            Glide.with(getActivity()).load(PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_banner")).into(banner);
        }
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickonCustomAd();
            }
        });

        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickonCustomAd();
            }
        });

    }

    private void clickonCustomAd() {
        final Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_link")));
        rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(rate);
        } catch (android.content.ActivityNotFoundException e1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_link"))));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Error,Try Again Later", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows the loader and hides the template until an ad arrives. On success the template is
     * shown and the loader is hidden. On failure only the error code is logged, so the loader
     * stays visible.
     */
    public void loadNativeAds(final Context mContext) {


        admob_native_template.setVisibility(View.GONE);
        loaderContainer.setVisibility(View.VISIBLE);
        admob_native_main_layout.setVisibility(View.VISIBLE);

        // The ad unit ID comes from a string resource, and the request is built by MediationHelper
        // for the native ad type.
        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.admob_native_new));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.w("msg", "onUnifiedNativeAdLoaded");
                admob_native_template.setNativeAd(unifiedNativeAd);
                admob_native_template.setVisibility(View.VISIBLE);
                admob_native_main_layout.setVisibility(View.VISIBLE);
                loaderContainer.setVisibility(View.GONE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.w("msg", "onAdFailedToLoad " + errorCode);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = builder.build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }


    /**
     * A flagged refresh reloads everything unless a run is in progress. Otherwise the existing
     * adapters are refreshed in place. Before the first load they are null, and the catch absorbs
     * the resulting exception.
     */
    @Override
    public void onResume() {
        if (Data.isMyThemeRefreshNeeded) {
            if (!isLoading) {
                new GetTHemes().execute();
            }
        } else {
            try {
                adapter.notifyDataSetChanged();
                customThemeAdapter.notifyDataSetChanged();
                if (CustomThemeData != null && CustomThemeData.size() == 0) {
                    hideCustomThemeTitle();
                }
            } catch (Exception ex) {

            }
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * A theme folder counts as ready only when all 22 files listed below exist. The check stops at
     * the first missing file. dirPath is a folder name relative to Data.Theme_Download_Path, and
     * each entry begins with "/" to join the two.
     */
    public boolean CheckZIPisReady(String dirPath) {
        String[] extrnushFiles = {"/keyboard_image.webp", "/key_unpresed.png",
                "/key_presed.png", "/delkey_unpresed.png", "/delkey_presed.png",
                "/dotkey_unpresed.png", "/dotkey_presed.png",
                "/spacekey_unpresed.png", "/spacekey_presed.png", "/Top_Icons/ic_menu11.webp",
                "/Top_Icons/ic_zoom11.webp", "/Top_Icons/ic_user11.webp", "/Top_Icons/ic_glf11.webp",
                "/Top_Icons/ic_theme11.webp", "/Top_Icons/ic_fancy11.webp", "/Top_Icons/ic_setting11.webp",
                "/Top_Icons/ic_emoji11.webp", "/Top_Icons/ic_art11.webp", "/Top_Icons/ic_volume11.webp",
                "/Top_Icons/ic_voice11.webp", "/Top_Icons/ic_keyboard11.webp", "/popup_bg.png"};

        for (int i = 0; i < extrnushFiles.length; i++) {
            if (!new File(Data.Theme_Download_Path + dirPath + extrnushFiles[i]).exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The null check allows calls before onCreateView has bound the layout.
     */
    public void hideCustomThemeTitle() {
        if (customizeLayout != null)
            customizeLayout.setVisibility(View.GONE);
    }


    /**
     * Copies DIY settings from a config JSON string into the given model. Every key is required.
     * Most values are read into locals before any assignment, so a missing early key leaves the
     * model untouched. A missing "prevEnable" leaves only textColor, hintColor and fontPath set,
     * and a missing "keyboardHeight" leaves every other field set. A null or empty string changes
     * nothing.
     */
    public void addDataTODataModelDiy(StaticThemeModel saveDataModel, String jsonObstring) {


        if (jsonObstring != null && jsonObstring.length() != 0) {

            try {
                JSONObject obj = new JSONObject(jsonObstring);

                String packNme = obj.getString("pkg_name");
                Log.w("msg", "packName==" + packNme);
                int text_color = obj.getInt("text_color");
                int hint_color = obj.getInt("hint_color");
                int live_preview_color = obj.getInt("live_preview_color");
                String font_path = obj.getString("font_path");
                String keyboard_gif_bigPreview = obj.getString("keyboard_gif_bigPreview");
                String keyboard_gif_smallPreview = obj.getString("keyboard_gif_smallPreview");
                String gif_bg_image = obj.getString("gif_bg_image");
                boolean isPreviewColorChange = obj.getBoolean("isPreviewColorChange");
                boolean menu_color_check_save = obj.getBoolean("menu_color_check_save");
                boolean text_shadow = obj.getBoolean("text_shadow");
                String effect_path = obj.getString("effect_path");
                boolean effect_on = obj.getBoolean("effect_on");
                int menu_color_final = obj.getInt("menu_color_final");
                int text_shadow_value = obj.getInt("text_shadow_value");
                int KeyTrans = obj.getInt("KeyTrans");
                int selectedSountID = obj.getInt("selectedSountID");
                int effect_pos = obj.getInt("effect_pos");
                int suggestiontextsize = obj.getInt("suggestiontextsize");
                int textsize = obj.getInt("textsize");

                saveDataModel.textColor = text_color;
                saveDataModel.hintColor = hint_color;
                saveDataModel.fontPath = font_path;
                saveDataModel.prevEnable = obj.getBoolean("prevEnable");
                saveDataModel.packName = packNme;
                saveDataModel.isPreviewColorChange = isPreviewColorChange;
                saveDataModel.live_preview_color = live_preview_color;
                saveDataModel.menu_color_check_save = menu_color_check_save;
                saveDataModel.menu_color_final = menu_color_final;
                saveDataModel.KeyTrans = KeyTrans;
                saveDataModel.selectedSountID = selectedSountID;
                saveDataModel.effect_pos = effect_pos;
                saveDataModel.text_shadow = text_shadow;
                saveDataModel.text_shadow_value = text_shadow_value;
                saveDataModel.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
                saveDataModel.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
                saveDataModel.gif_bg_image = gif_bg_image;
                saveDataModel.effect_on = effect_on;
                saveDataModel.effect_path = effect_path;
                saveDataModel.suggestiontextsize = suggestiontextsize;
                saveDataModel.textsize = textsize;
                saveDataModel.keyboardHeight = obj.getInt("keyboardHeight");

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Loads the lists in three steps on a background thread: the static asset theme, the default
     * and downloaded zip themes (read permission required), the installed theme packages, and the
     * DIY folders (read permission required). The results are published on the UI thread.
     */
    class GetTHemes extends AsyncTask<String, Void, ArrayList<StaticThemeModel>> implements AdapterView.OnItemClickListener {

        private String[] imgPath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // These flags are set on the UI thread before the background work starts. Clearing the
            // refresh flag here stops onResume and setUserVisibleHint from starting the same load
            // again.
            isLoading = true;
            Data.isMyThemeRefreshNeeded = false;
            static_progress.setVisibility(View.VISIBLE);
            gv.setVisibility(View.GONE);
            customRecyler.setVisibility(View.GONE);
            // New lists are created instead of clearing the old ones, so adapters built earlier
            // keep their old lists until onPostExecute replaces the adapters.
            assetThemeData = new ArrayList<>();
            CustomThemeData = new ArrayList<>();

            // Assets are taken from the activity stored in ListOnlineThemeActivity.act.
            assetManager = ListOnlineThemeActivity.act.getAssets();
        }

        @Override
        protected ArrayList<StaticThemeModel> doInBackground(String... params) {


            isInit = true;
            try {
                StaticThemeModel model;
                // Only the first entry of the "staticTheme" asset folder is used. Its display name
                // is the text before the first dot, so for example "abc.webp" gives "abc".
                imgPath = assetManager.list("staticTheme");
                String name = imgPath[0].split("\\.")[0];


                // The static theme uses white text and hint colors and the "Default" font. Effect,
                // preview, sound and effect-position values come from the saved preferences.
                model = new StaticThemeModel(getActivity(), name, "",
                        "file:///android_asset/staticTheme/" + imgPath[0],
                        "file:///android_asset/staticTheme/" + imgPath[0],
                        "", Color.WHITE, Color.WHITE,
                        "Default", false, false, false, PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true),
                        Color.WHITE, Color.WHITE, 255,
                        PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getIntData(mContext, "effect_pos", 0),
                        50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"),
                        Utils.KeyboardHeight, true, "static");

                assetThemeData.add(model);

            } catch (IOException e) {
                e.printStackTrace();
            }

/*****************************************************Downloaded Theme From Zip**************************************************/

            boolean isPermissionGranted = PermissionManager.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            // Only read permission is checked here, while the permission flows above request write
            // permission.
            if (isPermissionGranted) {
                if (!new File(Data.Theme_Download_Path).exists()) {
                    new File(Data.Theme_Download_Path).mkdir();
                }

                File allMainDir = new File(Data.Theme_Download_Path);
                File allFiles[] = allMainDir.listFiles();


                // Sorting by name puts default themes in alphabetical order. An array with 0 or 1
                // files needs no sorting.
                if (allFiles != null && allFiles.length > 1) {
                    Arrays.sort(allFiles, new Comparator<File>() {
                        public int compare(File f1, File f2) {
                            return f1.getName().compareTo(f2.getName());
                        } // Ascending
                    });
                }

                // The first pass adds only the default themes whose folders are complete and
                // contain the album image. This puts them ahead of the downloaded themes added
                // later.
                if (allMainDir.listFiles() != null && allMainDir.listFiles().length > 0) {
                    for (int i = 0; i < allFiles.length; i++) {
                        // folder_name is a field that addDataTODataModel reads to build its paths,
                        // so it must be assigned before each call.
                        folder_name = Data.Theme_Download_Path + allFiles[i].getName();
                        if (defaultThemeName.contains(allFiles[i].getName()) && new File(Data.Theme_Download_Path + allFiles[i].getName()).exists()) {
                            if (CheckZIPisReady(allFiles[i].getName()) && new File(Data.Theme_Download_Path + allFiles[i].getName() + "/" + Data.DefaultThemeAlbum).exists()) {
                                addDataTODataModel(loadJSONFromAsset(folder_name), allFiles[i].getName(), Data.Theme_Download_Path + allFiles[i].getName() + "/" + Data.DefaultThemeAlbum);
                            }
                        }
                    }
                }
            }

/**********************************************************************************************************************************/

            /***************************************************************GET THEME**************************************************/
            try {
                // Installed packages whose names contain the app's package prefix, excluding this
                // app itself, become "online" themes.
                PackageManager packageManager = ListOnlineThemeActivity.act.getPackageManager();

                List<ApplicationInfo> appList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                List<ApplicationInfo> thmelist = new ArrayList<>();

                final String oldLable = ListOnlineThemeActivity.act.getPackageName();
                for (ApplicationInfo packageInfo : appList) {
                    if (packageInfo.packageName.contains("my.photo.picture.keyboard.keyboard.theme") && !packageInfo.packageName.equals(oldLable)) {
                        thmelist.add(packageInfo);


                        String theme_color, hint_color, font_file_name = "Default";

                        try {

                            // getIdentifier returns 0 for a missing resource, and getString(0)
                            // then throws Resources.NotFoundException. In that case both colors
                            // fall back to "#ffffff" even if theme_color was read, and the font
                            // stays "Default" unless font_path was already read. A color string
                            // Color.parseColor cannot read throws, and the outer catch ends the
                            // whole package loop.
                            Resources resources = getActivity().getPackageManager().getResourcesForApplication("" + packageInfo.packageName);
                            theme_color = resources.getString(resources.getIdentifier("theme_color", "string", packageInfo.packageName));
                            hint_color = resources.getString(resources.getIdentifier("hint_color", "string", packageInfo.packageName));
                            font_file_name = resources.getString(resources.getIdentifier("font_path", "string", packageInfo.packageName));
                        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                            hint_color = "#ffffff";
                            theme_color = "#ffffff";
                        }

                        assetThemeData.add(new StaticThemeModel(getActivity(), packageInfo.loadLabel(packageManager).toString(), "", "", "", packageInfo.packageName,
                                Color.parseColor(theme_color), Color.parseColor(hint_color), Data.file_path + Data.font_file_path + font_file_name, false, false, false,
                                PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true),
                                Color.WHITE, Color.WHITE, 255, PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getIntData(mContext, "effect_pos", 0),
                                50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"),
                                Utils.KeyboardHeight, false, "online"));

                    }
                }
            } catch (Exception ex) {
                LogException.logError("Error in getThemeData", ex);
            }
            /******************************************************get theme data completed***************************************************/


 /****************************************get downloaded theme From Diy**************************************/

            try {
                // Records whether this run could scan storage, which setUserVisibleHint uses to
                // retry after permission is granted.
                isDefThemeInit = isPermissionGranted;
                if (isPermissionGranted) {
                    try {
                        if (!new File(Data.Theme_Download_Path).exists()) {
                            new File(Data.Theme_Download_Path).mkdir();
                        }
                        File allMainDir = new File(Data.Theme_Download_Path);
                        // This listing is not sorted, so downloaded themes follow the order
                        // listFiles returns.
                        File allFiles[] = allMainDir.listFiles();
                        if (allFiles != null) {
                            if (allMainDir.listFiles().length > 0) {
                                for (int i = 0; i < allFiles.length; i++) {
                                    folder_name = Data.Theme_Download_Path + allFiles[i].getName();
                                    new StaticThemeModel();
                                    // This second pass covers only folders not named in
                                    // defaultThemeName. A complete folder is added with its album
                                    // image, or with its GIF preview when there is no album. A
                                    // folder with neither is skipped.
                                    if (!defaultThemeName.contains(allFiles[i].getName())) {
                                        if (new File(Data.Theme_Download_Path + allFiles[i].getName()).exists()) {
                                            if (CheckZIPisReady(allFiles[i].getName())) {
                                                if (new File(Data.Theme_Download_Path + allFiles[i].getName() + "/" + Data.DefaultThemeAlbum).exists()) {
                                                    addDataTODataModel(loadJSONFromAsset(folder_name), allFiles[i].getName(), Data.Theme_Download_Path + allFiles[i].getName() + "/" + Data.DefaultThemeAlbum);
                                                } else if (new File(Data.Theme_Download_Path + allFiles[i].getName() + "/" + Data.DefaultThemeGif).exists()) {
                                                    addDataTODataModel(loadJSONFromAsset(folder_name), allFiles[i].getName(), Data.Theme_Download_Path + allFiles[i].getName() + "/" + Data.DefaultThemeGif);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Each subfolder becomes a DIY model. The key, preview, background and
                        // resized-background paths are set only when those files exist, and the
                        // preview prefers the still image over the GIF. The paths are built as
                        // Data.DiyDefaultTheme + name + "/", so that constant must end with a
                        // separator.
                        File allCustomThemeMainDir = new File(Data.DiyDefaultTheme);
                        if (allCustomThemeMainDir.exists()) {
                            File allCustomFiles[] = allCustomThemeMainDir.listFiles();

                            if (allCustomFiles != null && allCustomFiles.length > 1) {
                                Arrays.sort(allCustomFiles, new Comparator<File>() {
                                    public int compare(File f1, File f2) {
                                        return f1.getName().compareTo(f2.getName());
                                    } // Ascending
                                });
                            }
                            // Sorted like the downloaded themes, so DIY themes appear in name
                            // order.
                            if (allCustomFiles != null && allCustomFiles.length > 0) {

                                for (int i = 0; i < allCustomFiles.length; i++) {


                                    StaticThemeModel m = new StaticThemeModel();
                                    if (allCustomFiles[i] != null && allCustomFiles.length != 0) {
                                        if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/").exists()) {
                                            checkCustomThemeExist = true;
                                            if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/").exists()) {
                                                m.folderName = allCustomFiles[i].getAbsolutePath();
                                                m.name = allCustomFiles[i].getName();
                                            }
                                            if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeKeyName).exists()) {
                                                m.keyPath = Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeKeyName;

                                            }
                                            if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemePreviewName).exists()) {
                                                m.itemPath = Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemePreviewName;

                                            } else if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeGifPreviewName).exists()) {
                                                m.itemPath = Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeGifPreviewName;

                                            }
                                            if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeDiyBgName).exists()) {
                                                m.bgPath = Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeDiyBgName;

                                            }
                                            if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeDiyBgResizeName).exists()) {
                                                m.resizebgPath = Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeDiyBgResizeName;

                                            }
                                            m.fromAsset = false;
                                            m.from = "Diy";
                                            // When the config file exists, loadJSONFromAsset reads
                                            // the folder's config.json, and the parsed settings
                                            // overwrite the model's defaults.
                                            if (new File(Data.DiyDefaultTheme + allCustomFiles[i].getName() + "/" + Data.DiyThemeDiyConfigName).exists()) {
                                                addDataTODataModelDiy(m, loadJSONFromAsset(allCustomFiles[i].getAbsolutePath()));
                                            }

                                            CustomThemeData.add(m);
                                        }
                                    }
                                }
                            }
                            // An empty result hides the DIY section title in onPostExecute.
                            if (CustomThemeData.size() == 0) {
                                checkCustomThemeExist = false;
                            }
                        }

                    } catch (Exception ex) {
                        LogException.logError("Error in getThemeData", ex);
                    } catch (OutOfMemoryError ex) {

                    }
                    // Set only after a run that had read permission reached this point.
                    isDownloadedThemeLoaded = true;
                }
            } catch (Exception ex) {
                LogException.logError("Error in getThemeData", ex);
            } catch (OutOfMemoryError ex) {

            }
/************************************************************************************************************************/


            return assetThemeData;
        }

        @Override
        protected void onPostExecute(ArrayList<StaticThemeModel> temp) {
            // New adapters are built over the freshly filled lists on each run and stored in the
            // static fields, so onResume can refresh them later. The custom recycler is shown even
            // when it is empty, while its title follows checkCustomThemeExist.
            static_progress.setVisibility(View.GONE);
            gv.setVisibility(View.VISIBLE);
            isLoading = false;
            Log.w("msg", "ass== " + assetThemeData.size());
            try {
                adapter = new MyThemeAdapter(getActivity(), assetThemeData, isSelectedAll);
                gv.setAdapter(adapter);


                customThemeAdapter = new CustomThemeAdapter(getActivity(), CustomThemeData);
                customRecyler.setAdapter(customThemeAdapter);
                customRecyler.setVisibility(View.VISIBLE);

                if (checkCustomThemeExist) {
                    customizeLayout.setVisibility(View.VISIBLE);
                } else {
                    customizeLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.onPostExecute(temp);
        }

        /**
         * Refreshes the adapter on an item click.
         */
        public void onItemClick(AdapterView<?> arg0, View view, final int position, long id) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the progress dialog before the fragment goes away, so it is not left attached to
     * the activity.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads the first element of the "Themes" array in a config string, parses text_color and
     * hint_color with Color.parseColor (for example "#ffffff"), and appends a "template" model.
     * The model's preview path, folder path and font path are all built from the folder_name
     * field, so the caller must set that field first. It returns pkg_name on success and the host
     * package name on a parse error, with nothing added. It returns null for a null or empty
     * string or an empty array.
     */
    public String addDataTODataModel(String jsonString, String themeName, String albumFIle) {

        if (jsonString != null && jsonString.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jArray = jsonObject.getJSONArray("Themes");
                if (jArray.length() > 0) {
                    JSONObject obj = jArray.getJSONObject(0);
                    int text_color = Color.parseColor(obj.getString("text_color"));
                    int hint_color = Color.parseColor(obj.getString("hint_color"));
                    String pkgName = obj.getString("pkg_name");
                    String font_file = obj.getString("font_file");
                    assetThemeData.add(new StaticThemeModel(getActivity(), themeName, folder_name,
                            folder_name + "/keyboard_image.webp", albumFIle, pkgName, text_color,
                            hint_color, folder_name + "/" + font_file, false, false, false,
                            PreferenceManager.getBooleanData(mContext, "effect_on", false), PreferenceManager.getBooleanData(mContext, "prevEnable", true),
                            Color.WHITE, Color.WHITE, 255,
                            PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getIntData(mContext, "effect_pos", 0),
                            50, 14, -1, "", "", "", PreferenceManager.getStringData(mContext, "effect_path"),
                            Utils.KeyboardHeight, true, "template"));


                    return obj.getString("pkg_name");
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
     * Reads jsonFilePath + "/config.json" from the file system by memory-mapping it and decoding
     * it with the platform default charset. It returns null when the file is missing, because
     * FileNotFoundException is an IOException, or when mapping or decoding fails, because that
     * exception is swallowed and json stays null.
     */
    public String loadJSONFromAsset(String jsonFilePath) {
        String json = null;
        String configFile = jsonFilePath + "/config.json";
        try {
            File file = new File(configFile);
            FileInputStream docFile = new FileInputStream(file);
            try {
                FileChannel fc = docFile.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                CharBuffer cb = Charset.defaultCharset().decode(bb);
                return cb.toString();
            } catch (Exception ex1) {

            } finally {
                // The input stream is closed on both the success and the failure path. Closing
                // does not invalidate the mapping already decoded into the returned string.
                docFile.close();
            }
        } catch (IOException ex) {
            json = null;
        }
        return json;
    }


}
