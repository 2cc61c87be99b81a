/*
 * Wraps the inflated activity_view_user_profile layout in an object whose final fields reference
 * its root and twenty-six required child views. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each id in a fixed order and turns each of the three included
 * layouts into its own binding object as soon as it is found. The constructor is called only when
 * every lookup succeeds. The first id not found ends the search and is reported by resource name
 * in a NullPointerException. Callers then read views straight from the fields and use getRoot to
 * place the layout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityViewUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included ad_rel_top layout, built by GlobalBannerLayoutBinding.bind,
   * not the included view itself; that layout's own views are reached through this object.
   */
  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  @NonNull
  public final ImageView btnDisLike;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ConstraintLayout clThemeData;

  @NonNull
  public final RecyclerView gridUserThemeData;

  /**
   * Typed as MaterialRippleLayout from the material ripple library, so callers need no cast;
   * rplBack below has the same type.
   */
  @NonNull
  public final MaterialRippleLayout icGuideLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * includeNoDataFound and includeNoNetwork are likewise bindings of included layouts rather than
   * bare views.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding includeNoDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding includeNoNetwork;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final ImageView ivStar;

  /**
   * A ConstraintLayout filled from its own id lookup; it is a separate field from rootView, which
   * is the root handed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mrlDisLikeView;

  @NonNull
  public final ConstraintLayout mrlDownloadView;

  @NonNull
  public final ConstraintLayout mrlLikeView;

  @NonNull
  public final ConstraintLayout mrlReportView;

  @NonNull
  public final NestedScrollView nsview;

  @NonNull
  public final MaterialRippleLayout rplBack;

  @NonNull
  public final ProgressBar staticProgress;

  @NonNull
  public final TextView tvDisLikeCount;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvRatingcnt;

  @NonNull
  public final TextView tvThemeCreator;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns all twenty-seven references in parameter order without checking them. Parameters of
   * the same type sit side by side, such as the five ConstraintLayouts from main on and the six
   * TextViews at the end. A caller other than bind must therefore keep the order exact, or fields
   * will point at the wrong views.
   */
  public ActivityViewUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelTop, @NonNull ImageView btnDisLike,
      @NonNull ImageView btnLike, @NonNull ConstraintLayout clThemeData,
      @NonNull RecyclerView gridUserThemeData, @NonNull MaterialRippleLayout icGuideLayout,
      @NonNull AppCompatImageView imgBack, @NonNull GlobalNoDataFoundLayoutBinding includeNoDataFound,
      @NonNull GlobalNoNetworkLayoutBinding includeNoNetwork, @NonNull ImageView ivDownload,
      @NonNull ImageView ivProfileImg, @NonNull ImageView ivStar, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout mrlDisLikeView, @NonNull ConstraintLayout mrlDownloadView,
      @NonNull ConstraintLayout mrlLikeView, @NonNull ConstraintLayout mrlReportView,
      @NonNull NestedScrollView nsview, @NonNull MaterialRippleLayout rplBack,
      @NonNull ProgressBar staticProgress, @NonNull TextView tvDisLikeCount,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvRatingcnt, @NonNull TextView tvThemeCreator, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.adRelTop = adRelTop;
    this.btnDisLike = btnDisLike;
    this.btnLike = btnLike;
    this.clThemeData = clThemeData;
    this.gridUserThemeData = gridUserThemeData;
    this.icGuideLayout = icGuideLayout;
    this.imgBack = imgBack;
    this.includeNoDataFound = includeNoDataFound;
    this.includeNoNetwork = includeNoNetwork;
    this.ivDownload = ivDownload;
    this.ivProfileImg = ivProfileImg;
    this.ivStar = ivStar;
    this.main = main;
    this.mrlDisLikeView = mrlDisLikeView;
    this.mrlDownloadView = mrlDownloadView;
    this.mrlLikeView = mrlLikeView;
    this.mrlReportView = mrlReportView;
    this.nsview = nsview;
    this.rplBack = rplBack;
    this.staticProgress = staticProgress;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvDownloadCount = tvDownloadCount;
    this.tvLikeCount = tvLikeCount;
    this.tvRatingcnt = tvRatingcnt;
    this.tvThemeCreator = tvThemeCreator;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout the inflater produced, the one view to attach when
    // showing this layout.
    return rootView;
  }

  @NonNull
  public static ActivityViewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root; a given parent
    // only supplies layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_view_user_profile, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if an id is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it; the return
    // at its end runs only when all twenty-six children were found.
    missingId: {
      id = R.id.ad_rel_top;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent, which is the only failure this method checks.
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so GlobalBannerLayoutBinding.bind runs before
      // btnDisLike is looked up; if it throws, no later id is checked.
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

      // Ids in camel case, like this one, and in snake case, like ic_guide_layout, are resolved
      // the same way through R.id.
      id = R.id.btnDisLike;
      ImageView btnDisLike = ViewBindings.findChildViewById(rootView, id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.clThemeData;
      ConstraintLayout clThemeData = ViewBindings.findChildViewById(rootView, id);
      if (clThemeData == null) {
        break missingId;
      }

      id = R.id.gridUserThemeData;
      RecyclerView gridUserThemeData = ViewBindings.findChildViewById(rootView, id);
      if (gridUserThemeData == null) {
        break missingId;
      }

      id = R.id.ic_guide_layout;
      // The lookup result is assigned straight to MaterialRippleLayout; if the view under this id
      // were another type, the assignment would throw ClassCastException rather than break to the
      // missing-id message.
      MaterialRippleLayout icGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (icGuideLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.includeNoDataFound;
      View includeNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (includeNoDataFound == null) {
        break missingId;
      }
      // Same pattern as ad_rel_top: the binding is built immediately, before includeNoNetwork is
      // searched for.
      GlobalNoDataFoundLayoutBinding binding_includeNoDataFound = GlobalNoDataFoundLayoutBinding.bind(includeNoDataFound);

      id = R.id.includeNoNetwork;
      View includeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNoNetwork == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_includeNoNetwork = GlobalNoNetworkLayoutBinding.bind(includeNoNetwork);

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivProfileImg;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mrlDisLikeView;
      ConstraintLayout mrlDisLikeView = ViewBindings.findChildViewById(rootView, id);
      if (mrlDisLikeView == null) {
        break missingId;
      }

      id = R.id.mrlDownloadView;
      ConstraintLayout mrlDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (mrlDownloadView == null) {
        break missingId;
      }

      id = R.id.mrlLikeView;
      ConstraintLayout mrlLikeView = ViewBindings.findChildViewById(rootView, id);
      if (mrlLikeView == null) {
        break missingId;
      }

      id = R.id.mrlReportView;
      ConstraintLayout mrlReportView = ViewBindings.findChildViewById(rootView, id);
      if (mrlReportView == null) {
        break missingId;
      }

      id = R.id.nsview;
      NestedScrollView nsview = ViewBindings.findChildViewById(rootView, id);
      if (nsview == null) {
        break missingId;
      }

      id = R.id.rplBack;
      MaterialRippleLayout rplBack = ViewBindings.findChildViewById(rootView, id);
      if (rplBack == null) {
        break missingId;
      }

      id = R.id.static_progress;
      ProgressBar staticProgress = ViewBindings.findChildViewById(rootView, id);
      if (staticProgress == null) {
        break missingId;
      }

      id = R.id.tvDisLikeCount;
      TextView tvDisLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLikeCount == null) {
        break missingId;
      }

      id = R.id.tvDownloadCount;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvRatingcnt;
      TextView tvRatingcnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingcnt == null) {
        break missingId;
      }

      id = R.id.tvThemeCreator;
      TextView tvThemeCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCreator == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the three included layouts passed as their
      // binding objects; the cast requires the inflated root to be a ConstraintLayout.
      return new ActivityViewUserProfileBinding((ConstraintLayout) rootView, binding_adRelTop,
          btnDisLike, btnLike, clThemeData, gridUserThemeData, icGuideLayout, imgBack,
          binding_includeNoDataFound, binding_includeNoNetwork, ivDownload, ivProfileImg, ivStar,
          main, mrlDisLikeView, mrlDownloadView, mrlLikeView, mrlReportView, nsview, rplBack,
          staticProgress, tvDisLikeCount, tvDownloadCount, tvLikeCount, tvRatingcnt, tvThemeCreator,
          tvUserName);
    }
    // id still holds the lookup that failed, because each step sets id before searching. Example:
    // if mrlReportView is absent, the sixteen earlier lookups succeed, id equals
    // R.id.mrlReportView, and the message ends with a name of the form package:id/mrlReportView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
