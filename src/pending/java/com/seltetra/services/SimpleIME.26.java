package com.seltetra.services;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.lifecycle.LifecycleOwner;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.KamojiActivity;
import com.seltetra.activities.TextArtActivity;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.crashLog.FirebaseCrashManager;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UData;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Keyboard service that handles key actions, touches, long presses, GIF tab picks and clipboard
 * long clicks, and acts as a LifecycleOwner.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener,
        GifTabCategoriesAdapter.TabCategorySelectionListener,
        MyKeyboardView.LongpressListener,
        clipboardItemLongClick,
        LifecycleOwner {

    public static Context Con;
    public Drawable backgroundDrawable;
    public NinePatchDrawable emojiKeyPressedNinePatch;
    public NinePatchDrawable arrow2Drawable;
    public NinePatchDrawable arrow4Drawable;
    public int keyboardHeight;
    public String logTag = SimpleIME.class.getSimpleName();

    public MyKeyBoard currentKeyboard;
    public static boolean caps;
    public boolean capsLockToggled;

    public NinePatchDrawable backNinePatch;
    public LinearLayout candidateLayout;

    public Drawable candidateDrawable;
    public boolean inputViewCreated;
    /**
     * Static so every inner listener reaches the same inflated layout.
     */
    public static LayoutKeyboardBinding mBindingLayout;
    public int candidateLimit = 20;

    /**
     * Holds the last text read before the cursor. It is shared with code outside DeleteTask.
     */
    public static CharSequence TextforHandleDelete;
    /**
     * Only when set does an empty or unreadable field switch the keyboard back to shifted.
     */
    public static boolean isChatApp = false;

    /**
     * Leaves the emoji panel for the letter keyboard. Every emoji sub-panel is hidden so none
     * shows on the next open.
     */
    public class EmojiBackClickListener implements View.OnClickListener {

        public EmojiBackClickListener() {}

        @Override
        public void onClick(View v) {
            setFancyFontEnabled(SimpleIME.this, false);
            showInstaFontIfAlreadyVisible();
            resetKeyboardState(SimpleIME.this);
            if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                mBindingLayout.keyboardly.setVisibility(View.GONE);
            }
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);
            // Resets the tab so the emoji panel reopens on the emoji tab.
            setSelectedEmojiTab(SimpleIME.this, "emoji");
        }
    }

    public class GifCloseClickListener implements View.OnClickListener {

        public GifCloseClickListener() {}

        @Override
        public void onClick(View v) {
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    public class CategoryTagClickListener implements View.OnClickListener {

        public CategoryTagClickListener() {}

        @Override
        public void onClick(View v) {
            mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.VISIBLE);
        }
    }

    public class TemplateCloseClickListener implements View.OnClickListener {

        public TemplateCloseClickListener() {}

        @Override
        public void onClick(View v) {
            showInstaFontIfAlreadyVisible();
            resetKeyboardState(SimpleIME.this);
            // The animation is attached before the view goes GONE so the slide-down plays while it
            // hides.
            mBindingLayout.includeTemplet.flTemplate.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), my.photo.picture.keyboard.keyboard.theme.R.anim.slidedown_anim));
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    public class OnlineThemeClickListener implements View.OnClickListener {

        public OnlineThemeClickListener() {}

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker_more),
                    new Bundle(), false);
            Intent templetIntent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
            // NEW_TASK is needed to start an activity from this non-activity context. CLEAR_TASK
            // drops any task the activity already had.
            templetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            templetIntent.putExtra("fromKbd", true);
            PreferenceManager.saveData(getApplicationContext(),"flg",3);
            startActivity(templetIntent);
        }
    }

    public class KaomojiClickListener implements View.OnClickListener {

        public KaomojiClickListener() {}

        @Override
        public void onClick(View v) {
            // Width -1 is MATCH_PARENT. The height is the sum of the two candidate heights, e.g.
            // 40 + 48 = 88 px.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(-1, candidateDrawableHeight(SimpleIME.this) + candidateLayoutHeight(SimpleIME.this)));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji),
                    UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji), getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            setSelectedEmojiTab(SimpleIME.this, "kamoji");
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.VISIBLE);
        }

    }

    public class KamojiClickListener implements View.OnClickListener {

        public KamojiClickListener() {}

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji_more),
                    new Bundle(), false);
            Intent templetIntent = new Intent(SimpleIME.this, KamojiActivity.class);
            // Needs NEW_TASK because the caller is not an activity.
            templetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(templetIntent);
        }
    }

    public class TextArtClickListener implements View.OnClickListener {

        public TextArtClickListener() {}

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart_more),
                    new Bundle(), false);
            Intent intent = new Intent(SimpleIME.this, TextArtActivity.class);
            // Needs NEW_TASK because the caller is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public class TextArtClickListener2 implements View.OnClickListener {

        public TextArtClickListener2() {}

        @Override
        public void onClick(View v) {
            // Uses the same sizing as the kaomoji tab so both panels fill the same area.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(-1, candidateDrawableHeight(SimpleIME.this) + candidateLayoutHeight(SimpleIME.this)));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart),
                    UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart), getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            setSelectedEmojiTab(SimpleIME.this, "art");
            LoggerMain.w("msg", "text_art Button click:-------");
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the text before the cursor off the main thread, then rebuilds the text buffer and
     * refreshes suggestions on the main thread.
     */
    public class DeleteTask extends AsyncTask<Void, Void, CharSequence> {

        // Reads the text before the cursor, retrying with a fresh input connection
        // when the cached one is missing or fails.
        public CharSequence doInBackground(Void... voidArr) {
            try {
                if (getInputConnection(SimpleIME.this) != null) {
                    TextforHandleDelete = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                } else {
                    try {
                        // No cached connection, so bind the current one and read again. If the
                        // read still throws, the result stays whatever the field held before.
                        setInputConnection(SimpleIME.this, getCurrentInputConnection());
                        TextforHandleDelete = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e2) {
                try {
                    // The cached connection may be stale, so any failure rebinds to the current
                    // connection and retries once.
                    setInputConnection(SimpleIME.this, getCurrentInputConnection());
                    TextforHandleDelete = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                } catch (Exception e3) {}
            }
            // This returns the static field, not a local. If every read fails, it holds the text
            // from an earlier run and is not null.
            return TextforHandleDelete;
        }


        /**
         * Runs on the main thread, so it may touch the keyboard view directly.
         */
        public void onPostExecute(CharSequence textBeforeCursor) {
            super.onPostExecute(textBeforeCursor);
            LoggerMain.w("msg", "TextforHandleDelete-- " + TextforHandleDelete);
            try {
                LoggerMain.w("msg","TextforHandleDelete--len 3 "+textBeforeCursor);
                if (textBeforeCursor != null) {
                    if (textBeforeCursor.length() > 0) {
                        LoggerMain.w("msg","TextforHandleDelete--len 2 "+textBeforeCursor.length());
                        // A fresh buffer each time keeps it equal to the whole text before the
                        // cursor. Appending to the old one would duplicate text.
                        setTextBuffer(SimpleIME.this, new StringBuffer());
                        getTextBuffer(SimpleIME.this).append(textBeforeCursor);
                    } else {
                        LoggerMain.w("msg","TextforHandleDelete--len 1 "+textBeforeCursor.length());
                        setTextBuffer(SimpleIME.this, new StringBuffer());
                        // In a chat app, an empty field turns shift on so the next letter starts a
                        // new message in upper case.
                        if (isChatApp) {
                            caps = true;
                            setTextArtVisible(SimpleIME.this, false);
                            Utils.tmpdeletefalg = true;
                            // Changing the shift state alone is not enough; the view is
                            // invalidated so the shifted key labels redraw.
                            mBindingLayout.keyboard.setShifted(true);
                            mBindingLayout.keyboard.invalidate();
                        }
                    }
                } else {
                    // A null read gets the same handling as an empty field.
                    setTextBuffer(SimpleIME.this, new StringBuffer());
                    if (isChatApp) {
                        caps = true;
                        setTextArtVisible(SimpleIME.this, false);
                        Utils.tmpdeletefalg = true;
                        mBindingLayout.keyboard.setShifted(true);
                        mBindingLayout.keyboard.invalidate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try, so suggestions refresh even if the buffer update threw.
            // The "indic" preference picks which suggestion path runs.
            if (PreferenceManager.getBooleanData(Con, "indic", false)) {
                performIndic(getInputConnection(SimpleIME.this), -1, true);
            } else {
                showhintnewkeyboard(-1, true, getInputConnection(SimpleIME.this), false);
            }
        }
    }
}
