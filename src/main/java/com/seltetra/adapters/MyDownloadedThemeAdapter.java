/*
 * Shows the user's saved keyboard themes as a RecyclerView list and lets the user apply, edit,
 * share or delete each one. Each row in the static staticThemeData list is sorted by its from and
 * fromAsset fields into one of three kinds: template or Diy folders under the theme download path,
 * installed plugin packages whose resources are read through PackageManager, and themes bundled in
 * the app's assets. A row tap first checks that this keyboard is enabled and selected. If both
 * hold, it opens a ThemeDialog whose buttons lead to the matching apply, open-in-DIY, share-task
 * or delete methods. Applying writes many PreferenceManager keys, rebuilds Utils.themeSaveModel
 * and passes it to ThemePrefrenceManager. An AsyncTask then finishes the slow step, closes the
 * shared progressDialog and opens KeyboardOpenDiyTestActivity. Tasks and delayed runnables read
 * staticThemeData by position after the tap, so a removal in between shifts which row they see.
 */
package com.seltetra.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;
import cn.refactor.lib.colordialog.util.ImageViewUtilsKt;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.KeyboardOpenDiyTestActivity;
import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.SharedPrefKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.apache.commons.io.FilenameUtils;
import org.apache.http.HttpEntity;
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

public class MyDownloadedThemeAdapter extends RecyclerView.Adapter<MyDownloadedThemeAdapter.ViewHolder> {
    /**
     * Used as the context for almost every preference write, dialog and activity launch in the
     * adapter. It is also checked for isDestroyed and isFinishing before dialogs show and tasks
     * finish.
     */
    public final AppCompatActivity activity;
    /**
     * Set by setOnlineThemes from the row being applied and saved as online_theme_name. Only the
     * last applied online theme is kept.
     */
    public String onlineThemeName;
    public final Context context;
    /**
     * Package of the plugin theme being applied. setOnlineThemes reads its resources through this
     * name to find the font file.
     */
    public String onlinePackName;
    public LayoutInflater layoutInflater;
    /**
     * Resource id of the plugin's album_icon. A value of 0 means the raw lookup found nothing, and
     * the drawable lookup is used instead.
     */
    public int albumIconId;
    public final PackageManager packageManager;

    public String fontFileName;
    /**
     * Holds the resources of the plugin bound most recently. Each handleOnlinePluginThemeView call
     * replaces it.
     */
    public Resources pluginResources;
    /**
     * Static, so each new adapter's constructor replaces the list for every instance and for every
     * task still running. Row removals in deleteTheme change this same list object.
     */
    public static ArrayList<StaticThemeModel> staticThemeData;
    public String logTag = MyDownloadedThemeAdapter.class.getSimpleName();
    public String logTagSecondary = MyDownloadedThemeAdapter.class.getSimpleName();

    public String pluginPackName;
    /**
     * One dialog shared by the online, static and template apply paths. Each path shows it first
     * and its task's onPostExecute dismisses it; the template path's failure branch dismisses it
     * directly.
     */
    public ProgressDialog progressDialog;
    /**
     * Set from the constructor's fromThemes argument. Within this class it is only read through
     * the static getThemeFolder bridge.
     */
    public String themeFolder = "";

    /**
     * Passed to Utils.setPhoto when a bundled theme is applied. Nothing in this class assigns it
     * after construction, so it stays 0 here.
     */
    public int lastPosition = 0;
    /**
     * Delete confirmation currently shown, if any. deleteTheme dismisses it before removing the
     * row.
     */
    public AlertDialog deleteDialog;

    /**
     * Time of the last accepted share tap, measured with SystemClock.elapsedRealtime. Share taps
     * less than 800 ms after it are dropped.
     */
    public long lastShareClickTime = 0L;

    /**
     * Shared by all rows. Each template or Diy bind overwrites it with that row's title, and the
     * delete listeners read it when tapped. So the title given to the confirmation is the one from
     * the latest bind.
     */
    public String appName;
    /**
     * Non-null while a delete confirmation is open. showDeleteConfirmDialog returns early in that
     * state, and the dialog's dismiss listener clears it.
     */
    public AlertDialog.Builder deleteDialogBuilder = null;

    /**
     * Stores the row list in the static field and builds the ProgressDialog up front, so every
     * apply path can show it without a null check.
     */
    public MyDownloadedThemeAdapter(AppCompatActivity activity, Context context, ArrayList<StaticThemeModel> imageItemArrayList, boolean onlineTheme, String fromThemes) {
        this.activity = activity;
        this.context = context;
        staticThemeData = imageItemArrayList;
        packageManager = activity.getPackageManager();
        progressDialog = new ProgressDialog(activity);
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        themeFolder = fromThemes;
    }

