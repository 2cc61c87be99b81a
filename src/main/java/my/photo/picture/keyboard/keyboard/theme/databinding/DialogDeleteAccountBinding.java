/*
 * Gives typed access to the submit button, email field and title of the dialog_delete_account
 * layout. Inflation through either overload ends in bind, which requires all three children and a
 * ConstraintLayout root before constructing the holder; the fields are final and fixed to that one
 * tree.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field types match the views found in bind; a child with the right id but another class fails
     * there with ClassCastException.
     */
    @NonNull
    public final MaterialButton mBtnSubmit;

    @NonNull
    public final EditText mEdtEmail;

    @NonNull
    public final TextView textViewDialogTitle;

    public DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialButton mBtnSubmit, @NonNull EditText mEdtEmail,
                                      @NonNull TextView textViewDialogTitle) {
        this.rootView = rootView;
        this.mBtnSubmit = mBtnSubmit;
        this.mEdtEmail = mEdtEmail;
        this.textViewDialogTitle = textViewDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's layout_ attributes are not applied as
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind needs; a later
        // addView handles attaching, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.mBtnSubmit;
            MaterialButton mBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (mBtnSubmit == null) {
                break missingId;
            }

            // Only reached if mBtnSubmit was found, so when both are missing the error names
            // mBtnSubmit rather than mEdtEmail.
            id = R.id.mEdtEmail;
            EditText mEdtEmail = ViewBindings.findChildViewById(rootView, id);
            if (mEdtEmail == null) {
                break missingId;
            }

            id = R.id.textViewDialogTitle;
            TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDialogTitle == null) {
                break missingId;
            }

            return new DialogDeleteAccountBinding((ConstraintLayout) rootView, mBtnSubmit, mEdtEmail,
                    textViewDialogTitle);
        }
        // id holds the first missing child's id; its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
