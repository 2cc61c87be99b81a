/*
 * Binds the store_custom_tab layout, a ConstraintLayout holding a dot image and a tab label, and
 * keeps both as final fields. Each inflate overload is followed by bind, which looks up ivDot and
 * then tvTabName and fails on the first one missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class StoreCustomTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDot;

    @NonNull
    public final TextView tvTabName;

    public StoreCustomTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDot, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreCustomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.store_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreCustomTabBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the failure path reports the id that was not found.
        // ivDot is checked first, so if both views are missing the message names ivDot.
        missingId: {
            id = R.id.ivDot;
            AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.tvTabName;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new StoreCustomTabBinding((ConstraintLayout) rootView, ivDot, tvTabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
