/*
 * Holds typed references to the eight named children of the item_generate_background_diy layout
 * and to its ConstraintLayout root. Both inflate overloads create the tree and hand its root to
 * bind. bind looks up each child in a fixed order and stops at the first absence by throwing a
 * NullPointerException that names that ID. Only a tree in which all eight IDs resolve yields a
 * binding object, so callers can use every field without null checks.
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

public final class ItemGenerateBackgroundDiyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgLock;

  @NonNull
  public final AppCompatImageView bgTransparentLabel;

  /**
   * A ConstraintLayout Group, which controls the visibility of the widgets it references rather
   * than drawing anything itself. It is still required, and a missing grpPremiumLock ID fails bind
   * like any other view.
   */
  @NonNull
  public final Group grpPremiumLock;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final MaterialTextView mtvText;

  /**
   * rivImage and rivSelectedImage share the RoundedImageView type, so only the argument order in
   * bind and in the constructor keeps them apart.
   */
  @NonNull
  public final RoundedImageView rivImage;

  @NonNull
  public final RoundedImageView rivSelectedImage;

  /**
   * bind supplies the arguments in the same order as the parameters. Because three of them are
   * AppCompatImageViews and two are RoundedImageViews, moving a parameter compiles cleanly but
   * binds the wrong view.
   */
  public ItemGenerateBackgroundDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgLock, @NonNull AppCompatImageView bgTransparentLabel,
      @NonNull Group grpPremiumLock, @NonNull AppCompatImageView icLock,
      @NonNull ConstraintLayout llImage, @NonNull MaterialTextView mtvText,
      @NonNull RoundedImageView rivImage, @NonNull RoundedImageView rivSelectedImage) {
    this.rootView = rootView;
    this.bgLock = bgLock;
    this.bgTransparentLabel = bgTransparentLabel;
    this.grpPremiumLock = grpPremiumLock;
    this.icLock = icLock;
    this.llImage = llImage;
    this.mtvText = mtvText;
    this.rivImage = rivImage;
    this.rivSelectedImage = rivSelectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateBackgroundDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerateBackgroundDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it from the XML.
    // Attachment is left to the explicit addView call, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_generate_background_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateBackgroundDiyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then exits the block on null. When the block ends
    // early, id identifies the failing view. The order is bgLock, bgTransparentLabel,
    // grpPremiumLock, icLock, ll_image, mtv_text, riv_image, riv_selected_image. For example, if
    // icLock and riv_image are both absent, the message names icLock.
    missingId: {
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

      id = R.id.grpPremiumLock;
      Group grpPremiumLock = ViewBindings.findChildViewById(rootView, id);
      if (grpPremiumLock == null) {
        break missingId;
      }

      id = R.id.icLock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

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
      RoundedImageView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      id = R.id.riv_selected_image;
      RoundedImageView rivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (rivSelectedImage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemGenerateBackgroundDiyBinding((ConstraintLayout) rootView, bgLock,
          bgTransparentLabel, grpPremiumLock, icLock, llImage, mtvText, rivImage, rivSelectedImage);
    }
    // The exception carries the full resource name, for instance one ending in id/mtv_text, and
    // not the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
