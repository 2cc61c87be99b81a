/*
 * Wraps the fragment_insta_fonts view tree in one object that holds typed references to its
 * RelativeLayout root and eight children, three of which are nested bindings for included layouts.
 * Callers either inflate the layout, which then runs bind, or call bind on an existing tree. bind
 * looks up each child by ID in a fixed order and passes the results to the constructor. Nothing is
 * looked up again afterwards, so every reference stays tied to the tree that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentInstaFontsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout NoInternetlayout;

  /**
   * Nested binding for the included view, built by GlobalNoNetworkLayoutBinding.bind, so that
   * layout's own children are reached through it rather than through this class.
   */
  @NonNull
  public final GlobalNoNetworkLayoutBinding include;

  @NonNull
  public final RecyclerView listView1;

  @NonNull
  public final GlobalBannerLayoutBinding relAdBanner;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding serverLay;

  @NonNull
  public final RelativeLayout serverLayout;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final TextView txtfancytop;

  /**
   * Only stores the references it is given and checks nothing, so building a binding directly
   * skips the ID lookups that bind performs.
   */
  public FragmentInstaFontsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout NoInternetlayout, @NonNull GlobalNoNetworkLayoutBinding include,
      @NonNull RecyclerView listView1, @NonNull GlobalBannerLayoutBinding relAdBanner,
      @NonNull GlobalNoDataFoundLayoutBinding serverLay, @NonNull RelativeLayout serverLayout,
      @NonNull ProgressBar simpleProgressBar, @NonNull TextView txtfancytop) {
    this.rootView = rootView;
    this.NoInternetlayout = NoInternetlayout;
    this.include = include;
    this.listView1 = listView1;
    this.relAdBanner = relAdBanner;
    this.serverLay = serverLay;
    this.serverLayout = serverLayout;
    this.simpleProgressBar = simpleProgressBar;
    this.txtfancytop = txtfancytop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstaFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstaFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving false lets the inflater build layout params that suit
    // the parent without attaching to it; when an attach is requested, it is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_insta_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstaFontsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws naming the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was being sought.
    missingId: {
      id = R.id.NoInternetlayout;
      RelativeLayout NoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetlayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the included view can itself throw if one of its own required children is missing.
      GlobalNoNetworkLayoutBinding binding_include = GlobalNoNetworkLayoutBinding.bind(include);

      id = R.id.listView1;
      RecyclerView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.rel_ad_banner;
      View relAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (relAdBanner == null) {
        break missingId;
      }
      GlobalBannerLayoutBinding binding_relAdBanner = GlobalBannerLayoutBinding.bind(relAdBanner);

      id = R.id.server_lay;
      View serverLay = ViewBindings.findChildViewById(rootView, id);
      if (serverLay == null) {
        break missingId;
      }
      GlobalNoDataFoundLayoutBinding binding_serverLay = GlobalNoDataFoundLayoutBinding.bind(serverLay);

      id = R.id.server_layout;
      RelativeLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.txtfancytop;
      TextView txtfancytop = ViewBindings.findChildViewById(rootView, id);
      if (txtfancytop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInstaFontsBinding((RelativeLayout) rootView, NoInternetlayout,
          binding_include, listView1, binding_relAdBanner, binding_serverLay, serverLayout,
          simpleProgressBar, txtfancytop);
    }
    // Example: if listView1 is absent, id still equals R.id.listView1, so the message ends with
    // the resource name in the form package:id/listView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
