package com.seltetra.services;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import com.balysv.materialripple.MaterialRippleLayout;
import com.selrabex.commondata.utils.ToastKt;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.ClipboardAdapterNew;
import com.seltetra.adapters.ClipboardPinnedAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.TemplateAdapter;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.receivers.RepeatListener;
import com.seltetra.services.menus.KeyboardMenuAdapter;
import com.seltetra.staticData.Constants;
import com.seltetra.utility.ApplicationUtils;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.whatsappsticker.adapter.WAStickerTabImageDetailAdapter;
import com.yalantis.ucrop.UData;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontSeeAllBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont;
import my.photo.picture.keyboard.keyboard.theme.utils.ConstantKt;
import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper;
import my.photo.picture.keyboard.keyboard.theme.utils.helper.ResultWrapper;

/**
 * Input method service that also serves as the keyboard's action, touch, long-press and clipboard
 * long-click listener and as its own lifecycle owner. The static fields are shared state read
 * outside a single call.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public static boolean isFancyFontDisplay;
    public static boolean isLandscape;
    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean tmpShowSuggestion = true;
    /**
     * Recomputed for each editor in updateKeyboardSize and read by emojiMainLayoutManage to decide
     * whether the fancy-font strip may appear.
     */
    public static boolean isChatApp = false;
    public static HashMap<Integer, String> myInstaFontValue = null;
    public int topBarHeight;
    public TemplateAdapter templateAdapter;
    public InstaFontManager instaFontManager;
    public LayoutInstaFontSeeAllBinding mInstaFontSeeAllBinding;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public int currentFontPosition;
    public ExpandedInstaFontAdapter expandedInstaFontAdapter;
    public String clipboardText;
    public SpeechRecognizer speechRecognizer;
    public ClipboardManager clipboardManager;
    public Intent speechIntent;
    public int clipboardCount;
    public int keyboardHeight;
    public int arrowTintColor;
    public int backButtonTint;
    public int fontItemSelectedColor;
    public WAStickerTabImageDetailAdapter stickerDetailAdapter;
    public int numberRowOffset;
    public int fontItemCornerRadius;
    public long lastUpdateTime;
    public KeyboardMenuAdapter keyboardMenuAdapter;
    public SimpleIMESupport imeSupport;
    public NinePatchDrawable ninePatchBackground;
    public ClipboardAdapterNew clipboardAdapter2;
    public ClipboardPinnedAdapter clipboardPinnedAdapter;
    public ArrayList recentClipboardList;
    public int keyboardHeight2;
    public EmojIconActions emojiActions;
    public ArrayList pinnedClipboardList;
    public int bottomPadding;
    /**
     * Indexed by findCombinedJamo; slot 2 is matched against its own table, every other slot
     * against a second one.
     */
    public int[] composeSlots;
    public Boolean isVoiceTyping;
    public Boolean isVoiceVisible;
    public SuggestionWordAdapter suggestionWordAdapter;
    public ArrayList bannerList;
    public String currentInputText;
    public String lastInputText;
    public boolean isDataLoaded;
    public SimpleDateFormat dateFormat;
    public int clipboardPinnedCount;
    public ArrayList candidateList;
    public ArrayList stickerItemData;

    /**
     * Rebuilds the emoji panel from scratch and leaves it hidden, so calling it again replaces the
     * previous EmojIconActions.
     */
    public final void emojiMainLayoutManage() {
        // If the keyboard has not been laid out yet, getHeight() is 0 and the panel gets only
        // bottomPadding as its height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mBindingLayout.keyboard.getHeight() + bottomPadding);
        mBindingLayout.includeEmoji.emojiLayout.setLayoutParams(layoutParams);
        if (mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
            mBindingLayout.optionMenus.setVisibility(View.GONE);
        }

        // Captures the input connection current at this call, so emoji go to whichever editor was
        // active when the panel was built.
        emojiActions = new EmojIconActions(this, mBindingLayout.includeEmoji.emojiLayout, getCurrentInputConnection());
        emojiActions.ShowEmojIcon();

        updateClipboardMenuVisibility();

        // System emoji are used only when both emojisupport and isAndroidEmoji are true.
        if (Utils.emojisupport) {
            if (Utils.isAndroidEmoji) {
                emojiActions.setUseSystemEmoji(true);
            } else {
                emojiActions.setUseSystemEmoji(false);
            }
        } else {
            emojiActions.setUseSystemEmoji(false);
        }

        // Clears the panel before the new view is added further down, so repeated calls do not
        // stack emoji views.
        try {
            mBindingLayout.includeEmoji.emojiLayout.removeAllViews();
        } catch (Exception ignored) {

        }

        Log.w("TAG", "emojiMainLayoutManage: isFancyFontDisplay " + isFancyFontDisplay);

        if (PreferenceManager.getBooleanData(this,"isNewTagRemoved",false))
        {
            mBindingLayout.includeTopView.ivNewTagInstaFont.setVisibility(View.GONE);
        }

        // Preview mode wins. Otherwise the strip shows only in a chat app whose strip was not
        // closed and when no top banner is due. In every other case the strip is hidden; chat apps
        // still select a preview font, while other apps have fancy text turned off.
        if (isFancyFontDisplay) {

            if (ConstantKt.instaFontPreviewModeEnabled) {
                selectInstaFontForPreview();
            } else if (isChatApp && !SharedPrefHelper.INSTANCE.get("is_instafont_strip_closed", Boolean.FALSE).booleanValue() && !shouldShowTopBanner()) {
                showFancyFontLayout();
            } else {
                if (isChatApp) {
                    selectInstaFontForPreview();
                } else {
                    Utils.isApplyFancy = false;
                }
                mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
            }
        } else {
            Utils.isApplyFancy = false;
            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
        }

        try {
            mBindingLayout.includeEmoji.emojiLayout.addView(emojiActions.GetViews());
        } catch (Exception ignored) {
        }

        MaterialRippleLayout materialRippleLayout = emojiActions.GetViews().findViewById(R.id.emojis_backspace);
        // Holding backspace repeats the delete through RepeatListener, with 400 and 100 as its
        // timing arguments.
        materialRippleLayout.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDeleteWithAsyncTask();
            }
        }));
        MaterialRippleLayout materialRippleLayout2 = emojiActions.GetViews().findViewById(R.id.emojisKeyboard);
        materialRippleLayout2.setOnClickListener(new EmojiBackClickListener(null));

        // Built hidden; showing the panel is done elsewhere.
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
    }

    /**
     * Returns silently without RECORD_AUDIO. This only builds the intent and a new recognizer with
     * its listener; listening is started elsewhere and restarted from onResults.
     */
    public final void startVoiceTyping() {

        if (ContextCompat.checkSelfPermission(SimpleIME.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // The value is in milliseconds, so 10000 asks for at least 10 seconds of input.
        speechIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 10000);


        // A new recognizer replaces the one held in the field on each call.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                isVoiceTyping = true;
                mBindingLayout.includeSpeech.voiceText.setText(getString(R.string.try_say_something));

            }

            @Override
            public void onBeginningOfSpeech() {
                mBindingLayout.includeSpeech.voiceText.setText(getString(R.string.tap_to_pause));

            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                isVoiceTyping = false;
                mBindingLayout.includeSpeech.voiceText.setText(getString(R.string.try_say_something));

            }

            // Every error ends voice typing and is only logged; the message is never shown to the
            // user.
            @Override
            public void onError(int i) {
                String message;
                isVoiceTyping = false;
                voiceTypingOff();
                switch (i) {
                    case SpeechRecognizer.ERROR_AUDIO:
                        message = "Audio Recording Error";
                        break;
                    case SpeechRecognizer.ERROR_CLIENT:
                        message = "Client Error";
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        message = "Insufficient Permissions";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        message = "Network Error";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        message = "Network Timeout";
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        message = "No Match Found";
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        message = "Recognition Service Busy";
                        break;
                    case SpeechRecognizer.ERROR_SERVER:
                        message = "Server Error";
                        break;
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        message = "Speech Timeout";
                        break;
                    default:
                        message = "Unknown Error";
                }
                Log.e("SpeechRecognizer", "onError: " + message);

            }

            @Override
            public void onResults(Bundle bundle) {
                // With no input connection the result is dropped, but listening is still restarted
                // below.
                if (getCurrentInputConnection() != null) {
                    ArrayList<String> matches = UData.bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    if (matches != null && !matches.isEmpty()) {
                        String userSpeech = matches.get(0);
                        if (!userSpeech.isEmpty()) {
                            showSpeechText(SimpleIME.this, userSpeech);
                            // A leading space separates each phrase from the text before it;
                            // cursor position 1 places the cursor after the committed text.
                            getCurrentInputConnection().commitText(" " + userSpeech, 1);
                        }
                    }
                }
                // Keep listening for the next phrase
                try {
                    // isVoiceTyping becomes true only if the restart does not throw.
                    getSpeechRecognizer(SimpleIME.this).startListening(speechIntent);
                    isVoiceTyping = true;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    String userSpeech = matches.get(0);
                    if (!userSpeech.isEmpty()) {
                        showSpeechText(SimpleIME.this, userSpeech);
                    }
                }

            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        });
    }

    public final void showVoiceAnimation() {
        mBindingLayout.includeSpeech.ivVoice.setVisibility(View.GONE);
        mBindingLayout.includeSpeech.ivVoiceOn.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.gifVoice.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.gifVoice.playAnimation();
    }

    /**
     * Sets keyboardHeight2 and topBarHeight and decides isChatApp for the current editor.
     */
    public final void updateKeyboardSize() {
        if (getWindowManager() != null) {
            Display display = getWindowManager().getDefaultDisplay();
            if (display != null) {
                DisplayMetrics dm = new DisplayMetrics();

                display.getMetrics(dm);

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    isLandscape = false;

                    // A saved height of -1 or 0 counts as unset. Example: with nothing saved and a
                    // 2400 px tall screen, the height is (int)(2400 / 3.5) = 685.
                    if (PreferenceManager.getIntData(Con, Constants.KEYBOARD_HEIGHT, -1) != -1 && PreferenceManager.getIntData(Con, Constants.KEYBOARD_HEIGHT, 0) != 0) {
                        keyboardHeight2 = PreferenceManager.getIntData(Con, Constants.KEYBOARD_HEIGHT, 0);
                        LoggerMain.e("Keyboard height from Resize : " + keyboardHeight2);

                    } else {
                        keyboardHeight2 = (int) (dm.heightPixels / 3.5);
                        LoggerMain.e("Keyboard height Default : " + keyboardHeight2);
                    }
                } else {
                    //Landscape
                    isLandscape = true;
                    // -1 means no landscape height was set. Example: a 1080 px tall screen gives
                    // 540.
                    if (Utils.DynamicKeyboardHeightLandScape == -1) {
                        keyboardHeight2 = dm.heightPixels / 2;
                    } else {
                        keyboardHeight2 = Utils.DynamicKeyboardHeightLandScape;
                    }
                }

                topBarHeight = Utils.DpToPx(Con, 40);

                tmpShowSuggestion = true;

                try {
                    // Any failure here, such as an unknown package, is caught and logged, and
                    // isChatApp keeps its value from the previous editor.
                    String currentActivityName = getCurrentInputEditorInfo().packageName;
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(currentActivityName, 0);
                    int category = -1;

                    // ApplicationInfo.category exists only from API 26; on older platforms the
                    // field is missing and category stays -1.
                    try {
                        category = ai.category;
                    } catch (NoSuchFieldError e) {
                        LoggerMain.e("Current Category Error : " + e.toString());
                    }

                    // The keyboard's own package never counts as a chat app, whatever its
                    // category.
                    isChatApp = !currentActivityName.equalsIgnoreCase(getPackageName()) && (category == ApplicationInfo.CATEGORY_SOCIAL || category == ApplicationInfo.CATEGORY_PRODUCTIVITY || getCurrentInputEditorInfo().inputType == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);

                    LoggerMain.e("Current Application Type : " + category + " -- " + currentActivityName);

                    // Outside chat apps, fancy text is turned off and the fancy-font button gives
                    // way to an empty spacer.
                    if (!isChatApp) {
                        Utils.isApplyFancy = false;
                        mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.mrlTopViewFancy.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.emptySpace.setVisibility(View.VISIBLE);
                    } else {
                        mBindingLayout.includeTopView.mrlTopViewFancy.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.emptySpace.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    LoggerMain.e("Current Application Error : " + e.toString());
                }
            }
        }

    }

    public final void initExpandedInstaFontAdapter() {
        expandedInstaFontAdapter = new ExpandedInstaFontAdapter(Con, keyboardHeight, backButtonTint, fontItemSelectedColor, numberRowOffset, fontItemCornerRadius, arrowTintColor, this::onExpandedFontSelected);
        // Two-column vertical grid.
        mInstaFontSeeAllBinding.rvExpandedInstaFont.setLayoutManager(new GridLayoutManager(Con, 2, GridLayoutManager.VERTICAL, false));
        mInstaFontSeeAllBinding.rvExpandedInstaFont.setAdapter(expandedInstaFontAdapter);
    }

    /**
     * Selecting the default font clears the character map and turns fancy text off; any other font
     * is applied through the manager's callback.
     */
    public final void selectInstaFont(ItemInstaFont fancyFon) {
        boolean isDefaultFont = InstaFontHelper.INSTANCE.isDefaultItem(fancyFon, Con);
        if (isDefaultFont) {
            myInstaFontValue = null;
            Utils.isApplyFancy = false;
        } else {
            instaFontManager.selectFancyFonts(fancyFon, itemInstaFont -> setFancyFontValues(itemInstaFont));
        }
    }

    public final boolean isInstaFontAllowed() {
        return true;
    }

    // Returns the code produced by combining the pending key in the given slot with the new key code, or 0 if they do not combine.
    public final int findCombinedJamo(int slot, int code) {

        // 0 means the pair does not combine.
        int combined = 0;

        // Example: slot 2 holding 38 with code 30 gives 39.
        if (slot == 2) {

            switch (composeSlots[slot]) {

                case 38:

                    switch (code) {

                        case 30:

                            combined = 39;
                            break;

                        case 31:

                            combined = 40;
                            break;

                        case 50:

                            combined = 41;
                            break;
                    }
                    break;

                case 43:

                    switch (code) {

                        case 34:

                            combined = 44;
                            break;

                        case 35:

                            combined = 45;
                            break;

                        case 50:

                            combined = 46;
                            break;
                    }
                    break;

                case 48:

                    switch (code) {

                        case 50:

                            combined = 49;
                            break;
                    }
                    break;
            }
        } else {

            // Example: a slot holding 8 with code 0 gives 9; a slot holding 3 with code 23 gives
            // 4.
            switch (composeSlots[slot]) {

                case 0:

                    if (code == 20) {

                        combined = 2;
                    }
                    break;

                case 3:

                    switch (code) {

                        case 23:

                            combined = 4;
                            break;
                        case 29:

                            combined = 5;
                            break;
                    }
                    break;

                case 8:

                    switch (code) {

                        case 0:

                            combined = 9;
                            break;

                        case 16:

                            combined = 10;
                            break;

                        case 17:

                            combined = 11;
                            break;

                        case 20:

                            combined = 12;
                            break;

                        case 27:

                            combined = 13;
                            break;

                        case 28:

                            combined = 14;
                            break;

                        case 29:

                            combined = 15;
                            break;
                    }
                    break;

                case 17:

                    switch (code) {

                        case 20:

                            combined = 19;
                            break;
                    }
                    break;
            }
        }
        return combined;
    }

    public final void onInstaFontStripInflated(ViewStub stub, View root) {
        // Called when the strip's ViewStub inflates; the binding stays null until then.
        mLayoutinstaFontBinding = LayoutInstaFontBinding.bind(root);

    }

    public final void showCopiedClipboardText() {
        try {
            // Shows the last item of the primary clip. If the clip is missing or empty,
            // clipboardText keeps its earlier value. String concatenation turns a null item text
            // into the string "null".
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                clipboardText = "" + primaryClip.getItemAt(primaryClip.getItemCount() - 1).getText();
            }
            if (CommonExtKt.checkStringValue(clipboardText)) {
                mBindingLayout.includeTopView.copieddata.setText(clipboardText);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            } else {
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure falls back to the main menu, the same as having no text.
            mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
        }
    }

    public final void onInstaFontSeeAllInflated(ViewStub stub, View root) {
        mInstaFontSeeAllBinding = LayoutInstaFontSeeAllBinding.bind(root);
    }

    public final void onBackspaceClick(View v) {
        handleDeleteWithAsyncTask();
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback. The see-all page is hidden
     * before the font is applied after a 10 ms delay.
     */
    public final Unit onExpandedFontSelected(Integer position, ItemInstaFont multipleItem) {
        hideInstaFontSeeAll();
        applyInstaFont(multipleItem, true, 10L);
        return null;
    }

    public final void handleFontResult(ResultWrapper fontResult, boolean updateHeader, long delay) {
        // On failure the exception's message is shown as a toast.
        if (fontResult.isSuccess() && fontResult.getValue() != null) selectFont((ItemInstaFont) fontResult.getValue(), updateHeader, delay);
        else ToastKt.showToast(Con, fontResult.getException().getMessage());
    }

    public final Unit postFontResult(boolean updateHeader, long delay, ResultWrapper fontResult) {
        // The font result is handled on the UI thread, because the result handling updates views.
        ApplicationUtils.executeOnUiThread(() -> handleFontResult(fontResult, updateHeader, delay));
        return null;
    }

    public final void onPinnedCopyClick(int position, View view) {
        // position indexes pinnedClipboardList, not the recent list.
        addClip((String) pinnedClipboardList.get(position));
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
    }

    public final void onClipboardItemRemove(int position, View view) {
        // The list is changed before notifyItemRemoved, as RecyclerView expects. The range notify
        // refreshes the items shifted up so their positions stay current.
        recentClipboardList.remove(position);
        PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
        clipboardAdapter2.notifyItemRemoved(position);
        clipboardAdapter2.notifyItemRangeChanged(position, recentClipboardList.size());
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        if (pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        }
        updateClipboardVisibility();

    }

    public final void onPinnedItemRemove(int position, View view) {
        // Same order as onClipboardItemRemove: change the list, persist it, then notify the
        // adapter.
        pinnedClipboardList.remove(position);
        PreferenceManager.saveArrayList(Con, pinnedClipboardList, PreferenceKeys.clipboardPinnedList);
        clipboardPinnedAdapter.notifyItemRemoved(position);
        clipboardPinnedAdapter.notifyItemRangeChanged(position, pinnedClipboardList.size());
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        if (pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
        }
        updateClipboardVisibility();

    }
}
