/*
 * Binds the custom_tab_title layout: bind casts the root to LinearLayout and then finds three
 * children in order, title_lay, title_view and txt_tab_title. The root object is stored twice, as
 * rootView and container. inflate builds the tree and delegates to bind, and the first missing id
 * is named in the NullPointerException thrown at the end.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class CustomTabTitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout titleLay;
    @NonNull
    public final View titleView;
    @NonNull
    public final TextView txtTabTitle;

    public CustomTabTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull RelativeLayout titleLay, @NonNull View titleView, @NonNull TextView txtTabTitle) {
        this.rootView = rootView;
        this.container = container;
        this.titleLay = titleLay;
        this.titleView = titleView;
        this.txtTabTitle = txtTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabTitleBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when all three children are present.
        LinearLayout container = (LinearLayout) rootView;
        // id follows each lookup; e.g. with title_lay and title_view found but txt_tab_title
        // absent, the throw names txt_tab_title.
        int id = R.id.title_lay;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout != null) {
            id = R.id.title_view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                id = R.id.txt_tab_title;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // container is passed for both the root and container parameters.
                    return new CustomTabTitleBinding(container, container, relativeLayout, view, textView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
