/*
 * Binds the small native layout, whose ConstraintLayout root holds a FrameLayout named adView and
 * a RelativeLayout. bind resolves both by ID, and inflate builds the tree first and then calls
 * bind; a missing child ends in a NullPointerException rather than a binding.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/** @noinspection ALL*/
public final class GlobalSmallNativeLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout rlTextLoading;

  public GlobalSmallNativeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull RelativeLayout rlTextLoading) {
    this.rootView = rootView;
    this.adView = adView;
    this.rlTextLoading = rlTextLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSmallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSmallNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind always receives
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.global_small_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSmallNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With adView found and rl_text_loading absent, id still holds R.id.rl_text_loading when the
    // block breaks, so that name reaches the error.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.rl_text_loading;
      RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLoading == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both children are found; a root of
      // another type throws ClassCastException here.
      return new GlobalSmallNativeLayoutBinding((ConstraintLayout) rootView, adView, rlTextLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
