/*
 * Holds typed references to the views of the R.layout.layout_keyboard_emoji layout, so callers can
 * reach them without their own ID lookups. A caller gets an instance from one of the inflate
 * methods or by calling bind on a root view it already has. The inflate methods build the view
 * tree and then hand its root to bind. bind looks up each required child by ID in a fixed order
 * and throws on the first one it cannot find, so an instance returned by bind has no null field.
 * The public fields are final and set once in the constructor, and the binding keeps no other
 * state.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each public field refers to a view inside the single tree whose top is rootView. Every inflate
 * call builds a new tree and a new binding, so fields from two bindings never share views.
 */
public final class LayoutKeyboardEmojiBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it is given to RelativeLayout, so the layout's
     * root element must be a RelativeLayout or binding fails with ClassCastException. getRoot
     * returns this same object, and mainEmoji holds it as well.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ADDArtkeyboardlay;

    @NonNull
    public final AppCompatImageView ADDKAmojikeyboardlay;

    @NonNull
    public final RelativeLayout KaMojilayout;

    @NonNull
    public final RelativeLayout StickerContents;

    @NonNull
    public final AppCompatImageView addArtBlank;

    @NonNull
    public final AppCompatImageView addKamojiBlank;

    /**
     * One of four RecyclerView fields, with categoryTagGif, gifCategoriesView and gifcategoryTag.
     * A RecyclerView shows nothing until the caller gives it both an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView allGifcategory;

    @NonNull
    public final RelativeLayout artMojilayout;

    @NonNull
    public final ProgressBar artProgress;

    /**
     * A ViewPager2, as is kamojiViewpager. It takes a RecyclerView.Adapter, unlike emojiviewpager,
     * which is the older ViewPager and takes a PagerAdapter. The two adapter kinds are not
     * interchangeable.
     */
    @NonNull
    public final ViewPager2 artViewpager;

    @NonNull
    public final RelativeLayout artmojiTop;

    @NonNull
    public final AppCompatImageView asIbBack;

    @NonNull
    public final TextView asTvQuery;

    @NonNull
    public final RelativeLayout belowEmoji;

    @NonNull
    public final RelativeLayout categoryTagActivity;

    @NonNull
    public final RecyclerView categoryTagGif;

    @NonNull
    public final ConstraintLayout clEmojiArt;

    @NonNull
    public final ConstraintLayout clEmojiKamoji;

    @NonNull
    public final AppCompatImageView closeArtkeyboardlay;

    @NonNull
    public final AppCompatImageView closekamojikeyboardlay;

    @NonNull
    public final AppCompatImageView deleteArtkeyboardlay;

    @NonNull
    public final AppCompatImageView deletekamojikeyboardlay;

    /**
     * Typed as AppCompatImageView despite its name, so it displays a drawable, not text; gif and
     * sticker below are the same type.
     */
    @NonNull
    public final AppCompatImageView emoji;

    @NonNull
    public final RelativeLayout emojiLayout;

    /**
     * Despite its name this is a MagicIndicator from the magicindicator library, not a material
     * TabLayout. Code that drives it must use that library's API, and TabLayout methods such as
     * setupWithViewPager do not exist on it.
     */
    @NonNull
    public final MagicIndicator emojiTabLayout;

    /**
     * The older androidx ViewPager, which takes a PagerAdapter. A ViewPager2 adapter cannot be set
     * on it.
     */
    @NonNull
    public final ViewPager emojiviewpager;

    @NonNull
    public final AppCompatImageView gif;

    @NonNull
    public final RecyclerView gifCategoriesView;

    @NonNull
    public final RelativeLayout gifLay;

    @NonNull
    public final RelativeLayout gifLayout;

    @NonNull
    public final RelativeLayout gifTop;

    @NonNull
    public final RecyclerView gifcategoryTag;

    @NonNull
    public final AppCompatImageView imageEmojiAdd;

    @NonNull
    public final AppCompatImageView imageEmojiGifKeyboard;

    @NonNull
    public final AppCompatImageView imageEmojiKeyboard;

    @NonNull
    public final AppCompatImageView imageViewEmojiBackground;

    @NonNull
    public final AppCompatImageView imageViewEmojiTopBack;

    @NonNull
    public final AppCompatImageView ivart;

    @NonNull
    public final AppCompatImageView ivkamoji;

    @NonNull
    public final ProgressBar kamojiProgress;

    @NonNull
    public final RelativeLayout kamojiTop;

    @NonNull
    public final ViewPager2 kamojiViewpager;

    @NonNull
    public final RelativeLayout layoutDownload;

    @NonNull
    public final LinearLayout linearGIFSearch;

    @NonNull
    public final ProgressBar mPaginationProgressbar;

    /**
     * Not found by ID. bind stores the root view itself here, so mainEmoji and rootView are one
     * RelativeLayout, and a change made through either field affects the same view.
     */
    @NonNull
    public final RelativeLayout mainEmoji;

    /**
     * Typed as MaterialRippleLayout from the materialripple library, so the view with ID
     * main_emoji_back must be that class in the layout, or bind throws ClassCastException. Nine
     * other fields share this type: the eight mrl* fields and relEmoji.
     */
    @NonNull
    public final MaterialRippleLayout mainEmojiBack;

    @NonNull
    public final ProgressBar mainProgress;

    @NonNull
    public final MaterialRippleLayout mrlEmojiAddNew;

    @NonNull
    public final MaterialRippleLayout mrlEmojiDownload;

    @NonNull
    public final MaterialRippleLayout mrlEmojiGif;

    @NonNull
    public final MaterialRippleLayout mrlEmojiKeyboard;

    @NonNull
    public final MaterialRippleLayout mrlTabArt;

    @NonNull
    public final MaterialRippleLayout mrlTabKamoji;

    @NonNull
    public final MaterialRippleLayout mrlTabProfile;

    @NonNull
    public final MaterialRippleLayout mrlTabStore;

    @NonNull
    public final MaterialRippleLayout relEmoji;

    @NonNull
    public final ConstraintLayout rlKamojiWhenBlank;

    @NonNull
    public final RelativeLayout rlTextArtEmoji;

    @NonNull
    public final RelativeLayout rlTextKamojiEmoji;

    /**
     * Typed as ConstraintLayout, as is rlKamojiWhenBlank. Children added to it in code need
     * ConstraintLayout.LayoutParams, not the RelativeLayout ones used by most container fields
     * here.
     */
    @NonNull
    public final ConstraintLayout rlWhenBlank;

    @NonNull
    public final AppCompatImageView seachGif;

    @NonNull
    public final AppCompatImageView sticker;

    @NonNull
    public final RelativeLayout stickerLay;

    @NonNull
    public final RelativeLayout stickerTop;

    /**
     * A material TabLayout, unlike emojiTabLayout; textkamojiTabLayout is the same type.
     * setupWithViewPager accepts only the older ViewPager, so linking one of these to a ViewPager2
     * such as artViewpager goes through TabLayoutMediator.
     */
    @NonNull
    public final TabLayout textemojiTabLayout;

    @NonNull
    public final TabLayout textkamojiTabLayout;

    @NonNull
    public final TextView tvAddKamoji;

    @NonNull
    public final TextView tvAddTextArt;

    @NonNull
    public final TextView tvEmojiStickerDownload;

    /**
     * The four divider fields are declared as plain View, so without a cast only base View methods
     * such as setVisibility or setBackgroundColor are available on them.
     */
    @NonNull
    public final View viewArtmojiDivider;

    @NonNull
    public final View viewGifDivider;

    @NonNull
    public final View viewKamojiDivider;

    @NonNull
    public final View viewStickerDivider;

    /**
     * Stores each argument in the field of the same name, with no checks. bind calls this only
     * after every lookup has succeeded, so instances from bind carry no nulls. Arguments must
     * follow the declaration order: many neighbouring parameters share a type, and swapping two of
     * them would still compile while binding the wrong views.
     */
    public LayoutKeyboardEmojiBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ADDArtkeyboardlay, @NonNull AppCompatImageView ADDKAmojikeyboardlay,
            @NonNull RelativeLayout KaMojilayout, @NonNull RelativeLayout StickerContents,
            @NonNull AppCompatImageView addArtBlank, @NonNull AppCompatImageView addKamojiBlank,
            @NonNull RecyclerView allGifcategory, @NonNull RelativeLayout artMojilayout,
            @NonNull ProgressBar artProgress, @NonNull ViewPager2 artViewpager, @NonNull RelativeLayout artmojiTop,
            @NonNull AppCompatImageView asIbBack, @NonNull TextView asTvQuery, @NonNull RelativeLayout belowEmoji,
            @NonNull RelativeLayout categoryTagActivity, @NonNull RecyclerView categoryTagGif,
            @NonNull ConstraintLayout clEmojiArt, @NonNull ConstraintLayout clEmojiKamoji,
            @NonNull AppCompatImageView closeArtkeyboardlay,
            @NonNull AppCompatImageView closekamojikeyboardlay,
            @NonNull AppCompatImageView deleteArtkeyboardlay,
            @NonNull AppCompatImageView deletekamojikeyboardlay, @NonNull AppCompatImageView emoji,
            @NonNull RelativeLayout emojiLayout, @NonNull MagicIndicator emojiTabLayout,
            @NonNull ViewPager emojiviewpager, @NonNull AppCompatImageView gif,
            @NonNull RecyclerView gifCategoriesView, @NonNull RelativeLayout gifLay,
            @NonNull RelativeLayout gifLayout, @NonNull RelativeLayout gifTop,
            @NonNull RecyclerView gifcategoryTag, @NonNull AppCompatImageView imageEmojiAdd,
            @NonNull AppCompatImageView imageEmojiGifKeyboard,
            @NonNull AppCompatImageView imageEmojiKeyboard,
            @NonNull AppCompatImageView imageViewEmojiBackground,
            @NonNull AppCompatImageView imageViewEmojiTopBack, @NonNull AppCompatImageView ivart,
            @NonNull AppCompatImageView ivkamoji, @NonNull ProgressBar kamojiProgress,
            @NonNull RelativeLayout kamojiTop, @NonNull ViewPager2 kamojiViewpager,
            @NonNull RelativeLayout layoutDownload, @NonNull LinearLayout linearGIFSearch,
            @NonNull ProgressBar mPaginationProgressbar, @NonNull RelativeLayout mainEmoji,
            @NonNull MaterialRippleLayout mainEmojiBack, @NonNull ProgressBar mainProgress,
            @NonNull MaterialRippleLayout mrlEmojiAddNew, @NonNull MaterialRippleLayout mrlEmojiDownload,
            @NonNull MaterialRippleLayout mrlEmojiGif, @NonNull MaterialRippleLayout mrlEmojiKeyboard,
            @NonNull MaterialRippleLayout mrlTabArt, @NonNull MaterialRippleLayout mrlTabKamoji,
            @NonNull MaterialRippleLayout mrlTabProfile, @NonNull MaterialRippleLayout mrlTabStore,
            @NonNull MaterialRippleLayout relEmoji, @NonNull ConstraintLayout rlKamojiWhenBlank,
            @NonNull RelativeLayout rlTextArtEmoji, @NonNull RelativeLayout rlTextKamojiEmoji,
            @NonNull ConstraintLayout rlWhenBlank, @NonNull AppCompatImageView seachGif,
            @NonNull AppCompatImageView sticker, @NonNull RelativeLayout stickerLay,
            @NonNull RelativeLayout stickerTop, @NonNull TabLayout textemojiTabLayout,
            @NonNull TabLayout textkamojiTabLayout, @NonNull TextView tvAddKamoji,
            @NonNull TextView tvAddTextArt, @NonNull TextView tvEmojiStickerDownload,
            @NonNull View viewArtmojiDivider, @NonNull View viewGifDivider,
            @NonNull View viewKamojiDivider, @NonNull View viewStickerDivider) {
        // When bind builds the binding, this and mainEmoji below receive the same object.
        this.rootView = rootView;
        this.ADDArtkeyboardlay = ADDArtkeyboardlay;
        this.ADDKAmojikeyboardlay = ADDKAmojikeyboardlay;
        this.KaMojilayout = KaMojilayout;
        this.StickerContents = StickerContents;
        this.addArtBlank = addArtBlank;
        this.addKamojiBlank = addKamojiBlank;
        this.allGifcategory = allGifcategory;
        this.artMojilayout = artMojilayout;
        this.artProgress = artProgress;
        this.artViewpager = artViewpager;
        this.artmojiTop = artmojiTop;
        this.asIbBack = asIbBack;
        this.asTvQuery = asTvQuery;
        this.belowEmoji = belowEmoji;
        this.categoryTagActivity = categoryTagActivity;
        this.categoryTagGif = categoryTagGif;
        this.clEmojiArt = clEmojiArt;
        this.clEmojiKamoji = clEmojiKamoji;
        this.closeArtkeyboardlay = closeArtkeyboardlay;
        this.closekamojikeyboardlay = closekamojikeyboardlay;
        this.deleteArtkeyboardlay = deleteArtkeyboardlay;
        this.deletekamojikeyboardlay = deletekamojikeyboardlay;
        this.emoji = emoji;
        this.emojiLayout = emojiLayout;
        this.emojiTabLayout = emojiTabLayout;
        this.emojiviewpager = emojiviewpager;
        this.gif = gif;
        this.gifCategoriesView = gifCategoriesView;
        this.gifLay = gifLay;
        this.gifLayout = gifLayout;
        this.gifTop = gifTop;
        this.gifcategoryTag = gifcategoryTag;
        this.imageEmojiAdd = imageEmojiAdd;
        this.imageEmojiGifKeyboard = imageEmojiGifKeyboard;
        this.imageEmojiKeyboard = imageEmojiKeyboard;
        this.imageViewEmojiBackground = imageViewEmojiBackground;
        this.imageViewEmojiTopBack = imageViewEmojiTopBack;
        this.ivart = ivart;
        this.ivkamoji = ivkamoji;
        this.kamojiProgress = kamojiProgress;
        this.kamojiTop = kamojiTop;
        this.kamojiViewpager = kamojiViewpager;
        this.layoutDownload = layoutDownload;
        this.linearGIFSearch = linearGIFSearch;
        this.mPaginationProgressbar = mPaginationProgressbar;
        this.mainEmoji = mainEmoji;
        this.mainEmojiBack = mainEmojiBack;
        this.mainProgress = mainProgress;
        this.mrlEmojiAddNew = mrlEmojiAddNew;
        this.mrlEmojiDownload = mrlEmojiDownload;
        this.mrlEmojiGif = mrlEmojiGif;
        this.mrlEmojiKeyboard = mrlEmojiKeyboard;
        this.mrlTabArt = mrlTabArt;
        this.mrlTabKamoji = mrlTabKamoji;
        this.mrlTabProfile = mrlTabProfile;
        this.mrlTabStore = mrlTabStore;
        this.relEmoji = relEmoji;
        this.rlKamojiWhenBlank = rlKamojiWhenBlank;
        this.rlTextArtEmoji = rlTextArtEmoji;
        this.rlTextKamojiEmoji = rlTextKamojiEmoji;
        this.rlWhenBlank = rlWhenBlank;
        this.seachGif = seachGif;
        this.sticker = sticker;
        this.stickerLay = stickerLay;
        this.stickerTop = stickerTop;
        this.textemojiTabLayout = textemojiTabLayout;
        this.textkamojiTabLayout = textkamojiTabLayout;
        this.tvAddKamoji = tvAddKamoji;
        this.tvAddTextArt = tvAddTextArt;
        this.tvEmojiStickerDownload = tvEmojiStickerDownload;
        this.viewArtmojiDivider = viewArtmojiDivider;
        this.viewGifDivider = viewGifDivider;
        this.viewKamojiDivider = viewKamojiDivider;
        this.viewStickerDivider = viewStickerDivider;
    }

    /**
     * Satisfies ViewBinding by returning the RelativeLayout passed in as rootView. When inflate
     * was called without attaching, this is the view the caller must add to a parent or window
     * itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a parent and is not
     * attached to anything, and the caller must place getRoot() itself.
     */
    @NonNull
    public static LayoutKeyboardEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, LayoutInflater uses it to create the root's layout params even
     * though attachToRoot is false. The root is then added to parent only if attachToParent is
     * true. parent must be non-null whenever attachToParent is true, because addView is called on
     * it.
     */
    @NonNull
    public static LayoutKeyboardEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // parent. bind needs that root, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_keyboard_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent before bind runs. If a required child is missing,
        // bind throws, and the attached tree stays in parent with no binding returned.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by ID and returns a binding only if all of them are
     * found. Any failed lookup breaks out of the labeled block, skipping the return inside it, and
     * reaches the throw below. For example, if the layout had no gif_top view, every earlier
     * lookup succeeds, id is set to R.id.gif_top, the lookup returns null, control breaks out, and
     * the message ends with the resource name for gif_top in the form package:id/gif_top.
     */
    @NonNull
    public static LayoutKeyboardEmojiBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value, the ID being looked up when a
        // lookup failed, can still be read after the break.
        int id;
        // A labeled plain block, not a loop. break missingId exits it onto the error path, while
        // success leaves through the return at its end.
        missingId: {
            id = R.id.ADDArtkeyboardlay;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when no view has the ID. Its result is generic, so if the view with this ID is of
            // another class, the assignment to AppCompatImageView throws ClassCastException
            // instead of reaching the null check.
            AppCompatImageView ADDArtkeyboardlay = ViewBindings.findChildViewById(rootView, id);
            // The first failure ends the search. Later IDs are never looked up, so the exception
            // names only one missing view even if several are absent.
            if (ADDArtkeyboardlay == null) {
                break missingId;
            }

            id = R.id.ADDKAmojikeyboardlay;
            AppCompatImageView ADDKAmojikeyboardlay = ViewBindings.findChildViewById(rootView, id);
            if (ADDKAmojikeyboardlay == null) {
                break missingId;
            }

            id = R.id.KaMojilayout;
            RelativeLayout KaMojilayout = ViewBindings.findChildViewById(rootView, id);
            if (KaMojilayout == null) {
                break missingId;
            }

            id = R.id.StickerContents;
            RelativeLayout StickerContents = ViewBindings.findChildViewById(rootView, id);
            if (StickerContents == null) {
                break missingId;
            }

            // Resource names such as add_art_blank differ in spelling from field names such as
            // addArtBlank. Only the R.id constant decides which view is found, so renaming a field
            // never changes its lookup.
            id = R.id.add_art_blank;
            AppCompatImageView addArtBlank = ViewBindings.findChildViewById(rootView, id);
            if (addArtBlank == null) {
                break missingId;
            }

            id = R.id.add_kamoji_blank;
            AppCompatImageView addKamojiBlank = ViewBindings.findChildViewById(rootView, id);
            if (addKamojiBlank == null) {
                break missingId;
            }

            id = R.id.all_gifcategory;
            RecyclerView allGifcategory = ViewBindings.findChildViewById(rootView, id);
            if (allGifcategory == null) {
                break missingId;
            }

            id = R.id.artMojilayout;
            RelativeLayout artMojilayout = ViewBindings.findChildViewById(rootView, id);
            if (artMojilayout == null) {
                break missingId;
            }

            id = R.id.art_progress;
            ProgressBar artProgress = ViewBindings.findChildViewById(rootView, id);
            if (artProgress == null) {
                break missingId;
            }

            id = R.id.art_viewpager;
            ViewPager2 artViewpager = ViewBindings.findChildViewById(rootView, id);
            if (artViewpager == null) {
                break missingId;
            }

            id = R.id.artmoji_top;
            RelativeLayout artmojiTop = ViewBindings.findChildViewById(rootView, id);
            if (artmojiTop == null) {
                break missingId;
            }

            id = R.id.as_ib_back;
            AppCompatImageView asIbBack = ViewBindings.findChildViewById(rootView, id);
            if (asIbBack == null) {
                break missingId;
            }

            id = R.id.as_tv_query;
            TextView asTvQuery = ViewBindings.findChildViewById(rootView, id);
            if (asTvQuery == null) {
                break missingId;
            }

            id = R.id.below_emoji;
            RelativeLayout belowEmoji = ViewBindings.findChildViewById(rootView, id);
            if (belowEmoji == null) {
                break missingId;
            }

            id = R.id.category_tag_activity;
            RelativeLayout categoryTagActivity = ViewBindings.findChildViewById(rootView, id);
            if (categoryTagActivity == null) {
                break missingId;
            }

            id = R.id.category_tag_gif;
            RecyclerView categoryTagGif = ViewBindings.findChildViewById(rootView, id);
            if (categoryTagGif == null) {
                break missingId;
            }

            id = R.id.cl_emoji_art;
            ConstraintLayout clEmojiArt = ViewBindings.findChildViewById(rootView, id);
            if (clEmojiArt == null) {
                break missingId;
            }

            id = R.id.cl_emoji_kamoji;
            ConstraintLayout clEmojiKamoji = ViewBindings.findChildViewById(rootView, id);
            if (clEmojiKamoji == null) {
                break missingId;
            }

            id = R.id.closeArtkeyboardlay;
            AppCompatImageView closeArtkeyboardlay = ViewBindings.findChildViewById(rootView, id);
            if (closeArtkeyboardlay == null) {
                break missingId;
            }

            id = R.id.closekamojikeyboardlay;
            AppCompatImageView closekamojikeyboardlay = ViewBindings.findChildViewById(rootView, id);
            if (closekamojikeyboardlay == null) {
                break missingId;
            }

            id = R.id.deleteArtkeyboardlay;
            AppCompatImageView deleteArtkeyboardlay = ViewBindings.findChildViewById(rootView, id);
            if (deleteArtkeyboardlay == null) {
                break missingId;
            }

            id = R.id.deletekamojikeyboardlay;
            AppCompatImageView deletekamojikeyboardlay = ViewBindings.findChildViewById(rootView, id);
            if (deletekamojikeyboardlay == null) {
                break missingId;
            }

            id = R.id.emoji;
            AppCompatImageView emoji = ViewBindings.findChildViewById(rootView, id);
            if (emoji == null) {
                break missingId;
            }

            id = R.id.emojiLayout;
            RelativeLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
            if (emojiLayout == null) {
                break missingId;
            }

            // The target type here is MagicIndicator. If the layout declares this ID with another
            // class, binding fails with a ClassCastException at this line rather than the
            // missing-view exception.
            id = R.id.emojiTabLayout;
            MagicIndicator emojiTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (emojiTabLayout == null) {
                break missingId;
            }

            // Must resolve to the older ViewPager. A ViewPager2 under this ID would fail the
            // assignment, and the reverse holds for art_viewpager and kamoji_viewpager.
            id = R.id.emojiviewpager;
            ViewPager emojiviewpager = ViewBindings.findChildViewById(rootView, id);
            if (emojiviewpager == null) {
                break missingId;
            }

            id = R.id.gif;
            AppCompatImageView gif = ViewBindings.findChildViewById(rootView, id);
            if (gif == null) {
                break missingId;
            }

            id = R.id.gif_categories_view;
            RecyclerView gifCategoriesView = ViewBindings.findChildViewById(rootView, id);
            if (gifCategoriesView == null) {
                break missingId;
            }

            id = R.id.gifLay;
            RelativeLayout gifLay = ViewBindings.findChildViewById(rootView, id);
            if (gifLay == null) {
                break missingId;
            }

            id = R.id.gifLayout;
            RelativeLayout gifLayout = ViewBindings.findChildViewById(rootView, id);
            if (gifLayout == null) {
                break missingId;
            }

            id = R.id.gif_top;
            RelativeLayout gifTop = ViewBindings.findChildViewById(rootView, id);
            if (gifTop == null) {
                break missingId;
            }

            id = R.id.gifcategory_tag;
            RecyclerView gifcategoryTag = ViewBindings.findChildViewById(rootView, id);
            if (gifcategoryTag == null) {
                break missingId;
            }

            id = R.id.imageEmojiAdd;
            AppCompatImageView imageEmojiAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageEmojiAdd == null) {
                break missingId;
            }

            id = R.id.imageEmojiGifKeyboard;
            AppCompatImageView imageEmojiGifKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (imageEmojiGifKeyboard == null) {
                break missingId;
            }

            id = R.id.imageEmojiKeyboard;
            AppCompatImageView imageEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (imageEmojiKeyboard == null) {
                break missingId;
            }

            id = R.id.imageViewEmojiBackground;
            AppCompatImageView imageViewEmojiBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmojiBackground == null) {
                break missingId;
            }

            id = R.id.imageViewEmojiTopBack;
            AppCompatImageView imageViewEmojiTopBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmojiTopBack == null) {
                break missingId;
            }

            id = R.id.ivart;
            AppCompatImageView ivart = ViewBindings.findChildViewById(rootView, id);
            if (ivart == null) {
                break missingId;
            }

            id = R.id.ivkamoji;
            AppCompatImageView ivkamoji = ViewBindings.findChildViewById(rootView, id);
            if (ivkamoji == null) {
                break missingId;
            }

            id = R.id.kamoji_progress;
            ProgressBar kamojiProgress = ViewBindings.findChildViewById(rootView, id);
            if (kamojiProgress == null) {
                break missingId;
            }

            id = R.id.kamoji_top;
            RelativeLayout kamojiTop = ViewBindings.findChildViewById(rootView, id);
            if (kamojiTop == null) {
                break missingId;
            }

            id = R.id.kamoji_viewpager;
            ViewPager2 kamojiViewpager = ViewBindings.findChildViewById(rootView, id);
            if (kamojiViewpager == null) {
                break missingId;
            }

            id = R.id.layout_download;
            RelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.linearGIFSearch;
            LinearLayout linearGIFSearch = ViewBindings.findChildViewById(rootView, id);
            if (linearGIFSearch == null) {
                break missingId;
            }

            // After this lookup, the root is read directly instead of searched for, so the next
            // field needs no null check.
            id = R.id.mPaginationProgressbar;
            ProgressBar mPaginationProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (mPaginationProgressbar == null) {
                break missingId;
            }

            // No lookup and no null check: mainEmoji is taken to be the root itself, so rootView
            // is simply cast. A root that is not a RelativeLayout throws ClassCastException here,
            // after all the lookups above have already run.
            RelativeLayout mainEmoji = (RelativeLayout) rootView;

            id = R.id.main_emoji_back;
            MaterialRippleLayout mainEmojiBack = ViewBindings.findChildViewById(rootView, id);
            if (mainEmojiBack == null) {
                break missingId;
            }

            id = R.id.main_progress;
            ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
            if (mainProgress == null) {
                break missingId;
            }

            id = R.id.mrlEmojiAddNew;
            MaterialRippleLayout mrlEmojiAddNew = ViewBindings.findChildViewById(rootView, id);
            if (mrlEmojiAddNew == null) {
                break missingId;
            }

            id = R.id.mrlEmojiDownload;
            MaterialRippleLayout mrlEmojiDownload = ViewBindings.findChildViewById(rootView, id);
            if (mrlEmojiDownload == null) {
                break missingId;
            }

            id = R.id.mrlEmojiGif;
            MaterialRippleLayout mrlEmojiGif = ViewBindings.findChildViewById(rootView, id);
            if (mrlEmojiGif == null) {
                break missingId;
            }

            id = R.id.mrlEmojiKeyboard;
            MaterialRippleLayout mrlEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (mrlEmojiKeyboard == null) {
                break missingId;
            }

            id = R.id.mrlTabArt;
            MaterialRippleLayout mrlTabArt = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabArt == null) {
                break missingId;
            }

            id = R.id.mrlTabKamoji;
            MaterialRippleLayout mrlTabKamoji = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabKamoji == null) {
                break missingId;
            }

            id = R.id.mrlTabProfile;
            MaterialRippleLayout mrlTabProfile = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabProfile == null) {
                break missingId;
            }

            id = R.id.mrlTabStore;
            MaterialRippleLayout mrlTabStore = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabStore == null) {
                break missingId;
            }

            // relEmoji is one of the ten MaterialRippleLayout lookups. Its view must be that
            // class, not a RelativeLayout, or the assignment throws.
            id = R.id.rel_emoji;
            MaterialRippleLayout relEmoji = ViewBindings.findChildViewById(rootView, id);
            if (relEmoji == null) {
                break missingId;
            }

            id = R.id.rl_kamoji_when_blank;
            ConstraintLayout rlKamojiWhenBlank = ViewBindings.findChildViewById(rootView, id);
            if (rlKamojiWhenBlank == null) {
                break missingId;
            }

            id = R.id.rl_text_art_emoji;
            RelativeLayout rlTextArtEmoji = ViewBindings.findChildViewById(rootView, id);
            if (rlTextArtEmoji == null) {
                break missingId;
            }

            id = R.id.rl_text_kamoji_emoji;
            RelativeLayout rlTextKamojiEmoji = ViewBindings.findChildViewById(rootView, id);
            if (rlTextKamojiEmoji == null) {
                break missingId;
            }

            id = R.id.rl_when_blank;
            ConstraintLayout rlWhenBlank = ViewBindings.findChildViewById(rootView, id);
            if (rlWhenBlank == null) {
                break missingId;
            }

            id = R.id.seach_gif;
            AppCompatImageView seachGif = ViewBindings.findChildViewById(rootView, id);
            if (seachGif == null) {
                break missingId;
            }

            id = R.id.sticker;
            AppCompatImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            id = R.id.sticker_lay;
            RelativeLayout stickerLay = ViewBindings.findChildViewById(rootView, id);
            if (stickerLay == null) {
                break missingId;
            }

            id = R.id.sticker_top;
            RelativeLayout stickerTop = ViewBindings.findChildViewById(rootView, id);
            if (stickerTop == null) {
                break missingId;
            }

            id = R.id.textemojiTabLayout;
            TabLayout textemojiTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (textemojiTabLayout == null) {
                break missingId;
            }

            id = R.id.textkamojiTabLayout;
            TabLayout textkamojiTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (textkamojiTabLayout == null) {
                break missingId;
            }

            id = R.id.tvAddKamoji;
            TextView tvAddKamoji = ViewBindings.findChildViewById(rootView, id);
            if (tvAddKamoji == null) {
                break missingId;
            }

            id = R.id.tvAddTextArt;
            TextView tvAddTextArt = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTextArt == null) {
                break missingId;
            }

            id = R.id.tvEmojiStickerDownload;
            TextView tvEmojiStickerDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvEmojiStickerDownload == null) {
                break missingId;
            }

            id = R.id.viewArtmojiDivider;
            View viewArtmojiDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewArtmojiDivider == null) {
                break missingId;
            }

            id = R.id.viewGifDivider;
            View viewGifDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewGifDivider == null) {
                break missingId;
            }

            id = R.id.viewKamojiDivider;
            View viewKamojiDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewKamojiDivider == null) {
                break missingId;
            }

            // The last lookup. Once it passes, every required view has been found, and nothing on
            // the path to the return can fail.
            id = R.id.viewStickerDivider;
            View viewStickerDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewStickerDivider == null) {
                break missingId;
            }

            // Passes the views in constructor parameter order. rootView is cast again as the first
            // argument and passed later as mainEmoji, so the same object fills both fields.
            return new LayoutKeyboardEmojiBinding((RelativeLayout) rootView, ADDArtkeyboardlay,
                    ADDKAmojikeyboardlay, KaMojilayout, StickerContents, addArtBlank, addKamojiBlank,
                    allGifcategory, artMojilayout, artProgress, artViewpager, artmojiTop, asIbBack,
                    asTvQuery, belowEmoji, categoryTagActivity, categoryTagGif, clEmojiArt,
                    clEmojiKamoji, closeArtkeyboardlay, closekamojikeyboardlay, deleteArtkeyboardlay,
                    deletekamojikeyboardlay, emoji, emojiLayout, emojiTabLayout, emojiviewpager, gif,
                    gifCategoriesView, gifLay, gifLayout, gifTop, gifcategoryTag, imageEmojiAdd,
                    imageEmojiGifKeyboard, imageEmojiKeyboard, imageViewEmojiBackground,
                    imageViewEmojiTopBack, ivart, ivkamoji, kamojiProgress, kamojiTop, kamojiViewpager,
                    layoutDownload, linearGIFSearch, mPaginationProgressbar, mainEmoji, mainEmojiBack,
                    mainProgress, mrlEmojiAddNew, mrlEmojiDownload, mrlEmojiGif, mrlEmojiKeyboard,
                    mrlTabArt, mrlTabKamoji, mrlTabProfile, mrlTabStore, relEmoji, rlKamojiWhenBlank,
                    rlTextArtEmoji, rlTextKamojiEmoji, rlWhenBlank, seachGif, sticker, stickerLay,
                    stickerTop, textemojiTabLayout, textkamojiTabLayout, tvAddKamoji, tvAddTextArt,
                    tvEmojiStickerDownload, viewArtmojiDivider, viewGifDivider, viewKamojiDivider,
                    viewStickerDivider);
        }
        // Reached only through a break from the block above. getResourceName turns the numeric ID
        // into a package:type/entry string, so the message names the missing view, for example one
        // ending in id/gif_top, rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException for every ID. Code that catches it
        // can tell it apart from other null dereferences only by the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
