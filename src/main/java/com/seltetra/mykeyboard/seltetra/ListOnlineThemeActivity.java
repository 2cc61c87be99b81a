/*
 * Runs the home screen as a host of five tabs in frame_container: a tab's fragment is added on its
 * first visit and after that is only hidden or shown, so it keeps its state. onCreate registers
 * the permission launchers and inflates the layout. loadStartupObjects then sets the static act,
 * prefs and edit, and only after that the first tab opens, followed by any insta-font redirect and
 * the caller permission dialog. Most tab changes go through setFragmentData, which keeps flg, the
 * tab highlight, the sticker search row and an analytics event in step before changeFragment swaps
 * the fragments. Back presses and activity results return to tab 0 by the same path.
 */
package com.seltetra.mykeyboard.seltetra;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.ExitScreenActivity;
import com.seltetra.activities.MySettingActivity;
import com.seltetra.activities.NewSearchActivity;
import com.seltetra.caller.ColldoradoPermissionDialog;
import com.seltetra.fragments.AllThemeFragment;
import com.seltetra.fragments.CommunityFragment;
import com.seltetra.fragments.MainProfileFragment;
import com.seltetra.fragments.MainStoreFragment;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.newhome.fragment.FragHome;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityListOnlineThemeBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.ListOnlineThemeLayoutBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

/**
 * The home screen: a tab host over frame_container. The stored "flg" preference picks the first
 * tab: 0 home, 1 themes, 2 community, 3 store, 4 profile.
 */
public class ListOnlineThemeActivity extends BaseActivity {
    /**
     * Static reference to the live activity. The home fragments reach the tab host through it.
     */
    public static ListOnlineThemeActivity act;
    public static ArrayList<String> langs_code = new ArrayList<>();
    private ActivityListOnlineThemeBinding binding;
    private ListOnlineThemeLayoutBinding ly;
    /**
     * Editor on prefs, created only when prefs is non-null.
     */
    private SharedPreferences.Editor edit;
    Context mContext;
    WeakReference<ListOnlineThemeActivity> mainActivityWeakRef;
    private SharedPreferences prefs;
    /**
     * Holds the caller permission dialog once showCallerPermissionDialog creates it; stays null
     * when the device cannot run the caller card or READ_PHONE_STATE is already granted, which is
     * why the permission callback and onDestroy both test it.
     */
    private Dialog permissionDialog;
    /**
     * Screen name loaded in loadStartupObjects; it is the placement for every tab analytics event
     * and is handed to the permission dialog.
     */
    private String adPlacement;
    /**
     * Both launchers are handed to ColldoradoPermissionDialog, so requests it makes come back to
     * the callbacks registered at the top of onCreate.
     */
    private ActivityResultLauncher<String[]> multiplePermissionLauncher;
    private ActivityResultLauncher<Intent> overlayLauncher;
    /**
     * Minimum gap in milliseconds between two accepted DIY taps, compared with lastTimeClicked on
     * the elapsedRealtime clock, which wall-clock changes do not affect.
     */
    private int defaultInterval = 1000;
    private long lastTimeClicked = 0;
    /**
     * Index of the visible tab: 0 home, 1 themes, 2 community, 3 store, 4 profile.
     */
    int flg = 0;
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Last accepted search tap, kept apart from lastTimeClicked so search and DIY taps do not
     * block each other.
     */
    private long mLastClickTime = 0;
    boolean fromKbd = false;

    /**
     * Scales dp by the display density and adds 0.5 so that a later cast to int rounds to the
     * nearest pixel; for example 10 dp at density 0.75 gives 7.5 + 0.5 = 8.0, which becomes 8
     * instead of 7.
     */
    public static float dp2px(Resources resources, float dp) {
        return dp * resources.getDisplayMetrics().density + 0.5f;
    }

    /**
     * Static accessors for private fields; each returns null until loadStartupObjects (context,
     * placement) or showCallerPermissionDialog (dialog) has set the field.
     */
    public static Context getContext(ListOnlineThemeActivity activity) {
        return activity.mContext;
    }

    public static Dialog getPermissionDialog(ListOnlineThemeActivity activity) {
        return activity.permissionDialog;
    }

    public static String getAdPlacement(ListOnlineThemeActivity activity) {
        return activity.adPlacement;
    }

