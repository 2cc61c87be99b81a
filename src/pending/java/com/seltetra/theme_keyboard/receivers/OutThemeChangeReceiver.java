/*
 * Applies an online theme named in a broadcast. It resets the custom-theme flags in the theme
 * preferences and records the package from the folderName extra in preferences and in static Utils
 * fields. It then builds a ThemeSaveModel from that package's app_name string plus the color and
 * font extras, and saves it through ThemePrefrenceManager. A background POST then reports the
 * chosen package and app version to a remote URL. prefs and edit are shared across gonext, which
 * commits in three batches.
 */
package com.seltetra.theme_keyboard.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.Manager.ThemePrefrenceManager;
import com.seltetra.theme_keyboard.Model.ThemeSaveModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * Fields keep the broadcast's Context and Intent after onReceive stores them, so gonext and
 * DownloadAdTask can read them.
 */
public class OutThemeChangeReceiver extends BroadcastReceiver {
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    Context mContext;
    Context context;
    Intent intent;

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        Log.w("msg", "OutThemeChangeReceiver onReceive");
        gonext();
    }

    private void gonext() {
        prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();
        Utils.isFontStyle = false;

        // Resets the custom-theme, text-shadow and menu-color flags and marks the font source as
        // online; this batch is committed on its own before any theme keys are written.
        edit.putBoolean("isColorCodeChange", true);
        edit.putBoolean("DiyActivity.key", false);
        edit.putBoolean("menu_color_check_save", false);
        edit.putString("from_font", "online");
        edit.putBoolean("custom_theme", false);
        edit.putBoolean(PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
        edit.putBoolean("text_shadow", false);
        edit.putBoolean("menu_color_check", false);
        edit.putBoolean("menu_color_check_save", false);
        mContext = context;
        // Null when the broadcast has no folderName extra; that same value is then stored below as
        // the theme, package and folder name.
        final String folderName = intent.getStringExtra("folderName");
        // Analytics logging runs only when enabled, and any exception from it is swallowed, so it
        // cannot stop the theme from being applied.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Set_Log)
                        .putCustomAttribute(FabricLogKey.Theme_Set_Tag, FabricLogKey.Theme_Online)
                        .putCustomAttribute(FabricLogKey.Theme_Name, folderName));
            } catch (Exception e) {

            }
        }
        // Falls back to Default when the fontstyle extra is absent; the value ends the font path
        // given to the model, e.g. no extra gives Data.file_path + Data.font_file_path + Default.
        String fontStyle = "Default";
        try {
            fontStyle = intent.getStringExtra("fontstyle");
            Log.w("msg", "fontStyle=" + fontStyle);
            if (fontStyle == null) {
                fontStyle = "Default";
            }
        } catch (Exception e) {
        }
        edit.commit();

        edit.putString("onlineTheme", intent.getStringExtra("folderName"));
        Utils.onlineSelectedThemePackageName = intent.getStringExtra("folderName");
        edit.putBoolean("onlineThemeSelected", true);
        edit.putString("packName", folderName);
        edit.putString("folderName", folderName);
        edit.commit();
        // Reads back the key just committed, which equals folderName; folderName is also the
        // default if the key is missing.
        Utils.onlineSelectedThemePackageName = prefs.getString("folderName", folderName);
        Log.w("msg", "OutThemeChangeReceiver.onlineSelectedThemePackageName" + Utils.onlineSelectedThemePackageName);
        Utils.onlineThemeSelected = true;
        edit.putString("onlineSelectedThemePackageName", Utils.onlineSelectedThemePackageName);
        Utils.setPhotoFromOnlineTheme(mContext, Utils.onlineSelectedThemePackageName);
        edit.commit();
        PackageManager packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException when no installed package has this name; the catch
            // below then skips building and saving the model.
            Resources resources = packageManager.getResourcesForApplication(Utils.onlineSelectedThemePackageName);
            int strid = resources.getIdentifier("app_name", "string", Utils.onlineSelectedThemePackageName);
            String appName = resources.getString(strid);
            // Text and hint colors come from intent strings via Color.parseColor, which accepts
            // forms such as #RRGGBB, e.g. #FFFFFF gives white; effect, preview, sound and
            // background values come from preferences with the defaults shown.
            Utils.themeSaveModel = new ThemeSaveModel(context, appName, prefs.getString("keyboard_bg_path", ""), false, "online", Utils.onlineSelectedThemePackageName, Color.parseColor(intent.getStringExtra("textColorCode")), Color.parseColor(intent.getStringExtra("hintColorCode")), Data.file_path + Data.font_file_path + fontStyle, false, false,
                    false, prefs.getBoolean("effect_on", false), prefs.getBoolean("prevEnable", true), Color.WHITE, Color.WHITE, 255, prefs.getInt("selectedSountID", 0), prefs.getInt("effect_pos", 0), 50, 14, Color.WHITE, "", "", "", prefs.getString("effect_path", ""), Utils.KeyboardHeight);
            ThemePrefrenceManager.setTheme(context, Utils.themeSaveModel, true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Queued whether or not the model was saved, since it sits outside the try.
        new DownloadAdTask().execute(allURL.USERHIT);
    }

    /**
     * Background POST that reports the selected package; it reads the outer receiver's context for
     * the stored version, and its result is only logged.
     */
    class DownloadAdTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {

            String str = null;
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(aurl[0]);
                HttpParams httpParameters = httpclient.getParams();
                // Read and connect timeouts are both 5000 ms, so a stalled server ends the call
                // with an IOException and a null result.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                Log.w("msg", "pkg_name-=-" + Utils.onlineSelectedThemePackageName);
                // Reads the static package name when the background work runs; string
                // concatenation turns a null value into the text null.
                nameValuePairs.add(new BasicNameValuePair("pkg_id", "" + Utils.onlineSelectedThemePackageName));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(context, PreferenceKeys.APP_VERSION_CODE)));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    // The body is trimmed; str stays null when the response has no entity or an
                    // IOException occurs.
                    str = EntityUtils.toString(entity);
                    str = str.trim();
                    Log.v("msg", "Response: " + str);
                }
            } catch (IOException e) {

            }

            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null)
                Log.w("msg", "" + result);
        }
    }
}
