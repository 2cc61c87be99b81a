package com.seltetra.services;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.seltetra.CloseTopClickArg;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.AboutUsActivity;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.EffectListActivity;
import com.seltetra.activities.FontActivity;
import com.seltetra.activities.OnlineSoundListActivity;
import com.seltetra.adapters.ClipboardAdapterNew;
import com.seltetra.adapters.ClipboardPinnedAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.models.RecentClipboardboardList;
import com.seltetra.services.models.RandomBannerModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.yalantis.ucrop.UData;
import hani.momanii.supernova_emoji_library.Helper.KamojiPagerAdapter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont;
import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper;

/*
 * This file is an excerpt of the SimpleIME class. It covers the clipboard list and pinned items,
 * the InstaFont picker and its selection, the keyboard menu actions, and the top banner.
 * Members used here but declared in other parts of the class:
 * public static void onTopBannerClick(SimpleIME ime, RandomBannerModel model)
 * public void addClip(String s)
 * public void addCrashData(String s, String s1, Exception e, String s2, String s3)
 * public void dismissPopupNew()
 * public void hideInstaFontIfVisible()
 * public boolean isInstaFontExpanded()
 * public final void showOptionMenu()
 * public final void updateClipboardVisibility()
 * public final RandomBannerModel pickRandomBanner()
 * public final void hideInstaFontSeeAll()
 * public final void applyInstaFont(ItemInstaFont font)
 * public final void hideTitleBarMenu()
 * public final boolean shouldShowTopBanner()
 * public final void chooseInstaFont(ItemInstaFont font, boolean z, long l)
 * public final void selectInstaFont(ItemInstaFont font, Boolean b)
 * public final void updateInstaFontSelection(ItemInstaFont font, Boolean b, long l)
 * public final void initPinnedClipboard(RecyclerView view, ArrayList list)
 * public final void showInstaFontSeeAll()
 * public final void showNewTagAnimation()
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener,
        clipboardItemLongClick, LifecycleOwner {


    public static LayoutKeyboardBinding mBindingLayout;
    public static Context Con;


    public static boolean isFancyFontDisplay;
    public ClipboardManager clipboardManager;
    public String clipboardText;


    public String logTag = SimpleIME.class.getSimpleName();
    public ArrayList recentClipboardList;
    public ArrayList pinnedClipboardList;
    public KamojiPagerAdapter kamojiPagerAdapter;

    public ClipboardAdapterNew clipboardAdapter2;
    public ClipboardPinnedAdapter clipboardPinnedAdapter;
    public SuggestionWordAdapter suggestionAdapter;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;

    public ClipDrawable clipDrawable;

    public int numberRowOffset;

    // --- Insta Font Helper ---
    public InstaFontManager instaFontManager;
    public InstaFontAdapter instaFontAdapter;
    public int currentFontPosition;

    public class CloseButtonClickListener implements View.OnClickListener {
        public CloseButtonClickListener() {
        }

        public CloseButtonClickListener(CloseTopClickArg closeTopClickArg) {
            this();
        }

        @Override
        public void onClick(View view) {
            dismissPopupNew();

            requestHideSelf(0);
            mBindingLayout.keyboard.closing();

            try {
                if (Utils.isSearchOpen && BrowserSearchActivity.Companion.getSearchAct() != null) {
                    BrowserSearchActivity.Companion.getSearchAct().onBackPressed();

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

    /**
     * Moves the long-pressed recent entry into the pinned list. The entry is read before it is
     * removed, so position must be a valid index into recentClipboardList. Pinned items are kept
     * as plain strings and recent items as RecentClipboardboardList, so only the text is carried
     * over.
     */
    public final void pinClipboardItem(int position, View view) {
        LoggerMain.e("KBDEV", "onLongClick: ------------" + recentClipboardList.get(position));
        // The pinned section is shown up front because the pinned list is never empty after the
        // add below.
        mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
        pinnedClipboardList.add(((RecentClipboardboardList)recentClipboardList.get(position)).getText());
        recentClipboardList.remove(position);
        // Both lists are saved after the move, so the stored copies stay in step and the entry is
        // never saved in both or in neither.
        PreferenceManager.saveArrayList(Con, pinnedClipboardList, PreferenceKeys.clipboardPinnedList);
        PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
        clipboardAdapter2.notifyItemRemoved(position);
        // Rows after the removed one shift up, so everything from position to the new end is
        // refreshed.
        clipboardAdapter2.notifyItemRangeRemoved(position, recentClipboardList.size());
        initPinnedClipboard(mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList,  pinnedClipboardList);
        LoggerMain.e("KBDEV", "onLongClick: ------------" + pinnedClipboardList.size());
        clipboardManager.clearPrimaryClip();
        if (recentClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        }
        // The long-click action overlay is closed whichever list ended up empty.
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        updateClipboardVisibility();
    }

    /**
     * Reverse of pinClipboardItem. The pinned string is wrapped in a new recent entry stamped with
     * the current time in epoch milliseconds and appended to the end of the recent list.
     */
    public final void unpinClipboardItem(int position, View view) {
        LoggerMain.e("KBDEV", "onPinnedLongClick: ------------" + (String) pinnedClipboardList.get(position));
        mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
        Long tsLong = Calendar.getInstance().getTime().getTime();
        recentClipboardList.add(new RecentClipboardboardList((String) pinnedClipboardList.get(position), tsLong));
        pinnedClipboardList.remove(position);
        PreferenceManager.saveArrayList(Con, pinnedClipboardList, PreferenceKeys.clipboardPinnedList);
        PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
        // Only the pinned adapter knows which row left. The recent adapter gets a full refresh
        // because the new row was appended.
        clipboardPinnedAdapter.notifyItemRemoved(position);
        clipboardPinnedAdapter.notifyItemRangeRemoved(position, pinnedClipboardList.size());
        clipboardAdapter2.notifyDataSetChanged();

        LoggerMain.e("KBDEV", "onPinnedLongClick: ------------" + pinnedClipboardList.size());
        clipboardManager.clearPrimaryClip();
        if(pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
        }
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        updateClipboardVisibility();
    }

    /**
     * Inserts the tapped recent entry's text through addClip and closes the long-click overlay.
     * Position must index recentClipboardList.
     */
    public final void onClipboardItemClick(int position, View view) {
        addClip(((RecentClipboardboardList)recentClipboardList.get(position)).getText());
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
    }



    /**
     * Does nothing when no font is selected (-1) or the user has already scrolled the list
     * themselves. Positions 0 and 1 are the "all" and default items added in loadFancyFontList, so
     * rlDefault is shown only once the selection is a real font at index 2 or later.
     */
    public final void scrollToSelectedFont() {
        if (instaFontAdapter.getSelectedPosition()!=-1 && !instaFontManager.getOnFontsScrolled()) {
            if (instaFontAdapter.getSelectedPosition() >= 2) {
                mLayoutinstaFontBinding.rlDefault.setVisibility(View.VISIBLE);

            } else {
                mLayoutinstaFontBinding.rlDefault.setVisibility(View.GONE);

            }
            CommonExtKt.scrollToPositionWithCentering(mLayoutinstaFontBinding.rvFancyFont, Con, instaFontAdapter.getSelectedPosition());
        }
    }

    /**
     * Kotlin-style callback returning Unit. newStringTag is not used here.
     */
    public final Unit onInstaFontSelected(ItemInstaFont font, boolean isExistIntoDatabase, long currentFontID, String newStringTag) {
        updateInstaFontSelection(font, isExistIntoDatabase, currentFontID);
        return null;
    }
    /**
     * Index 0 is the "all" entry added by loadFancyFontList, so it opens or closes the panel
     * instead of being chosen as a font. The scrolled flag is reset first so scrollToSelectedFont
     * can centre the list again.
     */
    public final Unit onFontScrollResult(Integer selectedPosition, ItemInstaFont selectedItem) {
            instaFontManager.setOnFontsScrolled(false);
            if(selectedPosition == 0) {
                toggleInstaFontPanel();
            } else {
                chooseInstaFont(selectedItem,false,-1L);
            }

        return null;
    }

    /**
     * Any exception while looking up or applying the stored font is ignored, which leaves the
     * current font unchanged.
     */
    public final Unit selectPreferredFont(List<ItemInstaFont> itemFonts) {
        try {
            ItemInstaFont fontToSelect = InstaFontHelper.INSTANCE.findItemById(itemFonts, InstaFontHelper.INSTANCE.getPreferenceFancyFontId(Con));
            applyInstaFont(fontToSelect);
        } catch (Exception ex) {}
        return null;
    }

    /**
     * itemFonts must be mutable, because two synthetic entries are inserted at its front: "all" at
     * 0 and default at 1. Every index check in scrollToSelectedFont and onFontScrollResult depends
     * on this offset of two.
     */
    public final Unit loadFancyFontList(List<ItemInstaFont> itemFonts) {
        isFancyFontDisplay = true;
        itemFonts.add(0, InstaFontHelper.INSTANCE.getAllInstaFontItem(Con));
        itemFonts.add(1, InstaFontHelper.INSTANCE.getDefaultInstaFontItem(Con));
        instaFontAdapter.submitData(itemFonts);
        instaFontAdapter.onListUpdated();
        String fancyFontID = InstaFontHelper.INSTANCE.getPreferenceFancyFontId(Con);
        String fancyFontType = InstaFontHelper.INSTANCE.getPreferenceFancyFontType(Con);
        // The stored id is looked up in the list after the synthetic entries are added, so it can
        // also match the default entry.
        ItemInstaFont selectedFncyFont = InstaFontHelper.INSTANCE.findItemById(itemFonts, fancyFontID);
        if(selectedFncyFont != null) {
            if (selectedFncyFont.isExistIntoDatabase()) {
                selectInstaFont(selectedFncyFont, true);
            } else {
                if (!StaticMethod.checkIsAppAdFree(Con)) {
                    if (fancyFontType.equalsIgnoreCase("premium")) {
                        if (mBindingLayout.keyboardFancyFontLayout.getVisibility() != View.VISIBLE) {
                            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.VISIBLE);
                            mBindingLayout.includeTopView.mrlTopViewFancy.setVisibility(View.VISIBLE);}
                        selectInstaFont(selectedFncyFont, true);
                    }
                }
            }
        } else {
            // No stored font matches, so the default entry is selected.
            selectInstaFont(InstaFontHelper.INSTANCE.getDefaultInstaFontItem(Con), true);
        }

        return null;
    }
    public final void onInstaFontToggleClick(View view) {
        toggleInstaFontPanel();
    }

    /**
     * The kamoji pager is built only when the category list is non-empty and both stored kamoji
     * preferences are non-empty. Otherwise the kamoji section is hidden.
     */
    public final void setupKamojiTabs() {
        List<String> categoryList = UtilsKt.getListCategoryKamoji(Con);
        if (!categoryList.isEmpty() && !Objects.equals(PreferenceManager.getStringData(Con, PreferenceKeys.KAMOJI_CATEGORY_LIST, ""), "") && !Objects.equals(PreferenceManager.getStringData(this, PreferenceKeys.KAMOJI_LIST_DATA_LIST), "")) {

            List<ArrayList<String>> datalist = UtilsKt.getListDataKamoji(Con);
            mBindingLayout.includeEmoji.rlKamojiWhenBlank.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.clEmojiKamoji.setVisibility(View.VISIBLE);
            //Setup adapter
            List<ArrayList<String>> tempArray = new ArrayList<>();
            // The pager gets its own list holding the same pages. Page i must line up with
            // categoryList entry i, because tab titles are read by the same position.
            for (int i = 0; i < datalist.size(); i++) {
                tempArray.add(datalist.get(i));
            }
            kamojiPagerAdapter = new KamojiPagerAdapter(tempArray);
            mBindingLayout.includeEmoji.kamojiViewpager.setAdapter(kamojiPagerAdapter);

            //Setup Tabs
            new TabLayoutMediator(mBindingLayout.includeEmoji.textkamojiTabLayout, mBindingLayout.includeEmoji.kamojiViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // Use custom view for the tab
                    View customView = LayoutInflater.from(SimpleIME.this).inflate(R.layout.item_kamoji, null);
                    tab.setCustomView(customView);
                    TextView tabTextView = customView.findViewById(R.id.tv_text_art);
                    tabTextView.setVisibility(View.VISIBLE);
                    tabTextView.setText(categoryList.get(position));
                }
            }).attach();
            int emojiTabIconSelected = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(SimpleIME.this);
            int menuTextColor = DefaultKeyboardDataKt.getMenuTextColor(SimpleIME.this);
            for (int i = 0; i<mBindingLayout.includeEmoji.textkamojiTabLayout.getTabCount(); i++) {

                TabLayout.Tab selectedTab = mBindingLayout.includeEmoji.textkamojiTabLayout.getTabAt(i);
                if(selectedTab != null && selectedTab.getCustomView() !=null) {
                    TextView selectedTabTextView = selectedTab.getCustomView().findViewById(R.id.tv_text_art);
                    if(selectedTabTextView!= null) {
                        // ColorStateList takes the first state set that matches, so the selected
                        // state has to come before the empty set, which matches every state and
                        // acts as the fallback.
                        int[][] states = new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{}
                        };

                        int[] colors = new int[]{
                                emojiTabIconSelected,
                                menuTextColor
                        };
                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        selectedTabTextView.setTextColor(colorStateList);
                    }
                }
            }
        } else {
            mBindingLayout.includeEmoji.clEmojiKamoji.setVisibility(View.GONE);
        }
    }

    /**
     * Services have no activity task of their own, so FLAG_ACTIVITY_NEW_TASK is required to start
     * an activity from here. The same holds for every menu action below.
     */
    public final void openSoundList() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_list), UData.bundle, false);

        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), OnlineSoundListActivity.class);
        intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.event_name), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_list));
        intent.putExtra("fromKbd", true);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Opens the full font panel if it is collapsed and collapses it if it is open.
     */
    public final void toggleInstaFontPanel() {
        if (isInstaFontExpanded()) {
            hideInstaFontSeeAll();
        } else {
            showInstaFontSeeAll();
        }
    }
    /**
     * Acts only while the main menu is hidden. It then shows either the copied-text strip or the
     * main menu, and always hides the candidate view.
     */
    public final void updateClipboardMenuVisibility() {
        if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE) {
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            if (clipboardManager.hasPrimaryClip() && clipboardText != null) {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);

            } else {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
            }
            LoggerMain.w("msg", "COPIED TEXT 1-----------------" + clipboardText);
            LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 1");
        }
    }

    /**
     * The closed choice is saved before the strip is hidden, so it is already stored even if a
     * later step fails.
     */
    public final void closeInstaFontStrip(View view) {
        // Remember choice and collapse
        SharedPrefHelper.INSTANCE.save("is_instafont_strip_closed", Boolean.TRUE);
        hideInstaFontIfVisible();
        hideInstaFontSeeAll();
    }

    /**
     * Same choice as updateClipboardMenuVisibility with a wider test. The clipboard strip wins if
     * any clipboard source is present.
     */
    public final void updateTopViewVisibility() {
        try {
            boolean condition = mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE;
            if(condition) {
                if (clipboardManager != null && (clipboardManager.hasPrimaryClip() || CommonExtKt.checkStringValue(clipboardText) || mBindingLayout.includeTopView.copieddata != null)) {
                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                    mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                } else {
                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                }
                LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 2");
                LoggerMain.w("msg", "COPIED TEXT 2-----------------" + clipboardText);
                // Once suggestions exist, this second pass overrides the first and decides only on
                // clipboardText being non-null.
                if (this.suggestionAdapter != null) {
                    mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                    if (clipboardText != null) {
                        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                    } else {
                        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_1", e, "mainMenuVisibilityCheck2", "Hide Suggestion View");
        }
    }

    /**
     * Showing the banner records the current time in epoch milliseconds as a string and turns
     * fancy-font display off. The chosen banner is captured as final so both click handlers use
     * the same model.
     */
    public final void showTopBanner() {
        if (shouldShowTopBanner()) {
            final RandomBannerModel bannerModel = pickRandomBanner();
            PreferenceManager.saveData(this, Constants.KEYBOARD_TOP_BANNER_FROM_TIME, "" + (new Date()).getTime());
            SimpleIME.isFancyFontDisplay = false;
            hideInstaFontIfVisible();
            showNewTagAnimation();
            mBindingLayout.ccTopBanner.setVisibility(View.VISIBLE);
            mBindingLayout.ivTopBanner.setImageResource(bannerModel.getBannerId());
            mBindingLayout.ivTopBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the banner and closing it both set the same "seen" flag.
                    PreferenceManager.saveData(SimpleIME.this, "isBannerFirstTimeVisibled", true);
                    SimpleIME.onTopBannerClick(SimpleIME.this, bannerModel);
                }
            });
            mBindingLayout.viewTopBannerClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceManager.saveData(SimpleIME.this, "isBannerFirstTimeVisibled", true);
                    mBindingLayout.ccTopBanner.setVisibility(View.GONE);
                }
            });

        } else {
            mBindingLayout.ccTopBanner.setVisibility(View.GONE);
        }
    }

    public final void openAboutUs() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_aboutus), UData.bundle, false);

        Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    public final void openDiy() {
        hideTitleBarMenu();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_DIY), UData.bundle, false);

        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), DiyActivity.class);
        intent.putExtra("fromKbd",true);
        intent.putExtra("thmeEdit",false);
        intent.putExtra("from","keyboard");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public final void openKeyboardFonts() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_keyboard_fonts), UData.bundle, false);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), FontActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts through the static Con context instead of this service. It still needs NEW_TASK
     * because Con is used outside an activity.
     */
    public final void openEffectsList() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_list), UData.bundle, false);

        Intent intent = new Intent(Con, EffectListActivity.class);
        intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.event_name), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_list));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Con.startActivity(intent);
    }

    public final void openGameZone() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_gamezone), UData.bundle, false);
        UtilsKt.gameZoneMainActivity(getApplicationContext(), this.logTag);
    }

    /**
     * Both menus are hidden before showOptionMenu runs, so the option menu is the only one left
     * open.
     */
    public final void hideThemeMenu() {
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        showOptionMenu();
    }

}
