/*
 * Shows the user's saved keyboard themes in a list and lets the user apply, edit, share or delete
 * each one. Each row is one of three kinds: a folder theme on disk ("template" or "Diy"), a plugin
 * theme read from another installed package, or a static theme bundled in this app's assets.
 * getView draws the row with one of three handlers, and a card tap opens a ThemeDialog whose apply
 * action writes settings through the shared editor `edit` and into Utils.themeSaveModel, then
 * opens KeyboardOpenTestActivity. Positions index the static list staticThemeData, so every
 * removal is followed by notifyDataSetChanged. The click handlers and background tasks share the
 * single progressDialog and editor fields.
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
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.SmallNativeAdListner;
import cn.refactor.lib.colordialog.ThemeDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.theme_keyboard.Fragment.MyThemeFragment;
import com.seltetra.theme_keyboard.Manager.ThemePrefrenceManager;
import com.seltetra.theme_keyboard.Model.StaticThemeModel;
import com.seltetra.theme_keyboard.Model.ThemeSaveModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.activity.KeyboardOpenTestActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.BigNativeAdLoader;
import com.seltetra.theme_keyboard.service.SimpleIME;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.LeaveDialogTemplateView;
import com.seltetra.theme_keyboard.view.ThemeListTemplateView;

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
 * Backs a ListView-style widget through BaseAdapter. Rows reuse a ViewHolder stored as the view
 * tag, and most work happens in click listeners that are bound again on every getView call.
 */
