/*
 * Wraps the inflated view_alertsbadge_for_update_in_drawer layout in a holder whose only reference
 * is its RelativeLayout root. Both inflate overloads end in bind, which checks and casts the root;
 * the one-argument inflate passes no parent and does not attach.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ViewAlertsbadgeForUpdateInDrawerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ViewAlertsbadgeForUpdateInDrawerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAlertsbadgeForUpdateInDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAlertsbadgeForUpdateInDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than parent, so
        // bind receives the right view while parent still supplies layout params. Attaching is
        // done just below, so attachToParent true requires a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.view_alertsbadge_for_update_in_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAlertsbadgeForUpdateInDrawerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewAlertsbadgeForUpdateInDrawerBinding((RelativeLayout) rootView);
    }
}
