/*
 * Wraps one inflated row layout and exposes its three text views as typed fields, so callers do
 * not have to look them up again. Either inflate overload builds the view tree from
 * item_category_art and passes it to bind. bind looks up each required child by ID and fails at
 * once if any is absent, and it can also be called directly on a row view inflated elsewhere.
 * getRoot hands back the outer ConstraintLayout so an adapter or parent can attach it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemCategoryArtBinding implements ViewBinding {
    @NonNull
    public final TextView btnAddArtMoji;
    @NonNull
    public final TextView tvArt;
    @NonNull
    public final TextView tvCategoryname;
    public final ConstraintLayout rootView;

    public ItemCategoryArtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddArtMoji, @NonNull TextView tvArt, @NonNull TextView tvCategoryname) {
        this.rootView = rootView;
        this.btnAddArtMoji = btnAddArtMoji;
        this.tvArt = tvArt;
        this.tvCategoryname = tvCategoryname;
    }

    @NonNull
    public static ItemCategoryArtBinding bind(@NonNull View rootView) {
        // id is reused across the lookups so that, when a check fails, it still holds the ID of
        // the missing view; the nested checks stop at the first absent child.
        int id = R.id.btn_add_art_moji;
        TextView btnAddArtMoji = ViewBindings.findChildViewById(rootView, id);
        if (btnAddArtMoji != null) {
            id = R.id.tv_art;
            TextView tvArt = ViewBindings.findChildViewById(rootView, id);
            if (tvArt != null) {
                id = R.id.tv_categoryname;
                TextView tvCategoryname = ViewBindings.findChildViewById(rootView, id);
                if (tvCategoryname != null) {
                    return new ItemCategoryArtBinding((ConstraintLayout) rootView, btnAddArtMoji, tvArt, tvCategoryname);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_art is missing, id equals
        // R.id.tv_art here and the message shows that resource name. A root that is not a
        // ConstraintLayout would instead fail with ClassCastException at the cast above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryArtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root the parent's
        // layout params while leaving the add to the caller; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_category_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
