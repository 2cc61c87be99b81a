package com.seltetra.services;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.EffectListActivity;
import com.seltetra.activities.KamojiActivity;
import com.seltetra.activities.MobileBoosterActivity;
import com.seltetra.activities.OnlineSoundListActivity;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.activities.TextArtActivity;
import com.seltetra.activities.VoiceInputInstallationActivity;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.models.KeyboardBannerType;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.models.RandomBannerModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.whatsappsticker.utility.InputConnectionCompat;
import com.seltetra.whatsappsticker.utility.InputContentInfoCompat;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

/**
 * Input method service that also acts as LifecycleOwner through lifecycleRegistry. Many fields are
 * static, so their values are shared by every instance and survive across input sessions.
 */
public class SimpleIME extends SimpleIMEConstants
        implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    public String logTag = SimpleIME.class.getSimpleName();

    public static boolean isChatApp = false;

    public boolean capsLockToggled;


    public StringBuffer composingBuffer;
    /**
     * Delete threshold: once DELETE_CODE_COUNTER exceeds this, each delete call sends two DEL key
     * events instead of one.
     */
    public int candidateLimit = 20;

    public static boolean caps;
    public static boolean isNumPwd;
    public static int DELETE_CODE_COUNTER;
    /**
     * Cached text before the cursor. handleDelete trims it as it deletes, and
     * handleDeleteWithHandler refreshes it, so later deletes can work without re-reading the
     * editor.
     */
    public static CharSequence TextforHandleDelete;
    public String clipboardText;
    public static Context Con;
    public InputConnection inputConnection;
    public int keyboardHeight;
    public LifecycleRegistry lifecycleRegistry;
    public static LayoutKeyboardBinding mBindingLayout;
    public OpenLanguageDialog languageDialog;
    /**
     * Minimum gap, in milliseconds, after the last banner close or tap before the banner is shown
     * again.
     */
    public int bannerShowIntervalMs;
    public ArrayList<RandomBannerModel> bannerList;

    public Configuration configuration;


    /**
     * Shows one random promo banner, but never while isNumPwd is set. Both buttons store the
     * current time under FROM_TIME, which restarts the interval. The "0" default means a first run
     * compares against time zero. Long.parseLong throws if the stored value is not numeric; the
     * saves below always write digits.
     */
    public void detectUserNotUsedApp() {

        if (!isNumPwd) {
            bannerList = new ArrayList<>();
            bannerList.add(new RandomBannerModel(KeyboardBannerType.THEMES, R.drawable.image_theme, ListOnlineThemeActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.STICKERS, R.drawable.image_stickers, ListOnlineThemeActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.DIY, R.drawable.image_diy, DiyActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.TEXT_ART, R.drawable.image_emoji_art, TextArtActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.KEY_SOUND, R.drawable.image_key_sound, OnlineSoundListActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.KAOMOJI, R.drawable.image_kaomoji, KamojiActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.PHONE_CLEANER, R.drawable.image_phone_cleaner, MobileBoosterActivity.class));
            // KEY_EFFECTS is added only on capable devices, so the list holds seven or eight
            // entries.
            if (DeviceExtKt.isTouchEffectCapable(this))
                bannerList.add(new RandomBannerModel(KeyboardBannerType.KEY_EFFECTS, R.drawable.image_key_effects, EffectListActivity.class));
            // The shuffle makes get(0) a random pick each time this runs.
            Collections.shuffle(bannerList);
            if (compareTime(Long.parseLong(PreferenceManager.getStringData(this, Constants.FROM_TIME, "0")), bannerShowIntervalMs)) {
                // Both listeners share this one bundle, so the tag_click entry is overwritten by
                // whichever button is tapped.
                final Bundle bundle = new Bundle();
                mBindingLayout.imageViewBannerAll.setImageResource(bannerList.get(0).getBannerId());
                mBindingLayout.constraintBanners.setVisibility(View.VISIBLE);
                mBindingLayout.tvBannerCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_click), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_close));
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_function_dialog), bundle, false);
                        mBindingLayout.constraintBanners.setVisibility(View.GONE);
                        PreferenceManager.saveData(SimpleIME.this, Constants.FROM_TIME, "" + new Date().getTime());
                        try {
                            Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                            // NEW_TASK is required because the activity is started from a service
                            // context rather than an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e("TAG", "onClick: " + e.getMessage());
                        }
                    }
                });
                mBindingLayout.tvBannerGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_click), ((RandomBannerModel) getClipItems(SimpleIME.this).get(0)).getType().toString());
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_function_dialog), bundle, false);
                        mBindingLayout.constraintBanners.setVisibility(View.GONE);
                        PreferenceManager.saveData(SimpleIME.this, Constants.FROM_TIME, "" + new Date().getTime());

                        // A remote config flag decides the route. When it is true, the app opens
                        // through the splash screen, with the target passed as extras. When it is
                        // false, the target activity is launched directly.
                        if (FirebaseConfig.remoteConfig.getBoolean("keyboard_banner_redirect_from_splash")) {
                            try {
                                Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                                intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_from_keyboard), "true");
                                intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_is_internal_redirect), "true");
                                String externalValue = "";
                                switch (((RandomBannerModel) getClipItems(SimpleIME.this).get(0)).getType()) {
                                    case THEMES:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_themes);
                                        break;
                                    case STICKERS:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_stickers);
                                        break;
                                    case DIY:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_diy);
                                        intent.putExtra("thmeEdit", false);
                                        intent.putExtra("from", "Notification");
                                        intent.putExtra("fromDiyList", false);
                                        break;
                                    case TEXT_ART:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_text_art);
                                        break;
                                    case KEY_SOUND:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_key_sound);
                                        break;
                                    case PHONE_CLEANER:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_cleaner);
                                        break;
                                    case KAOMOJI:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_kaomoji);
                                        break;
                                    case KEY_EFFECTS:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_key_effect);
                                        break;
                                }
                                intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_internal_external_value), externalValue);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.e("TAG", "onClick: " + e.getMessage());
                            }
                        } else {
                            Intent intent = new Intent(getApplicationContext(), ((RandomBannerModel) getClipItems(SimpleIME.this).get(0)).getClassName());
                            // STICKERS and THEMES both open ListOnlineThemeActivity. Only this
                            // branch writes the "flg" preference before launching.
                            if (((RandomBannerModel) getClipItems(SimpleIME.this).get(0)).getType().equals(KeyboardBannerType.STICKERS)) {
                                PreferenceManager.saveData(getApplicationContext(), "flg", 3);
                            } else if (((RandomBannerModel) getClipItems(SimpleIME.this).get(0)).getType().equals(KeyboardBannerType.DIY)) {
                                intent.putExtra("thmeEdit", false);
                                intent.putExtra("fromDiyList", false);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }


                    }
                });
            } else {
                // The interval has not passed yet, so the banner stays hidden.
                mBindingLayout.constraintBanners.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An assigned configuration takes precedence over the one from resources.
     */
    public Configuration getUpdatedConfiguration() {
        return configuration == null ? getResources().getConfiguration() : configuration;
    }

    /**
     * Returns "" for null input, input shorter than 3 characters, or when the last character is
     * not special and isEnter is false. Any exception also yields "". For example, "hi there" with
     * isEnter true splits to ["hi", "there"], and "there" then has its special characters removed.
     */
    public String getLastWord(String input, Boolean isEnter) {
        if (input != null && !input.isEmpty() && input.length() >= 3) {
            try {
                boolean isLastCharacterSpecial = isSpecialCharachter(String.valueOf(input.charAt(input.length() - 1)));
                if (isLastCharacterSpecial || isEnter) {
                    String[] splitString = (input.trim().split("\\s+"));
                    String word = splitString.length > 0 ? splitString[splitString.length - 1] : "";
                    word = removeAllSpecialCharachter(word.toString());
                    return word;
                }
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    /**
     * menuType 0 to 3 selects layouts 1, 3, 4 and 5. The fadeout is set before the swap and the
     * option views are removed after it. Any other value only redraws the keyboard.
     */
    public void gridLayoutClick(int menuType) {
        if (menuType == 0) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout1();
            mBindingLayout.optionMenus.removeAllViews();
        } else if (menuType == 1) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout3();
            mBindingLayout.optionMenus.removeAllViews();
        } else if (menuType == 2) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout4();
            mBindingLayout.optionMenus.removeAllViews();
        } else if (menuType == 3) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout5();
            mBindingLayout.optionMenus.removeAllViews();
        }

        // Both calls are needed: invalidateAllKeys redraws the key caps after a layout change, and
        // invalidate redraws the view itself.
        mBindingLayout.keyboard.invalidateAllKeys();
        mBindingLayout.keyboard.invalidate();

    }


    public ViewStub getInstaFontLay() {
        return mBindingLayout.keyboardFancyFont;
    }


    @Override
    public KeyEvent.DispatcherState getKeyDispatcherState() {
        LoggerMain.w("TAG", "getKeyDispatcherState: ");
        return super.getKeyDispatcherState();
    }

    public void dismissPopupNew() {
        LoggerMain.w("msg", "dismissPopupNew");
        try {
        if (Utils.popupnew != null && Utils.popupnew.isShowing())
            mBindingLayout.keyboard.dismisspopupnew();
        } catch(Exception e) {

        }
    }

    /**
     * Deletes one character, or two once DELETE_CODE_COUNTER exceeds candidateLimit. With the
     * default limit of 20, a counter of 21 deletes two per call.
     */
    public void handleDeleteWithAsyncTask() {
        sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        if (DELETE_CODE_COUNTER > candidateLimit) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
        (new DeleteTask()).execute();
    }

    public void handleDeleteWithHandler() {
        sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        if (DELETE_CODE_COUNTER > candidateLimit) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
        // Handler() binds to the current thread's looper. The posted read therefore runs after
        // this call returns, once the queued key events have been handled.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                // Reads all text before the cursor, which can be long in big fields. A null result
                // is treated the same as an empty one.
                CharSequence text = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                TextforHandleDelete = text;
                // In an empty field, the composing buffer is cleared. In a chat app, shift is also
                // turned on so the next letter is capitalised.
                if (text == null || text.length() == 0) {
                    setTextBuffer(SimpleIME.this, new StringBuffer());
                    if (SimpleIME.isChatApp) {
                        caps = true;
                        setTextArtVisible(SimpleIME.this, false);
                        Utils.tmpdeletefalg = true;

                        mBindingLayout.keyboard.setShifted(true);
                        mBindingLayout.keyboard.invalidate();
                    }

                } else {
                    setTextBuffer(SimpleIME.this, new StringBuffer());
                    getTextBuffer(SimpleIME.this).append(text);
                }

                // The "indic" preference chooses which suggestion path refreshes after the delete.
                if (PreferenceManager.getBooleanData(Con, "indic", false)) {
                    performIndic(getInputConnection(SimpleIME.this), -1, true);
                } else {
                    showhintnewkeyboard(-1, true, getInputConnection(SimpleIME.this), false);
                }
            }
        });
    }

    public void handleDelete() {

        // When nothing is cached, only the last 32 characters are fetched, and the main menu is
        // hidden.
        if (TextforHandleDelete == null || TextforHandleDelete.length() <= 0) {
            TextforHandleDelete = inputConnection.getTextBeforeCursor(32, 0);
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
        }
        int deleteBy = getSuggestionCount(DELETE_CODE_COUNTER, TextforHandleDelete.toString());
        // Deletes only if the cache holds at least deleteBy characters. The cache is then trimmed
        // by the same amount so it keeps matching the editor. For example, a cache of "hello" with
        // deleteBy 2 deletes two characters and leaves "hel".
        if (deleteBy > 0 && inputConnection != null && TextforHandleDelete != null
                && TextforHandleDelete.length() >= deleteBy) {
            inputConnection.deleteSurroundingText(deleteBy, 0);
            TextforHandleDelete = TextforHandleDelete.toString().substring(0, TextforHandleDelete.length() - deleteBy);
        }

        // The composing buffer is rebuilt from whatever cached text remains; an empty cache resets
        // the composing state.
        if (TextforHandleDelete != null && TextforHandleDelete.length() > 0) {
            composingBuffer = new StringBuffer(TextforHandleDelete);
        } else {
            resetComposingState();
        }
        if (PreferenceManager.getBooleanData(Con, "indic", false))
            performIndic(inputConnection, -1, true);
        else
            showhintnewkeyboard(-1, true, inputConnection, false);

    }

    /**
     * matches() compares the whole stored name as a regex. These names contain no special regex
     * characters, so this acts as an exact, case-sensitive comparison. That is why the lowercase
     * "telugu - Indic" must match the stored name exactly. Unknown names, including the "English
     * (UK)" default, return "".
     */
    public String getIndicCode() {
        String keyboardLangName = PreferenceManager.getStringData(Con, "KeyboardLangName", "English (UK)");
        if (keyboardLangName.matches("Greek - Indic")) {
            return "el";
        } else if (keyboardLangName.matches("Arabic - Indic")) {
            return "ar";
        } else if (keyboardLangName.matches("Hindi - Indic")) {
            return "hi";
        } else if (keyboardLangName.matches("Gujarati - Indic")) {
            return "gu";
        } else if (keyboardLangName.matches("Tamil - Indic")) {
            return "ta";
        } else if (keyboardLangName.matches("Kannada - Indic")) {
            return "kn";
        } else if (keyboardLangName.matches("Bengali - Indic")) {
            return "bn";
        } else if (keyboardLangName.matches("Marathi - Indic")) {
            return "mr";
        } else if (keyboardLangName.matches("Punjabi - Indic")) {
            return "pa";
        } else if (keyboardLangName.matches("Nepali - Indic")) {
            return "ne";
        } else if (keyboardLangName.matches("telugu - Indic")) {
            return "te";
        } else if (keyboardLangName.matches("Urdu - Indic")) {
            return "ur";
        } else if (keyboardLangName.matches("Japanese - Indic")) {
            return "ja";
        } else if (keyboardLangName.matches("Malay - Indic")) {
            return "ml";
        } else if (keyboardLangName.matches("Persian - Indic")) {
            return "fa";
        } else if (keyboardLangName.matches("Russian - Indic")) {
            return "ru";
        } else if (keyboardLangName.matches("Serbian - Indic")) {
            return "sr";
        } else {
            return "";
        }
    }


    public NinePatchDrawable emojiKeyPressedNinePatch;


    /**
     * str becomes the MIME type in the ClipDescription. Returns whether the editor accepted the
     * content.
     */
    public boolean doCommitContent(Context context, InputConnection ic, EditorInfo editorInfo, String str, File makeStickerDirectoryAndCreateFile, String str2) {

        LoggerMain.w("msg", "doCommitContent ");
        LoggerMain.w("msg", "doCommitContent str :  " + str);
        LoggerMain.w("msg", "makeStickerDirectoryAndCreateFile : " + makeStickerDirectoryAndCreateFile);
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside that provider's configured paths.
        Uri e = FileProvider.getUriForFile(context, "my.photo.picture.keyboard.keyboard.theme.provider", makeStickerDirectoryAndCreateFile);
        LoggerMain.w("msg", "doCommitContent e : " + e);
        boolean a = InputConnectionCompat.commitContent(ic, editorInfo, new InputContentInfoCompat(e, new ClipDescription(context.getResources().getString(R.string.app_name), new String[]{str}), null), 1, null);
        LoggerMain.w("msg", "doCommitContent boolean a: " + a);
        return a;
    }

    /**
     * Code points above 0xFFFF become surrogate pairs. For example, 0x41 gives "A", while 0x1F600
     * gives a two-char string. An invalid code point throws IllegalArgumentException.
     */
    public String getEmijoByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public Drawable iconDrawable, backgroundDrawable;
    public NinePatchDrawable backNinePatch;

    public void goToVoiceInput() {
        Intent mIntent = new Intent(this.getApplicationContext(), VoiceInputInstallationActivity.class);
        // NEW_TASK is required when starting an activity from the service context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    public void hideInstaFontIfVisible() {
        if (mBindingLayout.keyboardFancyFontLayout.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Round-trips the text through UTF-8 bytes. Well-formed text comes back unchanged, while an
     * unpaired surrogate comes back as '?'.
     */
    public String getUnicodeString(String tempData) {

        try {
            byte[] code = tempData.getBytes("UTF8");
            tempData = new String(code, "UTF8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tempData;
    }

    @Override
    public void hideWindow() {
        super.hideWindow();
        // Dismisses the language dialog together with the keyboard window so the dialog does not
        // stay on screen.
        if (languageDialog != null) {
            languageDialog.dismissDialog();
        }
    }


}
