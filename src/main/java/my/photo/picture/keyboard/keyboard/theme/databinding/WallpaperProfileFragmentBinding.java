/*
 * Binds the views of the wallpaper_profile_fragment layout into typed final fields, so callers
 * reach each child without doing their own lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind finds every required child by id and wraps the three included
 * sub-layouts in their own binding classes. It calls the constructor only once all of them are
 * found. The root must be a ConstraintLayout because bind casts it, and the references are never
 * reassigned after construction.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WallpaperProfileFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCreateAiWallpaper;

  @NonNull
  public final ConstraintLayout clWallpaperData;

  @NonNull
  public final Guideline dialogGuideLine;

  @NonNull
  public final LinearLayout llCreateButton;

  @NonNull
  public final LinearLayout llGuessYouLike;

  /**
   * Included sub-layouts are kept as their own bindings rather than raw views, so their inner
   * children are reached through noDataFound, noInternet and slWallpaperLoading.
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
  public final RecyclerView rvWallpaper;

  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final ShimmerWallpaperBinding slWallpaperLoading;

  @NonNull
  public final MaterialTextView txtApply;

  @NonNull
  public final MaterialTextView txtNoWallPaperLabel;

  /**
   * Stores each reference as given with no lookup or check; bind is the path that verifies the
   * views exist before calling this.
   */
  public WallpaperProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCreateAiWallpaper,
      @NonNull ConstraintLayout clWallpaperData, @NonNull Guideline dialogGuideLine,
      @NonNull LinearLayout llCreateButton, @NonNull LinearLayout llGuessYouLike,
      @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvRecommendedWallpaper, @NonNull RecyclerView rvWallpaper,
      @NonNull NestedScrollView scrollView1, @NonNull ShimmerWallpaperBinding slWallpaperLoading,
      @NonNull MaterialTextView txtApply, @NonNull MaterialTextView txtNoWallPaperLabel) {
    this.rootView = rootView;
    this.btnCreateAiWallpaper = btnCreateAiWallpaper;
    this.clWallpaperData = clWallpaperData;
    this.dialogGuideLine = dialogGuideLine;
    this.llCreateButton = llCreateButton;
    this.llGuessYouLike = llGuessYouLike;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.progressbar = progressbar;
    this.rvRecommendedWallpaper = rvRecommendedWallpaper;
    this.rvWallpaper = rvWallpaper;
    this.scrollView1 = scrollView1;
    this.slWallpaperLoading = slWallpaperLoading;
    this.txtApply = txtApply;
    this.txtNoWallPaperLabel = txtNoWallPaperLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.wallpaper_profile_fragment, parent, false);
    // parent is dereferenced only in this branch, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperProfileFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    // Lookups run in a fixed order and id is set before each one, so after a break it holds the
    // first child not found; for example, if clWallpaperData is absent, btnCreateAiWallpaper was
    // already found, id equals R.id.clWallpaperData, and no later lookup runs.
    missingId: {
      id = R.id.btnCreateAiWallpaper;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null rather than throwing when the id is absent.
      ConstraintLayout btnCreateAiWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAiWallpaper == null) {
        break missingId;
      }

      id = R.id.clWallpaperData;
      ConstraintLayout clWallpaperData = ViewBindings.findChildViewById(rootView, id);
      if (clWallpaperData == null) {
        break missingId;
      }

      id = R.id.dialogGuideLine;
      Guideline dialogGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideLine == null) {
        break missingId;
      }

      id = R.id.llCreateButton;
      LinearLayout llCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (llCreateButton == null) {
        break missingId;
      }

      id = R.id.llGuessYouLike;
      LinearLayout llGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (llGuessYouLike == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // The include's root is found first and then handed to the nested binding, whose own bind
      // checks that layout's children and may throw its own exception.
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

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.scroll_view1;
      NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.slWallpaperLoading;
      View slWallpaperLoading = ViewBindings.findChildViewById(rootView, id);
      if (slWallpaperLoading == null) {
        break missingId;
      }
      ShimmerWallpaperBinding binding_slWallpaperLoading = ShimmerWallpaperBinding.bind(slWallpaperLoading);

      id = R.id.txtApply;
      MaterialTextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txtNoWallPaperLabel;
      MaterialTextView txtNoWallPaperLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNoWallPaperLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException even after every lookup passed.
      return new WallpaperProfileFragmentBinding((ConstraintLayout) rootView, btnCreateAiWallpaper,
          clWallpaperData, dialogGuideLine, llCreateButton, llGuessYouLike, binding_noDataFound,
          binding_noInternet, progressbar, rvRecommendedWallpaper, rvWallpaper, scrollView1,
          binding_slWallpaperLoading, txtApply, txtNoWallPaperLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
