/*
 * Wraps the view_gif_search_no_results layout, whose root LinearLayout is also exposed as
 * noResults, so both fields reference one view. bind performs no child lookups and so has no
 * missing-id failure. It only rejects a null root and requires the root to be a LinearLayout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * A view binding representing {@link LinearLayout} layout resource <i>@layout/view_gif_search_no_results</i> in <i>/res/layout/view_gif_search_no_results.xml</i>
 */
public final class ViewGifSearchNoResultsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout noResults;

    public ViewGifSearchNoResultsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout noResults) {
        this.rootView = rootView;
        this.noResults = noResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGifSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGifSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout parameters here. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.view_gif_search_no_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGifSearchNoResultsBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, and casting null would not throw.
        // Without this check, bind would return a holder whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final LinearLayout root = (LinearLayout) rootView;
        // No search happens; the root itself is the noResults view.
        final LinearLayout noResults = root;
        return new ViewGifSearchNoResultsBinding(root, noResults);
    }
}
