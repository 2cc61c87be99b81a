/*
 * Wraps the empty_layout resource and exposes only its root view. inflate produces the view, and
 * bind wraps it without looking up any children.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class EmptyLayoutBinding implements ViewBinding {
    public final RelativeLayout root;

    public EmptyLayoutBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The given view must be a RelativeLayout, or the cast fails with ClassCastException.
        return new EmptyLayoutBinding((RelativeLayout) rootView);
    }
}
