/*
 * Holds typed references to the views of R.layout.activity_unsplash_wallpaper_image, whose root is
 * a ConstraintLayout. Both inflate overloads lead to bind, which looks up thirteen children by ID
 * in a fixed order and throws naming the first one absent. The view at clNoInternetlayout is
 * wrapped in a nested UcropGlobalNoNetworkLayoutBinding instead of being kept as a plain view.
 * Fields are final and set once by the constructor.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnofen.pickerandroid.photopicker.R;

public final class ActivityUnsplashWallpaperImageBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts it to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adRel;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Holds the nested binding that bind builds from the view at this ID, not the view itself.
   */
  @NonNull
  public final UcropGlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final CardView cvUnsplash;

  /**
   * A ConstraintLayout Group has an ID in the hierarchy like any view, which is why the lookup can
   * return it. It sets the visibility of the views it references and draws nothing itself.
   */
  @NonNull
  public final Group grouplayout;

  @NonNull
  public final ImageView ivBackUnsplashWallpaper;

  @NonNull
  public final ImageView ivShareWallapaper;

  @NonNull
  public final ImageView ivUnsplashImg;

  @NonNull
  public final ProgressBar pbWallpaperFull;

  @NonNull
  public final TextView tvPhotoBy;

  @NonNull
  public final TextView tvPhotoByName;

  @NonNull
  public final TextView tvSetWall;

  /**
   * Only stores the references; any caller other than bind must supply non-null views itself.
   */
  public ActivityUnsplashWallpaperImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adRel, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout clHeader, @NonNull UcropGlobalNoNetworkLayoutBinding clNoInternetlayout,
      @NonNull CardView cvUnsplash, @NonNull Group grouplayout,
      @NonNull ImageView ivBackUnsplashWallpaper, @NonNull ImageView ivShareWallapaper,
      @NonNull ImageView ivUnsplashImg, @NonNull ProgressBar pbWallpaperFull,
      @NonNull TextView tvPhotoBy, @NonNull TextView tvPhotoByName, @NonNull TextView tvSetWall) {
    this.rootView = rootView;
    this.adRel = adRel;
    this.adView = adView;
    this.clHeader = clHeader;
    this.clNoInternetlayout = clNoInternetlayout;
    this.cvUnsplash = cvUnsplash;
    this.grouplayout = grouplayout;
    this.ivBackUnsplashWallpaper = ivBackUnsplashWallpaper;
    this.ivShareWallapaper = ivShareWallapaper;
    this.ivUnsplashImg = ivUnsplashImg;
    this.pbWallpaperFull = pbWallpaperFull;
    this.tvPhotoBy = tvPhotoBy;
    this.tvPhotoByName = tvPhotoByName;
    this.tvSetWall = tvSetWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsplashWallpaperImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsplashWallpaperImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and addView
    // below attaches when requested, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unsplash_wallpaper_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsplashWallpaperImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block with id holding the failed ID, which the error path
    // below names. Earlier lookups win when several views are missing.
    missingId: {
      id = R.id.ad_rel;
      // The declared type is enforced by a cast at this assignment, so an ad_rel of a
      // non-ConstraintLayout class throws ClassCastException instead of the missing-ID error.
      ConstraintLayout adRel = ViewBindings.findChildViewById(rootView, id);
      if (adRel == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clNoInternetlayout;
      // Fetched as a plain View so that a missing panel takes the same null check and message as
      // the other IDs.
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      // The wrapping happens before cvUnsplash and later IDs are checked, so anything this call
      // throws comes ahead of their missing-ID errors.
      UcropGlobalNoNetworkLayoutBinding binding_clNoInternetlayout = UcropGlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.cvUnsplash;
      CardView cvUnsplash = ViewBindings.findChildViewById(rootView, id);
      if (cvUnsplash == null) {
        break missingId;
      }

      id = R.id.grouplayout;
      Group grouplayout = ViewBindings.findChildViewById(rootView, id);
      if (grouplayout == null) {
        break missingId;
      }

      id = R.id.ivBackUnsplashWallpaper;
      ImageView ivBackUnsplashWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivBackUnsplashWallpaper == null) {
        break missingId;
      }

      id = R.id.ivShareWallapaper;
      ImageView ivShareWallapaper = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWallapaper == null) {
        break missingId;
      }

      id = R.id.ivUnsplashImg;
      ImageView ivUnsplashImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnsplashImg == null) {
        break missingId;
      }

      id = R.id.pbWallpaperFull;
      ProgressBar pbWallpaperFull = ViewBindings.findChildViewById(rootView, id);
      if (pbWallpaperFull == null) {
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

      id = R.id.tvSetWall;
      TextView tvSetWall = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWall == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a root of
      // another class fails here and not earlier.
      return new ActivityUnsplashWallpaperImageBinding((ConstraintLayout) rootView, adRel, adView,
          clHeader, binding_clNoInternetlayout, cvUnsplash, grouplayout, ivBackUnsplashWallpaper,
          ivShareWallapaper, ivUnsplashImg, pbWallpaperFull, tvPhotoBy, tvPhotoByName, tvSetWall);
    }
    // getResourceName yields the package:type/name form of the ID, so a missing tvSetWall gives a
    // message ending in "id/tvSetWall", raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
