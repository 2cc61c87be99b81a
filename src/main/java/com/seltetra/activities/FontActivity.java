/*
 * Shows a three-column grid of keyboard fonts fetched from a server, with a banner ad, a
 * remove-ads button and a retry layout for failed loads. onCreate binds the views, builds the list
 * and adapter, then calls loadFonts. The FontApi callbacks fill the shared fonts list that the
 * adapter renders. Back navigation may show a frequency-capped interstitial before moving on to
 * ListOnlineThemeActivity. The activity also listens for connectivity changes to reload ads; it
 * registers in onCreate and unregisters in onDestroy.
 */
package com.seltetra.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.seltetra.Interfaces.FontInterface;
import com.seltetra.MainApp;
import com.seltetra.adapters.MYFontAdapter;
import com.seltetra.apiservice.FontApi;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.internetavailabilitychecker.InternetAvailabilityChecker;
import com.seltetra.internetavailabilitychecker.InternetConnectivityListener;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.models.FontFreeModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.util.ArrayList;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

@SuppressWarnings("ALL")
public class FontActivity extends BaseActivity implements InternetConnectivityListener {
    public String tag = FontActivity.class.getSimpleName();
    public RecyclerView fontRecycler;
    public MYFontAdapter adapter;
    public MaterialRippleLayout backRipple;
    public MaterialRippleLayout removeAdButton;
    public MaterialRippleLayout retryRipple;
    public View noInternetLayout;
    public ProgressBar progressBar;
    /**
     * Screen identifier passed to every ad loader and analytics event from this activity.
     */
    public String screenName = FontActivity.class.getSimpleName();
    /**
     * Raw list shared by reference with the adapter: setupFontList clears it and hands this same
     * instance to the new adapter, and loadFonts callbacks append into it, so it must be mutated,
     * never reassigned.
     */
    public ArrayList fonts = new ArrayList();
    public GridLayoutManager layoutManager;
    /**
     * Page sent to FontApi; nothing shown changes it, so a retry reloads page "1".
     */
    public String page = "1";
    public InternetAvailabilityChecker internetChecker;


