/*
 * Holds typed references to the views of the all-theme fragment layout so callers reach them
 * without their own lookups. inflate builds the view tree and hands its root to bind. Callers with
 * a tree already inflated from that layout can call bind directly. bind looks up six children by
 * id in a fixed order and throws at the first one that is absent. Every field is final and set
 * once, so an instance describes one tree for its whole life.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentAllThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cnlMain;
    @NonNull
    public final FrameLayout internetFrame;
    @NonNull
    public final ViewPager2 myPager;
    @NonNull
    public final TabLayout myTabs;
    @NonNull
    public final FrameLayout serverFrame;
    /**
     * A nested binding for the included loading layout, not a plain view; that layout's views are
     * reached through this object.
     */
    @NonNull
    public final ShimmerLoadingMainThemeLayoutBinding slMainLoading;

    public FragmentAllThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cnlMain,
            @NonNull FrameLayout internetFrame, @NonNull ViewPager2 myPager, @NonNull TabLayout myTabs,
            @NonNull FrameLayout serverFrame, @NonNull ShimmerLoadingMainThemeLayoutBinding slMainLoading) {
        this.rootView = rootView;
        this.cnlMain = cnlMain;
        this.internetFrame = internetFrame;
        this.myPager = myPager;
        this.myTabs = myTabs;
        this.serverFrame = serverFrame;
        this.slMainLoading = slMainLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets fitting layout params; attaching
     * happens separately below. Passing attachToParent as true with a null parent fails at
     * parent.addView with a NullPointerException.
     */
    @NonNull
    public static FragmentAllThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_all_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllThemeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it still names the view that was
            // not found.
            id = R.id.cnl_main;
            ConstraintLayout cnlMain = ViewBindings.findChildViewById(rootView, id);
            if (cnlMain == null) {
                break missingId;
            }

            id = R.id.internet_frame;
            FrameLayout internetFrame = ViewBindings.findChildViewById(rootView, id);
            if (internetFrame == null) {
                break missingId;
            }

            id = R.id.my_pager;
            ViewPager2 myPager = ViewBindings.findChildViewById(rootView, id);
            if (myPager == null) {
                break missingId;
            }

            id = R.id.my_tabs;
            TabLayout myTabs = ViewBindings.findChildViewById(rootView, id);
            if (myTabs == null) {
                break missingId;
            }

            id = R.id.server_frame;
            FrameLayout serverFrame = ViewBindings.findChildViewById(rootView, id);
            if (serverFrame == null) {
                break missingId;
            }

            id = R.id.sl_main_loading;
            View slMainLoading = ViewBindings.findChildViewById(rootView, id);
            if (slMainLoading == null) {
                break missingId;
            }
            // Reached only once the included view exists; the found view is given to the included
            // layout's binding class to wrap.
            ShimmerLoadingMainThemeLayoutBinding binding_slMainLoading = ShimmerLoadingMainThemeLayoutBinding.bind(slMainLoading);

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a
            // root taken from another layout.
            return new FragmentAllThemeBinding((ConstraintLayout) rootView, cnlMain, internetFrame,
                    myPager, myTabs, serverFrame, binding_slMainLoading);
        }
        // Example: if cnl_main and internet_frame are found but my_pager is not, id holds
        // R.id.my_pager here, and the message ends with a name of the form package:id/my_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
