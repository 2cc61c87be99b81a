/*
 * Holds the views of the simplegif_base layout: a FrameLayout root, an ImageView and a plain View.
 * It searches the same two ids as GifBaseBinding's bind but inflates a different layout. Both
 * inflate overloads finish in bind, which throws a NullPointerException naming the first of the
 * two children that is missing.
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

public final class SimplegifBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView gdiIvImage;

    @NonNull
    public final View gdiVAudio;

    public SimplegifBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView gdiIvImage,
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
    public static SimplegifBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimplegifBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so a given parent only supplies layout parameters.
        // attachToParent true therefore needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.simplegif_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimplegifBaseBinding bind(@NonNull View rootView) {
        int id;
        // The image is checked before the audio view. If only the audio view is missing, id still
        // holds its id when the block is left, so the message names it.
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

            // The root itself must be a FrameLayout for this cast to succeed.
            return new SimplegifBaseBinding((FrameLayout) rootView, gdiIvImage, gdiVAudio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
