/*
 * Wraps the LinearLayout root of shimmer_category_items; no child views are exposed, so bind only
 * checks for null and casts, and both inflate overloads end in bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * ViewBinding class for the `shimmer_category_items.xml` layout file.
 * This class provides easy access to views defined in the layout.
 */
public final class ShimmerCategoryItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ShimmerCategoryItemsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; any parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.shimmer_category_items, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCategoryItemsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // rootView is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ShimmerCategoryItemsBinding((LinearLayout) rootView);
  }
}
