/*
 * Holds a typed reference to the item_ads layout: a ConstraintLayout root containing one
 * FrameLayout with id flListAdsPlaceholder. Inflation goes through bind, which finds that single
 * child and throws NullPointerException naming its id when it is absent. Because there is only one
 * lookup, the reported id is always flListAdsPlaceholder whenever bind fails for a missing view.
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

public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The sole child looked up by bind.
   */
  @NonNull
  public final FrameLayout flListAdsPlaceholder;

  public ItemAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flListAdsPlaceholder) {
    this.rootView = rootView;
    this.flListAdsPlaceholder = flListAdsPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.flListAdsPlaceholder;
      FrameLayout flListAdsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flListAdsPlaceholder == null) {
        break missingId;
      }

      // Cast happens after the lookup, so a non-ConstraintLayout root fails here rather than at
      // the missing-id check.
      return new ItemAdsBinding((ConstraintLayout) rootView, flListAdsPlaceholder);
    }
    // Reached only when flListAdsPlaceholder was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
