/*
 * Wraps the shimmer_ad_banner_layout_keyboard view, whose root is a ConstraintLayout, with no
 * child references, so binding reduces to a null check and a cast.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerAdBannerLayoutKeyboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ShimmerAdBannerLayoutKeyboardBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerAdBannerLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerAdBannerLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the LayoutParams here; attaching is a separate addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shimmer_ad_banner_layout_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerAdBannerLayoutKeyboardBinding bind(@NonNull View rootView) {
        // No child lookups run, so this check is what rejects a null root, with the parameter name
        // as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ShimmerAdBannerLayoutKeyboardBinding((ConstraintLayout) rootView);
    }
}
