/*
 * Holds typed references to the views of the layout_keyboard_top_view layout, so callers can reach
 * them without repeating id lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one it cannot find.
 * If all are found, bind casts the root to RelativeLayout and passes everything to the
 * constructor. The constructor sets every field once, so an instance stays tied to one view tree.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. All other access
 * goes through the public final fields, which the constructor fills by argument position and which
 * are never reassigned.
 */
public final class LayoutKeyboardTopViewBinding implements ViewBinding {
    @NonNull
    public final MaterialRippleLayout btnFancyFont;
    @NonNull
    public final LinearLayout clipboardcopydata;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final TextView copieddata;
    @NonNull
    public final AppCompatImageView copieddata1;
    /**
     * Declared as plain View rather than a subclass, so bind stores the R.id.empty_space lookup
     * without a cast and accepts any view type with that id.
     */
    @NonNull
    public final View emptySpace;
    @NonNull
    public final AppCompatImageView imageTopViewAllMenu;
    @NonNull
    public final AppCompatImageView imageTopViewClose;
    @NonNull
    public final AppCompatImageView imageTopViewEmoji;
    @NonNull
    public final AppCompatImageView imageTopViewFancyFont;
    @NonNull
    public final AppCompatImageView imageTopViewGame;
    @NonNull
    public final AppCompatImageView imageTopViewTheme;
    @NonNull
    public final AppCompatImageView imageTopViewVoice;
    @NonNull
    public final AppCompatImageView imageViewTopViewBackground;
    @NonNull
    public final ImageView ivNewTagInstaFont;
    @NonNull
    public final RecyclerView mCandidateViewRecyclerView;
    @NonNull
    public final LinearLayout mainMenuLay;
    @NonNull
    public final MaterialRippleLayout mrlTopViewAllMenus;
    @NonNull
    public final MaterialRippleLayout mrlTopViewArt;
    @NonNull
    public final MaterialRippleLayout mrlTopViewClose;
    @NonNull
    public final MaterialRippleLayout mrlTopViewEmoji;
    /**
     * Unlike the other mrl-prefixed fields, this one is a ConstraintLayout. bind casts the
     * R.id.mrlTopViewFancy lookup to ConstraintLayout, so a view of another class with that id
     * fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout mrlTopViewFancy;
    @NonNull
    public final MaterialRippleLayout mrlTopViewGame;
    @NonNull
    public final MaterialRippleLayout mrlTopViewSetting;
    @NonNull
    public final MaterialRippleLayout mrlTopViewTheme;
    @NonNull
    public final MaterialRippleLayout mrlTopViewVoice;
    @NonNull
    public final RelativeLayout relativeCandidateView;
    /**
     * Not looked up by id. bind passes the cast root view both for this field and for root, so
     * rlTop and getRoot() refer to the same object.
     */
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvCandidateViewRemoved;
    /**
     * Set from the rootView argument. bind supplies the inflated tree's top view cast to
     * RelativeLayout, and getRoot returns it.
     */
    public final RelativeLayout root;

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the result without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutKeyboardTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, which skips the addView branch. The
        // view gets no layout params from a parent, and the caller must place getRoot() in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so layout params can be generated, but always with
     * attachToRoot false, so the call returns the layout's own root rather than the parent, which
     * is what bind expects. The view is then attached by hand only when attachToParent is true,
     * and in that case parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutKeyboardTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // R.layout.layout_keyboard_top_view decides the tree. It must contain every id bind looks
        // up and have a RelativeLayout as its top view.
        View root = inflater.inflate(R.layout.layout_keyboard_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing, the exception is thrown with
        // the new view already attached to parent.
        return bind(root);
    }

