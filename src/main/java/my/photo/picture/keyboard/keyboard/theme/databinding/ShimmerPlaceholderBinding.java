/*
 * Wraps shimmer_placeholder, exposing only its LinearLayout root, so bind makes no child lookups
 * and only checks for null and casts. inflate builds the tree, optionally attaches it to a parent,
 * and defers to bind.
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

public final class ShimmerPlaceholderBinding implements ViewBinding {

    public final LinearLayout root;

    @NonNull
    public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the root is returned; the parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.shimmer_placeholder, viewGroup, false);
        if (z) {
            // viewGroup must be non-null when z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerPlaceholderBinding(LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with the message rootView; a root that is not a
        // LinearLayout throws ClassCastException at the cast.
        if (view != null) {
            return new ShimmerPlaceholderBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
