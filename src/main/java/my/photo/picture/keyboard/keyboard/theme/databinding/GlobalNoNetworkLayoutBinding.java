/*
 * Binds the no-network layout: inflate builds the tree and bind resolves the error image, refresh
 * ripple and title by ID beneath the root. A missing child stops bind with a NullPointerException
 * naming that ID instead of returning a partly filled binding, so every field a caller reads is
 * non-null.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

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

import my.photo.picture.keyboard.keyboard.theme.R;

/** @noinspection ALL*/
public final class GlobalNoNetworkLayoutBinding implements ViewBinding {
  /**
   * Shares its object with clNoNetwork; getRoot returns this field.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoNetwork;

  @NonNull
  public final ImageView ivNoNetworkError;

  @NonNull
  public final MaterialRippleLayout mrlRefresh;

  @NonNull
  public final TextView tvNoNetworkTitle;

  public GlobalNoNetworkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetwork, @NonNull ImageView ivNoNetworkError,
      @NonNull MaterialRippleLayout mrlRefresh, @NonNull TextView tvNoNetworkTitle) {
    this.rootView = rootView;
    this.clNoNetwork = clNoNetwork;
    this.ivNoNetworkError = ivNoNetworkError;
    this.mrlRefresh = mrlRefresh;
    this.tvNoNetworkTitle = tvNoNetworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_no_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNoNetworkLayoutBinding bind(@NonNull View rootView) {
    // No lookup is needed for clNoNetwork because it is the root view; the cast fails with
    // ClassCastException if the layout root is another type.
    ConstraintLayout clNoNetwork = (ConstraintLayout) rootView;

    int id;
    // Lookups run in a fixed order and the block is left at the first null, so if both mrlRefresh
    // and tvNoNetworkTitle are absent only mrlRefresh is reported.
    missingId: {
      id = R.id.ivNoNetworkError;
      ImageView ivNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetworkError == null) {
        break missingId;
      }

      id = R.id.mrlRefresh;
      MaterialRippleLayout mrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mrlRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoNetworkTitle;
      TextView tvNoNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTitle == null) {
        break missingId;
      }

      return new GlobalNoNetworkLayoutBinding((ConstraintLayout) rootView, clNoNetwork,
          ivNoNetworkError, mrlRefresh, tvNoNetworkTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
