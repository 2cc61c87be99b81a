/*
 * Shows one online sticker pack and lets the user download it, add it to WhatsApp, open the app's
 * keyboard on it, or delete it. Pack data comes either from a JSON intent extra or from a network
 * lookup by name, and both paths fill the shared fields and then call setupPackDetails, which
 * builds the preview grid and picks the visible buttons by whether the extracted folder exists. A
 * download runs through a fixed chain: keyboard enabled and selected, then a storage permission,
 * then an ad, then the progress dialog. From there Download_Emoji fetches the zip,
 * unzipAndAddSticker extracts it, and createPackInDirectory registers the pack with
 * StickerContentProvider and sends the add intent with request code 200, which onActivityResult
 * answers. lastClickTime debounces taps across several handlers, and isDownloaded with
 * shouldShowInterstitial decides what the back handler does.
 */
package com.seltetra.whatsappsticker.activities;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.admob.adLoader.AdSize;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.adLoader.NativeAds;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.MainApp;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.BaseActivity;
import com.seltetra.apiservice.APIService;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.customprogress.ProgressView;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.models.DeleteDetailEvent;
import com.seltetra.models.DownloadedEvent;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.permission.PermissionManager;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Connectivity;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.whatsappsticker.adapter.WAStickerFullPreviewAdapter;
import com.seltetra.whatsappsticker.fragments.WAStickerDownloadFragment;
import com.seltetra.whatsappsticker.fragments.WAStickerOnlineFragment;
import com.seltetra.whatsappsticker.helper.StickerUtils;
import com.seltetra.whatsappsticker.models.StickerJsonModel;
import com.seltetra.whatsappsticker.models.WAEmojiList;
import com.seltetra.whatsappsticker.models.WAEmojiModel;
import com.seltetra.whatsappsticker.whatsapp_api.StickerContentProvider;
import com.seltetra.whatsappsticker.whatsapp_api.StickerPack;
import com.seltetra.whatsappsticker.whatsapp_api.StickerPacksManager;
import com.seltetra.whatsappsticker.whatsapp_api.identities.StickerPacksContainer;
import com.seltetra.whatsappsticker.whatsapp_api.utils.WAFileUtils;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view and pack value is a public mutable field. Callbacks from ads, Retrofit, dialogs,
 * delayed handlers and the IME poller all read and write these same fields on the main thread, so
 * the order in which they fire decides what the screen shows.
 */
public class WAStickerDetailInfoActivity extends BaseActivity {
    public MaterialRippleLayout removeAdLayout;
    public String thumbPreviewUrl;
    /**
     * Set just before the user is sent to system keyboard settings. onWindowFocusChanged clears it
     * and calls checkKeyboardAndDownload again once the keyboard is both enabled and selected, so
     * the download resumes without a second tap.
     */
    public boolean pendingKeyboardSetup = false;
    public String detailKey = "wa_sk_detail_i";
    /**
     * Replaced with a fresh bundle in loadIntentData and filled with one pack-name entry there.
     * The unlock and apply analytics events send it.
     */
    public Bundle analyticsBundle = new Bundle();
    public MaterialRippleLayout refreshLayout, stickerRippleLayout, shareRippleLayout;
    public FrameLayout adContainer;
    public RelativeLayout loadingLayout;
    /**
     * Starts true. It turns false once a download or delete ad outcome has been handled, so the
     * back handler then skips the frequency-capped interstitial and goes straight to leaving.
     */
    public boolean shouldShowInterstitial = true;
    public ProgressBar addWaProgress, addKeyProgress, stickerProgress;
    public TextView titleText, packNameText, downloadButton, stickerTitleText, addToWaText;
    public WAEmojiModel stickerModel;
    public ConstraintLayout downloadStickerLayout, mainLayout, downloadedButtonLayout, stickerDialogLayout, unlockLayout;
    public View dialogShareView;
    public View getStickerView, noInternetLayout;
    public View downloadedShareView, downloadedDeleteView;
    public RecyclerView stickerRecyclerView;
    public ProgressDialog progressDialog;
    public ImageView trayImage, hotBadgeImage, newBadgeImage, premiumBadgeImage, addWaImage, addKeyImage;
    public AlertDialog stickerAlertDialog, deleteAlertDialog;
    public File stickerFolder, downloadDirectory, stickerPacksDirectory;
    public WAStickerFullPreviewAdapter previewAdapter;
    public ProgressView stickerProgressView;
    public LottieAnimationView doneAnimation;
    public final String logTag = WAStickerDetailInfoActivity.class.getSimpleName();

    public final String screenName = WAStickerDetailInfoActivity.class.getSimpleName();
    /**
     * zipName is always packName. downloadFileName is the same text with spaces removed. The zip
     * is written as stickerFolder/zipName.zip and extracted into stickerFolder/downloadFileName,
     * so "Funny Cats" gives "Funny Cats.zip" and folder "FunnyCats".
     */
    public String zipName, packName, bigPreviewUrl, downloadFileName, zipDataUrl, stickerId, fileName, stickerPacksPath;
    /**
     * spanCount starts at 0 and always mirrors the grid's current column count. updateSpanCount
     * compares against it to skip layout passes that would not change the grid.
     */
    public int stickerCount, spanCount;
    /**
     * Set true after a download finishes, after an add result arrives, and after a delete. While
     * true, the back handler returns RESULT_OK with POSITION so the caller can refresh that list
     * row.
     */
    public boolean isActive, isDownloaded, isLocked;
    /**
     * List index read from the "POSITION" extra, defaulting to 0. It is only echoed back in the
     * result intent when leaving.
     */
    public int position;
    public GridLayoutManager gridLayoutManager;
    /**
     * The in-flight zip request, null until Download_Emoji starts one. The back handler cancels it
     * so a download does not finish after the user has left.
     */
    public Call downloadCall;
    /**
     * One timestamp debounces openStickerKeyboard (700 ms), DeleteClickListener (700 ms) and
     * checkKeyboardAndDownload (800 ms). A tap on any one of them resets the window for the
     * others. Example: a delete tap at t=1000 then a download tap at t=1500 gives 500 < 800, so
     * the download tap is ignored.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wa_activity_sticker_detail_face);
        StaticMethod.screenOrientation(this);
        String screenEventName =
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix)
                        + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_sticker_detail);
        AppEventHandler.Companion.getInstance()
                .logFirebaseEventsMessagesNewModel(screenName, screenEventName, new Bundle(), false);
        bindViews();
        Log.w(logTag, "mView WAStickerDetailInfoActivity  ");
        // The pack container is a static shared across screens. It is built once from stored packs
        // so createPackInDirectory can add to it; Download_Emoji repeats this guard before
        // downloading.
        if (StickerPacksManager.stickerPacksContainer == null) {
            StickerPacksManager.stickerPacksContainer =
                    new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));
        }

        // With no network neither ads nor pack data load and only the error layout shows. The
        // refresh button later calls loadIntentData but not loadAds.
        if (Utils.isNetworkConnected(this)) {
            loadAds();
            loadIntentData();
            CommonExtKt.beVisibleIf(removeAdLayout, this);
        } else {
            showNetwordErrorLayout();
        }
        // Kept true while this screen is in front. onResume sets it again, and onPause and the
        // back handler clear it.
        Utils.isContactOpen = true;
        setupListeners();
        // returnNullUnit is passed as the continuation, so nothing further happens on this screen
        // when paywallRedirection calls it.
        PaywallRedirectionKt.paywallRedirection(
                this,
                screenEventName,
                () -> returnNullUnit()
        );
    }

    private void setupListeners() {
        // Registered as an enabled callback, so every back press and every onBackClick or
        // programmatic onBackPressed comes here. The pending download is cancelled first. Both the
        // ad path and the direct path then end in the same branch, where a result is set only when
        // isDownloaded is true.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.w(logTag, "onBackPressed call : " + downloadCall);
                Utils.isContactOpen = false;
                if (downloadCall != null) {
                    downloadCall.cancel();
                }
                // Example: after startStickerDownload or deletePack has set shouldShowInterstitial
                // to false, leaving skips the capped ad and runs the else branch at once.
                if (shouldShowInterstitial) {
                    InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                            WAStickerDetailInfoActivity.this,
                            Constants.isDialogueshow,
                            Constants.isLastAd,
                            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                            new InterstitialFrequencyCappingSystemAdLoader.adfinish() {
                                @Override
                                public void adfinished() {
                                    if (isDownloaded) {
                                        Intent intent = new Intent();
                                        intent.putExtra("POSITION", position);
                                        // -1 is Activity.RESULT_OK. The caller reads POSITION from
                                        // this intent to know which row changed.
                                        setResult(-1, intent);
                                        UtilsKt.isActivityOnStack(
                                                WAStickerDetailInfoActivity.this,
                                                ListOnlineThemeActivity.class);
                                    } else {
                                        UtilsKt.isActivityOnStack(
                                                WAStickerDetailInfoActivity.this,
                                                ListOnlineThemeActivity.class);
                                    }
                                }
                            },
                            screenName,
                            FireBaseLogKey.Admob_Interstitial_FC,
                            MainApp.getInstance().firebaseAnalytics);
                } else {
                    if (isDownloaded) {
                        Intent intent = new Intent();
                        intent.putExtra("POSITION", position);
                        setResult(-1, intent);
                        UtilsKt.isActivityOnStack(
                                WAStickerDetailInfoActivity.this, ListOnlineThemeActivity.class);
                    } else {
                        UtilsKt.isActivityOnStack(
                                WAStickerDetailInfoActivity.this, ListOnlineThemeActivity.class);
                    }
                }
            }
        });
        // The top ripple goes through the dispatcher rather than calling finish, so the same back
        // callback logic applies.
        stickerRippleLayout.setOnClickListener(this::onBackClick);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While still offline the tap does nothing. Once connected it swaps the error
                // layout for the main one and reloads only the pack data.
                if (Utils.isNetworkConnected(WAStickerDetailInfoActivity.this)) {
                    hideNetwordErrorLayout();
                    loadIntentData();
                }
            }
        });
        removeAdLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                AppEventHandler.Companion.getInstance()
                        .logFirebaseEventsMessagesNewModel(screenName,
                                WAStickerDetailInfoActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_)
                                        + WAStickerDetailInfoActivity.this.getString(
                                        my.photo.picture.keyboard.keyboard.theme.base.R.string.sticker_details_top),
                                new Bundle(),
                                false);
                StaticMethod.goToSubscription(WAStickerDetailInfoActivity.this, false);
            }
        });
        // Logs the unlock event with the pack bundle and a paywall-source event, then opens
        // SubscriptionPurchaseActivity directly. The remove-ad button instead goes through
        // StaticMethod.goToSubscription.
        unlockLayout.setOnClickListener(
                new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        AppEventHandler.Companion.getInstance()
                                .logFirebaseEventsMessagesNewModel(
                                        screenName,
                                        WAStickerDetailInfoActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.sticker_unlock_all),
                                        analyticsBundle,
                                        false);
                        AppEventHandler.Companion.getInstance()
                                .logFirebaseEventsMessagesNewModel(
                                        screenName,
                                        WAStickerDetailInfoActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_)
                                                + WAStickerDetailInfoActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_sticker_detail),
                                        new Bundle(),
                                        false);
                        Intent intent = new Intent(WAStickerDetailInfoActivity.this, SubscriptionPurchaseActivity.class);
                        WAStickerDetailInfoActivity.this.startActivity(intent);
                    }
                });
    }

    /**
     * A Function0 written in Java has to return Unit. Returning null satisfies that signature, and
     * the value is only handed back to paywallRedirection.
     */
    private static Unit returnNullUnit() {
        return null;
    }

