package com.seltetra.services;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.KamojiActivity;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.adapters.ClipboardAdapterNew;
import com.seltetra.adapters.ClipboardPinnedAdapter;
import com.seltetra.adapters.ClipboardTipAdapter;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.StickerSubDataAdapter;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.models.EmojiUtilsModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.models.RandomBannerModel;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.translator.CustomInputConnection;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import hani.momanii.supernova_emoji_library.Helper.ArtEmojiPagerAdapter;
import hani.momanii.supernova_emoji_library.Helper.KamojiPagerAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont;

public class SimpleIME extends SimpleIMEConstants implements
        KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener,
        GifTabCategoriesAdapter.TabCategorySelectionListener,
        MyKeyboardView.LongpressListener,
        clipboardItemLongClick, LifecycleOwner {
    /**
     * Static, so every instance shares it. Nothing here checks it for null, so it must be set
     * before any method that reads it runs.
     */
    public static Context Con;
    public static boolean caps;
    public static boolean isEmailAddress;
    /**
     * Static view binding shared by all instances. Every UI method here dereferences it without a
     * null check.
     */
    public static LayoutKeyboardBinding mBindingLayout;
    public static HashMap<Integer, String> myInstaFontValue = null;
    public NinePatchDrawable bannerContainerDrawable;
    public MyKeyBoard currentKeyboard;
    public AudioManager audioManager;
    public int numberRowOffset;
    public int fontItemSelectedColor;
    public boolean capsLockEnabled;
    public StickerSubDataAdapter stickerAdapter;
    public KamojiPagerAdapter kamojiPagerAdapter;
    public OpenLanguageDialog languageDialog;
    public ArtEmojiPagerAdapter artEmojiAdapter;
    public int arrowTintColor;
    public int keyboardBodyHeight;
    public NinePatchDrawable emojiBackground;
    public NinePatchDrawable enterDrawable2;
    public NinePatchDrawable candidateBackground3;
    public NinePatchDrawable arrow2Drawable;
    public ClipboardTipAdapter clipboardTipAdapter;
    public CustomInputConnection inputConnection2;
    public NinePatchDrawable panelPatchB;
    public ClipboardAdapterNew clipboardAdapter2;
    public ClipboardPinnedAdapter clipboardPinnedAdapter;
    public NinePatchDrawable clipPatchB;
    public int keyboardHeight2;
    public boolean fancyFontEnabled;
    public boolean isHandlingTouch;
    public boolean isLongPressed;
    public String densityBucket;
    public ArrayList pinnedClipboardList;
    public List candidateList2;
    public int bottomPadding;
    public String currentMode;
    public boolean isAudioListening;
    public int keyboardHeight3;
    public int cursorPosition;
    public char tmp_code;
    public char pendingChar;
    public char lastCommittedChar;
    public int[] keyCodes;
    public int[] previousKeyCodes;
    public StringBuilder composingText;
    public ArrayList heartEmojiTexts;
    public boolean inputViewCreated;
    public boolean isFancyFontShown;
    public int bannerShowIntervalMs;
    public String currentText;
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public int lastKeyCode;

    /**
     * Logs the kaomoji "more" event first, then opens KamojiActivity in a new task.
     */
    public class KamojiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji_more),
                    new Bundle(), false);
            // This context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is what lets the launch
            // start a task of its own.
            startActivity(new Intent(SimpleIME.this, KamojiActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // Static bridges to instance actions, used from listeners and other classes
    public static void callShowClipboardMenu(SimpleIME ime) {
        ime.showClipboardMenu();
    }

    public static void callShowEmojiPanel(SimpleIME ime) {
        ime.showEmojiPanel();
    }

    public static void callShowThemesMenu(SimpleIME ime) {
        ime.showThemesMenu();
    }

    public static void callShowTemplateMenu(SimpleIME ime) {
        ime.showTemplateMenu();
    }

    public static void callLoadKeyboardPreferences(SimpleIME ime) {
        ime.loadKeyboardPreferences();
    }

    public static void callStartSpeechRecognition(SimpleIME ime) {
        ime.startSpeechRecognition();
    }

    public static void callShowInAppUpdateOptions(SimpleIME ime) {
        ime.showInAppUpdateOptions();
    }

    public static void callPlayKeySound(SimpleIME ime, int index) {
        ime.playKeySound(index);
    }

    /**
     * Does nothing when there is no network. When the remote flag is_app_live is false, it shows
     * the immediate-update layout with redirect text. The "later" button is shown only when
     * is_app_redirect_immediate is also false. If that flag is true, the user can only take the
     * redirect.
     */
    private void checkAppUpdate() {
        if (Utils.isNetworkAvailable(Con)) {
            if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_app_live)) {
                mBindingLayout.rlAppUpdateLy.setVisibility(View.VISIBLE);
                mBindingLayout.appUpdateLy.llImmediateUpdate.setVisibility(View.VISIBLE);
                mBindingLayout.appUpdateLy.llFlexibleUpdate.setVisibility(View.GONE);
                if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_app_redirect_immediate)) {
                    mBindingLayout.appUpdateLy.updateLaterBtn2.setVisibility(View.VISIBLE);
                    mBindingLayout.appUpdateLy.updateLaterBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the candidate container and hiding rlAppUpdateLy together
                            // is the dismiss path. Hiding alone would leave the candidate views in
                            // place.
                            getCandidateContainer(SimpleIME.this).removeAllViews();
                            mBindingLayout.rlAppUpdateLy.setVisibility(View.GONE);
                        }
                    });
                }

                mBindingLayout.appUpdateLy.tvUpdateDesc.setText(my.photo.picture.keyboard.keyboard.theme.R.string.redirect_desc);
                mBindingLayout.appUpdateLy.updateBtn2.setText(my.photo.picture.keyboard.keyboard.theme.R.string.redirect);
                // This replaces any listener that showInAppUpdateOptions set on updateBtn2;
                // whichever runs last wins.
                mBindingLayout.appUpdateLy.updateBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCandidateContainer(SimpleIME.this).removeAllViews();
                        startActivity(new Intent(SimpleIME.this, ListOnlineThemeActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
            }


        }
    }

    public static void callToggleTopBanner(SimpleIME ime) {
        ime.toggleTopBanner();
    }

    public static void callShowTopBannerIfNeeded(SimpleIME ime) {
        ime.showTopBannerIfNeeded();
    }

    public static void callOpenEffectsList(SimpleIME ime) {
        ime.openEffectsList();
    }

    /**
     * Kotlin-facing callback, declared to return Unit. It raises Utils.isApplyFancy before storing
     * the map. The map is held in a static field, so it is visible to every instance and stays
     * until replaced.
     */
    public static Unit setFancyFontValues(HashMap<Integer, String> values) {
        Utils.isApplyFancy = true;
        myInstaFontValue = values;
        return null;
    }

    public static void setFancyFontEnabled(SimpleIME ime, boolean enabled) {
        ime.fancyFontEnabled = enabled;
    }

    /**
     * Persists the chosen font's id and item type through the static context Con. The returned
     * string is always empty, so callers get no text from it.
     */
    public static String applyFancyFont(ItemInstaFont ids)  {
        InstaFontHelper.INSTANCE.setPreferenceFancyFontId(Con, ids.get_id());
        InstaFontHelper.INSTANCE.setPreferenceFancyFontType(Con, ids.getItemType());
        return "";
    }

    public static void callAnimateProgress(SimpleIME ime, int first, int second) {
        ime.animateProgress(first, second);
    }

    /**
     * Changes visibility only when the layout is currently VISIBLE. INVISIBLE or GONE is left as
     * it is.
     */
    private void hideKeyboardLayout() {
        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }
    }

    /**
     * Only the exact string "immediate" selects the immediate layout. Any other value, including
     * an empty or unset one, shows the flexible layout. All three button listeners are set again
     * on each call, replacing earlier ones.
     */
    private void showInAppUpdateOptions() {
        // Remote config decides between the immediate and the flexible update layout
        if (FirebaseConfig.remoteConfig.getString(FirebaseConfig.in_app_update_mode).equals("immediate")) {
            mBindingLayout.appUpdateLy.llImmediateUpdate.setVisibility(View.VISIBLE);
            mBindingLayout.appUpdateLy.llFlexibleUpdate.setVisibility(View.GONE);
        } else {
            mBindingLayout.appUpdateLy.llImmediateUpdate.setVisibility(View.GONE);
            mBindingLayout.appUpdateLy.llFlexibleUpdate.setVisibility(View.VISIBLE);
        }
        mBindingLayout.appUpdateLy.updateLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCandidateContainer(SimpleIME.this).removeAllViews();
                mBindingLayout.rlAppUpdateLy.setVisibility(View.GONE);
            }
        });
        // updateBtn1 and updateBtn2 do the same thing: clear the candidates and open
        // ListOnlineThemeActivity.
        mBindingLayout.appUpdateLy.updateBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCandidateContainer(SimpleIME.this).removeAllViews();
                startActivity(new Intent(SimpleIME.this, ListOnlineThemeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        mBindingLayout.appUpdateLy.updateBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCandidateContainer(SimpleIME.this).removeAllViews();
                startActivity(new Intent(SimpleIME.this, ListOnlineThemeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static void callAnimateProgress2(SimpleIME ime, int first, int second) {
        ime.animateProgress2(first, second);
    }

    public static void callLoadStickerTabs(SimpleIME ime, String text) {
        ime.loadStickerTabs(text);
    }

    public static void callHighlightEmojiTab(SimpleIME ime, String text) {
        ime.highlightEmojiTab(text);
    }

    public static void callOpenAboutUs(SimpleIME ime) {
        ime.openAboutUs();
    }

    public static void callStartVoiceTyping(SimpleIME ime) {
        ime.startVoiceTyping();
    }

    public static void callDownloadAndShareGif(SimpleIME ime, String text) {
        ime.downloadAndShareGif(text);
    }

    public static void callCheckRingerMode(SimpleIME ime) {
        ime.checkRingerMode();
    }

    public static void callOpenPremiumScreen(SimpleIME ime) {
        ime.openPremiumScreen();
    }

    public static void callOpenKeyboardFonts(SimpleIME ime) {
        ime.openKeyboardFonts();
    }

    public static void callOpenSoundList(SimpleIME ime) {
        ime.openSoundList();
    }

    public static void callCommitPlainText(SimpleIME ime, String text) {
        ime.commitPlainText(text);
    }

    public static void callOpenDiy(SimpleIME ime) {
        ime.openDiy();
    }

    public static void callOpenBannerRedirect(SimpleIME ime, RandomBannerModel model) {
        ime.openBannerRedirect(model);
    }

    public static void callOpenGameZone(SimpleIME ime) {
        ime.openGameZone();
    }

    public static void callLoadGifs(SimpleIME ime, String text, GifStoreAdapter adapter, String label) {
        ime.loadGifs(text, adapter, label);
    }

    public static void callResetToThemeMenu(SimpleIME ime) {
        ime.resetToThemeMenu();
    }

    public static void callCommitTextWithSpacing(SimpleIME ime, String text) {
        ime.commitTextWithSpacing(text);
    }

    /**
     * Rebuilds currentKeyboard as the caps-on layout. The layout is chosen by isEmailAddress, then
     * by Utils.flg_lang_change (0 to 4), then by Utils.CurrentLang. The keynumber_on preference
     * adds numberRowOffset to the height. If flg_lang_change is outside 0 to 4 on the non-email
     * path, no layout is built and the previous currentKeyboard is kept. The icon loop and redraw
     * still run on it.
     */
    public void CapsOn() {
        caps = false;

        try {
            // On the email path the layout array is indexed by flg_lang_change, not by
            // CurrentLang.
            if (isEmailAddress) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    // With the number row on and flg_lang_change == 1, the email layout keeps the
                    // plain height keyboardHeight2. The other values use
                    // capsOnemaildefaultQueerty1 with numberRowOffset added.
                    if (Utils.flg_lang_change == 1) {
                        try {
                            // Any exception from the constructor or the index, not only an
                            // out-of-range index, falls back to entry 0 of the same array. A
                            // failure at entry 0 is swallowed by the outer catch.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[0], keyboardHeight2, 0);
                        }

                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty1[0], keyboardHeight2 + numberRowOffset, 0);
                        }

                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else {
                    try {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[0], keyboardHeight2, 0);
                    }

                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else {

                    if (Utils.flg_lang_change == 0) {
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {

                            try {
                                currentKeyboard = new MyKeyBoard(this, capsOnquerty1[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, capsOnquerty1[0], keyboardHeight2 + numberRowOffset, 0);

                            }
                        } else {
                            // Languages 31, 51 and 58 build the same layout as the default case.
                            // The only difference is that keynumberother_lang is written as false.
                            switch (Utils.CurrentLang) {
                                case 31:
                                case 51:
                                case 58:
                                    PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                    try {

                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[Utils.CurrentLang], keyboardHeight2, 0);

                                    } catch (Exception e) {
                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[0], keyboardHeight2, 0);

                                    }
                                    break;
                                default:
                                    try {
                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[Utils.CurrentLang], keyboardHeight2, 0);
                                    } catch (Exception e) {
                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[0], keyboardHeight2, 0);

                                    }
                                    break;
                            }
                        }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 1) {
                    // In this branch, languages 31, 51 and 58 ignore keynumber_on and use
                    // capsOn3key. They also write keynumberother_lang as true, while the other
                    // branches write false.
                    switch (Utils.CurrentLang) {
                        case 31:
                        case 51:
                        case 58:
                            PreferenceManager.saveData(Con, "keynumberother_lang", true);
                            try {
                                currentKeyboard = new MyKeyBoard(this, capsOn3key[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, capsOn3key[0], keyboardHeight2, 0);

                            }
                            break;
                        default:
                            // Here the number row adds a fixed 30 to the height, not
                            // numberRowOffset.
                            if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                                try {
                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2 + 30, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2 + 30, 0);

                                }
                            } else {
                                try {

                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2, 0);
                                }
                            }

                            break;
                    }
                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 2) {
                    // Branches 2, 3 and 4 have the same shape and differ only in their arrays.
                    // With the number row on, the numcapsonlayout arrays are used with
                    // numberRowOffset added. Otherwise the capsonlayout arrays are used at the
                    // plain height.
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {

                        try {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout3[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout3[0], keyboardHeight2 + numberRowOffset, 0);

                        }
                    } else {
                        switch (Utils.CurrentLang) {
                            case 31:
                            case 51:
                            case 58:
                                PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[Utils.CurrentLang], keyboardHeight2, 0);

                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[0], keyboardHeight2, 0);

                                }
                                break;
                            default:
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[Utils.CurrentLang], keyboardHeight2, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[0], keyboardHeight2, 0);

                                }
                                break;
                        }
                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout4[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);

                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout4[0], keyboardHeight2 + numberRowOffset, 0);

                        }
                    } else {
                        switch (Utils.CurrentLang) {
                            case 31:
                            case 51:
                            case 58:
                                PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[Utils.CurrentLang], keyboardHeight2, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[0], keyboardHeight2, 0);
                                }

                                break;
                            default:
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[Utils.CurrentLang], keyboardHeight2, 0);

                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[0], keyboardHeight2, 0);

                                }
                                break;
                        }
                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout5[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);

                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout5[0], keyboardHeight2 + numberRowOffset, 0);

                        }
                    } else {
                        switch (Utils.CurrentLang) {
                            case 31:
                            case 51:
                            case 58:
                                PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[Utils.CurrentLang], keyboardHeight2, 0);


                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[0], keyboardHeight2, 0);


                                }
                                break;
                            default:
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[Utils.CurrentLang], keyboardHeight2, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[0], keyboardHeight2, 0);
                                }

                                break;
                        }
                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                }
            }
            // Special keys are drawn without their icons
            for (Keyboard.Key key : currentKeyboard.getKeys()) {

                // Only the first code of each key is checked. A key with an empty codes array
                // throws here. The outer catch then ends the loop, and later keys keep their
                // icons.
                int result = Integer.parseInt(key.codes[0] + "");
                // The listed codes lose their icons so that they are drawn from their labels.
                // Codes not listed here keep their icons.
                switch (result) {

                    case -2264:
                        key.icon = null;
                        break;
                    case -5:
                        key.icon = null;
                        break;
                    case 32:
                        key.icon = null;
                        break;
                    case -1:
                        key.icon = null;
                        break;
                    case -4:
                        key.icon = null;
                        break;


                    case -978903:
                        key.icon = null;
                        break;
                   case -2830:
                        key.label = key.label;
                        break;
                    case -2831:
                        key.label = key.label;
                        break;
                    case -6003:
                        key.label = key.label;
                        break;
                    case -6002:
                        key.label = key.label;
                        break;
                }
            }

        } catch (Exception e) {
        }
        // Sits outside the try, so the keyboard is redrawn even when building the layout or
        // clearing icons failed.
        mBindingLayout.keyboard.invalidateAllKeys();

    }
    @Override
public void LongClickListenerForLanguageDialog(boolean isLongClick) {
        try {
            if (isLongClick && Utils.langueges.size() != 0) {
                // SystemDialogOpened is saved before the dialog starts. It stays saved even if
                // starting the dialog throws.
                PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened,true);
                 languageDialog = new OpenLanguageDialog();
                // The dialog is attached through the window token of the keyboard's root view, so
                // that view must already be attached to a window.
                languageDialog.start(this,
                        mBindingLayout.getRoot().getWindowToken());
            }
        } catch (Exception e) {
            // Failures are only logged; languageDialog may then hold a dialog that never started.
            LoggerMain.e("msg","SimpleIME "+e.getMessage());
        }

    }

}
