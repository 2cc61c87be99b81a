/*
 * Gives typed access to every view of the fragment_full_wallpaper layout, a screen built on a
 * ConstraintLayout root. A caller calls inflate, which ends in bind, or calls bind on an existing
 * root. bind resolves sixteen children by ID in the order the fields are declared, and wraps three
 * included layouts in their own binding classes. It takes the root itself as motionLayout, so that
 * field needs no lookup. The first absent ID stops binding with a NullPointerException that names
 * it; otherwise the constructor stores everything in final fields.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.wallpaper.view.SwipeableBottomSheet;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentFullWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The type comes from another package, so bind needs the view under this ID to really be a
   * SwipeableBottomSheet; a different view type would fail when it is assigned.
   */
  @NonNull
  public final SwipeableBottomSheet bottomSheet;

  @NonNull
  public final RelativeLayout bottomSheetSwipeHolder;

  /**
   * Guideline is a View subclass, so the two guidelines are found by the same ID search as visible
   * views, even though they draw nothing.
   */
  @NonNull
  public final Guideline dialogGuideLine;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * Although named with the iv prefix, this view is looked up and stored as a TextView, so callers
   * get text methods on it, not image ones.
   */
  @NonNull
  public final TextView ivSetWallpaper;

  @NonNull
  public final AppCompatImageView ivShareWallpaper;

  @NonNull
  public final AppCompatImageView ivWallpaperPreview;

  @NonNull
  public final ConstraintLayout llBottomSheetContent;

  /**
   * This field and rootView refer to the same object; bind fills both from the root passed in.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  /**
   * noDataFound, noInternet and slWallpaperLoading are bindings of included layouts, not plain
   * views; each one was bound from the child found under its ID.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvRecommendedWallpaper;

  @NonNull
  public final ShimmerWallpaperBinding slWallpaperLoading;

  /**
   * Stored as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View view;

  public FragmentFullWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeableBottomSheet bottomSheet,
      @NonNull RelativeLayout bottomSheetSwipeHolder, @NonNull Guideline dialogGuideLine,
      @NonNull Guideline guideline2, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDownload, @NonNull TextView ivSetWallpaper,
      @NonNull AppCompatImageView ivShareWallpaper, @NonNull AppCompatImageView ivWallpaperPreview,
      @NonNull ConstraintLayout llBottomSheetContent, @NonNull ConstraintLayout motionLayout,
      @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvRecommendedWallpaper,
      @NonNull ShimmerWallpaperBinding slWallpaperLoading, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetSwipeHolder = bottomSheetSwipeHolder;
    this.dialogGuideLine = dialogGuideLine;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivSetWallpaper = ivSetWallpaper;
    this.ivShareWallpaper = ivShareWallpaper;
    this.ivWallpaperPreview = ivWallpaperPreview;
    this.llBottomSheetContent = llBottomSheetContent;
    this.motionLayout = motionLayout;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.progressbar = progressbar;
    this.rvRecommendedWallpaper = rvRecommendedWallpaper;
    this.slWallpaperLoading = slWallpaperLoading;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; when attachToParent is
    // true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being sought, so when a break leaves the block, id
    // names the first view missing in field order. For example, if only progressbar is absent, the
    // twelve earlier lookups succeed and the message names progressbar.
    missingId: {
      id = R.id.bottomSheet;
      SwipeableBottomSheet bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetSwipeHolder;
      RelativeLayout bottomSheetSwipeHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSwipeHolder == null) {
        break missingId;
      }

      id = R.id.dialogGuideLine;
      Guideline dialogGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideLine == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSetWallpaper;
      TextView ivSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivSetWallpaper == null) {
        break missingId;
      }

      id = R.id.ivShareWallpaper;
      AppCompatImageView ivShareWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaperPreview;
      AppCompatImageView ivWallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperPreview == null) {
        break missingId;
      }

      id = R.id.llBottomSheetContent;
      ConstraintLayout llBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetContent == null) {
        break missingId;
      }

      // The root is taken as motionLayout directly instead of searched for, because the search
      // only looks at views under the root, never the root itself.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // Binding the include checks its inner views too, so a view missing inside it fails in that
      // binding's bind, before the remaining lookups here run.
      GlobalNoDataFoundLayoutBinding binding_noDataFound = GlobalNoDataFoundLayoutBinding.bind(noDataFound);

      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvRecommendedWallpaper;
      RecyclerView rvRecommendedWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedWallpaper == null) {
        break missingId;
      }

      id = R.id.slWallpaperLoading;
      View slWallpaperLoading = ViewBindings.findChildViewById(rootView, id);
      if (slWallpaperLoading == null) {
        break missingId;
      }
      // The shimmer placeholder is an included layout, so it is bound like the two status layouts
      // above, through its own binding class.
      ShimmerWallpaperBinding binding_slWallpaperLoading = ShimmerWallpaperBinding.bind(slWallpaperLoading);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the same object reaches the constructor
      // twice, once as rootView and once as motionLayout.
      return new FragmentFullWallpaperBinding((ConstraintLayout) rootView, bottomSheet,
          bottomSheetSwipeHolder, dialogGuideLine, guideline2, ivBack, ivDownload, ivSetWallpaper,
          ivShareWallpaper, ivWallpaperPreview, llBottomSheetContent, motionLayout,
          binding_noDataFound, binding_noInternet, progressbar, rvRecommendedWallpaper,
          binding_slWallpaperLoading, view);
    }
    // The numeric ID is turned into its resource name, such as one ending in "id/view", so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
