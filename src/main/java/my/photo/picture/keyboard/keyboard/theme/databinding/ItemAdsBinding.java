/*
 * Holds typed references to the views of the item_ads layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which end in bind, or passes an already inflated view straight to bind. bind looks up each of
 * the thirty-three required child ids beneath the root in a fixed order, and only when all are
 * found does it construct the binding. The first absent id ends the search and is reported by its
 * resource name in a NullPointerException. All fields are final and set once by the constructor,
 * and getRoot returns the ConstraintLayout at the top of the layout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * One instance corresponds to one inflated copy of item_ads. Because every reference is final and
 * non-null, a holder can keep the binding and reuse its views without further lookups.
 */
public final class ItemAdsBinding implements ViewBinding {
    /**
     * Top of the layout. bind casts its argument to this type only after all child lookups
     * succeed, so a root of another class fails with ClassCastException at that point.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final RelativeLayout background2;

    @NonNull
    public final CardView cardIcon;

    @NonNull
    public final CardView cardIcon1;

    @NonNull
    public final CardView cardIcon2;

    @NonNull
    public final TextView cta;

    /**
     * Declared as plain View, like ctaParent2, mediaView, mediaView2, primary, primary2, tvBody
     * and tvBody2, so code that needs a more specific widget API must cast it.
     */
    @NonNull
    public final View ctaParent;

    @NonNull
    public final LinearLayout ctaParent1;

    @NonNull
    public final View ctaParent2;

    @NonNull
    public final FrameLayout flListAdsFirst;

    @NonNull
    public final FrameLayout flListAdsPlaceholder;

    @NonNull
    public final LinearLayout lay2;

    @NonNull
    public final LinearLayout llShimmer;

    @NonNull
    public final View mediaView;

    /**
     * Unlike its plain-View siblings mediaView and mediaView2, this one is typed as the Mobile Ads
     * SDK MediaView class, so its methods can be called without a cast.
     */
    @NonNull
    public final MediaView mediaView1;

    @NonNull
    public final View mediaView2;

    @NonNull
    public final View primary;

    @NonNull
    public final View primary2;

    @NonNull
    public final RelativeLayout relMainAd;

    @NonNull
    public final RelativeLayout relMainAd1;

    @NonNull
    public final RelativeLayout relMainAd2;

    @NonNull
    public final RelativeLayout rlTextLoading;

    @NonNull
    public final RelativeLayout rlTextLoadingFirst;

