package com.seltetra.services;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.InputConnection;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.utility.AppExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import java.net.URLEncoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont;

import org.json.JSONArray;
import org.json.JSONException;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean isNextWordSuggest=false;
    public Drawable keyboardBackground;
    public Suggest suggestEngine;
    public InstaFontManager instaFontManager;

    public String logTag = SimpleIME.class.getSimpleName();
    public int candidateLimit = 20;

    public boolean capsLockToggled;
    public ANRequest networkRequest;
    public StringBuffer composingBuffer;

    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    public Boolean isVoiceTyping;

    public SuggestionWordAdapter suggestionAdapter;

    /**
     * Handles one typed character for transliterated Indic input. When test is false, i is
     * appended to composingBuffer and committed at once. When test is true, nothing is typed and
     * the current buffer is only re-checked.
     */
    public void performIndic(InputConnection inputConnection, int i, boolean test) {

        StringBuilder mainUrl_new = new StringBuilder();
        LoggerMain.w("msg", "performIndic " + (char) i);

        if (!test) {
            composingBuffer.append((char) i);
            if (inputConnection != null) {
                inputConnection.commitText("" + ((char) i), 1);
            }
        }

        try {
            if (test) {
                // In check mode an empty buffer means nothing is left to transliterate. The
                // candidate strip is swapped back for the main menu.
                if (composingBuffer.length() <= 0) {
                    if (suggestionAdapter != null) {
                        suggestionAdapter.clear();
                        composingBuffer = new StringBuffer();
                        if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                            LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 5");
                            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_11",e,"performIndic","Main View is visible if enter text length is 0");
        }


        if ((char) i == ' ') {
            String lastWord;

            String[] words = composingBuffer.toString().split(" ");
            // A space right after another space has no word in front of it, so nothing is
            // replaced. The buffer already ends with the new space here.
            if (composingBuffer.toString().length() >= 2 &&
                    ("" + composingBuffer.toString().charAt(composingBuffer.toString().length() - 2)).matches(" ")) {

            } else {
                if (words != null && words.length > 0)
                    if (suggestionAdapter != null && !suggestionAdapter.getIndicNoInternetError()) {
                        // split(" ") drops trailing empty strings, so "namaste " yields lastWord
                        // "namaste" and not "".
                        lastWord = words[words.length - 1];
                        LoggerMain.w("msg", "lastWord " + lastWord + " All " + composingBuffer);
                        final String fristSuggestWord = suggestionAdapter.getFristSuggestWord();
                        LoggerMain.w("msg", "space hit " + fristSuggestWord);
                        LoggerMain.w("msg", "space hit " + (lastWord.length() + 1));

                        // A lookup for this word may still be in flight. Its answer is awaited
                        // rather than using the adapter's possibly stale first word.
                        if (networkRequest != null && networkRequest.isRunning()) {
                            // Replace the typed word with the first transliteration once the pending request answers
                            networkRequest.getAsJSONArray(new JSONArrayRequestListener() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    JSONArray jsonArray1 = null;
                                    try {
                                        // The candidate list is read from element [1][0][1] of the
                                        // response. Any other shape throws JSONException and the
                                        // typed word stays as it is.
                                        jsonArray1 = response.getJSONArray(1).getJSONArray(0).getJSONArray(1);
                                        String jsonArray = "" + jsonArray1.toString();
                                        LoggerMain.d("msg", "jsonArray " + jsonArray);

                                        if (jsonArray1.length() > 0 && getTextBuffer(SimpleIME.this).length() > 0) {
                                            inputConnection.beginBatchEdit();
                                            // Deletes the word plus the space just committed. With
                                            // "namaste " that is 7 + 1 = 8 characters, and the
                                            // candidate is then committed with its own space.
                                            inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                                            inputConnection.commitText(jsonArray1.getString(0) + " ", 1);
                                            inputConnection.endBatchEdit();

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(ANError anError) {
                                }
                            });

                        } else {
                                // Without a pending request, the adapter's current first
                                // suggestion replaces the word. Nothing changes if it is null or
                                // empty or the buffer is empty.
                                if (fristSuggestWord != null && fristSuggestWord.length() > 0 && composingBuffer.length() > 0) {

                                    inputConnection.beginBatchEdit();
                                    inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                                    inputConnection.commitText(fristSuggestWord + " ", 1);
                                    inputConnection.endBatchEdit();
                                }
                        }
                    }
            }

            // After every space the candidate strip is cleared and the main menu shown, whether or
            // not a replacement happened.
            try {
                if (suggestionAdapter != null) {
                    suggestionAdapter.clear();
                    if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 6");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                addCrashData(e.getMessage(),"TAG_12",e,"performIndic","Main View is visible if other Indic language has no response");
            }


        } else {
            try {
                String lastWord;
                if (composingBuffer != null) {
                    String[] words = composingBuffer.toString().split(" ");
                    if (words != null && words.length > 0) {
                        lastWord = words[words.length - 1];


                        // The word is URL-encoded as UTF-8 before it goes into the query, and
                        // num=10 asks for up to ten candidates.
                        mainUrl_new.append("https://www.google.com/inputtools/request?ime=transliteration_en_"+getIndicCode()+"&text=");
                        mainUrl_new.append(URLEncoder.encode(lastWord.trim(), "UTF-8"));
                        mainUrl_new.append("&num=10");

                        LoggerMain.w("msg", "Entered Word " + lastWord);
                        LoggerMain.w("msg", "Link " + mainUrl_new.toString());
                        LoggerMain.w("msg", "CurrentLang " + getIndicCode());

                        // No request is made for an empty word or when getIndicCode() returns an
                        // empty string.
                        if (lastWord.length() != 0 && !getIndicCode().equalsIgnoreCase("")) {
                            if (Utils.isNetworkConnected(SimpleIME.this)) {
                                LoggerMain.w("msg", "isNetworkConnected true");
                                loadWordSuggestions(mainUrl_new.toString(), lastWord);

                            } else {
                                LoggerMain.w("msg", "isNetworkConnected false");
                                if (suggestionAdapter != null) {
                                    suggestionAdapter.clear();
                                    // The no-internet flag also stops the space branch above from
                                    // replacing words until it is cleared.
                                    suggestionAdapter.setIndicNoInternetError(true);
                                    if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.VISIBLE) {
                                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.VISIBLE);

                                    }
                                }
                            }
                        } else {

                            if (suggestionAdapter != null) {
                                suggestionAdapter.clear();
                                if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                                    mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 7");
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                addCrashData(e.getMessage(),"TAG_13",e,"performIndic","show please turn on internet connection for other indic language");
            }
        }
    }

    /**
     * i is the position of the chosen suggestion and charSequence its text. Nothing happens when
     * composingBuffer is empty.
     */
    public void pickSuggestionManually(int i, CharSequence charSequence) {

        LoggerMain.w("msg", "pickSuggestionManually " + charSequence);

        if (composingBuffer.length() <= 0) {
            return;
        }

        final InputConnection inputConnection = getCurrentInputConnection();
        String all = composingBuffer.toString();
        // A trailing space in the buffer means the word was already closed, so the deletions below
        // remove one extra character.
        String checkLastChar = composingBuffer.toString().substring(composingBuffer.toString().length() - 1);
        String lastWord44;
        try {
            if(suggestionAdapter!=null && !suggestionAdapter.isIndic()) {
                String[] words = composingBuffer.toString().split(" ");
                // Word priority is raised only when the buffer holds at least two space-separated
                // tokens.
                if (words != null && words.length > 1) {
                    lastWord44 = words[words.length - 1];
                    LoggerMain.w("msg", "all  " + composingBuffer);
                    LoggerMain.w("msg", "lastWord 4608" + lastWord44);
                    suggestEngine.increaseWordPriority(lastWord44.trim(), charSequence.toString().trim());
                }
            }else {
                // Indic input never uses next-word prediction, so the pick is always treated as a
                // correction of the current word.
                isNextWordSuggest=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_3",e,"pickSuggestionManually","Get last word and Manage Word priority");
        }

        LoggerMain.w("msg", "isNextWordSuggest " + isNextWordSuggest);

        // When false, the suggestions are corrections of the word being typed. When true, they are
        // predictions for the next word.
        if (!isNextWordSuggest) {

            // Picking the first suggestion when it is not a known word adds it to the dictionary
            // and returns without editing text. Words shorter than 2 characters are not added.
            final boolean showingAddToDictionaryHint =
                    i == 0 && !suggestEngine.isValidWord(charSequence);

            LoggerMain.w("msg", "showingAddToDictionaryHint " + showingAddToDictionaryHint);

            if (showingAddToDictionaryHint) {
                if (suggestionAdapter != null) {
                        if (charSequence.length() >= 2) {
                            addWordToDictionary(charSequence.toString());
                        }
                    return;
                }
            } else {

                String lastWord;

                String[] words = composingBuffer.toString().split(" ");
                if (words != null && words.length > 0) {
                    try {
                        lastWord = words[words.length - 1];
                        LoggerMain.w("msg", "lastWord " + lastWord + " " + lastWord.length());



                        if (inputConnection != null) {
                            // Deletion, commit and correction are grouped in one batch edit so the
                            // editor applies them together.
                            inputConnection.beginBatchEdit();
                        }

                        // With buffer "helo " the last word is "helo". That deletes 4 + 1 = 5
                        // characters before "hello " is committed.
                        if (checkLastChar != null && checkLastChar.length() > 0 && checkLastChar.matches(" ")) {
                            inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                        } else {
                            inputConnection.deleteSurroundingText(lastWord.length(), 0);
                        }

                        inputConnection.commitText(charSequence.toString() + " ", 1);

                        if(suggestionAdapter!=null && !suggestionAdapter.getIndicNoInternetError()) {
                            // The buffer copy of the word is rewritten only when the no-internet
                            // flag is off.
                            composingBuffer.replace(all.length() - lastWord.length(), all.length(), charSequence.toString() + " ");
                        }

                        inputConnection.commitCorrection(
                                new CorrectionInfo(all.length() - lastWord.length(), lastWord, charSequence.toString()));

                        inputConnection.endBatchEdit();
                        if (suggestionAdapter != null) {
                            suggestionAdapter.replaceTypedWord(lastWord);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        addCrashData(e.getMessage(),"TAG_4",e,"pickSuggestionManually","Word correction and send to edittext");
                    }

                }
            }
            // After a correction the next pick is taken as a next-word prediction.
            isNextWordSuggest = true;
        } else {
            // Indic or adapter-less input still replaces the last word, and only when the buffer
            // holds more than one token.
            if (suggestionAdapter == null || suggestionAdapter.isIndic()) {
                String lastWord;

                String[] words = composingBuffer.toString().split(" ");

                if (words != null && words.length > 1) {

                    lastWord = words[words.length - 1];
                    if (checkLastChar != null && checkLastChar.length() > 0 && checkLastChar.matches(" ")) {
                        inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                    } else {
                        inputConnection.deleteSurroundingText(lastWord.length(), 0);
                    }
                    inputConnection.commitText(charSequence.toString() + " ", 1);
                    composingBuffer.replace(all.length() - lastWord.length(), all.length(), charSequence.toString() + " ");
                }
            } else {
                // A predicted word is appended with a trailing space. The mode stays on next-word
                // prediction.
                inputConnection.commitText(charSequence+ " ", 1);
                composingBuffer.append(charSequence+ " ");
                isNextWordSuggest = true;
            }
        }

        try {
            // Next-word suggestions are loaded for the picked word. It counts as valid if either
            // its lowercase form or its form as written is in the dictionary.
            setSuggestions(suggestEngine.getNextSuggestions(charSequence, false),
                    false,
                    suggestEngine.isValidWord(charSequence.toString().toLowerCase()) ||
                            suggestEngine.isValidWord(charSequence.toString()),
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_5",e,"pickSuggestionManually","check word is valid or not and get suggestion list");
        }
    }





    /**
     * Categories are loaded before the category and store lists are set up, and scroll listeners
     * are attached last.
     */
    public void preLoadGifs() {
        loadGifCategories();
        setupGifCategories();
        setupGifStore();
        addGifScrollListeners();
    }

    public GifStoreAdapter gifStoreAdapter;
    public int numberRowHeight;
    public String currentSuggestion;
    public String clipboardSnapshot;
    public OpenLanguageDialog languageDialog;
    public static Context Con;

    public ClipboardManager clipboardManager;
    public SimpleIMESupport imeSupport;

    public void setButtonVisibity() {
        // The "indic" preference defaults to true, and then the button is always hidden. Otherwise
        // the listed language codes hide it, and any other code shows it.
        if (!PreferenceManager.getBooleanData(Con, "indic", true)) {

            int code = Utils.CurrentLang;
            if (code == 3 || code == 13) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 17) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 21 || code == 22 || code == 23) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 27) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 32) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 37) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 41 || code == 42 || code == 43 || code == 44 || code == 45 || code == 46 || code == 47 || code == 48 || code == 49 || code == 50 || code == 51) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else {
                if (mBindingLayout.setKeyboardLay2Btn.getVisibility() == View.GONE)
                    mBindingLayout.setKeyboardLay2Btn.setVisibility(View.VISIBLE);
            }
        } else {
            mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
        }
    }

    public  String removeAllSpecialCharachter(String s)
    {

        // Each replace matches its text literally, not as a pattern.
        return s.replace(" ", "").replace("?","").replace(",", "").replace(".","").replace("\n","").replace("\\s+", "");
    }

    public void removeFromUserDictionary(String text) {
        mBindingLayout.includeTopView.tvCandidateViewRemoved.setVisibility(View.GONE);
        try {
            // On Q and later, suggestions arrive through the imeSupport callback. On older
            // versions they are computed right here. Both paths clear the backtrace afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imeSupport.setSuggestion(suggestEngine, text, new Function3<List<CharSequence>, Boolean, Boolean, Unit>() {

                    public Unit handleSuggestions(List<CharSequence> newSuggestions, Boolean isComplete, Boolean isMinimalCorrection) {
                        setSuggestions(
                                newSuggestions,
                                false,
                                isComplete,
                                isMinimalCorrection);
                        if (getSuggestionAdapter(SimpleIME.this) != null) {
                            getSuggestionAdapter(SimpleIME.this).clearBacktrace();
                        }
                        return null;
                    }



                    @Override
                    public Unit invoke(List<CharSequence> charSequences, Boolean aBoolean, Boolean aBoolean2) {
                        return handleSuggestions(charSequences,aBoolean,aBoolean2);
                    }
                });
            }else {

                    List<CharSequence> newSuggestions = suggestEngine.getSuggestions(
                            buildWordComposer(text), false);
                    boolean minimalCorrection = suggestEngine.hasMinimalCorrection();
                    setSuggestions(
                            newSuggestions,
                            false,
                            suggestEngine.isValidWord(text.trim().toLowerCase()),
                            minimalCorrection);

                    if (suggestionAdapter != null) {
                    suggestionAdapter.clearBacktrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_9",e,"removeFromUserDictionary","Delete Word from dictionary");
        }

    }

    public void searchGifCategory(String category) {
        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
        // An empty category keeps the query text already shown.
        if (!TextUtils.isEmpty(category))
            mBindingLayout.includeEmoji.asTvQuery.setText(category);
        mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.VISIBLE);
        // clipboardSnapshot is reset to empty before each search and passed as the first argument
        // to loadGifs.
        clipboardSnapshot = "";
        gifStoreAdapter.clearLIst();
        // Results are shown in a two-column vertical staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        mBindingLayout.includeEmoji.categoryTagGif.setAdapter(gifStoreAdapter);
        mBindingLayout.includeEmoji.categoryTagGif.setLayoutManager(staggeredGridLayoutManager);
        mBindingLayout.includeEmoji.categoryTagGif.hasFixedSize();
        currentSuggestion = category;
        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
        loadGifs(clipboardSnapshot, gifStoreAdapter, currentSuggestion);
    }

    public void selectFont(ItemInstaFont item, boolean isPreview, long startTime) {
        // The result of applyFancyFont is passed to onInstaFontSelected together with the same
        // item, preview flag and start time.
        AppExtKt.callInCoroutine(
                () -> applyFancyFont(item),
                s -> onInstaFontSelected(item, isPreview, startTime, s)
        );
    }

    public void selectInstaFontForPreview() {
        // A new manager is created on each call and tied to this service's lifecycle.
        // selectPreferredFont receives the loaded data.
        instaFontManager = new InstaFontManager(Con, this.getLifecycle());
        instaFontManager.loadInstaFontData(this::selectPreferredFont);
    }

    @Override
    public void setInputView(View view) {
        super.setInputView(view);
        // isVoiceTyping must be set before the first input view is set, because unboxing a null
        // Boolean throws.
        if (isVoiceTyping) {
            voiceTypingOff();
            restoreKeyboardAfterVoice();
        }
    }
}
