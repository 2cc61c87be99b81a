/*
 * Wraps the view_popup_text_preview10 layout, whose whole content is a single TextView serving as
 * the root, so the holder needs no child lookups. inflate creates the view and bind only
 * null-checks and casts it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ViewPopupTextPreview10Binding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ViewPopupTextPreview10Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupTextPreview10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupTextPreview10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false returns the TextView itself rather than parent, so bind can cast
        // it; attaching with a null parent would throw at addView.
        View root = inflater.inflate(R.layout.view_popup_text_preview10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupTextPreview10Binding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException named rootView instead of building a
        // holder with a null root; a root that is not a TextView throws ClassCastException in the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewPopupTextPreview10Binding((TextView) rootView);
    }
}