public class MyThemeAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter replaces it in its constructor, and the list is shared beyond
     * this instance. The delete flows remove from it in place, which shifts the positions captured
     * by listeners that were bound earlier.
     */
    public static ArrayList<StaticThemeModel> staticThemeData = null;
    private final Activity activity;
    private final PackageManager pmanager;
    /**
     * Holds the five built-in theme names filled in by the constructor. The dialogs add "
     * (Default)" to the title of a matching theme, and setTemplateTheme turns off delete for it.
     * The comparison is an exact match on StaticThemeModel.name.
     */
    private final ArrayList<String> defaultThemeName = new ArrayList<>();
    /**
     * Opened from the preferences file named by PreferenceKeys.THEME_PREFS. Its editor `edit` is
     * created once here and reused by every setter and background task, so values staged in one
     * place are committed by whichever commit runs next.
     */
    private final SharedPreferences prefs1;
    /**
     * Working values for the plugin-theme apply flow. setOnlineTheme sets font_path, and savePref
     * reads it back when it builds the fallback theme model.
     */
    private String Online_name, Online_pack_name, font_path, onlineSelectedThemePackageName;
    /**
     * Overwritten on every plugin row bind by handleOnlinePluginThemeView, so they hold only the
     * most recently bound row's package resources and icon id.
     */
    private Resources res;
    private int mDrawableResID, tmpPos = 0;
    private SharedPreferences.Editor edit;
    /**
     * The single progress dialog for all apply flows. Apply listeners show it, and the tasks'
     * onPostExecute or onDestroy hide it, so two overlapping applies share one dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Views of the delete-confirmation dialog's native ad area. uninstallAppData reassigns them
     * each time it inflates that dialog.
     */
    LinearLayout loaderContainer;
    RelativeLayout admob_native_main_layout;
    LeaveDialogTemplateView admob_native_template;
    /**
     * The open delete-confirmation dialog. Its yes and no buttons dismiss it through this field
     * before they act.
     */
    private AlertDialog alertDialog1;

    LayoutInflater inflater;
    /**
     * Must get an Activity, because the ProgressDialog and every startActivity call use it as a
     * window context. The constructor stores the list in the static field and keeps one
     * SharedPreferences editor for the adapter's life.
     */
    public MyThemeAdapter(Activity activity, ArrayList<StaticThemeModel> staticThemeData, boolean isMyTheme) {
        this.activity = activity;
        MyThemeAdapter.staticThemeData = staticThemeData;
        pmanager = activity.getPackageManager();
        prefs1 = activity.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs1.edit();
        progressDialog = new ProgressDialog(this.activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        defaultThemeName.add("Cute Couple Photo Theme");
        defaultThemeName.add("Cute Photo Theme");
        defaultThemeName.add("Fruite Theme");
        defaultThemeName.add("Natural Photo Theme");
        defaultThemeName.add("Sweet Couple Theme");
    }
    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever items are removed from
        // staticThemeData.
        return position;
    }
    @Override
    public Object getItem(int position) {
        return staticThemeData.get(position);
    }
    @Override
    public int getCount() {
        return staticThemeData.size();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // inflate the layout
            view = inflater.inflate(R.layout.item_my_theme, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else { // recycle the already inflated view
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // This adapter never shows the row's inline ad views. Resetting them here keeps a recycled
        // row from showing an ad area.
        viewHolder.admob_native_main_layout.setVisibility(View.GONE);
        viewHolder.cardviewTheme.setVisibility(View.VISIBLE);
        boolean showMarkForSelectedTheme = false;
        // The themeSaveModel or its name may be null before any theme is applied. Any exception
        // leaves the selected mark off.
        try {
            showMarkForSelectedTheme = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());
        } catch (Exception ignored) {
        }
        StaticThemeModel itemName = (StaticThemeModel) getItem(position);
        // Chooses a handler by kind: a "from" of "template" or "Diy" is a folder theme, otherwise
        // fromAsset false means a plugin package and true means a bundled asset. A null "from"
        // would throw here, so every item needs one.
        if (staticThemeData.get(position).from.equals("template") || staticThemeData.get(position).from.equals("Diy")) {
            handleDiractThemeView(viewHolder, itemName, position, showMarkForSelectedTheme);
        } else {
            if (!staticThemeData.get(position).fromAsset) {
                handleOnlinePluginThemeView(viewHolder, itemName, position, showMarkForSelectedTheme);
            } else {
                handleStaticThemeView(viewHolder, itemName, position, showMarkForSelectedTheme);
            }
        }

        final ViewHolder finalViewHolder1 = viewHolder;
        // A fresh listener replaces the old one on each bind, so a recycled view never keeps the
        // action of its previous position.
        viewHolder.cardviewTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying a theme requires this app's IME to be the default. If it is not, the
                // system input-method picker opens and nothing is applied.
                if (!KeyboardIsSet()) {
                    InputMethodManager imeManager = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imeManager != null) {
                        try {
                            imeManager.showInputMethodPicker();
                        } catch (Exception e) {
                            Toast.makeText(activity, "InputMethodManager", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    /////////////////////// from Theme ////////////////////
                    if (position < staticThemeData.size() && !staticThemeData.get(position).from.equals("template") && !staticThemeData.get(position).from.equals("Diy")) {
                        if (!staticThemeData.get(position).fromAsset) {
                            if (FabricLogKey.isLogAviable) {
                                try {
                                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Set_Log).putCustomAttribute(FabricLogKey.Theme_Set_Tag, FabricLogKey.Theme_Online).putCustomAttribute(FabricLogKey.Theme_Name, itemName.getName()));
                                } catch (Exception ignored) {
                                }
                            }
                            // Runs setOnlineTheme once more after any exception. An exception from
                            // the second call is not caught in this listener.
                            try {
                                setOnlineTheme(finalViewHolder1, position);
                            } catch (Exception ignored) {
                                setOnlineTheme(finalViewHolder1, position);
                            }
                        } else {//Static
                            if (FabricLogKey.isLogAviable) {
                                try {
                                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Set_Log).putCustomAttribute(FabricLogKey.Theme_Set_Tag, FabricLogKey.Theme_Static).putCustomAttribute(FabricLogKey.Theme_Name, itemName.getName()));
                                } catch (Exception ignored) {
                                }
                            }
                            // Same retry pattern as the plugin branch: one more attempt, with the
                            // second exception left uncaught.
                            try {
                                setStaticTheme(finalViewHolder1, position);
                            } catch (Exception ignored) {
                                setStaticTheme(finalViewHolder1, position);
                            }

                        }
                    } else {    //////////////// Diract//////////////

                        if (FabricLogKey.isLogAviable) {
                            try {
                                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Set_Log).putCustomAttribute(FabricLogKey.Theme_Set_Tag, FabricLogKey.Theme_Direct).putCustomAttribute(FabricLogKey.Theme_Name, itemName.getName()));
                            } catch (Exception ignored) {
                            }
                        }
                        // The folder-theme path tries twice, and the inner catch swallows a second
                        // failure, so a failing tap does nothing visible.
                        try {
                            setTemplateTheme(position);
                        } catch (Exception ignored) {
                            try {
                                setTemplateTheme(position);
                            } catch (Exception ignored1) {
                            }
                        }
                    }

                }
            }
        });
        return view;
    }
    /**
     * Loads the row preview from the plugin package's own resources. A raw resource named
     * "album_icon" is treated as an animated preview and copied to a file once. If it is absent, a
     * drawable of the same name is used. The row title, selection mark, share and uninstall
     * actions are bound afterwards.
     */
    public void handleOnlinePluginThemeView(ViewHolder viewHolder, final StaticThemeModel itemName, final int position, boolean showMarkForSelectedTheme) {
        try {
            res = pmanager.getResourcesForApplication(itemName.packName);
            mDrawableResID = res.getIdentifier("album_icon", "raw", itemName.packName);
            // getIdentifier returns 0 when no raw resource has that name, so 0 moves the lookup to
            // the drawable type. If the drawable is also missing, getDrawable(0) throws and the
            // catch below leaves the image unchanged.
            if (mDrawableResID == 0) {
                mDrawableResID = res.getIdentifier("album_icon", "drawable", itemName.packName);
                viewHolder.image.setImageDrawable(res.getDrawable(mDrawableResID));

            } else {
                // Caches animated previews under the app's files directory in Gif_Preview. A
                // single-level mkdir is enough because the files directory itself already exists.
                File file = new File(activity.getFilesDir().getAbsolutePath() + "/Gif_Preview/");
                if (!file.exists())
                    file.mkdir();
                file = new File(file + "/" + itemName.packName + ".gif");
                // The copy runs only when the cached file is missing, so later binds of the same
                // package read the existing file.
                if (!file.exists()) {
                    InputStream in = res.openRawResource(mDrawableResID);
                    OutputStream out = new FileOutputStream(file.getAbsolutePath());
                    byte[] buff = new byte[1024];
                    int read = 0;
                    try {
                        // Copies in 1024-byte chunks. A read of -1 at end of stream ends the loop,
                        // and the streams are closed even when a read fails.
                        while ((read = in.read(buff)) > 0) {
                            out.write(buff, 0, read);
                        }
                    } catch (IOException e) {
                    } finally {
                        in.close();
                        out.close();
                    }
                }
                // Loads the cached animated file into the row image asynchronously through the
                // image loader.
                ImageRequest.create(viewHolder.image).setTargetFile(file).execute();
            }

        } catch (PackageManager.NameNotFoundException | IOException e) {
        }

        viewHolder.textView1.setText(itemName.getName());
        // The check icon and dark mask appear together only on the theme whose name equals the
        // applied theme's name.
        if (showMarkForSelectedTheme){
            viewHolder.iv_checkbox.setVisibility(View.VISIBLE);
            viewHolder.vMask.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.iv_checkbox.setVisibility(View.GONE);
            viewHolder.vMask.setVisibility(View.GONE);
        }
        viewHolder.textView1.setText(itemName.getName());
        viewHolder.share__theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Share_Theme_Click).putCustomAttribute(FabricLogKey.Share_Theme_Click_Tag, itemName.getName()).putCustomAttribute(FabricLogKey.Share_Theme_Click_Type, "plugin"));

                    } catch (Exception ignored) {
                    }
                }
                // Plugin shares use the package name to find the icon and build the store link, so
                // the position argument is passed as 0.
                shareApp(activity, itemName.getName(), itemName.packName, 0, "online");
            }
        });
        // Plugin rows always show delete, and delete starts the system uninstall for the package.
        viewHolder.delele_theme_layout.setVisibility(View.VISIBLE);
        viewHolder.delele_theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uninstallAppData(position, "plugintheme", itemName.packName);

            }
        });
    }
    /**
     * Draws a bundled asset theme. The file extension comes from the part after the last dot, so a
     * path ending in "t1.jpg" gives "jpg" and is loaded with Glide. A "gif" extension goes to the
     * animated-image loader, and any other extension loads nothing.
     */
    public void handleStaticThemeView(ViewHolder viewHolder, StaticThemeModel itemName, int position, boolean showMarkForSelectedTheme) {
        String arr[] = itemName.getItemPath().split("\\.");
        String extension = arr[arr.length - 1];
        viewHolder.textView1.setText(itemName.getName());
        if (extension.equalsIgnoreCase("jpg")) {
            try {
                // Glide loads the path as a Uri and shows the loading placeholder until the image
                // arrives. Glide errors are swallowed so one bad row does not break binding.
                Glide.with(activity).load(Uri.parse(itemName.getItemPath())).placeholder(R.drawable.theme_loding1).into(viewHolder.image);
            } catch (Exception ignored) {//Ignore Glid Error
            }
        } else if (extension.equalsIgnoreCase("gif")) {
            ImageRequest.create(viewHolder.image).setTargetFile(itemName.getItemPath()).execute();
        }
        if (showMarkForSelectedTheme){
            viewHolder.iv_checkbox.setVisibility(View.VISIBLE);
            viewHolder.vMask.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.iv_checkbox.setVisibility(View.GONE);
            viewHolder.vMask.setVisibility(View.GONE);
        }

        viewHolder.textView1.setText(itemName.getName());
        viewHolder.share__theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Share_Theme_Click).putCustomAttribute(FabricLogKey.Share_Theme_Click_Tag, itemName.getName()).putCustomAttribute(FabricLogKey.Share_Theme_Click_Type, "static"));

                    } catch (Exception ignored) {
                    }
                }
                // Static shares pass this app's package for the link and the position as an index
                // into the staticTheme asset folder listing.
                shareApp(activity, itemName.getName(), activity.getPackageName(), position, "static");
            }
        });
        // Bundled themes cannot be deleted, so the control is hidden. A recycled view coming from
        // a plugin row would otherwise keep it visible.
        viewHolder.delele_theme_layout.setVisibility(View.GONE);

    }
    /**
     * Draws a folder theme from its background file path (bgPath). Names ending in ".gif" go to
     * the animated loader and everything else goes to Glide. The delete control is hidden when the
     * pack name contains "extra", and delete removes the theme's folder rather than uninstalling a
     * package.
     */
    public void handleDiractThemeView(ViewHolder viewHolder, final StaticThemeModel itemName, final int position, boolean showMarkForSelectedTheme) {
        viewHolder.share__theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Share_Theme_Click).putCustomAttribute(FabricLogKey.Share_Theme_Click_Tag, itemName.getName()).putCustomAttribute(FabricLogKey.Share_Theme_Click_Type, "sdcard"));

                    } catch (Exception ignored) {
                    }
                }
                shareApp(activity, itemName.getName(), itemName.packName, position, "sdcard");
            }
        });
        viewHolder.textView1.setText(itemName.getName());
        // Picks the loader by file name only. A ".GIF" in upper case would go to Glide.
        if (!staticThemeData.get(position).getBgPath().endsWith(".gif")) {
            Glide.with(activity)
                    .load(staticThemeData.get(position).getBgPath())
                    .placeholder(R.drawable.theme_loding1)
                    .into(viewHolder.image);
        } else {
            ImageRequest.create(viewHolder.image).setTargetFile(new File(staticThemeData.get(position).getBgPath())).execute();
        }
        try {
            if (showMarkForSelectedTheme){
                viewHolder.iv_checkbox.setVisibility(View.VISIBLE);
                viewHolder.vMask.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.iv_checkbox.setVisibility(View.GONE);
                viewHolder.vMask.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        // getPackName must be non-null here, since contains throws on null. Any pack name
        // containing "extra" hides delete for that row.
        if (itemName.getPackName().contains("extra")) {
            viewHolder.delele_theme_layout.setVisibility(View.GONE);
        } else {
            viewHolder.delele_theme_layout.setVisibility(View.VISIBLE);
        }
        viewHolder.delele_theme_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uninstallAppData(position, "downloadedTheme", itemName.packName);
            }
        });
    }
    /**
     * Shows the delete confirmation. For "plugintheme" the yes button requests the system
     * uninstall of packageName. For any other type it deletes the theme folder on disk. In both
     * cases it resets to the default theme when the deleted item is the applied one, then drops
     * the item from staticThemeData. The dialog may also carry a native ad.
     */
    private void uninstallAppData(final int position, final String type, final String packageName) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.theme_delete_dialog, null);



        admob_native_template = dialogView.findViewById(R.id.admob_native_template);
        admob_native_main_layout = (RelativeLayout) dialogView.findViewById(R.id.admob_native_main_layout);
        loaderContainer = (LinearLayout) dialogView.findViewById(R.id.admob_ad_loader_layout);
        Log.w("msg","is_theme_delete_dialog_native_ad== "+PreferenceManager.getStringData(activity,"is_theme_delete_dialog_native_ad").equals("true"));

        // The ad is shown only when the stored string is exactly "true". A missing value takes the
        // else branch and hides the ad area.
        if (PreferenceManager.getStringData(activity,"is_theme_delete_dialog_native_ad").equals("true")){

            // While the ad loads, the template stays hidden and only the loader container shows.
            // adLoaded swaps them once the loader reports a ready ad.
            admob_native_template.setVisibility(View.GONE);
            loaderContainer.setVisibility(View.VISIBLE);
            admob_native_main_layout.setVisibility(View.VISIBLE);

            BigNativeAdLoader.loadAd(activity, new BigNativeAdLoader.adCallback() {
                @Override
                public void adLoaded() {
                    // If the loader calls back but is not ready to show, the loading container
                    // simply stays visible.
                    if (BigNativeAdLoader.isreadytoshow()) {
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
        } else {
            admob_native_main_layout.setVisibility(View.GONE);
        }


        RelativeLayout leave_yes = (RelativeLayout) dialogView.findViewById(R.id.leave_yes);
        RelativeLayout leave_layout = dialogView.findViewById(R.id.leave_layout);
        // Padding values are raw pixels, not dp, so the spacing varies with screen density.
        leave_layout.setPadding(30,50,30,50);
        dialogBuilder.setView(dialogView);
        RelativeLayout leave_no = (RelativeLayout) dialogView.findViewById(R.id.leave_no);

        leave_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1 != null) {
                    if (alertDialog1.isShowing()) {
                        alertDialog1.dismiss();
                    }
                }
            }
        });

        // The position was captured when the dialog was built. This handler reads the name and
        // pack name at that index before removing it.
        leave_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1 != null) {
                    if (alertDialog1.isShowing()) {
                        alertDialog1.dismiss();
                    }
                }
                Log.w("msg", "uninstallAppData getThemeName " + Utils.themeSaveModel.getThemeName());
                Log.w("msg", "uninstallAppData getThemeName " + staticThemeData.get(position).getName());
                // String.matches compares against a regular expression. A pattern of plain letters
                // matches only that exact word.
                if (type.matches("plugintheme")) {

                    // When the deleted plugin is the applied theme, the keyboard is first reset to
                    // photo 0 and the default theme, and the online and DIY flags are cleared.
                    if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {

                        Utils.setPhoto(activity, 0);
                        ThemePrefrenceManager.setDefaultTheme(activity);

                        edit.putBoolean("onlineThemeSelected", false);
                        edit.putBoolean("diy_bg", false);
                        edit.commit();
                        notifyDataSetChanged();
                    }
                    // ACTION_DELETE asks the system to uninstall the package. The row is removed
                    // right after the request is started, whatever the user then chooses in the
                    // system prompt.
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse("package:" + staticThemeData.get(position).getPackName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    staticThemeData.remove(position);
                    notifyDataSetChanged();
                } else {
                    // Deletes the theme's folder by cutting "/keyboard_image.webp" from the item
                    // path. For example, ".../Foo/keyboard_image.webp" becomes ".../Foo". A path
                    // without that suffix is deleted exactly as given.
                    deleteRecursive(new File(staticThemeData.get(position).itemPath.replace("/keyboard_image.webp", "")));
                    try {
                        if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                            // Takes a new editor before resetting the flags, which replaces the
                            // shared editor field for later callers as well.
                            edit = prefs1.edit();
                            Utils.setPhoto(activity, 0);
                            ThemePrefrenceManager.setDefaultTheme(activity);


                            edit.putBoolean("onlineThemeSelected", false);
                            edit.putBoolean("diy_bg", false);
                            edit.putBoolean("DiyActivity.key", false);
                            edit.commit();
                        }
                    } catch (Exception ignored) {
                    }
                    // Removal shifts later items down by one, and notifyDataSetChanged rebinds the
                    // rows so their listeners capture the new positions.
                    staticThemeData.remove(position);
                    notifyDataSetChanged();

                }
            }
        });
        // The transparent window background is set after show(), once the dialog's window exists,
        // so only the inflated layout's own background is drawn.
        alertDialog1 = dialogBuilder.create();
        alertDialog1.show();
        // Clears the ad template's child views when the dialog closes.
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try{
                    admob_native_template.removeAllViews();
                }catch (Exception e){}
            }
        });
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Builds a char sequence from the string resource and cuts it to that string's full length, so
     * the result holds the same text as the resource.
     */
    public CharSequence getSpannableString(final Typeface TYPEFACE, final int RESOURCE_ID) {
        return new SpannableStringBuilder()
                .append(new SpannableString(activity.getResources().getString(RESOURCE_ID)))
                .subSequence(0, new SpannableStringBuilder().append((new SpannableString(activity.getResources().getString(RESOURCE_ID)))).length());
    }
    /**
     * Deletes depth first, because a directory must be empty before File.delete can remove it.
     * Failed deletes are ignored.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }
    /**
     * A downloaded theme counts as ready only when all 21 listed files exist under the download
     * path plus folderName: 8 key images, 12 top-bar icons and the popup background. setTemplate
     * writes preference paths to the same 21 files, so the two lists must stay in step.
     */
    public boolean CheckZIPisReady(String folderName) {
        final String filenameArray[] = {"/key_unpresed.png", "/key_presed.png", "/delkey_unpresed.png", "/delkey_presed.png", "/dotkey_unpresed.png",
                "/dotkey_presed.png", "/spacekey_unpresed.png", "/spacekey_presed.png", "/Top_Icons/ic_menu11.webp", "/Top_Icons/ic_zoom11.webp", "/Top_Icons/ic_user11.webp",
                "/Top_Icons/ic_glf11.webp", "/Top_Icons/ic_theme11.webp", "/Top_Icons/ic_fancy11.webp", "/Top_Icons/ic_setting11.webp", "/Top_Icons/ic_emoji11.webp", "/Top_Icons/ic_art11.webp", "/Top_Icons/ic_volume11.webp", "/Top_Icons/ic_voice11.webp", "/Top_Icons/ic_keyboard11.webp",
                "/popup_bg.png"
        };
        boolean isAllImageAvailable = true;
        for (String filename : filenameArray) {
            // Stops at the first missing file. An empty folderName checks files directly under the
            // download root.
            if (!new File(Data.Theme_Download_Path + folderName + filename).exists()) {
                isAllImageAvailable = false;
                break;
            }
        }
        return isAllImageAvailable;
    }
    /**
     * Opens the folder-theme dialog for a position. Apply checks the theme's files, stores
     * settings and the theme model, writes key-image paths in the background, then opens the
     * keyboard test screen. Edit hands the theme to DiyActivity. Share and delete go through the
     * common helpers.
     */
    private void setTemplateTheme(final int tmpPos) {
        // Not wrapped in a try, so a null themeSaveModel throws to the caller, where getView's
        // click listener catches it.
        boolean showMarkForSelectedTheme = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(tmpPos).getName());
        String previewImage;
        Log.w("msg","setTemplateTheme "+staticThemeData.get(tmpPos).folderName+"/ThemePreview.webp");
        // Preview order: album_icon.gif, then ThemePreview.webp, then album_icon.webp. The last is
        // used without checking that it exists. These files are found through folderName, while
        // the apply step looks up the theme by name.
        if (new File(staticThemeData.get(tmpPos).folderName + "/album_icon.gif").exists()) {

            previewImage = staticThemeData.get(tmpPos).folderName + "/album_icon.gif";
        }else{
            if (new File(staticThemeData.get(tmpPos).folderName + "/ThemePreview.webp").exists()){
                previewImage = staticThemeData.get(tmpPos).folderName + "/ThemePreview.webp";
            }else {
                previewImage = staticThemeData.get(tmpPos).folderName + "/album_icon.webp";
            }
        }
        boolean allowDelete;
        String FinalsThemeName;
        // Default themes get " (Default)" and cannot be deleted. Others just lose the word
        // "Keyboard": "Love Keyboard" becomes "Love " and "Cute Photo Theme" becomes "Cute Photo
        // Theme (Default)".
        if (!defaultThemeName.contains(staticThemeData.get(tmpPos).name)){
            FinalsThemeName = staticThemeData.get(tmpPos).getName().replace("Keyboard", "");
            allowDelete = true;
        }
        else {
            FinalsThemeName = staticThemeData.get(tmpPos).getName().replace("Keyboard", "") + " (Default)";
            allowDelete = false;
        }
        final ThemeDialog dialog = new ThemeDialog(activity)
                .setAnimationEnable(true)
                .setApplied(showMarkForSelectedTheme)
                .setAllowDelete(allowDelete)
                .setTitleText(FinalsThemeName)
                .setImagePath(previewImage, R.drawable.theme_loding1)
                .setApplyListener(new ThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(final ThemeDialog dialog) {
                        // The dialog closes before the progress dialog opens. The duplicated setup
                        // below shows the same dialog again, which has no further effect.
                        dialog.dismiss();
                        progressDialog.setTitle("Set Photo");
                        progressDialog.setMessage("Loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        // Reads the static adapter held by MyThemeFragment. That field must
                        // already be set, or this throws inside the listener.
                        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
                        // One-element holder for the config path found by the folder scan below.
                        // It stays null when no folder name matches the theme name.
                        final String[] configPath = new String[1];
                        progressDialog.setTitle("Set Photo");
                        progressDialog.setMessage("Loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        Log.w("msg","setTemplateTheme "+staticThemeData.get(tmpPos).getName());
                        // The ready check uses the theme's display name as its folder name, so a
                        // theme whose folder differs from its name shows the failure toast.
                        if (CheckZIPisReady(staticThemeData.get(tmpPos).getName())) {
                            // Marks the theme as custom and online-selected, turns off DIY and
                            // preview colour, and clears the stored key and background names
                            // before the paths below are staged.
                            edit.putBoolean(PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
                            edit.putBoolean("onlineThemeSelected", true);
                            edit.putBoolean("diy_bg", false);
                            edit.putBoolean("DiyActivity.key", false);
                            edit.putBoolean("custom_theme", true);
                            edit.putString("bg_name_tmp", "");
                            edit.putString("bg_name", "");
                            edit.putString("key_name_tmp", "");
                            edit.putString("key_name", "");
                            edit.commit();

                            // Scans each folder in the download root. The one whose name equals
                            // the theme name supplies custom_theme_path, the config path and a
                            // font path, taken from any .ttf or .otf file. If there are several
                            // fonts, the last one listed wins.
                            File listElements = new File(Data.Theme_Download_Path);
                            File[] listElementsArray = listElements.listFiles();

                            if (listElements.listFiles().length > 0) {
                                for (int i = 0; i < listElementsArray.length; i++) {
                                    File listElementsFile = listElementsArray[i];
                                    File[] listElementsArray1 = listElementsFile.listFiles();
                                    if (staticThemeData.get(tmpPos).getName().equals(listElementsArray[i].getName())) {
                                        configPath[0] = Data.Theme_Download_Path + listElementsArray[i].getName() + "/config";
                                        edit.putString("custom_theme_path", Data.Theme_Download_Path + listElementsArray[i].getName());
                                        for (int j = 0; j < listElementsArray1.length; j++) {
                                            File listElementsFile1 = listElementsArray1[j];
                                            // Only all-lower or all-upper extensions match, so a
                                            // file ending ".Ttf" is not taken as a font.
                                            if (listElementsFile1.getName().endsWith(".ttf") || listElementsFile1.getName().endsWith(".otf") || listElementsFile1.getName().endsWith(".TTF") || listElementsFile1.getName().endsWith(".OTF")) {
                                                edit.putString("font_path", Data.Theme_Download_Path + listElementsArray[i].getName() + "/" + listElementsFile1.getName());
                                            }
                                        }
                                    }
                                }
                            }
                            Log.w("msg", "keyboard_image== " + (new File(Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName() + "/keyboard_image.gif").exists()));
                            // A keyboard_image.gif in the theme folder wins as the keyboard
                            // background. Otherwise the .webp name is stored without checking that
                            // the file exists.
                            if (!(new File(Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName() + "/keyboard_image.gif").exists())) {
                                edit.putString("keyboard_bg_path", Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName() + "/keyboard_image.webp");
                                edit.putString("iv_img_bg", Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName() + "/keyboard_image.webp");
                            } else {
                                edit.putString("keyboard_bg_path", Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName() + "/keyboard_image.gif");
                                edit.putString("iv_img_bg", Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName() + "/keyboard_image.gif");
                            }
                            // loadJSONFromAsset adds ".json" to the path. When no folder matched,
                            // the null path becomes "null.json", reading fails, and
                            // addDataTODataModel does nothing.
                            addDataTODataModel(loadJSONFromAsset(configPath[0]), tmpPos);

                            // Writes the 21 key and icon paths off the main thread, then on the
                            // main thread hides the progress dialog, refreshes rows, reports the
                            // theme name to the hit URL and opens the keyboard test screen 200 ms
                            // later.
                            class setTheme extends AsyncTask<Void, Void, Void> {
                                @Override
                                protected Void doInBackground(Void... unused) {
                                    setTemplate(staticThemeData.get(tmpPos).getName());
                                    return null;
                                }
                                @Override
                                protected void onPostExecute(Void result) {
                                    super.onPostExecute(result);
                                    // Dismissal is skipped only if the task was cancelled. Nothing
                                    // here cancels it, so the dialog closes in normal runs.
                                    if (!isCancelled()) {
                                        if (progressDialog != null) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }
                                    notifyDataSetChanged();
                                    Handler h = new Handler();
                                    // Sends the theme's display name as the pkg_id field, whereas
                                    // the plugin flow sends a package name.
                                    new SetUserHit(staticThemeData.get(tmpPos).getName()).execute(allURL.USERHIT);
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    }, 200);
                                }
                            }
                            new setTheme().execute();
                        } else {
                            // The toast is the only feedback when any of the 21 required files is
                            // missing.
                            Toast.makeText(activity, "Failed To Set Photo Try Again later ", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setEditListener(new ThemeDialog.OnEditListener() {
                    // Opens DiyActivity to edit this folder theme. Extras carry the position,
                    // source "sdcard", its folder paths and any font found in the same scan used
                    // by apply. Colours and packName come from the first entry of the theme's
                    // config JSON.
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        try {
                            final String[] configPath = new String[1];
                            Intent intent = new Intent(activity, DiyActivity.class);
                            intent.putExtra("thmeEdit", true);
                            intent.putExtra("position", tmpPos);
                            intent.putExtra("fromTheme", "sdcard");
                            intent.putExtra("fromDiyList", false);
                            intent.putExtra("keyPath", Data.Theme_Download_Path + staticThemeData.get(tmpPos).getName());
                            intent.putExtra("folderName", staticThemeData.get(tmpPos).folderName);
                            File listElements = new File(Data.Theme_Download_Path);
                            File[] listElementsArray = listElements.listFiles();
                            if (listElements.listFiles().length > 0) {
                                for (int i = 0; i < listElementsArray.length; i++) {
                                    File listElementsFile = listElementsArray[i];
                                    File[] listElementsArray1 = listElementsFile.listFiles();
                                    if (staticThemeData.get(tmpPos).getName().equals(listElementsArray[i].getName())) {
                                        configPath[0] = Data.Theme_Download_Path + listElementsArray[i].getName() + "/config";

                                        for (int j = 0; j < listElementsArray1.length; j++) {
                                            File listElementsFile1 = listElementsArray1[j];
                                            if (listElementsFile1.getName().endsWith(".ttf") || listElementsFile1.getName().endsWith(".otf") || listElementsFile1.getName().endsWith(".TTF") || listElementsFile1.getName().endsWith(".OTF")) {
                                                intent.putExtra("fontPath", Data.Theme_Download_Path + listElementsArray[i].getName() + "/" + listElementsFile1.getName());
                                                File fontfile = new File(Data.Theme_Download_Path + listElementsArray[i].getName() + "/" + listElementsFile1.getName());
                                                if (!fontfile.exists()) {
                                                    // Starts a background font download under the file's
                                                    // own name when the font file does not exist
                                                    // locally.
                                                    new DownloadFont(listElementsFile1.getName()).execute();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Fills the textColor and hintColor extras from the config before
                            // reading packName. On parse failure packName is null and the colour
                            // extras are left unset.
                            String packName = getDirectThemePackName(loadJSONFromAsset(configPath[0]), intent);
                            intent.putExtra("packName", packName);
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        if (FabricLogKey.isLogAviable) {
                            try {
                                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Share_Theme_Click).putCustomAttribute(FabricLogKey.Share_Theme_Click_Tag, staticThemeData.get(tmpPos).getName()).putCustomAttribute(FabricLogKey.Share_Theme_Click_Type, "sdcard"));

                            } catch (Exception ignored) {
                            }
                        }
                        // Folder-theme shares send the position so the share task can read that
                        // item's background file.
                        shareApp(activity, staticThemeData.get(tmpPos).getName(), staticThemeData.get(tmpPos).packName, tmpPos, "sdcard");

                    }
                })
                .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        // Delete takes the downloaded-theme branch, which removes the theme's
                        // folder from disk.
                        uninstallAppData(tmpPos, "downloadedTheme", staticThemeData.get(tmpPos).packName);
                    }
                });
        dialog.show();
        // The dismiss listener is attached after show(). On dismiss, a small native ad is loaded
        // for later use.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
// This method will be invoked when the dialog is dismissed.
                SmallNativeAdListner.loadAd(activity);
            }
        });
    }
    /**
     * Stores each key-state image path, top-bar icon path and the popup background under the keys
     * named in FabricLogKey, and marks key and background source as "sdcard". commit() writes
     * synchronously, so it runs from a background task.
     */
    private void setTemplate(String folderName) {
        edit.putString(FabricLogKey.from_key, "sdcard");
        edit.putString(FabricLogKey.from_bg, "sdcard");
        edit.putString(FabricLogKey.key_unpresed_bitmap, Data.Theme_Download_Path + folderName + "/key_unpresed.png");
        edit.putString(FabricLogKey.key_presed_bitmap, Data.Theme_Download_Path + folderName + "/key_presed.png");
        edit.putString(FabricLogKey.del_unpresed_bitmap, Data.Theme_Download_Path + folderName + "/delkey_unpresed.png");
        edit.putString(FabricLogKey.delkey_presed_bitmap, Data.Theme_Download_Path + folderName + "/delkey_presed.png");
        edit.putString(FabricLogKey.dot_unpresed_bitmap, Data.Theme_Download_Path + folderName + "/dotkey_unpresed.png");
        edit.putString(FabricLogKey.dotkey_presed_bitmap, Data.Theme_Download_Path + folderName + "/dotkey_presed.png");
        edit.putString(FabricLogKey.spacekey_presed, Data.Theme_Download_Path + folderName + "/spacekey_presed.png");
        edit.putString(FabricLogKey.spacekey_unpresed, Data.Theme_Download_Path + folderName + "/spacekey_unpresed.png");
        edit.putString(FabricLogKey.ic_menu, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_menu11.webp");
        edit.putString(FabricLogKey.ic_zoom, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_zoom11.webp");
        edit.putString(FabricLogKey.ic_user, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_user11.webp");
        edit.putString(FabricLogKey.ic_glf, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_glf11.webp");
        edit.putString(FabricLogKey.ic_theme, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_theme11.webp");
        edit.putString(FabricLogKey.ic_fancy, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_fancy11.webp");
        edit.putString(FabricLogKey.ic_setting, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_setting11.webp");
        edit.putString(FabricLogKey.ic_emoji, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_emoji11.webp");
        edit.putString(FabricLogKey.ic_art, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_art11.webp");
        edit.putString(FabricLogKey.ic_volume, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_volume11.webp");
        edit.putString(FabricLogKey.ic_voice, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_voice11.webp");
        edit.putString(FabricLogKey.ic_keyboard, Data.Theme_Download_Path + folderName + "/Top_Icons/ic_keyboard11.webp");
        edit.putString(FabricLogKey.popup_bg, Data.Theme_Download_Path + folderName + "/popup_bg.png");

        edit.commit();
    }
    /**
     * True only when the system's default input method is this app's SimpleIME component.
     * ComponentName.equals compares package and class.
     */
    private boolean KeyboardIsSet() {

        ComponentName cn = ComponentName.unflattenFromString(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
        return new ComponentName(activity, SimpleIME.class).equals(cn);
    }

    /**
     * Opens the plugin-theme dialog. Delete is always allowed and the image path is the package
     * name, which the dialog treats as an online theme. Apply stores package, font and colours,
     * builds the theme model through savePref, then applies the photo in photosetonlineTheme and
     * reports the package to the hit URL.
     */
    private void setOnlineTheme(final ViewHolder viewHolder, final int tmpPos) {
        boolean showMarkForSelectedTheme = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(tmpPos).getName());
        ThemeDialog dialog;
        String FinalsThemeName;
        if (!defaultThemeName.contains(staticThemeData.get(tmpPos).name))
            FinalsThemeName = staticThemeData.get(tmpPos).getName().replace("Keyboard", "");
        else
            FinalsThemeName = staticThemeData.get(tmpPos).getName().replace("Keyboard", "") + " (Default)";
        dialog = new ThemeDialog(activity)
                .setAnimationEnable(true)
                .setApplied(showMarkForSelectedTheme)
                .setAllowDelete(true)
                .setOnlineTheme(true)
                .setTitleText(FinalsThemeName)
                .setImagePath(staticThemeData.get(tmpPos).packName, R.drawable.theme_loding1)
                .setApplyListener(new ThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(final ThemeDialog dialog) {

                        dialog.dismiss();
                        progressDialog.setTitle("Set Photo");
                        progressDialog.setMessage("Loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        edit.putBoolean(PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
                        // Kept both in the static Utils field and, further down, in preferences,
                        // so the keyboard can find the plugin's package.
                        Utils.onlineSelectedThemePackageName = ((StaticThemeModel) getItem(tmpPos)).packName;
                        Online_pack_name = staticThemeData.get(tmpPos).packName;
                        Online_name = staticThemeData.get(tmpPos).name;
                        edit.putString("online_theme_name", Online_name);

                        // Key text size becomes 6 dp in pixels. For example, at density 2.0 that
                        // is 12 px, then cast to int.
                        Utils.keypadtextSize = (int) Utils.dp2px(activity.getResources(), 6);
                        edit.putInt("suggetiontextsize", 50);
                        edit.commit();
                        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();

                        Resources res1 = null;
                        try {
                            res1 = activity.getPackageManager().getResourcesForApplication("" + Online_pack_name);
                        } catch (Exception ignored) {
                        }

                        // The plugin names its font in a "font_path" string resource. If the local
                        // copy is missing, it is downloaded into Data.file_path plus
                        // Data.font_file_path. A missing resource or missing package ends with
                        // font_path set to "Default".
                        try {
                            font_path = res1.getString(res1.getIdentifier("font_path",
                                    "string", Online_pack_name));
                            if (!new File(Data.file_path + Data.font_file_path).exists())
                                new File(Data.file_path + Data.font_file_path).mkdir();

                            if (!new File(Data.file_path + Data.font_file_path + font_path).exists()) {
                                new DownloadFont(font_path).execute();
                            }

                        } catch (Resources.NotFoundException e) {
                            font_path = "Default";
                        } catch (Exception e) {
                            font_path = "Default";
                        }

                        edit.putBoolean("DiyActivity.key", false);
                        edit.putBoolean("key_select", false);
                        edit.putBoolean("color_select", false);

                        edit.putString("folderName", staticThemeData.get(tmpPos).packName);
                        edit.putBoolean("custom_theme", false);
                        edit.putString("bg_name_tmp", "");
                        edit.putString("bg_name", "");
                        edit.putString("key_name_tmp", "");
                        edit.putString("key_name", "");
                        edit.putString("onlineSelectedThemePackageName", staticThemeData.get(tmpPos).packName);
                        edit.commit();
                        // savePref must run after font_path is set above, because its fallback
                        // model reuses that field.
                        savePref(staticThemeData.get(tmpPos).name,staticThemeData.get(tmpPos).packName);

                        // Photo setup runs in the background and opens the test screen itself. The
                        // hit report runs in parallel, and the second dismiss has no effect on a
                        // closed dialog.
                        new photosetonlineTheme(tmpPos).execute();

                        new SetUserHit(Utils.onlineSelectedThemePackageName).execute(allURL.USERHIT);
                        dialog.dismiss();
                        notifyDataSetChanged();
                    }
                })
                .setEditListener(new ThemeDialog.OnEditListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, DiyActivity.class);
                        intent.putExtra("thmeEdit", true);
                        intent.putExtra("position", tmpPos);
                        intent.putExtra("fromTheme", "online");
                        intent.putExtra("themeName", staticThemeData.get(tmpPos).name);
                        intent.putExtra("packName", staticThemeData.get(tmpPos).packName);
                        intent.putExtra("fromDiyList", false);
                        Resources res1 = null;
                        try {
                            res1 = activity.getPackageManager().getResourcesForApplication("" + staticThemeData.get(tmpPos).packName);
                        } catch (PackageManager.NameNotFoundException e) {
                        }

                        String textColor = "#000";
                        String hintColor = "#000";
                        try {
                            textColor = res1.getString(res1.getIdentifier("theme_color",
                                    "string", staticThemeData.get(tmpPos).packName));

                        } catch (Exception e) {

                        }
                        try {
                            hintColor = res1.getString(res1.getIdentifier("hint_color",
                                    "string", staticThemeData.get(tmpPos).packName));

                        } catch (Exception e) {

                        }
                        intent.putExtra("textColor", Color.parseColor(textColor));
                        intent.putExtra("hintColor", Color.parseColor(hintColor));

                        activity.startActivity(intent);
                    }
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        if (FabricLogKey.isLogAviable) {
                            try {
                                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Share_Theme_Click).putCustomAttribute(FabricLogKey.Share_Theme_Click_Tag, staticThemeData.get(tmpPos).getName()).putCustomAttribute(FabricLogKey.Share_Theme_Click_Type, "plugin"));

                            } catch (Exception ignored) {
                            }
                        }
                        shareApp(activity, staticThemeData.get(tmpPos).getName(), staticThemeData.get(tmpPos).packName, 0, "online");

                    }
                })
                .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        uninstallAppData(tmpPos, "plugintheme", staticThemeData.get(tmpPos).packName);
                    }
                });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
// This method will be invoked when the dialog is dismissed.
                SmallNativeAdListner.loadAd(activity);
            }
        });

    }
    /**
     * Applies the chosen plugin theme in the background. doInBackground stages the online-theme
     * flags, stores the package as folder and online theme, then calls
     * Utils.setPhotoFromOnlineTheme with the application context. onPostExecute hides the progress
     * dialog and opens the keyboard test screen 100 ms later.
     */
    class photosetonlineTheme extends AsyncTask<Void, Void, Void> {
        int mPos;
        public photosetonlineTheme(int pos) {
            mPos = pos;
        }

        protected void onPreExecute() {
        }

        protected Void doInBackground(Void... unused) {
            if (isCancelled())
                return null;
            // Stores MyThemeFragment's static packName as text, so a null value is stored as
            // "null".
            edit.putString("packName", String.valueOf(MyThemeFragment.packName));
            edit.putBoolean("onlineThemeSelected", true);
            edit.putString("folderName", staticThemeData.get(mPos).packName);
            edit.putString("onlineTheme", staticThemeData.get(mPos).packName);
            // A selected_pos of -1 marks that no bundled photo is selected, unlike checkbg_alert,
            // which stores 0.
            edit.putInt("selected_pos", -1);
            edit.putBoolean("bg_select", false);
            edit.putBoolean("key_select", false);
            Utils.setPhotoFromOnlineTheme(activity.getApplicationContext(), staticThemeData.get(mPos).packName);

            edit.commit();
            return null;
        }

        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                    activity.startActivity(intent);
                }
            }, 100);
        }
    }
    /**
     * Builds and saves the theme model for a plugin, given its display name and package. Text and
     * hint colours come from the plugin's "theme_color" and "hint_color" strings, and the font
     * from "font_path". If any colour lookup or parse fails, the model is rebuilt with opaque
     * black for both colours and the current font_path value.
     */
    private void savePref(String staticThemeDatum, String staticThemeDatum1) {
        Utils.swipeColorCode = -1;
        onlineSelectedThemePackageName = staticThemeDatum1;
        try {
            Resources res1 = activity.getPackageManager().getResourcesForApplication("" + onlineSelectedThemePackageName);

            final String textColor = res1.getString(res1.getIdentifier("theme_color",
                    "string", onlineSelectedThemePackageName));

            final String hintColor = res1.getString(res1.getIdentifier("hint_color",
                    "string", onlineSelectedThemePackageName));
            try {
                font_path = res1.getString(res1.getIdentifier("font_path",
                        "string", onlineSelectedThemePackageName));
            } catch (Resources.NotFoundException e) {
                font_path = "Default";
            }
            // Background path is files/keyboard_image.png with source "online". The values after
            // the font path are fixed except those read from PreferenceManager and the dynamic
            // keyboard height, which all three model builders share.
            Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeDatum,
                    (activity.getFilesDir().getAbsolutePath() + "/keyboard_image.png"),
                    false,
                    "online",
                    onlineSelectedThemePackageName, Color.parseColor(textColor),
                    Color.parseColor(hintColor),
                    Data.file_path + Data.font_file_path + font_path, false, false, false,
                    PreferenceManager.getBooleanData(activity, "effect_on", false),
                    PreferenceManager.getBooleanData(activity, "prevEnable", true),

                    -1,
                    -1,
                    255,
                    PreferenceManager.getIntData(activity, "selectedSountID", 0),
                    PreferenceManager.getIntData(activity, "effect_pos", 0),
                    50,
                    14,
                    -1,
                    "",
                    "",
                    "",
                    PreferenceManager.getStringData(activity, "effect_path"),
                    Utils.DynamicKeyboardHeight
            );
            ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, true);
        }  catch (Exception e) {

            Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeDatum,
                    (activity.getFilesDir().getAbsolutePath() + "/keyboard_image.png"),
                    false,
                    "online",
                    onlineSelectedThemePackageName, Color.parseColor("#FF000000"),
                    Color.parseColor("#FF000000"),
                    Data.file_path + Data.font_file_path + font_path, false, false, false,
                    PreferenceManager.getBooleanData(activity, "effect_on", false),
                    PreferenceManager.getBooleanData(activity, "prevEnable", true),
                    -1,
                    -1,
                    255,
                    PreferenceManager.getIntData(activity, "selectedSountID", 0),
                    PreferenceManager.getIntData(activity, "effect_pos", 0),
                    50,
                    14,
                    -1,
                    "",
                    "",
                    "",
                    PreferenceManager.getStringData(activity, "effect_path"),
                    Utils.DynamicKeyboardHeight
            );
            ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, true);
        }
    }

    /**
     * Opens the bundled-theme dialog. Delete is off. Apply stores the position as the theme
     * number, sets the photo in the background and opens the test screen. Edit sends white text
     * and hint colours to DiyActivity.
     */
    void setStaticTheme(final ViewHolder viewHolder, final int tmpPos) {
        boolean showMarkForSelectedTheme = false;
        // A name that is a single space on either side leaves the mark off. Otherwise the mark
        // shows only on an exact name match.
        if(Utils.themeSaveModel.getThemeName().equals(null) || Utils.themeSaveModel.getThemeName().equals(" ") || staticThemeData.get(tmpPos).getName().equals(" ")) {
            showMarkForSelectedTheme =false;
        }
        else{
            showMarkForSelectedTheme=  Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(tmpPos).getName());
        }
        ThemeDialog dialog;
        String FinalsThemeName;
        if (!defaultThemeName.contains(staticThemeData.get(tmpPos).name))
            FinalsThemeName = staticThemeData.get(tmpPos).getName().replace("Keyboard", "");
        else
            FinalsThemeName = staticThemeData.get(tmpPos).getName().replace("Keyboard", "") + " (Default)";
        dialog = new ThemeDialog(activity)
                .setAnimationEnable(true)
                .setApplied(showMarkForSelectedTheme)
                .setAllowDelete(false)
                .setTitleText(FinalsThemeName)
                .setImagePath(staticThemeData.get(tmpPos).getItemPath().replace("staticTheme", "staticThemeBigPreview"), R.drawable.theme_loding1)
                .setApplyListener(new ThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(final ThemeDialog dialog) {
                        dialog.dismiss();
                        progressDialog.setTitle("Set Photo");
                        progressDialog.setMessage("Loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
                        // checkbg_alert only starts its background task, so
                        // ThemePrefrenceManager.setDefaultTheme runs right away and does not wait
                        // for Utils.setPhoto.
                        checkbg_alert(tmpPos);

                        ThemePrefrenceManager.setDefaultTheme(activity);
                        notifyDataSetChanged();
                    }
                })
                .setEditListener(new ThemeDialog.OnEditListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, DiyActivity.class);
                        intent.putExtra("thmeEdit", true);
                        intent.putExtra("position", tmpPos);
                        intent.putExtra("fromTheme", "static");
                        intent.putExtra("fromDiyList", false);
                        intent.putExtra("textColor", Color.parseColor("#ffffff"));
                        intent.putExtra("hintColor", Color.parseColor("#ffffff"));
                        activity.startActivity(intent);
                    }
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        dialog.dismiss();
                        if (FabricLogKey.isLogAviable) {
                            try {
                                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Share_Theme_Click).putCustomAttribute(FabricLogKey.Share_Theme_Click_Tag, staticThemeData.get(tmpPos).getName()).putCustomAttribute(FabricLogKey.Share_Theme_Click_Type, "static"));

                            } catch (Exception ignored) {
                            }
                        }
                        shareApp(activity, staticThemeData.get(tmpPos).getName(), activity.getPackageName(), tmpPos, "static");

                    }
                });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
