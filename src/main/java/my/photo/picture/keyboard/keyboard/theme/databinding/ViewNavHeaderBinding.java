/*
 * Checks and exposes five views of the view_nav_header layout under its RelativeLayout root: two
 * ImageViews and three RelativeLayouts. inflate creates the tree and passes its root to bind,
 * which fetches children one id at a time in a fixed order inside a labeled block. The first
 * absent id breaks out of the block, skipping construction, and the code after the block turns
 * that id into an exception message. The constructor itself performs no checks.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ViewNavHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView appNameNav;

    @NonNull
    public final RelativeLayout goPremiumDrawer;

    @NonNull
    public final RelativeLayout headerAppName;

    @NonNull
    public final RelativeLayout headerMain;

    @NonNull
    public final ImageView ivPremiumHeader;

    public ViewNavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appNameNav,
            @NonNull RelativeLayout goPremiumDrawer, @NonNull RelativeLayout headerAppName,
            @NonNull RelativeLayout headerMain, @NonNull ImageView ivPremiumHeader) {
        this.rootView = rootView;
        this.appNameNav = appNameNav;
        this.goPremiumDrawer = goPremiumDrawer;
        this.headerAppName = headerAppName;
        this.headerMain = headerMain;
        this.ivPremiumHeader = ivPremiumHeader;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false makes inflate return the header root rather than parent, so bind
        // casts the right view; the manual addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNavHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before the lookup so that, on a null result, id names exactly the
            // view that was missing; with both app_name_nav and header_main absent, app_name_nav
            // is reported because it is checked first.
            id = R.id.app_name_nav;
            ImageView appNameNav = ViewBindings.findChildViewById(rootView, id);
            if (appNameNav == null) {
                break missingId;
            }

            id = R.id.go_premium_drawer;
            RelativeLayout goPremiumDrawer = ViewBindings.findChildViewById(rootView, id);
            if (goPremiumDrawer == null) {
                break missingId;
            }

            id = R.id.header_app_name;
            RelativeLayout headerAppName = ViewBindings.findChildViewById(rootView, id);
            if (headerAppName == null) {
                break missingId;
            }

            id = R.id.header_main;
            RelativeLayout headerMain = ViewBindings.findChildViewById(rootView, id);
            if (headerMain == null) {
                break missingId;
            }

            id = R.id.ivPremiumHeader;
            ImageView ivPremiumHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivPremiumHeader == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the root cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new ViewNavHeaderBinding((RelativeLayout) rootView, appNameNav, goPremiumDrawer, headerAppName,
                    headerMain, ivPremiumHeader);
        }
        // A missing header_main yields a message ending in id/header_main; every missing view is
        // reported as a NullPointerException rather than a dedicated exception type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
