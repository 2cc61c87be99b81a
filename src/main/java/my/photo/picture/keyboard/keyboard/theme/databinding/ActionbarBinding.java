/*
 * Wraps the actionbar layout so callers get its root ConstraintLayout and four child views as
 * typed final fields instead of looking them up by ID. Both inflate overloads end in bind, which
 * finds each child beneath the root and throws a NullPointerException naming the first one it
 * cannot find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActionbarBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout. A root of any other
     * type makes bind fail with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialRippleLayout btnBack;

    @NonNull
    public final MaterialRippleLayout imgPremiumIcon;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final TextView tvActionbarTitle;

    public ActionbarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialRippleLayout btnBack,
            @NonNull MaterialRippleLayout imgPremiumIcon, @NonNull ImageView ivPremium,
            @NonNull TextView tvActionbarTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgPremiumIcon = imgPremiumIcon;
        this.ivPremium = ivPremium;
        this.tvActionbarTitle = tvActionbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, and the returned
        // tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it without
        // attaching. Attaching is done by hand next, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the ID that
            // failed. For example, if btn_back is found but img_premium_icon is not, the message
            // names img_premium_icon and the later two IDs are never checked.
            id = R.id.btn_back;
            MaterialRippleLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.img_premium_icon;
            MaterialRippleLayout imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPremiumIcon == null) {
                break missingId;
            }

            id = R.id.ivPremium;
            ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.tv_actionbar_title;
            TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionbarTitle == null) {
                break missingId;
            }

            return new ActionbarBinding((ConstraintLayout) rootView, btnBack, imgPremiumIcon, ivPremium,
                    tvActionbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
