/*
 * Binds the shimmer_color_layout layout: a ConstraintLayout root plus one required child, view0.
 * Both inflate overloads inflate the layout detached, optionally add it to a parent, and pass the
 * root to bind. bind fails with NullPointerException naming view0 when that view is not found.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * ViewBinding class for the `shimmer_color_layout.xml` layout file.
 * This class provides easy access to views defined in the layout.
 */
public final class ShimmerColorLayoutBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view0;

  public ShimmerColorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View view0) {
    this.rootView = rootView;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.shimmer_color_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerColorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single failure path reuse id for the message: a missing view0
    // jumps past the return straight to the throw.
    missingId: {
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout makes this cast throw ClassCastException.
      return new ShimmerColorLayoutBinding((ConstraintLayout) rootView, view0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
