package com.seltetra.services;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.models.EmojiUtilsModel;
import com.seltetra.utility.Utils;
import java.util.List;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    /**
     * Static context used for every preference read and write in the refresh methods.
     */
    public static Context Con;
    /**
     * When true, both refresh methods choose from the email tables whatever the current language
     * is.
     */
    public static boolean isEmailAddress;

    /**
     * Static binding. Each refresh installs the new keyboard into its keyboard view. If this is
     * null, refreshCapsLayout throws from its redraw, which is outside the try.
     */
    public static LayoutKeyboardBinding mBindingLayout;

    /**
     * Replaced on every refresh. It keeps the last keyboard built when every build attempt in a
     * refresh throws.
     */
    public MyKeyBoard currentKeyboard;
    /**
     * Extra height added when "keynumber_on" is true in most modes. With keyboardHeight2 = 600 and
     * numberRowOffset = 100, the keyboard is built at 700.
     */
    public int numberRowOffset;
    public int keyboardHeight2;
    public int keyboardHeight1;

    public Handler handler;

    /**
     * Picks the caps layout. Email mode is checked first, then flg_lang_change from 0 to 4, then
     * the language index within that table. A flg_lang_change outside 0..4 leaves currentKeyboard
     * and the view unchanged, but the key pass and redraw still run. If a fallback build also
     * throws, the outer catch swallows it and the previous keyboard stays.
     */
    public final void refreshCapsLayout() {
        try {
            if (isEmailAddress) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    if (Utils.flg_lang_change == 1) {
                        try {
                            // The email tables are indexed by flg_lang_change, not by the
                            // language. In this branch that value is always 1. Any exception while
                            // building, such as an index past the end of the table, falls back to
                            // entry 0.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            // Any flg_lang_change other than 1 reaches this table. The height
                            // includes the number row offset.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty1[0], keyboardHeight2 + numberRowOffset, 0);
                        }
                    }

                } else {
                    try {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[0], keyboardHeight2, 0);
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 0) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Caps layout with the number row, indexed by language, with entry 0 as
                        // the fallback.
                        currentKeyboard = new MyKeyBoard(this, capsquerty1[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, capsquerty1[0], keyboardHeight2 + numberRowOffset, 0);
                    }

                } else {
                    // Both branches build the same layout. For languages 31, 51 and 58 the only
                    // extra effect is the stored preference.
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 1) {
                if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                    // For languages 31, 51 and 58 this mode stores true under
                    // "keynumberother_lang" and ignores "keynumber_on", so no extra height is
                    // added. Every other mode stores false for them.
                    PreferenceManager.saveData(Con, "keynumberother_lang", true);

                    try {
                        currentKeyboard = new MyKeyBoard(this, caps3key[Utils.CurrentLang], keyboardHeight2, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, caps3key[0], keyboardHeight2, 0);
                    }
                } else {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            // This branch adds a fixed 30 instead of numberRowOffset; with
                            // keyboardHeight2 = 600 it builds at 630. The same table is used
                            // whether or not "keynumber_on" is set, so only the height changes.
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
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 2) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Mode 2 with the number row uses its own table, so the height offset is
                        // applied on top of that layout.
                        currentKeyboard = new MyKeyBoard(this, numcapslayout3[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout3[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 3) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout4[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout4[0], keyboardHeight2 + numberRowOffset, 0);
                    }

                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 4) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout5[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout5[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            }
            // Special keys are drawn without their layout icons
            List<Keyboard.Key> keys = currentKeyboard.getKeys();
            for (Keyboard.Key key : keys) {
                // Only the first code of each key is matched, and the string round trip gives back
                // that same int.
                switch (Integer.parseInt("" + key.codes[0])) {
                    case -1:
                        // Codes -1, -2264, 32, -5, -4 and -978903 lose their icons.
                        key.icon = (null);
                        break;
                    case -2830:
                        key.label = (key.label);
                        break;
                    case -2831:
                        key.label = (key.label);
                        break;
                    case -2264:
                        key.icon = (null);
                        break;

                    case 32:
                        key.icon = (null);
                        break;
                    case -5:
                        key.icon = (null);
                        break;
                    case -4:
                        key.icon = (null);
                        break;
                    case -6002:
                        key.label = (key.label);
                        break;
                    case -6003:
                        key.label = (key.label);
                        break;
                    case -978903:
                        key.icon = (null);
                        break;
                }

            }
        } catch (Exception ex) {
        }
        // This sits outside the try, so the view is redrawn even when building a layout threw. It
        // then shows whichever keyboard it already holds.
        mBindingLayout.keyboard.invalidateAllKeys();
    }

    /**
     * Same selection rules as refreshCapsLayout but with the lowercase tables. The outer catch
     * also swallows OutOfMemoryError from building a layout.
     */
    public final void refreshDefaultLayout() {
        try {
            if (isEmailAddress) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    if (Utils.flg_lang_change == 1) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            // Reached for every flg_lang_change except 1. That value doubles as
                            // the index, with entry 0 as the fallback.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight2 + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[0], keyboardHeight2 + numberRowOffset, 0);
                        }
                    }
                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else {
                    try {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], keyboardHeight2, 0);
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 0) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Lowercase layout with the number row, indexed by language.
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 1) {
                if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                    // Languages 31, 51 and 58 use the same table as the others in this mode but
                    // get no extra height, and "true" is stored for them.
                    PreferenceManager.saveData(Con, "keynumberother_lang", true);

                    try {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2, 0);
                    }
                } else {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            // A fixed 30 is added here instead of numberRowOffset; 600 becomes
                            // 630.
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
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 2) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Mode 2 with the number row uses its own table and adds numberRowOffset.
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {

                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 3) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 4) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            }
            // Special keys are drawn without their layout icons
            List<Keyboard.Key> keys = currentKeyboard.getKeys();
            for (Keyboard.Key key : keys) {
                switch (Integer.parseInt("" + key.codes[0])) {
                    case -1:
                        key.icon = (null);
                        break;
                    case -2830:
                        key.label = (key.label);
                        break;
                    case -2831:
                        key.label = (key.label);
                        break;
                    case -2264:
                        key.icon = (null);
                        break;

                    case 32:
                        key.icon = (null);
                        break;
                    case -5:
                        key.icon = (null);
                        break;
                    case -4:
                        key.icon = (null);
                        break;
                    case -6002:
                        key.label = (key.label);
                        break;
                    case -6003:
                        key.label = (key.label);
                        break;
                    case -978903:
                        key.icon = (null);
                        break;
                }

            }
            // This sits inside the try, unlike in refreshCapsLayout. A failure anywhere above,
            // including OutOfMemoryError, skips the redraw.
            mBindingLayout.keyboard.invalidateAllKeys();
        } catch (OutOfMemoryError | Exception e) {
        }

    }


}
