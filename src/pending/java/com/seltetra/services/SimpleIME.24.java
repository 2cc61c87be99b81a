package com.seltetra.services;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.LanguagesListActivity;
import com.seltetra.adapters.ClipboardAdapterNew;
import com.seltetra.adapters.ClipboardTipAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.TemplateAdapter;
import com.seltetra.crashLog.FirebaseCrashManager;
import com.seltetra.permission.RecordAudio_Permission;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UData;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    public String logTag = SimpleIME.class.getSimpleName();

    /**
     * A static binding shared by all instances; every handler in this class reads its views
     * through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static LayoutKeyboardBinding mBindingLayout;
    /**
     * Static, so every instance shares one state: true after a space, in next-word mode, and false
     * while a word is being typed.
     */
    public static boolean isNextWordSuggest = false;

    public boolean emojiPanelOpen;

    public SuggestionWordAdapter suggestionAdapter;
    public Suggest suggestEngine;

    @SuppressLint("StaticFieldLeak")
    public static Context Con;
    public Boolean isVoiceTyping;

    public String currentText;

    /**
     * Holds the text typed through this keyboard. Suggestions and corrections read it, and
     * corrections rewrite it in place.
     */
    public StringBuffer composingBuffer;

    public StringBuilder composeBuilder;


    public static boolean isChatApp = false;

    public static boolean isAudioDialog;
    public SpeechRecognizer speechRecognizer;
    public LinearLayout candidateContainer;

    public int keyboardHeight;

    public Drawable backgroundDrawable2;

    public NinePatchDrawable arrow2Drawable;

    public NinePatchDrawable keyPatchDrawable;
    public NinePatchDrawable panelPatchB;
    public NinePatchDrawable delPatchB;

    public boolean fancyFontEnabled;

    public ClipboardAdapterNew clipboardAdapter2;
    public ClipboardTipAdapter clipboardTipAdapter;
    public TemplateAdapter templateAdapter;

    public SimpleIMESupport imeSupport;

    public int[] codeArray;

    public void templateAddFunction() {
        // Does nothing while templateAdapter is null or the template frame is hidden; otherwise it
        // shows the template layout in place of the list.
        if (templateAdapter != null) {
            if (mBindingLayout.includeTemplet.flTemplate.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeTemplet.templateLayout.setVisibility(View.VISIBLE);
                mBindingLayout.includeTemplet.lvTemplate.setVisibility(View.GONE);
            }
        }
    }

    public void voiceTypingOff() {
        isVoiceTyping = false;
        mBindingLayout.includeSpeech.ivVoice.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.ivVoiceOn.setVisibility(View.GONE);
        mBindingLayout.includeSpeech.gifVoice.setVisibility(View.GONE);
        mBindingLayout.includeSpeech.gifVoice.pauseAnimation();
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        // speechRecognizer must be non-null here, since cancel is called on it unconditionally.
        speechRecognizer.cancel();
        mBindingLayout.includeSpeech.voiceText.setText(getString(my.photo.picture.keyboard.keyboard.theme.R.string.tap_to_speak));
    }

    public class VoiceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            isAudioDialog = true;
            PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
            dismissPopupNew();
            mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
            getPackageManager();
            LoggerMain.w("msg", "Voice_size== " + getVoiceSize(SimpleIME.this));

            try {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                        getLogTag(SimpleIME.this), getString(R.string.kb_top_voice), UData.bundle, false
                );
                // Uses the voice trigger only when Google voice input is enabled and the trigger
                // exists and is installed. Otherwise it uses the in-app recognizer, which needs
                // RECORD_AUDIO.
                if (StaticMethod.isGoogleVoiceInputEnabled(SimpleIME.this) && getVoiceTrigger(SimpleIME.this) != null && getVoiceTrigger(SimpleIME.this).isInstalled()) {
                    getVoiceTrigger(SimpleIME.this).startVoiceRecognition("en");
                } else {
                    isAudioDialog = true;
                    if (ContextCompat.checkSelfPermission(SimpleIME.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // NEW_TASK is required to start an activity from the service context.
                        // Without the permission, voice typing is not started on this click.
                        startActivity(new Intent(getApplicationContext(), RecordAudio_Permission.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        voiceTypingOn(SimpleIME.this);
                        hideInstaFontIfVisible();
                        emojiEnableOff(SimpleIME.this);
                        clipBoardHideORShow(SimpleIME.this);

                    }
                }
            } catch (Exception e) {
                Log.e("Exception", "Voice Recognition Error: " + e);
            }
        }
    }

    // Appends the pressed key to the typed-text buffer and refreshes the suggestion bar.
    public void showhintnewkeyboard(int press, boolean isDeleteClick, InputConnection inputConnection, boolean uppercase) {
        // A delete press only swaps the candidate strip back to the main menu; the buffer is not
        // changed here.
        if (isDeleteClick) {
            LoggerMain.e("AppName", "Delete Click : " + isDeleteClick);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
        } else {
            // Suggestions are built only while the saved language index is 0 to 2 and the indic
            // flag is off; any other language leaves the buffer and the bar untouched.
            if (!(PreferenceManager.getIntData(Con, "CurrentLang", 0) > 2 || PreferenceManager.getBooleanData(Con, "indic", false))) {
                // A press of -1 appends nothing but still refreshes the suggestions for the
                // current buffer.
                if (press != -1) {
                    if (uppercase) {

                        // The cast to char keeps only the low 16 bits of the key code.
                        composingBuffer.append("" + Character.toUpperCase((char) press));
                    } else {

                        composingBuffer.append("" + (char) press);
                    }
                }
                // currentText is reset to an empty string on every non-delete key.
                String cand = "";
                currentText = cand;
                StringBuilder myTypedText = new StringBuilder(composingBuffer.toString());
                if (myTypedText != null && myTypedText.length() > 0) {
                    // The first typed character swaps the main menu for the candidate strip.
                    if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.VISIBLE) {
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.VISIBLE);
                    }
                    // Code 32 is the space key: it ends a word, so the bar switches to next-word
                    // suggestions.
                    if (press == 32 && !isDeleteClick) {
                        LoggerMain.w("msg", "AUTO_CURRACT_ENABLE " + PreferenceManager.getBooleanData(Con, PreferenceKeys.AUTO_CURRACT_ENABLE, false));
                        if (PreferenceManager.getBooleanData(Con, PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
                            LoggerMain.w("msg", "hasMinimalCorrection " + suggestEngine.hasMinimalCorrection());
                            if (suggestEngine.hasMinimalCorrection() && inputConnection != null) {
                                String currentWord = myTypedText
                                        .toString().trim();
                                LoggerMain.w("msg", "myTypedText.toString().length() " + composingBuffer.toString().length());
                                boolean isAllowAutoCurract = true;
                                // Two spaces in a row (the last two buffer characters both " ")
                                // turn auto-correction off for this key, so a double space never
                                // rewrites the word before it.
                                if (composingBuffer.toString().length() >= 2) {
                                    String BeforeWord = composingBuffer.toString().charAt(composingBuffer.toString().length() - 2) + "";
                                    String currentTextWord = composingBuffer.toString().charAt(composingBuffer.toString().length() - 1) + "";
                                    LoggerMain.w("msg", "secondLast " + BeforeWord);
                                    LoggerMain.w("msg", "Last " + currentTextWord);
                                    if (BeforeWord.matches(" ") && currentTextWord.matches(" ")) {
                                        isAllowAutoCurract = false;
                                    }
                                }
                                LoggerMain.w("msg", "isAllowAutoCurract " + isAllowAutoCurract);
                                // Correction needs a chat app, more than one suggestion and a
                                // best-word position other than 0. Otherwise next-word mode is
                                // turned off and the bar is cleared.
                                if (isChatApp && isAllowAutoCurract && suggestionAdapter != null && suggestionAdapter.mList.size() > 1 && suggestionAdapter != null && suggestionAdapter.curractWordpos != 0) {
                                    String currentBestWord = suggestionAdapter.curractWord;
                                    String lastWord = currentWord.substring(currentWord
                                            .lastIndexOf(' ') + 1);

                                    LoggerMain.w("msg", "1 isValidWord " + suggestEngine.isValidWord(lastWord.toLowerCase()));
                                    LoggerMain.w("msg", "2 isValidWord " + suggestEngine.isValidWord(lastWord));
                                    // A word is replaced only when neither its lower-case form nor
                                    // its form as typed is in the dictionary, and when both the
                                    // word and the replacement are non-empty.
                                    if (!suggestEngine.isValidWord(lastWord.toLowerCase()) && !suggestEngine.isValidWord(lastWord) && lastWord.length() > 0 && currentBestWord.length() > 0) {
                                        // Words on the adapter's ignore list are never
                                        // auto-corrected.
                                        if (!suggestionAdapter.isIgnorableWord(lastWord)) {
                                            String AfterWord = composingBuffer.toString().charAt(composingBuffer.toString().length() - 1) + "";
                                            LoggerMain.w("msg", "lastWord  7172" + lastWord);
                                            // The delete and the commit are batched so the editor
                                            // sees them as one change. endBatchEdit below still
                                            // runs when the replacement throws, because the catch
                                            // sits inside the batch.
                                            inputConnection.beginBatchEdit();
                                            if (AfterWord.matches(" ")) {
                                                try {
                                                    // Removes the misspelled word plus the space just
                                                    // typed: for "teh" that is 3 + 1 = 4 characters
                                                    // before the cursor, and "the " is committed in
                                                    // their place.
                                                    inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                                                    inputConnection.commitText(currentBestWord + " ", 1);
                                                    LoggerMain.w("msg,", "autocurract " + currentWord.length());
                                                    LoggerMain.w("msg,", "autocurract " + lastWord.length());
                                                    LoggerMain.w("msg,", "autocurract " + (currentWord.length() - lastWord.length()));
                                                    // With the buffer "hi teh " the correction offset
                                                    // below is 6 - 3 = 3, the index where "teh" starts
                                                    // in the trimmed text.
                                                    composingBuffer.replace(currentWord.length() - lastWord.length() + 1, currentWord.length(), currentBestWord + " ");
                                                    inputConnection.commitCorrection(new CorrectionInfo(currentWord.length() - lastWord.length(), lastWord,
                                                            currentBestWord));
                                                    // Records the old and new word so that the adapter
                                                    // can later report this correction as available to
                                                    // undo.
                                                    suggestionAdapter.setBacktrace(lastWord, currentBestWord);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    addCrashData(e.getMessage(), "TAG_15", e, "showhintnewkeyboard", "Auto Correction : Replce last word with suggested word");

                                                }
                                            }
                                            inputConnection.endBatchEdit();
                                        }
                                    }
                                } else {
                                    isNextWordSuggest = false;
                                    if (suggestionAdapter != null) {
                                        suggestionAdapter.clear();
                                    }

                                }
                            }
                        }
                        // From here on the bar shows words that may follow the finished word, not
                        // completions of it.
                        isNextWordSuggest = true;
                        if (suggestionAdapter != null) {
                            suggestionAdapter.clear();
                        }
                        String typedText = composingBuffer.toString();
                        Boolean isCurrectWord = true;
                        String currentWord = typedText
                                .toString().trim();
                        // lastWord is the text after the last space, or the whole text when there
                        // is none, since lastIndexOf gives -1 and -1 + 1 = 0. For "good morning"
                        // it is "morning".
                        String lastWord = currentWord.substring(currentWord
                                .lastIndexOf(' ') + 1);
                        // With "good morning " the two last words give
                        // increaseWordPriority("good", "morning"). A single word adds no pair.
                        String[] words = composingBuffer.toString().trim().split(" ");
                        if (words.length >= 2)
                            suggestEngine.increaseWordPriority(words[words.length - 2].trim(), words[words.length - 1].trim());
                        List<CharSequence> suggestionsList = suggestEngine
                                .getNextSuggestions(lastWord.toLowerCase(), false);


                        LoggerMain.w("msg", "1 Next suggestionsList " + suggestionsList);

                        // A word counts as correct when either its lower-case form or its form as
                        // typed is valid.
                        if (!suggestEngine.isValidWord(lastWord.toLowerCase()) && !suggestEngine.isValidWord(lastWord)) {
                            isCurrectWord = false;
                        } else {
                            isCurrectWord = true;
                        }

                        try {
                            setSuggestions(suggestionsList, false, isCurrectWord, false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_16", e, "showhintnewkeyboard", "Set final suggestion list to topbar");

                        }
                    } else if (isDeleteClick && composingBuffer.charAt(composingBuffer.toString().length() - 1) == ' ') {
                        isNextWordSuggest = true;
                        if (suggestionAdapter != null) {
                            suggestionAdapter.clear();
                        }
                        String typedText = composingBuffer.toString().toString().trim();
                        String lastWord = typedText.substring(Math.max(typedText.lastIndexOf(" "),
                                typedText.lastIndexOf("\n")) + 1);
                        boolean myBoolean = false;
                        List<CharSequence> suggestionsList = suggestEngine
                                .getNextSuggestions(lastWord.toLowerCase(), myBoolean);

                        Boolean isCurrectWord = true;
                        LoggerMain.e("AppName", "2 Next suggestionsList " + suggestionsList);
                        if (!suggestEngine.isValidWord(lastWord.toLowerCase()) && !suggestEngine.isValidWord(lastWord)) {
                            isCurrectWord = false;
                        } else {
                            isCurrectWord = true;
                        }

                        try {
                            setSuggestions(suggestionsList, false, isCurrectWord, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_17", e, "showhintnewkeyboard", "Set final suggestion list to topbar : after delete key click from keyboard");

                        }
                    } else {
                        isNextWordSuggest = false;

                        String typedText = composingBuffer.toString();
                        LoggerMain.e("AppName", "showhintnewkeyboard: string " + typedText);
                        String trimmedText = typedText.trim();

                        if (isDeleteClick && suggestionAdapter != null && suggestionAdapter.isBacktraceAvailable()) {
                            if (inputConnection == null) {
                                inputConnection = getCurrentInputConnection();
                            }

                            if (inputConnection != null) {
                                inputConnection.beginBatchEdit();
                                try {
                                    LoggerMain.w("msg", "new " + suggestionAdapter.getBacktraceNewWord() + " - " + suggestionAdapter.getBacktraceNewWord().length());
                                    LoggerMain.w("msg", "old " + suggestionAdapter.getBacktraceOldWord());
                                    inputConnection.deleteSurroundingText(suggestionAdapter.getBacktraceNewWord().length(), 0);

                                    inputConnection.commitText(suggestionAdapter.getBacktraceOldWord() + " ", 1);


                                    if (suggestionAdapter != null) {
                                        suggestionAdapter.addToIngnoreList(suggestionAdapter.getBacktraceOldWord());

                                    }

                                    composingBuffer.replace(trimmedText.length() - suggestionAdapter.getBacktraceNewWord().length(), trimmedText.length(), suggestionAdapter.getBacktraceOldWord() + " ");


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    addCrashData(e.getMessage(), "TAG_18", e, "showhintnewkeyboard", "replce current word After delete key click from keyboard");

                                }
                                if (suggestionAdapter != null) {
                                    suggestionAdapter.clearBacktrace();
                                }
                                inputConnection.endBatchEdit();

                            }
                        }

                        String typedWords = composingBuffer.toString().trim();
                        // The current word starts after the last space or newline, whichever comes
                        // later: "hi\nthere" gives "there".
                        String currentWord = typedWords.substring(Math.max(typedWords.lastIndexOf(" "),
                                typedWords.lastIndexOf("\n")) + 1);
                        try {
                            // From Android Q on, suggestions come back through the imeSupport
                            // callback. Older versions compute them here, synchronously.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                imeSupport.setSuggestion(suggestEngine, currentWord, new Function3<List<?>, Boolean, Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(List<?> suggestions, Boolean isCurrectWord, Boolean isCorrection) {
                                        // The callback list is cast without a check, so it must
                                        // hold CharSequence items.
                                        setSuggestions((List<CharSequence>) suggestions, false, isCurrectWord, isCorrection);
                                        if (getSuggestionAdapter(SimpleIME.this) != null)
                                            getSuggestionAdapter(SimpleIME.this).clearBacktrace();
                                        return null;
                                    }
                                });

                            } else {
                                List<CharSequence> mSuggestions = suggestEngine.getSuggestions(buildWordComposer(currentWord), false);
                                boolean isCorrection = suggestEngine.hasMinimalCorrection();

                                setSuggestions(mSuggestions, false, suggestEngine.isValidWord(currentWord.trim().toLowerCase()), isCorrection);
                                if (suggestionAdapter != null)
                                    suggestionAdapter.clearBacktrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_19", e, "showhintnewkeyboard", "get final suggestion list from file and return to set data");

                        }
                    }
                } else {
                    // An empty buffer clears the suggestions and any recorded correction, then
                    // lets updateTopViewVisibility pick what the top bar shows.
                    isNextWordSuggest = false;
                    try {
                        if (suggestionAdapter != null) {
                            suggestionAdapter.clear();
                            suggestionAdapter.clearBacktrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        addCrashData(e.getMessage(), "TAG_20", e, "showhintnewkeyboard", "Clear everything from suggestion bar");

                    }
                    updateTopViewVisibility();
                }
            }
        }
    }

    public class Get_All_PreData extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... aurl) {
            LoggerMain.w("msg", "Utils.langueges = " + Utils.langueges.size());
            // Static language data is loaded on the background thread only when the language list
            // is still empty, so repeated runs do not reload it.
            if (Utils.langueges.size() < 1)
                Utils.setStaticVariables(Con);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    public class TopMenuClickListener implements View.OnClickListener {
        public TopMenuClickListener() {

        }


        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                    getLogTag(SimpleIME.this), getString(R.string.kb_top_menu), UData.bundle, false
            );
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(R.string.kb_top_menu), getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

            // While the candidate or clipboard strip is showing, the menu button closes them and
            // shows the main menu. Only otherwise does it toggle the top menu.
            if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE ||mBindingLayout.includeTopView.clipboardcopydata.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 9");
            } else {
                hideInstaFontIfVisible();
                emojiEnableOff(SimpleIME.this);
                toggleTopMenu(SimpleIME.this);
            }

        }
    }

    public class NoInternetBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            LoggerMain.w("msg", "no internet back: ");
            mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
            mBindingLayout.includeLang.lang.setVisibility(View.GONE);
            mBindingLayout.contents1.setVisibility(View.VISIBLE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);
            setFancyFontEnabled(SimpleIME.this, false);

            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                mBindingLayout.keyboardly.setVisibility(View.GONE);
            }
            mBindingLayout.optionMenus.setVisibility(View.GONE);

            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);

        }
    }

    public class CandidateRedrawRunnable implements Runnable {

        @Override
        public void run() {
            // Screen and shift state are read when the runnable runs, not when it is posted.
            SimpleIME ime = SimpleIME.this;
            redrawCandidates(ime, getScreenState(ime), getShiftState(SimpleIME.this));
        }
    }

    public class CandidateUpdateRunnable implements Runnable {

        @Override
        public void run() {
            SimpleIME ime = SimpleIME.this;
            updateCandidates(ime, getScreenState(ime), getShiftState(SimpleIME.this));
        }
    }

    public void startAddMoreLanguageActivity() {
        Intent intent = new Intent(SimpleIME.this, LanguagesListActivity.class);
        // CLEAR_TASK empties any existing task of the language list before the new activity is
        // started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }

    public void vibrate() {
        // Vibrates for 32 ms. When no vibrator service is returned, it falls back to haptic
        // feedback on the keyboard view, if that view exists.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(32L);
        } else {
            View keyboard = mBindingLayout.keyboard;
            if (keyboard != null) {
                try {
                    keyboard.performHapticFeedback(3, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
