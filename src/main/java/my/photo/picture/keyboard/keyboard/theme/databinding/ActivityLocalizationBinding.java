/*
 * Binds the views of the activity_localization layout to typed fields so callers reach them
 * without repeated lookups. Callers either use inflate, which builds the layout and hands its root
 * to bind, or call bind on a root that was inflated elsewhere. bind looks up ten required children
 * in a fixed order and stops at the first one that is missing, throwing with that id's resource
 * name. When every lookup succeeds, all the results go to the constructor in one call, so an
 * instance only exists with the full set of views.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityLocalizationBinding implements ViewBinding {
    /**
     * Holds a nested binding rather than a view: bind finds the ad_rel_bottom child as a plain
     * View and passes it to GlobalNativeLayoutBinding.bind, storing what that returns.
     */
    @NonNull
    public final GlobalNativeLayoutBinding adRelBottom;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final ConstraintLayout clToolbarSearch;
    @NonNull
    public final ConstraintLayout constraintTop;
    @NonNull
    public final ConstraintLayout llBottom;
    @NonNull
    public final RecyclerView rvLanguage;
    /**
     * The layout root, which bind casts to ConstraintLayout and getRoot hands back unchanged.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textButtonDone;
    @NonNull
    public final AppCompatImageView toolbarIvSearch;
    @NonNull
    public final AppCompatEditText toolbarSearch;
    @NonNull
    public final AppCompatTextView tvCopyDlgTitle;

    /**
     * Stores the arguments as given, with no checks of its own. Only bind guarantees that each
     * view was found, so a direct caller must supply the matching views itself.
     */
    public ActivityLocalizationBinding(@NonNull ConstraintLayout rootView, @NonNull GlobalNativeLayoutBinding adRelBottom, @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout clToolbarSearch, @NonNull ConstraintLayout constraintTop, @NonNull ConstraintLayout llBottom, @NonNull RecyclerView rvLanguage, @NonNull AppCompatTextView textButtonDone, @NonNull AppCompatImageView toolbarIvSearch, @NonNull AppCompatEditText toolbarSearch, @NonNull AppCompatTextView tvCopyDlgTitle) {
        this.rootView = rootView;
        this.adRelBottom = adRelBottom;
        this.btnBack = btnBack;
        this.clToolbarSearch = clToolbarSearch;
        this.constraintTop = constraintTop;
        this.llBottom = llBottom;
        this.rvLanguage = rvLanguage;
        this.textButtonDone = textButtonDone;
        this.toolbarIvSearch = toolbarIvSearch;
        this.toolbarSearch = toolbarSearch;
        this.tvCopyDlgTitle = tvCopyDlgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachToRoot stays false so the call returns the layout root itself. With true it would
        // return the parent, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.activity_localization, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalizationBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the exception at the end names the first
        // missing view. For example, if btn_back is absent, id was last set to R.id.btn_back.
        int id = R.id.ad_rel_bottom;
        View adRelBottomView = ViewBindings.findChildViewById(rootView, R.id.ad_rel_bottom);
        if (adRelBottomView != null) {
            GlobalNativeLayoutBinding adRelBottomBinding = GlobalNativeLayoutBinding.bind(adRelBottomView);
            id = R.id.btn_back;
            // The cast assumes the layout declares this id with a compatible type. A view of
            // another class fails here with ClassCastException rather than the missing-view
            // exception.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (appCompatImageView != null) {
                id = R.id.cl_toolbar_search;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_toolbar_search);
                if (constraintLayout != null) {
                    id = R.id.constraintTop;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintTop);
                    if (constraintLayout2 != null) {
                        id = R.id.llBottom;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.llBottom);
                        if (constraintLayout3 != null) {
                            id = R.id.rvLanguage;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvLanguage);
                            if (recyclerView != null) {
                                id = R.id.text_button_done;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_button_done);
                                if (appCompatTextView != null) {
                                    id = R.id.toolbarIvSearch;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.toolbarIvSearch);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.toolbarSearch;
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.toolbarSearch);
                                        if (appCompatEditText != null) {
                                            id = R.id.tv_copy_dlg_title;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_copy_dlg_title);
                                            if (appCompatTextView2 != null) {
                                                // The arguments must follow the constructor's
                                                // parameter order. rootView itself must be a
                                                // ConstraintLayout, or this cast fails.
                                                return new ActivityLocalizationBinding((ConstraintLayout) rootView, adRelBottomBinding, appCompatImageView, constraintLayout, constraintLayout2, constraintLayout3, recyclerView, appCompatTextView, appCompatImageView2, appCompatEditText, appCompatTextView2);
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
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
