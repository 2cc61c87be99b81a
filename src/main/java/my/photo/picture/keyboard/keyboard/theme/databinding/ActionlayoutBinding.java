/*
 * Wraps the actionlayout resource, exposing its root ConstraintLayout and nine child views as
 * typed final fields: three image views, two MaterialRippleLayouts, two LinearLayouts, an EditText
 * and a TextView. Callers get a binding either from inflate, which builds the view tree and then
 * calls bind, or by calling bind directly on an existing tree. bind looks up each child beneath
 * the root in a fixed order and builds the binding only when all nine are found. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActionlayoutBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
     * it. A root of another type makes bind fail with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field is an AppCompatImageView, while the same btn_back ID maps to a
     * MaterialRippleLayout in ActionbarBinding. Each binding casts to its own layout's type, so
     * the two fields are not interchangeable.
     */
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final ImageView ivCloseSearch;

    @NonNull
    public final MaterialRippleLayout ivProAd;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llSearchGif;

    @NonNull
    public final LinearLayout llSearchLy;

    @NonNull
    public final MaterialRippleLayout mrlBack;

    @NonNull
    public final EditText relSearch;

    @NonNull
    public final TextView tvCopyDlgTitle;

    public ActionlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
            @NonNull ImageView ivCloseSearch, @NonNull MaterialRippleLayout ivProAd, @NonNull ImageView ivSearch,
            @NonNull LinearLayout llSearchGif, @NonNull LinearLayout llSearchLy, @NonNull MaterialRippleLayout mrlBack,
            @NonNull EditText relSearch, @NonNull TextView tvCopyDlgTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivCloseSearch = ivCloseSearch;
        this.ivProAd = ivProAd;
        this.ivSearch = ivSearch;
        this.llSearchGif = llSearchGif;
        this.llSearchLy = llSearchLy;
        this.mrlBack = mrlBack;
        this.relSearch = relSearch;
        this.tvCopyDlgTitle = tvCopyDlgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and the result is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent but false lets the inflater derive layout params without attaching.
        // Attachment happens next by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.actionlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionlayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups run in field order and each one reassigns id, so a break leaves id on the
            // first missing view. For example, if btn_back through ll_search_ly are all present
            // but mrlBack is missing, the message names mrlBack, and rel_search and
            // tv_copy_dlg_title are never checked.
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_close_search;
            ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.ivProAd;
            MaterialRippleLayout ivProAd = ViewBindings.findChildViewById(rootView, id);
            if (ivProAd == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_search_gif;
            LinearLayout llSearchGif = ViewBindings.findChildViewById(rootView, id);
            if (llSearchGif == null) {
                break missingId;
            }

            id = R.id.ll_search_ly;
            LinearLayout llSearchLy = ViewBindings.findChildViewById(rootView, id);
            if (llSearchLy == null) {
                break missingId;
            }

            id = R.id.mrlBack;
            MaterialRippleLayout mrlBack = ViewBindings.findChildViewById(rootView, id);
            if (mrlBack == null) {
                break missingId;
            }

            id = R.id.rel_search;
            EditText relSearch = ViewBindings.findChildViewById(rootView, id);
            if (relSearch == null) {
                break missingId;
            }

            id = R.id.tv_copy_dlg_title;
            TextView tvCopyDlgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyDlgTitle == null) {
                break missingId;
            }

            return new ActionlayoutBinding((ConstraintLayout) rootView, btnBack, ivCloseSearch, ivProAd, ivSearch,
                    llSearchGif, llSearchLy, mrlBack, relSearch, tvCopyDlgTitle);
        }
        // Resolves the integer ID into its full resource name, in package:id/entry form, so the
        // exception names a layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