    /**
     * Inflates item_my_theme for every row type. The three bind helpers later pick which child
     * views to fill or hide.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_theme, parent, false);
        return new MyDownloadedThemeAdapter.ViewHolder(view);
    }

    /**
     * Binds by kind. A from value of "template" or "Diy" goes to handleDiractThemeView, a
     * non-asset row goes to the plugin path, and an asset row goes to the static path. The click
     * listener then re-checks the same fields at tap time to pick the dialog.
     */
    @Override
    public void onBindViewHolder(@NonNull MyDownloadedThemeAdapter.ViewHolder holder, int position) {
        holder.mainLayout.setVisibility(View.VISIBLE);
        boolean isThemeSelected = false;
        try {
            // Any exception here leaves the row unmarked, for example when no theme has been saved
            // yet and themeSaveModel or its name is null.
            isThemeSelected = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        } catch (Exception e) {
        }
        final StaticThemeModel themes = (StaticThemeModel) getItem(position);
        Log.w(logTag, "onBindViewHolder: name " + themes.name);
        Log.w("msg", "Downloaded theme from : " + staticThemeData.get(position).from);
        if (staticThemeData.get(position).from.equals("template") || staticThemeData.get(position).from.equals("Diy")) {
            handleDiractThemeView(holder, themes, position, isThemeSelected);
            // A GIF item path draws an animated background behind the preview. Its extension is
            // checked without regard to case, so "x.GIF" counts. Load failures are swallowed and
            // the plain preview remains.
            if (!staticThemeData.get(position).itemPath.equals("")) {
                if (FilenameUtils.getExtension(staticThemeData.get(position).itemPath).equalsIgnoreCase("gif")) {
                    try {
                        ImageViewUtilsKt.loadGif(holder.previewBackground, "" + Uri.fromFile(new File(themes.getItemPath())), R.drawable.ic_placeholder_diy);
                    } catch (Exception e) {
                    }
                }
            }
        } else if (!staticThemeData.get(position).fromAsset) {
            handleOnlinePluginThemeView(holder, themes, position, isThemeSelected);
        } else {
            handleStaticThemeView(holder, themes, position, isThemeSelected);
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp lives in a static field of MyThemeFragment, so taps on any list
                // that uses it share one 900 ms window. A second tap 500 ms after the first is
                // ignored.
                if (SystemClock.elapsedRealtime() - MyThemeFragment.mLastDialogClicked < 900) {
                    return;
                }
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_click_theme), new Bundle(), false);
                MyThemeFragment.mLastDialogClicked = SystemClock.elapsedRealtime();
                // A theme dialog opens only when this keyboard is both enabled in the system and
                // chosen as the current input method. Otherwise the user is walked through setup
                // first.
                if (StaticMethod.KeyboardIsEnabled(context) && StaticMethod.KeyboardIsSet(context)) {
                    // The size check guards against a position that went stale after a removal. A
                    // stale or template/Diy position falls to showSdcardThemeDialog, and any
                    // exception it throws is caught and logged below.
                    if (position < staticThemeData.size() && !staticThemeData.get(position).from.equals("template") && !staticThemeData.get(position).from.equals("Diy")) {
                        if (!staticThemeData.get(position).fromAsset) {
                            try {
                                showOnlineThemeDialog(holder, position);
                            } catch (Exception e) {
                                Log.e("msg", "Mydownloadedthemeadapter setOnlineTheme: " + e.getMessage());
                            }
                        } else {
                            try {
                                showStaticThemeDialog(holder, position);
                            } catch (Exception e) {
                                Log.e("msg", "Mydownloadedthemeadapter setStaticTheme: " + e.getMessage());
                            }
                        }
                    } else {
                        try {
                            showSdcardThemeDialog(position);
                        } catch (Exception e) {
                            Log.e("msg", "Mydownloadedthemeadapter setTemplateTheme: " + e.getMessage());
                        }
                    }
                } else {
                    // Enabled but not selected: isFirstSetup is stored as false and the switch
                    // dialog is shown. Its button opens the system input method picker.
                    if (StaticMethod.KeyboardIsEnabled(context)) {
                        PreferenceManager.saveData(activity, "isFirstSetup", false);
                        new SwitchDialog(activity).setDialogType(3).setAnimationEnable(true).setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title).setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc).setOtherContentText("").setPositiveListener(R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                            @Override
                            public void onClick(SwitchDialog dialog) {
                                dialog.dismiss();
                                // Waits 500 ms after the dismiss before calling
                                // gotoSwitchKeyboard, giving the dialog time to close before the
                                // picker appears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        StaticMethod.gotoSwitchKeyboard(activity);
                                    }
                                }, 500);
                            }
                        }).show();
                    } else {

                        // Not enabled at all: a polling handler is created now but only starts
                        // when the user taps the enable button. It waits until the system lists
                        // this keyboard as enabled.
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        final ImeSetupHandler imeSetupHandler = new ImeSetupHandler(activity, inputMethodManager);
                        PreferenceManager.saveData(activity, "isFirstSetup", true);
                        new EnableDialog(activity).setDialogType(3).setAnimationEnable(true).setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title).setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc).setOtherContentText("").setPositiveListener(R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog dialog) {
                                dialog.dismiss();
                                Log.w("msg", "invokeLanguageAndInputSettings== ");
                                StaticMethod.enableKeyboardFromSetting(context);
                                // Polling runs every 200 ms and stops once this input method
                                // shows up as enabled. After that the theme list activity is
                                // opened. It also stops once this screen is destroyed.
                                imeSetupHandler.startPollingImeSettings();
                            }
                        }).show();
                    }
                }


            }
        });
    }

    // Polls until this IME is enabled in the system settings, then opens the theme list
    public final class ImeSetupHandler extends LeakGuardHandlerWrapper {
        /**
         * Passed to isThisImeEnabled on every poll, so the enabled state is read fresh each time
         * rather than from a cached value.
         */
        public final InputMethodManager mImm;

        /**
         * The context given to LeakGuardHandlerWrapper is the activity. handleMessage still reads
         * the adapter's activity field directly for its destroyed check.
         */
        public ImeSetupHandler(final Context context, final InputMethodManager imm) {
            super(context);
            mImm = imm;
        }

        /**
         * Each poll either finishes the setup by opening the theme list, or queues the next poll.
         * No other exit exists besides the destroyed check.
         */
        @Override
        public void handleMessage(final Message msg) {
            // Returning without queuing another message ends the polling loop. This way a closed
            // screen is never asked to start an activity.
            final AppCompatActivity ownerActivity = activity;
            if (ownerActivity == null || ownerActivity.isDestroyed()) {
                return;
            }
            // Only what == 0 is handled. Any other message code falls through and polling stops.
            switch (msg.what) {
                case 0: {
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(ownerActivity, mImm)) {
                        invokeSetupWizardOfThisIme();
                        return;
                    }

                    startPollingImeSettings();
                }
            }
        }

        /**
         * Each call queues exactly one delayed poll. handleMessage calls this again for as long as
         * the input method stays disabled and the screen is not destroyed.
         */
        public void startPollingImeSettings() {
            // This code must match the case 0 label in handleMessage. With any other value, the
            // first poll would be dropped silently.
            final int MSG_POLLING_IME_SETTINGS = 0;
            final int IME_SETTINGS_POLLING_INTERVAL = 200;
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }
    }

    /**
     * Opens ListOnlineThemeActivity once polling sees the keyboard enabled.
     */
    public void invokeSetupWizardOfThisIme() {
        final Intent intent = new Intent();
        intent.setClass(activity, ListOnlineThemeActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing ListOnlineThemeActivity in the task and
        // closes activities above it, rather than stacking a second copy. RESET_TASK_IF_NEEDED
        // applies when the task is brought to the front.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
    }

    /**
     * Dialog for an installed plugin theme. Delete, edit and share are enabled, and the preview
     * comes from the plugin package named in packName.
     */
    public final void showOnlineThemeDialog(final ViewHolder holder, final int position) {
        // Throws when no theme is saved yet. The row click handler catches that, so no dialog
        // opens.
        boolean isThemeSelected = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        // Only the first removal step. "Neon Blue Keyboard" becomes "Neon Blue " with a trailing
        // space, and that text is both the title and the base of the event name.
        String appName = staticThemeData.get(position).getName().replace("Keyboard", "");
        Dialog dialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(isThemeSelected).setAllowDelete(true).setAllowEdit(true).setOnlineTheme(true).setTitleText(appName).setImagePath(staticThemeData.get(position).packName, R.drawable.ic_placeholder_320).setApplyListener(new ThemeDialog.OnApplyListener() {
            @Override
            public void onClick(ThemeDialog dialog) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // Spaces, commas and hyphens become underscores before lowercasing. "Neon Blue "
                // becomes "neon_blue_", and "Retro-2, Dark" becomes "retro_2__dark".
                String values = appName.toString().replace(" ", "_").replace(",", "_").replace("-", "_");
                bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name), values.toLowerCase());
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_apply_theme), bundle, false);

                // When the custom-font preference is on, the user is asked whether to replace it.
                // Otherwise the theme is applied with isFontAlertClicked true, which writes
                // is_custom_font_enabled as false.
                if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {

                    checkFontOnline(position, dialog);
                } else {
                    setOnlineThemes(position, true, dialog);
                }
            }
        }).setEditListener(editDialog -> {
            editDialog.dismiss();
            openOnlineThemeInDiy(position);
        }).setShareListener(new ThemeDialog.OnShareListener() {
            @Override
            public void onClick(ThemeDialog dialog) {
                dialog.dismiss();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_theme), new Bundle(), false);
                shareApp(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).packName, 0, "online");

            }
        }).setDeleteListener(new ThemeDialog.OnDeleteListener() {
            @Override
            public void onClick(ThemeDialog dialog) {
                dialog.dismiss();
                // The "plugintheme" type makes deleteTheme start a system uninstall of the
                // package, rather than delete a folder.
                showDeleteConfirmDialog(position, "plugintheme", appName);
            }
        });
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }


    /**
     * Starts one of the three share tasks by type, always with target "all" so no share target
     * package is forced.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context context, final String name, final String thmname, int pos, String type) {
        // Taps within 800 ms of the last accepted share are dropped before anything is logged or
        // saved.
        if (SystemClock.elapsedRealtime() - lastShareClickTime < 800) {
            return;
        }

        lastShareClickTime = SystemClock.elapsedRealtime();
        // SystemDialogOpened is stored as true before the type is checked, so it is set even when
        // no share task starts.
        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);

        // String.matches tests the whole string against the pattern. These plain words match only
        // themselves: "static" matches, but "statics" does not.
        if (type != null && type.matches("static")) {
            new Share_Static_Theme(context, pos, "all").execute();
        } else if (type != null && type.matches("online")) {
            new ShareOnlineThemeTask(context, name, thmname, "all").execute();
        } else if (type != null && type.matches("sdcard")) {
            new ShareSdcardThemeTask(context, pos, name, thmname, "all").execute();
        }

    }

    /**
     * Dialog for a theme bundled in the app's assets. Delete is off, so the user can only apply,
     * edit or share.
     */
    public void showStaticThemeDialog(final ViewHolder holder, final int position) {
        boolean isThemeSelected;
        // Rows whose saved or listed name is a single space are never marked applied. A null
        // themeSaveModel or name throws, and the row click handler catches it.
        if (!Utils.themeSaveModel.getThemeName().equals(null) && !Utils.themeSaveModel.getThemeName().equals(" ") && !staticThemeData.get(position).getName().equals(" ")) {
            isThemeSelected = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        } else {
            isThemeSelected = false;
        }

        String appName = staticThemeData.get(position).getName().replace("Keyboard", "");
        // The big preview path swaps every "staticTheme" in the item path for
        // "staticThemeBigPreview". ".../staticTheme/t3.jpg" becomes
        // ".../staticThemeBigPreview/t3.jpg". The apply lambda does not dismiss the dialog itself;
        // applyStaticThemeFromDialog does.
        ThemeDialog themeDialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(isThemeSelected).setAllowDelete(false).setTitleText(appName).setImagePath(staticThemeData.get(position).getItemPath().replace("staticTheme", "staticThemeBigPreview"), R.drawable.ic_placeholder_320).setApplyListener(applyDialog -> {
            Bundle bundle = new Bundle();
            String name = appName.replace(" ", "_").replace(",", "_").replace("-", "_");
            bundle.putString("_name", name.toLowerCase());
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_apply_theme), bundle, false);
            applyStaticThemeFromDialog(applyDialog, position);
        }).setEditListener(editDialog -> {
            editDialog.dismiss();
            openStaticThemeInDiy(position);
        }).setShareListener(new ThemeDialog.OnShareListener() {
            @Override
            public void onClick(ThemeDialog dialog) {
                dialog.dismiss();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_theme), new Bundle(), false);
                // Passes this app's own package name and the row position. Share_Static_Theme uses
                // the position to index the asset list.
                shareApp(activity, staticThemeData.get(position).getName(), activity.getPackageName(), position, "static");

            }
        });

        themeDialog.show();

        themeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Dialog for a template or Diy theme stored under the theme download folder. Delete is always
     * allowed; edit is allowed only for named themes.
     */
    public final void showSdcardThemeDialog(final int position) {
        boolean isThemeSelected = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        String appName;
        String albumPath;
        Log.w("msg", "setTemplateTheme " + staticThemeData.get(position).folderName + "/ThemePreview.webp");

        // Picks the preview in order. First album_icon with whatever extension
        // checkAndGetFileExtension finds, then ThemePreview.webp, then DiyBg.jpg. If none exists,
        // the album_icon path is still used and ThemeDialog falls back to its placeholder.
        if (!new File(staticThemeData.get(position).folderName + "/album_icon." + CommonExtKt.checkAndGetFileExtension(staticThemeData.get(position).folderName, "album_icon")).exists()) {
            if (new File(staticThemeData.get(position).folderName + "/ThemePreview.webp").exists()) {
                albumPath = staticThemeData.get(position).folderName + "/ThemePreview.webp";
            } else if (new File(staticThemeData.get(position).folderName + "/DiyBg.jpg").exists()) {
                albumPath = staticThemeData.get(position).folderName + "/DiyBg.jpg";
                Log.d(logTag, "setTemplateTheme: " + albumPath);
            } else {
                albumPath = staticThemeData.get(position).folderName + "/album_icon." + CommonExtKt.checkAndGetFileExtension(staticThemeData.get(position).folderName, "album_icon");
            }
        } else {
            albumPath = staticThemeData.get(position).folderName + "/album_icon." + CommonExtKt.checkAndGetFileExtension(staticThemeData.get(position).folderName, "album_icon");
        }

        boolean appNameModified = true;
        // A name starting with a digit is shown as "Download Theme N", where N is the position
        // plus one. Position 2 becomes "Download Theme 3". Edit is turned off for such rows
        // through appNameModified.
        if (Character.isDigit(staticThemeData.get(position).getName().charAt(0))) {
            appName = "Download Theme " + (position + 1);
            appNameModified = false;
        } else {
            // Other names are cut at the first "/" after "Keyboard" is removed, so "Sunset
            // Keyboard/a1" becomes "Sunset "; a name without "/" is kept whole. An empty name
            // throws at charAt(0), and the click handler catches it, so no dialog opens.
            appName = staticThemeData.get(position).getName().replace("Keyboard", "");
            appName = appName.indexOf("/") < 0 ? appName : appName.substring(0, appName.indexOf("/"));
            Log.w("msg", "AppName== " + appName);
            appName.replace("/", "");
        }
        String gifPath = "";
        Boolean isGifType = false;

        // A GIF item path switches the dialog to its GIF mode with that file. An empty item path
        // or any other extension keeps the still preview chosen above.
        if (!staticThemeData.get(position).itemPath.equals("")) {
            if (FilenameUtils.getExtension(staticThemeData.get(position).itemPath).equalsIgnoreCase("gif")) {
                isGifType = true;
                gifPath = staticThemeData.get(position).itemPath;
            }

        }
        Log.d(logTag, "setTemplateTheme:isGifPath " + gifPath);
        Log.d(logTag, "setTemplateTheme:isGifTheme " + isGifType);
        // A separate final copy, because the lambdas below cannot capture appName while it is
        // still being reassigned.
        String finalAppName = appName;
        Dialog dialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(isThemeSelected).setAllowDelete(true).setAllowEdit(appNameModified).setTitleText(appName).setCustomGifTheme(isGifType, gifPath).setImagePath(albumPath, R.drawable.ic_placeholder_320).setApplyListener(applyDialog -> {
            Bundle bundle = new Bundle();
            String name = finalAppName.replace(" ", "_").replace(",", "_").replace("-", "_");
            bundle.putString("_name", name.toLowerCase());
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_apply_theme), bundle, false);
            applyTemplateThemeFromDialog(applyDialog, position);
        }).setEditListener(editDialog -> {
            editDialog.dismiss();
            openTemplateThemeInDiy(position);
        }).setShareListener(new ThemeDialog.OnShareListener() {
            @Override
            public void onClick(ThemeDialog dialog) {
                dialog.dismiss();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagSecondary, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_theme), new Bundle(), false);
                shareApp(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).packName, position, "sdcard");

            }
        }).setDeleteListener(new ThemeDialog.OnDeleteListener() {
            @Override
            public void onClick(ThemeDialog dialog) {
                dialog.dismiss();
                // The "downloadedTheme" type makes deleteTheme remove the theme's folder from disk
                // instead of uninstalling a package.
                showDeleteConfirmDialog(position, "downloadedTheme", finalAppName);
            }
        });
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Dismisses the dialog first, then asks about the custom font only when that preference is on.
     * Either way staticThemes applies the theme.
     */
    public final void applyStaticThemeFromDialog(ThemeDialog dialog, final int position) {
        dialog.dismiss();
        if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {

            checkFontStatic(position);
        } else {
            staticThemes(position, true);
        }
    }

    /**
     * Switches the keyboard to a bundled theme. It points folderName and packName at this app and
     * clears the DIY and custom background and key choices. theme_no records the bundled position,
     * while selected_pos is reset to 0.
     */
    public final void applyStaticThemeSettings(final int pos, boolean customFontAlertClicked) {
        PreferenceManager.saveData(activity, "folderName", MyThemeFragment.folderName);
        PreferenceManager.saveData(activity, "onlineThemeSelected", false);
        PreferenceManager.saveData(activity, "packName", activity.getPackageName());
        Utils.onlineThemeSelected = false;
        PreferenceManager.saveData(activity, "DiyActivity.key", false);
        PreferenceManager.saveData(activity, "key_select", false);
        PreferenceManager.saveData(activity, "color_select", false);
        PreferenceManager.saveData(activity, "theme_no", pos);
        PreferenceManager.saveData(activity, "bg_name_tmp", "");
        PreferenceManager.saveData(activity, "bg_name", "");
        PreferenceManager.saveData(activity, "key_name", "");
        PreferenceManager.saveData(activity, "key_name_tmp", "");
        PreferenceManager.saveData(activity, "selected_pos", 0);
        // The background photo setup runs off the main thread. Navigation waits for it, so the
        // test screen opens only after Utils.setPhoto returns.
        @SuppressLint("StaticFieldLeak")
        class SetPhotoTask extends AsyncTask<Void, Void, Void> {

            @Override
            public Void doInBackground(Void... voids) {
                PreferenceManager.saveData(activity, "bg_select", false);
                Utils.setPhoto(activity.getApplicationContext(), lastPosition);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // 200 ms after the progress dialog closes, it shows the success toast, stores
                // IS_FROM_DIY as false, and opens KeyboardOpenDiyTestActivity with FROM set to
                // "profile".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                        PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                        Intent intent = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                        intent.putExtra("FROM", "profile");
                        activity.startActivity(intent);
                    }
                }, 200);
            }
        }
        SetPhotoTask stp = new SetPhotoTask();
        stp.execute();
    }

    /**
     * Deletes children before their parent, because File.delete only removes a directory once it
     * is empty. Each delete result is ignored.
     */
    public void deleteRecursively(File file) {
        if (file.isDirectory())
            for (File child : file.listFiles())
                deleteRecursively(child);
        file.delete();
    }

    /**
     * Shows the custom delete confirmation. The position and type are captured now and passed to
     * deleteTheme when the user confirms.
     */
    public final void showDeleteConfirmDialog(int position, String themeTpe, String title) {
        if (deleteDialogBuilder != null)
            return;
        deleteDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView;
        dialogView = inflater.inflate(R.layout.theme_delete_dialog, null);
        MaterialRippleLayout btn_leave = dialogView.findViewById(R.id.leave_yes);
        RelativeLayout deleteInnerLayout = dialogView.findViewById(R.id.leave_layout);
        // Padding values are raw pixels, not dp, so the inner spacing looks different across
        // screen densities.
        deleteInnerLayout.setPadding(30, 50, 30, 50);
        deleteDialogBuilder.setView(dialogView);
        MaterialRippleLayout btn_stay = dialogView.findViewById(R.id.leave_no);
        btn_stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });
        // Confirming waits 200 ms and then calls deleteTheme, which dismisses this dialog itself.
        btn_leave.setOnClickListener(view -> new Handler().postDelayed(() -> deleteTheme(position, themeTpe), 200));
        deleteDialog = deleteDialogBuilder.create();
        if (!activity.isFinishing()) {
            deleteDialog.show();
        }
        deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing the builder on any dismiss, whether stay, confirm or back press, is
                // what lets the next delete request open a new dialog.
                deleteDialogBuilder = null;
            }

        });
        // Makes the window background transparent, so only the inflated layout's own shape is
        // drawn.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Removes a row and its data, resetting the keyboard to the default theme when the deleted
     * theme is the one applied.
     */
    public final void deleteTheme(int position, String themeTpe) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();

        }
        // Set before the bounds check, so even a stale position that deletes nothing still flags
        // the theme name list for a refresh.
        StaticMethod.isMyThemeNameRefreshNeeded = true;
        // A position at or past the list size is ignored. Another removal may have shifted the
        // list during the 200 ms confirm delay.
        if (staticThemeData != null && staticThemeData.size() > position) {
            if (themeTpe.matches("plugintheme")) {
                if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                    Utils.setPhoto(activity, 0);
                    ThemePrefrenceManager.setDefaultTheme(activity, true);
                    PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                    PreferenceManager.saveData(activity, "diy_bg", false);
                    notifyDataSetChanged();
                }

                // Starts the system uninstall screen for the plugin package. The row is removed
                // right away, whether or not the user then confirms the uninstall.
                Intent i = new Intent(Intent.ACTION_DELETE);
                i.setData(Uri.parse("package:" + staticThemeData.get(position).getPackName()));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                staticThemeData.remove(position);
                notifyDataSetChanged();
            } else {
                Log.w("msg", "Delete_Path== " + staticThemeData.get(position).mainfolder);

                // The folder is found through mainfolder, not name. That way a row named "top/sub"
                // can still delete its whole top-level folder.
                File Backupfile = new File(CommonExtKt.getThemeDownloadPath(context) + "/" + staticThemeData.get(position).mainfolder);
                deleteRecursively(Backupfile);

                // Wrapped because themeSaveModel may be null when nothing was applied. The row is
                // still removed after the exception is logged.
                try {
                    if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                        Utils.setPhoto(activity, 0);

                        ThemePrefrenceManager.setDefaultTheme(activity, true);
                        PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                        PreferenceManager.saveData(activity, "diy_bg", false);
                        PreferenceManager.saveData(activity, "DiyActivity.key", false);

                    }
                } catch (Exception e) {
                    Log.e("msg", "myThemeDeleteClick: " + e.getMessage());
                }
                staticThemeData.remove(position);
                notifyDataSetChanged();
            }


        }

    }

    /**
     * Builds the path by joining the download path and the name directly, the same way the apply
     * code does. It returns true when that file or folder exists. A name of "Sunset/a1" checks the
     * download path followed by "Sunset/a1".
     */
    public boolean CheckZIPisReady(String unpackzipfilename) {

        File CheckupackNew = new File(CommonExtKt.getThemeDownloadPath(context) + unpackzipfilename);
        if (!CheckupackNew.exists()) {
            return false;
        }

        return true;
    }

    /**
     * Opens a template theme in DiyActivity. It scans the download folder two levels deep for a
     * "top/sub" name match to find the config file and fonts. The colours and package name are
     * then read from that config.
     */
    public final void openTemplateThemeInDiy(int position) {
        try {
            File[] fileNames;
            String folder_name[] = new String[1];
            Intent intent = new Intent(activity, DiyActivity.class);
            intent.putExtra("from", "profile");
            intent.putExtra("thmeEdit", true);
            intent.putExtra("position", position);
            intent.putExtra("fromTheme", "sdcard");
            intent.putExtra("fromDiyList", true);
            Log.w("msg", "is_uploaded== " + staticThemeData.get(position).is_uploaded);
            // Uploaded themes keep their key images in a "Key" subfolder, so keyPath points there
            // rather than at the theme folder itself.
            if (staticThemeData.get(position).is_uploaded) {
                intent.putExtra("keyPath", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "Key");
            } else {
                intent.putExtra("keyPath", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName());
            }
            intent.putExtra("folderName", staticThemeData.get(position).folderName);

            // The scan only matches names of the form "top/sub". A single-level name finds no
            // config, and the launch goes ahead without a package name.
            File home = new File(CommonExtKt.getThemeDownloadPath(context));
            File[] listFiles = home.listFiles();
            if (home.listFiles().length > 0) {
                for (int file = 0; file < listFiles.length; file++) {
                    String topFolder = CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName();
                    Log.w("msg", "directory== " + topFolder);
                    try {
                        File home_folder = new File(topFolder);
                        // listFiles on a plain file returns null, and the NullPointerException is
                        // caught per top-level entry. The scan then moves on to the next folder.
                        if (home_folder.listFiles().length > 0) {
                            fileNames = home_folder.listFiles();
                            for (int folderIndex = 0; folderIndex < fileNames.length; folderIndex++) {
                                File[] files = fileNames[folderIndex].listFiles();
                                String subFolder = topFolder + "/" + fileNames[folderIndex].getName();
                                Log.w("msg", "folder_name11== " + subFolder);
                                Log.w("msg", "folder_name13== " + staticThemeData.get(position).getName());
                                Log.w("msg", "folder_name14== " + fileNames[folderIndex].getName());
                                // An exact match on "topFolder/subFolder". The config path leaves
                                // off ".json", because loadJSONFromFile appends it.
                                if (staticThemeData.get(position).getName().equals(listFiles[file].getName() + "/" + fileNames[folderIndex].getName())) {
                                    Log.w("msg", "onClick: equal" + staticThemeData.get(position).getName().equals(listFiles[file].getName() + "/" + fileNames[folderIndex].getName()));
                                    folder_name[0] = subFolder + "/config";
                                    Log.w("msg", "folder_name12== " + folder_name[0]);
                                    for (int fw = 0; fw < files.length; fw++) {
                                        File listFile = files[fw];
                                        // Only these four spellings count as fonts. ".ttf" and
                                        // ".TTF" match, but ".Ttf" does not. If several fonts
                                        // exist, the last one listed sets fontPath.
                                        if (listFile.getName().endsWith(".ttf")
                                                || listFile.getName().endsWith(".otf")
                                                || listFile.getName().endsWith(".TTF")
                                                || listFile.getName().endsWith(".OTF")) {
                                            intent.putExtra("fontPath", CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName() + "/" + fileNames[folderIndex].getName() + "/" + listFile.getName());
                                            if (!new File(CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName() + "/" + fileNames[folderIndex].getName() + "/" + listFile.getName()).exists()) {
                                                new FontDownloadTask(listFile.getName()).execute();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("msg", "mydownloadedthemeadapter setTemplatesTheme: " + e.getMessage());
                    }
                }
            }
            // Without a match folder_name[0] is still null, so the file read becomes "null.json".
            // It fails, the JSON is null, and packName is sent as null with no colour extras.
            String jsonData = loadJSONFromFile(folder_name[0]);
            String pack_name = getDirectThemePackName(jsonData, intent);
            intent.putExtra("packName", pack_name);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("msg", "setTemplateTheme: " + e.getMessage());
        }
    }

    /**
     * Dismisses the dialog and, when the custom-font preference is on, asks about it first. Both
     * answers end in setTemplatesTheme.
     */
    public final void applyTemplateThemeFromDialog(ThemeDialog dialog, final int position) {
        dialog.dismiss();
        if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {
            checkFontTemplate(position);
        } else {
            setTemplatesTheme(position, true);
        }
    }

    /**
     * Opens an installed plugin theme in DiyActivity. Its text and hint colours come from the
     * plugin's theme_color and hint_color string resources.
     */
    public final void openOnlineThemeInDiy(int position) {
        Intent intent = new Intent(activity, DiyActivity.class);
        intent.putExtra("thmeEdit", true);
        intent.putExtra("from", "profile");
        intent.putExtra("position", position);
        intent.putExtra("fromTheme", "online");
        intent.putExtra("themeName", staticThemeData.get(position).name);
        intent.putExtra("packName", staticThemeData.get(position).packName);
        intent.putExtra("fromDiyList", true);
        Resources resource = null;
        // Black is used when a colour string is missing or the package cannot be found. In that
        // case resource stays null, and both lookups below throw and are ignored.
        String hint_color = "#000000", text_color = "#000000";
        try {
            resource = activity.getPackageManager().getResourcesForApplication("" + staticThemeData.get(position).packName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            text_color = resource.getString(resource.getIdentifier("theme_color", "string", staticThemeData.get(position).packName));
        } catch (Exception e) {
        }
        try {
            hint_color = resource.getString(resource.getIdentifier("hint_color", "string", staticThemeData.get(position).packName));
        } catch (Exception e) {
        }

        // Both extras share one try. If the text colour cannot be parsed, neither extra is added,
        // and DiyActivity gets no colours at all.
        try {
            intent.putExtra("textColor", Color.parseColor(text_color));
            intent.putExtra("hintColor", Color.parseColor(hint_color));
        } catch (Exception e) {
        }
        activity.startActivity(intent);


    }

    /**
     * Bundled themes are opened in DiyActivity with white text and hint colours and no package or
     * path extras.
     */
    public final void openStaticThemeInDiy(int position) {
        Intent intent = new Intent(activity, DiyActivity.class);
        intent.putExtra("thmeEdit", true);
        intent.putExtra("position", position);
        intent.putExtra("fromTheme", "static");
        intent.putExtra("fromDiyList", true);
        intent.putExtra("from", "profile");
        intent.putExtra("textColor", Color.parseColor("#ffffff"));
        intent.putExtra("hintColor", Color.parseColor("#ffffff"));
        activity.startActivity(intent);
    }

    /**
     * Returns the text of FolderPath plus ".json", or null on any failure. "a/b/config" reads
     * "a/b/config.json".
     */
    public String loadJSONFromFile(String FolderPath) {
        String json = null;
        String config = FolderPath + ".json";
        try {
            File f = new File(config);
            FileInputStream fs = new FileInputStream(f);
            try {
                FileChannel channel = fs.getChannel();

                // Maps the whole file read-only and decodes it with the platform default charset.
                // A missing file throws FileNotFoundException, and the outer catch returns null.
                MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                Charset charset = Charset.defaultCharset();
                json = charset.decode(byteBuffer).toString();
            } catch (Exception e) {
                return json;
            } finally {
                fs.close();
            }

        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    /**
     * Used for themes with a "Key" subfolder. Every key, pressed-state and popup image path is
     * built from the download path plus FolderPath.
     */
    public final void saveThemeImagePaths(String FolderPath) {
        PreferenceManager.saveData(activity, SharedPrefKey.from_key, "sdcard");
        PreferenceManager.saveData(activity, SharedPrefKey.from_bg, "sdcard");
        PreferenceManager.saveData(activity, SharedPrefKey.key_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/key_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.key_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/key_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.del_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/delkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.delkey_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/delkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dot_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/dotkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dotkey_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/dotkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/emojikey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/emojikey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_presed, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/spacekey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_unpresed, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/spacekey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.popup_bg, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/popup_bg.png");

    }

    /**
     * Same paths as saveThemeImagePaths, plus the two top-bar background images. Used for template
     * folders without a "Key" subfolder.
     */
    private void saveSdcardThemePaths(String FolderPath) {
        PreferenceManager.saveData(activity, SharedPrefKey.from_key, "sdcard");
        PreferenceManager.saveData(activity, SharedPrefKey.from_bg, "sdcard");
        PreferenceManager.saveData(activity, SharedPrefKey.key_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/key_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.key_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/key_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.del_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/delkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.delkey_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/delkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dot_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/dotkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dotkey_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/dotkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_unpresed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/emojikey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_presed_bitmap, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/emojikey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_presed, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/spacekey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_unpresed, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/spacekey_unpresed.png");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_KEYBOARD, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/" + Constants.TOP_BAR_BACKGROUND_KEYBOARD_FILE_NAME);
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/" + Constants.TOP_BAR_BACKGROUND_ALL_OTHER_FILE_NAME);
        PreferenceManager.saveData(activity, SharedPrefKey.popup_bg, CommonExtKt.getThemeDownloadPath(context) + FolderPath + "/popup_bg.png");

    }

    /**
     * Reads only the first entry of the "Themes" array. It puts its text and hint colours on the
     * intent, defaulting to "#1e3354" for each, and returns its pkg_name.
     */
    public String getDirectThemePackName(String themeJson, Intent intent) {

        if (themeJson != null && themeJson.length() != 0) {

            try {
                JSONObject config = new JSONObject(themeJson);
                JSONArray themesArray = config.getJSONArray("Themes");
                if (themesArray.length() > 0) {
                    JSONObject theme = themesArray.getJSONObject(0);

                    intent.putExtra("textColor", Color.parseColor(CommonExtKt.getStringFromJsonReturn(theme, "text_color", "#1e3354")));
                    intent.putExtra("hintColor", Color.parseColor(CommonExtKt.getStringFromJsonReturn(theme, "hint_color", "#1e3354")));

                    // The colour extras are already on the intent before this lookup. A missing
                    // pkg_name throws JSONException, which returns null but keeps those colours.
                    return theme.getString("pkg_name");
                }


            } catch (JSONException e) {
            } catch (Exception e) {
                Log.e("msg", "Mydownloadedthemeadapter getDirectThemePackName: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Applies an installed plugin theme. It shows the progress dialog, records the package, starts
     * a font download if needed, and resets the custom-background keys. It then builds the theme
     * model and starts ApplyThemeTask, which closes the progress dialog and opens the test screen.
     */
    public void setOnlineThemes(int position, boolean isFontAlertClicked, DialogInterface dialog) {
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        PreferenceManager.saveData(activity, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
        Resources resourcess = null;
        // Stored in a Utils static field. SetUserHit reads it below to report which package was
        // applied.
        Utils.onlineSelectedThemePackageName = ((StaticThemeModel) getItem(position)).packName;
        onlinePackName = staticThemeData.get(position).packName;
        onlineThemeName = staticThemeData.get(position).name;
        PreferenceManager.saveData(activity, "online_theme_name", onlineThemeName);

        // Converts 6 dp to pixels for the key text size. At a 3.0 density that is 18 px.
        Utils.keypadtextSize = (int) Utils.dp2px(activity.getResources(), 6);
        PreferenceManager.saveData(activity, "suggetiontextsize", 50);
        if (MyThemeFragment.customThemeAdapter != null) {
            MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        }

        try {
            resourcess = activity.getPackageManager().getResourcesForApplication("" + onlinePackName);
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Exception e) {
            Log.e("msg", "mydownloadedthemeadapter setOnlineTheme: " + e.getMessage());
        }
        // A null resourcess or a missing font_path string lands in a catch and sets fontFileName
        // to "Default". applyOnlineThemeSettings later builds the font path from that name.
        try {
            fontFileName = resourcess.getString(resourcess.getIdentifier("font_path", "string", onlinePackName));
            // mkdir creates only the last level of the font folder, so this works only if the
            // parent folder from getFilePath already exists.
            if (!new File(CommonExtKt.getFilePath(activity) + Data.font_file_path).exists()) {
                new File(CommonExtKt.getFilePath(activity) + Data.font_file_path).mkdir();
            }

            // The font is downloaded only when it is not already cached. FontDownloadTask deletes
            // partial files on failure, so a failed download is retried on the next apply.
            if (!new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontFileName).exists()) {
                new FontDownloadTask(fontFileName).execute();
            }


        } catch (Resources.NotFoundException e) {
            fontFileName = "Default";
        } catch (Exception ignored) {
            fontFileName = "Default";
        }

        PreferenceManager.saveData(activity, "DiyActivity.key", false);
        PreferenceManager.saveData(activity, "key_select", false);
        PreferenceManager.saveData(activity, "color_select", false);

        PreferenceManager.saveData(activity, "folderName", staticThemeData.get(position).packName);

        PreferenceManager.saveData(activity, "custom_theme", false);
        PreferenceManager.saveData(activity, "bg_name_tmp", "");
        PreferenceManager.saveData(activity, "bg_name", "");
        PreferenceManager.saveData(activity, "key_name_tmp", "");
        PreferenceManager.saveData(activity, "key_name", "");


        // When the user agreed to drop the custom font, or no alert was shown, the custom-font
        // flag is turned off before the theme model is written.
        if (isFontAlertClicked) {
            PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
        }
        PreferenceManager.saveData(activity, "onlineSelectedThemePackageName", staticThemeData.get(position).packName);
        // Builds and saves the theme model on the main thread before the background task starts,
        // so the model exists when ApplyThemeTask runs.
        applyOnlineThemeSettings(staticThemeData.get(position).name, staticThemeData.get(position).packName, isFontAlertClicked);
        MyDownloadedThemeAdapter.ApplyThemeTask lt = new MyDownloadedThemeAdapter.ApplyThemeTask(position);
        lt.execute();
        // Posts the applied package to the hit endpoint. Its result is not used here.
        new SetUserHit(Utils.onlineSelectedThemePackageName).execute(UtilsKt.getBaseUrlNode(activity) + UtilsKt.getTheme_User_Hit(activity));
        // Closes whichever dialog started the apply: the ThemeDialog, or the font alert when the
        // user answered it.
        dialog.dismiss();
        notifyDataSetChanged();
    }

    /**
     * Counts the static list, so a newer adapter's list also changes this adapter's count.
     */
    @Override
    public int getItemCount() {
        return staticThemeData.size();
    }

    /**
     * The id is the position, so it shifts when a row before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns Object, so callers cast to StaticThemeModel as onBindViewHolder and setOnlineThemes
     * do.
     */
    public Object getItem(int pos) {
        return staticThemeData.get(pos);
    }

    /**
     * Caches the row's views. checkbox and blackMask are shown together to mark the applied theme.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public CardView cardLayout;
        public RelativeLayout mainLayout;
        public TextView titleText;
        public ImageView previewImage, checkbox, previewBackground, blackMask;
        public MaterialRippleLayout deleteLayout, shareLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            previewImage = (ImageView) itemView.findViewById(R.id.imageView1);
            previewBackground = (ImageView) itemRoot.findViewById(R.id.imagePreviewBg);
            titleText = (TextView) itemRoot.findViewById(R.id.textView1);
            cardLayout = (CardView) itemRoot.findViewById(R.id.liner1);
            shareLayout = (MaterialRippleLayout) itemRoot.findViewById(R.id.share__theme_layout);
            deleteLayout = (MaterialRippleLayout) itemRoot.findViewById(R.id.delele_theme_layout);
            blackMask = (ImageView) itemRoot.findViewById(R.id.rl_black_mask);
            checkbox = (ImageView) itemRoot.findViewById(R.id.iv_checkbox);
            mainLayout = (RelativeLayout) itemRoot.findViewById(R.id.rlMainTheme);

        }
    }

    /**
     * Binds a template or DIY row. The title is "Download Theme N" for names starting with a digit,
     * otherwise the text before the first "/", or the whole name when it has no "/".
     */
    public void handleDiractThemeView(final ViewHolder holder, final StaticThemeModel themes, final int POS, boolean isApplied) {
        // Share on the row itself goes through the same shareApp path and 800 ms window as the
        // dialog's share button.
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(activity, themes.getName(), themes.packName, POS, "sdcard");
            }
        });

        // An empty name throws here, out of onBindViewHolder, because charAt(0) has nothing to
        // read.
        if (Character.isDigit(themes.getName().charAt(0))) {
            holder.titleText.setText("Download Theme " + (POS + 1));

        } else {

            String title = themes.getName();
            appName = title;
            appName = title.indexOf("/") < 0 ? title : title.substring(0, title.indexOf("/"));
            Log.w("msg", "AppName== " + appName);
            appName.replace("/", "");
            holder.titleText.setText(appName);
        }


        Log.d(logTag, "handleDiractThemeView:BgPath " + staticThemeData.get(POS).getBgPath());
        // The list only uses bgPath for the row preview. A path ending in ".gif" is loaded as a
        // file by ImageRequest; any other path goes to Glide with a placeholder.
        if (!staticThemeData.get(POS).getBgPath().endsWith(".gif")) {
            Glide.with(activity).load(staticThemeData.get(POS).getBgPath()).placeholder(R.drawable.ic_placeholder_320).into(holder.previewImage);
            Log.d("TAG", "handleDiractThemeView: if");
        } else {
            ImageRequest.create(holder.previewImage).setTargetFile(new File(staticThemeData.get(POS).getBgPath())).execute();
        }

        // The same applied flag drives both overlays, so they are always shown or hidden together.
        if (isApplied) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.blackMask.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
            holder.blackMask.setVisibility(View.GONE);
        }
        // Reads the shared appName field at tap time, so the confirmation gets the title of the
        // last bound template or Diy row.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteConfirmDialog(POS, "downloadedTheme", appName);
            }
        });
    }

    /**
     * Binds an installed plugin theme. It prefers a raw album_icon, copied once to a cached GIF
     * file, and falls back to a drawable album_icon. A package that is gone only logs a stack
     * trace.
     */
    public void handleOnlinePluginThemeView(final ViewHolder holder, final StaticThemeModel themes, final int POS, boolean isApplied) {
        try {
            pluginResources = packageManager.getResourcesForApplication(themes.packName);
            // A raw album_icon is treated as a GIF; id 0 means the plugin has none, and the
            // drawable of the same name is used instead.
            albumIconId = pluginResources.getIdentifier("album_icon", "raw", themes.packName);
            if (albumIconId == 0) {
                albumIconId = pluginResources.getIdentifier("album_icon", "drawable", themes.packName);
                holder.previewImage.setImageDrawable(pluginResources.getDrawable(albumIconId));

            } else {
                // mkdir creates one level under the app's files folder, which always exists, so
                // this single call is enough.
                File gifDir = new File(activity.getFilesDir().getAbsolutePath() + "/Gif_Preview/");

                if (!gifDir.exists()) {
                    gifDir.mkdir();
                }

                // The cached file is named after the package, for example "com.x.theme.gif". If it
                // already exists it is reused as is, without reading the plugin again.
                File gifTempFile = new File(gifDir + "/" + themes.packName + ".gif");
                if (!gifTempFile.exists()) {
                    InputStream inputStream = pluginResources.openRawResource(albumIconId);
                    FileOutputStream fileOutputStream = new FileOutputStream(gifTempFile.getAbsolutePath());
                    // Copies in 1024-byte chunks until read returns 0 or -1. The finally block
                    // closes both streams on success and on an I/O error.
                    byte[] bfrRead = new byte[1024];
                    int intRead;
                    try {
                        while ((intRead = inputStream.read(bfrRead)) > 0) {
                            fileOutputStream.write(bfrRead, 0, intRead);
                        }
                    } catch (IOException e) {
                        inputStream.close();
                    } finally {
                        inputStream.close();
                        fileOutputStream.close();
                    }
                }

                // Loads the cached GIF file from the files folder, never from the plugin's
                // resources directly.
                ImageRequest.create(holder.previewImage).setTargetFile(gifTempFile).execute();

            }
        } catch (PackageManager.NameNotFoundException | IOException e) {
            e.printStackTrace();
        }
        holder.titleText.setText(themes.getName());

        if (isApplied) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.blackMask.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
            holder.blackMask.setVisibility(View.GONE);
        }
        holder.titleText.setText(themes.getName());

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(activity, themes.getName(), themes.packName, 0, "online");
            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteConfirmDialog(POS, "plugintheme", appName);
            }
        });
    }

    /**
     * Binds a bundled theme. It decides how to load the preview from the item path's last
     * extension and hides the delete button.
     */
    public void handleStaticThemeView(final ViewHolder holder, final StaticThemeModel themes, final int POS, boolean isApplied) {
        // Splits on literal dots and keeps the last piece. "t3.jpg" gives "jpg"; a path with no
        // dot gives the whole path, which matches neither branch.
        String[] ext = themes.getItemPath().split("\\.");
        String ext_name = ext[ext.length - 1];
        holder.titleText.setText(themes.getName());

        // Only jpg and gif are loaded. Any other extension, such as png or webp, leaves the
        // preview image unchanged.
        if (ext_name.equalsIgnoreCase("jpg")) {
            try {

                Glide.with(activity).load(Uri.parse(themes.getItemPath())).placeholder(R.drawable.ic_placeholder_320).into(holder.previewImage);
            } catch (Exception e) {
                Log.e("msg", "handleStaticThemeView: " + e.getMessage());
            }
        } else if (ext_name.equalsIgnoreCase("gif")) {
            ImageRequest.create(holder.previewImage).setTargetFile(themes.getItemPath()).execute();
        }

        if (isApplied) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.blackMask.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
            holder.blackMask.setVisibility(View.GONE);
        }
        holder.titleText.setText(themes.getName());
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(activity, themes.getName(), activity.getPackageName(), POS, "static");
            }
        });

        // Bundled themes cannot be removed, so their delete control is hidden instead of given a
        // listener.
        holder.deleteLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the theme model from a template config JSON. For each entry in "Themes", it writes
     * folderName and onlineTheme, creates Utils.themeSaveModel and saves it. With several entries,
     * the last one wins.
     */
    public void addDataTODataModel(String jsonText, int position, boolean fontAlertApplied) {
        if (!(jsonText == null || jsonText.length() == 0)) {
            try {
                JSONArray jsonArray = new JSONObject(jsonText).getJSONArray("Themes");
                // Null or empty JSON skips everything. A missing "Themes" array or font_file
                // throws JSONException, which is caught without a log and stops the loop.
                for (int jsonCount = 0; jsonCount < jsonArray.length(); jsonCount++) {
                    JSONObject categoryObject = jsonArray.getJSONObject(jsonCount);
                    try {
                        PreferenceManager.saveData(activity, "folderName", CommonExtKt.getStringFromJson(categoryObject, "pkg_name"));
                        PreferenceManager.saveData(activity, "onlineTheme", CommonExtKt.getStringFromJson(categoryObject, "pkg_name"));
                    } catch (NullPointerException e) {
                        Log.e("msg", "Mydownloadedthemeadapter addDataTODataModel: " + e.getMessage());
                    }
                    // Both branches build the same model, with the background path made of
                    // "keyboard_image." plus the extension found in the theme folder. Missing
                    // colours default to "#1e3354" and the menu colour to "#FFFFFF".
                    if (!new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image.gif").exists()) {
                        Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).getName(), CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()), false, "sd_card", CommonExtKt.getStringFromJson(categoryObject, "pkg_name"), Color.parseColor(CommonExtKt.getStringFromJsonReturn(categoryObject, "text_color", "#1e3354")), Color.parseColor(CommonExtKt.getStringFromJsonReturn(categoryObject, "hint_color", "#1e3354")), CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + categoryObject.getString("font_file"), false, CommonExtKt.getBooleanFromJson(categoryObject, "menu_color_check_save"), false, PreferenceManager.getBooleanData(activity, "effect_on", false), PreferenceManager.getBooleanData(activity, "prevEnable", true), -1, Color.parseColor(CommonExtKt.getStringFromJsonReturn(categoryObject, "menu_color_final", "#FFFFFF")), 255, PreferenceManager.getIntData(activity, "selectedSountID", 0), PreferenceManager.getIntData(activity, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(activity, "effect_path"), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_ITEM_ICON), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND), CommonExtKt.getBooleanFromJson(categoryObject, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG), CommonExtKt.getStringFromJson(categoryObject, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR), CommonExtKt.getStringFromJson(categoryObject, Constants.EMOJI_ICON_SELECTED));
                    } else {
                        Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).getName(), CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()), false, "sd_card", CommonExtKt.getStringFromJson(categoryObject, "pkg_name"), Color.parseColor(CommonExtKt.getStringFromJsonReturn(categoryObject, "text_color", "#1e3354")), Color.parseColor(CommonExtKt.getStringFromJsonReturn(categoryObject, "hint_color", "#1e3354")), CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + categoryObject.getString("font_file"), false, CommonExtKt.getBooleanFromJson(categoryObject, "menu_color_check_save"), false, PreferenceManager.getBooleanData(activity, "effect_on", false), PreferenceManager.getBooleanData(activity, "prevEnable", true), -1, Color.parseColor(CommonExtKt.getStringFromJsonReturn(categoryObject, "menu_color_final", "#FFFFFF")), 255, PreferenceManager.getIntData(activity, "selectedSountID", 0), PreferenceManager.getIntData(activity, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(activity, "effect_path"), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_ITEM_ICON), CommonExtKt.getStringFromJson(categoryObject, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND), CommonExtKt.getBooleanFromJson(categoryObject, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG), CommonExtKt.getStringFromJson(categoryObject, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR), CommonExtKt.getStringFromJson(categoryObject, Constants.EMOJI_ICON_SELECTED));
                    }
                    // When the user chose to drop the custom font, setTheme gets true as its last
                    // argument; otherwise it gets false.
                    if (fontAlertApplied) {
                        ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false, true);
                    } else {
                        ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false, false);
                    }
                }
            } catch (JSONException e) {
            } catch (Exception e) {
                Log.e("msg", "Mydownloadedthemeadapter addDataTODataModel e: " + e.getMessage());
            }
        }
    }

    /**
     * Finishes an online apply off the main thread. It writes the plugin selection keys, sets the
     * photo from the plugin package, and then, on the main thread, closes the progress dialog and
     * opens the test screen.
     */
    public class ApplyThemeTask extends AsyncTask<Void, Void, Void> {

        public int position;

        public ApplyThemeTask(int position) {
            this.position = position;
        }


        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            // packName comes from a MyThemeFragment static, not from this row. The row's own
            // package goes into folderName and onlineTheme just below.
            PreferenceManager.saveData(activity, "packName", String.valueOf(MyThemeFragment.packName));
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "folderName", staticThemeData.get(position).packName);
            PreferenceManager.saveData(activity, "onlineTheme", staticThemeData.get(position).packName);
            PreferenceManager.saveData(activity, "selected_pos", -1);
            PreferenceManager.saveData(activity, "bg_select", false);
            PreferenceManager.saveData(activity, "key_select", false);
            // The slow step that needs the background thread. It sets the keyboard photo from the
            // plugin package's resources.
            Utils.setPhotoFromOnlineTheme(activity.getApplicationContext(), staticThemeData.get(position).packName);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The online path waits 100 ms before the toast and navigation; the static and
            // template paths wait 200 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                    PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                    Intent intent = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                    intent.putExtra("FROM", "profile");
                    activity.startActivity(intent);
                }
            }, 100);

        }
    }

    /**
     * Sends a form POST with pkg_name and the stored app version code to the URL given to execute.
     * It returns the trimmed response body, or null on an I/O failure.
     */
    public class SetUserHit extends AsyncTask<String, String, String> {
        public String pck;

        @Override
        public String doInBackground(String... strings) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(strings[0]);
                HttpParams httpParameters = httpClient.getParams();
                // The same 5000 ms limit is used for both the connect timeout and the socket read
                // timeout.
                int i = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, i);
                HttpConnectionParams.setConnectionTimeout(httpParameters, i);
                List<NameValuePair> arrayList = new ArrayList<>(2);
                arrayList.add(new BasicNameValuePair("pkg_name", "" + pck));
                arrayList.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(activity, PreferenceKeys.APP_VERSION_CODE)));
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                // Runs the request through the Firebase Performance wrapper, so the call is timed
                // like other network traffic.
                HttpEntity httpEntity = FirebasePerfHttpClient.execute(httpClient, httpPost).getEntity();
                if (httpEntity != null) {
                    return EntityUtils.toString(httpEntity).trim();
                }
            } catch (IOException ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String received) {
            super.onPostExecute(received);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        public SetUserHit(String pck) {
            this.pck = pck;
        }
    }

    /**
     * Builds and saves the online theme model from the plugin's theme_color, hint_color and
     * font_path strings. If anything other than the font lookup fails, the catch builds the same
     * model with black colours instead.
     */
    public final void applyOnlineThemeSettings(String onlineThemeName, String onlinePackName, boolean isFontAlertClicked) {
        // Resets the swipe colour to -1 before any resources are read, so the reset holds even
        // when the model falls back to black.
        Utils.swipeColorCode = -1;
        pluginPackName = onlinePackName;
        try {
            Resources resourcesForApplication = activity.getPackageManager().getResourcesForApplication("" + pluginPackName);
            String theme_color = resourcesForApplication.getString(resourcesForApplication.getIdentifier("theme_color", "string", pluginPackName));
            String hint_colors = resourcesForApplication.getString(resourcesForApplication.getIdentifier("hint_color", "string", pluginPackName));
            // A missing font_path only sets the font to "Default". The colours read above are
            // kept, and the normal model is still built.
            try {
                fontFileName = resourcesForApplication.getString(resourcesForApplication.getIdentifier("font_path", "string", pluginPackName));
            } catch (Resources.NotFoundException e) {
                fontFileName = "Default";
            }
            Utils.themeSaveModel = new ThemeSaveModel(activity, onlineThemeName, activity.getFilesDir().getAbsolutePath() + "/keyboard_image.png", false, "online", pluginPackName, Color.parseColor(theme_color), Color.parseColor(hint_colors), CommonExtKt.getFilePath(activity) + Data.font_file_path + fontFileName, false, false, false, PreferenceManager.getBooleanData(activity, "effect_on", false), PreferenceManager.getBooleanData(activity, "prevEnable", true), -1, -1, 255, PreferenceManager.getIntData(activity, "selectedSountID", 0), PreferenceManager.getIntData(activity, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(activity, "effect_path"), "", "", "", "", false, "", "");

            ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, true, isFontAlertClicked);
        } catch (Exception e) {
            // The fallback model uses fontFileName as it stands. That is the value setOnlineThemes
            // assigned just before calling here.
            Utils.themeSaveModel = new ThemeSaveModel(activity, onlineThemeName, activity.getFilesDir().getAbsolutePath() + "/keyboard_image.png", false, "online", pluginPackName, Color.parseColor("#000000"), Color.parseColor("#000000"), CommonExtKt.getFilePath(activity) + Data.font_file_path + fontFileName, false, false, false, PreferenceManager.getBooleanData(activity, "effect_on", false), PreferenceManager.getBooleanData(activity, "prevEnable", true), -1, -1, 255, PreferenceManager.getIntData(activity, "selectedSountID", 0), PreferenceManager.getIntData(activity, "effect_pos", 0), 50, 14, -1, "", "", "", PreferenceManager.getStringData(activity, "effect_path"), "", "", "", "", false, "", "");
            ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, true, isFontAlertClicked);

        }

    }

    /**
     * Applies a bundled theme. It shows progress, refreshes the custom theme list, and starts
     * applyStaticThemeSettings' task. setDefaultTheme then runs on the main thread while that task
     * is still working.
     */
    public void staticThemes(int position, boolean isFontAlertClicked) {
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (MyThemeFragment.customThemeAdapter != null) {
            MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        }
        // Starts the background photo task before the font flag is cleared and the default theme
        // is saved. Those two steps finish on the main thread first.
        applyStaticThemeSettings(position, isFontAlertClicked);
        if (isFontAlertClicked) {
            PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
        }
        // Bundled themes are saved through setDefaultTheme rather than setTheme. The font choice
        // is passed along unchanged.
        ThemePrefrenceManager.setDefaultTheme(activity, isFontAlertClicked);
        notifyDataSetChanged();
    }

    /**
     * Dismisses the shared progress dialog if it is still showing, so it does not outlive the
     * screen. No method in this class calls it.
     */
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Downloads one font file by name from the font endpoint into the app's font folder.
     */
    public class FontDownloadTask extends AsyncTask<Integer, String, String> {

        public String fontFileName;
        public int lengthof_font;

        public FontDownloadTask(String fontFileName) {
            this.fontFileName = fontFileName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Integer... integers) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // The URL is the base URL, then the font path, then "/", then the file name.
                URL url = new URL(UtilsKt.getBaseUrlNode(context) + UtilsKt.getFont_Path(context) + "/" + fontFileName);
                Log.w("msg", "My Downloaded Theme font_path : " + fontFileName);
                URLConnection conexion = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conexion.connect();

                // The content length is used only to work out the progress percentage. For
                // example, 512 bytes read out of 2048 publishes "25".
                int lenghtOfFont = conexion.getContentLength();

                // The data comes from a second stream opened on the URL, buffered with 8192 bytes,
                // and not from the connection made above.
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                output = new FileOutputStream(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontFileName);
                Log.w("msg", "My Downloaded Theme output : " + CommonExtKt.getFilePath(activity) + Data.font_file_path + fontFileName);

                byte data[] = new byte[1024];

                long total = 0;

                while ((lengthof_font = input.read(data)) != -1) {
                    total += lengthof_font;
                    publishProgress((int) ((total * 100) / lenghtOfFont) + "");
                    output.write(data, 0, lengthof_font);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("msg", "Mydownloadedthemeadapter DownloadFont: " + e.getMessage());
                // On any failure both streams are closed and the partial file is deleted. A later
                // existence check then finds it missing and downloads it again.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignoredClose) {
                }
                new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontFileName).delete();
            }
            return null;
        }

        @Override
        public void onPostExecute(String string) {
            super.onPostExecute(string);

        }
    }

    /**
     * Asks whether to replace the custom font. Yes applies with the ThemeDialog as the dialog to
     * close; No applies with the alert itself. Both go through setOnlineThemes.
     */
    public void checkFontOnline(final int position, ThemeDialog themeDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                setOnlineThemes(position, true, themeDialog);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes the alert rather than the ThemeDialog, so setOnlineThemes dismisses this
                // alert at its end.
                setOnlineThemes(position, false, dialogInterface);
            }
        });


        Dialog dialog = builder.create();
        // Shown only while the activity is not finishing. Otherwise the apply never starts,
        // because only the buttons call setOnlineThemes.
        if (!activity.isFinishing()) dialog.show();
    }

    /**
     * Same font question for bundled themes. The answer becomes staticThemes' isFontAlertClicked
     * argument.
     */
    public void checkFontStatic(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                staticThemes(position, true);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                staticThemes(position, false);
            }
        });

        Dialog dialog = builder.create();
        if (!activity.isFinishing()) dialog.show();
    }

    /**
     * Same font question for template themes. Each button dismisses the alert before
     * setTemplatesTheme starts the progress dialog.
     */
    public void checkFontTemplate(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setTemplatesTheme(position, true);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setTemplatesTheme(position, false);
            }
        });

        Dialog dialog = builder.create();
        if (!activity.isFinishing()) dialog.show();
    }

    /**
     * Applies a template or Diy theme from the download folder. It finds its folder and font and
     * writes the selection and background keys. It builds the model from either the row or the
     * config JSON, then a task saves the image paths and opens the test screen.
     */
    public void setTemplatesTheme(int position, boolean isFontAlertClicked) {
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (MyThemeFragment.customThemeAdapter != null) {
            MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        }

        // Refreshes the fragment's other adapters and this one through MyThemeFragment statics, so
        // every list redraws its applied marks.
        if (MyThemeFragment.adapter != null) {
            MyThemeFragment.adapter.notifyDataSetChanged();
        }
        if (MyThemeFragment.downloadedThemeAdapter != null) {
            MyThemeFragment.downloadedThemeAdapter.notifyDataSetChanged();
        }
        File[] fileNames;
        String folder_name[] = new String[1];
        Log.w("msg", "setTemplateTheme " + staticThemeData.get(position).getName());
        String directory[] = new String[1];

        // Nothing changes when the theme's file or folder is missing. The failure branch closes
        // the progress dialog and shows a toast.
        if (CheckZIPisReady(staticThemeData.get(position).getName())) {
            File sdcard = new File(CommonExtKt.getThemeDownloadPath(context));
            File[] listFiles = sdcard.listFiles();
            if (sdcard.listFiles().length > 0) {
                for (int file = 0; file < listFiles.length; file++) {
                    listFiles[file].listFiles();

                    // First pass: a top-level folder named exactly like the theme sets the config
                    // path and custom_theme_path. It also sets font_path to the row's fontPath
                    // when that file exists, or "Default" when it does not.
                    if (staticThemeData.get(position).getName().equals(listFiles[file].getName())) {
                        folder_name[0] = CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName() + "/config";
                        PreferenceManager.saveData(activity, "custom_theme_path", CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName());

                        Log.d(logTag, "setTemplatesTheme:comm " + CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName());
                        Log.d(logTag, "setTemplatesTheme:FontPath " + staticThemeData.get(position).getFontPath());
                        // fontPath is used here without a null check. A null value throws from the
                        // File constructor.
                        File customFontFile = new File(staticThemeData.get(position).getFontPath());
                        boolean isFileExists = customFontFile.exists();
                        if (isFileExists) {
                            Log.d(logTag, "setTemplatesTheme: file" + customFontFile.exists());
                            PreferenceManager.saveData(activity, "font_path", staticThemeData.get(position).getFontPath());
                        } else {
                            PreferenceManager.saveData(activity, "font_path", "Default");
                        }
                    }
                }
            }

            // Second pass: a "top/sub" match replaces what the first pass set, including font_path
            // whenever a font file is found in that subfolder.
            if (sdcard.listFiles().length > 0) {
                for (int file = 0; file < listFiles.length; file++) {
                    directory[0] = CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName();
                    Log.w("msg", "directory== " + directory[0]);
                    try {
                        File home_folder = new File(directory[0]);
                        if (home_folder.listFiles().length > 0) {
                            fileNames = home_folder.listFiles();
                            for (int folderIndex = 0; folderIndex < fileNames.length; folderIndex++) {
                                File[] files = fileNames[folderIndex].listFiles();
                                directory[0] = CommonExtKt.getThemeDownloadPath(context) + listFiles[file].getName() + "/" + fileNames[folderIndex].getName();
                                Log.w("msg", "folder_name11== " + directory[0]);
                                Log.w("msg", "folder_name13== " + staticThemeData.get(position).getName());
                                Log.w("msg", "folder_name14== " + fileNames[folderIndex].getName());

                                // Only names with one "/" can match here, for example "Sunset/a1"
                                // inside folder "Sunset". Entries that are files cause an
                                // exception, which is caught per top-level folder.
                                if (staticThemeData.get(position).getName().equals(listFiles[file].getName() + "/" + fileNames[folderIndex].getName())) {

                                    folder_name[0] = directory[0] + "/config";
                                    Log.w("msg", "folder_name12== " + folder_name[0]);

                                    PreferenceManager.saveData(activity, "custom_theme_path", directory[0]);

                                    // Every matching font overwrites font_path, so with two fonts
                                    // the one listed last is used.
                                    for (int fw = 0; fw < files.length; fw++) {
                                        File listFile = files[fw];
                                        if (listFile.getName().endsWith(".ttf")
                                                || listFile.getName().endsWith(".otf")
                                                || listFile.getName().endsWith(".TTF")
                                                || listFile.getName().endsWith(".OTF")) {

                                            PreferenceManager.saveData(activity, "font_path", directory[0] + "/" + listFile.getName());

                                        }
                                    }

                                }

                            }
                        }
                    } catch (Exception e) {
                        Log.e("msg", "mydownloadedthemeadapter setTemplatesTheme: " + e.getMessage());
                    }
                }
            }
            // The template is marked as an online-style custom theme. Custom backgrounds and key
            // names are cleared so they cannot override the template's images.
            PreferenceManager.saveData(activity, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "diy_bg", false);
            PreferenceManager.saveData(activity, "DiyActivity.key", false);
            PreferenceManager.saveData(activity, "custom_theme", true);
            PreferenceManager.saveData(activity, "bg_name_tmp", "");
            PreferenceManager.saveData(activity, "bg_name", "");
            PreferenceManager.saveData(activity, "key_name_tmp", "");
            PreferenceManager.saveData(activity, "key_name", "");

            if (isFontAlertClicked) {
                PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
            }
            Log.w("msg", "keyboard_image== " + new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName())).exists());
            // The background path is "keyboard_image." plus whichever extension
            // checkAndGetFileExtension finds in the theme folder, for example
            // "keyboard_image.png".
            if (!new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image.gif").exists()) {
                PreferenceManager.saveData(activity, "keyboard_bg_path", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()));
                PreferenceManager.saveData(activity, "iv_img_bg", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()));

            } else {
                PreferenceManager.saveData(activity, "keyboard_bg_path", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()));
                PreferenceManager.saveData(activity, "iv_img_bg", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()));

            }
            // A "Key" subfolder means the row already carries the full theme settings, so the
            // model is built from the row. Otherwise the settings come from the config JSON found
            // above.
            if (new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "Key").exists()) {
                addDataTODataModelDownload(position);
            } else {
                String jsonData = loadJSONFromFile(folder_name[0]);

                addDataTODataModel(jsonData, position, isFontAlertClicked);

            }


            // Writes the image path keys off the main thread. Then, on the main thread, it closes
            // progress, reports the hit, and opens the test screen after 200 ms.
            class ApplyTemplateThemeTask extends AsyncTask<Void, Void, Void> {

                @Override
                public Void doInBackground(Void... voids) {
                    // The "Key" subfolder check decides both the key image folder and whether the
                    // top-bar images are saved.
                    if (new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "Key").exists()) {
                        saveThemeImagePaths(staticThemeData.get(position).getName() + "/" + "Key");
                    } else {
                        saveSdcardThemePaths(staticThemeData.get(position).getName());
                    }


                    // For "Key" themes, keyboard_bg_path is written again. keyboard_image.* is
                    // preferred if it exists, otherwise DiyPreview.jpg; if neither exists, the
                    // earlier value stays.
                    if (new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "Key").exists()) {
                        if (staticThemeData != null && position <= staticThemeData.size()) {
                            if (new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName())).exists()) {
                                PreferenceManager.saveData(activity, "keyboard_bg_path", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "keyboard_image." + CommonExtKt.checkAndGetFileExtension(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName()));
                            } else if (new File(CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "DiyPreview.jpg").exists()) {
                                PreferenceManager.saveData(activity, "keyboard_bg_path", CommonExtKt.getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + "DiyPreview.jpg");
                            }
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Once the activity is destroyed nothing more runs: no dismiss, no refresh, no
                    // hit report and no navigation.
                    if (activity.isDestroyed()) return;
                    try {
                        if (!activity.isFinishing() && !isCancelled()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                    final Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                            PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                            PreferenceManager.saveData(activity, "selected_pos", 0);
                            Intent intent = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                            intent.putExtra("FROM", "profile");
                            activity.startActivity(intent);
                        }
                    };
                    // Reports the theme's name, not a package name, to the same hit endpoint the
                    // online path uses.
                    new SetUserHit(staticThemeData.get(position).getName()).execute(UtilsKt.getBaseUrlNode(activity) + UtilsKt.getTheme_User_Hit(activity));
                    handler.postDelayed(runnable, 200);
                }
            }

            new ApplyTemplateThemeTask().execute();


        } else {
            // Failure branch for a missing theme folder. No preference has been written at this
            // point.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(activity, "Failed To Set Photo Try Again later ", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Builds the theme model straight from the row's stored settings, for themes that have a "Key"
     * subfolder. It is always saved with both setTheme flags false, whatever the font answer was.
     */
    public void addDataTODataModelDownload(int position) {

        PreferenceManager.saveData(activity, "folderName", staticThemeData.get(position).packName);
        PreferenceManager.saveData(activity, "onlineTheme", staticThemeData.get(position).packName);
        String extension = FilenameUtils.getExtension(staticThemeData.get(position).itemPath);

        String keyboardBgPath = "";
        Log.d("TAG", "addDataTODataModelDownload:PATH " + (extension.equalsIgnoreCase("gif") ? staticThemeData.get(position).itemPath : staticThemeData.get(position).bgPath));
        // A GIF item path uses the item itself as the keyboard background. Any other extension
        // uses bgPath.
        keyboardBgPath = extension.equalsIgnoreCase("gif") ? staticThemeData.get(position).itemPath : staticThemeData.get(position).bgPath;

        Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).name, keyboardBgPath, false, "sd_card", staticThemeData.get(position).packName, staticThemeData.get(position).textColor,
                staticThemeData.get(position).hintColor, staticThemeData.get(position).fontPath, staticThemeData.get(position).isPreviewColorChange,
                staticThemeData.get(position).menu_color_check_save, staticThemeData.get(position).text_shadow, staticThemeData.get(position).effect_on,
                staticThemeData.get(position).prevEnable, staticThemeData.get(position).live_preview_color, staticThemeData.get(position).menu_color_final,
                staticThemeData.get(position).KeyTrans, staticThemeData.get(position).selectedSountID, staticThemeData.get(position).effect_pos,
                staticThemeData.get(position).suggestiontextsize, staticThemeData.get(position).textsize, staticThemeData.get(position).text_shadow_value, staticThemeData.get(position).keyboard_gif_bigPreview, extension.equalsIgnoreCase("gif") ? (staticThemeData.get(position).folderName + "/DiySmallPreview.gif") : staticThemeData.get(position).keyboard_gif_smallPreview, extension.equalsIgnoreCase("gif") ? (staticThemeData.get(position).folderName + "/DiyGifBg.gif") : staticThemeData.get(position).gif_bg_image, staticThemeData.get(position).effect_path, staticThemeData.get(position).menuBackgroundColor, staticThemeData.get(position).menuTextColor, staticThemeData.get(position).menuIconColor, staticThemeData.get(position).menuMainBackgroundColor,
                staticThemeData.get(position).top_bar_background_keyboard_flag,
                staticThemeData.get(position).emojiTopbarColor,
                staticThemeData.get(position).iconSelectedColor
        );

        // Saves the model with the same flags on every call. The font choice only affects
        // is_custom_font_enabled, which setTemplatesTheme wrote earlier.
        ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false, false);
    }

    /**
     * Shares a bundled theme. It frames the theme's preview in a phone image, saves that to
     * MediaStore, and sends it with the share text. If any step fails, it sends the text alone.
     */
    public class Share_Static_Theme extends AsyncTask<Void, Void, Uri> {
        public Context context;
        public int position;
        public Uri screenshot;
        public String targetPackage;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (!targetPackage.matches("all")) {
                shareIntent.setPackage(targetPackage);
            }
        }

        @Override
        public Uri doInBackground(Void... unused) {
            AssetManager am = context.getAssets();
            try {
                // position indexes the "staticTheme" asset listing, so the row order must match
                // the order of that listing for the right preview to be shared.
                Uri previewUri = Uri.parse("content://my.photo.picture.keyboard.keyboard.theme/staticTheme/" + am.list("staticTheme")[position]);
                Bitmap previewBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), previewUri);
                // The mask image is decoded only for its size. The preview is scaled to the mask's
                // width and height.
                Bitmap frameMaskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_mask_2);

                /* Resize Keyboard preview bitmap */
                Bitmap scaledPreview = Bitmap.createScaledBitmap(previewBitmap, frameMaskBitmap.getWidth(), frameMaskBitmap.getHeight(), true);
                Bitmap frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_frame);
                // The output canvas matches the frame image's size, and the preview is drawn first
                // so the frame covers its edges.
                Bitmap mutableBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(mutableBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // The preview is offset by 56% of the canvas width and 39.7% of its height. On a
                // 1000x2000 frame, that places it at (560, 794).
                canvas.drawBitmap(scaledPreview, (float) (canvas.getWidth() * 56.0 / 100.0), (float) (canvas.getHeight() * 39.7 / 100.0), null);
                canvas.drawBitmap(frameBitmap, 0, 0, null);
                // insertImage returns the new content URI as a string, or null on failure. In that
                // case Uri.parse throws, the exception is ignored, and screenshot stays null.
                screenshot = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), mutableBitmap, "title", null));
            } catch (Exception ignored) {
            } catch (OutOfMemoryError error) {
                Log.e("msg", "Mydownloadedthemeadapter Share_Static_Theme: " + error.getMessage());
            }
            return screenshot;
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            try {
                if (uri != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshot);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Keyboard Theme");
                    // The share text is the share_text string followed by a store listing address
                    // built from this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(context.getApplicationContext().getResources().getString(R.string.share_text)).append("\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()).toString());
                    context.startActivity(shareIntent);
                } else {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Keyboard Theme");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(context.getApplicationContext().getResources().getString(R.string.share_text)).append("\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()).toString());
                    context.startActivity(shareIntent);
                }
            } catch (Resources.NotFoundException e) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError error) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }
        }

        public Share_Static_Theme(Context context, int pos, String packNm) {
            targetPackage = packNm;
            position = pos;
            this.context = context;
        }

    }

    /**
     * Shares an installed plugin theme. Its drawable album_icon is framed the same way as in
     * Share_Static_Theme, and the result is sent with text naming the theme.
     */
    public class ShareOnlineThemeTask extends AsyncTask {
        public Context context;
        public Uri screenshot;
        public String targetPackage;
        public String packName;
        public String quotedThemeName;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public ShareOnlineThemeTask(Context context, String themeName, String packNm, String targetPackage) {
            this.targetPackage = targetPackage;
            this.context = context;
            packName = packNm;
            // Wraps the theme name in asterisks, so "Neon" appears as "*Neon*" between share_text
            // and app_name2.
            quotedThemeName = "*" + themeName + "*";
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            PackageManager themePackageManager = context.getPackageManager();
            Resources resources = null;
            try {
                resources = themePackageManager.getResourcesForApplication(packName);
            } catch (PackageManager.NameNotFoundException e) {
            }
            try {
                // Only a drawable album_icon is framed. A plugin with only a raw icon, or a
                // package that cannot be found, gets a text-only share.
                if (resources.getIdentifier("album_icon", "drawable", packName) != 0) {
                    Bitmap previewBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier("album_icon", "drawable", packName));
                    Bitmap frameMaskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_mask_2);
                    /* Resize Keyboard preview bitmap */
                    Bitmap scaledPreview = Bitmap.createScaledBitmap(previewBitmap, frameMaskBitmap.getWidth(), frameMaskBitmap.getHeight(), true);
                    Bitmap frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_frame);
                    Bitmap mutableBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(mutableBitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(scaledPreview, (float) (canvas.getWidth() * 56.0 / 100.0), (float) (canvas.getHeight() * 39.7 / 100.0), null);
                    canvas.drawBitmap(frameBitmap, 0, 0, null);

                    screenshot = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), mutableBitmap, "title", null));
                }
            } catch (Exception error) {
                Log.e("msg", "Mydownloadedthemeadapter Share_Online_Theme e: " + error.getMessage());
            } catch (OutOfMemoryError error) {
                Log.e("msg", "Mydownloadedthemeadapter Share_Online_Theme: " + error.getMessage());
            }
            return screenshot;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // A targetPackage other than "all" sends the share to that one app. shareApp always
            // passes "all".
            if (!targetPackage.matches("all")) {
                shareIntent.setPackage(targetPackage);
            }
            try {
                if (obj != null) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(context.getApplicationContext().getResources().getString(R.string.share_text)).append(quotedThemeName).append(context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()).toString());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) obj);
                    context.startActivity(shareIntent);
                    return;
                }
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(context.getApplicationContext().getResources().getString(R.string.share_text)).append(quotedThemeName).append(context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()).toString());
                context.startActivity(shareIntent);
            } catch (OutOfMemoryError | Exception e) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shares a template or Diy theme. Its bgPath image is framed the same way and sent with text
     * naming the theme.
     */
    public class ShareSdcardThemeTask extends AsyncTask {
        public Context context;
        public int position;
        public Uri screenshot;
        public String targetPackage;
        public String packName;
        public String quotedThemeName;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public ShareSdcardThemeTask(Context context, int pos, String themeName, String packNm, String targetPackage) {
            this.targetPackage = targetPackage;
            this.context = context;
            packName = packNm;
            position = pos;
            quotedThemeName = "*" + themeName + "*";
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            try {
                // Reads the row by position when the task runs. A missing background file skips
                // the image and returns null, which leads to a text-only share.
                File f = new File(staticThemeData.get(position).bgPath);
                if (f.exists()) {
                    Bitmap previewBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());


                    Bitmap frameMaskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_mask_2);
                    /* Resize Keyboard preview bitmap */
                    Bitmap scaledPreview = Bitmap.createScaledBitmap(previewBitmap, frameMaskBitmap.getWidth(), frameMaskBitmap.getHeight(), true);
                    Bitmap frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_frame);
                    Bitmap mutableBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(mutableBitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(scaledPreview, (float) (canvas.getWidth() * 56.0 / 100.0), (float) (canvas.getHeight() * 39.7 / 100.0), null);
                    canvas.drawBitmap(frameBitmap, 0, 0, null);

                    screenshot = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), mutableBitmap, "title", null));
                    return screenshot;
                }
            } catch (Exception error) {
                Log.e("msg", "Mydownloadedthemeadapter Share_SDcard_Theme e: " + error.getMessage());
            } catch (OutOfMemoryError error) {
                Log.e("msg", "Mydownloadedthemeadapter Share_SDcard_Theme: " + error.getMessage());
            }
            // The null result makes onPostExecute fall back to a text/plain share.
            return null;

        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (!targetPackage.matches("all")) {
                shareIntent.setPackage(targetPackage);
            }
            try {
                if (obj != null) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(context.getApplicationContext().getResources().getString(R.string.share_text)).append(quotedThemeName).append(context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()).toString());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshot);
                    context.startActivity(shareIntent);
                    return;
                }
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(context.getApplicationContext().getResources().getString(R.string.share_text)).append(quotedThemeName).append(context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()).toString());
                context.startActivity(shareIntent);
            } catch (OutOfMemoryError | Exception e) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Bridges the listener classes use to reach this adapter's tag, folder and steps.
     */
    public static String getLogTag(MyDownloadedThemeAdapter adapter) {
        return adapter.logTag;
    }

    public static String getThemeFolder(MyDownloadedThemeAdapter adapter) {
        return adapter.themeFolder;
    }

    public static void callApplyStaticThemeFromDialog(MyDownloadedThemeAdapter adapter, ThemeDialog dialog, int position) {
        adapter.applyStaticThemeFromDialog(dialog, position);
    }

    public static void callApplyTemplateThemeFromDialog(MyDownloadedThemeAdapter adapter, ThemeDialog dialog, int position) {
        adapter.applyTemplateThemeFromDialog(dialog, position);
    }

    /**
     * Calls deleteTheme directly, without the confirmation dialog or its 200 ms delay. deleteTheme
     * still checks the position against the list size.
     */
    public static void callDeleteTheme(MyDownloadedThemeAdapter adapter, int position, String themeTpe) {
        adapter.deleteTheme(position, themeTpe);
    }

    public static void callOpenOnlineThemeInDiy(MyDownloadedThemeAdapter adapter, int position) {
        adapter.openOnlineThemeInDiy(position);
    }

    public static void callOpenStaticThemeInDiy(MyDownloadedThemeAdapter adapter, int position) {
        adapter.openStaticThemeInDiy(position);
    }

    public static void callOpenTemplateThemeInDiy(MyDownloadedThemeAdapter adapter, int position) {
        adapter.openTemplateThemeInDiy(position);
    }
}