    /**
     * Typed as the shimmer library's ShimmerFrameLayout, so its shimmer methods are available
     * directly.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final RelativeLayout topParent;

    @NonNull
    public final RelativeLayout topParent1;

    @NonNull
    public final RelativeLayout topParent2;

    @NonNull
    public final View tvBody;

    @NonNull
    public final View tvBody2;

    @NonNull
    public final TextView txtAds;

    @NonNull
    public final LinearLayout viewShimmer;

    @NonNull
    public final LinearLayout viewShimmerCommunity;

    @NonNull
    public final LinearLayout viewShimmerFirst;

    public ItemAdsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout background,
            @NonNull RelativeLayout background2, @NonNull CardView cardIcon,
            @NonNull CardView cardIcon1, @NonNull CardView cardIcon2, @NonNull TextView cta,
            @NonNull View ctaParent, @NonNull LinearLayout ctaParent1, @NonNull View ctaParent2,
            @NonNull FrameLayout flListAdsFirst, @NonNull FrameLayout flListAdsPlaceholder,
            @NonNull LinearLayout lay2, @NonNull LinearLayout llShimmer,
            @NonNull View mediaView, @NonNull MediaView mediaView1, @NonNull View mediaView2,
            @NonNull View primary, @NonNull View primary2, @NonNull RelativeLayout relMainAd,
            @NonNull RelativeLayout relMainAd1, @NonNull RelativeLayout relMainAd2,
            @NonNull RelativeLayout rlTextLoading, @NonNull RelativeLayout rlTextLoadingFirst,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull RelativeLayout topParent,
            @NonNull RelativeLayout topParent1, @NonNull RelativeLayout topParent2,
            @NonNull View tvBody, @NonNull View tvBody2, @NonNull TextView txtAds,
            @NonNull LinearLayout viewShimmer, @NonNull LinearLayout viewShimmerCommunity,
            @NonNull LinearLayout viewShimmerFirst) {
        this.rootView = rootView;
        this.background = background;
        this.background2 = background2;
        this.cardIcon = cardIcon;
        this.cardIcon1 = cardIcon1;
        this.cardIcon2 = cardIcon2;
        this.cta = cta;
        this.ctaParent = ctaParent;
        this.ctaParent1 = ctaParent1;
        this.ctaParent2 = ctaParent2;
        this.flListAdsFirst = flListAdsFirst;
        this.flListAdsPlaceholder = flListAdsPlaceholder;
        this.lay2 = lay2;
        this.llShimmer = llShimmer;
        this.mediaView = mediaView;
        this.mediaView1 = mediaView1;
        this.mediaView2 = mediaView2;
        this.primary = primary;
        this.primary2 = primary2;
        this.relMainAd = relMainAd;
        this.relMainAd1 = relMainAd1;
        this.relMainAd2 = relMainAd2;
        this.rlTextLoading = rlTextLoading;
        this.rlTextLoadingFirst = rlTextLoadingFirst;
        this.shimmerView = shimmerView;
        this.topParent = topParent;
        this.topParent1 = topParent1;
        this.topParent2 = topParent2;
        this.tvBody = tvBody;
        this.tvBody2 = tvBody2;
        this.txtAds = txtAds;
        this.viewShimmer = viewShimmer;
        this.viewShimmerCommunity = viewShimmerCommunity;
        this.viewShimmerFirst = viewShimmerFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact root passed in at construction.
        return rootView;
    }

    @NonNull
    public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached for the caller to attach later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params suited to it. attachToRoot
        // is always false, so the call returns the item_ads root itself rather than the parent,
        // and attaching happens separately below.
        View root = inflater.inflate(R.layout.item_ads, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null, or this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing id still throws after the
        // view has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, including one inflated elsewhere.
     * Lookups run in field order, and the first missing id aborts the whole bind.
     */
    @NonNull
    public static ItemAdsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. Because it is set before each lookup, after a
        // break it still names the view that was not found.
        int id;
        // Labeled block used as a single exit. Each failed lookup breaks out to the error code
        // after the block, and only the path where all 33 views are found reaches the return
        // inside it.
        missingId: {
            id = R.id.background;
            // findChildViewById searches beneath rootView and returns null rather than throwing
            // when no view has the id. The result is assigned to the declared type, so a view of
            // the wrong class surfaces as a ClassCastException here.
            RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.background2;
            RelativeLayout background2 = ViewBindings.findChildViewById(rootView, id);
            if (background2 == null) {
                break missingId;
            }

            id = R.id.card_icon;
            CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_icon1;
            CardView cardIcon1 = ViewBindings.findChildViewById(rootView, id);
            // Example: if background, background2 and card_icon are present but card_icon1 is not,
            // this break leaves id equal to R.id.card_icon1, and the exception message ends with
            // that id's resource name.
            if (cardIcon1 == null) {
                break missingId;
            }

            id = R.id.card_icon2;
            CardView cardIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon2 == null) {
                break missingId;
            }

            id = R.id.cta;
            TextView cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.cta_parent;
            View ctaParent = ViewBindings.findChildViewById(rootView, id);
            if (ctaParent == null) {
                break missingId;
            }

            id = R.id.cta_parent1;
            LinearLayout ctaParent1 = ViewBindings.findChildViewById(rootView, id);
            if (ctaParent1 == null) {
                break missingId;
            }

            id = R.id.cta_parent2;
            View ctaParent2 = ViewBindings.findChildViewById(rootView, id);
            if (ctaParent2 == null) {
                break missingId;
            }

            id = R.id.flListAdsFirst;
            FrameLayout flListAdsFirst = ViewBindings.findChildViewById(rootView, id);
            if (flListAdsFirst == null) {
                break missingId;
            }

