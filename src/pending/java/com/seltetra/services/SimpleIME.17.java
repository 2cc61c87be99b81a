package com.seltetra.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.google.android.voiceime.VoiceRecognitionTrigger;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.LatinIMEUtil;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.KeypadLangListAdapter;
import com.seltetra.crashLog.FirebaseCrashManager;
import com.seltetra.crashLog.LogException;
import com.seltetra.models.Common_PreferencesModel;
import com.seltetra.models.NgonNguModelIn;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.view.EffectView;
import com.seltetra.whatsappsticker.adapter.WAStickerTabImageDetailAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ViewKt;

/**
 * Input method service that builds the whole keyboard view in onCreateInputView and also acts as a
 * LifecycleOwner. Static fields such as mBindingLayout, Con and the flags hold the state of the
 * most recently created input view and are overwritten each time one is created.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static String LANGUAGE_SELECTED;
    public static boolean caps;
    public static boolean isEmailAddress;
    public static boolean is_main_inputConnection_Enable;
    public static boolean is_translator_delete_Enable;
    public static LayoutKeyboardBinding mBindingLayout;

    public boolean isFancyFontShown;
    public String densityBucket;

    public int keyPressHeight;
    public NgonNguModelIn languageModel;
    public WAStickerTabImageDetailAdapter stickerDetailAdapter;

    public ArrayList suggestionWords;

    public LifecycleRegistry lifecycleRegistry;

    public int backgroundColor,
            fontBackgroundColor,
            fontItemCornerRadius,
            fontItemSelectedColor,
            circleIconColor,
            currentFontPosition,
            iconTintColor,
            emojiTabSelectedColor,
            backButtonTint,
            arrowTintColor;

    public ArrayList clipItemsList, clipboardEntries;
    public LinearLayout candidateLayout;
    public LinearLayout candidateContainer;
    public boolean isStickerKeyboardOpen;

    public int bottomPadding;
    public int keyboardHeight2;
    public int extraHeight;
    public int numberRowHeight;
    public int keyboardBodyHeight;
    public int numberRowOffset;

    public EffectView effectView;

    public Drawable backgroundDrawable,
            gifCategoryDrawable,
            candidateDrawable,
            iconDrawable,
            enterDrawable,
            backDrawable,
            popupDrawable,
            emojiButtonDrawable;

    public NinePatchDrawable candidateBackground, candidateBackground2;
    public NinePatchDrawable candidateBackground3;
    public NinePatchDrawable emojiBackground;
    public NinePatchDrawable sideKeyUnpressedNinePatch;
    public NinePatchDrawable backNinePatch, clipPatch,
            delPatchB,
            enterNinePatch,
            shiftOnNinePatch,
            panelPatchB,
            clipPatchB;

    public NinePatchDrawable arrow1Drawable, arrow2Drawable, arrow3Drawable, arrow4Drawable;
    public String composingText = "";

    public NinePatchDrawable dotKeyPressedNinePatch,
            dotKeyUnpressedNinePatch,
            emojiKeyPressedNinePatch,
            generalKeyPressedNinePatch,
            keyboardBackground;

    public boolean fancyFontEnabled;

    public static Context Con;

    public static boolean is_translator_on = false;
    public InputConnection inputConnection;
    public MyKeyBoard currentKeyboard;

    /**
     * Each array holds one built-in resource id. Code reads index [0] as the default key image, so
     * none of them may be empty.
     */
    public static int[] spacekey_unpresed = {R.drawable.spacekey_unpresed28};
    public static int[] spacekey_presed = {R.drawable.spacekey_presed28};
    public static int[] delkey_unpresed = {R.drawable.delkey_unpresed28};
    public static int[] delkey_presed = {R.drawable.delkey_presed28};
    public static int[] sidekey_unpresed = {R.drawable.sidekey_unpresed28};
    public static int[] sidekey_presed = {R.drawable.sidekey_presed28};
    public static int[] dotKeys_unpresed = {R.drawable.dotkey_unpresed28};
    public static int[] dotKeys_presed = {R.drawable.dotkey_presed28};
    public static int[] emojiKeys_unpresed = {R.drawable.emojikey_unpresed28};
    public static int[] emojiKeys_presed = {R.drawable.emojikey_presed28};
    public static int[] generalKeys_unpresed = {R.drawable.key_presed28};
    public static int[] generalKeys_presed = {R.drawable.key_unpresed28};
    public static int[] popUpDrawables = {R.drawable.popup_bg28};

    public Common_PreferencesModel preferencesModel;
    public Resources resources;
    public boolean emailAddressPending;
    public boolean emojiPending;
    public SoundPool soundPool;
    public int soundId;

    public String countryName;
    public Boolean openStickerFlag;
    public VoiceRecognitionTrigger voiceRecognitionTrigger;
    public AudioManager audioManager;
    public SuggestionWordAdapter suggestionAdapter;
    public AlertDialog alertDialog;
    public BroadcastReceiver broadcastReceiver;
    public Runnable delayedTask;

    public boolean speechRecognitionAvailable;
    public boolean isHandlingTouch;

    /**
     * Builds the keyboard view from scratch on every call. It resets per-view flags, computes
     * sizes from densityDpi, resolves key images from the static, DIY, online package or custom
     * theme sources, and applies transparency and tints before handing them to the view.
     */
    @SuppressLint("WrongConstant")
    @Override // android.inputmethodservice.InputMethodService
    public View onCreateInputView() {
        isStickerKeyboardOpen = PreferenceManager.getBooleanData(this, PreferenceKeys.OPEN_STICKER_KEYBOARD, false);
        LoggerMain.w("msg", "open_sticker : " + isStickerKeyboardOpen);
        LoggerMain.w("msg", "MY KEYBAORD IMPUT VIEW------------");
        // An orientation of 1 is Configuration.ORIENTATION_PORTRAIT, so the logged flag is true in
        // portrait.
        FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this, "onCreateInputView", getUpdatedConfiguration().orientation == 1);
        // mBindingLayout is static, so each new input view replaces the binding seen by every
        // reader of this field.
        mBindingLayout = LayoutKeyboardBinding.inflate(getLayoutInflater());
        initAdapter();

        // Con is the static context used by the preference reads below and by other classes. It
        // must be assigned before the first of those reads, which starts on the next lines.
        Con = this;
        inputConnection = getCurrentInputConnection();

        LatinIMEUtil.GCUtils.getInstance().reset();
        fontBackgroundColor = DefaultKeyboardDataKt.getMenuBackgroundColor(Con);
        emojiTabSelectedColor = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(Con);
        backButtonTint = DefaultKeyboardDataKt.getMenuBackgroundColor(Con);
        fontItemSelectedColor = DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(Con);
        arrowTintColor = DefaultKeyboardDataKt.getMenuTextColor(Con);
        fontItemCornerRadius = ViewKt.adjustAlpha(DefaultKeyboardDataKt.getMenuTextColor(Con), 0.5F);
        circleIconColor = DefaultKeyboardDataKt.getMenuBackgroundColor(Con);
        currentFontPosition = DefaultKeyboardDataKt.getMenuTextColor(Con);
        iconTintColor = DefaultKeyboardDataKt.getMenuIconColor(Con);
        backgroundColor = DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(Con);

        // Retry the suggestion setup a few times, collecting garbage after an OutOfMemoryError
        boolean banFlag = true;
        // At most five attempts. The loop ends as soon as initsuggest returns, or when tryGCOrWait
        // returns false. In that case the OutOfMemoryError is dropped and view creation carries on
        // without completed suggestion setup.
        for (int i = 0; i < 5 && banFlag; i++) {
            try {
                initsuggest();
                banFlag = false;
            } catch (OutOfMemoryError e) {
                banFlag = LatinIMEUtil.GCUtils.getInstance().tryGCOrWait(e);
            }
        }

        // keyboardHeight2 is read by the size calculations right after this call.
        updateKeyboardSize();
        bottomPadding = Utils.pxFromDp(getApplicationContext(), 3.0F);
        // 8% of keyboardHeight2 with integer truncation. For example, 600 gives 48, and 610 also
        // gives 48.
        numberRowOffset = (keyboardHeight2 * 8) / 100;
        // Only these exact densityDpi values get their own factors, and any other density (for
        // example 400) takes the default case. Integer division truncates. For keyboardHeight2 =
        // 600 at 480 dpi: extraHeight = 100 + 258 = 358, numberRowHeight = 50 + 120 = 170,
        // keyboardBodyHeight = 50 + 78 = 128.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case 120:
                extraHeight = 100 + (keyboardHeight2 * 35) / 100;
                numberRowHeight = 45 + (keyboardHeight2 * 2) / 100;
                keyboardBodyHeight = 33 + (keyboardHeight2 * 2) / 100;
                densityBucket = "xhdpi";
                break;
            case 160:
                extraHeight = 100 + (keyboardHeight2 * 37) / 100;
                numberRowHeight = 45 + (keyboardHeight2 * 15) / 100;
                keyboardBodyHeight = 45 + (keyboardHeight2 * 8) / 100;
                densityBucket = "xhdpi";
                break;
            case 213:
                extraHeight = 100 + (keyboardHeight2 * 33) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 11) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 3) / 100;
                densityBucket = "xhdpi";
                break;
            case 240:
                extraHeight = 100 + (keyboardHeight2 * 37) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 15) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 8) / 100;
                densityBucket = "xhdpi";
                break;
            case 320:
                extraHeight = 100 + (keyboardHeight2 * 40) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 17) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 10) / 100;
                densityBucket = "xhdpi";
                break;
            case 420:
                extraHeight = 100 + (keyboardHeight2 * 40) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 18) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 10) / 100;
                densityBucket = "xxhdpi";
                break;
            case 440:
                extraHeight = 100 + (keyboardHeight2 * 50) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 12) / 100;
                densityBucket = "xxhdpi";
                break;
            case 480:
                extraHeight = 100 + (keyboardHeight2 * 43) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 13) / 100;
                densityBucket = "xxhdpi";
                break;
            case 640:
                extraHeight = 100 + (keyboardHeight2 * 43) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 12) / 100;
                densityBucket = "xxxhdpi";
                break;

            default:
                extraHeight = 100 + (keyboardHeight2 * 33) / 100;
                numberRowHeight = 50 + (keyboardHeight2 * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight2 * 12) / 100;
                densityBucket = "xxhdpi";
                break;
        }

        candidateLayout = new LinearLayout(getApplicationContext());
        candidateContainer = new LinearLayout(getApplicationContext());
        LoggerMain.w("msg", "onlineSelectedThemePackageName = " + PreferenceManager.getStringData(Con, "onlineSelectedThemePackageName", ""));

        if (!PreferenceManager.getBooleanData(SimpleIME.this, "SWITCH")) {
            showSoftKeyboard(mBindingLayout.getRoot());
        }

        new Get_All_PreData().execute();


        try {
            // Falls back to language index 0 if the saved value cannot be read.
            Utils.CurrentLang = PreferenceManager.getIntData(Con, "CurrentLang", 0);
        } catch (Exception e) {
            Utils.CurrentLang = 0;
        }

        isFancyFontShown = false;


        // A key sound is loaded only for a selected sound id of 1 or more. An id of 0 or below
        // means no sound.
        if (Utils.selectedSountID >= 1) {
            loadSound();
        }


        isEmailAddress = false;
        emailAddressPending = false;
        fancyFontEnabled = false;
        emojiPending = false;
        Utils.wordExist = true;
        composingText = "";


        // This stays an empty string until a language has been saved.
        LANGUAGE_SELECTED = PreferenceManager.getStringData(Con, "lang_Key", "");
        clipItemsList = new ArrayList();
        clipboardEntries = new ArrayList();
        bindNetworkViews();
        setupInstaFontSeeAll();
        setupKamojiTabs();
        manageEmojiLayout();

        // Caps starts on when the preference has never been saved.
        if (PreferenceManager.getBooleanData(Con, "capsEnable", true)) {
            Utils.isCapsOn = true;
        } else {
            Utils.isCapsOn = false;
        }
        setupClickListeners();

        hideKeyboardLayout();
        // Translator and input-connection flags start off on every new view, whatever the previous
        // view left set.
        is_translator_delete_Enable = false;
        is_main_inputConnection_Enable = false;
        is_translator_on = false;
        clearPending();
        Log.w("msg", "onCreateInputView is_translator_on: " + is_translator_on);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);

        preferencesModel = new Common_PreferencesModel(this);
        countryName = preferencesModel.getmContryNameIn();
        languageModel = new NgonNguModelIn(this, countryName);


        final ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.lan_arrays)));

        updateKeyboardLayout();


        try {
            // Any exception from the availability check or the dialog is swallowed, so a missing
            // speech service never stops the keyboard from appearing. When recognition is
            // unavailable, the install dialog is shown on every view creation.
            speechRecognitionAvailable = SpeechRecognizer.isRecognitionAvailable(getBaseContext());
            if (!speechRecognitionAvailable) {
                createInstallVoiceDialog().show();
            }
        } catch (Exception e) {

        }

        try {
            Utils.onlineThemeSelected = PreferenceManager.getBooleanData(Con, "onlineThemeSelected", false);
        } catch (Exception e) {
        }
        LoggerMain.w("msg", "onlineThemeSelected=" + Utils.onlineThemeSelected);


        // Touch effects need both a capable device and the effect_on preference. The densityBucket
        // chosen by the switch above is passed in, so that switch has to run first.
        if (DeviceExtKt.isTouchEffectCapable(this)) {
            if (PreferenceManager.getBooleanData(Con, "effect_on", false)) {
                effectView = new EffectView(this, false, densityBucket);
                mBindingLayout.contentFramelayout.addView(effectView);
                mBindingLayout.keyboard.setEffect(effectView);
            }
        }

        LoggerMain.w("msg", "onCreateInputView:>>>>>>>> " + PreferenceManager.getStringData(Con, "emoji_presed_bitmap", ""));

        // Stays false unless a custom emoji key image path is non-empty and that file exists.
        // Further down it decides whether the emoji key keeps its own images.
        boolean checkemojiKey = false;
        if (!Utils.onlineThemeSelected) {
            LoggerMain.w("msg", "showStaticTheme");
            gifCategoryDrawable = getDrawableValue(R.drawable.btn_shift_off20);
            backgroundDrawable = getDrawableValue(R.drawable.btn_shift_on20);
            candidateDrawable = getDrawableValue(R.drawable.btn_space20);
            iconDrawable = getDrawableValue(R.drawable.btn_small_space20);
            enterDrawable = getDrawableValue(R.drawable.btn_enter20);
            backDrawable = getDrawableValue(R.drawable.btn_back20);

            LoggerMain.w("msg", "DiyActivity.key " + PreferenceManager.getBooleanData(Con, "DiyActivity.key", false));
            if (PreferenceManager.getBooleanData(Con, "DiyActivity.key", false)) {
                String key_unpresed_bitmap = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                String key_presed_bitmap = PreferenceManager.getStringData(Con, "key_presed_bitmap", "");
                String del_unpresed_bitmap = PreferenceManager.getStringData(Con, "del_unpresed_bitmap", "");
                String del_presed_bitmap = PreferenceManager.getStringData(Con, "delkey_presed_bitmap", "");
                String caps_del_unpresed_bitmap = PreferenceManager.getStringData(Con, "dot_unpresed_bitmap", "");
                String caps_dell_presed_bitmap = PreferenceManager.getStringData(Con, "dotkey_presed_bitmap", "");
                String emoji_unpresed_bitmap = PreferenceManager.getStringData(Con, "emoji_unpresed_bitmap", "");
                String emoji_presed_bitmap = PreferenceManager.getStringData(Con, "emoji_presed_bitmap", "");
                String spacekey_unpresed_bitmap = PreferenceManager.getStringData(Con, "spacekey_unpresed", "");
                String spacekey_presed_bitmap = PreferenceManager.getStringData(Con, "spacekey_presed", "");
                String popup_bg = PreferenceManager.getStringData(Con, "popup_bg", "");
                candidateBackground = getDrawableFromNinePatchImage(key_unpresed_bitmap, generalKeys_presed);
                generalKeyPressedNinePatch = getDrawableFromNinePatchImage(key_presed_bitmap, generalKeys_presed);
                panelPatchB = getDrawableFromNinePatchImage(spacekey_presed_bitmap, spacekey_presed);
                candidateBackground3 = getDrawableFromNinePatchImage(spacekey_unpresed_bitmap, spacekey_unpresed);
                clipPatch = getDrawableFromNinePatchImage(del_presed_bitmap, delkey_presed);
                emojiBackground = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_presed);
                sideKeyUnpressedNinePatch = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_unpresed);
                clipPatchB = getDrawableFromNinePatchImage(del_unpresed_bitmap, delkey_unpresed);
                dotKeyUnpressedNinePatch = getDrawableFromNinePatchImage(caps_del_unpresed_bitmap, dotKeys_unpresed);
                dotKeyPressedNinePatch = getDrawableFromNinePatchImage(caps_dell_presed_bitmap, dotKeys_presed);
                candidateBackground2 = getDrawableFromNinePatchImage(emoji_unpresed_bitmap, emojiKeys_unpresed);
                emojiKeyPressedNinePatch = getDrawableFromNinePatchImage(emoji_presed_bitmap, emojiKeys_presed);
                popupDrawable = getDrawableFromNinePatchImage(popup_bg, popUpDrawables);
                checkemojiKey = CommonExtKt.checkStringValue(emoji_unpresed_bitmap) && new File(emoji_unpresed_bitmap).exists();

            } else {
                LoggerMain.w("msg", "textColorCode " + Utils.textColorCode);
                Utils.textColorCode = PreferenceManager.getIntData(Con, "text_color", Color.BLACK);
                mBindingLayout.includeTopView.imageTopViewTheme.setVisibility(View.VISIBLE);
                // These casts require every referenced resource to be a nine-patch image. Any
                // other drawable type throws ClassCastException, which nothing here catches, so
                // view creation stops.
                panelPatchB = (NinePatchDrawable) getDrawableValue(spacekey_presed[0]);
                candidateBackground3 = (NinePatchDrawable) getDrawableValue(spacekey_unpresed[0]);
                clipPatch = (NinePatchDrawable) getDrawableValue(delkey_presed[0]);
                clipPatchB = (NinePatchDrawable) getDrawableValue(delkey_unpresed[0]);
                emojiBackground = (NinePatchDrawable) getDrawableValue(sidekey_presed[0]);
                sideKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_unpresed[0]);
                dotKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_unpresed[0]);
                dotKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_presed[0]);
                candidateBackground2 = (NinePatchDrawable) getDrawableValue(emojiKeys_unpresed[0]);
                emojiKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(emojiKeys_presed[0]);
                generalKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(generalKeys_unpresed[0]);
                candidateBackground = (NinePatchDrawable) getDrawableValue(generalKeys_presed[0]);
                popupDrawable = getDrawableValue(popUpDrawables[0]);
            }
            delPatchB = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_off20);
            shiftOnNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_on20);
            backNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_back20);
            enterNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_enter20);
            keyboardBackground = (NinePatchDrawable) getDrawableValue(R.drawable.btn_space20);
            arrow2Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_2);
            arrow1Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_1);
            arrow4Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_4);
            arrow3Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_3);
            emojiButtonDrawable = getDrawableValue(R.drawable.btn_emoji1);
        } else {
            // Only NameNotFoundException is caught, which getResourcesForApplication throws when
            // the theme package is not installed. The handler resets to the built-in key images
            // and saves onlineThemeSelected = false, so later opens take the static branch.
            try {
                String onlineTheme = PreferenceManager.getStringData(Con, "onlineTheme", "");
                Utils.onlineSelectedThemePackageName = PreferenceManager.getStringData(Con, "onlineTheme", "");
                Utils.hintColorCode = PreferenceManager.getIntData(Con, "hint", Color.BLACK);
                Utils.textColorCode = PreferenceManager.getIntData(Con, "text_color", Color.BLACK);

                String key_unpresed_bitmap2 = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                // Saved DIY key images take precedence over an online theme package, but only when
                // the DIY flag is set and the general key image path is non-empty.
                if (PreferenceManager.getBooleanData(Con, "DiyActivity.key", false) && !key_unpresed_bitmap2.equals("")) {
                    String key_unpresed_bitmap = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                    String key_presed_bitmap = PreferenceManager.getStringData(Con, "key_presed_bitmap", "");
                    String del_unpresed_bitmap = PreferenceManager.getStringData(Con, "del_unpresed_bitmap", "");
                    String del_presed_bitmap = PreferenceManager.getStringData(Con, "delkey_presed_bitmap", "");
                    String caps_del_unpresed_bitmap = PreferenceManager.getStringData(Con, "dot_unpresed_bitmap", "");
                    String caps_dell_presed_bitmap = PreferenceManager.getStringData(Con, "dotkey_presed_bitmap", "");
                    String emoji_unpresed_bitmap = PreferenceManager.getStringData(Con, "emoji_unpresed_bitmap", "");
                    String emoji_presed_bitmap = PreferenceManager.getStringData(Con, "emoji_presed_bitmap", "");
                    String spacekey_unpresed_bitmap = PreferenceManager.getStringData(Con, "spacekey_unpresed", "");
                    String spacekey_presed_bitmap = PreferenceManager.getStringData(Con, "spacekey_presed", "");
                    String popup_bg = PreferenceManager.getStringData(Con, "popup_bg", "");
                    candidateBackground = getDrawableFromNinePatchImage(key_unpresed_bitmap, generalKeys_unpresed);
                    generalKeyPressedNinePatch = getDrawableFromNinePatchImage(key_presed_bitmap, generalKeys_presed);
                    panelPatchB = getDrawableFromNinePatchImage(spacekey_presed_bitmap, spacekey_presed);
                    candidateBackground3 = getDrawableFromNinePatchImage(spacekey_unpresed_bitmap, spacekey_unpresed);
                    clipPatch = getDrawableFromNinePatchImage(del_presed_bitmap, delkey_presed);
                    clipPatchB = getDrawableFromNinePatchImage(del_unpresed_bitmap, delkey_unpresed);
                    emojiBackground = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_presed);
                    sideKeyUnpressedNinePatch = getDrawableFromNinePatchImage(del_unpresed_bitmap, sidekey_unpresed);
                    dotKeyUnpressedNinePatch = getDrawableFromNinePatchImage(caps_del_unpresed_bitmap, dotKeys_unpresed);
                    dotKeyPressedNinePatch = getDrawableFromNinePatchImage(caps_dell_presed_bitmap, dotKeys_presed);
                    candidateBackground2 = getDrawableFromNinePatchImage(emoji_unpresed_bitmap, emojiKeys_unpresed);
                    emojiKeyPressedNinePatch = getDrawableFromNinePatchImage(emoji_presed_bitmap, emojiKeys_presed);
                    popupDrawable = getDrawableFromNinePatchImage(popup_bg, popUpDrawables);
                    checkemojiKey = CommonExtKt.checkStringValue(emoji_unpresed_bitmap) && new File(emoji_unpresed_bitmap).exists();
                } else {
                    if (!PreferenceManager.getBooleanData(Con, "custom_theme", false)) {
                        resources = getPackageManager().getResourcesForApplication("" + onlineTheme);
                        generalKeyPressedNinePatch = getNinePatchDrawable(resources, "key_presed", onlineTheme, generalKeys_presed);
                        candidateBackground = getNinePatchDrawable(resources, "key_unpresed", onlineTheme, generalKeys_unpresed);
                        panelPatchB = getNinePatchDrawable(resources, "spacekey_presed", onlineTheme, spacekey_presed);
                        candidateBackground3 = getNinePatchDrawable(resources, "spacekey_unpresed", onlineTheme, spacekey_unpresed);
                        clipPatch = getNinePatchDrawable(resources, "delkey_presed", onlineTheme, delkey_presed);
                        clipPatchB = getNinePatchDrawable(resources, "delkey_unpresed", onlineTheme, delkey_unpresed);
                        emojiBackground = getNinePatchDrawable(resources, "sidekey_presed", onlineTheme, sidekey_presed);
                        sideKeyUnpressedNinePatch = getNinePatchDrawable(resources, "sidekey_unpresed", onlineTheme, sidekey_unpresed);
                        dotKeyPressedNinePatch = getNinePatchDrawable(resources, "dotkey_presed", onlineTheme, dotKeys_presed);
                        dotKeyUnpressedNinePatch = getNinePatchDrawable(resources, "dotkey_unpresed", onlineTheme, dotKeys_unpresed);
                        emojiKeyPressedNinePatch = getNinePatchDrawable(resources, "emojikey_presed", onlineTheme, emojiKeys_presed);
                        candidateBackground2 = getNinePatchDrawable(resources, "emojikey_unpresed", onlineTheme, emojiKeys_unpresed);
                        popupDrawable = getNinePatchDrawable(resources, "popup_bg", onlineTheme, popUpDrawables);
                        checkemojiKey = false;
                    } else if (new File(PreferenceManager.getStringData(Con, "custom_theme_path", "")).exists()) {
                        String key_unpresed_bitmap = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                        String key_presed_bitmap = PreferenceManager.getStringData(Con, "key_presed_bitmap", "");
                        String del_unpresed_bitmap = PreferenceManager.getStringData(Con, "del_unpresed_bitmap", "");
                        String del_presed_bitmap = PreferenceManager.getStringData(Con, "delkey_presed_bitmap", "");
                        String caps_del_unpresed_bitmap = PreferenceManager.getStringData(Con, "dot_unpresed_bitmap", "");
                        String caps_dell_presed_bitmap = PreferenceManager.getStringData(Con, "dotkey_presed_bitmap", "");
                        String emoji_unpresed_bitmap = PreferenceManager.getStringData(Con, "emoji_unpresed_bitmap", "");
                        String emoji_presed_bitmap = PreferenceManager.getStringData(Con, "emoji_presed_bitmap", "");
                        String spacekey_unpresed_bitmap = PreferenceManager.getStringData(Con, "spacekey_unpresed", "");
                        String spacekey_presed_bitmap = PreferenceManager.getStringData(Con, "spacekey_presed", "");
                        String popup_bg = PreferenceManager.getStringData(Con, "popup_bg", "");
                        // Each key image is replaced only when its stored path is non-empty.
                        // Otherwise the field keeps the value it already had: on a repeated
                        // onCreateInputView that is the image from the previous theme, and on the
                        // first call it is null.
                        if (CommonExtKt.checkStringValue(key_unpresed_bitmap)) {
                            candidateBackground = getDrawableFromNinePatchImage(key_unpresed_bitmap, generalKeys_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(key_presed_bitmap)) {
                            generalKeyPressedNinePatch = getDrawableFromNinePatchImage(key_presed_bitmap, generalKeys_presed);
                        }
                        if (CommonExtKt.checkStringValue(spacekey_presed_bitmap)) {
                            panelPatchB = getDrawableFromNinePatchImage(spacekey_presed_bitmap, spacekey_presed);
                        }
                        if (CommonExtKt.checkStringValue(spacekey_unpresed_bitmap)) {
                            candidateBackground3 = getDrawableFromNinePatchImage(spacekey_unpresed_bitmap, spacekey_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(del_presed_bitmap)) {
                            clipPatch = getDrawableFromNinePatchImage(del_presed_bitmap, delkey_presed);
                            emojiBackground = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_presed);
                        }
                        if (CommonExtKt.checkStringValue(del_unpresed_bitmap)) {
                            clipPatchB = getDrawableFromNinePatchImage(del_unpresed_bitmap, delkey_unpresed);
                            sideKeyUnpressedNinePatch = getDrawableFromNinePatchImage(del_unpresed_bitmap, sidekey_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(caps_del_unpresed_bitmap)) {
                            dotKeyUnpressedNinePatch = getDrawableFromNinePatchImage(caps_del_unpresed_bitmap, dotKeys_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(caps_dell_presed_bitmap)) {
                            dotKeyPressedNinePatch = getDrawableFromNinePatchImage(caps_dell_presed_bitmap, dotKeys_presed);
                        }
                        if (CommonExtKt.checkStringValue(emoji_unpresed_bitmap)) {
                            candidateBackground2 = getDrawableFromNinePatchImage(emoji_unpresed_bitmap, emojiKeys_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(emoji_presed_bitmap)) {
                            emojiKeyPressedNinePatch = getDrawableFromNinePatchImage(emoji_presed_bitmap, emojiKeys_presed);
                        }
                        if (CommonExtKt.checkStringValue(popup_bg)) {
                            popupDrawable = getDrawableFromNinePatchImage(popup_bg, popUpDrawables);
                        }
                        if (!CommonExtKt.checkStringValue(emoji_unpresed_bitmap) || !new File(emoji_unpresed_bitmap).exists()) {
                            checkemojiKey = false;
                        } else {
                            checkemojiKey = true;
                        }
                    } else {
                        // The custom theme file is missing, so the built-in theme is restored. The
                        // flags are saved, so the next open takes the static theme branch instead
                        // of reaching here again.
                        Utils.setPhoto(getApplicationContext(), 0);
                        Utils.onlineThemeSelected = false;
                        Utils.textColorCode = Color.WHITE;
                        Utils.hintColorCode = Color.WHITE;
                        PreferenceManager.saveData(Con, "textColorCode", Color.BLACK);
                        PreferenceManager.saveData(Con, "hintColorCode", Color.BLACK);
                        PreferenceManager.saveData(Con, "theme_no", 0);
                        PreferenceManager.saveData(Con, "onlineThemeSelected", false);
                        PreferenceManager.saveData(Con, "diy_bg", false);
                        PreferenceManager.saveData(Con, "font_path", "Default");
                        panelPatchB = (NinePatchDrawable) getDrawableValue(spacekey_presed[0]);
                        candidateBackground3 = (NinePatchDrawable) getDrawableValue(spacekey_unpresed[0]);
                        clipPatch = (NinePatchDrawable) getDrawableValue(delkey_presed[0]);
                        clipPatchB = (NinePatchDrawable) getDrawableValue(delkey_unpresed[0]);
                        emojiBackground = (NinePatchDrawable) getDrawableValue(sidekey_presed[0]);
                        sideKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_unpresed[0]);
                        dotKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_unpresed[0]);
                        dotKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_presed[0]);
                        candidateBackground2 = (NinePatchDrawable) getDrawableValue(emojiKeys_unpresed[0]);
                        emojiKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(emojiKeys_presed[0]);
                        generalKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(generalKeys_unpresed[0]);
                        candidateBackground = (NinePatchDrawable) getDrawableValue(generalKeys_presed[0]);
                        popupDrawable = getDrawableValue(popUpDrawables[0]);
                        checkemojiKey = false;
                    }
                }
                arrow2Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_2);
                arrow1Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_1);
                arrow4Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_4);
                arrow3Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_3);
                gifCategoryDrawable = getDrawableValue(R.drawable.btn_shift_off20);
                backgroundDrawable = getDrawableValue(R.drawable.btn_shift_on20);
                candidateDrawable = getDrawableValue(R.drawable.btn_space20);
                iconDrawable = getDrawableValue(R.drawable.btn_small_space20);
                enterDrawable = getDrawableValue(R.drawable.btn_enter20);
                backDrawable = getDrawableValue(R.drawable.btn_back20);

                // SRC_IN keeps each icon's shape (its alpha) and replaces its color with the theme
                // text color.
                gifCategoryDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                backgroundDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                candidateDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                iconDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                enterDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                backDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));

                delPatchB = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_off20);
                shiftOnNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_on20);
                keyboardBackground = (NinePatchDrawable) getDrawableValue(R.drawable.btn_space20);
                backNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_back20);
                enterNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_enter20);
                emojiButtonDrawable = getDrawableValue(R.drawable.btn_emoji1);
                delPatchB.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                shiftOnNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                keyboardBackground.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                backNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                enterNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                emojiButtonDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
            } catch (PackageManager.NameNotFoundException e) {
                LogException.logError("Error in PackageName Not Found",e);

                LoggerMain.w("msg", "rttt");
                Utils.setPhoto(getApplicationContext(), 0);
                Utils.onlineThemeSelected = false;
                Utils.textColorCode = Color.BLACK;
                Utils.hintColorCode = Color.BLACK;
                PreferenceManager.saveData(Con, "textColorCode", Color.BLACK);
                PreferenceManager.saveData(Con, "hintColorCode", Color.BLACK);
                PreferenceManager.saveData(Con, "theme_no", 0);
                PreferenceManager.saveData(Con, "onlineThemeSelected", false);
                PreferenceManager.saveData(Con, "diy_bg", false);
                PreferenceManager.saveData(Con, "font_path", "Default");
                panelPatchB = (NinePatchDrawable) getDrawableValue(spacekey_presed[0]);
                candidateBackground3 = (NinePatchDrawable) getDrawableValue(spacekey_unpresed[0]);
                clipPatch = (NinePatchDrawable) getDrawableValue(delkey_presed[0]);
                clipPatchB = (NinePatchDrawable) getDrawableValue(delkey_unpresed[0]);
                emojiBackground = (NinePatchDrawable) getDrawableValue(sidekey_presed[0]);
                sideKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_unpresed[0]);
                dotKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_unpresed[0]);
                dotKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_presed[0]);
                candidateBackground2 = (NinePatchDrawable) getDrawableValue(emojiKeys_unpresed[0]);
                emojiKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(emojiKeys_presed[0]);
                generalKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(generalKeys_unpresed[0]);
                candidateBackground = (NinePatchDrawable) getDrawableValue(generalKeys_presed[0]);
                popupDrawable = getDrawableValue(popUpDrawables[0]);
            }
        }


        setMenuImage();
        setTopbarAllImages();
        setTopBarEmojiPages();
        setupEmojiTabs();
        applyClipboardOneTheme();
        applyClipboardTwoTheme();
        applyTemplateTheme();
        checkAppUpdate();


        isHandlingTouch = false;


        Utils.setLangAdapter(this,new KeypadLangListAdapter.lanClickInterface() {
            @Override
            public void click() {
                mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
                mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            }
        });

        caps = false;
        setupTemplateListeners();
        setKeyboardBackground();

        // -16777216 is 0xFF000000, opaque black, the same as Color.BLACK. It is used unless the
        // user saved a menu color.
        int menu_color_final = -16777216;
        LoggerMain.w("msg", "onCreateInputView menu_color_check_save: " + PreferenceManager.getBooleanData(Con, "menu_color_check_save", false));
        LoggerMain.w("msg", "onCreateInputView menu_color_final: " + PreferenceManager.getIntData(Con, "menu_color_final", -16777216));
        if (PreferenceManager.getBooleanData(Con, "menu_color_check_save", false)) {
            menu_color_final = PreferenceManager.getIntData(Con, "menu_color_final", -16777216);
        }


        mBindingLayout.includeTopView.imageTopViewGame.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewClose.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewAllMenu.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewEmoji.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewTheme.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewVoice.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewFancyFont.setColorFilter(menu_color_final);


        LoggerMain.e("AppName", "Emoji Key Available : " + checkemojiKey);
        // Without a custom emoji key image, the emoji key reuses the dot key images
        if (!checkemojiKey) {
            // These assignments share the dot key drawable objects instead of copying them. The
            // alpha set below, and any later change to either field, shows on both keys.
            emojiKeyPressedNinePatch = dotKeyPressedNinePatch;
            candidateBackground2 = dotKeyUnpressedNinePatch;
        }


        // KeyTrans is an alpha from 0 (invisible) to 255 (opaque), defaulting to 255; a value of
        // 128 makes keys roughly half transparent. Any exception, for example a null drawable,
        // skips the remaining setAlpha calls without failing the view.
        try {
            Utils.transparentKey = PreferenceManager.getIntData(Con, "KeyTrans", 255);
            generalKeyPressedNinePatch.setAlpha(Utils.transparentKey);
            candidateBackground.setAlpha(Utils.transparentKey);

            panelPatchB.setAlpha(Utils.transparentKey);
            candidateBackground3.setAlpha(Utils.transparentKey);
            clipPatch.setAlpha(Utils.transparentKey);
            clipPatchB.setAlpha(Utils.transparentKey);
            emojiBackground.setAlpha(Utils.transparentKey);
            sideKeyUnpressedNinePatch.setAlpha(Utils.transparentKey);
            dotKeyUnpressedNinePatch.setAlpha(Utils.transparentKey);
            dotKeyPressedNinePatch.setAlpha(Utils.transparentKey);
            candidateBackground2.setAlpha(Utils.transparentKey);
            emojiKeyPressedNinePatch.setAlpha(Utils.transparentKey);
        } catch (Exception e2) {
        }
        MyKeyboardView myKeyboardView = mBindingLayout.keyboard;
        // Arguments are positional, so this order has to match the parameter list of
        // setOnlineKeyboard exactly. Swapping two NinePatchDrawable arguments still compiles but
        // draws the wrong image on a key.
        myKeyboardView.setOnlineKeyboard(generalKeyPressedNinePatch, candidateBackground,
                keyboardBackground, delPatchB, shiftOnNinePatch, backNinePatch, enterNinePatch,
                popupDrawable, arrow2Drawable, arrow1Drawable, arrow4Drawable, arrow3Drawable,
                panelPatchB, candidateBackground3, clipPatch, clipPatchB, emojiBackground, sideKeyUnpressedNinePatch,
                dotKeyUnpressedNinePatch, dotKeyPressedNinePatch, candidateBackground2, emojiKeyPressedNinePatch,
                emojiButtonDrawable);


        // An empty BitmapDrawable draws nothing, so the keyboard view has no background of its
        // own.
        mBindingLayout.keyboard.setBackgroundDrawable(new BitmapDrawable());
        // currentKeyboard must already be assigned at this point, since it is handed straight to
        // the view.
        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
        mBindingLayout.keyboard.setOnKeyboardActionListener(this);
        mBindingLayout.keyboard.invalidate();


        // A one-shot flag: it is cleared right away, so the voice menu opens only on the first
        // view created after the flag was set.
        if (PreferenceManager.getBooleanData(Con, "voice_lang", false)) {
            PreferenceManager.saveData(Con, "voice_lang", false);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
            mBindingLayout.tvCommonAllTitle.setText(Con.getResources().getString(R.string.voice));

            // Defaults to "en" when no voice language was saved. Values are hyphen-separated, for
            // example "cmn-Hans-CN" splits into three parts.
            String voiceLanguage = PreferenceManager.getStringData(Con, "lang_pos", "en");


            String[] split = voiceLanguage.split("-");
            if (split.length == 1) {
                new Locale("" + split[0]);
            } else if (split.length == 2) {
                new Locale("" + split[0], "" + split[1]);
            } else if (split.length == 3) {
                LoggerMain.w("msg", "" + split[0] + "-" + split[1] + "()" + split[2]);
                new Locale("voice_local_2" + split[0] + "-" + split[1], "" + split[2]);
            }


            if (voiceLanguage.equals("cmn-Hans-CN")) {
                new Locale("zh", "CN");
            } else {
                if (voiceLanguage.equals("cmn-Hans-HK")) {
                    new Locale("zh", "HK");
                }
                if (voiceLanguage.equals("cmn-Hant-TW")) {
                    new Locale("zh", "TW");
                }
                if (voiceLanguage.equals("yue-Hant-HK")) {
                    new Locale("yue-hant", "HK");
                }
            }
        }

        copyToClipboard();
        clipboardcheck();

        LoggerMain.w("msg", "keyboard opened---------");

        // new Handler() binds to the calling thread's looper, so the check runs on that thread
        // about 500 ms after the view is returned.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {

                // Compared with the remote version_code string. Integer.valueOf throws
                // NumberFormatException on an empty or non-numeric value, and nothing in this
                // runnable catches it.
                int versionCode = 158;
                LoggerMain.e("JASH", "onCreateInputView: ---------------" + versionCode + "---------" + FirebaseConfig.remoteConfig.getString(FirebaseConfig.version_code).toString());

                // Show the update banner when the remote config reports a newer version
                if (versionCode < Integer.valueOf(FirebaseConfig.remoteConfig.getString(FirebaseConfig.version_code))){
                    mBindingLayout.rlAppUpdateLy.setVisibility(View.VISIBLE);
                    SimpleIME.showAppUpdateOptions(SimpleIME.this);
                }

            }
        }, 500L);

        openSticker();

        return mBindingLayout.getRoot();
    }


    @Override
    public void onDestroy() {
        suggestionAdapter = null;
        suggestionWords = null;
        LoggerMain.w("msg", "15 onDestroy");
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Unregisters only when a receiver was registered; otherwise the field stays null and the
        // call is skipped.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

        // Stops the loaded sound, then releases the pool and drops the reference so the released
        // pool is not used again. Exceptions are logged, not rethrown, so super.onDestroy still
        // runs.
        try {
            if (soundPool != null) {
                soundPool.stop(soundId);
                soundPool.release();
                soundPool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions from unregistering are logged and ignored for the same reason.
        try {
            if (voiceRecognitionTrigger != null) {
                voiceRecognitionTrigger.unregister(this);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Utils.isContactOpen = false;
        Utils.isSearchOpen = false;
        // Called last, after this service has released its own resources.
        super.onDestroy();
    }

    @Override
    public void onFinishInput() {
        LoggerMain.w("msg", "10 onFinishInput");
        super.onFinishInput();
        // The owner reports DESTROYED on every finished input, not only when the service itself is
        // destroyed. lifecycleRegistry must already exist when this runs.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void onFinishInputView(boolean z) {
        super.onFinishInputView(z);
        LoggerMain.w("msg", "7 onFinishInputView");
        // An orientation of 1 is Configuration.ORIENTATION_PORTRAIT, as in onCreateInputView.
        FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this, "onFinishInputView", getUpdatedConfiguration().orientation == 1);

        // Clears the sticker flag, so the next onCreateInputView starts without the sticker
        // keyboard unless something sets the flag again.
        PreferenceManager.saveData(this, PreferenceKeys.OPEN_STICKER_KEYBOARD, false);
        // mBindingLayout is static and stays null until a view has been created once.
        if (mBindingLayout != null) {
            // Voice typing is switched off only when its on-icon is showing.
            if (mBindingLayout.includeSpeech.ivVoiceOn.getVisibility() == View.VISIBLE) {
                voiceTypingOff();
            }
        }
    }

}