    /**
     * Order matters: launchers before super.onCreate, the binding before loadStartupObjects and
     * the listeners, and loadFragment before openRedirectTarget so the home tab is in place under
     * a preview opened over it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before the activity starts, as activity result launchers must be.
        multiplePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
            // instanceof is false for null, so a permission result that arrives when no caller
            // dialog was created is ignored; otherwise the dialog gets the grant map plus a
            // boolean callback and a restart action built around this activity.
            if (permissionDialog instanceof ColldoradoPermissionDialog) {
                ((ColldoradoPermissionDialog) permissionDialog).callAfterTakePermission(permissions, new BooleanResultCallback(this), new ThemeActivityRestartAction(this, new Bundle()));
            }
        });
        // Whatever the overlay settings screen returns, SystemDialogOpened is stored as true; the
        // result itself is not examined.
        overlayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
                PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true));
        super.onCreate(savedInstanceState);
        binding = ActivityListOnlineThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // listOnlineLy is the included content layout; every tab, search and DIY view is reached
        // through ly.
        ly = binding.listOnlineLy;
        // Must run first. It sets the static act, prefs and edit, which the fragments read.
        loadStartupObjects();
        // The saved current theme is put into the shared Utils field before loadFragment creates
        // the first tab.
        Utils.themeSaveModel = ThemePrefrenceManager.getCurrantTheme(this);
        hideKeyboard(this);
        this.fromKbd = getIntent().getBooleanExtra("fromKbd", false);
        setClickListener();
        // Runs on the main thread here, before the first fragment is added.
        Utils.setStaticVariables(this);
        loadFragment();
        openRedirectTarget();
        showCallerPermissionDialog();
    }

    public void loadStartupObjects() {
        act = this;
        this.mContext = this;
        // The placement string comes from the base module's R class, not the app R imported at the
        // top.
        this.adPlacement = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_home);
        this.mainActivityWeakRef = new WeakReference<>(this);
        this.prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, MODE_PRIVATE);
        if (this.prefs != null) {
            this.edit = this.prefs.edit();
        }
    }

    /**
     * An insta-font redirect (key_internal_external_value equal to enum_insta_font_id) opens the
     * font named by key_id over the home screen.
     */
    private void openRedirectTarget() {
        // The extra key and the expected value are both string resources; a missing extra yields
        // null and nothing is opened, and a missing key_id is passed on as an empty string.
        String value = getIntent().getStringExtra(getString(R.string.key_internal_external_value));
        if (value != null && value.equals(getString(R.string.enum_insta_font_id))) {
            String fontId = getIntent().getStringExtra(getString(R.string.key_id));
            CommonExtKt.launchInstaFontPreviewActivity(this, fontId == null ? "" : fontId, null);
        }
    }

    /**
     * The caller card needs the phone-state and overlay permissions; on devices able to run it the
     * home screen asks for them once they are missing.
     */
    private void showCallerPermissionDialog() {
        // Only READ_PHONE_STATE decides here: once it is granted the dialog is not shown, whatever
        // the overlay permission state.
        if (!DeviceExtKt.isCallerFunctionalityCapable(this)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        permissionDialog = new ColldoradoPermissionDialog(this, multiplePermissionLauncher, overlayLauncher, adPlacement);
        // SystemDialogOpened is stored as true as soon as the dialog is created, before the user
        // answers.
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true);
        permissionDialog.show();
    }

