package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Holds the views of the activity_generated_image layout (GeneratedImageActivity): the generated
 * picture, back and generate-more.
 */
public final class ActivityGeneratedImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivGenerated;

    @NonNull
    public final MaterialTextView mtvGenerateMore;

    public ActivityGeneratedImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
                                         @NonNull AppCompatImageView ivGenerated, @NonNull MaterialTextView mtvGenerateMore) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivGenerated = ivGenerated;
        this.mtvGenerateMore = mtvGenerateMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGeneratedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGeneratedImageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_generated_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGeneratedImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivGenerated;
            AppCompatImageView ivGenerated = ViewBindings.findChildViewById(rootView, id);
            if (ivGenerated == null) {
                break missingId;
            }

            id = R.id.mtvGenerateMore;
            MaterialTextView mtvGenerateMore = ViewBindings.findChildViewById(rootView, id);
            if (mtvGenerateMore == null) {
                break missingId;
            }

            return new ActivityGeneratedImageBinding((ConstraintLayout) rootView, ivBack, ivGenerated, mtvGenerateMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
