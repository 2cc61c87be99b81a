/*
 * Holds direct references to the views of the fragment_diy_key layout, so callers can reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * methods, which always end in bind, or passes an already inflated root straight to bind. bind
 * finds each required child by ID and wraps the two included layouts in their own binding classes.
 * It then hands everything to the constructor; the first ID it cannot find ends the work with a
 * NullPointerException. All fields are final, so one instance describes one inflated view tree.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentDiyKeyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The included no-data layout is held as its own binding, so its inner views are reached through
   * clNoDatalayout's fields rather than from this class.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final ProgressBar progreess;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvKeyList;

  @NonNull
  public final RelativeLayout smallProgressBar;

  @NonNull
  public final AppCompatTextView tvKeyList;

  public FragmentDiyKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull ProgressBar progreess,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvKeyList,
      @NonNull RelativeLayout smallProgressBar, @NonNull AppCompatTextView tvKeyList) {
    this.rootView = rootView;
    this.clNoDatalayout = clNoDatalayout;
    this.clNoInternetlayout = clNoInternetlayout;
    this.progreess = progreess;
    this.progress = progress;
    this.rvKeyList = rvKeyList;
    this.smallProgressBar = smallProgressBar;
    this.tvKeyList = tvKeyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // attaching is done by hand below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_diy_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyKeyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the
    // missing ID. Lookups run in field order and stop at the first gap, so only one missing view
    // is ever reported.
    missingId: {
      id = R.id.clNoDatalayout;
      View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDatalayout == null) {
        break missingId;
      }
      // The included layout is bound from its own root view, so a view missing inside it is
      // reported by that binding's bind rather than here.
      GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

      id = R.id.clNoInternetlayout;
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.progreess;
      ProgressBar progreess = ViewBindings.findChildViewById(rootView, id);
      if (progreess == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvKeyList;
      RecyclerView rvKeyList = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyList == null) {
        break missingId;
      }

      id = R.id.smallProgressBar;
      RelativeLayout smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.tvKeyList;
      AppCompatTextView tvKeyList = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyList == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a RelativeLayout
      // fails here with a ClassCastException.
      return new FragmentDiyKeyBinding((RelativeLayout) rootView, binding_clNoDatalayout,
          binding_clNoInternetlayout, progreess, progress, rvKeyList, smallProgressBar, tvKeyList);
    }
    // The ID is turned back into its resource name. For example, a missing rvKeyList gives a
    // message ending in "id/rvKeyList", which tells the maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
