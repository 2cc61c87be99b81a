/*
 * Holds the inflated shimmer_loading_community_layout, whose single root ShimmerFrameLayout serves
 * as both root and sfLoading. Inflation goes through the three-argument inflate, which may attach
 * the view to a parent, and then through bind, which casts the root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerLoadingCommunityLayoutBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    @NonNull
    public final ShimmerFrameLayout sfLoading;

    @NonNull
    public static ShimmerLoadingCommunityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, no layout params are resolved and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerLoadingCommunityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it supply layout params while the
        // layout's own root view is still returned.
        View inflate = layoutInflater.inflate(R.layout.shimmer_loading_community_layout, viewGroup, false);
        if (z) {
            // viewGroup must be non-null whenever z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerLoadingCommunityLayoutBinding(ShimmerFrameLayout root, ShimmerFrameLayout sfLoading) {
        this.root = root;
        this.sfLoading = sfLoading;
    }

    @NonNull
    public static ShimmerLoadingCommunityLayoutBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with the message rootView instead of failing at
        // the cast.
        if (view != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            return new ShimmerLoadingCommunityLayoutBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
