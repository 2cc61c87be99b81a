/*
 * Holds typed references to the views of one item_unsplash_photo row: a RelativeLayout root, a
 * guideline view, a check image, an AspectRatioImageView, an overlay view and a text view. Either
 * inflate overload creates the row and hands it to bind. bind resolves the five children in
 * declaration order and fails on the first one it cannot find. The result exposes the views as
 * final fields, and getRoot returns the same RelativeLayout that bind received.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnofen.pickerandroid.photopicker.R;
import com.elnofen.pickerandroid.photopicker.presentation.AspectRatioImageView;

public final class ItemUnsplashPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView itemUnsplashPhotoCheckedImageView;

  @NonNull
  public final AspectRatioImageView itemUnsplashPhotoImageView;

  @NonNull
  public final View itemUnsplashPhotoOverlay;

  @NonNull
  public final TextView itemUnsplashPhotoTextView;

  public ItemUnsplashPhotoBinding(@NonNull RelativeLayout rootView, @NonNull View guideline,
      @NonNull ImageView itemUnsplashPhotoCheckedImageView,
      @NonNull AspectRatioImageView itemUnsplashPhotoImageView,
      @NonNull View itemUnsplashPhotoOverlay, @NonNull TextView itemUnsplashPhotoTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemUnsplashPhotoCheckedImageView = itemUnsplashPhotoCheckedImageView;
    this.itemUnsplashPhotoImageView = itemUnsplashPhotoImageView;
    this.itemUnsplashPhotoOverlay = itemUnsplashPhotoOverlay;
    this.itemUnsplashPhotoTextView = itemUnsplashPhotoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnsplashPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params; adapters usually need the
    // three-argument form so the row is sized against the list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsplashPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. Attaching
    // happens only through addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_unsplash_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsplashPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: guideline is
      // checked first, and the text view is checked last.
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_checked_image_view;
      ImageView itemUnsplashPhotoCheckedImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoCheckedImageView == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_image_view;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but another class throws ClassCastException instead of the
      // missing-view error.
      AspectRatioImageView itemUnsplashPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoImageView == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_overlay;
      View itemUnsplashPhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoOverlay == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_text_view;
      TextView itemUnsplashPhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoTextView == null) {
        break missingId;
      }

      // The root cast needs the inflated top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemUnsplashPhotoBinding((RelativeLayout) rootView, guideline,
          itemUnsplashPhotoCheckedImageView, itemUnsplashPhotoImageView, itemUnsplashPhotoOverlay,
          itemUnsplashPhotoTextView);
    }
    // id always holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
