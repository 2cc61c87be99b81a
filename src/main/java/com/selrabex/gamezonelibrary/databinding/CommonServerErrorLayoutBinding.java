/*
 * Binds the common_server_error_layout tree, exposing its error icon, refresh button and two texts
 * as non-null fields. It is used directly through inflate and as the nested binding for the
 * cl_server_error include in the activity bindings. bind looks up the four ids in order and stops
 * at the first missing one with a NullPointerException naming it. The mrl_refresh and txt_refresh
 * ids are shared with the no-network layout, and they still resolve correctly in a screen holding
 * both because each bind searches only its own root.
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

public final class CommonServerErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icServerError;

  /**
   * Found under this layout's own root, so it is a different view from the no-network layout's
   * mrlRefresh even in a screen that includes both.
   */
  @NonNull
  public final MaterialRippleLayout mrlRefresh;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final TextView txtServerError;

  public CommonServerErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icServerError, @NonNull MaterialRippleLayout mrlRefresh,
      @NonNull TextView txtRefresh, @NonNull TextView txtServerError) {
    this.rootView = rootView;
    this.icServerError = icServerError;
    this.mrlRefresh = mrlRefresh;
    this.txtRefresh = txtRefresh;
    this.txtServerError = txtServerError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonServerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonServerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root receive layout params for that
    // parent, while bind still gets the root rather than the parent.
    View root = inflater.inflate(R.layout.common_server_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonServerErrorLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.ic_server_error;
      ImageView icServerError = ViewBindings.findChildViewById(rootView, id);
      if (icServerError == null) {
        break missingId;
      }

      id = R.id.mrl_refresh;
      MaterialRippleLayout mrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mrlRefresh == null) {
        break missingId;
      }

      id = R.id.txt_refresh;
      TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) {
        break missingId;
      }

      id = R.id.txt_server_error;
      TextView txtServerError = ViewBindings.findChildViewById(rootView, id);
      if (txtServerError == null) {
        break missingId;
      }

      // All four views have been found by this point; the final cast assumes a ConstraintLayout
      // root.
      return new CommonServerErrorLayoutBinding((ConstraintLayout) rootView, icServerError,
          mrlRefresh, txtRefresh, txtServerError);
    }
    // If txt_server_error is the missing one, the three earlier lookups passed and the message
    // ends with the resource name of R.id.txt_server_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
