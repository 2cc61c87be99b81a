/*
 * Gives typed access to the fragment_user_themes layout. inflate builds the tree and passes its
 * root to bind, which finds each required child by id, wraps the three included layouts in their
 * own bindings, and stores everything through the constructor. The first id in lookup order that
 * finds no view ends the search and throws a NullPointerException naming that resource.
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

public final class FragmentUserThemesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding includeNoDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding includeNoNetwork;

  @NonNull
  public final RecyclerView rvCommunityTheme;

  /**
   * Holds the nested binding of the included shimmer layout found at R.id.sl_community_loading,
   * not the raw view.
   */
  @NonNull
  public final ShimmerLoadingCommunityLayoutBinding slCommunityLoading;

  /**
   * smallProgressBar and staticprogress share a type and sit side by side in the constructor, so
   * their order there alone decides which view each field gets.
   */
  @NonNull
  public final ProgressBar smallProgressBar;

  @NonNull
  public final ProgressBar staticprogress;

  public FragmentUserThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding includeNoDataFound,
      @NonNull GlobalNoNetworkLayoutBinding includeNoNetwork,
      @NonNull RecyclerView rvCommunityTheme,
      @NonNull ShimmerLoadingCommunityLayoutBinding slCommunityLoading,
      @NonNull ProgressBar smallProgressBar, @NonNull ProgressBar staticprogress) {
    this.rootView = rootView;
    this.includeNoDataFound = includeNoDataFound;
    this.includeNoNetwork = includeNoNetwork;
    this.rvCommunityTheme = rvCommunityTheme;
    this.slCommunityLoading = slCommunityLoading;
    this.smallProgressBar = smallProgressBar;
    this.staticprogress = staticprogress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent.
    // Attaching is done by hand below, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_user_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserThemesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks to the error path after this
    // block. The first missing id in this order is the one reported, and later ids are never
    // checked.
    missingId: {
      id = R.id.includeNoDataFound;
      View includeNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (includeNoDataFound == null) {
        break missingId;
      }
      GlobalNoDataFoundLayoutBinding binding_includeNoDataFound = GlobalNoDataFoundLayoutBinding.bind(includeNoDataFound);

      id = R.id.includeNoNetwork;
      View includeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNoNetwork == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_includeNoNetwork = GlobalNoNetworkLayoutBinding.bind(includeNoNetwork);

      id = R.id.rvCommunityTheme;
      RecyclerView rvCommunityTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityTheme == null) {
        break missingId;
      }

      id = R.id.sl_community_loading;
      View slCommunityLoading = ViewBindings.findChildViewById(rootView, id);
      if (slCommunityLoading == null) {
        break missingId;
      }
      ShimmerLoadingCommunityLayoutBinding binding_slCommunityLoading = ShimmerLoadingCommunityLayoutBinding.bind(slCommunityLoading);

      id = R.id.smallProgressBar;
      ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.staticprogress;
      ProgressBar staticprogress = ViewBindings.findChildViewById(rootView, id);
      if (staticprogress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView requires the layout root to be
      // a ConstraintLayout; otherwise this throws a ClassCastException.
      return new FragmentUserThemesBinding((ConstraintLayout) rootView, binding_includeNoDataFound,
          binding_includeNoNetwork, rvCommunityTheme, binding_slCommunityLoading, smallProgressBar,
          staticprogress);
    }
    // id still holds the failed lookup, so the exception message names the resource, in
    // package:type/entry form, that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
