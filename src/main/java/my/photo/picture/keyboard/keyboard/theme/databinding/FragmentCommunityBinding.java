/*
 * Holds typed references to the community fragment layout's three children: a button image, a
 * pager and its tab strip. inflate builds the tree and passes the root to bind. bind looks each
 * child up in turn and throws if any is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnDiy;
    @NonNull
    public final ViewPager2 communityviewPager;
    @NonNull
    public final TabLayout tabs;

    /**
     * Callers normally obtain instances through inflate or bind, which guarantee every argument
     * was found in the tree.
     */
    public FragmentCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDiy,
            @NonNull ViewPager2 communityviewPager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.btnDiy = btnDiy;
        this.communityviewPager = communityviewPager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with
     * parent.addView after inflation.
     */
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // btnDiy is checked first, then the pager, then the tabs; the first absent one is the one
        // reported.
        missingId: {
            id = R.id.btnDiy;
            ImageView btnDiy = ViewBindings.findChildViewById(rootView, id);
            if (btnDiy == null) {
                break missingId;
            }

            id = R.id.communityviewPager;
            ViewPager2 communityviewPager = ViewBindings.findChildViewById(rootView, id);
            if (communityviewPager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentCommunityBinding((ConstraintLayout) rootView, btnDiy, communityviewPager, tabs);
        }
        // Example: with btnDiy present and communityviewPager absent, id is
        // R.id.communityviewPager and the message ends with package:id/communityviewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
