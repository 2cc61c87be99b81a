/*
 * Gives typed access to the rounded wallpaper image inside the item_hd_wallpapers layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate the layout and call bind. bind
 * returns a binding only when img_wallpapers is found, and otherwise throws a NullPointerException
 * naming that ID.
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

import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemHdWallpapersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgWallpapers;

  public ItemHdWallpapersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgWallpapers) {
    this.rootView = rootView;
    this.imgWallpapers = imgWallpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHdWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation without attaching. The later addView runs
   * only for attachToParent true, which requires a non-null parent.
   */
  @NonNull
  public static ItemHdWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hd_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHdWallpapersBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any early exit reports img_wallpapers.
    missingId: {
      id = R.id.img_wallpapers;
      RoundedImageView imgWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpapers == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemHdWallpapersBinding((ConstraintLayout) rootView, imgWallpapers);
    }
    // The message ends with the entry name, here id/img_wallpapers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
