/*
 * Holds the inflated shimmer_placeholder1 layout, a LinearLayout root with one required child,
 * iv1. inflate builds the tree and may attach it to a parent, then bind finds iv1 and fails if it
 * is absent.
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

public final class ShimmerPlaceholder1Binding implements ViewBinding {

    public final LinearLayout root;

    @NonNull
    public final View iv1;

    @NonNull
    public static ShimmerPlaceholder1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerPlaceholder1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; the view is attached below when z is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.shimmer_placeholder1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ShimmerPlaceholder1Binding(LinearLayout root, View iv1) {
        this.root = root;
        this.iv1 = iv1;
    }

    @NonNull
    public static ShimmerPlaceholder1Binding bind(@NonNull View view) {
        int id = R.id.iv1;
        View iv1 = ViewBindings.findChildViewById(view, R.id.iv1);
        if (iv1 != null) {
            // The cast happens after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when iv1 exists.
            return new ShimmerPlaceholder1Binding((LinearLayout) view, iv1);
        }
        // With only one lookup, id is always R.id.iv1 here, and its resource name is appended to
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
