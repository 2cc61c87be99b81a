/*
 * Shows a keyboard theme's preview, lists other themes from a server, and downloads, unpacks and
 * applies the theme. onCreate reads the theme from Intent extras, sets up ads and buttons, and
 * starts videoViewScale, which sizes the preview before loadImg fills it, and GetRecommandedTheme,
 * which fills theme_grid. The quick button's label drives what a tap does: QuickDownloadText leads
 * to download_theme, sometimes after a rewarded video, which fetches a zip, unzips it and checks
 * it with CheckZIPisReady; "APPLY" runs setDownloadedThemeInBg and SetThemeInBgTask, which store
 * the theme's file paths in shared preferences and open KeyboardOpenTestActivity. isDowloading and
 * mLastClickTime block repeated downloads and double taps.
 */
package com.seltetra.theme_keyboard.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.seltetra.theme_keyboard.Manager.ThemePrefrenceManager;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.Model.ThemeSaveModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.ThemeDetailAdapter;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.prefixAd.RewardedAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.ExpandableHeightGridView;
import com.seltetra.theme_keyboard.view.FontTextView;
import com.seltetra.theme_keyboard.view.TemplateView;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;
import com.ixdarex.android.core.loader.GlideTaskParams;
import com.ixdarex.android.core.loader.IDrawableLoaderTaskListener;
import com.ixdarex.android.core.loader.gif.GifLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeDetailActivity
        extends AppCompatActivity {
    RelativeLayout admob_native_main_layout;
    TemplateView admob_native_template;
    public FontTextView app_title;
    View buttonViewSpace;
    FontTextView button_download;
    FontTextView button_downloaddir;
    ProgressDialog dialog;
    /**
     * Preview height in pixels, set by videoViewScale to a third of the screen height; it stays 0
     * until that task finishes, so loadImg must only run after it.
     */
    int height;
    ImageView iv_videoad_icon;
    MaterialRippleLayout lay_ads;
    RelativeLayout lay_download;
    RelativeLayout lay_downloaddir;
    private AdView mAdmobAdView;
    ProgressBar progressBar;
    private ProgressDialog progressDialog;
    LinearLayout rewordvideo_button_layout;
    MaterialRippleLayout ripple_download_direct;
    private ScrollView scroll_view1;
    ImageView small_preview;
    MaterialRippleLayout theme_back_lay;
    private ExpandableHeightGridView theme_grid;
    private String theme_name;
    VideoView video_preview;
    /**
     * Preview width in pixels, also set by videoViewScale from the screen height, not its width,
     * so it equals height; Glide uses both as its decode size.
     */
    int width;
    /**
     * Size in bytes of the chunk buffer that unzip reads each zip entry into before writing it
     * out.
     */
    private int BUFFER_SIZE = 8192;
    /**
     * Id returned by PRDownloader.download; while it is still 0 no download was started from this
     * screen, and onBackPressed uses that to decide whether to cancel downloads.
     */
    private int downloadId = 0;
    /**
     * Set true when download_theme starts and reset on completion, error, cancel or early exit;
     * the quick-download click paths return at once while it is true, so a second tap cannot start
     * a parallel download.
     */
    public boolean isDowloading = false;
    /**
     * Accumulates the themes parsed by GetRecommandedTheme after filtering; the same list object
     * is handed to each ThemeDetailAdapter shown in theme_grid.
     */
    private ArrayList<OnlineThemeModel> models = new ArrayList<>();
    /**
     * The value "Animated" switches every background path from keyboard_image.webp to
     * keyboard_image.gif; the value is also sent with the download analytics events.
     */
    private String from_flg = "";
    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by both download buttons; for
     * example a tap at 10000 ms followed by one at 10300 ms is ignored by the 500 ms and 400 ms
     * checks.
     */
    private long mLastClickTime = 0;
    /**
     * Becomes true only in loadImg's video branch; onResume uses it to reload and restart the
     * video preview.
     */
    private boolean isGif = false;
    private PackageManager pm;
    private SharedPreferences.Editor edit;
    private SharedPreferences prefs;
    /**
     * Label that marks the not-yet-downloaded state; onCreate replaces it with the stored
     * "quick_download_text_new" text, and failed downloads put it back on the button so the click
     * handler's contains check matches again.
     */
    String QuickDownloadText = "QUICK DOWNLOAD";
    /**
     * Link opened with ACTION_VIEW by lay_download and button_download; GetRecommandedTheme builds
     * the same kind of store link for listed themes.
     */
    private String download_url;
    /**
     * Path of the theme's config file without the ".json" suffix, found by SetThemeInBgTask when
     * it scans the download folder; loadJSONFromAsset adds the suffix.
     */
    private String folder_name;
    private String img_preview;
    /**
     * Theme package id: sent to the server, compared with the "folderName" preference to show
     * "APPLIED", and used to leave the current theme out of the list.
     */
    private String pkg_name;
    ThemeDetailAdapter adapter;
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    /**
     * "1" marks a premium theme; combined with the "is_premium_theme_enabled_new" flag it makes
     * the quick download wait for a completed rewarded video.
     */
    private String icPreminum;
    ImageView ic_premium;
    /**
     * Source URL passed to PRDownloader in download_theme.
     */
    private String theme_direct_download_link;
    private String theme_direct_available;
    private String is_theme_direct_download_free;

    /**
     * Builds the spinner dialog once and reuses it on later calls; the isFinishing check avoids
     * showing a dialog on an activity that is already closing, since a dialog needs a live window.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Downloading Theme");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Called from onDestroy and from both download outcomes; the isShowing check makes a second
     * call harmless.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Picks how to show img_preview from the text after its last dot: ".gif" goes to GifLoader,
     * ".webm", ".mp4", ".mov" or ".3gp" to the looping VideoView, anything else to Glide as a
     * still image.
     */
    public void loadImg() {
        try {
            // For ".../preview/neon.mp4" pos points at the final dot and res becomes ".mp4"; with
            // no dot at all, substring(-1) throws, and the catch below hides the video view so
            // nothing is loaded.
            int pos = img_preview.lastIndexOf(".");
            String res = img_preview.substring(img_preview.lastIndexOf("."));
            res = "" + res;
            // matches is a regex test over the whole string, and since res starts with the dot it
            // only accepts exactly ".gif"; the test is case sensitive, so ".GIF" falls through to
            // the Glide branch.
            if (pos != -1 && (res.matches(".gif"))) {
                // The image takes the full width and the height computed by videoViewScale, which
                // is why loadImg runs only from that task's onPostExecute.
                small_preview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));

                // Success puts the decoded drawable into the view; failure does nothing, so the
                // view keeps whatever it already shows.
                GlideTaskParams params = new GlideTaskParams<>(small_preview, img_preview + "");
                params.setListener(new IDrawableLoaderTaskListener<ImageView, Drawable>() {

                    @Override
                    public void success(@NonNull ImageView imageView, @NonNull Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void failure(@NonNull ImageView imageView, @NonNull Drawable drawable) {
                    }
                });
                video_preview.setVisibility(View.GONE);

                GifLoader.loadGif(ThemeDetailActivity.this, params);
            } else if (pos != -1 && (res.matches(".webm") || res.matches(".mp4") || res.matches(".mov") || res.matches(".3gp"))) {
                // Lets onResume know that the VideoView must be given its path again and
                // restarted.
                isGif = true;
                video_preview.setVisibility(View.VISIBLE);
                video_preview.setVideoPath(img_preview);
                video_preview.start();
                // Both listeners keep the video repeating: onPrepared turns on looping, and
                // onCompletion restarts the player if playback ends.
                video_preview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        Log.wtf("msg", "onCompletion ");
                        mediaPlayer.start();
                    }
                });
                video_preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        Log.wtf("msg", "onPrepared ");
                        mediaPlayer.setLooping(true);
                    }
                });
            } else {
                video_preview.setVisibility(View.GONE);
                // thumbnail(0.1f) shows a tenth-size version first, override(width, height) sets
                // the decode size, skipMemoryCache keeps the bitmap out of Glide's memory cache,
                // and the placeholder is shown until loading ends.
                Glide.with(this).load(img_preview).thumbnail(0.1f).override(width, height).fitCenter().skipMemoryCache(true).placeholder(R.drawable.small_theme_preview_loader).into(small_preview);
            }
        } catch (Exception e) {
            e.printStackTrace();
            video_preview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before any field that holds a view is read; every later step in onCreate uses
        // those fields.
        findViewByIds();
        // Mode 0 is Context.MODE_PRIVATE; the single editor kept in edit is reused by every later
        // write, and nothing is stored until one of the commit calls.
        this.prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        this.edit = this.prefs.edit();
        // getStringExtra gives null for an absent extra; icPreminum is read with equals a few
        // steps later, so the launching Intent has to supply "icPreminum".
        this.from_flg = getIntent().getStringExtra("from_flg");
        this.download_url = getIntent().getStringExtra("url");
        this.pkg_name = getIntent().getStringExtra("pkg_name");
        this.img_preview = getIntent().getStringExtra("img_preview");
        this.theme_name = getIntent().getStringExtra("name");
        this.icPreminum = getIntent().getStringExtra("icPreminum");
        this.theme_direct_download_link = getIntent().getStringExtra("theme_direct_download_link");
        this.theme_direct_available = getIntent().getStringExtra("theme_direct_available");
        // Wait dialog shown while a rewarded video is requested on tap; the ad listener callbacks
        // dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setTitle("Load Ad");
        dialog.setMessage("Please Wait, Video is Loading...");
        // Ad switches are kept as strings, and only the exact value "true" turns a slot on.
        if (PreferenceManager.getStringData(this, "is_theme_detail_ad_enabled").equals("true")) {
            loadNativeAds(this);
        } else {
            admob_native_template.setVisibility(View.GONE);
        }
        Log.w("msg", "theme_detail_bottom_ad== " + PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled"));
        // The bottom slot holds a banner when "all_activity_bottom_ad" is "banner" and a native ad
        // for any other value.
        if (PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")) {
            if (PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(this);
            }
        }

        // The premium badge needs both the theme's "1" marker and the feature switch set to
        // "true".
        if (icPreminum.equals("1") && PreferenceManager.getStringData(this, "is_premium_theme_enabled_new").equals("true")) {
            ic_premium.setVisibility(View.VISIBLE);
        } else {
            ic_premium.setVisibility(View.GONE);
        }
        // getStringExtra returns null rather than throwing when the extra is absent, so the "0"
        // fallback only covers an exception while reading the Intent.
        try {
            is_theme_direct_download_free = getIntent().getStringExtra("is_theme_direct_download_free");
        } catch (Exception e) {
            is_theme_direct_download_free = "0";
        }
        // Premium themes preload the rewarded video now, so a later tap can show it at once, and
        // get the reward-video icon; other themes get the free-download icon.
        if (icPreminum.equals("1") && PreferenceManager.getStringData(this, "is_premium_theme_enabled_new").equals("true")) {
            if (!RewardedAdLoader.isAdLoaded(this)) {
                RewardedAdLoader.loadAd(this);
            }
            Glide.with(this).load(R.drawable.ic_reward_video_ads).into(this.iv_videoad_icon);
        } else {
            Glide.with(this).load(R.drawable.ic_theme_direct_download_free).into(this.iv_videoad_icon);
        }
        // The button text and QuickDownloadText come from the same preference, which keeps the
        // click handler's contains test in step with what the button shows.
        QuickDownloadText = PreferenceManager.getStringData(this, "quick_download_text_new");
        button_downloaddir.setText(PreferenceManager.getStringData(this, "quick_download_text_new"));

        if (Build.VERSION.SDK_INT >= 3) {
            // videoViewScale measures the screen off the main thread and then calls loadImg, so
            // the preview is loaded only once width and height are set.
            new videoViewScale().execute();
        }

        try {
            // The empty-string prefix turns a null theme_name into the text "null" instead of
            // passing null to setText.
            this.app_title.setText("" + this.theme_name);
        } catch (Exception e2) {
        }
        this.theme_back_lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThemeDetailActivity.this.finish();
            }
        });

        this.theme_grid.setExpanded(true);
        this.theme_grid.setFocusable(false);
        this.pm = getPackageManager();
        // Without an active connection the server request is skipped and both the list and its
        // spinner are hidden.
        if (isNetworkAvailable()) {
            loadService();
        } else {
            this.theme_grid.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        }

        // What a tap does depends on the current label: "APPLY" applies the theme on disk, a label
        // containing QuickDownloadText starts the download, and any other label, such as
        // "APPLIED", opens the keyboard test screen.
        this.ripple_download_direct.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Taps less than 500 ms after the last accepted one are ignored, which keeps one
                // double tap from starting two actions.
                if (SystemClock.elapsedRealtime() - ThemeDetailActivity.this.mLastClickTime < 500) {
                    return;
                }
                ThemeDetailActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                // Before applying, the downloaded folder is checked again, so a folder that lost
                // files after the download is not applied.
                if (ThemeDetailActivity.this.button_downloaddir.getText().equals("APPLY")) {
                    ThemeDetailActivity.this.DownloadClickLog(FabricLogKey.Theme_Download_Apply_Click_Tag);
                    if (ThemeDetailActivity.this.CheckZIPisReady()) {
                        ThemeDetailActivity.this.setDownloadedThemeInBg();
                    }
                    return;
                }
                if (ThemeDetailActivity.this.button_downloaddir.getText().toString().contains(ThemeDetailActivity.this.QuickDownloadText)) {
                    try {
                        if (ThemeDetailActivity.this.isDowloading) {
                            return;
                        }
                        // Storage write permission is requested first; the download continues in
                        // doNext, and noPermission is empty, so when that path is taken the tap
                        // has no effect.
                        PermissionManager.doPermissionTask(ThemeDetailActivity.this,
                                new PermissionManager.callBack() {
                                    @Override
                                    public void doNext() {
                                        try {
                                            // Premium path: the download waits for a rewarded
                                            // video, and only onRewardedVideoCompleted calls
                                            // download_theme.
                                            if (icPreminum.equals("1") && PreferenceManager.getStringData(ThemeDetailActivity.this, "is_premium_theme_enabled_new").equals("true")) {
                                                // When a video is already loaded it is shown at once
                                                // and the listener attached right after, so its
                                                // close or completion still reaches this screen.
                                                if (RewardedAdLoader.isAdLoaded(ThemeDetailActivity.this)) {
                                                    RewardedAdLoader.showVideoAd(ThemeDetailActivity.this);
                                                    button_download.setClickable(false);
                                                    // Closing the video requests the next one, a load
                                                    // failure shows a toast, and only a completed video
                                                    // dismisses the wait dialog and starts the download.
                                                    RewardedAdLoader.mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                                        @Override
                                                        public void onRewardedVideoAdLoaded() {
                                                            RewardedAdLoader.showVideoAd(ThemeDetailActivity.this);
                                                            dialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onRewardedVideoAdClosed() {
                                                            RewardedAdLoader.loadAd(ThemeDetailActivity.this);
                                                            dialog.dismiss();
                                                            Log.w("msg", "onRewardedVideoAdClosed");
                                                        }


                                                        @Override
                                                        public void onRewarded(RewardItem rewardItem) {
                                                            Log.w("msg", "onRewarded");
                                                        }


                                                        @Override
                                                        public void onRewardedVideoAdLeftApplication() {
                                                        }


                                                        @Override
                                                        public void onRewardedVideoAdFailedToLoad(int i) {
                                                            dialog.dismiss();
                                                            Toast.makeText(ThemeDetailActivity.this, "Video AD is not available ... please try again", 1).show();
                                                        }


                                                        @Override
                                                        public void onRewardedVideoAdOpened() {
                                                        }

                                                        @Override
                                                        public void onRewardedVideoStarted() {
                                                        }

                                                        @Override
                                                        public void onRewardedVideoCompleted() {
                                                            dialog.dismiss();
                                                            download_theme();
                                                            Log.w("msg", "onRewardedVideoCompleted");
                                                        }
                                                    });
                                                    // Closes the wait dialog in case an earlier request
                                                    // left it open.
                                                    dialog.dismiss();
                                                } else {
                                                    // No video is ready yet: the wait dialog stays up
                                                    // while a fresh video is requested with the rewarded
                                                    // ad unit id, and the listener below shows it once
                                                    // it loads.
                                                    dialog.show();
                                                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("BA31E9C040ABD4167B7BCE69F91F2300").build();
                                                    RewardedAdLoader.mRewardedVideoAd.loadAd(ThemeDetailActivity.this.getString(R.string.admob_rewarded), adRequest);
                                                    RewardedAdLoader.mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                                        @Override
                                                        public void onRewardedVideoAdLoaded() {
                                                            RewardedAdLoader.showVideoAd(ThemeDetailActivity.this);
                                                            dialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onRewardedVideoAdClosed() {
                                                            RewardedAdLoader.loadAd(ThemeDetailActivity.this);
                                                            dialog.dismiss();
                                                            Log.w("msg", "onRewardedVideoAdClosed");
                                                        }


                                                        @Override
                                                        public void onRewarded(RewardItem rewardItem) {
                                                            Log.w("msg", "onRewarded");
                                                        }


                                                        @Override
                                                        public void onRewardedVideoAdLeftApplication() {
                                                        }


                                                        @Override
                                                        public void onRewardedVideoAdFailedToLoad(int i) {
                                                            dialog.dismiss();
                                                            Toast.makeText(ThemeDetailActivity.this, "Video AD is not available ... please try again", 1).show();
                                                        }


                                                        @Override
                                                        public void onRewardedVideoAdOpened() {
                                                        }

                                                        @Override
                                                        public void onRewardedVideoStarted() {
                                                        }

                                                        @Override
                                                        public void onRewardedVideoCompleted() {
                                                            dialog.dismiss();
                                                            download_theme();
                                                            Log.w("msg", "onRewardedVideoCompleted");
                                                        }
                                                    });
                                                }
                                            } else {
                                                // Free path: downloads straight away unless a
                                                // download is already running.
                                                if (ThemeDetailActivity.this.isDowloading) {
                                                    return;
                                                }
                                                ThemeDetailActivity.this.download_theme();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void noPermission(boolean neverask) {
                                    }
                                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                    } catch (Exception e3) {
                    }
                } else {
                    ThemeDetailActivity.this.showSoftKeyboard();
                }
            }
        });
        // Opens the store page for the theme with ACTION_VIEW after a 400 ms tap guard; when no
        // app can handle the link, ActivityNotFoundException is caught and a toast is shown.
        this.lay_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - ThemeDetailActivity.this.mLastClickTime < 400) {
                    return;
                }
                ThemeDetailActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    ThemeDetailActivity.this.DownloadLog(ThemeDetailActivity.this.theme_name, "online");
                    Uri uri = Uri.parse(ThemeDetailActivity.this.download_url);
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    ThemeDetailActivity.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThemeDetailActivity.this, "Error,Try Again Later", 1).show();
                }
            }
        });
        // Same store-link action as lay_download, logged as an online download, but without the
        // tap-time guard.
        this.button_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    ThemeDetailActivity.this.DownloadLog(ThemeDetailActivity.this.theme_name, "online");
                    Uri uri = Uri.parse(ThemeDetailActivity.this.download_url);
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    ThemeDetailActivity.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThemeDetailActivity.this, "Error,Try Again Later", 1).show();
                }
            }
        });
        // The entry to AdsPoActivity is only visible when "is_pro_app_enabled_new" is "true".
        if (PreferenceManager.getStringData(this, "is_pro_app_enabled_new").equals("true")) {
            this.lay_ads.setVisibility(View.VISIBLE);
        } else {
            this.lay_ads.setVisibility(View.GONE);
        }
        this.lay_ads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThemeDetailActivity.this.startActivity(new Intent(ThemeDetailActivity.this, AdsPoActivity.class).putExtra("from", "ThemeDetailActivity"));
            }
        });
        // keyboard_image.webp in the theme's folder marks it as already downloaded; the label
        // becomes "APPLIED" when the stored folderName equals pkg_name and no DIY background is
        // active, and "APPLY" otherwise.
        if (new File(Data.Theme_Download_Path + this.theme_name + "/keyboard_image.webp").exists()) {
            boolean isImageColor = this.prefs.getBoolean("diy_bg", false);
            if (this.prefs.getString("folderName", "").matches(this.pkg_name) && !isImageColor) {
                this.button_downloaddir.setText("APPLIED");
            } else {
                this.button_downloaddir.setText("APPLY");
            }
            // Marks the theme as on disk: hides the store download and the video icon, recolours
            // the button and turns off taps on the quick-download button.
            this.lay_download.setVisibility(View.GONE);
            this.buttonViewSpace.setVisibility(View.GONE);
            this.iv_videoad_icon.setVisibility(View.GONE);
            this.ripple_download_direct.setClickable(false);
            this.rewordvideo_button_layout.setBackgroundColor(getResources().getColor(R.color.dark_blue_color));
        }

        // Posting the scroll waits until the view has been laid out, since fullScroll before
        // layout has nothing to scroll; it brings the page back to the top.
        scroll_view1.post(new Runnable() {

            public void run() {

                scroll_view1.fullScroll(View.FOCUS_UP);

            }


        });
    }

    /**
     * Each cast must match the view type declared for that id in activity_theme_detail, or a
     * ClassCastException is thrown.
     */
    void findViewByIds() {
        this.admob_native_template = (TemplateView) findViewById(R.id.admob_native_template);
        this.admob_native_main_layout = (RelativeLayout) findViewById(R.id.admob_native_main_layout);
        this.theme_grid = (ExpandableHeightGridView) findViewById(R.id.theme_grid);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.small_preview = (ImageView) findViewById(R.id.img_preview);
        this.video_preview = (VideoView) findViewById(R.id.video_preview);
        this.lay_downloaddir = (RelativeLayout) findViewById(R.id.lay_downloaddir);
        this.lay_download = (RelativeLayout) findViewById(R.id.lay_download);
        this.iv_videoad_icon = (ImageView) findViewById(R.id.iv_videoad_icon);
        this.theme_back_lay = (MaterialRippleLayout) findViewById(R.id.theme_back_lay);
        this.button_download = (FontTextView) findViewById(R.id.button_download);
        this.rewordvideo_button_layout = (LinearLayout) findViewById(R.id.rewordvideo_button_layout);
        this.button_downloaddir = (FontTextView) findViewById(R.id.button_downloaddir);
        this.ripple_download_direct = (MaterialRippleLayout) findViewById(R.id.ripple_download_diract);
        this.scroll_view1 = (ScrollView) findViewById(R.id.scroll_view1);
        this.app_title = (FontTextView) findViewById(R.id.app_title);
        this.buttonViewSpace = findViewById(R.id.buttonViewSpace);
        this.lay_ads = (MaterialRippleLayout) findViewById(R.id.lay_ads);
        mAdmobAdView = (AdView) findViewById(R.id.adView);
        this.admob_native_template_bottom = (ThemeDetailBottomTemplateView) findViewById(R.id.admob_native_template_bottom);
        this.ic_premium = findViewById(R.id.ic_premium);
    }

    /**
     * Shows the banner in the bottom slot and hides the native bottom template; every listener
     * callback is empty, so the banner view stays visible even if loading fails, and any exception
     * is swallowed.
     */
    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            admob_native_template_bottom.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdmobAdView.loadAd(adRequest);
            mAdmobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The outer container is visible at once but the template stays hidden until an ad arrives; on
     * failure the whole container is hidden, so no empty frame is left.
     */
    public void loadNativeAds(Context mContext) {

        admob_native_template.setVisibility(View.GONE);
        admob_native_main_layout.setVisibility(View.VISIBLE);
        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.admob_native_new));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.w("msg", "onUnifiedNativeAdLoaded");
                admob_native_template.setNativeAd(unifiedNativeAd);
                admob_native_template.setVisibility(View.VISIBLE);
                admob_native_main_layout.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.w("msg", "onAdFailedToLoad " + i);
                admob_native_main_layout.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(
                MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Both bottom views start hidden; the native template becomes visible only when an ad loads
     * and stays hidden on failure, and the banner view stays hidden.
     */
    public void loadNativeAdsBottom(Context mContext) {
        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);
        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.admob_native_new));
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            admob_native_template_bottom.setNativeAd(unifiedNativeAd);
            admob_native_template_bottom.setVisibility(View.VISIBLE);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                admob_native_template_bottom.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(
                MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Dismisses the download dialog so it does not outlive the window and releases both native
     * ads; RewardedAdLoader.mRewardedVideoAd is a static, so destroy(this) acts on the rewarded ad
     * shared with other screens.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        if (this.admob_native_template != null) {
            this.admob_native_template.destroyNativeAd();
        }

        if (this.admob_native_template_bottom != null) {
            this.admob_native_template_bottom.destroyNativeAd();
        }

        if (RewardedAdLoader.mRewardedVideoAd != null) {
            RewardedAdLoader.mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes ".." and symlinks, and accepts the
     * name only if the result lies below the download folder; with base "/storage/Themes", "Neon"
     * gives "/storage/Themes/Neon" and passes, while "../x" gives "/storage/x" and fails.
     */
    private boolean isInsideThemeFolder(String name) {
        try {
            String base = new File(Data.Theme_Download_Path).getCanonicalPath();
            // Adding the separator stops a sibling such as "/storage/ThemesOld" from passing the
            // prefix test for "/storage/Themes".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String path = new File(Data.Theme_Download_Path + name).getCanonicalPath();
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Rejects a theme name that would lead outside the download folder before any file work
     * begins.
     */
    private void download_theme() {
        if (!isInsideThemeFolder(this.theme_name)) {
            Toast.makeText(ThemeDetailActivity.this, "Can not Downloaded  try again later ! ", 1).show();
            return;
        }
        isDowloading = true;
        // mkdir creates only the last folder of Data.Theme_Download_Path, so its parent has to
        // exist already.
        if (!new File(Data.Theme_Download_Path).exists()) {
            new File(Data.Theme_Download_Path).mkdir();
        }
        // Already extracted: skip the network, switch the UI to the APPLY state and clear the flag
        // set above.
        if (new File(Data.Theme_Download_Path + this.theme_name + "/keyboard_image.webp").exists()) {
            this.button_downloaddir.setText("APPLY");
            this.lay_download.setVisibility(View.GONE);
            this.buttonViewSpace.setVisibility(View.GONE);
            this.iv_videoad_icon.setVisibility(View.GONE);
            this.rewordvideo_button_layout.setBackgroundColor(getResources().getColor(R.color.dark_blue_color));
            isDowloading = false;
            return;
        } else if (!this.button_downloaddir.getText().equals("APPLY")) {
            Log.w("msg", "Theme_Download_Path==" + Data.Theme_Download_Path + this.theme_name + ".zip");
            DownloadClickLog(FabricLogKey.Theme_Download_Direct_click_Tag);
            // The zip is saved as "<theme_name>.zip" next to the folder it will be unpacked into;
            // the returned id is kept for onBackPressed.
            downloadId = PRDownloader.download(theme_direct_download_link, Data.Theme_Download_Path, theme_name + ".zip")
                    .build()
                    .setOnStartOrResumeListener(() -> {
                        isDowloading = true;
                        showProgressDialog();
                    })
                    .setOnPauseListener(() -> {
                    })
                    .setOnCancelListener(() -> {
                        isDowloading = false;
                    })
                    .setOnProgressListener(progress -> {
                        // The button is hidden on each progress tick and shown again only for 0 %
                        // or 100 %, so the percentage text is updated while the button is hidden.
                        button_downloaddir.setVisibility(View.GONE);
                        Integer value1 = (int) progress.totalBytes;
                        Integer value2 = (int) progress.currentBytes;
                        // Percentage of bytes received; for 1572864 of 3145728 bytes, 1572864 *
                        // 100.0 / 3145728 = 50.0, so the label becomes "50".
                        int progressValue = (int) ((value2 * 100.0f) / value1);
                        if (progressValue > 0) {
                            button_downloaddir.setText("" + progressValue);
                        } else {
                            button_downloaddir.setVisibility(View.VISIBLE);
                        }
                        if (progressValue == 100) {
                            button_downloaddir.setVisibility(View.VISIBLE);
                            button_downloaddir.setText("Extracting...");
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Log.w("msg", "onDownloadComplete");
                            dismissProgressDialog();
                            // With the premium feature on, the interstitial appears only after
                            // free themes; with it off, it appears after any download whose ad is
                            // loaded. Either way the next ad is requested once it finishes.
                            if (PreferenceManager.getStringData(ThemeDetailActivity.this, "is_premium_theme_enabled_new").equals("true")) {
                                if (!icPreminum.equals("1") && (DownloadClickIntAdLoader.isAdLoaded(ThemeDetailActivity.this))) {
                                    DownloadClickIntAdLoader.showAd(ThemeDetailActivity.this,
                                            new DownloadClickIntAdLoader.adfinish() {
                                                @Override
                                                public void adfinished() {
                                                    DownloadClickIntAdLoader.loadAd(ThemeDetailActivity.this);
                                                }
                                            });
                                }
                            } else {
                                if (DownloadClickIntAdLoader.isAdLoaded(ThemeDetailActivity.this)) {
                                    DownloadClickIntAdLoader.showAd(ThemeDetailActivity.this,
                                            new DownloadClickIntAdLoader.adfinish() {
                                                @Override
                                                public void adfinished() {
                                                    DownloadClickIntAdLoader.loadAd(ThemeDetailActivity.this);
                                                }
                                            });
                                }
                            }
                            try {
                                button_downloaddir.setVisibility(View.VISIBLE);
                                String zip_file = Data.Theme_Download_Path + theme_name + ".zip";
                                String unzip_location = Data.Theme_Download_Path + theme_name;
                                File theme_zip = new File(zip_file);
                                try {
                                    // unzip reports failure by returning false, not by throwing,
                                    // so success is judged by CheckZIPisReady below; the finally
                                    // deletes the zip whether unpacking worked or not.
                                    unzip(zip_file, unzip_location);
                                } finally {
                                    theme_zip.delete();
                                }
                                // Success: Data.isMyThemeRefreshNeeded asks other screens to
                                // reload their list of downloaded themes, and the button switches
                                // to APPLY.
                                if (CheckZIPisReady()) {
                                    isDowloading = false;
                                    Data.isMyThemeRefreshNeeded = true;
                                    DownloadClickLog(FabricLogKey.Theme_Direct_Downloaded_Tag);
                                    button_downloaddir.setText("APPLY");
                                    lay_download.setVisibility(View.GONE);
                                    buttonViewSpace.setVisibility(View.GONE);
                                    iv_videoad_icon.setVisibility(View.GONE);
                                    rewordvideo_button_layout.setBackgroundColor(getResources().getColor(R.color.dark_blue_color));
                                } else {
                                    // A folder missing any required file is removed entirely, so
                                    // the next attempt starts from an empty folder and the label
                                    // returns to QuickDownloadText.
                                    isDowloading = false;
                                    deleteRecursive(new File(Data.Theme_Download_Path + theme_name));
                                    Toast.makeText(ThemeDetailActivity.this, "Can not Downloaded  try again later ! ", 1).show();
                                    button_downloaddir.setText(QuickDownloadText);
                                }
                            } catch (Exception e) {
                                isDowloading = false;
                                button_downloaddir.setText(QuickDownloadText);
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Download failure: the flag is cleared, the dialog closed and the
                            // original label restored so the user can tap again.
                            isDowloading = false;
                            dismissProgressDialog();
                            Toast.makeText(ThemeDetailActivity.this, "Server not connected !", 0).show();
                            button_downloaddir.setText(QuickDownloadText);
                            lay_downloaddir.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Unpacks every entry of the zip into targetDirectory and returns true only if all entries
     * were written; any IOException, including a rejected path, stops the loop, is logged and
     * gives false.
     */
    public boolean unzip(String zipFile, String targetDirectory) {
        ZipInputStream zis = null;

        try {
            zis = new ZipInputStream(
                    new BufferedInputStream(new FileInputStream(zipFile)));

            ZipEntry ze;
            int count;
            byte[] buffer = new byte[BUFFER_SIZE];
            // Canonical form of the target, used to judge each entry's resolved path.
            String targetPath = new File(targetDirectory).getCanonicalPath();

            while ((ze = zis.getNextEntry()) != null) {
                String fileName = ze.getName();
                // entries are stored under a top folder; drop it
                fileName = fileName.substring(fileName.indexOf("/") + 1);
                File file = new File(targetDirectory, fileName);
                String filePath = file.getCanonicalPath();
                // reject entries that would land outside the target folder
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator))
                    throw new FileNotFoundException("Invalid path: " + file.getAbsolutePath());
                // Files need their parent folders and directory entries need themselves; mkdirs
                // creates any missing levels before the write.
                File dir = ze.isDirectory() ? file : file.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());

                if (ze.isDirectory())
                    continue;

                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not of the whole zip, so
                    // each file gets exactly its own bytes.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
        } catch (IOException ex) {
            Log.w("msg", "Error_Theme" + ex.getMessage());
            return false;
        } finally {
            // The stream is closed on success and on failure; an error while closing is ignored.
            try {
                if (zis != null)
                    zis.close();
            } catch (IOException ignored) {
            }
        }
        return true;
    }

    /**
     * Deletes children before their folder because File.delete does not remove a non-empty
     * directory; the result of each delete is ignored.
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
     * Confirms the folder is inside the download area and the background image for this theme kind
     * exists; if it is missing, a partial folder is removed and a toast shown, otherwise
     * SetThemeInBgTask writes the preferences.
     */
    @SuppressLint({"WrongConstant"})
    public void setDownloadedThemeInBg() {
        if (!isInsideThemeFolder(this.theme_name)) {
            // Toast duration 1 is Toast.LENGTH_LONG; the lint suppression on this method covers
            // passing a raw number.
            Toast.makeText(this, "Theme is not downloaded yet try again ! ", 1).show();
            return;
        }
        // Static themes need keyboard_image.webp and "Animated" ones keyboard_image.gif, matching
        // the paths SetThemeInBgTask stores.
        if (!this.from_flg.equals("Animated")) {
            Log.w("msg", "Keyboard_image== " + new File(Data.Theme_Download_Path + this.theme_name + "/keyboard_image.webp").exists());
            if (!new File(Data.Theme_Download_Path + this.theme_name + "/keyboard_image.webp").exists()) {
                if (new File(Data.Theme_Download_Path + this.theme_name).exists()) {
                    deleteRecursive(new File(Data.Theme_Download_Path + this.theme_name));
                }
                Toast.makeText(this, "Theme is not downloaded yet try again ! ", 1).show();
                return;
            }
        } else if (!new File(Data.Theme_Download_Path + this.theme_name + "/keyboard_image.gif").exists()) {
            if (new File(Data.Theme_Download_Path + this.theme_name).exists()) {
                deleteRecursive(new File(Data.Theme_Download_Path + this.theme_name));
            }
            Toast.makeText(this, "Theme is not downloaded yet try again ! ", 1).show();
            return;
        }
        new SetThemeInBgTask(ThemeDetailActivity.this).execute(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        // PRDownloader.cancelAll cancels every download in the process, not only this screen's,
        // and runs only if this screen started one.
        super.onBackPressed();
        if (this.downloadId != 0) {
            PRDownloader.cancelAll();
        }
        finish();
    }

    /**
     * Returns true only when all 21 key, top-icon and popup images exist under the theme folder,
     * stopping at the first missing one; these are the files whose paths SetThemeInBgTask stores,
     * so the two lists must be kept in step.
     */
    public boolean CheckZIPisReady() {
        String[] keysImagePath = {"/key_unpresed.png", "/key_presed.png", "/delkey_unpresed.png", "/delkey_presed.png", "/dotkey_unpresed.png", "/dotkey_presed.png", "/spacekey_unpresed.png", "/spacekey_presed.png", "/Top_Icons/ic_menu11.webp", "/Top_Icons/ic_zoom11.webp", "/Top_Icons/ic_user11.webp", "/Top_Icons/ic_glf11.webp", "/Top_Icons/ic_theme11.webp", "/Top_Icons/ic_fancy11.webp", "/Top_Icons/ic_setting11.webp", "/Top_Icons/ic_emoji11.webp", "/Top_Icons/ic_art11.webp", "/Top_Icons/ic_volume11.webp", "/Top_Icons/ic_voice11.webp", "/Top_Icons/ic_keyboard11.webp", "/popup_bg.png"};
        for (int i = 0; i < keysImagePath.length; i++) {
            Log.w("msg", "ThemeDeatil==" + new File(Data.Theme_Download_Path + this.theme_name + keysImagePath[i]).exists());
            if (!new File(Data.Theme_Download_Path + this.theme_name + keysImagePath[i]).exists()) {
                Log.w("msg", "ThemeDeatil==");
                return false;
            }
        }
        return true;
    }

    /**
     * Requests other themes for pkg_name from allURL.RECOMM_THEME and fills theme_grid with those
     * that are neither installed, nor already downloaded, nor the theme on this screen.
     */
    class GetRecommandedTheme extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            ThemeDetailActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * POSTs pkg_name, the host app's package name and the stored version code with 5 s connect
         * and read timeouts; the result is the trimmed body, or null after any IOException or an
         * empty response.
         */
        protected String doInBackground(String... params) {
            HttpClient httpClient;
            String result = null;
            try {
                httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);
                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                try {
                    nameValuePairs.add(new BasicNameValuePair("pkg_name", pkg_name));
                    nameValuePairs.add(new BasicNameValuePair("main_app_pkg_name", getPackageName()));
                    nameValuePairs.add(new BasicNameValuePair("version", PreferenceManager.getStringData(ThemeDetailActivity.this, PreferenceKeys.APP_VERSION_CODE) + ""));

                } catch (Exception e) {

                }
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    result = EntityUtils.toString(entity).trim();
                }

            } catch (MalformedURLException e) {

            } catch (IOException e) {

            }

            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ThemeDetailActivity.this.progressBar.setVisibility(View.GONE);
            Log.w("msg", "result_isServerReachable ");
            Log.w("msg", "result " + result);
            // A null result or the server's internal-error page leaves the list empty; anything
            // else must be JSON with a "theme_list" array.
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    JSONArray mainResultTabs = new JSONObject(result).getJSONArray("theme_list");
                    for (int i = 0; i < mainResultTabs.length(); i++) {
                        JSONObject mainTabObj = mainResultTabs.getJSONObject(i);
                        // These fields are required: a missing one throws JSONException, the catch
                        // outside the loop ends parsing, and the themes already added stay in the
                        // list.
                        String theme_name = mainTabObj.getString("name");
                        String pkg_name = mainTabObj.getString("pkg_name");
                        String preview_img = mainTabObj.getString("preview_img");
                        String user_hit = mainTabObj.getString("user_hit");
                        String full_preview = mainTabObj.getString("full_preview");
                        String apply_button = mainTabObj.getString("apply_button");
                        String theme_text_color = mainTabObj.getString("theme_text_color");
                        String theme_type = mainTabObj.getString("theme_type");
                        String isPremium = mainTabObj.getString("isPremium");
                        Log.w("msg", "name " + theme_name);
                        // Optional fields: when absent they stay null, except
                        // is_theme_direct_download_free, which defaults to "0".
                        String theme_small_preview = null;
                        String theme_direct_download_link = null;
                        String is_theme_direct_download_free = "0";
                        String theme_direct_available = null;
                        try {
                            theme_small_preview = mainTabObj.getString("theme_small_preview");
                        } catch (JSONException e) {
                        }
                        try {
                            theme_direct_download_link = mainTabObj.getString("theme_direct_download_link");
                        } catch (JSONException e) {
                        }

                        try {
                            is_theme_direct_download_free = mainTabObj.getString("is_theme_direct_download_free");
                        } catch (JSONException e) {
                        }

                        try {
                            theme_direct_available = mainTabObj.getString("theme_direct_available");
                        } catch (JSONException e) {
                        }

                        String is_ad = mainTabObj.getString("is_ad");
                        // Leaves out themes installed as apps, themes with a folder in the
                        // download area, and the theme shown on this screen; each kept theme gets
                        // a store link built from its package id.
                        if (!isAppInsatlled(pkg_name) && !new File(Data.Theme_Download_Path + theme_name).exists()) {
                            if (pkg_name != null) {
                                if (!ThemeDetailActivity.this.pkg_name.matches(pkg_name)) {
                                    ThemeDetailActivity.this.models.add(new OnlineThemeModel(theme_name, preview_img, full_preview, apply_button, "http://play.google.com/store/apps/details?id=" + pkg_name, user_hit, pkg_name, is_ad, null, theme_text_color, theme_small_preview, theme_direct_download_link, theme_direct_available, is_theme_direct_download_free, isPremium, theme_type));

                                }
                            }
                        }
                        ThemeDetailActivity.this.adapter = new ThemeDetailAdapter(ThemeDetailActivity.this, ThemeDetailActivity.this.models);
                        theme_grid.setAdapter(ThemeDetailActivity.this.adapter);
                    }
                } catch (JSONException e2) {
                }
            }
        }
    }


    /**
     * Applies the downloaded theme by writing its file paths and flags into the shared preferences
     * in the background, under a non-cancelable dialog, then marks the button "APPLIED" and opens
     * the keyboard test screen.
     */
    public class SetThemeInBgTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog p;

        public SetThemeInBgTask(Context context) {
            p = new ProgressDialog(context);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            if (!ThemeDetailActivity.this.isFinishing()) {
                this.p.setMessage("Saving image to SD Card");
                this.p.setIndeterminate(false);
                // Style 0 is ProgressDialog.STYLE_SPINNER.
                this.p.setProgressStyle(0);
                this.p.setCancelable(false);
                this.p.show();
            }
        }

        protected Boolean doInBackground(Void... params) {
            if (!ThemeDetailActivity.this.from_flg.equals("Animated")) {
                // The background path follows from_flg the same way setDownloadedThemeInBg checked
                // it.
                ThemeDetailActivity.this.edit.putString("keyboard_bg_path", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/keyboard_image.webp");
                ThemeDetailActivity.this.edit.putString("iv_img_bg", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/keyboard_image.webp");
            } else {
                ThemeDetailActivity.this.edit.putString("keyboard_bg_path", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/keyboard_image.gif");
                ThemeDetailActivity.this.edit.putString("iv_img_bg", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/keyboard_image.gif");
            }
            ThemeDetailActivity.this.edit.putBoolean("DiyActivity.key", false);
            ThemeDetailActivity.this.edit.putBoolean("custom_theme", true);
            ThemeDetailActivity.this.edit.putBoolean("onlineThemeSelected", true);

            ThemeDetailActivity.this.edit.putBoolean("diy_bg", false);
            // folderName is set to pkg_name here, and addDataTODataModel below may put the value
            // from the theme's config file in its place, since both use the same editor.
            ThemeDetailActivity.this.edit.putString("folderName", ThemeDetailActivity.this.pkg_name);
            ThemeDetailActivity.this.edit.putString("iv_img_bg", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/keyboard_image.webp");
            File[] file;
            // Looks for the folder named exactly theme_name to find the config path; if none
            // matches, folder_name keeps its earlier value.
            File file2 = new File(Data.Theme_Download_Path);
            file = file2.listFiles();
            if (file2.listFiles().length > 0) {
                for (int i = 0; i < file.length; i++) {
                    file[i].listFiles();
                    Log.w("msg", "Theme_pkg_name==" + ThemeDetailActivity.this.theme_name);
                    Log.w("msg", "Theme_getName==" + file[i].getName());
                    if (ThemeDetailActivity.this.theme_name.equals(file[i].getName())) {
                        ThemeDetailActivity.this.folder_name = Data.Theme_Download_Path + file[i].getName() + "/config";
                        ThemeDetailActivity.this.edit.putString("custom_theme_path", Data.Theme_Download_Path + file[i].getName());
                        Log.w("msg", "custom_theme_path===" + Data.Theme_Download_Path + file[i].getName());
                    }
                }
            }
            // Reads "<folder>/config.json" and builds the saved theme model; any failure there is
            // swallowed, so the image paths below are still written.
            try {
                ThemeDetailActivity.this.addDataTODataModel(ThemeDetailActivity.this.loadJSONFromAsset(ThemeDetailActivity.this.folder_name));
            } catch (Exception e) {
            }
            ThemeDetailActivity.this.edit.putString("key_unpresed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/key_unpresed.png");
            ThemeDetailActivity.this.edit.putString("key_presed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/key_presed.png");
            ThemeDetailActivity.this.edit.putString("del_unpresed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/delkey_unpresed.png");
            ThemeDetailActivity.this.edit.putString("delkey_presed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/delkey_presed.png");
            ThemeDetailActivity.this.edit.putString("dot_unpresed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/dotkey_unpresed.png");
            ThemeDetailActivity.this.edit.putString("dotkey_presed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/dotkey_presed.png");
            ThemeDetailActivity.this.edit.putString("dotkey_presed_bitmap", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/dotkey_presed.png");
            ThemeDetailActivity.this.edit.putString("spacekey_unpresed", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/spacekey_unpresed.png");
            ThemeDetailActivity.this.edit.putString("spacekey_presed", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/spacekey_presed.png");
            ThemeDetailActivity.this.edit.putString("ic_menu", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_menu11.webp");
            ThemeDetailActivity.this.edit.putString("ic_zoom", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_zoom11.webp");
            ThemeDetailActivity.this.edit.putString("ic_user", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_user11.webp");
            ThemeDetailActivity.this.edit.putString("ic_glf", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_glf11.webp");
            ThemeDetailActivity.this.edit.putString("ic_theme", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_theme11.webp");
            ThemeDetailActivity.this.edit.putString("ic_fancy", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_fancy11.webp");
            ThemeDetailActivity.this.edit.putString("ic_setting", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_setting11.webp");
            ThemeDetailActivity.this.edit.putString("ic_emoji", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_emoji11.webp");
            ThemeDetailActivity.this.edit.putString("ic_art", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_art11.webp");
            ThemeDetailActivity.this.edit.putString("ic_volume", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_volume11.webp");
            ThemeDetailActivity.this.edit.putString("ic_voice", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_voice11.webp");
            ThemeDetailActivity.this.edit.putString("ic_keyboard", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/Top_Icons/ic_keyboard11.webp");
            ThemeDetailActivity.this.edit.putString("popup_bg", Data.Theme_Download_Path + ThemeDetailActivity.this.theme_name + "/popup_bg.png");
            ThemeDetailActivity.this.edit.putBoolean(PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
            // 255 is the largest 8-bit alpha value, used here as the key transparency; commit
            // writes all the edits above at once, which is fine here because this method runs off
            // the main thread.
            ThemeDetailActivity.this.edit.putInt("KeyTrans", 255);
            ThemeDetailActivity.this.edit.commit();
            return false;
        }

        /**
         * The Boolean result is not used; the dialog is dismissed and the UI moves to the applied
         * state, then the use is reported to allURL.USERHIT.
         */
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            p.dismiss();
            ThemeDetailActivity.this.button_downloaddir.setText("APPLIED");
            ThemeDetailActivity.this.ripple_download_direct.setClickable(false);
            ThemeDetailActivity.this.DownloadLog(ThemeDetailActivity.this.theme_name, "direct");
            new SetUserHit().execute(new String[]{allURL.USERHIT});
            ThemeDetailActivity.this.showSoftKeyboard();
        }
    }

    /**
     * Reports one use of the theme to the given URL with pkg_id and the version code; the response
     * is read but not used, and IOExceptions are ignored.
     */
    public class SetUserHit extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... params) {
            HttpClient httpClient;
            String result = null;
            try {
                httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);
                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<>(2);
                nameValuePairs.add(new BasicNameValuePair("pkg_id", "" + pkg_name));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(ThemeDetailActivity.this, PreferenceKeys.APP_VERSION_CODE)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    result = EntityUtils.toString(entity).trim();
                }
            } catch (IOException e) {
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Reads each entry of the config's "Themes" array, stores its pkg_name as folderName, builds
     * Utils.themeSaveModel from its colours and font file, and passes that model to
     * ThemePrefrenceManager.setTheme.
     */
    public void addDataTODataModel(String loadJSONFromAsset) {
        // A null argument throws here, before the try; the caller in SetThemeInBgTask catches it.
        if (loadJSONFromAsset.length() != 0) {
            try {
                JSONArray mainResultTabs = new JSONObject(loadJSONFromAsset).getJSONArray("Themes");
                Log.w("msg", "mainResultTabs==" + mainResultTabs);
                // Every pass replaces folderName and Utils.themeSaveModel, so with several entries
                // the last one is what remains.
                for (int i = 0; i < mainResultTabs.length(); i++) {
                    JSONObject mainTabObj = mainResultTabs.getJSONObject(i);
                    this.edit.putString("folderName", mainTabObj.getString("pkg_name"));
                    this.edit.commit();
                    if (!this.from_flg.equals("Animated")) {
                        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                        // throws IllegalArgumentException otherwise, which the catch below
                        // swallows; the font path is the theme folder plus font_file.
                        Utils.themeSaveModel = new ThemeSaveModel(this, this.theme_name, Data.Theme_Download_Path + this.theme_name + "/keyboard_image.webp", Boolean.valueOf(false), "sd_card", mainTabObj.getString("pkg_name"), Color.parseColor(mainTabObj.getString("text_color")), Color.parseColor(mainTabObj.getString("hint_color")), Data.Theme_Download_Path + this.theme_name + "/" + mainTabObj.getString("font_file"), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(this.prefs.getBoolean("effect_on", false)), Boolean.valueOf(this.prefs.getBoolean("prevEnable", true)), -1, -1, 255, this.prefs.getInt("selectedSountID", 0), this.prefs.getInt("effect_pos", 0), 50, 14, -1, "", "", "", this.prefs.getString("effect_path", ""), 0);
                    } else {
                        Utils.themeSaveModel = new ThemeSaveModel(this, this.theme_name, Data.Theme_Download_Path + this.theme_name + "/keyboard_image.gif", Boolean.valueOf(false), "sd_card", mainTabObj.getString("pkg_name"), Color.parseColor(mainTabObj.getString("text_color")), Color.parseColor(mainTabObj.getString("hint_color")), Data.Theme_Download_Path + this.theme_name + "/" + mainTabObj.getString("font_file"), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(this.prefs.getBoolean("effect_on", false)), Boolean.valueOf(this.prefs.getBoolean("prevEnable", true)), -1, -1, 255, this.prefs.getInt("selectedSountID", 0), this.prefs.getInt("effect_pos", 0), 50, 14, -1, "", "", "", this.prefs.getString("effect_path", ""), 0);
                    }
                    ThemePrefrenceManager.setTheme(this, Utils.themeSaveModel, false);
                }
            } catch (JSONException e) {
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Resumes the mediation helper and the video; when loadImg chose the video branch, the path is
     * set again and playback restarted with the same looping listeners, since the VideoView may
     * have lost its content while paused.
     */
    @Override
    public void onResume() {
        try {
            MediationHelper.onResume(this);
            if (this.video_preview != null) {
                this.video_preview.resume();
                if (this.isGif && this.img_preview != null) {
                    this.video_preview.setVideoPath(this.img_preview);
                    this.video_preview.start();
                    this.video_preview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            Log.wtf("msg", "onCompletion ");
                            mediaPlayer.start();
                        }
                    });
                    this.video_preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            Log.wtf("msg", "onPrepared ");
                            mediaPlayer.setLooping(true);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

        // The shared rewarded ad is resumed before super.onResume, and paused in onPause before
        // super.onPause.
        if (RewardedAdLoader.mRewardedVideoAd != null) {
            RewardedAdLoader.mRewardedVideoAd.resume(this);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (RewardedAdLoader.mRewardedVideoAd != null) {
            RewardedAdLoader.mRewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    /**
     * Adds ".json" to the given path, so ".../Neon/config" reads ".../Neon/config.json"; a missing
     * file returns null, and a read or decode error inside the inner try also leaves null.
     */
    public String loadJSONFromAsset(String folder_path) {
        String json = null;
        try {
            folder_path = folder_path + ".json";
            File file = new File(folder_path);
            FileInputStream fis = new FileInputStream(file);
            try {
                FileChannel fc = fis.getChannel();
                // Maps the whole file read-only and decodes it with the default charset, which is
                // UTF-8 on Android.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
            } finally {
                fis.close();
            }
        } catch (IOException e2) {
            return null;
        }
        return json;
    }

    /**
     * Sets the key text size to 6 dp converted by Utils.dp2px, turns off text shadow, makes keys
     * fully opaque, commits, and opens KeyboardOpenTestActivity after 200 ms.
     */
    private void showSoftKeyboard() {
        Utils.keypadtextSize = (int) Utils.dp2px(getResources(), 6.0f);
        this.edit.putInt("text_shadow_value", 0);
        this.edit.putBoolean("text_shadow", false);
        this.edit.putInt("KeyTrans", 255);
        this.edit.commit();
        // The Handler is bound to the calling thread's looper, which is the main thread for every
        // caller here.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                Intent i = new Intent(ThemeDetailActivity.this, KeyboardOpenTestActivity.class);
                ThemeDetailActivity.this.startActivity(i);
            }
        }, 200);
    }

    /**
     * executeOnExecutor with THREAD_POOL_EXECUTOR lets the request run alongside other tasks
     * instead of waiting behind them on the serial executor; the plain execute branch is for API
     * levels below 11.
     */
    private void loadService() {
        if (Build.VERSION.SDK_INT >= 11) {
            new GetRecommandedTheme().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{allURL.RECOMM_THEME});
        } else {
            new GetRecommandedTheme().execute(new String[]{allURL.RECOMM_THEME});
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * result is true for any installed package.
     */
    private boolean isAppInsatlled(String pkg_name) {
        try {
            this.pm.getPackageInfo(pkg_name, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * "connectivity" is Context.CONNECTIVITY_SERVICE; getActiveNetworkInfo returns null when there
     * is no default network, which counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends one Answers custom event with the given tag when FabricLogKey.isLogAviable is set;
     * exceptions are swallowed so analytics cannot break the download flow.
     */
    public void DownloadClickLog(String tag) {
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Direct_Download_Log).putCustomAttribute(FabricLogKey.Theme_Direct_Download_Log_Tag, tag));
            } catch (Exception e) {
            }

        }
    }

    /**
     * "online" marks store-link downloads and any other type marks direct ones; both events carry
     * the theme name and from_flg.
     */
    public void DownloadLog(String theme_name, String type) {
        if (type.matches("online")) {
            if (FabricLogKey.isLogAviable) {
                try {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Download_Click_Log).putCustomAttribute(FabricLogKey.Theme_Download_Click_Online_click_Tag, theme_name).putCustomAttribute(FabricLogKey.Theme_Download_From, this.from_flg));
                } catch (Exception e) {
                }

            }
        } else if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Download_Click_Log).putCustomAttribute(FabricLogKey.Theme_Download_Click_Direct_Click_Tag, theme_name).putCustomAttribute(FabricLogKey.Theme_Download_From, this.from_flg));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Measures the screen off the main thread, then sizes the video view and calls loadImg on the
     * main thread, which keeps loadImg from running before width and height are set.
     */
    class videoViewScale extends AsyncTask<Void, Void, Void> {
        videoViewScale() {
        }

        protected Void doInBackground(Void... params) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Both sizes are a third of the screen height; on a 2400-pixel-tall screen each
            // becomes 800.
            width = displaymetrics.heightPixels / 3;
            height = displaymetrics.heightPixels / 3;
            return null;
        }

        protected void onPostExecute(Void unused) {
            video_preview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
            loadImg();
        }
    }
}
