/*
 * Wraps the view_popup_text_preview11 layout, which consists of a single TextView acting as the
 * root, so bind has no children to find. inflate builds the view and bind null-checks and casts
 * it.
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

public final class ViewPopupTextPreview11Binding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ViewPopupTextPreview11Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupTextPreview11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupTextPreview11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false makes inflate hand back the TextView, not parent, so bind casts the
        // right object; attaching afterwards needs parent non-null.
        View root = inflater.inflate(R.layout.view_popup_text_preview11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupTextPreview11Binding bind(@NonNull View rootView) {
        // A null root is rejected here with the message rootView; a non-TextView root throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewPopupTextPreview11Binding((TextView) rootView);
    }
}