            id = R.id.flListAdsPlaceholder;
            FrameLayout flListAdsPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flListAdsPlaceholder == null) {
                break missingId;
            }

            id = R.id.lay2;
            LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
            if (lay2 == null) {
                break missingId;
            }

            id = R.id.ll_shimmer;
            LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
            if (llShimmer == null) {
                break missingId;
            }

            id = R.id.media_view;
            View mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.media_view1;
            // The one lookup whose result must be the ads MediaView class, while the media_view
            // and media_view2 lookups accept any View.
            MediaView mediaView1 = ViewBindings.findChildViewById(rootView, id);
            if (mediaView1 == null) {
                break missingId;
            }

            id = R.id.media_view2;
            View mediaView2 = ViewBindings.findChildViewById(rootView, id);
            if (mediaView2 == null) {
                break missingId;
            }

            id = R.id.primary;
            View primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.primary2;
            View primary2 = ViewBindings.findChildViewById(rootView, id);
            if (primary2 == null) {
                break missingId;
            }

            id = R.id.rel_main_ad;
            RelativeLayout relMainAd = ViewBindings.findChildViewById(rootView, id);
            if (relMainAd == null) {
                break missingId;
            }

            id = R.id.rel_main_ad1;
            RelativeLayout relMainAd1 = ViewBindings.findChildViewById(rootView, id);
            if (relMainAd1 == null) {
                break missingId;
            }

            id = R.id.rel_main_ad2;
            RelativeLayout relMainAd2 = ViewBindings.findChildViewById(rootView, id);
            if (relMainAd2 == null) {
                break missingId;
            }

            id = R.id.rl_text_loading;
            RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
            if (rlTextLoading == null) {
                break missingId;
            }

            id = R.id.rl_text_loading_first;
            RelativeLayout rlTextLoadingFirst = ViewBindings.findChildViewById(rootView, id);
            if (rlTextLoadingFirst == null) {
                break missingId;
            }

            id = R.id.shimmer_view;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.top_parent;
            RelativeLayout topParent = ViewBindings.findChildViewById(rootView, id);
            if (topParent == null) {
                break missingId;
            }

            id = R.id.top_parent1;
            RelativeLayout topParent1 = ViewBindings.findChildViewById(rootView, id);
            if (topParent1 == null) {
                break missingId;
            }

            id = R.id.top_parent2;
            RelativeLayout topParent2 = ViewBindings.findChildViewById(rootView, id);
            if (topParent2 == null) {
                break missingId;
            }

            id = R.id.tvBody;
            View tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvBody2;
            View tvBody2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBody2 == null) {
                break missingId;
            }

            id = R.id.txt_ads;
            TextView txtAds = ViewBindings.findChildViewById(rootView, id);
            if (txtAds == null) {
                break missingId;
            }

            id = R.id.view_shimmer;
            LinearLayout viewShimmer = ViewBindings.findChildViewById(rootView, id);
            if (viewShimmer == null) {
                break missingId;
            }

            id = R.id.view_shimmer_community;
            LinearLayout viewShimmerCommunity = ViewBindings.findChildViewById(rootView, id);
            if (viewShimmerCommunity == null) {
                break missingId;
            }

            id = R.id.view_shimmer_first;
            LinearLayout viewShimmerFirst = ViewBindings.findChildViewById(rootView, id);
            if (viewShimmerFirst == null) {
                // Last lookup. Passing it means every argument the constructor needs is non-null.
                break missingId;
            }

            // Reached only when all 33 lookups returned non-null. The cast assumes the root of the
            // inflated view is a ConstraintLayout.
            return new ItemAdsBinding((ConstraintLayout) rootView, background, background2, cardIcon,
                    cardIcon1, cardIcon2, cta, ctaParent, ctaParent1, ctaParent2, flListAdsFirst,
                    flListAdsPlaceholder, lay2, llShimmer, mediaView, mediaView1, mediaView2, primary,
                    primary2, relMainAd, relMainAd1, relMainAd2, rlTextLoading, rlTextLoadingFirst,
                    shimmerView, topParent, topParent1, topParent2, tvBody, tvBody2, txtAds,
                    viewShimmer, viewShimmerCommunity, viewShimmerFirst);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:type/entry, so the message identifies the missing view by name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a binding is never built with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
