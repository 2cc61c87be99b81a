/*
 * Runs a home screen with four bottom tabs (themes, stickers, GIFs, settings), a navigation drawer
 * and a toolbar, all swapping fragments in frame_container through changeFragment. onCreate binds
 * the views, wires the drawer and tabs, and starts background work: static variables, the update
 * and remote configuration request, and next-word dictionary loading. CheckUpdateFromServer posts
 * the package name and version, saves the returned flags into preferences or falls back to
 * setDefaultPref, and then calls checkAd, which shows the bottom banner or the native ad. Many
 * clicks first read a stored "true"/"false" flag and, when it is set, show an interstitial from
 * DownloadClickIntAdLoader before or alongside the action. flg tracks the open tab for Back
 * handling.
 */
package com.seltetra.theme_keyboard.mykeyboard.seltetra;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.refactor.lib.colordialog.SmallNativeAdListner;

import com.android.support.exitpage.StartActivity;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.seltetra.theme_keyboard.Fragment.GIFMainFragment;
import com.seltetra.theme_keyboard.Fragment.MYSettingFragment;
import com.seltetra.theme_keyboard.Fragment.MainThemeFragment;
import com.seltetra.theme_keyboard.Fragment.StickerMainFragment;
import com.seltetra.theme_keyboard.LatinIMEUtil;
import com.seltetra.theme_keyboard.Manager.ThemePrefrenceManager;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.AboutUsActivity;
import com.seltetra.theme_keyboard.activity.AdsPoActivity;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.activity.DonateActivity;
import com.seltetra.theme_keyboard.activity.EffectListActivity;
import com.seltetra.theme_keyboard.activity.FontActivity;
import com.seltetra.theme_keyboard.activity.GameListActivity;
import com.seltetra.theme_keyboard.activity.LanguagesListActivity;
import com.seltetra.theme_keyboard.activity.SearchThemeActivity;
import com.seltetra.theme_keyboard.activity.WallpaperActivity;
import com.seltetra.theme_keyboard.crashLog.LogException;
import com.seltetra.theme_keyboard.mApp;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.prefixAd.GiftClickIntAdLoader;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;
import com.squareup.picasso.Picasso;
import com.vorlonsoft.android.rate.AppRate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Dictionary;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryAddOnAndBuilder;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryBackgroundLoader;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.nextword.NextWordDictionary;
import my.photo.picture.keyboard.keyboard.theme.nextword.NextWordsContainer;
import my.photo.picture.keyboard.keyboard.theme.nextword.Word;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

