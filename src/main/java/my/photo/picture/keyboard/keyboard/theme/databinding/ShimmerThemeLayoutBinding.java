/*
 * Wraps shimmer_theme_layout, a ConstraintLayout root with two required children, view0 and view1.
 * inflate creates the tree, attaches it to a parent when asked, and calls bind. bind looks up the
 * children in order and fails on the first one that is absent.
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

public final class ShimmerThemeLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public static ShimmerThemeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerThemeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the inflated root is returned; the parent only supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.shimmer_theme_layout, viewGroup, false);
        if (z) {
            // Throws NullPointerException if z is true and viewGroup is null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerThemeLayoutBinding(ConstraintLayout root, View view0, View view1) {
        this.root = root;
        this.view0 = view0;
        this.view1 = view1;
    }

    @NonNull
    public static ShimmerThemeLayoutBinding bind(@NonNull View view) {
        // id is updated before each lookup so the thrown message names the missing child. For
        // example, if view0 is found and view1 is not, id is R.id.view1 at the throw.
        int id = R.id.view0;
        View view0 = ViewBindings.findChildViewById(view, R.id.view0);
        if (view0 != null) {
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(view, R.id.view1);
            if (view1 != null) {
                // The root is cast to ConstraintLayout only after both lookups succeed; a root of
                // another type throws ClassCastException.
                return new ShimmerThemeLayoutBinding((ConstraintLayout) view, view0, view1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
