/*
 * Shows one downloaded sticker pack in a grid whose column count follows the list width, and
 * offers delete, add-to-WhatsApp, file sharing and keyboard-enable actions. The stickers, pack
 * name, pack folder and list position arrive as intent extras before super.onCreate. Deletion goes
 * from a confirmation dialog to an interstitial ad, then through DeletePackAdCallback to
 * deletePack, which removes the folder, posts a DeleteEvent and returns the position through
 * onBackPressed. Adding to WhatsApp checks the permission and file count, then builds a new pack
 * on a worker thread. It records the pack in the shared StickerPacksManager container, the JSON
 * file and the content provider, and onActivityResult handles WhatsApp's reply. Keyboard enabling
 * either opens a switch dialog or polls the input-method settings until this keyboard is enabled.
 */
package com.seltetra.whatsappsticker.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.MainApp;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.BaseActivity;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.models.DeleteEvent;
import com.seltetra.permission.PermissionManager;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.whatsappsticker.adapter.WAStickerFullPreviewDownloadedAdapter;
import com.seltetra.whatsappsticker.fragments.WAStickerDownloadFragment;
import com.seltetra.whatsappsticker.fragments.WAStickerOnlineFragment;
import com.seltetra.whatsappsticker.helper.FileHelper;
import com.seltetra.whatsappsticker.helper.StickerUtils;
import com.seltetra.whatsappsticker.models.WAEmojiListDowanload;
import com.seltetra.whatsappsticker.whatsapp_api.StickerContentProvider;
import com.seltetra.whatsappsticker.whatsapp_api.StickerPack;
import com.seltetra.whatsappsticker.whatsapp_api.StickerPacksManager;
import com.seltetra.whatsappsticker.whatsapp_api.identities.StickerPacksContainer;
import com.seltetra.whatsappsticker.whatsapp_api.utils.WAFileUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;

public class WAStickerDownloadedDetailActivity extends BaseActivity {
    public final String logTag = WAStickerDownloadedDetailActivity.class.getSimpleName();
    /**
     * Passed as the screen name to every analytics event in this class and to the banner and
     * interstitial loaders.
     */
    public final String screenName = WAStickerDownloadedDetailActivity.class.getSimpleName();
    /**
     * Replaced in onCreate by the intent's "stickers" parcelable list; the adapter, the tray image
     * and the file-share listener all read this same list.
     */
    public ArrayList<WAEmojiListDowanload> stickers = new ArrayList<>();
    public String packName;
    public TextView packNameView;
    /**
     * Built in onCreate from the storage base path and "." + packName; onActivityResult deletes
     * this folder when WhatsApp returns a cancelled result with no data.
     */
    public String stickerPackPath;
    public TextView titleView;
    public ImageView deleteIcon;
    public ImageView shareIcon;
    public ImageView addToPackIcon;
    public TextView deleteButton;
    public RecyclerView stickerRecyclerView;
    public WAStickerFullPreviewDownloadedAdapter stickerAdapter;
    public SimpleDraweeView trayImageView;
    public GridLayoutManager gridLayoutManager;
    /**
     * Last span count applied to the grid; it starts at 0, so the first layout pass that yields a
     * non-zero count is always applied.
     */
    public int columnCount;
    public LinearLayout addToWhastapls_linearLayout;
    public RelativeLayout relativeView;
    public MaterialRippleLayout getStickerLayout;
    public MaterialRippleLayout addToPackLayout;
    public MaterialRippleLayout shareStickerLayout;
    /**
     * Pack directory from the "deletePath" extra; deletePack removes it, savePackFromStickers
     * lists its files, and DeletePackClickListener checks it against the default pack marker
     * before offering deletion.
     */
    public String deletePath;
    public ProgressDialog myDialog;
    public MaterialRippleLayout share_ripple;
    public MaterialRippleLayout sticker_ripple_lay;
    public ProgressBar progress;
    /**
     * Confirmation dialog built by deletePack_Sticker; deletePack dismisses it at the end, so the
     * deletion expects this dialog to have been created first.
     */
    public AlertDialog deleteDialog;
    /**
     * Copy of packName made in setupStickerViews; it becomes both the new pack's name and the
     * prefix of its publisher, and is the name sent to WhatsApp.
     */
    public String packDisplayName;
    /**
     * List position of this pack in the caller, handed back in the result only after the pack has
     * been deleted.
     */
    public int downloadedPosition;
    public String screenKey = "wa_sk_d_detail";

