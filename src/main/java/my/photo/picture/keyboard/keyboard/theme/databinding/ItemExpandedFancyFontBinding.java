/*
 * Gives typed access to the item_expanded_fancy_font layout: a CustomCardView root with a lock
 * icon and a title text view. inflate inflates the layout and then calls bind. bind finds ic_lock
 * first and tvTitle second, storing each id before its lookup, and throws naming the first one
 * that is missing. Any binding it returns holds both children.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.utils.helper.CustomCardView;

public final class ItemExpandedFancyFontBinding implements ViewBinding {
    @NonNull
    public final CustomCardView rootView;
    @NonNull
    public final AppCompatImageView icLock;
    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemExpandedFancyFontBinding(@NonNull CustomCardView rootView,
            @NonNull AppCompatImageView icLock, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.icLock = icLock;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CustomCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpandedFancyFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpandedFancyFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent gives only layout params; addView below attaches once when
        // asked.
        View root = inflater.inflate(R.layout.item_expanded_fancy_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpandedFancyFontBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ic_lock is looked up before tvTitle, so if both are missing the exception names
            // ic_lock.
            id = R.id.ic_lock;
            AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock != null) {
                id = R.id.tvTitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The cast requires the layout's root element to be a CustomCardView.
                    return new ItemExpandedFancyFontBinding((CustomCardView) rootView, icLock, tvTitle);
                }
            }
            // Reached only when ic_lock or tvTitle was not found.
            break missingId;
        }
        // id is still set to whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
