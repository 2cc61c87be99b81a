/*
 * Backs a short list of user-made keyboard themes. Each row shows a theme's preview and name,
 * marks the theme whose name matches the saved one, and offers apply, edit, share and delete
 * actions. Applying writes background and key image paths plus flags into the THEME_PREFS
 * preferences through one shared editor. It then reads the theme's config JSON from its folder,
 * replaces Utils.themeSaveModel and opens a keyboard test screen. Deleting asks for confirmation
 * in a dialog that may carry a native ad, then removes the theme's folder or starts a package
 * uninstall and drops the row. Sharing runs a background task that draws the preview into a phone
 * frame, stores the image in the media store and sends it with a text message.
 */
package com.seltetra.theme_keyboard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.theme_keyboard.Fragment.MyThemeFragment;
import com.seltetra.theme_keyboard.Manager.ThemePrefrenceManager;
import com.seltetra.theme_keyboard.Model.StaticThemeModel;
import com.seltetra.theme_keyboard.Model.ThemeSaveModel;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.activity.DiyThemeListActivity;
import com.seltetra.theme_keyboard.activity.KeyboardOpenTestActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.BigNativeAdLoader;
import com.seltetra.theme_keyboard.service.SimpleIME;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.LeaveDialogTemplateView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the caller's list and changes it in place when a theme is deleted. getItemCount caps the
 * row count, so only the first few entries are ever bound.
 */
public class CustomThemeAdapter extends RecyclerView.Adapter<CustomThemeAdapter.ViewHolder> {
    /**
     * THEME_PREFS store, opened once in the constructor. Every apply, delete and setter in this
     * adapter writes to it through edit.
     */
    private final SharedPreferences prefs1;
    ArrayList<StaticThemeModel> staticThemeData;
    Activity activity;
    /**
     * One editor shared by setBgPath, setKeyPath, addDataTODataModelDiy and the click handlers.
     * Each of them calls commit, so puts left pending by one path are written by the next commit
     * on this editor. The delete path replaces it with a fresh editor from prefs1.
     */
    private SharedPreferences.Editor edit;
    /**
     * Has one slot per theme, sized from the list at construction, so its length does not follow
     * later removals. The share task passes the slot at the row's position to Utils.MergeBitmap
     * for GIF themes.
     */
    private Bitmap[] BackImage;
    /**
     * Created once here and reused by every apply click: it is reconfigured and shown before the
     * theme is written.
     */
    private ProgressDialog progressDialog;
    /**
     * The delete confirmation most recently built. Its yes and no handlers dismiss it only while
     * it is still showing.
     */
    private AlertDialog alertDialog1;
    /**
     * Views of the latest delete dialog are kept in fields, so the ad callbacks and the dismiss
     * listener can reach them after uninstallAppData returns.
     */
    LeaveDialogTemplateView admob_native_template;
    /**
     * Loading placeholders for row images. Binding only ever uses the first entry.
     */
    int[] place_res = {R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3,
            R.drawable.theme_loding4, R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7,
            R.drawable.theme_loding8, R.drawable.theme_loding9, R.drawable.theme_loding10, R.drawable.theme_loding11,
            R.drawable.theme_loding12, R.drawable.theme_loading13, R.drawable.theme_loding14, R.drawable.theme_loding15,
            R.drawable.theme_loding16, R.drawable.theme_loding17, R.drawable.theme_loding18, R.drawable.theme_loding19,
            R.drawable.theme_loding20};

    RelativeLayout admob_native_main_layout;
    LinearLayout loaderContainer;