// This method will be invoked when the dialog is dismissed.
                SmallNativeAdListner.loadAd(activity);
            }
        });


    }

    /**
     * Reads a file from storage, not from assets, after adding ".json": "/x/Foo/config" becomes
     * "/x/Foo/config.json". The whole file is memory-mapped and decoded with the platform default
     * charset. An open failure returns null, and a mapping failure also leaves null.
     */
    public String loadJSONFromAsset(String configPath) {
        configPath = configPath + ".json";
        String json = null;
        try {
            String str = configPath;
            File f = new File(str);
            FileInputStream stream = new FileInputStream(f);
            try {
                FileChannel fc = stream.getChannel();
                // Maps the file's full current size in one read-only region, so very large files
                // need as much address space.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception ignored) {
            } finally {
                stream.close();
            }
        } catch (IOException ignored) {
            return null;
        }
        return json;
    }
    /**
     * Expects {"Themes":[...]} whose entries each have pkg_name, text_color, hint_color and
     * font_file. For each entry it stores the package as folder and online theme, builds
     * Utils.themeSaveModel with a .gif or .webp background under the theme's name folder, and
     * saves it. With several entries the last one wins. A missing key or bad colour stops the loop
     * silently.
     */
    public void addDataTODataModel(String stringResponseData, int pos) {
        if (stringResponseData != null && stringResponseData.length() != 0) {
            try {
                JSONObject mainObject = new JSONObject(stringResponseData);
                JSONArray uniArray = mainObject.getJSONArray("Themes");
                for (int i = 0; i < uniArray.length(); i++) {
                    JSONObject uniObject = uniArray.getJSONObject(i);
                    try {
                        // getString throws JSONException, not NullPointerException, for a missing
                        // key, so that case leaves this block and ends the whole loop.
                        edit.putString("folderName", uniObject.getString("pkg_name"));
                        edit.putString("onlineTheme", uniObject.getString("pkg_name"));
                    } catch (NullPointerException ignored) {
                    }
                    edit.commit();
                    // Picks the animated background when keyboard_image.gif exists in the theme
                    // folder. Otherwise it uses keyboard_image.webp without checking that file.
                    if (!new File(Data.Theme_Download_Path + staticThemeData.get(pos).getName() + "/keyboard_image.gif").exists()) {
                        Utils.themeSaveModel = new ThemeSaveModel(activity, staticThemeData.get(pos).getName(),
                                Data.Theme_Download_Path + staticThemeData.get(pos).getName() + "/keyboard_image.webp",
                                false, "sd_card",
                                uniObject.getString("pkg_name"),
                                Color.parseColor(uniObject.getString("text_color")),
                                Color.parseColor(uniObject.getString("hint_color")),
                                Data.Theme_Download_Path + staticThemeData.get(pos).getName() + "/" + uniObject.getString("font_file"),
                                false, false, false,
                                PreferenceManager.getBooleanData(activity, "effect_on", false),
                                PreferenceManager.getBooleanData(activity, "prevEnable", true),
                                -1,
                                -1,
                                255,
                                PreferenceManager.getIntData(activity, "selectedSountID", 0),
                                PreferenceManager.getIntData(activity, "effect_pos", 0),
                                50,
                                14,
                                -1,
                                "",
                                "",
                                "",
                                PreferenceManager.getStringData(activity, "effect_path"),
                                0
                        );
                    } else {
                        Utils.themeSaveModel =
                                new ThemeSaveModel(activity, staticThemeData.get(pos).getName(),
                                        Data.Theme_Download_Path + staticThemeData.get(pos).getName() + "/keyboard_image.gif",
                                        false, "sd_card",
                                        uniObject.getString("pkg_name"),
                                        Color.parseColor(uniObject.getString("text_color")),
                                        Color.parseColor(uniObject.getString("hint_color")),
                                        Data.Theme_Download_Path + staticThemeData.get(pos).getName() + "/" + uniObject.getString("font_file"),
                                        false, false, false,
                                        PreferenceManager.getBooleanData(activity, "effect_on", false),
                                        PreferenceManager.getBooleanData(activity, "prevEnable", true),


                                        -1,
                                        -1,
                                        255,
                                        PreferenceManager.getIntData(activity, "selectedSountID", 0),
                                        PreferenceManager.getIntData(activity, "effect_pos", 0),
                                        50,
                                        14,
                                        -1,
                                        "",
                                        "",
                                        "",
                                        PreferenceManager.getStringData(activity, "effect_path"),
                                        0
                                );
                    }
                    // The false flag differs from savePref, which passes true for plugin themes.
                    ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false);
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Reads only the first Themes entry. It puts its text and hint colours on the intent and
     * returns its pkg_name. An empty or unreadable config returns null and adds no extras.
     */
    public String getDirectThemePackName(String stringResponseData, Intent intent) {
        String packageName = null;
        if (stringResponseData != null && stringResponseData.length() != 0) {
            try {
                JSONObject mainObject = new JSONObject(stringResponseData);
                JSONArray uniArray = mainObject.getJSONArray("Themes");
                if (uniArray.length() > 0) {
                    JSONObject uniObject = uniArray.getJSONObject(0);
                    intent.putExtra("textColor", Color.parseColor(uniObject.getString("text_color")));
                    intent.putExtra("hintColor", Color.parseColor(uniObject.getString("hint_color")));
                    packageName = uniObject.getString("pkg_name");
                }
            } catch (Exception e) {
            }
        }
        return packageName;
    }

    /**
     * Applies bundled theme number themeNo. It stages preferences for this app's own package,
     * clears DIY, key and colour flags and stored names, and commits at once. A background task
     * then sets the photo, and the main thread hides the progress dialog and opens the test screen
     * after 200 ms.
     */
    private void checkbg_alert(int themeNo) {
        // The folder name comes from MyThemeFragment's static field, not from the chosen item.
        edit.putString("folderName", MyThemeFragment.folderName);
        edit.putBoolean("onlineThemeSelected", false);
        edit.putString("packName", activity.getPackageName());
        Utils.onlineThemeSelected = false;
        edit.putBoolean("DiyActivity.key", false);
        edit.putBoolean("key_select", false);
        edit.putBoolean("color_select", false);
        edit.putInt("theme_no", themeNo);
        edit.putString("bg_name_tmp", "");
        edit.putString("bg_name", "");
        edit.putString("key_name", "");
        edit.putString("key_name_tmp", "");
        edit.putInt("selected_pos", 0);
        edit.commit();
        class setTheme extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... unused) {
                edit.putBoolean("bg_select", false);
                edit.commit();
                // Uses the application context so the background work does not hold the activity.
                Utils.setPhoto(activity.getApplicationContext(), themeNo);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                        activity.startActivity(intent);
                    }
                }, 200);
            }
        }
        new setTheme().execute();
    }


    /**
     * Downloads one font file by name into the local font folder. The name is appended both to the
     * download URL and to the target path, and the download is refused when the resolved target
     * would fall outside that folder.
     */
    class DownloadFont extends AsyncTask<Integer, String, String> {
        String font_path;
        private int count;
        public DownloadFont(String font_path) {
            this.font_path = font_path;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Integer... f_url) {
            try {
                File fontDir = new File(Data.file_path + Data.font_file_path);
                File fontFile = new File(Data.file_path + Data.font_file_path + font_path);
                // Blocks names that resolve outside the font folder, such as "../x.ttf", before
                // any network access.
                if (!isInsideFolder(fontDir, fontFile)) {
                    return null;
                }
                URL url = new URL("http://fonts.example/DIYFonts/" + font_path);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The first connection is used only for the content length. The bytes are then
                // read through a second stream from the same URL.
                int lenghtOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                OutputStream output = new FileOutputStream(fontFile);

                byte data[] = new byte[1024];

                long total = 0;

                // Progress is the percentage of the reported length: 512 of 2048 bytes gives
                // 512*100/2048 = 25. The long total keeps the multiplication from overflowing int
                // on large files.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
            }
            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

        }
    }



    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. The base gets a
     * trailing separator: with base "/d/fonts", "/d/fonts/a.ttf" passes but "/d/fontsX/a.ttf"
     * fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Starts the share task that matches the source: "static", "online" or "sdcard". Each task
     * gets type "all", meaning no target app is set. An unknown or null source shares nothing.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context con, String themeName, String packName, int tmpPos, String from) {
        if ((from != null) && (from.matches("static"))) {
            new Share_Static_Theme(con, tmpPos, "all").execute();
        } else if ((from != null) && (from.matches("online"))) {
            new Share_Online_Theme(con, themeName, packName, "all").execute();
        } else if ((from != null) && (from.matches("sdcard"))) {
            new Share_SDcard_Theme(con, tmpPos, themeName, packName, "all").execute();
        }
    }
    /**
     * Shares a bundled theme. The background step looks up the asset name, composes a phone-frame
     * preview and saves it to the media store. onPostExecute then shares the image with text and a
     * store link for this app, or the text alone when no image was made.
     */
    public class Share_Static_Theme extends AsyncTask<Void, Void, Uri> {
        Context con;
        Uri bitmapUri;
        String type;
        int tmpPos;
        public Share_Static_Theme(Context con, int tmpPos, String type) {
            this.type = type;
            this.tmpPos = tmpPos;
            this.con = con;
        }
        /**
         * The intent built here is local and never used, so the real share intent is built in
         * onPostExecute.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (!type.matches("all")) {
                shareIntent.setPackage(type);
            }
        }
        protected Uri doInBackground(Void... unused) {
            Uri uri;
            AssetManager assetManager = con.getAssets();
            try {
                // Takes the file at index tmpPos of the staticTheme asset listing and reads it
                // through the app's content URI. The listing order must line up with the item's
                // position for the right image to be shared.
                uri = Uri.parse("content://my.photo.picture.keyboard.keyboard.theme/staticTheme/" + assetManager.list("staticTheme")[tmpPos]);
                Bitmap image = (MediaStore.Images.Media.getBitmap(con.getContentResolver(), uri));
                Bitmap bitmapImage = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_mask_2);
                // The theme image is stretched to the mask drawable's exact size, not scaled by
                // aspect ratio.
                image = Bitmap.createScaledBitmap(image, bitmapImage.getWidth(), bitmapImage.getHeight(), true);

                bitmapImage = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_frame);
                Bitmap result = Bitmap.createBitmap(bitmapImage.getWidth(), bitmapImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(result);
                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // Places the image at 56% of the frame's width and 39.7% of its height. For a
                // 1000x800 frame that is (560, 317.6). The frame is then drawn over it at the
                // origin.
                mCanvas.drawBitmap(image, (float) (mCanvas.getWidth() * 56.0 / 100), (float) (mCanvas.getHeight() * 39.70 / 100), null);
                mCanvas.drawBitmap(bitmapImage, 0, 0, null);

                // insertImage returns null on failure. Uri.parse(null) then throws, the catch
                // swallows it, and bitmapUri stays null, so a text-only share follows.
                bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(con.getContentResolver(), result, "title", null));
            } catch (Exception ignored) {
            } catch (OutOfMemoryError ignored) {
            }
            return bitmapUri;
        }
        protected void onPostExecute(Uri bitmapUri) {
            super.onPostExecute(bitmapUri);
            try {
                if (bitmapUri != null) {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("image/*");
                    i.putExtra(Intent.EXTRA_STREAM, this.bitmapUri);
                    i.putExtra(Intent.EXTRA_SUBJECT, "Keyboard Theme");
                    // The share text is the share_text resource, a blank line, then the store link
                    // built from this app's own package name.
                    i.putExtra(Intent.EXTRA_TEXT, con.getApplicationContext().getResources().getString(R.string.share_text) + "\n\n" + "https://play.google.com/store/apps/details?id=" + con.getApplicationContext().getPackageName());

                    con.startActivity(i);
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Keyboard Theme");
                    i.putExtra(Intent.EXTRA_TEXT, con.getApplicationContext().getResources().getString(R.string.share_text) + "\n\n" + "https://play.google.com/store/apps/details?id=" + con.getApplicationContext().getPackageName());
                    con.startActivity(i);
                }
            } catch (Resources.NotFoundException resourceException) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            } catch (Exception unknownException) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            } catch (OutOfMemoryError exceptionOOF) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Shares a plugin theme. The background step composites the plugin's "album_icon" drawable
     * into the phone frame. The text wraps the theme name in asterisks, so "Love" becomes
     * "*Love*", and the store link uses the plugin package.
     */
    class Share_Online_Theme extends AsyncTask<Void, Void, Uri> {
        Context con;
        Uri bitmapUri;
        String onlineTheme;
        String type, name;
        SpannableStringBuilder text;
        public Share_Online_Theme(Context con, String themeName, String onlineTheme, String type) {
            this.type = type;
            this.con = con;
            this.onlineTheme = onlineTheme;
            this.name = "*" + themeName + "*";
        }
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @SuppressLint("WrongConstant")
        protected Uri doInBackground(Void... unused) {
            Resources res1 = null;
            PackageManager manager = con.getPackageManager();
            try {
                res1 = manager.getResourcesForApplication(onlineTheme);
            } catch (PackageManager.NameNotFoundException e) {
            }
            try {
                // If the package was not found, res1 is null and this call throws. The catch
                // leaves bitmapUri null and the share falls back to plain text.
                if (res1.getIdentifier("album_icon",
                        "drawable", onlineTheme) != 0) {
                    Bitmap bitmapRes = (BitmapFactory.decodeResource(res1, res1.getIdentifier("album_icon",
                            "drawable", onlineTheme)));
                    Bitmap image = bitmapRes;
                    Bitmap bitmapImage = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_mask_2);
                    image = Bitmap.createScaledBitmap(image, bitmapImage.getWidth(), bitmapImage.getHeight(), true);
                    bitmapImage = (BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_frame));
                    Bitmap result = Bitmap.createBitmap(bitmapImage.getWidth(), bitmapImage.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas mCanvas = new Canvas(result);
                    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    mCanvas.drawBitmap(image, (float) (mCanvas.getWidth() * 56.0 / 100), (float) (mCanvas.getHeight() * 39.70 / 100), null);
                    mCanvas.drawBitmap(bitmapImage, 0, 0, null);
                    bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(con.getContentResolver(), result, "title", null));
                }
            } catch (Exception ignored) {
            } catch (OutOfMemoryError ignored) {
            }
            return bitmapUri;
        }
        @Override
        protected void onPostExecute(Uri bitmapUri) {
            super.onPostExecute(bitmapUri);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Type "all" leaves the intent open to any app. Any other value is treated as the
            // package of a single target app.
            if (!type.matches("all")) {
                shareIntent.setPackage(type);
            }
            try {
                if (bitmapUri != null) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, con.getApplicationContext().getResources().getString(R.string.share_text1) + name + con.getResources().getString(R.string.app_name2) + "\n\n" + "https://play.google.com/store/apps/details?id=" + onlineTheme);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                    con.startActivity(shareIntent);

                } else {
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, con.getApplicationContext().getResources().getString(R.string.share_text1) + name + con.getResources().getString(R.string.app_name2) + "\n\n" + "https://play.google.com/store/apps/details?id=" + onlineTheme);
                    con.startActivity(shareIntent);
                }
            } catch (OutOfMemoryError exceptionOOF) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            } catch (Exception unknownException) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Shares a folder theme. The background step reads the item's background file at tmpPos and
     * composites it into the same phone frame. The text and store link use the given name and
     * package, as the plugin share does.
     */
    class Share_SDcard_Theme extends AsyncTask<Void, Void, Uri> {
        Context con;
        Uri bitmapUri;
        String onlineTheme;
        int tmpPos;
        String name;
        String type;

        public Share_SDcard_Theme(Context con, int tmpPos, String themeName, String onlineTheme, String type) {
            this.type = type;
            this.con = con;
            this.onlineTheme = onlineTheme;
            this.tmpPos = tmpPos;
            this.name = "*" + themeName + "*";
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Uri doInBackground(Void... unused) {

            try {
                // Reads the list at share time, so a delete that shifted positions after the task
                // started would pick another item's background. A missing file means a text-only
                // share.
                if (new File(staticThemeData.get(tmpPos).bgPath).exists()) {
                    Bitmap bitmapRes = (BitmapFactory.decodeFile(new File(staticThemeData.get(tmpPos).bgPath).getAbsolutePath()));
                    Bitmap image = bitmapRes;
                    Bitmap bitmapImage = BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_mask_2);
                    image = Bitmap.createScaledBitmap(image, bitmapImage.getWidth(), bitmapImage.getHeight(), true);
                    bitmapImage = (BitmapFactory.decodeResource(con.getResources(), R.drawable.mobile_share_preview_frame));
                    Bitmap result = Bitmap.createBitmap(bitmapImage.getWidth(), bitmapImage.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas mCanvas = new Canvas(result);
                    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    mCanvas.drawBitmap(image, (float) (mCanvas.getWidth() * 56.0 / 100), (float) (mCanvas.getHeight() * 39.70 / 100), null);
                    mCanvas.drawBitmap(bitmapImage, 0, 0, null);
                    bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(con.getContentResolver(), result, "title", null));
                }
            } catch (Exception ignored) {
            } catch (OutOfMemoryError ignored) {
            }
            return bitmapUri;
        }

        protected void onPostExecute(Uri bitmapUri) {
            super.onPostExecute(bitmapUri);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (!type.matches("all")) {
                shareIntent.setPackage(type);
            }
            try {
                if (bitmapUri != null) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, con.getApplicationContext().getResources().getString(R.string.share_text1) + name + con.getResources().getString(R.string.app_name2) + "\n\n" + "https://play.google.com/store/apps/details?id=" + onlineTheme);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                    con.startActivity(shareIntent);

                } else {
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, con.getApplicationContext().getResources().getString(R.string.share_text1) + name + con.getResources().getString(R.string.app_name2) + "\n\n" + "https://play.google.com/store/apps/details?id=" + onlineTheme);
                    con.startActivity(shareIntent);
                }
            } catch (OutOfMemoryError exceptionOOF) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            } catch (Exception unknownException) {
                Toast.makeText(con, "Share File Faild", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The owning screen should call this on teardown, because the progress dialog is tied to the
     * activity window.
     */
    public void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Posts a form with pkg_id (the name given) and version (the stored app version code) to the
     * URL passed to execute, with 5-second connect and read timeouts. It returns the trimmed
     * response body or null. A null name is sent as the text "null".
     */
    public class SetUserHit extends AsyncTask<String, String, String> {
        String Name;
        public SetUserHit(String name_plugIn) {
            Name = name_plugIn;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);
                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5 * 1000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5 * 1000);
                List<NameValuePair> nameValuePairs = new ArrayList<>(2);
                nameValuePairs.add(new BasicNameValuePair("pkg_id", "" + Name));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(activity, PreferenceKeys.APP_VERSION_CODE)));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    // EntityUtils reads the whole body into a string, so the call blocks until the
                    // response ends or the read timeout fires.
                    return EntityUtils.toString(entity).trim();
                }


            } catch (IOException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }


    /**
     * Holds a row's views for this BaseAdapter via the view tag. It extends
     * RecyclerView.ViewHolder only to inherit a holder type, and the item root it is given is the
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;                     // will have the reference to the root View in the given item Layout
        ImageView image,vMask,iv_checkbox;           // will have the reference to the ImageView in the given item Layout
        TextView textView1;                            // will have the reference to the TextView in the given item Layout
        RelativeLayout liner1;
        /**
         * Share and delete controls. Each handler rebinds their click listeners on every getView
         * call.
         */
        MaterialRippleLayout share__theme_layout, delele_theme_layout;
        CardView cardviewTheme;
        ThemeListTemplateView admob_native_template;
        RelativeLayout admob_native_main_layout;
        LinearLayout loaderContainer;
        /**
         * Constructor of the ViewHolder
         *
         * @param v Root view in the item Layout
         */
        public ViewHolder(View v) {
            super(v);
            this.v = v;
            this.image = (ImageView) v.findViewById(R.id.imageView1);
            this.textView1 = (TextView) v.findViewById(R.id.textView1);
            this.liner1 = (RelativeLayout) v.findViewById(R.id.liner1);
            this.share__theme_layout = (MaterialRippleLayout) v.findViewById(R.id.share__theme_layout);
            this.delele_theme_layout = (MaterialRippleLayout) v.findViewById(R.id.delele_theme_layout);
            // The dark mask and check icon are shown or hidden together to mark the applied theme.
            this.vMask = (ImageView) v.findViewById(R.id.rl_black_mask);
            this.iv_checkbox = (ImageView) v.findViewById(R.id.iv_checkbox);
            this.cardviewTheme = (CardView) v.findViewById(R.id.cardviewTheme);
            // The row's inline ad views are looked up here, and getView only ever hides their
            // container.
            this.admob_native_template = (ThemeListTemplateView) v.findViewById(R.id.admob_native_template);
            this.admob_native_main_layout = (RelativeLayout) v.findViewById(R.id.admob_native_main_layout);
            this.loaderContainer = (LinearLayout) v.findViewById(R.id.admob_ad_loader_layout);

        }

    }

}
