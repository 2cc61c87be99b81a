/*
 * Holds the item_search_suggestion layout: a FrameLayout root with one TextView. bind finds that
 * single child by id and throws a NullPointerException carrying its resource name when it is
 * absent. The inflate overloads only build the layout before calling bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView ipsTvTitle;

    public ItemSearchSuggestionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView ipsTvTitle) {
        this.rootView = rootView;
        this.ipsTvTitle = ipsTvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. Attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so whenever the error path runs, id is the title's id.
        missingId: {
            id = R.id.ips_tv_title;
            TextView ipsTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (ipsTvTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemSearchSuggestionBinding((FrameLayout) rootView, ipsTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
