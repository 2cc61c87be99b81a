/*
 * Wraps the generate_ai_image_bottom_sheet layout, whose root is a ConstraintLayout, in an object
 * holding typed references to the root and 22 of its descendant views. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required view by id in a fixed
 * order and calls the constructor only after every lookup has succeeded. If any view is absent,
 * bind throws instead of returning a partly filled object, so every field of an instance that bind
 * returns refers to a view found under that root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Holds no state beyond its final view references, so a binding stays tied to the single view tree
 * it was built from.
 */
public final class GenerateAiImageBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final MaterialTextView btnProcessing;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clStyleImage;

  /**
   * A Guideline is a ConstraintLayout helper that other children are positioned against. It draws
   * nothing, but its id must still be present for bind to succeed.
   */
  @NonNull
  public final Guideline dialogGuideLine;

  @NonNull
  public final RoundedImageView imgGeneratedResult;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivRegenerate;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final LinearLayout llProcessingSection;

  @NonNull
  public final LinearLayout llStyleSection;

  @NonNull
  public final ConstraintLayout llTopView;

  @NonNull
  public final ImageView loaderProgressImage;

  @NonNull
  public final LottieAnimationView loaderProgressLottie;

  @NonNull
  public final NestedScrollView nestedScrollRatioList;

  @NonNull
  public final LottieAnimationView progressBarApplying;

  @NonNull
  public final RelativeLayout rlTextLoading;

  @NonNull
  public final TextView txtAiGenerateMessage;

  @NonNull
  public final MaterialTextView txtApply;

  /**
   * Stores each reference as given, without checking for null. bind is the path that guarantees
   * all 23 references are present.
   */
  public GenerateAiImageBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull FrameLayout adView,
      @NonNull LinearLayout btnApply, @NonNull MaterialTextView btnProcessing,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ConstraintLayout clReport,
      @NonNull ConstraintLayout clStyleImage, @NonNull Guideline dialogGuideLine,
      @NonNull RoundedImageView imgGeneratedResult, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivRegenerate, @NonNull AppCompatImageView ivReport,
      @NonNull LinearLayout llProcessingSection, @NonNull LinearLayout llStyleSection,
      @NonNull ConstraintLayout llTopView, @NonNull ImageView loaderProgressImage,
      @NonNull LottieAnimationView loaderProgressLottie,
      @NonNull NestedScrollView nestedScrollRatioList,
      @NonNull LottieAnimationView progressBarApplying, @NonNull RelativeLayout rlTextLoading,
      @NonNull TextView txtAiGenerateMessage, @NonNull MaterialTextView txtApply) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.btnApply = btnApply;
    this.btnProcessing = btnProcessing;
    this.buttonsLayout = buttonsLayout;
    this.clReport = clReport;
    this.clStyleImage = clStyleImage;
    this.dialogGuideLine = dialogGuideLine;
    this.imgGeneratedResult = imgGeneratedResult;
    this.ivClose = ivClose;
    this.ivRegenerate = ivRegenerate;
    this.ivReport = ivReport;
    this.llProcessingSection = llProcessingSection;
    this.llStyleSection = llStyleSection;
    this.llTopView = llTopView;
    this.loaderProgressImage = loaderProgressImage;
    this.loaderProgressLottie = loaderProgressLottie;
    this.nestedScrollRatioList = nestedScrollRatioList;
    this.progressBarApplying = progressBarApplying;
    this.rlTextLoading = rlTextLoading;
    this.txtAiGenerateMessage = txtAiGenerateMessage;
    this.txtApply = txtApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateAiImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so the
    // caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateAiImageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent, while parent still decides the LayoutParams type. This is what lets bind receive the
    // layout root every time.
    View root = inflater.inflate(R.layout.generate_ai_image_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, so passing attachToParent true with a null parent fails
      // with a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateAiImageBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: the lookup chain returns from inside it on success. Control reaches the code
    // after the block only through a break, with id holding the id that was not found.
    missingId: {
      // Ids are checked in this order, so only the first absent one is reported. For example, if
      // both adView and txtApply were missing, the message would name adView.
      id = R.id.adLayout;
      // findChildViewById searches the descendants of rootView and yields null when nothing
      // matches, which is what each null check below tests.
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnApply;
      LinearLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnProcessing;
      MaterialTextView btnProcessing = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessing == null) {
        break missingId;
      }

      // Some resource ids use snake case (buttons_layout, rl_text_loading) while the fields use
      // camel case, so renaming the id in the layout requires changing this R.id reference as
      // well.
      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.clReport;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.clStyleImage;
      ConstraintLayout clStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (clStyleImage == null) {
        break missingId;
      }

      id = R.id.dialogGuideLine;
      Guideline dialogGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideLine == null) {
        break missingId;
      }

      id = R.id.imgGeneratedResult;
      RoundedImageView imgGeneratedResult = ViewBindings.findChildViewById(rootView, id);
      if (imgGeneratedResult == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRegenerate;
      ImageView ivRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerate == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.llProcessingSection;
      LinearLayout llProcessingSection = ViewBindings.findChildViewById(rootView, id);
      if (llProcessingSection == null) {
        break missingId;
      }

      id = R.id.llStyleSection;
      LinearLayout llStyleSection = ViewBindings.findChildViewById(rootView, id);
      if (llStyleSection == null) {
        break missingId;
      }

      id = R.id.llTopView;
      ConstraintLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.loaderProgressImage;
      ImageView loaderProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressImage == null) {
        break missingId;
      }

      id = R.id.loaderProgressLottie;
      LottieAnimationView loaderProgressLottie = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressLottie == null) {
        break missingId;
      }

      id = R.id.nestedScrollRatioList;
      NestedScrollView nestedScrollRatioList = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollRatioList == null) {
        break missingId;
      }

      id = R.id.progressBarApplying;
      LottieAnimationView progressBarApplying = ViewBindings.findChildViewById(rootView, id);
      if (progressBarApplying == null) {
        break missingId;
      }

      id = R.id.rl_text_loading;
      RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLoading == null) {
        break missingId;
      }

      id = R.id.txtAiGenerateMessage;
      TextView txtAiGenerateMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAiGenerateMessage == null) {
        break missingId;
      }

      id = R.id.txtApply;
      MaterialTextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast assumes the passed view is a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new GenerateAiImageBottomSheetBinding((ConstraintLayout) rootView, adLayout, adView,
          btnApply, btnProcessing, buttonsLayout, clReport, clStyleImage, dialogGuideLine,
          imgGeneratedResult, ivClose, ivRegenerate, ivReport, llProcessingSection, llStyleSection,
          llTopView, loaderProgressImage, loaderProgressLottie, nestedScrollRatioList,
          progressBarApplying, rlTextLoading, txtAiGenerateMessage, txtApply);
    }
    // getResourceName turns the numeric id into its full package:type/name text, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, and no binding is returned for a partly
    // matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
