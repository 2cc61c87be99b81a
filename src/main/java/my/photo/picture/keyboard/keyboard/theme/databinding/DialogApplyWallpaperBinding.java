/*
 * Wraps the dialog_apply_wallpaper layout so callers reach its progress bar and label through
 * typed final fields. Both inflate overloads build the view tree and pass it to bind, which
 * resolves each child by id and constructs the holder; bind also accepts a tree inflated
 * elsewhere.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogApplyWallpaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbProgressBar;

    @NonNull
    public final TextView tvAppling;

    public DialogApplyWallpaperBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ProgressBar pbProgressBar, @NonNull TextView tvAppling) {
        this.rootView = rootView;
        this.pbProgressBar = pbProgressBar;
        this.tvAppling = tvAppling;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root, which bind
        // needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_apply_wallpaper, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyWallpaperBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.pbProgressBar;
            ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressBar == null) {
                break missingId;
            }

            id = R.id.tvAppling;
            TextView tvAppling = ViewBindings.findChildViewById(rootView, id);
            if (tvAppling == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root type fails here with
            // ClassCastException instead of the missing-view error.
            return new DialogApplyWallpaperBinding((ConstraintLayout) rootView, pbProgressBar,
                    tvAppling);
        }
        // id still holds the last id tried, so with both children absent the message names
        // pbProgressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
