/*
 * Binds the common_no_network_layout tree, exposing its icon, refresh button and two texts as
 * non-null fields. It is used on its own through inflate and as the nested binding that the
 * activity bindings create for their included cl_no_network view. bind checks the four ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;
import com.selrabex.gamezonelibrary.view.MaterialRippleLayout;

public final class CommonNoNetworkLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icNoInternet;

  @NonNull
  public final MaterialRippleLayout mrlRefresh;

  @NonNull
  public final TextView txtNoInternet;

  @NonNull
  public final TextView txtRefresh;

  public CommonNoNetworkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icNoInternet, @NonNull MaterialRippleLayout mrlRefresh,
      @NonNull TextView txtNoInternet, @NonNull TextView txtRefresh) {
    this.rootView = rootView;
    this.icNoInternet = icNoInternet;
    this.mrlRefresh = mrlRefresh;
    this.txtNoInternet = txtNoInternet;
    this.txtRefresh = txtRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to the parent afterwards so that bind
   * receives the root itself, and the parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CommonNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_no_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoNetworkLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_no_internet;
      ImageView icNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (icNoInternet == null) {
        break missingId;
      }

      id = R.id.mrl_refresh;
      MaterialRippleLayout mrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mrlRefresh == null) {
        break missingId;
      }

      id = R.id.txt_no_internet;
      TextView txtNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternet == null) {
        break missingId;
      }

      id = R.id.txt_refresh;
      TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) {
        break missingId;
      }

      // The cast requires the included or inflated root to be a ConstraintLayout.
      return new CommonNoNetworkLayoutBinding((ConstraintLayout) rootView, icNoInternet, mrlRefresh,
          txtNoInternet, txtRefresh);
    }
    // With mrl_refresh missing, for example, ic_no_internet has already been found, id holds
    // R.id.mrl_refresh, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
