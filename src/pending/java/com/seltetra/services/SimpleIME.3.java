package com.seltetra.services;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import com.google.gson.Gson;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner
{
    public static Context Con;
    public static boolean caps;
    public static boolean isEmailAddress;
    public static LayoutKeyboardBinding mBindingLayout;
    public NinePatchDrawable keyboardBackground;
    public MyKeyBoard currentKeyboard;
    public SuggestionWordAdapter suggestionAdapter;
    public int keyboardHeight2;
    public EmojIconActions emojiActions;
    public boolean autoCapsSuppressed;
    public boolean emailAddressPending;
    public int composeState;
    public Runnable pendingRunnable;
    public String clipboardText;
    public ClipboardManager clipboardManager;
    public String clipboardSnapshot;
    public SimpleDateFormat dateFormat;
    public Suggest suggestEngine;
    public Boolean openStickerFlag;
    public ArrayList heartEmojiLengths;
    public ArrayList heartEmojiTexts;
    public boolean emojiPanelOpen;


    public void SetKeyBoardLayout1() {
        LoggerMain.w("msg", "SetKeyBoardLayout1");

        int lang = Utils.CurrentLang;
        // For these three language codes, layout 1 stores keynumberother_lang as false and layout
        // 2 stores it as true. Other languages leave the flag as it was.
        if (lang == 31 || lang == 51 || lang == 58) {
            PreferenceManager.saveData(Con, "keynumberother_lang", false);
        }


        emojiPanelOpen = false;
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);

        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
            ViewGroup.LayoutParams params = mBindingLayout.gifImageview.getLayoutParams();
            params.height = keyboardHeight2;
        }

        // A width of -1 is MATCH_PARENT, and the height follows keyboardHeight2.
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardHeight2));
        // The static Utils.flg_lang_change and the saved "flg_lang_change" preference are kept
        // equal. Layouts 1 to 5 write 0 to 4, and SetSelectKeyBoard writes 0.
        Utils.flg_lang_change = 0;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        // emojiPanelOpen was cleared at the top, so this block runs unless the onKey call above
        // sets it again. Both paths clear caps and autoCapsSuppressed before sending -1.
        if (!emojiPanelOpen) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }

        PreferenceManager.saveData(Con, "flg_lang_change", 0);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
        updateKeyboardLayout();
    }


    public void SetKeyBoardLayout2() {
        LoggerMain.w("msg", "SetKeyBoardLayout2");

        int lang = Utils.CurrentLang;
        if (lang == 31 || lang == 51 || lang == 58) {
            PreferenceManager.saveData(Con, "keynumberother_lang", true);
        }


        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
            ViewGroup.LayoutParams params = mBindingLayout.gifImageview.getLayoutParams();
            params.height = keyboardHeight2;
        }

        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardHeight2));

        emojiPanelOpen = false;
        Utils.flg_lang_change = 1;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.invalidate();
        if (!emojiPanelOpen) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }

        PreferenceManager.saveData(Con, "flg_lang_change", 1);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);

        updateKeyboardLayout();
    }

    // Returns whether at least the given number of minutes has passed since the given time.
    public Boolean compareTime(Long timeInLong, int isERR) {
        long now = new Date().getTime();
        // Integer division truncates toward zero, so 119,999 ms gives 1 minute, not 2. A future
        // timeInLong gives a negative count. A null timeInLong throws when it is unboxed.
        int minutes = (int) ((now - timeInLong) / 1000L / 60L);
        Date date = new Date(timeInLong.longValue());
        Date date1 = new Date(now);

        LoggerMain.e("From Date : " + dateFormat.format(date) + " -- To Date : " + dateFormat.format(date1) + " -- Difference In Minute : " + minutes);
        return minutes >= isERR;
    }


    /**
     * Unlike layouts 1 and 2, this does not touch keynumberother_lang, the top bar or
     * updateKeyboardLayout.
     */
    public void SetKeyBoardLayout3() {
        emojiPanelOpen = false;
        Utils.flg_lang_change = 2;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!emojiPanelOpen) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardHeight2));
        PreferenceManager.saveData(Con, "flg_lang_change", 2);
    }

    public void SetKeyBoardLayout4() {
        emojiPanelOpen = false;
        Utils.flg_lang_change = 3;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!emojiPanelOpen) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardHeight2));
        PreferenceManager.saveData(Con, "flg_lang_change", 3);
    }

    /**
     * This layout also leaves themeMenulay's size unchanged.
     */
    public void SetKeyBoardLayout5() {
        emojiPanelOpen = false;
        Utils.flg_lang_change = 4;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!emojiPanelOpen) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        PreferenceManager.saveData(Con, "flg_lang_change", 4);
    }

    public void SetSelectKeyBoard() {
        emojiPanelOpen = false;
        int lang = Utils.CurrentLang;
        // A non-zero language clears isEmailAddress. Language 0 sets it only when
        // emailAddressPending is true; otherwise the flag keeps its previous value.
        if (lang != 0) {
            isEmailAddress = false;
        } else if (lang == 0 && emailAddressPending) {
            isEmailAddress = true;
        }
        Utils.flg_lang_change = 0;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!emojiPanelOpen) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }

        PreferenceManager.saveData(Con, "flg_lang_change", 0);
    }


    public void addClip(String paramString) {
        // This can be null when no editor is bound.
        InputConnection inputConnection = getCurrentInputConnection();
        if (paramString != null && paramString != null) {
            // A newCursorPosition of 1 places the cursor just after the inserted text.
            inputConnection.commitText(paramString, 1);
        }
    }

    public void addCrashData(String e, String TAG, Exception ex, String method, String method_details) {
        try {
            Map<String, String> crashParams = new HashMap<>();
            crashParams.put("log", e);
            crashParams.put("methodName", method);
            crashParams.put("tagName", TAG);

            // If ex is null or has an empty stack trace, this throws. The catch below then logs it
            // and no report is sent.
            crashParams.put("lineNumber", "" + ex.getStackTrace()[0].getFileName() + ":" + ex.getStackTrace()[0].getLineNumber());
            crashParams.put("methodDetails", method_details);
            crashParams.put("model", Build.MODEL);
            crashParams.put("sdk", Build.VERSION.SDK);
            // This holds the OS release string with an "android_" prefix, not the app version.
            crashParams.put("versionCode", "android_" + Build.VERSION.RELEASE);
            crashParams.put("manufacture", Build.MANUFACTURER);
            crashParams.put("brand", Build.BRAND);
            crashParams.put("board", Build.BOARD);

            // The upload is fire-and-forget: both callbacks ignore the result, and nothing is
            // retried.
            UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(this))
                    .uploadCrashLog(UtilsKt.addCrashReport(this), crashParams).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {


                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });

        } catch (Exception er) {
            er.printStackTrace();
        }
    }


    public void addTextHeartEmoji(String str) {
        PreferenceManager.saveData(getApplicationContext(), "textMoji", true);
        // Lengths are counted in UTF-16 units, so U+2764 followed by U+FE0F records "2". The whole
        // list is saved again as JSON on every call, before the text is committed.
        heartEmojiLengths.add("" + str.length());
        String lens = new Gson().toJson(heartEmojiLengths);
        PreferenceManager.saveData(getApplicationContext(), "txtmoji_len", lens);
        commitPlainText(str);
        // Only the lengths list is saved; heartEmojiTexts stays in memory only.
        heartEmojiTexts.add(str);
    }

    public void addWordToDictionary(String word) {
        try {
            LoggerMain.w("suggest", "5 addWordToDictionary");

            if (suggestEngine != null) {
                // Words are stored lowercased using the default locale.
                suggestEngine.addWordToUserDictionary(word.toLowerCase());
            }
            // suggestionAdapter is used even when suggestEngine is null. Any exception in this
            // block is sent through addCrashData.
            suggestionAdapter.mNoticing = true;
            LoggerMain.w("suggest", "addWordToDictionary " + word);
            mBindingLayout.includeTopView.tvCandidateViewRemoved.setVisibility(View.VISIBLE);
            // The default -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            int mainActivity_hintColorCode = PreferenceManager.getIntData(this, "hintColorCode", -1);
            mBindingLayout.includeTopView.tvCandidateViewRemoved.setTextColor(mainActivity_hintColorCode);
            mBindingLayout.includeTopView.tvCandidateViewRemoved.setText("Removed ?");
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_2", e, "addWordToDictionary", "User add word in dictionary");

        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Context context = null;

        // The locale-wrapped context must be passed to super so that resources load in the chosen
        // language.
        context = LocalizationUtilsKt.setLocaleLanguage(newBase);
        super.attachBaseContext(context);

    }

    public void changeHeight() {
        // The size is recalculated before layout and background are applied. The keyboard is then
        // set again and invalidated so it redraws at the new height.
        updateKeyboardSize();
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        updateKeyboardLayout();
        setKeyboardBackground();
        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
        mBindingLayout.keyboard.invalidate();
    }

    public void clipboardcheck() {
        // The preview row appears only when a primary clip exists and clipboardText passes
        // checkStringValue. In every other case the main menu shows and the candidate view hides.
        if (clipboardManager.hasPrimaryClip()) {
            if (CommonExtKt.checkStringValue(clipboardText)) {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.copieddata.setText(clipboardText);
                mBindingLayout.includeTopView.copieddata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This inserts the stored current input text, not clipboardText. Clearing
                        // it to null afterwards makes a second tap insert nothing, because addClip
                        // skips null.
                        addClip(getCurrentInputText(SimpleIME.this));
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        setCurrentInputText(SimpleIME.this, null);
                        LoggerMain.w("msg", "CLICKED FROM-----------------------------");
                    }
                });
            } else {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            }
        } else {
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
        }

        LoggerMain.w("msg", "COPIED TEXT from clipboard check-- ---------------" + clipboardText);
        LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------ ------- 1");

    }

    public void copyToClipboard() {
        try {
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                if (clipboardManager.getPrimaryClip() != null) {
                    // The listener and click handler are registered only when a primary clip
                    // already exists.
                    clipboardManager.addPrimaryClipChangedListener(() -> updateClipboardPreview());

                    mBindingLayout.includeTopView.copieddata.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getCurrentInputText(SimpleIME.this) != null) {
                                addClip(getCurrentInputText(SimpleIME.this));
                            }

                            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                            mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                            setCurrentInputText(SimpleIME.this, null);
                            LoggerMain.w("msg", "CLICKED FROM-----------------------------");
                        }
                    });

                }
            }
        } catch (
                Exception e) {
            // Failures are only logged, and the rest of the clipboard setup for this call is
            // skipped.
            LoggerMain.w("msg", "CLIPBOARD ERROR----------------------" + e.getMessage());
        }
    }


    /**
     * @return The Suggest class implementing the logic for updating word suggestions
     * in the keyboard.
     */
    public @NonNull
    Suggest createSuggest() {
        // A new Suggest is built on every call and tied to this service as its context.
        return new Suggest(this);
    }


}
