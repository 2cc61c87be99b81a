/*
 * Binds the grid item layout, whose FrameLayout root holds seven required ImageViews and one
 * required ConstraintLayout. bind resolves all eight children by ID before constructing anything,
 * so a binding either has every field set or is never returned; the first missing ID is thrown as
 * a NullPointerException with its resource name. inflate just builds the tree and calls bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/** @noinspection ALL*/
public final class GridItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind's cast requires the layout's root to be a FrameLayout.
   */
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView cameraImageGallery;

  @NonNull
  public final ConstraintLayout conCreateAi;

  @NonNull
  public final ImageView flSelection;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView ivCreatePlus;

  @NonNull
  public final ImageView ivNewTagAi;

  public GridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cameraImage,
      @NonNull ImageView cameraImageGallery, @NonNull ConstraintLayout conCreateAi,
      @NonNull ImageView flSelection, @NonNull ImageView imgPremium, @NonNull ImageView imgTick,
      @NonNull ImageView ivCreatePlus, @NonNull ImageView ivNewTagAi) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cameraImageGallery = cameraImageGallery;
    this.conCreateAi = conCreateAi;
    this.flSelection = flSelection;
    this.imgPremium = imgPremium;
    this.imgTick = imgTick;
    this.ivCreatePlus = ivCreatePlus;
    this.ivNewTagAi = ivNewTagAi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in this order; a break from any of them skips the return, and id then names
    // that lookup, so a missing imgTick after five successes reports imgTick.
    missingId: {
      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_image_gallery;
      ImageView cameraImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageGallery == null) {
        break missingId;
      }

      id = R.id.conCreateAi;
      ConstraintLayout conCreateAi = ViewBindings.findChildViewById(rootView, id);
      if (conCreateAi == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so a view with this ID of another type fails with
      // ClassCastException instead of a break.
      id = R.id.flSelection;
      ImageView flSelection = ViewBindings.findChildViewById(rootView, id);
      if (flSelection == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.ivCreatePlus;
      ImageView ivCreatePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatePlus == null) {
        break missingId;
      }

      id = R.id.ivNewTagAi;
      ImageView ivNewTagAi = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTagAi == null) {
        break missingId;
      }

      // All eight are known non-null here, matching the @NonNull fields the constructor fills.
      return new GridItemBinding((FrameLayout) rootView, cameraImage, cameraImageGallery,
          conCreateAi, flSelection, imgPremium, imgTick, ivCreatePlus, ivNewTagAi);
    }
    // Only reached through a break; id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
