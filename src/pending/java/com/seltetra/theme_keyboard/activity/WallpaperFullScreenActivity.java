/*
 * Shows the wallpapers of one category in a swipeable full-screen pager, with floating buttons to
 * download, share or set the current image. On create it uses the shared in-memory item list if it
 * has items, and otherwise fetches the category JSON and keeps the entries whose category matches
 * the current title. Each button runs the same path: check the storage permissions, check the
 * network, then DownloadWallpaper. That method saves the image under the public Pictures
 * directory, or reuses the file if it is already there, and then toasts, opens the "Use As"
 * chooser or opens the share sheet. A full-screen loading dialog stays up until the pager has data
 * or loading fails.
 */
package com.seltetra.theme_keyboard.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.seltetra.theme_keyboard.Helper.LegacyCompatFileProvider;
import com.seltetra.theme_keyboard.Helper.MimeTypeUtils;
import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.WallpaperAdapterSubCategory;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.CustomTextViewMainTitle;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperFullScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private WallpaperAdapterSubCategory mWallpaperAdapterSubCategory;
    /**
     * Backs both the pager and every button action. On the cached path it is replaced by the
     * shared allURL.arrayItemCategory list itself, and on the network path parsed items are
     * appended to it.
     */
    private ArrayList<WallpaperCategorymodel> wallpaperModelArrayList = new ArrayList<>();

    FloatingActionsMenu multiple_actions_down;
    ProgressDialog mProgressDialog;
    FloatingActionButton button_set_wallpaper, button_download, action_share;
    CustomTextViewMainTitle txt_wallpaper;
    MaterialRippleLayout font_ripple_lay;
    /**
     * Set in onPageScrolled, where position is the page at the left edge during a scroll. It is
     * read only to pick the image URL for the analytics log, while the download itself uses
     * mViewPager.getCurrentItem().
     */
    int VPPosition = 0;
    /**
     * Kept as a field so onDestroy can cancel any request still in flight.
     */
    private AsyncHttpClient client;
    /**
     * Non-cancelable loading overlay. DismissProgressDialog calls isShowing() on it without a null
     * check, so ShowProgressDialog must run before any path that dismisses it.
     */
    private Dialog dialog;
    private String TAG = "msg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity_subcategory);
        // Shown before the views are looked up, so every branch below (cached data, offline,
        // network failure or success) can dismiss it.
        ShowProgressDialog();
        font_ripple_lay = findViewById(R.id.font_ripple_lay);
        txt_wallpaper = findViewById(R.id.txt_wallpaper);
        txt_wallpaper.setText(allURL.CATEGORY_TITLE.toUpperCase() + " WALLPAPERS");

        mViewPager = findViewById(R.id.pager);
        multiple_actions_down = findViewById(R.id.multiple_actions_down);
        button_set_wallpaper = findViewById(R.id.button_set_wallpaper);
        button_download = findViewById(R.id.button_download);
        action_share = findViewById(R.id.action_share);

        // A non-empty shared list means another screen already loaded this category, so the pager
        // is filled straight away and no request is made.
        if (allURL.arrayItemCategory.size() != 0) {
            //SetAdapter with position
            mWallpaperAdapterSubCategory = new WallpaperAdapterSubCategory(WallpaperFullScreenActivity.this, allURL.arrayItemCategory);
            mViewPager.setAdapter(mWallpaperAdapterSubCategory);
            wallpaperModelArrayList = allURL.arrayItemCategory;
            // Opens on the item chosen on the previous screen rather than on page 0.
            mViewPager.setCurrentItem(allURL.CATEGORY_POSITION);
            DismissProgressDialog();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    VPPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {

                }
            });
        } else {
            // With no network the overlay is dismissed and the pager stays empty. The buttons then
            // do nothing because each one returns early when the list is empty.
            if(Utils.isNetworkConnected(this)) {
                GetAllAppData(allURL.DefURL + allURL.getCategory);
            }else{
                DismissProgressDialog();
            }
        }
        button_set_wallpaper.setOnClickListener(this);
        button_download.setOnClickListener(this);
        action_share.setOnClickListener(this);


        font_ripple_lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a fresh Dialog from the custom layout and style. It cannot be dismissed by back press
     * or outside touch, so only code can close it.
     */
    private void ShowProgressDialog() {
        dialog = new Dialog(this, R.style.WallpaperCustomDialog);
        dialog.setContentView(R.layout.wallpaper_custom_progress_dialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Safe to call more than once: a dialog that is already closed is left alone.
     */
    private void DismissProgressDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sends an asynchronous GET with no parameters. The handler runs on completion, dismissing the
     * overlay on failure and handing a non-null body to loadData on success.
     */
    private void GetAllAppData(String Url) {
        client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.get(Url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                DismissProgressDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A successful response with no body leaves the pager empty but still removes the
                // overlay.
                if (responseString == null) {
                    DismissProgressDialog();
                } else {
                    loadData(responseString);
                }
            }
        });
    }

    /**
     * Parses the response as a JSON object and reads its "DIY_background" array. Each entry whose
     * "category" matches CATEGORY_TITLE, ignoring case, becomes a model built from id, category,
     * preview_img and background_img. The adapter is then attached, positioned and given a page
     * listener. Any parse or other exception is printed and the overlay is dismissed, so the
     * screen never stays blocked.
     */
    public void loadData(String response) {
        try {
            JSONObject mJsonObject = new JSONObject(response);
            // The body runs once for each top-level key of the object, and each pass re-reads the
            // same "DIY_background" array.
            for (int i = 0; i < mJsonObject.length(); i++) {

                JSONArray jSonCategory = mJsonObject.getJSONArray("DIY_background");
                for (int j = 0; j < jSonCategory.length(); j++) {
                    JSONObject jobj = jSonCategory.getJSONObject(j);
                    // Matching ignores case, so an entry with category "nature" is kept when the
                    // title is "Nature".
                    if (allURL.CATEGORY_TITLE.equalsIgnoreCase(jobj.getString("category"))) {

                        wallpaperModelArrayList.add(new WallpaperCategorymodel(jobj.getInt("id"),
                                jobj.getString("category"),
                                jobj.getString("preview_img"),
                                jobj.getString("background_img")));
                    }
                }
                //SetAdapter with position
                mWallpaperAdapterSubCategory = new WallpaperAdapterSubCategory(WallpaperFullScreenActivity.this, wallpaperModelArrayList);
                mViewPager.setAdapter(mWallpaperAdapterSubCategory);
                // The stored position is applied to the newly parsed list. If it is past the last
                // index, ViewPager clamps it to the last page.
                mViewPager.setCurrentItem(allURL.CATEGORY_POSITION);
                DismissProgressDialog();
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        VPPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            DismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            DismissProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Every case first returns early on an empty list, so nothing below can index an empty
        // list.
        switch (v.getId()) {
            case R.id.action_share:
                if (wallpaperModelArrayList.isEmpty()) {
                    break;
                }
                multiple_actions_down.collapse();
                // Because of short-circuit evaluation, the write permission is only checked once
                // read is granted. When either check requests a permission the method returns
                // false, so the user must tap again after granting.
                if (isReadStoragePermissionGranted() && isWriteStoragePermissionGranted()) {
                    if(Utils.isNetworkConnected(this)) {
                        DownloadWallpaper("Wallpaper Ready to Share...", "share");
                    }else{
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.button_download:
                if (wallpaperModelArrayList.isEmpty()) {
                    break;
                }
                // Logs the full image URL of the page at VPPosition before the permission and
                // network checks, so the event is recorded even if the download never starts.
                FabricLog.Log(FabricLogKey.Wallpaper_Log, FabricLogKey.Wallpaper_Download_Log, allURL.DefURL + wallpaperModelArrayList.get(VPPosition).getBackground_img());
                multiple_actions_down.collapse();
                if (isReadStoragePermissionGranted() && isWriteStoragePermissionGranted()) {
                    if(Utils.isNetworkConnected(this)) {
                        DownloadWallpaper("Wallpaper Download Successfull...", "Download");
                    }else{
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.button_set_wallpaper:
                if (wallpaperModelArrayList.isEmpty()) {
                    break;
                }
                FabricLog.Log(FabricLogKey.Wallpaper_Log, FabricLogKey.Wallpaper_Set_Log, allURL.DefURL + wallpaperModelArrayList.get(VPPosition).getBackground_img());
                multiple_actions_down.collapse();
                if (isReadStoragePermissionGranted() && isWriteStoragePermissionGranted()) {
                    if(Utils.isNetworkConnected(this)) {
                        DownloadWallpaper("", "setwallpaper");
                    }else {
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * ToastMsG is shown after a completed download unless it is empty. Operation, compared
     * ignoring case, picks what follows: "setwallpaper", "Download" or "share". The file name
     * depends only on the category title and pager index, so an existing file is reused rather
     * than downloaded again.
     */
    private void DownloadWallpaper(final String ToastMsG, final String Operation) {

        // For example, title "Nature" and current page 3 give "Wallpaper_Nature3.jpg".
        final String fname = "Wallpaper_" + allURL.CATEGORY_TITLE + mViewPager.getCurrentItem() + ".jpg";
        // Builds the folder path from the public Pictures directory and creates it if it does not
        // exist. mkdirs() also creates any missing parent directories.
        String mFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "wallpaper" + "/";
        if (!new File(mFolder).exists()) {
            new File(mFolder).mkdirs();
        }
        // mFolder already ends in "/", and File.separator is added again, so the resulting path
        // contains a doubled separator.
        final File file = new File(mFolder + File.separator + fname);
        Log.w(TAG, "" + fname);


        // Only a missing file triggers a network download. An existing file skips straight to the
        // branch for the requested operation.
        if (!file.exists()) {
            String URLs = allURL.DefURL + wallpaperModelArrayList.get(mViewPager.getCurrentItem()).getBackground_img();
            Log.w(TAG, "" + URLs);
            PRDownloader.download(URLs, mFolder, fname)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // The progress dialog is created only while the activity is still
                            // alive, because showing a dialog on a finishing activity can throw.
                            if (!WallpaperFullScreenActivity.this.isFinishing()) {
                                mProgressDialog = new ProgressDialog(WallpaperFullScreenActivity.this);
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                mProgressDialog.setTitle(R.string.wallpaper_set);
                                // Unlike the loading overlay, this dialog can be cancelled by the
                                // user. Cancelling only closes the dialog; the download keeps
                                // running.
                                mProgressDialog.setCancelable(true);
                                mProgressDialog.show();
                            }
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                            // These null checks cover callbacks that arrive before onStartOrResume
                            // has created the dialog.
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            if (mProgressDialog != null) {
                                mProgressDialog.cancel();
                            }
                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            try {
                                // The byte counts are narrowed to int, so this only works as
                                // intended for files under about 2 GB.
                                int maxBytes = (int) progress.totalBytes;
                                int completedBytes = (int) progress.currentBytes;
                                // Float division gives the percentage. For example, 512000 of
                                // 2048000 bytes gives 25.
                                int percent = (int) (completedBytes * 100.0f / maxBytes);
                                mProgressDialog.setProgress(percent);
                                // The dialog closes at 100 percent as well as in
                                // onDownloadComplete. Any exception in this callback, such as a
                                // dialog not yet created, is swallowed so progress updates never
                                // affect the download.
                                if (percent == 100) {
                                    mProgressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Closes both the progress dialog and the loading overlay, since either may
                    // still be showing when the download completes.
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    DismissProgressDialog();
                    // Passing an empty message, as the set-wallpaper action does, suppresses the
                    // toast.
                    if (!ToastMsG.equalsIgnoreCase("")) {
                        Toast.makeText(WallpaperFullScreenActivity.this, ToastMsG, Toast.LENGTH_SHORT).show();
                    }
                    if (Operation.equalsIgnoreCase("setwallpaper")) {
                        // If an interstitial ad is ready, it is shown first. Its finish callback
                        // loads the next ad and then opens the chooser, so the chooser appears
                        // only after the ad is closed. Without a loaded ad the chooser opens at
                        // once.
                        if (DownloadClickIntAdLoader.isAdLoaded(WallpaperFullScreenActivity.this)) {
                            DownloadClickIntAdLoader.showAd(WallpaperFullScreenActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                @Override
                                public void adfinished() {
                                    DownloadClickIntAdLoader.loadAd(WallpaperFullScreenActivity.this);
                                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                                    // ACTION_ATTACH_DATA with a content URI and the file's MIME
                                    // type offers apps such as the system wallpaper picker. The
                                    // read grant lets the chosen app open the file.
                                    intent.setDataAndType(LegacyCompatFileProvider.getUri(WallpaperFullScreenActivity.this, file), MimeTypeUtils.getMimeType(file.getAbsolutePath()));
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    WallpaperFullScreenActivity.this.startActivity(Intent.createChooser(intent, "Use As"));
                                }
                            });
                        } else {
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(LegacyCompatFileProvider.getUri(WallpaperFullScreenActivity.this, file), MimeTypeUtils.getMimeType(file.getAbsolutePath()));
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            WallpaperFullScreenActivity.this.startActivity(Intent.createChooser(intent, "Use As"));
                        }
                    } else if (Operation.equalsIgnoreCase("Download")) {
                        // A plain download only shows an ad when one is ready and reloads it
                        // afterwards. The file is already saved at this point.
                        if (DownloadClickIntAdLoader.isAdLoaded(WallpaperFullScreenActivity.this)) {
                            DownloadClickIntAdLoader.showAd(WallpaperFullScreenActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                @Override
                                public void adfinished() {
                                    DownloadClickIntAdLoader.loadAd(WallpaperFullScreenActivity.this);
                                }
                            });
                        }

                    }
                    // This is a separate if rather than another else-if, but the operation strings
                    // are different, so at most one of these branches runs.
                    if (Operation.equalsIgnoreCase("share")) {
                        String FilepathwithFilename = file.getAbsolutePath();
                        ShareImage(FilepathwithFilename);
                    }
                }

                @Override
                public void onError(com.downloader.Error error) {
                    // On failure both dialogs are closed and the library's error text is added to
                    // the localized failure message.
                    DismissProgressDialog();
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(WallpaperFullScreenActivity.this, getString(R.string.toast_saved_failed) + error.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // For a file already on disk, download just reports it, while set and share act on the
            // local file immediately with no ad and no progress dialog.
            if (Operation.equalsIgnoreCase("Download")) {
                Toast.makeText(this, "Already Downloaded...", Toast.LENGTH_SHORT).show();
            } else if (Operation.equalsIgnoreCase("setwallpaper")) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(LegacyCompatFileProvider.getUri(this, file), MimeTypeUtils.getMimeType(file.getAbsolutePath()));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Use As"));

            } else if (Operation.equalsIgnoreCase("share")) {
                ShareImage(file.getAbsolutePath());
            }
        }
    }


    @Override
    public void onDestroy() {
        // Dialogs still showing when the activity is destroyed are dismissed first, to avoid
        // leaking their windows.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        DismissProgressDialog();
        // Passing true lets running requests be interrupted, so the response handler is not called
        // after the activity is gone.
        if (client != null) {
            client.cancelAllRequests(true);
        }
        super.onDestroy();
    }

    /**
     * From API 23 (M) on, a runtime check is made. If the permission is missing, a request is made
     * with code 3 and false is returned at once without waiting for the user's answer. Below API
     * 23 the manifest grant is enough.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Same as the read check, but for write access and with request code 2, which
     * onRequestPermissionsResult uses to tell the two apart.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // The length check guards against an empty result array, which the system can
                // return when the request is interrupted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
                }
                break;

            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
                }
                break;

            default:
                break;
        }
    }

    private void ShareImage(String Filepath) {
        // The authority string has to match the provider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        Uri mBmpUri = FileProvider.getUriForFile(this, "com.seltetra.theme_keyboard.provider", new File(Filepath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        String shareBody = "Hey Look at My Awasome Wallpaper at: https://play.google.com/store/apps/details?id=my.photo.picture.keyboard.keyboard.theme";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mBmpUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser makes the system show the app picker every time instead of reusing a
        // default share target.
        startActivity(Intent.createChooser(shareIntent, "Share image..."));
    }
}
