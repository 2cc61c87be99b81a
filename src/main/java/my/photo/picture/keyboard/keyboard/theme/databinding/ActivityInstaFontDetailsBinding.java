/*
 * Binds the views of the activity_insta_font_details layout to typed final fields, so callers can
 * reach each child directly. inflate creates the layout detached from any parent, attaches it only
 * on request, and passes the root to bind; bind can also be used on a view inflated elsewhere.
 * bind finds fifteen required children by id and wraps four of them in their own binding objects.
 * It builds the instance only after every lookup succeeds. If an id is absent, no instance is
 * made, and a NullPointerException names the first absent resource in lookup order.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.shimmer.ShimmerFrameLayout;

@SuppressWarnings({"checkstyle:LineLength", "checkstyle:JavadocMethod"})
public final class ActivityInstaFontDetailsBinding implements ViewBinding {
  // Returns the root field. bind fills it by casting the view it was given, so the layout's top
  // element must be a ConstraintLayout.
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  // Top-level view of the layout; bind found every other view field beneath this view.
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout conMainLayout;

  @NonNull
  public final CardView cvContent;

  // Holds a binding object, not a View: bind finds this view by id and wraps it with
  // LayoutThemeFreeDownloadBinding.bind. includeNativeAd, noDataContainer and noNetworkContainer
  // follow the same pattern with their own binding types.
  @NonNull
  public final LayoutThemeFreeDownloadBinding incFreeLayout;

  @NonNull
  public final GlobalNativeLayoutBinding includeNativeAd;

  // Typed as plain View, so only the base View API is available here without a cast.
  @NonNull
  public final View instaFontDivider;

  @NonNull
  public final AppCompatImageView ivButtonBack;

  @NonNull
  public final AppCompatImageView ivButtonShare;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataContainer;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noNetworkContainer;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvInstaFontPreview;

  @NonNull
  public final ShimmerFrameLayout shimmerContent;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvInstaFontName;

  // Same as inflate(inflater, null, false). With no parent, the root's XML layout params are not
  // resolved against any container.
  @NonNull
  public static ActivityInstaFontDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstaFontDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params. Attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.activity_insta_font_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the root is already in
    // the parent.
    return bind(root);
  }

  // Searches beneath rootView for all fifteen required ids in a fixed order. It returns a fully
  // populated binding or throws if any id is absent.
  @NonNull
  public static ActivityInstaFontDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The return at the end of this labeled block is its only normal exit, so the statements after
    // the block run only after a break.
    missingId: {
      // id is reassigned before every lookup so that a break leaves it naming the failed one. For
      // example, if cv_content is absent, id equals R.id.cv_content when the throw runs.
      id = R.id.conMainLayout;
      ConstraintLayout conMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (conMainLayout == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.inc_free_layout;
      View incFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incFreeLayout == null) {
        break missingId;
      }
      // The found view is wrapped right away, so the constructor receives a
      // LayoutThemeFreeDownloadBinding rather than the raw View.
      LayoutThemeFreeDownloadBinding binding_incFreeLayout = LayoutThemeFreeDownloadBinding.bind(incFreeLayout);

      id = R.id.includeNativeAd;
      View includeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeAd == null) {
        break missingId;
      }
      GlobalNativeLayoutBinding binding_includeNativeAd = GlobalNativeLayoutBinding.bind(includeNativeAd);

      id = R.id.insta_font_divider;
      View instaFontDivider = ViewBindings.findChildViewById(rootView, id);
      if (instaFontDivider == null) {
        break missingId;
      }

      id = R.id.iv_button_back;
      AppCompatImageView ivButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonBack == null) {
        break missingId;
      }

      id = R.id.iv_button_share;
      AppCompatImageView ivButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonShare == null) {
        break missingId;
      }

      id = R.id.no_data_container;
      View noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }
      GlobalNoDataFoundLayoutBinding binding_noDataContainer = GlobalNoDataFoundLayoutBinding.bind(noDataContainer);

      id = R.id.no_network_container;
      View noNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkContainer == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_noNetworkContainer = GlobalNoNetworkLayoutBinding.bind(noNetworkContainer);

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_insta_font_preview;
      RecyclerView rvInstaFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvInstaFontPreview == null) {
        break missingId;
      }

      id = R.id.shimmer_content;
      ShimmerFrameLayout shimmerContent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_insta_font_name;
      AppCompatTextView tvInstaFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaFontName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new ActivityInstaFontDetailsBinding((ConstraintLayout) rootView, conMainLayout,
          cvContent, binding_incFreeLayout, binding_includeNativeAd, instaFontDivider, ivButtonBack,
          ivButtonShare, binding_noDataContainer, binding_noNetworkContainer, nsvContent,
          rvInstaFontPreview, shimmerContent, title, toolbar, tvInstaFontName);
    }
    // Turns the numeric id into its full resource name for the message. For example, an absent
    // toolbar is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Assigns each argument without checks. The fields are non-null when construction goes through
  // bind, which verifies every lookup first.
  @SuppressWarnings("checkstyle:ParameterNumber")
  public ActivityInstaFontDetailsBinding(@NonNull ConstraintLayout root,
                                          @NonNull ConstraintLayout conMainLayout,
                                          @NonNull CardView cvContent,
                                          @NonNull LayoutThemeFreeDownloadBinding incFreeLayout,
                                          @NonNull GlobalNativeLayoutBinding includeNativeAd,
                                          @NonNull View instaFontDivider,
                                          @NonNull AppCompatImageView ivButtonBack,
                                          @NonNull AppCompatImageView ivButtonShare,
                                          @NonNull GlobalNoDataFoundLayoutBinding noDataContainer,
                                          @NonNull GlobalNoNetworkLayoutBinding noNetworkContainer,
                                          @NonNull NestedScrollView nsvContent,
                                          @NonNull RecyclerView rvInstaFontPreview,
                                          @NonNull ShimmerFrameLayout shimmerContent,
                                          @NonNull AppCompatTextView title,
                                          @NonNull ConstraintLayout toolbar,
                                          @NonNull AppCompatTextView tvInstaFontName) {
    this.root = root;
    this.conMainLayout = conMainLayout;
    this.cvContent = cvContent;
    this.incFreeLayout = incFreeLayout;
    this.includeNativeAd = includeNativeAd;
    this.instaFontDivider = instaFontDivider;
    this.ivButtonBack = ivButtonBack;
    this.ivButtonShare = ivButtonShare;
    this.noDataContainer = noDataContainer;
    this.noNetworkContainer = noNetworkContainer;
    this.nsvContent = nsvContent;
    this.rvInstaFontPreview = rvInstaFontPreview;
    this.shimmerContent = shimmerContent;
    this.title = title;
    this.toolbar = toolbar;
    this.tvInstaFontName = tvInstaFontName;
  }
}
