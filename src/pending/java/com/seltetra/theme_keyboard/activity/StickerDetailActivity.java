/*
 * Shows one sticker pack from the list held statically by StickerOnlineFragment, chosen by the
 * "position" intent extra. It lets the user share a snapshot of the pack's preview, or download
 * the pack and unpack it into the sticker folder. onCreate binds the views, uses string
 * preferences to decide which ads to load, and installs the click handlers. The download handler
 * asks for storage permission and, for gated packs, plays a rewarded video whose completion calls
 * Download_Emoji. Download_Emoji fetches the zip with PRDownloader, checks that the target name
 * and every zip entry resolve inside the sticker folder, extracts it, and deletes the zip a second
 * later; the download button's text ("Download", "Extracting...", "Done") doubles as the state of
 * that flow.
 */
package com.seltetra.theme_keyboard.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.seltetra.theme_keyboard.Fragment.StickerOnlineFragment;
import com.seltetra.theme_keyboard.Utility.Connectivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.prefixAd.RewardedAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.CustomProgress;
import com.seltetra.theme_keyboard.view.FontTextView;
import com.seltetra.theme_keyboard.view.TemplateView;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import ir.mahdi.mzip.zip.ZipArchive;

import my.photo.picture.keyboard.keyboard.theme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Keeps the selected pack's index, name and lock flag in fields, so the click handlers and
 * download callbacks, which run later, all read the same pack.
 */
public class StickerDetailActivity extends AppCompatActivity {
    ImageView img_preview;
    private ImageView img_premium,img_sample;
    private RelativeLayout lay_preview;
    FontTextView txt_pack_name;
    FontTextView button_download,button_send;
    MaterialRippleLayout sticker_ripple_lay,rel_remove_ad,share_ripple_lay;
    /**
     * Index into StickerOnlineFragment.emojiModel. It is read from the intent in onCreate and used
     * again by the download, analytics and share handlers.
     */
    private int Position;
    /**
     * Pack name shown as the title and reused as both the zip file name and the extracted folder
     * name under DIRPath.
     */
    String Name;
    /**
     * A value of 1 marks a locked pack; together with the premium preference it decides whether a
     * rewarded video must be watched before downloading.
     */
    private int isLock;
    ProgressBar progress_sticker;
    /**
     * Full URL of the large sample image, built from the URL prefix and the item's big preview
     * path.
     */
    private String link;
    CustomProgress customProgress;
    /**
     * Sticker root folder. Download_Emoji sets it, and the download callbacks read it to locate
     * the zip and the extracted folder.
     */
    private File DIRPath;
    /**
     * Wait dialog for the rewarded-video path. The load, close, failure and completion callbacks
     * dismiss it.
     */
    ProgressDialog dialog;
    private ImageView iv_videoad_icon;
    RelativeLayout admob_native_main_layout;
    private AdView mAdmobAdView;
    TemplateView admob_native_template;
    ThemeDetailBottomTemplateView admob_native_template_bottom;