    /**
     * Resolves each required child with ViewBindings.findChildViewById, which searches the
     * descendants of rootView. The binding is built only if all 28 lookups succeed, and each
     * lookup is nested inside the success of the one before it.
     */
    @NonNull
    public static LayoutKeyboardTopViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and is the only state carried down to the throw, so
        // it holds the id that just came back null. Example: if the layout lacks mainMenuLay, the
        // first 16 lookups succeed, id becomes R.id.mainMenuLay, and the 17th lookup returns null.
        // Every enclosing if then falls through, and the exception message ends with that
        // resource's name.
        int id = R.id.btnFancyFont;
        // If a view is found but has the wrong class, it fails at this cast with
        // ClassCastException and never reaches the NullPointerException below. The same holds for
        // every cast in the chain.
        MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
        if (materialRippleLayout != null) {
            id = R.id.clipboardcopydata;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.content_container;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout != null) {
                    id = R.id.copieddata;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.copieddata1;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatImageView != null) {
                            id = R.id.empty_space;
                            // No cast here because emptySpace is declared as View.
                            View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById != null) {
                                id = R.id.imageTopViewAllMenu;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatImageView2 != null) {
                                    id = R.id.imageTopViewClose;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatImageView3 != null) {
                                        id = R.id.imageTopViewEmoji;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (appCompatImageView4 != null) {
                                            id = R.id.imageTopViewFancyFont;
                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatImageView5 != null) {
                                                id = R.id.imageTopViewGame;
                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (appCompatImageView6 != null) {
                                                    id = R.id.imageTopViewTheme;
                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (appCompatImageView7 != null) {
                                                        id = R.id.imageTopViewVoice;
                                                        AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (appCompatImageView8 != null) {
                                                            id = R.id.imageViewTopViewBackground;
                                                            AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (appCompatImageView9 != null) {
                                                                id = R.id.ivNewTagInstaFont;
                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView != null) {
                                                                    // The RecyclerView is only located here. No adapter
                                                                    // or layout manager is set in this class, so it must
                                                                    // be configured after binding.
                                                                    id = R.id.mCandidateViewRecyclerView;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (recyclerView != null) {
                                                                        id = R.id.mainMenuLay;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (linearLayout2 != null) {
                                                                            id = R.id.mrlTopViewAllMenus;
                                                                            MaterialRippleLayout materialRippleLayout2 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (materialRippleLayout2 != null) {
                                                                                id = R.id.mrlTopViewArt;
                                                                                MaterialRippleLayout materialRippleLayout3 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (materialRippleLayout3 != null) {
                                                                                    id = R.id.mrlTopViewClose;
                                                                                    MaterialRippleLayout materialRippleLayout4 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (materialRippleLayout4 != null) {
                                                                                        id = R.id.mrlTopViewEmoji;
                                                                                        MaterialRippleLayout materialRippleLayout5 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (materialRippleLayout5 != null) {
                                                                                            id = R.id.mrlTopViewFancy;
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (constraintLayout != null) {
                                                                                                id = R.id.mrlTopViewGame;
                                                                                                MaterialRippleLayout materialRippleLayout6 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (materialRippleLayout6 != null) {
                                                                                                    id = R.id.mrlTopViewSetting;
                                                                                                    MaterialRippleLayout materialRippleLayout7 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (materialRippleLayout7 != null) {
                                                                                                        id = R.id.mrlTopViewTheme;
                                                                                                        MaterialRippleLayout materialRippleLayout8 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (materialRippleLayout8 != null) {
                                                                                                            id = R.id.mrlTopViewVoice;
                                                                                                            MaterialRippleLayout materialRippleLayout9 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (materialRippleLayout9 != null) {
                                                                                                                id = R.id.relativeCandidateView;
                                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (relativeLayout2 != null) {
                                                                                                                    // The root cast comes after 27 lookups rather than
                                                                                                                    // first. A root that is not a RelativeLayout
                                                                                                                    // therefore throws ClassCastException only after
                                                                                                                    // those 27 children were found. This step is not an
                                                                                                                    // id lookup, so id is left unchanged.
                                                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) rootView;
                                                                                                                    // tvCandidateViewRemoved is the 28th and last
                                                                                                                    // lookup, so finding it completes the binding.
                                                                                                                    id = R.id.tvCandidateViewRemoved;
                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textView2 != null) {
                                                                                                                        // Arguments are positional and must follow the
                                                                                                                        // constructor's parameter order. relativeLayout3 is
                                                                                                                        // passed twice, once as rootView and once as rlTop.
                                                                                                                        // Many neighbours share the AppCompatImageView or
                                                                                                                        // MaterialRippleLayout type, so swapping two of them
                                                                                                                        // would still compile but bind those fields to the
                                                                                                                        // wrong views.
                                                                                                                        return new LayoutKeyboardTopViewBinding(relativeLayout3, materialRippleLayout, linearLayout, relativeLayout, textView, appCompatImageView, findChildViewById, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, appCompatImageView9, imageView, recyclerView, linearLayout2, materialRippleLayout2, materialRippleLayout3, materialRippleLayout4, materialRippleLayout5, constraintLayout, materialRippleLayout6, materialRippleLayout7, materialRippleLayout8, materialRippleLayout9, relativeLayout2, relativeLayout3, textView2);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full package:type/entry name, so the message names the missing view rather than a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LayoutKeyboardTopViewBinding(RelativeLayout rootView, MaterialRippleLayout btnFancyFont, LinearLayout clipboardcopydata, RelativeLayout contentContainer, TextView copieddata, AppCompatImageView copieddata1, View emptySpace, AppCompatImageView imageTopViewAllMenu, AppCompatImageView imageTopViewClose, AppCompatImageView imageTopViewEmoji, AppCompatImageView imageTopViewFancyFont, AppCompatImageView imageTopViewGame, AppCompatImageView imageTopViewTheme, AppCompatImageView imageTopViewVoice, AppCompatImageView imageViewTopViewBackground, ImageView ivNewTagInstaFont, RecyclerView mCandidateViewRecyclerView, LinearLayout mainMenuLay, MaterialRippleLayout mrlTopViewAllMenus, MaterialRippleLayout mrlTopViewArt, MaterialRippleLayout mrlTopViewClose, MaterialRippleLayout mrlTopViewEmoji, ConstraintLayout mrlTopViewFancy, MaterialRippleLayout mrlTopViewGame, MaterialRippleLayout mrlTopViewSetting, MaterialRippleLayout mrlTopViewTheme, MaterialRippleLayout mrlTopViewVoice, RelativeLayout relativeCandidateView, RelativeLayout rlTop, TextView tvCandidateViewRemoved) {
        // rootView is stored without inspection, so getRoot returns whatever the caller passed
        // here.
        this.root = rootView;
        this.btnFancyFont = btnFancyFont;
        this.clipboardcopydata = clipboardcopydata;
        this.contentContainer = contentContainer;
        this.copieddata = copieddata;
        this.copieddata1 = copieddata1;
        this.emptySpace = emptySpace;
        this.imageTopViewAllMenu = imageTopViewAllMenu;
        this.imageTopViewClose = imageTopViewClose;
        this.imageTopViewEmoji = imageTopViewEmoji;
        this.imageTopViewFancyFont = imageTopViewFancyFont;
        this.imageTopViewGame = imageTopViewGame;
        this.imageTopViewTheme = imageTopViewTheme;
        this.imageTopViewVoice = imageTopViewVoice;
        this.imageViewTopViewBackground = imageViewTopViewBackground;
        this.ivNewTagInstaFont = ivNewTagInstaFont;
        this.mCandidateViewRecyclerView = mCandidateViewRecyclerView;
        this.mainMenuLay = mainMenuLay;
        this.mrlTopViewAllMenus = mrlTopViewAllMenus;
        this.mrlTopViewArt = mrlTopViewArt;
        this.mrlTopViewClose = mrlTopViewClose;
        this.mrlTopViewEmoji = mrlTopViewEmoji;
        this.mrlTopViewFancy = mrlTopViewFancy;
        this.mrlTopViewGame = mrlTopViewGame;
        this.mrlTopViewSetting = mrlTopViewSetting;
        this.mrlTopViewTheme = mrlTopViewTheme;
        this.mrlTopViewVoice = mrlTopViewVoice;
        this.relativeCandidateView = relativeCandidateView;
        this.rlTop = rlTop;
        this.tvCandidateViewRemoved = tvCandidateViewRemoved;
    }
}
