package com.seltetra.services;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.adapters.ClipboardAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.TemplateAdapter;
import com.seltetra.crashLog.FirebaseCrashManager;
import com.seltetra.crashLog.LogException;
import com.seltetra.translator.CustomInputConnection;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UData;
import java.util.ArrayList;
import java.util.HashMap;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardTranslatorBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Input method service that turns key codes from the keyboard view into layout switches, shift
 * state changes, editor actions, cursor and clipboard commands, and committed text. Most view and
 * mode state is held in static fields, so every instance shares one keyboard binding, one caps
 * flag and one font map.
 */
public class SimpleIME extends SimpleIMEConstants
        implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener,
        GifTabCategoriesAdapter.TabCategorySelectionListener,
        MyKeyboardView.LongpressListener,
        clipboardItemLongClick,
        LifecycleOwner {

    public static Context Con;
    public static boolean caps;
    public static boolean isEmailAddress;
    public static boolean isFancyFontDisplay;
    public static boolean isNumPwd;
    /**
     * When true, typed characters and deletes go to the translator's edit text through a fresh
     * CustomInputConnection instead of the editor's input connection.
     */
    public static boolean is_main_inputConnection_Enable;
    /**
     * Chooses how delete works on the translator's edit text: true hands it to
     * deleteTranslatorText, false removes one character before the selection start.
     */
    public static boolean is_translator_delete_Enable;
    public static LayoutKeyboardBinding mBindingLayout;
    /**
     * Must be true, together with Utils.SuggestionView and no active swipe, before
     * showhintnewkeyboard runs after a key. It also gates the shift that is sent when the option
     * panel closes on an empty field.
     */
    public static boolean tmpShowSuggestion = true;
    public static boolean isChatApp = false;
    /**
     * Maps a character code to replacement text for fancy fonts. It stays null until assigned, and
     * onKey calls containsKey on it without a null check whenever the fancy-font conditions hold,
     * so it must be filled before those flags are set.
     */
    public static HashMap<Integer, String> myInstaFontValue = null;
    /**
     * When set, the next typed character first clears composingText and then resets this flag.
     */
    public boolean emojiPending;
    public TemplateAdapter templateAdapter;
    public ClipboardAdapter clipboardAdapter;
    public InputConnection inputConnection;
    public MyKeyBoard currentKeyboard;
    /**
     * Extra height added to keyboardHeight2 for most layouts when the "keynumber_on" preference is
     * on. A few symbol and layout-1 branches add a fixed 30 instead.
     */
    public int numberRowOffset;
    public int emojiExtraHeight;
    public Configuration currentConfiguration;
    /**
     * Layout height every keyboard is built from. For example, with 500 it is 500 without the
     * number row and 500 + numberRowOffset with it.
     */
    public int keyboardState;
    public int iconTintColor;
    public CustomInputConnection translatorInputConnection;
    public String logTag = SimpleIME.class.getSimpleName();
    /**
     * Characters typed while the template panel is visible are appended here and used to filter
     * templates. It is reset to empty when the panel is hidden or after an emoji.
     */
    public String composingText = "";
    public StringBuffer typedWordBuffer;
    /**
     * Holds the text of cut or copied clips, stored as String. clipboardAdapter is notified after
     * each add.
     */
    public ArrayList clipboardItems;
    public int keyboardHeight2;
    /**
     * Rules for the one-shot shift: false means the next typed letter drops caps again, and true
     * keeps caps as they are. After a letter is typed it is set back to true.
     */
    public boolean autoCapsSuppressed;
    /**
     * Set to true when shift locks caps (the capsLockToggled path) and cleared when caps are
     * released. When true, returning to the letter layouts re-applies caps.
     */
    public boolean emojiPanelOpen;
    public boolean customPanelOpen;
    /**
     * Locked-caps state used only when Utils.isCapsOn is false. Shift presses alternate between
     * locking and releasing it.
     */
    public boolean capsLockToggled;
    public String lastWord;
    /**
     * Selection mode of the cursor panel. While true, a shift-left down event has been sent so
     * movement keys extend the selection, and home/end select instead of moving.
     */
    public boolean capsLockEnabled;
    public int shiftMode;
    public Handler handler;
    public Runnable pendingTask;
    public int currentTabIndex;
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public SuggestionWordAdapter suggestionAdapter;

    /**
     * Central handler for every key from the keyboard view. Negative codes switch layouts or run
     * commands, and anything else goes to the default branch and is typed as a character. It calls
     * itself with -1 to simulate a shift press; the twelve -1 key codes passed along are not read
     * by the shift branch.
     */
    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void onKey(int fisrtCharCode, int[] keyCodes) {
        Utils.fisrtCharCode = fisrtCharCode;
        LoggerMain.w("msg", "9 onKey " + fisrtCharCode);
        // While deleteFlg is set, one key event is swallowed. The keys are only redrawn and the
        // flag is cleared, so that press neither types nor switches layouts.
        if (Utils.deleteFlg) {
            SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
            Utils.deleteFlg = false;
            return;
        }
        // Every layout switch below follows the same order: build the MyKeyBoard, hand it to the
        // view with setKeyboard, clear key icons, and then invalidate all keys so the new layout
        // is redrawn.
        switch (fisrtCharCode) {
            // Numeric layout, chosen by Utils.flg_lang_change. Values 1 and anything above 4 build
            // no new keyboard and re-apply the current one.
            case -6003: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    // Language 66 has its own pair of numeric layouts for layout style 0.
                    if (Utils.CurrentLang == 66) {
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty1_bangla, keyboardHeight2 + numberRowOffset, 1);
                        } else {
                            currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty_bangla, keyboardHeight2, 1);
                        }
                    } else if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty1, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty, keyboardHeight2, 1);
                    }
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numlayout3_numeric_querty, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.layout3_numeric_querty, keyboardHeight2, 1);
                    }
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numright_numeric_querty, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.right_numeric_querty, keyboardHeight2, 1);
                    }
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numleft_numeric_querty, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.left_numeric_querty, keyboardHeight2, 1);
                    }
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            case -6002: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    // This layout adds a fixed 30 for the number row rather than numberRowOffset;
                    // with keyboardHeight2 = 500 it is built at 530.
                    currentKeyboard = new MyKeyBoard(this, R.xml.num_querty, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.num_querty, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            // Return to the letter layout for the current language. The layout arrays are indexed
            // by Utils.CurrentLang; if building from that index throws (for example an index past
            // the array end), entry 0 is used and the error is logged.
            case -2831: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight2, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    }
                } else if (flgLangChange == 1) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2 + 30, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2 + 30, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        // For languages 31, 51 and 58 without the number row, the
                        // "keynumberother_lang" preference is also reset to false. The layout
                        // built is the same in both branches.
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                }
                // Set again here so style 0 and 4, which do not call setKeyboard inside their
                // branch, also get the new layout.
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                // After the layout change, the caps state is worked out from the character before
                // the cursor.
                try {
                    // With caps locked (emojiPanelOpen), caps are switched on again before the
                    // check below.
                    if (emojiPanelOpen) {
                        LoggerMain.w("msg", "KEYCODE_ALPHABETS1  newcapital --------------------------------");
                        CapsOn();
                        autoCapsSuppressed = true;
                        caps = true;
                    }
                    // This throws when there is no text before the cursor (empty or null result).
                    // The catch then treats the cursor as the start of a field and turns caps on
                    // unless they are locked.
                    char charAt = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(charAt) && Character.isUpperCase(charAt)) {
                        // An uppercase letter before the cursor with one-shot shift enabled: caps
                        // is cleared and a shift press is simulated. Because the shift branch
                        // toggles caps, it ends up true with the caps layout.
                        if (!emojiPanelOpen && Utils.isCapsOn) {
                            autoCapsSuppressed = false;
                            caps = false;
                            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                    } else if (Utils.isEnglishCharacter()) {
                        capsLockToggled = false;
                        refreshDefaultLayout();
                        if (Utils.isEnglishCharacter()) {
                            Utils.tmpdeletefalg = false;
                            SimpleIME.mBindingLayout.keyboard.setShifted(false);
                        }
                        caps = false;
                        autoCapsSuppressed = true;
                        emojiPanelOpen = false;
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    }
                } catch (Exception e) {
                    if (!emojiPanelOpen) {
                        caps = true;
                        autoCapsSuppressed = false;
                        refreshCapsLayout();
                    }
                    LogException.logError("Error in KEYCODE_ALPHABETS", e);
                }
                break;
            }
            // Second return-to-letters key. It builds layouts the same way as the one above, but
            // its catch handles a missing character before the cursor differently.
            case -2830: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight2, 0);
                        }
                    }
                } else if (flgLangChange == 1) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2 + 30, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2 + 30, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2, 0);
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight2 + numberRowOffset, 0);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight2 + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        // For style 4 a null or empty layout5simple falls back to
                        // eng_left_default_querty instead of indexing the array.
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                int[] layout5simple = this.layout5simple;
                                if (layout5simple != null && layout5simple.length > 0) {
                                    currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                                } else {
                                    currentKeyboard = new MyKeyBoard(this, R.xml.eng_left_default_querty, keyboardHeight2, 0);
                                }
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, R.xml.eng_left_default_querty, keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[0], keyboardHeight2, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                SimpleIME.mBindingLayout.keyboard.invalidate();
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                try {
                    if (emojiPanelOpen) {
                        CapsOn();
                        autoCapsSuppressed = true;
                        caps = true;
                    }
                    char charAt = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(charAt) && Character.isUpperCase(charAt)) {
                        if (!emojiPanelOpen && Utils.isCapsOn) {
                            autoCapsSuppressed = false;
                            caps = false;
                            onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                    } else if (Utils.isEnglishCharacter()) {
                        capsLockToggled = false;
                        refreshDefaultLayout();
                        if (Utils.isEnglishCharacter()) {
                            Utils.tmpdeletefalg = false;
                            SimpleIME.mBindingLayout.keyboard.setShifted(false);
                        }
                        caps = false;
                        autoCapsSuppressed = true;
                        emojiPanelOpen = false;
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    }
                } catch (Exception e) {
                    LogException.logError("Error in KEYCODE_ALPHABETS", e);
                    if (emojiPanelOpen) {
                        caps = false;
                        autoCapsSuppressed = false;
                        refreshDefaultLayout();
                    } else {
                        caps = true;
                        autoCapsSuppressed = true;
                        CapsOn();
                    }
                }
                break;
            }
            // Shifted numeric layout, keyed on Utils.flg_lang_change the same way as the plain
            // numeric one; value 1 keeps the current keyboard.
            case -1763: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_shift_querty1, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_shift_querty, keyboardHeight2, 1);
                    }
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numlayout3_numeric_shift_querty, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.layout3_numeric_shift_querty, keyboardHeight2, 1);
                    }
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numright_numeric_shift_querty, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.right_numeric_shift_querty, keyboardHeight2, 1);
                    }
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numleft_numeric_shift_querty, keyboardHeight2 + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.left_numeric_shift_querty, keyboardHeight2, 1);
                    }
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            // Symbol layout; the number row adds a fixed 30.
            case -1762: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            // Delete. Unless the translator is active, deletion in the app's editor is handed to
            // handleDeleteWithAsyncTask.
            case -5: {
                if (!is_main_inputConnection_Enable) {
                    handleDeleteWithAsyncTask();
                    break;
                }
                // Delete inside the translator's own edit text
                SimpleIME.mBindingLayout.includeTranslator.translationButton.setText(getResources().getString(R.string.trans_cap_translate));
                LoggerMain.w("msg", "voiceTranslate KEYCODE_DELETE ");
                // Focus is dropped and then touch focus is re-allowed on the translator field
                // before editing it.
                SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setFocusable(false);
                SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setFocusableInTouchMode(true);
                int length = SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getText().length();
                LoggerMain.w("msg", "voiceTranslate length " + length);
                if (length > 0) {
                    if (is_translator_delete_Enable) {
                        LoggerMain.w("msg", "translate delete 1 ");
                        deleteTranslatorText();
                    } else {
                        LoggerMain.w("msg", "translate delete 2 ");
                        int selectionStart = SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getSelectionStart();
                        LoggerMain.w("msg", "translate delete 2 " + selectionStart);
                        // The selectionStart > 0 guard keeps a delete at the start of the field
                        // from calling delete with a negative start. Afterwards the translation
                        // view is refreshed from the edit text either way.
                        if (selectionStart > 0) {
                            SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getText().delete(selectionStart - 1, selectionStart);
                            SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.requestFocus();
                            SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setCursorVisible(true);
                        }
                        LoggerMain.w("msg", "translate delete mBindingLayout.translation " + SimpleIME.mBindingLayout.includeTranslator.translation.getText());
                        LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                        includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                    }
                    LoggerMain.w("msg", "voiceTranslate mBindingLayout.translation " + SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getText());
                } else {
                    SimpleIME.mBindingLayout.includeTranslator.translation.setText("");
                }
                // Deleting clears the suggestion list and, if the candidate strip was visible,
                // swaps it back for the main menu.
                try {
                    SuggestionWordAdapter suggestionWordAdapter = this.suggestionAdapter;
                    if (suggestionWordAdapter != null) {
                        suggestionWordAdapter.clear();
                        if (SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                            LoggerMain.w("msg", "mBindingLayout.mCandidateView move----------");
                            SimpleIME.mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                            SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    addCrashData(e.getMessage(), "TAG_10", e, "onKey", "Main menu visible");
                }
                break;
            }
            // Done/Enter. Composing text is finished before any editor action or Enter key is
            // sent.
            case -4: {
                Utils.wordExist = true;
                finishComposing();
                // IME_FLAG_NO_ENTER_ACTION is kept in the mask on purpose. A field that sets it
                // never equals any action constant, so it falls through to a plain Enter key.
                int imeAction = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                if (imeAction == EditorInfo.IME_ACTION_GO) {
                    // With the search screen open, Go sends the whole extracted field text as the
                    // query of a search URL to that activity and hides the keyboard. With a
                    // contact screen open, Go does nothing.
                    if (Utils.isSearchOpen) {
                        String searchUrl = "https://www.google.co.in/search?hl=en&ie=ISO-8859-1&q="
                                + getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        ((BrowserSearchActivity) BrowserSearchActivity.Companion.getSearchAct()).searchMethod(searchUrl);
                        requestHideSelf(0);
                        SimpleIME.mBindingLayout.keyboard.closing();
                    } else if (!Utils.isContactOpen) {
                        InputConnection ic = inputConnection;
                        if (ic != null) {
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                    }
                } else if (imeAction == EditorInfo.IME_ACTION_SEARCH
                        || imeAction == EditorInfo.IME_ACTION_SEND
                        || imeAction == EditorInfo.IME_ACTION_NEXT
                        || imeAction == EditorInfo.IME_ACTION_DONE) {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ic.performEditorAction(imeAction);
                    }
                } else {
                    // No editor action: send a plain Enter key
                    try {
                        InputConnection ic = inputConnection;
                        if (ic != null) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            typedWordBuffer = new StringBuffer();
                            if (!emojiPanelOpen) {
                                LoggerMain.w("msg", " Exception SelectQuertyShiftOn() default------------");
                                if (Utils.isCapsOn) {
                                    autoCapsSuppressed = false;
                                    caps = true;
                                    Utils.tmpdeletefalg = true;
                                    lastWord = "";
                                    refreshCapsLayout();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            // Both codes open the second symbol page; the number row adds a fixed 30.
            case -9789020:
            case -9789001: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty2, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty2, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -972550: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    LoggerMain.w("msg", "KEYCODE_SYMBOLS-***********- false------------------------ ");
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -99255:
            case -978901: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -97890:
            case -978902: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty1, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty1, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -97255: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight2 + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight2, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            // Commits ".com". If a one-shot shift is pending, it is used up first: the simulated
            // shift toggles caps from true to false, so the text is not affected by caps
            // afterwards.
            case -5242: {
                if (caps && !autoCapsSuppressed) {
                    autoCapsSuppressed = true;
                    if (Utils.isCapsOn) {
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
                InputConnection ic = inputConnection;
                if (ic != null) {
                    ic.commitText(".com", 1);
                }
                break;
            }
            // Logs the emoji-tab event with the screen orientation before opening the emoji
            // keyboard.
            case -5000: {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                        getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_bottom_emoji), UData.bundle, false);
                FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this,
                        getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_bottom_emoji),
                        getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
                openEmojiKeyboard();
                break;
            }
            // Opens the custom panel: the emoji container is sized to keyboardHeight2 +
            // emojiExtraHeight, composing is finished, and the key view, option menus and emoji
            // layout are hidden.
            case -3500: {
                SimpleIME.mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardHeight2 + emojiExtraHeight));
                emojiPending = false;
                customPanelOpen = true;
                Utils.wordExist = true;
                prepareCustomPanel();
                finishComposing();
                if (SimpleIME.mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                    SimpleIME.mBindingLayout.keyboardly.setVisibility(View.GONE);
                }
                if (SimpleIME.mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
                    SimpleIME.mBindingLayout.optionMenus.setVisibility(View.GONE);
                }
                // The tmp_flg reset and the hiding of the emoji layout and keyboard come after
                // prepareCustomPanel, so the panel is set up before the key view is hidden.
                Utils.tmp_flg = 0;
                SimpleIME.mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                break;
            }
            // Shift. With Utils.isCapsOn it is a plain toggle: turning caps on makes them one-shot
            // (autoCapsSuppressed false), and turning them off marks them suppressed. This toggle
            // is what the simulated shift presses elsewhere depend on.
            case -1: {
                Utils.wordExist = true;
                if (Utils.isCapsOn) {
                    emojiPanelOpen = false;
                    caps = !caps;
                    if (caps) {
                        refreshCapsLayout();
                        autoCapsSuppressed = false;
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    } else {
                        refreshDefaultLayout();
                        autoCapsSuppressed = true;
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    }
                    // For English layouts the view's shifted state and tmpdeletefalg track caps as
                    // well as the layout swap.
                    if (Utils.isEnglishCharacter()) {
                        if (caps) {
                            autoCapsSuppressed = false;
                            Utils.tmpdeletefalg = true;
                        } else {
                            Utils.tmpdeletefalg = false;
                            autoCapsSuppressed = true;
                        }
                        SimpleIME.mBindingLayout.keyboard.setShifted(caps);
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                    }
                    break;
                }
                // Without one-shot shift, presses alternate: a second press releases the lock and
                // returns to lowercase.
                if (capsLockToggled) {
                    capsLockToggled = false;
                    refreshDefaultLayout();
                    if (Utils.isEnglishCharacter()) {
                        Utils.tmpdeletefalg = false;
                        SimpleIME.mBindingLayout.keyboard.setShifted(false);
                    }
                    caps = false;
                    autoCapsSuppressed = true;
                    emojiPanelOpen = false;
                    SimpleIME.mBindingLayout.keyboard.invalidate();
                    SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    break;
                }
                // First press locks caps. autoCapsSuppressed is true so typing does not release
                // the lock, and emojiPanelOpen records the lock for later layout switches.
                capsLockToggled = true;
                CapsOn();
                if (Utils.isEnglishCharacter()) {
                    Utils.tmpdeletefalg = true;
                    SimpleIME.mBindingLayout.keyboard.setShifted(true);
                }
                caps = true;
                autoCapsSuppressed = true;
                emojiPanelOpen = true;
                SimpleIME.mBindingLayout.keyboard.invalidate();
                break;
            }
            // Code 66 is consumed with no effect.
            case 66:
                break;
            // Forces caps on and suppressed, so they stay on while typing, without setting a lock.
            case -978903: {
                Utils.wordExist = true;
                CapsOn();
                caps = true;
                autoCapsSuppressed = true;
                emojiPanelOpen = false;
                break;
            }
            // Backspace from the option panel: the key view is hidden, selection mode is left,
            // shift and sym meta states are cleared, and a DEL key event is sent.
            case -2264: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    finishComposing();
                    capsLockEnabled = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Clears selection mode and shift/sym meta states, then calls setSelection with an end
            // of 0 and a start of the extracted selection start plus 5.
            case -2263: {
                try {
                    capsLockEnabled = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    InputConnection currentInputConnection = getCurrentInputConnection();
                    currentInputConnection.setSelection(currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                } catch (Exception e) {
                    LogException.logError("Error in KEYCODE_TAB", e);
                    e.printStackTrace();
                }
                break;
            }
            // Paste through the editor's context menu, after leaving selection mode.
            case -2262: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    capsLockEnabled = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                } catch (Exception e) {
                    LogException.logError("Error in KEYCODE_PASTE", e);
                    e.printStackTrace();
                }
                break;
            }
            // Cut. It needs non-empty field text and a current selection; otherwise a toast
            // explains which is missing. A missing connection or any exception gives the generic
            // error toast.
            case -2261: {
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        if (ic.getExtractedText(new ExtractedTextRequest(), 1).text.length() != 0) {
                            if (inputConnection.getSelectedText(0) != null) {
                                try {
                                    capsLockEnabled = false;
                                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                                    getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The cut text is read back from the system clipboard, and only
                                // item 0 with text is added to the clipboard list. A null primary
                                // clip leaves the list unchanged.
                                ClipData primaryClip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                                if (primaryClip == null) {
                                    break;
                                }
                                ClipData.Item itemAt = primaryClip.getItemAt(0);
                                if (itemAt != null && itemAt.getText() != null) {
                                    String clipText = itemAt.getText().toString();
                                    LoggerMain.w("msg", "clipboard txt==" + clipText);
                                    clipboardItems.add(clipText);
                                    clipboardAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                            Toast.makeText(Con, R.string.select_text_first, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Toast.makeText(Con, R.string.enter_text_first, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Copy, with the same checks as cut. The key view is hidden only when a selection
            // exists.
            case -2260: {
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 1);
                        if (extractedText.text.length() != 0) {
                            if (inputConnection.getSelectedText(0) != null) {
                                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                                try {
                                    capsLockEnabled = false;
                                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                                    getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                if (clipboardManager != null) {
                                    try {
                                        // A null clip or null text leaves without notifying the
                                        // adapter. Empty clip text instead selects the whole field
                                        // and stores the full extracted text.
                                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                                        if (primaryClip == null) {
                                            break;
                                        }
                                        CharSequence text = primaryClip.getItemAt(0).getText();
                                        if (text == null) {
                                            break;
                                        }
                                        if (text.length() != 0) {
                                            clipboardItems.add(text.toString());
                                        } else {
                                            InputConnection currentIc = inputConnection;
                                            if (currentIc != null) {
                                                currentIc.setSelection(0, extractedText.text.length());
                                            }
                                            clipboardItems.add(extractedText.text.toString());
                                        }
                                        Toast.makeText(Con, R.string.copied, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        LogException.logError("Error in KEYCODE_COPY", e);
                                    }
                                }
                                clipboardAdapter.notifyDataSetChanged();
                                LoggerMain.w("msg", "CCCCCCCCC------------------------");
                                break;
                            }
                            Toast.makeText(Con, R.string.select_text_first, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Toast.makeText(Con, R.string.enter_text_first, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // End key. Outside selection mode it moves the cursor to the end of the current line;
            // inside selection mode it selects from the selection start to the end of the text.
            case -2259: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    if (!capsLockEnabled) {
                        if (getCurrentInputConnection() != null) {
                            CharSequence textAfterCursor = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                            if (!TextUtils.isEmpty(textAfterCursor)) {
                                // Find the end of the current line after the cursor
                                int position = 1;
                                for (; position < textAfterCursor.length(); position++) {
                                    char ch = textAfterCursor.charAt(position);
                                    if (ch == '\n' || ch == '\r') {
                                        break;
                                    }
                                }
                                if (position > textAfterCursor.length()) {
                                    position = textAfterCursor.length();
                                }
                                // The offset is made absolute by adding the text before the
                                // cursor. Example: before "abc" and after "de\nf" stop at offset
                                // 2, giving 5, which places the cursor after 'e'.
                                try {
                                    CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                                    if (!TextUtils.isEmpty(textBeforeCursor)) {
                                        position += textBeforeCursor.length();
                                    }
                                    getCurrentInputConnection().setSelection(position, position);
                                } catch (Exception e) {
                                    LogException.logError("Error in KEYCODE_END", e);
                                }
                            }
                        }
                        break;
                    }
                    capsLockEnabled = true;
                    InputConnection currentInputConnection = getCurrentInputConnection();
                    ExtractedText extractedText = currentInputConnection.getExtractedText(new ExtractedTextRequest(), 1);
                    currentInputConnection.setSelection(extractedText.selectionStart, extractedText.text.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Down arrow; any failure to send the key is ignored.
            case -2258: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
                } catch (Exception ignored) {
                }
                break;
            }
            // Home key. Outside selection mode the cursor moves to 0; in selection mode the range
            // runs from the cursor back to 0 when there is text before it.
            case -2257: {
                try {
                    if (!capsLockEnabled) {
                        getCurrentInputConnection().setSelection(0, 0);
                        break;
                    }
                    capsLockEnabled = true;
                    String textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBefore.length() > 0) {
                        getCurrentInputConnection().setSelection(textBefore.length(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Closes the option panel and brings back the key view with an updated layout.
            case -2256: {
                try {
                    capsLockEnabled = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    SimpleIME.mBindingLayout.optionMenus.setVisibility(View.GONE);
                    SimpleIME.mBindingLayout.optionMenus.removeAllViews();
                    SimpleIME.mBindingLayout.keyboardly.setVisibility(View.GONE);
                    SimpleIME.mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
                    SimpleIME.mBindingLayout.keyboard.setVisibility(View.VISIBLE);
                    updateKeyboardLayout();
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                    if (Utils.isEnglishCharacter()) {
                        Utils.tmpdeletefalg = false;
                    }
                    // For fields without a Go/Search/Send/Next/Done action and with nothing before
                    // the cursor, a shift press is simulated so the first letter is capitalised.
                    // Sentence-start caps are driven by the exception thrown by charAt.
                    int imeAction = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    if (imeAction != EditorInfo.IME_ACTION_GO && imeAction != EditorInfo.IME_ACTION_SEARCH
                            && imeAction != EditorInfo.IME_ACTION_SEND && imeAction != EditorInfo.IME_ACTION_NEXT
                            && imeAction != EditorInfo.IME_ACTION_DONE) {
                        try {
                            // Throws when there is no text before the cursor
                            getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                        } catch (Exception e) {
                            if (Utils.isCapsOn && tmpShowSuggestion) {
                                autoCapsSuppressed = false;
                                caps = false;
                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Right arrow, sent only when the length of up to 128 characters before the cursor
            // differs from the full text length. For "hello" with the cursor at 5 both lengths are
            // 5, so no key is sent.
            case -2255: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null && ic.getTextBeforeCursor(128, 1).toString().length()
                            != inputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            // Toggles selection mode. Turning it on changes icon tints, shows cut instead of
            // select-all, and sends a shift-left down event so later arrow keys extend the
            // selection.
            case -2254: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    boolean selecting = capsLockEnabled;
                    if (!selecting) {
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardDown, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardUp, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardLeft, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardRight, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.icSelect, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.tvClipboardCenterSelect.setTextColor(DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearSelectAll.setVisibility(View.GONE);
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearClipboardCut.setVisibility(View.VISIBLE);
                        capsLockEnabled = true;
                        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                        break;
                    }
                    // Turning it off restores the normal tints and buttons and clears the
                    // shift/sym meta states, which ends the held shift.
                    if (selecting) {
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardDown, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardUp, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardLeft, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardRight, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.icSelect, DefaultKeyboardDataKt.getEmojiTopBarBackgroundColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.tvClipboardCenterSelect.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearSelectAll.setVisibility(View.VISIBLE);
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearClipboardCut.setVisibility(View.GONE);
                        capsLockEnabled = false;
                        getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Left arrow as a down/up pair, sent only when at least one character precedes the
            // cursor.
            case -2253: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null && ic.getTextBeforeCursor(5, 1).toString().length() > 0) {
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Selects everything and then commits an empty string over the selection, which clears
            // the field.
            case -2252: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    capsLockEnabled = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ic.performContextMenuAction(android.R.id.selectAll);
                        inputConnection.commitText("", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Up arrow; any failure to send the key is ignored.
            case -2251: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
                } catch (Exception ignored) {
                }
                break;
            }
            // Selects the full extracted text without changing selection mode.
            case -2250: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 1);
                        inputConnection.setSelection(0, extractedText.text.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Character input: hides the clipboard strip, shows the main menu and hides the
            // candidate strip before typing.
            default: {
                SimpleIME.mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                SimpleIME.mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                if (emojiPending) {
                    composingText = "";
                    emojiPending = false;
                }
                // The cast keeps only the low 16 bits of the code. Codes 0x80 to 0x8c are used as
                // private emoji keys; 0x84 and 0x8b have no entry and fall through to normal
                // typing.
                char lowerCase = (char) fisrtCharCode;
                if (lowerCase == '\u0080') {
                    String emoji = getEmijoByUnicode(128514);
                    getCurrentInputConnection().commitText(emoji, 0);
                    break;
                }
                if (lowerCase == '\u0081') {
                    commitPlainText(getEmijoByUnicode(128540));
                    break;
                }
                if (lowerCase == '\u0082') {
                    commitPlainText(getEmijoByUnicode(128516));
                    break;
                }
                if (lowerCase == '\u0083') {
                    commitPlainText(getEmijoByUnicode(128525));
                    break;
                }
                if (lowerCase == '\u0085') {
                    commitPlainText(getEmijoByUnicode(128536));
                    break;
                }
                if (lowerCase == '\u0086') {
                    commitPlainText(getEmijoByUnicode(128526));
                    break;
                }
                if (lowerCase == '\u0087') {
                    commitPlainText(getEmijoByUnicode(128533));
                    break;
                }
                if (lowerCase == '\u0088') {
                    commitPlainText(getEmijoByUnicode(128560));
                    break;
                }
                if (lowerCase == '\u0089') {
                    commitPlainText(getEmijoByUnicode(128519));
                    break;
                }
                if (lowerCase == '\u008a') {
                    commitPlainText(getEmijoByUnicode(10084));
                    break;
                }
                if (lowerCase == '\u008c') {
                    commitPlainText("\u00d9\u00a1");
                    break;
                }
                // With language 66, '.' is replaced by a different committed string.
                if (lowerCase == '.' && Utils.CurrentLang == 66) {
                    commitPlainText("\u0964");
                    break;
                }
                LoggerMain.w("msg", "type char " + fisrtCharCode);
                // With the "indic" preference, the character goes to performIndic, and a pending
                // one-shot shift is then released. This returns before any of the steps below.
                if (PreferenceManager.getBooleanData(Con, "indic", false)) {
                    SuggestionWordAdapter suggestionWordAdapter = this.suggestionAdapter;
                    if (suggestionWordAdapter != null) {
                        suggestionWordAdapter.setIndic(true);
                    }
                    performIndic(inputConnection, lowerCase, false);
                    if (!autoCapsSuppressed) {
                        autoCapsSuppressed = true;
                        if (Utils.isCapsOn) {
                            if (Utils.isEnglishCharacter()) {
                                refreshDefaultLayout();
                                caps = false;
                                Utils.tmpdeletefalg = false;
                                SimpleIME.mBindingLayout.keyboard.setShifted(false);
                                SimpleIME.mBindingLayout.keyboard.invalidate();
                            } else {
                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                        }
                    }
                    break;
                }
                SuggestionWordAdapter suggestionWordAdapter = this.suggestionAdapter;
                if (suggestionWordAdapter != null) {
                    suggestionWordAdapter.setIndic(false);
                }
                // Code 432 commits an extra space first and then continues through normal typing.
                if (fisrtCharCode == 432) {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ic.commitText(" ", 1);
                    }
                }
                // Code 46 is '.'. In chat apps it turns shift on for the next sentence.
                if (fisrtCharCode == 46) {
                    LoggerMain.w("msg", "KEYCODE_ALPHABETS1  newcapital --------------------------------");
                    if (isChatApp) {
                        caps = true;
                        autoCapsSuppressed = false;
                        Utils.tmpdeletefalg = true;
                        SimpleIME.mBindingLayout.keyboard.setShifted(true);
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                    }
                }
                // Email and numeric-password fields turn swipe off, so the character is committed
                // directly below.
                if (isEmailAddress) {
                    Utils.isSwipe = false;
                }
                if (isNumPwd) {
                    Utils.isSwipe = false;
                }
                // Letter typed with caps on. When a swipe is active nothing is committed here, and
                // the method returns before the template filter, the '.' handling and the a–z step
                // further down.
                if (Character.isLetter(lowerCase) && caps) {
                    LoggerMain.e("msg", "Keyboard Caps Click");
                    char upperCase = Character.toUpperCase(lowerCase);
                    if (!Utils.isSwipe) {
                        if (Utils.isEnglish() && isFancyFontDisplay && Utils.isApplyFancy) {
                            int fontKey;
                            // Fancy fonts are keyed by the uppercase code, which for letters is 32
                            // below the lowercase one: 'a' (97) looks up key 65.
                            if (fisrtCharCode >= 65) {
                                fontKey = fisrtCharCode - 32;
                            } else {
                                fontKey = fisrtCharCode;
                            }
                            if (myInstaFontValue.containsKey(fontKey)) {
                                String fancyText = myInstaFontValue.get(fontKey);
                                LoggerMain.e("msg", "type char 1 Test Check : " + fancyText);
                                InputConnection ic = inputConnection;
                                if (ic != null) {
                                    ic.commitText(fancyText, 1);
                                }
                            } else {
                                int lang = Utils.CurrentLang;
                                // Languages 33 and 34 build syllables through processJamoInput
                                // instead of committing single characters.
                                if (lang != 33 && lang != 34) {
                                    LoggerMain.e("msg", "type char 2");
                                    if (!is_main_inputConnection_Enable) {
                                        LoggerMain.e("msg", "type char 3 " + upperCase);
                                        InputConnection ic = inputConnection;
                                        if (ic != null) {
                                            ic.commitText(String.valueOf(upperCase), 1);
                                        }
                                    } else {
                                        LoggerMain.e("msg", "type char 88 else translate " + upperCase);
                                        (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                        translatorInputConnection.commitText(String.valueOf(upperCase), 1);
                                        LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                        includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                    }
                                } else {
                                    LoggerMain.e("msg", "type char 5");
                                    processJamoInput(fisrtCharCode, keyCodes);
                                }
                            }
                        } else {
                            try {
                                int lang = Utils.CurrentLang;
                                if (lang != 33 && lang != 34) {
                                    LoggerMain.e("msg", "type char 3 " + upperCase);
                                    if (!is_main_inputConnection_Enable) {
                                        LoggerMain.e("msg", "type char 3 " + upperCase);
                                        InputConnection ic = inputConnection;
                                        if (ic != null) {
                                            ic.commitText(String.valueOf(upperCase), 1);
                                        }
                                    } else {
                                        LoggerMain.e("msg", "type char 88 else translate " + upperCase);
                                        (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                        translatorInputConnection.commitText(String.valueOf(upperCase), 1);
                                        LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                        includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                    }
                                } else {
                                    LoggerMain.e("msg", "type char 4");
                                    processJamoInput(fisrtCharCode, keyCodes);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        SimpleIME.mBindingLayout.keyboard.tempSwipe = false;
                        // One-shot shift: after the first capital, caps drop back to lowercase.
                        // English layouts do this directly; other layouts do it through a
                        // simulated shift press.
                        if (!autoCapsSuppressed) {
                            autoCapsSuppressed = true;
                            if (Utils.isCapsOn) {
                                if (Utils.isEnglishCharacter()) {
                                    refreshDefaultLayout();
                                    caps = false;
                                    Utils.tmpdeletefalg = false;
                                    SimpleIME.mBindingLayout.keyboard.setShifted(false);
                                    SimpleIME.mBindingLayout.keyboard.invalidate();
                                } else {
                                    onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                }
                            }
                        }
                    }
                    if (Utils.SuggestionView && tmpShowSuggestion && !Utils.isSwipe) {
                        InputConnection ic = inputConnection;
                        if (ic != null) {
                            showhintnewkeyboard(fisrtCharCode, false, ic, true);
                        }
                    }
                    return;
                }
                // Lowercase or non-letter input. Fancy text is looked up by the raw code here, and
                // a null mapping commits nothing.
                if (!Utils.isSwipe) {
                    LoggerMain.e("msg", "Keyboard Small Click");
                    if (Utils.isEnglish() && isFancyFontDisplay && Utils.isApplyFancy) {
                        if (myInstaFontValue.containsKey(fisrtCharCode)) {
                            String fancyText = myInstaFontValue.get(fisrtCharCode);
                            if (fancyText != null) {
                                LoggerMain.e("msg", "type char 1 Test Check Second : " + fancyText);
                                LoggerMain.e("msg", "type char 6");
                                InputConnection ic = inputConnection;
                                if (ic != null) {
                                    ic.commitText(fancyText, 1);
                                }
                            }
                        } else {
                            int lang = Utils.CurrentLang;
                            if (lang != 33 && lang != 34) {
                                LoggerMain.e("msg", "type char 7");
                                if (!is_main_inputConnection_Enable) {
                                    LoggerMain.e("msg", "type char 3 " + lowerCase);
                                    InputConnection ic = inputConnection;
                                    if (ic != null) {
                                        ic.commitText(String.valueOf(lowerCase), 1);
                                    }
                                } else {
                                    LoggerMain.e("msg", "type char 88 else translate " + lowerCase);
                                    (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                    translatorInputConnection.commitText(String.valueOf(lowerCase), 1);
                                    LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                    includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                }
                            } else {
                                LoggerMain.e("msg", "type char 10");
                                processJamoInput(fisrtCharCode, keyCodes);
                            }
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 33 && lang != 34) {
                            if (inputConnection != null && String.valueOf(lowerCase) != null) {
                                LoggerMain.e("msg", "type char 8");
                                if (!is_main_inputConnection_Enable) {
                                    LoggerMain.e("msg", "type char 8 " + String.valueOf(lowerCase));
                                    inputConnection.commitText(String.valueOf(lowerCase), 1);
                                } else {
                                    LoggerMain.e("msg", "type char 8 else translate " + lowerCase);
                                    (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                    translatorInputConnection.commitText(String.valueOf(lowerCase), 1);
                                    LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                    includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                }
                            }
                        } else {
                            LoggerMain.e("msg", "type char 9");
                            processJamoInput(fisrtCharCode, keyCodes);
                        }
                    }
                    LayoutKeyboardBinding bindingLayout = SimpleIME.mBindingLayout;
                    bindingLayout.keyboard.tempSwipe = false;
                    // While the template panel is visible, the typed character is appended to
                    // composingText and the templates are filtered by the current sentence.
                    if (templateAdapter != null && bindingLayout.includeTemplet.flTemplate.getVisibility() == View.VISIBLE) {
                        composingText = composingText + lowerCase;
                        templateAdapter.getFilter().filter("" + getCurrentSentence());
                    } else {
                        composingText = "";
                    }
                }
                // '.' re-enables caps for the next sentence when automatic one-shot shift is off.
                if (fisrtCharCode == 46 && !Utils.isCapsOn) {
                    autoCapsSuppressed = false;
                    Utils.tmpdeletefalg = true;
                    refreshCapsLayout();
                }
                if (Utils.SuggestionView && tmpShowSuggestion && !Utils.isSwipe) {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        showhintnewkeyboard(fisrtCharCode, false, ic, false);
                    }
                }
                // Codes 97 to 122 ('a' to 'z') mark caps as suppressed after a lowercase letter.
                if (fisrtCharCode >= 97 && fisrtCharCode <= 122) {
                    autoCapsSuppressed = true;
                }
                break;
            }
        }
    }
}
