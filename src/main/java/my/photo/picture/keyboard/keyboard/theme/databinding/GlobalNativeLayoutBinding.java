/*
 * Binds the global_native_layout tree, a ConstraintLayout root holding a FrameLayout adView and a
 * RelativeLayout rl_text_loading, to typed fields. The inflate overloads create the tree, attach
 * it to parent only when asked, and pass the root to bind. bind checks adView first and then
 * rl_text_loading, and throws on the first one it cannot find.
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

public final class GlobalNativeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout rlTextLoading;

  public GlobalNativeLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static GlobalNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.global_native_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNativeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // Both lookups succeeded. The root is cast to ConstraintLayout, so any other root type would
      // throw ClassCastException.
      return new GlobalNativeLayoutBinding((ConstraintLayout) rootView, adView, rlTextLoading);
    }
    // Here id still holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
