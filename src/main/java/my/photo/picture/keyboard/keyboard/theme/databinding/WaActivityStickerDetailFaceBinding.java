/*
 * Wraps a sticker-pack detail screen layout so callers get typed references to its views instead
 * of looking each one up by ID. Either inflate overload inflates wa_activity_sticker_detail_face
 * and passes the root to bind. bind finds every required view below that root and wraps three
 * included sub-layouts in their own binding types. It then hands all of them to the constructor,
 * whose final fields keep them for the lifetime of the object. If any required view is absent,
 * bind throws instead of returning a partly filled binding, so every field of a returned instance
 * refers to a found view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaActivityStickerDetailFaceBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view
     * it is given to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the binding that GlobalBannerLayoutBinding.bind builds from the view with id
     * ad_rel_top, so the included layout's own children are reached through this object rather
     * than through fields of this class.
     */
    @NonNull
    public final GlobalBannerLayoutBinding adRelTop;

    /**
     * Holds the binding built by GlobalNativeLayoutBinding.bind from the view found under
     * ad_rel_top_native.
     */
    @NonNull
    public final GlobalNativeLayoutBinding adRelTopNative;

    @NonNull
    public final TextView buttonDownload;

    @NonNull
    public final TextView buttonUnlock;

    @NonNull
    public final ConstraintLayout clButtonsLayout;

    @NonNull
    public final ConstraintLayout clDownloadSticker;

    @NonNull
    public final ConstraintLayout clDownloadedButtonView;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Holds the GlobalNoNetworkLayoutBinding built from the view found under clNoInternetlayout,
     * not that view itself.
     */
    @NonNull
    public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

    @NonNull
    public final ConstraintLayout clUnlock;

    @NonNull
    public final ConstraintLayout clbottom;

    @NonNull
    public final CardView constraintLayoutTop;

    @NonNull
    public final ImageView ivPackHot;

    @NonNull
    public final ImageView ivPackNew;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final ConstraintLayout layouttop;

    /**
     * Typed only as View, so code that needs a subclass's methods on it must cast.
     */
    @NonNull
    public final View mrlGetSticker;

    @NonNull
    public final View mrlUnlock;

    @NonNull
    public final TextView packName;

    @NonNull
    public final ProgressBar progresssticker;

    @NonNull
    public final MaterialRippleLayout relRemoveAd;

    @NonNull
    public final RecyclerView rvStickerAll;

    @NonNull
    public final MaterialRippleLayout shareRippleLay;

    @NonNull
    public final MaterialRippleLayout stickerRippleLay;

    @NonNull
    public final TextView textDownloadedDelete;

    @NonNull
    public final TextView textDownloadedShare;

    @NonNull
    public final ImageView trayImage;

    @NonNull
    public final TextView tvTap;

    @NonNull
    public final TextView tvTitle;

    /**
     * Also typed as plain View, like mrlGetSticker, mrlUnlock and viewDownloadedShare.
     */
    @NonNull
    public final View viewDownloadedDelete;

    @NonNull
    public final View viewDownloadedShare;

    /**
     * Stores each argument as given, with no null checks; bind is the path that guarantees every
     * argument was found, so code calling this constructor directly must supply all the views
     * itself.
     */
    public WaActivityStickerDetailFaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull GlobalBannerLayoutBinding adRelTop,
            @NonNull GlobalNativeLayoutBinding adRelTopNative, @NonNull TextView buttonDownload,
            @NonNull TextView buttonUnlock, @NonNull ConstraintLayout clButtonsLayout,
            @NonNull ConstraintLayout clDownloadSticker,
            @NonNull ConstraintLayout clDownloadedButtonView, @NonNull ConstraintLayout clMain,
            @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout,
            @NonNull ConstraintLayout clUnlock, @NonNull ConstraintLayout clbottom,
            @NonNull CardView constraintLayoutTop, @NonNull ImageView ivPackHot,
            @NonNull ImageView ivPackNew, @NonNull ImageView ivPremium,
            @NonNull ConstraintLayout layouttop, @NonNull View mrlGetSticker, @NonNull View mrlUnlock,
            @NonNull TextView packName, @NonNull ProgressBar progresssticker,
            @NonNull MaterialRippleLayout relRemoveAd, @NonNull RecyclerView rvStickerAll,
            @NonNull MaterialRippleLayout shareRippleLay,
            @NonNull MaterialRippleLayout stickerRippleLay,
            @NonNull TextView textDownloadedDelete, @NonNull TextView textDownloadedShare,
            @NonNull ImageView trayImage, @NonNull TextView tvTap, @NonNull TextView tvTitle,
            @NonNull View viewDownloadedDelete, @NonNull View viewDownloadedShare) {
        this.rootView = rootView;
        this.adRelTop = adRelTop;
        this.adRelTopNative = adRelTopNative;
        this.buttonDownload = buttonDownload;
        this.buttonUnlock = buttonUnlock;
        this.clButtonsLayout = clButtonsLayout;
        this.clDownloadSticker = clDownloadSticker;
        this.clDownloadedButtonView = clDownloadedButtonView;
        this.clMain = clMain;
        this.clNoInternetlayout = clNoInternetlayout;
        this.clUnlock = clUnlock;
        this.clbottom = clbottom;
        this.constraintLayoutTop = constraintLayoutTop;
        this.ivPackHot = ivPackHot;
        this.ivPackNew = ivPackNew;
        this.ivPremium = ivPremium;
        this.layouttop = layouttop;
        this.mrlGetSticker = mrlGetSticker;
        this.mrlUnlock = mrlUnlock;
        this.packName = packName;
        this.progresssticker = progresssticker;
        this.relRemoveAd = relRemoveAd;
        this.rvStickerAll = rvStickerAll;
        this.shareRippleLay = shareRippleLay;
        this.stickerRippleLay = stickerRippleLay;
        this.textDownloadedDelete = textDownloadedDelete;
        this.textDownloadedShare = textDownloadedShare;
        this.trayImage = trayImage;
        this.tvTap = tvTap;
        this.tvTitle = tvTitle;
        this.viewDownloadedDelete = viewDownloadedDelete;
        this.viewDownloadedShare = viewDownloadedShare;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no LayoutParams from a parent and its
     * layout_ attributes take effect only once it is added to a container.
     */
    @NonNull
    public static WaActivityStickerDetailFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaActivityStickerDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. The parent
        // still supplies matching LayoutParams, and inflate returns the layout's own root rather
        // than the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.wa_activity_sticker_detail_face, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; with true and a null parent
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required IDs in a fixed order, each with ViewBindings.findChildViewById, which
     * searches the views below rootView rather than rootView itself. The first missing one stops
     * the search, so at most one missing ID is reported even when several are absent.
     */
    @NonNull
    public static WaActivityStickerDetailFaceBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the throw at its end. Only the
        // path where every view is found reaches the return inside it.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the ID that was
            // not found; the error message below depends on this order.
            id = R.id.ad_rel_top;
            View adRelTop = ViewBindings.findChildViewById(rootView, id);
            if (adRelTop == null) {
                break missingId;
            }
            // Each included layout is wrapped right after its view is found, before the next
            // lookup runs, so any failure inside this nested bind happens before the remaining IDs
            // are checked.
            GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

            id = R.id.ad_rel_top_native;
            View adRelTopNative = ViewBindings.findChildViewById(rootView, id);
            if (adRelTopNative == null) {
                break missingId;
            }
            GlobalNativeLayoutBinding binding_adRelTopNative = GlobalNativeLayoutBinding.bind(adRelTopNative);

            id = R.id.button_download;
            TextView buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }

            id = R.id.button_unlock;
            TextView buttonUnlock = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnlock == null) {
                break missingId;
            }

            id = R.id.clButtonsLayout;
            ConstraintLayout clButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (clButtonsLayout == null) {
                break missingId;
            }

            id = R.id.clDownloadSticker;
            ConstraintLayout clDownloadSticker = ViewBindings.findChildViewById(rootView, id);
            if (clDownloadSticker == null) {
                break missingId;
            }

            id = R.id.clDownloadedButtonView;
            ConstraintLayout clDownloadedButtonView = ViewBindings.findChildViewById(rootView, id);
            if (clDownloadedButtonView == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.clNoInternetlayout;
            View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternetlayout == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

            id = R.id.clUnlock;
            ConstraintLayout clUnlock = ViewBindings.findChildViewById(rootView, id);
            if (clUnlock == null) {
                break missingId;
            }

            id = R.id.clbottom;
            ConstraintLayout clbottom = ViewBindings.findChildViewById(rootView, id);
            if (clbottom == null) {
                break missingId;
            }

            id = R.id.constraintLayout_top;
            CardView constraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTop == null) {
                break missingId;
            }

            id = R.id.iv_pack_hot;
            ImageView ivPackHot = ViewBindings.findChildViewById(rootView, id);
            if (ivPackHot == null) {
                break missingId;
            }

            id = R.id.iv_pack_new;
            ImageView ivPackNew = ViewBindings.findChildViewById(rootView, id);
            if (ivPackNew == null) {
                break missingId;
            }

            id = R.id.iv_premium;
            ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.layouttop;
            ConstraintLayout layouttop = ViewBindings.findChildViewById(rootView, id);
            if (layouttop == null) {
                break missingId;
            }

            id = R.id.mrl_getSticker;
            View mrlGetSticker = ViewBindings.findChildViewById(rootView, id);
            if (mrlGetSticker == null) {
                break missingId;
            }

            id = R.id.mrl_unlock;
            View mrlUnlock = ViewBindings.findChildViewById(rootView, id);
            if (mrlUnlock == null) {
                break missingId;
            }

            id = R.id.pack_name;
            TextView packName = ViewBindings.findChildViewById(rootView, id);
            if (packName == null) {
                break missingId;
            }

            id = R.id.progresssticker;
            ProgressBar progresssticker = ViewBindings.findChildViewById(rootView, id);
            if (progresssticker == null) {
                break missingId;
            }

            id = R.id.rel_remove_ad;
            MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (relRemoveAd == null) {
                break missingId;
            }

            id = R.id.rv_sticker_all;
            RecyclerView rvStickerAll = ViewBindings.findChildViewById(rootView, id);
            if (rvStickerAll == null) {
                break missingId;
            }

            id = R.id.share_ripple_lay;
            MaterialRippleLayout shareRippleLay = ViewBindings.findChildViewById(rootView, id);
            if (shareRippleLay == null) {
                break missingId;
            }

            id = R.id.sticker_ripple_lay;
            MaterialRippleLayout stickerRippleLay = ViewBindings.findChildViewById(rootView, id);
            if (stickerRippleLay == null) {
                break missingId;
            }

            id = R.id.textDownloadedDelete;
            TextView textDownloadedDelete = ViewBindings.findChildViewById(rootView, id);
            if (textDownloadedDelete == null) {
                break missingId;
            }

            id = R.id.textDownloadedShare;
            TextView textDownloadedShare = ViewBindings.findChildViewById(rootView, id);
            if (textDownloadedShare == null) {
                break missingId;
            }

            id = R.id.tray_image;
            ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
            if (trayImage == null) {
                break missingId;
            }

            id = R.id.tvTap;
            TextView tvTap = ViewBindings.findChildViewById(rootView, id);
            if (tvTap == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDownloadedDelete;
            View viewDownloadedDelete = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloadedDelete == null) {
                break missingId;
            }

            id = R.id.viewDownloadedShare;
            View viewDownloadedShare = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloadedShare == null) {
                break missingId;
            }

            // The cast of rootView runs only after every lookup has succeeded, so a missing view
            // is reported before a root that is not a ConstraintLayout, which would throw
            // ClassCastException here.
            return new WaActivityStickerDetailFaceBinding((ConstraintLayout) rootView, binding_adRelTop,
                    binding_adRelTopNative, buttonDownload, buttonUnlock, clButtonsLayout,
                    clDownloadSticker, clDownloadedButtonView, clMain, binding_clNoInternetlayout,
                    clUnlock, clbottom, constraintLayoutTop, ivPackHot, ivPackNew, ivPremium,
                    layouttop, mrlGetSticker, mrlUnlock, packName, progresssticker, relRemoveAd,
                    rvStickerAll, shareRippleLay, stickerRippleLay, textDownloadedDelete,
                    textDownloadedShare, trayImage, tvTap, tvTitle, viewDownloadedDelete,
                    viewDownloadedShare);
        }
        // Turns the failed int ID into its resource name. For example, if tvTap is absent, id
        // still holds R.id.tvTap and the message ends with a name of the form package:id/tvTap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
