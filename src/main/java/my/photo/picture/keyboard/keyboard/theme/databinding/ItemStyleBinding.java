/*
 * Binds the item_style layout. bind resolves two lock images, a constraint Group, the image
 * container, a MaterialTextView and a RoundedImageView by ID. The constructor then stores them
 * next to the root. The root is also stored as clRootStyle, cast partway through the lookups, so
 * lookup and cast failures are reported in that interleaved order.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgLock;

  @NonNull
  public final AppCompatImageView bgTransparentLabel;

  /**
   * Same object as rootView once built by bind.
   */
  @NonNull
  public final ConstraintLayout clRootStyle;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so changing
   * this one field shows or hides all of them together.
   */
  @NonNull
  public final Group grpPremiumLock;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final MaterialTextView mtvText;

  @NonNull
  public final RoundedImageView rivImage;

  public ItemStyleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgLock,
      @NonNull AppCompatImageView bgTransparentLabel, @NonNull ConstraintLayout clRootStyle,
      @NonNull Group grpPremiumLock, @NonNull AppCompatImageView icLock,
      @NonNull ConstraintLayout llImage, @NonNull MaterialTextView mtvText,
      @NonNull RoundedImageView rivImage) {
    this.rootView = rootView;
    this.bgLock = bgLock;
    this.bgTransparentLabel = bgTransparentLabel;
    this.clRootStyle = clRootStyle;
    this.grpPremiumLock = grpPremiumLock;
    this.icLock = icLock;
    this.llImage = llImage;
    this.mtvText = mtvText;
    this.rivImage = rivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a missing bgLock is reported even if the root has the wrong
      // class.
      id = R.id.bgLock;
      AppCompatImageView bgLock = ViewBindings.findChildViewById(rootView, id);
      if (bgLock == null) {
        break missingId;
      }

      id = R.id.bgTransparentLabel;
      AppCompatImageView bgTransparentLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgTransparentLabel == null) {
        break missingId;
      }

      // The cast sits between lookups. If bgLock and bgTransparentLabel are found but the root is
      // not a ConstraintLayout, ClassCastException is thrown here, before grpPremiumLock is
      // checked.
      ConstraintLayout clRootStyle = (ConstraintLayout) rootView;

      id = R.id.grpPremiumLock;
      // Group is a View subclass with its own ID, so it is found the same way as the drawn views.
      Group grpPremiumLock = ViewBindings.findChildViewById(rootView, id);
      if (grpPremiumLock == null) {
        break missingId;
      }

      id = R.id.icLock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      // The layout ID is ll_image. The view there must be a ConstraintLayout, or the assignment
      // throws ClassCastException.
      id = R.id.ll_image;
      ConstraintLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.mtv_text;
      MaterialTextView mtvText = ViewBindings.findChildViewById(rootView, id);
      if (mtvText == null) {
        break missingId;
      }

      id = R.id.riv_image;
      // RoundedImageView comes from the com.seltetra roundedimageview package. This is the last
      // lookup, so a message naming riv_image means the six earlier ones succeeded.
      RoundedImageView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      return new ItemStyleBinding((ConstraintLayout) rootView, bgLock, bgTransparentLabel,
          clRootStyle, grpPremiumLock, icLock, llImage, mtvText, rivImage);
    }
    // Turns the recorded int ID into its resource name, for example <package>:id/icLock when
    // icLock was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
