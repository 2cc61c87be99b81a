package com.seltetra.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.activities.MySettingActivity;
import com.seltetra.adapters.ClipboardTipAdapter;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.receivers.RepeatListener;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.yalantis.ucrop.UData;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;
import java.util.ArrayList;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Static fields Con, ims and mBindingLayout are shared by every instance, so the inner listeners
 * reach the current layout through mBindingLayout rather than through an instance field.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener,
        clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public static InputMethodService ims;
    public static LayoutKeyboardBinding mBindingLayout;
    public boolean templateMode;
    public boolean stickersEnabled;
    public NinePatchDrawable clipPatch;
    public int extraHeight;
    public ExpandedInstaFontAdapter expandedInstaFontAdapter;
    public boolean fancyFontEnabled;
    public int backgroundColor;
    public ClipboardTipAdapter clipboardTipAdapter;
    public GifStoreAdapter gifStoreAdapter;
    public String tag = SimpleIME.class.getSimpleName();
    public String lastExtractedText = "";
    public int keyboardHeight;
    public EmojIconActions emojiActions;
    public boolean emojiPanelOpen;
    public View.OnClickListener voiceClickListener;
    public String composingText;
    public ArrayList candidateList;

    public class StickerTopClickListener implements View.OnClickListener {
        public StickerTopClickListener() {}

        @Override
        public void onClick(View view) {
            SimpleIME.setSymbolsMode(SimpleIME.this, true);
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_sticker),
                    UData.bundle, false);
            SimpleIME.this.openSticker();
        }
    }

    public class ThemeTopClickListener implements View.OnClickListener {
        public ThemeTopClickListener() {}

        @Override
        public void onClick(View view) {
            SimpleIME.this.dismissPopupNew();
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_theme),
                    UData.bundle, false);
            Intent intent = new Intent(SimpleIME.this.getApplicationContext(), ListOnlineThemeActivity.class);
            intent.putExtra("fromKbd", true);
            // ListOnlineThemeActivity is also opened by StickerMoreClickListener with the same
            // "fromKbd" extra. The stored "flg" value (1 here, 3 there) is the only difference
            // between the two launches.
            PreferenceManager.saveData(SimpleIME.this.getApplicationContext(), "flg", 1);
            // A service has no activity task of its own, so NEW_TASK is required here. CLEAR_TASK
            // (268435456 | 32768) also drops whatever was already in that task.
            intent.addFlags(268468224);
            SimpleIME.this.startActivity(intent);
        }
    }

    public class CloseTopClickListener implements View.OnClickListener {
        public CloseTopClickListener() {}

        @Override
        public void onClick(View view) {
            SimpleIME.this.dismissPopupNew();
            // The keyboard window is hidden before any open search or contact screen is closed.
            // Exceptions from closing those screens are ignored so that the keyboard still closes.
            SimpleIME.this.requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            try {
                if (Utils.isSearchOpen) {
                    BrowserSearchActivity.Companion companion = BrowserSearchActivity.Companion;
                    if (companion.getSearchAct() != null) {
                        companion.getSearchAct().onBackPressed();
                    }
                }
                if (Utils.isContactOpen) {
                    ContactListActivity.Companion companion = ContactListActivity.Companion;
                    if (companion.getAct() != null) {
                        companion.getAct();
                    }
                }
            } catch (Exception e) {}
        }
    }

    public class GameTopClickListener implements View.OnClickListener {
        public GameTopClickListener() {}

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_game),
                    UData.bundle, false);
            // The popup and keyboard are closed before the game screen starts, so the keyboard is
            // not left on screen over it.
            SimpleIME.this.dismissPopupNew();
            SimpleIME.this.requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            SimpleIME ime = SimpleIME.this;
            UtilsKt.gameZoneMainActivity(ime, SimpleIME.getLogTag(ime));
        }
    }

    public class StickerMoreClickListener implements View.OnClickListener {
        public StickerMoreClickListener() {}

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker_more),
                    new Bundle(), false);
            Intent intent = new Intent(SimpleIME.this.getApplicationContext(), ListOnlineThemeActivity.class);
            intent.addFlags(268468224);
            intent.putExtra("fromKbd", true);
            PreferenceManager.saveData(SimpleIME.this.getApplicationContext(), "flg", 3);
            SimpleIME.this.startActivity(intent);
        }
    }

    /** Replaces the typed template prefix with the chosen template text and returns to the keyboard. */
    @SuppressLint("WrongConstant")
    public void onTemplateItemClick(String s) {
        hideTitleBarMenu();
        templateMode = false;
        // Removes exactly as many characters before the cursor as the stored template prefix has.
        // The prefix is then cleared, so a second click has nothing left to delete.
        ims.getCurrentInputConnection().deleteSurroundingText(Utils.tempTemplateItem.length(), 0);
        Utils.tempTemplateItem = "";
        // The first letter is capitalised only when some text precedes the cursor, up to 5
        // characters. For example, "hello" becomes "Hello " after existing text but stays "hello "
        // in an empty field. In the capitalising case, s must not be empty, or substring(0, 1)
        // throws.
        String s1 = ims.getCurrentInputConnection().getTextBeforeCursor(5, 0).toString().length() > 0
                ? s.substring(0, 1).toUpperCase() + s.substring(1) : s;
        ims.getCurrentInputConnection().commitText(s1 + " ", 0);
        ExtractedText extractedText = ims.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
        // lastExtractedText is replaced only when the field's full text is not already contained
        // in it.
        if (extractedText != null && !lastExtractedText.contains(extractedText.text)) {
            lastExtractedText = (String) extractedText.text;
        }
        // The template panel goes GONE (8) and the keyboard becomes VISIBLE (0), which returns
        // input to normal typing.
        mBindingLayout.includeTemplet.flTemplate.setVisibility(8);
        mBindingLayout.keyboard.setVisibility(0);
    }

    @Override
    public void onText(CharSequence sequence) {}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

    @Override
    public void onWindowHidden() {
        // Hiding the window resets the emoji panel, so the next show starts on the letter
        // keyboard. Failures are ignored because the binding may not be ready.
        try {
            emojiPanelOpen = false;
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(8);
            mBindingLayout.keyboard.setVisibility(0);
        } catch (Exception e) {}
    }

    @Override
    public void onWindowShown() {
        LoggerMain.w("msg", "13 onWindowShown");
        try {
            // Any exception from showing emoji icons is ignored so that showing the window is
            // never interrupted.
            emojiActions.ShowEmojIcon();
        } catch (Exception e) {}
    }

    public final void openPremiumScreen() {
        AppEventHandler.Companion companion = AppEventHandler.Companion;
        companion.getInstance()
                .logFirebaseEventsMessagesNewModel(tag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_get_premium), UData.bundle,
                false);
        companion.getInstance()
                .logFirebaseEventsMessagesNewModel(tag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_)
                + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.keyboard), new Bundle(), false);
        // Cleared before launch so the purchase screen is not treated as opened from the intro
        // screen.
        PreferenceManager.saveData(Con, "is_for_introscreen", false);
        Intent intent = new Intent(getApplicationContext(), SubscriptionPurchaseActivity.class);
        intent.putExtra("FROM_KEYBOARD", true);
        // NEW_TASK | CLEAR_TOP (268435456 | 67108864): a new task is needed because this is a
        // service, and CLEAR_TOP reuses an existing purchase screen instead of stacking another.
        intent.addFlags(335544320);
        startActivity(intent);
    }

    /** Hides the keyboard panels and shows the menu screen in their place. */
    public final void resetToThemeMenu() {
        mBindingLayout.imageClipboardOneOnOff.setVisibility(8);
        dismissPopupNew();
        emojiPanelOpen = false;
        templateMode = false;
        Utils.wordExist = true;
        mBindingLayout.includeTemplet.flTemplate.setVisibility(8);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(8);
        if (mBindingLayout.keyboardly.getVisibility() == 0) {
            mBindingLayout.keyboardly.setVisibility(8);
        }
        try {
            mBindingLayout.optionMenus.removeAllViews();
        } catch (Exception e) {}
        // INVISIBLE (4) rather than GONE keeps the top bar's space. That keeps its height valid
        // for sizing the title bar on the next line.
        mBindingLayout.includeTopView.rlTop.setVisibility(4);
        // The title bar takes the top bar's height and the menu takes the contents' height, so the
        // menu fills exactly the keyboard's area. If these views are not yet laid out, getHeight
        // returns 0 and the panels collapse.
        mBindingLayout.relativeTitleBarMenu.setLayoutParams(new RelativeLayout.LayoutParams(-1,
                mBindingLayout.includeTopView.rlTop.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(0);
        mBindingLayout.tvCommonAllTitle.setText(Con.getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.menu));
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(-1,
                mBindingLayout.contents.getHeight()));
        mBindingLayout.includeMenus.themeMenulay.setVisibility(0);
    }

    public final void openSettings() {
        AppEventHandler.Companion.getInstance()
                .logFirebaseEventsMessagesNewModel(tag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_settings), UData.bundle, false);
        hideThemeMenu2();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(8);
        Intent intent = new Intent(getApplicationContext(), MySettingActivity.class);
        // NEW_TASK (268435456) is needed to start an activity from the service. CLEAR_TOP
        // (67108864), added next, brings an existing settings screen forward instead of creating a
        // new one.
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        intent.setAction("android.intent.action.VIEW");
        startActivity(intent);
    }

    public final void setupClickListeners() {
        LoggerMain.w("msg", "4 menuTopBackClick");
        mBindingLayout.includeTopView.mrlTopViewAllMenus.setOnClickListener(new AllMenusClickListener());
        mBindingLayout.includeTopView.mrlTopViewEmoji.setOnClickListener(new StickerTopClickListener());
        mBindingLayout.includeTopView.mrlTopViewTheme.setOnClickListener(new ThemeTopClickListener());
        mBindingLayout.includeTopView.mrlTopViewVoice.setOnClickListener(voiceClickListener);
        // Swallows clicks so they do not reach the views behind the speech panel
        mBindingLayout.includeSpeech.speechRecognizerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        SimpleIME ime = this;
        // A touch on this key runs the backspace handler through RepeatListener with the timings
        // 200 and 100.
        mBindingLayout.includeSpeech.ivDeleteTxt.setOnTouchListener(new RepeatListener(200, 100,
                view -> ime.onBackspaceClick(view)));
        // Returning true consumes the long press, so no ordinary click follows it.
        mBindingLayout.includeSpeech.ivDeleteTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                SimpleIME.this.handleDeleteWithAsyncTask();
                return true;
            }
        });
        mBindingLayout.includeSpeech.speechClosedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both close and back leave voice typing and refresh the keyboard state. ivVoiceOn
                // only leaves voice typing.
                SimpleIME.this.voiceTypingOff();
                SimpleIME.refreshKeyboardState(SimpleIME.this);
            }
        });
        mBindingLayout.includeSpeech.speechBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleIME.this.voiceTypingOff();
                SimpleIME.refreshKeyboardState(SimpleIME.this);
            }
        });
        mBindingLayout.includeSpeech.ivVoiceOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleIME.this.voiceTypingOff();
            }
        });
        mBindingLayout.includeSpeech.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleIME.onVoiceButtonClick(SimpleIME.this);
            }
        });
        mBindingLayout.includeTopView.btnFancyFont.setOnClickListener(new FancyFontClickListener());
        mBindingLayout.includeTopView.mrlTopViewClose.setOnClickListener(new CloseTopClickListener());
        mBindingLayout.includeTopView.mrlTopViewGame.setOnClickListener(new GameTopClickListener());
        mBindingLayout.mrlTitleBarMenuBack.setOnClickListener(new MenuBackClickListener());
        mBindingLayout.mrlTitleBarMenuKeyboard.setOnClickListener(new MenuKeyboardClickListener());
        mBindingLayout.includeEmoji.mainEmojiBack.setOnClickListener(new EmojiBackClickListener());
        mBindingLayout.includeEmoji.relEmoji.setOnClickListener(new EmojiTabClickListener());
        mBindingLayout.includeEmoji.deletekamojikeyboardlay.setOnClickListener(new OnDeleteTextARtOrKamojiCLick());
        mBindingLayout.includeEmoji.deleteArtkeyboardlay.setOnClickListener(new OnDeleteTextARtOrKamojiCLick());
        mBindingLayout.includeEmoji.mrlTabProfile.setOnClickListener(new ProfileTabClickListener());
        mBindingLayout.includeEmoji.mrlTabStore.setOnClickListener(new StoreTabClickListener());
        mBindingLayout.includeEmoji.mrlTabArt.setOnClickListener(new ArtTabClickListener());
        mBindingLayout.includeEmoji.mrlTabKamoji.setOnClickListener(new KamojiTabClickListener());
        // The add-new and download buttons share one listener, so both open the theme list in its
        // sticker mode.
        mBindingLayout.includeEmoji.mrlEmojiAddNew.setOnClickListener(new StickerMoreClickListener());
        mBindingLayout.includeEmoji.mrlEmojiDownload.setOnClickListener(new StickerMoreClickListener());
        mBindingLayout.includeEmoji.mrlEmojiGif.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.closeArtkeyboardlay.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.mrlEmojiKeyboard.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.closekamojikeyboardlay.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.rlWhenBlank.setOnClickListener(new AddArtClickListener());
        mBindingLayout.includeEmoji.ADDArtkeyboardlay.setOnClickListener(new AddArtClickListener());
        mBindingLayout.includeEmoji.rlKamojiWhenBlank.setOnClickListener(new AddKamojiClickListener());
        mBindingLayout.includeEmoji.ADDKAmojikeyboardlay.setOnClickListener(new AddKamojiClickListener());
        mBindingLayout.includeTemplet.upkeyboard.setOnClickListener(new TemplateUpKeyboardClickListener());
    }

    /** Sends a key down followed by a key up for the given key code. */
    public final void sendKeyPress(int i) {
        // Down (0) must come before up (1). A key sent only as down could be treated by the editor
        // as still held.
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(0, i));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(1, i));
    }

    public void openInstaFontDetailActivity(String s) {
        Intent intent = createSplashIntent();
        // These extras are the string "true", not booleans, so the receiving screen must read them
        // as strings.
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_from_keyboard), "true");
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_is_internal_redirect),
                "true");
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_internal_external_value),
                ContextCompat.getString(Con, my.photo.picture.keyboard.keyboard.theme.base.R.string.enum_insta_font_id));
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_id), s);
        Con.startActivity(intent);
    }

    public void openSticker() {
        // Does nothing when stickers are disabled, and the panel stays as it was.
        if (stickersEnabled) {
            hideInstaFontIfVisible();
            resetEmojiPanelState();
            // Old panel content is cleared before sticker tabs load, so views from a previous
            // panel are not shown with the stickers.
            dismissPopupNew();
            mBindingLayout.includeEmoji.mainEmoji.setBackgroundColor(backgroundColor);
            mBindingLayout.contentFramelayout.removeAllViews();
            clearEmojiPanelContent();
            if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == 0) {
                mBindingLayout.includeMenus.themeMenulay.setVisibility(8);
            }
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(0);
            // The sticker panel is as tall as the keyboard plus extraHeight. For example, 800 +
            // 120 gives a 920 px panel.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(-1,
                    keyboardHeight + extraHeight));
            loadStickerTabs(CommonExtKt.getStickerFilePath(this));
            highlightEmojiTab("sticker");
            // The emoji pager and its tabs are hidden so that only the sticker content shows in
            // the shared emoji layout.
            EmojiconsPopup.emojisPager.setVisibility(8);
            EmojiconsPopup.tabs.setVisibility(8);
            mBindingLayout.includeTemplet.flTemplate.setVisibility(8);
            emojiPanelOpen = true;
            Utils.wordExist = true;
            // Hiding the normal contents and option menus stops them showing through or under the
            // sticker panel.
            mBindingLayout.contents.setVisibility(8);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(8);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(0);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(0);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(8);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(8);
            mBindingLayout.optionMenus.setVisibility(8);
        }
    }
}
