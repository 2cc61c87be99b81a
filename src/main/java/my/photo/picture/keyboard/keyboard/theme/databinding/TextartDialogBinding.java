/*
 * Binds the textart_dialog layout, a ConstraintLayout with an OK button, an image and a text view,
 * and exposes each as a final field. The inflate overloads create the views and pass the root to
 * bind. bind resolves btn_ok, imageView and textView in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class TextartDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public TextartDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnOk,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextartDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextartDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that parent
        // without adding it. The following addView does the adding only when asked, and it needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.textart_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextartDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ok;
            // The generic lookup casts the match to AppCompatButton on assignment, so a view of
            // another class under btn_ok throws ClassCastException instead of reaching the
            // missing-id path.
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Only reached after all three lookups succeed.
            return new TextartDialogBinding((ConstraintLayout) rootView, btnOk, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
