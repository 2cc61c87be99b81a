/*
 * Binds the item_ai_generated_wallpaper layout to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up seven required children in a fixed order and
 * builds the binding only if all are present. A missing id stops the lookups at that point and is
 * reported by resource name in a NullPointerException. Otherwise the root, cast to
 * ConstraintLayout, and the seven views are stored in final fields.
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

public final class ItemAiGeneratedWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final ConstraintLayout clCreateAiWallpaper;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final AppCompatImageView ivAiIcon;

  /**
   * Typed as LottieAnimationView rather than an image view class, so Lottie animation methods are
   * available on it directly.
   */
  @NonNull
  public final LottieAnimationView ivCreateAiWallpaper;

  @NonNull
  public final AppCompatImageView ivWallpaper;

  @NonNull
  public final TextView txtAiAvatar;

  public ItemAiGeneratedWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreate, @NonNull ConstraintLayout clCreateAiWallpaper,
      @NonNull ConstraintLayout clImageContainer, @NonNull AppCompatImageView ivAiIcon,
      @NonNull LottieAnimationView ivCreateAiWallpaper, @NonNull AppCompatImageView ivWallpaper,
      @NonNull TextView txtAiAvatar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.clCreateAiWallpaper = clCreateAiWallpaper;
    this.clImageContainer = clImageContainer;
    this.ivAiIcon = ivAiIcon;
    this.ivCreateAiWallpaper = ivCreateAiWallpaper;
    this.ivWallpaper = ivWallpaper;
    this.txtAiAvatar = txtAiAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGeneratedWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGeneratedWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root even when
    // parent is given.
    View root = inflater.inflate(R.layout.item_ai_generated_wallpaper, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGeneratedWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id pointing
    // at the first view not found. For example, if btnCreate and clCreateAiWallpaper exist but
    // clImageContainer does not, the message names clImageContainer's resource and the remaining
    // four lookups never run.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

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

      id = R.id.ivAiIcon;
      AppCompatImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.ivCreateAiWallpaper;
      LottieAnimationView ivCreateAiWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAiWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      AppCompatImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.txtAiAvatar;
      TextView txtAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAiAvatar == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. A root that is not a ConstraintLayout
      // fails on this cast.
      return new ItemAiGeneratedWallpaperBinding((ConstraintLayout) rootView, btnCreate,
          clCreateAiWallpaper, clImageContainer, ivAiIcon, ivCreateAiWallpaper, ivWallpaper,
          txtAiAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
