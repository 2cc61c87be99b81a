/*
 * Lists the user's DIY keyboard themes in a RecyclerView: up to three theme tiles and a "more"
 * tile that opens the full list. Each tile shows a preview, a title and a marker for the applied
 * theme, and has buttons to share, delete, upload and apply. Applying writes image paths to
 * preferences, parses the theme's config.json into Utils.themeSaveModel and passes it to
 * ThemePrefrenceManager, then opens a test screen after an interstitial ad. Sharing builds a
 * framed preview on a background AsyncTask before sending it. State shared with other screens
 * lives in statics on Utils, StaticMethod and MyThemeFragment, and the public static bridge
 * methods expose this adapter's state and steps.
 */
package com.seltetra.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;
import cn.refactor.lib.colordialog.ThemeUploadDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.MainApp;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.DiyThemeListActivity;
import com.seltetra.activities.KeyboardOpenDiyTestActivity;
import com.seltetra.dialog.LoginDialog;
import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.SharedPrefKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the theme list by reference, so rows removed in deleteTheme are removed from the caller's
 * list too.
 */
public class CustomThemeAdapter extends RecyclerView.Adapter<CustomThemeAdapter.ViewHolder> {
    /**
     * Tag used by the setKeyPaths log line.
     */
    public String logTag = CustomThemeAdapter.class.getSimpleName();
    public ArrayList<StaticThemeModel> themeList;
    /**
     * Starts at 0 in the constructor and is never reset, so each bind of a digit-named theme
     * numbers it one higher than the bind before.
     */
    public int communityThemeCount;
    public AppCompatActivity activity;
    public Context appContext;
    /**
     * Created once per adapter and reused by every apply; setDiyTheme shows it and onThemeApplied
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Sized to the list at construction and read by index in ShareThemeTask when a GIF theme is
     * shared.
     */
    public Bitmap[] bitmaps;
    /**
     * Built lazily by showDialog, reused while non-null, and cleared by dismissUploadDialog.
     */
    public Dialog uploadDialog;
    public String themeName = "";
    /**
     * Passed to the interstitial ad loader when a theme is applied.
     */
    public String fromScreen = "";
    /**
     * Lives only while the delete dialog is open; deleteTheme and the No button dismiss it.
     */
    public AlertDialog deleteDialog;