public class ListOnlineThemeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * onActivityResult compares the request code with the literal 10000, the same value as this
     * constant.
     */
    private static final int RC_APP_UPDATE = 10000;
    /**
     * Static reference set in loadStartupObjects; Get_All_PreData, checkAppUpdate and the update
     * dialog reach the activity through it.
     */
    public static ListOnlineThemeActivity act;
    public static ArrayList<String> langs_code = new ArrayList<>();
    /**
     * Bottom ad slots: checkAd makes at most one of the native template and the banner visible,
     * chosen by is_home_activity_bottom_ad.
     */
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    ImageView bg_diybottom;
    /**
     * Set by findViewByIdAll; checkAppUpdate returns early while it is null, and onBackPressed and
     * every drawer action close it.
     */
    private DrawerLayout drawer;
    private SharedPreferences.Editor edit;
    ImageView fab_diy;
    ImageView giftIicon;
    ImageView iv_game;
    ImageView iv_top_search;
    ImageView iv_top_title;
    ImageView iv_top_wallpaper;
    private AdView mAdmobAdView;
    Context mContext;
    WeakReference<ListOnlineThemeActivity> mainActivityWeakRef;
    private NavigationView navigationView;
    private SharedPreferences prefs;
    MaterialRippleLayout relGift;
    MaterialRippleLayout rel_game;
    MaterialRippleLayout rel_gif;
    MaterialRippleLayout rel_search;
    MaterialRippleLayout rel_setting;
    MaterialRippleLayout rel_sticker;
    MaterialRippleLayout rel_theme;
    MaterialRippleLayout rel_wallpaper;
    ImageView tabbar_gif_iv;
    ImageView tabbar_setting_iv;
    ImageView tabbar_sticker_iv;
    ImageView tabbar_theme_iv;
    private Toolbar toolbar;
    /**
     * The last update dialog created; onDestroy dismisses it.
     */
    AlertDialog update;
    /**
     * Counts update checks since the dialog was last shown, stored under "update_counter". With
     * Data.Update_Counter 4 the dialog shows on checks 1, 5, 9 and so on: 0 shows and stores 1,
     * then 1, 2 and 3 each store one more, and 4 shows again.
     */
    int update_counter;
    /**
     * DIY debounce window in milliseconds, compared with lastTimeClicked on the elapsedRealtime
     * clock.
     */
    private int defaultInterval = 1000;
    private long lastTimeClicked = 0;
    /**
     * Open tab index: 0 themes, 1 stickers, 2 GIFs, 3 settings; onBackPressed treats any non-zero
     * value as a tab to return from.
     */
    int flg = 0;
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Search debounce timestamp, kept apart from lastTimeClicked so DIY and search taps do not
     * block each other.
     */
    private long mLastClickTime = 0;
    /**
     * Set from the launching intent; checkAd's delayed runnable shows the theme-click interstitial
     * only when it is true.
     */
    boolean fromKbd = false;
    String game_uri = "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID";
    /**
     * Pressed and unpressed icons indexed by tab (0 themes, 1 stickers, 2 GIFs, 3 settings);
     * selectNavigation reads both arrays at the same index.
     */
    int[] bottomnavigationSelectedRes = {R.drawable.ic_nav_shirt_press, R.drawable.ic_nav_emoji_press, R.drawable.ic_nav_gif_press, R.drawable.ic_nav_settings_press};
    int[] bottomnavigationUnSelectedRes = {R.drawable.ic_nav_shirt_unpress, R.drawable.ic_nav_emoji_unpress, R.drawable.ic_nav_gif_unpress, R.drawable.ic_nav_settings_unpress};

    /**
     * Adds 0.5 after scaling so that an int cast rounds to nearest; 4 dp at density 3.0 gives
     * 12.5, which casts to 12, and 3 dp at density 1.5 gives 5.0.
     */
    public static float dp2px(Resources resources, float dp) {
        return dp * resources.getDisplayMetrics().density + 0.5f;
    }

    /**
     * Order matters: loadStartupObjects must run before emojiSupported and setupSuggest, which use
     * prefs and edit, and before Get_All_PreData, which reads act. findViewByIdAll must run before
     * the drawer, toolbar and listeners are wired, and checkAppUpdate returns early unless act,
     * the drawer, navigationView, prefs and edit are all set.
     */
    @Override
    @SuppressLint({"InvalidAnalyticsName"})
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewByIdAll can find any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_online_theme);
        loadStartupObjects();
        Utils.themeSaveModel = ThemePrefrenceManager.getCurrantTheme(this);
        Log.w("msg", "Utils.themeSaveModel "+Utils.themeSaveModel.getThemeName());
        hideKeyboard(this);
        // An exception while binding views is logged rather than rethrown, so onCreate carries on.
        try {
            findViewByIdAll();
        } catch (Exception e) {
            LogException.logError("Error in findViewByIdAll ", e);
        }
        // A missing extra reads as false, which keeps checkAd's delayed interstitial off.
        this.fromKbd = getIntent().getBooleanExtra("fromKbd", false);

        // Drawer icons, the toolbar toggle and the click listeners come after view binding, since
        // each reads fields set by findViewByIdAll.
        loadMenuIcon();
        loadActionBarDrawerToggle();
        setClickListener();
        // Get_All_PreData runs Utils.setStaticVariables on a background thread; onCreate does not
        // wait for it.
        new Get_All_PreData().execute(new String[0]);
        checkAppUpdate();
        // emojiSupported writes through edit, so it needs loadStartupObjects to have run first.
        emojiSupported();
        try {
            // If opening the first tab throws, only the drawer's home item is checked and no
            // fragment is added.
            loadFragment();
        } catch (Exception e) {
            this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        }
        showRateUs();
        startGiftAnimation();
        LatinIMEUtil.GCUtils.getInstance().reset();
        // retry starts true so the first pass runs; the loop ends after a success, after the GC
        // helper returns false for an OutOfMemoryError, or after five attempts.
        boolean retry = true;
        for (int i = 0; i < 5; i++) {
            if (!retry) {
                break;
            }
            try {
                setupSuggest();
                retry = false;
            } catch (OutOfMemoryError e) {
                retry = LatinIMEUtil.GCUtils.getInstance().tryGCOrWait(e);
            }
        }
        try {
            // Both interstitials start loading now so an ad may be ready by the first tap; any
            // failure is ignored.
            GiftClickIntAdLoader.loadAd(this);

            DownloadClickIntAdLoader.loadAd(this);
        } catch (Exception e) {
        }
        // Home game button: when is_game_home_click_interstitial_ad_enabled is "true" and an ad is
        // loaded, the game opens only after adfinished; in every other case it opens at once.
        // is_game_url_enabled "true" chooses the web portal, anything else GameListActivity with
        // from=ListOnlineThemeActivity.
        this.rel_game.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flags are stored strings compared with "true", so any other value, including
                // "false" from setDefaultPref, counts as off.
                if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_game_home_click_interstitial_ad_enabled").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(ListOnlineThemeActivity.this)) {
                        DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                            @Override
                            public void adfinished() {
                                // Reloading as soon as the ad finishes prepares the next
                                // interstitial.
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_game_url_enabled").equals("true")) {
                                    openPortal();
                                } else {
                                    Intent intent = new Intent(ListOnlineThemeActivity.this, GameListActivity.class);
                                    intent.putExtra("from", "ListOnlineThemeActivity");
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_game_url_enabled").equals("true")) {
                        openPortal();
                    } else {
                        Intent intent = new Intent(ListOnlineThemeActivity.this, GameListActivity.class);
                        intent.putExtra("from", "ListOnlineThemeActivity");
                        startActivity(intent);
                    }
                } else if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_game_url_enabled").equals("true")) {
                    openPortal();
                } else {
                    Intent intent = new Intent(ListOnlineThemeActivity.this, GameListActivity.class);
                    intent.putExtra("from", "ListOnlineThemeActivity");
                    startActivity(intent);
                }
            }
        });
        SmallNativeAdListner.loadAd(this);
    }

    /**
     * Opens game_uri in a browser custom tab with a black toolbar, the page title, a share item
     * and ic_back as the close icon; the library's keep-alive extra is added, and WebViewFallback
     * shows the page in a WebView when no custom-tab browser is present.
     */
    private void openPortal() {
        Bitmap backButton = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().addDefaultShareMenuItem().setToolbarColor(getResources().getColor(com.ixdarex.android.core.R.color.black)).setShowTitle(true).setCloseButtonIcon(backButton).build();
        CustomTabsHelper.addKeepAliveExtra(this, customTabsIntent.intent);
        CustomTabsHelper.openCustomTab(this, customTabsIntent, Uri.parse(this.game_uri), new WebViewFallback());
    }

    /**
     * Fallback configuration used when the server gives no usable answer. Apart from the
     * quick-download label and the delete method "0", every value switches a feature or ad off,
     * and callers compare these strings with "true".
     */
    public void setDefaultPref() {
        PreferenceManager.saveData(this, "is_pro_app_enabled_new", "false");
        PreferenceManager.saveData(this, "pro_app_link_new", "false");
        PreferenceManager.saveData(this, "pro_app_rate_in_rs_new", "false");
        PreferenceManager.saveData(this, "pro_app_img_new", "false");
        PreferenceManager.saveData(this, "pro_app_rate_in_rs_new", "false");
        PreferenceManager.saveData(this, "actual_rate_in_rs_new", "false");
        PreferenceManager.saveData(this, "is_pro_app_enabled_new", "false");
        PreferenceManager.saveData(this, "is_home_banner_ad_enabled_new", "false");
        PreferenceManager.saveData(this, "quick_download_text_new", "QUICK DOWNLOAD");
        PreferenceManager.saveData(this, "is_theme_click_interstitial_ad_enabled_new", "false");
        PreferenceManager.saveData(this, "is_premium_theme_enabled_new", "false");
        PreferenceManager.saveData(this, "is_art_enabled_new", "false");
        PreferenceManager.saveData(this, "diy_preview_is_banner_enabled_new", "false");
        PreferenceManager.saveData(this, "theme_detail_is_banner_enabled_new", "false");
        PreferenceManager.saveData(this, "GetExtractedText", "false");
        PreferenceManager.saveData(this, "is_game_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_game_home_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_font_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_lang_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_wallpaper_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_setting_drawer_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_setting_home_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_diy_home_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_gif_home_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_game_start_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_gamelist_exit_click_interstitial_ad_enabled", "false");
        PreferenceManager.saveData(this, "is_delete_char_enabled_method", "0");
        PreferenceManager.saveData(this, "effect_on", false);
    }

    /**
     * Each listener is attached only if its view was found, so a view missing from the layout
     * stays inert. Tab listeners set flg, the drawer's checked item, the search and wallpaper
     * buttons, the tab icons and then the fragment, matching loadFragment and onBackPressed.
     */
    public void setClickListener() {
        if (this.fab_diy != null) {
            this.fab_diy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // DIY taps within defaultInterval of the last accepted tap are dropped; for
                    // example taps at 5000 ms and 5600 ms open one DiyActivity.
                    if (SystemClock.elapsedRealtime() - ListOnlineThemeActivity.this.lastTimeClicked < ((long) ListOnlineThemeActivity.this.defaultInterval)) {
                        return;
                    }
                    ListOnlineThemeActivity.this.lastTimeClicked = SystemClock.elapsedRealtime();
                    // Logged before the ad decision, so each accepted tap is counted once even
                    // when an ad delays the screen.
                    FabricLog.Log(FabricLogKey.Diy_Click_Log, FabricLogKey.Diy_Click_Tag_Log, FabricLogKey.From_Home_Menu);
                    // With the DIY flag "true" and an ad ready, DiyActivity waits for adfinished;
                    // with no ad ready, or with the flag not "true", it opens at once with the
                    // same extras.
                    if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_diy_home_click_interstitial_ad_enabled").equals("true")) {
                        if (DownloadClickIntAdLoader.isAdLoaded(ListOnlineThemeActivity.this)) {
                            DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                public void adfinished() {
                                    DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                    Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), DiyActivity.class);
                                    intent.putExtra("thmeEdit", false);
                                    intent.putExtra("fromDiyList", false);
                                    ListOnlineThemeActivity.this.startActivity(intent);
                                }
                            });
                        } else {
                            Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), DiyActivity.class);
                            intent.putExtra("thmeEdit", false);
                            intent.putExtra("fromDiyList", false);
                            ListOnlineThemeActivity.this.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), DiyActivity.class);
                        intent.putExtra("thmeEdit", false);
                        intent.putExtra("fromDiyList", false);
                        ListOnlineThemeActivity.this.startActivity(intent);
                    }
                }
            });
        }
        if (this.rel_search != null) {
            this.rel_search.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // 700 ms debounce on mLastClickTime; any failure to start
                        // SearchThemeActivity is swallowed.
                        if (SystemClock.elapsedRealtime() - ListOnlineThemeActivity.this.mLastClickTime >= 700) {
                            ListOnlineThemeActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                            Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), SearchThemeActivity.class);
                            intent.setFlags(268435456);
                            intent.setFlags(536870912);
                            ListOnlineThemeActivity.this.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
        if (this.rel_wallpaper != null) {
            this.rel_wallpaper.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The wallpaper button opens WallpaperActivity directly, with no debounce or
                    // ad.
                    ListOnlineThemeActivity.this.startActivity(new Intent(ListOnlineThemeActivity.this, WallpaperActivity.class));
                }
            });
        }
        // The gift icon and its ripple wrapper each get their own GiftIconClick, and both lead to
        // the gift interstitial.
        if (this.giftIicon != null) {
            this.giftIicon.setOnClickListener(new GiftIconClick());
        }
        if (this.relGift != null) {
            this.relGift.setOnClickListener(new GiftIconClick());
        }
        if (this.tabbar_theme_iv != null) {
            this.tabbar_theme_iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The themes tab shows the search button and hides wallpaper, the reverse of
                    // the other three tabs.
                    ListOnlineThemeActivity.this.flg = 0;
                    ListOnlineThemeActivity.this.rel_search.setVisibility(View.VISIBLE);
                    ListOnlineThemeActivity.this.rel_wallpaper.setVisibility(View.GONE);
                    // Tabs keep the drawer's checked item in step: themes, stickers and GIFs check
                    // nav_home, and settings checks nav_setting.
                    ListOnlineThemeActivity.this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                    ListOnlineThemeActivity.this.rel_wallpaper.setVisibility(View.GONE);
                    ListOnlineThemeActivity.this.selectNavigation(0);
                    ListOnlineThemeActivity.this.changeFragment(new MainThemeFragment(ListOnlineThemeActivity.this.mContext), MainThemeFragment.class.getSimpleName());
                }
            });
        }
        if (this.tabbar_sticker_iv != null) {
            this.tabbar_sticker_iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ListOnlineThemeActivity.this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                    ListOnlineThemeActivity.this.flg = 1;
                    ListOnlineThemeActivity.this.rel_search.setVisibility(View.GONE);
                    ListOnlineThemeActivity.this.rel_wallpaper.setVisibility(View.VISIBLE);
                    ListOnlineThemeActivity.this.selectNavigation(1);
                    // StickerMainFragment is added on the first visit only; later visits show that
                    // same instance through changeFragment.
                    ListOnlineThemeActivity.this.changeFragment(new StickerMainFragment(), StickerMainFragment.class.getSimpleName());
                }
            });
        }
        if (this.tabbar_gif_iv != null) {
            this.tabbar_gif_iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The GIF tab opens whatever the ad state. A loaded ad is shown now; otherwise
                    // a load starts and the ad is shown whenever it arrives, which can be after
                    // the user is already on the tab.
                    if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_gif_home_click_interstitial_ad_enabled").equals("true")) {
                        if (DownloadClickIntAdLoader.isAdLoaded(ListOnlineThemeActivity.this)) {
                            DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                public void adfinished() {
                                    DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                }
                            });
                        } else {
                            DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                            DownloadClickIntAdLoader.mAdmobInterstitialAd.setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                        public void adfinished() {
                                            DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                        }
                                    });
                                }
                            });
                        }
                    }
                    // flg 2 marks the GIF tab, so Back from it returns to themes.
                    ListOnlineThemeActivity.this.flg = 2;
                    ListOnlineThemeActivity.this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                    ListOnlineThemeActivity.this.selectNavigation(2);
                    ListOnlineThemeActivity.this.rel_search.setVisibility(View.GONE);
                    ListOnlineThemeActivity.this.rel_wallpaper.setVisibility(View.VISIBLE);
                    ListOnlineThemeActivity.this.changeFragment(new GIFMainFragment(), GIFMainFragment.class.getSimpleName());
                }
            });
        }
        if (this.tabbar_setting_iv != null) {
            this.tabbar_setting_iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Same ad pattern as the GIF tab, driven by
                    // is_setting_home_click_interstitial_ad_enabled; the settings fragment opens
                    // without waiting for the ad.
                    if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_setting_home_click_interstitial_ad_enabled").equals("true")) {
                        if (DownloadClickIntAdLoader.isAdLoaded(ListOnlineThemeActivity.this)) {
                            DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                public void adfinished() {
                                    DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                }
                            });
                        } else {
                            DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                            DownloadClickIntAdLoader.mAdmobInterstitialAd.setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                        public void adfinished() {
                                            DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                        }
                                    });
                                }
                            });
                        }
                    }
                    ListOnlineThemeActivity.this.flg = 3;
                    ListOnlineThemeActivity.this.navigationView.getMenu().findItem(R.id.nav_setting).setChecked(true);
                    ListOnlineThemeActivity.this.rel_search.setVisibility(View.GONE);
                    ListOnlineThemeActivity.this.rel_wallpaper.setVisibility(View.VISIBLE);
                    ListOnlineThemeActivity.this.selectNavigation(3);
                    ListOnlineThemeActivity.this.changeFragment(new MYSettingFragment(), MYSettingFragment.class.getSimpleName());
                }
            });
        }
    }

    /**
     * Builds the next-word data once per install: while LOAD_PREDICTION is false it creates a
     * Suggest and loads the keyboard's dictionaries. Each time a dictionary reports it is done, it
     * starts a loadBiGramFreqtFileInBg, which parses words.txt and finally sets LOAD_PREDICTION to
     * true so later launches skip all of this.
     */
    public void setupSuggest() {
        // LOAD_PREDICTION defaults to false, so a fresh install runs the full load.
        if (!this.prefs.getBoolean(PreferenceKeys.LOAD_PREDICTION, false)) {
            final Suggest mSuggest = createSuggest();
            mSuggest.setCorrectionMode(true, 2, 3, 1);
			/*mark to reset nextword*/
            mSuggest.resetNextWordSentence();
            List<DictionaryAddOnAndBuilder> dictionaries = mApp.getExternalDictionaryFactory(this).getBuildersForKeyboard(this);
            // A null builder list skips loading entirely, leaving LOAD_PREDICTION false so the
            // work is tried again on the next launch.
            if (dictionaries != null) {
                // The start and failure callbacks do nothing, so a dictionary that fails to load
                // never triggers the bigram load.
                mSuggest.setupSuggestionsForKeyboard(dictionaries, new DictionaryBackgroundLoader.Listener() {
                    @Override
                    public void onDictionaryLoadingStarted(Dictionary dictionary) {
                    }

                    @Override
                    public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable e) {
                    }

                    @Override
                    public void onDictionaryLoadingDone(Dictionary dictionary) {
						/* Load bigraphs file and save/store word:nextword data for autocompletion */
                        new loadBiGramFreqtFileInBg(ListOnlineThemeActivity.this, mSuggest).execute();
                    }
                });
            }
        }
    }

    /**
     * Protected factory for the Suggest; setupSuggest calls it once per run.
     */
    @NonNull
    protected Suggest createSuggest() {
        return new Suggest(this);
    }

    /**
     * Reads an asset in which each line is a key word followed by its next words, separated by
     * single spaces, and stores every word after the key as a Word of weight 5. For example "good
     * morning night" maps "good" to [morning, night]. Lines whose key or first next word is -s-
     * are skipped. Runs on the AsyncTask thread and sets LOAD_PREDICTION true only after a read
     * with no IOException.
     */
    public void loadBiGramFreqtFile(Context mEcxt, String filename, Suggest mSuggest) throws IOException {
        // A missing asset throws IOException, which loadBiGramFreqtFileInBg catches, leaving
        // LOAD_PREDICTION false.
        InputStream is = mEcxt.getAssets().open(filename);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        /* get existing word:nextword data */
        NextWordDictionary map = new NextWordDictionary(mEcxt, "en");
        map.load();
        Map<String, NextWordsContainer> nData = new HashMap<>();
        String line;
        while ((line = reader.readLine()) != null) {
            // Words are split on single spaces, so two spaces in a row produce an empty entry.
            String[] nWords = line.split(" ");
			/* put data for next suggestion */
            String key = nWords[0];
            List<Word> nWordLst = new ArrayList<>();
            for (int i = 1; i < nWords.length; i++) {
                nWordLst.add(new Word(nWords[i], 5));
            }
			/* don't add -s- symbol in db */
            String nWord = nWords[1];
            // matches needs the whole word to equal -s-, since the pattern has no special
            // characters.
            if (!key.matches("-s-") && !nWord.matches("-s-")) {
                // Keys that Suggest does not accept as valid words are first added to the user
                // dictionary.
                if (!mSuggest.isValidWord(key)) {
                    mSuggest.addWordToUserDictionary(key);
                }
                // A key repeated on a later line replaces the earlier list, since nData is a
                // HashMap.
                nData.put(key, new NextWordsContainer(key, nWordLst));
            }
        }
        // Every line is collected in memory and written to the next-word store in one call.
        map.store(nData);
        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        reader.close();
        // commit writes synchronously, which is acceptable here because this runs on the
        // background thread.
        edit.putBoolean(PreferenceKeys.LOAD_PREDICTION, true);
        edit.commit();
    }

    /**
     * Runs Utils.setStaticVariables off the main thread; the pre and post steps only call super.
     */
    public class Get_All_PreData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Uses the static act rather than the enclosing instance, so loadStartupObjects must
            // already have run.
            Utils.setStaticVariables(ListOnlineThemeActivity.act);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Sets Utils.emojisupport to true on API 19 and later and false below, then saves it under
     * "emojisupport" when edit exists.
     */
    private void emojiSupported() {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                Utils.emojisupport = true;
            } else {
                Utils.emojisupport = false;
            }
        } catch (Exception e) {
            Utils.emojisupport = false;
        }
        if (this.edit != null) {
            this.edit.putBoolean("emojisupport", Utils.emojisupport);
            this.edit.commit();
        }
    }

    /**
     * Two paths. When the network is up and Data.checkdatafromSplash is false, it starts
     * CheckUpdateFromServer and returns, and that task calls checkAd when it finishes. Otherwise
     * it uses the values already in Data to show or hide the update item and dialog, and then
     * calls checkAd itself.
     */
    public void checkAppUpdate() {
        try {
            // If any field the method uses is null, it returns without starting the task and
            // without calling checkAd.
            if (act == null || this.navigationView == null || this.drawer == null || this.prefs == null || this.edit == null) {
                return;
            }
            if (isNetworkConnected() && !Data.checkdatafromSplash) {
                // The installed versionCode is sent as the version field.
                int versionCode = act.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                CheckUpdateFromServer checkUpdateFromServerTask = new CheckUpdateFromServer();
                // Arguments are the endpoint, the package name and the version code, read by
                // doInBackground as params[0], [1] and [2].
                checkUpdateFromServerTask.execute(allURL.CHECK_UPDATE, "" + getPackageName(), String.valueOf(versionCode));
                return;
            }
            // The item is made visible first and hidden again below unless
            // Data.checkdatafromSplash and Data.update_available are both true.
            MenuItem itemUpdate = this.navigationView.getMenu().findItem(R.id.nav_update).setVisible(true);
            if (!Data.checkdatafromSplash || !Data.update_available) {
                itemUpdate.setVisible(false);
            } else {
                // A missing stored count reads as 0 here, which shows the dialog at once.
                this.update_counter = this.prefs.getInt("update_counter", 0);
                // The update item reopens the same dialog on demand and closes the drawer if it is
                // open.
                itemUpdate.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        ListOnlineThemeActivity.this.showUpdatenDialog(Data.iscompulsory, Data.update_string);
                        if (ListOnlineThemeActivity.this.drawer.isDrawerOpen(GravityCompat.START)) {
                            ListOnlineThemeActivity.this.drawer.closeDrawer(GravityCompat.START);
                        }
                        return true;
                    }
                });
                // Shows the dialog when the stored count is 0 or has reached Data.Update_Counter
                // and restarts the count at 1; otherwise it adds one. With Update_Counter 4 the
                // dialog shows on checks 1, 5, 9 and so on.
                if (this.update_counter == 0 || this.update_counter >= Data.Update_Counter) {
                    showUpdatenDialog(Data.iscompulsory, Data.update_string);
                    this.update_counter = 1;
                    this.edit.putInt("update_counter", 1);
                    this.edit.commit();
                } else {
                    this.edit.putInt("update_counter", this.update_counter + 1);
                    this.edit.commit();
                }
            }
            checkAd();
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Exception e) {
            LogException.logError("Error in checkAppUpdate", e);
        }
    }

    public void showRateUs() {
        try {
            // The rate prompt is set to need 3 launches, no waiting days after install, and a
            // remind interval of 1 day; showRateDialogIfMeetsConditions shows it only once these
            // are met.
            AppRate.with(this).setInstallDays((byte) 0).setLaunchTimes((byte) 3).setRemindInterval((byte) 1).monitor();
            AppRate.showRateDialogIfMeetsConditions(this);
        } catch (Exception e) {
            LogException.logError("Error in showRateUs", e);
        }
    }

    /**
     * Sets the static act and the preference handles that setupSuggest, emojiSupported,
     * checkAppUpdate and CheckUpdateFromServer write through.
     */
    public void loadStartupObjects() {
        act = this;
        this.mContext = this;
        this.mainActivityWeakRef = new WeakReference<>(this);
        this.prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        if (this.prefs != null) {
            this.edit = this.prefs.edit();
        }
    }

    /**
     * Drawer icons are assigned in code. If an item is missing, its setIcon throws and the catch
     * skips every icon after it, and an OutOfMemoryError while decoding is swallowed the same way.
     */
    public void loadMenuIcon() {
        try {
            this.navigationView.getMenu().findItem(R.id.nav_home).setIcon(R.drawable.ic_drawer_home);
            this.navigationView.getMenu().findItem(R.id.nav_update).setIcon(R.drawable.ic_drawer_update);
            this.navigationView.getMenu().findItem(R.id.nav_languages).setIcon(R.drawable.ic_drawer_language);
            this.navigationView.getMenu().findItem(R.id.nav_fonts).setIcon(R.drawable.ic_drawer_font);
            this.navigationView.getMenu().findItem(R.id.nav_diy).setIcon(R.drawable.ic_drawer_diy);
            this.navigationView.getMenu().findItem(R.id.nav_effects).setIcon(R.drawable.ic_diyeffect);
            this.navigationView.getMenu().findItem(R.id.nav_game).setIcon(R.drawable.nav_game);
            this.navigationView.getMenu().findItem(R.id.nav_remove_ad).setIcon(R.drawable.ic_ads);
            this.navigationView.getMenu().findItem(R.id.nav_donate).setIcon(R.drawable.nav_donate);
            this.navigationView.getMenu().findItem(R.id.nav_wallpaper).setIcon(R.drawable.ic_drawer_wallpaper);
            this.navigationView.getMenu().findItem(R.id.nav_setting).setIcon(R.drawable.ic_drawer_settings);
            this.navigationView.getMenu().findItem(R.id.nav_ad).setIcon(R.drawable.ic_drawer_advertisement);
            this.navigationView.getMenu().findItem(R.id.nav_moreapp).setIcon(R.drawable.ic_drawer_more);
            this.navigationView.getMenu().findItem(R.id.nav_shareapp).setIcon(R.drawable.ic_drawer_share);
            this.navigationView.getMenu().findItem(R.id.nav_rateus).setIcon(R.drawable.ic_drawer_rateus);
            this.navigationView.getMenu().findItem(R.id.nav_about).setIcon(R.drawable.ic_drawer_about);
            this.navigationView.getMenu().findItem(R.id.nav_about).setIcon(R.drawable.ic_drawer_about);
            this.navigationView.getMenu().findItem(R.id.nav_fb).setIcon(R.drawable.ic_drawer_facebook);
            this.navigationView.getMenu().findItem(R.id.nav_insta).setIcon(R.drawable.ic_drawer_instagram);
            this.navigationView.getMenu().findItem(R.id.nav_tiktok).setIcon(R.drawable.nav_tiktok);
        } catch (OutOfMemoryError | Exception e) {
        }
    }

    /**
     * Binds every view used elsewhere and does the first setup: the drawer listener, the toolbar
     * as action bar, the first tab icons, the gift animation drawable and the two ad views.
     * setSupportActionBar has to happen here because loadActionBarDrawerToggle reads
     * getSupportActionBar.
     */
    private void findViewByIdAll() throws Exception {
        this.rel_search = (MaterialRippleLayout) findViewById(R.id.rel_search);
        this.rel_wallpaper = (MaterialRippleLayout) findViewById(R.id.rel_wallpaper);
        this.rel_theme = (MaterialRippleLayout) findViewById(R.id.rel_theme);
        this.rel_sticker = (MaterialRippleLayout) findViewById(R.id.rel_sticker);
        this.rel_setting = (MaterialRippleLayout) findViewById(R.id.rel_setting);
        this.rel_game = (MaterialRippleLayout) findViewById(R.id.rel_game);
        this.rel_gif = (MaterialRippleLayout) findViewById(R.id.rel_gif);
        this.fab_diy = (ImageView) findViewById(R.id.fab_diy);
        this.bg_diybottom = (ImageView) findViewById(R.id.bg_diybottom);
        this.drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.navigationView.clearAnimation();
        // A null tint list makes the drawer draw its icons in their own colors.
        this.navigationView.setItemIconTintList(null);
        this.navigationView.setNavigationItemSelectedListener(this);
        this.giftIicon = (ImageView) findViewById(R.id.gift_icon);
        this.iv_game = (ImageView) findViewById(R.id.iv_game);
        this.relGift = (MaterialRippleLayout) findViewById(R.id.rel_gift);

        this.tabbar_theme_iv = (ImageView) findViewById(R.id.tabbar_theme_iv);
        this.tabbar_sticker_iv = (ImageView) findViewById(R.id.tabbar_sticker_iv);
        this.tabbar_gif_iv = (ImageView) findViewById(R.id.tabbar_gif_iv);
        this.tabbar_setting_iv = (ImageView) findViewById(R.id.tabbar_setting_iv);

        this.iv_top_search = (ImageView) findViewById(R.id.iv_top_search);
        this.iv_top_wallpaper = (ImageView) findViewById(R.id.iv_top_wallpaper);
        this.iv_top_title = (ImageView) findViewById(R.id.iv_top_title);
        // Toolbar, DIY and bottom images load through Glide from drawable ids; the game icon uses
        // Picasso.
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_top_search)).into(this.iv_top_search);
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_wallpaper_toolbar)).into(this.iv_top_wallpaper);
        Glide.with(this).load(Integer.valueOf(R.drawable.title)).into(this.iv_top_title);
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_diy)).into(this.fab_diy);
        Glide.with(this).load(Integer.valueOf(R.drawable.bg_diybottom)).into(this.bg_diybottom);
        Picasso.with(this).load(R.drawable.nav_game).into(this.iv_game);
        setSupportActionBar(this.toolbar);
        // Gives the tab bar its first icons before any fragment is chosen.
        selectNavigation(0);
        // startGiftAnimation later casts this background to AnimationDrawable, so it must be set
        // before that call.
        this.giftIicon.setBackgroundResource(R.drawable.rocket);
        this.mAdmobAdView = (AdView) findViewById(R.id.adView1);
        this.admob_native_template_bottom = (ThemeDetailBottomTemplateView) findViewById(R.id.admob_native_template_bottom);
    }

    /**
     * Replaces the hamburger indicator with ic_top_menu. With the drawer indicator off, the toggle
     * no longer opens the drawer itself, so the navigation click listener opens or closes it based
     * on its visibility.
     */
    public void loadActionBarDrawerToggle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawer, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.ic_top_menu);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ListOnlineThemeActivity.this.drawer.isDrawerVisible(GravityCompat.START)) {
                    ListOnlineThemeActivity.this.drawer.closeDrawer(GravityCompat.START);
                } else {
                    ListOnlineThemeActivity.this.drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        toggle.syncState();
        // The toggle, registered as drawer listener, follows drawer slides and open and close
        // events.
        this.drawer.setDrawerListener(toggle);
    }

    /**
     * Must run after findViewByIdAll set the rocket background on giftIicon.
     */
    public void startGiftAnimation() {
        ((AnimationDrawable) this.giftIicon.getBackground()).start();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isFinishing()) {
            hideKeyboard(this);
        }
    }

    /**
     * Best-effort: a null focus or window token skips the hide, and a NullPointerException is
     * swallowed.
     */
    public void hideKeyboard(Context context) {
        try {
            View view = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            if (!(view == null || view.getWindowToken() == null)) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Glide's disk cache may only be cleared off the main thread, so a throwaway thread
            // does it.
            new Thread(new Runnable() {
                public void run() {
                    Glide.get(ListOnlineThemeActivity.this).clearDiskCache();
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Sets all four tab icons: the chosen index gets its pressed drawable and the other three
     * their unpressed ones; a flag outside 0..3 changes nothing. Each call makes four Glide loads.
     */
    public void selectNavigation(int flag) {
        if (flag == 0) {
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationSelectedRes[0])).into(this.tabbar_theme_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[1])).into(this.tabbar_sticker_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[2])).into(this.tabbar_gif_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[3])).into(this.tabbar_setting_iv);
        } else if (flag == 1) {
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[0])).into(this.tabbar_theme_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationSelectedRes[1])).into(this.tabbar_sticker_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[2])).into(this.tabbar_gif_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[3])).into(this.tabbar_setting_iv);
        } else if (flag == 2) {
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[0])).into(this.tabbar_theme_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[1])).into(this.tabbar_sticker_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationSelectedRes[2])).into(this.tabbar_gif_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[3])).into(this.tabbar_setting_iv);
        } else if (flag == 3) {
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[0])).into(this.tabbar_theme_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[1])).into(this.tabbar_sticker_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationUnSelectedRes[2])).into(this.tabbar_gif_iv);
            Glide.with(this).load(Integer.valueOf(this.bottomnavigationSelectedRes[3])).into(this.tabbar_setting_iv);
        }
    }

    /**
     * Picks the first tab from the intent's flg extra: 0 or any unknown value gives themes, 1
     * stickers, and 2 settings. Extra 2 maps to flg 3, the settings index used everywhere else.
     */
    private void loadFragment() {
        switch (getIntent().getIntExtra("flg", 0)) {
            case 0:
                this.flg = 0;
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                this.rel_wallpaper.setVisibility(View.GONE);
                selectNavigation(0);
                changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                return;
            case 1:
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                this.flg = 1;
                this.rel_search.setVisibility(View.GONE);
                this.rel_wallpaper.setVisibility(View.VISIBLE);
                selectNavigation(1);
                changeFragment(new StickerMainFragment(), StickerMainFragment.class.getSimpleName());
                return;
            case 2:
                // Case 2 reads is_setting_click_interstitial_ad_enabled_new, the key saved from
                // the server's is_setting_click_interstitial_ad_enabled, while the settings tab
                // and the drawer use their own home and drawer keys.
                if (PreferenceManager.getStringData(this, "is_setting_click_interstitial_ad_enabled_new").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                        DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                            }
                        });
                    } else {
                        DownloadClickIntAdLoader.loadAd(this);
                        DownloadClickIntAdLoader.mAdmobInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                    public void adfinished() {
                                        DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                    }
                                });
                            }
                        });
                    }
                }
                this.flg = 3;
                this.navigationView.getMenu().findItem(R.id.nav_setting).setChecked(true);
                this.rel_search.setVisibility(View.GONE);
                this.rel_wallpaper.setVisibility(View.VISIBLE);
                selectNavigation(3);
                changeFragment(new MYSettingFragment(), MYSettingFragment.class.getSimpleName());
                return;
            default:
                this.flg = 0;
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                this.rel_wallpaper.setVisibility(View.GONE);
                selectNavigation(0);
                changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                return;
        }
    }

    /**
     * Any active network counts as connected; reachability of the server is not checked.
     */
    private boolean isNetworkConnected() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Hides the primary fragment, then shows the fragment already tagged name or adds the passed
     * one, and makes it primary so the next call hides it. Because an existing tag wins, the new
     * MainThemeFragment built by every drawer action is discarded after the first visit, and that
     * first instance is shown with its state. The commit applies at once and does not throw after
     * state is saved.
     */
    public void changeFragment(Fragment fragment, String name) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment currentFragment = manager.getPrimaryNavigationFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment existingFragment = manager.findFragmentByTag(name);
        if (existingFragment == null) {
            transaction.add(R.id.frame_container, fragment, name);
        } else {
            transaction.show(existingFragment);
            fragment = existingFragment;
        }
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Back order: close the drawer; from any other tab return to themes; on themes the first Back
     * shows a toast and sets doubleBackToExitPressedOnce, and any later Back on themes finishes,
     * since nothing resets the flag.
     */
    @Override
    public void onBackPressed() {
        if (this.drawer.isDrawerOpen(GravityCompat.START)) {
            this.drawer.closeDrawer(GravityCompat.START);
        } else if (this.flg != 0) {
            // Restores the themes layout: search visible, wallpaper hidden, theme icons selected.
            this.flg = 0;
            selectNavigation(0);
            this.rel_search.setVisibility(View.VISIBLE);
            this.rel_wallpaper.setVisibility(View.GONE);
            changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
        } else if (this.doubleBackToExitPressedOnce) {
            // A second Back on the themes tab finishes only this activity.
            finish();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MediationHelper receives resume and pause so its ad handling follows the activity lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        MediationHelper.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MediationHelper.onPause(this);
    }

    /**
     * Handles each drawer item, then closes the drawer and returns true. Most items that open
     * another screen first reset to the themes tab, so themes is what shows on return.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home from the drawer restores the themes tab but leaves flg as it was, so a later Back
        // can still take the return-to-themes branch once.
        if (id == R.id.nav_home) {
            selectNavigation(0);
            this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
            this.rel_search.setVisibility(View.VISIBLE);
            this.rel_wallpaper.setVisibility(View.GONE);
            FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Home);
            changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
        } else if (id != R.id.nav_update) {
            if (id == R.id.nav_languages) {
                // With the language flag "true" and an ad loaded, the reset to themes and the
                // start of LanguagesListActivity wait for adfinished; in every other case they
                // happen at once.
                if (PreferenceManager.getStringData(this, "is_lang_drawer_click_interstitial_ad_enabled").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                        DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                // item comes from the method parameter; the callback runs after
                                // the ad closes and unchecks it then.
                                item.setChecked(false);
                                selectNavigation(0);
                                changeFragment(new MainThemeFragment(mContext), MainThemeFragment.class.getSimpleName());
                                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Language);
                                Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), LanguagesListActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        item.setChecked(false);
                        selectNavigation(0);
                        changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                        FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Language);
                        startActivity(new Intent(getApplicationContext(), LanguagesListActivity.class));
                    }
                } else {
                    item.setChecked(false);
                    selectNavigation(0);
                    changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                    FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Language);
                    startActivity(new Intent(getApplicationContext(), LanguagesListActivity.class));
                }
            } else if (id == R.id.nav_fonts) {
                if (PreferenceManager.getStringData(this, "is_font_drawer_click_interstitial_ad_enabled").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                        DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                item.setChecked(false);
                                selectNavigation(0);
                                changeFragment(new MainThemeFragment(mContext), MainThemeFragment.class.getSimpleName());
                                ListOnlineThemeActivity.this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                                // flg becomes 1 while the themes fragment is shown, so the next
                                // Back runs the reset branch of onBackPressed instead of the exit
                                // toast.
                                ListOnlineThemeActivity.this.flg = 1;
                                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Font);
                                Intent intent = new Intent(ListOnlineThemeActivity.this, FontActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        item.setChecked(false);
                        selectNavigation(0);
                        changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                        this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                        this.flg = 1;
                        FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Font);
                        startActivity(new Intent(this, FontActivity.class));
                    }
                } else {
                    item.setChecked(false);
                    selectNavigation(0);
                    changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                    this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                    this.flg = 1;
                    FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Font);
                    startActivity(new Intent(this, FontActivity.class));
                }
            } else if (id == R.id.nav_diy) {
                selectNavigation(0);
                changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Diy);
                // DIY from the drawer logs two events, the drawer click and the DIY source, and
                // never shows an ad.
                FabricLog.Log(FabricLogKey.Diy_Click_Log, FabricLogKey.Diy_Click_Tag_Log, FabricLogKey.From_Drawer);
                Intent intent = new Intent(getApplicationContext(), DiyActivity.class);
                intent.putExtra("fromDiyList", false);
                intent.putExtra("thmeEdit", false);
                startActivity(intent);
            } else if (id == R.id.nav_setting) {
                // Settings opens at once whatever the ad state: a loaded ad is shown now,
                // otherwise a requested one is shown whenever it loads.
                if (PreferenceManager.getStringData(this, "is_setting_drawer_click_interstitial_ad_enabled").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                        DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                            }
                        });
                    } else {
                        DownloadClickIntAdLoader.loadAd(this);
                        DownloadClickIntAdLoader.mAdmobInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                    public void adfinished() {
                                        DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                    }
                                });
                            }
                        });
                    }
                }
                this.rel_search.setVisibility(View.GONE);
                this.rel_wallpaper.setVisibility(View.VISIBLE);
                this.navigationView.getMenu().findItem(R.id.nav_setting).setChecked(true);
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Setting);
                this.flg = 3;
                selectNavigation(3);
                changeFragment(new MYSettingFragment(), MYSettingFragment.class.getSimpleName());
            } else if (id == R.id.nav_rateus) {
                // Every drawer item is unchecked before leaving for the store.
                int size = this.navigationView.getMenu().size();
                for (int i = 0; i < size; i++) {
                    this.navigationView.getMenu().getItem(i).setChecked(false);
                }
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Rate_Us);
                // The store app link is tried first; an ActivityNotFoundException falls back to
                // the web listing.
                Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                rateIntent.addFlags(1208483840);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            } else if (id == R.id.nav_shareapp) {
                int size = this.navigationView.getMenu().size();
                for (int i = 0; i < size; i++) {
                    this.navigationView.getMenu().getItem(i).setChecked(false);
                }
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Share);
                try {
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setFlags(268435456);
                    share.setType("text/plain");
                    // The share text is the share_text string, a blank line, then this package's
                    // store listing; the chooser is started from the application context and any
                    // failure is ignored.
                    share.putExtra("android.intent.extra.TEXT", new StringBuilder(getApplicationContext().getResources().getString(R.string.share_text)).append("\n\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()).toString());
                    Intent finalIntent = Intent.createChooser(share, "Share via");
                    finalIntent.setFlags(268435456);
                    getApplicationContext().startActivity(finalIntent);
                } catch (Exception e) {
                }
            } else if (id == R.id.nav_about) {
                // About keeps the current fragment and only resets the icons and the checked item
                // before opening AboutUsActivity.
                selectNavigation(0);
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_About_Us);
                startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
            } else if (id == R.id.nav_moreapp) {
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_More);
                try {
                    // The developer page is built from URL_GOOGLE_PLAY plus Utils.more_app, which
                    // CheckUpdateFromServer sets from the server or a fallback.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(allURL.URL_GOOGLE_PLAY + Utils.more_app)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.nav_ad) {
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Ad);
                startActivity(new Intent(getApplicationContext(), StartActivity.class));
            } else if (id == R.id.nav_fb) {
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Follow_Fb);
                try {
                    Intent facebookIntent = new Intent("android.intent.action.VIEW");
                    // getFacebookPageURL picks an app deep link or a web address, depending on
                    // whether and which Facebook app is installed.
                    facebookIntent.setData(Uri.parse(getFacebookPageURL(getApplicationContext())));
                    startActivity(facebookIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.nav_insta) {
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Follow_insta);
                Intent instaIntent = new Intent("android.intent.action.VIEW");
                PackageManager pm = null;
                try {
                    pm = getPackageManager();
                    // When the Instagram app's package info is found, the profile opens in the
                    // app. A NameNotFoundException, meaning the app is absent, opens the web
                    // profile if anything handles it, else the site's home page.
                    if (pm == null || pm.getPackageInfo("com.instagram.android", 0) == null) {
                        Uri uri = Uri.parse("http://www.instagram.com/example_account/");
                        Intent appIntent = new Intent("android.intent.action.VIEW", uri);
                        appIntent.setPackage("com.instagram.android");
                        if (isIntentAvailable(getApplicationContext(), appIntent)) {
                            startActivity(appIntent);
                        } else {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/")));
                        }
                    } else {
                        instaIntent.setData(Uri.parse("https://www.instagram.com/example_account/"));
                        instaIntent.setPackage("com.instagram.android");
                        startActivity(instaIntent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Uri uri = Uri.parse("http://www.instagram.com/example_account/");
                    Intent webIntent = new Intent("android.intent.action.VIEW", uri);
                    if (isIntentAvailable(getApplicationContext(), webIntent)) {
                        startActivity(webIntent);
                    } else {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/")));
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.nav_tiktok) {
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Follow_tiktok);
                PackageManager pm = getPackageManager();
                Uri uri = Uri.parse("http://vm.tiktok.com/example/");
                try {
                    Intent tiktokIntent = new Intent("android.intent.action.VIEW", uri);
                    // The launch intent of the TikTok package tells whether it is installed: if
                    // not, a fixed web profile opens; otherwise the short link opens with no
                    // package set, so the system chooses the handler.
                    if (pm.getLaunchIntentForPackage("com.zhiliaoapp.musically") == null) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/share_img/user/1000000000000000000?language=en&share_app_name=musically&share_iid=")));
                    } else {
                        startActivity(tiktokIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.nav_wallpaper) {
                // Wallpaper uses the same ad gate as languages and fonts: reset to themes, log,
                // then WallpaperActivity, after the ad when one is shown.
                if (PreferenceManager.getStringData(this, "is_wallpaper_drawer_click_interstitial_ad_enabled").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                        DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                selectNavigation(0);
                                changeFragment(new MainThemeFragment(mContext), MainThemeFragment.class.getSimpleName());
                                ListOnlineThemeActivity.this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_wallpaper);
                                ListOnlineThemeActivity.this.startActivity(new Intent(ListOnlineThemeActivity.this, WallpaperActivity.class));
                            }
                        });
                    } else {
                        selectNavigation(0);
                        changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                        this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                        FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_wallpaper);
                        startActivity(new Intent(this, WallpaperActivity.class));
                    }
                } else {
                    selectNavigation(0);
                    changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                    this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                    FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_wallpaper);
                    startActivity(new Intent(this, WallpaperActivity.class));
                }
            } else if (id == R.id.nav_effects) {
                // Effects, like DIY, opens at once after the reset to themes, with no ad.
                selectNavigation(0);
                changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_effects);
                startActivity(new Intent(this, EffectListActivity.class));
            } else if (id == R.id.nav_game) {
                selectNavigation(0);
                changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                this.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                FabricLog.Log(FabricLogKey.Drawer_Click, FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_game);
                // Unlike the home game button, the drawer first resets to themes, then applies the
                // same ad-then-open logic with from=FromDrawer.
                if (PreferenceManager.getStringData(this, "is_game_drawer_click_interstitial_ad_enabled").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(this)) {
                        DownloadClickIntAdLoader.showAd(this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_game_url_enabled").equals("true")) {
                                    openPortal();
                                } else {
                                    Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), GameListActivity.class);
                                    intent.putExtra("from", "FromDrawer");
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (PreferenceManager.getStringData(this, "is_game_url_enabled").equals("true")) {
                        openPortal();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), GameListActivity.class);
                        intent.putExtra("from", "FromDrawer");
                        startActivity(intent);
                    }
                } else if (PreferenceManager.getStringData(this, "is_game_url_enabled").equals("true")) {
                    openPortal();
                } else {
                    Intent intent = new Intent(getApplicationContext(), GameListActivity.class);
                    intent.putExtra("from", "FromDrawer");
                    startActivity(intent);
                }
            } else if (id == R.id.nav_remove_ad) {
                selectNavigation(0);
                changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
                // The pro-app event goes to Answers directly and only when
                // FabricLogKey.isLogAviable is true; any failure is ignored.
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Drawer_Click).putCustomAttribute(FabricLogKey.Drawer_Click_Tag, FabricLogKey.Drawer_Pro_App));
                    } catch (Exception e) {
                    }
                }
                Intent intent = new Intent(getApplicationContext(), AdsPoActivity.class);
                intent.putExtra("from", "fromDrawer");
                startActivity(intent);
            } else if (id == R.id.nav_donate) {
                // Donate opens DonateActivity with no reset, logging or ad.
                startActivity(new Intent(getApplicationContext(), DonateActivity.class));
            }
        }
        // Reached for every item, nav_update included.
        this.drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Chooses the link by the installed app's versionCode: 3002850 or later gets the facewebmodal
     * link wrapping FACEBOOK_URL, an earlier version the page-id link, and no app the plain
     * FACEBOOK_URL. For example versionCode 3002849 gives the page-id form.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + allURL.FACEBOOK_URL;
            }
            return "fb://page/" + allURL.FACEBOOK_PAGE_ID;
        } catch (PackageManager.NameNotFoundException e) {
            return allURL.FACEBOOK_URL;
        }
    }

    /**
     * True when at least one activity resolves the intent.
     */
    private boolean isIntentAvailable(Context ctx, Intent intent) {
        return ctx.getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
    }

    /**
     * Posts pkg_name and version as a form to params[0] with 5-second connect and read timeouts
     * and returns the trimmed body. onPostExecute then stores the configuration, shows or hides
     * the update item and dialog, and calls checkAd.
     */
    class CheckUpdateFromServer extends AsyncTask<String, String, String> {
        private CheckUpdateFromServer() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // result stays null on MalformedURLException or IOException, which onPostExecute
            // treats as no answer.
            String result = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);
                HttpParams httpParam = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParam, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParam, 5000);
                List<NameValuePair> nameValuePair = new ArrayList<>();
                Log.w("msg", "pkg_name " + params[1]);
                nameValuePair.add(new BasicNameValuePair("pkg_name", "" + params[1]));
                nameValuePair.add(new BasicNameValuePair("version", "" + params[2]));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                // FirebasePerfHttpClient.execute runs the request while letting Firebase
                // Performance record it.
                HttpEntity httpEntity = FirebasePerfHttpClient.execute(httpClient,httpPost).getEntity();
                // A response with no body returns null, the same as a failed request.
                if (httpEntity == null) {
                    return null;
                }
                result = EntityUtils.toString(httpEntity).trim();
                Log.v("msg", "Response: " + result);
                return result;
            } catch (MalformedURLException e) {
                return result;
            } catch (IOException e) {
                return result;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            String update_response;
            String iscompulsory;
            String update_counter_str;
            String tab_frist_str;
            String tab_second_str;
            super.onPostExecute(result);
            // A null result or the server's internal-error page text gives the defaults:
            // Update_Counter 4, tab indexes 1 and 2, the fallback more-app id, and setDefaultPref.
            // The same defaults apply when the body is not valid JSON.
            if (result == null || result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                Utils.more_app = allURL.MOREAPPTMP;
                Data.Update_Counter = 4;
                ListOnlineThemeActivity.this.edit.putInt("Update_Counter", 4);
                Data.frist_time_tab_index = 1;
                ListOnlineThemeActivity.this.edit.putInt("frist_time_tab_index", 1);
                Data.second_time_tab_index = 2;
                ListOnlineThemeActivity.this.edit.putInt("second_time_tab_index", 2);
                ListOnlineThemeActivity.this.edit.commit();
                ListOnlineThemeActivity.this.setDefaultPref();
            } else {
                try {
                    JSONObject jObj = new JSONObject(result);
                    // Optional fields: a missing response or iscompulsory keeps the string
                    // "false", and a missing counter or tab index stores its default (4, 1 or 2)
                    // at once.
                    update_response = "false";
                    try {
                        update_response = jObj.getString("response");
                    } catch (JSONException e) {
                    }
                    Log.w("msg", "update_response=" + jObj);
                    iscompulsory = "false";
                    try {
                        iscompulsory = jObj.getString("iscompulsory");
                    } catch (JSONException e) {
                    }
                    update_counter_str = null;
                    try {
                        update_counter_str = jObj.getString("update_counter");
                    } catch (JSONException e) {
                        Data.Update_Counter = 4;
                        ListOnlineThemeActivity.this.edit.putInt("Update_Counter", 4);
                        ListOnlineThemeActivity.this.edit.commit();
                    }
                    tab_frist_str = null;

                    try {
                        tab_frist_str = jObj.getString("frist_time_tab_index");
                    } catch (JSONException e) {
                        Data.frist_time_tab_index = 1;
                        ListOnlineThemeActivity.this.edit.putInt("frist_time_tab_index", 1);
                        ListOnlineThemeActivity.this.edit.commit();
                    }

                    tab_second_str = null;

                    try {
                        tab_second_str = jObj.getString("second_time_tab_index");
                    } catch (JSONException e) {
                        Data.second_time_tab_index = 2;
                        ListOnlineThemeActivity.this.edit.putInt("second_time_tab_index", 2);
                        ListOnlineThemeActivity.this.edit.commit();
                    }
                    // a missing value keeps the default stored above
                    if (update_counter_str != null) {
                        // parseInt needs plain digits; for example "4" gives 4.
                        Data.Update_Counter = Integer.parseInt(update_counter_str);
                        ListOnlineThemeActivity.this.edit.putInt("Update_Counter", Integer.parseInt(update_counter_str));
                    }
                    if (tab_frist_str != null) {
                        Data.frist_time_tab_index = Integer.parseInt(tab_frist_str);
                        ListOnlineThemeActivity.this.edit.putInt("frist_time_tab_index", Integer.parseInt(tab_frist_str));
                    }
                    if (tab_second_str != null) {
                        Data.second_time_tab_index = Integer.parseInt(tab_second_str);
                        ListOnlineThemeActivity.this.edit.putInt("second_time_tab_index", Integer.parseInt(tab_second_str));
                    }
                    // One commit writes the numbers parsed above.
                    ListOnlineThemeActivity.this.edit.commit();
                    // more_app has no fallback of its own; if it is absent, the outer handler
                    // below sets the fallback id and the defaults.
                    Utils.more_app = jObj.getString("more_app");
                    // Here a missing update_counter reads as 4, so with Update_Counter 4 the first
                    // answer that reports an update shows the dialog.
                    ListOnlineThemeActivity.this.update_counter = ListOnlineThemeActivity.this.prefs.getInt("update_counter", 4);
                    Menu update = ListOnlineThemeActivity.this.navigationView.getMenu();
                    // response must be exactly "true"; matches treats it as a pattern, and it has
                    // no special characters.
                    if (update_response.matches("true")) {
                        final String finalIscompulsory = iscompulsory;
                        // The dialog text comes from the massage field; if that field is missing
                        // the whole parse goes to the defaults handler.
                        final String update_string = jObj.getString("massage");
                        Log.w("msg", "update_string=" + update_string);
                        update.findItem(R.id.nav_update).setVisible(true).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                ListOnlineThemeActivity.this.showUpdatenDialog(finalIscompulsory, update_string);
                                if (ListOnlineThemeActivity.this.drawer.isDrawerOpen(GravityCompat.START)) {
                                    ListOnlineThemeActivity.this.drawer.closeDrawer(GravityCompat.START);
                                }
                                return true;
                            }
                        });
                        // Shows when the stored count is 0 or at least Update_Counter and restarts
                        // at 1; otherwise adds one.
                        if (ListOnlineThemeActivity.this.update_counter == 0 || ListOnlineThemeActivity.this.update_counter >= Data.Update_Counter) {
                            ListOnlineThemeActivity.this.showUpdatenDialog(iscompulsory, update_string);
                            ListOnlineThemeActivity.this.update_counter = 1;
                            ListOnlineThemeActivity.this.edit.putInt("update_counter", 1);
                            ListOnlineThemeActivity.this.edit.commit();
                        } else {
                            ListOnlineThemeActivity.this.edit.putInt("update_counter", ListOnlineThemeActivity.this.update_counter + 1);
                            ListOnlineThemeActivity.this.edit.commit();
                        }
                    } else {
                        // Any response other than "true" hides the update item.
                        update.findItem(R.id.nav_update).setVisible(false);
                    }
                    // These thirteen values have no per-field fallback: a missing one sends
                    // control to the outer JSONException handler, and the values not yet saved are
                    // skipped.
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "pro_app_link_new", jObj.getString("pro_app_link"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "pro_app_rate_in_rs_new", jObj.getString("pro_app_rate_in_rs"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "pro_app_img_new", jObj.getString("pro_app_img"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "actual_rate_in_rs_new", jObj.getString("actual_rate_in_rs"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_pro_app_enabled_new", jObj.getString("is_pro_app_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_home_banner_ad_enabled_new", jObj.getString("is_home_banner_ad_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "quick_download_text_new", jObj.getString("quick_download_text"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_click_interstitial_ad_enabled_new", jObj.getString("is_theme_click_interstitial_ad_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_premium_theme_enabled_new", jObj.getString("is_premium_theme_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_art_enabled_new", jObj.getString("is_art_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "diy_preview_is_banner_enabled_new", jObj.getString("diy_preview_is_banner_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "theme_detail_is_banner_enabled_new", jObj.getString("theme_detail_is_banner_enabled"));
                    PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_click_interstitial_ad_enabled_new", jObj.getString("is_setting_click_interstitial_ad_enabled"));
                    // From here each value has its own fallback: an empty string for the app-ad
                    // fields and links, "false" for flags, "0" for the delete method, false for
                    // effects, and "banner" for the two bottom-ad types.
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_preview", jObj.getString("app_ads_preview"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_preview", "");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_pkg", jObj.getString("app_ads_pkg"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_pkg", "");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_preview1", jObj.getString("app_ads_preview1"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_preview1", "");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_pkg1", jObj.getString("app_ads_pkg1"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "app_ads_pkg1", "");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "GetExtractedText", jObj.getString("ExtractedText"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "GetExtractedText", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_drawer_click_interstitial_ad_enabled", jObj.getString("is_game_drawer_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_drawer_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_home_click_interstitial_ad_enabled", jObj.getString("is_game_home_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_home_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_font_drawer_click_interstitial_ad_enabled", jObj.getString("is_font_drawer_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_font_drawer_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_lang_drawer_click_interstitial_ad_enabled", jObj.getString("is_lang_drawer_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_lang_drawer_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_wallpaper_drawer_click_interstitial_ad_enabled", jObj.getString("is_wallpaper_drawer_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_wallpaper_drawer_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_drawer_click_interstitial_ad_enabled", jObj.getString("is_setting_drawer_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_drawer_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_home_click_interstitial_ad_enabled", jObj.getString("is_setting_home_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_home_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_diy_home_click_interstitial_ad_enabled", jObj.getString("is_diy_home_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_diy_home_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_gif_home_click_interstitial_ad_enabled", jObj.getString("is_gif_home_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_gif_home_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_start_click_interstitial_ad_enabled", jObj.getString("is_game_start_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_start_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_gamelist_exit_click_interstitial_ad_enabled", jObj.getString("is_gamelist_exit_click_interstitial_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_gamelist_exit_click_interstitial_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_delete_char_enabled_method", jObj.getString("is_delete_char_enabled_method"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_delete_char_enabled_method", "0");
                    }
                    try {
                        // Saved as a boolean; getBoolean also accepts the strings "true" and
                        // "false".
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "effect_on", jObj.getBoolean("is_effect_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "effect_on", false);
                    }
                    try {
                        // Both game entry points read this to choose the web portal over
                        // GameListActivity.
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_url_enabled", jObj.getString("is_game_url_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_game_url_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "all_activity_bottom_ad", jObj.getString("all_activity_bottom_ad"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "all_activity_bottom_ad", "banner");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_my_theme_list_ad_enabled", jObj.getString("is_my_theme_list_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_my_theme_list_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_online_sticker_list_ad_enabled", jObj.getString("is_online_sticker_list_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_online_sticker_list_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_download_sticker_list_ad_enabled", jObj.getString("is_download_sticker_list_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_download_sticker_list_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_list_ad_enabled", jObj.getString("is_setting_list_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_setting_list_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_dialog_ad_enabled", jObj.getString("is_theme_dialog_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_dialog_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_wallpaper_list_ad_enabled", jObj.getString("is_wallpaper_list_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_wallpaper_list_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_all_activity_bottom_ad_enabled", jObj.getString("is_all_activity_bottom_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_all_activity_bottom_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_detail_ad_enabled", jObj.getString("is_theme_detail_ad_enabled"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_detail_ad_enabled", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_home_activity_bottom_ad", jObj.getString("is_home_activity_bottom_ad"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_home_activity_bottom_ad", "banner");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "my_theme_ad_app_link", jObj.getString("my_theme_ad_app_link"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "my_theme_ad_app_link", "");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "my_theme_ad_app_banner", jObj.getString("my_theme_ad_app_banner"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "my_theme_ad_app_banner", "");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_diy_backpress_native_ad", jObj.getString("is_diy_backpress_native_ad"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_diy_backpress_native_ad", "false");
                    }
                    try {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_delete_dialog_native_ad", jObj.getString("is_theme_delete_dialog_native_ad"));
                    } catch (JSONException e) {
                        PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_theme_delete_dialog_native_ad", "false");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.more_app = allURL.MOREAPPTMP;
                    Data.Update_Counter = 4;
                    ListOnlineThemeActivity.this.edit.putInt("Update_Counter", 4);
                    Data.frist_time_tab_index = 1;
                    ListOnlineThemeActivity.this.edit.putInt("frist_time_tab_index", 1);
                    Data.second_time_tab_index = 2;
                    ListOnlineThemeActivity.this.edit.putInt("second_time_tab_index", 2);
                    ListOnlineThemeActivity.this.edit.commit();
                    ListOnlineThemeActivity.this.setDefaultPref();
                }
            }
            // Reached after both the default and the parsed paths.
            ListOnlineThemeActivity.this.checkAd();
        }
    }

    /**
     * Chooses the bottom ad and the remove-ads item from stored flags. With the home banner flag
     * "true", type "banner" loads the banner and any other type loads the native template;
     * otherwise both slots are hidden. nav_remove_ad is visible only when is_pro_app_enabled_new
     * is "true".
     */
    public void checkAd() {
        try {
            if (PreferenceManager.getStringData(this, "is_home_banner_ad_enabled_new").equals("true")) {
                if (PreferenceManager.getStringData(this, "is_home_activity_bottom_ad").equals("banner")) {
                    LoadAds();
                } else {
                    loadNativeAdsBottom(this);
                }
            } else {
                this.admob_native_template_bottom.setVisibility(View.GONE);
                this.mAdmobAdView.setVisibility(View.GONE);
            }

            /*in ListOnlineThemeActivity nav_remove_ad set in visiable by is_pro_app_enabled_new*/
            MenuItem itemUpdate = this.navigationView.getMenu().findItem(R.id.nav_remove_ad).setVisible(true);
            if (PreferenceManager.getStringData(this, "is_pro_app_enabled_new").equals("true")) {
                itemUpdate.setVisible(true);
            } else {
                itemUpdate.setVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.w("msg", "is_theme_click_interstitial_ad_enabled11== " + PreferenceManager.getStringData(this, "is_theme_click_interstitial_ad_enabled_new"));

        // The Handler binds to the looper of the calling thread, here the main thread from
        // onCreate or onPostExecute; 200 ms later an interstitial is shown only when fromKbd is
        // true and the theme-click flag is "true".
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!fromKbd) {
                } else if (PreferenceManager.getStringData(ListOnlineThemeActivity.this, "is_theme_click_interstitial_ad_enabled_new").equals("true")) {
                    if (DownloadClickIntAdLoader.isAdLoaded(ListOnlineThemeActivity.this)) {
                        DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                            public void adfinished() {
                                DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                            }
                        });
                        // After showing a ready ad, this skips the load-and-show path below.
                        return;
                    }
                    DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                    DownloadClickIntAdLoader.mAdmobInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            DownloadClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new DownloadClickIntAdLoader.adfinish() {
                                public void adfinished() {
                                    DownloadClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                                }
                            });
                        }
                    });
                }
            }
        }, 200);
    }

    /**
     * Hides both slots, then requests a unified native ad with the admob_native_new unit; the
     * template becomes visible only when an ad arrives and stays hidden on failure.
     */
    public void loadNativeAdsBottom(final Context context) {
        this.admob_native_template_bottom.setVisibility(View.GONE);
        this.mAdmobAdView.setVisibility(View.GONE);
        new AdLoader.Builder(context, context.getString(R.string.admob_native_new)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                ListOnlineThemeActivity.this.admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                ListOnlineThemeActivity.this.admob_native_template_bottom.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
                ListOnlineThemeActivity.this.admob_native_template_bottom.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Shows the banner before the request and hides it again on a load failure; other ad events
     * are ignored. The request comes from the ucrop package's MediationHelper, not the prefixAd
     * one used for native ads.
     */
    private void LoadAds() {
        try {
            this.mAdmobAdView.setVisibility(View.VISIBLE);
            this.mAdmobAdView.loadAd(com.yalantis.ucrop.MediationHelper.getAdReqvest(com.yalantis.ucrop.MediationHelper.ADTYPEBANNER));
            this.mAdmobAdView.setAdListener(new AdListener() {
                public void onAdFailedToLoad(int errorCode) {
                    ListOnlineThemeActivity.this.mAdmobAdView.setVisibility(View.GONE);
                }

                public void onAdClosed() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdOpened() {
                }

                public void onAdLoaded() {
                }

                public void onAdClicked() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Releases the gift interstitial and dismisses any update dialog so its window does not
     * outlive the activity.
     */
    @Override
    public void onDestroy() {
        try {
            GiftClickIntAdLoader.onDestroy();
        } catch (Exception e) {
        }
        if (this.update != null) {
            this.update.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows only while the weak reference still holds an activity that is not finishing. The
     * Update button opens the store page through act and closes the dialog.
     */
    private void showUpdatenDialog(String iscompulsory, String update_string) {
        if (this.mainActivityWeakRef.get() != null && !this.mainActivityWeakRef.get().isFinishing()) {
            final String finalIscompulsory1 = iscompulsory;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Update");
            // Empty, null or the literal text "null" all get a default message built from
            // app_name.
            if (update_string == null || update_string.equals("null") || update_string.isEmpty()) {
                alertDialog.setMessage("You Need To Update " + act.getResources().getString(com.wang.avi.R.string.app_name) + " For New Features.");
            } else {
                alertDialog.setMessage(update_string);
            }
            alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + ListOnlineThemeActivity.act.getPackageName()));
                        ListOnlineThemeActivity.act.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ListOnlineThemeActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
            });
            // only a non-compulsory update ("0") can be cancelled
            if (finalIscompulsory1.matches("0")) {
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            this.update = alertDialog.create();
            // Outside taps do not close the dialog; Back still can, since setCancelable keeps its
            // default.
            this.update.setCanceledOnTouchOutside(false);
            this.update.show();
        }
    }

    /**
     * Request 19999 with result 29999 closes the whole task (finishAffinity from API 16, finish
     * below that), and 39999 opens the store listing. Any other result for 19999 returns to the
     * themes tab, and for request 10000 a result other than -1 is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 19999) {
            if (requestCode == 10000 && resultCode != -1) {
                Log.e("msg", "onActivityResult: app download failed");
            }
        } else if (resultCode == 29999) {
            if (Build.VERSION.SDK_INT >= 16) {
                finishAffinity();
            } else {
                finish();
            }
        } else if (resultCode == 39999) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + getPackageName())));
            } catch (Exception e) {
                Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
        } else {
            // Returns to the themes tab without changing flg.
            selectNavigation(0);
            changeFragment(new MainThemeFragment(this.mContext), MainThemeFragment.class.getSimpleName());
        }
    }

    /**
     * Runs loadBiGramFreqtFile on words.txt off the main thread; an IOException is only printed,
     * and "OK" is returned either way.
     */
    public class loadBiGramFreqtFileInBg extends AsyncTask<Integer, Void, String> {
        Context mCon;
        Suggest mSuggest;

        loadBiGramFreqtFileInBg(Context mCon, Suggest mSuggest) {
            this.mCon = mCon;
            this.mSuggest = mSuggest;
        }

        @Override
        protected String doInBackground(Integer... integers) {
            try {
                ListOnlineThemeActivity.this.loadBiGramFreqtFile(this.mCon, "words.txt", this.mSuggest);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "OK";
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * Shows the gift interstitial when it is ready and reloads it afterwards; otherwise a toast
     * asks the user to try later.
     */
    class GiftIconClick implements View.OnClickListener {
        private GiftIconClick() {
        }

        public void onClick(View view) {
            // When the ad is not ready, only the toast appears and no load is started here.
            if (GiftClickIntAdLoader.isreadytoShowAd(ListOnlineThemeActivity.this)) {
                GiftClickIntAdLoader.showAd(ListOnlineThemeActivity.this, new GiftClickIntAdLoader.adfinish() {
                    public void adfinished() {
                        GiftClickIntAdLoader.loadAd(ListOnlineThemeActivity.this);
                    }
                });
                return;
            }
            Log.w("msg", " C011220 else-----------------------");
            Toast.makeText(ListOnlineThemeActivity.this, "AD is not loaded try again after few time...", Toast.LENGTH_LONG).show();
        }
    }
}
