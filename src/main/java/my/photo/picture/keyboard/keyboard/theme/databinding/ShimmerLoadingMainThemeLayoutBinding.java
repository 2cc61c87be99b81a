/*
 * Turns shimmer_loading_main_theme_layout into a holder whose root and sfLoading fields point at
 * the same ShimmerFrameLayout. inflate builds the view tree and may add it to a parent. bind does
 * the cast and construction, and can also wrap a view that was inflated elsewhere.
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

public final class ShimmerLoadingMainThemeLayoutBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    @NonNull
    public final ShimmerFrameLayout sfLoading;

    @NonNull
    public static ShimmerLoadingMainThemeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and z false.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerLoadingMainThemeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only lends layout params here; the view is added to the parent below, after
        // inflation.
        View inflate = layoutInflater.inflate(R.layout.shimmer_loading_main_theme_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerLoadingMainThemeLayoutBinding(ShimmerFrameLayout root, ShimmerFrameLayout sfLoading) {
        this.root = root;
        this.sfLoading = sfLoading;
    }

    @NonNull
    public static ShimmerLoadingMainThemeLayoutBinding bind(@NonNull View view) {
        if (view != null) {
            // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            return new ShimmerLoadingMainThemeLayoutBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
