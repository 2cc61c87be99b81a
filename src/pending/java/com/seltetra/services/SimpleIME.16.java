package com.seltetra.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.voiceime.VoiceRecognitionTrigger;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.asynctasks.DictionaryLoad;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.models.KeyboardBannerType;
import com.seltetra.models.TabCategoryModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.models.RandomBannerModel;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontSeeAllBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.WordComposer;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    public String logTag = SimpleIME.class.getSimpleName();
    public LifecycleRegistry lifecycleRegistry;
    public String composingText = "";
    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean caps;
    public Configuration configuration;

    public static Context Con;

    public static boolean isEmailAddress;
    public static boolean isChatApp = false;
    public static boolean tmpShowSuggestion = true;
    public static boolean isFancyFontDisplay;
    public static InputMethodService ims;
    public BroadcastReceiver broadcastReceiver;

    public int numberRowHeight;
    public int keyboardBodyHeight;
    public boolean autoCapsSuppressed;


    public ExpandedInstaFontAdapter expandedInstaFontAdapter ;
    public LayoutInstaFontSeeAllBinding mInstaFontSeeAllBinding;
    public View instaFontSeeAllInflatedView;

    public StringBuffer composingBuffer;
    public boolean fancyFontEnabled;

    public InstaFontAdapter instaFontAdapter;
    public InstaFontManager instaFontManager;
    public OpenLanguageDialog openLanguageDialog;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public GifStoreAdapter gifStoreAdapter;

    public Boolean openStickerFlag;
    public boolean emojiPending;

    public String currentPackageName = "";
    public boolean emojiPanelOpen;

    public Handler handler;
    public int keyboardHeight2;
    public boolean isAudioListening;

    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public InputConnection inputConnection;
    public AudioManager audioManager;
    public VoiceRecognitionTrigger voiceRecognitionTrigger;
    public int backgroundColor;
    public SimpleIMESupport imeSupport;
    public ArrayList itemList;


    public class OnlineThemeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(R.string.kb_emoji_sub_sticker_more), new Bundle(), false);
            Intent intent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
            // A service context can only start an activity with FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
            // also drops any task the activity already had.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("fromKbd", true);
            // Saved before the activity starts, so the value is in place when the activity first
            // reads it.
            PreferenceManager.saveData(getApplicationContext(), "flg", 3);
            startActivity(intent);
        }
    }


    /**
     * Opens the full insta-font panel over the keyboard area. The panel takes the current size of
     * keyboardHeight, so it is zero-sized if that view has not been laid out yet.
     */
    public final void showInstaFontSeeAll() {
        mLayoutinstaFontBinding.instaFontArrow.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_insta_font_arrow_up);
        mBindingLayout.keyboardFancyFontSeeAll.setLayoutParams(new RelativeLayout.LayoutParams(mBindingLayout.keyboardHeight.getWidth(), mBindingLayout.keyboardHeight.getHeight()));
        // The other keyboard views are hidden only when the see-all view has been inflated;
        // without it they stay visible.
        if (this.instaFontSeeAllInflatedView != null) {
            this.instaFontSeeAllInflatedView.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(ContextCompat.getString(Con, R.string.tag_click), ContextCompat.getString(Con, R.string.event_key_all));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.logTag, getString(R.string.kb_top_insta_font), bundle, false);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.GONE);
        }
        LayoutInstaFontSeeAllBinding layoutInstaFontSeeAllBinding = this.mInstaFontSeeAllBinding;
        if (layoutInstaFontSeeAllBinding != null) {
            // A clickable root takes touches on empty parts of the panel, so they do not fall
            // through to the views beneath.
            layoutInstaFontSeeAllBinding.getRoot().setClickable(true);
            initExpandedInstaFontAdapter();
            expandedInstaFontAdapter.submitData(instaFontManager.getInstaFontWithoutDefaultItems());
            InstaFontAdapter instaFontAdapter2 = this.instaFontAdapter;
            if (instaFontAdapter2 != null) {
                instaFontAdapter2.notifyInstaFontSeeAllItem();
            }
        }
    }

    public final void applyFancyFontForEditorAction() {
        if (Utils.isEnglishCharacter()){
            Utils.tmpdeletefalg=true;
        }
        //Handle Editor Action (action bits plus IME_FLAG_NO_ENTER_ACTION)
        switch (getCurrentInputEditorInfo().imeOptions & 0x400000ff) {
            // When IME_FLAG_NO_ENTER_ACTION is set, the masked value keeps 0x40000000, so no case
            // matches and the default branch runs. For example, SEARCH with that flag gives
            // 0x40000003.
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                tmpShowSuggestion = true;
                isEmailAddress = false;
                isChatApp = false;
                break;
            case EditorInfo.IME_ACTION_SEND:
                // This is a prefix match, so any package whose name begins with com.whatsapp
                // counts.
                if (currentPackageName.startsWith("com.whatsapp")) {
                    isFancyFontDisplay = true;
                }
                Log.w("fancy", "FancyShowOnKeyboard:>>>>whatsapp>>>> ");
                // caps and autoCapsSuppressed are cleared before the shift key is sent. The twelve
                // -1 entries match the key-code array KeyboardView passes, with no nearby keys.
                if (Utils.isCapsOn && tmpShowSuggestion) {
                    LoggerMain.w("msg", "Caps capsonoffflg67--------------");
                    autoCapsSuppressed = false;
                    caps = false;
                    onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                }
                break;
            default:
                Log.w("fancy", "FancyShowOnKeyboard:+++++++++ ");
                isFancyFontDisplay = true;
                try {
                    // The character is thrown away. The call is only there so that an empty or
                    // null result, or a missing connection, throws and reaches the catch. When
                    // text is already before the cursor, caps is left as it is.
                    inputConnection.getTextBeforeCursor(1, 0).charAt(0);
                } catch (Exception e) {
                    // nothing before the cursor: turn caps off
                    if (Utils.isCapsOn && tmpShowSuggestion) {
                        autoCapsSuppressed = false;
                        caps = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    return;
                }
        }
    }

    public final void showSoftKeyboard(View view) {
        LoggerMain.w("msg", "2 showSoftKeyboard");
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public final void showNewTagAnimation() {
        mBindingLayout.includeTopView.ivNewTagInstaFont.setVisibility(View.GONE);
        if (!PreferenceManager.getBooleanData(this, "isNewTagRemoved", false)) {
            // The icon is hidden first and animated one second later, unless the new tag was
            // already removed. The runnable reads mBindingLayout when it runs, not when it is
            // posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilsKt.animateNewTagIcon(SimpleIME.mBindingLayout.includeTopView.ivNewTagInstaFont);
                }
            }, 1000L);
        }
    }

    public String currentSuggestion;
    public String clipboardSnapshot;

    // Returns the composing text after its last '.' or '?'.
    public final String getLastSentence() {
        String sentence = composingText.trim();
        if (composingText.contains(".") || composingText.contains("?")) {
            // Whichever of '.' or '?' comes later wins. For example, "ok? yes. no" has '.' at 7
            // and '?' at 2, giving "no". A trailing "Done." gives "". Text with neither mark is
            // returned whole, trimmed.
            if (composingText.lastIndexOf(".") > composingText.lastIndexOf("?")) {
                String text = composingText;
                sentence = text.substring(text.lastIndexOf(".") + 1).trim();
            } else {
                String text = composingText;
                sentence = text.substring(text.lastIndexOf("?") + 1).trim();
            }
        }
        return sentence.trim();
    }

    public final void clearPendingState() {

    }

    public final void loadKeyboardPreferences() {
        // Keys never saved fall back to preview and swipe on, and sound and vibration off.
        Utils.isPreviewEnabled = PreferenceManager.getBooleanData(Con, "prevEnable", true);
        if (PreferenceManager.getBooleanData(Con, "swipeEnable", true)) {
            Utils.swipeEnable = true;
            mBindingLayout.keyboard.tempSwipe = true;
            mBindingLayout.keyboard.enableSwipe = true;
        } else {
            Utils.swipeEnable = false;
            mBindingLayout.keyboard.tempSwipe = false;
            mBindingLayout.keyboard.enableSwipe = false;
        }
        Utils.isSoundOn = PreferenceManager.getBooleanData(Con, "soundEnable", false);
        Utils.isVibrateOn = PreferenceManager.getBooleanData(Con, "vibEnable", false);
    }


    public final WordComposer buildWordComposer(String sentence) {
        WordComposer word = new WordComposer();
        // Only the first character decides capitalization. An empty sentence gives an empty
        // composer that is not capitalized.
        if (sentence.length() > 0 && Character.isUpperCase(sentence.charAt(0))) {
            word.setFirstCharCapitalized(true);
            word.isAutoCapitalized();
        }
        for (char c : sentence.toCharArray()) {
            word.add(c, getNearByChars(c));
        }

        return word;
    }

    public final void showTopBannerIfNeeded() {
        // openStickerFlag is a Boolean, so it must be non-null before this runs.
        if (openStickerFlag) {
            mBindingLayout.ccTopBanner.setVisibility(View.VISIBLE);
            hideInstaFontIfVisible();
            showNewTagAnimation();
        }

    }

    public final void resetComposingState() {
        composingBuffer = new StringBuffer();
        // In chat apps each new composition starts shifted. invalidate redraws the keys so the
        // shifted labels show at once.
        if (isChatApp) {

            caps = true;
            autoCapsSuppressed = false;
            Utils.tmpdeletefalg = true;
            mBindingLayout.keyboard.setShifted(true);
            mBindingLayout.keyboard.invalidate();
        }
    }

    public void loadDictionary() {
        new DictionaryLoad(getApplicationContext()).execute();
    }

    public final void refreshLanguageAndCaps() {

        if (Utils.mainAdapter != null) {
            mBindingLayout.keyboardlang.setAdapter(Utils.mainAdapter);
        }

        try {
            // With the emoji panel open, caps is forced on and auto-caps is held off without
            // reading the editor.
            if (emojiPanelOpen) {
                caps = true;
                autoCapsSuppressed = true;
            } else {
                char c = this.getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                // An upper-case letter just before the cursor turns caps off when it is on, so the
                // next letter comes out lower case.
                if (Character.isLetter(c) && Character.isUpperCase(c)) {
                    if (Utils.isCapsOn) {
                        autoCapsSuppressed = false;
                        caps = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
            }
        } catch (Exception ignored) {
            // Nothing before the cursor, or no connection, counts as the start of text: caps goes
            // on and the layout is refreshed.
            if (!emojiPanelOpen) {
                caps = true;
                autoCapsSuppressed = false;
                refreshCapsLayout();
            }
        }

    }

    public final void showEmojiPanel() {
        hideInstaFontIfVisible();
        toggleTopBanner();
        mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboardHeight.getHeight()));
        // This replaces the height set just above. The panel is keyboardHeight2 plus the
        // number-row height when the number row is on, otherwise plus the keyboard body height.
        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false))
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight2 + numberRowHeight));
        else
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight2 + keyboardBodyHeight));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboardHeight.getHeight());
        // The emoji content begins 40dp below the top. The pager is a further 80dp shorter than
        // the keyboard area.
        layoutParams.setMargins(0, Utils.DpToPx(Con, 40), 0, 0);
        mBindingLayout.includeEmoji.emojiLayout.setLayoutParams(layoutParams);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.VISIBLE);
        mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.GONE);

        mBindingLayout.includeEmoji.emojiviewpager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboardHeight.getHeight() - Utils.DpToPx(Con, 80)));

        mBindingLayout.includeEmoji.mainEmoji.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.VISIBLE);

        mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);

        // With no recent emojis, the pager opens at page 1 instead of page 0.
        if (EmojiconsPopup.mRecentsManager.size() == 0) {
            EmojiconsPopup.emojisPager.setCurrentItem(1);

        } else {
            EmojiconsPopup.emojisPager.setCurrentItem(0);
        }
        EmojiconsPopup.emojisPager.setVisibility(View.VISIBLE);
        EmojiconsPopup.tabs.setVisibility(View.VISIBLE);
        emojiPending = false;   //setting false when emoji opens
        fancyFontEnabled = true;
        Utils.wordExist = true;

        if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE) {
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 4");
        }

        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }

        if (mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
            mBindingLayout.optionMenus.setVisibility(View.GONE);
        }
        // Reset along with the other flags above whenever the emoji panel opens.
        Utils.tmp_flg = 0;
    }


    //this method invokes to hide theme menu container.
    public final void hideThemeMenu2() {
        if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        }
    }

    public final void openBannerRedirect(RandomBannerModel ran) {

        // The remote-config flag picks the route. When it is on, the target is passed to the
        // splash screen as string extras ("true", not a boolean). A banner type with no case sends
        // an empty value.
        if (FirebaseConfig.remoteConfig.getBoolean("keyboard_banner_redirect_from_splash")) {

            try {
                Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                intent.putExtra(getString(R.string.key_from_keyboard), "true");
                intent.putExtra(getString(R.string.key_is_internal_redirect), "true");
                String internalOrExternalVal = "";
                switch (ran.getType()) {
                    case THEMES: {
                        internalOrExternalVal = getString(R.string.key_redirect_themes);
                        break;
                    }
                    case STICKERS: {
                        internalOrExternalVal = getString(R.string.key_redirect_stickers);
                        break;
                    }
                    case DIY: {
                        internalOrExternalVal = getString(R.string.key_redirect_diy);
                        intent.putExtra("thmeEdit", false);
                        intent.putExtra("from", "Notification");
                        intent.putExtra("fromDiyList", false);
                        break;
                    }
                    case TEXT_ART: {
                        internalOrExternalVal = getString(R.string.key_redirect_text_art);
                        break;
                    }
                    case KEY_SOUND: {
                        internalOrExternalVal = getString(R.string.key_redirect_key_sound);
                        break;
                    }
                    case PHONE_CLEANER: {
                        internalOrExternalVal = getString(R.string.key_redirect_cleaner);
                        break;
                    }
                    case KAOMOJI: {
                        internalOrExternalVal = getString(R.string.key_redirect_kaomoji);
                        break;
                    }
                    case KEY_EFFECTS: {
                        internalOrExternalVal = getString(R.string.key_redirect_key_effect);
                        break;
                    }
                    case INSTA_FONT: {
                        internalOrExternalVal = getString(R.string.key_redirect_insta_fonts);
                        PreferenceManager.saveData(this, "flg", 3);
                        PreferenceManager.saveData(this, "isForInstaFont", true);
                        break;
                    }
                    case WALLPAPER: {
                        internalOrExternalVal = getString(R.string.key_redirect_wallpaper);
                        break;
                    }
                    case AI_WALLPAPER: {
                        internalOrExternalVal = getString(R.string.key_redirect_ai_wallpaper);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                intent.putExtra(getString(R.string.key_internal_external_value), internalOrExternalVal);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Log.e("TAG", "onClick: " + e.getMessage());
            }
        } else {
            // Opens the banner's own class directly. Only STICKERS and DIY add extra state.
            Intent intent = new Intent(getApplicationContext(), ran.getClassName());
            if (ran.getType().equals(KeyboardBannerType.STICKERS)) {
                PreferenceManager.saveData(getApplicationContext(), "flg", 3);
            } else if (ran.getType().equals(KeyboardBannerType.DIY)) {
                intent.putExtra("thmeEdit", false);
                intent.putExtra("fromDiyList", false);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public final void checkRingerMode() {
        // The AudioManager is fetched once and reused.
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        AudioManager audioManager2 = this.audioManager;
        if (audioManager2 != null) {
            // True for any ringer mode other than normal, that is silent or vibrate.
            isAudioListening = audioManager2.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        }
    }

    @Override
    public void onCategorySelected(TabCategoryModel tabCategory, int index) {
        mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.GONE);
        // Tab index 2 shows the tag list instead of loading GIFs for the category.
        if (index == 2) {
            mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.VISIBLE);
        } else {
            String searchKey = tabCategory.getName();
            mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
            String text = "";
            {
                clipboardSnapshot = text;
                // The previous category's items are cleared before the new load starts. The grid
                // is rebuilt with two vertical columns each time.
                gifStoreAdapter.clearLIst();
                StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                mBindingLayout.includeEmoji.allGifcategory.setAdapter(gifStoreAdapter);
                mBindingLayout.includeEmoji.allGifcategory.setLayoutManager(linearLayoutManager);
                mBindingLayout.includeEmoji.allGifcategory.hasFixedSize();
                // The selected category's name is kept, and the progress bar stays visible while
                // the load runs.
                currentSuggestion = searchKey;
                mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
                loadGifs(clipboardSnapshot, gifStoreAdapter, tabCategory.getName());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LoggerMain.w("msg", "userEditText has onConfigurationChanged == ");
        configuration = newConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imeSupport = new SimpleIMESupport();
        LoggerMain.w("msg", "14 onCreate");
        System.gc();
        // The registry starts in CREATED so observers of this LifecycleOwner are active from
        // creation.
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry = lifecycleRegistry;
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        IntentFilter intentFilter = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
        try {
            // The voice trigger is created in the same try, so if registering the receiver throws,
            // voiceRecognitionTrigger stays null. The dictionary still loads either way.
            registerReceiver(this.broadcastReceiver, intentFilter);
            voiceRecognitionTrigger = new VoiceRecognitionTrigger(ims);
        } catch (Exception ignored) {
        }

        loadDictionary();
    }


}
