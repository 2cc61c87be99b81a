package com.seltetra.services;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.UtilsKt;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UData;
import java.util.Objects;

import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    /**
     * Static, so this single binding is reachable without an instance. It holds whichever binding
     * was last assigned.
     */
    public static LayoutKeyboardBinding mBindingLayout;
    public InstaFontManager instaFontManager;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public int circleIconColor;
    public int currentFontPosition;
    public int emojiTabSelectedColor;
    public int iconTintColor;
    public int backgroundColor;
    public int backButtonTint;
    /**
     * Time of the last GIF page request, in elapsedRealtime milliseconds. Both GIF lists share it.
     */
    public long lastUpdateTime;
    public GifStoreAdapter gifStoreAdapter;
    public String pendingText;
    public String currentSuggestion;
    public String clipboardSnapshot;
    /**
     * True while a GIF page request is in flight. It suppresses further paging on both lists.
     */
    public boolean gifLoading;

    /**
     * Handles the top sticker button. It turns on symbols mode, logs the event, then opens the
     * sticker panel.
     */
    public class EmojiTopClick implements View.OnClickListener {
        public EmojiTopClick() {}

        @Override
        public void onClick(View view) {
            SimpleIME.setSymbolsMode(SimpleIME.this, true);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_sticker), UData.bundle, false);
            openSticker();
        }
    }

    public final void applyClipboardTwoTheme() {
        // A failed image load is ignored so the rest of the clipboard theming still runs.
        try {
            Picasso.get().load(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_no_internet_available).into(mBindingLayout.includeNetwork.oopsOne);
        } catch (Exception ignored) {
        }
        mBindingLayout.includeClipboardTwo.clipboardLayout.setBackgroundColor(backgroundColor);
        mBindingLayout.includeClipboardTwo.clipboardOtherCopied.setBackgroundColor(backgroundColor);
        mBindingLayout.includeClipboardTwo.clipboardBottom.setBackgroundColor(backgroundColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icSelectAll, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icCut, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.simpleCopy, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icPaste, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icDelete, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icCircle, circleIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardDown, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardUp, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardLeft, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardRight, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icSelect, DefaultKeyboardDataKt.getEmojiTopBarBackgroundColor(this));
        mBindingLayout.includeClipboardTwo.tvClipboardCenterSelect.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this));
        mBindingLayout.includeClipboardTwo.tvClipboardTwoSelectAll.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoCut.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoCopy.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoPaste.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoDelete.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.viewClipboardUp.setBackgroundColor(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
        mBindingLayout.includeClipboardTwo.viewClipboardDown.setBackgroundColor(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardSliderUp, currentFontPosition);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardSliderDown, currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardSliderUp.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardSliderDown.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.emptyElement.setTextColor(currentFontPosition);
    }

    public final void applyClipboardOneTheme() {
        mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.tvClipboardTitle.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.tvClipboardTitleSecond.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.tvClipboardTitleThree.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.clipboardLayout1.setBackgroundColor(backgroundColor);
        int menuBackgroundColor = DefaultKeyboardDataKt.getMenuBackgroundColor(this);
        // SRC_IN keeps the background's shape and alpha but replaces its colour with the menu
        // background colour.
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.getBackground().setColorFilter(new PorterDuffColorFilter(menuBackgroundColor, PorterDuff.Mode.SRC_IN));
        mBindingLayout.includeClipboardOne.llButtonLy.getBackground().setColorFilter(new PorterDuffColorFilter(menuBackgroundColor, PorterDuff.Mode.SRC_IN));
        int menuTextColor = DefaultKeyboardDataKt.getMenuTextColor(this);
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.setTextColor(menuTextColor);
        mBindingLayout.includeClipboardOne.tvPaste.setTextColor(menuTextColor);
        mBindingLayout.includeClipboardOne.tvPin.setTextColor(menuTextColor);
        mBindingLayout.includeClipboardOne.tvDelete.setTextColor(menuTextColor);
        CommonExtKt.setTextViewDrawableColor(this, mBindingLayout.includeClipboardOne.tvPaste, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_clipboard_new_paste);
        CommonExtKt.setTextViewDrawableColor(this, mBindingLayout.includeClipboardOne.tvPin, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_clipboard_new_pin);
        CommonExtKt.setTextViewDrawableColor(this, mBindingLayout.includeClipboardOne.tvDelete, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_clipboard_new_delete);
    }

    /**
     * Sets the content frame to full width (-1 is MATCH_PARENT) and the given height in pixels.
     */
    public final void setContentHeight(int i) {
        try {
            if (mBindingLayout.contentFramelayout.getLayoutParams() != null) {
                // Changing height in place does not trigger a new layout pass by itself, hence the
                // requestLayout call.
                mBindingLayout.contentFramelayout.getLayoutParams().height = i;
                mBindingLayout.contentFramelayout.requestLayout();
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, i);
                mBindingLayout.contentFramelayout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            // The fallback prefers the measured height of contents when it is positive. Before the
            // first layout it reads 0, so i is kept. For example, i = 600 with contents at 720
            // gives 720.
            if(mBindingLayout.contents.getHeight() > 0){
                i = mBindingLayout.contents.getHeight();
            }
            mBindingLayout.contentFramelayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, i));
        }

    }

    public final void initInstaFontPanel(){
        Drawable emojiTabColorSelected = ContextCompat.getDrawable(Con, my.photo.picture.keyboard.keyboard.theme.R.drawable.insta_font_select_bg);
        Drawable emojiTabColorUnselected = ContextCompat.getDrawable(Con, my.photo.picture.keyboard.keyboard.theme.R.drawable.insta_font_unselect_bg);
        emojiTabColorSelected.setTint(emojiTabSelectedColor);
        emojiTabColorUnselected.setTint(backButtonTint);

        // Returns before any click listeners are attached, so without a manager the panel's
        // buttons do nothing.
        if(Objects.equals(instaFontManager, null)){
            return;
        }
        instaFontManager.loadInstaFontData((list) -> loadFancyFontList(list));
        setupInstaFontAdapter();
        mLayoutinstaFontBinding.clInstaFontAll.setOnClickListener((view)->{
            onInstaFontToggleClick(view);
        });
        mLayoutinstaFontBinding.tvDefault.setOnClickListener((view)->{
            resetInstaFontState(view);
        });
        mLayoutinstaFontBinding.ivInstaFontBack.setOnClickListener((view)->{
            closeInstaFontStrip(view);
        });

    }

    public final void addGifScrollListeners() {
        mBindingLayout.includeEmoji.allGifcategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                try {
                    // Lists with fewer than 9 items never request more pages.
                    if (gifStoreAdapter.getItemCount() >= 9) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mBindingLayout.includeEmoji.allGifcategory.getLayoutManager();
                        // Once set below, gifLoading blocks further requests from both lists until
                        // it is reset to false.
                        if (!gifLoading) {
                            // Near the end of the list: request the next page, at most once every 500 ms
                            if (layoutManager.getChildCount() + UtilsKt.getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null)) >= layoutManager.getItemCount()) {
                                // Throttles paging: a page request needs at least 500 ms since the
                                // last one. elapsedRealtime is monotonic, so changing the wall
                                // clock cannot block or release a request. For example, a request
                                // at 10 000 ms means scroll events up to 10 499 ms return here.
                                if ((SystemClock.elapsedRealtime() - lastUpdateTime) < 500) {
                                    return;
                                }
                                // The timestamp and flag are set before the request starts, so a
                                // burst of scroll events asks for only one page.
                                lastUpdateTime = SystemClock.elapsedRealtime();
                                gifLoading = true;
                                mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.VISIBLE);
                                SimpleIME.loadMoreGifs(SimpleIME.this, clipboardSnapshot, gifStoreAdapter, currentSuggestion);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Mirrors the listener above and shares the same gifLoading and lastUpdateTime. A request
        // from either list therefore holds back the other.
        mBindingLayout.includeEmoji.categoryTagGif.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                try {
                    // The cast comes before the item-count check here, so a non-staggered layout
                    // manager fails even on short lists. The catch below still absorbs it.
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mBindingLayout.includeEmoji.categoryTagGif.getLayoutManager();
                    if (gifStoreAdapter.getItemCount() >= 9) {
                        if (!gifLoading) {
                            if (layoutManager.getChildCount() + UtilsKt.getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null)) >= layoutManager.getItemCount()) {
                                if ((SystemClock.elapsedRealtime() - lastUpdateTime) < 500) {
                                    return;
                                }
                                lastUpdateTime = SystemClock.elapsedRealtime();
                                gifLoading = true;
                                mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.VISIBLE);
                                SimpleIME.loadMoreGifs(SimpleIME.this, clipboardSnapshot, gifStoreAdapter, currentSuggestion);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
