/*
 * Holds a typed reference to the global_banner_layout, whose root is a ConstraintLayout around a
 * single FrameLayout child. bind finds that child by id and throws NullPointerException naming
 * adView if it is missing; otherwise it casts the root and builds the binding. ItemMainBinding
 * reuses bind for its ad_rel_top_native child.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;

public final class GlobalBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child looked up; its id is adView.
   */
  @NonNull
  public final FrameLayout adView;

  public GlobalBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.global_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalBannerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error below can name it.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type fails here with
      // ClassCastException.
      return new GlobalBannerLayoutBinding((ConstraintLayout) rootView, adView);
    }
    // Only reached by the break above, which means adView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
