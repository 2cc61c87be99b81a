package com.seltetra.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.staticData.Data;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public class OutThemeChangeReceiver extends BroadcastReceiver {

    public Context context, themeContext;
    public Intent intent;


    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onReceive(Context mContext, Intent mIntent) {
        context = mContext;
        intent = mIntent;
        Log.w("msg", "OutThemeChangeReceiver onReceive");
        applyOnlineTheme();
    }

    public final void applyOnlineTheme() {
        Utils.isFontStyle = false;

        PreferenceManager.saveData(context, "isColorCodeChange", true);
        PreferenceManager.saveData(context, "DiyActivity.key", false);
        PreferenceManager.saveData(context, "menu_color_check_save", false);
        PreferenceManager.saveData(context, "from_font", "online");
        PreferenceManager.saveData(context, "custom_theme", false);
        PreferenceManager.saveData(context, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
        PreferenceManager.saveData(context, "text_shadow", false);
        PreferenceManager.saveData(context, "menu_color_check", false);
        PreferenceManager.saveData(context, "menu_color_check_save", false);
        themeContext = context;
        String selectedFolder = intent.getStringExtra("folderName");
        String fontStyle = "Default";
        try {
            fontStyle = intent.getStringExtra("fontstyle");
            Log.w("msg", "fontStyle=" + fontStyle);
            if (fontStyle == null) fontStyle = "Default";

        } catch (Exception e) {

        }
        PreferenceManager.saveData(context, "onlineTheme", intent.getStringExtra("folderName"));

        Utils.onlineSelectedThemePackageName = intent.getStringExtra("folderName");

        PreferenceManager.saveData(context, "onlineThemeSelected", true);
        PreferenceManager.saveData(context, "packName", selectedFolder);
        PreferenceManager.saveData(context, "folderName", selectedFolder);
        Utils.onlineSelectedThemePackageName = PreferenceManager.getStringData(context, "folderName", selectedFolder);
        Log.w("msg", "OutThemeChangeReceiver." + "" + "onlineSelectedThemePackageName" + Utils.onlineSelectedThemePackageName);
        Utils.onlineThemeSelected = true;
        PreferenceManager.saveData(context, "onlineSelectedThemePackageName", Utils.onlineSelectedThemePackageName);
        Utils.setPhotoFromOnlineTheme(themeContext, Utils.onlineSelectedThemePackageName);
        PackageManager packageManager = context.getPackageManager();
        String appName;
        try {
            Resources r = packageManager.getResourcesForApplication(Utils.onlineSelectedThemePackageName);
            appName = r.getString(r.getIdentifier("app_name", "string", Utils.onlineSelectedThemePackageName));
            Utils.themeSaveModel = new ThemeSaveModel(context, appName
                    , PreferenceManager.getStringData(context,
                    "keyboard_bg_path", "")
                    , false, "online",
                    Utils.onlineSelectedThemePackageName, Color.parseColor(intent.getStringExtra("textColorCode"))
                    , Color.parseColor(intent.getStringExtra("hintColorCode")),
                    CommonExtKt.getFilePath(context) + Data.font_file_path + fontStyle, false,
                    false, false,
                    PreferenceManager.getBooleanData(context, "effect_on", false),
                    PreferenceManager.getBooleanData(context, "prevEnable", true)
                    , -1, -1, 255,
                    PreferenceManager.getIntData(context, "selectedSountID", 0),
                    PreferenceManager.getIntData(context, "effect_pos", 0),
                    50, 14, -1, "", "", "",
                    PreferenceManager.getStringData(context, "effect_path", ""),
                    "", "", "", "",
                    false, "", "");
            ThemePrefrenceManager.setTheme(context, Utils.themeSaveModel, true, true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ThemeHitTask themeHitTask = new ThemeHitTask();
        themeHitTask.execute(new String[]{UtilsKt.getBaseUrlNode(themeContext) + UtilsKt.getTheme_User_Hit(themeContext)});
    }


    public class ThemeHitTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        public Object doInBackground(Object[] params) {
            return postThemeHit((String[]) params);
        }

        @Override
        public void onPostExecute(Object object) {

            logResponse((String) object);

        }

        public String postThemeHit(String... params) {
            String strResponse = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost postMethod = new HttpPost(params[0]);

                HttpParams httpParams = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParams, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                Log.w("msg", "pkg_name-=-" + Utils.onlineSelectedThemePackageName);
                nameValuePairs.add(new BasicNameValuePair("pkg_name", "" + Utils.onlineSelectedThemePackageName));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(context, PreferenceKeys.APP_VERSION_CODE)));

                postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, postMethod);
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    strResponse = EntityUtils.toString(entity).trim();
                    Log.v("msg", "Response: " + strResponse);
                }
            } catch (IOException localIOException) {

            }
            return strResponse;
        }

        public void logResponse(String response) {
            super.onPostExecute(response);

            if (response != null) {
                Log.w("msg", "" + response);
            }
        }

    }
}
