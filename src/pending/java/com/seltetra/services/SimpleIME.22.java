package com.seltetra.services;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import com.androidnetworking.common.ANRequest;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.ClipboardAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.services.menus.KeyboardMenuAdapter;
import com.seltetra.services.menus.KeyboardMenusModel;
import com.seltetra.services.menus.MenuType;
import com.seltetra.services.menus.OnMenuClick;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.view.EffectView;
import com.yalantis.ucrop.UData;
import java.util.ArrayList;
import java.util.List;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

/**
 * Input method service that is also the key-action, touch, long-press, GIF tab, clipboard
 * long-click and lifecycle-owner listener. The members shown here build and drive the top-bar
 * menu.
 */
public class SimpleIME extends SimpleIMEConstants
        implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    /**
     * Static, so a single context is shared by every instance and reachable from code that holds
     * no reference to the service.
     */
    public static Context Con;
    /**
     * Static binding of the keyboard layout; every menu handler below reaches its views through
     * it.
     */
    public static LayoutKeyboardBinding mBindingLayout;
    public InputConnection inputConnection;
    public ClipboardAdapter clipboardAdapter;
    public boolean isHandlingTouch;
    public NinePatchDrawable dotKeyUnpressedNinePatch;
    public Drawable backDrawable;
    public boolean capsLockEnabled, autoCapsSuppressed;
    public int bottomPadding;
    public String densityBucket;
    public ANRequest networkRequest;
    public ArrayList pinnedClipboardList;
    public List candidateList2;
    public Suggest suggestEngine;
    public int keyboardWidth;
    public int keyboardHeight;
    public int circleIconColor;
    public int iconTintColor;
    public int cursorPosition;
    public ArrayList candidateList;
    public KeyboardMenuAdapter menuAdapter;
    public EffectView effectView;
    public int currentFontPosition;
    public int panelHeight;
    public char sohChar;
    public char stxChar;
    public char etxChar;
    public char eotChar;
    public char nulChar;


    /**
     * Rebuilds the top-bar menu from scratch: a new list, a new adapter, and the adapter attached
     * to the menu RecyclerView. Each call drops the previous list and adapter. The order of the
     * add calls is the order handed to the adapter.
     */
    public void setMenuImage() {
        candidateList = new ArrayList<KeyboardMenusModel>();
        // Runs before the adapter is created, and the adapter takes circleIconColor,
        // currentFontPosition and iconTintColor as they stand at that moment.
        loadKeyboardPreferences();
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.themes), R.drawable.ic_topbar_theme, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.ai_wallpaper), R.drawable.ic_ai_wallpaper, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.languages), R.drawable.ic_drawer_language, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.clipboard), R.drawable.ic_topbar_text_editor, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.insta_font), R.drawable.ic_topbar_instafont, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string._diy), R.drawable.ic_topbar_diy, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.games), R.drawable.ic_topbar_game, MenuType.NORMAL));
        // The booster entry exists only while this remote config flag is on.
        if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_ram_booster_enabled)) {
            candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.booster), R.drawable.ic_topbar_booster, MenuType.NORMAL));
        }
        // ON_OFF entries carry the preference key they toggle, followed by a second key string;
        // the click handler flips only the first one.
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.sound), R.drawable.ic_topbar_sound_list, MenuType.ON_OFF, "soundEnable", "menu_sound"));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.sound_list), R.drawable.ic_topbar_sound_list, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.key_popup), R.drawable.ic_topbar_key_popup, MenuType.ON_OFF, "prevEnable", "menu_key_popup"));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.settings), R.drawable.ic_drawer_settings, MenuType.NORMAL));
        // The effect switch and the effect list are added as a pair, and only when the device
        // passes the touch-effect check.
        if (DeviceExtKt.isTouchEffectCapable(this)) {
            candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.effect), R.drawable.ic_topbar_effect, MenuType.ON_OFF, "effect_on", "menu_effects"));
            candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.effect_list), R.drawable.ic_topbar_effect_list, MenuType.NORMAL));
        }
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.vibration), R.drawable.ic_topbar_vibration, MenuType.ON_OFF, "vibEnable", "menu_vibration"));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.fast_symbols), R.drawable.ic_topbar_fast_symbol, MenuType.ON_OFF, "numeric_on", "menu_fast_symbols"));
        // Get pro is offered only when the subscription check returns true.
        if(StaticMethod.gotoSubscriptionCheck(Con)) {
            candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.get_pro), R.drawable.ic_topbar_get_pro, MenuType.NORMAL));
        }
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.resize), R.drawable.ic_topbar_resize, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.auto_correction), R.drawable.ic_topbar_auto_correction, MenuType.ON_OFF, PreferenceKeys.AUTO_CURRACT_ENABLE, "menu_auto_correction"));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.number_row), R.drawable.ic_topbar_number_row, MenuType.ON_OFF, "keynumber_on", "menu_number_row"));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.swipe), R.drawable.ic_topbar_swipe, MenuType.ON_OFF, "swipeEnable", "menu_swipe"));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.template), R.drawable.ic_topbar_template, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.contacts), R.drawable.ic_topbar_contact, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.font), R.drawable.ic_topbar_font, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.share), R.drawable.ic_topbar_share, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.rate), R.drawable.ic_topbar_rate, MenuType.NORMAL));
        candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.about_us), R.drawable.ic_topbar_about_us, MenuType.NORMAL));
        // Each ads entry is added only when its preview string is non-empty. Its package name
        // comes from a separate config key and may still be empty, in which case a click launches
        // nothing.
        if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview).isEmpty()) {
            candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.ads_one), MenuType.ADS, FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview), FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_pkg)));
        }
        if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview1).isEmpty()) {
            candidateList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.ads_two), MenuType.ADS, FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview1), FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_pkg1)));
        }
        // Clicks are routed by menu type, then by comparing the item's name with localized string
        // resources, ignoring case. Two entries with matching labels would take the same branch,
        // and editing a label string changes which branch runs.
        menuAdapter = new KeyboardMenuAdapter(this, candidateList, circleIconColor, currentFontPosition, iconTintColor, new OnMenuClick() {
            @Override
            public void onMenuClickListener(int position, KeyboardMenusModel menuItem) {
                switch (menuItem.getMenuType()) {
                    case ADS:
                        // The flag is written before any launch is tried, so it is set even when
                        // the package name is empty or every launch fails.
                        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
                        if (!menuItem.getStAdPackageName().equals("")) {
                            // The Play Store app link is tried first. An ActivityNotFoundException
                            // falls back to the web store page, and any other failure shows an
                            // error toast instead.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + menuItem.getStAdPackageName()));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + menuItem.getStAdPackageName())));
                            } catch (Exception e) {
                                Toast.makeText(Con, getString(R.string.Error_Try_Again_Later), Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case ON_OFF:
                        // Toggle: the current value is read, defaulting to false when unset, and
                        // its inverse is written back. An unset preference therefore becomes true
                        // on the first tap.
                        PreferenceManager.saveData(Con, menuItem.getStCheckIsOnOffPref(), !PreferenceManager.getBooleanData(Con, menuItem.getStCheckIsOnOffPref(), false));
                        // Read again after the write, so stEvent names the new state. Only the
                        // number-row branch uses it.
                        String stEvent = !PreferenceManager.getBooleanData(Con, menuItem.getStCheckIsOnOffPref(), false) ? "disable" : "enable";
                        if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.number_row))) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_number_row_) + stEvent, UData.bundle, false);
                            // The number row changes the key layout. The menu is hidden and the
                            // whole input view is recreated and redrawn so the row appears or
                            // disappears.
                            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                            setInputView(onCreateInputView());
                            mBindingLayout.keyboard.invalidate();
                            mBindingLayout.keyboard.invalidateAllKeys();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.effect))) {
                            // This and the other logging branches run after the toggle above, so
                            // they report the state just written.
                            if (PreferenceManager.getBooleanData(Con, "effect_on")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                            // Turning effects on builds a new EffectView from the last committed
                            // text. It clears the container so that only this view is shown, then
                            // hands the view to the keyboard view. Turning effects off only
                            // empties the container.
                            if (PreferenceManager.getBooleanData(Con, "effect_on", false)) {
                                SimpleIME.setEffectView(SimpleIME.this, new EffectView(SimpleIME.this, false, SimpleIME.getLastCommitted(SimpleIME.this)));
                                mBindingLayout.contentFramelayout.removeAllViews();
                                mBindingLayout.contentFramelayout.addView(SimpleIME.getEffectView(SimpleIME.this));
                                mBindingLayout.keyboard.setEffect(SimpleIME.getEffectView(SimpleIME.this));
                            } else
                                mBindingLayout.contentFramelayout.removeAllViews();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.fast_symbols))) {
                            if (PreferenceManager.getBooleanData(Con, "numeric_on")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_fast_symbols_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_fast_symbols_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.vibration))) {
                            if (PreferenceManager.getBooleanData(Con, "vibEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_vibration_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_vibration_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.auto_correction))) {
                            if (PreferenceManager.getBooleanData(Con, PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_auto_correction_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_auto_correction_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.sound))) {
                            if (PreferenceManager.getBooleanData(Con, "soundEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.key_popup))) {
                            if (PreferenceManager.getBooleanData(Con, "prevEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_key_popup_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_key_popup_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.swipe))) {
                            if (PreferenceManager.getBooleanData(Con, "swipeEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_swipe_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_swipe_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        }
                        // Redraws just the tapped row so its switch shows the new value, then
                        // reloads preferences so the keyboard follows the change.
                        SimpleIME.getMenuAdapter(SimpleIME.this).notifyItemChanged(position);
                        SimpleIME.reloadKeyboardPreferences(SimpleIME.this);
                        break;
                    case NORMAL:
                        // A plain if rather than part of the chain below, so refreshClipboard runs
                        // and the chain is still evaluated for the same item.
                        if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.ai_wallpaper))) {
                            SimpleIME.refreshClipboard(SimpleIME.this);
                        }
                        if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.themes))) {
                            SimpleIME.openThemes(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.languages))) {
                            SimpleIME.refreshSuggestions(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.clipboard))) {
                            SimpleIME.openClipboard(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.games))) {
                            SimpleIME.openGames(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string._diy))) {
                            SimpleIME.openDiy(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.font))) {
                            SimpleIME.openFonts(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.sound_list))) {
                            SimpleIME.openSoundList(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.effect_list))) {
                            SimpleIME.openEffectList(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.resize))) {
                            SimpleIME.refreshPanelState(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.settings))) {
                            SimpleIME.refreshLayout(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.template))) {
                            SimpleIME.openTemplates(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.layout))) {
                            SimpleIME.refreshTemplates(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.contacts))) {
                            // Contacts, booster and insta-font go through instance methods; the
                            // other entries call static helpers that take this service.
                            menuContactClick();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.share))) {
                            SimpleIME.updateTextArt(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.rate))) {
                            SimpleIME.refreshGifState(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(com.elnofen.pickerandroid.photopicker.R.string.search))) {
                            menuSearchClick();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.about_us))) {
                            SimpleIME.openAboutUs(SimpleIME.this);
                        }  else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.get_pro))) {
                            SimpleIME.openGetPro(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.translator))) {
                            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.booster))) {
                            menuBoosterClick();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.text_Editor))) {
                            SimpleIME.openClipboard(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.insta_font))) {
                            menuInstaFontClick();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mBindingLayout.includeMenus.recyclerViewMenus.setNestedScrollingEnabled(false);
        // Attaching the new adapter replaces whatever menu list was shown before this call.
        mBindingLayout.includeMenus.recyclerViewMenus.setAdapter(menuAdapter);
    }

}
