/*
 * Shows saved keyboard themes, each kept in its own folder on disk, as cards in a RecyclerView,
 * and handles the share, delete, upload and apply actions on each card. Binding loads the resized
 * background with Glide, marks the active theme by comparing its name with Utils.themeSaveModel,
 * and attaches click listeners that capture the bound position. Deleting removes the folder and
 * the list entry and, for the active theme, falls back to the default. Uploading renames the
 * folder to a unique name, zips it with preview copies, sends them as one multipart request, and
 * on success rewrites the entry's paths. Applying writes background and key-image paths into
 * preferences and rebuilds the theme model from the folder's config.json, or, when this keyboard
 * is not enabled and selected, shows a dialog and may poll until it is enabled.
 */
package com.seltetra.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.BaseAdapter;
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
import cn.refactor.lib.colordialog.ThemeUploadDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.DiyThemeListActivity;
import com.seltetra.activities.KeyboardOpenDiyTestActivity;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.dialog.LoginDialog;
import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.SharedPrefKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.ByteArrayOutputStream;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A theme's index in themeList is the key every action uses: listeners capture the position at
 * bind time and index themeList with it later, so the list must not be reordered while a dialog or
 * upload for that position is still open.
 */
public class DiyListThemeAdapter extends RecyclerView.Adapter<DiyListThemeAdapter.ViewHolder> {

    /**
     * Both tag fields hold the simple class name; getTag hands out classTag.
     */
    public String tag = DiyListThemeAdapter.class.getSimpleName();
    public String classTag = DiyListThemeAdapter.class.getSimpleName();

    /**
     * Static, so every adapter instance, the static ImeSettingsHandler and
     * invokeSetupWizardOfThisIme all share the context passed to the most recently constructed
     * adapter.
     */
    public static Context appContext;
    public AlertDialog deleteDialog;
    /**
     * Time of the last accepted share or delete tap, from SystemClock.elapsedRealtime. Both flows
     * compare against this one field, so a tap on either blocks the other for 700 ms.
     */
    public long lastClickTime = 0;
    /**
     * The adapter keeps the caller's list reference: deleteTheme removes from it and a successful
     * upload edits its entries in place, so the caller sees those changes.
     */
    public ArrayList<StaticThemeModel> themeList;
    public AppCompatActivity activity;
    /**
     * Created once in the constructor and reused by each setDiYTheme call that finds the keyboard
     * enabled and selected.
     */
    public ProgressDialog progressDialog;
    /**
     * One slot per theme, sized from the list in the constructor; ShareAppTask reads the slot at
     * the shared position when it merges a preview for a .gif theme.
     */
    public Bitmap[] bitmaps;
    /**
     * Called by deleteTheme once the last theme is removed; it may be null, which deleteTheme
     * checks before calling.
     */
    public showerrorlayoutinterface errorListener;
    /**
     * Counts digit-leading theme names during binding to number them as 'Community Theme N'; only
     * the constructor sets it to 0.
     */
    public int communityCount;
    /**
     * Built on demand by showDialog, which reuses it while it is non-null; dismissUploadDialog
     * sets it back to null after dismissing it.
     */
    public Dialog uploadDialog;

