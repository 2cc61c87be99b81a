/*
 * Wraps a row_item view whose root is a LinearLayout and exposes no children, so binding only
 * checks and casts the root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class RowItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public RowItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent for LayoutParams but attaches by hand, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemBinding bind(@NonNull View rootView) {
        // There is no child lookup here to fail on a null root, so this check is what rejects one;
        // the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        return new RowItemBinding((LinearLayout) rootView);
    }
}
