/*
 * Binds shimmer_placeholder2, whose LinearLayout root must contain a child with id iv1, to a
 * holder exposing root and iv1. Both inflate overloads end in bind, which checks for iv1 before
 * building the holder.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerPlaceholder2Binding implements ViewBinding {

    public final LinearLayout root;

    @NonNull
    public final View iv1;

    @NonNull
    public static ShimmerPlaceholder2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates the view detached, with no parent to supply layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerPlaceholder2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.shimmer_placeholder2, viewGroup, false);
        // Only the returned view is added; if z is true and viewGroup is null, this throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerPlaceholder2Binding(LinearLayout root, View iv1) {
        this.root = root;
        this.iv1 = iv1;
    }

    @NonNull
    public static ShimmerPlaceholder2Binding bind(@NonNull View view) {
        int id = R.id.iv1;
        View iv1 = ViewBindings.findChildViewById(view, R.id.iv1);
        // A missing iv1 skips construction and falls through to the throw, whose message holds the
        // resource name of iv1.
        if (iv1 != null) {
            // Casting the root to LinearLayout throws ClassCastException if the layout root has
            // another type.
            return new ShimmerPlaceholder2Binding((LinearLayout) view, iv1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
