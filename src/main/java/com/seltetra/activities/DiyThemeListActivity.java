/*
 * Lists the user-made keyboard themes stored on disk in a two-column grid. onCreate binds the
 * views, then starts LoadDiyThemesTask. The task first resets the static CustomThemeData list and
 * lists the subfolders of the DiyDefaultTheme directory. In the background it builds one
 * StaticThemeModel per non-Default folder from that folder's file names and config.json, then
 * hands the list to a DiyListThemeAdapter. Leaving through the ripple button or back sets
 * StaticMethod.isMyThemeRefreshNeeded. The activity also handles Google sign-in results by storing
 * profile data and posting a community login, and on focus may show a one-time switch-keyboard
 * dialog.
 */
package com.seltetra.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.seltetra.adapters.DiyListThemeAdapter;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.models.CommunityUserProfileModel;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.models.UserProfiledetail;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TimeZone;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiyThemeListActivity extends BaseActivity {
    public String logTag = DiyThemeListActivity.class.getSimpleName();
    public String screenName = DiyThemeListActivity.class.getSimpleName();

    public View noDataLayout;
    /**
     * Written by the loader once per non-Default folder, so it ends up holding the result of the
     * last such folder processed: true if that folder had files, false if it was empty.
     */
    public boolean hasThemes = false;
    public DiyListThemeAdapter adapter;
    public MaterialRippleLayout rippleLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Static, so it is shared by every instance. onPreExecute swaps in a new list on each load
     * rather than clearing the old one, so an adapter built earlier keeps its own list.
     */
    public static ArrayList<StaticThemeModel> CustomThemeData =
            new ArrayList<>();
    /**
     * Set to this in onCreate and read through getActivityContext by the task and the login
     * callback.
     */
    public Context context;


    @Override
    public void attachBaseContext(Context newBase) {
        // Apply the locale to this activity context
        Context localizedContext = LocalizationUtilsKt.setLocaleLanguage(newBase);
        super.attachBaseContext(localizedContext);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diytheme);

        String screenTitle = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix)+ getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_diy_theme_list);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                screenName, screenTitle, new Bundle(), false );

        this.context = this;
        initViews();

        StaticMethod.screenOrientation(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        rippleLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                StaticMethod.isMyThemeRefreshNeeded = true;
                finish();
            }
        });

        // The adapter stays null until onPostExecute, so code that runs earlier, such as onResume,
        // must tolerate a null adapter.
        new LoadDiyThemesTask().execute();

        // Paywall redirection check
        PaywallRedirectionKt.paywallRedirection(this, screenTitle, () -> onPaywallDismissed());
    }
    private static Unit onPaywallDismissed() {
        return null;
    }

    /**
     * Loads the themes off the main thread. The folder listing and view setup happen in
     * onPreExecute on the main thread, model building happens in doInBackground, and adapter
     * creation happens in onPostExecute back on the main thread.
     */
    public class LoadDiyThemesTask extends AsyncTask<Void, Void, Void> {
        public File[] themeFolders;

        public File diyRootFolder;

        public LoadDiyThemesTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            CustomThemeData = new ArrayList<>();
            // listFiles returns null when this path is missing or is not a directory;
            // doInBackground checks for that.
            diyRootFolder = new File(CommonExtKt.getFilePath(getActivityContext(DiyThemeListActivity.this)) + "DiyDefaultTheme/");

            themeFolders = diyRootFolder.listFiles();
            // Shows the spinner and the list and hides the empty layout, so a second load starts
            // from the non-empty state.
            getProgressBar(DiyThemeListActivity.this).setVisibility(View.VISIBLE);
            getRecyclerView(DiyThemeListActivity.this).setVisibility(View.VISIBLE);
            getNoDataLayout(DiyThemeListActivity.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            // The theme folder may not exist yet, in which case listFiles() returns null
            if (themeFolders != null && themeFolders.length > 0) {
                for (int i = 0; i < themeFolders.length; i++) {
                    // One model per folder. It is added only when the folder is not named Default
                    // and contains at least one file.
                    StaticThemeModel diyDataModel = new StaticThemeModel();
                    File[] themeFiles = themeFolders[i].listFiles();
                    // The sort matters because later files overwrite fields set by earlier ones.
                    // String.compareTo is case-sensitive, so "Key" sorts before "config.json"
                    // because 'K' is below 'c'. With a single file there is nothing to sort.
                    if (themeFiles != null && themeFiles.length > 1) {
                        Arrays.sort(themeFiles, new Comparator<File>() {
                            public int compareByName(File f1, File f2) {
                                return f1.getName().compareTo(f2.getName());
                            }
                            @Override
                            public int compare(File file, File other) {
                                return compareByName(file, other);
                            }
                        });

                    }
                    // The folder named Default is skipped entirely: no model is built, and
                    // hasThemes is not touched.
                    if (!themeFolders[i].getName().equals("Default")) {
                        if (themeFiles != null && themeFiles.length != 0) {
                            setHasThemes(DiyThemeListActivity.this, true);

                            for (int j = 0; j < themeFiles.length; j++) {
                                File f = themeFiles[j];

                                diyDataModel.folderName = themeFolders[i].getAbsolutePath();

                                // Only a file named exactly "Key", with no extension, becomes the
                                // key image path.
                                if (f.getName().equals("Key")) {
                                    diyDataModel.keyPath = f.getAbsolutePath();
                                }
                                // The extension runs from the last dot. For folder "MyTheme" with
                                // file "MyTheme.png", ext is ".png", the base "MyTheme" equals the
                                // folder name, and the file becomes itemPath. A base containing
                                // "DiyPreview" also sets itemPath, and whichever match comes later
                                // in sort order wins.
                                if (f.getName().lastIndexOf(".") != -1) {
                                    String ext = f.getName().substring(f.getName().lastIndexOf("."));
                                    if (f.getName().replace(ext, "").equals(themeFolders[i].getName())) {
                                        diyDataModel.itemPath = f.getAbsolutePath();

                                    }
                                    else if (f.getName().replace(ext, "").contains("DiyPreview")) {
                                        diyDataModel.itemPath = f.getAbsolutePath();
                                    }
                                }
                                // These checks use contains on the full name. Any file with DiyBg
                                // or DiyResize in its name matches, and the last match in sort
                                // order is kept.
                                if (f.getName().contains("DiyBg")) {
                                    diyDataModel.bgPath = f.getAbsolutePath();
                                }
                                if (f.getName().contains("DiyResize")) {
                                    diyDataModel.resizebgPath = f.getAbsolutePath();
                                }
                                diyDataModel.fromAsset = false;
                                diyDataModel.from = "Diy";
                                // Folders whose name contains "Customize Theme" are marked not
                                // uploaded; every other folder is marked uploaded.
                                if (!themeFolders[i].getName().contains("Customize Theme")) {
                                    diyDataModel.is_uploaded = true;
                                } else {
                                    diyDataModel.is_uploaded = false;
                                }
                                diyDataModel.name = themeFolders[i].getName();
                                // Overwritten on every pass, so it ends up as the path of the last
                                // file in sorted order.
                                diyDataModel.bgPreviewPath = f.getAbsolutePath();
                                try {
                                    // config.json is parsed once per file in the folder, each pass
                                    // setting the same fields. When the file is missing,
                                    // loadJSONFromFile returns null, the length check throws, and
                                    // this catch leaves the model with only its file paths.
                                    addDataTODataModelDiy(diyDataModel, loadJSONFromFile(themeFolders[i].getAbsolutePath()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Added once, after all files in the folder have been applied.
                            CustomThemeData.add(diyDataModel);
                        } else {
                            // An empty folder adds no model but resets hasThemes to false.
                            setHasThemes(DiyThemeListActivity.this, false);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            getProgressBar(DiyThemeListActivity.this).setVisibility(View.GONE);

            // The empty layout is shown only when the adapter calls show(). This method never
            // checks whether the list is empty.
            setAdapter(DiyThemeListActivity.this, new DiyListThemeAdapter(DiyThemeListActivity.this, DiyThemeListActivity.this, CustomThemeData, new DiyListThemeAdapter.showerrorlayoutinterface() {
                @Override
                public void show() {
                    showNoDataFound();
                }
            }));
            getRecyclerView(DiyThemeListActivity.this).setAdapter(getAdapter(DiyThemeListActivity.this));
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Static accessors that let the inner task and callbacks reach this instance's fields through
     * an explicit activity argument.
     */
    public static void setHasThemes(DiyThemeListActivity activity, boolean hasThemes) {
        activity.hasThemes = hasThemes;
    }

    public static void setAdapter(DiyThemeListActivity activity, DiyListThemeAdapter adapter) {
        activity.adapter = adapter;
    }

    public static Context getActivityContext(DiyThemeListActivity activity) {
        return activity.context;
    }

    public static String getScreenName(DiyThemeListActivity activity) {
        return activity.screenName;
    }

    public static DiyListThemeAdapter getAdapter(DiyThemeListActivity activity) {
        return activity.adapter;
    }

    public static View getNoDataLayout(DiyThemeListActivity activity) {
        return activity.noDataLayout;
    }

    public static ProgressBar getProgressBar(DiyThemeListActivity activity) {
        return activity.progressBar;
    }

    public static RecyclerView getRecyclerView(DiyThemeListActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Must run before the task starts, because onPreExecute uses these views. The refresh control
     * inside the empty layout is hidden for this screen.
     */
    public final void initViews() {
        recyclerView = findViewById(R.id.rvDiyList);
        rippleLayout = findViewById(R.id.theme_ripple_lay);
        progressBar = findViewById(R.id.progress);

        noDataLayout = findViewById(R.id.clNoDatalayout);
        noDataLayout.findViewById(R.id.mrlServerRefresh).setVisibility(View.GONE);

    }

    public void showNoDataFound() {
        noDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * The second argument is JSON text, not a path. A null value throws at length(), and the
     * caller catches that. An empty string is skipped. Every getInt runs before any field is
     * assigned, so if any of those int keys is missing, org.json throws and the model is left
     * unchanged. The catch below swallows the exception.
     */
    public void addDataTODataModelDiy(StaticThemeModel diyDataModel, String filePath) {
        if (filePath.length() != 0) {
            try {
                JSONObject object = new JSONObject(filePath);

                String pack_name = CommonExtKt.getStringFromJson(object, "pkg_name");
                int text_color = object.getInt("text_color");
                int hint_color = object.getInt("hint_color");
                int live_preview_color = object.getInt("live_preview_color");

                String font_path = CommonExtKt.getStringFromJson(object, "font_path");

                boolean isPreviewColorChange = CommonExtKt.getBooleanFromJson(object, "isPreviewColorChange");

                boolean menu_color_check_save = CommonExtKt.getBooleanFromJson(object, "menu_color_check_save");
                boolean text_shadow = CommonExtKt.getBooleanFromJson(object, "text_shadow");
                int menu_color_final = object.getInt("menu_color_final");
                int text_shadow_value = object.getInt("text_shadow_value");
                String key_gif_path = CommonExtKt.getStringFromJson(object, "keyboard_gif_bigPreview");
                String gif_small_path = CommonExtKt.getStringFromJson(object, "keyboard_gif_smallPreview");

                String gif_bg_image = CommonExtKt.getStringFromJson(object, "gif_bg_image");

                int key_trans = object.getInt("KeyTrans");
                int selectedSoundID = object.getInt("selectedSountID");
                String effect_path = CommonExtKt.getStringFromJson(object, "effect_path");
                boolean effect_on = CommonExtKt.getBooleanFromJson(object, "effect_on");
                int effect_pos = object.getInt("effect_pos");
                int suggestiontextsize = object.getInt("suggestiontextsize");
                int textsize = object.getInt("textsize");
                diyDataModel.textColor = text_color;
                diyDataModel.hintColor = hint_color;
                diyDataModel.fontPath = font_path;
                diyDataModel.packName = pack_name;

                diyDataModel.isPreviewColorChange = isPreviewColorChange;

                diyDataModel.live_preview_color = live_preview_color;
                diyDataModel.menu_color_check_save = menu_color_check_save;
                diyDataModel.menu_color_final = menu_color_final;
                diyDataModel.KeyTrans = key_trans;
                diyDataModel.selectedSountID = selectedSoundID;
                diyDataModel.effect_pos = effect_pos;
                diyDataModel.text_shadow = text_shadow;
                diyDataModel.text_shadow_value = text_shadow_value;
                diyDataModel.keyboard_gif_bigPreview = key_gif_path;
                diyDataModel.gif_bg_image = gif_bg_image;
                diyDataModel.keyboard_gif_smallPreview = gif_small_path;
                diyDataModel.effect_on = effect_on;
                diyDataModel.effect_path = effect_path;

                diyDataModel.suggestiontextsize = suggestiontextsize;
                diyDataModel.textsize = textsize;

                // Read after all other fields are assigned, so a missing prevEnable key leaves
                // every other field set and only this one unchanged.
                diyDataModel.prevEnable = object.getBoolean("prevEnable");

            } catch (Exception E) {

            }

        }
    }

    /**
     * SystemDialogOpened is saved before the network check, so it is set even when offline.
     * getResult throws ApiException when sign-in failed, and that shows the retry toast. The two
     * refresh flags are saved once handleGoogleAccount returns, which is before the server has
     * answered the enqueued login.
     */
    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true);
        if (Utils.isNetworkConnected(DiyThemeListActivity.this)) {
            try {
                GoogleSignInAccount account = completedTask.getResult(ApiException.class);
                handleGoogleAccount(account, 1);
                PreferenceManager.saveData(this, PreferenceKeys.REFRESH_NEEDED_COMMUNITY, true);
                PreferenceManager.saveData(this, PreferenceKeys.SIGNIN_FROM_ACTIVITY, true);

            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing for a null account. Any exception inside the block is caught at the end, which
     * skips the login call and any preferences not yet written.
     */
    public void handleGoogleAccount(GoogleSignInAccount account, int loginType) {
        String login_key, profile_photo, username, email;

        Log.w("msg", "REsult_google== " + account);

        if (account != null) {
            try {
                // An account without a photo stores and sends an empty string.
                profile_photo = "" ;
                if (account.getPhotoUrl() != null) {
                    profile_photo = account.getPhotoUrl().toString();
                }

                login_key = account.getId().toString();
                Log.w("msg", "REsult_id== " + login_key);

                new Preference().setPreference(DiyThemeListActivity.this, "id", login_key);
                new Preference().setPreference(DiyThemeListActivity.this, "login_from", "Gmail");
                // If reading the display name fails, a null username is stored and sent.
                try {
                    username = account.getDisplayName().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    username = null;
                }
                email = "";
                if (account.getEmail() != null) {
                    email = account.getEmail().toString();
                }
                Log.w("msg", "REsult_email== " + email);

                new Preference().setPreference(DiyThemeListActivity.this, PreferenceKeys.COMMUNITY_USER_PROFILE_IMG, profile_photo);
                new Preference().setPreference(DiyThemeListActivity.this, PreferenceKeys.COMMUNITY_USER_NAME, username);
                PreferenceManager.saveData(DiyThemeListActivity.this, PreferenceKeys.SIGNIN_FROM_OTHER_ACTIVITY, true);

                // Sends the account id, name, email and photo together with the device's time zone
                // ID, the current local date-time as a string, and the stored FCM token.
                Call<CommunityUserProfileModel> call = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(this)).loginCommunity(UtilsKt.getCommunity_Login(this), username, "Gmail", login_key, "", email, profile_photo, "", TimeZone.getDefault().getID(), String.valueOf(LocalDateTime.now()), "1",
                        PreferenceManager.getStringData(DiyThemeListActivity.this, PreferenceKeys.FCMTOKEN));


                Log.w("msg", "login call== " + call);
                Log.w("msg", "login login_key== " + login_key);
                // Asynchronous; the callbacks run later on the main thread, after
                // handleSignInResult has already returned.
                call.enqueue(new Callback<CommunityUserProfileModel>() {
                    @Override
                    public void onFailure(Call<CommunityUserProfileModel> call, Throwable t) {
                        // A network failure logs a login-failure event and does not notify the
                        // user.
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                                getScreenName(DiyThemeListActivity.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.login_)+getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.f_)+getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._profile), new Bundle(), false );

                        Log.w("msg", "login error== " + t.getMessage());
                    }


                    @Override
                    public void onResponse(Call<CommunityUserProfileModel> call, final Response<CommunityUserProfileModel> response) {
                        // Error responses carry no body
                        if (response.body() != null) {
                            // A response with a body always has its profile saved. For a non-2xx
                            // response, Retrofit gives a null body and nothing below runs.
                            UserProfiledetail profiledetail = response.body().getProfiledetail();
                            UtilsKt.saveLoginData(getActivityContext(DiyThemeListActivity.this), profiledetail);
                        }
                        if (response.isSuccessful()) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                                    getScreenName(DiyThemeListActivity.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.login_)+getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.s_)+getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._profile), new Bundle(), false );

                            Toast.makeText(getBaseContext(), getString(R.string.login_successful), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The argument is a theme folder; the method reads that folder's config.json. The file is
     * memory-mapped read-only and decoded with the platform default charset. A missing or
     * unreadable file returns null. An empty file returns "", which addDataTODataModelDiy skips.
     */
    public String loadJSONFromFile(String filename) {
        String json = null;

        String configPath = filename + "/" + "config.json";

        try {

            File file = new File(configPath);
            FileInputStream stream = new FileInputStream(file);

            try {
                FileChannel fc = stream.getChannel();

                MappedByteBuffer jsonData = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());

                json = Charset.defaultCharset().decode(jsonData).toString();
            } catch (Exception e) {
                return json;
            } finally {
                // Closes the stream whether the read succeeds or fails.
                stream.close();
            }
        } catch (IOException ex) {
            return json;
        }
        return json;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 953 are treated as Google sign-in results; all other codes are
        // ignored.
        if (requestCode == 953) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.w("msg", "login onActivityResult: " + task);
            handleSignInResult(task);
        }

    }

    @Override
    public void onBackPressed() {
        // Sets the same refresh flag as the ripple button, so both ways of leaving mark the theme
        // list for refresh.
        StaticMethod.isMyThemeRefreshNeeded = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    /**
     * The adapter can be null when resume runs before the loader finishes, for example right after
     * onCreate. The catch swallows the resulting exception.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus gain and logs the keyboard-enable event each time. The dialog is
        // considered only when this keyboard is enabled but not set as the current one.
        if (hasFocus) {
            UtilsKt.printKeyboardEnableEvent(this, screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_diy_theme_list));

            if (StaticMethod.KeyboardIsEnabled(this))
                if (!StaticMethod.KeyboardIsSet(this)) {
                    Log.w("msg", "isFirstSetupDiyList=== " + PreferenceManager.getBooleanData(this, "isFirstSetupDiyList", true));
                    // These five other first-setup flags are set to false each time this branch
                    // runs, even when the dialog below is skipped.
                    PreferenceManager.saveData(this, "isFirstSetupTheme", false);
                    PreferenceManager.saveData(this, "isFirstSetupEffect", false);
                    PreferenceManager.saveData(this, "isFirstSetupFont", false);
                    PreferenceManager.saveData(this, "isFirstSetupDiy", false);
                    PreferenceManager.saveData(this, "isFirstSetupLang", false);

                    // Defaults to true, and it is cleared before the dialog is shown, so the
                    // dialog appears at most once per stored preference value.
                    if (PreferenceManager.getBooleanData(this, "isFirstSetupDiyList", true)) {
                        PreferenceManager.saveData(this, "isFirstSetupDiyList", false);
                        InputMethodManager imeManager = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        Log.w("msg", "imeManager=== " + imeManager);

                        SwitchDialog dialog = new SwitchDialog(this);

                        dialog.setDialogType(3)
                                .setAnimationEnable(true)
                                .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                                .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                                .setOtherContentText("")
                                .setPositiveListener(R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(SwitchDialog dialog) {
                                        dialog.dismiss();
                                        // Records isForSwitch before opening the keyboard
                                        // switcher.
                                        new Preference().setPreferenceBool(DiyThemeListActivity.this, "isForSwitch", true);
                                        StaticMethod.gotoSwitchKeyboard(DiyThemeListActivity.this);
                                    }
                                })
                                .show();

                    }
                }
        }
    }

}
