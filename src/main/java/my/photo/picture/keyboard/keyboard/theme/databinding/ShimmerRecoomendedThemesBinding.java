/*
 * Holds shimmer_recoomended_themes, a ShimmerFrameLayout root with one required child, view2.
 * inflate produces the tree and may attach it, then bind locates view2 and builds the holder,
 * throwing if view2 is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerRecoomendedThemesBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    @NonNull
    public final View view2;

    @NonNull
    public static ShimmerRecoomendedThemesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and no parent layout params apply.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerRecoomendedThemesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Returns the layout root because attachToRoot is false; the optional parent only lends
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.shimmer_recoomended_themes, viewGroup, false);
        if (z) {
            // viewGroup must be non-null when z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerRecoomendedThemesBinding(ShimmerFrameLayout root, View view2) {
        this.root = root;
        this.view2 = view2;
    }

    @NonNull
    public static ShimmerRecoomendedThemesBinding bind(@NonNull View view) {
        // view2 is the only lookup, so id stays R.id.view2 and the message always names that
        // resource.
        int id = R.id.view2;
        View view2 = ViewBindings.findChildViewById(view, R.id.view2);
        if (view2 != null) {
            // The cast to ShimmerFrameLayout runs only after view2 is found, and throws
            // ClassCastException if the root has another type.
            return new ShimmerRecoomendedThemesBinding((ShimmerFrameLayout) view, view2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
