/*
 * Holds typed references to the views of the shimmer_loading_theme_layout layout. inflate builds
 * the view tree and hands its root to bind, which finds two children by ID, takes the root itself
 * as sfLoading, and passes them to the constructor. A child that is not found raises a
 * NullPointerException naming its ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ShimmerLoadingThemeLayoutBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout nativeShimmer;

  /**
   * Set in bind to the root view itself, so this field and rootView point to the same
   * ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout sfLoading;

  @NonNull
  public final View view0;

  public ShimmerLoadingThemeLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout nativeShimmer, @NonNull ShimmerFrameLayout sfLoading,
      @NonNull View view0) {
    this.rootView = rootView;
    this.nativeShimmer = nativeShimmer;
    this.sfLoading = sfLoading;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadingThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLoadingThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind always receives the layout's own root;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_loading_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLoadingThemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the throw; the return inside runs only
    // when both native_shimmer and view0 exist.
    missingId: {
      id = R.id.native_shimmer;
      LinearLayout nativeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeShimmer == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here; a root that is not a
      // ShimmerFrameLayout throws ClassCastException instead of the missing-ID error.
      ShimmerFrameLayout sfLoading = (ShimmerFrameLayout) rootView;

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      return new ShimmerLoadingThemeLayoutBinding((ShimmerFrameLayout) rootView, nativeShimmer,
          sfLoading, view0);
    }
    // Example: with view0 missing, id still equals R.id.view0, so the message ends in its full
    // package:id/view0 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
