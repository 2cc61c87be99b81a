package com.seltetra.services;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.KamojiActivity;
import com.seltetra.activities.KeyboardHeightActivity;
import com.seltetra.activities.TextArtActivity;
import com.seltetra.adapters.ClipboardAdapter;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.TemplateAdapter;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UData;
import java.util.ArrayList;
import java.util.Date;

import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener,
        MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    /**
     * These statics are read without null checks by the menu methods, so they must be set before
     * any of them runs.
     */
    public static Context Con;
    public static InputMethodService ims;
    public static boolean isNumPwd;
    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean isChatApp = false;
    public boolean emojiPending;
    public TemplateAdapter templateAdapter;
    public ClipboardAdapter clipboardAdapter;
    public InstaFontManager instaFontManager;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public SoundPool soundPool;
    public InputConnection inputConnection;
    public MyKeyBoard currentKeyboard;
    public ArrayList itemList;
    public int soundId;
    public AudioManager audioManager;
    public ExpandedInstaFontAdapter expandedInstaFontAdapter;
    public String clipboardText;
    public boolean isSoundMuted;
    public InstaFontAdapter instaFontAdapter;
    public int fontItemSelectedColor;
    public int arrowTintColor;
    public SimpleIMESupport imeSupport;
    public GifStoreAdapter gifStoreAdapter;
    public String logTag = SimpleIME.class.getSimpleName();
    public String currentPackageName = "";
    public String composingText = "";
    public ArrayList clipboardItems;
    public boolean isSoundLoaded;
    public boolean capsLockEnabled;
    public Runnable delayedRunnable;
    public int currentState;
    public Boolean topBannerVisibility;
    public SuggestionWordAdapter suggestionWordAdapter;

    /**
     * Keyboard codes are character values. 10 (newline) is sent as an Enter key event. Digits go
     * out as key events. Any other code is committed as a single char, which keeps only the low 16
     * bits of the int.
     */
    public final void handleKeyCode(int i) {
        if (i != 10) {
            if (i < 48 || i > 57) {
                commitPlainText(String.valueOf((char) i));
            } else {
                // Digits '0'..'9' map to KEYCODE_0..KEYCODE_9
                sendKeyPress(i - 41);
            }
        } else {
            sendKeyPress(KeyEvent.KEYCODE_ENTER);
        }
    }

    public final void updateInstaFontSelection(final ItemInstaFont selectedInstaFont,
                                               Boolean shouldScroll,
                                               long delayMillis) {
        // selectedInstaFont must not be null, because its id is read below. shouldScroll is
        // unboxed, so null throws.
        boolean isDefault = InstaFontHelper.INSTANCE.isDefaultItem(selectedInstaFont, Con);
        LayoutInstaFontBinding fontBinding = this.mLayoutinstaFontBinding;
        if (isDefault) {
            fontBinding.tvDefault.setBackground(makeSelector(true));
            fontBinding.tvDefault.setTextColor(this.fontItemSelectedColor);
        } else {
            fontBinding.tvDefault.setBackground(makeSelector(false));
            fontBinding.tvDefault.setTextColor(this.arrowTintColor);
        }
        InstaFontAdapter instaFontAdapter = this.instaFontAdapter;
        // Either adapter may not exist yet. Each one is updated only when it does.
        if (instaFontAdapter != null) {
            instaFontAdapter.setSelectedById(selectedInstaFont.get_id());
        }
        ExpandedInstaFontAdapter expandedList = this.expandedInstaFontAdapter;
        if (expandedList != null) {
            expandedList.setSelectedById(selectedInstaFont.get_id());
        }

        // The scroll is posted with a delay so it runs after the adapters have taken the new
        // selection. The font is applied right away.
        if (shouldScroll) {
            scheduleInstaFontRefresh(delayMillis);
        }
        applyInstaFont(selectedInstaFont);
    }

    public final void scheduleInstaFontRefresh(long delayMillis) {
        // Nothing is scheduled until the font list adapter exists.
        if (instaFontAdapter != null) {
            try {
                // new Handler() binds to the calling thread's Looper and throws on a thread
                // without one. That case is logged and the scroll is dropped.
                Handler handler = new Handler();
                handler.postDelayed(() -> scrollToSelectedFont(), delayMillis);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "selectIntaFont Exception: " + e.getMessage());
            }
        }
    }

    public final void applyInstaFontIfAllowed(ItemInstaFont item, boolean fullRefresh, long delayMillis) {
        // A null item is ignored.
        if (item != null) {
            // Prefer the full record known to the manager
            ItemInstaFont resolved = instaFontManager.findItemById(item.get_id());
            if (resolved != null) {
                item = resolved;
            }
            // Premium fonts that are not yet available require the detail screen for free users
            if (!item.isPredefineData() && !item.isExistIntoDatabase() && InstaFontHelper.INSTANCE.isPremiumFont(item)
                    && !StaticMethod.checkIsAppAdFree(Con)) {
                openInstaFontDetailActivity(item.get_id());
            } else {
                // The result arrives through the callback and is forwarded with the caller's
                // refresh flag and delay.
                instaFontManager.applyInstaFontWithDatabase(item, true,
                        wrapper -> postFontResult(fullRefresh, delayMillis, wrapper));
            }
        }
    }

    /**
     * Select font by item + first click behavior (scroll handled by click listeners).
     */
    public final void selectInstaFont(ItemInstaFont item, Boolean isFirstClick) {
        // Selection always uses a 500 ms scroll delay.
        updateInstaFontSelection(item, isFirstClick, 500L);
    }

    /**
     * Select and apply a font by its database id/name.
     */
    public final void selectInstaFontById(String id, boolean isFirstClick) {
        ItemInstaFont item = this.instaFontManager.findItemById(id);
        if (item != null) {
            selectInstaFont(item, isFirstClick);
        } else {
            // An unknown id falls back to the default font without scrolling.
            selectInstaFont(InstaFontHelper.INSTANCE.getDefaultInstaFontItem(Con), Boolean.FALSE);
        }
    }

    public final void playKeySound(int keyCode) {
        if (Utils.isSoundOn && !isSoundMuted) {
            int effectType;
            // -5 maps to the delete sound, -4 to return, 32 (space) to the spacebar sound, and
            // every other code to the standard click.
            if (keyCode != -5) {
                if (keyCode != -4) {
                    if (keyCode != 32) {
                        effectType = AudioManager.FX_KEYPRESS_STANDARD;
                    } else {
                        effectType = AudioManager.FX_KEYPRESS_SPACEBAR;
                    }
                } else {
                    effectType = AudioManager.FX_KEYPRESS_RETURN;
                }
            } else {
                effectType = AudioManager.FX_KEYPRESS_DELETE;
            }
            try {
                // A zero effect volume plays nothing at all, neither the system effect nor the
                // custom sound.
                if (Utils.mFxVolume != 0.0) {
                    if (Utils.selectedSountID == 0) {
                        audioManager.playSoundEffect(effectType, Utils.mFxVolume);
                    } else {
                        // The stored progress is divided by 15 to get the SoundPool volume. The
                        // default 0.66 gives 0.66 / 15 = 0.044.
                        float volume = PreferenceManager.getFloatData(Con, "soundProgress", 0.66F) / 15.0F;
                        float fxVolume = Utils.mFxVolume;
                        // Use the custom sound when it is loaded, else fall back to the system effect
                        if (fxVolume != 0.0F && isSoundLoaded) {
                            // Priority 1, loop 0 (play once), rate 1.0 (normal speed).
                            soundPool.play(soundId, volume, volume, 1, 0, 1.0F);
                        } else {
                            audioManager.playSoundEffect(effectType, fxVolume);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("LoadSound: ", e.getMessage());
                float fxVolume = Utils.mFxVolume;
                if (fxVolume != 0.0F) {
                    audioManager.playSoundEffect(effectType, fxVolume);
                }
            }
        }
    }

    /**
     * The flag records the state before this call. TRUE means the banner was visible and is now
     * hidden. This method never makes the banner visible.
     */
    public final void toggleTopBanner() {
        if (mBindingLayout.ccTopBanner.getVisibility() == View.VISIBLE) {
            topBannerVisibility = Boolean.TRUE;
            mBindingLayout.ccTopBanner.setVisibility(View.GONE);
        } else {
            topBannerVisibility = Boolean.FALSE;
        }
    }

    public final void showTemplateList() {
        try {
            // Reads the whole field text. A missing connection or missing extracted text falls
            // into the catch and leaves composingText empty.
            composingText = ims.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
        } catch (Exception e) {
            composingText = "";
        }
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.VISIBLE);
        updateKeyboardLayout();
        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
        // The adapter gets its own ArrayList copy of Utils.TemplatsArray.
        templateAdapter = new TemplateAdapter(Con, new ArrayList<>(Utils.TemplatsArray), new TemplateAdapter.templateAdpaterClickInterface() {
            @Override
            public void onClick(String str) {
                SimpleIME.this.onTemplateItemClick(str);
            }
        });
        mBindingLayout.includeTemplet.lvTemplate.setAdapter(templateAdapter);
        mBindingLayout.includeTemplet.lvTemplate.setTextFilterEnabled(true);
    }

    public final void showLanguagesMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_keyboard_languages), UData.bundle, false);
        hideTitleBarMenu();
        // "indic" defaults to true, which hides the second layout button.
        if (PreferenceManager.getBooleanData(Con, "indic", true)) {
            mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
        } else {
            mBindingLayout.setKeyboardLay2Btn.setVisibility(View.VISIBLE);
        }
        // The menu bar takes the top row's current height and full width. If the row has not been
        // laid out yet, that height is 0.
        mBindingLayout.relativeTitleBarMenu.setLayoutParams(new RelativeLayout.LayoutParams(-1, mBindingLayout.includeTopView.rlTop.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
        mBindingLayout.tvCommonAllTitle.setText(Con.getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.languages));
        mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);
        resetKeyboardView();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
    }

    public final void rateApp() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_rate), UData.bundle, false);
        // The flag is saved before the external screen opens.
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        goToMarket.addFlags(1208483840);
        goToMarket.addFlags(268468224);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    public final void openResizeKeyboard() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_resize), UData.bundle, false);
        LoggerMain.w("msg","mBindingLayout.laySize onClick: ");
        try {
            // The flag is set before the launch. The views below are restored even if the launch
            // fails.
            Utils.isResizeOpen = true;
            KeyboardHeightActivity.start(this, new KeyboardHeightActivity.Params(KeyboardHeightActivity.Params.Mode.DIALOG_NO_TOOLBAR), currentPackageName);
        } catch (Exception ex) {
            LoggerMain.w("msg","mBindingLayout.laySize onClick Exception : "+ex.getMessage());
            ex.printStackTrace();
        }
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
    }

    public final void shareApp() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_share), UData.bundle, false);
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        // In a chat app the text is committed with cursor position 1, which puts the cursor after
        // the inserted text, and no chooser is shown.
        if (isChatApp) {
            // Inside a chat app the share text goes straight into the edit box
            inputConnection.commitText(getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.share_text)
                    + "\n\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName(), 1);
            return;
        }
        Intent share = new Intent("android.intent.action.SEND");
        share.setFlags(268435456);
        share.setType("text/plain");
        share.putExtra("android.intent.extra.TEXT", new StringBuilder(getApplicationContext().getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.share_text))
                .append("\n\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()).toString());
        Intent share1 = Intent.createChooser(share, "Share via");
        share1.setFlags(268435456);
        getApplicationContext().startActivity(share1);
    }

    public final void hideTitleBarMenu() {
        // The top row is restored only if the title menu was open.
        if (mBindingLayout.relativeTitleBarMenu.getVisibility() == View.VISIBLE) {
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        }
    }

    public final void showTemplateMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_template), UData.bundle, false);
        // Other panels are closed first so the template frame is the only overlay.
        hideInstaFontIfVisible();
        toggleTopBanner();
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        emojiPending = false;
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                my.photo.picture.keyboard.keyboard.theme.R.anim.slide_anim);
        mBindingLayout.includeTemplet.flTemplate.startAnimation(anim);
        mBindingLayout.includeTemplet.flTemplate.setLayoutParams(new RelativeLayout.LayoutParams(-1, mBindingLayout.keyboard.getHeight()));
        mBindingLayout.includeTemplet.flTemplate.setLayoutParams(new RelativeLayout.LayoutParams(-1, mBindingLayout.contents.getHeight()));
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.VISIBLE);
        mBindingLayout.includeTemplet.templateLayout.setVisibility(View.GONE);
        // This runs last, after the frame is visible, so the current field text and the adapter
        // are loaded into it.
        showTemplateList();
    }

    public final void showClipboardMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_clipboard), UData.bundle, false);
        mBindingLayout.includeClipboardTwo.clipboardBottom.setVisibility(View.VISIBLE);
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.includeClipboardTwo.clipboardList.setVisibility(View.GONE);
        // The clipboard panel fills the content area minus the title bar.
        mBindingLayout.includeClipboardTwo.clipboardLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, mBindingLayout.contents.getHeight() - mBindingLayout.relativeTitleBarMenu.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
        mBindingLayout.tvCommonAllTitle.setText(Con.getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.clipboard));
        mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.setVisibility(View.GONE);

        mBindingLayout.optionMenus.setVisibility(View.GONE);
        mBindingLayout.keyboard.setClickable(false);
        // capsLockEnabled is already true when onKey runs.
        capsLockEnabled = true;
        onKey(-2254, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        setupClipboardListeners();
        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }
        mBindingLayout.optionMenus.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
        try {
            // Collect every new non-empty text item from the system clipboard
            for (int i = 0; i < clipboard.getPrimaryClip().getItemCount(); i++) {
                // Items are compared by their string form, so duplicates and empty texts are never
                // added.
                if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemAt(i) != null
                        && clipboard.getPrimaryClip().getItemAt(i).getText().length() != 0
                        && !clipboardItems.contains("" + clipboard.getPrimaryClip().getItemAt(i).getText())) {
                    clipboardItems.add("" + clipboard.getPrimaryClip().getItemAt(i).getText());
                    // clipboardText always holds the most recently added item.
                    clipboardText = (String) clipboardItems.get(clipboardItems.size() - 1);
                    Log.w("msg", "MY COPIED TEXT IS-----------------" + clipboardItems.size());
                }
            }
        } catch (Exception e) {
            // An empty or unreadable clipboard just ends the scan
        }
        clipboardAdapter = new ClipboardAdapter(Con, clipboardItems);
        mBindingLayout.includeClipboardTwo.cliplist.setAdapter(clipboardAdapter);
        mBindingLayout.includeClipboardTwo.cliplist.setEmptyView(mBindingLayout.includeClipboardTwo.emptyElement);
    }

    public final boolean shouldShowTopBanner() {
        // The banner start time is stored as a string and defaults to now. A stored value that is
        // not a number makes parseLong throw.
        Long timeFromServer = Long.parseLong(PreferenceManager.getStringData(this, Constants.KEYBOARD_TOP_BANNER_FROM_TIME, "" + new Date().getTime()));
        // Remote config must enable the banner, and the field must be in a chat app and must not
        // be numeric or password.
        if (FirebaseConfig.getKeyboardTopBannerDataModel().isVisible()
                && isChatApp
                && !isNumPwd) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
            int config = getUpdatedConfiguration().orientation;
            // The banner shows only in portrait, and only the first time or after compareTime
            // accepts the remote duration.
            if (config == 1
                    && (!PreferenceManager.getBooleanData(Con, "isBannerFirstTimeVisibled", false)
                    || compareTime(timeFromServer, FirebaseConfig.getKeyboardTopBannerDataModel().getTimeDuration()))) {
                return true;
            }
        }
        return false;
    }

    public final void showThemesMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_themes), UData.bundle, false);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
        intent.putExtra("fromKbd", true);
        // "flg" is saved before the theme list starts.
        PreferenceManager.saveData(getApplicationContext(), "flg", 1);
        intent.addFlags(268468224);
        startActivity(intent);
    }

    public class KamojiClickListener implements View.OnClickListener {

        public KamojiClickListener() {}

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji_more),
                    new Bundle(), false);
            // The start comes from a service, not an activity, so a new task is required.
            SimpleIME.this.startActivity(new Intent(SimpleIME.this, KamojiActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public class TextArtClickListener implements View.OnClickListener {

        public TextArtClickListener() {}

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart_more),
                    new Bundle(), false);
            // Same new-task requirement as the kaomoji screen.
            SimpleIME.this.startActivity(new Intent(SimpleIME.this, TextArtActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
