package com.seltetra.services;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.KeyboardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.glidebitmappool.GlideBitmapFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.ClipboardPinnedAdapter;
import com.seltetra.adapters.ClipboardTipAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.crashLog.LogException;
import com.seltetra.models.ListItem;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.yalantis.ucrop.UData;
import hani.momanii.supernova_emoji_library.Helper.ArtEmojiPagerAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public static boolean caps;
    public static LayoutKeyboardBinding mBindingLayout;
    public int numberRowKeysHeight;
    public int defaultKeysHeight;
    public int menuTextColor;
    public int iconTintColor;
    public int backgroundColor;
    public ArtEmojiPagerAdapter artEmojiAdapter;
    public ClipboardTipAdapter clipboardTipAdapter;
    public ClipboardPinnedAdapter mClipboardPinnedAdapter;
    public int keyboardBaseHeight;
    public List candidateList2;
    public String keyboardBgPath;
    public SuggestionWordAdapter suggestionAdapter;
    public ArrayList suggestionWords;

    /**
     * Opens the game zone from the keyboard's top bar.
     */
    public class GameZoneClickListener implements View.OnClickListener {
        public GameZoneClickListener() {
        }

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_game), UData.bundle, false);
            // The popup and the input view are closed before the activity starts, so the keyboard
            // does not stay over it.
            SimpleIME.this.dismissPopupNew();
            SimpleIME.this.requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            SimpleIME simpleIME = SimpleIME.this;
            UtilsKt.gameZoneMainActivity(simpleIME, SimpleIME.getLogTag(simpleIME));
        }
    }

    // Applies the saved keyboard background (preview colour, static image or gif) and resizes the keyboard area.
    public final void setKeyboardBg() {
        try {
            // If the read throws, keyboardBgPath keeps whatever the previous call stored.
            keyboardBgPath = PreferenceManager.getStringData(Con, "keyboard_bg_path", "");
        } catch (Exception e) {
            LogException.logError("Error in Path Of Gif", e);
        }
        Log.e("@@@", "setKeyboardBg:  " + keyboardBgPath);
        LoggerMain.w("msg", "path== " + keyboardBgPath);
        // The preview colour takes priority over any saved image or gif path.
        if (PreferenceManager.getBooleanData(Con, PreferenceKeys.IMAGE_PREVIEW_COLOR, false)) {
            mBindingLayout.contents.setBackgroundColor(PreferenceManager.getIntData(Con, "live_preview_color", 0));
            if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                // Width -1 is MATCH_PARENT. The height adds the number-row allowance when the
                // number row is on, e.g. base 600 + 120 gives 720 px.
                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + numberRowKeysHeight));
            } else {
                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + defaultKeysHeight));
            }
            // This always uses defaultKeysHeight, whatever keynumber_on is set to.
            setKeyboardHeight(keyboardBaseHeight + defaultKeysHeight);
            return;
        }
        // A path with no dot gives a one-element array, so the whole path is taken as the
        // extension and is treated as a static image.
        String[] parts = keyboardBgPath.split("\\.");
        String extension = parts[parts.length - 1];
        // Configuration.ORIENTATION_PORTRAIT is 1, so this branch handles every other orientation,
        // and portrait falls through to the code below.
        if (getResources().getConfiguration().orientation != 1) {
            if (extension.equalsIgnoreCase("gif")) {
                try {
                    // The listener runs once after the next layout pass and then removes itself.
                    // It sizes the gif view to the measured keyboard area so the animation covers
                    // the whole keyboard.
                    mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int measuredWidth = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredWidth();
                            int measuredHeight = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredHeight();
                            SimpleIME.mBindingLayout.gifImageview.getLayoutParams().height = measuredHeight;
                            SimpleIME.mBindingLayout.gifImageview.getLayoutParams().width = measuredWidth;
                        }
                    });
                    try {
                        // In this orientation the still background for a gif comes from the
                        // separate keyboardGif_bg_image file, not from keyboardBgPath.
                        Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager.getStringData(Con, "keyboardGif_bg_image", ""));
                        // A missing or undecodable file gives null, which leaves the background
                        // and height untouched.
                        if (bitmap != null) {
                            mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + numberRowKeysHeight));
                                setKeyboardHeight(keyboardBaseHeight + numberRowKeysHeight);
                            } else {
                                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + defaultKeysHeight));
                                setKeyboardHeight(keyboardBaseHeight + defaultKeysHeight);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                    } catch (Exception e) {
                        LogException.logError("Error in load keyboard background", e);
                        mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                    }
                    // The animated gif is drawn on gifImageview on top of the still bitmap set as
                    // the contents background above.
                    ImageRequest.create(mBindingLayout.gifImageview).setTargetFile(keyboardBgPath).execute();
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.gifImageview.setBackgroundColor(Utils.defaultBgColor);
                }
            } else {
                try {
                    mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                    // For a still image, the configured path itself is decoded as the background.
                    Bitmap bitmap = GlideBitmapFactory.decodeFile(keyboardBgPath);
                    if (bitmap != null) {
                        mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + numberRowKeysHeight));
                            setKeyboardHeight(keyboardBaseHeight + numberRowKeysHeight);
                        } else {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + defaultKeysHeight));
                            setKeyboardHeight(keyboardBaseHeight + defaultKeysHeight);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                }
            }
            return;
        }
        if (!extension.equalsIgnoreCase("gif")) {
            try {
                mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
                Bitmap bitmap = BitmapFactory.decodeFile(keyboardBgPath);
                if (bitmap != null) {
                    mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + numberRowKeysHeight));
                        setKeyboardHeight(keyboardBaseHeight + numberRowKeysHeight);
                        // Returning here skips the default-height layout below.
                        return;
                    }
                    mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + defaultKeysHeight));
                    setKeyboardHeight(keyboardBaseHeight + defaultKeysHeight);
                }
            } catch (OutOfMemoryError e) {
                mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
            } catch (Exception e) {
                LogException.logError("Error in load keyboard background", e);
            }
            return;
        }
        try {
            try {
                // Portrait gif: the gif file at keyboardBgPath is decoded for the still
                // background, then loaded again below for animation.
                mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int measuredWidth = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredWidth();
                        int measuredHeight = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredHeight();
                        SimpleIME.mBindingLayout.gifImageview.getLayoutParams().height = measuredHeight;
                        SimpleIME.mBindingLayout.gifImageview.getLayoutParams().width = measuredWidth;
                    }
                });
                try {
                    Bitmap bitmap = GlideBitmapFactory.decodeFile(keyboardBgPath);
                    if (bitmap != null) {
                        mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + numberRowKeysHeight));
                            setKeyboardHeight(keyboardBaseHeight + numberRowKeysHeight);
                        } else {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardBaseHeight + defaultKeysHeight));
                            setKeyboardHeight(keyboardBaseHeight + defaultKeysHeight);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                }
                // This has its own try, so a gif load failure does not undo the still background
                // already applied.
                try {
                    ImageRequest.create(mBindingLayout.gifImageview).setTargetFile(keyboardBgPath).execute();
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.gifImageview.setBackgroundColor(Utils.defaultBgColor);
                }
            } catch (Exception e) {
                LogException.logError("Error in load keyboard background", e);
                mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
            }
        } catch (Exception e) {
            LogException.logError("Error in load keyboard background", e);
            mBindingLayout.gifImageview.setBackgroundColor(Utils.defaultBgColor);
        }
    }

    /**
     * Recolours the title, back and keyboard icons, the theme menu and the keyboardly layer from
     * the current theme fields.
     */
    public final void applyThemeColors() {
        mBindingLayout.tvCommonAllTitle.setTextColor(this.menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.imageViewMainLayoutBack, this.iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.imageViewMainLayoutKeyboard, this.iconTintColor);
        mBindingLayout.includeMenus.themeMenulay.setBackgroundColor(this.backgroundColor);
        mBindingLayout.keyboardly.setBackgroundColor(this.backgroundColor);
    }

    public final void initPinnedClipboard(RecyclerView recyclerView, ArrayList arrayList) {
        // Two spans, vertical orientation (1).
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        // The adapter receives this service twice, as context and as the long-click listener.
        this.mClipboardPinnedAdapter = new ClipboardPinnedAdapter(this, arrayList, this);
        recyclerView.setAdapter(this.mClipboardPinnedAdapter);
    }

    /**
     * Sets the template panel background and the tint of its return-to-keyboard icon.
     */
    public final void applyTemplateTheme() {
        mBindingLayout.includeTemplet.flTemplate.setBackgroundColor(this.backgroundColor);
        CommonExtKt.setTintColor(mBindingLayout.includeTemplet.upkeyboard, this.iconTintColor);
    }

    /**
     * Replaces the top bar's clipboard and menu rows with the candidate strip. An empty list
     * clears the strip and leaves it shown empty.
     */
    public final void showSuggestions(List list, boolean typedWordValid, boolean mHaveMinimalSuggestion) {
        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(8);
        mBindingLayout.includeTopView.mainMenuLay.setVisibility(8);
        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(0);
        try {
            if (this.suggestionAdapter != null) {
                // The adapter's mList is the same object as suggestionWords. Clearing that list
                // below therefore also changes the adapter's data, which is why the adapter is
                // cleared first.
                this.suggestionAdapter.clear();
            }
            if (!list.isEmpty()) {
                if (this.suggestionWords == null) {
                    this.suggestionWords = new ArrayList<>();
                } else {
                    this.suggestionWords.clear();
                }
                this.suggestionWords.addAll(list);
                if (this.suggestionAdapter == null) {
                    // On first use the flags typedWordValid and mHaveMinimalSuggestion are not set
                    // here.
                    initAdapter();
                } else {
                    this.suggestionAdapter.typedWordValid = typedWordValid;
                    this.suggestionAdapter.mHaveMinimalSuggestion = mHaveMinimalSuggestion;
                    // The adapter shares the list instead of holding a copy, so later changes to
                    // suggestionWords reach it directly.
                    this.suggestionAdapter.mList = this.suggestionWords;
                    this.suggestionAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_7", e, "setSuggestionsAdapter", "set list of suggested word from dictionary");
        }
    }

    public final void loadArtEmojiCategories() {
        // Both stored lists must be non-empty; otherwise the whole art-emoji section is hidden.
        if (Objects.equals(PreferenceManager.getStringData(Con, PreferenceKeys.CATEGORY_LIST, ""), "") || Objects.equals(PreferenceManager.getStringData(this, PreferenceKeys.LIST_DATA_LIST), "")) {
            mBindingLayout.includeEmoji.artmojiTop.setVisibility(8);
            mBindingLayout.includeEmoji.rlTextArtEmoji.setVisibility(8);
            mBindingLayout.includeEmoji.clEmojiArt.setVisibility(8);
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        List<ListItem> listCategoryDatas = UtilsKt.getListCategoryDatas(Con);
        for (int i = 0; i < listCategoryDatas.size(); i++) {
            // Categories whose texmoji list is null are skipped here and in setupArtEmojiTabs.
            // That keeps tab title i matched to page i.
            if (listCategoryDatas.get(i).getTexmojiList() != null) {
                arrayList.add(listCategoryDatas.get(i).getCategory());
            }
        }
        setupArtEmojiTabs(arrayList, listCategoryDatas);
    }

    public final void setupClipboardTips() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        mBindingLayout.includeClipboardOne.recyclerViewClipboardTipList.setLayoutManager(staggeredGridLayoutManager);
        this.clipboardTipAdapter = new ClipboardTipAdapter(Con, this.candidateList2);
        mBindingLayout.includeClipboardOne.recyclerViewClipboardTipList.setAdapter(this.clipboardTipAdapter);
        LoggerMain.e("JASH", "setTipAdapter: --------------2");
    }

    /**
     * arrayList holds tab titles and list holds the categories. Both must be filtered the same
     * way, or titles shift against pages.
     */
    public final void setupArtEmojiTabs(ArrayList arrayList, List list) {
        mBindingLayout.includeEmoji.rlWhenBlank.setVisibility(8);
        mBindingLayout.includeEmoji.clEmojiArt.setVisibility(0);
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (((ListItem) list.get(i)).getTexmojiList() != null) {
                arrayList2.add(((ListItem) list.get(i)).getTexmojiList());
            }
        }
        // With no lists the art-emoji area has already been made visible, but no pager adapter or
        // tabs are set.
        if (arrayList2.size() == 0) {
            return;
        }
        this.artEmojiAdapter = new ArtEmojiPagerAdapter(arrayList2);
        mBindingLayout.includeEmoji.artViewpager.setAdapter(this.artEmojiAdapter);
        // attach() builds the tabs at once, so the colour loop below sees every custom view.
        new TabLayoutMediator(mBindingLayout.includeEmoji.textemojiTabLayout, mBindingLayout.includeEmoji.artViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View inflate = LayoutInflater.from(SimpleIME.this).inflate(my.photo.picture.keyboard.keyboard.theme.R.layout.item_kamoji, null);
                tab.setCustomView(inflate);
                TextView textView = (TextView) inflate.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.tv_text_art);
                textView.setVisibility(0);
                textView.setText((CharSequence) arrayList.get(position));
            }
        }).attach();
        for (int i = 0; i < mBindingLayout.includeEmoji.textemojiTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBindingLayout.includeEmoji.textemojiTabLayout.getTabAt(i);
            if (tabAt != null && tabAt.getCustomView() != null) {
                TextView textView = (TextView) tabAt.getCustomView().findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.tv_text_art);
                if (textView != null) {
                    // The selected state is listed before the empty default because a
                    // ColorStateList uses the first matching state.
                    textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]}, new int[]{DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this), DefaultKeyboardDataKt.getMenuTextColor(this)}));
                }
            }
        }
    }

    /**
     * Restores the main keyboard view after a panel or menu was open.
     */
    public final void resetKeyboardView() {
        setButtonVisibity();
        refreshLanguageAndCaps();
        if (mBindingLayout.optionMenus.getVisibility() == 0) {
            mBindingLayout.optionMenus.setVisibility(8);
        }
        if (Utils.tmp_flg == 0) {
            // Only when Utils.tmp_flg is 0 is the keyboardly layer shown in place of the key view,
            // with caps reset.
            mBindingLayout.keyboardly.setVisibility(0);
            // getHeight() is 0 before contents has been laid out, which would collapse this layer.
            mBindingLayout.keyboardly.setLayoutParams(new RelativeLayout.LayoutParams(-1, mBindingLayout.contents.getHeight()));
            mBindingLayout.keyboard.setVisibility(8);
            caps = false;
        }
    }
}
