package com.seltetra.services;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.google.android.voiceime.VoiceRecognitionTrigger;
import com.selrabex.stickynotification.SnObject;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.MainApp;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.activities.KeyboardHeightActivity;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.crashLog.LogException;
import com.seltetra.models.CopyOfSnippetModel;
import com.seltetra.models.EmojiUtilsModel;
import com.seltetra.models.NgonNguModelIn;
import com.seltetra.models.RecentClipboardboardList;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.translator.CustomInputConnection;
import com.seltetra.utility.AbstractKeyboardUtils;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Input method service that also serves as a LifecycleOwner. onStartInput moves its registry to
 * STARTED and onStartInputView moves it to RESUMED, so observers bound to it become active only
 * once a field is being edited.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public String logTag = SimpleIME.class.getSimpleName();

    public int candidateLimit = 20;
    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean isFancyFontDisplay;
    public GifTabCategoriesAdapter gifCategoriesAdapter;
    /**
     * Static, and not reset at the start of each field. Password and number fields turn it off;
     * the swipe path and the URI, filter and flag checks turn it back on.
     */
    public static boolean tmpShowSuggestion = true;
    public static boolean isRichContentGIFSupported;
    public static boolean isEmailAddress;
    public static boolean isNumPwd;

    public static boolean is_main_inputConnection_Enable;
    public boolean inputViewCreated, isImageMimeSupported = false;
    /**
     * Maps a character code to its fancy-font replacement. The swipe path reads it whenever fancy
     * output is active, so it must be filled before then.
     */
    public static HashMap<Integer, String> myInstaFontValue = null;
    public String clipboardText;
    public String currentWord;
    public NgonNguModelIn languageModel;
    public int keyboardHeight2;
    public int keyboardHeight3;
    public int cursorPosition;

    public NinePatchDrawable emojiBackground;
    public NinePatchDrawable keyBackground;
    public NinePatchDrawable keyPressedBackground;
    public NinePatchDrawable functionKeyBackground;
    public NinePatchDrawable functionKeyPressedBackground;

    public int numberRowOffset;
    public static boolean caps;
    public StringBuffer composingBuffer;
    public int[] composeSlots;
    public boolean emailAddressPending;
    public static boolean isChatApp = false;

    public VoiceRecognitionTrigger voiceRecognitionTrigger;
    public ClipboardManager clipboardManager;
    public MyKeyBoard currentKeyboard;

    public SuggestionWordAdapter suggestionAdapter;
    public ArrayList suggestionWords;
    public ArrayList candidateList;
    public ArrayList recentClipboardList;
    public ArrayList pinnedClipboardList;

    public String currentPackageName = "";

    public LifecycleRegistry lifecycleRegistry;
    public CustomInputConnection inputConnection2;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LoggerMain.w("msg", "9 onKeyUp");
        // On release of the back key, close any helper screen opened from the keyboard
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0)
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Only the release of the back key gets here, because the middle test always holds for
            // ACTION_UP. Failures from the helper screens are swallowed so the event still reaches
            // super.onKeyUp.
            try {
                if (Utils.isSearchOpen && BrowserSearchActivity.Companion.getSearchAct() != null) {
                    BrowserSearchActivity.Companion.getSearchAct().onBackPressed();
                }
                if (Utils.isContactOpen && ContactListActivity.Companion.getAct() != null) {
                    ContactListActivity.Companion.getAct();
                }
                KeyboardHeightActivity keyboardHeightActivity = KeyboardHeightActivity.keyboardHeightActivity;
                if (keyboardHeightActivity != null) {
                    keyboardHeightActivity.onBackPressed();
                }
            } catch (Exception e) {

            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPinnedLongClick(int position) {
        // Listeners are rebound on each long click and capture this position, so paste, unpin and
        // delete act on the index the item had when it was pressed. Pinned entries are plain
        // strings, unlike the RecentClipboardboardList objects in the recent list.
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.VISIBLE);
        mBindingLayout.includeClipboardOne.tvPin.setText(R.string.unpin);
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.setText((CharSequence) pinnedClipboardList.get(position));
        LoggerMain.e("JASH", "onLongClick: ------------" + (String) pinnedClipboardList.get(position));
        mBindingLayout.includeClipboardOne.btnPaste.setOnClickListener(view -> onPinnedClipClick(position, view));
        mBindingLayout.includeClipboardOne.btnPin.setOnClickListener(view -> unpinClipboardItem(position, view));
        mBindingLayout.includeClipboardOne.btnDelete.setOnClickListener(view -> onPinnedItemRemove(position, view));
    }

    @Override
    public void onPress(final int keyCode) {
        LoggerMain.w("msg", "11 onPress");
        // Kept as the end character of a swipe; onRelease pairs it with Utils.fisrtCharCode.
        Utils.lastCharCode = keyCode;
        LoggerMain.w("msg", "Utils.isPreviewEnabled " + Utils.isPreviewEnabled);
        if (Utils.isPreviewEnabled) {
            // The stock preview stays off in both branches. When previews are enabled, the
            // keyboard view draws its own through pressEvent.
            mBindingLayout.keyboard.setPreviewEnabled(false);
            mBindingLayout.keyboard.pressEvent(keyCode, getCurrentInputConnection());
        } else {
            mBindingLayout.keyboard.setPreviewEnabled(false);
        }
        try {
            if (Utils.isSoundOn) {
                // Each key sound runs on its own thread so playback never delays key handling.
                // Errors are dropped, including running out of memory while starting the thread.
                new Thread() {
                    @Override
                    public void run() {
                        SimpleIME.playKeySound(SimpleIME.this, keyCode);
                    }
                }.start();
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        LoggerMain.w("msg", "onPress: isVibrateOn " + Utils.isVibrateOn);
        if (Utils.isVibrateOn)
            vibrate();
    }

    @Override
    public void onRecentLongClick(int position) {
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.VISIBLE);
        mBindingLayout.includeClipboardOne.tvPin.setText(R.string.pin);
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.setText(((RecentClipboardboardList) recentClipboardList.get(position)).getText());
        mBindingLayout.includeClipboardOne.btnPaste.setOnClickListener(view -> onClipboardItemClick(position, view));
        mBindingLayout.includeClipboardOne.btnPin.setOnClickListener(view -> pinClipboardItem(position, view));
        mBindingLayout.includeClipboardOne.btnDelete.setOnClickListener(view -> onClipboardItemRemove(position, view));
    }

    @Override
    public void onRelease(int primaryCode) {
        LoggerMain.w("msg", "primaryCode== " + primaryCode);
        // Swipe words are resolved only outside email fields, and only for a single-pointer swipe.
        if (!isEmailAddress)
            if (mBindingLayout.keyboard.pointerCount == 1 && mBindingLayout.keyboard.tempSwipe) {
                if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                    if (clipboardManager.hasPrimaryClip()) {
                        if (clipboardText != null) {
                            // These branches act only where candidate_font_height resolves to zero
                            // pixels.
                            if (getResources().getDimensionPixelSize(R.dimen.candidate_font_height) == 0) {
                                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                                Log.w("TAG", "onRelease:_____if_____ ");
                            }
                        }
                    }
                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 8");
                }
                if (getResources().getDimensionPixelSize(R.dimen.candidate_font_height) == 0) {
                    mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    Log.w("TAG", "onRelease:>>>>>if>>>>> ");
                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 8");
                }
                // Resolve the swiped word in the background, then commit it
                new AsyncTask<Void, Void, String>() {
                    CopyOfSnippetModel snippetModel;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    public String doInBackground(Void... voids) {

                        String start = Utils.fisrtCharCode + "";
                        String end = Utils.lastCharCode + "";
                        // Each stored char code is turned into a decimal string and back into one
                        // character, so a code of 104 gives "h".
                        start = (char) Integer.parseInt(start) + "";
                        end = (char) Integer.parseInt(end) + "";
                        LoggerMain.w("msg", "start== " + start + "==end== " + end);
                        tmpShowSuggestion = true;

                        // The end character is passed first and the start character second. If no
                        // words come back or anything throws, the result is an empty string.
                        ArrayList<String> listOfWords = Utils.getSwipeSuggestion(end, start);
                        String[] listOfWordsStr = listOfWords.toArray(new String[(listOfWords.size())]);
                        LoggerMain.w("msg", "listOfWords== " + listOfWords.size());
                        try {
                            if (listOfWordsStr.length > 0) {
                                snippetModel = new CopyOfSnippetModel(listOfWordsStr);
                                String word = snippetModel.getInstance(listOfWords, Utils.SwipeWords.length(), Utils.SwipeWords.toLowerCase().toCharArray());
                                SimpleIME.setFancyFontText(SimpleIME.this, word);
                                LoggerMain.w("msg", "word== " + SimpleIME.getFancyFontText(SimpleIME.this));
                                return SimpleIME.getFancyFontText(SimpleIME.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                    @Override
                    public void onPostExecute(String suggestedWord) {


                        LoggerMain.w("msg", "suggestedWord== " + suggestedWord);
                        try {
                            if (Utils.isSwipe) {

                                if (suggestedWord.length() >= 0) {
                                    if (SimpleIME.getTemplateAdapter(SimpleIME.this) != null) {
                                        if (mBindingLayout.includeTemplet.flTemplate.getVisibility() == View.VISIBLE) {
                                            SimpleIME.setDisplayText(SimpleIME.this, SimpleIME.getDisplayText(SimpleIME.this) + " " + suggestedWord.trim());
                                            if (SimpleIME.getDisplayText(SimpleIME.this).length() > 0) {
                                                SimpleIME.getTemplateAdapter(SimpleIME.this).getFilter().filter(SimpleIME.getFancyFontValue(SimpleIME.this).trim());
                                            }
                                        }
                                    }


                                    if (Utils.isEnglish()) {
                                        if (isFancyFontDisplay) {
                                            if (Utils.isApplyFancy) {
                                                suggestedWord = suggestedWord.trim();
                                                char[] chars = suggestedWord.toCharArray();


                                                String fancyWord = "";
                                                // Each character is swapped for its fancy form. If
                                                // any character has no mapping, the whole word falls
                                                // back to the plain characters, so "ab1" with no
                                                // entry for '1' is committed as "ab1".
                                                for (int i = 0; i < chars.length; i++) {
                                                    if (myInstaFontValue.containsKey((int) chars[i])) {
                                                        fancyWord += myInstaFontValue.get((int) chars[i]);
                                                    } else {
                                                        fancyWord = String.valueOf(chars);
                                                        break;
                                                    }
                                                }
                                                suggestedWord = fancyWord;
                                            }
                                        }
                                    }

                                    InputConnection inputConnection = getCurrentInputConnection();
                                    // An empty result means nothing precedes the cursor. A leading
                                    // space is added only when there is text before it.
                                    CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(5, 0);
                                    if (textBeforeCursor.length() != 0) {

                                        // With the translator panel active, the word goes into its
                                        // edit text instead of the target app, and the translation
                                        // view mirrors that text.
                                        if (!is_main_inputConnection_Enable) {
                                            SimpleIME.commitSuggestedText(SimpleIME.this, " " + suggestedWord);
                                        } else {

                                            inputConnection2 = new CustomInputConnection(mBindingLayout.includeTranslator.translatorEdittext);

                                            inputConnection2.beginBatchEdit();
                                            inputConnection2.commitText(" " + suggestedWord, 1);
                                            mBindingLayout.includeTranslator.translation.setText(mBindingLayout.includeTranslator.translatorEdittext.getText());
                                        }


                                    } else {
                                        EditorInfo editorInfo = getCurrentInputEditorInfo();
                                        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field
                                        // carrying that flag never equals one of these actions and
                                        // still gets a capital first letter.
                                        int actionId = editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                                        if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
                                            try {
                                                if (!Utils.isApplyFancy) {
                                                    // An empty word makes substring throw. The catch
                                                    // then skips capitalising, and the empty word is
                                                    // still committed below.
                                                    suggestedWord = suggestedWord.substring(0, 1).toUpperCase() + suggestedWord.substring(1);
                                                }


                                                if (Utils.isEnglishCharacter()) {
                                                    SimpleIME.setTextArtVisible(SimpleIME.this, false);
                                                    // With caps set, code -1 is sent as the shift key,
                                                    // matching Keyboard.KEYCODE_SHIFT.
                                                    caps = true;
                                                    onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (!is_main_inputConnection_Enable) {
                                            SimpleIME.commitSuggestedText(SimpleIME.this, suggestedWord);
                                        } else {

                                            inputConnection2 = new CustomInputConnection(mBindingLayout.includeTranslator.translatorEdittext);

                                            inputConnection2.beginBatchEdit();
                                            inputConnection2.commitText(suggestedWord, 1);
                                            mBindingLayout.includeTranslator.translation.setText(mBindingLayout.includeTranslator.translatorEdittext.getText());
                                        }
                                    }


                                }
                                // When no words were found, snippetModel is still null, so this
                                // throws and the catch below clears Utils.isSwipe. A null from
                                // getTextBeforeCursor ends in the same catch. Either way a swipe
                                // is handled only once.
                                snippetModel.getSuggestionList();
                                Utils.isSwipe = false;
                            }

                        } catch (Exception e) {
                            Utils.isSwipe = false;
                        }

                    }
                }.execute();
            }
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Input has started but the view may not be shown yet, so observers see STARTED rather
        // than RESUMED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }


    @Override
    @SuppressLint("NewApi")
    public void onStartInputView(EditorInfo info, boolean restarting) {
        LoggerMain.e("CHECK_LOG", "onStartInputView()");
        LoggerMain.w("msg", "6 onStartInputView");
        super.onStartInputView(info, restarting);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        // Per-field state is cleared before the editor is examined, so flags from the previous
        // field never carry over into this one.
        suggestionAdapter = null;
        suggestionWords = null;
        LoggerMain.e("JASH", "onStartInputView: ---------------else158---------" + FirebaseConfig.remoteConfig.getString(FirebaseConfig.version_code));

        isFancyFontDisplay = false;
        isEmailAddress = false;
        emailAddressPending = false;
        isNumPwd = false;

        // A fresh buffer per field, so composing text never spans two editors.
        composingBuffer = new StringBuffer();

        isRichContentGIFSupported = AbstractKeyboardUtils.isRichContentSupported(info);
        isImageMimeSupported = AbstractKeyboardUtils.isRichMimeTypeSupported(info, "image/*");

        this.currentPackageName = info.packageName;


        LoggerMain.w("msg", "mPackageNametmp " + currentPackageName);
        if (voiceRecognitionTrigger != null) {
            voiceRecognitionTrigger.onStartInputView();
        }

        updateFancyFontDisplay(info);
        // The framework builds the first view itself. Every later start rebuilds it so current
        // settings take effect.
        if (this.inputViewCreated) {
            setInputView(onCreateInputView());
        } else {
            this.inputViewCreated = true;
        }
        int fieldVariation = (info.inputType & InputType.TYPE_MASK_VARIATION);

        int fieldClass = (info.inputType & InputType.TYPE_MASK_CLASS);
        switch (fieldClass) {

            case InputType.TYPE_CLASS_TEXT: {
                if (fieldVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || fieldVariation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    tmpShowSuggestion = false;
                    isChatApp = false;
                }

                if (fieldVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    // The email layout applies only when Utils.CurrentLang is 0. If
                    // Utils.flg_lang_change is not a valid index into the layout arrays, entry 0
                    // is used instead.
                    if (Utils.CurrentLang == 0) {
                        isEmailAddress = true;
                        emailAddressPending = true;
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            if (Utils.flg_lang_change == 1) {
                                try {

                                    // Adds 30 to the height when Utils.flg_lang_change is 1; the
                                    // other number-row case adds numberRowOffset instead.
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], 30 + keyboardHeight2, 0);
                                } catch (Exception e) {
                                    LogException.logError("Error in addEmailLayoutKeyboard", e);
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], 30 + keyboardHeight2, 0);
                                }

                            } else {

                                try {
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight2 + numberRowOffset, 0);
                                } catch (Exception e) {
                                    LogException.logError("Error in addEmailLayoutKeyboard", e);
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[0], keyboardHeight2 + numberRowOffset, 0);
                                }
                            }
                            mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                        } else {
                            try {
                                currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], keyboardHeight2, 0);
                            } catch (Exception e) {
                                LogException.logError("Error in addEmailLayoutKeyboard", e);
                                currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], keyboardHeight2, 0);
                            }
                        }
                        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                    }
                    isChatApp = false;
                    tmpShowSuggestion = true;
                } else if (fieldVariation == InputType.TYPE_TEXT_VARIATION_URI) {
                    tmpShowSuggestion = true;
                    isChatApp = false;
                    isEmailAddress = false;
                } else if (fieldVariation == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE) {
                    isFancyFontDisplay = true;
                } else if (fieldVariation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    isEmailAddress = false;
                    isChatApp = false;
                    tmpShowSuggestion = true;
                }
                // These flag checks run after the variation checks and override them. A password
                // field carrying either flag shows suggestions again. 524288 is 0x80000.
                if ((info.inputType & 524288) != 0) { // no-suggestions flag
                    tmpShowSuggestion = true;
                    isChatApp = false;
                    isEmailAddress = false;
                }
                if ((info.inputType & 0x10000) != 0) { // auto-complete flag
                    tmpShowSuggestion = true;
                    isChatApp = false;
                    isEmailAddress = false;
                }

                break;
            }
            case InputType.TYPE_CLASS_NUMBER:
                // Numbers
                isNumPwd = true;
                // With the number-row preference on, cursorPosition is added to the height;
                // otherwise keyboardHeight3 is subtracted. The phone and date cases below size the
                // keyboard the same way.
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    LoggerMain.w("msg", "TYPE_CLASS_NUMBER if----------------------");
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight2 + cursorPosition, 0);
                } else {
                    LoggerMain.w("msg", "TYPE_CLASS_NUMBER else----------------------");
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight2 - keyboardHeight3, 0);
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                tmpShowSuggestion = false;
                isChatApp = false;
                break;

            // Unlike number fields, phone and date fields leave tmpShowSuggestion and isChatApp at
            // whatever value they already hold.
            case InputType.TYPE_CLASS_PHONE: {
                // Phones
                isNumPwd = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight2 + cursorPosition, 0);
                } else {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight2 - keyboardHeight3, 0);
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                isEmailAddress = false;
                break;
            }

            case InputType.TYPE_CLASS_DATETIME: {
                // Date
                isNumPwd = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight2 + cursorPosition, 0);
                } else {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight2 - keyboardHeight3, 0);
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                break;
            }
        }

        // Runs before the landscape override below, so it sees the editor's own imeOptions.
        applyEditorSettings();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // This replaces every imeOptions bit rather than adding one. In landscape, later reads
            // of this EditorInfo find no action, and the swipe commit path then treats the field
            // as having none.
            info.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        }
        try {
            if (mBindingLayout.keyboard != null) {
                // Popups left over from the previous field are closed before the keyboard is
                // shown.
                mBindingLayout.keyboard.dismissPreviewPopUp(0);
                mBindingLayout.keyboard.dismissPreviewPopUp1();
                mBindingLayout.keyboard.dismisspopupnew();

            }
        } catch (Exception e) {
            LogException.logError("Error in dissmissPopup", e);
        }
        try {
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogException.logError("Error in check Keyboard Visibility", e);
        }
        LoggerMain.e("CHECK_LOG", "detectUserNotUsedApp()");
        // Runs only with a network connection and the remote-config switch turned on.
        if (Utils.isNetworkAvailable(Con) &&
                FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.random_functionality_show_to_keyboard)) {
            detectUserNotUsedApp();
        }

        try {
            // Errors here are dropped so showTopBanner still runs.
            MainApp.getInstance().initializeScreenInstance();
            SnObject snObject = SnObject.INSTANCE;
            snObject.startStickyNotification(this);

        } catch (Exception e) {
        }

        showTopBanner();
    }


}
