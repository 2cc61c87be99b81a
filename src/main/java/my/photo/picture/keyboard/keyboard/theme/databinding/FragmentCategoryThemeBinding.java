/*
 * Holds typed references to the views of the category-theme fragment layout. inflate creates the
 * tree and passes its root to bind. bind resolves six children in a fixed order and throws naming
 * the first absent one. Three of those children are included layouts: the no-network panel, the
 * no-data panel and the loading shimmer. For these, the found view is wrapped in its own binding
 * object, and callers reach their inner views through that object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentCategoryThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Binding for the included no-network layout; shown or hidden through its root by callers, not
     * by this class.
     */
    @NonNull
    public final GlobalNoNetworkLayoutBinding noInternet;
    /**
     * Binding for the included no-data layout, kept alongside the no-network one so a screen can
     * show either state.
     */
    @NonNull
    public final GlobalNoDataFoundLayoutBinding noServer;
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final ShimmerLoadingCategoryLayoutBinding slColorLoading;
    @NonNull
    public final NestedScrollView svCategory;

    public FragmentCategoryThemeBinding(@NonNull ConstraintLayout rootView,
            @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull GlobalNoDataFoundLayoutBinding noServer,
            @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvColor,
            @NonNull ShimmerLoadingCategoryLayoutBinding slColorLoading, @NonNull NestedScrollView svCategory) {
        this.rootView = rootView;
        this.noInternet = noInternet;
        this.noServer = noServer;
        this.rvCategories = rvCategories;
        this.rvColor = rvColor;
        this.slColorLoading = slColorLoading;
        this.svCategory = svCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; when attachToParent is true, the root is added
     * to parent after inflation, and parent must then be non-null.
     */
    @NonNull
    public static FragmentCategoryThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryThemeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in declaration order, so that order decides which id is reported when
        // several are absent. If both no_internet and rv_color are missing, the message names
        // no_internet.
        missingId: {
            id = R.id.no_internet;
            View noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }
            // Wrapping happens right after each include is found, before the next lookup. A
            // failure inside the included binding therefore surfaces before the later ids are
            // checked.
            GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

            id = R.id.no_server;
            View noServer = ViewBindings.findChildViewById(rootView, id);
            if (noServer == null) {
                break missingId;
            }
            GlobalNoDataFoundLayoutBinding binding_noServer = GlobalNoDataFoundLayoutBinding.bind(noServer);

            id = R.id.rv_categories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.rv_color;
            RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.sl_color_loading;
            View slColorLoading = ViewBindings.findChildViewById(rootView, id);
            if (slColorLoading == null) {
                break missingId;
            }
            ShimmerLoadingCategoryLayoutBinding binding_slColorLoading = ShimmerLoadingCategoryLayoutBinding.bind(slColorLoading);

            id = R.id.sv_category;
            NestedScrollView svCategory = ViewBindings.findChildViewById(rootView, id);
            if (svCategory == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout; a root of another type throws
            // ClassCastException instead of the missing-view exception.
            return new FragmentCategoryThemeBinding((ConstraintLayout) rootView, binding_noInternet, binding_noServer,
                    rvCategories, rvColor, binding_slColorLoading, svCategory);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, so the
        // message shows something like package:id/sv_category.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
