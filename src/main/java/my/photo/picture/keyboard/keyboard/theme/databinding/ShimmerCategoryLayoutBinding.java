/*
 * Binds the shimmer_category_layout layout: a ConstraintLayout root and one required child, view0.
 * inflate always inflates the layout detached and then attaches it by hand if asked, so bind
 * always receives the layout root. If view0 is absent, bind throws NullPointerException naming it.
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
 * ViewBinding class for the `shimmer_category_layout.xml` layout file.
 * This class provides easy access to views defined in the layout.
 */
public final class ShimmerCategoryLayoutBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view0;

  public ShimmerCategoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View view0) {
    this.rootView = rootView;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs, while still letting
    // the parent build LayoutParams.
    View root = inflater.inflate(R.layout.shimmer_category_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id still equal to R.id.view0, which the
    // exception message then names.
    missingId: {
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ShimmerCategoryLayoutBinding((ConstraintLayout) rootView, view0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
