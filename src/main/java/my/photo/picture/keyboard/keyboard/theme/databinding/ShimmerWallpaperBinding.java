/*
 * Wraps shimmer_wallpaper, exposing only its ShimmerFrameLayout root, so bind makes no child
 * lookups and just checks for null and casts. inflate builds the tree, attaches it to a parent
 * when z is true, then defers to bind.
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

public final class ShimmerWallpaperBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    @NonNull
    public static ShimmerWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the view stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if any, only supplies layout params; attaching is done below so the root
        // itself is returned.
        View inflate = layoutInflater.inflate(R.layout.shimmer_wallpaper, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerWallpaperBinding(ShimmerFrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static ShimmerWallpaperBinding bind(@NonNull View view) {
        // Null throws NullPointerException with the message rootView; a root of another type
        // throws ClassCastException at the cast.
        if (view != null) {
            return new ShimmerWallpaperBinding((ShimmerFrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
