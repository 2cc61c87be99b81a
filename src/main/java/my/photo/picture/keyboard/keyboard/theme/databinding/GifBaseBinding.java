/*
 * Holds the views of the gif_base layout: the FrameLayout root, an ImageView and a plain View,
 * each in a final field set once by the constructor. Both inflate overloads end in bind, which
 * looks up the two children by id and throws a NullPointerException naming the first one it cannot
 * find. bind can also wrap a view that was inflated elsewhere from the same layout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class GifBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView gdiIvImage;

    @NonNull
    public final View gdiVAudio;

    public GifBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView gdiIvImage,
            @NonNull View gdiVAudio) {
        this.rootView = rootView;
        this.gdiIvImage = gdiIvImage;
        this.gdiVAudio = gdiVAudio;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GifBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so a non-null parent only lends its layout
        // parameters. Attaching happens in the next step, which means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.gif_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifBaseBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it holding the id of
        // the first missing child, which the error path below reports.
        missingId: {
            id = R.id.gdi_iv_image;
            ImageView gdiIvImage = ViewBindings.findChildViewById(rootView, id);
            if (gdiIvImage == null) {
                break missingId;
            }

            id = R.id.gdi_v_audio;
            View gdiVAudio = ViewBindings.findChildViewById(rootView, id);
            if (gdiVAudio == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new GifBaseBinding((FrameLayout) rootView, gdiIvImage, gdiVAudio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