    /**
     * Holds one item_my_theme row; the same layout serves both a theme tile and the "more" tile,
     * switched by visibility in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView backgroundImage, blackMask, checkBox, previewBg;
        public TextView titleText;
        public CardView cardView;
        public RelativeLayout moreLayout, bottomLayout, contentLayout, mainThemeLayout;
        public MaterialRippleLayout shareButton, deleteButton, uploadButton;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            this.backgroundImage = v.findViewById(R.id.imageView1);
            this.titleText = rootView.findViewById(R.id.textView1);
            this.cardView = rootView.findViewById(R.id.liner1);
            this.moreLayout = rootView.findViewById(R.id.rel_more);
            this.bottomLayout = rootView.findViewById(R.id.rel_bottom);
            this.contentLayout = rootView.findViewById(R.id.liner);
            this.shareButton = rootView.findViewById(R.id.share__theme_layout);
            this.deleteButton = rootView.findViewById(R.id.delele_theme_layout);
            this.blackMask = rootView.findViewById(R.id.rl_black_mask);
            this.checkBox = rootView.findViewById(R.id.iv_checkbox);
            this.previewBg = rootView.findViewById(R.id.imagePreviewBg);
            this.mainThemeLayout = rootView.findViewById(R.id.rlMainTheme);
            this.uploadButton = rootView.findViewById(R.id.upload_theme_layout);
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it to the parent
     * itself.
     */
    @NonNull
    @Override
    public CustomThemeAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_theme, parent, false);
        return new CustomThemeAdapter.ViewHolder(view);
    }

    /**
     * A single ProgressDialog and the bitmap array are made here, so the adapter must be built
     * after the list is filled for the array to cover every position.
     */
    public CustomThemeAdapter(AppCompatActivity activity, Context appContext, ArrayList<StaticThemeModel> themeList, String fromScreen) {
        this.activity = activity;
        this.appContext = appContext;
        this.communityThemeCount = 0;
        this.themeList = themeList;
        this.progressDialog = new ProgressDialog(activity);
        // One slot per theme at construction time; the array keeps this length if themes are
        // removed later.
        this.bitmaps = new Bitmap[themeList.size()];
        this.fromScreen = fromScreen;
    }

    /**
     * Returns Object, so onBindViewHolder casts the result back to StaticThemeModel.
     */
    private Object getItem(int location) {
        return themeList.get(location);
    }

    /**
     * With 10 themes this returns 4 (positions 0 to 2 are themes, 3 is "more"); with 4 themes it
     * also returns 4, so the fourth theme is covered by the "more" tile.
     */
    @Override
    public int getItemCount() {
        // At most three themes and the "more" tile are shown
        if (themeList.size() < 5) {
            // With fewer than five themes every theme gets its own row, but onBindViewHolder still
            // turns position 3 into the "more" tile.
            return themeList.size();
        }
        return 4;
    }

    /**
     * Returns the plain text of resource messageId: the builder's subSequence spans the whole
     * message, so nothing is added or cut.
     */
    public CharSequence getSpannableString(Typeface typeface, int messageId) {
        SpannableString message = new SpannableString(
                this.activity.getResources().getString(messageId));
        return new SpannableStringBuilder()
                .append(message)
                .subSequence(0, message.length());
    }

    /**
     * Run by ImeSetupHandler once polling finds this IME enabled, so the user lands on the online
     * theme list.
     */
    public void invokeSetupWizardOfThisIme() {
        final Intent intent = new Intent();
        intent.setClass(activity, ListOnlineThemeActivity.class);
        // CLEAR_TOP and SINGLE_TOP reuse an existing ListOnlineThemeActivity on the back stack
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Binds either the "more" tile (position 3 and above) or a theme tile; the theme path resets
     * every visibility it touches, because a recycled holder may have shown the other kind.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder myViewHolder, final int position) {
        // Returns early, so none of the theme listeners or images below are set on this tile.
        if (position >= 3) {
            myViewHolder.contentLayout.setVisibility(View.GONE);
            myViewHolder.moreLayout.setVisibility(View.VISIBLE);
            myViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mis-clicking prevention, using threshold of 900 ms
                    if (SystemClock.elapsedRealtime() - MyThemeFragment.mLastDialogClicked < 900) return;
                    // The timestamp is a static on MyThemeFragment, so taps on that screen and on
                    // this tile share one 900 ms window.
                    MyThemeFragment.mLastDialogClicked = SystemClock.elapsedRealtime();
                    activity.startActivity(new Intent(activity, DiyThemeListActivity.class));
                }
            });
            return;
        }
        // Undoes the visibility a recycled "more" tile may still carry.
        myViewHolder.contentLayout.setVisibility(View.VISIBLE);
        myViewHolder.bottomLayout.setVisibility(View.VISIBLE);
        myViewHolder.moreLayout.setVisibility(View.GONE);

        final StaticThemeModel currentItemModel = (StaticThemeModel) getItem(position);

        try {
            // Both branches load resizebgPath into the main image; a .gif itemPath adds the small
            // GIF preview over it.
            if (!themeList.get(position).itemPath.endsWith(".gif")) {
                // Memory and disk caches are skipped, so each bind decodes the file as it is now
                // on disk.
                Glide
                        .with(activity)
                        .load(new File(currentItemModel.resizebgPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.ic_placeholder_320)
                        .into(myViewHolder.backgroundImage);
            } else {
                Glide
                        .with(activity)
                        .load(new File(currentItemModel.resizebgPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.ic_placeholder_320)
                        .into(myViewHolder.backgroundImage);
                // Only GIF themes fill previewBg; a recycled holder that showed a GIF keeps its
                // old preview when bound to a non-GIF theme.
                ImageRequest.create(myViewHolder.previewBg)
                        .setTargetFile(themeList.get(position).keyboard_gif_smallPreview)
                        .execute();
            }

            // An empty name makes charAt(0) throw; the catch below then leaves the title as the
            // recycled holder had it. Any exception from the image loads above also skips the
            // title.
            if (Character.isDigit(currentItemModel.getName().charAt(0))) {
                // The first digit-named bind shows "Community Theme 1", the next "Community Theme
                // 2", and so on.
                this.communityThemeCount++;
                myViewHolder.titleText.setText("Community Theme " + this.communityThemeCount);
            } else {
                myViewHolder.titleText.setText(themeList.get(position).name);
            }
        } catch (Exception e) {
        }

        // When the remote flag is off the upload button is hidden for every row; when on, it shows
        // only for themes whose is_uploaded is false.
        if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled)) {
            myViewHolder.uploadButton.setVisibility(View.GONE);
        } else {
            Log.w("msg", "custom is_uploaded== " + themeList.get(position).is_uploaded);
            if (!themeList.get(position).is_uploaded) {
                myViewHolder.uploadButton.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.uploadButton.setVisibility(View.GONE);
            }
        }

        myViewHolder.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored "id" preference opens the login dialog, with
                // SIGNIN_FROM_ACTIVITY saved first, instead of uploading.
                if (new Preference().getPreference(appContext, "id").equals("")) {
                    PreferenceManager.saveData(activity, PreferenceKeys.SIGNIN_FROM_ACTIVITY, true);
                    LoginDialog loginDialog = new LoginDialog();
                    loginDialog.login(activity, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._profile), false);
                } else {
                    UploadTheme(position);
                }
            }
        });

        try {
            // Marks the tile whose name matches the applied theme. A null Utils.themeSaveModel or
            // name throws, and the catch hides the marker.
            if (Utils.themeSaveModel.getThemeName().equals(themeList.get(position).getName())) {
                myViewHolder.checkBox.setVisibility(View.VISIBLE);
                myViewHolder.blackMask.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.checkBox.setVisibility(View.GONE);
                myViewHolder.blackMask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            myViewHolder.checkBox.setVisibility(View.GONE);
            myViewHolder.blackMask.setVisibility(View.GONE);
        }

        myViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // appLink is the app's own package name, which ShareThemeTask puts into the store
                // link; the "sdcard" argument is not read by shareApp.
                shareApp(activity, currentItemModel.name, themeList.get(position), activity.getPackageName(), position, "sdcard", myViewHolder.previewBg);
            }
        });

        myViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // position was captured at bind time. The list may have shrunk since then, so the index
                // is checked before it is used.
                if (position < themeList.size()) {
                    // "Diy" is not "plugintheme", so deleteTheme removes the theme folder rather
                    // than starting an uninstall.
                    showDeleteDialog(position, "Diy", themeList.get(position), myViewHolder);
                }
            }
        });

        // The listener gets the adapter, the bound position, the holder and the model captured
        // here.
        myViewHolder.mainThemeLayout.setOnClickListener(new CustomThemeAdapter$ThemeItemClickListener(this, position, myViewHolder, currentItemModel));
    }

    /**
     * lastShareTime makes taps within 800 ms of the previous accepted share do nothing; one
     * ShareThemeTask runs per accepted tap.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context c, String name, StaticThemeModel model, String appLink, int position, String fileName, ImageView view) {
        if (SystemClock.elapsedRealtime() - lastShareTime < 800L) {
            return;
        }
        lastShareTime = SystemClock.elapsedRealtime();
        // Saved before the share chooser opens, so other code can tell a system dialog was opened.
        PreferenceManager.saveData(c, PreferenceKeys.SystemDialogOpened, true);

        // "all" makes shareWithResult leave the intent without a target package, so any app can
        // receive it.
        ShareThemeTask shareTask = new ShareThemeTask(c, position, model, name, appLink, "all", view);
        shareTask.execute(new Void[0]);
    }

    /**
     * Reads the file at path + ".json" from the filesystem; for example,
     * "dir/config" reads "dir/config.json". Returns null when the file cannot be opened or closed,
     * and also when mapping or decoding fails, because json stays null. Bytes are decoded with the
     * platform default charset.
     */
    public String loadJSONFromFile(String path) {
        // Stays null if mapping or decoding throws; the inner catch swallows the error and the
        // finally still closes the stream.
        String json = null;

        File file = new File(path + ".json");

        try {
            FileInputStream inputStream = new FileInputStream(file);

            try {
                FileChannel fc = inputStream.getChannel();
                // Maps the whole file read-only; a 0-byte file decodes to an empty string, which
                // addDataTODataModelDiy returns on without changing anything.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());

                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception ex) {
            } finally {
                // Closing inside finally frees the stream whether decoding worked or not; an
                // IOException here reaches the outer catch and gives null.
                inputStream.close();
            }
        } catch (IOException e) {
            // Also covers FileNotFoundException, so a missing config file gives null, and
            // addDataTODataModelDiy then throws on json.length().
            return null;
        }
        return json;
    }

    /**
     * Writes gif_bg_path.jpg into directory folderPath at JPEG quality 90, creating the directories
     * first. Any old file is deleted before writing, so a failed write leaves no file at all.
     */
    public final void saveGifBackground(Bitmap bitmap, String folderPath) {
        File file = new File(folderPath);
        // The result of mkdirs is not checked; an existing folder is fine, and a folder that can't
        // be made shows up as a failure in the catch below.
        file.mkdirs();
        File gifFile = new File(file, "gif_bg_path.jpg");
        if (gifFile.exists()) {
            gifFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(gifFile);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases. If the keyboard is enabled and selected, the theme is applied. If it is enabled
     * only, a switch prompt is shown. Otherwise an enable prompt is shown and the settings are
     * polled. useThemeFont true also turns the custom font off and is passed on to
     * ThemePrefrenceManager.setTheme.
     */
    public void setDiyTheme(final ViewHolder viewHolder, final StaticThemeModel themeModel, boolean useThemeFont) {
        // Applying needs the keyboard both enabled in system settings and chosen as the current
        // input method.
        if (StaticMethod.KeyboardIsEnabled(appContext) && StaticMethod.KeyboardIsSet(appContext)) {
            // Shown before any work and dismissed in onThemeApplied, which each of the three ad
            // callbacks calls.
            progressDialog.setTitle("Set Photo");// Setting Title
            progressDialog.setMessage("Loading...");// Setting Message
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Writes the background and key image paths first, so the theme model set next reads a
            // full set of preferences.
            saveKeyboardBackground(themeModel.itemPath, themeModel.name, themeModel.gif_bg_image);
            setKeyPaths(themeModel.keyPath);
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "DiyActivity.key", true);
            PreferenceManager.saveData(activity, "diy_bg", true);

            // Only the true path turns the custom font off; false leaves is_custom_font_enabled as
            // it is.
            if (useThemeFont) {
                PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
            }
            try {
                // For folderName "/d/t" this reads "/d/t/config.json". A null result makes
                // addDataTODataModelDiy throw on json.length(), which this catch prints.
                addDataTODataModelDiy(loadJSONFromFile(themeModel.folderName + "/" + "config"), themeModel, useThemeFont);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every outcome, whether the ad finished, was dismissed or failed, leads to
            // onThemeApplied, so the progress dialog is always closed.
            IntertitialAdLoader.loadAdWithControl(activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new IntertitialAdLoader.adfinishwithControl() {
                @Override
                public void adfinished() {
                    onThemeApplied();
                }

                @Override
                public void rewareddismiss(boolean isAdClose) {
                    onThemeApplied();
                }

                @Override
                public void rewaredfailed() {
                    onThemeApplied();
                }

            }, fromScreen, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);


            // Utils.themeSaveModel was set by addDataTODataModelDiy above, so the applied tile
            // gets its marker at once; if parsing failed it still holds the previous theme.
            if (Utils.themeSaveModel.getThemeName().equals(themeModel.getName())) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.blackMask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.blackMask.setVisibility(View.GONE);
            }
            // Both fragment adapters are rebound so markers on other tiles, including those in the
            // other list, match the newly applied theme.
            if (MyThemeFragment.adapter != null) {
                MyThemeFragment.adapter.notifyDataSetChanged();
            }
            if (MyThemeFragment.downloadedThemeAdapter != null) {
                MyThemeFragment.downloadedThemeAdapter.notifyDataSetChanged();
            }

        } else if (StaticMethod.KeyboardIsEnabled(appContext)) {
            // Enabled but not chosen: isFirstSetup is false and the user is sent to the input
            // method switcher.
            PreferenceManager.saveData(activity, "isFirstSetup", false);

            new SwitchDialog(activity)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                        @Override
                        public void onClick(SwitchDialog switchDialog) {
                            switchDialog.dismiss();
                            StaticMethod.gotoSwitchKeyboard(activity);
                        }
                    }).show();
        } else {
            // Not enabled at all: isFirstSetup is true, and after the user opens settings the
            // handler polls until this IME is enabled.
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            final ImeSetupHandler imeSettingsPollingHandler = new ImeSetupHandler(activity, imm);
            PreferenceManager.saveData(activity, "isFirstSetup", true);

            final EnableDialog dialog = new EnableDialog(activity);
            dialog.setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                        @Override
                        public void onClick(EnableDialog enableDialog) {
                            enableDialog.dismiss();
                            Log.w("msg", "invokeLanguageAndInputSettings== ");
                            StaticMethod.enableKeyboardFromSetting(activity);
                            // Polling starts only after the settings screen is opened; each poll
                            // reschedules itself while the IME is still disabled.
                            imeSettingsPollingHandler.startPollingImeSettings();
                        }
                    }).show();
        }
    }

    /**
     * Key images sit directly in keyFolder; for "/t/Key" the pressed key becomes
     * "/t/Key/key_presed.png". applyCustomThemePaths instead adds a "Key" folder under the theme
     * path.
     */
    public final void setKeyPaths(String keyFolder) {
        Log.w(this.logTag, "setKeyPath: " + keyFolder);
        PreferenceManager.saveData(activity, "key_presed_bitmap", keyFolder + "/" + "key_presed.png");
        PreferenceManager.saveData(activity, "key_unpresed_bitmap", keyFolder + "/" + "key_unpresed.png");
        PreferenceManager.saveData(activity, "del_unpresed_bitmap", keyFolder + "/" + "delkey_unpresed.png");
        PreferenceManager.saveData(activity, "delkey_presed_bitmap", keyFolder + "/" + "delkey_presed.png");
        PreferenceManager.saveData(activity, "dot_unpresed_bitmap", keyFolder + "/" + "dotkey_unpresed.png");
        PreferenceManager.saveData(activity, "dotkey_presed_bitmap", keyFolder + "/" + "dotkey_presed.png");
        PreferenceManager.saveData(activity, "emoji_unpresed_bitmap", keyFolder + "/" + "emojikey_unpresed.png");
        PreferenceManager.saveData(activity, "emoji_presed_bitmap", keyFolder + "/" + "emojikey_presed.png");
        PreferenceManager.saveData(activity, "spacekey_unpresed", keyFolder + "/" + "spacekey_unpresed.png");
        PreferenceManager.saveData(activity, "spacekey_presed", keyFolder + "/" + "spacekey_presed.png");
        // Both top bar background preferences are reset to empty strings on every apply.
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_KEYBOARD, "");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, "");
        PreferenceManager.saveData(activity, "popup_bg", keyFolder + "/" + "popup_bg.png");
    }

    /**
     * Zips directory sourceDir into the archive at path zipPath. Entries are rooted at the directory's own
     * name; for example, "/a/theme" gives "theme/" and "theme/Key/x.png". The streams are closed
     * only when zipping succeeds.
     */
    public void ZipDiractory(String sourceDir, String zipPath) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(zipPath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
        File file = new File(sourceDir);
        // The root name comes from the File, so a trailing slash on sourceDir doesn't change the
        // entry names.
        zipFile(file, file.getName(), zipOutputStream);
        zipOutputStream.close();
        fileOutputStream.close();
    }

    /**
     * Walks depth-first; each directory gets an entry ending in "/" before its children, and each
     * file is copied into an entry of its own.
     */
    public void zipFile(File file, String entryName, ZipOutputStream zipOutputStream) throws IOException {
        if (file.isDirectory()) {
            // Adds the "/" only when it is missing, so "theme" and "theme/" both give the entry
            // "theme/".
            if (entryName.endsWith("/")) {
                zipOutputStream.putNextEntry(new ZipEntry(entryName));
                zipOutputStream.closeEntry();
            } else {
                zipOutputStream.putNextEntry(new ZipEntry(entryName + "/"));
                zipOutputStream.closeEntry();
            }
            for (File child : file.listFiles()) {
                // Children join with "/", so folder "theme" holding "Key" holding "a.png" gives
                // "theme/Key/" and then "theme/Key/a.png".
                zipFile(child, entryName + "/" + child.getName(), zipOutputStream);
            }
            return;
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        zipOutputStream.putNextEntry(new ZipEntry(entryName));
        // Copies in 1024-byte chunks; read returns -1 at end of file, which closes the input and
        // ends the entry.
        byte[] bArr = new byte[1024];
        while (true) {
            int read = fileInputStream.read(bArr);
            // Only the read count is written, so the last, shorter chunk adds no stale bytes from
            // earlier reads.
            if (read >= 0) {
                zipOutputStream.write(bArr, 0, read);
            } else {
                fileInputStream.close();
                return;
            }
        }
    }

    /**
     * For themeName "/t" each key image is under "/t/Key/", e.g. "/t/Key/key_unpresed.png"; keys
     * are the SharedPrefKey constants.
     */
    public final void applyCustomThemePaths(String themeName) {
        Log.w("msg", "path customtheme open Test theme_name == " + themeName);
        Log.w("msg", "path customtheme open Test theme_name12 == " + themeName + "DiyPreview.jpg");
        // Writes keyboard_bg_path back with the value it already holds, so the background stays as
        // it is.
        PreferenceManager.saveData(activity, "keyboard_bg_path", PreferenceManager.getStringData(activity, "keyboard_bg_path"));
        PreferenceManager.saveData(activity, SharedPrefKey.key_unpresed_bitmap, themeName + "/" + "Key/key_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.key_presed_bitmap, themeName + "/" + "Key/key_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.del_unpresed_bitmap, themeName + "/" + "Key/delkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.delkey_presed_bitmap, themeName + "/" + "Key/delkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dot_unpresed_bitmap, themeName + "/" + "Key/dotkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dotkey_presed_bitmap, themeName + "/" + "Key/dotkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_unpresed_bitmap, themeName + "/" + "Key/emojikey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_presed_bitmap, themeName + "/" + "Key/emojikey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_presed, themeName + "/" + "Key/spacekey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_unpresed, themeName + "/" + "Key/spacekey_unpresed.png");
        // As in setKeyPaths, both top bar backgrounds are reset to empty strings.
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_KEYBOARD, "");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, "");
        PreferenceManager.saveData(activity, SharedPrefKey.popup_bg, themeName + "/" + "Key/popup_bg.png");
    }

    /**
     * Children are deleted first because File.delete fails on a directory that still has contents;
     * the results of each delete are ignored.
     */
    public void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * An empty path or a .gif path also saves gifImagePath as the GIF background; any other path
     * saves only keyboard_bg_path.
     */
    public final void saveKeyboardBackground(final String bgPath, final String themeName, String gifImagePath) {
        try {
            // A null bgPath throws here, and the catch stores the default DIY background path
            // instead.
            if (bgPath.equals("") || bgPath.endsWith(".gif")) {
                PreferenceManager.saveData(activity, "keyboardGif_bg_image", gifImagePath);
                PreferenceManager.saveData(activity, "keyboard_bg_path", bgPath);
            } else {
                PreferenceManager.saveData(activity, "keyboard_bg_path", bgPath);
            }
        } catch (Exception e) {
            PreferenceManager.saveData(activity, "keyboard_bg_path", CommonExtKt.getDiyDefaultBgPath(activity));
        }
    }

    /**
     * The progress dialog is dismissed at once; the toast and the test screen follow 200 ms later.
     */
    public final void onThemeApplied() {
        // A no-argument Handler posts to the looper of the calling thread, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                // IS_FROM_DIY and selected_pos are reset before the test screen opens.
                PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                PreferenceManager.saveData(activity, "selected_pos", 0);

                Intent i = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                i.putExtra("FROM", "profile");
                activity.startActivity(i);
            }
        }, 200);
        progressDialog.dismiss();
    }

    /**
     * Opens DiyActivity in edit mode, passing the model's paths, colours and shadow settings
     * together with its list position.
     */
    public final void editTheme(int position, StaticThemeModel model) {
        Intent intent = new Intent(activity, DiyActivity.class);
        intent.putExtra("thmeEdit", true);
        intent.putExtra("position", position);
        intent.putExtra("fromTheme", "diy");
        intent.putExtra("keyPath", model.keyPath);
        intent.putExtra("folderName", model.folderName);
        intent.putExtra("packName", model.packName);
        intent.putExtra("fontPath", model.fontPath);
        intent.putExtra("textColor", model.textColor);
        intent.putExtra("hintColor", model.hintColor);
        intent.putExtra("menu_color_check_save", model.menu_color_check_save);
        intent.putExtra("menu_color_final", model.menu_color_final);
        intent.putExtra("text_shadow", model.text_shadow);
        intent.putExtra("text_shadow_value", model.text_shadow_value);
        intent.putExtra("fromDiyList", false);
        intent.putExtra("from", "profile");
        activity.startActivity(intent);
    }

    /**
     * With a custom font enabled, the user is asked first. Yes passes useThemeFont true, which clears
     * is_custom_font_enabled. No passes useThemeFont false, which keeps the custom font setting.
     */
    public final void applySelectedTheme(ViewHolder viewHolder, ThemeDialog themeDialog, StaticThemeModel themeModel) {
        // The theme dialog is closed before either path, so the font prompt or the progress dialog
        // appears alone.
        themeDialog.dismiss();
        // The prompt is asked only when a custom font is on; otherwise the theme's own font is
        // used without asking.
        if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {
            checkFontDiy(viewHolder, themeModel);
        } else {
            setDiyTheme(viewHolder, themeModel, true);
        }
    }

    /**
     * Both buttons close the prompt and apply the theme; only the useThemeFont value they pass
     * differs.
     */
    public void checkFontDiy(final ViewHolder viewHolder, final StaticThemeModel themeModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setDiyTheme(viewHolder, themeModel, true);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setDiyTheme(viewHolder, themeModel, false);
            }
        });
        Dialog dialog = builder.create();
        // Showing a dialog on a finishing activity can throw a window token error, so in that case
        // nothing is shown and nothing is applied.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Turns a theme's config JSON into a ThemeSaveModel, stores it in Utils.themeSaveModel and
     * applies it; null json throws on the first line and reaches the caller.
     */
    public void addDataTODataModelDiy(String json, StaticThemeModel staticThemeModel, boolean useThemeFont) {
        // An empty file changes nothing: Utils.themeSaveModel and the theme preferences keep their
        // old values.
        if (json.length() == 0) {
            return;
        }
        try {
            // Invalid JSON throws JSONException here, which lands in the handler that saves the
            // app package as folderName.
            JSONObject jSONObject = new JSONObject(json);
            try {
                // pkg_name is saved under both "folderName" and "onlineTheme"; a
                // NullPointerException from either save is swallowed so model building still runs.
                PreferenceManager.saveData(activity, "folderName", CommonExtKt.getStringFromJson(jSONObject, "pkg_name"));
                PreferenceManager.saveData(activity, "onlineTheme", CommonExtKt.getStringFromJson(jSONObject, "pkg_name"));
            } catch (NullPointerException e) {
            }
            // pkg_name, text_color, hint_color and font_path use getString or getInt, so any of
            // them missing throws JSONException; the colour and top bar keys go through the
            // CommonExtKt helpers.
            ThemeSaveModel themeSaveModel = new ThemeSaveModel(activity, staticThemeModel.getName(), staticThemeModel.itemPath, true, "diy", jSONObject.getString("pkg_name"), jSONObject.getInt("text_color"), jSONObject.getInt("hint_color"), jSONObject.getString("font_path"), staticThemeModel.isPreviewColorChange, staticThemeModel.menu_color_check_save, staticThemeModel.text_shadow, staticThemeModel.effect_on, staticThemeModel.prevEnable, staticThemeModel.live_preview_color, staticThemeModel.menu_color_final, staticThemeModel.KeyTrans, staticThemeModel.selectedSountID, staticThemeModel.effect_pos, staticThemeModel.suggestiontextsize, staticThemeModel.textsize, staticThemeModel.text_shadow_value, staticThemeModel.keyboard_gif_bigPreview, staticThemeModel.keyboard_gif_smallPreview, staticThemeModel.gif_bg_image, staticThemeModel.effect_path,
                    CommonExtKt.getStringFromJson(jSONObject, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                    CommonExtKt.getStringFromJson(jSONObject, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                    CommonExtKt.getStringFromJson(jSONObject, Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                    CommonExtKt.getStringFromJson(jSONObject, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND),
                    CommonExtKt.getBooleanFromJson(jSONObject, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                    CommonExtKt.getStringFromJson(jSONObject, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR),
                    CommonExtKt.getStringFromJson(jSONObject, Constants.EMOJI_ICON_SELECTED));
            // Set before setTheme, so the apply and the marker check in setDiyTheme both see the
            // new model.
            Utils.themeSaveModel = themeSaveModel;
            // useThemeFont becomes the last setTheme argument; the third argument is false on both
            // paths.
            if (useThemeFont) {
                ThemePrefrenceManager.setTheme(activity, themeSaveModel, false, true);
                return;
            }
            ThemePrefrenceManager.setTheme(activity, themeSaveModel, false, false);
            return;
        } catch (JSONException e) {
            // Any JSONException leaves the theme unapplied and points folderName at the app's own
            // package.
            PreferenceManager.saveData(activity, "folderName", activity.getPackageName());
            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * doInBackground builds the share image off the main thread, and onPostExecute sends it on the
     * main thread.
     */
    public class ShareThemeTask extends AsyncTask {
        public String quotedThemeName;
        public Uri shareUri;
        public Context context;
        public String targetPackage, packName;
        public int position;
        public ImageView view;
        public final StaticThemeModel model;

        public ShareThemeTask(Context context, int position, StaticThemeModel model, String themeName, String packName, String targetPackage, ImageView view) {
            this.targetPackage = targetPackage;
            this.context = context;
            this.packName = packName;
            this.position = position;
            this.model = model;
            this.view = view;
            // For themeName "Blue" this gives "*Blue*", which is placed between the two string
            // resources in the share text.
            this.quotedThemeName = '*' + themeName + '*';
        }

        /**
         * Returns null when the background file is missing or any step fails, and shareWithResult
         * then shares text only.
         */
        public Uri buildShareImage(Void... voidArr) {
            try {

                // shareUri is still null at this point, so a missing background means a text-only
                // share.
                if (!new File(model.bgPath).exists()) {
                    return shareUri;
                }

                Bitmap newBitmap = BitmapFactory.decodeFile(new File(model.bgPath).getAbsolutePath());

                // GIF themes merge the stored frame in bitmaps[position] with the background
                // image.
                if (model.itemPath.endsWith(".gif")) {
                    newBitmap = Utils.MergeBitmap(bitmaps[position], newBitmap);
                }

                Bitmap maskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_mask_2);
                // The preview is scaled to the mask's pixel size so it fits the screen area of the
                // phone frame.
                newBitmap = Bitmap.createScaledBitmap(newBitmap, maskBitmap.getWidth(), maskBitmap.getHeight(), true);

                Bitmap frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_frame);
                // ARGB_8888 keeps the transparent parts of the frame drawable.
                Bitmap mutableBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mutableBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // Place the theme preview inside the phone frame area
                canvas.drawBitmap(newBitmap, (float) (canvas.getWidth() * 56.0 / 100.0), (float) (canvas.getHeight() * 39.7 / 100.0), null);

                // Draw frame over top
                canvas.drawBitmap(frameBitmap, 0, 0, null);

                // insertImage returns a content URI string, or null on failure; Uri.parse(null)
                // throws, and the catch leaves shareUri null.
                shareUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), mutableBitmap, "title", null));

            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            // An OutOfMemoryError while decoding or drawing is caught too, and also gives null
            // here.
            return shareUri;
        }

        /**
         * Builds an ACTION_SEND intent: an image with text when uri is set, plain text otherwise;
         * both carry the share text and a Play Store details link built from packName.
         */
        public void shareWithResult(Uri uri) {
            super.onPostExecute(uri);
            final Intent intent = new Intent(Intent.ACTION_SEND);

            // matches needs the whole string to match, so only exactly "all" leaves the intent
            // open to every app.
            if (!targetPackage.matches("all")) {
                intent.setPackage(this.targetPackage);
            }
            try {
                if (uri != null) {
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(this.context.getApplicationContext().getResources().getString(R.string.share_text)).append(this.quotedThemeName).append(this.context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + packName).toString());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(intent);
                } else {
                    intent.setType("text/plain");

                    intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(this.context.getApplicationContext().getResources().getString(R.string.share_text)).append(this.quotedThemeName).append(this.context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + packName).toString());
                    context.startActivity(intent);
                }
            } catch (Resources.NotFoundException e) {
                // Each failure, including no app able to take the intent, ends in the same
                // share_failed toast.
                Toast.makeText(this.context, this.context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError e) {
                Toast.makeText(this.context, this.context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this.context, this.context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // The raw AsyncTask passes Object[]; it is cast to Void[] only to match
            // buildShareImage's signature.
            return buildShareImage((Void[]) objArr);
        }

        @Override
        public void onPostExecute(Object obj) {
            // The background result is either a Uri or null, both of which shareWithResult
            // handles.
            shareWithResult((Uri) obj);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Time of the last accepted share on the elapsedRealtime clock; 0 lets the first tap through.
     */
    public long lastShareTime = 0L;

    /**
     * deleteDialogBuilder works as a guard: while it is non-null a second tap returns at once, and
     * the dismiss listener clears it.
     */
    public final void showDeleteDialog(int position, String fromTheme, StaticThemeModel model, ViewHolder holder) {
        if (deleteDialogBuilder != null) {
            return;
        }
        deleteDialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.theme_delete_dialog, null);

        MaterialRippleLayout btnLeaveYes = dialogLayout.findViewById(R.id.leave_yes);
        MaterialRippleLayout btnLeaveNo = dialogLayout.findViewById(R.id.leave_no);
        RelativeLayout leaveLayout = dialogLayout.findViewById(R.id.leave_layout);

        // Padding values are raw pixels, not dp.
        leaveLayout.setPadding(30, 50, 30, 50);
        deleteDialogBuilder.setView(dialogLayout);

        btnLeaveNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing triggers the dismiss listener below, which clears the guard.
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });

        // The Yes listener gets the adapter, the model, the position and fromTheme.
        btnLeaveYes.setOnClickListener(new CustomThemeAdapter$AdInterstitialClickListener(this, model, position, fromTheme));

        // The dialog is kept in a field so deleteTheme and the No button can close it.
        deleteDialog = deleteDialogBuilder.create();
        if (!activity.isFinishing()) {
            deleteDialog.show();
        }

        // Set after show, and it runs for every way the dialog closes: No, Yes through
        // deleteTheme, or a back press.
        deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                deleteDialogBuilder = null;
            }
        });

        // Clears the default window background so only the inflated layout is drawn.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Non-null only while a delete dialog exists; see showDeleteDialog.
     */
    public AlertDialog.Builder deleteDialogBuilder = null;

    /**
     * "plugintheme" starts an uninstall of the theme's package, and any other value deletes the
     * theme folder; in both cases the applied theme is reset to default when it is the one
     * removed.
     */
    public final void deleteTheme(int position, StaticThemeModel model, String fromTheme) {
        // Closing the dialog first also clears the guard, so a new delete dialog can open later.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        // Tells other screens the theme names need refreshing.
        StaticMethod.isMyThemeNameRefreshNeeded = true;

        try {
            // matches needs the whole string, so only exactly "plugintheme" takes this branch.
            if (fromTheme.matches("plugintheme")) {
                // A null Utils.themeSaveModel throws here and the outer catch skips the uninstall
                // and the row removal too.
                if (Utils.themeSaveModel.getThemeName().equals(model.getName())) {
                    Utils.setPhoto(activity, 0);
                    ThemePrefrenceManager.setDefaultTheme(activity, true);
                    PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                    PreferenceManager.saveData(activity, "diy_bg", false);
                }

                Intent intentDel = new Intent(Intent.ACTION_DELETE);
                intentDel.setData(Uri.parse("package:" + model.getPackName()));
                intentDel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intentDel);

                // The row is removed as soon as the uninstall screen opens, whether or not the
                // user confirms.
                themeList.remove(position);
                notifyDataSetChanged();
            } else {
                try {
                    // Each step of this branch has its own try, so a failed folder delete or
                    // marker check still lets the row be removed.
                    deleteRecursively(new File(model.folderName));
                } catch (Exception e) {
                }

                try {
                    // Only when the deleted theme is the applied one: photo 0, the default theme,
                    // and the online, DIY background and DIY key flags off.
                    if (Utils.themeSaveModel.getThemeName().equals(model.getName())) {
                        Utils.setPhoto(activity, 0);
                        ThemePrefrenceManager.setDefaultTheme(activity, true);
                        PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                        PreferenceManager.saveData(activity, "diy_bg", false);
                        PreferenceManager.saveData(activity, "DiyActivity.key", false);
                    }
                } catch (Exception e) {
                }

                // notifyDataSetChanged rebinds every row, so the positions captured by listeners
                // match the shortened list.
                try {
                    themeList.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a network connection; offline, only a toast is shown.
     */
    public void UploadTheme(int position) {

        if(Utils.isNetworkConnected(activity)) {
            String folderName = themeList.get(position).folderName;
            String path = themeList.get(position).bgPath;
            String thumbPath = themeList.get(position).resizebgPath;
            Log.v("msg", "bgPath 123" +path);

            String gifImagePath = "";
            String gifPreviewImagePath = "";
            boolean isGif = false;

            // Only a .gif itemPath fills the GIF preview paths; other themes pass isGif false and
            // empty paths.
            if (themeList.get(position).itemPath != null && themeList.get(position).itemPath.endsWith(".gif")) {
                isGif = true;
                gifImagePath = themeList.get(position).keyboard_gif_bigPreview;
                gifPreviewImagePath = themeList.get(position).keyboard_gif_smallPreview;
            }

            // Publishing is handled by ThemeUploadListener with the folder, image paths and
            // position; cancel only closes the dialog.
            new ThemeUploadDialog(activity).setAnimationEnable(true).setCustomGifTheme(isGif, gifImagePath).setImagePath(path, R.drawable.ic_placeholder_320).setPublishListener(new ThemeUploadListener(this, folderName, path, thumbPath, gifImagePath, gifPreviewImagePath, position)).setCancelListener(new ThemeUploadDialog.OnCancelListener() {
                @Override
                public void onClick(ThemeUploadDialog dialog) {
                    dialog.dismiss();
                }
            }).setGuideListener(new ThemeUploadDialog.OnGuideListener() {
                @Override
                public void onClick(ThemeUploadDialog dialog) {
                    dialog.dismiss();
                    // Opens the community guide in a Custom Tab; the callback does nothing with
                    // the intent it receives.
                    CommonExtKt.redirectUrl(appContext, UtilsKt.getCommunity_Guide(appContext), new Function1<CustomTabsIntent, Unit>() {
                        @Override
                        public Unit invoke(CustomTabsIntent customTabsIntent) {
                            return null;
                        }
                    });
                }
            }).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the field only after a real dismiss, so the next showDialog builds a fresh dialog.
     */
    public final void dismissUploadDialog() {
        if (!activity.isFinishing() && uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    public void showDialog() {
        // Built once and reused while the field is set; it can't be cancelled by the user, so only
        // dismissUploadDialog closes it.
        if (uploadDialog == null) {
            uploadDialog = new Dialog(activity);
            uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            uploadDialog.setCanceledOnTouchOutside(false);
            uploadDialog.setCancelable(false);
            uploadDialog.setContentView(R.layout.dialog_uplod_theme);
        }

        // Skipped on a finishing activity, since showing then can throw a window token error.
        if (!activity.isFinishing() && uploadDialog != null) {
            uploadDialog.show();
        }
    }

    /**
     * Polls every 200 ms with message 0 until this IME is enabled. This class sets no limit;
     * polling ends only when the IME is enabled or the activity field is null or destroyed.
     */
    public final class ImeSetupHandler extends LeakGuardHandlerWrapper {
        /**
         * Used on each poll to check whether this IME is enabled.
         */
        public final InputMethodManager inputMethodManager;

        public ImeSetupHandler(Context context, final InputMethodManager inputMethodManager) {
            super(context);
            this.inputMethodManager = inputMethodManager;
        }

        @Override
        public void handleMessage(final Message msg) {
            // Reads the adapter's activity on every message, so polling stops once that activity
            // is null or destroyed.
            final AppCompatActivity activity = CustomThemeAdapter.this.activity;
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // Only message 0 is handled; any other message does nothing.
            switch (msg.what) {
                case 0:
                    // Enabled: opens the online theme list and stops. Still disabled: queues the
                    // next check.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, inputMethodManager)) {
                        invokeSetupWizardOfThisIme();
                    } else {
                        startPollingImeSettings();
                    }
                    break;
            }
        }

        public void startPollingImeSettings() {
            // Each call queues one message 0 for 200 ms later; if the user enables the IME after
            // about one second, roughly five checks run.
            sendMessageDelayed(obtainMessage(0), 200 /* ms */);
        }
    }

    /**
     * Bridges the listener classes use to reach this adapter's state and steps.
     */
    public static String getThemeName(CustomThemeAdapter adapter) {
        return adapter.themeName;
    }

    public static Context getAppContext(CustomThemeAdapter adapter) {
        return adapter.appContext;
    }

    public static String getFromScreen(CustomThemeAdapter adapter) {
        return adapter.fromScreen;
    }

    /**
     * model is cast to StaticThemeModel, so any other type throws ClassCastException.
     */
    public static void callApplyThemeAfterConfirm(CustomThemeAdapter adapter, ViewHolder holder, ThemeDialog dialog, Object model) {
        adapter.applySelectedTheme(holder, dialog, (StaticThemeModel) model);
    }

    /**
     * Calls deleteTheme, which dismisses the delete dialog before removing anything.
     */
    public static void callDeleteTheme(CustomThemeAdapter adapter, int position, StaticThemeModel model, String fromTheme) {
        adapter.deleteTheme(position, model, fromTheme);
    }

    /**
     * Casts model like the other bridges, then opens the editor for that position.
     */
    public static void callOpenDiyEditor(CustomThemeAdapter adapter, int position, Object model) {
        adapter.editTheme(position, (StaticThemeModel) model);
    }

    /**
     * Goes through the same guard as a direct call, so it returns while a delete dialog is already
     * open.
     */
    public static void callShowDeleteDialog(CustomThemeAdapter adapter, int position, String fromTheme, Object model, ViewHolder holder) {
        adapter.showDeleteDialog(position, fromTheme, (StaticThemeModel) model, holder);
    }

    /**
     * Null until showDialog runs, and null again after dismissUploadDialog.
     */
    public static Dialog getUploadDialog(CustomThemeAdapter adapter) {
        return adapter.uploadDialog;
    }

    /**
     * Dismisses only when the activity isn't finishing and the dialog is showing.
     */
    public static void callDismissUploadDialog(CustomThemeAdapter adapter) {
        adapter.dismissUploadDialog();
    }

    /**
     * Writes the key paths under themeName + "/Key/".
     */
    public static void callApplyCustomThemePaths(CustomThemeAdapter adapter, String themeName) {
        adapter.applyCustomThemePaths(themeName);
    }

    /**
     * Saves the bitmap as gif_bg_path.jpg in the given folder.
     */
    public static void callSaveGifBackground(CustomThemeAdapter adapter, Bitmap bitmap, String folder) {
        adapter.saveGifBackground(bitmap, folder);
    }
}
