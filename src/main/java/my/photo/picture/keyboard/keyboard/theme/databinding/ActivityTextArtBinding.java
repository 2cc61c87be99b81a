/*
 * Binds the text-art screen's layout, where four of the required views are included layouts held
 * as their own binding objects rather than as raw views. inflate loads the layout and passes its
 * root to bind, which checks six ids in field order. For each included layout, bind finds the
 * include's root view and immediately hands it to that layout's bind, so the nested binding is
 * built before the next id here is tried. A missing id stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class ActivityTextArtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included view with id action_bar, not the view itself; its
   * views are reached through this object.
   */
  @NonNull
  public final ActionlayoutBinding actionBar;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding noServer;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final GlobalBannerLayoutBinding relAdBanner;

  @NonNull
  public final RecyclerView rvCategory;

  public ActivityTextArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionlayoutBinding actionBar, @NonNull GlobalNoNetworkLayoutBinding noInternet,
      @NonNull GlobalNoDataFoundLayoutBinding noServer, @NonNull ProgressBar pb,
      @NonNull GlobalBannerLayoutBinding relAdBanner, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.noInternet = noInternet;
    this.noServer = noServer;
    this.pb = pb;
    this.relAdBanner = relAdBanner;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params and never attaches. The root is added
    // just after when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_text_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextArtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Found as a plain View, since it is only passed on to the nested bind below, which receives
      // the included layout's root.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionlayoutBinding binding_actionBar = ActionlayoutBinding.bind(actionBar);

      id = R.id.no_internet;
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

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // If rel_ad_banner is missing, the three nested bindings already built are discarded and id
      // is R.id.rel_ad_banner in the message.
      id = R.id.rel_ad_banner;
      View relAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (relAdBanner == null) {
        break missingId;
      }
      GlobalBannerLayoutBinding binding_relAdBanner = GlobalBannerLayoutBinding.bind(relAdBanner);

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // The four binding objects, not their root views, go to the constructor; the root must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityTextArtBinding((ConstraintLayout) rootView, binding_actionBar,
          binding_noInternet, binding_noServer, pb, binding_relAdBanner, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
