/*
 * Shows a paged list of online fancy fonts and, when the keyboard is both enabled and selected,
 * downloads a chosen font's text file, unescapes its lines and stores them in the shared FancyFont
 * lists and preferences. onCreate loads ads, builds the RecyclerView and, when online, wires the
 * view model's paging stream into the adapter. A tap goes through itemClick, which either selects
 * an already stored font, gates the download behind a premium dialog or interstitial ad, or sends
 * the user to enable or switch the keyboard. The download runs in an AsyncTask whose completion
 * updates FancyFont.FancyFontList and FancyFont.stringarr together and opens the keyboard test
 * screen.
 */
package com.seltetra.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.MainApp;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.adapters.CoolFontClick;
import com.seltetra.adapters.CoolFontLoadingStateAdapter;
import com.seltetra.adapters.OnlineFancyFontAdapter;
import com.seltetra.apiservice.APIService;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.models.FancyFont;
import com.seltetra.models.FancyFontListItem;
import com.seltetra.preference.Preference;
import com.seltetra.preference.PreferenceKeys;
import com.seltetra.preference.PreferenceManager;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.ObjectSerializer;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.viewmodel.cool_font.CoolFontRepository;
import com.seltetra.viewmodel.cool_font.CoolFontViewModel;
import com.seltetra.viewmodel.cool_font.CoolFontViewmodelFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public class InstaFontActivity extends BaseActivity implements CoolFontClick {
    public String logTag = InstaFontActivity.class.getSimpleName();
    /**
     * Set to the current instance in onCreate; each newly created instance replaces the previous
     * value.
     */
    public static InstaFontActivity act;
    public CoolFontViewModel coolFontViewModel;
    public OnlineFancyFontAdapter adapter;
    public String screenTag = InstaFontActivity.class.getSimpleName();
    /**
     * Cleared once a download has been started after an ad, so onBackPressed then finishes without
     * showing another interstitial.
     */
    public boolean shouldShowBackAd = true;
    /**
     * Written by the download task's background thread through setFontDir and read back there
     * through getFontDir.
     */
    public File fontDir;
    public ActivityInstaFontBinding binding;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with the app's chosen locale before the activity's resources are
        // resolved.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(base));
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void itemClick(@NotNull FancyFontListItem item, int position, @NotNull ProgressBar progressBar, @NotNull TextView textView) {
        // Makes sure the app's file directory exists; mkdir creates only the last level of the
        // path.
        File f = new File(CommonExtKt.getFilePath(InstaFontActivity.this));
        if (!f.exists()) {
            f.mkdir();
        }

        File fontDir = new File(CommonExtKt.getFilePath(InstaFontActivity.this) + "Fancy_Font");
        // A stored font is recognized only by the presence of its fontName.txt file in Fancy_Font,
        // the same path downloadFont creates.
        File myfile = new File(fontDir + "/" + item.getFontName() + ".txt");

        Log.w(logTag, "itemClick: " + myfile.exists());

        // Three cases: keyboard enabled and set as the current input method, enabled only, or not
        // enabled at all.
        if (StaticMethod.KeyboardIsEnabled(InstaFontActivity.this) && StaticMethod.KeyboardIsSet(InstaFontActivity.this)) {
            if (!myfile.exists()) {
                requestFontDownload(item, position, progressBar, textView);
            } else {
                // Selecting an already stored font saves its index in FancyFont.FancyFontList;
                // indexOf yields -1 if the name is not in that list.
                Utils.SelectedFancyFont = FancyFont.FancyFontList.indexOf(item.getFontName());
                adapter.notifyDataSetChanged();
            }
        } else if (StaticMethod.KeyboardIsEnabled(InstaFontActivity.this)) {
            // Enabled but not current: the dialog's positive button calls onSwitchKeyboardClick.
            new SwitchDialog(
                    InstaFontActivity.this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(R.string.go_to_switch, this::onSwitchKeyboardClick)
                    .show();
        } else {
            Log.w("msg", "invokeLanguageAndInputSettings== ");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The handler is created before the dialog so the enable click can start polling
            // whether the IME has become enabled.
            InvokeSettingsHandler mHandler = new InvokeSettingsHandler(InstaFontActivity.this, imm);
            new EnableDialog(this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(R.string.go_to_enable, v -> this.onEnableKeyboardClick(mHandler, v))
                    .show();

        }
    }

    public final void requestFontDownload(FancyFontListItem item, int position, ProgressBar progressBar, TextView textView) {
        // Downloads need free storage as judged by isStorageSpaceAvailable with a 100L threshold;
        // otherwise only a toast is shown.
        if (UtilsKt.isStorageSpaceAvailable(100L, InstaFontActivity.this)) {
            // Premium fonts for users who are not ad-free go through the premium dialog, whose
            // confirm action runs showAdThenDownload.
            if (item.isPremium() && !StaticMethod.checkIsAppAdFree(InstaFontActivity.this)) {
                CommonExtKt.showPremiumDownloadDialog(this, "Fancy_font", "unlock_all_get_premium",
                        getString(R.string.premium_insta_dialog_dis), () -> showAdThenDownload(item, position, progressBar, textView));
            } else {
                // Non-premium or ad-free path: the interstitial id comes from remote config, and
                // the download starts only from the finished or dismissed callbacks.
                IntertitialAdLoader.loadAdWithControl(
                        this,
                        Constants.isDialogueshow,
                        Constants.isLastAd,
                        FirebaseConfig.remoteConfig.getString("interstitial"),
                        new IntertitialAdLoader.adfinishwithControl() {
                            @Override
                            public void adfinished() {
                                startFontDownload(item, position, progressBar, textView);
                                setShouldShowBackAd(false);
                            }

                            @Override
                            public void rewareddismiss(boolean isReward) {
                                startFontDownload(item, position, progressBar, textView);
                                setShouldShowBackAd(false);
                            }

                            // On ad failure the download is not started and the back-press ad
                            // stays enabled.
                            @Override
                            public void rewaredfailed() {

                            }
                        },
                        screenTag,
                        FireBaseLogKey.Admob_Interstitial,
                        MainApp.getInstance().firebaseAnalytics
                );
            }
        } else {
            Toast.makeText(InstaFontActivity.this, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept on while this screen is open; cleared again in onDestroy.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityInstaFontBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        act = this;
        StaticMethod.screenOrientation(InstaFontActivity.this);
        
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix)
                        + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_insta_font),
                new Bundle(), false);
        binding.fancyRippleLay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        // Order matters: setupRecyclerView must create adapter before checkNetworkAndLoad
        // registers the load-state listener and submits data to it.
        loadAds();
        setupRecyclerView();
        checkNetworkAndLoad();
    }

    @Override
    public void onBackPressed() {
        // The interstitial loader gets finish as its completion callback, so the activity closes
        // after the ad flow ends.
        if (shouldShowBackAd) {
            InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(InstaFontActivity.this, Constants.isDialogueshow, Constants.isLastAd, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled), this::finish, screenTag, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics);
        } else {
            finish();
        }
    }

    public final void onSwitchKeyboardClick(SwitchDialog dialog) {
        dialog.dismiss();
        Preference preference = new Preference();
        // Records isForSwitch as true in preferences before opening the keyboard switch.
        preference.setPreferenceBool(InstaFontActivity.this, "isForSwitch", true);
        StaticMethod.gotoSwitchKeyboard(InstaFontActivity.this);
    }

    public final void onEnableKeyboardClick(InvokeSettingsHandler handler, EnableDialog dialog) {
        dialog.dismiss();
        Log.w("msg", "invokeLanguageAndInputSettings== ");
        // The isForEnable flag is written only when the keyboard is still disabled at click time.
        if (!StaticMethod.KeyboardIsEnabled(InstaFontActivity.this)) {
            Preference preference = new Preference();
            preference.setPreferenceBool(InstaFontActivity.this, "isForEnable", true);
        }
        StaticMethod.enableKeyboardFromSetting(InstaFontActivity.this);
        // Starts the 200 ms poll loop in InvokeSettingsHandler, which calls
        // invokeSetupWizardOfThisIme once this IME shows as enabled.
        handler.startPollingImeSettings();
    }

    public void invokeSetupWizardOfThisIme() {
        Intent intent = new Intent();
        intent.setClass(InstaFontActivity.this, InstaFontActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings the existing instance of this activity back to the
        // front instead of stacking a new one on top of the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        StaticMethod.switchAfterEnable(InstaFontActivity.this);
    }

    private void loadAds() {
        // Pre-loads the frequency-capped interstitial used on back press, the regular interstitial
        // used before downloads, reward ads and the bottom banner; the two remote config flags are
        // passed through to control capping and the banner.
        InterstitialFrequencyCappingSystemAdLoader.loadAd(InstaFontActivity.this, screenTag, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled));
        IntertitialAdLoader.loadAd(InstaFontActivity.this, "interstitial", screenTag, FireBaseLogKey.Admob_Interstitial, false, MainApp.getInstance().firebaseAnalytics);
        CommonExtKt.preloadRewardTypeAds(this, screenTag);
        BannerAds.loadAdmob_BannerADs(InstaFontActivity.this, binding.relAdBanner.adView, screenTag, MainApp.getInstance().firebaseAnalytics, "", FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));

    }

    private void observeLoadStates() {
        adapter.addLoadStateListener(this::onLoadStateChanged);
    }

    private void loadCoolFonts() {
        // The query combines the fancy-font data value with country, device version, app version
        // and region; each emitted PagingData goes to submitPagingData.
        coolFontViewModel.getCoolFont(UtilsKt.getData_FancyFont(this), ContextExtKt.getCountryCode(InstaFontActivity.this),
                        CommonExtKt.getDeviceVersion(InstaFontActivity.this), CommonExtKt.getAppVersion(InstaFontActivity.this), CommonExtKt.getRegionName(InstaFontActivity.this))
                .observe(this, this::submitPagingData);
    }

    private void initViewModel() {
        APIService apiService = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(this));
        // ViewModelProvider returns the existing CoolFontViewModel for this activity on repeated
        // calls, so the factory builds it only the first time.
        coolFontViewModel = new ViewModelProvider(this, new CoolFontViewmodelFactory(new CoolFontRepository(apiService))).get(CoolFontViewModel.class);
    }

    private void setupRecyclerView() {
        // The footer shows the paging load state at the end of the list, and its retry calls
        // retryLoad.
        CoolFontLoadingStateAdapter footerAdapter = new CoolFontLoadingStateAdapter(this::retryLoad);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new OnlineFancyFontAdapter(this, InstaFontActivity.this);
        binding.listView1.setLayoutManager(layoutManager);
        binding.listView1.setHasFixedSize(true);
        // withLoadStateFooter concatenates the footer after the font items, so the RecyclerView
        // gets the combined adapter.
        binding.listView1.setAdapter(adapter.withLoadStateFooter(footerAdapter));

    }

    public void startFontDownload(FancyFontListItem fancyFontListItem, int pos, ProgressBar progressBar, TextView textView) {
        downloadFont(fancyFontListItem, pos, progressBar, textView);
    }

    public final void downloadFont(FancyFontListItem fancyFontListItem, int pos, ProgressBar progressBar, TextView textView) {
        // Runs the network read off the main thread; onPreExecute and onPostExecute run on the
        // main thread and toggle the item's progress bar and label.
        new AsyncTask<Integer, Integer, Boolean>() {
            // Holds the unescaped lines of the font file; filled in doInBackground and handed to
            // FancyFont.stringarr on success.
            String[] fontLines;

            @Override
            protected void onPreExecute() {
                // Fixed capacity of 54 lines; a longer file throws ArrayIndexOutOfBoundsException
                // in the read loop, which the catch below turns into a false result.
                fontLines = new String[54];
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Integer... i) {
                setFontDir(new File(CommonExtKt.getFilePath(InstaFontActivity.this) + "Fancy_Font"));
                if (!getFontDir().exists()) {
                    getFontDir().mkdir();
                }

                InputStream input = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(fancyFontListItem.getFontFile());
                    Log.w("msg", "fancy_font_url=" + url);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    // Any status other than 200 ends the task with false; the finally block still
                    // closes the stream and disconnects.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return false;
                    }
                    connection.getContentLength();
                    input = connection.getInputStream();
                    int k = 0;
                    String line;
                    byte[] data = new byte[4096];
                    // Resolved before reading, so a font name that would land outside the font
                    // directory throws IOException and aborts the download.
                    File fontFile = fileInDir(getFontDir(), fancyFontListItem.getFontName() + ".txt");
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    int n;
                    // Buffers the whole body in memory 4096 bytes at a time; cancellation is
                    // checked after each read.
                    while ((n = input.read(data)) != -1) {
                        // stop if the task was cancelled
                        if (isCancelled()) {
                            Log.i("DownloadTask", "Cancelled");
                            input.close();
                            return false;
                        }
                        body.write(data, 0, n);
                    }
                    InputStream stream = new ByteArrayInputStream(body.toByteArray());
                    BufferedReader br = new BufferedReader(new InputStreamReader(stream));
                    while ((line = br.readLine()) != null) {
                        line = unescapeLine(line);
                        // k counts lines; slots past the last line stay null.
                        fontLines[k++] = line;
                    }
                    // Opening with append false and closing creates or empties the .txt file,
                    // whose existence is what itemClick checks.
                    FileOutputStream output = new FileOutputStream(fontFile, false);
                    Log.d(getLogTag(), "doInBackground: " + output);
                    output.close();
                } catch (MalformedURLException e) {
                    Log.w("msg", "exception 337: " + e.getMessage());
                    e.printStackTrace();
                    return false;
                } catch (IOException e) {
                    Log.w("msg", "exception 340: " + e.getMessage());
                    e.printStackTrace();
                    return false;
                } catch (Exception e) {
                    Log.w("msg", "exception 344: " + e.getMessage());
                    e.printStackTrace();
                    return false;
                } finally {
                    // A failing close makes the task return false even after a complete read.
                    try {
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                        return false;
                    }
                    if (connection != null)
                        connection.disconnect();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                try {
                    // On failure only the progress bar and label are restored; the lists and
                    // preferences are left as they were.
                    if (result) {
                        // Inserting at index 1 in both FancyFontList and stringarr keeps each name
                        // and its line array at the same index; entries that were at 1 and after
                        // shift up by one.
                        FancyFont.FancyFontList.add(1, fancyFontListItem.getFontName());
                        Log.d("TAG", "onPostExecute: " + FancyFont.FancyFontList.indexOf(fancyFontListItem.getFontName()));
                        FancyFont.stringarr.add(1, fontLines);
                        // The new font becomes the selection; its index, 1 unless an equal name
                        // sits at index 0, is also persisted as the last position.
                        Utils.SelectedFancyFont = FancyFont.FancyFontList.indexOf(fancyFontListItem.getFontName());
                        try {
                            // Persists stringarr as a serialized object and the name list as a
                            // JSON array string; a serialization IOException is only logged.
                            PreferenceManager.saveData(InstaFontActivity.this, "FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
                            JSONArray jsArray = new JSONArray(FancyFont.FancyFontList);
                            PreferenceManager.saveData(InstaFontActivity.this, "FancyFontList", jsArray.toString());
                            PreferenceManager.saveData(InstaFontActivity.this, Constants.LAST_FANCY_FONT_POSITION, FancyFont.FancyFontList.indexOf(fancyFontListItem.getFontName()));
                        } catch (IOException e) {
                            Log.w("msg", "result: " + e.getMessage());
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These steps run whether the download succeeded or not: the DIY flag is cleared
                // and the keyboard test screen opens with isFrom set to instaFont.
                PreferenceManager.saveData(InstaFontActivity.this, PreferenceKeys.IS_FROM_DIY, false);
                Intent intent = new Intent(InstaFontActivity.this, KeyboardOpenDiyTestActivity.class);
                intent.putExtra("isFrom", "instaFont");
                startActivity(intent);
                Toast.makeText(InstaFontActivity.this, R.string.instafont_warning, Toast.LENGTH_LONG).show();
                super.onPostExecute(result);
            }
        }.execute(pos);
    }

    /**
     * Delegates to unescapeUnicode; used on every downloaded line.
     */
    public static String unescapeLine(String line) {
        return unescapeUnicode(line);
    }

    // Resolves \\uXXXX escapes and the \\t, \\r, \\n, \\f escapes in a line.
    public static String unescapeUnicode(String s) {
        int i = 0;
        int len = s.length();
        StringBuffer buffer = new StringBuffer(len);

        while (i < len) {
            char aChar = s.charAt(i++);

            if (aChar == '\\') {
                aChar = s.charAt(i++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;

                    for (int j = 0; j < 4; j++) {
                        aChar = s.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Builds the code unit one hex digit at a time; for 0041 the value
                                // goes 0, 0, 4, then 4*16+1 = 65.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            // Any non-hex character among the four throws
                            // IllegalArgumentException, which the download task catches as a
                            // failure.
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    buffer.append((char) value);
                } else {
                    // Only t, r, n and f map to control characters; any other escaped character,
                    // such as a second backslash, is kept literally.
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    buffer.append(aChar);
                }
            } else
                buffer.append(aChar);
        }

        return buffer.toString();
    }

    /**
     * Posts a delayed message to itself every 200 ms until the keyboard is enabled, reaching the
     * activity through the owner reference kept by LeakGuardHandlerWrapper.
     */
    public static final class InvokeSettingsHandler extends LeakGuardHandlerWrapper<InstaFontActivity> {
        public final InputMethodManager inputMethodManager;

        public InvokeSettingsHandler(InstaFontActivity ownerInstance, InputMethodManager inputMethodManager) {
            super(ownerInstance);
            this.inputMethodManager = inputMethodManager;
        }

        @Override
        public void handleMessage(Message msg) {
            final InstaFontActivity capturedInstance = (InstaFontActivity) getOwnerInstance();
            // Stops polling once the owner is gone or destroyed, which ends the loop.
            if (capturedInstance == null || capturedInstance.isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                        capturedInstance, inputMethodManager)) {
                    capturedInstance.invokeSetupWizardOfThisIme();
                } else {
                    // Not enabled yet: schedules the next check.
                    startPollingImeSettings();
                }
            }
        }

        public void startPollingImeSettings() {
            Message msg = obtainMessage(0);
            sendMessageDelayed(msg, 200);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the keep-screen-on flag and destroys the banner for this screen tag before the
        // base teardown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BannerAds.destroyAd(screenTag);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        BannerAds.pauseAd();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAds.resumeAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            UtilsKt.printKeyboardEnableEvent(InstaFontActivity.this, screenTag,
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_insta_font));
        }
    }

    /**
     * Drives the full-screen spinner from the refresh state only; an error also shows the server
     * layout with a retry button. Returns null for the Unit-returning listener signature.
     */
    public final Unit onLoadStateChanged(CombinedLoadStates loadState) {
        if (loadState.getRefresh() instanceof LoadState.Loading) {
            binding.simpleProgressBar.setVisibility(View.VISIBLE);
        } else if (loadState.getRefresh() instanceof LoadState.Error) {
            binding.simpleProgressBar.setVisibility(View.GONE);
            binding.serverLayout.setVisibility(View.VISIBLE);
            binding.serverLay.mrlServerRefresh.setOnClickListener(this::onRetryClick);
        } else {
            binding.simpleProgressBar.setVisibility(View.GONE);
        }

        return null;
    }

    /**
     * Reruns the network check, which builds and subscribes again when online, then asks the
     * adapter to retry failed loads.
     */
    public final void onRetryClick(View view) {
        checkNetworkAndLoad();
        adapter.retry();
    }

    /**
     * Used for premium fonts: the ad type comes from a separate remote config key, and
     * ItemAdFinishListener starts the download once the ad finishes or is dismissed.
     */
    public final Unit showAdThenDownload(FancyFontListItem item, int position, ProgressBar progressBar, TextView textView) {

        IntertitialAdLoader.loadAdWithControl(
                this,
                Constants.isDialogueshow,
                Constants.isLastAd,
                FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type),
                new ItemAdFinishListener(this, item, position, progressBar, textView),
                screenTag,
                FireBaseLogKey.Admob_Interstitial,
                MainApp.getInstance().firebaseAnalytics
        );

        return null;
    }

    public final void submitPagingData(PagingData<FancyFontListItem> pagingData) {
        // Submitting with the activity's lifecycle ties the paging collection to this screen.
        adapter.submitData(getLifecycle(), pagingData);
    }

    public final void onNoInternetRetry(View view) {
        checkNetworkAndLoad();
        adapter.retry();
    }

    /**
     * Footer retry; unlike onRetryClick it does not rerun the network check.
     */
    public final Unit retryLoad() {
        adapter.retry();
        return null;
    }

    public final void checkNetworkAndLoad() {
        // When offline no view model is built; the no-internet layout's refresh reruns this method
        // through onNoInternetRetry.
        if (Utils.isNetworkConnected(InstaFontActivity.this)) {
            binding.NoInternetlayout.setVisibility(View.GONE);
            binding.serverLayout.setVisibility(View.GONE);
            // Online: builds the view model, registers the load-state listener and subscribes to
            // the font stream, in that order.
            initViewModel();
            observeLoadStates();
            loadCoolFonts();
        } else {
            binding.simpleProgressBar.setVisibility(View.GONE);
            binding.NoInternetlayout.setVisibility(View.VISIBLE);
            binding.include.mrlRefresh.setOnClickListener(this::onNoInternetRetry);
        }
    }

    public void setShouldShowBackAd(boolean shouldShowBackAd) {
        this.shouldShowBackAd = shouldShowBackAd;
    }

    private String getLogTag() {
        return logTag;
    }

    private OnlineFancyFontAdapter getAdapter() {
        return adapter;
    }

    private File getFontDir() {
        return fontDir;
    }

    /**
     * Canonical paths resolve .. and links, so a name like ../x fails the prefix check; the added
     * separator also rejects a sibling directory whose name starts with dir's name.
     */
    private static File fileInDir(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(base + File.separator)) {
            throw new IOException("Invalid font file name: " + name);
        }
        return file;
    }

    private void setFontDir(File fontDir) {
        this.fontDir = fontDir;
    }
}
