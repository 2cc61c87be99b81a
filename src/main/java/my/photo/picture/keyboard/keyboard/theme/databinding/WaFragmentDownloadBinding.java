/*
 * Gives typed access to a screen layout with a back control, a search field, a list inside a
 * SwipeRefreshLayout and an included no-data layout. The inflate overloads inflate
 * wa_fragment_download and pass its root to bind. bind looks up each required ID in order, wraps
 * the included view through GlobalNoDataFoundLayoutBinding.bind, and builds the instance only once
 * every lookup has succeeded. Otherwise it throws with the name of the first missing ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaFragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backClose;

    /**
     * Holds a binding object built from the view found under clNoDatalayout, not that view; the
     * included layout's children are reached through it.
     */
    @NonNull
    public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final MaterialRippleLayout layBackClose;

    @NonNull
    public final RelativeLayout layouttop;

    @NonNull
    public final RecyclerView recycleEmojilist;

    @NonNull
    public final SwipeRefreshLayout srlDownloadedSticker;

    /**
     * Assigns the arguments without checks; instances built through bind always have every field
     * set to a found view.
     */
    public WaFragmentDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backClose, @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
            @NonNull EditText edtSearch, @NonNull ImageView ivSearch,
            @NonNull MaterialRippleLayout layBackClose, @NonNull RelativeLayout layouttop,
            @NonNull RecyclerView recycleEmojilist,
            @NonNull SwipeRefreshLayout srlDownloadedSticker) {
        this.rootView = rootView;
        this.backClose = backClose;
        this.clNoDatalayout = clNoDatalayout;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.layBackClose = layBackClose;
        this.layouttop = layouttop;
        this.recycleEmojilist = recycleEmojilist;
        this.srlDownloadedSticker = srlDownloadedSticker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind. A non-null
        // parent still provides LayoutParams.
        View root = inflater.inflate(R.layout.wa_fragment_download, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since addView is called on it whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaFragmentDownloadBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block through break, skipping the return, and control falls
        // through to the throw below.
        missingId: {
            id = R.id.back_close;
            ImageView backClose = ViewBindings.findChildViewById(rootView, id);
            if (backClose == null) {
                break missingId;
            }

            id = R.id.clNoDatalayout;
            View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoDatalayout == null) {
                break missingId;
            }
            // The included view is wrapped at once, so any failure in this nested bind occurs
            // before edt_search and the later IDs are looked up.
            GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.lay_back_close;
            MaterialRippleLayout layBackClose = ViewBindings.findChildViewById(rootView, id);
            if (layBackClose == null) {
                break missingId;
            }

            id = R.id.layouttop;
            RelativeLayout layouttop = ViewBindings.findChildViewById(rootView, id);
            if (layouttop == null) {
                break missingId;
            }

            id = R.id.recycle_emojilist;
            RecyclerView recycleEmojilist = ViewBindings.findChildViewById(rootView, id);
            if (recycleEmojilist == null) {
                break missingId;
            }

            id = R.id.srlDownloadedSticker;
            SwipeRefreshLayout srlDownloadedSticker = ViewBindings.findChildViewById(rootView, id);
            if (srlDownloadedSticker == null) {
                break missingId;
            }

            // Only here is rootView cast to RelativeLayout, after all eight lookups; a wrong root
            // type surfaces as ClassCastException, not as a missing-view error.
            return new WaFragmentDownloadBinding((RelativeLayout) rootView, backClose,
                    binding_clNoDatalayout, edtSearch, ivSearch, layBackClose, layouttop,
                    recycleEmojilist, srlDownloadedSticker);
        }
        // Because each lookup first assigns id, the name here is that of the first missing view;
        // for example, with back_close absent, the message names back_close even if later views
        // are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
