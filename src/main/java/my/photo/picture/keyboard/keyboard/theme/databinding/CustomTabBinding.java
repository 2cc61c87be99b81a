/*
 * Binds the custom_tab layout: inflate builds the tree and bind finds ivIcon and then tvTabName
 * under the ConstraintLayout root before constructing the binding. A missing child stops bind with
 * a NullPointerException naming that id, and all three fields are fixed once built.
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

import my.photo.picture.keyboard.keyboard.theme.R;

public final class CustomTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTabName;

    public CustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabBinding bind(@NonNull View rootView) {
        // Lookups run in this order and id is updated before each one, so with ivIcon found and
        // tvTabName missing the message names tvTabName.
        int id = R.id.ivIcon;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.tvTabName;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // Root cast only after both children exist; a root of another type throws
                // ClassCastException.
                return new CustomTabBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
