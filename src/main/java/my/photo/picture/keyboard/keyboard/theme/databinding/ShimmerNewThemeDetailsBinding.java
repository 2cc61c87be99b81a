/*
 * Wraps shimmer_new_theme_details, a ShimmerFrameLayout root holding three required children with
 * ids view0, view1 and view2. The inflate overloads inflate the tree and optionally attach it.
 * bind then looks the children up in order and fails on the first one that is absent.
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

public final class ShimmerNewThemeDetailsBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public static ShimmerNewThemeDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerNewThemeDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout root; the parent, when given,
        // only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.shimmer_new_theme_details, viewGroup, false);
        // If viewGroup is null while z is true, addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerNewThemeDetailsBinding(ShimmerFrameLayout root, View view0, View view1, View view2) {
        this.root = root;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static ShimmerNewThemeDetailsBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception below names the first missing
        // child. For example, if view0 and view1 are found but view2 is not, id is R.id.view2 when
        // the throw runs.
        int id = R.id.view0;
        View view0 = ViewBindings.findChildViewById(view, R.id.view0);
        if (view0 != null) {
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(view, R.id.view1);
            if (view1 != null) {
                id = R.id.view2;
                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                if (view2 != null) {
                    // The root is cast only after all three lookups succeed; a root that is not a
                    // ShimmerFrameLayout then throws ClassCastException.
                    return new ShimmerNewThemeDetailsBinding((ShimmerFrameLayout) view, view0, view1, view2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
