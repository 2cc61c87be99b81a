/*
 * Gives typed access to the item_fancyfont layout, which has a CustomCardView root, a lock icon
 * and a title text view. Of its three view fields, only icLock and tvTitle come from child
 * lookups. mainItem is the root itself, so mainItem and rootView refer to the same object. Both
 * inflate overloads end in bind, which throws naming ic_lock or tvTitle when either one is
 * missing.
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

public final class ItemFancyfontBinding implements ViewBinding {
    @NonNull
    public final CustomCardView rootView;
    @NonNull
    public final AppCompatImageView icLock;
    /**
     * Set to the same view as rootView by bind, not to a child of it.
     */
    @NonNull
    public final CustomCardView mainItem;
    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemFancyfontBinding(@NonNull CustomCardView rootView,
            @NonNull AppCompatImageView icLock, @NonNull CustomCardView mainItem,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.icLock = icLock;
        this.mainItem = mainItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CustomCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFancyfontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFancyfontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params because attachToRoot is false; the addView below
        // attaches at most once.
        View root = inflater.inflate(R.layout.item_fancyfont, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFancyfontBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_lock;
            AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock != null) {
                // No lookup is done for mainItem: it is the root cast to CustomCardView, and a
                // root of any other type throws ClassCastException here.
                CustomCardView mainItem = (CustomCardView) rootView;

                // tvTitle is searched only after ic_lock has been found, so a missing ic_lock is
                // reported first.
                id = R.id.tvTitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ItemFancyfontBinding((CustomCardView) rootView, icLock, mainItem, tvTitle);
                }
            }
            // Reached only when ic_lock or tvTitle was not found.
            break missingId;
        }
        // id holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
