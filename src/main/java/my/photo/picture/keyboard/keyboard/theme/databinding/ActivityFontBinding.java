/*
 * Holds typed references to the views of the activity_font layout so callers need no findViewById
 * calls. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Both paths end in bind, which looks up each required child by id and
 * builds an instance through the constructor only when every child is present. A missing child
 * makes bind throw instead of returning a partly filled binding. Every field is final and set once
 * in the constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityFontBinding implements ViewBinding {

    /**
     * The included banner layout is exposed as its own binding object, not as a raw View, so its
     * inner views are reached through this field's type.
     */
    @NonNull
    public final GlobalBannerLayoutBinding adRelTop;

    @NonNull
    public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

    @NonNull
    public final MaterialRippleLayout fontRippleLay;

    @NonNull
    public final RelativeLayout layouttop;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialRippleLayout relRemoveAd;

    /**
     * Same object as rootView, because bind passes the root itself for this field.
     */
    @NonNull
    public final RelativeLayout rlActionbar;

    @NonNull
    public final RecyclerView rvFonts;

    /**
     * Root of the bound hierarchy, handed back by getRoot and used when attaching the layout to a
     * screen.
     */
    public final RelativeLayout rootView;

    public ActivityFontBinding(@NonNull RelativeLayout rootView, @NonNull GlobalBannerLayoutBinding adRelTop, @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull MaterialRippleLayout fontRippleLay, @NonNull RelativeLayout layouttop, @NonNull ProgressBar progress, @NonNull MaterialRippleLayout relRemoveAd, @NonNull RelativeLayout rlActionbar, @NonNull RecyclerView rvFonts) {
        this.rootView = rootView;
        this.adRelTop = adRelTop;
        this.clNoInternetlayout = clNoInternetlayout;
        this.fontRippleLay = fontRippleLay;
        this.layouttop = layouttop;
        this.progress = progress;
        this.relRemoveAd = relRemoveAd;
        this.rlActionbar = rlActionbar;
        this.rvFonts = rvFonts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // detached; attaching by hand below keeps parent optional. When attachToParent is true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontBinding bind(@NonNull View rootView) {
        // Stops at the first missing view so its id can be reported.
        int id;
        // Each step sets id before searching, so a break leaves id holding the id that was not
        // found. The block returns on success and reaches the throw only through a break; later
        // ids are never searched.
        missingId: {
            id = R.id.ad_rel_top;
            View adRelTop = ViewBindings.findChildViewById(rootView, id);
            if (adRelTop == null) {
                break missingId;
            }
            GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

            id = R.id.clNoInternetlayout;
            View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternetlayout == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

            id = R.id.font_ripple_lay;
            MaterialRippleLayout fontRippleLay = ViewBindings.findChildViewById(rootView, id);
            if (fontRippleLay == null) {
                break missingId;
            }

            id = R.id.layouttop;
            RelativeLayout layouttop = ViewBindings.findChildViewById(rootView, id);
            if (layouttop == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rel_remove_ad;
            MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (relRemoveAd == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root itself is used here. The
            // cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlActionbar = (RelativeLayout) rootView;

            id = R.id.rvFonts;
            RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
            if (rvFonts == null) {
                break missingId;
            }

            return new ActivityFontBinding((RelativeLayout) rootView, binding_adRelTop,
                    binding_clNoInternetlayout, fontRippleLay, layouttop, progress, relRemoveAd,
                    rlActionbar, rvFonts);
        }
        // getResourceName turns the numeric id into its resource name. For example, if progress is
        // absent, the lookups before it pass, id holds R.id.progress, and the message carries that
        // name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
