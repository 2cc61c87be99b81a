/*
 * Binds the item_wallpaper layout, giving typed access to nine child views under a
 * ConstraintLayout root: two text views, three constraint layouts, three AppCompat image views and
 * one Lottie animation view. inflate builds the tree from that layout and forwards it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind resolves the children in a fixed order and
 * stops at the first one missing, reporting its resource name in the exception. The instance keeps
 * only these final references.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final ConstraintLayout clCreateAiWallpaper;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final ConstraintLayout clShadow;

  @NonNull
  public final AppCompatImageView ivAiIcon;

  @NonNull
  public final AppCompatImageView ivCreateAiWallpaper;

  @NonNull
  public final AppCompatImageView ivWallpaper;

  @NonNull
  public final LottieAnimationView lavCreateAiWallpaper;

  @NonNull
  public final TextView txtAiAvatar;

  /**
   * Stores the references without checks. Three ConstraintLayout parameters and three
   * AppCompatImageView parameters sit side by side, so a swapped pair compiles and binds the wrong
   * view.
   */
  public ItemWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreate,
      @NonNull ConstraintLayout clCreateAiWallpaper, @NonNull ConstraintLayout clImageContainer,
      @NonNull ConstraintLayout clShadow, @NonNull AppCompatImageView ivAiIcon,
      @NonNull AppCompatImageView ivCreateAiWallpaper, @NonNull AppCompatImageView ivWallpaper,
      @NonNull LottieAnimationView lavCreateAiWallpaper, @NonNull TextView txtAiAvatar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.clCreateAiWallpaper = clCreateAiWallpaper;
    this.clImageContainer = clImageContainer;
    this.clShadow = clShadow;
    this.ivAiIcon = ivAiIcon;
    this.ivCreateAiWallpaper = ivCreateAiWallpaper;
    this.ivWallpaper = ivWallpaper;
    this.lavCreateAiWallpaper = lavCreateAiWallpaper;
    this.txtAiAvatar = txtAiAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    // parent must be non-null when attachToParent is true; otherwise the caller adds getRoot() to
    // a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Reaching the return at the end of this block means all nine lookups succeeded; every break
    // skips it and lands on the exception below.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // With btnCreate found and clCreateAiWallpaper missing, id still holds
      // R.id.clCreateAiWallpaper at the break, so that name is reported and the later lookups
      // never run.
      id = R.id.clCreateAiWallpaper;
      ConstraintLayout clCreateAiWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (clCreateAiWallpaper == null) {
        break missingId;
      }

      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.clShadow;
      ConstraintLayout clShadow = ViewBindings.findChildViewById(rootView, id);
      if (clShadow == null) {
        break missingId;
      }

      id = R.id.ivAiIcon;
      AppCompatImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.ivCreateAiWallpaper;
      AppCompatImageView ivCreateAiWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAiWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      AppCompatImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.lavCreateAiWallpaper;
      // findChildViewById is generic, so this assignment casts implicitly. A view with this id but
      // of another class throws ClassCastException here instead of taking the missing-id path.
      LottieAnimationView lavCreateAiWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (lavCreateAiWallpaper == null) {
        break missingId;
      }

      id = R.id.txtAiAvatar;
      TextView txtAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAiAvatar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after every child was
      // found.
      return new ItemWallpaperBinding((ConstraintLayout) rootView, btnCreate,
          clCreateAiWallpaper, clImageContainer, clShadow, ivAiIcon, ivCreateAiWallpaper,
          ivWallpaper, lavCreateAiWallpaper, txtAiAvatar);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