    /**
     * Order matters here: views are bound first, then ads and the progress widget are configured,
     * and only then is the pack looked up. If the shared list is null or empty, or anything in the
     * lookup block throws, the activity finishes instead of showing a partial screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_detail);
        img_preview=(ImageView)findViewById(R.id.img_preview);
        img_premium=(ImageView)findViewById(R.id.img_premium);
        img_sample=(ImageView)findViewById(R.id.img_sample);
        txt_pack_name=(FontTextView) findViewById(R.id.txt_pack_name);
        button_download=(FontTextView) findViewById(R.id.button_download);
        button_send=(FontTextView) findViewById(R.id.button_send);
        sticker_ripple_lay=(MaterialRippleLayout)findViewById(R.id.sticker_ripple_lay);
        share_ripple_lay=(MaterialRippleLayout)findViewById(R.id.share_ripple_lay);
        lay_preview=(RelativeLayout)findViewById(R.id.lay_preview);
        progress_sticker=(ProgressBar)findViewById(R.id.progresssticker);
        customProgress=(CustomProgress) findViewById(R.id.customProgress);
        rel_remove_ad=(MaterialRippleLayout)findViewById(R.id.rel_remove_ad);
        iv_videoad_icon=(ImageView)findViewById(R.id.iv_videoad_icon);
        mAdmobAdView = (AdView) findViewById(R.id.adView);

        admob_native_template_bottom=(ThemeDetailBottomTemplateView) findViewById(R.id.admob_native_template_bottom);
        admob_native_template=(TemplateView)findViewById(R.id.admob_native_template);
        admob_native_main_layout=(RelativeLayout) findViewById(R.id.admob_native_main_layout);

        // Preferences hold flags as strings, so each gate compares against the literal "true"; any
        // other value takes the else branch.
        if(PreferenceManager.getStringData(StickerDetailActivity.this,"is_theme_detail_ad_enabled").equals("true")){
            loadNativeAds(this);
        }else {
            admob_native_template.setVisibility(View.GONE);
        }

        // The bottom slot gets either a banner or a native ad, not both. "banner" picks the
        // AdView; any other value loads the native template, whose loader also hides the AdView.
        if(PreferenceManager.getStringData(StickerDetailActivity.this,"is_all_activity_bottom_ad_enabled").equals("true")){
            if (PreferenceManager.getStringData(StickerDetailActivity.this , "all_activity_bottom_ad").equals("banner")){
                LoadAds();
            }else {
                loadNativeAdsBottom(this);
            }
        }

        customProgress.setMaximumPercentage((float) 1);
        customProgress.useRectangleShape();
        customProgress.setShowingPercentage(true);

        // Created once and reused by the rewarded-video path below. It is shown only when no
        // rewarded ad is ready yet.
        dialog=new ProgressDialog(this);
        dialog.setTitle("Load Ad");
        dialog.setMessage("Please Wait, Video is Loading...");


        // Opens the ad-removal screen, passing a "from" extra that names this activity as the
        // caller.
        rel_remove_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("msg","onlickPro");
                Intent i=new Intent(StickerDetailActivity.this,AdsPoActivity.class);
                i.putExtra("from","stickerDetailActivity");
                startActivity(i);
            }
        });

        if(PreferenceManager.getStringData(StickerDetailActivity.this,"is_pro_app_enabled_new").equals("true")){
            rel_remove_ad.setVisibility(View.VISIBLE);
        }else {
            rel_remove_ad.setVisibility(View.GONE);
        }

        // Download starts enabled. The handlers below turn it off while work runs and back on when
        // the pack reaches a finished state.
        button_download.setClickable(true);

        // When isLock is 1 and premium gating is on, shows the premium badge and preloads a
        // rewarded video so it is more likely ready by the time download is tapped; otherwise
        // shows the free-download icon.
        if (isLock==1 && PreferenceManager.getStringData(StickerDetailActivity.this,"is_premium_theme_enabled_new").equals("true")) {
            img_premium.setVisibility(View.VISIBLE);
            if (!RewardedAdLoader.isAdLoaded(StickerDetailActivity.this)){
                RewardedAdLoader.loadAd(StickerDetailActivity.this);
            }
            Glide.with(StickerDetailActivity.this).load(R.drawable.ic_reward_video_ads).into(iv_videoad_icon);
        }else {
            Glide.with(StickerDetailActivity.this).load(R.drawable.ic_theme_direct_download_free).into(iv_videoad_icon);
            img_premium.setVisibility(View.GONE);
        }

        try {
            if (StickerOnlineFragment.emojiModel!=null){
                if (StickerOnlineFragment.emojiModel.size()>0){
                    // A missing extra falls back to the first pack.
                    Position=getIntent().getIntExtra("position",0);
                    // A bad index leaves Name null and isLock 0 rather than closing the screen.
                    // The later get(Position) call that builds the link is outside this inner try,
                    // so it would throw, and the outer catch would finish the activity.
                    try {
                        Name=StickerOnlineFragment.emojiModel.get(Position).getName();
                        isLock=StickerOnlineFragment.emojiModel.get(Position).getIslock();
                    }
                    catch (Exception ignored){
                    }

                    // The header control simply closes the screen, the same as the system back
                    // key.
                    sticker_ripple_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    txt_pack_name.setText(Name);
                    try {
                        // Thumbnail failures are ignored so a bad preview URL cannot close the
                        // screen.
                        Glide.with(StickerDetailActivity.this).load(StickerOnlineFragment.emojiModel.get(Position).getPreview_image()).placeholder(R.drawable.stickers_placeholder).into(img_preview);
                    }
                    catch (Exception ignored){
                    }

                    link= allURL.URL_PREFIX+StickerOnlineFragment.emojiModel.get(Position).getBig_preview();
                    progress_sticker.setVisibility(View.VISIBLE);
                    Log.w("msg","Link== "+link);
                    // The spinner stays up until the sample image is ready. onException returns
                    // false, which leaves the error handling to Glide and keeps the spinner
                    // visible.
                    Glide.with(StickerDetailActivity.this).load(link).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progress_sticker.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(img_sample);

                    // Taps are routed by the button's current text: "Done" closes the screen,
                    // "Extracting..." is ignored, and anything else starts the permission, ad and
                    // download chain. Without a connection the tap only shows a toast.
                    button_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (Connectivity.isConnected(StickerDetailActivity.this)){
                                // Analytics logging is best effort; an exception here is swallowed
                                // and never blocks the download.
                                if (FabricLogKey.isLogAviable) {
                                    try {

                                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Sticker_store_Download_Log)
                                                .putCustomAttribute(FabricLogKey.Sticker_store_Download_Tag, StickerOnlineFragment.emojiModel.get(Position).getPreview_image()));

                                    } catch (Exception e) {

                                    }
                                }

                                // Clickability is dropped before anything else, so repeated taps
                                // cannot start a second ad or download while this one runs. The
                                // paths that end in "Done" turn it back on.
                                button_download.setClickable(false);
                                if (button_download.getText().equals("Done")) {
                                    try {
                                        finish();
                                    } catch (Exception e) {
                                        finish();
                                    }
                                } else {
                                    if (button_download.getText().equals("Extracting...")) {
                                    } else {
                                        try {
                                            // The download proceeds only from doNext, after write
                                            // access to external storage is granted. A refusal
                                            // reaches noPermission, which does nothing.
                                            PermissionManager.doPermissionTask(StickerDetailActivity.this,
                                                    new PermissionManager.callBack() {
                                                        @Override
                                                        public void doNext() {
                                                            // Locked packs with premium gating on must earn the
                                                            // download through a rewarded video; all other packs
                                                            // download directly in the else branch.
                                                            if (isLock == 1 && PreferenceManager.getStringData(StickerDetailActivity.this,"is_premium_theme_enabled_new").equals("true")) {
                                                                // An ad is already cached, so it is shown at once,
                                                                // and the listener attached next starts the download
                                                                // when the video completes.
                                                                if (RewardedAdLoader.isAdLoaded(StickerDetailActivity.this)) {
                                                                    RewardedAdLoader.showVideoAd(StickerDetailActivity.this);
                                                                    button_download.setClickable(false);
                                                                    // The listener is set on the shared static rewarded
                                                                    // ad, so this activity receives the callbacks for
                                                                    // this showing.
                                                                    RewardedAdLoader.mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                                                        @Override
                                                                        public void onRewardedVideoAdLoaded() {
                                                                            RewardedAdLoader.showVideoAd(StickerDetailActivity.this);
                                                                            dialog.dismiss();
                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdOpened() {

                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoStarted() {

                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdClosed() {
                                                                            // Reloads after close so the next gated pack has a
                                                                            // video ready.
                                                                            RewardedAdLoader.loadAd(StickerDetailActivity.this);
                                                                            dialog.dismiss();
                                                                            Log.w("msg","onRewardedVideoAdClosed");
                                                                        }

                                                                        @Override
                                                                        public void onRewarded(RewardItem rewardItem) {
                                                                            Log.w("msg","onRewarded");
                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdLeftApplication() {

                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdFailedToLoad(int i) {
                                                                            dialog.dismiss();
                                                                            Toast.makeText(StickerDetailActivity.this, "Video AD is not available ... please try again", Toast.LENGTH_LONG).show();
                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoCompleted() {
                                                                            dialog.dismiss();
                                                                            Download_Emoji();
                                                                            Log.w("msg","onRewardedVideoCompleted");
                                                                        }
                                                                    });
                                                                    dialog.dismiss();
                                                                }else {
                                                                    // No cached ad yet: the wait dialog is shown, a new
                                                                    // rewarded video is requested, and
                                                                    // onRewardedVideoAdLoaded shows it as soon as it
                                                                    // arrives.
                                                                    dialog.show();
                                                                    // The request is built with a test device id; the ad
                                                                    // unit comes from the admob_rewarded string
                                                                    // resource.
                                                                    AdRequest adRequest2 = new AdRequest.Builder()
                                                                            .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                                                                            .build();
                                                                    RewardedAdLoader.mRewardedVideoAd.loadAd(getString(R.string.admob_rewarded), adRequest2);

                                                                    RewardedAdLoader.mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                                                        @Override
                                                                        public void onRewardedVideoAdLoaded() {
                                                                            // Unlike the cached branch above, this callback is
                                                                            // the step that first puts the video on screen.
                                                                            RewardedAdLoader.showVideoAd(StickerDetailActivity.this);
                                                                            dialog.dismiss();
                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdOpened() {

                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoStarted() {

                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdClosed() {
                                                                            RewardedAdLoader.loadAd(StickerDetailActivity.this);
                                                                            dialog.dismiss();
                                                                            Log.w("msg","onRewardedVideoAdClosed");
                                                                        }

                                                                        @Override
                                                                        public void onRewarded(RewardItem rewardItem) {
                                                                            Log.w("msg","onRewarded");
                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoAdLeftApplication() {

                                                                        }

                                                                        @SuppressLint("WrongConstant")
                                                                        @Override
                                                                        public void onRewardedVideoAdFailedToLoad(int i) {
                                                                            // Load failure closes the wait dialog and asks the
                                                                            // user to try again.
                                                                            dialog.dismiss();
                                                                            Toast.makeText(StickerDetailActivity.this, "Video AD is not available ... please try again", Toast.LENGTH_LONG).show();
                                                                        }

                                                                        @Override
                                                                        public void onRewardedVideoCompleted() {
                                                                            dialog.dismiss();
                                                                            Download_Emoji();
                                                                        }
                                                                    });
                                                                }

                                                            } else {
                                                                // Ungated packs go straight to the download; a
                                                                // synchronous exception only shows a retry toast.
                                                                try {
                                                                    button_download.setClickable(false);
                                                                    Download_Emoji();
                                                                } catch (Exception e1) {
                                                                    Toast.makeText(StickerDetailActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void noPermission(boolean arg0) {

                                                        }
                                                    }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                        } catch (Exception e1) {
                                            Toast.makeText(StickerDetailActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                }
                            }else {
                                // With no network, the tap only re-enables the button and reports
                                // the problem.
                                button_download.setClickable(true);
                                Toast.makeText(StickerDetailActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();

                            }

                        }
                    });
                    // Sends a snapshot of the preview area, together with the share text and store
                    // link, through the system chooser.
                    share_ripple_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FabricLogKey.isLogAviable) {
                                try {

                                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Sticker_store_share_Log)
                                            .putCustomAttribute(FabricLogKey.Sticker_store_share_Tag, StickerOnlineFragment.emojiModel.get(Position).getPreview_image()));

                                } catch (Exception e) {

                                }
                            }
                            // The drawing-cache bitmap is copied with createBitmap before the
                            // cache is switched off, because disabling the cache releases the
                            // cached bitmap.
                            lay_preview.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(lay_preview.getDrawingCache());
                            lay_preview.setDrawingCacheEnabled(false);
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\n" + "https://play.google.com/store/apps/details?id=my.photo.picture.keyboard.keyboard.theme" + "\n");
                            // saveImageExternal returns null when writing fails; the intent then
                            // carries no usable stream.
                            i.putExtra(Intent.EXTRA_STREAM, saveImageExternal(bitmap));
                            i.setType("image/*");
                            Intent chooser = Intent.createChooser(i, "Share via");
                            // NEW_TASK replaces the flags on the chooser intent itself; the inner
                            // send intent keeps CLEAR_TASK.
                            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(chooser);
                        }
                    });
                }
                else {
                    // Empty list: there is nothing to show, so the screen closes.
                    finish();
                }
            }
            else {
                finish();
            }
        }
        catch (Exception e){
            // Any exception during setup closes the screen.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Downloads the pack zip to DIRPath/Name.zip and extracts it beside itself, so the pack ends
     * up in a folder named Name. No download starts when that folder already exists, and any
     * exception thrown while setting up the request is swallowed. Progress and completion arrive
     * later on the PRDownloader listeners, which drive the button text and the progress bar.
     */
    public void Download_Emoji(){
        // Flags the list fragment to reload so it can show the new pack when it is visible again.
        StickerOnlineFragment.isrefreshneeded=true;
        // mkdir creates only the last path segment, so the parent of the sticker path must already
        // exist.
        DIRPath = new File(Data.sticker_file_path+"/");
        if (!DIRPath.exists())
            DIRPath.mkdir();
        try {
            // Rejects a Name that would resolve outside the sticker folder. With folder /s and
            // Name "a", /s/a.zip is inside and passes. With Name "../a", the canonical path /a.zip
            // fails, and the user gets the failure toast with the button re-enabled.
            if (!isInsideFolder(DIRPath, new File(DIRPath, Name + ".zip"))) {
                button_download.setClickable(true);
                Toast.makeText(StickerDetailActivity.this,"Download Fail,Retry Sometime Later",Toast.LENGTH_SHORT).show();
                return;
            }
            if (!new File(Name + ".zip").exists()) {
                // An existing extracted folder means the pack is already installed, so no download
                // starts.
                if (!new File(DIRPath.getAbsolutePath()+File.separator+Name).exists()) {

                    // The zip URL comes from the pack entry, and PRDownloader writes the file
                    // straight into DIRPath under the pack name.
                    PRDownloader.download(StickerOnlineFragment.emojiModel.get(Position).getZip_data(), DIRPath.getAbsolutePath(), Name + ".zip")
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {

                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {

                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {
                                    // Progress only drives the bar while the pack is not yet
                                    // extracted; if the folder already exists, the button becomes
                                    // a clickable "Done".
                                    if (!new File(DIRPath.getAbsolutePath()+File.separator+Name).exists()){
                                        // The first progress tick swaps the download and send
                                        // buttons for the progress bar.
                                        if (customProgress.getVisibility() == View.GONE) {
                                            customProgress.setVisibility(View.VISIBLE);
                                            button_download.setVisibility(View.GONE);
                                            button_send.setVisibility(View.GONE);
                                        }
                                        // Percentage from bytes: 512 of 2048 bytes gives 512 *
                                        // 100.0 / 2048 = 25.0, cast to 25. At 100 the bar is
                                        // hidden and the button shows "Extracting..." until
                                        // onDownloadComplete finishes unpacking.
                                        Integer total = (int) progress.totalBytes;
                                        Integer percent_int = (int) ((Integer.valueOf((int) progress.currentBytes) * 100.0f) / total);

                                        customProgress.setSpeed(percent_int);
                                        if (percent_int == 100) {
                                            customProgress.setVisibility(View.GONE);
                                            button_download.setVisibility(View.VISIBLE);
                                            button_download.setText("Extracting...");

                                        }
                                    }
                                    else {
                                        button_download.setClickable(true);
                                        button_download.setText("Done");

                                    }


                                }
                            })
                            .start(new OnDownloadListener() {

                                @Override
                                public void onDownloadComplete() {
                                    // Interstitial after the download: with premium gating on,
                                    // only unlocked packs show one; with gating off, every
                                    // download shows one if it is loaded. Each showing reloads the
                                    // next ad when it finishes.
                                    if (PreferenceManager.getStringData(StickerDetailActivity.this,"is_premium_theme_enabled_new").equals("true")) {
                                        if (isLock != 1) {
                                            if (DownloadClickIntAdLoader.isAdLoaded(StickerDetailActivity.this)) {
                                                DownloadClickIntAdLoader.showAd(StickerDetailActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                                    @Override
                                                    public void adfinished() {
                                                        DownloadClickIntAdLoader.loadAd(StickerDetailActivity.this);
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        if (DownloadClickIntAdLoader.isAdLoaded(StickerDetailActivity.this)) {
                                            DownloadClickIntAdLoader.showAd(StickerDetailActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                                @Override
                                                public void adfinished() {
                                                    DownloadClickIntAdLoader.loadAd(StickerDetailActivity.this);
                                                }
                                            });
                                        }
                                    }
                                    // Extraction runs only if the pack folder is not already
                                    // there; otherwise the pack is just marked done.
                                    if (!new File(DIRPath.getAbsolutePath() + File.separator + Name).exists())
                                    {

                                        button_download.setText("Extracting...");

                                        customProgress.setVisibility(View.GONE);
                                        button_download.setVisibility(View.VISIBLE);

                                        // This path must match the file name passed to
                                        // PRDownloader above.
                                        String zipPath = DIRPath.getAbsolutePath() + File.separator + Name + ".zip";
                                        boolean entriesInside;
                                        try {
                                            // Every entry is checked before anything is unpacked,
                                            // and a zip that cannot be read counts as failing the
                                            // check.
                                            entriesInside = zipEntriesStayInside(new File(zipPath), DIRPath);
                                        } catch (IOException e) {
                                            entriesInside = false;
                                        }
                                        // A failing zip is deleted and the button returns to
                                        // "Download" so the user can try again later.
                                        if (!entriesInside) {
                                            new File(zipPath).delete();
                                            button_download.setText("Download");
                                            Toast.makeText(StickerDetailActivity.this,"Download Fail,Retry Sometime Later",Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        // Unpacks into DIRPath itself with an empty password, so
                                        // the Name folder checked elsewhere exists only if the
                                        // zip's entries create it.
                                        ZipArchive zipArchive = new ZipArchive();
                                        zipArchive.unzip(zipPath, DIRPath.getAbsolutePath(), "");

                                        try {
                                            // The zip is removed and the button set to "Done" one
                                            // second later. The Handler is created here, so it
                                            // posts to the looper of the thread running this
                                            // callback.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // If this cleanup throws, the button resets to
                                                        // "Download" and the retry toast is shown.
                                                        new File(DIRPath.getAbsolutePath() + File.separator + Name + ".zip").delete();
                                                        Toast.makeText(StickerDetailActivity.this,"Pack "+Name+" Downloaded..",Toast.LENGTH_SHORT).show();
                                                        button_download.setClickable(true);
                                                        button_download.setText("Done");

                                                    } catch (Exception e) {
                                                        button_download.setText("Download");
                                                        Toast.makeText(StickerDetailActivity.this,"Download Fail,Retry Sometime Later",Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, 1000);
                                        } catch (Exception e1) {
                                            // If scheduling the cleanup throws, the folder's
                                            // presence decides between "Done" and a retry.
                                            if (!new File(DIRPath.getAbsolutePath()+File.separator+Name).exists()){
                                                button_download.setText("Download");
                                                Toast.makeText(StickerDetailActivity.this,"Download Fail,Retry Sometime Later",Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                button_download.setClickable(true);
                                                button_download.setText("Done");
                                            }
                                        }
                                    }
                                    else {
                                        // The folder is already present, so both branches end as
                                        // "Done".
                                        button_download.setClickable(true);

                                        if (!new File(DIRPath.getAbsolutePath()+File.separator+Name).exists()){
                                            button_download.setText("Done");
                                        }
                                        else {
                                            button_download.setText("Done");
                                        }
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {

                                    // A failed download still counts as done if the pack folder
                                    // exists from an earlier run; otherwise the button shows
                                    // "Download" again with a failure toast.
                                    if (!new File(DIRPath.getAbsolutePath()+File.separator+Name).exists()){
                                        button_download.setText("Download");
                                        Toast.makeText(StickerDetailActivity.this,"Download Fail,Retry Sometime Later",Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        button_download.setClickable(true);
                                        button_download.setText("Done");
                                    }
                                }
                            });
                }
            }
        }
        catch (Exception ignored){
        }
    }

    /**
     * Pauses the mediation adapters, the banner and the shared rewarded ad together; onResume
     * mirrors each step.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediationHelper.onPause(this);
        if (mAdmobAdView != null) {
            mAdmobAdView.pause();
        }
        if (RewardedAdLoader.mRewardedVideoAd!=null){
            RewardedAdLoader.mRewardedVideoAd.pause(this);
        }
    }

    /**
     * Resumes the same ad objects that onPause paused, skipping any that are null.
     */
    @Override
    public void onResume() {
        super.onResume();
        MediationHelper.onResume(this);
        if (mAdmobAdView != null) {
            mAdmobAdView.resume();
        }
        if (RewardedAdLoader.mRewardedVideoAd!=null){
            RewardedAdLoader.mRewardedVideoAd.resume(this);
        }
    }

    /**
     * Bottom native slot: the banner view is hidden, and the template stays hidden until a native
     * ad arrives. A failure keeps the template hidden, so the bottom shows no ad.
     */
    public void loadNativeAdsBottom(Context context) {
        admob_native_template_bottom.setVisibility(View.GONE);

        mAdmobAdView.setVisibility(View.GONE);
        AdLoader adLoader = new AdLoader.Builder(context,context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                        admob_native_template_bottom.setVisibility(android.view.View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        admob_native_template_bottom.setVisibility(android.view.View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()

                        .build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest( MediationHelper.ADTYPENATIVE));

    }

    /**
     * Top native slot: the container is shown at once, but the template stays hidden until an ad
     * loads. A failure hides the whole container so no empty space remains.
     */
    public void loadNativeAds(Context context) {
        admob_native_template.setVisibility(View.GONE);
        admob_native_main_layout.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(context,context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.w("msg","onUnifiedNativeAdLoaded");
                        admob_native_template.setNativeAd(unifiedNativeAd);
                        admob_native_template.setVisibility(android.view.View.VISIBLE);
                        admob_native_main_layout.setVisibility(android.view.View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.w("msg","onAdFailedToLoad "+errorCode);
                        admob_native_main_layout.setVisibility(android.view.View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()

                        .build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest( MediationHelper.ADTYPENATIVE));

    }

    /**
     * Shows the banner view while it loads and hides it if loading fails; the other listener
     * callbacks do nothing.
     */
    private void LoadAds() {
        mAdmobAdView.setVisibility(View.VISIBLE);
        mAdmobAdView.loadAd(MediationHelper.getAdReqvest( MediationHelper.ADTYPEBANNER));
        mAdmobAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdmobAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Compares canonical paths, so ".", ".." and symbolic links are resolved first. The appended
     * separator makes /s/stickers2/x fail against folder /s/stickers, which a bare prefix test
     * would accept; the folder itself also fails, since it lacks the trailing separator.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        return file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
    }

    /**
     * Returns false at the first entry whose name resolves outside folder, and true when all
     * entries, or none, stay inside. The ZipFile is closed on every path, including exceptions.
     * Entry "pack/a.png" maps to folder/pack/a.png and passes, while "../a.png" maps to the
     * folder's parent and fails.
     */
    private static boolean zipEntriesStayInside(File zip, File folder) throws IOException {
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                if (!isInsideFolder(folder, new File(folder, entries.nextElement().getName()))) {
                    return false;
                }
            }
        } finally {
            zipFile.close();
        }
        return true;
    }

    /**
     * Writes the bitmap as PNG to the app's external pictures folder under one fixed name,
     * overwriting the previous share. It returns a content URI from the FileProvider whose
     * authority is the package name plus ".provider", or null on an IOException. PNG is lossless,
     * so the quality value 90 has no effect.
     */
    private Uri saveImageExternal(Bitmap image) {
        Uri uri = null;
        try {
            File file = new File( getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Share_Image.png");
            FileOutputStream stream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
        }
        return uri;
    }

    /**
     * The banner is destroyed every time, but Glide's requests and the shared rewarded ad are
     * released only when the activity is really finishing, not on a configuration change.
     */
    @Override
    public void onDestroy() {
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            }
            catch (Exception ignored){

            }
            if (RewardedAdLoader.mRewardedVideoAd != null) {
                RewardedAdLoader.mRewardedVideoAd.destroy(this);
            }
        }
        super.onDestroy();
    }
}
