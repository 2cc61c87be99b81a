/*
 * Holds shimmer_theme_loading, a NestedScrollView root containing a LinearLayout with id
 * native_shimmer, exposed as nativeShimmer. inflate builds the tree and optionally attaches it.
 * bind then finds the child, casts both it and the root, and builds the holder.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerThemeLoadingBinding implements ViewBinding {

    public final NestedScrollView root;

    @NonNull
    public final LinearLayout nativeShimmer;

    @NonNull
    public static ShimmerThemeLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerThemeLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the root comes back; the parent lends layout params only.
        View inflate = layoutInflater.inflate(R.layout.shimmer_theme_loading, viewGroup, false);
        if (z) {
            // viewGroup must be non-null when z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerThemeLoadingBinding(NestedScrollView root, LinearLayout nativeShimmer) {
        this.root = root;
        this.nativeShimmer = nativeShimmer;
    }

    @NonNull
    public static ShimmerThemeLoadingBinding bind(@NonNull View view) {
        int id = R.id.native_shimmer;
        // The child is cast before its null check. A view with that id that is not a LinearLayout
        // throws ClassCastException, while a missing one yields null and reaches the throw.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.native_shimmer);
        if (linearLayout != null) {
            // The root must be a NestedScrollView or this cast throws ClassCastException.
            return new ShimmerThemeLoadingBinding((NestedScrollView) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
