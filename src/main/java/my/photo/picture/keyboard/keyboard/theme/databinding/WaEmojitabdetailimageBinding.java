/*
 * Binds a layout with a RelativeLayout root and one required ImageView, img_emoji, throwing with
 * that ID's resource name if bind cannot find it under the root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaEmojitabdetailimageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgEmoji;

    public WaEmojitabdetailimageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgEmoji) {
        this.rootView = rootView;
        this.imgEmoji = imgEmoji;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaEmojitabdetailimageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaEmojitabdetailimageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so bind receives the layout's root; the parent, when
        // given, only supplies LayoutParams until addView attaches it.
        View root = inflater.inflate(R.layout.wa_emojitabdetailimage, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so a null parent combined with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaEmojitabdetailimageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_emoji;
            ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgEmoji == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after img_emoji is found, so a
            // non-RelativeLayout root fails with ClassCastException only when the image view
            // exists.
            return new WaEmojitabdetailimageBinding((RelativeLayout) rootView, imgEmoji);
        }
        // The only way to reach this line is the break above, so id is always R.id.img_emoji here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