    private void loadAds() {

        // Preloads a simple-content interstitial, reward-type ads and the frequency-capped
        // interstitial. The ad calls later in this class, in startStickerDownload, confirmDelete
        // and the back handler, go through these same loaders.
        IntertitialAdLoader.loadAd(
                this,
                FirebaseConfig.remoteConfig.getString(FirebaseConfig.simple_content_ad_type),
                screenName,
                FireBaseLogKey.Admob_Interstitial,
                false,
                MainApp.getInstance().firebaseAnalytics);

        CommonExtKt.preloadRewardTypeAds(this, screenName);

        InterstitialFrequencyCappingSystemAdLoader.loadAd(
                this,
                screenName,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled));
        // A remote flag picks exactly one top ad. It is either a medium native ad in the included
        // ad_rel_top_native container, with its loading text, or a banner inside ad_rel_top.
        if (FirebaseConfig.remoteConfig.getBoolean(FirebaseKeys.is_sticker_native_enable)) {
            NativeAds.showAdWithControl(
                    this,
                    false,
                    adContainer,
                    loadingLayout,
                    AdSize.Medium,
                    screenName);
        } else {
            BannerAds.loadAdmob_BannerADs(
                    this,
                    (FrameLayout) findViewById(R.id.ad_rel_top).findViewById(R.id.adView),
                    screenName,
                    MainApp.getInstance().firebaseAnalytics,
                    "",
                    FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));
        }
    }

    /**
     * Must run before loadAds and loadIntentData, because both write into the views bound here.
     * The order in onCreate keeps it that way.
     */
    private void bindViews() {
        titleText = findViewById(R.id.tvTitle);
        packNameText = findViewById(R.id.pack_name);
        trayImage = findViewById(R.id.tray_image);
        hotBadgeImage = findViewById(R.id.iv_pack_hot);
        newBadgeImage = findViewById(R.id.iv_pack_new);
        premiumBadgeImage = findViewById(R.id.iv_premium);
        stickerRecyclerView = findViewById(R.id.rv_sticker_all);
        // The grid takes as many columns as fit once the list is laid out (updateSpanCount).
        gridLayoutManager = new GridLayoutManager(this, 1);
        stickerRecyclerView.setLayoutManager(gridLayoutManager);
        stickerRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        downloadButton = findViewById(R.id.button_download);
        getStickerView = findViewById(R.id.mrl_getSticker);
        stickerRippleLayout = findViewById(R.id.sticker_ripple_lay);
        downloadStickerLayout = findViewById(R.id.clDownloadSticker);
        removeAdLayout = findViewById(R.id.rel_remove_ad);
        shareRippleLayout = findViewById(R.id.share_ripple_lay);
        stickerProgress = findViewById(R.id.progresssticker);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.wa_loadad));
        progressDialog.setMessage(getString(R.string.wa_video_waiting));
        mainLayout = findViewById(R.id.clMain);
        downloadedButtonLayout = findViewById(R.id.clDownloadedButtonView);
        unlockLayout = findViewById(R.id.clUnlock);
        noInternetLayout = findViewById(R.id.clNoInternetlayout);
        refreshLayout = noInternetLayout.findViewById(R.id.mrlRefresh);
        downloadedShareView = findViewById(R.id.viewDownloadedShare);
        downloadedDeleteView = findViewById(R.id.viewDownloadedDelete);
        // The native ad container and its loading text both live inside the included ad layout, so
        // they are looked up from that view rather than from the activity root.
        View includedLayout = findViewById(R.id.ad_rel_top_native);
        adContainer = includedLayout.findViewById(R.id.adView);
        loadingLayout = includedLayout.findViewById(R.id.rl_text_loading);
    }

    // Shows an interstitial before deleting the downloaded pack.
    public final void confirmDelete(View view) {
        // All three outcomes call deletePack, whether the ad finished, the reward was dismissed or
        // the reward failed, so the delete always goes ahead once the user confirms.
        IntertitialAdLoader.loadAdWithControl(
                this,
                Constants.isDialogueshow,
                Constants.isLastAd,
                FirebaseConfig.remoteConfig.getString(FirebaseConfig.simple_content_ad_type),
                new IntertitialAdLoader.adfinishwithControl() {
                    @Override
                    public void adfinished() {
                        deletePack();
                    }

                    @Override
                    public void rewareddismiss(boolean isRewdItemClaim) {
                        deletePack();
                    }

                    @Override
                    public void rewaredfailed() {
                        deletePack();
                    }
                },
                screenName,
                FireBaseLogKey.Admob_Interstitial,
                MainApp.getInstance().firebaseAnalytics);
    }

    public final void onBackClick(View view) {
        // Dispatching through the back dispatcher runs the registered callback, so cancelling, the
        // ad and the result are handled exactly as for a hardware back press.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Applies a new column count only when it differs from spanCount, then rebinds the adapter so
     * cell sizes follow. Because spanCount starts at 0, a 0 computed from a not-yet-measured width
     * is skipped rather than passed to the grid.
     */
    public final void updateSpanCount(int spans) {
        if (spanCount != spans) {
            gridLayoutManager.setSpanCount(spans);
            spanCount = spans;
            if (previewAdapter != null) {
                previewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps one createPackInDirectory call. unzipAndAddSticker calls run() directly instead of
     * posting it, so the pack is created synchronously on the calling thread. imageUris holds the
     * file Uris of the extracted stickers.
     */
    public final class showDialogAddPack implements Runnable {
        public final WAStickerDetailInfoActivity activity;
        public final String name, publisher;
        public final List imageUris;

        public showDialogAddPack(WAStickerDetailInfoActivity activity, String name, String publisher, List imageuris) {
            this.activity = activity;
            this.name = name;
            this.publisher = publisher;
            this.imageUris = imageuris;
        }

        @Override
        public final void run() {
            activity.createPackInDirectory(name, publisher, imageUris);
        }
    }

    /**
     * Handed to paywallRedirection as the continuation that actually shows the progress dialog.
     * Touches outside are ignored so the dialog cannot close mid-download. The transparent window
     * background is set after show so the layout's own rounded background is what appears. Returns
     * null to satisfy the Function0 signature.
     */
    public final Unit showStickerDialog() {
        stickerAlertDialog.show();
        stickerAlertDialog.setCanceledOnTouchOutside(false);
        stickerAlertDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
        stickerAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return null;
    }

    /**
     * Reads contents.json from the download sticker path and parses it with Gson. Returns true
     * only when the file exists and holds a pack whose identifier equals packName ignoring case,
     * so "funny cats" matches "Funny Cats". A missing file or an empty pack list gives false,
     * while a JSON syntax error propagates to the caller.
     */
    public final boolean isStickerpackExist() {
        File sticker_detail_json_path = new File(UtilsKt.getDownloadStickerPath(this) + "contents.json");
        if (sticker_detail_json_path.exists()) {
            Gson gson = new Gson();
            Type listType = new TypeToken<StickerJsonModel>() {
            }.getType();
            StickerJsonModel model =
                    gson.fromJson(StickerPacksManager.readFromFile(sticker_detail_json_path), listType);
            if (model != null && !model.getStickerPacks().isEmpty()) {
                for (int j = 0; j < model.getStickerPacks().size(); j++) {
                    if (model.getStickerPacks().get(j).getIdentifier().equalsIgnoreCase(packName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs after loadIntentData or the notification lookup has filled the pack fields. It derives
     * file names, builds the preview grid, makes sure the storage folders exist, and sets button
     * visibility from whether the extracted folder is already present. Any exception is caught and
     * dropped.
     */
    public final void setupPackDetails() {
        try {
            zipName = packName;
            fileName = zipName;
            Log.w(logTag, "download zip -- " + zipName);
            Log.w(logTag, "download file_name -- " + fileName);
            downloadFileName = fileName.replace(" ", "");
            Log.w(logTag, "download file_name_download -- " + downloadFileName);
            if (!packName.equals("")) {
                packNameText.setText(packName);
            }

            // Exceptions from the button styling are swallowed so the grid and folders below still
            // get set up.
            try {
                updateDownloadButton();
            } catch (Exception e) {
            }

            // Builds one entry per sticker named "0.webp" through "(count-1).webp". For example, a
            // count of 3 gives 0.webp, 1.webp and 2.webp, and a count of 0 leaves the grid empty.
            ArrayList<WAEmojiList> arrayList = new ArrayList<>();
            for (int i = 0; i < stickerCount; i++) {
                WAEmojiList emojiList = new WAEmojiList(packName, i + ".webp");
                arrayList.add(emojiList);
            }
            Log.w(logTag, "arrayList :" + arrayList);
            // The adapter receives the zip and big-preview URLs plus the cell size and padding
            // from dimens. The same image size dimension drives the column count in
            // globalLayoutListener.
            previewAdapter =
                    new WAStickerFullPreviewAdapter(
                            getLayoutInflater(),
                            this,
                            arrayList,
                            packName,
                            zipDataUrl,
                            bigPreviewUrl,
                            stickerCount,
                            isActive,
                            getResources()
                                    .getDimensionPixelSize(R.dimen.wa_sticker_pack_details_image_size),
                            getResources()
                                    .getDimensionPixelSize(R.dimen.wa_sticker_pack_details_image_padding));

            stickerRecyclerView.addOnScrollListener(this.scrollListener);
            stickerRecyclerView.setAdapter(previewAdapter);

            // File.mkdir creates only the last path segment. If a parent is missing it returns
            // false and the folder stays absent.
            downloadDirectory = new File(CommonExtKt.getFilePath(this) + "/");
            Log.w(logTag, "dirpath1 :" + downloadDirectory);
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdir();
            }

            stickerFolder = new File(CommonExtKt.getStickerFilePath(this) + "/");
            if (!stickerFolder.exists()) {
                stickerFolder.mkdir();
            }
            // The path ends with a slash, so createPackInDirectory can append the pack identifier
            // directly.
            stickerPacksPath =
                    CommonExtKt.getBasicStoragePath(this) + "/My Photo Keyboard Data/stickerPacks/";
            stickerPacksDirectory = new File(stickerPacksPath);
            if (!stickerPacksDirectory.exists()) {
                stickerPacksDirectory.mkdir();
            }
            Log.w(
                    logTag,
                    "File exists -- "
                            + new File(stickerFolder.getAbsolutePath() + File.separator + zipName).exists());
            Log.w(
                    logTag,
                    "File exists -- "
                            + stickerFolder.getAbsolutePath()
                            + File.separator
                            + downloadFileName);
            Log.w(
                    logTag,
                    "File exists -- "
                            + downloadDirectory.getAbsolutePath()
                            + File.separator
                            + downloadFileName);

            // The extracted folder stickerFolder/downloadFileName is the downloaded flag. When it
            // exists, the share and delete buttons show and the download and unlock areas hide.
            if (!new File(stickerFolder.getAbsolutePath() + File.separator + downloadFileName).exists()) {
                downloadedButtonLayout.setVisibility(View.GONE);
            } else {
                downloadedButtonLayout.setVisibility(View.VISIBLE);
                downloadStickerLayout.setVisibility(View.GONE);
                unlockLayout.setVisibility(View.GONE);
            }

            getStickerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkKeyboardAndDownload();
                }
            });

            downloadedShareView.setOnClickListener(new OpenKeyboardListener());
            downloadedDeleteView.setOnClickListener(new DeleteClickListener());
        } catch (Exception e) {
        }
    }

    /**
     * Saves SystemDialogOpened even when the tap is then debounced. Past the 700 ms window it sets
     * OPEN_STICKER_KEYBOARD and toggles the soft keyboard with SHOW_FORCED, which shows it when
     * hidden and hides it when shown.
     */
    public final void openStickerKeyboard() {
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true);
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        PreferenceManager.saveData(this, PreferenceKeys.OPEN_STICKER_KEYBOARD, true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The STICKER_FROM_FIREBASE preference picks the source. When it is off, the pack comes from
     * the "stickerModel" JSON extra; when it is on, only the "name" extra is read and the rest is
     * fetched in fetchNotificationSticker.
     */
    public final void loadIntentData() {
        Log.w(logTag, "getIntentDataFromAdpter: name  : " + getIntent().getStringExtra("name"));
        analyticsBundle = new Bundle();
        if (!PreferenceManager.getBooleanData(this, PreferenceKeys.STICKER_FROM_FIREBASE)) {
            Gson gson = new Gson();
            String myjson = getIntent().getStringExtra("stickerModel");
            try {
                // A malformed extra is only logged. stickerModel then keeps its earlier value
                // (null on first load), and in the null case nothing below runs.
                stickerModel = gson.fromJson(myjson, WAEmojiModel.class);
            } catch (JsonSyntaxException e) {
                Log.w(logTag, "JsonSyntaxException : " + e.getMessage());
            }
            if (stickerModel != null) {
                stickerId = stickerModel.getId_sticker();
                packName = stickerModel.getName_sticker();
                bigPreviewUrl = stickerModel.getBig_thumb_preview_sticker();
                thumbPreviewUrl = stickerModel.getThumb_preview_sticker();
                zipDataUrl = stickerModel.getSticker_zipdata_sticker();
                stickerCount = stickerModel.getCount();
                isActive = stickerModel.getIsActive_sticker();
                UtilsKt.visibleIf(hotBadgeImage, stickerModel.getIs_Sticker_Is_hot());
                UtilsKt.visibleIf(newBadgeImage, stickerModel.getIs_Sticker_Is_new());
                UtilsKt.visibleIf(premiumBadgeImage, stickerModel.getIsLock());
                isLocked = stickerModel.getIsLock();
                position = getIntent() != null ? getIntent().getIntExtra("POSITION", 0) : 0;
                // Example: a locked pack "Funny Cats" is logged as "p_funny_cats", and the same
                // pack unlocked is logged as "s_funny_cats".
                String type = isLocked ? "p" : "s";
                analyticsBundle.putString(
                        getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name),
                        type + "_" + packName.replace(" ", "_").toLowerCase());
                titleText.setText(stickerModel.getName_sticker().trim());
                // The disk cache is disabled, so the tray thumbnail is fetched again on every load
                // rather than read from disk.
                Glide.with(this)
                        .load(thumbPreviewUrl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.ic_placeholder_640)
                        .into(trayImage);

                Log.w(logTag, "1_sticker_pack_name -- " + packName);
                Log.w(logTag, "1_sticker_pack_bigpreview -- " + bigPreviewUrl);
                Log.w(logTag, "1_sticker_pack_thumbpreview -- " + thumbPreviewUrl);
                Log.w(logTag, "1_sticker_pack_zip -- " + zipDataUrl);
                Log.w(logTag, "1_sticker_pack_count -- " + stickerCount);
                Log.w(logTag, "1_sticker_pack_isActive -- " + isActive);
                setupPackDetails();
            }
        } else {
            packName = getIntent().getStringExtra("name");
            fetchNotificationSticker();
        }
    }

    /**
     * Locked packs for users who are not ad-free first get a premium dialog, then an ad of the
     * premium content type. All other packs get a simple-content ad. Once the ad step allows it,
     * stickerDownload_Dialog opens and shouldShowInterstitial is cleared so leaving shows no
     * second ad.
     */
    public final void startStickerDownload() {
        if (isLocked && !StaticMethod.checkIsAppAdFree(this)) {
            CommonExtKt.showPremiumDownloadDialog(
                    this,
                    "Stickers_store",
                    "unlock_all_get_premium" + packName,
                    getString(R.string.premium_sticker_dialog_dis),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            IntertitialAdLoader.loadAdWithControl(
                                    WAStickerDetailInfoActivity.this,
                                    Constants.isDialogueshow,
                                    Constants.isLastAd,
                                    FirebaseConfig.remoteConfig.getString(
                                            FirebaseConfig.premium_content_ad_type),
                                    new IntertitialAdLoader.adfinishwithControl() {
                                        @Override
                                        public void adfinished() {
                                            shouldShowInterstitial = false;
                                            stickerDownload_Dialog();
                                        }

                                        @Override
                                        public void rewareddismiss(boolean isRewdItemClaim) {
                                            shouldShowInterstitial = false;
                                            stickerDownload_Dialog();
                                        }

                                        // A failed reward on the premium path does nothing. The
                                        // dialog does not open and shouldShowInterstitial stays
                                        // true.
                                        @Override
                                        public void rewaredfailed() {
                                        }
                                    },
                                    screenName,
                                    FireBaseLogKey.Admob_Interstitial,
                                    MainApp.getInstance().firebaseAnalytics);
                            return null;
                        }
                    });
        } else {
            // For unlocked packs every ad outcome, including failure, opens the download dialog.
            try {
                IntertitialAdLoader.loadAdWithControl(
                        this,
                        Constants.isDialogueshow,
                        Constants.isLastAd,
                        FirebaseConfig.remoteConfig.getString(FirebaseConfig.simple_content_ad_type),
                        new IntertitialAdLoader.adfinishwithControl() {
                            @Override
                            public void adfinished() {
                                stickerDownload_Dialog();
                                shouldShowInterstitial = false;
                            }

                            @Override
                            public void rewareddismiss(boolean isRewdItemClaim) {
                                stickerDownload_Dialog();
                                shouldShowInterstitial = false;
                            }

                            @Override
                            public void rewaredfailed() {
                                stickerDownload_Dialog();
                                shouldShowInterstitial = false;
                            }
                        },
                        screenName,
                        FireBaseLogKey.Admob_Interstitial,
                        MainApp.getInstance().firebaseAnalytics);
            } catch (Exception e) {
                // Only an exception thrown while requesting the ad reaches here. The user sees a
                // retry toast and no dialog opens.
                Toast.makeText(this, getString(R.string.wa_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up the pack by name. The other arguments are the sticker data value, the stored app
     * version code and two fixed "1" strings, passed as the service expects.
     */
    public final void fetchNotificationSticker() {
        Log.w(logTag, "getNotificationSticker_Service : ");
        APIService mAPIService = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(this));
        mAPIService
                .getNotificationSticker(
                        UtilsKt.getSticker_Data(this),
                        PreferenceManager.getStringData(this, PreferenceKeys.APP_VERSION_CODE),
                        packName,
                        "1",
                        "1")
                .enqueue(
                        new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    if (response.isSuccessful()) {
                                        // A null body or list throws here and is only logged by
                                        // the catch below, leaving the screen without pack data.
                                        WAEmojiModel mdetailModel = (WAEmojiModel) response.body();
                                        ArrayList<WAEmojiModel.Emoji> objEmojiList = mdetailModel.getObjNewStickerList();
                                        if (objEmojiList.size() > 0) {
                                            Log.w(logTag, "objEmojiList : " + objEmojiList);
                                            // Each element overwrites the pack fields and calls
                                            // setupPackDetails. With several elements, the fields
                                            // end with the last element's values. An empty list
                                            // leaves the screen as it was.
                                            for (int i = 0; i < objEmojiList.size(); i++) {
                                                stickerId = objEmojiList.get(i).get_id();
                                                bigPreviewUrl = objEmojiList.get(i).getBig_preview();
                                                thumbPreviewUrl = objEmojiList.get(i).getSmall_preview();
                                                zipDataUrl = objEmojiList.get(i).getZip_data();
                                                stickerCount = objEmojiList.get(i).getSticker_count();
                                                isActive = objEmojiList.get(i).getIs_active();
                                                UtilsKt.visibleIf(hotBadgeImage, objEmojiList.get(i).getIs_hot());
                                                UtilsKt.visibleIf(newBadgeImage, objEmojiList.get(i).getIs_new());
                                                UtilsKt.visibleIf(premiumBadgeImage, objEmojiList.get(i).getIs_premium());
                                                isLocked = objEmojiList.get(i).getIs_premium();
                                                titleText.setText(objEmojiList.get(i).getName().trim());
                                                Glide.with(WAStickerDetailInfoActivity.this)
                                                        .load(thumbPreviewUrl)
                                                        .fitCenter()
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .placeholder(R.drawable.ic_placeholder_640)
                                                        .into(trayImage);
                                                Log.w(logTag, "1_sticker_pack_name -- " + packName);
                                                Log.w(logTag, "1_sticker_pack_thumbpreview -- " + thumbPreviewUrl);
                                                Log.w(logTag, "1_sticker_pack_bigpreview -- " + bigPreviewUrl);
                                                Log.w(logTag, "1_sticker_pack_zip -- " + zipDataUrl);
                                                Log.w(logTag, "1_sticker_pack_count -- " + stickerCount);
                                                Log.w(logTag, "1_sticker_pack_isActive -- " + isActive);
                                                setupPackDetails();
                                            }
                                        }
                                    }
                                } catch (Exception err) {
                                    Log.w(logTag, "onException detail == " + err.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                Log.w(logTag, "onException onFailure == " + t.getMessage());
                            }
                        });
    }

    /**
     * Checks in order whether the keyboard is enabled and selected, only enabled, or neither. Only
     * the first case continues to the permission request and the download. The other two send the
     * user to system settings and rely on pendingKeyboardSetup or the IME poller to come back
     * here.
     */
    public final void checkKeyboardAndDownload() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (StaticMethod.KeyboardIsEnabled(this) && StaticMethod.KeyboardIsSet(this)) {
            // Android 13 and later use READ_MEDIA_IMAGES. Earlier versions ask for
            // WRITE_EXTERNAL_STORAGE.
            String permission = (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
            PermissionManager.doPermissionTask(this, new PermissionManager.callBack() {
                @Override
                public void doNext() {
                    // A pack already extracted skips the network and storage checks and opens the
                    // dialog directly. There, stickerDownload_Dialog or Download_Emoji takes it
                    // from the existing files.
                    if (!new File(stickerFolder.getAbsolutePath() + File.separator + downloadFileName).exists()) {

                        if (Connectivity.isConnected(WAStickerDetailInfoActivity.this)) {
                            // 100L is passed to isStorageSpaceAvailable; that method decides what
                            // the amount means. When space is short, only a toast is shown.
                            if (UtilsKt.isStorageSpaceAvailable(100L, WAStickerDetailInfoActivity.this)) {
                                startStickerDownload();
                            } else {
                                Toast.makeText(
                                        WAStickerDetailInfoActivity.this, R.string.checkStorageAvailable, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(
                                            WAStickerDetailInfoActivity.this,
                                            WAStickerDetailInfoActivity.this.getString(R.string.network_error),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Log.w("msg", "sticker ads : 7");
                        stickerDownload_Dialog();
                    }
                }

                @Override
                public void noPermission(boolean isAllGranted) {

                }
            }, new String[]{permission});
        } else if (StaticMethod.KeyboardIsEnabled(this)) {
            new SwitchDialog(WAStickerDetailInfoActivity.this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(
                            cn.refactor.lib.colordialog.R.string
                                    .switch_dialog_title)
                    .setContentText(
                            cn.refactor.lib.colordialog.R.string
                                    .switch_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(
                            R.string.go_to_switch,
                            new SwitchDialog.OnPositiveListener() {
                                @Override
                                public void onClick(SwitchDialog dialog) {
                                    dialog.dismiss();
                                    // Set before leaving the app so that onWindowFocusChanged
                                    // retries the download when focus returns with the keyboard
                                    // selected.
                                    pendingKeyboardSetup = true;
                                    new Preference()
                                            .setPreferenceBool(
                                                    WAStickerDetailInfoActivity.this,
                                                    "isForSwitch",
                                                    true);
                                    StaticMethod.gotoSwitchKeyboard(WAStickerDetailInfoActivity.this);
                                }
                            })
                    .show();
        } else {
            // A fresh poller replaces any earlier one, and the earlier one's pending messages are
            // removed first, so only one 200 ms polling loop runs at a time.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            ImeSettingsHandler imeSettingsHandler = new ImeSettingsHandler(WAStickerDetailInfoActivity.this, inputMethodManager);
            if (settingsHandler != null) {
                settingsHandler.removeMessages(0);
            }
            settingsHandler = imeSettingsHandler;
            new EnableDialog(WAStickerDetailInfoActivity.this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(R.string.enable_keyboard_text)
                    .setContentText(
                            cn.refactor.lib.colordialog.R.string
                                    .switch_dialog_title)
                    .setOtherContentText("")
                    .setPositiveListener(
                            R.string.go_to_enable,
                            new EnableDialog.OnPositiveListener() {
                                @Override
                                public void onClick(EnableDialog dialog) {
                                    dialog.dismiss();
                                    Log.w(logTag, "invokeLanguageAndInputSettings== ");
                                    // isForEnable is recorded only while the keyboard is still
                                    // disabled. Polling starts after the settings screen opens,
                                    // and it keeps checking until the IME shows up as enabled.
                                    if (!StaticMethod.KeyboardIsEnabled(WAStickerDetailInfoActivity.this)) {
                                        new Preference().setPreferenceBool(WAStickerDetailInfoActivity.this, "isForEnable", true);
                                    }
                                    StaticMethod.enableKeyboardFromSetting(WAStickerDetailInfoActivity.this);
                                    imeSettingsHandler.startPollingImeSettings();
                                }
                            })
                    .show();
        }
    }

    /**
     * Sets shouldShowInterstitial to false and isDownloaded to true before triggering back. The
     * back callback then skips the ad and returns RESULT_OK with POSITION, which lets the list
     * refresh the removed pack. The delete dialog is dismissed after the back press.
     */
    public final void deletePack() {
        shouldShowInterstitial = false;
        WAStickerOnlineFragment.isRefreshNeeded = true;
        isDownloaded = true;
        try {
            // The folder is deleted only when downloadFileName resolves inside stickerFolder;
            // otherwise the delete step is skipped. The events and refresh flags below are still
            // sent.
            if (isInsideStickerFolder(downloadFileName)) {
                deleteRecursively(new File(stickerFolder.getAbsolutePath() + File.separator + downloadFileName + File.separator));
            }
            StickerUtils.saveStickerSort(this, WAStickerDownloadFragment.EmojiDowonloadedFolder);
            Log.w(logTag, "delete pack from detail : " + stickerFolder.getAbsolutePath() + File.separator + downloadFileName + File.separator);
            // The posted path and the deleted folder use the same stickerFolder/downloadFileName/
            // string, so listeners can match the removed entry.
            EventBus.getDefault().post(new DeleteDetailEvent(stickerFolder.getAbsolutePath() + File.separator + downloadFileName + File.separator));
            UtilsKt.updateSticker(this, CommonExtKt.getStickerFilePath(this));
            PreferenceManager.saveData(this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
        } catch (Exception e) {
            Log.w(logTag, "delete pack e : " + e.getMessage());
        }
        getOnBackPressedDispatcher().onBackPressed();
        deleteAlertDialog.dismiss();
    }

    /**
     * Ad-free users get a plain "quick download" button with no unlock area. Everyone else gets
     * the free-unlock text with a video-ad icon and a visible unlock area. onResume calls this
     * again so a change in ad-free status shows on return.
     */
    public final void updateDownloadButton() {
        Log.w(logTag, "getDownLoadButton: " + isLocked);
        if (StaticMethod.checkIsAppAdFree(this)) {
            downloadButton.setText(R.string.quick_download);
            unlockLayout.setVisibility(View.GONE);
            getStickerView.setBackgroundResource(R.drawable.btn_download);
            downloadButton.setTextColor(getResources().getColor(R.color.white));
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            downloadButton.setText(R.string.free_unlock);
            downloadButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_ad_2, 0, 0, 0);
            unlockLayout.setVisibility(View.VISIBLE);
            getStickerView.setBackgroundResource(R.drawable.sticker_download_progress_free_user);
            downloadButton.setTextColor(getResources().getColor(R.color.main_theme_color));
        }
    }

    /**
     * Runs after the zip is written to stickerFolder/zipName.zip. When no folder named zipName
     * exists, it extracts into the downloadFileName folder, hands the sorted .webp files to
     * createPackInDirectory, and one second later deletes the zip and switches the dialog to its
     * success state. Otherwise it only marks the button done.
     */
    public final void unzipAndAddSticker() {
        if (!new File(stickerFolder.getAbsolutePath() + File.separator + zipName).exists()) {
            downloadButton.setVisibility(View.VISIBLE);
            String unzip_pwd = "";
            // The remote-config value is used as the archive password only when it is non-empty.
            if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key).equals("")) {
                unzip_pwd = FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key);
            }
            Log.w(logTag, "sticker unzip source- " + stickerFolder.getAbsolutePath() + File.separator + zipName + ".zip");
            Log.w(logTag, "sticker unzip destination - " + stickerFolder.getAbsolutePath() + File.separator + downloadFileName + File.separator);
            ZipArchive.unzip(stickerFolder.getAbsolutePath() + File.separator + zipName + ".zip", stickerFolder.getAbsolutePath() + File.separator + downloadFileName + File.separator, unzip_pwd);
            // A successful unzip leaves the pack's stickers in its folder; they become the pack
            // StickerContentProvider serves, and WhatsApp is asked to add it.
            File[] stickers = new File(stickerFolder, downloadFileName).listFiles((dir, name) -> name.endsWith(".webp"));
            if (stickers != null && stickers.length > 0) {
                // File sorting compares path strings, so the order is lexicographic. For example,
                // 0.webp, 1.webp, 10.webp, 2.webp sort in that order, and the first one also
                // becomes the tray icon source.
                Arrays.sort(stickers);
                List<Uri> imageUris = new ArrayList<>();
                for (File sticker : stickers) {
                    imageUris.add(Uri.fromFile(sticker));
                }
                // Called synchronously, so the add intent has already been sent by the time the
                // delayed success block below is posted.
                new showDialogAddPack(this, packName, getString(R.string.app_name), imageUris).run();
            }
            try {
                // The one-second delay runs whether or not the pack was created. It deletes the
                // zip, enables sharing, makes the dialog cancelable again and notifies listeners
                // with the extracted folder path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new File(stickerFolder.getAbsolutePath() + File.separator + zipName + ".zip").delete();
                            isDownloaded = true;
                            stickerProgressView.setVisibility(View.GONE);
                            doneAnimation.setVisibility(View.VISIBLE);
                            addKeyProgress.setVisibility(View.GONE);
                            addKeyImage.setVisibility(View.VISIBLE);
                            dialogShareView.setBackgroundResource(R.drawable.btn_community_more);
                            dialogShareView.setClickable(true);
                            dialogShareView.setEnabled(true);
                            stickerTitleText.setText(getString(R.string.wa_successfully_added));
                            downloadButton.setText(getString(R.string.wa_done));
                            stickerAlertDialog.setCancelable(true);
                            stickerAlertDialog.setCanceledOnTouchOutside(true);
                            // Visibility again follows the extracted folder. When it exists, the
                            // share and delete buttons replace the download area.
                            if (!new File(stickerFolder.getAbsolutePath() + File.separator + downloadFileName).exists()) {
                                downloadedButtonLayout.setVisibility(View.GONE);
                                downloadStickerLayout.setVisibility(View.VISIBLE);
                            } else {
                                downloadedButtonLayout.setVisibility(View.VISIBLE);
                                unlockLayout.setVisibility(View.GONE);
                                downloadStickerLayout.setVisibility(View.GONE);
                            }
                            UtilsKt.updateSticker(WAStickerDetailInfoActivity.this, CommonExtKt.getStickerFilePath(WAStickerDetailInfoActivity.this));
                            EventBus.getDefault().post(new DownloadedEvent(new File(CommonExtKt.getStickerFilePath(WAStickerDetailInfoActivity.this) + File.separator + downloadFileName + File.separator).getAbsolutePath()));
                            PreferenceManager.saveData(WAStickerDetailInfoActivity.this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
                        } catch (Exception e) {
                            stickerAlertDialog.setCancelable(true);
                            updateDownloadButton();
                            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.wa_download_fail_retry), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            } catch (Exception e) {
                // Reached only if posting the delayed task throws. The dialog is released, and the
                // retry path or the done state is chosen by whether a folder named zipName exists.
                stickerAlertDialog.setCancelable(true);
                if (!new File(stickerFolder.getAbsolutePath() + File.separator + zipName).exists()) {
                    updateDownloadButton();
                    Toast.makeText(this, getString(R.string.wa_download_fail_retry), Toast.LENGTH_SHORT).show();
                } else {
                    downloadButton.setText(getString(R.string.wa_done));
                    new File(stickerFolder.getAbsolutePath() + File.separator + zipName + ".zip").delete();
                }
            }
        } else {
            if (!new File(stickerFolder.getAbsolutePath() + File.separator + zipName).exists()) {
                downloadButton.setText(getString(R.string.wa_done));
            } else {
                downloadButton.setText(getString(R.string.wa_done));
            }
        }
    }

    /**
     * Called by the poller once the IME is enabled. CLEAR_TOP with SINGLE_TOP brings the existing
     * instance of this screen back to the front instead of stacking a new one. It then records
     * isForSwitch, asks to switch keyboards, and sets pendingKeyboardSetup so the download resumes
     * when focus returns.
     */
    public void invokeSetupWizardOfThisIme() {
        Intent newIntent = new Intent();
        newIntent.setClass(WAStickerDetailInfoActivity.this, WAStickerDetailInfoActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(newIntent);
        new Preference().setPreferenceBool(WAStickerDetailInfoActivity.this, "isForSwitch", true);
        StaticMethod.switchAfterEnable(WAStickerDetailInfoActivity.this);
        pendingKeyboardSetup = true;
    }

    /**
     * Each return to the screen re-checks ad-free status. When ad-free, the download button is
     * restyled and the ad and remove-ad views are hidden.
     */
    @Override
    public void onResume() {
        Log.w(logTag, "Sticker detail onResume : ");
        super.onResume();
        Utils.isContactOpen = true;
        if (StaticMethod.checkIsAppAdFree(this)) {
            updateDownloadButton();
            adContainer.setVisibility(View.GONE);
            removeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            boolean enabled = StaticMethod.KeyboardIsEnabled(WAStickerDetailInfoActivity.this);
            boolean set = StaticMethod.KeyboardIsSet(WAStickerDetailInfoActivity.this);
            UtilsKt.printKeyboardEnableEvent(this, screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_sticker_detail));
            Log.w(logTag, "onWindowFocusChanged Step== " + enabled + set);
            if (enabled
                    && set
                    && pendingKeyboardSetup) {
                pendingKeyboardSetup = false;
                checkKeyboardAndDownload();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.isContactOpen = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            Log.w(logTag, "fffff onActivityResult intent -- " + intent);
            Log.w(logTag, "fffff onActivityResult i, -- " + requestCode);
            Log.w(logTag, "fffff onActivityResult i2k," + resultCode);
            // 200 is the request code used by addStickerPackToWhatsApp. Any other result is
            // ignored.
            if (requestCode != 200) {
                return;
            }
            Log.w(logTag, "i == ADD_PACK ");
            Log.w("msg", "onActivityResult: " + resultCode + logTag);
            // A cancel that carries an intent restores
            // the "add to WhatsApp" button and toasts only when a validation_error extra is
            // present. A cancel without an intent shows the generic add-failure toast.
            if (resultCode == RESULT_CANCELED) {
                Log.w(logTag, "i2 == RESULT_CANCELED ");
                if (intent != null) {
                    Log.w(logTag, "whastapp onActiv ---- " + resultCode);
                    resetAddToWhatsAppButton();
                    final String validationError =
                            intent.getStringExtra("validation_error");
                    if (validationError != null) {
                        Toast.makeText(this, getString(R.string.wa_title_validation_error), Toast.LENGTH_SHORT).show();
                        Log.w(logTag, "Validation failed:" + validationError);
                    }
                    return;
                }
                stickerAlertDialog.setCanceledOnTouchOutside(true);
                stickerAlertDialog.setCancelable(true);
                stickerAlertDialog.dismiss();
                downloadButton.setText(R.string.wa_add_to_whatsapp);
                downloadButton.setTextColor(getResources().getColor(R.color.white));
                getStickerView.setBackgroundResource(R.drawable.wa_btn_green_sticker);
                unlockLayout.setVisibility(View.GONE);
                downloadedButtonLayout.setVisibility(View.VISIBLE);
                Toast.makeText(this, getString(R.string.wa_add_pack_fail), Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                Log.w(logTag, "onActivityResult add: " + resultCode);
                try {
                    addWaProgress.setVisibility(View.GONE);
                    addWaImage.setVisibility(View.VISIBLE);
                    addKeyProgress.setVisibility(View.VISIBLE);
                    addKeyImage.setVisibility(View.GONE);
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    stickerAlertDialog.setCancelable(true);
                                    stickerAlertDialog.setCanceledOnTouchOutside(true);
                                    stickerProgressView.setVisibility(View.GONE);
                                    stickerProgressView.stop();
                                    doneAnimation.setVisibility(View.VISIBLE);
                                    addKeyProgress.setVisibility(View.GONE);
                                    addKeyImage.setVisibility(View.VISIBLE);
                                    dialogShareView.setBackgroundResource(R.drawable.btn_community_more);
                                    dialogShareView.setClickable(true);
                                    dialogShareView.setEnabled(true);
                                    stickerTitleText.setText(getString(R.string.wa_successfully_added));
                                    downloadButton.setText(getString(R.string.wa_done));
                                    if (!new File(stickerFolder.getAbsolutePath() + File.separator + downloadFileName).exists()) {
                                        downloadedButtonLayout.setVisibility(View.GONE);
                                        downloadStickerLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        downloadedButtonLayout.setVisibility(View.VISIBLE);
                                        unlockLayout.setVisibility(View.GONE);
                                        downloadStickerLayout.setVisibility(View.GONE);
                                    }
                                    UtilsKt.updateSticker(WAStickerDetailInfoActivity.this, CommonExtKt.getStickerFilePath(WAStickerDetailInfoActivity.this));
                                    EventBus.getDefault().post(new DownloadedEvent(new File(CommonExtKt.getStickerFilePath(WAStickerDetailInfoActivity.this) + File.separator + downloadFileName + File.separator).getAbsolutePath()));
                                    PreferenceManager.saveData(WAStickerDetailInfoActivity.this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
                                }
                            },
                            1000);
                } catch (Exception e) {
                    stickerAlertDialog.setCancelable(true);
                }
            }
            // Reached for every code-200 result that does not return early, including codes other
            // than OK and CANCELED. The back handler will then report RESULT_OK.
            isDownloaded = true;
        } catch (Resources.NotFoundException rnf) {
            // Any failure here only makes the progress dialog cancelable, so the user can still
            // close it.
            stickerAlertDialog.setCancelable(true);
            Log.w(logTag, "onException onFailure Resources== " + rnf.getMessage());
        } catch (Exception e) {
            stickerAlertDialog.setCancelable(true);
            Log.w(logTag, "onException fef == " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Glide requests are torn down only when the activity is really finishing, not on
        // configuration changes. Pending poll messages are removed so the poller cannot reach a
        // destroyed screen.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
            }
        }
        if (settingsHandler != null) {
            settingsHandler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * Hides the whole main layout behind the no-internet view. hideNetwordErrorLayout reverses it
     * when refresh finds a connection.
     */
    public void showNetwordErrorLayout() {
        mainLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Attached to the downloaded share button. Tapping it opens the app's keyboard on the pack
     * rather than an external share sheet.
     */
    public class OpenKeyboardListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openStickerKeyboard();
        }
    }

    /**
     * Uses the same 700 ms debounce as openStickerKeyboard before opening the delete confirmation.
     */
    public class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            deleteDialog();
        }
    }

    /**
     * The IME poller currently in use. checkKeyboardAndDownload replaces it, and onDestroy clears
     * its messages.
     */
    private ImeSettingsHandler settingsHandler;

    // Polls until this IME is enabled in the system settings.
    public final class ImeSettingsHandler extends LeakGuardHandlerWrapper<WAStickerDetailInfoActivity> {
        public final InputMethodManager inputMethodManager;

        public ImeSettingsHandler(WAStickerDetailInfoActivity ownerInstance, InputMethodManager inputMethodManager) {
            super(ownerInstance);
            this.inputMethodManager = inputMethodManager;
        }

        /**
         * Reacts only to message 0. If the owner is gone, polling stops. Otherwise it either
         * finishes through invokeSetupWizardOfThisIme or posts itself again. Example: a user who
         * enables the keyboard after one second has been checked about five times.
         */
        @Override
        public void handleMessage(Message msg) {
            WAStickerDetailInfoActivity outerClass = this.getOwnerInstance();
            if (outerClass == null) {
                return;
            } else {
                if (msg.what == 0) {
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(outerClass, this.inputMethodManager)) {
                        invokeSetupWizardOfThisIme();
                    } else {
                        this.startPollingImeSettings();
                    }
                }
            }
        }

        /**
         * Queues one check 200 ms ahead. handleMessage re-queues it until the IME is enabled.
         */
        public void startPollingImeSettings() {
            this.sendMessageDelayed(obtainMessage(0), 200L);
        }
    }

    /**
     * Builds a StickerPack whose identifier and name are both the pack name. It copies the sticker
     * files and writes a tray PNG under stickerPacksPath + identifier, adds the pack to the shared
     * container, saves the container JSON only when contents.json lacks this identifier, inserts
     * the pack into the provider, and finally sends the add intent.
     */
    public void createPackInDirectory(String name, String publisher, List list) {
        try {
            Log.w(logTag, "a str : " + name);
            String identifier = "" + name;
            // The pack name is also the identifier. The first list element also becomes
            // the tray source. An empty list throws here, and the catch below only makes the
            // dialog cancelable.
            StickerPack stickerPack = new StickerPack(identifier, name, publisher, list.toArray()[0].toString(), "", "", "", "");
            // The sticker files are saved locally under the pack identifier, and the result
            // becomes the pack's sticker list.
            stickerPack.setStickers(StickerPacksManager.saveStickerPackFilesLocally(stickerPack.identifier, list, this));
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(stickerPacksPath);
            pathBuilder.append(identifier);
            Log.w(logTag, " whatsapp web file aa--------" + pathBuilder.toString());
            String packFolderPath = pathBuilder.toString();
            // Example: for pack "Cats", the tray is written to
            // <stickerPacksPath>Cats/<random>.png, and only the file name is stored on the pack.
            String trayFileName = WAFileUtils.generateRandomIdentifier() + ".png";
            StickerPacksManager.createStickerPackTrayIconFile((Uri) list.get(0), Uri.parse(packFolderPath + "/" + trayFileName), this);
            stickerPack.trayImageFile = trayFileName;
            Log.w(logTag, "stickerPack :: " + stickerPack);
            Log.w(logTag, "sb6 :: " + trayFileName);
            // The pack joins the in-memory container every time, but the JSON file is rewritten
            // only when contents.json does not list it yet.
            StickerPacksManager.stickerPacksContainer.addStickerPack(stickerPack);
            if (!isStickerpackExist()) {
                Log.w(logTag, "isStickerpackExist :: " + isStickerpackExist());
                StickerPacksManager.saveStickerPacksToJson(this, StickerPacksManager.stickerPacksContainer);
            }
            // The provider insert comes before the add intent, so the pack is already stored when
            // the receiving app queries the provider.
            savePackToProvider(stickerPack);
            addStickerPackToWhatsApp(identifier, zipName);
        } catch (Exception e) {
            stickerAlertDialog.setCancelable(true);
            Log.w(logTag, "aaa == " + e.toString());
            Log.w(logTag, "onException onFailure extra== " + e.getMessage());
        }
    }

    /**
     * Stores the whole pack as one Gson JSON string under the "stickerPack" key. How it is stored
     * is up to StickerContentProvider's insert.
     */
    public final void savePackToProvider(StickerPack stickerPack) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("stickerPack", new Gson().toJson(stickerPack));
        getContentResolver().insert(StickerContentProvider.AUTHORITY_URI, contentValues);
    }

    /**
     * The authority extra must match the provider authority this app declares, or the receiving
     * app cannot read the pack. zipName is passed as the display name. When the app that handles
     * the action is missing, the toast replaces the result callback.
     */
    public void addStickerPackToWhatsApp(String identifier, String packname) {
        Log.w(logTag, "addStickerPackToWhatsApp == " + identifier);
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", "my.photo.picture.keyboard.keyboard.theme.stickercontentprovider");
        intent.putExtra("sticker_pack_name", packname);
        try {
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            stickerAlertDialog.setCancelable(true);
            Toast.makeText(this, getString(R.string.wa_error_adding_sticker_pack), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes children before their parent because File.delete only removes empty directories.
     * Errors are logged and the walk stops at that point.
     */
    public void deleteRecursively(final File file) {
        Log.w(logTag, "DeletePack : " + file);
        try {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                for (File deleteRecursively : listFiles) {
                    deleteRecursively(deleteRecursively);
                }
            }
            file.delete();
        } catch (Exception e) {
            Log.w(logTag, "DeletePack e : " + e.getMessage());
        }
    }

    /**
     * Builds a fresh progress dialog on each call and stores its views in fields that later
     * callbacks update, such as unzipAndAddSticker and onActivityResult, so these must be bound
     * before Download_Emoji runs. If the button already reads "done", the success state shows
     * immediately; otherwise the download starts.
     */
    public void stickerDownload_Dialog() {
        Log.w("msg", "stickerDownload_Dialog");
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

        LayoutInflater ins = getLayoutInflater();
        View view = ins.inflate(R.layout.sticker_download_dialog, null);

        stickerDialogLayout = view.findViewById(R.id.clpbSticker);
        doneAnimation = view.findViewById(R.id.lottieDone);
        stickerTitleText = view.findViewById(R.id.tvStickerTitle);
        stickerProgressView = view.findViewById(R.id.pbSticker);
        addToWaText = view.findViewById(R.id.tvAddtoWa);
        addWaProgress = view.findViewById(R.id.pbStickerAddWa);
        addWaImage = view.findViewById(R.id.ivStickerAddWa);
        addKeyProgress = view.findViewById(R.id.pbStickerAddKey);
        addKeyImage = view.findViewById(R.id.ivStickerAddKey);
        dialogShareView = view.findViewById(R.id.viewStickerDialogShare);
        // The share button stays disabled and greyed until a success path enables it.
        dialogShareView.setBackgroundResource(R.drawable.btn_more_light);
        dialogShareView.setClickable(false);
        dialogShareView.setEnabled(false);
        stickerTitleText.setText(getString(R.string.wa_dialog_please_wait));
        stickerProgressView.start();
        stickerProgressView.setVisibility(View.VISIBLE);
        // Keep the success animation on its last frame once it stops.
        doneAnimation.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        doneAnimation.setFrame((int) doneAnimation.getMaxFrame());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        doneAnimation.setFrame((int) doneAnimation.getMaxFrame());
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
        mBuilder.setView(view);
        try {
            stickerAlertDialog = mBuilder.create();
            try {
                // Window animations are set on the created dialog before it is shown, so they
                // apply on its first appearance.
                Window stickerWindow = stickerAlertDialog.getWindow();
                if (stickerWindow != null) {
                    stickerWindow.getAttributes().windowAnimations =
                            R.style.popup_window_animation;
                }
            } catch (Exception e) {
            }

            // The dialog is shown only through paywallRedirection while the activity is alive. If
            // it is finishing, or creating the dialog threw, the screen leaves through the back
            // callback instead.
            if (!isFinishing()) {
                AppEventHandler.Companion.getInstance()
                        .logFirebaseEventsMessagesNewModel(
                                screenName,
                                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.sticker_apply),
                                analyticsBundle,
                                false);
                PaywallRedirectionKt.paywallRedirection(
                        this,
                        getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.sticker_apply),
                        this::showStickerDialog
                );
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } catch (Exception e) {
            getOnBackPressedDispatcher().onBackPressed();
        }

        // The add-to-WhatsApp row starts hidden here. Only the done-state branch below re-shows
        // its icon.
        addToWaText.setVisibility(View.GONE);
        addWaProgress.setVisibility(View.GONE);
        addWaImage.setVisibility(View.GONE);
        if (!new File(CommonExtKt.getFilePath(this)).exists()) {
            new File(CommonExtKt.getFilePath(this)).mkdir();
        }
        Log.w(logTag, "get Emoji else: ");
        // The button text acts as state. unzipAndAddSticker, onActivityResult and the download
        // failure handler set it to the done string, and a match here skips downloading.
        if (downloadButton.getText().equals(getString(R.string.wa_done))) {
            Log.w(logTag, "get Emoji done: ");
            stickerProgressView.setVisibility(View.GONE);
            doneAnimation.setVisibility(View.VISIBLE);
            addWaProgress.setVisibility(View.GONE);
            addWaImage.setVisibility(View.VISIBLE);
            addKeyProgress.setVisibility(View.GONE);
            addKeyImage.setVisibility(View.VISIBLE);
            dialogShareView.setBackgroundResource(R.drawable.btn_community_more);
            dialogShareView.setClickable(true);
            dialogShareView.setEnabled(true);
            stickerTitleText.setText(getString(R.string.wa_successfully_added));
            UtilsKt.updateSticker(this, CommonExtKt.getStickerFilePath(this));
            EventBus.getDefault().post(
                    new DownloadedEvent(
                            new File(CommonExtKt.getStickerFilePath(this)
                                    + File.separator + packName + File.separator).getAbsolutePath()));
            PreferenceManager.saveData(this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
        } else {
            Log.w(logTag, "get Emoji for free: ");
            Download_Emoji();
        }
        // Dismisses the dialog first and opens the keyboard 500 ms later, after the dialog has
        // gone.
        dialogShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerAlertDialog.dismiss();
                new Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        openStickerKeyboard();
                                    }
                                },
                        500);
            }
        });
    }

    /**
     * Marks the online list for refresh, makes sure the shared container and storage folders
     * exist, then either downloads the zip or goes straight to extraction when local files are
     * already there.
     */
    public void Download_Emoji() {
        WAStickerOnlineFragment.isRefreshNeeded = true;
        if (StickerPacksManager.stickerPacksContainer == null) {
            StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));
        }
        WAFileUtils.initializeDirectories(this);
        try {
            // Both derived names must resolve inside stickerFolder. For example, a pack name of
            // "../x" is rejected with a retry toast before any file is written.
            if (!isInsideStickerFolder(zipName + ".zip") || !isInsideStickerFolder(downloadFileName)) {
                stickerAlertDialog.setCancelable(true);
                updateDownloadButton();
                Toast.makeText(this, getString(R.string.wa_download_fail_retry), Toast.LENGTH_SHORT).show();
                return;
            }
            // The network request runs only when neither the zip path nor a folder named zipName
            // exists. Otherwise the existing files go straight to unzipAndAddSticker.
            if (!new File(zipName + ".zip").exists() && !new File(stickerFolder.getAbsolutePath() + File.separator + zipName).exists()) {

                APIService mAPIService = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(this));
                Log.w(logTag, "sticker download-- " + zipDataUrl);
                // Kept in a field so the back handler can cancel it.
                downloadCall = mAPIService.downloadFileWithDynamicUrlSync(zipDataUrl);
                downloadCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        Log.w(logTag, "sticker onResponse-- " + response);
                        try {

                            if (response.isSuccessful()) {
                                String filepath =
                                        stickerFolder.getAbsolutePath()
                                                + File.separator
                                                + zipName
                                                + ".zip";
                                File destinationFile = new File(filepath);
                                // The whole response body is read into memory and written in one
                                // call. Try-with-resources closes the stream before extraction
                                // starts.
                                try (FileOutputStream fos = new FileOutputStream(destinationFile)) {
                                    IOUtils.write(((ResponseBody) response.body()).bytes(), fos);
                                }
                                // Extraction, the download hit count and the refresh flag follow
                                // only a successful write. A write failure goes to the catch below
                                // instead.
                                unzipAndAddSticker();
                                StaticMethod.AddUserHit_sticker(stickerId, WAStickerDetailInfoActivity.this);
                                PreferenceManager.saveData(WAStickerDetailInfoActivity.this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
                            } else {
                                Toast.makeText(
                                        WAStickerDetailInfoActivity.this,
                                        getString(R.string.wa_download_fail_retry),
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } catch (Exception ccc) {
                            // Any error while writing or extracting closes the dialog, restores
                            // the download button and shows a retry toast.
                            Log.w(logTag, "onException onFailure ccc== " + ccc.getMessage());
                            stickerAlertDialog.setCancelable(true);
                            stickerAlertDialog.dismiss();
                            updateDownloadButton();
                            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.wa_download_fail_retry), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Log.w(logTag, "error== " + t.getMessage());
                        if (!new File(stickerFolder.getAbsolutePath() + File.separator + zipName).exists()) {
                            updateDownloadButton();
                            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.wa_download_fail_retry), Toast.LENGTH_SHORT).show();
                        } else {
                            downloadButton.setText(getString(R.string.wa_done));
                        }
                    }
                });
            } else {
                unzipAndAddSticker();
                PreferenceManager.saveData(WAStickerDetailInfoActivity.this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
            }
        } catch (Exception ddd) {
            stickerAlertDialog.setCancelable(true);
            Log.w(logTag, "onException onFailure dddd== " + ddd.getMessage());
        }
    }

    /**
     * Resolves both paths canonically, which collapses "..", and requires the target to start with
     * the folder path plus a separator. Example: "Cats" inside /x/stickers gives /x/stickers/Cats,
     * which is accepted, while "../Cats" resolves to /x/Cats and is rejected. An IOException also
     * counts as outside.
     */
    private boolean isInsideStickerFolder(String name) {
        try {
            String base = stickerFolder.getCanonicalPath();
            String target = new File(stickerFolder, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Used when the add was cancelled with an intent. It releases and closes the dialog, marks the
     * pack downloaded, and turns the main button into a green add button. The downloaded buttons
     * show only when the extracted folder exists.
     */
    public final void resetAddToWhatsAppButton() {
        stickerAlertDialog.setCancelable(true);
        stickerAlertDialog.setCanceledOnTouchOutside(true);
        isDownloaded = true;
        stickerAlertDialog.dismiss();
        downloadButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp, 0, 0, 0);
        getStickerView.setBackgroundResource(R.drawable.wa_btn_green_sticker);
        unlockLayout.setVisibility(View.GONE);
        downloadButton.setText(getString(R.string.wa_add_to_whatsapp));
        downloadButton.setTextColor(getResources().getColor(R.color.white));
        if (!new File(stickerFolder.getAbsolutePath() + File.separator + downloadFileName).exists()) {
            downloadedButtonLayout.setVisibility(View.GONE);
        } else {
            downloadedButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the string resource's text into a spannable builder and returns the whole of it. No
     * span is added, so the typeface argument has no effect on the result.
     */
    public CharSequence getSpannableString(Typeface tpf, int id) {
        SpannableStringBuilder tiiltlebuilder =
                new SpannableStringBuilder()
                        .append(new SpannableString(getResources().getString(id)));

        return tiiltlebuilder.subSequence(0, tiiltlebuilder.length());
    }

    /**
     * Creates a new confirmation dialog on each call and replaces deleteAlertDialog. "No" just
     * dismisses it, while "yes" goes through confirmDelete, whose ad callbacks reach deletePack,
     * and deletePack dismisses this dialog.
     */
    public void deleteDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(WAStickerDetailInfoActivity.this);

        LayoutInflater ins = getLayoutInflater();
        View theme_view =
                ins.inflate(
                        R.layout.wa_dialog_theme_delete, null);
        MaterialRippleLayout yesr = theme_view.findViewById(R.id.leave_yes);
        RelativeLayout lay_dailog_l = theme_view.findViewById(R.id.leave_layout);
        // The padding values are raw pixels, not dp, so the spacing varies with screen density.
        lay_dailog_l.setPadding(30, 50, 30, 50);
        mBuilder.setView(theme_view);

        MaterialRippleLayout NO = theme_view.findViewById(R.id.leave_no);
        NO.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteAlertDialog != null) {
                            if (deleteAlertDialog.isShowing()) {
                                deleteAlertDialog.dismiss();
                            }
                        }
                    }
                });

        yesr.setOnClickListener(this::confirmDelete);
        deleteAlertDialog = mBuilder.create();
        deleteAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!isFinishing()) {
            deleteAlertDialog.show();
        }

        deleteAlertDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
    }

    /**
     * Reads the vertical scroll offset on every scroll and state change and discards the value. No
     * field changes.
     */
    public final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                private void logScrollOffset(RecyclerView scrollingView) {
                    scrollingView.computeVerticalScrollOffset();
                }

                @Override
                public void onScrollStateChanged(
                        @NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    logScrollOffset(recyclerView);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    logScrollOffset(recyclerView);
                }
            };


    /**
     * Runs on every layout pass and divides the list width by the cell size dimension. Example: a
     * 1080 px width with 270 px cells gives 4 columns, and integer division drops any remainder.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            int spans =
                    stickerRecyclerView.getWidth()
                            / stickerRecyclerView
                            .getContext()
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.wa_sticker_pack_details_image_size);

            updateSpanCount(spans);
        }
    };
}