    /**
     * Holds the row's views, looked up once when the holder is created so each bind reuses them
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public MaterialRippleLayout deleteLayout, shareLayout, uploadLayout;
        public CardView cardView;
        public ImageView themeImage, blackMask, previewBg, checkbox;
        public View view;
        public RelativeLayout moreLayout, bottomLayout, mainLayout, mainThemeLayout;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            themeImage = view.findViewById(R.id.imageView1);
            nameText = view.findViewById(R.id.textView1);
            cardView = view.findViewById(R.id.liner1);
            moreLayout = view.findViewById(R.id.rel_more);
            bottomLayout = view.findViewById(R.id.rel_bottom);
            mainLayout = view.findViewById(R.id.liner);
            shareLayout = view.findViewById(R.id.share__theme_layout);
            deleteLayout = view.findViewById(R.id.delele_theme_layout);
            blackMask = view.findViewById(R.id.rl_black_mask);
            previewBg = view.findViewById(R.id.imagePreviewBg);
            checkbox = view.findViewById(R.id.iv_checkbox);
            mainThemeLayout = view.findViewById(R.id.rlMainTheme);
            uploadLayout = view.findViewById(R.id.upload_theme_layout);
        }
    }

    /**
     * Stores the context statically, creates the progress dialog against it, and sizes bitmaps to
     * the list length at this moment, so entries added later have no bitmaps slot.
     */
    public DiyListThemeAdapter(Context context, AppCompatActivity activity, ArrayList<StaticThemeModel> themeList, showerrorlayoutinterface errorListener) {
        appContext = context;
        this.activity = activity;
        this.themeList = themeList;
        communityCount = 0;
        progressDialog = new ProgressDialog(context);
        bitmaps = new Bitmap[themeList.size()];
        this.errorListener = errorListener;
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_my_theme with attachToRoot false, because the RecyclerView attaches the
        // row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_my_theme, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Resets the row's bottom and more layouts, loads the image, sets the name, sets the upload
     * and active-theme markers, then attaches click listeners; each listener captures this bind's
     * position and item.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final StaticThemeModel item = (StaticThemeModel) getItem(position);
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
        viewHolder.moreLayout.setVisibility(View.GONE);

        try {
            // A non-null itemPath not ending in .gif takes the plain branch; a .gif itemPath or a
            // null itemPath takes the else branch. Both skip Glide's memory and disk caches, so a
            // file rewritten at the same path is read again rather than served from a cache.
            if (themeList != null && themeList.get(position).itemPath != null && !themeList.get(position).itemPath.endsWith(".gif")) {
                Glide.with(appContext)
                        .load(new File(item.resizebgPath)).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(viewHolder.themeImage);
            } else {
                Glide.with(appContext)
                        .load(new File(item.resizebgPath)).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(viewHolder.themeImage);
                    Log.w("msg", "keyboard_gif_smallPreview== " + themeList.get(position).keyboard_gif_smallPreview);
                    // In the else branch the small GIF preview file is also loaded into previewBg
                    // through ImageRequest.
                    ImageRequest.create(viewHolder.previewBg).setTargetFile(themeList.get(position).keyboard_gif_smallPreview).execute();
            }

            // A name starting with a digit (an upload sets the name field to a timestamp-led
            // UniqueName) is shown as 'Community Theme N'. An empty or null name throws here, and
            // the catch leaves the text unset.
            if (Character.isDigit(item.getName().charAt(0))) {
                communityCount++;
                viewHolder.nameText.setText("Community Theme " + communityCount);
            } else {
                viewHolder.nameText.setText(themeList.get(position).name);
            }
        } catch (Exception ignored) {
        }


        // With the remote-config community flag off, the upload button is hidden on every row;
        // with it on, the button shows only for entries whose is_uploaded is false.
        if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled)) {
            viewHolder.uploadLayout.setVisibility(View.GONE);

        }else{
            Log.w("msg","custom is_uploaded_diylist== "+themeList.get(position).is_uploaded);
            if(themeList.get(position).is_uploaded){
                viewHolder.uploadLayout.setVisibility(View.GONE);
            }else{
                viewHolder.uploadLayout.setVisibility(View.VISIBLE);
            }
        }

        // Upload tap: when the stored 'id' preference is empty the login dialog opens instead;
        // otherwise UploadTheme runs for the position captured at this bind.
        viewHolder.uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Preference preference = new Preference();

                if (preference.getPreference(appContext, "id").equals("")){
                    PreferenceManager.saveData(getActivity(DiyListThemeAdapter.this), PreferenceKeys.SIGNIN_FROM_ACTIVITY, true);

                    new LoginDialog().login(getActivity(DiyListThemeAdapter.this), getActivity(DiyListThemeAdapter.this).getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._profile), false);
                }else{
                    UploadTheme(position);
                }

            }
        });

        try {
            // Marks the row whose name equals the active theme's name with the checkbox and the
            // black mask. A null Utils.themeSaveModel or name throws, and the catch hides both
            // markers as for a row that does not match.
            if (Utils.themeSaveModel.getThemeName().equals(themeList.get(position).getName())) {
                viewHolder.checkbox.setVisibility(View.VISIBLE);
                viewHolder.blackMask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkbox.setVisibility(View.GONE);
                viewHolder.blackMask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.checkbox.setVisibility(View.GONE);
            viewHolder.blackMask.setVisibility(View.GONE);
        }
        // Share goes through shareApp, whose 700 ms tap guard shares lastClickTime with the delete
        // dialog.
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(appContext, item.name, appContext.getPackageName(), position, "sdcard");
            }
        });

        // Delete opens the confirmation dialog for this bind's position with the source 'Diy'.
        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position, "Diy", themeList.get(position).packName, viewHolder);
            }
        });

        // A tap on the theme card is handled by DiyListThemeAdapter$ThemeItemClickListener, which
        // receives this adapter, the position, the holder and the item; the static helpers below
        // give such outside code access to this adapter's members.
        viewHolder.mainThemeLayout.setOnClickListener(new DiyListThemeAdapter$ThemeItemClickListener(this, position, viewHolder, item));

    }

    /**
     * Polls every 200 ms with message 0 until this IME is enabled, then opens
     * DiyThemeListActivity. Only the destruction of the screen it was made for stops it sooner.
     */
    public static final class ImeSettingsHandler extends LeakGuardHandlerWrapper<Context> {

        /**
         * Kept for every poll, so each enabled check reuses the manager the handler was built
         * with.
         */
        public final InputMethodManager inputMethodManager;

        public ImeSettingsHandler(Context context, final InputMethodManager inputMethodManager) {
            super(context);
            this.inputMethodManager = inputMethodManager;
        }

        @Override
        public void handleMessage(final Message msg) {
            // The static context can be null, and the handler checks it; the context it wraps is
            // the screen it was made for, and polling ends once that screen is gone or destroyed.
            final Context owner = getOwnerInstance();
            if(appContext == null || owner == null || owner instanceof Activity && ((Activity) owner).isDestroyed()) return;

            // A what other than 0 is ignored. Case 0 ends the loop by not re-posting once
            // invokeSetupWizardOfThisIme has been called.
            switch (msg.what) {
                case 0:
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(appContext, inputMethodManager)) {
                        invokeSetupWizardOfThisIme();
                    } else {
                        startPollingImeSettings();
                    }
                    break;
            }
        }

        /**
         * Each call queues one delayed message; calling it again while one is pending queues a
         * second, and both then poll side by side.
         */
        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(0),
                    200);
        }
    }

    /**
     * Opens DiyThemeListActivity through the static appContext; CLEAR_TOP together with SINGLE_TOP
     * brings an existing instance to the top and delivers the intent to it instead of stacking a
     * new copy.
     */
    public static void invokeSetupWizardOfThisIme() {
        final Intent intent = new Intent();

            intent.setClass(appContext, DiyThemeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            appContext.startActivity(intent);

    }

    /**
     * Composes a share image off the main thread and sends an ACTION_SEND intent from
     * onPostExecute. As an inner class it reads themeList and bitmaps of the enclosing adapter
     * when it runs, not when it is created.
     */
    public class ShareAppTask extends AsyncTask<Void, Void, Uri> {

        public String packageName;
        public String shareText;
        public String shareTarget;
        public int themePosition;
        public Context context;
        public Uri shareUri;

        public ShareAppTask(Context context, int themePosition, String name, String packageName, String shareTarget) {
            this.shareTarget = shareTarget;
            this.context = context;
            this.packageName = packageName;
            this.themePosition = themePosition;
            // Wraps the name in asterisks, for example 'Blue' gives '*Blue*', which sits between
            // the share_text and app_name2 strings in the message.
            shareText = "*" + name + "*";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Uri doInBackground(Void... params) {
            try {
                // Composition runs only when the theme's full background file exists; otherwise
                // shareUri stays null and onPostExecute sends text only.
                File fileThumb = new File(themeList.get(themePosition).bgPath);
                if (fileThumb.exists()) {
                    Bitmap previewBitmap = null;
                    // A .gif theme's preview is Utils.MergeBitmap of the bitmaps slot for this
                    // position and the background; other themes use the background alone. A null
                    // itemPath throws here and is caught like any other failure.
                    if (!themeList.get(themePosition).itemPath.endsWith(".gif")) {
                        previewBitmap = BitmapFactory.decodeFile(new File(themeList.get(themePosition).bgPath).getAbsolutePath());
                    } else {
                        Bitmap bgBitmap = BitmapFactory.decodeFile(new File(themeList.get(themePosition).bgPath).getAbsolutePath());
                        previewBitmap = Utils.MergeBitmap(bitmaps[themePosition], bgBitmap);
                    }

                    Bitmap mobileDesignBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_mask_2);

                    // The preview is scaled to exactly the mask drawable's width and height,
                    // ignoring its aspect ratio, with filtering on.
                    Bitmap previewResizedBitmap = Bitmap.createScaledBitmap(previewBitmap, mobileDesignBitmap.getWidth(), mobileDesignBitmap.getHeight(), true);

                    Bitmap frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mobile_share_preview_frame);
                    // The result has the frame drawable's size and uses ARGB_8888, so the frame's
                    // transparent parts keep their alpha.
                    Bitmap finalBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(finalBitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    // The preview's top-left corner goes to 56% of the width and 39.7% of the
                    // height; for a 1000 by 2000 frame that is (560, 794).
                    tempCanvas.drawBitmap(previewResizedBitmap, (float) (tempCanvas.getWidth() * 56.0 / 100.0), (float) (tempCanvas.getHeight() * 39.7 / 100.0), null);
                    // The frame is drawn after the preview, so it lies over it and its opaque
                    // parts cover the preview's edges.
                    tempCanvas.drawBitmap(frameBitmap, 0, 0, null);
                    // The composed image is written to the MediaStore images collection with the
                    // title 'title', and the content URI it returns is the one shared.
                    shareUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), finalBitmap, "title", null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }catch (OutOfMemoryError e){}

            // Any exception or OutOfMemoryError during composition leaves shareUri null, which
            // selects the text-only branch below.
            return shareUri;
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // matches takes a regex, and 'all' matches only that exact string, so 'all' leaves the
            // intent open to any app while any other value limits it to that package.
            if (!shareTarget.matches("all")) {
                shareIntent.setPackage(shareTarget);
            }
            try {
                if (uri != null) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            new StringBuilder().append(context.getApplicationContext().getResources().getString(R.string.share_text)).append(shareText).append(context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + packageName).toString()
                    );

                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    context.startActivity(shareIntent);
                } else {
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            new StringBuilder().append(context.getApplicationContext().getResources().getString(R.string.share_text)).append(shareText).append(context.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + packageName).toString()
                    );

                    context.startActivity(shareIntent);
                }
            } catch (Resources.NotFoundException e) {
                // Any failure while starting the share, including no app able to handle it, shows
                // the share_failed toast.
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }catch (OutOfMemoryError e){
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the delete confirmation. A tap within 700 ms of the last accepted share or delete is
     * dropped: a tap at 1,000 ms after one at 500 ms gives 500 < 700 and returns.
     */
    public final void showDeleteDialog(final int position, String from, String packName, ViewHolder holder) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 700) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.theme_delete_dialog, null);
        final MaterialRippleLayout no = (MaterialRippleLayout) view.findViewById(R.id.leave_no);
        MaterialRippleLayout yes = (MaterialRippleLayout) view.findViewById(R.id.leave_yes);
        RelativeLayout leave_layout = (RelativeLayout) view.findViewById(R.id.leave_layout);
        // The padding values are raw pixels, not dp.
        leave_layout.setPadding(30, 50, 30, 50);
        dialog.setView(view);
        // 'No' only dismisses the dialog; the list is left unchanged.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });
        // 'Yes' goes to DiyListThemeAdapter$InterstitialClickListener with this adapter, the
        // position and the source; removeThemeFor is the static path to deleteTheme.
        yes.setOnClickListener(new DiyListThemeAdapter$InterstitialClickListener(this, position, from));

        deleteDialog = dialog.create();
        // The dialog is created and stored even while the activity is finishing and only showing
        // is skipped, so the isShowing checks in deleteTheme and the 'No' button still find a
        // valid object.
        if (!activity.isFinishing()) {
            deleteDialog.show();
        }
        deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog background.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Static bridge to deleteTheme for code outside this class.
     */
    public static void removeThemeFor(DiyListThemeAdapter adapter, int position, String from) {
        adapter.deleteTheme(position, from);
    }

    /**
     * Deletes the theme's folder, resets to the default theme when the active one is removed,
     * drops the list entry, and refreshes this adapter and both MyThemeFragment adapters.
     */
    public final void deleteTheme(final int position, String from) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        {
            // Set before any file work, so the name refresh is requested even if deletion fails
            // below.
            StaticMethod.isMyThemeNameRefreshNeeded = true;

            try {
                // If deleteRecursively throws, the outer catch skips every later step and the
                // entry stays in the list.
                deleteRecursively(new File(themeList.get(position).folderName));
                try {

                    // Compared by name with the active theme model; on a match the photo index,
                    // the default-theme flag and three theme preferences are reset. A null model
                    // throws here and is ignored, so the delete goes on.
                    if (Utils.themeSaveModel.getThemeName().equals(themeList.get(position).getName())) {
                        Utils.setPhoto(appContext,0);
                        ThemePrefrenceManager.setDefaultTheme(appContext, true);
                        PreferenceManager.saveData(appContext, "onlineThemeSelected", false);
                        PreferenceManager.saveData(appContext, "diy_bg", false);
                        PreferenceManager.saveData(appContext, "DiyActivity.key", false);
                    }
                } catch (Exception ignored) {

                }

                // Removing by index shifts later entries down; notifyDataSetChanged rebinds every
                // row, so the positions captured by their listeners match the list again.
                themeList.remove(position);
                notifyDataSetChanged();
                // An empty list after the removal calls the error-layout listener, if one was
                // given.
                if (themeList.size() == 0) {
                    if (errorListener != null) errorListener.show();
                }
                // With fewer than four themes left, for example going from 4 to 3, the MyTheme
                // list is flagged for refresh.
                if (themeList.size() < 4) {
                    StaticMethod.isMyThemeRefreshNeeded = true;
                }
                // MyThemeFragment holds these adapters in static fields; each is notified only
                // when it is non-null.
                BaseAdapter adapter = MyThemeFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                RecyclerView.Adapter customThemeAdapter = MyThemeFragment.customThemeAdapter;
                if (customThemeAdapter != null) {
                    customThemeAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This helper and the ones after it up to openEditor each forward to one member of the given
     * adapter, letting code outside the class reach its fields and private methods such as
     * saveThemePaths, dismissUploadDialog and writeGifBackground.
     */
    public static AppCompatActivity getActivity(DiyListThemeAdapter adapter) {
        return adapter.activity;
    }

    public static Dialog getUploadDialog(DiyListThemeAdapter adapter) {
        return adapter.uploadDialog;
    }

    public static Bitmap[] getBitmaps(DiyListThemeAdapter adapter) {
        return adapter.bitmaps;
    }

    public static ArrayList getThemeList(DiyListThemeAdapter adapter) {
        return adapter.themeList;
    }

    public static AlertDialog getDeleteDialog(DiyListThemeAdapter adapter) {
        return adapter.deleteDialog;
    }

    public static String getTag(DiyListThemeAdapter adapter) {
        return adapter.classTag;
    }

    public static void openEditorFor(DiyListThemeAdapter adapter, int position) {
        adapter.openEditor(position);
    }

    public static void saveThemePathsFor(DiyListThemeAdapter adapter , String folder) {
        adapter.saveThemePaths(folder);
    }

    public static void dismissUploadDialogFor(DiyListThemeAdapter adapter) {
        adapter.dismissUploadDialog();
    }

    public static void saveGifBackground(DiyListThemeAdapter adapter, Bitmap bitmap, String themeDir) {
        adapter.writeGifBackground(bitmap, themeDir);
    }

    public static void showDeleteDialogFor(DiyListThemeAdapter adapter, int position, String from, String packName, ViewHolder holder) {
        adapter.showDeleteDialog(position, from, packName, holder);
    }

    /**
     * Starts DiyActivity in edit mode for the theme at position, passing its folder, key and font
     * paths, colours, menu settings and shadow settings as extras.
     */
    public final void openEditor(int position) {
        Intent intent = new Intent(activity, DiyActivity.class);
        intent.putExtra("thmeEdit", true);
        intent.putExtra("position", position);
        intent.putExtra("fromTheme", "diy");
        intent.putExtra("keyPath", themeList.get(position).keyPath);
        intent.putExtra("folderName", themeList.get(position).folderName);
        intent.putExtra("packName", themeList.get(position).packName);
        intent.putExtra("fontPath", themeList.get(position).fontPath);
        intent.putExtra("textColor", themeList.get(position).textColor);
        intent.putExtra("hintColor", themeList.get(position).hintColor);
        intent.putExtra("menu_color_check_save", themeList.get(position).menu_color_check_save);
        intent.putExtra("menu_color_final", themeList.get(position).menu_color_final);
        intent.putExtra("text_shadow", themeList.get(position).text_shadow);
        intent.putExtra("text_shadow_value", themeList.get(position).text_shadow_value);
        intent.putExtra("fromDiyList", false);

        intent.putExtra("from", "profile");

        Log.w("msg", "name==" + themeList.get(position).itemPath);
        activity.startActivity(intent);
    }

    /**
     * Stores the background to use. A non-empty keyPath that does not end in .gif saves only
     * keyboard_bg_path; an empty or .gif path also saves gif_bg_image. A null keyPath throws, and
     * the catch stores the default background path instead.
     */
    private void saveBackgroundPath(String keyPath, String themeName, String gif_bg_image) {
        try {
            if (!keyPath.equals("") && !keyPath.endsWith(".gif")) {
                PreferenceManager.saveData(appContext, "keyboard_bg_path", keyPath);
            } else {
                PreferenceManager.saveData(appContext, "keyboardGif_bg_image", gif_bg_image);
                PreferenceManager.saveData(appContext, "keyboard_bg_path", keyPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PreferenceManager.saveData(appContext, "keyboard_bg_path", CommonExtKt.getDiyDefaultBgPath(appContext));
        }
    }

    /**
     * Points each key-image preference at a fixed file name under keyPath, for example keyPath
     * '/t/Key' gives '/t/Key/key_presed.png', and clears both top-bar background entries to empty.
     */
    private void saveKeyBitmapPaths(String keyPath) {
        PreferenceManager.saveData(appContext, "key_presed_bitmap", keyPath + "/" + "key_presed.png");
        PreferenceManager.saveData(appContext, "key_unpresed_bitmap", keyPath + "/" + "key_unpresed.png");
        PreferenceManager.saveData(appContext, "del_unpresed_bitmap", keyPath + "/" + "delkey_unpresed.png");
        PreferenceManager.saveData(appContext, "delkey_presed_bitmap", keyPath + "/" + "delkey_presed.png");
        PreferenceManager.saveData(appContext, "dot_unpresed_bitmap", keyPath + "/" + "dotkey_unpresed.png");
        PreferenceManager.saveData(appContext, "dotkey_presed_bitmap", keyPath + "/" + "dotkey_presed.png");
        PreferenceManager.saveData(appContext, "emoji_unpresed_bitmap", keyPath + "/" + "emojikey_unpresed.png");
        PreferenceManager.saveData(appContext, "emojiy_presed_bitmap", keyPath + "/" + "emojikey_presed.png");
        PreferenceManager.saveData(appContext, "spacekey_unpresed", keyPath + "/" + "spacekey_unpresed.png");
        PreferenceManager.saveData(appContext, "spacekey_presed", keyPath + "/" + "spacekey_presed.png");
        PreferenceManager.saveData(appContext, Constants.TOP_BAR_BACKGROUND_KEYBOARD, "");
        PreferenceManager.saveData(appContext, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, "");
        PreferenceManager.saveData(appContext, "popup_bg", keyPath + "/" + "popup_bg.png");
    }

    /**
     * Writes bitmap as a JPEG at quality 90 to gif_bg_path.jpg inside keyPath, creating the folder
     * if needed and deleting an existing file first. Errors, including a null bitmap, are only
     * logged.
     */
    private void writeGifBackground(Bitmap bitmap, String keyPath) {
        File loc = new File(keyPath);
        loc.mkdirs();
        File file = new File(loc, "gif_bg_path.jpg");

        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same set of key images as saveKeyBitmapPaths, but under '<themeName>/Key/' and
     * through the SharedPrefKey constants; the upload success path passes a folder path here, not
     * a bare name.
     */
    private void saveThemePaths(String themeName) {
        Log.w("msg", "path diylistadapter open Test theme_name == " + themeName);
        Log.w("msg", "path diylistadapter open Test theme_name12 == " + themeName + "DiyPreview.jpg");
        // keyboard_bg_path is read and written back with the same value.
        PreferenceManager.saveData(activity, "keyboard_bg_path", PreferenceManager.getStringData(activity, "keyboard_bg_path"));
        PreferenceManager.saveData(activity, SharedPrefKey.key_unpresed_bitmap, themeName + "/" + "Key"+"/" +"key_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.key_presed_bitmap, themeName + "/" + "Key"+"/" +"key_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.del_unpresed_bitmap, themeName + "/" + "Key"+"/" +"delkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.delkey_presed_bitmap, themeName + "/" + "Key"+"/" +"delkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dot_unpresed_bitmap, themeName + "/" + "Key"+"/" +"dotkey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.dotkey_presed_bitmap, themeName + "/" + "Key"+"/" +"dotkey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_unpresed_bitmap, themeName + "/" + "Key"+"/" +"emojikey_unpresed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.emoji_presed_bitmap, themeName + "/" + "Key"+"/" +"emojikey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_presed, themeName + "/" + "Key"+"/" +"spacekey_presed.png");
        PreferenceManager.saveData(activity, SharedPrefKey.spacekey_unpresed, themeName + "/" + "Key"+"/" +"spacekey_unpresed.png");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_KEYBOARD, "");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, "");
        PreferenceManager.saveData(activity, SharedPrefKey.popup_bg, themeName + "/" + "Key"+"/" +"popup_bg.png");
    }

    /**
     * Acts only while the activity is not finishing and the dialog is showing; only then is the
     * field cleared, so the next showDialog builds a fresh dialog.
     */
    private void dismissUploadDialog() {
        if (!activity.isFinishing()) {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
                uploadDialog = null;
            }
        }
    }

    /**
     * Children are deleted before their directory because File.delete cannot remove a directory
     * that still has entries. A failed delete returns false and is not reported.
     */
    public void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private Object getItem(int position) {
        return themeList.get(position);
    }

    /**
     * Callback for the adapter's owner; deleteTheme calls it when a removal leaves the list empty.
     */
    public interface showerrorlayoutinterface {
        void show();
    }

    /**
     * Uploads the theme at position to the community endpoint. Without a network only a toast is
     * shown; otherwise a ThemeUploadDialog opens, and the work starts only when its publish button
     * is pressed.
     */
    public void UploadTheme(int position) {
        if (Utils.isNetworkConnected(activity)) {

            // These paths are read before the dialog opens, and the publish listener uses the
            // captured values, so they describe the folder as it was when the upload button was
            // tapped.
            String oldFolderName = themeList.get(position).folderName;
            String oldBgPath = themeList.get(position).bgPath;
            String oldResizeBgPath = themeList.get(position).resizebgPath;

            Log.v("msg", "bgPath 123" + oldBgPath);

            boolean isGif = false;
            String gifBigPath;
            String gifSmallPath;

            // A .gif itemPath marks a GIF theme and brings in the big and small GIF previews;
            // other themes get empty strings, which later lead to empty gif parts.
            if (themeList.get(position).itemPath != null && themeList.get(position).itemPath.endsWith(".gif")) {
                isGif = true;
                gifBigPath = themeList.get(position).keyboard_gif_bigPreview;
                gifSmallPath = themeList.get(position).keyboard_gif_smallPreview;
            } else {
                gifBigPath = "";
                gifSmallPath = "";
            }

            new ThemeUploadDialog(activity)
                    .setAnimationEnable(true)
                    .setCustomGifTheme(isGif, gifBigPath)
                    .setImagePath(oldBgPath, R.drawable.ic_placeholder_320)
                    .setPublishListener(new ThemeUploadDialog.OnPublishListener() {
                        @Override
                        public void onClick(final ThemeUploadDialog dialog) {
                            MultipartBody.Part body_comunity_theme_zip = null;
                            RequestBody requestFile_comunity_theme_zip = null;
                            MultipartBody.Part body_gif = null;
                            RequestBody requestFile_gif = null;
                            MultipartBody.Part body_smallGif = null;
                            RequestBody requestFile_smallGif = null;
                            MultipartBody.Part body_gifPreview = null;
                            RequestBody requestFile_gifPreview = null;

                            MultipartBody.Part body_preview = null;
                            RequestBody requestFile_preview = null;
                            MultipartBody.Part body_smallPreview = null;
                            RequestBody requestFile_smallPreview = null;

                            RequestBody pack_name = null;
                            RequestBody user_id = null;
                            RequestBody theme_status = null;
                            RequestBody theme_rank = null;
                            RequestBody theme_size = null;

                            RequestBody background_pref = null;

                            showDialog();

                            // Values filled in the dialog: index 0 is sent as theme_status, 1 as
                            // theme_size and 2 as theme_rank.
                            final ArrayList<String> data = ThemeUploadDialog.getFillData();

                            // The unique name is the current time in milliseconds followed by the
                            // stored 'UserId'; it becomes the new folder name, the pack_name field
                            // and, on success, the theme's name.
                            String UniqueName = System.currentTimeMillis() + new Preference().getPreference(appContext, "UserId");
                            String newFolderName = CommonExtKt.getDiyDefaultTheme(appContext) + UniqueName;
                            File from = new File(oldFolderName);
                            File to = new File(newFolderName);
                            // The theme folder is moved to its new name before anything is sent,
                            // and the result of renameTo is not checked. From here the files live
                            // under newFolderName, and a failed upload moves them back. The list
                            // entry's paths are rewritten only in onResponse on success.
                            from.renameTo(to);
                            // Old paths are mapped into the renamed folder by string replacement,
                            // for example '/d/old/bg.png' with folder '/d/old' and new folder
                            // '/d/TU' gives '/d/TU/bg.png'.
                            String newBgPath = oldBgPath.replace(oldFolderName, newFolderName);
                            String newResizaBgPath = oldResizeBgPath.replace(oldFolderName, newFolderName);

                            try {
                                // The whole renamed folder is zipped to the sibling file
                                // '<newFolder>.zip'; a failure is only logged, and the request
                                // below is still built from that path.
                                ZipDiractory(newFolderName, newFolderName + ".zip");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            try {
                                // The background and the resized background are copied beside the
                                // folder as '<newFolder>.<ext>' and '<newFolder>1.<ext>', for
                                // example '/d/TU.png' and '/d/TU1.png'; being made after zipping,
                                // they are not in the zip.
                                Utils.customcopyfile(new File(newBgPath), new File(newFolderName + "." + FilenameUtils.getExtension(newBgPath)));
                                Utils.customcopyfile(new File(newResizaBgPath), new File(newFolderName + "1." + FilenameUtils.getExtension(newResizaBgPath)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String gif_bg_image = "";
                            // GIF themes get three more files: the decoded big GIF is written as
                            // gif_bg_path.jpg inside the folder, then the big GIF, the small GIF
                            // and that JPEG are copied beside it as '<newFolder>.<ext>', '1.<ext>'
                            // and '2.<ext>'.
                            if (!gifBigPath.equals("") && !gifSmallPath.equals("")) {

                                try {
                                    // BitmapFactory.decodeFile gives the GIF's first frame, or
                                    // null when it cannot decode the file.
                                    Bitmap tmp = BitmapFactory.decodeFile(gifBigPath.replace(oldFolderName, newFolderName));
                                    saveGifBackground(DiyListThemeAdapter.this, tmp, newFolderName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                gif_bg_image = newFolderName + "/" + "gif_bg_path.jpg";
                                try {
                                    Utils.customcopyfile(new File(gifBigPath.replace(oldFolderName, newFolderName)), new File(newFolderName + "." + FilenameUtils.getExtension(gifBigPath)));
                                    Utils.customcopyfile(new File(gifSmallPath.replace(oldFolderName, newFolderName)), new File(newFolderName + "1." + FilenameUtils.getExtension(gifSmallPath)));
                                    Utils.customcopyfile(new File(gif_bg_image), new File(newFolderName + "2." + FilenameUtils.getExtension(gif_bg_image)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // Each file part is built from its expected path whether or not the
                            // earlier zip or copy succeeded.
                            File requestComunity_theme_zip = new File(newFolderName + ".zip");
                            requestFile_comunity_theme_zip = RequestBody.create(MediaType.parse("multipart/form-data"), requestComunity_theme_zip);

                            if (requestFile_comunity_theme_zip != null) {
                                // MultipartBody.Part is used to send also the actual file name
                                Log.w("msg", "requestFile : " + requestFile_comunity_theme_zip);
                                body_comunity_theme_zip = MultipartBody.Part.createFormData("communityThemeZip", requestComunity_theme_zip.getName(), requestFile_comunity_theme_zip);
                            }

                            File requestFile = new File(newFolderName + "." + FilenameUtils.getExtension(newBgPath));
                            requestFile_preview = RequestBody.create(MediaType.parse("multipart/form-data"), requestFile);

                            if (requestFile_preview != null) {
                                // MultipartBody.Part is used to send also the actual file name
                                Log.w("msg", "requestFile_preview" + requestFile_preview);
                                body_preview = MultipartBody.Part.createFormData("preview", requestFile.getName(), requestFile_preview);
                            }
                            Log.w("msg", "file_preview  : " + requestFile.getAbsolutePath());
                            Log.w("msg", "file_preview exist : " + requestFile.exists());


                            File requestSmallFile = new File(newFolderName + "1." + FilenameUtils.getExtension(newResizaBgPath));
                            requestFile_smallPreview = RequestBody.create(MediaType.parse("multipart/form-data"), requestSmallFile);

                            if (requestFile_smallPreview != null) {
                                // MultipartBody.Part is used to send also the actual file name
                                Log.w("msg", "requestFile_small_preview" + requestFile_smallPreview);
                                body_smallPreview = MultipartBody.Part.createFormData("smallPreview", requestSmallFile.getName(), requestFile_smallPreview);
                            }

                            String big_gif_path = "";
                            if (!gifBigPath.equals("")) {
                                big_gif_path = newFolderName + "." + FilenameUtils.getExtension(gifSmallPath);
                            }

                            // For non-GIF themes the path is empty, new File("") does not exist,
                            // and the gif part is sent with an empty body and an empty file name;
                            // the smallGif and gifPreview parts below follow the same rule.
                            File requestGif = new File(big_gif_path);

                            if (requestGif.exists()) {
                                requestFile_gif = RequestBody.create(MediaType.parse("multipart/form-data"), requestGif);
                            } else {
                                requestFile_gif = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                            }

                            body_gif = MultipartBody.Part.createFormData("gif", requestGif.getName(), requestFile_gif);

                            String small_gif_path = "";
                            if (!gifSmallPath.equals("")) {
                                small_gif_path = newFolderName + "1." + FilenameUtils.getExtension(gifSmallPath);
                            }

                            File requestSmallGif = new File(small_gif_path);
                            if (requestSmallGif.exists()) {
                                requestFile_smallGif = RequestBody.create(MediaType.parse("multipart/form-data"), requestSmallGif);
                            } else {
                                requestFile_smallGif = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                            }
                            body_smallGif = MultipartBody.Part.createFormData("smallGif", requestSmallGif.getName(), requestFile_smallGif);

                            String gif_path = "";
                            if (!gif_bg_image.equals("")) {
                                gif_path = newFolderName + "2." + FilenameUtils.getExtension(gif_bg_image);
                            }

                            File requestGifPreview = new File(gif_path);
                            if (requestGifPreview.exists()) {
                                requestFile_gifPreview = RequestBody.create(MediaType.parse("multipart/form-data"), requestGifPreview);
                            } else {
                                requestFile_gifPreview = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                            }
                            body_gifPreview = MultipartBody.Part.createFormData("gifPreview", requestGifPreview.getName(), requestFile_gifPreview);

                            Log.w("msg", "COMMUNITY_BG_PREF : " + PreferenceManager.getStringData(appContext, PreferenceKeys.COMMUNITY_BG_PREF, "Background"));

                            // The text fields are sent as text/plain parts; background_pref is
                            // read with 'Background' as its default.
                            pack_name = RequestBody.create(MediaType.parse("text/plain"), UniqueName);
                            user_id = RequestBody.create(MediaType.parse("text/plain"), new Preference().getPreference(appContext, "id"));
                            theme_status = RequestBody.create(MediaType.parse("text/plain"), data.get(0));
                            theme_rank = RequestBody.create(MediaType.parse("text/plain"), data.get(2));
                            theme_size = RequestBody.create(MediaType.parse("text/plain"), data.get(1));
                            background_pref = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getStringData(appContext, PreferenceKeys.COMMUNITY_BG_PREF, "Background"));

                            // Aliases kept for the callback, which deletes these sibling files
                            // after the response.
                            File zipFile = requestComunity_theme_zip;

                            File portImage = requestFile;
                            File smallPortImage = requestSmallFile;

                            File gifThemeFile = requestGif;
                            File smallGif = requestSmallGif;
                            File previewGif = requestGifPreview;

                            // The base URL and the endpoint path both come from UtilsKt. The call
                            // is queued asynchronously, so the code after enqueue runs before any
                            // response arrives.
                            final Call callUpload = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(appContext)).uploadCommunityTheme(UtilsKt.getCommunity_UploadTheme(appContext),
                                    pack_name, body_comunity_theme_zip,
                                    body_preview, body_smallPreview,
                                    body_gif, body_smallGif, body_gifPreview,
                                    user_id, theme_status, theme_rank, theme_size, background_pref);

                            callUpload.enqueue(new Callback() {
                                @Override
                                public void onResponse(Call call, Response response) {

                                    Log.w("msg", "uploadTheme response== " + response);
                                    // A 2xx response renames the active theme if it is this one,
                                    // rewrites this entry's name, folder and paths to the new
                                    // folder, and deletes the six sibling upload files; the
                                    // renamed folder itself stays.
                                    if (response.isSuccessful()) {
                                        dismissUploadDialog();
                                        Toast.makeText(appContext, appContext.getString(R.string.theme_upload_success), Toast.LENGTH_LONG).show();

                                        PreferenceManager.saveData(appContext, PreferenceKeys.REFRESH_NEEDED_COMMUNITY, true);

                                        Log.w("msg", "diylistthemeadapter uploadTheme getThemeName== " + Utils.themeSaveModel.getThemeName());
                                        Log.w("msg", "diylistthemeadapter uploadTheme getName== " + themeList.get(position).getName());
                                        Log.w("msg", "diylistthemeadapter uploadTheme UniqueName== " + UniqueName);

                                        // If the active theme is this entry, its model takes the
                                        // new name and its key-image preferences are repointed at
                                        // the new folder; this runs before the entry is renamed,
                                        // because the comparison needs the old name.
                                        if (Utils.themeSaveModel.getThemeName().equals(themeList.get(position).getName())) {
                                            Utils.themeSaveModel.setThemeName(UniqueName);
                                            saveThemePaths(CommonExtKt.getDiyDefaultTheme(appContext) + UniqueName + "/");
                                        }

                                        // The entry still holds the old folder here, which is
                                        // exactly the text that replace swaps for the new one.
                                        String folderName = themeList.get(position).folderName;
                                        String bgPath = themeList.get(position).bgPath;
                                        String newFolder = CommonExtKt.getDiyDefaultTheme(appContext) + UniqueName;
                                        String newBgPath = bgPath.replace(folderName, newFolder);

                                        themeList.get(position).name = UniqueName;
                                        themeList.get(position).folderName = newFolder;
                                        themeList.get(position).bgPath = newBgPath;
                                        themeList.get(position).itemPath = themeList.get(position).itemPath.replace(folderName, newFolder);
                                        themeList.get(position).resizebgPath = themeList.get(position).resizebgPath.replace(folderName, newFolder);
                                        String packName = themeList.get(position).packName;
                                        Log.w("msg", "packName== " + packName);
                                        if (packName != null) {
                                            // Only the last dot-separated segment is targeted:
                                            // 'a.b.old' gives index 2, segment 'old', and becomes
                                            // 'a.b.TU'. String.replace swaps every occurrence of
                                            // that segment, not just the last.
                                            int index = themeList.get(position).packName.split("\\.").length - 1;
                                            themeList.get(position).packName = packName.replace(themeList.get(position).packName.split("\\.")[index], UniqueName);
                                        }

                                        Log.v("msg", "bgPath 123" + themeList.get(position).bgPath);

                                        // For GIF themes the big GIF preview path is moved to the
                                        // new folder as well.
                                        if (themeList.get(position).itemPath != null && themeList.get(position).itemPath.endsWith(".gif")) {
                                            themeList.get(position).keyboard_gif_bigPreview = themeList.get(position).keyboard_gif_bigPreview.replace(folderName, newFolder);
                                        }
                                        // The sibling upload files are removed after success;
                                        // deleting a file that was never created just returns
                                        // false.
                                        portImage.delete();
                                        smallPortImage.delete();
                                        zipFile.delete();

                                        gifThemeFile.delete();
                                        smallGif.delete();
                                        previewGif.delete();

                                        PreferenceManager.saveData(appContext, PreferenceKeys.PROFILESTORETABPOSITION, 2);
                                    } else {
                                        // A non-2xx response moves the folder back to its old name
                                        // and closes the progress dialog; the list entry was never
                                        // changed, so its paths match the folder again.
                                        to.renameTo(from);
                                        dismissUploadDialog();
                                        Toast.makeText(appContext, appContext.getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();

                                    }


                                }

                                @Override
                                public void onFailure(Call call, Throwable t) {
                                    Log.w("msg", "uploadTheme onFailure== " + t.getMessage());
                                    // The progress dialog is made cancelable before it is
                                    // dismissed; on failure the folder is renamed back, the
                                    // default-theme flag is set false, and each leftover sibling
                                    // file is deleted if present.
                                    uploadDialog.setCancelable(true);
                                    to.renameTo(from);
                                    dismissUploadDialog();

                                    ThemePrefrenceManager.setDefaultTheme(appContext, false);
                                    Toast.makeText(appContext, appContext.getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();
                                    if (portImage.exists()) {
                                        portImage.delete();
                                    }
                                    if (smallPortImage.exists()) {
                                        smallPortImage.delete();
                                    }
                                    if (zipFile.exists()) {
                                        zipFile.delete();
                                    }
                                    if (gifThemeFile.exists()) {
                                        gifThemeFile.delete();
                                    }
                                    if (smallGif.exists()) {
                                        smallGif.delete();
                                    }
                                    if (previewGif.exists()) {
                                        previewGif.delete();
                                    }
                                }
                            });

                            // These steps run right after queueing, before any response:
                            // is_uploaded becomes true, so the next bind hides the upload button,
                            // and the publish dialog closes while the progress dialog stays open
                            // until the callback.
                            notifyDataSetChanged();
                            themeList.get(position).is_uploaded = true;
                            notifyItemChanged(position);
                            dialog.dismiss();
                        }
                    })
                    .setCancelListener(new ThemeUploadDialog.OnCancelListener() {
                        @Override
                        public void onClick(ThemeUploadDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setGuideListener(new ThemeUploadDialog.OnGuideListener() {
                        @Override
                        public void onClick(ThemeUploadDialog dialog) {
                            dialog.dismiss();
                            // The guide button closes the dialog and opens the community guide URL
                            // from UtilsKt through redirectUrl; the function passed to it does
                            // nothing and returns null.
                            CommonExtKt.redirectUrl(appContext, UtilsKt.getCommunity_Guide(appContext),
                                    new Function1<CustomTabsIntent, Unit>() {
                                        @Override
                                        public Unit invoke(CustomTabsIntent customTabsIntent) {
                                            return null;
                                        }
                                    });
                        }
                    })
                    .show();

        } else {
            Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Zips source into destination with entries rooted at the folder's own name, for example a
     * folder '/d/TU' holding 'Key/a.png' gives the entries 'TU/', 'TU/Key/' and 'TU/Key/a.png'.
     */
    public void ZipDiractory(String source, String destination) throws IOException {
        FileOutputStream fos = new FileOutputStream(destination);
        ZipOutputStream zos = new ZipOutputStream(fos);
        File srcFile = new File(source);
        zipFile(srcFile, srcFile.getName(), zos);

        // Closing zos finishes the archive and writes its central directory through fos.
        zos.close();
        fos.close();
    }

    /**
     * Adds file under fileName, recursing into directories. A directory adds a '/'-terminated
     * entry, then each child under 'fileName/childName'; a file is copied in 1024-byte chunks.
     */
    public void zipFile(File file, String fileName, ZipOutputStream zipOut) throws IOException {
        if (file.isDirectory()) {
            if (fileName.endsWith("/")) {
                zipOut.putNextEntry(new ZipEntry(fileName));

                zipOut.closeEntry();
            } else {
                zipOut.putNextEntry(new ZipEntry(fileName + "/"));
                zipOut.closeEntry();
            }
            // listFiles returns entries in no fixed order, so the entry order in the zip follows
            // the file system.
            File[] children = file.listFiles();
            for (File childFile : children) {
                zipFile(childFile, fileName + "/" + childFile.getName(), zipOut);
            }
            return;
        }
        // No closeEntry follows a file entry; the next putNextEntry or the stream's close ends the
        // open entry.
        FileInputStream fis = new FileInputStream(file);
        ZipEntry zipEntry = new ZipEntry(fileName);
        zipOut.putNextEntry(zipEntry);
        byte[] bytes = new byte[1024];

        int length;
        // read returns -1 at end of file, which ends the loop; a 0-byte read writes nothing.
        while ((length = fis.read(bytes)) >= 0) {
            zipOut.write(bytes, 0, length);
        }

        fis.close();
    }

    /**
     * Shows the upload progress dialog, building it on first use; it ignores touches outside and
     * the back key, so it stays until dismissUploadDialog is called.
     */
    public void showDialog() {
        if (uploadDialog == null) {
            uploadDialog = new Dialog(activity);
            uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            uploadDialog.setCanceledOnTouchOutside(false);
            uploadDialog.setCancelable(false);
            uploadDialog.setContentView(R.layout.dialog_uplod_theme);
        }

        if (!activity.isFinishing()) {
            if (uploadDialog != null) {
                uploadDialog.show();
            }
        }
    }

    /**
     * Asks whether to use the default font: Yes applies the theme with isDefaultFontEnabled true,
     * No with false; the dialog is not shown while the activity is finishing.
     */
    public void checkFontTemplate(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(appContext.getString(R.string.Alert_string));

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setDiYTheme(position, true);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setDiYTheme(position, false);
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Applies the theme at position. When this keyboard is enabled and selected, preferences and
     * the theme model are written and a test screen opens 200 ms later; otherwise a dialog sends
     * the user to switch to or enable the keyboard.
     */
    public void setDiYTheme(final int position, boolean isDefaultFontEnabled) {
        if (StaticMethod.KeyboardIsEnabled(appContext) && StaticMethod.KeyboardIsSet(appContext)) {
            progressDialog.setTitle("Set Photo");
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            StaticMethod.isMyThemeRefreshNeeded = false;
            Log.w("msg", "itemPath===" + themeList.get(position).itemPath);

            // Background and key paths are written before the config is parsed, so they stay set
            // even if parsing fails below.
            saveBackgroundPath(themeList.get(position).itemPath, themeList.get(position).name, themeList.get(position).gif_bg_image);
            saveKeyBitmapPaths(themeList.get(position).keyPath);

            PreferenceManager.saveData(appContext, "onlineThemeSelected", true);
            PreferenceManager.saveData(appContext, "DiyActivity.key", true);
            PreferenceManager.saveData(appContext, "diy_bg", true);

            // Choosing the default font turns the custom-font preference off; choosing not to
            // leaves that preference as it was.
            if (isDefaultFontEnabled) {
                PreferenceManager.saveData(appContext, "is_custom_font_enabled", false);
            }

            PreferenceManager.saveData(appContext, "bg_name_tmp", "");
            PreferenceManager.saveData(appContext, "key_name_tmp", "");
            notifyDataSetChanged();
            BaseAdapter adapter = MyThemeFragment.adapter;
            if (adapter != null)
                adapter.notifyDataSetChanged();

            try {
                // The config file is '<folderName>/config.json'. A missing file gives null, and
                // json.length() in addDataTODataModelDiy then throws; that is caught here, and
                // Utils.themeSaveModel keeps its previous value.
                addDataTODataModelDiy(loadJSONFromFile(themeList.get(position).folderName + "/config"), position, isDefaultFontEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The test screen is posted on a Handler bound to the calling thread's Looper and
            // starts after 200 ms, while the progress dialog below is dismissed at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PreferenceManager.saveData(appContext, PreferenceKeys.IS_FROM_DIY, false);
                    Intent i = new Intent(appContext, KeyboardOpenDiyTestActivity.class);
                    i.putExtra("FROM", "profile");
                    appContext.startActivity(i);
                }
            }, 200);
            progressDialog.dismiss();
        } else {
            // The handler wraps appContext as its owner, so polling stops once that context is a
            // destroyed activity.
            InputMethodManager imeManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            final ImeSettingsHandler handler = new ImeSettingsHandler(appContext, imeManager);

            // Enabled but not selected: the switch dialog opens the keyboard picker. Not enabled:
            // the enable dialog opens the settings and starts polling, which opens
            // DiyThemeListActivity once the keyboard is enabled.
            if (StaticMethod.KeyboardIsEnabled(appContext)) {
                new SwitchDialog(appContext)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                        .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                            @Override
                            public void onClick(SwitchDialog dialog) {
                                dialog.dismiss();
                                StaticMethod.gotoSwitchKeyboard(appContext);
                            }
                        }).show();
            } else {

                new EnableDialog(appContext)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                        .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog dialog) {
                                dialog.dismiss();
                                Log.w("msg", "invokeLanguageAndInputSettings== ");
                                StaticMethod.enableKeyboardFromSetting(appContext);
                                // Polling starts after the settings screen is opened and re-posts
                                // every 200 ms until the IME is enabled or this screen is destroyed.
                                handler.startPollingImeSettings();
                            }
                        }).show();
            }
        }
    }


    /**
     * Reads a file from disk at "<name>.json". A missing file returns null,
     * and a failed mapping or decode also returns null. Bytes are decoded with the platform
     * default charset.
     */
    public String loadJSONFromFile(String name) {
        String json = null;
        String fileName = name + ".json";
        try {
            File file = new File(fileName);
            FileInputStream stream = new FileInputStream(file);
            try {
                FileChannel fc = stream.getChannel();
                // The whole file is memory-mapped read-only, from offset 0 to its size at this
                // moment.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {

            } finally {
                // The stream is closed in finally, whether or not the decode succeeded.
                stream.close();
            }
        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    /**
     * Rebuilds Utils.themeSaveModel from the config JSON plus this entry's fields and applies it
     * through ThemePrefrenceManager. An empty string does nothing; a null string throws to the
     * caller.
     */
    public void addDataTODataModelDiy(String json, int position, boolean isFontDefault) {
        if (json.length() != 0) {
            try {
                JSONObject config = new JSONObject(json);
                try {
                    // pkg_name is saved as both folderName and onlineTheme; a NullPointerException
                    // from this step is ignored, so the model is still built.
                    PreferenceManager.saveData(appContext, "folderName", CommonExtKt.getStringFromJson(config, "pkg_name"));
                    PreferenceManager.saveData(appContext, "onlineTheme", CommonExtKt.getStringFromJson(config, "pkg_name"));
                } catch (NullPointerException e) {
                }

                // pkg_name, text_color, hint_color and font_path are required: a missing key
                // throws JSONException before Utils.themeSaveModel is replaced.
                Utils.themeSaveModel = new ThemeSaveModel(appContext,
                        themeList.get(position).getName(),
                        themeList.get(position).itemPath, true, "diy", config.getString("pkg_name"), config.getInt("text_color"), config.getInt("hint_color"), config.getString("font_path"), themeList.get(position).isPreviewColorChange, themeList.get(position).menu_color_check_save, themeList.get(position).text_shadow, themeList.get(position).effect_on, themeList.get(position).prevEnable, themeList.get(position).live_preview_color, themeList.get(position).menu_color_final, themeList.get(position).KeyTrans, themeList.get(position).selectedSountID, themeList.get(position).effect_pos, themeList.get(position).suggestiontextsize, themeList.get(position).textsize, themeList.get(position).text_shadow_value, themeList.get(position).keyboard_gif_bigPreview, themeList.get(position).keyboard_gif_smallPreview, themeList.get(position).gif_bg_image, themeList.get(position).effect_path, "", "", "", "", false, "", "");
                // The last argument to setTheme carries the default-font choice.
                if (isFontDefault) {
                    ThemePrefrenceManager.setTheme(appContext, Utils.themeSaveModel, false, true);
                } else {
                    ThemePrefrenceManager.setTheme(appContext, Utils.themeSaveModel, false, false);
                }


            } catch (JSONException e) {
                // On a JSON error folderName is overwritten with the app's package name, even when
                // pkg_name was already saved above.
                PreferenceManager.saveData(appContext, "folderName", appContext.getPackageName());
            } catch (Exception e) {
                Log.w("msg", "========" + e.getMessage());
            }

        }
    }

    /**
     * Starts ShareAppTask for position, open to any app. The 700 ms guard shares lastClickTime
     * with showDeleteDialog, and the SystemDialogOpened flag is set before the share sheet opens.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context context, String name, String packageName, int position, String type) {

        if ((SystemClock.elapsedRealtime() - lastClickTime) < 700) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);

        new ShareAppTask(context, position, name, packageName, "all").execute();
    }

    /**
     * Inserts inImage into the MediaStore images collection with the title 'Title' and returns the
     * parsed content URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Loads the string resource id and returns it as a CharSequence taken from a
     * SpannableStringBuilder over its full length.
     */
    public CharSequence getSpannableString(Typeface tf, int id) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spannableString = new SpannableString(appContext.getResources().getString(id));

        spannableStringBuilder.append(spannableString);

        return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());

    }

}
