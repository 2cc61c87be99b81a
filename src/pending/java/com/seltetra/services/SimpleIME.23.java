package com.seltetra.services;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.staticData.Constants;
import com.seltetra.utility.AbstractKeyboardUtils;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.EmojiHintModel;
import com.seltetra.utility.GifskeyUtils;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.UtilsKt;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UData;

import java.io.File;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper;

/**
 * Views are reached through the static mBindingLayout, so every instance works on the one binding
 * stored there.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener
        , MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static boolean isChatApp = false;
    public static LayoutKeyboardBinding mBindingLayout;
    public String currentMode;
    public static boolean isRichContentGIFSupported = false;
    public static boolean isFancyFontDisplay;
    public static Context Con;
    public AlertDialog alertDialog;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public InstaFontAdapter instaFontAdapter;
    public SuggestionWordAdapter suggestionAdapter;
    public InstaFontManager instaFontManager;
    public int emojiTabSelectedColor;
    public int iconTintColor;
    public int backgroundColor;
    public int fontBackgroundColor;
    public int backButtonTint;
    public int fontItemSelectedColor;
    public int dividerColor;
    public int fontItemCornerRadius;
    public int textColor;
    public long lastUpdateTime;

    public class EmojiTopClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            SimpleIME.setSymbolsMode(SimpleIME.this, true);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_sticker), UData.bundle, false);
            openSticker();
        }
    }

    public class GameZoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_game), UData.bundle, false);
            // Popups are dismissed and the keyboard hidden and closed before the game screen
            // starts, so none of them stay over it.
            dismissPopupNew();
            requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            UtilsKt.gameZoneMainActivity(SimpleIME.this, SimpleIME.getLogTag(SimpleIME.this));
        }
    }

    public void setSuggestions(@NonNull List<CharSequence> suggestions, boolean completions, boolean typedWordValid,
                               boolean haveMinimalSuggestion) {
        try {
            LoggerMain.e("AppName", "setSuggestion method called");
            SimpleIME.mBindingLayout.includeTopView.tvCandidateViewRemoved.setVisibility(View.GONE);
            // The removed-candidate label is hidden even when no adapter exists yet. Without an
            // adapter, nothing else changes.
            if (suggestionAdapter == null) {
                return;
            }
            if (suggestions.size() > 0) {
                // The emoji is inserted into the caller's list, so that list must be mutable. An
                // add on a fixed-size list throws, the outer catch records it, and no suggestions
                // are shown for that call.
                boolean flag = PreferenceManager.getBooleanData(Con, "isEmojiSuggestion", false);
                // At most one emoji is added per call. The third word is tried first, then the
                // second, then the first, and the emoji goes right after the matched word. Given
                // ["i", "am", "happy"] with "happy" listed, the emoji lands at index 3 and the
                // list grows to four entries. Indic suggestions never get one.
                if (flag) {
                    // add the emoji that matches a suggested word right after that word
                    if (suggestions.size() > 2
                            && EmojiHintModel.expressionName.contains(getClipboardItemText(suggestions, 2))
                            && !suggestionAdapter.isIndic()) {
                        String str = getClipboardItemText(suggestions, 2);

                        // expressionName and expresstionCode are read with the same index, so both
                        // lists must keep the same length and order. When a name repeats,
                        // lastIndexOf picks its last entry.
                        int index = EmojiHintModel.expressionName.lastIndexOf(str);
                        if (index != -1) {
                            LoggerMain.w("msg", "" + EmojiHintModel.expresstionCode.get(index));
                            CharSequence s = EmojiHintModel.expresstionCode.get(index);
                            if (suggestions.size() > 2)
                                suggestions.add(3, s);
                        }

                    } else if (suggestions.size() > 1
                            && EmojiHintModel.expressionName.contains(getClipboardItemText(suggestions, 1))
                            && !suggestionAdapter.isIndic()) {
                        String str = getClipboardItemText(suggestions, 1);

                        int index = EmojiHintModel.expressionName.lastIndexOf(str);

                        if (index != -1) {
                            LoggerMain.w("msg", "" + EmojiHintModel.expresstionCode.get(index));
                            CharSequence s = EmojiHintModel.expresstionCode.get(index);
                            if (suggestions.size() > 1)
                                suggestions.add(2, s);
                        }
                    } else if (suggestions.size() > 0
                            && EmojiHintModel.expressionName.contains(getClipboardItemText(suggestions, 0))
                            && !suggestionAdapter.isIndic()) {
                        String str = getClipboardItemText(suggestions, 0);


                        int index = EmojiHintModel.expressionName.lastIndexOf(str);

                        if (index != -1) {
                            LoggerMain.w("msg", "" + EmojiHintModel.expresstionCode.get(index));
                            CharSequence s = EmojiHintModel.expresstionCode.get(index);
                            if (suggestions.size() > 0)
                                suggestions.add(1, s);
                        }

                    }

                }


                try {
                    // The strip renders in the fancy font only when a minimal suggestion exists
                    // and fonts are allowed.
                    boolean isFancyFontFlag = haveMinimalSuggestion && isInstaFontAllowed();
                    showSuggestions(suggestions, typedWordValid, isFancyFontFlag);
                } catch (Exception ex) {
                    // A failure while showing is only printed. Unlike the outer catch, it is not
                    // recorded through addCrashData.
                    ex.printStackTrace();
                }
            } else {
                // An empty list brings the main menu back in place of the candidate row, but only
                // if the menu was hidden.
                if (SimpleIME.mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE) {
                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 3");
                    SimpleIME.mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_6", e, "setSuggesion", "Condition for checking is there any emoji based on word and set on first place in list");

        }

    }



    /**
     * Requires backgroundColor, textColor and dividerColor to be set first. The emoji tab is left
     * highlighted.
     */
    public void setTopBarEmojiPages() {
        int menuBackgroundColor = DefaultKeyboardDataKt.getEmojiTopBarBackgroundColor(this);
        mBindingLayout.includeEmoji.imageViewEmojiBackground.setBackgroundColor(menuBackgroundColor);
        int menuIconColor = DefaultKeyboardDataKt.getMenuIconColor(this);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageEmojiGifKeyboard, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageEmojiAdd, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageEmojiKeyboard, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.addArtBlank, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.closeArtkeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ADDArtkeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.deleteArtkeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.addKamojiBlank, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.closekamojikeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ADDKAmojikeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.deletekamojikeyboardlay, menuIconColor);
        mBindingLayout.includeEmoji.linearGIFSearch.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.asTvQuery.setTextColor(textColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.asIbBack, menuIconColor);
        mBindingLayout.includeEmoji.gifTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.stickerTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.artmojiTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.kamojiTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.viewStickerDivider.setBackgroundColor(dividerColor);
        mBindingLayout.includeEmoji.viewGifDivider.setBackgroundColor(dividerColor);
        mBindingLayout.includeEmoji.viewArtmojiDivider.setBackgroundColor(dividerColor);
        mBindingLayout.includeEmoji.viewKamojiDivider.setBackgroundColor(dividerColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageViewEmojiTopBack, menuIconColor);
        Drawable bgDrawable = getDrawableValue(R.drawable.sticker_download_progress);
        CommonExtKt.setTintColor(bgDrawable, DefaultKeyboardDataKt.getMenuBackgroundColor(this));
        mBindingLayout.includeEmoji.tvEmojiStickerDownload.setBackground(bgDrawable);
        mBindingLayout.includeEmoji.tvEmojiStickerDownload.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this));

        highlightEmojiTab("emoji");

    }


    public void setTopbarAllImages() {
        File backgroundKeyboardFile = new File(PreferenceManager.getStringData(this, Constants.TOP_BAR_BACKGROUND_KEYBOARD, ""));
        File backgroundOtherFile = new File(PreferenceManager.getStringData(this, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, ""));
        Boolean flag = Boolean.valueOf(PreferenceManager.getBooleanData(this, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG, false));
        if (flag) {
            if (!backgroundKeyboardFile.exists() && !backgroundOtherFile.exists()) {
                mBindingLayout.imageViewTitleBarBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_background));
                mBindingLayout.includeTopView.imageViewTopViewBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_background));
                mBindingLayout.includeTemplet.imageTemplateBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_background));
            } else {
                // fall back to whichever background file exists
                if (!backgroundOtherFile.exists()) backgroundOtherFile = backgroundKeyboardFile;
                // After these two lines, a missing file is replaced by the one that exists, so
                // both views get the same image.
                if (!backgroundKeyboardFile.exists()) backgroundKeyboardFile = backgroundOtherFile;

                // The keyboard file fills the top view, and the other file fills both the title
                // bar and the template background.
                Picasso.get().load(backgroundKeyboardFile).into(mBindingLayout.includeTopView.imageViewTopViewBackground);
                Picasso.get().load(backgroundOtherFile).into(mBindingLayout.imageViewTitleBarBackground);
                Picasso.get().load(backgroundOtherFile).into(mBindingLayout.includeTemplet.imageTemplateBackground);

            }
        } else {
            // Only this exact theme name gets drawn top-bar backgrounds, and every other theme
            // gets transparent ones. With the flag off, the stored file paths are ignored.
            if (PreferenceManager.getStringData(this, "themeName", "").equals("Classic White Theme")) {
                mBindingLayout.imageViewTitleBarBackground.setImageDrawable(getDrawableValue(R.drawable.menu_topbar_background));
                mBindingLayout.includeTopView.imageViewTopViewBackground.setImageDrawable(getDrawableValue(R.drawable.keyboard_topbar_background));
                mBindingLayout.includeTemplet.imageTemplateBackground.setImageDrawable(getDrawableValue(R.drawable.keyboard_topbar_background));
            } else {
                mBindingLayout.imageViewTitleBarBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_res));
                mBindingLayout.includeTopView.imageViewTopViewBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_res));
                mBindingLayout.includeTemplet.imageTemplateBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_res));
            }
        }

    }

    public void setupInstaFontAdapter() {
        instaFontAdapter = new InstaFontAdapter(Con, this,
                fontBackgroundColor,
                iconTintColor,
                fontItemCornerRadius,
                emojiTabSelectedColor,
                fontItemSelectedColor,
                backButtonTint,
                (position, font) -> onFontScrollResult(position, font));

        // instaFontManager and mLayoutinstaFontBinding must already be set. Each call adds one
        // more scroll listener to the same RecyclerView, while the adapter is replaced.
        RecyclerView.OnScrollListener scrollListener = instaFontManager.loadOnScrollListener(mLayoutinstaFontBinding.rlDefault);
        mLayoutinstaFontBinding.rvFancyFont.addOnScrollListener(scrollListener);
        mLayoutinstaFontBinding.rvFancyFont.setAdapter(instaFontAdapter);
    }

    public void shareGif(File imageFile) {
        // Editors that accept rich content get the GIF committed directly, and all others get a
        // share chooser. A null file does nothing on either path.
        if (isRichContentGIFSupported) {
            if (imageFile != null) {
                // The URI is built for this copy, not for the file that was passed in.
                File shareFile = GifskeyUtils.makeDirectoryAndCreateFile_Image(this, imageFile.getName(), ".gif");
                GifskeyUtils.copyFile(imageFile, shareFile);
                // This authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws. On this path nothing catches the exception, so it reaches
                // the caller.
                Uri uri = FileProvider.getUriForFile(this, "com.seltetra.theme_keyboard.provider", shareFile);
                AbstractKeyboardUtils.commitGif(this, uri);
            }
        } else {
            if (imageFile != null) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/gif");
                    File shareFile = GifskeyUtils.makeDirectoryAndCreateFile_Image(this, imageFile.getName(), ".gif");
                    GifskeyUtils.copyFile(imageFile, shareFile);
                    Uri imageUri = FileProvider.getUriForFile(this, "com.seltetra.theme_keyboard.provider", shareFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent chooser = Intent.createChooser(shareIntent, "Share via");
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK. setFlags replaces every flag the chooser had with
                    // this one.
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(chooser);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * show fancy fonts layout
     */
    public void showFancyFontLayout() {

        // Fancy fonts cannot open while the translator panel shows, and a toast is shown instead.
        if (mBindingLayout.includeTranslator.translatorView.getVisibility() == View.VISIBLE) {
            Context context = Con;
            CommonExtKt.toastMsg(context, context.getString(R.string.insta_fonts_with_translator));
        } else {

            // These two setup calls run on every call, even when the panel is already open.
            setupInstaFont();
            setupInstaFontSeeAll();
            View view = mBindingLayout.keyboardFancyFontLayout;
            // A new InstaFontManager is created only when the panel is hidden, so calls made while
            // it is open keep the current manager.
            if (view != null && view.getVisibility() != View.VISIBLE) {
                instaFontManager = new InstaFontManager(Con, getLifecycle());

                mBindingLayout.includeTopView.ivNewTagInstaFont.setVisibility(View.GONE);
                // Opening the panel once clears the new tag and marks the top banner as seen, both
                // stored in preferences.
                PreferenceManager.saveData(this, "isNewTagRemoved", true);

                PreferenceManager.saveData(this, "isBannerFirstTimeVisibled", true);
                mBindingLayout.ccTopBanner.setVisibility(View.GONE);


                mBindingLayout.keyboardFancyFontLayout.setVisibility(View.VISIBLE);
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                mBindingLayout.optionMenus.setVisibility(View.GONE);
                mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
                mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
                mBindingLayout.keyboard.setVisibility(View.VISIBLE);
                initInstaFontPanel();
                hideInstaFontSeeAll();
            }
        }
    }

    public void showInstaFontIfAlreadyVisible() {
        // This can only re-show the strip and never hides it. A stored closed choice keeps it
        // hidden.
        if (SimpleIME.isChatApp && SimpleIME.isFancyFontDisplay) {
            Boolean isInstaFontCLosed = SharedPrefHelper.INSTANCE.get("is_instafont_strip_closed", Boolean.FALSE);
            if (!isInstaFontCLosed.booleanValue()) {
                mBindingLayout.keyboardFancyFontLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
