/*
 * Binds the uploaded_no_data_found_layout, a ConstraintLayout with two images and two text views,
 * and keeps each as a final field. It can be inflated on its own through the inflate overloads or
 * bound onto an existing root; UserProfileUploadedthemesBinding.bind passes its included view
 * here. bind resolves ivCreateTheme, ivNoDataError, tvGuideline and tvThemeNotFound in that order
 * and throws a NullPointerException naming the first id that is missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class UploadedNoDataFoundLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCreateTheme;

    @NonNull
    public final ImageView ivNoDataError;

    @NonNull
    public final TextView tvGuideline;

    @NonNull
    public final TextView tvThemeNotFound;

    public UploadedNoDataFoundLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCreateTheme, @NonNull ImageView ivNoDataError,
            @NonNull TextView tvGuideline, @NonNull TextView tvThemeNotFound) {
        this.rootView = rootView;
        this.ivCreateTheme = ivCreateTheme;
        this.ivNoDataError = ivNoDataError;
        this.tvGuideline = tvGuideline;
        this.tvThemeNotFound = tvThemeNotFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadedNoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadedNoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.uploaded_no_data_found_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadedNoDataFoundLayoutBinding bind(@NonNull View rootView) {
        int id;
        // This bind also serves as a nested step of an outer binding. A failure here therefore
        // surfaces there with this layout's inner id in the message, such as tvGuideline, rather
        // than the include's id.
        missingId: {
            id = R.id.ivCreateTheme;
            ImageView ivCreateTheme = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateTheme == null) {
                break missingId;
            }

            id = R.id.ivNoDataError;
            ImageView ivNoDataError = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDataError == null) {
                break missingId;
            }

            id = R.id.tvGuideline;
            TextView tvGuideline = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideline == null) {
                break missingId;
            }

            id = R.id.tvThemeNotFound;
            TextView tvThemeNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeNotFound == null) {
                break missingId;
            }

            // The included view's root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException, during the outer binding as well.
            return new UploadedNoDataFoundLayoutBinding((ConstraintLayout) rootView, ivCreateTheme,
                    ivNoDataError, tvGuideline, tvThemeNotFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
