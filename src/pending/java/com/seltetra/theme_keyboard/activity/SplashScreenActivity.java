/*
 * Runs the app's launch sequence: it shows splash images, records the installed version code,
 * fetches remote settings when a network is present, shows a one-time consent dialog, seeds
 * first-run keyboard defaults and then opens the next screen after an optional interstitial ad.
 * Control passes from onCreate to checkUpdate, then either through the CheckUpdate task or a 3000
 * ms delay to gostart, setupData, checkAdAndShow and finally goKeyboardSetActivity. The activity
 * and its two background tasks share the prefs/edit pair and the two keyboard-status flags, which
 * CheckUpdate fills before navigation reads them. Remote values are kept in PreferenceManager
 * storage and in static fields on Data and Utils for later screens.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.android.gms.ads.AdListener;
import com.seltetra.theme_keyboard.Manager.ThemePrefrenceManager;
import com.seltetra.theme_keyboard.Model.FancyFont;
import com.seltetra.theme_keyboard.Model.ThemeSaveModel;
import com.seltetra.theme_keyboard.Utility.ObjectSerializer;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.mykeyboard.seltetra.MainActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.service.SimpleIME;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.MalformedURLException;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No single method drives the flow: each step ends by calling the next, so the order of callbacks
 * decides when the activity finishes. Each branch of checkAdAndShow reaches goKeyboardSetActivity,
 * either directly or through an ad callback, and that method finishes the activity.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * The consent dialog, kept as a field so the agree handler and onDestroy can dismiss it.
     */
    AlertDialog dialog;
    /**
     * Only assigned on the offline path of checkUpdate, together with delayedRunnable;
     * onBackPressed uses the pair to cancel the pending gostart call.
     */
    Handler handler;

    /**
     * Splash artwork targets, filled by Glide in onCreate.
     */
    ImageView ivnamelogo, ivnametitle;
    ImageView img_splash;
    /**
     * True when the text of the enabled input method list contains this package name. CheckUpdate
     * writes it on its worker thread and goKeyboardSetActivity reads it. On the offline path of
     * checkUpdate it is never computed and stays false, so that path always leads to MainActivity.
     */
    private boolean isKeyboardEnabled;
    /**
     * True when the system default input method is this app's SimpleIME component. It has the same
     * lifetime as isKeyboardEnabled, and both must be true for the theme list screen to open.
     */
    private boolean isKeyboardSet;
    /**
     * Asset path of the chosen background, assigned only in the online-theme branch of
     * SetupFristTimeData.
     */
    private String path;
    /**
     * Theme preference file opened by loadStartupObjects. When it or edit is null, setupData skips
     * seeding and goes straight to checkAdAndShow, so SetupFristTimeData only starts with both
     * set.
     */
    private SharedPreferences prefs;
    Runnable delayedRunnable;
    /**
     * Single editor used by SetupFristTimeData; its puts take effect only at the commit at the end
     * of doInBackground.
     */
    private SharedPreferences.Editor edit;

    /**
     * Must run before setupData reads the first-run flag; onCreate calls it first for that reason.
     */
    public void loadStartupObjects() {
        prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        if (prefs != null) {
            edit = prefs.edit();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc is only a hint to the runtime. Any exception while starting the cache-clearing
        // thread is ignored so low-memory handling never crashes the splash.
        try {
            System.gc();

            // Glide's disk cache clear must run off the main thread, so it gets its own
            // short-lived thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(SplashScreenActivity.this).clearDiskCache();
                }
            }).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true whenever an active network exists, even one that is not yet connected.
     * checkUpdate uses it to choose between the server request and the 3000 ms offline delay.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {

        try {
            // Cancels the delayed gostart so that leaving during the offline wait does not show
            // the dialog or launch the next screen afterwards. handler is null on the online path,
            // hence the check.
            if (handler != null) {
                handler.removeCallbacks(delayedRunnable);
            }
        } catch (Exception ignore) {

        }

        super.onBackPressed();
    }


    /**
     * Shows the consent dialog until the user agrees, then hands over to setupData. It is called
     * from the offline delay and from CheckUpdate.onPostExecute; runOnUiThread keeps the dialog
     * work on the main thread.
     */
    public void gostart() {
        // The privacy dialog is shown once; after it is accepted the setup continues directly
        if (PreferenceManager.getBooleanData(this, PreferenceKeys.PRIVACY_DIALOG_CHECK) != true) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // When the activity is already closing, for example after back was pressed,
                    // neither the dialog nor setupData runs.
                    if (!isFinishing()) {

                        try {


                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SplashScreenActivity.this);

                            // Non-cancelable, so back presses and outside taps cannot dismiss it;
                            // the agree button is the only way forward.
                            dialogBuilder.setCancelable(false);

                            View dialogView = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
                            dialogBuilder.setView(dialogView);
                            // dialogBuilder.show both creates and displays the dialog, so the
                            // dialog field is set before the listeners below can dismiss it.
                            dialog = dialogBuilder.show();

                            TextView txt = (TextView) dialogView.findViewById(R.id.txt);
                            MaterialRippleLayout agree_layout = (MaterialRippleLayout) dialogView.findViewById(R.id.agree_layout);

                            String text = "By Installing or Using the Product , You Agree to <u>Privacy Policy</u> and Terms of Use Agreement";

                            // Html.fromHtml renders the u tag, so the policy words appear
                            // underlined. The whole TextView, not just those words, reacts to
                            // clicks.
                            txt.setText(Html.fromHtml(text));

                            txt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    try {
                                        // Opens the policy URL from string resources. If no app
                                        // can handle ACTION_VIEW, the exception is caught and a
                                        // toast is shown instead.
                                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                                        startActivity(browse);
                                    } catch (Exception e) {
                                        Toast.makeText(SplashScreenActivity.this, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                                    }

                                }
                            });


                            agree_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flag is saved before moving on, so the next launch takes
                                    // the else branch below and goes straight to setupData.
                                    PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.PRIVACY_DIALOG_CHECK, true);
                                    dialog.dismiss();

                                    setupData();
                                }
                            });

                            dialog.show();

                        } catch (WindowManager.BadTokenException e) {
                            // If the dialog window cannot be added, consent is skipped for this
                            // launch and setup continues. The flag stays unset, so the dialog is
                            // tried again on the next launch.
                            setupData();
                        }

                    }
                }

            });

        } else {
            setupData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window when the activity is
        // destroyed while the dialog is still showing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stricter than isNetworkConnected: the active network must also report isConnected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * With a network, this starts CheckUpdate with three params in the order the task reads them:
     * URL, package name, stored version code. Without one, it waits 3000 ms so the splash stays
     * visible, then continues with gostart without remote settings.
     */
    public void checkUpdate() {
        if (isNetworkConnected()) {
            String anUrl = allURL.CHECK_UPDATE;
            String request;
            request = anUrl + "";
            // loadAppPkgAndVerCode must have run first so the version code param is present;
            // onCreate calls the two methods in that order.
            new CheckUpdate().execute(request, "" + getPackageName(), PreferenceManager.getStringData(this, PreferenceKeys.APP_VERSION_CODE));
        } else {
            handler = new Handler();
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
                    gostart();
                }
            };

            // The delay is the only thing that moves the offline path forward; onBackPressed can
            // remove it.
            handler.postDelayed(delayedRunnable, 3000);
        }
    }

    /**
     * Stores the installed versionCode as a string; for example, versionCode 27 is saved as "27".
     * checkUpdate later sends this value to the server as "version".
     */
    public void loadAppPkgAndVerCode() {
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        PreferenceManager.saveData(this, PreferenceKeys.APP_VERSION_CODE, "" + pInfo.versionCode);
    }


    /**
     * Order matters here: preferences are opened before anything reads them, the interstitial
     * starts loading early so it may be ready by checkAdAndShow, and the version code is saved
     * before checkUpdate sends it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        loadStartupObjects();
        // Begins loading the interstitial that checkAdAndShow later shows or waits for.
        DownloadClickIntAdLoader.loadAd(this);
        // Starts Fabric with Answers and Crashlytics reporting for this activity's process.
        Fabric.with(this, new Answers(), new Crashlytics());

        img_splash = (ImageView) findViewById(R.id.img_splash);
        ivnamelogo = (ImageView) findViewById(R.id.ivnamelogo);
        ivnametitle = (ImageView) findViewById(R.id.ivnametitle);
        // Glide loads the three drawables asynchronously, so the views fill in without blocking
        // onCreate.
        Glide.with(this).load(R.drawable.splash_bg).into(img_splash);
        Glide.with(this).load(R.drawable.photo).into(ivnamelogo);
        Glide.with(this).load(R.drawable.name_splash).into(ivnametitle);

        // A stored theme number from 1 to 5 is reset to 0, together with photo slot 0. For
        // example, theme_no 3 becomes 0 and Utils.setPhoto is called with 0, while 0 or 6 are left
        // untouched.
        int themeNo = PreferenceManager.getIntData(SplashScreenActivity.this, "theme_no");

        Log.w("msg", "ThemeNo==" + themeNo);
        if (themeNo == 1 || themeNo == 2 || themeNo == 3 || themeNo == 4 || themeNo == 5) {
            Utils.setPhoto(SplashScreenActivity.this, 0);
            PreferenceManager.saveData(this, "theme_no", 0);
        }

        loadAppPkgAndVerCode();

        // Starts the chain; from here the activity reaches the next screen only through the
        // callbacks that follow.
        checkUpdate();
    }

    /**
     * Finds this package by searching the list's toString text, so any enabled method whose
     * description contains the package name counts. It is called from CheckUpdate's worker thread.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledMethods = imm.getEnabledInputMethodList();
        String enabledMethodString = enabledMethods.toString();
        return enabledMethodString.contains(getApplicationContext().getPackageName());
    }

    /**
     * Reads the secure DEFAULT_INPUT_METHOD setting, which holds a flattened component name, and
     * compares it with this app's SimpleIME component. Any other default keyboard gives false.
     */
    private boolean KeyboardIsSet() {
        String defaultInputMethod = Settings.Secure.getString(getApplicationContext()
                .getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName cn = ComponentName.unflattenFromString(defaultInputMethod);

        return new ComponentName(getApplicationContext(),
                SimpleIME.class).equals(cn);
    }

    /**
     * Runs first-run seeding at most once, keyed by "isFrist_update_list_3", which counts as true
     * when absent; otherwise it goes straight to the ad step. Either way checkAdAndShow comes
     * next; in the first case it is called from SetupFristTimeData.onPostExecute.
     */
    public void setupData() {
        Log.w("msg", "setupData 1");
        if (prefs != null && edit != null) {
            if (prefs.getBoolean("isFrist_update_list_3", true)) {
                Log.w("msg", "setupData 2");
                // On API 11 and later, the task runs on the thread pool executor so it does not
                // wait behind other serial AsyncTasks.
                if (Build.VERSION.SDK_INT >= 11) {

                    // The argument is false, so this call never takes the online-theme branch in
                    // doInBackground.
                    SetupFristTimeData setupFristTimeData = new SetupFristTimeData(false);
                    setupFristTimeData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new SetupFristTimeData(false).execute();

                }
            } else {
                Log.w("msg", "setupData 3");
                checkAdAndShow();

            }
        } else {
            // Without the preference file, seeding is skipped entirely.
            Log.w("msg", "setupData 3");
            checkAdAndShow();


        }
    }

    /**
     * Handles three cases. If the interstitial is still loading, a listener waits and shows it
     * once loaded, or moves on if loading fails. If it is already loaded, it is shown now.
     * Otherwise navigation happens at once. After a shown ad finishes, a new ad load starts before
     * navigating. Any Exception or OutOfMemoryError also leads to navigation, so the user does not
     * stay on the splash.
     */
    public void checkAdAndShow() {
        try {
            if (DownloadClickIntAdLoader.mAdmobInterstitialAd.isLoading()) {
                // Replaces the ad's listener; the empty callbacks below ignore open, leave and
                // close events.
                DownloadClickIntAdLoader.mAdmobInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        DownloadClickIntAdLoader.showAd(SplashScreenActivity.this, new DownloadClickIntAdLoader.adfinish() {
                            @Override
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(SplashScreenActivity.this);
                                goKeyboardSetActivity();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        goKeyboardSetActivity();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            } else {
                if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                    DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                        @Override
                        public void adfinished() {
                            DownloadClickIntAdLoader.loadAd(SplashScreenActivity.this);
                            goKeyboardSetActivity();
                        }
                    });
                } else {
                    goKeyboardSetActivity();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            goKeyboardSetActivity();
        } catch (Exception e) {
            e.printStackTrace();
            goKeyboardSetActivity();
        }
    }

    /**
     * When both keyboard flags are true, the keyboard is enabled and selected, so the theme list
     * opens; otherwise MainActivity opens with CLEAR_TOP. The splash finishes in both cases, so
     * back does not return to it.
     */
    public void goKeyboardSetActivity() {
        if (isKeyboardSet && isKeyboardEnabled) {
            startActivity(new Intent(this, ListOnlineThemeActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Fallback for when the server gives no usable answer: no response, the known error page, or a
     * JSON error. It sets the counters to 4, 1 and 2, marks checkdatafromSplash false, and stores
     * "false" or neutral strings for the remote flags so later screens read defined values.
     */
    public void saveDefaultPreference() {
        Data.checkdatafromSplash = false;
        // more_app takes the built-in MOREAPPTMP value instead of the server's "more_app" field.
        Utils.more_app = allURL.MOREAPPTMP;

        Data.Update_Counter = 4;
        Data.frist_time_tab_index = 1;
        Data.second_time_tab_index = 2;

        // The counters are written both to the static Data fields and to storage, matching what
        // the success path in onPostExecute does.
        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.UPDATE_COUNTER, Data.Update_Counter);
        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.FRIST_TIME_TAB_INDEX, Data.frist_time_tab_index);
        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.SECOND_TIME_TAB_INDEX, Data.second_time_tab_index);

        PreferenceManager.saveData(SplashScreenActivity.this, "is_pro_app_enabled_new", "false");

        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_link_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_rate_in_rs_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_img_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_rate_in_rs_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "actual_rate_in_rs_new", "false");

        PreferenceManager.saveData(SplashScreenActivity.this, "is_pro_app_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_home_banner_ad_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "quick_download_text_new", "QUICK DOWNLOAD");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_click_interstitial_ad_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_premium_theme_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_art_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "diy_preview_is_banner_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "theme_detail_is_banner_enabled_new", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "GetExtractedText", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_game_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_game_home_click_interstitial_ad_enabled", "false");

        PreferenceManager.saveData(SplashScreenActivity.this, "is_font_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_lang_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_wallpaper_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_home_click_interstitial_ad_enabled", "false");

        PreferenceManager.saveData(SplashScreenActivity.this, "is_diy_home_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_gif_home_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_game_start_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(SplashScreenActivity.this, "is_gamelist_exit_click_interstitial_ad_enabled", "false");

        // "0" matches the default onPostExecute uses when the server omits this key.
        PreferenceManager.saveData(SplashScreenActivity.this, "is_delete_char_enabled_method", "0");

        // effect_on is stored as a boolean, unlike the string flags above.
        PreferenceManager.saveData(SplashScreenActivity.this, "effect_on", false);
    }

    /**
     * Writes first-run keyboard defaults through the shared editor on a worker thread, then
     * continues to checkAdAndShow on the main thread.
     */
    class SetupFristTimeData extends AsyncTask<String, String, String> {
        /**
         * Selects the online-theme branch, but only when a non-empty "onlineTheme" package name is
         * also stored.
         */
        public boolean permission;

        public SetupFristTimeData(boolean _permission) {
            permission = _permission;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            Log.w("msg", "setupData 4");
            if (prefs != null && edit != null) {
                Log.w("msg", "setupData 5");
            }
            // Re-checks the first-run flag inside the task. When it is false, nothing is put and
            // the commit below has nothing new to write.
            if (prefs.getBoolean("isFrist_update_list_3", true)) {

                Log.w("msg", "SetupFristTimeData");

                edit.putBoolean("notify", true);
                edit.putInt("flg", 0);
                edit.putBoolean("numeric_on", true);
                edit.putBoolean("DiyActivity.key", false);
                edit.putBoolean("voice_lang", false);
                edit.putBoolean("soundEnable", false);
                edit.putBoolean("vibEnable", false);
                String s = "";
                String name = "Default";
                String color = "#000000";
                String color2 = "#000000";
                String app_name = "App";
                // matches("") is true only for an empty string, so this branch needs permission
                // and a stored package name.
                if (permission && !prefs.getString("onlineTheme", "").matches("")) {
                    String[] listAssets2 = null;
                    try {
                        // The first entry listed in the "background" asset folder becomes the
                        // default background; the order comes from the asset manager's listing.
                        listAssets2 = getApplicationContext().getAssets().list("background");
                        path = "background/" + listAssets2[0];

                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    edit.putString("iv_img_bg", path);
                    try {
                        s = prefs.getString("onlineTheme", "");
                        // Reads four string resources by name from the installed theme package. If
                        // the package or any resource is missing, the catch restores all four
                        // defaults together, so a partial set is never used.
                        Resources resources = getPackageManager().getResourcesForApplication("" + s);
                        name = resources.getString(resources.getIdentifier("font_path", "string", s));

                        color = resources.getString(resources.getIdentifier("hint_color", "string", s));
                        color2 = resources.getString(resources.getIdentifier("theme_color", "string", s));
                        app_name = resources.getString(resources.getIdentifier("app_name", "string", s));

                    } catch (Exception e) {
                        e.printStackTrace();
                        name = "Default";
                        color = "#000000";
                        color2 = "#000000";
                        app_name = "App";
                    }
                    // Uses s, the stored package name, which is empty here only when the lookup
                    // above threw before assigning it.
                    Utils.setPhotoFromOnlineTheme(getApplicationContext(), s);


                    // Builds the saved theme from the online package's colours and font path, with
                    // the keyboard image at keyboard_image.png in the files directory, and
                    // persists it through ThemePrefrenceManager.
                    Utils.themeSaveModel = new ThemeSaveModel(SplashScreenActivity.this, app_name, getFilesDir().getAbsolutePath() + "/keyboard_image.png",
                            false, "online", Utils.onlineSelectedThemePackageName, Color.parseColor(color2), Color.parseColor(color), Data.file_path + Data.font_file_path + name,
                            false, false, false, false, true, -1, -1, 255, 0, 0, 50, 14, -1, "", "", "", "", Utils.DynamicKeyboardHeight);
                    ThemePrefrenceManager.setTheme(SplashScreenActivity.this, Utils.themeSaveModel, true);
                } else {
                    // Default path: a static theme from this app's own package, with theme number
                    // 0 and photo 0.
                    String[] listAssets = null;
                    try {
                        listAssets = getApplicationContext().getAssets().list("background");
                        String path = "background/" + listAssets[0];
                        edit.putString("iv_img_bg", path);

                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }

                    // The read back below still returns the old value, because the editor's puts
                    // are not committed yet.
                    edit.putBoolean("onlineThemeSelected", false);
                    Log.w("msg", "getOnline==" + prefs.getBoolean("onlineThemeSelected", false));
                    Utils.onlineThemeSelected = false;
                    edit.putInt("theme_no", 0);
                    edit.putString("folderName", "staticTheme");
                    edit.putString("packName", getPackageName());
                    ThemePrefrenceManager.setDefaultTheme(SplashScreenActivity.this);
                    Utils.setPhoto(SplashScreenActivity.this, 0);
                }
                // Clearing the flag makes later launches skip this task; it takes effect with the
                // commit below.
                edit.putBoolean("isFrist_update_list_3", false);
                try {
                    // Font errors are ignored so the rest of the seeding still completes.
                    FancyFont.addFont();
                } catch (Exception e) {
                }

                try {
                    // If serialization fails, FancyList stays unset while the other defaults are
                    // still written.
                    edit.putString("FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
                } catch (IOException e) {
                }

                // Also stores the font list as JSON text, next to the serialized form above.
                JSONArray jsonArray = new JSONArray(FancyFont.FancyFontList);
                edit.putString("FancyFontList", jsonArray.toString());
                edit.putBoolean("swipeEnable", false);
                Utils.swipeEnable = false;

                // Static Utils fields are set alongside the editor, so the running process sees
                // the values without rereading preferences.
                Utils.isWordPrediction = true;
                edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                edit.putBoolean("suggestionEnable", true);
                Utils.SuggestionView = true;
                edit.putBoolean("isEmojiSuggestion", true);
            }
            // commit writes synchronously; that is acceptable here because this runs off the main
            // thread, and it completes before onPostExecute starts the ad step.
            edit.commit();
            return null;
        }

        @Override
        protected void onPostExecute(String finalResult) {
            super.onPostExecute(finalResult);

            // Runs on the main thread after the commit, so screens opened from here read the
            // seeded values.
            checkAdAndShow();


        }

    }

    // Posts the package name and version to the server and stores the returned remote settings
    class CheckUpdate extends AsyncTask<String, String, String> {

        private CheckUpdate() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Computes the two keyboard flags here, off the main thread and before the result reaches
         * gostart, so both are set by the time navigation reads them.
         */
        @Override
        protected String doInBackground(String... params) {
            isKeyboardEnabled = KeyboardIsEnabled();
            isKeyboardSet = KeyboardIsSet();

            // Returns the trimmed body text, or null when there is no entity or an I/O failure
            // occurs. Both timeouts are 5000 ms, so an unreachable server costs about 5 s to
            // connect plus up to 5 s for each read stall.
            String response = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);

                //Post Data
                HttpParams httpParameters = httpClient.getParams();
                // Socket timeout (SO_TIMEOUT) in milliseconds for waiting for data.
                int timeoutSocket = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                // Timeout in milliseconds until a connection is established.
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                Log.w("msg", "pkg_name " + params[1]);
                // Sends pkg_name and version as URL-encoded form fields in the POST body.
                nameValuePairs.add(new BasicNameValuePair("pkg_name", "" + params[1]));
                nameValuePairs.add(new BasicNameValuePair("version", "" + params[2]));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                //Making POST request


                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                // A response without an entity leaves response null, which onPostExecute treats
                // like a failure.
                if (httpEntity != null) {
                    // write response to log

                    response = EntityUtils.toString(httpEntity).trim();

                    Log.v("msg", "Response: " + response);

                }

            } catch (MalformedURLException ignore) {
                response = null;
            } catch (IOException ignore) {
                response = null;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result from doInBackground goes straight to the defaults.
            if (s != null) {
                // matches compares the whole response against this text as a pattern, so only a
                // body equal to that error page skips parsing.
                if (!s.matches("The page cannot be displayed because an internal server error has occurred.")) {

                    try {
                        JSONObject object = null;
                        object = new JSONObject(s);
                        // "response" is required: a missing key throws and sends the whole parse
                        // to the defaults.
                        String update_response = object.getString("response");
                        Log.w("msg", "update_response=" + object);

                        try {
                            // Optional keys each have their own try, so a missing one gets its
                            // default without aborting the parse.
                            Data.iscompulsory = object.getString("iscompulsory");
                        } catch (JSONException e) {
                            Data.iscompulsory = "false";
                        }

                        // Each counter is read as a string first and parsed later. For example,
                        // "update_counter":"6" gives 6, while a missing key sets 4 and leaves
                        // updateCounter null, so the parse below is skipped.
                        String updateCounter = null;
                        try {
                            updateCounter = object.getString("update_counter");

                        } catch (JSONException e) {
                            Data.Update_Counter = 4;

                        }

                        String fristTimeCounter = null;
                        try {
                            fristTimeCounter = object.getString("frist_time_tab_index");

                        } catch (JSONException e) {
                            Data.frist_time_tab_index = 1;
                        }
                        String secondTimeCounter = null;
                        try {
                            secondTimeCounter = object.getString("second_time_tab_index");
                        } catch (JSONException e) {
                            Data.second_time_tab_index = 2;
                        }

                        if (updateCounter != null) {
                            Data.Update_Counter = Integer.parseInt(updateCounter);
                        }
                        if (fristTimeCounter != null) {
                            Data.frist_time_tab_index = Integer.parseInt(fristTimeCounter);
                        }
                        if (secondTimeCounter != null) {
                            Data.second_time_tab_index = Integer.parseInt(secondTimeCounter);
                        }

                        // The final counter values are stored whether they came from the server or
                        // from the defaults above.
                        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.UPDATE_COUNTER, Data.Update_Counter);
                        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.FRIST_TIME_TAB_INDEX, Data.frist_time_tab_index);
                        PreferenceManager.saveData(SplashScreenActivity.this, PreferenceKeys.SECOND_TIME_TAB_INDEX, Data.second_time_tab_index);

                        // These keys have no individual try, so a missing one ends parsing in the
                        // outer catch. Values saved before it stay stored, and
                        // saveDefaultPreference then writes its defaults.
                        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_link_new", object.getString("pro_app_link"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_rate_in_rs_new", object.getString("pro_app_rate_in_rs"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "pro_app_img_new", object.getString("pro_app_img"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "actual_rate_in_rs_new", object.getString("actual_rate_in_rs"));

                        PreferenceManager.saveData(SplashScreenActivity.this, "is_pro_app_enabled_new", object.getString("is_pro_app_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "is_home_banner_ad_enabled_new", object.getString("is_home_banner_ad_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "quick_download_text_new", object.getString("quick_download_text"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_click_interstitial_ad_enabled_new", object.getString("is_theme_click_interstitial_ad_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "is_premium_theme_enabled_new", object.getString("is_premium_theme_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "is_art_enabled_new", object.getString("is_art_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "diy_preview_is_banner_enabled_new", object.getString("diy_preview_is_banner_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "theme_detail_is_banner_enabled_new", object.getString("theme_detail_is_banner_enabled"));
                        PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_click_interstitial_ad_enabled_new", object.getString("is_setting_click_interstitial_ad_enabled"));

                        // The promoted-app preview and package pairs fall back to empty strings
                        // instead of "false".
                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_preview", object.getString("app_ads_preview"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_preview", "");
                        }
                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_pkg", object.getString("app_ads_pkg"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_pkg", "");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_preview1", object.getString("app_ads_preview1"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_preview1", "");
                        }
                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_pkg1", object.getString("app_ads_pkg1"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "app_ads_pkg1", "");
                        }


                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "GetExtractedText", object.getString("GetExtractedText"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "GetExtractedText", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_drawer_click_interstitial_ad_enabled", object.getString("is_game_drawer_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_drawer_click_interstitial_ad_enabled", "false");
                        }
                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_home_click_interstitial_ad_enabled", object.getString("is_game_home_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_home_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_font_drawer_click_interstitial_ad_enabled", object.getString("is_font_drawer_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_font_drawer_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_lang_drawer_click_interstitial_ad_enabled", object.getString("is_lang_drawer_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_lang_drawer_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_wallpaper_drawer_click_interstitial_ad_enabled", object.getString("is_wallpaper_drawer_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_wallpaper_drawer_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_drawer_click_interstitial_ad_enabled", object.getString("is_setting_drawer_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_drawer_click_interstitial_ad_enabled", "false");
                        }
                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_home_click_interstitial_ad_enabled", object.getString("is_setting_home_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_home_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_diy_home_click_interstitial_ad_enabled", object.getString("is_diy_home_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_diy_home_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_gif_home_click_interstitial_ad_enabled", object.getString("is_gif_home_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_gif_home_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_start_click_interstitial_ad_enabled", object.getString("is_game_start_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_start_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_gamelist_exit_click_interstitial_ad_enabled", object.getString("is_gamelist_exit_click_interstitial_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_gamelist_exit_click_interstitial_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_delete_char_enabled_method", object.getString("is_delete_char_enabled_method"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_delete_char_enabled_method", "0");
                        }

                        try {

                            // getBoolean accepts a JSON boolean or the string "true" or "false";
                            // anything else throws, and effect_on becomes false.
                            PreferenceManager.saveData(SplashScreenActivity.this, "effect_on", object.getBoolean("is_effect_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "effect_on", false);
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_url_enabled", object.getString("is_game_url_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_game_url_enabled", "false");
                        }

                        Log.w("msg", "effect_on=" + PreferenceManager.getStringData(SplashScreenActivity.this, "is_game_url_enabled"));


                        try {
                            // The bottom-ad type fields fall back to "banner" instead of "false".
                            PreferenceManager.saveData(SplashScreenActivity.this, "all_activity_bottom_ad", object.getString("all_activity_bottom_ad"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "all_activity_bottom_ad", "banner");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_my_theme_list_ad_enabled", object.getString("is_my_theme_list_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_my_theme_list_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_online_sticker_list_ad_enabled", object.getString("is_online_sticker_list_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_online_sticker_list_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_download_sticker_list_ad_enabled", object.getString("is_download_sticker_list_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_download_sticker_list_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_list_ad_enabled", object.getString("is_setting_list_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_list_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_dialog_ad_enabled", object.getString("is_theme_dialog_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_dialog_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_wallpaper_list_ad_enabled", object.getString("is_wallpaper_list_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_wallpaper_list_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_all_activity_bottom_ad_enabled", object.getString("is_all_activity_bottom_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_all_activity_bottom_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_detail_ad_enabled", object.getString("is_theme_detail_ad_enabled"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_detail_ad_enabled", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_home_activity_bottom_ad", object.getString("is_home_activity_bottom_ad"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_home_activity_bottom_ad", "banner");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_diy_backpress_native_ad", object.getString("is_diy_backpress_native_ad"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_diy_backpress_native_ad", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_delete_dialog_native_ad", object.getString("is_theme_delete_dialog_native_ad"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "is_theme_delete_dialog_native_ad", "false");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "my_theme_ad_app_link", object.getString("my_theme_ad_app_link"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "my_theme_ad_app_link", "");
                        }

                        try {
                            PreferenceManager.saveData(SplashScreenActivity.this, "my_theme_ad_app_banner", object.getString("my_theme_ad_app_banner"));
                        } catch (JSONException e) {
                            PreferenceManager.saveData(SplashScreenActivity.this, "my_theme_ad_app_banner", "");
                        }

                        // more_app has no individual try, like the required keys above.
                        Utils.more_app = object.getString("more_app");

                        // update_response must equal "true" exactly; any other value, for example
                        // "false", clears update_available. When it is true, the "massage" key is
                        // also required.
                        if (update_response.matches("true")) {
                            Data.update_available = true;
                            Data.update_string = object.getString("massage");
                            Log.w("msg", "update_string=" + Data.update_string);
                        } else {
                            Data.update_available = false;

                        }
                        // Marks that remote settings were applied; saveDefaultPreference sets the
                        // same field to false.
                        Data.checkdatafromSplash = true;


                    } catch (JSONException e) {
                        e.printStackTrace();
                        saveDefaultPreference();
                    }


                } else {
                    saveDefaultPreference();
                }
            } else {
                saveDefaultPreference();
            }
            // Runs after either success or fallback, so the consent step and navigation follow
            // whatever the server answered.
            gostart();

        }
    }
}
