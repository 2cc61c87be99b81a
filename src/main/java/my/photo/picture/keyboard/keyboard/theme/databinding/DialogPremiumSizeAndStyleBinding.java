/*
 * Gives typed access to the dialog_premium_size_and_style layout: a LinearLayout root holding an
 * ad area, style and size-ratio previews, a loading overlay, a close icon and two button rows. A
 * caller inflates the layout through either inflate overload, or hands an existing root to bind.
 * bind resolves all seventeen child views in declaration order and either returns a fully
 * populated binding or throws naming the first absent ID. The fields are final and set once in the
 * constructor. A binding therefore always points at one view tree for its whole life.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogPremiumSizeAndStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppCompatImageView bgTransparentLabel;

  @NonNull
  public final LinearLayout btnGetFree;

  @NonNull
  public final LinearLayout btnUnlockAll;

  @NonNull
  public final ConstraintLayout clStyleImage;

  @NonNull
  public final ImageView icCloseDialog;

  @NonNull
  public final AppCompatImageView imgRatioPreview;

  @NonNull
  public final RoundedImageView imgStyle;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout llButtonSection;

  @NonNull
  public final LinearLayout llSizeRatioSection;

  @NonNull
  public final LinearLayout llStyleSection;

  /**
   * Bound from the layout ID rl_text_loading; this field and tvTitle are the only ones here whose
   * IDs are snake_case rather than matching the field name.
   */
  @NonNull
  public final RelativeLayout rlTextLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRatioValue;

  @NonNull
  public final MaterialTextView txtStyleLabel;

  /**
   * Stores the references as given, with no checks of its own. Only bind makes sure each one was
   * actually found in the tree. Code that calls this constructor directly must supply matching,
   * non-null views itself.
   */
  public DialogPremiumSizeAndStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull FrameLayout adView,
      @NonNull AppCompatImageView bgTransparentLabel, @NonNull LinearLayout btnGetFree,
      @NonNull LinearLayout btnUnlockAll, @NonNull ConstraintLayout clStyleImage,
      @NonNull ImageView icCloseDialog, @NonNull AppCompatImageView imgRatioPreview,
      @NonNull RoundedImageView imgStyle, @NonNull ImageView ivVideo,
      @NonNull ConstraintLayout llButtonSection, @NonNull LinearLayout llSizeRatioSection,
      @NonNull LinearLayout llStyleSection, @NonNull RelativeLayout rlTextLoading,
      @NonNull TextView tvTitle, @NonNull TextView txtRatioValue,
      @NonNull MaterialTextView txtStyleLabel) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.bgTransparentLabel = bgTransparentLabel;
    this.btnGetFree = btnGetFree;
    this.btnUnlockAll = btnUnlockAll;
    this.clStyleImage = clStyleImage;
    this.icCloseDialog = icCloseDialog;
    this.imgRatioPreview = imgRatioPreview;
    this.imgStyle = imgStyle;
    this.ivVideo = ivVideo;
    this.llButtonSection = llButtonSection;
    this.llSizeRatioSection = llSizeRatioSection;
    this.llStyleSection = llStyleSection;
    this.rlTextLoading = rlTextLoading;
    this.tvTitle = tvTitle;
    this.txtRatioValue = txtRatioValue;
    this.txtStyleLabel = txtStyleLabel;
  }

  /**
   * Overrides ViewBinding's View return type with LinearLayout; it returns the same object that
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumSizeAndStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumSizeAndStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. The
    // explicit addView then attaches the root before bind runs. Calling with attachToParent true
    // and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_premium_size_and_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumSizeAndStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, but not
      // the root itself. It returns null when the root is not a ViewGroup. In that case this first
      // lookup already fails, and the error names adLayout.
      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bgTransparentLabel;
      AppCompatImageView bgTransparentLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgTransparentLabel == null) {
        break missingId;
      }

      id = R.id.btnGetFree;
      LinearLayout btnGetFree = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFree == null) {
        break missingId;
      }

      id = R.id.btnUnlockAll;
      LinearLayout btnUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAll == null) {
        break missingId;
      }

      id = R.id.clStyleImage;
      ConstraintLayout clStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (clStyleImage == null) {
        break missingId;
      }

      id = R.id.icCloseDialog;
      ImageView icCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (icCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgRatioPreview;
      AppCompatImageView imgRatioPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgRatioPreview == null) {
        break missingId;
      }

      id = R.id.imgStyle;
      RoundedImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llButtonSection;
      ConstraintLayout llButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (llButtonSection == null) {
        break missingId;
      }

      id = R.id.llSizeRatioSection;
      LinearLayout llSizeRatioSection = ViewBindings.findChildViewById(rootView, id);
      if (llSizeRatioSection == null) {
        break missingId;
      }

      id = R.id.llStyleSection;
      LinearLayout llStyleSection = ViewBindings.findChildViewById(rootView, id);
      if (llStyleSection == null) {
        break missingId;
      }

      // Example: if every view up to llStyleSection exists but rl_text_loading does not, the first
      // thirteen lookups succeed and this one breaks out. The message then names rl_text_loading,
      // and tv_title, txtRatioValue and txtStyleLabel are never checked.
      id = R.id.rl_text_loading;
      RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtRatioValue;
      TextView txtRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRatioValue == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared type on assignment. A view under this
      // ID that is not a MaterialTextView throws ClassCastException here, not the missing-view
      // error.
      id = R.id.txtStyleLabel;
      MaterialTextView txtStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the layout's
      // root to be a LinearLayout.
      return new DialogPremiumSizeAndStyleBinding((LinearLayout) rootView, adLayout, adView,
          bgTransparentLabel, btnGetFree, btnUnlockAll, clStyleImage, icCloseDialog, imgRatioPreview,
          imgStyle, ivVideo, llButtonSection, llSizeRatioSection, llStyleSection, rlTextLoading,
          tvTitle, txtRatioValue, txtStyleLabel);
    }
    // The block ends only through a break, so id here is always the ID whose lookup returned null.
    // The thrown exception is a NullPointerException carrying that resource name, not a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
