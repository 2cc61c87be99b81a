/*
 * Holds typed references to the views of the activity_new_search_theme layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout resource and passes its root to bind. bind resolves each required child by id, wraps the
 * two included layouts in their own binding objects, and passes everything to the constructor. The
 * resulting object only stores references and never changes after construction. If any required
 * child is absent, bind stops at the first gap and throws with that resource's name, so a layout
 * edit that removes or renames a view fails at runtime, not at compile time.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.chip.ChipGroup;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityNewSearchThemeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so
     * the layout's top element must be of that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backClose;

    @NonNull
    public final MaterialRippleLayout backTheme;

    @NonNull
    public final ChipGroup chipCloud;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Binding for an included layout rather than a raw view: bind finds the include's root by id
     * and delegates to GlobalNoDataFoundLayoutBinding.bind, which exposes that layout's own
     * children.
     */
    @NonNull
    public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

    /**
     * Same pattern as the field above, wrapping the included no-network layout through
     * GlobalNoNetworkLayoutBinding.bind.
     */
    @NonNull
    public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

    @NonNull
    public final ConstraintLayout clTag;

    @NonNull
    public final AutoCompleteTextView edtSearch;

    @NonNull
    public final MaterialRippleLayout layBackClose;

    @NonNull
    public final RelativeLayout layouttop;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final ChipGroup mostUsed;

    @NonNull
    public final TextView mostUsedText;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ConstraintLayout relMostUsed;

    @NonNull
    public final RecyclerView rlSearch;

    @NonNull
    public final ImageView search;

    @NonNull
    public final ScrollView tagsLaoyut;

    @NonNull
    public final ImageView tempimg;

    /**
     * Only stores the references it is given and performs no lookups or checks. bind is the path
     * that guarantees every argument was actually found.
     */
    public ActivityNewSearchThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClose,
            @NonNull MaterialRippleLayout backTheme, @NonNull ChipGroup chipCloud,
            @NonNull ConstraintLayout clMain, @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
            @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull ConstraintLayout clTag,
            @NonNull AutoCompleteTextView edtSearch, @NonNull MaterialRippleLayout layBackClose,
            @NonNull RelativeLayout layouttop, @NonNull TextView moreText, @NonNull ChipGroup mostUsed,
            @NonNull TextView mostUsedText, @NonNull ProgressBar pbLoading,
            @NonNull ConstraintLayout relMostUsed, @NonNull RecyclerView rlSearch, @NonNull ImageView search,
            @NonNull ScrollView tagsLaoyut, @NonNull ImageView tempimg) {
        this.rootView = rootView;
        this.backClose = backClose;
        this.backTheme = backTheme;
        this.chipCloud = chipCloud;
        this.clMain = clMain;
        this.clNoDatalayout = clNoDatalayout;
        this.clNoInternetlayout = clNoInternetlayout;
        this.clTag = clTag;
        this.edtSearch = edtSearch;
        this.layBackClose = layBackClose;
        this.layouttop = layouttop;
        this.moreText = moreText;
        this.mostUsed = mostUsed;
        this.mostUsedText = mostUsedText;
        this.pbLoading = pbLoading;
        this.relMostUsed = relMostUsed;
        this.rlSearch = rlSearch;
        this.search = search;
        this.tagsLaoyut = tagsLaoyut;
        this.tempimg = tempimg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewSearchThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent is passed only so the inflater can build
        // matching LayoutParams for the root. Attaching inside inflate would make it return the
        // parent instead, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.activity_new_search_theme, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewSearchThemeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Labeled block: the success path returns from inside it, so the code after the block runs
        // only after a break, with id holding the missing view's id. For example, if edt_search
        // were absent, the lookups from back_close through cl_tag succeed, id becomes
        // R.id.edt_search, and the thrown message names that entry.
        missingId: {
            id = R.id.back_close;
            ImageView backClose = ViewBindings.findChildViewById(rootView, id);
            if (backClose == null) {
                break missingId;
            }

            id = R.id.back_theme;
            MaterialRippleLayout backTheme = ViewBindings.findChildViewById(rootView, id);
            if (backTheme == null) {
                break missingId;
            }

            id = R.id.chip_cloud;
            ChipGroup chipCloud = ViewBindings.findChildViewById(rootView, id);
            if (chipCloud == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.clNoDatalayout;
            // Included layouts are found as plain View and then wrapped. The nested bind may
            // itself throw if the included layout lacks one of its own required children.
            View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoDatalayout == null) {
                break missingId;
            }
            GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

            id = R.id.clNoInternetlayout;
            View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternetlayout == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

            id = R.id.cl_tag;
            ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
            if (clTag == null) {
                break missingId;
            }

            id = R.id.edt_search;
            AutoCompleteTextView edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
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

            id = R.id.more_text;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.most_used;
            ChipGroup mostUsed = ViewBindings.findChildViewById(rootView, id);
            if (mostUsed == null) {
                break missingId;
            }

            id = R.id.most_used_text;
            TextView mostUsedText = ViewBindings.findChildViewById(rootView, id);
            if (mostUsedText == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rel_most_used;
            ConstraintLayout relMostUsed = ViewBindings.findChildViewById(rootView, id);
            if (relMostUsed == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RecyclerView rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.tags_laoyut;
            ScrollView tagsLaoyut = ViewBindings.findChildViewById(rootView, id);
            if (tagsLaoyut == null) {
                break missingId;
            }

            id = R.id.tempimg;
            ImageView tempimg = ViewBindings.findChildViewById(rootView, id);
            if (tempimg == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type (three ImageView, two
            // MaterialRippleLayout, two ChipGroup), so a reordering would still compile but store
            // the wrong view in a field. The root cast fails with ClassCastException, not the
            // missing-view error.
            return new ActivityNewSearchThemeBinding((ConstraintLayout) rootView, backClose, backTheme,
                    chipCloud, clMain, binding_clNoDatalayout, binding_clNoInternetlayout, clTag,
                    edtSearch, layBackClose, layouttop, moreText, mostUsed, mostUsedText, pbLoading,
                    relMostUsed, rlSearch, search, tagsLaoyut, tempimg);
        }
        // getResourceName gives the full package:type/entry form, so the message identifies the
        // exact id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying that name, so a failed bind surfaces as that
        // exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
