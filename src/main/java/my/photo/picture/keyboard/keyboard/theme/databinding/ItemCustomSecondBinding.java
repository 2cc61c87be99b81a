/*
 * Binds the item_custom_second layout, whose ConstraintLayout root is also exposed as cvItem and
 * holds a single image view. Inflation and binding meet in bind, which needs only one lookup and
 * throws a NullPointerException naming imgSlider when that child is missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemCustomSecondBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same view as rootView: bind fills both from the root passed in.
     */
    @NonNull
    public final ConstraintLayout cvItem;

    @NonNull
    public final ImageView imgSlider;

    public ItemCustomSecondBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cvItem, @NonNull ImageView imgSlider) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.imgSlider = imgSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomSecondBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its ID can be reported.
        int id;
        missingId: {
            // Taking the root as cvItem happens before id is first set, so this cast cannot
            // trigger the missing-view path; a root that is not a ConstraintLayout fails here with
            // a ClassCastException instead.
            ConstraintLayout cvItem = (ConstraintLayout) rootView;

            id = R.id.imgSlider;
            ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
            if (imgSlider == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as cvItem.
            return new ItemCustomSecondBinding((ConstraintLayout) rootView, cvItem, imgSlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
