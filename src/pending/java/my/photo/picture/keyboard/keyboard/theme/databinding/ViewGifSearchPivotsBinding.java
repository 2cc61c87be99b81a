/*
 * Wraps the view_gif_search_pivots layout, whose root is a SearchSuggestionRecyclerView that is
 * also exposed as gspvRvPivotlist, so both fields point at one view. The inflate overloads build
 * the layout and call bind. bind checks only for a null root and casts it, so no child lookup can
 * fail.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdarex.android.sdk.widget.SearchSuggestionRecyclerView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * A view binding representing {@link SearchSuggestionRecyclerView} layout resource <i>@layout/view_gif_search_pivots</i> in <i>/res/layout/view_gif_search_pivots.xml</i>
 */
public final class ViewGifSearchPivotsBinding implements ViewBinding {
    @NonNull
    public final SearchSuggestionRecyclerView rootView;

    @NonNull
    public final SearchSuggestionRecyclerView gspvRvPivotlist;

    public ViewGifSearchPivotsBinding(@NonNull SearchSuggestionRecyclerView rootView,
            @NonNull SearchSuggestionRecyclerView gspvRvPivotlist) {
        this.rootView = rootView;
        this.gspvRvPivotlist = gspvRvPivotlist;
    }

    @Override
    @NonNull
    public SearchSuggestionRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGifSearchPivotsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGifSearchPivotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so a given parent only supplies layout parameters. The addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_gif_search_pivots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGifSearchPivotsBinding bind(@NonNull View rootView) {
        // This explicit check turns a null root into a NullPointerException with the message
        // rootView. Otherwise the cast would pass null through and the holder's fields would be
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a SearchSuggestionRecyclerView, or this cast throws ClassCastException.
        // It is then reused as gspvRvPivotlist.
        final SearchSuggestionRecyclerView root = (SearchSuggestionRecyclerView) rootView;
        final SearchSuggestionRecyclerView gspvRvPivotlist = root;
        return new ViewGifSearchPivotsBinding(root, gspvRvPivotlist);
    }
}
