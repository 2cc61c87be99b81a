/*
 * Binds the item_wallpaper_pager layout: a RecyclerView and a ProgressBar alongside three included
 * sub-layouts, each exposed as its own binding object. inflate forwards the new tree to bind,
 * which finds each child by id in order. For an included layout, bind finds the include's root and
 * immediately wraps it with that layout's own bind. A missing id stops the lookups and throws with
 * the resource name.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemWallpaperPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; the included layout's root and children are reached
   * through this object.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final ShimmerWallpaperBinding slWallpaperLoading;

  public ItemWallpaperPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvWallpaper, @NonNull ShimmerWallpaperBinding slWallpaperLoading) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.progressbar = progressbar;
    this.rvWallpaper = rvWallpaper;
    this.slWallpaperLoading = slWallpaperLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperPagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.noDataFound;
      // The include is looked up as a plain View first, so a missing one takes the same break path
      // as the other views.
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // The nested bind runs right away, before progressbar and the remaining ids are checked, so
      // any error it raises for its own children comes first.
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

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.slWallpaperLoading;
      View slWallpaperLoading = ViewBindings.findChildViewById(rootView, id);
      if (slWallpaperLoading == null) {
        break missingId;
      }
      ShimmerWallpaperBinding binding_slWallpaperLoading = ShimmerWallpaperBinding.bind(slWallpaperLoading);

      // Passes the nested binding objects, not the raw include roots, and requires the view given
      // to bind to be a ConstraintLayout.
      return new ItemWallpaperPagerBinding((ConstraintLayout) rootView, binding_noDataFound,
          binding_noInternet, progressbar, rvWallpaper, binding_slWallpaperLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
