/*
 * Binds the emojicon_grid layout, whose root view is itself a GridView, so no child lookup is
 * made. bind casts the given root and stores it in both fields.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class EmojiconGridBinding implements ViewBinding {
    @NonNull
    public final GridView rootView;

    /**
     * Refers to the same object as rootView, since bind passes the one cast root for both
     * arguments.
     */
    @NonNull
    public final GridView EmojiGridView;

    public EmojiconGridBinding(@NonNull GridView rootView, @NonNull GridView EmojiGridView) {
        this.rootView = rootView;
        this.EmojiGridView = EmojiGridView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiconGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiconGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.emojicon_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiconGridBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at runtime; without this, casting
        // null would succeed and a binding holding null fields would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a GridView.
        GridView EmojiGridView = (GridView) rootView;

        return new EmojiconGridBinding((GridView) rootView, EmojiGridView);
    }
}
