/*
 * Binds the custom_tabs_wallpaper layout: bind casts the root to ConstraintLayout and keeps it as
 * both rootView and rootContainer. It then requires one child, tvTabName, before building the
 * binding, and inflate creates the tree and delegates to bind. A missing tvTabName ends in a
 * NullPointerException naming that id.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class CustomTabsWallpaperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatTextView tvTabName;

    public CustomTabsWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootContainer,
            @NonNull AppCompatTextView tvTabName) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomTabsWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabsWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tabs_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabsWallpaperBinding bind(@NonNull View rootView) {
        // Cast happens before the lookup, so a root of the wrong type fails with
        // ClassCastException before tvTabName is checked.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;
        int id = R.id.tvTabName;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatTextView != null) {
            // rootContainer is passed twice, once as the root and once as the container field.
            return new CustomTabsWallpaperBinding(rootContainer, rootContainer, appCompatTextView);
        }
        // Reached only when tvTabName is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
