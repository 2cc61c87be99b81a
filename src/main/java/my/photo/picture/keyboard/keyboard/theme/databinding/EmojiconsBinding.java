/*
 * Binds the view tree of the emojicons layout to typed, final fields, so callers reach each child
 * view without repeated ID lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up every required child by ID in a fixed order and passes them all to the
 * constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource ID, so bind only returns a binding with every field
 * filled. The instance holds only references to views in the inflated hierarchy and keeps no other
 * state.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Implements ViewBinding so generic code can get the layout's root through getRoot; every other
 * member is a child view found by bind.
 */
public final class EmojiconsBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy; it is a RelativeLayout because bind casts the view it is
     * given to that type.
     */
    public final RelativeLayout root;
    @NonNull
    public final ImageView clipboardBackword;
    @NonNull
    public final MaterialRippleLayout emojisBackspace;
    @NonNull
    public final MaterialRippleLayout emojisKeyboard;
    @NonNull
    public final ViewPager emojisPager;
    @NonNull
    public final RelativeLayout emojisTab;
    /**
     * Nine tab views numbered 0 to 8 follow, each looked up separately, so removing any one of
     * them from the layout makes bind fail.
     */
    @NonNull
    public final MaterialRippleLayout emojisTab0Recents;
    @NonNull
    public final MaterialRippleLayout emojisTab1People;
    @NonNull
    public final MaterialRippleLayout emojisTab2Nature;
    @NonNull
    public final MaterialRippleLayout emojisTab3Food;
    @NonNull
    public final MaterialRippleLayout emojisTab4Sport;
    @NonNull
    public final MaterialRippleLayout emojisTab5Cars;
    @NonNull
    public final MaterialRippleLayout emojisTab6Elec;
    @NonNull
    public final MaterialRippleLayout emojisTab7Sym;
    @NonNull
    public final MaterialRippleLayout emojisTab8Flags;
    /**
     * The eight numbered image views are separate fields rather than a collection, so code that
     * works on all of them must name each one.
     */
    @NonNull
    public final ImageView imageEmoji1;
    @NonNull
    public final ImageView imageEmoji2;
    @NonNull
    public final ImageView imageEmoji3;
    @NonNull
    public final ImageView imageEmoji4;
    @NonNull
    public final ImageView imageEmoji5;
    @NonNull
    public final ImageView imageEmoji6;
    @NonNull
    public final ImageView imageEmoji7;
    @NonNull
    public final ImageView imageEmoji8;
    @NonNull
    public final ImageView imageEmojiDelete;
    @NonNull
    public final ImageView imageEmojiKeyboard;
    @NonNull
    public final HorizontalScrollView svEmoji;
    @NonNull
    public final View viewDivider;

    /**
     * Stores each reference as given, without checking it; bind is the path that ensures none is
     * null, so code calling this constructor directly takes on that check.
     */
    public EmojiconsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clipboardBackword,
            @NonNull MaterialRippleLayout emojisBackspace, @NonNull MaterialRippleLayout emojisKeyboard,
            @NonNull ViewPager emojisPager, @NonNull RelativeLayout emojisTab,
            @NonNull MaterialRippleLayout emojisTab0Recents, @NonNull MaterialRippleLayout emojisTab1People,
            @NonNull MaterialRippleLayout emojisTab2Nature, @NonNull MaterialRippleLayout emojisTab3Food,
            @NonNull MaterialRippleLayout emojisTab4Sport, @NonNull MaterialRippleLayout emojisTab5Cars,
            @NonNull MaterialRippleLayout emojisTab6Elec, @NonNull MaterialRippleLayout emojisTab7Sym,
            @NonNull MaterialRippleLayout emojisTab8Flags, @NonNull ImageView imageEmoji1,
            @NonNull ImageView imageEmoji2, @NonNull ImageView imageEmoji3, @NonNull ImageView imageEmoji4,
            @NonNull ImageView imageEmoji5, @NonNull ImageView imageEmoji6, @NonNull ImageView imageEmoji7,
            @NonNull ImageView imageEmoji8, @NonNull ImageView imageEmojiDelete,
            @NonNull ImageView imageEmojiKeyboard, @NonNull HorizontalScrollView svEmoji, @NonNull View viewDivider) {
        this.root = rootView;
        this.clipboardBackword = clipboardBackword;
        this.emojisBackspace = emojisBackspace;
        this.emojisKeyboard = emojisKeyboard;
        this.emojisPager = emojisPager;
        this.emojisTab = emojisTab;
        this.emojisTab0Recents = emojisTab0Recents;
        this.emojisTab1People = emojisTab1People;
        this.emojisTab2Nature = emojisTab2Nature;
        this.emojisTab3Food = emojisTab3Food;
        this.emojisTab4Sport = emojisTab4Sport;
        this.emojisTab5Cars = emojisTab5Cars;
        this.emojisTab6Elec = emojisTab6Elec;
        this.emojisTab7Sym = emojisTab7Sym;
        this.emojisTab8Flags = emojisTab8Flags;
        this.imageEmoji1 = imageEmoji1;
        this.imageEmoji2 = imageEmoji2;
        this.imageEmoji3 = imageEmoji3;
        this.imageEmoji4 = imageEmoji4;
        this.imageEmoji5 = imageEmoji5;
        this.imageEmoji6 = imageEmoji6;
        this.imageEmoji7 = imageEmoji7;
        this.imageEmoji8 = imageEmoji8;
        this.imageEmojiDelete = imageEmojiDelete;
        this.imageEmojiKeyboard = imageEmojiKeyboard;
        this.svEmoji = svEmoji;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root,
        // which bind needs; attaching, if asked for, is done by hand below.
        View root = inflater.inflate(R.layout.emojicons, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all 26 required child views of rootView by ID, in the order the fields are
     * declared, and builds the binding only if every one is found.
     */
    @NonNull
    public static EmojiconsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks out with id still holding that view's ID. For example, if the
        // first three views are found but emojis_pager is not, id is R.id.emojis_pager when
        // control reaches the error message, and no later view is checked.
        missingId: {
            id = R.id.clipboard_backword;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when nothing matches, which the null checks rely on; a match of a different view
            // type fails at this assignment with ClassCastException.
            ImageView clipboardBackword = ViewBindings.findChildViewById(rootView, id);
            if (clipboardBackword == null) {
                break missingId;
            }

            id = R.id.emojis_backspace;
            MaterialRippleLayout emojisBackspace = ViewBindings.findChildViewById(rootView, id);
            if (emojisBackspace == null) {
                break missingId;
            }

            id = R.id.emojisKeyboard;
            MaterialRippleLayout emojisKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (emojisKeyboard == null) {
                break missingId;
            }

            id = R.id.emojis_pager;
            ViewPager emojisPager = ViewBindings.findChildViewById(rootView, id);
            if (emojisPager == null) {
                break missingId;
            }

            id = R.id.emojis_tab;
            RelativeLayout emojisTab = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab == null) {
                break missingId;
            }

            id = R.id.emojis_tab_0_recents;
            MaterialRippleLayout emojisTab0Recents = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab0Recents == null) {
                break missingId;
            }

            id = R.id.emojis_tab_1_people;
            MaterialRippleLayout emojisTab1People = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab1People == null) {
                break missingId;
            }

            id = R.id.emojis_tab_2_nature;
            MaterialRippleLayout emojisTab2Nature = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab2Nature == null) {
                break missingId;
            }

            id = R.id.emojis_tab_3_food;
            MaterialRippleLayout emojisTab3Food = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab3Food == null) {
                break missingId;
            }

            id = R.id.emojis_tab_4_sport;
            MaterialRippleLayout emojisTab4Sport = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab4Sport == null) {
                break missingId;
            }

            id = R.id.emojis_tab_5_cars;
            MaterialRippleLayout emojisTab5Cars = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab5Cars == null) {
                break missingId;
            }

            id = R.id.emojis_tab_6_elec;
            MaterialRippleLayout emojisTab6Elec = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab6Elec == null) {
                break missingId;
            }

            id = R.id.emojis_tab_7_sym;
            MaterialRippleLayout emojisTab7Sym = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab7Sym == null) {
                break missingId;
            }

            id = R.id.emojis_tab_8_flags;
            MaterialRippleLayout emojisTab8Flags = ViewBindings.findChildViewById(rootView, id);
            if (emojisTab8Flags == null) {
                break missingId;
            }

            id = R.id.imageEmoji1;
            ImageView imageEmoji1 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji1 == null) {
                break missingId;
            }

            id = R.id.imageEmoji2;
            ImageView imageEmoji2 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji2 == null) {
                break missingId;
            }

            id = R.id.imageEmoji3;
            ImageView imageEmoji3 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji3 == null) {
                break missingId;
            }

            id = R.id.imageEmoji4;
            ImageView imageEmoji4 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji4 == null) {
                break missingId;
            }

            id = R.id.imageEmoji5;
            ImageView imageEmoji5 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji5 == null) {
                break missingId;
            }

            id = R.id.imageEmoji6;
            ImageView imageEmoji6 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji6 == null) {
                break missingId;
            }

            id = R.id.imageEmoji7;
            ImageView imageEmoji7 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji7 == null) {
                break missingId;
            }

            id = R.id.imageEmoji8;
            ImageView imageEmoji8 = ViewBindings.findChildViewById(rootView, id);
            if (imageEmoji8 == null) {
                break missingId;
            }

            id = R.id.imageEmojiDelete;
            ImageView imageEmojiDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageEmojiDelete == null) {
                break missingId;
            }

            id = R.id.imageEmojiKeyboard;
            ImageView imageEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (imageEmojiKeyboard == null) {
                break missingId;
            }

            id = R.id.sv_emoji;
            HorizontalScrollView svEmoji = ViewBindings.findChildViewById(rootView, id);
            if (svEmoji == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only after all 26 lookups succeed; the root must be a RelativeLayout, or the
            // cast throws ClassCastException.
            return new EmojiconsBinding((RelativeLayout) rootView, clipboardBackword, emojisBackspace,
                    emojisKeyboard, emojisPager, emojisTab, emojisTab0Recents, emojisTab1People, emojisTab2Nature,
                    emojisTab3Food, emojisTab4Sport, emojisTab5Cars, emojisTab6Elec, emojisTab7Sym, emojisTab8Flags,
                    imageEmoji1, imageEmoji2, imageEmoji3, imageEmoji4, imageEmoji5, imageEmoji6, imageEmoji7,
                    imageEmoji8, imageEmojiDelete, imageEmojiKeyboard, svEmoji, viewDivider);
        }
        // getResourceName turns the numeric ID into its full name, such as
        // package:id/emojis_pager, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
