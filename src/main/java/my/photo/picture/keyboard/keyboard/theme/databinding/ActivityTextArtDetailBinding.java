/*
 * Wraps the inflated activity_text_art_detail layout in an object whose final fields hold its root
 * and each required child view, so callers reach views without their own lookups. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds every id in a fixed order
 * and wraps the four included layouts in their own binding types. It builds the object only when
 * all twelve children are found. The first id not found ends the search and is reported by
 * resource name in a NullPointerException, so no partly filled binding is ever returned.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityTextArtDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included action_bar layout, built by ActionlayoutBinding.bind, rather
   * than the included view itself; the included layout's views are reached through this object.
   */
  @NonNull
  public final ActionlayoutBinding actionBar;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final View btndownloadview;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * noInternet and noServer likewise hold bindings of included layouts, not bare views.
   */
  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding noServer;

  /**
   * pb and progressBar are two separate ProgressBar fields, each filled from its own id.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GlobalBannerLayoutBinding relAdBanner;

  @NonNull
  public final RecyclerView rvArtcategory;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDownloading;

  /**
   * Stores the given references as they are, with no lookup or null check, so a caller other than
   * bind must pass views from this layout in exactly this parameter order.
   */
  public ActivityTextArtDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionlayoutBinding actionBar, @NonNull TextView btnDownload,
      @NonNull View btndownloadview, @NonNull ConstraintLayout constraint,
      @NonNull GlobalNoNetworkLayoutBinding noInternet,
      @NonNull GlobalNoDataFoundLayoutBinding noServer, @NonNull ProgressBar pb,
      @NonNull ProgressBar progressBar, @NonNull GlobalBannerLayoutBinding relAdBanner,
      @NonNull RecyclerView rvArtcategory, @NonNull TextView tvApply,
      @NonNull TextView tvDownloading) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDownload = btnDownload;
    this.btndownloadview = btndownloadview;
    this.constraint = constraint;
    this.noInternet = noInternet;
    this.noServer = noServer;
    this.pb = pb;
    this.progressBar = progressBar;
    this.relAdBanner = relAdBanner;
    this.rvArtcategory = rvArtcategory;
    this.tvApply = tvApply;
    this.tvDownloading = tvDownloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout from the inflated layout, the one view to place on
    // screen when showing it.
    return rootView;
  }

  @NonNull
  public static ActivityTextArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextArtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_text_art_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception is thrown while
    // the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTextArtDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it; reaching
    // the return inside means all twelve children were found.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent, which is the only failure checked here.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included view is wrapped at once, so ActionlayoutBinding.bind runs before btn_download
      // is looked up; if it throws, no later id is checked.
      ActionlayoutBinding binding_actionBar = ActionlayoutBinding.bind(actionBar);

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btndownloadview;
      View btndownloadview = ViewBindings.findChildViewById(rootView, id);
      if (btndownloadview == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_ad_banner;
      View relAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (relAdBanner == null) {
        break missingId;
      }
      GlobalBannerLayoutBinding binding_relAdBanner = GlobalBannerLayoutBinding.bind(relAdBanner);

      id = R.id.rv_artcategory;
      RecyclerView rvArtcategory = ViewBindings.findChildViewById(rootView, id);
      if (rvArtcategory == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityTextArtDetailBinding((ConstraintLayout) rootView, binding_actionBar,
          btnDownload, btndownloadview, constraint, binding_noInternet, binding_noServer, pb,
          progressBar, binding_relAdBanner, rvArtcategory, tvApply, tvDownloading);
    }
    // Reached only after a break, when id still holds the lookup that failed. Example: if tv_apply
    // is absent, the ten earlier lookups succeed, id equals R.id.tv_apply, and the message ends
    // with a name of the form package:id/tv_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