    /**
     * Requires a non-null list, because its size fixes the length of BackImage. The progress
     * dialog and the preferences editor are made once here for the adapter's lifetime.
     */
    public CustomThemeAdapter(Activity activity, ArrayList<StaticThemeModel> staticThemeData) {
        this.activity = activity;
        this.staticThemeData = staticThemeData;
        this.progressDialog = new ProgressDialog(activity);
        this.prefs1 = activity.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs1.edit();
        BackImage = new Bitmap[staticThemeData.size()];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_theme, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Rows 0 to 2 each bind a theme. The click handlers capture position at bind time and index
     * staticThemeData with it when they run, not when the row was drawn.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // From the fourth item on, show the "more" tile that opens the full DIY list
        if (position >= 3) {
            // Rows are recycled, so both branches set the visibility of liner and rel_more
            // explicitly. Otherwise a reused row could keep the other kind's layout.
            holder.liner.setVisibility(View.GONE);
            holder.rel_more.setVisibility(View.VISIBLE);
            holder.rel_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent itDIY = new Intent(activity, DiyThemeListActivity.class);
                    activity.startActivity(itDIY);
                }
            });

        } else {
            holder.liner.setVisibility(View.VISIBLE);
            holder.rel_bottom.setVisibility(View.VISIBLE);
            holder.rel_more.setVisibility(View.GONE);
            // getItem returns Object, so the cast restores the model type. The listeners below use
            // this captured model for the share name.
            final StaticThemeModel modelfiltergallery = (StaticThemeModel) getItem(position);
            try {

                // Both branches load the resized background into image with memory and disk
                // caching turned off, so a theme file edited on disk shows on the next bind. GIF
                // themes also load their small preview file into imagePreviewBg through
                // ImageRequest.
                if (!staticThemeData.get(position).itemPath.endsWith(".gif")) {
                    Glide.with(activity)
                            .load(new File(modelfiltergallery.resizebgPath))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(place_res[0])
                            .into(holder.image);
                } else {
                    Glide.with(activity)
                            .load(new File(modelfiltergallery.resizebgPath))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(place_res[0])
                            .into(holder.image);

                    ImageRequest.create(holder.imagePreviewBg)
                            .setTargetFile(staticThemeData.get(position).keyboard_gif_smallPreview)
                            .execute();

                }
                // The name is set after the image loads inside the same try, so any exception
                // above, such as a null itemPath, also leaves the name unset.
                holder.textView1.setText(staticThemeData.get(position).name);
            } catch (Exception ignored) {
            }

            try {

                // The applied state compares the saved theme's name with this row's name. If
                // Utils.themeSaveModel or its name is null, the exception path hides both marks,
                // the same as for an unapplied theme.
                if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                    holder.iv_checkbox.setVisibility(View.VISIBLE);
                    holder.vMask.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_checkbox.setVisibility(View.GONE);
                    holder.vMask.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                holder.iv_checkbox.setVisibility(View.GONE);
                holder.vMask.setVisibility(View.GONE);
            }


            holder.share__theme_layout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    shareApp(activity, modelfiltergallery.name, activity.getPackageName(), position, "sdcard", holder.imagePreviewBg);
                }
            });
            holder.delele_theme_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks that the captured position still indexes the list, which shrinks each
                    // time a theme is deleted.
                    if (position < staticThemeData.size()) {
                        uninstallAppData(position, "Diy", staticThemeData.get(position).packName, holder);
                    }
                }
            });


            holder.cardviewTheme.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // Computed at click time, so the dialog shows the selection as it is now
                    // rather than as it was when the row was bound.
                    boolean applied = (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName()));
                    boolean isGifTheme = false;
                    String gif_big_preview = "";

                    // Only a non-null itemPath that ends in .gif makes a GIF theme. Otherwise the
                    // big preview stays an empty string and the dialog gets false.
                    if (staticThemeData.get(position).itemPath != null) {
                        if (staticThemeData.get(position).itemPath.endsWith(".gif")) {
                            gif_big_preview = staticThemeData.get(position).keyboard_gif_bigPreview;
                            isGifTheme = true;
                        }
                    }
                    Log.w("msg", "isGifTheme " + isGifTheme);

                    // Configures the dialog for a deletable local custom theme. The title is the
                    // name with every "Keyboard" removed, so "Blue Keyboard" shows as "Blue ". The
                    // preview comes from bgPath, with the first loading image as placeholder.
                    new ThemeDialog(activity)
                            .setAnimationEnable(true)
                            .setApplied(applied)
                            .setAllowDelete(true)
                            .setOnlineTheme(false)
                            .setCustomTheme(true)
                            .setCustomGifTheme(isGifTheme, gif_big_preview)

                            .setTitleText(staticThemeData.get(position).name.replace("Keyboard", ""))
                            .setImagePath(staticThemeData.get(position).bgPath, R.drawable.theme_loding1)
                            .setApplyListener(new ThemeDialog.OnApplyListener() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void onClick(final ThemeDialog dialog) {
                                    dialog.dismiss();
                                    FabricLog.Log(FabricLogKey.Theme_Set_Log, FabricLogKey.Theme_Set_Tag, FabricLogKey.Theme_Diy);
                                    // If this app's input method is not the default, applying only
                                    // opens the system input method picker and writes nothing. The
                                    // user has to apply again after switching keyboards.
                                    if (!KeyboardIsSet()) {
                                        InputMethodManager imeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (imeManager != null) {
                                            try {
                                                imeManager.showInputMethodPicker();

                                            } catch (Exception e) {
                                                // Any exception from the picker is reduced to a long
                                                // toast, and the theme stays unapplied.
                                                Toast.makeText(activity, "InputMethodManager ", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } else {
                                        // Apply order: background path, then key image paths, then
                                        // the flags, then the JSON config that builds the new
                                        // saved theme model.
                                        progressDialog.setTitle("Set Photo");
                                        progressDialog.setMessage("Loading...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        // For GIF or empty item paths, setBgPath also stores
                                        // gif_bg_image as the keyboard's GIF background.
                                        setBgPath(staticThemeData.get(position).itemPath, staticThemeData.get(position).name,
                                                staticThemeData.get(position).gif_bg_image);
                                        setKeyPath(staticThemeData.get(position).keyPath);
                                        // All three flags are set to true together and committed
                                        // at once. The delete path later sets them back to false
                                        // for the applied theme.
                                        edit.putBoolean("onlineThemeSelected", true);
                                        edit.putBoolean("DiyActivity.key", true);
                                        edit.putBoolean("diy_bg", true);
                                        edit.commit();
                                        notifyDataSetChanged();
                                        // Also refreshes the adapter held statically by
                                        // MyThemeFragment, so its marks update too. That static
                                        // field has to be set by the time a theme is applied.
                                        MyThemeFragment.adapter.notifyDataSetChanged();

                                        try {

                                            // The config file is folderName + "/config" + ".json".
                                            // For example, folderName "/t/theme1" gives
                                            // "/t/theme1/config.json". If the file is missing,
                                            // loadJSONFromAsset returns null, the length check
                                            // throws, and the catch here skips the model update.
                                            addDataTODataModelDiy(loadJSONFromAsset(staticThemeData.get(position).folderName
                                                    + "/config"), position);

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        // Opens the test screen 200 ms later on the looper of the
                                        // clicking thread. By then the prefs above are already
                                        // committed.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                dialog.dismiss();
                                                Intent iNext = new Intent(activity,
                                                        KeyboardOpenTestActivity.class);
                                                activity.startActivity(iNext);
                                            }
                                        }, 200);
                                        progressDialog.dismiss();
                                    }
                                }
                            })

                            .setEditListener(new ThemeDialog.OnEditListener() {
                                @Override
                                public void onClick(ThemeDialog dialog) {
                                    // Commits any puts still pending on the shared editor before
                                    // the edit screen starts and reads the theme.
                                    dialog.dismiss();
                                    edit.commit();
                                    // Passes every stored field of this theme to DiyActivity as
                                    // extras, with thmeEdit true, fromTheme "diy" and fromDiyList
                                    // false.
                                    Intent itDIY = new Intent(activity, DiyActivity.class);
                                    itDIY.putExtra("thmeEdit", true);
                                    itDIY.putExtra("position", position);
                                    itDIY.putExtra("fromTheme", "diy");
                                    itDIY.putExtra("keyPath", staticThemeData.get(position).keyPath);
                                    itDIY.putExtra("folderName", staticThemeData.get(position).folderName);
                                    itDIY.putExtra("packName", staticThemeData.get(position).packName);
                                    itDIY.putExtra("fontPath", staticThemeData.get(position).fontPath);
                                    itDIY.putExtra("textColor", staticThemeData.get(position).textColor);
                                    itDIY.putExtra("hintColor", staticThemeData.get(position).hintColor);
                                    itDIY.putExtra("menu_color_check_save", staticThemeData.get(position).menu_color_check_save);
                                    itDIY.putExtra("menu_color_final", staticThemeData.get(position).menu_color_final);
                                    itDIY.putExtra("text_shadow", staticThemeData.get(position).text_shadow);
                                    itDIY.putExtra("text_shadow_value", staticThemeData.get(position).text_shadow_value);
                                    itDIY.putExtra("fromDiyList", false);

                                    Log.w("msg", "name==" + staticThemeData.get(position).itemPath);

                                    activity.startActivity(itDIY);
                                }
                            })

                            .setShareListener(new ThemeDialog.OnShareListener() {
                                @Override
                                public void onClick(ThemeDialog dialog) {
                                    dialog.dismiss();
                                    // Same share call as the row's share button, so the two entry
                                    // points produce identical output.
                                    shareApp(activity, modelfiltergallery.name, activity.getPackageName(), position, "sdcard", holder.imagePreviewBg);
                                }
                            })

                            .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                                @Override
                                public void onClick(ThemeDialog dialog) {
                                    dialog.dismiss();
                                    // Unlike the row's delete button, this path has no bounds
                                    // check, because the dialog was just opened from a row that is
                                    // present.
                                    uninstallAppData(position, "Diy", staticThemeData.get(position).packName, holder);
                                }
                            })
                            .show();

                }
            });
        }
    }

    /**
     * Compares the secure DEFAULT_INPUT_METHOD setting, a flattened component name, with SimpleIME
     * in this package. A value that cannot be parsed gives null and so false.
     */
    private boolean KeyboardIsSet() {

        final ComponentName expectedDefaultInputMethod = new ComponentName(activity, SimpleIME.class);
        String defaultInputMethodId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName defaultInputMethod = ComponentName.unflattenFromString(defaultInputMethodId);
        return expectedDefaultInputMethod.equals(defaultInputMethod);
    }

    /**
     * Returns the string resource ItemClicked as a CharSequence copied through a
     * SpannableStringBuilder. No spans are added, so the text is plain.
     */
    public CharSequence getSpannableString(Typeface font, int ItemClicked) {
        SpannableString ss1;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ss1 = new SpannableString(activity.getResources().getString(ItemClicked));
        ssb.append(ss1);
        return ssb.subSequence(0, ssb.length());
    }

    /**
     * Builds and shows the delete confirmation. pluginTheme selects the branch: exactly
     * "plugintheme" uninstalls a package, and any other value, such as "Diy" from this class,
     * deletes the theme folder. In both branches, if the theme is the applied one, the default
     * theme is restored and its flags are cleared before the row is removed.
     */
    private void uninstallAppData(final int position, final String pluginTheme, final String pakageName, final ViewHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.theme_delete_dialog, null);
        admob_native_template = convertView.findViewById(R.id.admob_native_template);
        admob_native_main_layout = convertView.findViewById(R.id.admob_native_main_layout);

        loaderContainer = convertView.findViewById(R.id.admob_ad_loader_layout);

        Log.w("msg","is_theme_delete_dialog_native_ad== "+PreferenceManager.getStringData(activity,"is_theme_delete_dialog_native_ad").equals("true"));

        // The ad block shows only when the stored flag string equals "true". While the ad loads,
        // the loader is visible and the template stays hidden.
        if (PreferenceManager.getStringData(activity,"is_theme_delete_dialog_native_ad").equals("true")){
            admob_native_template.setVisibility(View.GONE);
            loaderContainer.setVisibility(View.VISIBLE);
            admob_native_main_layout.setVisibility(View.VISIBLE);

            // On load, the loader is swapped for the template only if BigNativeAdLoader reports it
            // is ready. On failure the whole ad block is hidden.
            BigNativeAdLoader.loadAd(activity, new BigNativeAdLoader.adCallback() {
                @Override
                public void adLoaded() {
                    if (BigNativeAdLoader.isreadytoshow()){
                        admob_native_template.setNativeAd(BigNativeAdLoader.AdmobNativeAds);
                        admob_native_template.setVisibility(View.VISIBLE);
                        admob_native_main_layout.setVisibility(View.VISIBLE);
                        loaderContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void adFaildToLoad() {
                    admob_native_main_layout.setVisibility(View.GONE);
                }
            });
        }else {
            admob_native_main_layout.setVisibility(View.GONE);
        }

        RelativeLayout rel_yes = convertView.findViewById(R.id.leave_yes);
        RelativeLayout rel_no = convertView.findViewById(R.id.leave_no);

        RelativeLayout leave_layout = convertView.findViewById(R.id.leave_layout);
        // These padding values are raw pixels, not dp, so they look smaller on dense screens.
        leave_layout.setPadding(30, 50, 30, 50);

        builder.setView(convertView);
        rel_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is looked up through the field when clicked, which works because
                // alertDialog1 is assigned before the dialog can be shown.
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
            }
        });

        rel_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                Log.w("msg", "uninstallAppData getThemeName " + Utils.themeSaveModel.getThemeName());
                Log.w("msg", "uninstallAppData getThemeName " + staticThemeData.get(position).getName());

                // matches needs the whole string to equal "plugintheme", since the pattern has no
                // regex symbols. Case counts.
                if (pluginTheme.matches("plugintheme")) {
                    if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                        Utils.setPhoto(activity, 0);
                        ThemePrefrenceManager.setDefaultTheme(activity);
                        edit.putBoolean("onlineThemeSelected", false);
                        edit.putBoolean("diy_bg", false);
                        edit.commit();
                        notifyDataSetChanged();
                    }
                    // The DELETE action with a package: URI asks the system to uninstall that
                    // package. The row below is removed straight away, whatever the user chooses
                    // in the system screen.
                    Intent intent = new Intent("android.intent.action.DELETE");
                    intent.setData(Uri.parse("package:" + staticThemeData.get(position).getPackName()));
                    intent.setFlags(268435456);
                    activity.startActivity(intent);

                    staticThemeData.remove(position);
                    notifyDataSetChanged();
                } else {
                    try {
                        // A failure while deleting the folder is ignored, so the row is still
                        // removed.
                        deleteRecursive(new File(staticThemeData.get(position).folderName));
                    } catch (Exception ignored) {
                    }

                    try {
                        if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                            // Takes a fresh editor from prefs1, which also becomes the shared
                            // editor for later calls.
                            edit = prefs1.edit();
                            Utils.setPhoto(activity, 0);
                            ThemePrefrenceManager.setDefaultTheme(activity);
                            edit.putBoolean("onlineThemeSelected", false);
                            edit.putBoolean("diy_bg", false);
                            // This branch also clears DiyActivity.key, which the plugin branch
                            // leaves unchanged.
                            edit.putBoolean("DiyActivity.key", false);
                            edit.commit();
                        }
                    } catch (Exception e) {
                    }

                    // Removing the item shifts every later index down by one. notifyDataSetChanged
                    // rebinds all rows so the captured positions match again.
                    staticThemeData.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        // Created after both handlers are attached. The handlers read alertDialog1 only at click
        // time.
        alertDialog1 = builder.create();
        alertDialog1.show();
        // Clears the ad template's children whenever the dialog closes, so the ad view is not left
        // attached to it. Any error during this is ignored.
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    admob_native_template.removeAllViews();
                } catch (Exception ignored) {

                }
            }
        });
        // Replaces the window's default background with a fully transparent colour, so only the
        // inflated layout is drawn.
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    private Object getItem(int position) {
        return staticThemeData.get(position);
    }

    /**
     * Works depth first: children are deleted before their directory, because File.delete does not
     * remove a non-empty directory. If listFiles returns null here, the loop throws, and
     * uninstallAppData catches it.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    /**
     * Sizes 0 to 4 give that many rows, and 5 or more give 4. For example, 7 themes give 4 rows,
     * with row index 3 drawn as the more tile.
     */
    @Override
    public int getItemCount() {
        if (staticThemeData.size() < 5) {
            return staticThemeData.size();
        } else {
            return 4;
        }
    }

    /**
     * An empty path, or one that ends in .gif, also stores gifImage as the GIF background. A null
     * path throws, and the catch stores Data.Diy_Default_Bg_Path instead. The commit also writes
     * anything else pending on edit.
     */
    private void setBgPath(String path, String name, String gifImage) {
        try {
            if (path.equals("") || path.endsWith(".gif")) {
                edit.putString("keyboardGif_bg_image", gifImage);
                edit.putString("keyboard_bg_path", path);
            } else {
                edit.putString("keyboard_bg_path", path);
            }
        } catch (Exception e) {
            edit.putString("keyboard_bg_path", Data.Diy_Default_Bg_Path);
        }

        edit.commit();
    }

    /**
     * Always passes type "all", so the send intent gets no target package. tmpPackg ends up in the
     * share text.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context con, String theme_list_name, String tmpPackg, int tmpPos, String path, ImageView imagePreviewBg) {
        new Share_SDcard_Theme(con, tmpPos, theme_list_name, tmpPackg, "all", imagePreviewBg).execute();
    }

    /**
     * Does nothing for an empty string, and throws NullPointerException to the caller for null.
     * pkg_name, text_color, hint_color and font_path come from the JSON. Every other field of the
     * new model comes from the list item, and the model becomes Utils.themeSaveModel and is saved
     * by ThemePrefrenceManager.setTheme.
     */
    public void addDataTODataModelDiy(String loadJSONFromAssets, int position) {
        if (loadJSONFromAssets.length() != 0) {
            try {
                JSONObject jObject1 = new JSONObject(loadJSONFromAssets);
                try {
                    // getString throws JSONException, not NullPointerException, for a missing
                    // pkg_name. Control then goes to the outer JSONException handler.
                    edit.putString("folderName", jObject1.getString("pkg_name"));
                    edit.putString("onlineTheme", jObject1.getString("pkg_name"));
                } catch (NullPointerException e) {
                }

                edit.commit();
                // Needs pkg_name, text_color, hint_color and font_path in the JSON. If any is
                // missing, the saved model and theme preferences are not changed.
                Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).itemPath,
                        true, "diy", jObject1.getString("pkg_name"),
                        jObject1.getInt("text_color"), jObject1.getInt("hint_color"),
                        jObject1.getString("font_path"),
                        staticThemeData.get(position).isPreviewColorChange,
                        staticThemeData.get(position).menu_color_check_save,
                        staticThemeData.get(position).text_shadow,
                        staticThemeData.get(position).effect_on,
                        staticThemeData.get(position).prevEnable,
                        staticThemeData.get(position).live_preview_color,
                        staticThemeData.get(position).menu_color_final,
                        staticThemeData.get(position).KeyTrans,
                        staticThemeData.get(position).selectedSountID,
                        staticThemeData.get(position).effect_pos,
                        staticThemeData.get(position).suggestiontextsize,
                        staticThemeData.get(position).textsize,
                        staticThemeData.get(position).text_shadow_value,
                        staticThemeData.get(position).keyboard_gif_bigPreview,
                        staticThemeData.get(position).keyboard_gif_smallPreview,
                        staticThemeData.get(position).gif_bg_image,
                        staticThemeData.get(position).effect_path, staticThemeData.get(position).keyboardHeight);


                ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false);
            } catch (JSONException e) {
                // Stores the app package as folderName. This put is not committed here, so the
                // next commit on edit writes it.
                edit.putString("folderName", activity.getPackageName());
            } catch (Exception e3) {
            }
        }
    }

    /**
     * Reads name + ".json" from the file system rather than from app assets. It memory-maps the
     * whole file and decodes it with the platform default charset. A file that cannot be opened
     * returns null, and a failure while mapping or decoding also returns null, because json stays
     * unset.
     */
    public String loadJSONFromAsset(final String name) {
        String json = null;
        try {
            File configFile = new File(name + ".json");
            FileInputStream fis = new FileInputStream(configFile);
            try {
                FileChannel fc = fis.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
            } finally {
                // Closes the stream once decoding is done. The buffer was already decoded, and a
                // mapping stays valid after its channel closes.
                fis.close();
            }

        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    /**
     * Stores one image path per key or icon under a fixed preference key, each as path + "/" + a
     * file name. For example, path "/t1" gives "/t1/key_presed.png". The files are not checked for
     * existence, and everything is committed at once at the end.
     */
    private void setKeyPath(String path) {
        edit.putString("key_presed_bitmap", path + "/key_presed.png");
        edit.putString("key_unpresed_bitmap", path + "/key_unpresed.png");

        edit.putString("del_unpresed_bitmap", path + "/delkey_unpresed.png");
        edit.putString("delkey_presed_bitmap", path + "/delkey_presed.png");

        edit.putString("dot_unpresed_bitmap", path + "/dotkey_unpresed.png");
        edit.putString("dotkey_presed_bitmap", path + "/dotkey_presed.png");

        edit.putString("spacekey_unpresed", path + "/spacekey_unpresed.png");
        edit.putString("spacekey_presed", path + "/spacekey_presed.png");

        edit.putString("ic_menu", path + "/ic_menu.png");
        edit.putString("ic_zoom", path + "/ic_zoom.png");
        edit.putString("ic_user", path + "/ic_user.png");
        edit.putString("ic_glf", path + "/ic_glf.png");

        edit.putString("ic_theme", path + "/ic_theme.png");
        edit.putString("ic_fancy", path + "/ic_fancy.png");
        edit.putString("ic_setting", path + "/ic_setting.png");
        edit.putString("ic_emoji", path + "/ic_emoji.png");
        edit.putString("ic_art", path + "/ic_art.png");

        edit.putString("ic_volume", path + "/ic_volume.png");
        edit.putString("ic_voice", path + "/ic_voice.png");
        edit.putString("ic_keyboard", path + "/ic_keyboard.png");

        edit.putString("popup_bg", path + "/popup_bg.png");
        edit.commit();
    }

    /**
     * Finds each row view once when the holder is created, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        ImageView image, vMask, iv_checkbox, imagePreviewBg;
        CardView cardviewTheme;
        TextView textView1;
        RelativeLayout liner1, rel_more, rel_bottom, liner;
        MaterialRippleLayout share__theme_layout, delele_theme_layout;

        public ViewHolder(View view) {
            super(view);

            v = view;
            image = v.findViewById(R.id.imageView1);
            textView1 = v.findViewById(R.id.textView1);
            liner1 = v.findViewById(R.id.liner1);
            rel_more = v.findViewById(R.id.rel_more);
            rel_bottom = v.findViewById(R.id.rel_bottom);
            liner = v.findViewById(R.id.liner);
            share__theme_layout = v.findViewById(R.id.share__theme_layout);
            delele_theme_layout = v.findViewById(R.id.delele_theme_layout);

            vMask = v.findViewById(R.id.rl_black_mask);
            iv_checkbox = v.findViewById(R.id.iv_checkbox);
            imagePreviewBg = v.findViewById(R.id.imagePreviewBg);
            cardviewTheme = v.findViewById(R.id.cardviewTheme);
        }
    }

    /**
     * Runs the doInBackground step off the main thread but reads staticThemeData at tmpPos there,
     * so that index has to still exist when the task runs. An exception or OutOfMemoryError leaves
     * the URI null, and onPostExecute then shares text only.
     */
    class Share_SDcard_Theme extends AsyncTask<Void, Void, Uri> {
        Uri bitmapUri1;
        String type;
        Context con;
        String name;
        String onlineTheme;
        int tmpPos;
        ImageView imagePreviewBg;

        public Share_SDcard_Theme(Context conn, int pos, String theme_list_name, String packg, String type, ImageView imagePreviewBg) {

            this.type = type;
            this.con = conn;
            onlineTheme = packg;
            this.tmpPos = pos;
            this.imagePreviewBg = imagePreviewBg;
            // Wraps the theme name in asterisks, so "Blue" becomes "*Blue*" in the message.
            this.name = "*" + theme_list_name + "*";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Uri doInBackground(Void... params) {

            try {
                // If bgPath does not exist, nothing is drawn and the task returns null.
                if (new File(staticThemeData.get(tmpPos).bgPath).exists()) {
                    Bitmap mBitmap;
                    if (!staticThemeData.get(tmpPos).itemPath.endsWith(".gif")) {
                        mBitmap = BitmapFactory.decodeFile(new File(staticThemeData.get(tmpPos).bgPath).getAbsolutePath());
                    } else {
                        Bitmap mGifBitmap = BitmapFactory.decodeFile(new File(staticThemeData.get(tmpPos).bgPath).getAbsolutePath());
                        // GIF themes merge the BackImage slot for this position with the decoded
                        // background before scaling.
                        mBitmap = Utils.MergeBitmap(BackImage[tmpPos], mGifBitmap);
                    }

                    // The mask is decoded only for its width and height, which set the scaled size
                    // of the theme image.
                    Bitmap mask = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_mask_2);
                    Bitmap Resize = Bitmap.createScaledBitmap(mBitmap, mask.getWidth(), mask.getHeight(), true);

                    Bitmap mframe = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_frame);
                    // The output has the frame's size, in ARGB_8888 so transparent frame areas
                    // stay transparent.
                    Bitmap finalBitmap = Bitmap.createBitmap(mframe.getWidth(), mframe.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas cav = new Canvas(finalBitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    // Place the resized theme inside the phone frame's screen area
                    float x = (float) (cav.getWidth() * 56.0 / 100.0);
                    float y = (float) (cav.getHeight() * 39.7 / 100.0);
                    // The theme is drawn before the frame, so the frame's opaque parts cover its
                    // edges. With a 1000 by 2000 frame, the offsets put its top-left corner at
                    // (560, 794).
                    cav.drawBitmap(Resize, x, y, null);
                    cav.drawBitmap(mframe, 0.0f, 0.0f, null);
                    // insertImage returns the new entry's URI as a string, or null on failure.
                    // Uri.parse on null throws, the catch handles it, and the URI stays null.
                    String path = MediaStore.Images.Media.insertImage(con.getContentResolver(), finalBitmap, "title", null);
                    bitmapUri1 = Uri.parse(path);
                }
            } catch (Exception e) {
                e.printStackTrace();

            } catch (OutOfMemoryError e1) {
            }
            return bitmapUri1;
        }

        @Override
        protected void onPostExecute(Uri s) {
            super.onPostExecute(s);
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            // "all" means no target app. Any other value is used as the package to send to.
            if (!type.matches("all")) {
                i.setPackage(type);
            }
            try {
                if (s != null) {
                    i.setType("image/*");
                    // The message is share_text1, the starred name, app_name2, a blank line, and a
                    // store listing address for the onlineTheme package.
                    String msg = con.getApplicationContext().getResources().getString(R.string.share_text1) + name
                            + con.getResources().getString(R.string.app_name2) + "\n\n" + "https://play.google.com/store/apps/details?id=" + onlineTheme;
                    i.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                    i.putExtra(Intent.EXTRA_STREAM, s);
                    con.startActivity(i);
                } else {
                    i.setType("text/plain");
                    String msg = con.getApplicationContext().getResources().getString(R.string.share_text1) + name
                            + con.getResources().getString(R.string.app_name2) + "\n\n" + "https://play.google.com/store/apps/details?id=" + onlineTheme;
                    i.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                    con.startActivity(i);
                }

            } catch (OutOfMemoryError | Exception e1) {
                // Any failure while sharing, such as no app to handle the send action, shows a
                // long toast instead.
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            }
        }
    }
}
