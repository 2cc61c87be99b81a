/*
 * Binds the dialog_enable_keyboard_popup layout, whose CardView root contains a ConstraintLayout,
 * an image and two text views. Inflate creates the tree with the card as root and passes it to
 * bind, which finds the four children in order and builds the holder only when all exist. Callers
 * read the views through the final fields or getRoot; there is no other state.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogEnableKeyboardPopupBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout clEnableKeyboard;

    @NonNull
    public final AppCompatImageView ivEnableKeyboard;

    @NonNull
    public final AppCompatTextView tvEnableKeyboard;

    @NonNull
    public final AppCompatTextView tvEnableKeyboardHint;

    /**
     * Arguments are stored as given; only bind ensures none is null.
     */
    public DialogEnableKeyboardPopupBinding(@NonNull CardView rootView,
                                            @NonNull ConstraintLayout clEnableKeyboard,
                                            @NonNull AppCompatImageView ivEnableKeyboard,
                                            @NonNull AppCompatTextView tvEnableKeyboard,
                                            @NonNull AppCompatTextView tvEnableKeyboardHint) {
        this.rootView = rootView;
        this.clEnableKeyboard = clEnableKeyboard;
        this.ivEnableKeyboard = ivEnableKeyboard;
        this.tvEnableKeyboard = tvEnableKeyboard;
        this.tvEnableKeyboardHint = tvEnableKeyboardHint;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Typed as CardView rather than View, so callers get card methods without a cast.
        return rootView;
    }

    @NonNull
    public static DialogEnableKeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent supplies
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnableKeyboardPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the CardView root itself instead of parent, which the cast in
        // bind relies on.
        View root = inflater.inflate(R.layout.dialog_enable_keyboard_popup, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnableKeyboardPopupBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            // Looked up first, so if clEnableKeyboard is missing the error names it even when the
            // other three are missing too.
            id = R.id.clEnableKeyboard;
            ConstraintLayout clEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (clEnableKeyboard == null) {
                break missingId;
            }

            id = R.id.ivEnableKeyboard;
            AppCompatImageView ivEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableKeyboard == null) {
                break missingId;
            }

            id = R.id.tvEnableKeyboard;
            AppCompatTextView tvEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableKeyboard == null) {
                break missingId;
            }

            id = R.id.tvEnableKeyboardHint;
            AppCompatTextView tvEnableKeyboardHint = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableKeyboardHint == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a CardView fails here
            // with ClassCastException.
            return new DialogEnableKeyboardPopupBinding((CardView) rootView, clEnableKeyboard,
                    ivEnableKeyboard, tvEnableKeyboard, tvEnableKeyboardHint);
        }
        // The message carries the resource name of the id left in id, e.g. tvEnableKeyboardHint's
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
