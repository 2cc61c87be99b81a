/*
 * Gives typed access to the fragment_wallpaper layout. inflate creates the view tree and hands its
 * root to bind, which looks up a tab bar, a pager and three included layouts by id. The included
 * layouts are wrapped in their nested bindings before the constructor stores everything. If any id
 * has no view, bind stops at that id and throws a NullPointerException naming it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  /**
   * Nested binding built from the included view at R.id.slWallpaperLoading, so its children are
   * reached through this object rather than found again.
   */
  @NonNull
  public final ShimmerWallpaperBinding slWallpaperLoading;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final ViewPager2 vpWallpaper;

  public FragmentWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet,
      @NonNull ShimmerWallpaperBinding slWallpaperLoading, @NonNull TabLayout tlCategory,
      @NonNull ViewPager2 vpWallpaper) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.slWallpaperLoading = slWallpaperLoading;
    this.tlCategory = tlCategory;
    this.vpWallpaper = vpWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout's own root, never the parent. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the error path, and success returns inside it. id
    // tracks the current lookup, so the first missing view in this order is reported.
    missingId: {
      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      GlobalNoDataFoundLayoutBinding binding_noDataFound = GlobalNoDataFoundLayoutBinding.bind(noDataFound);

      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

      id = R.id.slWallpaperLoading;
      View slWallpaperLoading = ViewBindings.findChildViewById(rootView, id);
      if (slWallpaperLoading == null) {
        break missingId;
      }
      ShimmerWallpaperBinding binding_slWallpaperLoading = ShimmerWallpaperBinding.bind(slWallpaperLoading);

      id = R.id.tlCategory;
      TabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.vpWallpaper;
      ViewPager2 vpWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (vpWallpaper == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new FragmentWallpaperBinding((ConstraintLayout) rootView, binding_noDataFound,
          binding_noInternet, binding_slWallpaperLoading, tlCategory, vpWallpaper);
    }
    // Reached only through a break, so id names the missing view. The message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
