/*
 * Backs the list of the user's installed keyboard themes and handles what a tap on a row does.
 * Rows are drawn in one of three ways: downloaded "template" or "Diy" themes from folders under
 * the theme download path, plugin themes read from other installed packages, and themes bundled in
 * the app's assets. A tap opens a ThemeDialog whose buttons apply, edit, share or delete the
 * theme. Applying shows the shared progress dialog, writes many preference keys and a
 * ThemeSaveModel into Utils.themeSaveModel, then runs an AsyncTask whose onPostExecute opens
 * KeyboardOpenDiyTestActivity after a short delay. Sharing draws the theme image into a phone
 * frame, inserts it into MediaStore and sends ACTION_SEND, falling back to text only when the
 * image cannot be built. The item list is a static field that the inner tasks index by position,
 * so deleting a row changes that list and then calls notifyDataSetChanged.
 */
package com.seltetra.adapters;

import static com.seltetra.utility.CommonExtKt.getFilePath;
import static com.seltetra.utility.CommonExtKt.getThemeDownloadPath;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;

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
import org.json.JSONObject;

/**
 * Works as a plain BaseAdapter: getView recycles rows through a ViewHolder kept in the row's tag,
 * and every dialog, share task and apply path reads its item from the static staticThemeData list
 * by position.
 */
public class MyThemeAdapter extends BaseAdapter {
    /**
     * Used for preferences, dialogs, toasts and starting activities; ImeSettingsHandler also reads
     * it to stop polling once this screen is destroyed.
     */
    public final AppCompatActivity activity;
    /**
     * Static, so the constructor overwrites it each time: the adapter built most recently sets the
     * list that getCount, every dialog and every pending task index by position.
     */
    public static ArrayList<StaticThemeModel> staticThemeData;
    /**
     * Kept apart from activity and used for download-path lookups, event-name strings,
     * keyboard-state checks and font download URLs.
     */
    public final Context context;
    /**
     * Taken from the activity once in the constructor; handleOnlinePluginThemeView uses it to load
     * a plugin package's resources for its preview.
     */
    public final PackageManager pm;
    /**
     * Font file name from the plugin's font_path string; set to "Default" when the plugin has no
     * such string or its lookup fails.
     */
    public String fontPath;
    /**
     * One progress dialog shared by the online, static and template apply paths; each path shows
     * it and its task's onPostExecute dismisses it, and onDestroy also dismisses it.
     */
    public ProgressDialog p;
    public LayoutInflater layoutInflater;

    /**
     * Two copies of the class's simple name: event logging passes logTagCopy, while
     * access$getLOG_TAG returns logTag.
     */
    public String logTag = MyThemeAdapter.class.getSimpleName(), logTagCopy = MyThemeAdapter.class.getSimpleName();
    /**
     * Keeps the folderName passed to the constructor.
     */
    public String initialFolder = "";
    /**
     * Names in this list count as default themes: their dialog titles get a " (Default)" suffix,
     * template dialogs then allow neither edit nor delete, and setTemplatesTheme treats a download
     * folder with such a name as a theme folder itself rather than as a parent of theme
     * subfolders.
     */
    public final ArrayList defaultThemeNames = new ArrayList<>();
    /**
     * The value applyStaticTheme passes to Utils.setPhoto; it starts at 0.
     */
    public int selectedPosition = 0;
    /**
     * elapsedRealtime of the last share accepted by shareApp, for its 800 ms double-tap guard; 0
     * lets the first share through.
     */
    public long mLastShareClick = 0;


    /**
     * Builds the progress dialog and layout inflater once from the activity and stores the list in
     * the static field, replacing whatever list an earlier adapter held.
     */
    public MyThemeAdapter(AppCompatActivity activity, Context context, ArrayList<StaticThemeModel> staticThemeData, boolean isFromFavorite, String folderName) {
        this.activity = activity;
        this.context = context;
        MyThemeAdapter.staticThemeData = staticThemeData;
        pm = activity.getPackageManager();
        p = new ProgressDialog(activity);
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.initialFolder = folderName;

    }

    /**
     * Builds a framed preview of an asset theme, saves it to MediaStore and shares it. Any failure
     * while building leaves shareUri null, and the share falls back to text only. The index position
     * picks from assetManager.list("staticTheme"), so it must follow that listing's order; an
     * index out of range throws and falls back the same way.
     */
    public class Share_Static_Theme extends AsyncTask<Void, Void, Uri> {
        /**
         * Set only when the framed preview is built and inserted into MediaStore; onPostExecute
         * tests its parameter but the image branch attaches this field, and both hold the same
         * value returned from doInBackground.
         */
        public Uri shareUri;
        public String targetPackage;
        public int position;
        public Context appContext;

        /**
         * targetPackage "all" means no specific receiving app; position must index the asset
         * listing of "staticTheme", not necessarily the adapter list.
         */
        public Share_Static_Theme(Context appContext, int position,
                                  String targetPackage) {
            this.targetPackage = targetPackage;
            this.position = position;
            this.appContext = appContext;
        }

        @Override
        protected Uri doInBackground(Void... params) {
            // Runs on a background thread; loading and scaling full bitmaps here keeps the main
            // thread free.
            AssetManager assetManager = appContext.getAssets();
            String[] files = null;
            try {
                // The position picks a name from this listing, so the share matches the row only
                // when the list was built in the same order; a null listing or an index out of
                // range ends in the catch below.
                files = assetManager
                        .list("staticTheme");
                // The asset is read back through the app's own content provider under a
                // staticTheme path, so getBitmap goes through the ContentResolver and the provider
                // must serve these file names.
                Uri uri = Uri.parse("content://my.photo.picture.keyboard.keyboard.theme/staticTheme/" + files[position]);

                // Decodes the full theme image; on large images this is where OutOfMemoryError is
                // most likely, which the catch includes.
                Bitmap bm = MediaStore.Images.Media.getBitmap(appContext.getContentResolver(), uri);

                // The mask bitmap is decoded only for its width and height; the theme image is
                // then stretched to exactly that size, so a mask of 300 by 520 turns any theme
                // image into 300 by 520 whatever its own aspect ratio.
                Bitmap conv_bm = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.mobile_share_preview_mask_2);
                conv_bm = Bitmap.createScaledBitmap(bm, conv_bm.getWidth(), conv_bm.getHeight(), true);

                Bitmap frame = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.mobile_share_preview_frame);
                // The output takes the frame's size, and ARGB_8888 keeps an alpha channel so parts
                // the frame leaves transparent stay transparent in the shared PNG.
                Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas tempCanvas = new Canvas(result);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // Offsets are fractions of the canvas: on a 1080 by 1920 frame, left is 1080 * 56
                // / 100 = 604.8 and top is 1920 * 39.7 / 100 = 762.24.
                float left = (float) (tempCanvas.getWidth() * 56.0 / 100.0);
                float top = (float) (tempCanvas.getHeight() * 39.7 / 100.0);

                // The theme is drawn first and the frame on top, so the frame's opaque parts cover
                // the edges of the theme image; reversing the order would hide the frame under the
                // theme.
                tempCanvas.drawBitmap(conv_bm, left, top, null);
                tempCanvas.drawBitmap(frame, 0, 0, null);

