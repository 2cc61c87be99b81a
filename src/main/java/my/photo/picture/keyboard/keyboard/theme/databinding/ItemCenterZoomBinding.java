/*
 * Binds a layout whose root is itself the only bound view, a single TextView; inflate builds
 * item_center_zoom and bind casts the root, so getRoot and tv refer to one object.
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

public final class ItemCenterZoomBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView tv;

    public ItemCenterZoomBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @NonNull
    public static ItemCenterZoomBinding bind(@NonNull View rootView) {
        // No child lookup is done: the root view is cast once and stored in both fields, so
        // changing tv changes the root, and a root that is not a TextView fails with
        // ClassCastException.
        if (rootView != null) {
            return new ItemCenterZoomBinding((TextView) rootView, (TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; when attachToParent is true it must be
        // non-null.
        View root = inflater.inflate(R.layout.item_center_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
