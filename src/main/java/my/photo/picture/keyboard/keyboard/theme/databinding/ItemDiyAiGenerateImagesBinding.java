/*
 * Gives typed access to the inflated item_diy_ai_generate_images layout: its root ConstraintLayout
 * and the ivGeneratedImage ImageView. Both inflate overloads funnel into bind, which finds the
 * child once and either returns a binding holding both views or throws naming the missing id. A
 * caller can also pass an already inflated view straight to bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDiyAiGenerateImagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivGeneratedImage;

    public ItemDiyAiGenerateImagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGeneratedImage) {
        this.rootView = rootView;
        this.ivGeneratedImage = ivGeneratedImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyAiGenerateImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyAiGenerateImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent provide layout params; adding the
        // view is left to the explicit addView, so it is never added twice.
        View root = inflater.inflate(R.layout.item_diy_ai_generate_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyAiGenerateImagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivGeneratedImage;
            ImageView ivGeneratedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGeneratedImage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a view whose outer element is another type
            // fails here with a ClassCastException.
            return new ItemDiyAiGenerateImagesBinding((ConstraintLayout) rootView, ivGeneratedImage);
        }
        // Only the failed lookup leads here, and id still names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
