/*
 * Binds a copied-text row whose root ConstraintLayout doubles as the clClipboardnewItem field,
 * plus one required text view. inflate builds item_clipboard_new and passes it to bind. bind casts
 * the root, looks up the text view and throws an exception naming that ID if it is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemClipboardNewBinding implements ViewBinding {
    /**
     * Same object as rootView: bind assigns the root itself rather than searching for a child.
     */
    @NonNull
    public final ConstraintLayout clClipboardnewItem;
    @NonNull
    public final TextView tvClipboardCopiedText;
    public final ConstraintLayout rootView;

    public ItemClipboardNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clClipboardnewItem,
            @NonNull TextView tvClipboardCopiedText) {
        this.rootView = rootView;
        this.clClipboardnewItem = clClipboardnewItem;
        this.tvClipboardCopiedText = tvClipboardCopiedText;
    }

    @NonNull
    public static ItemClipboardNewBinding bind(@NonNull View rootView) {
        int id;

        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the missing-view check runs.
        ConstraintLayout clClipboardnewItem = (ConstraintLayout) rootView;

        id = R.id.tv_clipboard_copied_text;
        TextView tvClipboardCopiedText = ViewBindings.findChildViewById(rootView, id);
        if (tvClipboardCopiedText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ItemClipboardNewBinding((ConstraintLayout) rootView, clClipboardnewItem,
                tvClipboardCopiedText);
    }

    @NonNull
    public static ItemClipboardNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipboardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that parent only shapes the layout params; attachToParent
        // set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_clipboard_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
