/*
 * Holds typed references to the views of the activity_insta_font layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind, which finds
 * each required child by ID in a fixed order, wraps three included sub-layouts in their own
 * binding classes, and passes everything to the constructor. If a lookup returns null, bind throws
 * a NullPointerException naming that ID, so the layout and this class must keep the same IDs and
 * view types.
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

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityInstaFontBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout NoInternetlayout;

  @NonNull
  public final MaterialRippleLayout fancyRippleLay;

  @NonNull
  public final RelativeLayout header;

  /**
   * A binding for an included sub-layout rather than a raw view, built in bind from the view found
   * under R.id.include.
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
  public final TextView textView1;

  @NonNull
  public final TextView txtfancytop;

  public ActivityInstaFontBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout NoInternetlayout, @NonNull MaterialRippleLayout fancyRippleLay,
      @NonNull RelativeLayout header, @NonNull GlobalNoNetworkLayoutBinding include,
      @NonNull RecyclerView listView1, @NonNull GlobalBannerLayoutBinding relAdBanner,
      @NonNull GlobalNoDataFoundLayoutBinding serverLay, @NonNull RelativeLayout serverLayout,
      @NonNull ProgressBar simpleProgressBar, @NonNull TextView textView1,
      @NonNull TextView txtfancytop) {
    this.rootView = rootView;
    this.NoInternetlayout = NoInternetlayout;
    this.fancyRippleLay = fancyRippleLay;
    this.header = header;
    this.include = include;
    this.listView1 = listView1;
    this.relAdBanner = relAdBanner;
    this.serverLay = serverLay;
    this.serverLayout = serverLayout;
    this.simpleProgressBar = simpleProgressBar;
    this.textView1 = textView1;
    this.txtfancytop = txtfancytop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstaFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstaFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the root by hand below, so
    // bind always gets the layout's own root rather than the parent. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_insta_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstaFontBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error below names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw; only when all eleven
    // children are found does the return inside run.
    missingId: {
      id = R.id.NoInternetlayout;
      RelativeLayout NoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetlayout == null) {
        break missingId;
      }

      id = R.id.fancy_ripple_lay;
      MaterialRippleLayout fancyRippleLay = ViewBindings.findChildViewById(rootView, id);
      if (fancyRippleLay == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the constructor receives the typed sub-binding
      // instead of the bare view; the same holds for rel_ad_banner and server_lay below.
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txtfancytop;
      TextView txtfancytop = ViewBindings.findChildViewById(rootView, id);
      if (txtfancytop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another type fails with
      // ClassCastException instead of the missing-ID error.
      return new ActivityInstaFontBinding((RelativeLayout) rootView, NoInternetlayout,
          fancyRippleLay, header, binding_include, listView1, binding_relAdBanner,
          binding_serverLay, serverLayout, simpleProgressBar, textView1, txtfancytop);
    }
    // Example: if R.id.header is absent, id still holds R.id.header, getResourceName returns its
    // full package:id/header name, and the message is "Missing required view with ID: " followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
