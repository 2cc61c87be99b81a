/*
 * Shows the user's saved custom keyboard themes, each a folder on storage, as cards in a
 * RecyclerView and handles applying, editing, sharing and deleting them. A card tap opens a
 * ThemeDialog whose listeners drive the other methods. Apply writes background and key-image paths
 * plus flags into the theme SharedPreferences, reads the theme's config.json and installs the
 * result as the global Utils.themeSaveModel. Delete removes the folder and the list entry. Share
 * renders the theme inside a phone frame on a background AsyncTask and sends it. One list and one
 * shared preferences editor are used by every path, always indexed by the adapter position
 * captured at bind time.
 */
package com.seltetra.theme_keyboard.adapter;

import android.annotation.SuppressLint;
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
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.seltetra.theme_keyboard.activity.KeyboardOpenTestActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.service.SimpleIME;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over staticThemeData. Each row position is both the RecyclerView position and the index
 * into that list. The list is modified here (delete), so every bound listener relies on
 * notifyDataSetChanged rebinding rows afterwards.
 */
public class DiyListThemeAdapter extends RecyclerView.Adapter<DiyListThemeAdapter.ViewHolder> {

    /**
     * Context used for Glide loads, dialogs, preferences, system services and starting activities.
     */
    Context activity;
    ArrayList<StaticThemeModel> staticThemeData;
    /**
     * Opened once in the constructor from PreferenceKeys.THEME_PREFS in private mode.
     */
    private SharedPreferences prefs1;
    /**
     * One editor shared by the apply, background, key-path and JSON steps, each of which commits
     * it. The delete path swaps in a fresh editor from prefs1.
     */
    private SharedPreferences.Editor edit;
    /**
     * Created once and reused for every apply, so only one progress dialog exists per adapter.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds one slot per theme, sized from the list length at construction. The share task reads
     * it by position when the theme is a GIF theme.
     */
    private Bitmap[] BackImage;
    /**
     * Called after a delete empties the list, so the host can show its empty or error layout. It
     * may be null.
     */
    DiyListThemeAdapter.showerrorlayoutinterface mshow;

    /**
     * Callback the host implements to react when no themes remain.
     */
    public interface showerrorlayoutinterface {
        void show();
    }

