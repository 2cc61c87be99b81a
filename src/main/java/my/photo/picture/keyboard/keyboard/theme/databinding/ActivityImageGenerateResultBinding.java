/*
 * Binds the activity_image_generate_result layout to typed fields for the screen that shows a
 * generated image, its loaders, style section and full-screen preview. inflate creates the tree
 * from the layout resource and delegates to bind. bind resolves each required view by id in a
 * fixed sequence and gives them to the constructor in one call. A missing view aborts the whole
 * binding with an exception that names the first absent id. Unlike the image-generate binding,
 * every lookup here is a plain view; there are no nested bindings for included layouts.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textview.MaterialTextView;
import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Each field is final and non-null once constructed, because bind refuses to build an instance
 * while any lookup has failed; later code can use the fields without null checks.
 */
public final class ActivityImageGenerateResultBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView BackButton;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final MaterialRippleLayout back;

  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final AppCompatImageView btnFullScreenWallpaper;

  @NonNull
  public final ConstraintLayout clStyleImage;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by id like any other child even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline dialogGuideLine;

  @NonNull
  public final FrameLayout frFullScreen;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final RoundedImageView imgGeneratedResult;

  @NonNull
  public final ImageView ivRegenerate;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final LinearLayout llProcessingSection;

  @NonNull
  public final LinearLayout llStyleSection;

  @NonNull
  public final ImageView loaderProgressImage;

  /**
   * Paired with loaderProgressImage; both are required, so the layout must define an image loader
   * and a Lottie loader even if only one is shown at a time.
   */
  @NonNull
  public final LottieAnimationView loaderProgressLottie;

  /**
   * The same instance as rootLayout; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialRippleLayout mrlPremium;

  @NonNull
  public final MaterialTextView mtvStart;

  @NonNull
  public final RelativeLayout rlPremium;

  @NonNull
  public final RelativeLayout rlTextLoading;

  @NonNull
  public final AppCompatImageView saveBtn;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView txtAiGenerateMessage;

  /**
   * Copies the already-resolved views into the fields and validates nothing. Arguments from
   * anywhere other than bind are not checked for nulls or for belonging to one tree.
   */
  public ActivityImageGenerateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView BackButton, @NonNull ConstraintLayout adLayout,
      @NonNull FrameLayout adView, @NonNull MaterialRippleLayout back,
      @NonNull LinearLayout btnApply, @NonNull AppCompatImageView btnFullScreenWallpaper,
      @NonNull ConstraintLayout clStyleImage, @NonNull Guideline dialogGuideLine,
      @NonNull FrameLayout frFullScreen, @NonNull ImageView fullScreenImageView,
      @NonNull RoundedImageView imgGeneratedResult, @NonNull ImageView ivRegenerate,
      @NonNull AppCompatImageView ivReport, @NonNull LinearLayout llProcessingSection,
      @NonNull LinearLayout llStyleSection, @NonNull ImageView loaderProgressImage,
      @NonNull LottieAnimationView loaderProgressLottie, @NonNull ConstraintLayout main,
      @NonNull MaterialRippleLayout mrlPremium, @NonNull MaterialTextView mtvStart,
      @NonNull RelativeLayout rlPremium, @NonNull RelativeLayout rlTextLoading,
      @NonNull AppCompatImageView saveBtn, @NonNull RelativeLayout toolBar,
      @NonNull TextView txtAiGenerateMessage) {
    this.rootLayout = rootView;
    this.BackButton = BackButton;
    this.adLayout = adLayout;
    this.adView = adView;
    this.back = back;
    this.btnApply = btnApply;
    this.btnFullScreenWallpaper = btnFullScreenWallpaper;
    this.clStyleImage = clStyleImage;
    this.dialogGuideLine = dialogGuideLine;
    this.frFullScreen = frFullScreen;
    this.fullScreenImageView = fullScreenImageView;
    this.imgGeneratedResult = imgGeneratedResult;
    this.ivRegenerate = ivRegenerate;
    this.ivReport = ivReport;
    this.llProcessingSection = llProcessingSection;
    this.llStyleSection = llStyleSection;
    this.loaderProgressImage = loaderProgressImage;
    this.loaderProgressLottie = loaderProgressLottie;
    this.main = main;
    this.mrlPremium = mrlPremium;
    this.mtvStart = mtvStart;
    this.rlPremium = rlPremium;
    this.rlTextLoading = rlTextLoading;
    this.saveBtn = saveBtn;
    this.toolBar = toolBar;
    this.txtAiGenerateMessage = txtAiGenerateMessage;
  }

  /**
   * Final field placed after the constructor; Java still requires it to be assigned there exactly
   * once, and getRoot exposes it.
   */
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImageGenerateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate with no parent. The caller later places the root, for
    // example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGenerateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, so the
    // returned root is always the inflated layout. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_image_generate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGenerateResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block works as a single exit for failures: each failed lookup breaks out with id
    // set to the view it was seeking. For example, a layout without save_btn leaves id as
    // R.id.save_btn, and every earlier lookup has already succeeded.
    missingId: {
      id = R.id.BackButton;
      AppCompatImageView BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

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

      id = R.id.back;
      MaterialRippleLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnApply;
      LinearLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnFullScreenWallpaper;
      AppCompatImageView btnFullScreenWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenWallpaper == null) {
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

      id = R.id.frFullScreen;
      FrameLayout frFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (frFullScreen == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      ImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.imgGeneratedResult;
      RoundedImageView imgGeneratedResult = ViewBindings.findChildViewById(rootView, id);
      if (imgGeneratedResult == null) {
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

      // Cast rather than looked up. If the root is not a ConstraintLayout, this throws
      // ClassCastException after the lookups before it pass, not the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mrlPremium;
      MaterialRippleLayout mrlPremium = ViewBindings.findChildViewById(rootView, id);
      if (mrlPremium == null) {
        break missingId;
      }

      // Lookups use the XML id names while the fields use camelCase: mtv_start becomes mtvStart
      // and save_btn becomes saveBtn.
      id = R.id.mtv_start;
      MaterialTextView mtvStart = ViewBindings.findChildViewById(rootView, id);
      if (mtvStart == null) {
        break missingId;
      }

      id = R.id.rlPremium;
      RelativeLayout rlPremium = ViewBindings.findChildViewById(rootView, id);
      if (rlPremium == null) {
        break missingId;
      }

      id = R.id.rl_text_loading;
      RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLoading == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txtAiGenerateMessage;
      TextView txtAiGenerateMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAiGenerateMessage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is passed twice, once as
      // rootLayout and once as main.
      return new ActivityImageGenerateResultBinding((ConstraintLayout) rootView, BackButton,
          adLayout, adView, back, btnApply, btnFullScreenWallpaper, clStyleImage, dialogGuideLine,
          frFullScreen, fullScreenImageView, imgGeneratedResult, ivRegenerate, ivReport,
          llProcessingSection, llStyleSection, loaderProgressImage, loaderProgressLottie, main,
          mrlPremium, mtvStart, rlPremium, rlTextLoading, saveBtn, toolBar, txtAiGenerateMessage);
    }
    // Runs only after a break. The resource name is qualified, in the form package:id/name, so the
    // exception points to the exact id the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a checked exception; callers that
    // inflate this layout do not need a try block, but a layout mismatch crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
