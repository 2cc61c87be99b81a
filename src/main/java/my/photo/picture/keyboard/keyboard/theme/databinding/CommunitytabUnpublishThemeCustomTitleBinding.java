/*
 * Binds the communitytab_unpublish_theme_custom_title layout: a LinearLayout root holding one
 * required TextView with id message. inflate creates the tree and hands it to bind, which finds
 * that TextView and builds the binding. If the TextView cannot be found, bind throws a
 * NullPointerException naming the id.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class CommunitytabUnpublishThemeCustomTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The only child looked up by bind; it must exist under the root or binding fails.
     */
    @NonNull
    public final TextView message;

    public CommunitytabUnpublishThemeCustomTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommunitytabUnpublishThemeCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunitytabUnpublishThemeCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.communitytab_unpublish_theme_custom_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunitytabUnpublishThemeCustomTitleBinding bind(@NonNull View rootView) {
        // Single lookup, so the throw below can only name the message id.
        int id = R.id.message;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // Root cast runs only after the child is found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new CommunitytabUnpublishThemeCustomTitleBinding((LinearLayout) rootView, textView);
        }
        // Reached only when no view with the message id exists under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
