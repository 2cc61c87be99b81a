/*
 * Looks up and holds typed references to the child views of one inflated layout, so callers can
 * reach them without their own findViewById calls. Either inflate() or bind() can start things
 * off; inflate() builds the view tree and then hands its root to bind(). bind() looks up each
 * required child by its resource id, wraps any included sub-layouts in their own binding classes
 * and then calls the constructor with everything it found. If any required child is absent, bind()
 * throws and names that id instead of returning a partly filled object. The resulting object is
 * immutable: every field is final and set once.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.like.LikeButton;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Instances are normally obtained through bind() or inflate(), which check that every child exists
 * before construction. Each field keeps the view found under the matching id at bind time; later
 * changes to the view tree are not reflected here.
 */
public final class ActivityDownloadCommunityThemeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final GlobalBannerLayoutBinding adRelTop;
    @NonNull
    public final GlobalNativeLayoutBinding adRelTopNative;
    @NonNull
    public final LikeButton btnDisLike;
    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final LikeButton btnLike;
    @NonNull
    public final CardView cardThemePreview;
    @NonNull
    public final ConstraintLayout clBtn;
    @NonNull
    public final ConstraintLayout clCreatorData;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ConstraintLayout clRecommended;
    @NonNull
    public final ConstraintLayout clThemeData;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final ConstraintLayout conDownload;
    @NonNull
    public final ConstraintLayout downloadll;
    @NonNull
    public final FrameLayout flContentMove;
    @NonNull
    public final GlobalNoDataFoundLayoutBinding includeNoDataFound;
    @NonNull
    public final GlobalNoNetworkLayoutBinding includeNoNetwork;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivGuideDot;
    @NonNull
    public final ImageView ivProfileImg;
    @NonNull
    public final ImageView ivReport;
    @NonNull
    public final ImageView ivThemeGifBg;
    @NonNull
    public final AppCompatImageView ivThemeGifTag;
    @NonNull
    public final ImageView ivThemePreview;
    @NonNull
    public final ConstraintLayout llReport;
    @NonNull
    public final MaterialRippleLayout mrlBack;
    @NonNull
    public final MaterialRippleLayout mrlDisLikeView;
    @NonNull
    public final MaterialRippleLayout mrlDownloadView;
    @NonNull
    public final MaterialRippleLayout mrlGuideLayout;
    @NonNull
    public final MaterialRippleLayout mrlLikeView;
    @NonNull
    public final MaterialRippleLayout mrlReportView;
    @NonNull
    public final MaterialRippleLayout mrlShare;
    @NonNull
    public final MaterialRippleLayout mrlUnpublish;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatRatingBar rbThemeRate;
    @NonNull
    public final MaterialRippleLayout relRemoveAd;
    @NonNull
    public final RelativeLayout rlThemePreview;
    @NonNull
    public final RecyclerView rvDownloadCommunityTheme;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final ShimmerCommunityThemeDetailsBinding slCommunityRecoomendedLoading;
    @NonNull
    public final ShimmerCommunityThemeDetailsBinding slCommunityThemeDetailsLoading;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvDisLikeCount;
    @NonNull
    public final TextView tvDownloadCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRateTheme;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvTitleTheme;
    @NonNull
    public final TextView tvUnpublish;
    @NonNull
    public final TextView tvUsrName;
    @NonNull
    public final View viewThemeData;

    public ActivityDownloadCommunityThemeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GlobalBannerLayoutBinding adRelTop,
            @NonNull GlobalNativeLayoutBinding adRelTopNative,
            @NonNull LikeButton btnDisLike,
            @NonNull TextView btnDownload,
            @NonNull LikeButton btnLike,
            @NonNull CardView cardThemePreview,
            @NonNull ConstraintLayout clBtn,
            @NonNull ConstraintLayout clCreatorData,
            @NonNull ConstraintLayout clMain,
            @NonNull ConstraintLayout clRecommended,
            @NonNull ConstraintLayout clThemeData,
            @NonNull ConstraintLayout clToolbar,
            @NonNull ConstraintLayout conDownload,
            @NonNull ConstraintLayout downloadll,
            @NonNull FrameLayout flContentMove,
            @NonNull GlobalNoDataFoundLayoutBinding includeNoDataFound,
            @NonNull GlobalNoNetworkLayoutBinding includeNoNetwork,
            @NonNull ImageView ivDownload,
            @NonNull ImageView ivGuideDot,
            @NonNull ImageView ivProfileImg,
            @NonNull ImageView ivReport,
            @NonNull ImageView ivThemeGifBg,
            @NonNull AppCompatImageView ivThemeGifTag,
            @NonNull ImageView ivThemePreview,
            @NonNull ConstraintLayout llReport,
            @NonNull MaterialRippleLayout mrlBack,
            @NonNull MaterialRippleLayout mrlDisLikeView,
            @NonNull MaterialRippleLayout mrlDownloadView,
            @NonNull MaterialRippleLayout mrlGuideLayout,
            @NonNull MaterialRippleLayout mrlLikeView,
            @NonNull MaterialRippleLayout mrlReportView,
            @NonNull MaterialRippleLayout mrlShare,
            @NonNull MaterialRippleLayout mrlUnpublish,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatRatingBar rbThemeRate,
            @NonNull MaterialRippleLayout relRemoveAd,
            @NonNull RelativeLayout rlThemePreview,
            @NonNull RecyclerView rvDownloadCommunityTheme,
            @NonNull NestedScrollView scrollview,
            @NonNull ShimmerCommunityThemeDetailsBinding slCommunityRecoomendedLoading,
            @NonNull ShimmerCommunityThemeDetailsBinding slCommunityThemeDetailsLoading,
            @NonNull TextView textView3,
            @NonNull TextView tvDisLikeCount,
            @NonNull TextView tvDownloadCount,
            @NonNull TextView tvLikeCount,
            @NonNull TextView tvMore,
            @NonNull TextView tvRateTheme,
            @NonNull TextView tvRecommend,
            @NonNull TextView tvTitleTheme,
            @NonNull TextView tvUnpublish,
            @NonNull TextView tvUsrName,
            @NonNull View viewThemeData) {
        // Plain field assignments; their order has no effect because nothing reads the fields
        // during construction.
        this.rootView = rootView;
        this.adRelTop = adRelTop;
        this.adRelTopNative = adRelTopNative;
        this.btnDisLike = btnDisLike;
        this.btnDownload = btnDownload;
        this.btnLike = btnLike;
        this.cardThemePreview = cardThemePreview;
        this.clBtn = clBtn;
        this.clCreatorData = clCreatorData;
        this.clMain = clMain;
        this.clRecommended = clRecommended;
        this.clThemeData = clThemeData;
        this.clToolbar = clToolbar;
        this.conDownload = conDownload;
        this.downloadll = downloadll;
        this.flContentMove = flContentMove;
        this.includeNoDataFound = includeNoDataFound;
        this.includeNoNetwork = includeNoNetwork;
        this.ivDownload = ivDownload;
        this.ivGuideDot = ivGuideDot;
        this.ivProfileImg = ivProfileImg;
        this.ivReport = ivReport;
        this.ivThemeGifBg = ivThemeGifBg;
        this.ivThemeGifTag = ivThemeGifTag;
        this.ivThemePreview = ivThemePreview;
        this.llReport = llReport;
        this.mrlBack = mrlBack;
        this.mrlDisLikeView = mrlDisLikeView;
        this.mrlDownloadView = mrlDownloadView;
        this.mrlGuideLayout = mrlGuideLayout;
        this.mrlLikeView = mrlLikeView;
        this.mrlReportView = mrlReportView;
        this.mrlShare = mrlShare;
        this.mrlUnpublish = mrlUnpublish;
        this.progressBar = progressBar;
        this.rbThemeRate = rbThemeRate;
        this.relRemoveAd = relRemoveAd;
        this.rlThemePreview = rlThemePreview;
        this.rvDownloadCommunityTheme = rvDownloadCommunityTheme;
        this.scrollview = scrollview;
        this.slCommunityRecoomendedLoading = slCommunityRecoomendedLoading;
        this.slCommunityThemeDetailsLoading = slCommunityThemeDetailsLoading;
        this.textView3 = textView3;
        this.tvDisLikeCount = tvDisLikeCount;
        this.tvDownloadCount = tvDownloadCount;
        this.tvLikeCount = tvLikeCount;
        this.tvMore = tvMore;
        this.tvRateTheme = tvRateTheme;
        this.tvRecommend = tvRecommend;
        this.tvTitleTheme = tvTitleTheme;
        this.tvUnpublish = tvUnpublish;
        this.tvUsrName = tvUsrName;
        this.viewThemeData = viewThemeData;
    }

    /**
     * Satisfies the ViewBinding contract; the returned layout is what an activity or parent should
     * display to show all the bound views.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that creates a detached view tree: no parent and no attachment, so layout
     * params from the XML root are not resolved against any container.
     */
    @NonNull
    public static ActivityDownloadCommunityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which keeps the null parent from ever reaching
        // the addView call below.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly;
     * with false, parent may be null.
     */
    @NonNull
    public static ActivityDownloadCommunityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; the parent,
        // if given, only supplies layout params for the root. Attachment is done separately below
        // so the same root object is both added and bound.
        View root = inflater.inflate(R.layout.activity_download_community_theme, parent, false);
        // Adds the already inflated root as the last child of parent; a null parent here raises a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root goes through the same lookup as an externally supplied view, so a
        // layout missing a required child fails here with the same missing-id exception.
        return bind(root);
    }

    /**
     * Expects rootView to be the root of the matching layout and to be a ConstraintLayout;
     * otherwise the cast at the end throws ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static ActivityDownloadCommunityThemeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its id.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error code
        // below; that code is reached only through a break, never by falling through.
        missingId:
        {
            View adRelTop;
            // id is overwritten before every lookup, so when a break happens it still holds the id
            // that was just searched for. For example, if the first two lookups succeed and the
            // btnDisLike view is absent, id equals R.id.btnDisLike when control reaches the error
            // message.
            id = R.id.ad_rel_top;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // none matches, which is the only signal this method checks.
            adRelTop = ViewBindings.findChildViewById(rootView, id);
            if (adRelTop == null) {
                break missingId;
            }
            // The nested bind runs at once and performs its own required-child checks on the
            // included layout, so a fault inside that layout throws from there before any later id
            // in this method is examined.
            GlobalBannerLayoutBinding adRelTopBinding = GlobalBannerLayoutBinding.bind(adRelTop);

            View adRelTopNative;
            id = R.id.ad_rel_top_native;
            adRelTopNative = ViewBindings.findChildViewById(rootView, id);
            if (adRelTopNative == null) {
                break missingId;
            }
            // Same pattern as adRelTop: the included view is checked here for presence, and its
            // inner structure is then checked by its own binding class.
            GlobalNativeLayoutBinding adRelTopNativeBinding = GlobalNativeLayoutBinding.bind(adRelTopNative);

            LikeButton btnDisLike;
            id = R.id.btnDisLike;
            // The lookup returns the found view typed as the declared local, so a view of an
            // unrelated class under this id causes a ClassCastException at this assignment, not
            // the missing-view exception.
            btnDisLike = ViewBindings.findChildViewById(rootView, id);
            if (btnDisLike == null) {
                break missingId;
            }

            TextView btnDownload;
            id = R.id.btnDownload;
            // A TextView local accepts any TextView subclass the layout places under this id, such
            // as a Button.
            btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            LikeButton btnLike;
            id = R.id.btnLike;
            btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            CardView cardThemePreview;
            id = R.id.cardThemePreview;
            cardThemePreview = ViewBindings.findChildViewById(rootView, id);
            if (cardThemePreview == null) {
                break missingId;
            }

            ConstraintLayout clBtn;
            id = R.id.cl_btn;
            clBtn = ViewBindings.findChildViewById(rootView, id);
            if (clBtn == null) {
                break missingId;
            }

            ConstraintLayout clCreatorData;
            id = R.id.clCreatorData;
            clCreatorData = ViewBindings.findChildViewById(rootView, id);
            if (clCreatorData == null) {
                break missingId;
            }

            ConstraintLayout clMain;
            id = R.id.clMain;
            clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            ConstraintLayout clRecommended;
            id = R.id.clRecommended;
            clRecommended = ViewBindings.findChildViewById(rootView, id);
            if (clRecommended == null) {
                break missingId;
            }

            ConstraintLayout clThemeData;
            id = R.id.clThemeData;
            clThemeData = ViewBindings.findChildViewById(rootView, id);
            if (clThemeData == null) {
                break missingId;
            }

            ConstraintLayout clToolbar;
            id = R.id.clToolbar;
            clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            ConstraintLayout conDownload;
            id = R.id.conDownload;
            conDownload = ViewBindings.findChildViewById(rootView, id);
            if (conDownload == null) {
                break missingId;
            }

            ConstraintLayout downloadll;
            id = R.id.downloadll;
            downloadll = ViewBindings.findChildViewById(rootView, id);
            if (downloadll == null) {
                break missingId;
            }

            FrameLayout flContentMove;
            id = R.id.flContentMove;
            flContentMove = ViewBindings.findChildViewById(rootView, id);
            if (flContentMove == null) {
                break missingId;
            }

            View includeNoDataFound;
            id = R.id.includeNoDataFound;
            includeNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDataFound == null) {
                break missingId;
            }
            // Turns the view found for the include into its nested binding; this field then
            // exposes the binding, not the raw view.
            GlobalNoDataFoundLayoutBinding includeNoDataFoundBinding = GlobalNoDataFoundLayoutBinding.bind(includeNoDataFound);

            View includeNoNetwork;
            id = R.id.includeNoNetwork;
            includeNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (includeNoNetwork == null) {
                break missingId;
            }
            // Binds the second included layout the same way, again with its own internal checks.
            GlobalNoNetworkLayoutBinding includeNoNetworkBinding = GlobalNoNetworkLayoutBinding.bind(includeNoNetwork);

            ImageView ivDownload;
            id = R.id.ivDownload;
            ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            ImageView ivGuideDot;
            id = R.id.ivGuideDot;
            ivGuideDot = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideDot == null) {
                break missingId;
            }

            ImageView ivProfileImg;
            id = R.id.ivProfileImg;
            ivProfileImg = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileImg == null) {
                break missingId;
            }

            ImageView ivReport;
            id = R.id.ivReport;
            ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            ImageView ivThemeGifBg;
            id = R.id.ivThemeGifBg;
            ivThemeGifBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeGifBg == null) {
                break missingId;
            }

            AppCompatImageView ivThemeGifTag;
            id = R.id.ivThemeGifTag;
            // Requires the found view to be an AppCompatImageView; a plain ImageView under this id
            // would fail the cast at this assignment.
            ivThemeGifTag = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeGifTag == null) {
                break missingId;
            }

            ImageView ivThemePreview;
            id = R.id.ivThemePreview;
            ivThemePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivThemePreview == null) {
                break missingId;
            }

            ConstraintLayout llReport;
            id = R.id.llReport;
            llReport = ViewBindings.findChildViewById(rootView, id);
            if (llReport == null) {
                break missingId;
            }

            MaterialRippleLayout mrlBack;
            id = R.id.mrlBack;
            mrlBack = ViewBindings.findChildViewById(rootView, id);
            if (mrlBack == null) {
                break missingId;
            }

            MaterialRippleLayout mrlDisLikeView;
            id = R.id.mrlDisLikeView;
            mrlDisLikeView = ViewBindings.findChildViewById(rootView, id);
            if (mrlDisLikeView == null) {
                break missingId;
            }

            MaterialRippleLayout mrlDownloadView;
            id = R.id.mrlDownloadView;
            mrlDownloadView = ViewBindings.findChildViewById(rootView, id);
            if (mrlDownloadView == null) {
                break missingId;
            }

            MaterialRippleLayout mrlGuideLayout;
            id = R.id.mrlGuideLayout;
            mrlGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (mrlGuideLayout == null) {
                break missingId;
            }

            MaterialRippleLayout mrlLikeView;
            id = R.id.mrlLikeView;
            mrlLikeView = ViewBindings.findChildViewById(rootView, id);
            if (mrlLikeView == null) {
                break missingId;
            }

            MaterialRippleLayout mrlReportView;
            id = R.id.mrlReportView;
            mrlReportView = ViewBindings.findChildViewById(rootView, id);
            if (mrlReportView == null) {
                break missingId;
            }

            MaterialRippleLayout mrlShare;
            id = R.id.mrlShare;
            mrlShare = ViewBindings.findChildViewById(rootView, id);
            if (mrlShare == null) {
                break missingId;
            }

            MaterialRippleLayout mrlUnpublish;
            id = R.id.mrlUnpublish;
            mrlUnpublish = ViewBindings.findChildViewById(rootView, id);
            if (mrlUnpublish == null) {
                break missingId;
            }

            ProgressBar progressBar;
            id = R.id.progressBar;
            // ProgressBar lookup follows the same rule: any subclass passes, while an unrelated
            // class under this id fails the cast.
            progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            AppCompatRatingBar rbThemeRate;
            id = R.id.rbThemeRate;
            rbThemeRate = ViewBindings.findChildViewById(rootView, id);
            if (rbThemeRate == null) {
                break missingId;
            }

            MaterialRippleLayout relRemoveAd;
            id = R.id.rel_remove_ad;
            relRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (relRemoveAd == null) {
                break missingId;
            }

            RelativeLayout rlThemePreview;
            id = R.id.rlThemePreview;
            rlThemePreview = ViewBindings.findChildViewById(rootView, id);
            if (rlThemePreview == null) {
                break missingId;
            }

            RecyclerView rvDownloadCommunityTheme;
            id = R.id.rvDownloadCommunityTheme;
            rvDownloadCommunityTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvDownloadCommunityTheme == null) {
                break missingId;
            }

            NestedScrollView scrollview;
            id = R.id.scrollview;
            scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            View slCommunityRecoomendedLoading;
            id = R.id.sl_community_recoomended_loading;
            slCommunityRecoomendedLoading = ViewBindings.findChildViewById(rootView, id);
            if (slCommunityRecoomendedLoading == null) {
                break missingId;
            }
            // Wraps the first shimmer include; this binding instance reads children only within
            // this included view's subtree.
            ShimmerCommunityThemeDetailsBinding slCommunityRecoomendedLoadingBinding = ShimmerCommunityThemeDetailsBinding.bind(slCommunityRecoomendedLoading);

            View slCommunityThemeDetailsLoading;
            id = R.id.sl_community_theme_details_loading;
            slCommunityThemeDetailsLoading = ViewBindings.findChildViewById(rootView, id);
            if (slCommunityThemeDetailsLoading == null) {
                break missingId;
            }
            // Same binding class as the line above but a different root, so the two objects hold
            // distinct child references even if both included layouts use the same inner ids.
            ShimmerCommunityThemeDetailsBinding slCommunityThemeDetailsLoadingBinding = ShimmerCommunityThemeDetailsBinding.bind(slCommunityThemeDetailsLoading);

            TextView textView3;
            id = R.id.textView3;
            // TextView lookups from here on differ only in id; their order decides which missing
            // id is reported first when several are absent.
            textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            TextView tvDisLikeCount;
            id = R.id.tvDisLikeCount;
            tvDisLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDisLikeCount == null) {
                break missingId;
            }

            TextView tvDownloadCount;
            id = R.id.tvDownloadCount;
            tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCount == null) {
                break missingId;
            }

            TextView tvLikeCount;
            id = R.id.tvLikeCount;
            tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            TextView tvMore;
            id = R.id.tvMore;
            tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            TextView tvRateTheme;
            id = R.id.tvRateTheme;
            tvRateTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvRateTheme == null) {
                break missingId;
            }

            TextView tvRecommend;
            id = R.id.tvRecommend;
            tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            TextView tvTitleTheme;
            id = R.id.tvTitleTheme;
            tvTitleTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTheme == null) {
                break missingId;
            }

            TextView tvUnpublish;
            id = R.id.tvUnpublish;
            tvUnpublish = ViewBindings.findChildViewById(rootView, id);
            if (tvUnpublish == null) {
                break missingId;
            }

            TextView tvUsrName;
            id = R.id.tvUsrName;
            tvUsrName = ViewBindings.findChildViewById(rootView, id);
            if (tvUsrName == null) {
                break missingId;
            }

            View viewThemeData;
            id = R.id.viewThemeData;
            // Any view class satisfies this last lookup because the local is a plain View.
            viewThemeData = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeData == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. Arguments are positional, and many
            // share a type (several TextViews, ConstraintLayouts and MaterialRippleLayouts), so
            // swapping two of them would still compile but would store the wrong view in a field;
            // keep this order identical to the constructor's parameter list. The root cast happens
            // here, after all children were found.
            return new ActivityDownloadCommunityThemeBinding((ConstraintLayout) rootView, adRelTopBinding, adRelTopNativeBinding, btnDisLike, btnDownload, btnLike, cardThemePreview, clBtn, clCreatorData, clMain, clRecommended, clThemeData, clToolbar, conDownload, downloadll, flContentMove, includeNoDataFoundBinding, includeNoNetworkBinding, ivDownload, ivGuideDot, ivProfileImg, ivReport, ivThemeGifBg, ivThemeGifTag, ivThemePreview, llReport, mrlBack, mrlDisLikeView, mrlDownloadView, mrlGuideLayout, mrlLikeView, mrlReportView, mrlShare, mrlUnpublish, progressBar, rbThemeRate, relRemoveAd, rlThemePreview, rvDownloadCommunityTheme, scrollview, slCommunityRecoomendedLoadingBinding, slCommunityThemeDetailsLoadingBinding, textView3, tvDisLikeCount, tvDownloadCount, tvLikeCount, tvMore, tvRateTheme, tvRecommend, tvTitleTheme, tvUnpublish, tvUsrName, viewThemeData);
        }
        // Turns the failed numeric id into its full resource name, typically in package:type/entry
        // form, so the message names the missing view. If the id is unknown to the root view's
        // resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing children are reported as a NullPointerException with a descriptive message, so
        // callers that want to recover from an incompatible layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
