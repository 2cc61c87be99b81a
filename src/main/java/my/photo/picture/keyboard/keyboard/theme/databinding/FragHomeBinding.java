/*
 * Binds the frag_home layout, whose root is a FrameLayout, to typed fields for its child views.
 * bind wraps two of the found children in their own bindings, GlobalNoDataFoundLayoutBinding and
 * GlobalNoNetworkLayoutBinding, and stores those bindings rather than the bare views. The other
 * six children are stored directly. inflate feeds the new root to bind, and bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragHomeBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Holds the binding built from the view with ID clNoDatalayout, not that view itself.
     */
    @NonNull
    public final GlobalNoDataFoundLayoutBinding clNoDatalayout;
    @NonNull
    public final GlobalNoNetworkLayoutBinding clNoInternetlayout;
    @NonNull
    public final LinearLayout frmMain;
    @NonNull
    public final LinearLayout frmMainSecond;
    @NonNull
    public final NestedScrollView nsvMain;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshHome;
    @NonNull
    public final TextView textView5;

    public FragHomeBinding(@NonNull FrameLayout rootView, @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
            @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull LinearLayout frmMain,
            @NonNull LinearLayout frmMainSecond, @NonNull NestedScrollView nsvMain,
            @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeToRefreshHome,
            @NonNull TextView textView5) {
        this.root = rootView;
        this.clNoDatalayout = clNoDatalayout;
        this.clNoInternetlayout = clNoInternetlayout;
        this.frmMain = frmMain;
        this.frmMainSecond = frmMainSecond;
        this.nsvMain = nsvMain;
        this.shimmer = shimmer;
        this.swipeToRefreshHome = swipeToRefreshHome;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the FrameLayout root rather than the
        // parent; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.frag_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.clNoDatalayout;
            // Typed only as View because it is used as the root handed to the nested binding
            // below.
            View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoDatalayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the later lookups
            // here run, so any exception it raises comes ahead of checks on the remaining views.
            GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

            id = R.id.clNoInternetlayout;
            View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternetlayout == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding
                    .bind(clNoInternetlayout);

            id = R.id.frmMain;
            LinearLayout frmMain = ViewBindings.findChildViewById(rootView, id);
            if (frmMain == null) {
                break missingId;
            }

            id = R.id.frmMainSecond;
            LinearLayout frmMainSecond = ViewBindings.findChildViewById(rootView, id);
            if (frmMainSecond == null) {
                break missingId;
            }

            id = R.id.nsvMain;
            NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvMain == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.swipeToRefreshHome;
            SwipeRefreshLayout swipeToRefreshHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshHome == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // Passes the two nested bindings in place of their views; the root must be a
            // FrameLayout, or the cast throws ClassCastException.
            return new FragHomeBinding((FrameLayout) rootView, binding_clNoDatalayout, binding_clNoInternetlayout,
                    frmMain, frmMainSecond, nsvMain, shimmer, swipeToRefreshHome, textView5);
        }
        // For example, if every view up to nsvMain is found but shimmer is not, id holds
        // R.id.shimmer here, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
