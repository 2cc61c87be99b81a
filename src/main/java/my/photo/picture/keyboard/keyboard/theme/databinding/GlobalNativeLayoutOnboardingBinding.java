/*
 * Binds the global_native_layout_onboarding tree, which requires the same two ids as
 * global_native_layout: adView, a FrameLayout, and rl_text_loading, a RelativeLayout, under a
 * ConstraintLayout root. inflate creates the tree detached, attaches it to parent when asked, and
 * passes the root to bind. bind resolves both ids in order and throws if either one is missing.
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

public final class GlobalNativeLayoutOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout rlTextLoading;

  public GlobalNativeLayoutOnboardingBinding(@NonNull ConstraintLayout rootView,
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
  public static GlobalNativeLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNativeLayoutOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. With attachToParent false, the
    // caller attaches the view later.
    View root = inflater.inflate(R.layout.global_native_layout_onboarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNativeLayoutOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits either by returning a complete binding or by a break with id set to the id
    // that was not found. If both views are missing, id is still R.id.adView and the message names
    // adView.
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

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException.
      return new GlobalNativeLayoutOnboardingBinding((ConstraintLayout) rootView, adView,
          rlTextLoading);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
