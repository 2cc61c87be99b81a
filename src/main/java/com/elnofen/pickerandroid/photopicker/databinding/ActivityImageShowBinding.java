/*
 * Holds typed references to the views of R.layout.activity_image_show, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers that already have the view can
 * call bind directly. bind resolves each child by ID in a fixed order and throws as soon as one is
 * absent, so a binding returned from bind has no null field. Of the twelve view fields besides the
 * root, imageShowLayout is not a child: it is the root itself.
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

public final class ActivityImageShowBinding implements ViewBinding {
  /**
   * The inflated or supplied root that getRoot returns; imageShowLayout points to this same
   * object.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLay;

  @NonNull
  public final TextView cta1;

  @NonNull
  public final RelativeLayout imageShowLayout;

  @NonNull
  public final ImageView ivUnsplashImg;

  @NonNull
  public final RelativeLayout setCancel;

  @NonNull
  public final RelativeLayout setSelect;

  @NonNull
  public final RelativeLayout textPhotographerName1;

  @NonNull
  public final TextView tvPhotoBy;

  @NonNull
  public final TextView tvPhotoByName;

  @NonNull
  public final TextView tvPhotoOn;

  @NonNull
  public final TextView tvPhotoUnsplash;

  @NonNull
  public final TextView tvSetWallpaper;

  /**
   * Only stores the references; the checks happen in bind, so a direct caller must supply every
   * view itself.
   */
  public ActivityImageShowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout buttonLay,
      @NonNull TextView cta1, @NonNull RelativeLayout imageShowLayout, @NonNull ImageView ivUnsplashImg,
      @NonNull RelativeLayout setCancel, @NonNull RelativeLayout setSelect,
      @NonNull RelativeLayout textPhotographerName1, @NonNull TextView tvPhotoBy,
      @NonNull TextView tvPhotoByName, @NonNull TextView tvPhotoOn, @NonNull TextView tvPhotoUnsplash,
      @NonNull TextView tvSetWallpaper) {
    this.rootView = rootView;
    this.buttonLay = buttonLay;
    this.cta1 = cta1;
    this.imageShowLayout = imageShowLayout;
    this.ivUnsplashImg = ivUnsplashImg;
    this.setCancel = setCancel;
    this.setSelect = setSelect;
    this.textPhotographerName1 = textPhotographerName1;
    this.tvPhotoBy = tvPhotoBy;
    this.tvPhotoByName = tvPhotoByName;
    this.tvPhotoOn = tvPhotoOn;
    this.tvPhotoUnsplash = tvPhotoUnsplash;
    this.tvSetWallpaper = tvSetWallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching was requested: a non-null parent still supplies the
    // root's layout params, and the addView below does the attaching. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block with id still holding the ID that failed, skipping the
    // return. The lookup order therefore decides which view is named when several are missing.
    missingId: {
      id = R.id.button_lay;
      // The lookup casts to the declared type at this assignment, so a view with this ID but
      // another class throws ClassCastException instead of taking the missing-ID path.
      RelativeLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLay == null) {
        break missingId;
      }

      id = R.id.cta1;
      TextView cta1 = ViewBindings.findChildViewById(rootView, id);
      if (cta1 == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused as imageShowLayout, so a root of any other
      // class fails here with ClassCastException.
      RelativeLayout imageShowLayout = (RelativeLayout) rootView;

      id = R.id.ivUnsplashImg;
      ImageView ivUnsplashImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnsplashImg == null) {
        break missingId;
      }

      id = R.id.set_cancel;
      RelativeLayout setCancel = ViewBindings.findChildViewById(rootView, id);
      if (setCancel == null) {
        break missingId;
      }

      id = R.id.set_select;
      RelativeLayout setSelect = ViewBindings.findChildViewById(rootView, id);
      if (setSelect == null) {
        break missingId;
      }

      id = R.id.text_photographer_name1;
      RelativeLayout textPhotographerName1 = ViewBindings.findChildViewById(rootView, id);
      if (textPhotographerName1 == null) {
        break missingId;
      }

      id = R.id.tvPhotoBy;
      TextView tvPhotoBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoBy == null) {
        break missingId;
      }

      id = R.id.tvPhotoByName;
      TextView tvPhotoByName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoByName == null) {
        break missingId;
      }

      id = R.id.tvPhotoOn;
      TextView tvPhotoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoOn == null) {
        break missingId;
      }

      id = R.id.tvPhotoUnsplash;
      TextView tvPhotoUnsplash = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUnsplash == null) {
        break missingId;
      }

      id = R.id.tvSetWallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and imageShowLayout are one object.
      return new ActivityImageShowBinding((RelativeLayout) rootView, buttonLay, cta1,
          imageShowLayout, ivUnsplashImg, setCancel, setSelect, textPhotographerName1, tvPhotoBy,
          tvPhotoByName, tvPhotoOn, tvPhotoUnsplash, tvSetWallpaper);
    }
    // getResourceName turns the numeric ID into package:type/name form, so a missing cta1 gives a
    // message ending in "id/cta1". The exception is a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
