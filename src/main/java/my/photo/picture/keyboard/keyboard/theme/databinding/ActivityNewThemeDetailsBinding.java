/*
 * Holds typed references to the views of the activity_new_theme_details layout, six of which are
 * included sub-layouts exposed through their own binding classes. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind resolves thirty children by id in
 * field order, wraps the includes by delegating to their bind methods, and hands every reference
 * to the constructor. The binding keeps no state beyond these references and is fixed once built.
 * A required child missing from the inflated tree makes bind throw with that child's resource
 * name, so the layout XML and this class must stay in step.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityNewThemeDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the received view to ConstraintLayout, so the
     * layout's outermost element must have that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Wraps an included layout. The field gives access to the include's own children through
     * ActionbarBinding instead of exposing the include's root view.
     */
    @NonNull
    public final ActionbarBinding actionbar;

    @NonNull
    public final ConstraintLayout adRel;

    /**
     * Another included layout, resolved through GlobalNativeLayoutBinding.bind on the view found
     * under ad_rel_top_native.
     */
    @NonNull
    public final GlobalNativeLayoutBinding adRelTopNative;

    @NonNull
    public final FrameLayout bannerAdView;

    @NonNull
    public final TextView buttonDownloaddir;

    @NonNull
    public final CardView cardThemePreview;

    @NonNull
    public final ConstraintLayout clImgMain;

    @NonNull
    public final ConstraintLayout clRecommended;

    @NonNull
    public final ConstraintLayout conFloatingDIYButton;

    @NonNull
    public final LottieAnimationView floatingDIYButton;

    @NonNull
    public final ImageView icHot;

    @NonNull
    public final ImageView icNew;

    @NonNull
    public final ImageView icPremium;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final AppCompatImageView ivFloatingDIYButton;

    @NonNull
    public final ImageView ivVideoadIcon;

    @NonNull
    public final RelativeLayout layDownloaddir;

    @NonNull
    public final RelativeLayout layUnlock;

    @NonNull
    public final RelativeLayout linDownload;

    @NonNull
    public final LinearLayout llSimpleLayout;

    @NonNull
    public final MaterialRippleLayout mrlunlock;

    /**
     * Included layout bound through GlobalNoNetworkLayoutBinding. Its sibling below uses
     * GlobalNoDataFoundLayoutBinding, so the two fields give separate handles to two distinct
     * includes.
     */
    @NonNull
    public final GlobalNoNetworkLayoutBinding noInternet;

    @NonNull
    public final GlobalNoDataFoundLayoutBinding noServer;

    @NonNull
    public final NestedScrollView nslMain;

    @NonNull
    public final MaterialRippleLayout rippleDownloadDiract;

    @NonNull
    public final RecyclerView rvRecommended;

    /**
     * Included layouts are wrapped by ShimmerRecoomendedThemesBinding here and
     * ShimmerNewThemeDetailsBinding below. Each nested binding checks its own children when bind
     * runs.
     */
    @NonNull
    public final ShimmerRecoomendedThemesBinding slRecommendedLoading;

    @NonNull
    public final ShimmerNewThemeDetailsBinding slThemeDetailMainLoading;

    @NonNull
    public final TextView tvBtnUnloack;

    @NonNull
    public final TextView tvRecommend;

    /**
     * Performs no validation and just stores each reference. The non-null guarantee comes from
     * bind, which checks every lookup before calling this.
     */
    public ActivityNewThemeDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionbarBinding actionbar, @NonNull ConstraintLayout adRel,
            @NonNull GlobalNativeLayoutBinding adRelTopNative, @NonNull FrameLayout bannerAdView,
            @NonNull TextView buttonDownloaddir, @NonNull CardView cardThemePreview,
            @NonNull ConstraintLayout clImgMain, @NonNull ConstraintLayout clRecommended,
            @NonNull ConstraintLayout conFloatingDIYButton, @NonNull LottieAnimationView floatingDIYButton,
            @NonNull ImageView icHot, @NonNull ImageView icNew, @NonNull ImageView icPremium,
            @NonNull ImageView imgPreview, @NonNull AppCompatImageView ivFloatingDIYButton,
            @NonNull ImageView ivVideoadIcon, @NonNull RelativeLayout layDownloaddir,
            @NonNull RelativeLayout layUnlock, @NonNull RelativeLayout linDownload,
            @NonNull LinearLayout llSimpleLayout, @NonNull MaterialRippleLayout mrlunlock,
            @NonNull GlobalNoNetworkLayoutBinding noInternet,
            @NonNull GlobalNoDataFoundLayoutBinding noServer, @NonNull NestedScrollView nslMain,
            @NonNull MaterialRippleLayout rippleDownloadDiract, @NonNull RecyclerView rvRecommended,
            @NonNull ShimmerRecoomendedThemesBinding slRecommendedLoading,
            @NonNull ShimmerNewThemeDetailsBinding slThemeDetailMainLoading, @NonNull TextView tvBtnUnloack,
            @NonNull TextView tvRecommend) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.adRel = adRel;
        this.adRelTopNative = adRelTopNative;
        this.bannerAdView = bannerAdView;
        this.buttonDownloaddir = buttonDownloaddir;
        this.cardThemePreview = cardThemePreview;
        this.clImgMain = clImgMain;
        this.clRecommended = clRecommended;
        this.conFloatingDIYButton = conFloatingDIYButton;
        this.floatingDIYButton = floatingDIYButton;
        this.icHot = icHot;
        this.icNew = icNew;
        this.icPremium = icPremium;
        this.imgPreview = imgPreview;
        this.ivFloatingDIYButton = ivFloatingDIYButton;
        this.ivVideoadIcon = ivVideoadIcon;
        this.layDownloaddir = layDownloaddir;
        this.layUnlock = layUnlock;
        this.linDownload = linDownload;
        this.llSimpleLayout = llSimpleLayout;
        this.mrlunlock = mrlunlock;
        this.noInternet = noInternet;
        this.noServer = noServer;
        this.nslMain = nslMain;
        this.rippleDownloadDiract = rippleDownloadDiract;
        this.rvRecommended = rvRecommended;
        this.slRecommendedLoading = slRecommendedLoading;
        this.slThemeDetailMainLoading = slThemeDetailMainLoading;
        this.tvBtnUnloack = tvBtnUnloack;
        this.tvRecommend = tvRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewThemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent only supplies
        // LayoutParams, and the returned view stays the layout's root, which bind requires. With
        // attachToRoot true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_new_theme_details, parent, false);
        // Attaching is a separate step after inflation, and it requires a non-null parent because
        // addView is called on it unconditionally.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewThemeDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Every path through this labeled block either returns a binding or breaks out. Code after
        // the block therefore runs only on a missing view, and id still holds the id assigned just
        // before the failed check.
        missingId: {
            id = R.id.actionbar;
            // Included layouts are located as plain View, because bind needs only the include's
            // root to hand to the nested binding class.
            View actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }
            // The nested bind runs immediately after the null check, so a fault inside the action
            // bar layout surfaces before any later id in this method is checked.
            ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

            id = R.id.ad_rel;
            ConstraintLayout adRel = ViewBindings.findChildViewById(rootView, id);
            if (adRel == null) {
                break missingId;
            }

            id = R.id.ad_rel_top_native;
            // If this include is present but lacks one of its own required children, the exception
            // comes from GlobalNativeLayoutBinding.bind, not from the throw at the end of this
            // method.
            View adRelTopNative = ViewBindings.findChildViewById(rootView, id);
            if (adRelTopNative == null) {
                break missingId;
            }
            GlobalNativeLayoutBinding binding_adRelTopNative = GlobalNativeLayoutBinding.bind(adRelTopNative);

            id = R.id.bannerAdView;
            FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.button_downloaddir;
            TextView buttonDownloaddir = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloaddir == null) {
                break missingId;
            }

            id = R.id.cardThemePreview;
            CardView cardThemePreview = ViewBindings.findChildViewById(rootView, id);
            if (cardThemePreview == null) {
                break missingId;
            }

            id = R.id.cl_img_main;
            ConstraintLayout clImgMain = ViewBindings.findChildViewById(rootView, id);
            if (clImgMain == null) {
                break missingId;
            }

            id = R.id.cl_recommended;
            ConstraintLayout clRecommended = ViewBindings.findChildViewById(rootView, id);
            if (clRecommended == null) {
                break missingId;
            }

            id = R.id.conFloatingDIYButton;
            ConstraintLayout conFloatingDIYButton = ViewBindings.findChildViewById(rootView, id);
            if (conFloatingDIYButton == null) {
                break missingId;
            }

            id = R.id.floatingDIYButton;
            LottieAnimationView floatingDIYButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingDIYButton == null) {
                break missingId;
            }

            id = R.id.ic_hot;
            ImageView icHot = ViewBindings.findChildViewById(rootView, id);
            if (icHot == null) {
                break missingId;
            }

            id = R.id.ic_new;
            ImageView icNew = ViewBindings.findChildViewById(rootView, id);
            if (icNew == null) {
                break missingId;
            }

            id = R.id.ic_premium;
            ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
            if (icPremium == null) {
                break missingId;
            }

            id = R.id.img_preview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.ivFloatingDIYButton;
            AppCompatImageView ivFloatingDIYButton = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingDIYButton == null) {
                break missingId;
            }

            id = R.id.iv_videoad_icon;
            ImageView ivVideoadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoadIcon == null) {
                break missingId;
            }

            id = R.id.lay_downloaddir;
            RelativeLayout layDownloaddir = ViewBindings.findChildViewById(rootView, id);
            if (layDownloaddir == null) {
                break missingId;
            }

            id = R.id.lay_unlock;
            RelativeLayout layUnlock = ViewBindings.findChildViewById(rootView, id);
            if (layUnlock == null) {
                break missingId;
            }

            id = R.id.lin_download;
            RelativeLayout linDownload = ViewBindings.findChildViewById(rootView, id);
            if (linDownload == null) {
                break missingId;
            }

            id = R.id.llSimpleLayout;
            LinearLayout llSimpleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSimpleLayout == null) {
                break missingId;
            }

            id = R.id.mrlunlock;
            MaterialRippleLayout mrlunlock = ViewBindings.findChildViewById(rootView, id);
            if (mrlunlock == null) {
                break missingId;
            }

            id = R.id.no_internet;
            // The two error-state includes are looked up back to back. Each is only wrapped after
            // its own null check passes, so a missing no_internet stops binding before no_server
            // is tried.
            View noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

            id = R.id.no_server;
            View noServer = ViewBindings.findChildViewById(rootView, id);
            if (noServer == null) {
                break missingId;
            }
            GlobalNoDataFoundLayoutBinding binding_noServer = GlobalNoDataFoundLayoutBinding.bind(noServer);

            id = R.id.nsl_main;
            NestedScrollView nslMain = ViewBindings.findChildViewById(rootView, id);
            if (nslMain == null) {
                break missingId;
            }

            id = R.id.ripple_download_diract;
            MaterialRippleLayout rippleDownloadDiract = ViewBindings.findChildViewById(rootView, id);
            if (rippleDownloadDiract == null) {
                break missingId;
            }

            id = R.id.rv_recommended;
            RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommended == null) {
                break missingId;
            }

            id = R.id.sl_recommended_loading;
            // Both loading placeholders are includes, resolved and wrapped the same way as the
            // action bar. A missing sl_recommended_loading aborts before
            // sl_theme_detail_main_loading is examined.
            View slRecommendedLoading = ViewBindings.findChildViewById(rootView, id);
            if (slRecommendedLoading == null) {
                break missingId;
            }
            ShimmerRecoomendedThemesBinding binding_slRecommendedLoading = ShimmerRecoomendedThemesBinding.bind(slRecommendedLoading);

            id = R.id.sl_theme_detail_main_loading;
            View slThemeDetailMainLoading = ViewBindings.findChildViewById(rootView, id);
            if (slThemeDetailMainLoading == null) {
                break missingId;
            }
            ShimmerNewThemeDetailsBinding binding_slThemeDetailMainLoading = ShimmerNewThemeDetailsBinding.bind(slThemeDetailMainLoading);

            id = R.id.tv_btn_unloack;
            TextView tvBtnUnloack = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnUnloack == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            // Arguments are positional and many share a type (six ImageView counting icHot through
            // ivVideoadIcon with the preview, three RelativeLayout, two MaterialRippleLayout), so
            // a misordered list would compile yet store views in the wrong fields. Wrapped
            // bindings are passed in place of their raw views.
            return new ActivityNewThemeDetailsBinding((ConstraintLayout) rootView, binding_actionbar,
                    adRel, binding_adRelTopNative, bannerAdView, buttonDownloaddir, cardThemePreview,
                    clImgMain, clRecommended, conFloatingDIYButton, floatingDIYButton, icHot, icNew,
                    icPremium, imgPreview, ivFloatingDIYButton, ivVideoadIcon, layDownloaddir, layUnlock,
                    linDownload, llSimpleLayout, mrlunlock, binding_noInternet, binding_noServer,
                    nslMain, rippleDownloadDiract, rvRecommended, binding_slRecommendedLoading,
                    binding_slThemeDetailMainLoading, tvBtnUnloack, tvRecommend);
        }
        // The full resource name, in package:type/entry form, identifies which id failed. For
        // example, a missing tvRecommend after all others resolve yields a message ending in
        // id/tvRecommend.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException whose message carries that name, so a
        // broken layout shows up at the first bind rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
