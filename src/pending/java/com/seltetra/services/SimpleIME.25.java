package com.seltetra.services;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltetra.BaseHandle;
import com.seltetra.CloseTopClickArg;
import com.seltetra.EmojiButtonClickArg;
import com.seltetra.EmojiSubTabClickArg;
import com.seltetra.GameZoneClickArg;
import com.seltetra.GifTabClickArg;
import com.seltetra.InstaFontClickArg;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.MenuBackClickArg;
import com.seltetra.ResetClickArg;
import com.seltetra.StickerTopClickArg;
import com.seltetra.TextArtDeleteClickArg;
import com.seltetra.ThemeTopClickArg;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.crashLog.FirebaseCrashManager;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.translator.CustomInputConnection;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.yalantis.ucrop.UData;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;
import java.lang.reflect.Type;
import java.util.List;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Input method service that also acts as the key listener, touch listener, GIF category listener,
 * long-press listener and clipboard long-click handler. The inner click listeners below all switch
 * panels by toggling visibility on the shared static binding, so each one must hide every panel it
 * does not show.
 */
public class SimpleIME extends SimpleIMEConstants implements
        KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    /**
     * Static, so the inner listeners and other classes reach the same context and binding.
     * Whichever service instance sets them last owns them.
     */
    public static Context Con;
    public static boolean isFancyFontDisplay;
    public static LayoutKeyboardBinding mBindingLayout;
    /**
     * Read by the insta font button to decide whether fancy fonts are allowed.
     */
    public static boolean isChatApp = false;
    public int keyboardHeight;
    public LinearLayout candidateLayout;
    public Drawable candidateDrawable;
    public NinePatchDrawable candidateBackground2;
    public MyKeyBoard currentKeyboard;
    public NinePatchDrawable arrow2Drawable;
    public CustomInputConnection inputConnection2;
    public boolean inputViewCreated;
    public boolean keyboardShown;
    public StringBuilder composeBuilder;

    /**
     * Each listener has a constructor that takes an argument object and ignores it, delegating to
     * the no-argument constructor.
     */
    public class EmojiTopClick implements View.OnClickListener {
        public EmojiTopClick(StickerTopClickArg stickerTopClickArg) {
            this();
        }

        public EmojiTopClick() {
        }

        @Override
        public void onClick(View v) {
            // Switches to symbols mode before the sticker screen opens.
            setSymbolsMode(SimpleIME.this, true);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_sticker), UData.bundle, false);
            openSticker();
        }
    }

    public class ThemeButtonClickListener implements View.OnClickListener {
        public ThemeButtonClickListener(ThemeTopClickArg themeTopClickArg) {
            this();
        }

        public ThemeButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            dismissPopupNew();
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_theme), UData.bundle, false);
            Intent intent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
            // Tells the theme list it was opened from the keyboard.
            intent.putExtra("fromKbd", true);
            // The "flg" preference is written before the activity starts, so it is already set
            // when the theme list opens.
            PreferenceManager.saveData(getApplicationContext(), "flg", 1);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. NEW_TASK is required
            // because the activity is started from a service context, not an activity.
            intent.addFlags(268468224);
            startActivity(intent);
        }
    }

    public class InstaFontButtonClickListener implements View.OnClickListener {
        public InstaFontButtonClickListener(InstaFontClickArg instaFontClickArg) {
            this();
        }

        public InstaFontButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            dismissPopupNew();
            // Fancy fonts are offered only when isChatApp is set. Otherwise the user just sees a
            // toast.
            if (isChatApp) {
                // 0 is View.VISIBLE, so this click toggles the fancy font panel and keeps
                // isFancyFontDisplay in step with it.
                if (mBindingLayout.keyboardFancyFontLayout.getVisibility() == 0) {
                    mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
                    isFancyFontDisplay = false;
                } else {
                    showFancyFontLayout();
                }
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_insta_font), UData.bundle, false);
            } else {
                Toast.makeText(Con, Con.getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.instafont_not_supported), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class CloseButtonClickListener implements View.OnClickListener {
        public CloseButtonClickListener(CloseTopClickArg closeTopClickArg) {
            this();
        }

        public CloseButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            dismissPopupNew();
            // The keyboard is hidden first, so it is already gone if closing the search or contact
            // screen fails.
            requestHideSelf(0);
            mBindingLayout.keyboard.closing();
            // Any exception while backing out of the search or contact screen is ignored.
            try {
                if (Utils.isSearchOpen) {
                    // These getters return null when the screen is not open, so each one is
                    // checked before use.
                    if (BrowserSearchActivity.Companion.getSearchAct() != null) {
                        BrowserSearchActivity.Companion.getSearchAct().onBackPressed();
                    }
                }
                if (Utils.isContactOpen) {
                    if (ContactListActivity.Companion.getAct() != null) {
                        ContactListActivity.Companion.getAct();
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public class GameZoneClickListener implements View.OnClickListener {
        public GameZoneClickListener(GameZoneClickArg gameZoneClickArg) {
            this();
        }

        public GameZoneClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The event is logged before the keyboard hides and the game screen starts.
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_game), UData.bundle, false);
            dismissPopupNew();
            requestHideSelf(0);
            mBindingLayout.keyboard.closing();
            UtilsKt.gameZoneMainActivity(SimpleIME.this, getLogTag(SimpleIME.this));
        }
    }

    public class MenuBackButtonClickListener implements View.OnClickListener {
        public MenuBackButtonClickListener(MenuBackClickArg menuBackClickArg) {
            this();
        }

        public MenuBackButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            // 0 is View.VISIBLE. The first clipboard panel is checked first, then the second panel
            // or keyboardly. Only when neither is open does back leave the menu and return to the
            // keyboard.
            if (mBindingLayout.includeClipboardOne.clipboardLayout1.getVisibility() == 0) {
                mBindingLayout.includeClipboardOne.clipboardLayout1.setVisibility(View.GONE);
                mBindingLayout.imageClipboardOneOnOff.setVisibility(View.GONE);
                onClipboardHidden(SimpleIME.this);
            } else if (mBindingLayout.keyboardly.getVisibility() == 0 || mBindingLayout.includeClipboardTwo.clipboardLayout.getVisibility() == 0) {
                mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.GONE);
                mBindingLayout.keyboardly.setVisibility(View.GONE);
                onClipboardHidden(SimpleIME.this);
            } else {
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the event records
                // whether the keyboard is in portrait.
                FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_menu_back), getUpdatedConfiguration().orientation == 1);
                showInstaFontIfAlreadyVisible();
                restoreKeyboardView(SimpleIME.this);
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
                mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
                mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ResetToKeyboardClickListener implements View.OnClickListener {
        public ResetToKeyboardClickListener(ResetClickArg resetClickArg) {
            this();
        }

        public ResetToKeyboardClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Restores every panel to the plain keyboard: both clipboard panels, keyboardly, the
            // menu title bar and the theme menu are hidden, and the top bar and keys are shown.
            showInstaFontIfAlreadyVisible();
            restoreKeyboardView(SimpleIME.this);
            mBindingLayout.includeClipboardOne.clipboardLayout1.setVisibility(View.GONE);
            mBindingLayout.imageClipboardOneOnOff.setVisibility(View.GONE);
            mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.GONE);
            mBindingLayout.keyboardly.setVisibility(View.GONE);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    public class EmojiButtonClickListener implements View.OnClickListener {
        public EmojiButtonClickListener(EmojiButtonClickArg emojiButtonClickArg) {
            this();
        }

        public EmojiButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Fancy font is turned off before the keyboard view is restored, so typed keys go out
            // unstyled.
            setFancyFontEnabled(SimpleIME.this, false);
            showInstaFontIfAlreadyVisible();
            restoreKeyboardView(SimpleIME.this);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                mBindingLayout.keyboardly.setVisibility(View.GONE);
            }
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            // The candidate strip and the clipboard preview share the top bar, so both are hidden
            // together.
            if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE || mBindingLayout.includeTopView.clipboardcopydata.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
            }
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);
            // The tab is marked as emoji only after all panels are reset.
            setSelectedEmojiTab(SimpleIME.this, "emoji");
        }
    }

    public class EmojiSubTabClickListener implements View.OnClickListener {
        public EmojiSubTabClickListener(EmojiSubTabClickArg emojiSubTabClickArg) {
            this();
        }

        public EmojiSubTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The event is logged both to the app event handler and to the crash manager, with the
            // portrait flag.
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_emoji), UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_emoji), getUpdatedConfiguration().orientation == 1);
            setSelectedEmojiTab(SimpleIME.this, "emoji");
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            }
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            // Refreshes the emoji grid after its layout becomes visible.
            refreshEmojiView(SimpleIME.this);
        }
    }

    public class OnDeleteTextARtOrKamojiCLick implements View.OnClickListener {
        public OnDeleteTextARtOrKamojiCLick(TextArtDeleteClickArg textArtDeleteClickArg) {
            this();
        }

        public OnDeleteTextARtOrKamojiCLick() {
        }

        @Override
        public void onClick(View v) {
            CharSequence textBeforeCursor;
            CharSequence textAfterCursor;
            try {
                InputConnection ic = getCurrentInputConnection();
                // If there is no input connection, or the editor returns no text, the call throws.
                // The outer catch then swallows it and the click does nothing.
                textBeforeCursor = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                CharSequence selectedText = ic.getTextBeforeCursor(textBeforeCursor.length(), 0);
                // At most as many characters after the cursor are read as there are before it.
                // With 8 characters before the cursor, no more than 8 after it are read, and that
                // count is deleted below.
                textAfterCursor = ic.getTextAfterCursor(textBeforeCursor.length(), 0);
                boolean isTextMoji = PreferenceManager.getBooleanData(getApplicationContext(), "textMoji", false);
                Gson gson = new Gson();
                String jsonEnc = PreferenceManager.getStringData(getApplicationContext(), "txtmoji_len", "");
                // The length list is used only while the textMoji flag is set and the stored JSON
                // is non-empty. Otherwise this is a normal delete.
                if (isTextMoji && !jsonEnc.isEmpty()) {
                    // Delete the last inserted text art by its saved length and drop that length from the list
                    try {
                        Type type2 = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> arrPackageData2 = gson.fromJson(jsonEnc, type2);
                        int k = arrPackageData2.size() - 1;
                        // Stored entries are strings, so a non-numeric entry throws here. A stored
                        // "[]" gives k = -1 and get throws. Both cases are caught below, and
                        // nothing is deleted.
                        int currentselection = Integer.valueOf(arrPackageData2.get(k));
                        // Deletes the saved length before the cursor plus everything read after
                        // it. For example, with a stored list ["5","12"] and 3 characters after
                        // the cursor, 12 characters before and 3 after are removed and the list
                        // becomes ["5"].
                        ic.deleteSurroundingText(currentselection, textAfterCursor.length());
                        arrPackageData2.remove(arrPackageData2.get(k));
                        String enc = new Gson().toJson(arrPackageData2);
                        PreferenceManager.saveData(getApplicationContext(), "txtmoji_len", enc);
                        LoggerMain.w("msg", "arrPackageData1----" + arrPackageData2.size());
                        // Once the last saved length is used, the text art flag is cleared, so the
                        // next delete click falls through to handleDeleteWithAsyncTask.
                        if (arrPackageData2.size() == 0) {
                            PreferenceManager.saveData(getApplicationContext(), "textMoji", false);
                        }
                    } catch (Exception e2) {
                        LoggerMain.e("TAG", "Exception: " + e2);
                    }
                } else {
                    handleDeleteWithAsyncTask();
                }
            } catch (Exception e) {
            }
        }
    }

    public class GifTabClickListener implements View.OnClickListener {
        public GifTabClickListener(GifTabClickArg gifTabClickArg) {
            this();
        }

        public GifTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_gif), UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_gif), getUpdatedConfiguration().orientation == 1);
            setSelectedEmojiTab(SimpleIME.this, "gif");
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            }
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            // The popup is dismissed and GIFs preloaded before the GIF layout is made visible.
            dismissPopupNew();
            preLoadGifs();
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            // Sends key code -3500 through the same onKey path a key press uses, with a
            // twelve-entry array of -1 as the key codes.
            onKey(-3500, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            // Fancy font is enabled and Utils.wordExist set before the key area is hidden, the
            // same order the sticker tab uses.
            setFancyFontEnabled(SimpleIME.this, true);
            Utils.wordExist = true;
            mBindingLayout.contents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.VISIBLE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        }
    }

    public class StickerTabClickListener implements View.OnClickListener {
        public StickerTabClickListener(BaseHandle baseHandle) {
            this();
        }

        public StickerTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Width -1 is MATCH_PARENT. The height is the sum of getCursorIndex and getFontIndex,
            // applied before the stickers are loaded into the pager.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(-1, getCursorIndex(SimpleIME.this) + getFontIndex(SimpleIME.this)));
            // The pager fills the resized container in both directions.
            mBindingLayout.includeEmoji.emojiviewpager.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            loadStickers(SimpleIME.this, CommonExtKt.getStickerFilePath(getApplicationContext()));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker), UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker), getUpdatedConfiguration().orientation == 1);
            setSelectedEmojiTab(SimpleIME.this, "sticker");
            // The emoji pager and its tabs are static views of EmojiconsPopup, so they are hidden
            // directly here.
            EmojiconsPopup.emojisPager.setVisibility(View.GONE);
            EmojiconsPopup.tabs.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            setFancyFontEnabled(SimpleIME.this, true);
            Utils.wordExist = true;
            mBindingLayout.contents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.VISIBLE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
        }
    }
}
