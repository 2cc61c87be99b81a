/*
 * Holds typed references to the DIY font fragment layout, rooted in a RelativeLayout. The layout
 * has a font list, its label, a progress bar and the shared no-data and no-network panels. inflate
 * creates the tree and passes its root to bind. bind finds the five children in order and throws
 * naming the first one it cannot find. The two panels are included layouts, so they are held as
 * nested bindings rather than as plain views.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentDiyFontBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Nested binding for the included no-data panel; its inner views are reached through this
     * object.
     */
    @NonNull
    public final GlobalNoDataFoundLayoutBinding clNoDatalayout;
    /**
     * Nested binding for the included no-network panel.
     */
    @NonNull
    public final GlobalNoNetworkLayoutBinding clNoInternetlayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvFontList;
    @NonNull
    public final AppCompatTextView tvFontList;

    public FragmentDiyFontBinding(@NonNull RelativeLayout rootView,
            @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
            @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull ProgressBar progress,
            @NonNull RecyclerView rvFontList, @NonNull AppCompatTextView tvFontList) {
        this.rootView = rootView;
        this.clNoDatalayout = clNoDatalayout;
        this.clNoInternetlayout = clNoInternetlayout;
        this.progress = progress;
        this.rvFontList = rvFontList;
        this.tvFontList = tvFontList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiyFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent only shapes the root's layout params. With it true, the
     * root is also added to parent, which must then be non-null.
     */
    @NonNull
    public static FragmentDiyFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diy_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiyFontBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The two included panels are resolved first, so a layout missing a panel and the font
        // list reports the panel.
        missingId: {
            id = R.id.clNoDatalayout;
            View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoDatalayout == null) {
                break missingId;
            }
            // Wrapped right after the lookup, before the next id is checked.
            GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

            id = R.id.clNoInternetlayout;
            View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternetlayout == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

            // This id is found under this root only; other layouts may use the same id name
            // without clashing.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rvFontList;
            RecyclerView rvFontList = ViewBindings.findChildViewById(rootView, id);
            if (rvFontList == null) {
                break missingId;
            }

            id = R.id.tvFontList;
            AppCompatTextView tvFontList = ViewBindings.findChildViewById(rootView, id);
            if (tvFontList == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or the cast throws ClassCastException.
            return new FragmentDiyFontBinding((RelativeLayout) rootView, binding_clNoDatalayout,
                    binding_clNoInternetlayout, progress, rvFontList, tvFontList);
        }
        // Example: if both panels and progress are found but rvFontList is absent, id is
        // R.id.rvFontList and the message ends with package:id/rvFontList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
