/*
 * Wraps the dialog_set_wallpaper layout. inflate builds the tree and hands its root to bind, which
 * looks up nine child views by id and stores them with the root in final public fields. Callers
 * then reach each view through a field and the whole tree through getRoot. A missing child makes
 * bind throw instead of returning a partly filled object.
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

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogSetWallpaperBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to ConstraintLayout, so a layout with a different
   * root class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBoth;

  @NonNull
  public final TextView btnHomeScreen;

  @NonNull
  public final TextView btnLockScreen;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivSetBoth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public DialogSetWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBoth,
      @NonNull TextView btnHomeScreen, @NonNull TextView btnLockScreen,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivSetBoth, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnBoth = btnBoth;
    this.btnHomeScreen = btnHomeScreen;
    this.btnLockScreen = btnLockScreen;
    this.ivGallery = ivGallery;
    this.ivLock = ivLock;
    this.ivSetBoth = ivSetBoth;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the layout's own root rather than parent. parent
    // is still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflating. If attachToParent is true and parent is
      // null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Lookups run in field order and stop at the first null. If btnBoth and btnHomeScreen are
    // found but btnLockScreen is not, id is R.id.btnLockScreen and the views from ivGallery on are
    // never searched.
    missingId: {
      id = R.id.btnBoth;
      TextView btnBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btnHomeScreen;
      TextView btnHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeScreen == null) {
        break missingId;
      }

      id = R.id.btnLockScreen;
      TextView btnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSetBoth;
      AppCompatImageView ivSetBoth = ViewBindings.findChildViewById(rootView, id);
      if (ivSetBoth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new DialogSetWallpaperBinding((ConstraintLayout) rootView, btnBoth, btnHomeScreen,
          btnLockScreen, ivGallery, ivLock, ivSetBoth, tvTitle, view1, view2);
    }
    // getResourceName gives the full package:type/entry name, which reads better in the error than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
