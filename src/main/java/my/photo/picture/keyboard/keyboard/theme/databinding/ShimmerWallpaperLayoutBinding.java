/*
 * Holds shimmer_wallpaper_layout, a ConstraintLayout root with three required children: view0,
 * view1 and view2. inflate builds the tree and optionally attaches it. bind then looks the
 * children up in that order and throws on the first one missing, naming it in the message.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerWallpaperLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public static ShimmerWallpaperLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerWallpaperLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the layout root is returned; any parent only supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.shimmer_wallpaper_layout, viewGroup, false);
        if (z) {
            // If viewGroup is null while z is true, addView throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerWallpaperLayoutBinding(ConstraintLayout root, View view0, View view1, View view2) {
        this.root = root;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static ShimmerWallpaperLayoutBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the message names the first missing child. For
        // example, if view0 is absent, view1 and view2 are never searched and id stays R.id.view0.
        int id = R.id.view0;
        View view0 = ViewBindings.findChildViewById(view, R.id.view0);
        if (view0 != null) {
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(view, R.id.view1);
            if (view1 != null) {
                id = R.id.view2;
                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                if (view2 != null) {
                    // The root is cast only once all three children exist; a root that is not a
                    // ConstraintLayout throws ClassCastException.
                    return new ShimmerWallpaperLayoutBinding((ConstraintLayout) view, view0, view1, view2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