    /**
     * Holds the views of one item_my_theme row, looked up once so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image, vMask, iv_checkbox, imagePreviewBg;
        RelativeLayout liner1, rel_more, rel_bottom, liner;
        MaterialRippleLayout share__theme_layout, delele_theme_layout;
        CardView cardviewTheme;
        TextView textView1;
        View v;

        /**
         * Every id must exist in item_my_theme. A missing id leaves that field null and makes
         * later binding fail.
         */
        public ViewHolder(View v) {
            super(v);
            this.v = v;
            this.image = (ImageView) this.v.findViewById(R.id.imageView1);
            this.textView1 = (TextView) this.v.findViewById(R.id.textView1);
            this.liner1 = (RelativeLayout) this.v.findViewById(R.id.liner1);
            this.rel_more = (RelativeLayout) this.v.findViewById(R.id.rel_more);
            this.rel_bottom = (RelativeLayout) this.v.findViewById(R.id.rel_bottom);
            this.liner = (RelativeLayout) this.v.findViewById(R.id.liner);
            this.share__theme_layout = (MaterialRippleLayout) this.v.findViewById(R.id.share__theme_layout);
            this.delele_theme_layout = (MaterialRippleLayout) this.v.findViewById(R.id.delele_theme_layout);
            this.vMask = (ImageView) this.v.findViewById(R.id.rl_black_mask);
            this.imagePreviewBg = (ImageView) this.v.findViewById(R.id.imagePreviewBg);
            this.iv_checkbox = (ImageView) this.v.findViewById(R.id.iv_checkbox);
            this.cardviewTheme = (CardView) this.v.findViewById(R.id.cardviewTheme);

        }
    }

    // store component in constructor
    public DiyListThemeAdapter(Context activity, ArrayList<StaticThemeModel> staticThemeData, DiyListThemeAdapter.showerrorlayoutinterface mshow) {
        this.activity = activity;
        this.staticThemeData = staticThemeData;
        progressDialog = new ProgressDialog(activity);
        this.prefs1 = activity.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs1.edit();
        // The array length is fixed here and does not follow later changes to the list size.
        BackImage = new Bitmap[staticThemeData.size()];
        this.mshow = mshow;
    }


    // Create new views (invoked by the layout manager)
    @Override
    @NonNull
    public DiyListThemeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View rectangleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_theme, parent, false);
        // A fresh holder is created per inflated row. Content is filled later in onBindViewHolder.
        return new DiyListThemeAdapter.ViewHolder(rectangleView);
    }

    /**
     * Writes the bitmap as a quality-90 JPEG into the theme folder's saved_images subdirectory
     * under a random name. For example, nextInt returning 42 gives saved_images/Image-42.jpg. Any
     * write failure is only printed.
     */
    private void SaveImage(Bitmap finalBitmap, StaticThemeModel itemName) {

        File myDir = new File(itemName.folderName + "/saved_images");
        // mkdirs creates the folder and any missing parents. It returns false without error when
        // the folder already exists.
        myDir.mkdirs();

        Random generator = new Random();

        int n = 10000;
        // nextInt(10000) yields 0 to 9999, so repeated saves can reuse a name.
        n = generator.nextInt(n);

        String fname = "Image-" + n + ".jpg";

        File file = new File(myDir, fname);

        // An existing file with the same random name is removed so the new image replaces it.
        if (file.exists()) file.delete();

        try {
            FileOutputStream out = new FileOutputStream(file);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();

            out.close();

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Inserts the bitmap into the MediaStore image collection titled "Title" and returns the
     * content Uri parsed from the string that insertImage gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(
                inContext.getContentResolver(), inImage, "Title", null);

        return Uri.parse(path);
    }

    @Override
    public void onBindViewHolder(@NonNull final DiyListThemeAdapter.ViewHolder viewHolder, final int position) {

        // getItem returns the same element as staticThemeData.get(position). The listeners below
        // capture it together with position.
        final StaticThemeModel itemName = (StaticThemeModel) getItem(position);


        // Visibilities are reset on every bind because the holder may be recycled from a row in
        // another state.
        viewHolder.rel_bottom.setVisibility(View.VISIBLE);
        viewHolder.rel_more.setVisibility(View.GONE);
        // Any failure while loading previews or the name is swallowed, leaving the row with
        // whatever the recycled holder showed.
        try {
            // A theme counts as animated only when its itemPath ends in ".gif". Both branches load
            // the resized static image. Skipping Glide's memory and disk cache makes each bind
            // reread the file, so a theme rewritten at the same path is not shown from a stale
            // cache.
            if (staticThemeData != null && staticThemeData.get(position).itemPath != null && !staticThemeData.get(position).itemPath.endsWith(".gif")) {
                Glide.with(activity).load(new File(itemName.resizebgPath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.image);
            } else {
                // For GIF themes the small animated preview is additionally loaded into
                // imagePreviewBg by the image loader library.
                Glide.with(activity).load(new File(itemName.resizebgPath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.image);
                // load the animated GIF preview
                ImageRequest.create(viewHolder.imagePreviewBg).setTargetFile(staticThemeData.get(position).keyboard_gif_smallPreview).execute();
            }
            viewHolder.textView1.setText(staticThemeData.get(position).name);
        } catch (Exception e) {

        }


        try {
            // The check mark and dark mask mark the currently applied theme, matched by name. A
            // null Utils.themeSaveModel or theme name throws, and the catch hides both views.
            if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                viewHolder.iv_checkbox.setVisibility(View.VISIBLE);
                viewHolder.vMask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_checkbox.setVisibility(View.GONE);
                viewHolder.vMask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.iv_checkbox.setVisibility(View.GONE);
            viewHolder.vMask.setVisibility(View.GONE);
        }

        // The row's share button shares with the app's own package id, which ends up in the share
        // text link.
        viewHolder.share__theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(activity, itemName.name, activity.getPackageName(), position, "sdcard");
            }
        });


        // The delete button asks for confirmation first. Nothing is removed until the user
        // confirms in uninstallAppData.
        viewHolder.delele_theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uninstallAppData(position, "Diy", staticThemeData.get(position).packName, viewHolder);
            }
        });


        // A card tap opens the theme dialog, whose four listeners cover apply, edit, share and
        // delete.
        viewHolder.cardviewTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean isDefaulatSet;

                // The null check keeps the dialog usable when no theme has been saved yet. A theme
                // matching by name opens in its applied state.
                isDefaulatSet = Utils.themeSaveModel != null && Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
                final String keyboard_gif_bigPreview;
                boolean isGifTheme = false;
                // The big animated preview is only passed for GIF themes. Other themes get an
                // empty string and isGifTheme false.
                if (staticThemeData != null && staticThemeData.get(position).itemPath != null && staticThemeData.get(position).itemPath.endsWith(".gif")) {
                    keyboard_gif_bigPreview = staticThemeData.get(position).keyboard_gif_bigPreview;
                    isGifTheme = true;
                } else {
                    keyboard_gif_bigPreview = "";
                    isGifTheme = false;
                }
                Log.w("msg", "isGifTheme " + isGifTheme);
                // The dialog is configured as a local, deletable, custom theme. The title drops
                // the word "Keyboard", so "Neon Keyboard" shows as "Neon ".
                new ThemeDialog(activity)
                        .setAnimationEnable(true)
                        .setApplied(isDefaulatSet)
                        .setAllowDelete(true)
                        .setOnlineTheme(false)
                        .setCustomTheme(true)
                        .setCustomGifTheme(isGifTheme, keyboard_gif_bigPreview)
                        .setTitleText(staticThemeData.get(position).name.replace("Keyboard", ""))
                        .setImagePath(staticThemeData.get(position).bgPath, R.drawable.theme_loding1)
                        .setApplyListener(new ThemeDialog.OnApplyListener() {
                            @Override
                            public void onClick(final ThemeDialog dialog) {
                                // The dialog is closed before either branch runs.
                                dialog.dismiss();
                                FabricLog.Log(FabricLogKey.Theme_Set_Log, FabricLogKey.Theme_Set_Tag, FabricLogKey.Theme_Diy);

                                // If this app's input method is not the default one, nothing is
                                // applied. The system input method picker opens instead, and the
                                // user has to tap apply again after switching.
                                if (!KeyboardIsSet()) {
                                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                                    InputMethodManager imeManager = (InputMethodManager) activity.getSystemService("input_method");
                                    if (imeManager != null) {
                                        try {
                                            imeManager.showInputMethodPicker();
                                        } catch (Exception e) {
                                            Toast.makeText(activity, "InputMethodManager ", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                } else {
                                    progressDialog.setTitle("Set Photo");
                                    progressDialog.setMessage("Loading...");
                                    progressDialog.setCancelable(false);
                                    // The dialog cannot be cancelled, so the user cannot interact
                                    // while preferences are written.
                                    progressDialog.show();
                                    // This flag is cleared before applying. The delete path sets
                                    // it when fewer than four themes remain.
                                    Data.isMyThemeRefreshNeeded = false;
                                    Log.w("msg", "itemPath===" + staticThemeData.get(position).itemPath);
                                    // Background paths are written and committed before key paths.
                                    // Each helper commits the shared editor on its own.
                                    setBgPath(staticThemeData.get(position).itemPath, staticThemeData.get(position).name, staticThemeData.get(position).gif_bg_image);
                                    setKeyPath(staticThemeData.get(position).keyPath);

                                    // These flags and the cleared temporary names are committed
                                    // together in one commit.
                                    edit.putBoolean("onlineThemeSelected", true);
                                    edit.putBoolean("DiyActivity.key", true);
                                    edit.putBoolean("diy_bg", true);

                                    edit.putString("bg_name_tmp", "");
                                    edit.putString("key_name_tmp", "");

                                    edit.commit();


                                    // Both this list and the fragment's static adapter are
                                    // refreshed so the check mark moves to the newly applied row.
                                    // MyThemeFragment.adapter must be set by then.
                                    notifyDataSetChanged();
                                    MyThemeFragment.adapter.notifyDataSetChanged();
                                    try {
                                        // The config path gets ".json" appended by
                                        // loadJSONFromAsset. For folder "/t/theme1" it reads
                                        // "/t/theme1/config.json". A failure here leaves the
                                        // preference writes above in place.
                                        addDataTODataModelDiy(loadJSONFromAsset(staticThemeData.get(position).folderName + "/config"), position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The keyboard test screen opens 200 ms later, after the
                                    // dialog has been dismissed again.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    }, 200);

                                    // The progress dialog closes straight away, because all the
                                    // work above ran synchronously on this thread.
                                    progressDialog.dismiss();

                                }
                            }
                        })
                        .setEditListener(new ThemeDialog.OnEditListener() {
                            @Override
                            public void onClick(final ThemeDialog dialog) {
                                dialog.dismiss();
                                // Flushes any edits still staged on the shared editor before
                                // leaving for the editor screen.
                                edit.commit();
                                // DiyActivity receives the theme's folder, key path, font, colors,
                                // menu and shadow settings plus its list position, so it can
                                // reopen this theme for editing. fromDiyList marks the origin.
                                Intent intent = new Intent(activity, DiyActivity.class);
                                intent.putExtra("thmeEdit", true);
                                intent.putExtra("position", position);
                                intent.putExtra("fromTheme", "diy");
                                intent.putExtra("keyPath", staticThemeData.get(position).keyPath);
                                intent.putExtra("folderName", staticThemeData.get(position).folderName);
                                intent.putExtra("packName", staticThemeData.get(position).packName);
                                intent.putExtra("fontPath", staticThemeData.get(position).fontPath);
                                intent.putExtra("textColor", staticThemeData.get(position).textColor);
                                intent.putExtra("hintColor", staticThemeData.get(position).hintColor);
                                intent.putExtra("menu_color_check_save", staticThemeData.get(position).menu_color_check_save);
                                intent.putExtra("menu_color_final", staticThemeData.get(position).menu_color_final);
                                intent.putExtra("text_shadow", staticThemeData.get(position).text_shadow);
                                intent.putExtra("text_shadow_value", staticThemeData.get(position).text_shadow_value);
                                intent.putExtra("fromDiyList", true);
                                activity.startActivity(intent);
                            }
                        })
                        .setShareListener(new ThemeDialog.OnShareListener() {
                            @Override
                            public void onClick(final ThemeDialog dialog) {
                                // Same share path as the row's share button.
                                dialog.dismiss();
                                shareApp(activity, itemName.name, activity.getPackageName(), position, "sdcard");
                            }
                        })
                        .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                            @Override
                            public void onClick(final ThemeDialog dialog) {
                                // Same confirmation-then-delete path as the row's delete button.
                                dialog.dismiss();
                                uninstallAppData(position, "Diy", staticThemeData.get(position).packName, viewHolder);
                            }
                        })
                        .show();


            }
        });
    }

    /**
     * Compares the system's default input method, stored as a flattened component name, with this
     * app's SimpleIME component. unflattenFromString returns null for a string without a slash,
     * which never equals the component, so the method then returns false.
     */
    private boolean KeyboardIsSet() {
        String inputMethodId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName chosenIME = ComponentName.unflattenFromString(inputMethodId);

        return new ComponentName(activity, SimpleIME.class).equals(chosenIME);

    }

    /**
     * Loads the string resource into a SpannableString and returns a copy taken from a
     * SpannableStringBuilder via subSequence over its full length.
     */
    public CharSequence getSpannableString(Typeface typeface, int text) {
        CharSequence spannableText = new SpannableString(activity.getResources().getString(text));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(spannableText);
        spannableText = ssb.subSequence(0, ssb.length());

        return spannableText;
    }

    /**
     * Shows a yes/no confirmation. Yes deletes the theme folder from storage and, when the deleted
     * theme is the applied one, reverts to the default theme. It then removes the row and
     * refreshes this list and both fragment adapters.
     */
    public void uninstallAppData(final int position, String type, String packName, final ViewHolder viewHolder) {
        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setMessage(R.string.download_alert2)
                .setNegativeButton(getSpannableString(Typeface.DEFAULT, R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getSpannableString(Typeface.DEFAULT, R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Files are deleted before the list entry is removed, because position
                        // still has to resolve to this theme's folderName.
                        deleteRecursive(new File(staticThemeData.get(position).folderName));
                        try {
                            // A deleted theme that is currently applied is replaced by the default
                            // theme, and its flags are cleared so the keyboard no longer refers to
                            // the removed files. A null themeSaveModel throws into the empty catch
                            // and skips this step.
                            if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                                // A new editor replaces the shared field, and later steps keep
                                // using it.
                                edit = prefs1.edit();
                                Utils.setPhoto(activity, 0);
                                ThemePrefrenceManager.setDefaultTheme(activity);

                                edit.putBoolean("onlineThemeSelected", false);
                                edit.putBoolean("diy_bg", false);
                                edit.putBoolean("DiyActivity.key", false);

                                edit.commit();
                            }

                        } catch (Exception e) {

                        }
                        // Removes by the position captured at bind time. notifyDataSetChanged then
                        // rebinds every row, so the other listeners capture their new indices.
                        staticThemeData.remove(position);
                        notifyDataSetChanged();
                        // An empty list triggers the host callback, if one was given.
                        if (staticThemeData.size() == 0) {
                            if (mshow != null) {
                                mshow.show();
                            }
                        }
                        // With fewer than four themes left, the flag tells the host that the
                        // my-theme screen should be refreshed.
                        if (staticThemeData.size() < 4) {
                            Data.isMyThemeRefreshNeeded = true;
                        }
                        // Both static adapters on MyThemeFragment must be non-null here, or this
                        // throws after the deletion has already happened.
                        MyThemeFragment.adapter.notifyDataSetChanged();
                        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns the list element as Object. onBindViewHolder casts it back to StaticThemeModel.
     */
    private Object getItem(int position) {
        return staticThemeData.get(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list, so removals shrink the list after
        // notifyDataSetChanged.
        return staticThemeData.size();
    }

    /**
     * A non-empty, non-GIF path is stored alone as keyboard_bg_path. An empty or ".gif" path also
     * stores gif_bg_image under keyboardGif_bg_image. A null itemPath throws, and the catch stores
     * Data.Diy_Default_Bg_Path instead.
     */
    private void setBgPath(String itemPath, String name, String gif_bg_image) {
        try {
            if (!itemPath.equals("") && !itemPath.endsWith(".gif")) {
                edit.putString("keyboard_bg_path", itemPath);

            } else {
                edit.putString("keyboardGif_bg_image", gif_bg_image);
                edit.putString("keyboard_bg_path", itemPath);

            }
        } catch (Exception e) {
            e.printStackTrace();
            edit.putString("keyboard_bg_path", Data.Diy_Default_Bg_Path);
        }
        // Commits in both the normal and the fallback case.
        edit.commit();
    }

    @SuppressLint("WrongConstant")
    public void shareApp(Context context, String name, String onlineTheme, int tmpPos, String type) {
        new Share_SDcard_Theme(context, tmpPos, name, onlineTheme, "all").execute();
    }

    /**
     * Builds the active theme from the config JSON plus the list entry's own fields. It stores
     * that theme as Utils.themeSaveModel and persists it through ThemePrefrenceManager.setTheme.
     * An empty string does nothing.
     */
    public void addDataTODataModelDiy(String jsonData, int position) {

        if (jsonData.length() != 0) {
            try {
                final JSONObject jsonObject = new JSONObject(jsonData);


                try {
                    // pkg_name is staged under both folderName and onlineTheme.
                    edit.putString("folderName", jsonObject.getString("pkg_name"));
                    edit.putString("onlineTheme", jsonObject.getString("pkg_name"));

                } catch (NullPointerException e) {

                }
                edit.commit();
                // The config must hold pkg_name, text_color, hint_color and font_path. A missing
                // key throws JSONException before themeSaveModel is replaced. All remaining
                // settings come from the list entry at position.
                Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).itemPath, true, "diy", jsonObject.getString("pkg_name"), jsonObject.getInt("text_color"), jsonObject.getInt("hint_color"), jsonObject.getString("font_path"),
                        staticThemeData.get(position).isPreviewColorChange, staticThemeData.get(position).menu_color_check_save, staticThemeData.get(position).text_shadow, staticThemeData.get(position).effect_on, staticThemeData.get(position).prevEnable, staticThemeData.get(position).live_preview_color, staticThemeData.get(position).menu_color_final, staticThemeData.get(position).KeyTrans, staticThemeData.get(position).selectedSountID, staticThemeData.get(position).effect_pos, staticThemeData.get(position).suggestiontextsize, staticThemeData.get(position).textsize, staticThemeData.get(position).text_shadow_value, staticThemeData.get(position).keyboard_gif_bigPreview, staticThemeData.get(position).keyboard_gif_smallPreview, staticThemeData.get(position).gif_bg_image, staticThemeData.get(position).effect_path, staticThemeData.get(position).keyboardHeight);

                // Persists the new model. The false flag is passed through to
                // ThemePrefrenceManager unchanged.
                ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false);
            } catch (JSONException e) {

                // On malformed JSON or a missing key, the app's own package name is staged as
                // folderName.
                edit.putString("folderName", activity.getPackageName());

            } catch (Exception e) {
                // Any other failure is only logged, and the previous themeSaveModel stays in
                // place.
                Log.w("msg", "========" + e.getMessage());
            }
        }
    }

    /**
     * Reads a file from the filesystem, not from the APK assets. It appends ".json" to the given
     * path, memory-maps the whole file read-only and decodes it with the platform default charset.
     * A missing file returns null, and a mapping or decoding failure also leaves json null.
     */
    public String loadJSONFromAsset(String themename) {
        String json = null;
        themename = themename + ".json";
        try {
            File file = new File(themename);

            FileInputStream stream = new FileInputStream(file);
            try {
                FileChannel fc = stream.getChannel();
                // Maps the file from offset 0 for its full current size, so the whole file is
                // decoded in one pass.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                // unreadable file: null is returned
            } finally {
                // The stream is closed even when mapping or decoding fails.
                stream.close();
            }

        } catch (IOException e) {

            return null;
        }
        return json;

    }

    /**
     * Stores 21 image paths, each built from the key folder plus a fixed file name, then commits
     * once. For keyPath "/t/keys", key_presed_bitmap becomes "/t/keys/key_presed.png". Some
     * preference keys, such as del_unpresed_bitmap, differ from their file names.
     */
    private void setKeyPath(String keyPath) {
        edit.putString("key_presed_bitmap", keyPath + "/key_presed.png");
        edit.putString("key_unpresed_bitmap", keyPath + "/key_unpresed.png");
        edit.putString("del_unpresed_bitmap", keyPath + "/delkey_unpresed.png");
        edit.putString("delkey_presed_bitmap", keyPath + "/delkey_presed.png");
        edit.putString("dot_unpresed_bitmap", keyPath + "/dotkey_unpresed.png");
        edit.putString("dotkey_presed_bitmap", keyPath + "/dotkey_presed.png");
        edit.putString("spacekey_unpresed", keyPath + "/spacekey_unpresed.png");
        edit.putString("spacekey_presed", keyPath + "/spacekey_presed.png");
        edit.putString("ic_menu", keyPath + "/ic_menu.png");
        edit.putString("ic_zoom", keyPath + "/ic_zoom.png");
        edit.putString("ic_user", keyPath + "/ic_user.png");
        edit.putString("ic_glf", keyPath + "/ic_glf.png");
        edit.putString("ic_theme", keyPath + "/ic_theme.png");
        edit.putString("ic_fancy", keyPath + "/ic_fancy.png");
        edit.putString("ic_setting", keyPath + "/ic_setting.png");
        edit.putString("ic_emoji", keyPath + "/ic_emoji.png");
        edit.putString("ic_art", keyPath + "/ic_art.png");
        edit.putString("ic_volume", keyPath + "/ic_volume.png");
        edit.putString("ic_voice", keyPath + "/ic_voice.png");
        edit.putString("ic_keyboard", keyPath + "/ic_keyboard.png");
        edit.putString("popup_bg", keyPath + "/popup_bg.png");
        edit.commit();

    }

    /**
     * Deletes children before their parent, depth first, because File.delete does not remove a
     * non-empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Off the main thread, it scales the theme background to the preview mask size, draws it into
     * a phone frame image and inserts the result into MediaStore. It then sends an ACTION_SEND
     * intent, with the image when that succeeded or with text alone when it did not.
     */
    class Share_SDcard_Theme extends AsyncTask<Void, Void, Uri> {
        String type;
        Context con;
        Uri bitmapUri1;
        String onlineTheme;
        String name;
        int tmpPos;

        public Share_SDcard_Theme(Context con, int tmpPos, String name, String onlineTheme, String type) {
            this.type = type;
            this.con = con;
            this.onlineTheme = onlineTheme;
            this.tmpPos = tmpPos;
            // The theme name is wrapped in asterisks, so "Neon" is shared as "*Neon*".
            this.name = "*" + name + "*";

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Uri doInBackground(Void... params) {

            try {
                // Reads the list live by tmpPos from the background thread, so a delete before
                // this runs can shift or invalidate the index.
                File f = new File(staticThemeData.get(tmpPos).bgPath);

                // A missing background file returns the still-null Uri, which leads to a text-only
                // share.
                if (!f.exists()) {
                    return bitmapUri1;
                }

                Bitmap bitmap;

                // Non-GIF themes use the background file directly. GIF themes merge
                // BackImage[tmpPos] with that background through Utils.MergeBitmap.
                if (!staticThemeData.get(tmpPos).itemPath.endsWith(".gif")) {

                    bitmap = BitmapFactory.decodeFile(new File(staticThemeData.get(tmpPos).bgPath).getAbsolutePath());

                } else {
                    Bitmap BitmapBg = BitmapFactory.decodeFile(new File(staticThemeData.get(tmpPos).bgPath).getAbsolutePath());
                    bitmap = Utils.MergeBitmap(BackImage[tmpPos], BitmapBg);
                }

                Bitmap bitmap2 = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_mask_2);
                // The theme image is stretched to the mask resource's exact width and height, so
                // its aspect ratio follows the mask.
                Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmap, bitmap2.getWidth(), bitmap2.getHeight(), true);
                Bitmap phoneSet = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_frame);

                // The output is the size of the phone frame resource, with ARGB_8888 keeping the
                // frame's alpha.
                Bitmap finalImage = Bitmap.createBitmap(phoneSet.getWidth(), phoneSet.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalImage);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // place the theme preview on the phone frame's screen area
                float left = (float) (((double) canvas.getWidth()) * 56 / 100);
                // For a 1000 by 2000 frame, the preview's top-left corner lands at (560, 794).
                float top = (float) (((double) canvas.getHeight()) * 39.7 / 100);

                // The preview is drawn first and the frame second, so the frame lies on top of the
                // preview.
                canvas.drawBitmap(bitmap3, left, top, null);
                canvas.drawBitmap(phoneSet, 0, 0, null);


                // Adds the composite to the device image collection titled "title". The returned
                // string is parsed into the Uri to share.
                String path1 = MediaStore.Images.Media.insertImage(con.getContentResolver(), finalImage, "title", null);

                bitmapUri1 = Uri.parse(path1);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                // no image: the share falls back to text only
            }
            // Stays null when the background is missing, decoding fails, or memory runs out.
            return bitmapUri1;
        }

        @Override
        protected void onPostExecute(Uri uri1) {
            super.onPostExecute(uri1);
            Intent i = new Intent(Intent.ACTION_SEND);
            // "all" leaves the chooser open to any app. Any other value is used as the target
            // app's package name.
            if (!type.matches("all")) {
                i.setPackage(type);
            }

            try {
                // Both branches send the same message: share_text1, the starred theme name,
                // app_name2 and a store link for the onlineTheme package id. Only the image case
                // also attaches the Uri as EXTRA_STREAM.
                if (uri1 != null) {
                    i.setType("image/*");
                    i.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(con.getApplicationContext().getResources().getString(R.string.share_text1)).append(name).append(con.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + onlineTheme).toString());
                    i.putExtra(Intent.EXTRA_STREAM, uri1);
                    con.startActivity(i);
                } else {
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(con.getApplicationContext().getResources().getString(R.string.share_text1)).append(name).append(con.getResources().getString(R.string.app_name2)).append("\n\nhttps://play.google.com/store/apps/details?id=" + onlineTheme).toString());
                    con.startActivity(i);
                }

            } catch (OutOfMemoryError | Exception e) {
                // A failure to start the share, including running out of memory, only shows a
                // toast.
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            }
        }
    }

}
