package com.seltetra.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.keyboardLayoutAdapter;
import com.seltetra.helper.AiGenerateSendData;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.models.Common_PreferencesModel;
import com.seltetra.utility.AbstractKeyboardUtils;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.GifskeyUtils;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;
import com.yalantis.ucrop.UData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    public int keyboardHeight2;

    public static Context Con;
    public int keyboardBodyHeight;

    public int bottomPadding;
    public boolean isImageMimeSupported = false;

    public static LayoutKeyboardBinding mBindingLayout;
    public String logTag = SimpleIME.class.getSimpleName();
    public ClipDrawable clipDrawable;
    public Runnable hideRunnable;
    public Runnable delayedRunnable;
    public Handler handler;
    public int handlerDelay;
    public AlertDialog alertDialog;
    public MyKeyBoard currentKeyboard;
    public Common_PreferencesModel preferencesModel;
    public String currentText;
    public int extraHeight;
    public ArrayList recentClipboardList;


    public ArrayList pinnedClipboardList;


    /**
     * Extra height added to the keyboard when the number row is on.
     */
    public int numberRowOffset;
    public int numberRowHeight;
    public ExpandedInstaFontAdapter expandedInstaFontAdapter;
    public List candidateList2;

    public LinearLayout candidateLayout;

    /**
     * Chooses the key layout table from Utils.flg_lang_change (0 to 4) and the "keynumber_on"
     * setting, indexed by Utils.CurrentLang. Any other flag value keeps the current keyboard but
     * still resizes the theme menu below.
     */
    public final void updateKeyboardLayout() {
        LoggerMain.w("msg", "SelectQuery " + Utils.flg_lang_change);
        try {
            if (Utils.flg_lang_change == 0) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Every table lookup falls back to index 0 of the same table when the
                        // language index fails, so an unsupported language gets the first layout
                        // rather than no keyboard.
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e2) {
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    int i = Utils.CurrentLang;
                    // Languages 31, 51 and 58 record "keynumberother_lang" as false on this path;
                    // only flag 1 stores true for them.
                    if (i == 31 || i == 51 || i == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e3) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight2, 0);
                        }
                        mBindingLayout.gifImageview.getLayoutParams().height = keyboardHeight2;
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e4) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight2, 0);
                        }
                        mBindingLayout.gifImageview.getLayoutParams().height = keyboardHeight2;
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 1) {
                int i2 = Utils.CurrentLang;
                if (i2 == 31 || i2 == 51 || i2 == 58) {
                    LoggerMain.w("msg", "Selectqury()_1 elseif--------------------");
                    PreferenceManager.saveData(Con, "keynumberother_lang", true);
                    try {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2, 0);
                    } catch (Exception e5) {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2, 0);
                    }
                } else {
                    LoggerMain.w("msg", "Selectqury()_1 else-----------------------------------");
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            // With the number row on, this layout adds a fixed 30 to the height
                            // instead of numberRowOffset.
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2 + 30, 0);
                        } catch (Exception e6) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2 + 30, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e7) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 2) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e8) {
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    int i3 = Utils.CurrentLang;
                    if (i3 == 31 || i3 == 51 || i3 == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e9) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e10) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 3) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e11) {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    int i4 = Utils.CurrentLang;
                    if (i4 == 31 || i4 == 51 || i4 == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e12) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                        }
                    } else {
                        // The old keys are invalidated before the new keyboard is built in layouts
                        // 3 and 4 for the remaining languages.
                        mBindingLayout.keyboard.invalidate();
                        mBindingLayout.keyboard.invalidateAllKeys();
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e13) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight2, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 4) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight2 + numberRowOffset, 0);
                    } catch (Exception e14) {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight2 + numberRowOffset, 0);
                    }
                } else {
                    int i5 = Utils.CurrentLang;
                    if (i5 == 31 || i5 == 51 || i5 == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e15) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight2, 0);
                        }
                    } else {
                        mBindingLayout.keyboard.invalidate();
                        mBindingLayout.keyboard.invalidateAllKeys();
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight2, 0);
                        } catch (Exception e16) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight2, 0);
                        }
                        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardHeight2));
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            }
        } catch (Exception unused) {
        }
        // Runs after the chain even when an exception above was swallowed, so the theme menu
        // always matches keyboardHeight2 at full width (-1 is MATCH_PARENT).
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardHeight2));
        mBindingLayout.keyboard.invalidateAllKeys();
    }
    /**
     * When the editor accepts image content, the original file is committed directly; otherwise a
     * .png copy named from str2 is shared through a chooser.
     */
    public final void shareImageFile(String str, String str2) {
        if (isImageMimeSupported) {
            File file = new File(str);
            LoggerMain.w("msg", "imageFileToShare " + file);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            AbstractKeyboardUtils.commitContent(this, FileProvider.getUriForFile(Con, "com.seltetra.theme_keyboard.provider", file), "image/jpg");
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, required for starting an activity from a
            // service context.
            intent.addFlags(268435456);
            intent.setType("image/*");
            File file2 = new File(str);
            File makeDirectoryAndCreateFile_Image = GifskeyUtils.makeDirectoryAndCreateFile_Image(Con, str2, ".png");
            GifskeyUtils.copyFile(file2, makeDirectoryAndCreateFile_Image);
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Con, "com.seltetra.theme_keyboard.provider", makeDirectoryAndCreateFile_Image));
            Intent createChooser = Intent.createChooser(intent, "Share Emoji");
            createChooser.setFlags(268468224);
            Intent createChooser2 = Intent.createChooser(createChooser, "Share via");
            createChooser2.setFlags(268435456);
            Con.startActivity(createChooser2);
            // After handing off the share the popup is dismissed and the keyboard hides itself.
            dismissPopupNew();
            requestHideSelf(0);
            mBindingLayout.keyboard.closing();
        }
    }
    /**
     * The dot flag is cleared and the menu hidden before launching, so the indicator stays off
     * once the screen has been opened from here.
     */
    public final void openAiWallpaper() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_ai_wallpaper), UData.bundle, false);
        PreferenceManager.saveData(this, "show_ai_wallpaper_dot", false);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), ImageGenerateActivity.class);
        intent.addFlags(268468224);
        // Set before startActivity so the generate screen is entered as not coming from a custom
        // theme.
        AiGenerateSendData.INSTANCE.setFromDiyCustomTheme(false);
        startActivity(intent);
    }
    public final void showOptionMenu() {
        // Clearing optionMenus first also detaches candidateLayout from it, so it can be added
        // again at the end of this method without already having a parent.
        mBindingLayout.optionMenus.removeAllViews();
        mBindingLayout.keyboard.setVisibility(View.GONE);
        RelativeLayout.LayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        marginLayoutParams.setMargins(10, 0, 10, 15);
        candidateLayout.setGravity(17);
        candidateLayout.setBackgroundResource(R.drawable.popup_box_bg);
        candidateLayout.setLayoutParams(marginLayoutParams);
        GridView gridView = new GridView(getApplicationContext());
        gridView.setNumColumns(3);
        gridView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        gridView.setVerticalSpacing(15);
        ArrayList arrayList = new ArrayList();
        // Only language 0 offers layouts "1" to "4"; every other language gets just "1".
        if (Utils.CurrentLang == 0) {
            arrayList.add("1");
            arrayList.add("2");
            arrayList.add("3");
            arrayList.add("4");
        } else {
            arrayList.add("1");
        }
        gridView.setAdapter(new keyboardLayoutAdapter(getApplicationContext(), arrayList));
        candidateLayout.addView(gridView);
        candidateLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
        // The keyboard was set to GONE above, but getHeight() still returns its last laid-out
        // height until the next layout pass, so the menu takes the keyboard's current height plus
        // bottomPadding.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, mBindingLayout.keyboard.getHeight() + bottomPadding);
        mBindingLayout.optionMenus.setLayoutParams(layoutParams);
        mBindingLayout.optionMenus.setBackgroundDrawable(null);
        mBindingLayout.optionMenus.setVisibility(View.VISIBLE);
        mBindingLayout.optionMenus.addView(candidateLayout);
    }
    /**
     * The id is applied to the keyboard first, then stored with type "simple" so the same font is
     * restored later.
     */
    public final void applyDefaultInstaFont() {
        selectInstaFontById(ContextCompat.getString(Con, R.string.default_instafont_id), true);
        InstaFontHelper.INSTANCE.setPreferenceFancyFontId(Con, ContextCompat.getString(Con, R.string.default_instafont_id));
        InstaFontHelper.INSTANCE.setPreferenceFancyFontType(Con, "simple");
    }
    public int composeState;
    public int[] composeSlots;
    public int[] colOffsets;
    public int currentLevel;
    /**
     * Clears the six compose slots and three column offsets in place; composeSlots needs at least
     * six entries and colOffsets at least three. currentLevel is left as it is.
     */
    public final void resetComposition() {
        composeState = 0;
        composeSlots[0] = 0;
        composeSlots[1] = 0;
        composeSlots[2] = 0;
        composeSlots[3] = 0;
        composeSlots[4] = 0;
        composeSlots[5] = 0;
        colOffsets[0] = 0;
        colOffsets[1] = 0;
        colOffsets[2] = 0;
    }
    /**
     * A null argument becomes the four-letter text "null" through the concatenation before
     * checkStringValueReturn sees it, so null does not map to the fallback here.
     */
    public final String sanitizeText(CharSequence charSequence) {
        return CommonExtKt.checkStringValueReturn(charSequence + "", "");
    }
    /**
     * Returns "" for a null list, an index past the end, or any exception such as a negative
     * index; otherwise the item lowercased with the default locale.
     */
    public final String getClipboardItemText(List list, int i) {
        try {
            if (list != null && list.size() > i) {
                return sanitizeText((CharSequence) list.get(i)).toLowerCase();
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }
    /**
     * Picks which clipboard sections to show from the on/off setting and whether the recent and
     * pinned lists are empty. Both lists must be non-null, and candidateList2 too when only recent
     * items exist.
     */
    public final void updateClipboardVisibility() {
        // With clipboard off, only the prompt to turn it on is shown and the lists are not
        // touched.
        if (!PreferenceManager.getBooleanData(Con, "Clipboard_On_Off")) {
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.turn_on_clipboard_suggetion);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------1");
            return;
        }
        if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setGravity(Gravity.NO_GRAVITY);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------2");
        } else if (recentClipboardList.isEmpty() && !pinnedClipboardList.isEmpty()) {
            // The pinned list is bound only in branches that show the pinned section.
            initPinnedClipboard(mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList, pinnedClipboardList);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setGravity(Gravity.NO_GRAVITY);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------3");
        } else if (recentClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.VISIBLE);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------4");
        } else if (pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.VISIBLE);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: ----------5" + candidateList2.size());
        } else {
            initPinnedClipboard(mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList, pinnedClipboardList);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.VISIBLE);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------6");
        }
    }
    /**
     * Restores the keyboard after speech input, then reopens the font strip and top banner if they
     * apply.
     */
    public final void showKeyboardAfterSpeech() {
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.speechRecognizerLayout.setVisibility(View.GONE);
        showInstaFontIfAlreadyVisible();
        showTopBannerIfNeeded();
    }
    /**
     * Reads the whole text before the cursor, twice, and decides from its last character whether a
     * separating space is needed.
     */
    public final void commitTextWithSpacing(String text) {
        try {
            if (getCurrentInputConnection() != null) {
                String beforeCursor = (getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0) != null)
                        ? String.valueOf(getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0))
                        : "";
                // Prefix a space unless the text before the cursor already ends with whitespace
                if (!beforeCursor.isEmpty()) {
                    // Example: before "hello" and text " world " commits " world"; before "hello "
                    // commits "world". With nothing before the cursor the text is committed
                    // untrimmed.
                    text = Character.isWhitespace(beforeCursor.charAt(beforeCursor.length() - 1))
                            ? text.trim()
                            : " " + text.trim();
                }
                // Text that trims to nothing is never committed; a null text throws inside the try
                // and is only logged.
                if (!text.isEmpty()) {
                    getCurrentInputConnection().commitText(text, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null text or missing input connection commits nothing; failures are logged, not thrown.
     */
    public final void commitPlainText(String text) {
        Log.w("msg", "commitText: " + text);
        try {
            if (getCurrentInputConnection() != null && text != null) {
                getCurrentInputConnection().commitText(text, 1);
            }
        } catch (Exception e) {
            Log.e("Exception", "commitText: " + e.getMessage());
        }
    }

    /**
     * Removes icons from keys whose first code matches; keys must have at least one code. 32, -1,
     * -4 and -5 are the space, shift, done and delete codes of Keyboard. Label cases leave the
     * label as it was.
     */
    public final void clearKeyIcons(boolean toggle) {
        Iterator<Keyboard.Key> it = currentKeyboard.getKeys().iterator();
        while (it.hasNext()) {
            Keyboard.Key next = it.next();
            switch (Integer.parseInt("" + next.codes[0])) {
                case -978903:
                    next.icon = null;
                    break;
                case 32:
                    if (!toggle) {
                        next.icon = null;
                        break;
                    } else {
                        next.icon = null;
                        break;
                    }
                case -1:
                    next.icon = null;
                    break;
                case -6003:
                case -6002:
                    next.label = next.label;
                    break;
                case -5:
                case -4:
                    next.icon = null;
                    break;
                case -2831:
                case -2830:
                    next.label = next.label;
                    break;
                case -2264:
                    next.icon = null;
                    break;
            }
        }
    }

    /**
     * Marks the system dialog as opened as soon as the intent is built, whether or not the caller
     * starts it. The flags start the splash screen in a fresh task from the service context.
     */
    public final Intent createSplashIntent() {
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        Intent intent = new Intent(Con, SplashScreenActivity.class);
        intent.setFlags(268468224);
        return intent;
    }

    /**
     * Maps a count to how many characters to suggest, capped by the text length. Examples: count 3
     * gives 1 even for "", count 12 with "ab" gives 2, count 18 with "a" gives 1, count 25 with
     * "hello" gives 5. Null text gives 0.
     */
    public final int getSuggestionCount(int count, String str) {
        if (str == null) return 0;
        if (count <= 5) return 1;
        if (count <= 10) return Math.min(2, str.length());
        if (count <= 15) return Math.min(3, str.length());
        if (count <= 20) return Math.min(4, str.length());
        return Math.min(5, str.length());
    }


}
