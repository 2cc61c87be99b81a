/*
 * Wraps the shimmer_loading_category_layout view, whose root is a ShimmerFrameLayout, in a holder.
 * Both inflate overloads inflate the layout, optionally attach it to a parent, and pass the view
 * to bind, which casts it and builds the holder.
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

public final class ShimmerLoadingCategoryLayoutBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    /**
     * Same instance as root, because bind passes the one root view for both constructor arguments.
     */
    @NonNull
    public final ShimmerFrameLayout sfLoading;

    @NonNull
    public static ShimmerLoadingCategoryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerLoadingCategoryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflated root is returned rather than the parent; the
        // parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.shimmer_loading_category_layout, viewGroup, false);
        // If z is true and viewGroup is null, addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerLoadingCategoryLayoutBinding(ShimmerFrameLayout root, ShimmerFrameLayout sfLoading) {
        this.root = root;
        this.sfLoading = sfLoading;
    }

    @NonNull
    public static ShimmerLoadingCategoryLayoutBinding bind(@NonNull View view) {
        // If the root is not a ShimmerFrameLayout, the cast below throws ClassCastException.
        if (view != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            return new ShimmerLoadingCategoryLayoutBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
