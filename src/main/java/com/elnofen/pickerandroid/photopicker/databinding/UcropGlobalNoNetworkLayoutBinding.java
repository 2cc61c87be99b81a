/*
 * Holds typed references to the no-network layout: the root, an icon, a refresh ripple container
 * and a title text. It can be inflated on its own or bound to an already inflated view, as the
 * wallpaper fragment binding does for its included block. bind treats the root itself as the
 * clNoNetwork container and then looks up the other three children in order.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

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

import com.balysv.materialripple.MaterialRippleLayout;
import com.elnofen.pickerandroid.photopicker.R;

public final class UcropGlobalNoNetworkLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoNetwork;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final MaterialRippleLayout rlRefresh;

  @NonNull
  public final TextView tvNoNetworkTitle;

  public UcropGlobalNoNetworkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetwork, @NonNull ImageView ivNoNetwork,
      @NonNull MaterialRippleLayout rlRefresh, @NonNull TextView tvNoNetworkTitle) {
    this.rootView = rootView;
    this.clNoNetwork = clNoNetwork;
    this.ivNoNetwork = ivNoNetwork;
    this.rlRefresh = rlRefresh;
    this.tvNoNetworkTitle = tvNoNetworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropGlobalNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropGlobalNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ucrop_global_no_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropGlobalNoNetworkLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its resource name.
    int id;
    missingId: {
      // clNoNetwork is the root itself, so rootView and clNoNetwork hold the same object. The cast
      // runs before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-view message.
      ConstraintLayout clNoNetwork = (ConstraintLayout) rootView;

      id = R.id.ivNoNetwork;
      ImageView ivNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.rlRefresh;
      MaterialRippleLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoNetworkTitle;
      TextView tvNoNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTitle == null) {
        break missingId;
      }

      return new UcropGlobalNoNetworkLayoutBinding((ConstraintLayout) rootView, clNoNetwork,
          ivNoNetwork, rlRefresh, tvNoNetworkTitle);
    }
    // For example, a layout without rlRefresh leaves id at R.id.rlRefresh, and that is the
    // resource name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