    public void setClickListener() {
        // Opens DiyActivity for a new theme, with both thmeEdit and fromDiyList false; taps inside
        // the defaultInterval window are dropped.
        View.OnClickListener diyClick = view -> {
            // Ignores taps that come less than defaultInterval (1000 ms) after the last accepted
            // one.
            if (SystemClock.elapsedRealtime() - ListOnlineThemeActivity.this.lastTimeClicked < ((long) ListOnlineThemeActivity.this.defaultInterval)) {
                return;
            }
            ListOnlineThemeActivity.this.lastTimeClicked = SystemClock.elapsedRealtime();
            // The application context only names the component; the start goes through this
            // activity.
            Intent intent = new Intent(ListOnlineThemeActivity.this.getApplicationContext(), DiyActivity.class);
            intent.putExtra("thmeEdit", false);
            intent.putExtra("fromDiyList", false);
            ListOnlineThemeActivity.this.startActivity(intent);
        };
        // One listener instance serves both DIY buttons, so a tap on either starts the 1000 ms
        // window for both; for example taps at 5000 ms and 5600 ms open one DiyActivity.
        ly.fabDiy.setOnClickListener(diyClick);
        ly.ivFloatingDIYButton.setOnClickListener(diyClick);
        ly.ivSearch.setOnClickListener(view -> {
            // Search has its own 700 ms window; a tap 500 ms after the last accepted one does
            // nothing.
            if (SystemClock.elapsedRealtime() - ListOnlineThemeActivity.this.mLastClickTime >= 700) {
                ListOnlineThemeActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(ListOnlineThemeActivity.this, NewSearchActivity.class));
            }
        });
        ly.ivSetting.setOnClickListener(view -> startActivity(new Intent(ListOnlineThemeActivity.this, MySettingActivity.class)));
        ly.ivProAd.setOnClickListener(view -> {
            PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_for_introscreen", false);
            startActivity(new Intent(ListOnlineThemeActivity.this, SubscriptionPurchaseActivity.class));
        });
        // The sticker store (WAStickerOnlineFragment) takes its search words, and the cleared
        // search, as "sticker_search" broadcasts.
        ly.relSearchSticker.setOnEditorActionListener((view, actionId, event) -> {
            // Blank input returns false, leaving the action to the default handling and sending
            // nothing; input such as "  cat " is sent as "cat".
            String word = ly.relSearchSticker.getText().toString().trim();
            if (word.isEmpty()) {
                return false;
            }
            hideKeyboard(this);
            sendStickerSearch("search_key", word);
            return true;
        });
        ly.ivCloseStickerSearch.setOnClickListener(view -> {
            // Clearing the text does not fire the editor action, so refresh_data is broadcast here
            // with an empty value.
            ly.relSearchSticker.setText("");
            sendStickerSearch("refresh_data", "");
        });
        ly.llTabHomepage.setOnClickListener(view -> setFragmentData(0));
        ly.llTabTheme.setOnClickListener(view -> setFragmentData(1));
        ly.llTabCommunity.setOnClickListener(view -> setFragmentData(2));
        ly.llTabStore.setOnClickListener(view -> setFragmentData(3));
        ly.llTabProfile.setOnClickListener(view -> setFragmentData(4));
    }

    private void sendStickerSearch(String extra, String value) {
        // The broadcast stays inside this process; the extra name tells receivers whether to
        // search (search_key) or reload (refresh_data).
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("sticker_search").putExtra(extra, value));
    }

    public void hideKeyboard(Context context) {
        try {
            // The hide is best-effort: a null focus or window token skips it, and a
            // NullPointerException is swallowed.
            View view = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            if (!(view == null || view.getWindowToken() == null)) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isFinishing()) {
            hideKeyboard(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Glide requires clearDiskCache to run off the main thread, so a throwaway thread does
            // it; Glide.get returns the application-wide Glide instance.
            new Thread(() -> Glide.get(ListOnlineThemeActivity.this).clearDiskCache()).start();
        } catch (Exception e) {
        }
    }

    /**
     * Marks the tab of the given index as selected and the others as not.
     */
    public void selectNavigation(int flag) {
        // The array order must match setFragmentData's indexes; a flag outside 0..4 leaves every
        // tab unselected.
        View[] tabs = {ly.llTabHomepage, ly.llTabTheme, ly.llTabCommunity, ly.llTabStore, ly.llTabProfile};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == flag);
        }
    }

    private void loadFragment() {
        // An out-of-range stored value becomes the home tab in setFragmentData.
        setFragmentData(PreferenceManager.getIntData(this, "flg"));
    }

    /**
     * Shows the tab of the given index (0 home, 1 themes, 2 community, 3 store, 4 profile); any
     * other value shows the home tab.
     */
    public void setFragmentData(int index) {
        // Analytics labels in tab order; they are indexed only after the range check below, so
        // events[index] stays in bounds.
        int[] events = {my.photo.picture.keyboard.keyboard.theme.base.R.string.home_tab_home, my.photo.picture.keyboard.keyboard.theme.base.R.string.home_tab_theme,
                my.photo.picture.keyboard.keyboard.theme.base.R.string.home_tab_community, my.photo.picture.keyboard.keyboard.theme.base.R.string.home_tab_store,
                my.photo.picture.keyboard.keyboard.theme.base.R.string.home_tab_profile};
        // For example a stored 7 or -1 becomes 0 and opens the home tab.
        if (index < 0 || index > 4) {
            index = 0;
        }
        this.flg = index;
        selectNavigation(index);
        // Every tab switch hides the sticker search row, since "" matches no type.
        enableSearchBar("");
        // Logged on every call, including re-selecting the tab already shown.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(adPlacement, getString(events[index]), new Bundle(), false);
        // A new fragment is built on every call, but changeFragment drops it when a fragment with
        // that tag already exists, so only the first visit creates the tab.
        switch (index) {
            case 1:
                changeFragment(new AllThemeFragment(), AllThemeFragment.class.getSimpleName());
                break;
            case 2:
                changeFragment(new CommunityFragment(), CommunityFragment.class.getSimpleName());
                break;
            case 3:
                changeFragment(new MainStoreFragment(), MainStoreFragment.class.getSimpleName());
                break;
            case 4:
                changeFragment(MainProfileFragment.Companion.newInstance(), MainProfileFragment.class.getSimpleName());
                break;
            default:
                changeFragment(new FragHome(), FragHome.class.getSimpleName());
                break;
        }
    }

    /**
     * Opens the themes tab on the given theme type. The old themes fragment is dropped so the new
     * type is shown.
     */
    public void openThemeFragmentWithType(String type) {
        // Removing the old themes fragment synchronously frees its tag, so changeFragment adds the
        // new instance with this type instead of showing the old one.
        Fragment old = getSupportFragmentManager().findFragmentByTag(AllThemeFragment.class.getSimpleName());
        if (old != null) {
            getSupportFragmentManager().beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        // Unlike setFragmentData, no analytics event is logged here.
        this.flg = 1;
        selectNavigation(1);
        enableSearchBar("");
        changeFragment(new AllThemeFragment(type), AllThemeFragment.class.getSimpleName());
    }

    /**
     * Opens the store tab; the store picks its page from the stored flags (isForInstaFont,
     * isForSticker, FromHomeScreen).
     */
    public void slider_sticker_data() {
        // The store is looked up before setFragmentData; an existing store is only shown and then
        // asked to restore its tab, while a null lookup means setFragmentData creates a fresh
        // store and restoreSelectedTab is not called.
        Fragment store = getSupportFragmentManager().findFragmentByTag(MainStoreFragment.class.getSimpleName());
        setFragmentData(3);
        if (store instanceof MainStoreFragment) {
            ((MainStoreFragment) store).restoreSelectedTab();
        }
    }

    /**
     * Shows the search row of the store page named by type ("sticker"); any other type hides them
     * all. The wallpaper and gif rows stay hidden, as nothing listens to their fields.
     */
    public void enableSearchBar(String type) {
        ly.llSearchSticker.setVisibility("sticker".equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the current primary fragment, then shows the one already tagged name or adds the
     * passed one. For example, going from themes to profile and back to themes hides profile and
     * shows the first AllThemeFragment with its state, and the new instance passed in is
     * discarded.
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
        // Marking the shown fragment primary is what lets the next call find it through
        // getPrimaryNavigationFragment and hide it.
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // Runs synchronously, so a following findFragmentByTag already sees the change, and it
        // does not throw after state is saved; a change made then can be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: close the drawer, return from any other tab to the home
        // tab, then require a second Back on the home tab to exit through the exit screen, which
        // closes the whole task.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (this.flg != 0) {
            setFragmentData(0);
        } else if (this.doubleBackToExitPressedOnce) {
            startActivity(new Intent(this, ExitScreenActivity.class));
        } else {
            // Stays true once set, so the next Back on the home tab starts the exit screen.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog keeps its window from outliving the activity.
        if (this.permissionDialog != null) {
            this.permissionDialog.dismiss();
        }
        // act is cleared only while it still points here, so a newer instance that has already
        // replaced it keeps its reference.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 19999 is handled by its result code: 29999 finishes every activity in the task
        // affinity, 39999 opens this package's store listing, and any other result returns to the
        // home tab.
        if (requestCode != 19999) {
            // 10000 is the app-update request code; any result from the update flow other than
            // RESULT_OK is logged.
            if (requestCode == 10000 && resultCode != RESULT_OK) {
                Log.e("msg", "onActivityResult: app download failed");
            }
        } else if (resultCode == 29999) {
            finishAffinity();
        } else if (resultCode == 39999) {
            try {
                // The market: scheme is tried first; if no app handles it, the web listing opens
                // instead, and any other failure shows a toast.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (Exception e) {
                Toast.makeText(this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
        } else {
            setFragmentData(0);
        }
    }
}