                // Adds a new gallery entry titled "title" and returns its content URI as a string;
                // a failed insert ends in the catch and leaves shareUri null.
                String imageurl = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), result, "title", null);
                shareUri = Uri.parse(imageurl);

            } catch (Exception | OutOfMemoryError ignored) {

            }
            // Null whenever any step above failed, which makes onPostExecute send a text-only
            // share.
            return shareUri;


        }

        @Override
        protected void onPostExecute(Uri shareUri) {
            super.onPostExecute(shareUri);
            try {
                if (shareUri != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // Attached as EXTRA_STREAM so a receiving app can read the MediaStore entry.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            "Keyboard Theme");
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            appContext.getApplicationContext().getResources()
                                    .getString(R.string.share_text)
                                    + "\n\nhttps://play.google.com/store/apps/details?id="
                                    + appContext.getApplicationContext().getPackageName());
                    // Started from the context given to the constructor; shareApp passes the
                    // activity here.
                    appContext.startActivity(shareIntent);
                } else {
                    // Text-only fallback when no image URI exists, still with the same subject and
                    // store link.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            "Keyboard Theme");
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            appContext.getApplicationContext().getResources()
                                    .getString(R.string.share_text)
                                    + "\n\nhttps://play.google.com/store/apps/details?id="
                                    + appContext.getApplicationContext().getPackageName());
                    appContext.startActivity(shareIntent);
                }
            } catch (Resources.NotFoundException e) {
                Toast.makeText(
                        appContext,
                        appContext
                                .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(
                        appContext,
                        appContext
                                .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError oom) {
                Toast.makeText(
                        appContext,
                        appContext
                                .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            if (!targetPackage.matches("all"))
                shareIntent.setPackage(targetPackage);

        }

    }

    /**
     * True when a file or folder with this exact name exists under the theme download path; only
     * existence is checked, not the contents. setTemplatesTheme uses it as its gate, passing names
     * such as "Pack/Blue", which checks a nested folder.
     */
    public boolean CheckZIPisReady(final String filename) {
        File file = new File(getThemeDownloadPath(context) + filename);
        if (!file.exists())
            return false;
        else
            return true;
    }

    /**
     * Applies a bundled theme: writes preferences that mark it as not online and clear any custom
     * key, colour and background choice, stores position as theme_no, then runs a task that sets
     * the keyboard photo in the background and opens the preview screen.
     */
    public final void applyStaticTheme(final int position, boolean isToApplyCustomFont) {

        // Copies the folder name held in MyThemeFragment's static field into preferences.
        PreferenceManager.saveData(activity, "folderName", MyThemeFragment.folderName);
        PreferenceManager.saveData(activity, "onlineThemeSelected", false);
        PreferenceManager.saveData(activity, "packName", activity.getPackageName());

        // Keeps the in-memory flag in step with the "onlineThemeSelected" preference written
        // above.
        Utils.onlineThemeSelected = false;

        PreferenceManager.saveData(activity, "DiyActivity.key", false);

        PreferenceManager.saveData(activity, "key_select", false);
        PreferenceManager.saveData(activity, "color_select", false);
        PreferenceManager.saveData(activity, "theme_no", position);
        // Empty names clear the background and key images left by a previous DIY or custom theme,
        // so they don't override this theme.
        PreferenceManager.saveData(activity, "bg_name_tmp", "");
        PreferenceManager.saveData(activity, "bg_name", "");
        PreferenceManager.saveData(activity, "key_name", "");
        PreferenceManager.saveData(activity, "key_name_tmp", "");
        // Resets the selected position to 0; the delayed runnable writes 0 again after the task.
        PreferenceManager.saveData(activity, "selected_pos", 0);

        // Local task class: doInBackground runs on a worker thread, onPostExecute on the main
        // thread, so the dialog and the handler are touched only on the main thread.
        class ApplyStaticThemeTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                PreferenceManager.saveData(activity, "bg_select", false);
                // Passes the selectedPosition field, not the position argument, to Utils.setPhoto,
                // with the application context so the worker doesn't hold the activity for this
                // call.
                Utils.setPhoto(activity.getApplicationContext(), selectedPosition);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Dismissing a dialog whose window is going away can throw, so dismissal only
                // happens while the activity is still alive.
                if (!activity.isFinishing()) {
                    if (p != null && p.isShowing()) {
                        p.dismiss();
                    }
                }

                // A Handler created in onPostExecute binds to the main looper; the 200 ms delay
                // lets the progress dialog close before the toast and the preview activity appear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                        PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                        PreferenceManager.saveData(activity, "selected_pos", 0);
                        Intent intent = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                        // "profile" tells the preview screen which screen opened it, the same
                        // value all three apply paths pass.
                        intent.putExtra("FROM", "profile");
                        activity.startActivity(intent);
                    }
                }, 200);
            }
        }

        new ApplyStaticThemeTask().execute();
    }

    /**
     * When the custom-font setting is on, the user is asked first through checkFontTemplate;
     * otherwise the template is applied with isToApplyCustomFont true.
     */
    public final void applyTemplateThemeFromDialog(ThemeDialog dialog, int position) {
        dialog.dismiss();
        if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {
            checkFontTemplate(position);
        } else {
            setTemplatesTheme(position, true);
        }
    }

    /**
     * Reads the plugin's theme_color, hint_color and font_path strings by resource name from the
     * plugin package, builds a ThemeSaveModel with them and the current effect and sound
     * preferences, and saves it through ThemePrefrenceManager.setTheme. A missing package, a
     * missing colour string or an unparseable colour sends control to the catch, which saves the
     * same model with black text and hint colours.
     */
    public final void applyOnlineTheme(String themeName, String packName, boolean isToApplyCustomFont) {
        // Resets the swipe colour to -1 before a new theme is applied.
        Utils.swipeColorCode = -1;
        try {
            // Stored in a field because both the try and the catch build their model from it.
            themePackName = packName;
            Resources resources = activity.getPackageManager().getResourcesForApplication("" + themePackName);
            String themeColor = resources.getString(resources.getIdentifier("theme_color", "string", themePackName));
            String hintcolor = resources.getString(resources.getIdentifier("hint_color", "string", themePackName));

            // A nested try so that a plugin without font_path keeps the colours it did provide and
            // only the font falls back to "Default".
            try {
                fontPath = resources.getString(resources.getIdentifier("font_path", "string", themePackName));
            } catch (Resources.NotFoundException e) {
                fontPath = "Default";
            }
            // The background is always keyboard_image.png in the app's files directory; the font
            // path joins getFilePath, Data.font_file_path and fontPath, and the remaining
            // arguments are fixed defaults or current effect, preview and sound preferences.
            Utils.themeSaveModel = new ThemeSaveModel(activity, themeName, activity.getFilesDir().getAbsolutePath() + "/keyboard_image.png"
                    , false
                    , "online"
                    , themePackName, Color.parseColor(themeColor)
                    , Color.parseColor(hintcolor), CommonExtKt.getFilePath(activity) + Data.font_file_path + fontPath, false, false, false, PreferenceManager.getBooleanData(activity, "effect_on", false)
                    , PreferenceManager.getBooleanData(activity, "prevEnable", true)
                    , -1, -1, 255
                    , PreferenceManager.getIntData(activity, "selectedSountID", 0)
                    , PreferenceManager.getIntData(activity, "effect_pos", 0)
                    , 50, 14, -1, "", "", ""
                    , PreferenceManager.getStringData(activity, "effect_path"), "", "", "", "", false, "", "");

            // The third argument is true for online themes; the template path in
            // addDataTODataModel passes false.
            ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, true, isToApplyCustomFont);
        } catch (Exception ignored) {
            // fontPath keeps the value it had before this call whenever the exception came before
            // its assignment, such as when the package isn't installed.
            Utils.themeSaveModel = new ThemeSaveModel(activity, themeName, activity.getFilesDir().getAbsolutePath() + "/keyboard_image.png"
                    , false
                    , "online"
                    , themePackName, Color.BLACK, Color.BLACK, CommonExtKt.getFilePath(activity) + Data.font_file_path + fontPath, false, false, false, PreferenceManager.getBooleanData(activity, "effect_on", false)
                    , PreferenceManager.getBooleanData(activity, "prevEnable", true)
                    , -1, -1, 255
                    , PreferenceManager.getIntData(activity, "selectedSountID", 0)
                    , PreferenceManager.getIntData(activity, "effect_pos", 0)
                    , 50, 14, -1, "", "", ""
                    , PreferenceManager.getStringData(activity, "effect_path"), "", "", "", "", false, "", "");
            ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, true, isToApplyCustomFont);

        }


    }

    /**
     * Points every key and popup image preference at PNG files inside <download path><name>/ and
     * marks keys and background as coming from "sdcard"; it does not check that the files exist.
     * ApplyTemplateThemeTask calls it on its worker thread.
     */
    public final void setSdcardThemeImages(String name) {
        PreferenceManager.saveData(activity, SharedPrefKey.from_key, "sdcard");
        PreferenceManager.saveData(activity, SharedPrefKey.from_bg, "sdcard");

        PreferenceManager.saveData(activity, SharedPrefKey.key_unpresed_bitmap, getThemeDownloadPath(context) + name + "/key_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.key_presed_bitmap, getThemeDownloadPath(context) + name + "/key_presed.png");

        PreferenceManager.saveData(activity, SharedPrefKey.del_unpresed_bitmap, getThemeDownloadPath(context) + name + "/delkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.delkey_presed_bitmap, getThemeDownloadPath(context) + name + "/delkey_presed.png");

        PreferenceManager.saveData(activity, SharedPrefKey.dot_unpresed_bitmap, getThemeDownloadPath(context) + name + "/dotkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dotkey_presed_bitmap, getThemeDownloadPath(context) + name + "/dotkey_presed.png");

        PreferenceManager.saveData(activity, SharedPrefKey.emoji_unpresed_bitmap, getThemeDownloadPath(context) + name + "/emojikey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_presed_bitmap, getThemeDownloadPath(context) + name + "/emojikey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_presed, getThemeDownloadPath(context) + name + "/spacekey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_unpresed, getThemeDownloadPath(context) + name + "/spacekey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.popup_bg, getThemeDownloadPath(context) + name + "/popup_bg.png");
    }

    /**
     * Opens the dialog for a plugin theme. String.replace removes every "Keyboard" in the name, so
     * "Neon Keyboard" gives the title "Neon ". The package name is passed as the dialog's image
     * path, and delete is allowed because a plugin can be uninstalled.
     */
    public final void showOnlineThemeDialog(ViewHolder viewHolder, final int position) {
        // Throws when no theme is saved in Utils.themeSaveModel or it has no name; getView's click
        // listener catches and logs that.
        boolean applied = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        String title;
        if (!defaultThemeNames.contains(staticThemeData.get(position).name)) {
            title = staticThemeData.get(position).getName().replace("Keyboard", "");
        } else {
            title = staticThemeData.get(position).getName().replace("Keyboard", "") + " (Default)";
        }
        Dialog themeDialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(applied).setAllowDelete(true)
                .setOnlineTheme(true).setTitleText(title)
                .setImagePath(staticThemeData.get(position).packName, R.drawable.ic_placeholder_320)
                .setApplyListener(new ThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        // The event value is the title lowercased with spaces, commas and hyphens
                        // turned into underscores: "Neon-Blue (Default)" becomes
                        // "neon_blue_(default)".
                        Bundle bundle = new Bundle();
                        bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name),
                                title.replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy,
                                context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_apply_theme),
                                bundle, false);
                        // With custom fonts on, checkFontOnline asks whether to replace the font;
                        // otherwise setOnlineThemes applies with isToApplyCustomFont true.
                        if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {
                            checkFontOnline(position, dialog);
                        } else {
                            setOnlineThemes(position, true, dialog);
                        }
                    }
                })
                .setEditListener(dialog -> {
                    dialog.dismiss();
                    // Opens the editor with colours read from the plugin's own resources.
                    openOnlineThemeEditor(position);
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy,
                                context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_theme),
                                new Bundle(), false);
                        // Position 0 is passed because ShareOnlineThemeTask works from the package
                        // name, not the list position.
                        shareApp(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).packName, 0, "online");
                    }
                })
                .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        // "plugintheme" makes deleteTheme start the system uninstall for the
                        // package rather than delete a folder.
                        showDeleteConfirm(position, "plugintheme", title);
                    }
                });
        themeDialog.show();
        themeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    public void showStaticThemeDialog(ViewHolder viewHolder, final int position) {
        // applied is false when either the saved theme name or the row name is a single space;
        // otherwise it is true only for an exact name match.
        boolean applied = !Utils.themeSaveModel.getThemeName().equals(null)
                && !Utils.themeSaveModel.getThemeName().equals(" ")
                && !staticThemeData.get(position).getName().equals(" ")
                ? Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName()) : false;
        String title;
        if (!defaultThemeNames.contains(staticThemeData.get(position).name)) {
            title = staticThemeData.get(position).getName().replace("Keyboard", "");
        } else {
            title = staticThemeData.get(position).getName().replace("Keyboard", "") + " (Default)";
        }
        // Bundled themes can't be deleted, so the dialog hides delete.
        Dialog themeDialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(applied).setAllowDelete(false)
                .setTitleText(title)
                .setImagePath(staticThemeData.get(position).getItemPath().replace("staticTheme", "staticThemeBigPreview"),
                        R.drawable.ic_placeholder_320)
                .setApplyListener(dialog -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name),
                            title.replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy,
                            context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_apply_theme),
                            bundle, false);
                    // Applying goes through applyStaticThemeFromDialog, which dismisses the dialog
                    // and may ask about the font first.
                    applyStaticThemeFromDialog(dialog, position);
                })
                .setEditListener(dialog -> {
                    dialog.dismiss();
                    openStaticThemeEditor(position);
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy,
                                context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_theme),
                                new Bundle(), false);
                        // The real position is passed because Share_Static_Theme picks the asset
                        // by index.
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
     * The title is the text before the first "/", or the whole name when it has no "/"; for
     * example, "Summer Keyboard/Blue" gives "Summer ".
     */
    public final void showTemplateThemeDialog(final int position) {
        // As in the other dialogs, a missing saved theme throws here and the click handler catches
        // it.
        boolean applied = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        // Folder paths are used as they are stored in the item's folderName.
        Log.w("msg", "setTemplateTheme " + staticThemeData.get(position).folderName + "/ThemePreview.webp");
        // Prefer the animated album icon, then the theme preview, then the static album icon
        String previewPath = !new File(staticThemeData.get(position).folderName + "/album_icon.gif").exists()
                ? new File(staticThemeData.get(position).folderName + "/ThemePreview.webp").exists()
                ? staticThemeData.get(position).folderName + "/ThemePreview.webp"
                : staticThemeData.get(position).folderName + "/album_icon.webp"
                : staticThemeData.get(position).folderName + "/album_icon.gif";
        // Default templates get the " (Default)" suffix and can be neither edited nor deleted;
        // others allow both.
        boolean isDefault = defaultThemeNames.contains(staticThemeData.get(position).name);
        boolean allowDelete = false;
        String title;
        boolean allowEdit;
        if (!isDefault) {
            String name = staticThemeData.get(position).getName().replace("Keyboard", "");
            title = name.indexOf("/") < 0 ? name : name.substring(0, name.indexOf("/"));
            Log.w("msg", "AppName== " + title);
            title.replace("/", "");
            allowEdit = true;
            allowDelete = true;
        } else {
            title = staticThemeData.get(position).getName().replace("Keyboard", "") + " (Default)";
            allowEdit = false;
        }
        // allowDelete stays false for default themes because only the non-default branch sets it.
        Dialog themeDialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(applied).setAllowDelete(allowDelete)
                .setAllowEdit(allowEdit).setTitleText(title).setImagePath(previewPath, R.drawable.ic_placeholder_320)
                .setApplyListener(dialog -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name),
                            title.replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy,
                            context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_apply_theme),
                            bundle, false);
                    // The dialog is dismissed inside applyTemplateThemeFromDialog before any apply
                    // work starts.
                    applyTemplateThemeFromDialog(dialog, position);
                })
                .setEditListener(dialog -> {
                    dialog.dismiss();
                    // Opens DiyActivity with the downloaded folder's key path, font and config
                    // colours.
                    openDiyEditor(position);
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy,
                                context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_share_theme),
                                new Bundle(), false);
                        // "sdcard" makes ShareSdcardThemeTask frame the row's bgPath image and put
                        // this item's packName in the store link.
                        shareApp(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).packName, position, "sdcard");
                    }
                })
                .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        // "downloadedTheme" makes deleteTheme remove the theme's folder under the
                        // download path.
                        showDeleteConfirm(position, "downloadedTheme", title);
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
     * Same pattern as the template path: ask about the font when custom fonts are on, otherwise
     * call staticThemes with isToApplyCustomFont true.
     */
    public final void applyStaticThemeFromDialog(ThemeDialog dialog, int position) {
        dialog.dismiss();
        if (PreferenceManager.getBooleanData(activity, "is_custom_font_enabled", false)) {
            checkFontStatic(position);
        } else {
            staticThemes(position, true);
        }
    }

    @Override
    public int getCount() {
        // Reads the static list, so the count follows whatever list the newest adapter stored.
        return staticThemeData.size();
    }

    @Override
    public Object getItem(int position) {
        return staticThemeData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift after a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row gets a ViewHolder stored in its tag, and a recycled row
        // reuses that holder instead of calling findViewById again.
        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflating with a null parent means the layout parameters of item_my_theme's root
            // element are not applied.
            convertView = layoutInflater.inflate(R.layout.item_my_theme, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Forced visible on every bind because a recycled row keeps whatever state its previous
        // binding left.
        viewHolder.mainLayout.setVisibility(View.VISIBLE);
        boolean applied = false;
        // Any failure, such as no saved theme yet, leaves the row drawn as not applied.
        try {
            applied = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        } catch (Exception ignored) {
        }
        StaticThemeModel item = (StaticThemeModel) getItem(position);

        Log.w("msg", "mythemeadapter getView: " + item.getName());
        // "template" and "Diy" rows come from disk; other rows are plugin themes when fromAsset is
        // false and bundled themes when it is true. The click handler below uses the same split.
        if (staticThemeData.get(position).from.equals("template") || staticThemeData.get(position).from.equals("Diy")) {
            handleDiractThemeView(viewHolder, item, position, applied);
        } else {
            if (!staticThemeData.get(position).fromAsset) {
                handleOnlinePluginThemeView(viewHolder, item, position, applied);
            } else {
                handleStaticThemeView(viewHolder, item, position, applied);
            }

        }
        // A final copy so the anonymous listener can capture the holder.
        final ViewHolder clickedHolder = viewHolder;
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares MyThemeFragment's static timestamp, so two taps less than 900 ms apart,
                // even on rows of different adapters, open only one dialog.
                if (SystemClock.elapsedRealtime() - MyThemeFragment.mLastDialogClicked < 900) {
                    return;
                }

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTagCopy, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_click_theme), new Bundle() , false);

                // The timestamp is stored only after the guard passes, so taps during the cooldown
                // don't extend it.
                MyThemeFragment.mLastDialogClicked = SystemClock.elapsedRealtime();

                // Theme dialogs open only when this keyboard is both enabled in system settings
                // and set as the current input method; otherwise the user is led through setup.
                if (StaticMethod.KeyboardIsEnabled(context) && StaticMethod.KeyboardIsSet(context)) {
                    // The size check covers a position captured before rows were removed; a
                    // position past the end falls to the template branch, whose
                    // IndexOutOfBoundsException is caught and logged.
                    if (position < staticThemeData.size() && !staticThemeData.get(position).from.equals("template") && !staticThemeData.get(position).from.equals("Diy")) {
                        if (!staticThemeData.get(position).fromAsset) {
                            try {
                                showOnlineThemeDialog(clickedHolder, position);
                            } catch (Exception e) {
                                Log.e("msg", "mythemeadapter onClick: " + e.getMessage());
                            }
                        } else {
                            try {
                                showStaticThemeDialog(clickedHolder, position);
                            } catch (Exception e) {
                                Log.e("msg", "mythemeadapter onClick else: " + e.getMessage());
                            }
                        }
                    } else {
                        try {
                            showTemplateThemeDialog(position);
                        } catch (Exception ignored) {
                            Log.e("msg", "mythemeadapter onClick: " + ignored.getMessage());
                        }
                    }

                } else {
                    // Enabled but not selected: isFirstSetup false records that only switching is
                    // left, and the 500 ms delay lets the dialog close before the input method
                    // switcher opens.
                    if (StaticMethod.KeyboardIsEnabled(context)) {
                        PreferenceManager.saveData(activity, "isFirstSetup", false);
                        SwitchDialog pDialog = new SwitchDialog(activity);
                        pDialog.setDialogType(3).setAnimationEnable(true)
                                .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                                .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                                .setOtherContentText("")
                                .setPositiveListener(R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(final SwitchDialog dialog) {
                                        dialog.dismiss();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                StaticMethod.gotoSwitchKeyboard(activity);
                                            }
                                        }, 500);
                                    }
                                }).show();
                    } else {
                        // Not enabled: the handler is made before the dialog so the listener can
                        // start polling right after sending the user to the input settings.
                        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        ImeSettingsHandler toggleHandler = new ImeSettingsHandler(activity, imm);
                        // true marks that setup started from enabling, not just switching.
                        PreferenceManager.saveData(activity, "isFirstSetup", true);

                        EnableDialog pDialog = new EnableDialog(activity);
                        pDialog.setDialogType(3).setAnimationEnable(true)
                                .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                                .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                                .setOtherContentText("")
                                .setPositiveListener(R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(final EnableDialog dialog) {
                                        dialog.dismiss();
                                        Log.w("msg", "invokeLanguageAndInputSettings== ");
                                        StaticMethod.enableKeyboardFromSetting(context);
                                        // Polling every 200 ms begins as soon as the settings
                                        // screen opens; once this IME is enabled the handler
                                        // switches to it, and polling stops when the activity is
                                        // destroyed.
                                        toggleHandler.startPollingImeSettings();
                                    }
                                }).show();
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * The title of a non-default name is the part before the first "/", or the whole name when it
     * has no "/"; for example, "Summer/Blue" gives "Summer".
     */
    public void handleDiractThemeView(ViewHolder viewHolder, StaticThemeModel item, final int position, boolean applied) {
        // Disk themes share through the "sdcard" path, which frames the row's bgPath image.
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(activity, item.getName(), item.packName, position, "sdcard");
            }
        });
        // Stored in the adapter-wide displayName field, which this row's delete listener reads
        // again when it is clicked.
        if (!defaultThemeNames.contains(staticThemeData.get(position).name)) {
            displayName = item.getName();

            displayName = displayName.indexOf("/") < 0 ? displayName : displayName.substring(0, displayName.indexOf("/"));

            Log.w("msg", "AppName== " + displayName);
            displayName.replace("/", "");
        } else {
            // Default names are shown in full, keeping any "/" in them.
            displayName = item.getName();
        }

        viewHolder.titleText.setText(displayName);
        // The choice is case-sensitive: "bg.gif" goes to ImageRequest as an animated file, while
        // "bg.GIF" or "bg.png" goes to Glide with the placeholder.
        if (!staticThemeData.get(position).getBgPath().endsWith(".gif")) {
            Glide.with(activity).load(staticThemeData.get(position).getBgPath())
                    .placeholder(R.drawable.ic_placeholder_320).into(viewHolder.previewImage);
        } else {
            ImageRequest.create(viewHolder.previewImage)
                    .setTargetFile(new File(staticThemeData.get(position).getBgPath()))
                    .execute();
        }

        // The checkmark and dark mask mark the theme currently applied; both must be set either
        // way because the row may be recycled.
        try {
            if (applied) {
                viewHolder.checkbox.setVisibility(View.VISIBLE);
                viewHolder.blackMask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkbox.setVisibility(View.GONE);
                viewHolder.blackMask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Themes whose package name contains "extra" get no delete button; all other disk themes
        // do.
        if (!item.getPackName().contains("extra")) {

            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.GONE);

        }
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm(position, "downloadedTheme", displayName);
            }
        });
    }

    /**
     * Plugins ship their preview as album_icon either as a raw GIF or as a drawable. getIdentifier
     * returns 0 when no raw one exists, and then the drawable is used; a raw GIF is first copied
     * to files/Gif_Preview/<package>.gif so ImageRequest can read it from a file. Any failure,
     * such as an uninstalled package, skips the preview and the rest of the row is still bound.
     */
    public void handleOnlinePluginThemeView(final ViewHolder viewHolder, final StaticThemeModel item, int position, boolean applied) {
        try {
            // The resources and icon id go into adapter fields, so each bind overwrites the
            // previous row's values.
            pluginResources = pm.getResourcesForApplication(item.packName);
            albumIconId = pluginResources.getIdentifier("album_icon", "raw", item.packName);
            if (albumIconId == 0) {
                albumIconId = pluginResources.getIdentifier("album_icon", "drawable", item.packName);
                viewHolder.previewImage.setImageDrawable(pluginResources.getDrawable(albumIconId));
            } else {
                File folder = new File(activity.getFilesDir().getAbsolutePath() + "/Gif_Preview/");
                if (!folder.exists()) {
                    // mkdir makes one level; the app's files directory already exists, so that is
                    // enough here.
                    folder.mkdir();
                }
                final File anImage = new File(folder + "/" + item.packName + ".gif");
                // The copy is made only once per package: later binds reuse the file already on
                // disk.
                if (!anImage.exists()) {
                    InputStream inputStream = pluginResources.openRawResource(albumIconId);
                    FileOutputStream outputStream = new FileOutputStream(anImage.getAbsolutePath());
                    byte[] buffer = new byte[1024];
                    int size;
                    try {
                        // Copies in 1 KB chunks until read returns -1 at end of stream; the
                        // finally closes both streams even when a read fails.
                        while ((size = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, size);
                        }
                    } catch (IOException ignored) {
                    } finally {
                        inputStream.close();
                        outputStream.close();
                    }
                }

                ImageRequest.create(viewHolder.previewImage)
                        .setTargetFile(anImage)
                        .execute();
            }
        } catch (Exception ignored) {
        }

        viewHolder.titleText.setText(item.getName());

        // Set either way so a recycled row doesn't keep an older row's mark.
        if (applied) {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
            viewHolder.blackMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkbox.setVisibility(View.GONE);
            viewHolder.blackMask.setVisibility(View.GONE);
        }


        viewHolder.titleText.setText(item.getName());
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is passed because the online share works from the package name.
                shareApp(activity, item.getName(), item.packName, 0, "online");
            }
        });
        // Every plugin row can be deleted, and deleting it starts the system uninstall.
        viewHolder.deleteLayout.setVisibility(View.VISIBLE);
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm(position, "plugintheme", displayName);
            }
        });
    }

    public void handleStaticThemeView(ViewHolder viewHolder, StaticThemeModel item, final int position, boolean applied) {
        String es[] = item.getItemPath().split("\\.");
        String extension = es[es.length - 1];

        viewHolder.titleText.setText(item.getName());

        if (extension.equalsIgnoreCase("webp")) {
            try {
                 // Glide loads the item path as a URI, so the path must be one Glide can open.
                 Glide.with(activity)
                        .load(Uri.parse(item.getItemPath()))
                        .placeholder(R.drawable.ic_placeholder_320)
                        .into(viewHolder.previewImage);

            } catch (Exception e) {
            }

        } else if (extension.equalsIgnoreCase("gif")) {

            // GIFs go to ImageRequest so they play animated.
            ImageRequest.create(viewHolder.previewImage)
                    .setTargetFile(item.getItemPath())
                    .execute();
        }
        if (applied) {
            viewHolder.checkbox.setVisibility(View.VISIBLE);
            viewHolder.blackMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkbox.setVisibility(View.GONE);
            viewHolder.blackMask.setVisibility(View.GONE);
        }

        viewHolder.titleText.setText(item.getName());
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position goes to Share_Static_Theme, which indexes the asset listing with
                // it.
                shareApp(activity, item.getName(), activity.getPackageName(), position, "static");
            }
        });
        // Bundled themes ship with the app and can't be deleted.
        viewHolder.deleteLayout.setVisibility(View.GONE);
    }

    /**
     * Scratch values overwritten by each plugin row bind.
     */
    public int albumIconId;
    public Resources pluginResources;
    /**
     * Set by applyOnlineTheme for use inside its try and catch.
     */
    public String themePackName;
    /**
     * The delete confirmation currently open; deleteTheme and the No button dismiss it.
     */
    public AlertDialog deleteDialog;

    /**
     * Starts one share task by kind: "static" for bundled assets, "online" for plugin packages,
     * "sdcard" for downloaded themes; any other value, or null, does nothing. The 800 ms guard
     * drops a second tap, and SystemDialogOpened is stored as true before the task starts.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context context, String name, String packValue, int position, String from) {

        if (SystemClock.elapsedRealtime() - mLastShareClick < 800) {
            return;
        }
        mLastShareClick = SystemClock.elapsedRealtime();

        // Set only after the guard passes, so a dropped tap doesn't write it.
        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);

        // String.matches with a plain word is true only for that exact whole string, so "static"
        // matches but "statics" does not.
        if (from != null && from.matches("static")) {
            // Every call here passes "all", so the tasks never restrict ACTION_SEND to one app.
            new Share_Static_Theme(context, position, "all").execute();
        } else if (from != null && from.matches("online")) {
            new ShareOnlineThemeTask(context, name, packValue, "all").execute();

        } else if (from != null && from.matches("sdcard")) {
            new ShareSdcardThemeTask(context, position, name, packValue, "all").execute();
        }

    }

    /**
     * Frames a downloaded theme's background image like the bundled-theme share, but uses its
     * name, marked with asterisks, and a store link built from the theme's own package name.
     */
    public class ShareSdcardThemeTask extends AsyncTask {
        public String shareText, targetPackage;
        public Uri shareUri;
        public Context appContext;
        public int position;
        public String appPackName;

        public ShareSdcardThemeTask(Context appContext, int position, String name, String apppackName, String targetPackage) {
            this.targetPackage = targetPackage;
            this.appContext = appContext;
            this.appPackName = apppackName;
            this.position = position;
            // With name "Summer", shareText becomes "*Summer*".
            final String quote = "*";
            shareText = quote + name + quote;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {

                // Looked up by position in the static list on the worker thread, so a row removed
                // meanwhile changes which item is read or makes the lookup throw, which the catch
                // turns into a text share.
                File bitmapImage = new File(staticThemeData.get(position).bgPath);
                // A missing background file skips the image and leads to a text-only share.
                if (bitmapImage.exists()) {

                    Bitmap myBitmap = BitmapFactory.decodeFile(new File(staticThemeData.get(position).bgPath).getAbsolutePath());

                    Bitmap conv_bm = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.mobile_share_preview_mask_2);
                    // As in the bundled-theme share, the mask only gives the target size, and the
                    // background is stretched to it.
                    conv_bm = Bitmap.createScaledBitmap(myBitmap, conv_bm.getWidth(), conv_bm.getHeight(), true);

                    Bitmap frame = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.mobile_share_preview_frame);
                    Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(result);

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    // Same offsets as the bundled share: 56% of the width and 39.7% of the height,
                    // 604.8 and 762.24 on a 1080 by 1920 frame.
                    float left = (float) (tempCanvas.getWidth() * 56.0 / 100.0);
                    float top = (float) (tempCanvas.getHeight() * 39.7 / 100.0);

                    // Theme first, frame on top, so the frame covers the edges of the theme image.
                    tempCanvas.drawBitmap(conv_bm, left, top, null);
                    tempCanvas.drawBitmap(frame, 0, 0, null);

                    String imageurl = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), result, "title", null);
                    shareUri = Uri.parse(imageurl);
                }
            } catch (Exception | OutOfMemoryError e) {

            }


            return shareUri;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            // A targetPackage other than "all" limits the intent to that app through setPackage.
            if (!targetPackage.matches("all"))
                shareIntent.setPackage(targetPackage);

            try {
                if (shareUri != null) {
                    shareIntent.setType("image/*");

                    // The text is share_text + "*name*" + app_name2, then the store link with this
                    // theme's package name.
                    final String storeLinkPrefix = "\n\nhttps://play.google.com/store/apps/details?id=";
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            appContext.getApplicationContext().getResources()
                                    .getString(R.string.share_text)
                                    + shareText + appContext.getResources().getString(R.string.app_name2)+ storeLinkPrefix + appPackName);
                    // The MediaStore URI built in doInBackground is attached for image-capable
                    // apps.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

                    appContext.startActivity(shareIntent);

                } else {
                    shareIntent.setType("text/plain");

                    final String storeLinkPrefix = "\n\nhttps://play.google.com/store/apps/details?id=";
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            appContext.getApplicationContext().getResources()
                                    .getString(R.string.share_text)
                                    + shareText + appContext.getResources().getString(R.string.app_name2) + storeLinkPrefix + appPackName);
                    appContext.startActivity(shareIntent);
                }
            } catch (Resources.NotFoundException ignored) {
                Toast.makeText(
                        appContext,
                         appContext
                                 .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError oom) {
                Toast.makeText(
                        appContext,
                         appContext
                                 .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            } catch (Exception i) {
                Toast.makeText(
                        appContext,
                         appContext.getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Builds the share preview from a plugin package's album_icon drawable and links to the
     * plugin's own store page.
     */
    public class ShareOnlineThemeTask extends AsyncTask {
        public String shareText, targetPackage;
        public Uri shareUri;
        public Context appContext;
        public String pluginPackName;

        public ShareOnlineThemeTask(Context appContext, String text, String pluginPackName, String targetPackage) {
            this.targetPackage = targetPackage;
            this.appContext = appContext;
            this.pluginPackName = pluginPackName;
            final String quote = "*";
            // With text "Neon", shareText becomes "*Neon*".
            shareText = quote + text + quote;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Object doInBackground(Object[] params) {

            PackageManager pm;
            Resources resources = null;
            pm = appContext.getPackageManager();
            try {
                // An uninstalled package leaves resources null; the next try then throws and ends
                // with a text-only share.
                resources = pm.getResourcesForApplication(pluginPackName);
            } catch (PackageManager.NameNotFoundException e) {
            }
            try {
                // Only a drawable album_icon is used, so a plugin that ships its icon only as a
                // raw GIF gets a text-only share.
                if (resources.getIdentifier("album_icon", "drawable", pluginPackName) != 0) {
                    Bitmap myBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier("album_icon", "drawable", pluginPackName));

                    Bitmap conv_bm = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.mobile_share_preview_mask_2);
                    // The plugin icon is stretched to the mask's width and height.
                    conv_bm = Bitmap.createScaledBitmap(myBitmap, conv_bm.getWidth(), conv_bm.getHeight(), true);

                    Bitmap frame = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.mobile_share_preview_frame);
                    Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(result);


                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    // Same placement as the other shares, 56% and 39.7% of the frame's width and
                    // height.
                    float left = (float) (tempCanvas.getWidth() * 56.0 / 100.0);
                    float top = (float) (tempCanvas.getHeight() * 39.7 / 100.0);

                    tempCanvas.drawBitmap(conv_bm, left, top, null);
                    tempCanvas.drawBitmap(frame, 0, 0, null);


                    // The image goes into the device gallery; its URI is attached in
                    // onPostExecute.
                    String imageurl = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), result, "title", null);
                    shareUri = Uri.parse(imageurl);
                }
            } catch (Exception | OutOfMemoryError e) {
            }

            return shareUri;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            // "all" leaves the receiving app to the user.
            if (!targetPackage.matches("all"))
                shareIntent.setPackage(targetPackage);

            try {
                if (shareUri != null) {
                    shareIntent.setType("image/*");

                    final String storeLinkPrefix = "\n\nhttps://play.google.com/store/apps/details?id=";
                    // Text is share_text + "*name*" + app_name2 and a store link with the plugin's
                    // package name.
                    shareIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            appContext.getApplicationContext().getResources()
                                    .getString(R.string.share_text)
                                    + shareText + appContext.getResources().getString(R.string.app_name2) + storeLinkPrefix + pluginPackName);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    appContext.startActivity(shareIntent);
                } else {
                    shareIntent.setType("text/plain");

                    final String storeLinkPrefix = "\n\nhttps://play.google.com/store/apps/details?id=";
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            appContext.getApplicationContext().getResources()
                                    .getString(R.string.share_text)
                                    + shareText + appContext.getResources().getString(R.string.app_name2) + storeLinkPrefix + pluginPackName);
                    appContext.startActivity(shareIntent);
                }
            } catch (Resources.NotFoundException ignored) {
                Toast.makeText(
                        appContext,
                         appContext
                                 .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError oom) {
                Toast.makeText(
                        appContext,
                         appContext
                                 .getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            } catch (Exception i) {
                Toast.makeText(
                        appContext,
                         appContext.getString(R.string.share_failed),
                        Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Removes a theme chosen in the confirm dialog. "plugintheme" resets to the default theme if
     * it is the applied one, opens the system uninstall screen and removes the row; any other
     * value deletes the folder <download path>/<mainfolder>, resets if applied and removes the
     * row. The row leaves the list right away, without waiting for the uninstall screen's result.
     */
    public final void deleteTheme(int position, String from) {
        // Closing the confirm dialog also runs its onDismiss, which clears deleteDialogBuilder so
        // a new confirm can open.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        // This line reads the saved theme name outside any try, so a missing saved theme throws
        // here before anything is removed.
        Log.w("msg", "uninstallAppData getThemeName "+Utils.themeSaveModel.getThemeName());
        Log.w("msg", "uninstallAppData getThemeName "+staticThemeData.get(position).getName());

        if (from.matches("plugintheme")) {
            // The applied theme is reset before its package goes away, so the keyboard doesn't
            // keep pointing at an uninstalled plugin.
            if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                Utils.setPhoto(activity, 0);
                ThemePrefrenceManager.setDefaultTheme(activity, true);
                PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                PreferenceManager.saveData(activity, "diy_bg", false);
                notifyDataSetChanged();
            }
            Intent deleteIntent = new Intent(Intent.ACTION_DELETE);
            deleteIntent.setData(Uri.parse("package:" + staticThemeData.get(position).getPackName()));
            // NEW_TASK starts the uninstall screen in its own task.
            deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(deleteIntent);
            // The row is removed by position and the list redrawn; later positions each shift down
            // by one.
            staticThemeData.remove(position);
            notifyDataSetChanged();
        } else {
            // Delete folder

            Log.w("msg", "Delete_Path== " + staticThemeData.get(position).mainfolder);

            // The download path and folder are joined with "/", so the folder named by mainfolder
            // and everything under it is removed through deleteRecursively.
            deleteRecursively(new File(getThemeDownloadPath(context) + "/" + staticThemeData.get(position).mainfolder));
            // The reset check is in a try so a missing saved theme doesn't stop the row from being
            // removed.
            try {
                if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                    Utils.setPhoto(activity, 0);
                    ThemePrefrenceManager.setDefaultTheme(activity, true);
                    PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                    PreferenceManager.saveData(activity, "diy_bg", false);
                    // Clearing the DIY key flag here drops DIY keys left by the theme just
                    // deleted.
                    PreferenceManager.saveData(activity, "DiyActivity.key", false);
                }

            } catch (Exception ignored) {
            }

            staticThemeData.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Non-null while a delete confirm is open; showDeleteConfirm uses it as a guard, and the
     * dialog's onDismiss sets it back to null.
     */
    public AlertDialog.Builder deleteDialogBuilder = null;

    /**
     * Shows the custom delete dialog once at a time: a second call while the builder is set
     * returns at once. Yes calls deleteTheme, and No only dismisses; displayName is passed in but
     * the dialog layout shows no name.
     */
    public final void showDeleteConfirm(final int position, final String from , final String displayName) {
        if (deleteDialogBuilder != null) {
            return;
        }
        deleteDialogBuilder = new AlertDialog.Builder(activity);
        final View v = activity.getLayoutInflater().inflate(R.layout.theme_delete_dialog, null);

        MaterialRippleLayout leave_yes = v.findViewById(R.id.leave_yes);
        MaterialRippleLayout leave_no = v.findViewById(R.id.leave_no);
        RelativeLayout leave_layout = v.findViewById(R.id.leave_layout);

        // Padding is in pixels: 30 left and right, 50 top and bottom.
        leave_layout.setPadding(30, 50, 30, 50);

        deleteDialogBuilder.setView(v);

        leave_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });

        // deleteTheme dismisses this dialog first, which runs the onDismiss below.
        leave_yes.setOnClickListener(view -> deleteTheme(position, from));

        deleteDialog = deleteDialogBuilder.create();
        // A dialog shown on a finishing activity would have no window to attach to, so it is shown
        // only while the activity is alive.
        if (!activity.isFinishing()) {
            deleteDialog.show();
        }
        deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the builder reopens the guard for the next delete request.
                deleteDialogBuilder = null;
            }
        });

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog box.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    /**
     * Depth first: children are removed before their folder because File.delete does not remove a
     * non-empty directory. A plain file is deleted directly.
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
     * Opens DiyActivity for a downloaded theme with its key path, font file and config colours.
     * The download folder is scanned for a folder named exactly as the theme; its config path is
     * kept and each font file found there is passed as fontPath, the last one winning. Any
     * exception along the way means the editor does not open.
     */
    public final void openDiyEditor(int position) {
        try {
            String fontPath = "", packName = "";
            String folder_name = "";
            Intent mIntent = new Intent(activity, DiyActivity.class);
            mIntent.putExtra("thmeEdit", true);
            mIntent.putExtra("position", position);
            mIntent.putExtra("from", "profile");
            mIntent.putExtra("fromTheme", "sdcard");
            mIntent.putExtra("fromDiyList", false);

            Log.w("msg", "is_uploaded== "+staticThemeData.get(position).is_uploaded);
            // Uploaded themes keep their keys in a "Key" subfolder, so their key path gets "/Key"
            // appended.
            if (staticThemeData.get(position).is_uploaded){
                mIntent.putExtra("keyPath", getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/Key");
            }else {
                mIntent.putExtra("keyPath", getThemeDownloadPath(context) + staticThemeData.get(position).getName());
            }

            mIntent.putExtra("folderName", staticThemeData.get(position).folderName);

            File files = new File(getThemeDownloadPath(context));
            File[] unzippinfiles = files.listFiles();
            Log.w("msg", "My Theme files : " + unzippinfiles);

            // An empty download folder skips the scan, leaving folder_name empty, so the config
            // lookup reads ".json", returns null and packName is null.
            if (files.listFiles().length > 0) {
                for (int i = 0; i < unzippinfiles.length; i++) {
                    Log.w("msg", "My Theme files.length : " + unzippinfiles.length);
                    File[] filess = unzippinfiles[i].listFiles();
                    // Matches only a top-level folder whose name equals the theme name; a nested
                    // name such as "Pack/Blue" finds no match here.
                    if (staticThemeData.get(position).getName().equals(unzippinfiles[i].getName())) {
                        Log.w("msg", "My Theme files.length : " + unzippinfiles.length);
                        // loadJSONFromFile appends ".json", so this resolves to
                        // <folder>/config.json.
                        folder_name = getThemeDownloadPath(context) + unzippinfiles[i].getName() + "/" + "config";

                        for (int m = 0; m < filess.length; m++) {
                            File fontFile = filess[m];
                            // Font files are recognised by ".ttf" or ".otf" in all-lowercase or
                            // all-uppercase; mixed case such as ".Ttf" is not matched.
                            if (fontFile.getName().endsWith(".ttf") || fontFile.getName().endsWith(".otf") || fontFile.getName().endsWith(".TTF") || fontFile.getName().endsWith(".OTF")) {
                                fontPath = getThemeDownloadPath(context) + unzippinfiles[i].getName() + "/" + fontFile.getName();
                                mIntent.putExtra("fontPath", fontPath);

                                File file = new File(getThemeDownloadPath(context) + unzippinfiles[i].getName() + "/" + fontFile.getName());
                                if (!file.exists()) {
                                    new FontDownloadTask(fontFile.getName()).execute();
                                }

                            }
                        }
                    }
                }
            }
            // getDirectThemePackName also puts textColor and hintColor extras on the intent from
            // the config.
            packName = getDirectThemePackName(loadJSONFromFile(folder_name), mIntent);

            mIntent.putExtra("packName", packName);
            activity.startActivity(mIntent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Bundled themes have no colour config, so both colours are fixed to white.
     */
    public final void openStaticThemeEditor(int position) {
        Intent mIntent = new Intent(activity, DiyActivity.class);
        mIntent.putExtra("thmeEdit", true);
        mIntent.putExtra("position", position);
        mIntent.putExtra("fromTheme", "static");
        mIntent.putExtra("fromDiyList", false);
        mIntent.putExtra("from", "profile");


        mIntent.putExtra("textColor", Color.parseColor("#ffffff"));
        mIntent.putExtra("hintColor", Color.parseColor("#ffffff"));

        activity.startActivity(mIntent);
    }


    /**
     * Opens the editor for a plugin theme with its name, package and the text and hint colours
     * read from the plugin's resources. Each colour defaults to "#000000" and each lookup has its
     * own try, so one missing string doesn't discard the other.
     */
    public final void openOnlineThemeEditor(int position) {
        String packageName = "";
        Intent mIntent = new Intent(activity, DiyActivity.class);
        mIntent.putExtra("thmeEdit", true);
        mIntent.putExtra("position", position);
        mIntent.putExtra("fromTheme", "online");
        mIntent.putExtra("from", "profile");
        mIntent.putExtra("themeName", staticThemeData.get(position).name);
        mIntent.putExtra("packName", staticThemeData.get(position).packName);
        mIntent.putExtra("fromDiyList", false);

        packageName = staticThemeData.get(position).packName;


        Resources resources = null;
        try {
            // A package that is not installed leaves resources null; the lookups below then throw,
            // are caught, and the colours stay black.
            resources = activity.getPackageManager().getResourcesForApplication("" + packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String textColor = "#000000";
        String hint = "#000000";
        try {
            textColor = resources.getString(resources.getIdentifier("theme_color", "string", packageName));
        } catch (Exception ignored) {
        }

        try {
            hint = resources.getString(resources.getIdentifier("hint_color", "string", packageName));
        } catch (Exception ignored) {
        }

        // Both extras share one try: a bad text colour skips both, while a bad hint colour skips
        // only the hint.
        try {
            mIntent.putExtra("textColor", Color.parseColor(textColor));
            mIntent.putExtra("hintColor", Color.parseColor(hint));
        } catch (Exception ignored) {

        }


        activity.startActivity(mIntent);
    }

    /**
     * Appends ".json" to the given path, so "/x/Summer/config" reads "/x/Summer/config.json". The
     * file is memory-mapped read-only and decoded with the platform default charset, which is
     * UTF-8 on Android; any failure, including a missing file, returns null.
     */
    public String loadJSONFromFile(String folderName) {
        String json = null;
        File file = new File(folderName + ".json");

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);

            FileChannel fc = inputStream.getChannel();
            MappedByteBuffer mappedByteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            json = Charset.defaultCharset().decode(mappedByteBuffer).toString();
        } catch (Exception ignored) {

        } finally {
            // The stream is closed in finally whether or not decoding worked.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return json;


    }

    /**
     * Applies a downloaded theme from its config JSON: for each entry of the "Themes" array it
     * saves pkg_name as folderName and onlineTheme, builds a ThemeSaveModel into
     * Utils.themeSaveModel and saves it with ThemePrefrenceManager.setTheme, so with several
     * entries the last one applied wins. Null or empty input does nothing, and a JSON or colour
     * error stops the loop at that entry while earlier ones stay applied.
     */
    public void addDataTODataModel(String result, int position, boolean isToApplyCustomFont) {
        JSONObject jsonObject;
        int i;
        if (result != null && result.length() != 0) {
            try {
                jsonObject = new JSONObject(result);
                JSONArray themes = jsonObject.getJSONArray("Themes");
                for (i = 0; i < themes.length(); i++) {
                    JSONObject object = themes.getJSONObject(i);
                    try {

                        // pkg_name goes to both preferences; the catch lets a NullPointerException
                        // here skip just these saves.
                        PreferenceManager.saveData(activity, "folderName", CommonExtKt.getStringFromJson(object, "pkg_name"));
                        PreferenceManager.saveData(activity, "onlineTheme",CommonExtKt.getStringFromJson(object, "pkg_name"));

                    } catch (NullPointerException ignored) {
                    }
                    // Looks for keyboard_image.gif in the theme's folder; the model below always
                    // uses the extension found by checkAndGetFileExtension.
                    boolean themeNotAvailable = new File(getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image.gif").exists();
                    if (!themeNotAvailable) {
                        // Colours missing from the config default to "#1e3354"; the font path is
                        // the theme folder plus the config's font_file, and getString throws when
                        // that key is missing, which ends the method in the catch.
                        Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).getName(), getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName())

                                , false
                                , "sd_card"
                                , CommonExtKt.getStringFromJson(object, "pkg_name")
                                , Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "text_color", "#1e3354"))
                                , Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "hint_color", "#1e3354"))
                                , getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + object.getString("font_file"), false
                                , CommonExtKt.getBooleanFromJson(object, "menu_color_check_save"), false, PreferenceManager.getBooleanData(activity, "effect_on", false)
                                , PreferenceManager.getBooleanData(activity, "prevEnable", true)
                                , -1, Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "menu_color_final", "#1e3354")), 255
                                , PreferenceManager.getIntData(activity, "selectedSountID", 0)
                                , PreferenceManager.getIntData(activity, "effect_pos", 0)
                                , 50, 14, -1, "", "", ""
                                , PreferenceManager.getStringData(activity, "effect_path")
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND))
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT))
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_ITEM_ICON))
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND))
                                , (CommonExtKt.getBooleanFromJson(object, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG))
                                , (CommonExtKt.getStringFromJson(object, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR))
                                , (CommonExtKt.getStringFromJson(object, Constants.EMOJI_ICON_SELECTED))
                        );

                    } else {
                        Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).getName()
                                , getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName())
                                , false
                                , "sd_card"
                                , CommonExtKt.getStringFromJson(object, "pkg_name")
                                , Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "text_color", "#1e3354"))
                                , Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "hint_color", "#1e3354"))
                                , getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/" + object.getString("font_file"), false
                                , CommonExtKt.getBooleanFromJson(object, "menu_color_check_save"), false, PreferenceManager.getBooleanData(activity, "effect_on", false)
                                , PreferenceManager.getBooleanData(activity, "prevEnable", true)
                                , -1, Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "menu_color_final", "#1e3354")), 255
                                , PreferenceManager.getIntData(activity, "selectedSountID", 0)
                                , PreferenceManager.getIntData(activity, "effect_pos", 0)
                                , 50, 14, -1, "", "", ""
                                , PreferenceManager.getStringData(activity, "effect_path")
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND))
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT))
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_ITEM_ICON))
                                , (CommonExtKt.getStringFromJson(object, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND))

                                , (CommonExtKt.getBooleanFromJson(object, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG))
                                , (CommonExtKt.getStringFromJson(object, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR))
                                , (CommonExtKt.getStringFromJson(object, Constants.EMOJI_ICON_SELECTED))
                        );
                    }
                    // The custom-font choice is passed as setTheme's fourth argument; the third is
                    // false for downloaded themes.
                    if (isToApplyCustomFont) {
                        ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false, true);
                    } else {
                        ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false, false);
                    }
                }


            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Reads only the first entry of the config's "Themes" array: puts its text and hint colours,
     * defaulting to "#1e3354", on the intent and returns its pkg_name. Null or empty input,
     * invalid JSON or an empty array returns null; when pkg_name alone is missing, the colour
     * extras are already on the intent before null is returned.
     */
    public String getDirectThemePackName(String result, Intent intent) {
        JSONObject jsonObject;
        if (result == null || result.length() == 0) {
            return null;
        }
        try {
            jsonObject = new JSONObject(result);
            JSONArray themes = jsonObject.getJSONArray("Themes");
            if (themes.length() > 0) {
                JSONObject object = themes.getJSONObject(0);
                intent.putExtra("textColor", Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "text_color", "#1e3354")));
                intent.putExtra("hintColor", Color.parseColor(CommonExtKt.getStringFromJsonReturn(object, "hint_color", "#1e3354")));
                return object.getString("pkg_name");
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Yes applies the plugin with its own font (true), No keeps the current font (false). In the
     * No listener the parameter named dialog shadows the ThemeDialog, so setOnlineThemes receives
     * and dismisses this alert, while Yes passes the ThemeDialog the apply listener already
     * dismissed.
     */
    public void checkFontOnline(final int position, final ThemeDialog dialog) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                setOnlineThemes(position, true, dialog);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                setOnlineThemes(position, false, dialog);
            }
        });
        Dialog alertDialog = builder.create();
        // Showing on a finishing activity would fail, so the question is shown only while it is
        // alive.
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Yes applies the bundled theme with isToApplyCustomFont true, No with false; AlertDialog
     * buttons close the alert themselves.
     */
    public void checkFontStatic(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string) );
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                staticThemes(position, true);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                staticThemes(position, false);
            }
        });
        Dialog alertDialog = builder.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Same question for templates; these listeners also dismiss the alert before applying.
     */
    public void checkFontTemplate(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Alert_string));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setTemplatesTheme(position, true);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setTemplatesTheme(position, false);
            }
        });
        Dialog alertDialog = builder.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }


    /**
     * Closes the shared progress dialog so its window is not left attached when the owning screen
     * is destroyed; the owner must call it.
     */
    public void onDestroy() {
        if (p != null && p.isShowing()) {
            p.dismiss();
        }

    }


    /**
     * Applies a plugin theme: shows the progress dialog, stores its package and name, downloads
     * its font if missing, resets DIY and custom preferences, saves the model through
     * applyOnlineTheme, then starts ApplyOnlineThemeTask for the photo and preview screen, and
     * reports the package to the server with SetUserHit. The model is saved before the task so it
     * is in place when the task finishes.
     */
    public void setOnlineThemes(final int position, boolean isToApplyCustomFont, DialogInterface dialog) {
        p.setTitle("Set Photo");
        p.setMessage("Loading...");
        // Not cancelable, so the user can't dismiss it before the task's onPostExecute does.
        p.setCancelable(false);
        p.show();

        PreferenceManager.saveData(activity, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
        // The package is kept in Utils and in this adapter's fields for the steps below and the
        // task.
        Utils.onlineSelectedThemePackageName = ((StaticThemeModel) getItem(position)).packName;
        onlinePackName = staticThemeData.get(position).packName;
        onlineThemeName = staticThemeData.get(position).name;

        PreferenceManager.saveData(activity, "online_theme_name", onlineThemeName);



        // 6 dp in pixels: on a density of 3.0 this is 18.
        Utils.keypadtextSize = (int) Utils.dp2px(activity.getResources(), 6.0F);
        PreferenceManager.saveData(activity, "suggetiontextsize", 50);


        // Both sibling adapters are static fields of MyThemeFragment, so they must be set before
        // this runs.
        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        MyThemeFragment.downloadedThemeAdapter.notifyDataSetChanged();

        Resources resources = null;
        try {
            // A missing package leaves resources null, and the font lookup below falls to
            // "Default".
            resources = activity.getPackageManager().getResourcesForApplication("" + onlinePackName);
        } catch (Exception ignored) {
        }
        try {
            fontPath = resources.getString(resources.getIdentifier("font_path", "string", onlinePackName));


            // The font folder is created if absent so the download has somewhere to write.
            File file = new File(getFilePath(activity) + Data.font_file_path);

            if (!file.exists()) {
                file.mkdir();
            }
            File fontFile = new File(getFilePath(activity) + Data.font_file_path + fontPath);

            // The download runs asynchronously and may still be running when the theme is applied
            // below.
            if (!fontFile.exists()) {
                new FontDownloadTask(fontPath).execute();
            }


        } catch (Resources.NotFoundException e) {
            fontPath = "Default";

        } catch (Exception ignored) {
            fontPath = "Default";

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
        // Once the user has answered the font question with Yes, the custom-font setting is turned
        // off.
        if (isToApplyCustomFont) {
            PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
        }
        // Stored so later code can find the plugin package after a restart.
        PreferenceManager.saveData(activity, "onlineSelectedThemePackageName", staticThemeData.get(position).packName);

        applyOnlineTheme(staticThemeData.get(position).name, staticThemeData.get(position).packName, isToApplyCustomFont);

        new ApplyOnlineThemeTask(position).execute();

        // The server endpoint is built from the node base URL and the theme-hit path; the result
        // is not used.
        new SetUserHit(Utils.onlineSelectedThemePackageName).execute(UtilsKt.getBaseUrlNode(activity) + UtilsKt.getTheme_User_Hit(activity));
        dialog.dismiss();
        notifyDataSetChanged();
    }


    /**
     * Applies a bundled theme: shows the progress dialog, starts applyStaticTheme, which writes
     * preferences and runs its own task, then resets the theme model with
     * ThemePrefrenceManager.setDefaultTheme on the main thread, which runs while that task may
     * still be in its background step.
     */
    public void staticThemes(final int position, boolean isToApplyCustomFont) {

        p.setTitle("Set Photo");
        p.setMessage("Loading...");
        p.setCancelable(false);
        p.show();

        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        MyThemeFragment.downloadedThemeAdapter.notifyDataSetChanged();


        applyStaticTheme(position, isToApplyCustomFont);
        // As in the online path, answering Yes to the font question turns the custom-font setting
        // off.
        if (isToApplyCustomFont) {
            PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
        }
        ThemePrefrenceManager.setDefaultTheme(activity, isToApplyCustomFont);
        notifyDataSetChanged();
    }


    /**
     * Applies a downloaded template. Without its folder it shows a failure toast; otherwise it
     * finds the folder and font, writes background and flag preferences, applies the config
     * through addDataTODataModel and runs a task that sets key images and opens the preview
     * screen. A folder whose name is not in defaultThemeNames is treated as a parent of theme
     * subfolders: the name "Pack/Blue" matches Pack's subfolder Blue, so the config is <download
     * path>Pack/Blue/config.json.
     */
    public void setTemplatesTheme(final int position, boolean isToApplyCustomFont) {

        p.setTitle("Set Photo");
        p.setMessage("Loading...");
        p.setCancelable(false);
        p.show();

        String folder_name = "", themeFolderPath = "";

        Log.w("msg", "setTemplateTheme " + staticThemeData.get(position).getName());

        // Both branches below refresh the sibling adapters at the end of the method.
        if (CheckZIPisReady(staticThemeData.get(position).getName())) {
            File files = new File(getThemeDownloadPath(context));
            File[] unzippinfiles = files.listFiles();

            if (files.listFiles().length > 0) {
                for (int i = 0; i < unzippinfiles.length; i++) {
                    if (!defaultThemeNames.contains(unzippinfiles[i].getName())) {
                        themeFolderPath = getThemeDownloadPath(context) + unzippinfiles[i].getName();

                        Log.w("msg", "folder_name1== " + themeFolderPath);
                        try {

                            final File getDownloadedPath = new File(themeFolderPath);
                            // A plain file, or a folder that can't be listed, throws here and is
                            // skipped by the catch.
                            if (getDownloadedPath.listFiles().length > 0) {
                                File[] subFolders = getDownloadedPath.listFiles();
                                for (int j = 0; j < subFolders.length; j++) {

                                    File[] subFolderFiles = subFolders[j].listFiles();
                                    themeFolderPath = getThemeDownloadPath(context) + unzippinfiles[i].getName() + "/" + subFolders[j].getName();
                                    Log.w("msg", "folder_name11== " + themeFolderPath);
                                    Log.w("msg", "folder_name13== " + staticThemeData.get(position).getName());
                                    Log.w("msg", "folder_name14== " + subFolders[j].getName());

                                    // The row name must equal "parent/sub" exactly for the
                                    // subfolder to be used.
                                    if (staticThemeData.get(position).getName().equals(unzippinfiles[i].getName() + "/" + subFolders[j].getName())) {
                                        folder_name = themeFolderPath + "/" + "config";
                                        Log.w("msg", "folder_name12== " + folder_name);

                                        // Stores the matched folder as custom_theme_path; each
                                        // font file found overwrites font_path, so the last one
                                        // listed wins.
                                        PreferenceManager.saveData(activity, "custom_theme_path", themeFolderPath);
                                        for (int z = 0; z < subFolderFiles.length; z++) {
                                            File fl = subFolderFiles[z];
                                            if (fl.getName().endsWith(".ttf") || fl.getName().endsWith(".otf") || fl.getName().endsWith(".TTF") || fl.getName().endsWith(".OTF")) {
                                                PreferenceManager.saveData(activity, "font_path", themeFolderPath + "/" + fl.getName());
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception ignored) {
                        }
                    } else {
                        // Default names are matched as the theme folder itself, with no subfolder.
                        File[] filess = unzippinfiles[i].listFiles();
                        if (staticThemeData.get(position).getName().equals(unzippinfiles[i].getName())) {
                            folder_name = getThemeDownloadPath(context) + unzippinfiles[i].getName() + "/" + "config";
                            PreferenceManager.saveData(activity, "custom_theme_path", getThemeDownloadPath(context) + unzippinfiles[i].getName());

                            for (int m = 0; m < filess.length; m++) {
                                File fl = filess[m];
                                if (fl.getName().endsWith(".ttf") || fl.getName().endsWith(".otf") || fl.getName().endsWith(".TTF") || fl.getName().endsWith(".OTF")) {
                                    PreferenceManager.saveData(activity, "font_path", getThemeDownloadPath(context) + unzippinfiles[i].getName() + "/" + fl.getName());
                                }
                            }
                        }
                    }

                }
            }


            PreferenceManager.saveData(activity, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
            // Templates are marked with onlineThemeSelected true and custom_theme true.
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "diy_bg", false);
            PreferenceManager.saveData(activity, "DiyActivity.key", false);
            PreferenceManager.saveData(activity, "custom_theme", true);
            PreferenceManager.saveData(activity, "bg_name_tmp", "");
            PreferenceManager.saveData(activity, "bg_name", "");
            PreferenceManager.saveData(activity, "key_name_tmp", "");
            PreferenceManager.saveData(activity, "key_name", "");
            // Answering Yes to the font question turns the custom-font setting off, as in the
            // other paths.
            if (isToApplyCustomFont) {
                PreferenceManager.saveData(activity, "is_custom_font_enabled", false);
            }


            Log.w("msg", "keyboard_image== " + new File(getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+ CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName())).exists());
            boolean themeNotAvailable = new File(getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image.gif").exists();
            if (!themeNotAvailable) {
                // Both keys get <download path><name>/keyboard_image.<ext>, with the extension
                // from checkAndGetFileExtension.
                PreferenceManager.saveData(activity, "keyboard_bg_path", getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName()));

                PreferenceManager.saveData(activity, "iv_img_bg", getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName()));


            } else {
                PreferenceManager.saveData(activity, "keyboard_bg_path", getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName()));

                PreferenceManager.saveData(activity, "iv_img_bg", getThemeDownloadPath(context) + staticThemeData.get(position).getName() + "/keyboard_image."+CommonExtKt.checkAndGetFileExtension(getThemeDownloadPath(context) + staticThemeData.get(position).getName()));


            }
            // Runs on the main thread: reads the config, builds and saves the model before the
            // task starts.
            addDataTODataModel(loadJSONFromFile(folder_name), position, isToApplyCustomFont);


            // Local task class: the image preferences are written on a worker thread, and the UI
            // steps run in onPostExecute on the main thread.
            class ApplyTemplateThemeTask extends AsyncTask<Void, Void, Void> {

                @Override
                protected Void doInBackground(Void... voids) {

                    setSdcardThemeImages(staticThemeData.get(position).getName());
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // A destroyed activity can't show toasts or dialogs, so the rest is skipped.
                    if (activity.isDestroyed()) return;
                    try {
                        if (!activity.isFinishing()) {
                            if (!isCancelled()) {
                                if (p != null && p.isShowing()) {
                                    p.dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                    final Handler handler = new Handler();
                    // Reports the theme name, not a package, to the server.
                    new SetUserHit(staticThemeData.get(position).getName()).execute(UtilsKt.getBaseUrlNode(activity) + UtilsKt.getTheme_User_Hit(activity));
                    // 200 ms lets the progress dialog close before the toast and preview screen.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                            PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                            PreferenceManager.saveData(activity, "selected_pos", 0);
                            Intent intent = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                            intent.putExtra("FROM", "profile");
                            activity.startActivity(intent);
                        }
                    }, 200);
                }
            }
            new ApplyTemplateThemeTask().execute();

        } else {
            // With no folder there is nothing to apply, so the progress dialog is closed right
            // away.
            if (p != null && p.isShowing()) {
                p.dismiss();
            }
            Toast.makeText(activity, "Failed To Set Photo Try Again later ", Toast.LENGTH_SHORT).show();

        }

        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        MyThemeFragment.downloadedThemeAdapter.notifyDataSetChanged();
    }

    /**
     * Package and name of the last plugin theme applied through setOnlineThemes.
     */
    public String onlinePackName;
    public String onlineThemeName;

    /**
     * Second half of applying a plugin theme: writes the online-theme preferences and sets the
     * keyboard photo from the package on a worker thread, then closes the progress dialog and, 100
     * ms later, opens the preview screen.
     */
    public class ApplyOnlineThemeTask extends AsyncTask<Void, Void, Void> {
        public int position;

        public ApplyOnlineThemeTask(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A task cancelled before it runs writes nothing.
            if (isCancelled()) {
                return null;
            }
            // String.valueOf turns a null MyThemeFragment.packName into "null".
            PreferenceManager.saveData(activity, "packName", String.valueOf(MyThemeFragment.packName));
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "folderName", staticThemeData.get(position).packName);
            PreferenceManager.saveData(activity, "onlineTheme", staticThemeData.get(position).packName);
            // -1 marks that no built-in background is selected; the delayed runnable later writes
            // 0.
            PreferenceManager.saveData(activity, "selected_pos", -1);
            PreferenceManager.saveData(activity, "bg_select", false);
            PreferenceManager.saveData(activity, "key_select", false);
            // The application context is passed so this call doesn't hold the activity.
            Utils.setPhotoFromOnlineTheme(activity.getApplicationContext(), staticThemeData.get(position).packName);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (p != null && p.isShowing()) {
                p.dismiss();
            }

            // 100 ms lets the progress dialog close before the toast and preview screen.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.applied_successfully, Toast.LENGTH_SHORT).show();
                            PreferenceManager.saveData(activity, PreferenceKeys.IS_FROM_DIY, false);
                            PreferenceManager.saveData(activity, "selected_pos", 0);
                            Intent intent = new Intent(activity, KeyboardOpenDiyTestActivity.class);
                            intent.putExtra("FROM", "profile");
                            activity.startActivity(intent);

                        }
                    }, 100);
        }
    }


    /**
     * Used here as a plain holder object kept in the row's tag; each view is looked up once when
     * the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage, blackMask, checkbox;
        public TextView titleText;
        public CardView cardView;
        public View itemView;
        public MaterialRippleLayout shareLayout, deleteLayout;
        public RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            previewImage = itemView.findViewById(R.id.imageView1);
            titleText = itemView.findViewById(R.id.textView1);
            cardView = itemView.findViewById(R.id.liner1);
            shareLayout = itemView.findViewById(R.id.share__theme_layout);
            deleteLayout = itemView.findViewById(R.id.delele_theme_layout);
            blackMask = itemView.findViewById(R.id.rl_black_mask);
            checkbox = itemView.findViewById(R.id.iv_checkbox);
            mainLayout = itemView.findViewById(R.id.rlMainTheme);

        }
    }

    /**
     * Shared by the disk-theme rows, which write it in handleDiractThemeView, and read by their
     * delete listeners and by the plugin rows' delete listener.
     */
    public String displayName;

    /**
     * Posts the theme's package name, or for templates its name, and the stored app version code
     * as form fields to the URL passed to execute. Both timeouts are 5 seconds; the trimmed
     * response body is returned but onPostExecute does nothing with it, and an IOException returns
     * null.
     */
    public class SetUserHit extends AsyncTask<String, String, String> {
        public String targetPackage;

        public SetUserHit(String value) {
            this.targetPackage = value;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {

            String result = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(urls[0]);

                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                // Add your data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // "" + value turns a null value into the text "null".
                nameValuePairs.add(new BasicNameValuePair("pkg_name", "" + this.targetPackage));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(activity, PreferenceKeys.APP_VERSION_CODE)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Execute HTTP Post Request
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    result = EntityUtils.toString(entity).trim();

                }
            } catch (IOException e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Downloads one font file from <node base URL><font path>/<name> into the app's font folder on
     * a worker thread, overwriting any file with that name. On any failure the partial file is
     * deleted, so a later exists() check won't take it as a complete font.
     */
    public class FontDownloadTask extends AsyncTask<Integer, String, String> {
        public String fontName;
        public int count;

        public FontDownloadTask(String fontName) {
            this.fontName = fontName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... params) {
            return downloadFontZip();
        }

        public String downloadFontZip() {
            InputStream input = null;
            OutputStream output = null;

            try {
                URL url = new URL(UtilsKt.getBaseUrlNode(context) + UtilsKt.getFont_Path(context) + "/" + fontName);
                Log.w("msg", "My Theme font_path : " + fontName);

                // This connection only supplies the content length; the data itself is read
                // through a second stream from the same URL.
                URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conection.connect();
                // -1 when the server gives no length, which makes the progress values negative; a
                // length of 0 throws ArithmeticException in the division below and goes to the
                // catch.
                int lenghtOfFile = conection.getContentLength();
                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                output = new FileOutputStream(getFilePath(activity) + Data.font_file_path + fontName);
                Log.w("msg", "My Theme output : " + getFilePath(activity) + Data.font_file_path + fontName);

                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent done: 4096 of 8192 bytes gives (4096 * 100) / 8192 = 50.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                // Closed only on the success path; the catch closes them when a failure happens
                // first.
                output.close();
                input.close();
            } catch (Exception ignored) {
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignoredClose) {
                }
                // Removes whatever was written so far.
                new File(getFilePath(activity) + Data.font_file_path + fontName).delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String fileUrl) {
            super.onPostExecute(fileUrl);
        }
    }

    // Polls until this IME is enabled, then switches to it.
    public final class ImeSettingsHandler extends LeakGuardHandlerWrapper<Context> {
        /**
         * The only message kind: each one is a single poll.
         */
        private static final int MSG_REPEAT = 0;

        /**
         * Passed to the check that this IME is enabled.
         */
        public final InputMethodManager inputMethodManager;

        public ImeSettingsHandler(Context context, InputMethodManager inputMethodManager) {
            super(context);
            this.inputMethodManager = inputMethodManager;
        }

        /**
         * Keeps polling until this IME is enabled, then switches to it; there is no retry limit,
         * but polling ends once the adapter's screen is destroyed.
         */
        @Override
        public void handleMessage(Message msg) {
            // Reads the adapter's activity rather than the context the wrapper holds, so polling
            // stops when the screen is destroyed.
            final AppCompatActivity owner = activity;
            if (owner == null || owner.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_REPEAT: {
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(owner, inputMethodManager)) {
                        // Once enabled, switches to this keyboard and schedules no further poll.
                        StaticMethod.switchAfterEnable(activity);
                    }
                    else {
                        startPollingImeSettings();
                    }
                    break;
                }
            }
        }

        public void startPollingImeSettings() {
            // Each call schedules one poll 200 ms ahead; handleMessage calls it again while the
            // IME is still not enabled, so each started chain runs until that happens or the
            // screen is destroyed.
            sendMessageDelayed(obtainMessage(MSG_REPEAT), 200);
        }
    }

    /**
     * Bridges the listener classes use to reach this adapter's tag and steps.
     */
    public static String access$getLOG_TAG(MyThemeAdapter adapter) {
        return adapter.logTag;
    }

    public static void access$applyStaticFromDialog(MyThemeAdapter adapter, ThemeDialog dialog, int position) {
        // Runs the same dismiss and font question as a direct call to applyStaticThemeFromDialog.
        adapter.applyStaticThemeFromDialog(dialog, position);
    }

    public static void access$applyTemplateFromDialog(MyThemeAdapter adapter, ThemeDialog dialog, int position) {
        adapter.applyTemplateThemeFromDialog(dialog, position);
    }

    public static void access$deleteTheme(MyThemeAdapter adapter, int position, String from) {
        // Deletes at once, without the confirm dialog that showDeleteConfirm shows.
        adapter.deleteTheme(position, from);
    }

    public static void access$openDiyEditor(MyThemeAdapter adapter, int position) {
        adapter.openDiyEditor(position);
    }

    public static void access$openStaticThemeEditor(MyThemeAdapter adapter, int position) {
        adapter.openStaticThemeEditor(position);
    }

    public static void access$openOnlineThemeEditor(MyThemeAdapter adapter, int position) {
        adapter.openOnlineThemeEditor(position);
    }
}