    /**
     * Registers on the shared checker; onDestroy removes the listener unconditionally, so this
     * must have run in onCreate before the activity can be destroyed.
     */
    private void initInternetChecker() {
        internetChecker = InternetAvailabilityChecker.getInstance();
        internetChecker.addInternetConnectivityListener(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context with the app's chosen locale before resources are used, so getString
        // calls return localized text.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    private void setupListeners() {

        // Enabled from the start, so this callback handles every back press; leaving the screen is
        // done by isActivityOnStack rather than the default back behaviour.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the adapter reports capping ads enabled, navigation waits for adfinished so
                // it runs only after the ad flow ends; otherwise it happens at once.
                if (adapter.isCappingAdEnable()) {
                    InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(FontActivity.this, Constants.isDialogueshow, Constants.isLastAd, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled), new InterstitialFrequencyCappingSystemAdLoader.adfinish() {
                        @Override
                        public void adfinished() {
                            UtilsKt.isActivityOnStack(FontActivity.this, ListOnlineThemeActivity.class);
                        }
                    }, screenName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics);
                } else {
                    UtilsKt.isActivityOnStack(FontActivity.this, ListOnlineThemeActivity.class);
                }
            }
        });
        backRipple.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Routes the toolbar back button through the dispatcher so it follows the same
                // ad-then-navigate path as system back.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        retryRipple.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // setupFontList runs before loadFonts to clear the list, because preload adds a
                // "Default" entry on every load; without it a retry after a partial load would
                // show two Default items plus stale fonts.
                if (Utils.isNetworkAvailable(FontActivity.this)) {
                    hideNetwordErrorLayout();
                    setupFontList();
                    loadFonts(page);

                } else {
                    showNetwordErrorLayout();
                }
            }
        });

        removeAdButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Logs the paywall source, built from two string resources, and stores
                // is_for_introscreen as false before opening the purchase screen.
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.font_top), new Bundle(), false);
                PreferenceManager.saveData(FontActivity.this, "is_for_introscreen", false);

                Intent intent = new Intent(FontActivity.this, SubscriptionPurchaseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Every later setup step uses these fields, so this runs first in onCreate; retryRipple is
     * looked up inside noInternetLayout, so that layout must be found before it.
     */
    private void bindViews() {
        backRipple = (MaterialRippleLayout) findViewById(R.id.font_ripple_lay);
        fontRecycler = (RecyclerView) findViewById(R.id.rvFonts);
        noInternetLayout = findViewById(R.id.clNoInternetlayout);
        retryRipple = (MaterialRippleLayout) noInternetLayout.findViewById(R.id.mrlRefresh);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        removeAdButton = findViewById(R.id.rel_remove_ad);
    }

    /**
     * The banner goes into adView inside ad_rel_top; the remote-config flag
     * is_all_activity_bottom_ad_enabled is passed through to the loader.
     */
    private void loadBannerAd() {
        View adParentLayout = findViewById(R.id.ad_rel_top);
        BannerAds.loadAdmob_BannerADs(FontActivity.this, (FrameLayout) adParentLayout.findViewById(R.id.adView), screenName, MainApp.getInstance().firebaseAnalytics,
                "", FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));

    }

    private void showRemoveAdButton() {
        CommonExtKt.beVisibleIf(removeAdButton, FontActivity.this);
    }

    /**
     * Creates a fresh adapter over the cleared list; must run before loadFonts, because the load
     * callbacks call notifyDataSetChanged on the adapter field.
     */
    private void setupFontList() {
        fonts.clear();
        adapter = new MYFontAdapter(this, fonts, this);
        // Vertical grid with three columns per row.
        layoutManager = new GridLayoutManager(getApplicationContext(), 3, RecyclerView.VERTICAL, false);
        fontRecycler.setLayoutManager(layoutManager);
        fontRecycler.setAdapter(adapter);
        fontRecycler.setNestedScrollingEnabled(false);
        fontRecycler.setHasFixedSize(true);
    }

    /**
     * Stores isForSwitch as true before opening the keyboard switch screen, then dismisses the
     * dialog that triggered it.
     */
    public final void openKeyboardSwitch(SwitchDialog dialog) {
        Preference preference = new Preference();
        preference.setPreferenceBool(FontActivity.this, "isForSwitch", true);
        StaticMethod.gotoSwitchKeyboard(FontActivity.this);
        dialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        StaticMethod.screenOrientation(FontActivity.this);
        String screenVisit = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_fonts);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, screenVisit, new Bundle(), false);


        bindViews();
        showRemoveAdButton();
        setupFontList();
        loadBannerAd();
        loadFonts(page);
        setupListeners();
        initInternetChecker();

        // Hands the screen-visit label to the paywall logic with a callback that does nothing.
        PaywallRedirectionKt.paywallRedirection(this, screenVisit, () -> emptyUnit());
    }

    private static Unit emptyUnit() {


        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain. If the keyboard is enabled but is not the current input
        // method, the first-setup flags for theme, effect, DIY and DIY list are cleared. The
        // switch dialog is shown only while isFirstSetupFont is still true, which is its default.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            UtilsKt.printKeyboardEnableEvent(this, screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_fonts));
            if (StaticMethod.KeyboardIsEnabled(FontActivity.this) && !StaticMethod.KeyboardIsSet(
                    FontActivity.this)) {
                PreferenceManager.saveData(FontActivity.this, "isFirstSetupTheme", false);
                PreferenceManager.saveData(FontActivity.this, "isFirstSetupEffect", false);
                PreferenceManager.saveData(FontActivity.this, "isFirstSetupDiy", false);
                PreferenceManager.saveData(FontActivity.this, "isFirstSetupDiyList", false);

                boolean isFirstSetupFont = PreferenceManager.getBooleanData(FontActivity.this, "isFirstSetupFont", true);
                if (isFirstSetupFont) {
                    // Cleared before the dialog is shown, so later focus changes on this or any
                    // screen reading this flag do not show it again.
                    PreferenceManager.saveData(FontActivity.this, "isFirstSetupFont", false);  //not first time

                    // The manager is fetched only to be logged.
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Log.w("msg", " fontactivity imeManager=== " + imeManager);
                    // The positive button delegates to openKeyboardSwitch, which also dismisses
                    // the dialog.
                    new SwitchDialog(this).setDialogType(3).setAnimationEnable(true).setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title).setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc).setOtherContentText("").setPositiveListener(R.string.go_to_switch, (dialog) -> {
                        openKeyboardSwitch(dialog);
                    }).show();
                }
            }
        }
    }

    /**
     * Hides the progress bar along with the grid so a spinner never sits over the error layout.
     */
    public void showNetwordErrorLayout() {
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
        fontRecycler.setVisibility(View.GONE);
    }

    /**
     * Leaves the progress bar alone; preload shows it separately right after calling this.
     */
    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.VISIBLE);
    }


    /**
     * Starts a fetch whose results arrive through the callbacks. preload shows the spinner and
     * seeds a "Default" entry, add appends server models, and onsccess redraws the grid. Both
     * failure paths show the error layout. On a first load returning 12 models, the grid holds 13
     * items with Default first.
     */
    public final void loadFonts(String page) {

        FontApi fontApi = new FontApi();
        fontApi.getDataFromServer(FontActivity.this, page, new FontInterface() {
            @Override
            public void onsccess() {
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onfailed() {
                progressBar.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }

            @Override
            public void add(ArrayList list) {
                // Unchecked cast: any element that is not a FontFreeModel throws
                // ClassCastException here.
                for (FontFreeModel model : (ArrayList<FontFreeModel>) list) {
                    fonts.add(model);
                }

            }

            @Override
            public void onNetfailed() {
                progressBar.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }

            @Override
            public void preload() {
                progressBar.setVisibility(View.VISIBLE);
                hideNetwordErrorLayout();
                fonts.add(new FontFreeModel("Default", "online", "", "", "", false));

            }
        });
    }

    @Override
    public void onDestroy() {
        // Glide is torn down only when the activity is really finishing, not on a configuration
        // change; exceptions are printed and swallowed so that listener removal and
        // super.onDestroy still run.
        if (isFinishing()) {
            // Activity is finishing
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        internetChecker.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // On reconnect, remote config is fetched again and interstitial, rewarded and capped
        // interstitial ads are preloaded; nothing happens on disconnect. Fonts are not reloaded
        // here, so the user still needs the retry button.
        Log.w("msg", "onInternetConnectivityChanged: isConnected==" + isConnected);
        if (isConnected) {
            new MainApp().fireBaseConfigGet();
            // Reload ads once the connection is back

            IntertitialAdLoader.loadAd(FontActivity.this,RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), screenName, FireBaseLogKey.Admob_Interstitial, false, MainApp.getInstance().firebaseAnalytics);
            CommonExtKt.preloadRewardTypeAds(FontActivity.this, screenName);
            InterstitialFrequencyCappingSystemAdLoader.loadAd(FontActivity.this, screenName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so an ad-free state gained elsewhere (for example, in the
        // purchase screen) hides the button and banner when the user returns.
        if (StaticMethod.checkIsAppAdFree(FontActivity.this)) {
            removeAdButton.setVisibility(View.GONE);
            View mrectAdParentLayout = findViewById(R.id.ad_rel_top);
            (mrectAdParentLayout.findViewById(R.id.adView)).setVisibility(View.GONE);
        }
    }

}
