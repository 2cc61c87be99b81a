/*
 * Binds a color swatch row: a LinearLayout root holding one required ImageView preview. inflate
 * builds item_color, and bind looks up color_preview, throwing with its resource name if it is
 * missing and otherwise wrapping both views.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemColorBinding implements ViewBinding {
    /**
     * Child image of the row, looked up by the color_preview ID; it is never null once bind
     * returns.
     */
    @NonNull
    public final ImageView colorPreview;

    @NonNull
    public final LinearLayout rootView;

    public ItemColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorPreview) {
        this.rootView = rootView;
        this.colorPreview = colorPreview;
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {

        // There is only one lookup, so the error message can only name color_preview. A root that
        // is not a LinearLayout fails instead at the cast below with ClassCastException.
        int id = R.id.color_preview;
        ImageView colorPreview = ViewBindings.findChildViewById(rootView, id);
        if (colorPreview == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemColorBinding((LinearLayout) rootView, colorPreview);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout params only; the attach happens separately and needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