    /**
     * Attached to the sticker list in setupStickerViews; each scroll and each state change calls
     * computeVerticalScrollOffset, whose result is not kept.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private void updateScrollOffset(RecyclerView recyclerView) {
            recyclerView.computeVerticalScrollOffset();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            updateScrollOffset(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateScrollOffset(recyclerView);
        }
    };
    /**
     * Set by deletePack; makes onBackPressed finish with RESULT_OK and the position extra instead
     * of running the default back handling.
     */
    public boolean packDeleted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pack's stickers, name and folder are read from the launching intent before
        // super.onCreate, so they are in place before any view or listener uses them.
        stickers = getIntent().getParcelableArrayListExtra("stickers");
        packName = getIntent().getStringExtra("name");
        deletePath = getIntent().getStringExtra("deletePath");
        if (getIntent() != null) {
            // Falls back to position 0 when the extra is absent.
            downloadedPosition = getIntent().getIntExtra("DOWNLOADEDPOSITION", 0);
        } else downloadedPosition =0;
        super.onCreate(savedInstanceState);
        setContentView(my.photo.picture.keyboard.keyboard.theme.R.layout.activity_wasticker_downloaded_detail);
        StaticMethod.screenOrientation(this);
        // The key is the screen-visit prefix joined to this screen's name; it is logged once here
        // and also passed to the paywall redirection at the end of onCreate.
        String openEventKey = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_downloaded_sticker_detail);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.screenName, openEventKey, new Bundle(), false);
        // Utils.isContactOpen is true while this screen is in front: it is set here and in
        // onResume, and cleared in onPause and onBackPressed.
        Utils.isContactOpen = true;

        // Views are bound before listeners are attached, and both happen before setupStickerViews
        // fills in the icons, the adapter and the tray image.
        bindViews();
        setClickListeners();
        Log.w("msg", "mView WAStickerDownloadedDetailInfoActivity  ");

        // Example: with packName "cats" the path ends in "/My Photo Keyboard
        // Data/stickerPacks/.cats"; the leading dot matches the identifier createStickerPack
        // builds from a name.
        this.stickerPackPath = CommonExtKt.getBasicStoragePath(this) + "/My Photo Keyboard Data/stickerPacks/." + this.packName;
        Log.w("msg", "whastaspp_sticker_path : " + this.stickerPackPath);

        // The shared container is built from the packs on disk only when no earlier code has
        // created it; savePackFromStickers rebuilds it every time regardless.
        if (StickerPacksManager.stickerPacksContainer == null) {
            StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));
        }

        loadBannerAd();
        setupStickerViews();
        // onPaywallClosed is passed as the Kotlin Unit callback for the redirection and returns
        // without doing anything.
        PaywallRedirectionKt.paywallRedirection(this, openEventKey,WAStickerDownloadedDetailActivity::onPaywallClosed);
    }

    private static Unit onPaywallClosed() {
        return null;
    }

    /**
     * Looks up every view, sets the pack-name text, and starts the grid with one column;
     * globalLayoutListener then widens the span once the list has a measured width.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.tvTitle);
        relativeView = (RelativeLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.relativeView);
        deleteIcon = (ImageView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.ivdelete);
        shareIcon = (ImageView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.ivshare);
        addToPackIcon = (ImageView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.add_to_pack_image_view);
        packNameView = (TextView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.pack_name);
        packNameView.setText(this.packName);
        trayImageView = (SimpleDraweeView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.tray_image);
        stickerRecyclerView = (RecyclerView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.rv_sticker_all);
        // The grid takes as many columns as fit once the list is laid out (updateSpanCount).
        gridLayoutManager = new GridLayoutManager(this, 1);
        stickerRecyclerView.setLayoutManager(gridLayoutManager);
        // The layout listener is never removed here, so every later layout pass recomputes the
        // span count from the current width.
        stickerRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        deleteButton = (TextView) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.button_delete);
        getStickerLayout = (MaterialRippleLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.mrl_getSticker);
        addToPackLayout = (MaterialRippleLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.mrl_getSticker_add_to_pack);
        shareStickerLayout = (MaterialRippleLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.mrl_shareSticker);
        addToWhastapls_linearLayout = (LinearLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.add_sticker_linear);
        sticker_ripple_lay = (MaterialRippleLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.sticker_ripple_lay);
        share_ripple = (MaterialRippleLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.share_ripple_lay);
        progress = (ProgressBar) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.progresssticker);
    }

    /**
     * Serialises the whole pack with Gson under the "stickerPack" key and inserts that single
     * value through the sticker content provider's authority URI.
     */
    private void saveStickerPackToProvider(StickerPack stickerPack) {
        ContentValues values = new ContentValues();
        values.put("stickerPack", new Gson().toJson(stickerPack));
        getContentResolver().insert(StickerContentProvider.AUTHORITY_URI, values);
    }

    /**
     * Loads a banner into the adView inside ad_rel_top; the last argument turns the banner on or
     * off from a remote-config flag.
     */
    private void loadBannerAd() {
        BannerAds.loadAdmob_BannerADs(this,
                (FrameLayout) findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.ad_rel_top).findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.adView),
                this.screenName,
                MainApp.getInstance().firebaseAnalytics,
                "",
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));
    }

    /**
     * Sets packDisplayName, prepares a progress dialog with title and message, sets the three
     * action icons, attaches the adapter and scroll listener, and shows the first sticker as the
     * tray image.
     */
    private void setupStickerViews() {
        this.packDisplayName = this.packName;
        this.myDialog = new ProgressDialog(this);
        this.myDialog.setTitle(getString(my.photo.picture.keyboard.keyboard.theme.R.string.wa_loadad));
        this.myDialog.setMessage(getString(my.photo.picture.keyboard.keyboard.theme.R.string.wa_video_waiting));

        this.deleteIcon.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_delete_sticker);
        this.shareIcon.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_share_sticker);
        this.addToPackIcon.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_whatsapp);

        // If building or attaching the adapter throws, the exception is swallowed and the grid
        // stays without an adapter or scroll listener.
        try {
            this.stickerAdapter = new WAStickerFullPreviewDownloadedAdapter(
                    getLayoutInflater(),
                    this,
                    this.stickers,
                    getResources().getDimensionPixelSize(my.photo.picture.keyboard.keyboard.theme.R.dimen.wa_sticker_pack_details_image_size),
                    getResources().getDimensionPixelSize(my.photo.picture.keyboard.keyboard.theme.R.dimen.wa_sticker_pack_details_image_padding)
            );
            this.stickerRecyclerView.addOnScrollListener(this.scrollListener);
            this.stickerRecyclerView.setAdapter(this.stickerAdapter);
        } catch (Exception e) {
        }

        // The tray image comes from the first sticker's file, with an error drawable as
        // placeholder; with an empty list the tray view keeps its layout default.
        if (!this.stickers.isEmpty()) {
            Picasso.get().load(new File(this.stickers.get(0).getAbsolutePath())).placeholder(my.photo.picture.keyboard.keyboard.theme.R.drawable.wa_sticker_error).into(this.trayImageView);
        }
    }
    /**
     * Set when the user is sent to the keyboard switcher; onWindowFocusChanged clears it and
     * reruns enableKeyboard once the keyboard is both enabled and selected.
     */
    public boolean pendingKeyboardEnable=false;
    /**
     * At most one polling handler is kept: enableKeyboard cancels the previous one before
     * replacing it, and onDestroy cancels whichever is current.
     */
    private SettingsPoolingHandler settingsPoolingHandler;
    /**
     * Three cases: enabled and selected forces the soft input open; enabled but not selected shows
     * a switch dialog that leads to the input-method picker; not enabled shows an enable dialog
     * that opens settings and starts polling.
     */
    private void enableKeyboard() {
        // Saved before any branch, so the sticker-keyboard flag is set whichever of the three
        // paths follows.
        PreferenceManager.saveData(this, PreferenceKeys.OPEN_STICKER_KEYBOARD, true);
        if (StaticMethod.KeyboardIsEnabled(this) && StaticMethod.KeyboardIsSet(this)) {
            PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            return;
        }
        if(StaticMethod.KeyboardIsEnabled(WAStickerDownloadedDetailActivity.this)) {
            SwitchDialog srdialog = new SwitchDialog(WAStickerDownloadedDetailActivity.this);
            srdialog.setDialogType(3) //dialog type
                    .setAnimationEnable(true) //enable anim
                    .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(my.photo.picture.keyboard.keyboard.theme.R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                        public void onClick(SwitchDialog dialog) {
                            dialog.dismiss();
                            // Marks the switch as pending, so regaining focus with the keyboard
                            // selected reruns enableKeyboard and lands in the first branch.
                            pendingKeyboardEnable=true;
                            new Preference().setPreferenceBool(WAStickerDownloadedDetailActivity.this,"isForSwitch",true);
                            StaticMethod.gotoSwitchKeyboard(WAStickerDownloadedDetailActivity.this);
                        }
                    })

                    .show();
        }else {

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // A fresh handler is made on each call to this branch; cancelling the old one's queued
            // check keeps only one polling loop alive.
            SettingsPoolingHandler enableHandler = new SettingsPoolingHandler(this, inputManager);
            if (settingsPoolingHandler != null) {
                settingsPoolingHandler.cancelPollingImeSettings();
            }
            settingsPoolingHandler = enableHandler;
            EnableDialog enableDialog = new EnableDialog(this);
            enableDialog.setDialogType(3) //dialog type
                    .setAnimationEnable(true) //enable anim
                    .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(my.photo.picture.keyboard.keyboard.theme.R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                        @Override
                        public void onClick(EnableDialog dialog) {
                            dialog.dismiss();
                            Log.w("msg", "invokeLanguageAndInputSettings== ");
                            // The isForEnable preference is written only if the keyboard is still
                            // not enabled at the moment the button is pressed.
                            if(!StaticMethod.KeyboardIsEnabled(WAStickerDownloadedDetailActivity.this)) {
                                new Preference().setPreferenceBool(WAStickerDownloadedDetailActivity.this, "isForEnable", true);
                            }
                            StaticMethod.enableKeyboardFromSetting(WAStickerDownloadedDetailActivity.this);
                            // Polling starts only after the settings screen is requested, using
                            // the handler created when the dialog was built.
                            enableHandler.startPollingImeSettings();
                        }
                    })
                    .show();


        }
    }

    /**
     * Checks every 200 ms using message what 0: each check that finds this input method not
     * enabled queues the next one, and the first check that finds it enabled calls
     * invokeSetupWizardOfThisIme and queues nothing more.
     */
    public final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {
        public final InputMethodManager inputMethodManager;

        public SettingsPoolingHandler(@NonNull Context context, InputMethodManager inputMethodManager) {
            super(context);
            this.inputMethodManager = inputMethodManager;
        }

        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(0), 200);
        }

        /**
         * Removing the queued what-0 message ends the loop, because each check is what schedules
         * the next.
         */
        public void cancelPollingImeSettings() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            if (WAStickerDownloadedDetailActivity.this != null) {
                // Only what 0 is a polling check; any other message is ignored.
                if (msg.what != 0) {
                    return;
                }
                if (UncachedInputMethodManagerUtils.isThisImeEnabled(WAStickerDownloadedDetailActivity.this, this.inputMethodManager)) {
                    WAStickerDownloadedDetailActivity.this.invokeSetupWizardOfThisIme();
                } else {
                    startPollingImeSettings();
                }

            }
        }
    }

    /**
     * Applies the count only when it differs from the current one, then rebinds the whole adapter;
     * repeated layout passes at the same width change nothing.
     */
    private void updateSpanCount(int newSpanCount) {
        if (this.columnCount != newSpanCount) {
            this.gridLayoutManager.setSpanCount(newSpanCount);
            this.columnCount = newSpanCount;
            WAStickerFullPreviewDownloadedAdapter stickerFullPreviewDownloadedAdapter = this.stickerAdapter;
            if (stickerFullPreviewDownloadedAdapter != null) {
                stickerFullPreviewDownloadedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks the online and downloaded lists for refresh before touching disk, deletes the pack
     * folder, re-saves the sort order, posts a DeleteEvent with the deleted path, updates the
     * sticker file and leaves through onBackPressed. Any exception skips the remaining steps, but
     * the confirmation dialog is still dismissed.
     */
    private void deletePack() {
        WAStickerOnlineFragment.isRefreshNeeded = true;
        // Set before the delete, so a later back press still reports the deletion even if a step
        // below throws.
        packDeleted = true;
        PreferenceManager.saveData(WAStickerDownloadedDetailActivity.this, PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, true);
        try {
            Log.w(logTag, "delete pack from downloaded detail : " + deletePath);
            deleteDirectoryTree(new File(deletePath));
            stickerAdapter.notifyDataSetChanged();
            StickerUtils.saveStickerSort(this, WAStickerDownloadFragment.EmojiDowonloadedFolder);

            EventBus.getDefault().post(new DeleteEvent(deletePath));
            UtilsKt.updateSticker(this, CommonExtKt.getStickerFilePath(this));
            // With packDeleted already true, this finishes the screen with RESULT_OK and
            // downloadedPosition.
            onBackPressed();

        } catch (Exception e) {

        }
        // Runs after both success and a swallowed exception, so the confirmation dialog never
        // stays open.
        deleteDialog.dismiss();
    }

    /**
     * The delete button and the get-sticker layout both open the delete confirmation,
     * sticker_ripple_lay finishes the screen, the add-to-pack layout adds to WhatsApp,
     * shareStickerLayout starts keyboard enabling, and share_ripple shares the sticker files.
     */
    private void setClickListeners() {

        sticker_ripple_lay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WAStickerDownloadedDetailActivity.this.finish();
            }
        });

        deleteButton.setOnClickListener(new DeletePackClickListener());

        getStickerLayout.setOnClickListener(new DeletePackClickListener());

        addToPackLayout.setOnClickListener(new AddToWhatsAppClickListener());

        shareStickerLayout.setOnClickListener(new ShareStickerClickListener());

        share_ripple.setOnClickListener(new ShareStickersClickListener());

    }

    public static void shareMultiple(List<File> filesLocation, Context context) {

        ArrayList<Uri> files = new ArrayList<>();

        for (File path : filesLocation) {

            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    new File(path.getAbsolutePath())
            );
            files.add(uri);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        context.startActivity(Intent.createChooser(intent, "Share Sticker Pack"));
    }

    /**
     * Delete this folder and its contents
     *
     * @param dir Directory to delete;
     */
    public void deleteDirectoryTree(File dir) {
        // Children are deleted before their directory because File.delete fails on a non-empty
        // directory; any exception ends the walk silently and leaves the rest on disk.
        try {
            if (dir.isDirectory()) {
                // Get a listing of the directory content
                File[] dirContents = dir.listFiles();

                // For each File in the listing:
                for (File dirContent : dirContents) {
                    // Recursively delete the contents
                    deleteDirectoryTree(dirContent);
                }
            }

            // The directory is now empty, so delete it
            dir.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Picks READ_MEDIA_IMAGES above S_V2 (API 33 and later) and WRITE_EXTERNAL_STORAGE otherwise.
     * Once the permission is granted it needs at least three files in deletePath and one of the
     * two WhatsApp packages installed, then builds file URIs and saves a new pack.
     */
    public final void savePackFromStickers() {
        String permission;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        // Rebuilt from disk on each call, so createStickerPack adds to a container that reflects
        // the packs currently stored.
        StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));
        PermissionManager.doPermissionTask(this, new PermissionManager.callBack() {
            @Override
            public void doNext() {
                ArrayList filesList = FileHelper.loadFiles(getDeletePath(WAStickerDownloadedDetailActivity.this));
                Log.w("msg", "whastapp loadFiles 1 ---- " + getDeletePath(WAStickerDownloadedDetailActivity.this));


                // Example: two files give the at-least-stickers toast; three or more go on to the
                // check that a WhatsApp package has a launch intent.
                if (filesList.size() < 3) {

                    Toast.makeText(
                            WAStickerDownloadedDetailActivity.this,
                            getString(my.photo.picture.keyboard.keyboard.theme.R.string.wa_must_at_least_stickers_add_WhatsApp), Toast.LENGTH_LONG).show();

                } else if (WAStickerDownloadedDetailActivity.this.getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null && WAStickerDownloadedDetailActivity.this.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") == null) {

                    Toast.makeText(WAStickerDownloadedDetailActivity.this, getString(my.photo.picture.keyboard.keyboard.theme.R.string.whatsapp_not_installed), Toast.LENGTH_LONG).show();

                } else {
                    ArrayList<Uri> imageUriArray = new ArrayList<>();

                    for (int i = 0; i < filesList.size(); i++) {

                        Log.w("msg", "whastapp add 1 ---- " + filesList.get(i));
                        Log.w("msg", "whastapp add size ---- " + filesList.size());
                        Uri uri = null;
                        try {
                            // A path whose URI cannot be built adds null to the list rather than
                            // being skipped, so the list length always equals the file count.
                            uri = Uri.fromFile(new File(filesList.get(i).toString()));
                        } catch (Exception e) {
                        }
                        Log.w("msg", "whastapp add ---- " + uri);

                        imageUriArray.add(uri);
                        Log.w("msg", "onActivityResult:" + uri);
                    }

                    String displayName = WAStickerDownloadedDetailActivity.getPackDisplayName(WAStickerDownloadedDetailActivity.this);

                    // Name and publisher both start with the display name; the publisher adds "_"
                    // and the millisecond clock value, e.g. "cats_" followed by that number.
                    saveStickerPack(imageUriArray, displayName, displayName + "_" + System.currentTimeMillis());
                }
            }

            @Override
            public void noPermission(boolean isAllGranted) {

            }
        }, new String[]{permission});

    }

    /**
     * Logs the delete with the pack name, then requests an interstitial; DeletePackAdCallback runs
     * deletePack for every outcome the ad loader reports to it.
     */
    public final void deletePackWithAd(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name), packName);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.screenName,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_delete_sticker), bundle, false);
        IntertitialAdLoader.loadAdWithControl(WAStickerDownloadedDetailActivity.this, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new DeletePackAdCallback(WAStickerDownloadedDetailActivity.this), this.screenName, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
    }

    /**
     * Shows a spinner and hands the work to a new thread running SaveStickerPackTask;
     * createStickerPack dismisses the spinner when it ends, whether or not it succeeded.
     */
    public final void saveStickerPack(List<Uri> list, String name, String publisher) {
        Log.w("msg", "saveStickerPack list: " + list);
        Log.w("msg", "saveStickerPack str : " + name);
        Log.w("msg", "saveStickerPack str2: " + publisher);
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(my.photo.picture.keyboard.keyboard.theme.R.string.wait_moment_while_process_your_stickers));
        progress.setTitle(getString(my.photo.picture.keyboard.keyboard.theme.R.string.processing_images));
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // Made non-cancelable so the spinner stays up until createStickerPack dismisses it.
        progress.setCancelable(false);
        new Thread(new SaveStickerPackTask(this, name, publisher, list, progress)).start();
    }

    /**
     * Runs on the SaveStickerPackTask thread. Order: build the pack with identifier "." + name,
     * copy sticker files, write the tray icon, add to the shared container, persist JSON, insert
     * into the provider, then ask WhatsApp to enable it. Any exception stops the remaining steps,
     * but the progress dialog is always dismissed.
     */
    public void createStickerPack(String name, String publisher, List<Uri> list, ProgressDialog progressDialog) {
        Log.w("msg" ,"Delate wahatsapp str : "+name);

        try {
            StringBuilder identifierBuilder = new StringBuilder(".");
            identifierBuilder.append(name);
            String identifier = identifierBuilder.toString();
            // The first URI is only a starting tray value, replaced below by the generated tray
            // name; an empty list throws here, which ends the creation through the catch.
            StickerPack stickerPack = new StickerPack(identifier, name, publisher, list.toArray()[0].toString(), "", "", "", "");
            // Stores the sticker files under the pack identifier through StickerPacksManager and
            // attaches the stickers it returns to the pack.
            stickerPack.setStickers(StickerPacksManager.saveStickerPackFilesLocally(stickerPack.identifier, list, this));
            StringBuilder packFolderBuilder = new StringBuilder();
            packFolderBuilder.append(CommonExtKt.getBasicStoragePath(this));
            packFolderBuilder.append("/My Photo Keyboard Data/stickerPacks/");
            packFolderBuilder.append(identifier);
            String packFolderPath = packFolderBuilder.toString();
            StringBuilder stickerRandomName = new StringBuilder();
            StringBuilder folderLog = new StringBuilder();
            folderLog.append(" whatsapp web file aa--------");
            folderLog.append(packFolderPath);
            Log.w("msg",folderLog.toString());
            // The tray file name is a random identifier plus ".png", written into the pack folder
            // from the first sticker's URI.
            stickerRandomName.append(WAFileUtils.generateRandomIdentifier());
            stickerRandomName.append(".png");
            StickerPacksManager.createStickerPackTrayIconFile(list.get(0), Uri.parse(packFolderPath + "/" + stickerRandomName), this);
            stickerPack.trayImageFile = stickerRandomName.toString();
            StringBuilder packLog = new StringBuilder();
            packLog.append("stickerPack :: ");
            packLog.append(stickerPack);
            Log.w("msg",packLog.toString());
            StringBuilder containerLog = new StringBuilder();
            containerLog.append(" StickerPacksManager.stickerPacksContainer :: ");
            containerLog.append(StickerPacksManager.stickerPacksContainer);
            Log.w("msg",containerLog.toString());
            StringBuilder containerLogAgain = new StringBuilder();
            containerLogAgain.append(" StickerPacksManager.stickerPacksContainer11 :: ");
            containerLogAgain.append(StickerPacksManager.stickerPacksContainer);
            Log.w("msg" ,containerLogAgain.toString());
            StringBuilder trayNameLog = new StringBuilder();
            trayNameLog.append("stickerRandomName :: ");
            trayNameLog.append(stickerRandomName);
            Log.w("msg" ,trayNameLog.toString());
            // The pack joins the shared container before the container is written to JSON, and is
            // inserted into the provider before WhatsApp is asked to enable it, so the provider
            // can already answer for this identifier.
            StickerPacksManager.stickerPacksContainer.addStickerPack(stickerPack);
            StickerPacksManager.saveStickerPacksToJson(this, StickerPacksManager.stickerPacksContainer);
            saveStickerPackToProvider(stickerPack);
            // packDisplayName is sent as the name; through savePackFromStickers it equals the name
            // argument of this method.
            addStickerPackToWhatsApp(identifier, this.packDisplayName);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("aaa == ");
            Log.w("msg" ,sb.toString() +e.toString());
            StringBuilder failureLog = new StringBuilder("onException onFailure extra");
            Log.w("msg" ,failureLog.append("== ").append(e.getMessage()).toString());
        }
        progressDialog.dismiss();

    }

  /**
   * Sends WhatsApp's ENABLE_STICKER_PACK intent with the pack identifier, this app's sticker
   * provider authority and the display name, using request code 104, which onActivityResult
   * matches; with no handler installed a toast asks for a newer WhatsApp.
   */
  public void addStickerPackToWhatsApp(String identifier, String name) {
        Log.w("msg" ,"addStickerPackToWhatsApp == " + identifier);
        StringBuilder sb = new StringBuilder("addStickerPackToWhatsApp == ");
        sb.append(identifier);
        Log.w("msg" ,sb.toString());
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", "my.photo.picture.keyboard.keyboard.theme.stickercontentprovider");
        intent.putExtra("sticker_pack_name", name);
        try {
            startActivityForResult(intent, 104);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "Could not add this sticker pack. Please install the latest version of WhatsApp before adding sticker pack", Toast.LENGTH_LONG).show();
        }
    }

    public CharSequence getSpannableString(Typeface font, int id) {
        SpannableStringBuilder builder = new SpannableStringBuilder().append(new SpannableString(getResources().getString(id)));
        return builder.subSequence(0, builder.length());
    }

    /**
     * On each regained focus it logs the keyboard state; if a switch was pending and the keyboard
     * is now enabled and selected, it clears the flag and reruns enableKeyboard, which then forces
     * the soft input open.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            boolean isKeyboardEnabled = StaticMethod.KeyboardIsEnabled(this);
            boolean isKeyboardSet = StaticMethod.KeyboardIsSet(this);
            Log.w(logTag, "onWindowFocusChanged Step== " + isKeyboardEnabled + isKeyboardSet);

            UtilsKt.printKeyboardEnableEvent(this,
                    this.screenName,
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_downloaded_sticker_detail)
            );

            if (isKeyboardEnabled && isKeyboardSet && pendingKeyboardEnable) {
                // Cleared before the call, so one pending switch leads to exactly one rerun.
                pendingKeyboardEnable = false;
                enableKeyboard();
            }

        }
    }

    /**
     * Builds the custom delete dialog: No dismisses it if showing, Yes goes to deletePackWithAd.
     * The dialog is kept in deleteDialog and shown only while the activity is not finishing; any
     * exception while building it is swallowed.
     */
    public void deletePack_Sticker() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(my.photo.picture.keyboard.keyboard.theme.R.layout.wa_dialog_theme_delete, null);
            MaterialRippleLayout yes = (MaterialRippleLayout) view.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.leave_yes);
            MaterialRippleLayout no = (MaterialRippleLayout) view.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.leave_no);
            RelativeLayout btn = (RelativeLayout) view.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.leave_layout);
            btn.setPadding(30, 50, 30, 50);
            builder.setView(view);
            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (WAStickerDownloadedDetailActivity.this.deleteDialog != null && WAStickerDownloadedDetailActivity.this.deleteDialog.isShowing()) {
                        WAStickerDownloadedDetailActivity.this.deleteDialog.dismiss();
                    }
                }
            });
            yes.setOnClickListener(v -> deletePackWithAd(v));

            this.deleteDialog = builder.create();
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows around the content.
            this.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            if (!isFinishing()) {
                this.deleteDialog.show();
            }
            this.deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same depth-first delete as deleteDirectoryTree, but it logs each entry and does not catch
     * exceptions; onActivityResult uses it for the pack folder and contents.json.
     */
    public void deleteRecursive(File fileOrDirectory) {
        StringBuilder logLine = new StringBuilder();
        logLine.append("deleteRecursive fileOrDirectory : ");
        logLine.append(fileOrDirectory);
        Log.w("msg" ,logLine.toString());
        if (fileOrDirectory.isDirectory()) {
            for (File deleteRecursive : fileOrDirectory.listFiles()) {
                deleteRecursive(deleteRecursive);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Brings this activity back in front with SINGLE_TOP and CLEAR_TOP, then calls
     * StaticMethod.switchAfterEnable; the polling handler calls it once the keyboard is seen as
     * enabled.
     */
    public void invokeSetupWizardOfThisIme() {
        Intent intent = new Intent();
        intent.setClass(this, WAStickerDownloadedDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        StaticMethod.switchAfterEnable(this);
    }

    /**
     * Only request code 104 from addStickerPackToWhatsApp is handled. Cancelled with no data
     * removes the local pack folder and contents.json and shows a failure toast. Cancelled with a
     * validation_error extra shows a validation toast. OK falls through to hide the add
     * layout. Any other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("fffff onActivityResult intent -- ");
            sb.append(intent);
            Log.w("msg",sb.toString());
            StringBuilder requestLog = new StringBuilder();
            requestLog.append("fffff onActivityResult i,");
            requestLog.append(" -- ");
            requestLog.append(requestCode);
            Log.w("msg", requestLog.toString());
            StringBuilder resultLog = new StringBuilder();
            resultLog.append("fffff onActivityResult i2k,");
            resultLog.append(resultCode);
            Log.w("msg",resultLog.toString());
            if (requestCode != 104) {
                return;
            }
            Log.w("msg","i == 104 ");
            // RESULT_OK leaves the try and reaches the code that hides the add layout; every
            // cancelled path returns before it.
            if (resultCode != RESULT_CANCELED) {
                if (resultCode != RESULT_OK) {
                    return;
                }
            } else {
                Log.w("msg","i2 == 0 ");
                // contents.json lives in the stickerPacks folder next to the pack folders, and
                // both are removed only when this pack's folder exists; the failure toast shows
                // either way.
                if (intent == null) {
                    StringBuilder contentsJsonPath = new StringBuilder();
                    contentsJsonPath.append(CommonExtKt.getBasicStoragePath(this));
                    contentsJsonPath.append("/My Photo Keyboard Data/stickerPacks/contents.json");
                    File contentsJson = new File(contentsJsonPath.toString());
                    File packFolder = new File(this.stickerPackPath);
                    if (packFolder.exists()) {
                        deleteRecursive(packFolder);
                        deleteRecursive(contentsJson);
                    }
                    Toast.makeText(this, getString(my.photo.picture.keyboard.keyboard.theme.R.string.wa_add_pack_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.w("msg","whastapp onActiv ---- ");
                String validationError = intent.getStringExtra("validation_error");
                if (validationError != null) {
                    Toast.makeText(this, getString(my.photo.picture.keyboard.keyboard.theme.R.string.wa_title_validation_error), Toast.LENGTH_SHORT).show();
                    StringBuilder validationLog = new StringBuilder();
                    validationLog.append("Validation failed:");
                    validationLog.append(validationError);
                    Log.w("msg" ,validationLog.toString());
                    return;
                }
                return;
            }
        } catch (Resources.NotFoundException rese) {
            StringBuilder sb = new StringBuilder("onException onFailure Resources");
            sb.append("== ");
            sb.append(rese.getMessage());
            Log.w("msg" ,sb.toString());
            return;
        } catch (Exception exede) {
            StringBuilder sb = new StringBuilder("onException fef == ");
            sb.append(exede.getMessage());
            Log.w("msg", sb.toString());
            return;
        }
        // Reached only for RESULT_OK on request 104; the add-to-WhatsApp row is then hidden.
        try {
            this.addToWhastapls_linearLayout.setVisibility(View.GONE);
        } catch (Exception diaex) {

        }
    }

    /**
     * Waits one second on the main thread before savePackFromStickers; each tap schedules its own
     * delayed run.
     */
    public class AddToWhatsAppClickListener implements View.OnClickListener {
        public AddToWhatsAppClickListener() {
        }

        public void onClick(View view) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    savePackFromStickers();
                }
            }, 1000);
        }
    }

    /**
     * A path containing StaticMethod.DEFAULT_STICKER_PACK cannot be deleted: it shows a toast
     * instead of the confirmation dialog.
     */
    public class DeletePackClickListener implements View.OnClickListener {
        public DeletePackClickListener() {
        }

        public void onClick(View view) {
            Log.w("msg","onClick delete_path: " + deletePath);
            if (!deletePath.contains(StaticMethod.DEFAULT_STICKER_PACK)) {
                deletePack_Sticker();
            } else {
                Toast.makeText(WAStickerDownloadedDetailActivity.this, getString(my.photo.picture.keyboard.keyboard.theme.R.string.default_sticker_delete), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Logs a share event with the pack name normalised for analytics, then starts enableKeyboard
     * rather than sharing files. Example: "Cute Cats-2" becomes "cute_cats_2".
     */
    public class ShareStickerClickListener implements View.OnClickListener {
        public ShareStickerClickListener() {
        }

        public void onClick(View view) {
            Bundle b = new Bundle();
            b.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name),
                    getPackName(WAStickerDownloadedDetailActivity.this).toString().replace(" ","_").replace(",","_").replace("-","_").toLowerCase()
            );

            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName,
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_sticker), b, false);

            enableKeyboard();
        }
    }

    /**
     * Turns each sticker's absolute path into a File and shares the whole list through
     * shareMultiple.
     */
    public class ShareStickersClickListener implements View.OnClickListener {
        public ShareStickersClickListener() {
        }

        public void onClick(View v) {

            List<File> filesList = new ArrayList<>();
            for (int j = 0; j < getStickers(WAStickerDownloadedDetailActivity.this).size(); j++) {
                File file = new File(getStickers(WAStickerDownloadedDetailActivity.this).get(j).getAbsolutePath());

                filesList.add(file);
            }
            shareMultiple(filesList, WAStickerDownloadedDetailActivity.this);
        }

    }

    /**
     * Carries the arguments to createStickerPack off the main thread; name and publisher keep
     * the order saveStickerPack received them in.
     */
    public final class SaveStickerPackTask implements Runnable {
        public final WAStickerDownloadedDetailActivity activity;
        public final List<Uri> list;
        public final String name;
        public final String publisher;
        public final ProgressDialog progressDialog;

        public SaveStickerPackTask(WAStickerDownloadedDetailActivity activity, String name, String publisher, List<Uri> list, ProgressDialog progressDialog) {
            this.activity = activity;
            this.name = name;
            this.publisher = publisher;
            this.list = list;
            this.progressDialog = progressDialog;
        }

        @Override
        public final void run() {
            this.activity.createStickerPack(this.name, this.publisher, this.list, this.progressDialog);
        }
    }

    /**
     * The span count is the list width divided by one sticker cell size, using integer division.
     * Example: a 1080 px wide list with 240 px cells gives 4 columns, dropping the 120 px left
     * over.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            WAStickerDownloadedDetailActivity.this.updateSpanCount(getStickerRecyclerView(WAStickerDownloadedDetailActivity.this).getWidth() / getStickerRecyclerView(WAStickerDownloadedDetailActivity.this).getContext().getResources().getDimensionPixelSize(my.photo.picture.keyboard.keyboard.theme.R.dimen.wa_sticker_pack_details_image_size));
        }
    };

    /**
     * These static methods expose the activity's members to the callback and listener classes;
     * runDeletePack is what DeletePackAdCallback calls.
     */
    public static void runDeletePack(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        wAStickerDownloadedDetailActivity.deletePack();
    }

    public static RecyclerView getStickerRecyclerView(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.stickerRecyclerView;
    }

    public static String getPackName(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.packName;
    }

    public static String getPackDisplayName(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.packDisplayName;
    }

    public static ArrayList<WAEmojiListDowanload> getStickers(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.stickers;
    }

    public static String getScreenName(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.screenName;
    }

    public static AlertDialog getDeleteDialog(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.deleteDialog;
    }

    public static String getDeletePath(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        return wAStickerDownloadedDetailActivity.deletePath;
    }

    public static void setPendingKeyboardEnable(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity, boolean pending) {
        wAStickerDownloadedDetailActivity.pendingKeyboardEnable = pending;
    }

    public static void runSavePackFromStickers(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        wAStickerDownloadedDetailActivity.savePackFromStickers();
    }

    public static void runSaveStickerPack(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity, List list, String name, String publisher) {
        wAStickerDownloadedDetailActivity.saveStickerPack(list, name, publisher);
    }

    public static void runEnableKeyboard(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity) {
        wAStickerDownloadedDetailActivity.enableKeyboard();
    }

    public static void runUpdateSpanCount(WAStickerDownloadedDetailActivity wAStickerDownloadedDetailActivity, int newSpanCount) {
        wAStickerDownloadedDetailActivity.updateSpanCount(newSpanCount);
    }

    @Override
    public void onPause()
    {
        Utils.isContactOpen = false;
        super.onPause();
    }

    /**
     * Clears Glide's requests for this activity only when it is finishing, and stops any queued
     * keyboard check so none runs after destruction.
     */
    @Override
    public void onDestroy()
    {
        if(isFinishing()) {
            try {
               Glide.with(this).onDestroy();
            }catch (Exception e){}
        }
        if (settingsPoolingHandler != null) {
            settingsPoolingHandler.cancelPollingImeSettings();
        }

        super.onDestroy();
    }

    /**
     * The whole top ad container is hidden on each resume when the app is ad-free.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        Utils.isContactOpen = true;

        if(StaticMethod.checkIsAppAdFree(WAStickerDownloadedDetailActivity.this)) {

            findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.ad_rel_top).setVisibility(View.GONE);
        }
    }


    /**
     * After a deletion it finishes with RESULT_OK and the DOWNLOADEDPOSITION extra, so the caller
     * learns which position was deleted; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed()
    {
        Utils.isContactOpen = false;
        if (packDeleted) {
            Intent intent = new Intent();
            intent.putExtra("DOWNLOADEDPOSITION", downloadedPosition);
            setResult(RESULT_OK, intent);
            finish();
        }
        else
        super.onBackPressed();
    }
}
