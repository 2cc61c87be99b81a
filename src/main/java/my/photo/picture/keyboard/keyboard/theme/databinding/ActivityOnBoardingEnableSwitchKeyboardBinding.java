/*
 * Wraps the keyboard enable-and-switch onboarding layout so callers get typed, non-null references
 * to its top and bottom containers, banner images, close and enable controls, two Lottie animation
 * views, text views and an embedded section with its own nested binding. The inflate overloads
 * create the view tree and hand it to bind, which performs thirteen id lookups in a fixed order
 * and takes the root itself for main. If any lookup fails, bind throws an exception naming the
 * first absent id, so a caller never receives a binding with null fields. Every field is final and
 * assigned once, so the binding describes exactly one inflated tree.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityOnBoardingEnableSwitchKeyboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlobalNativeLayoutOnboardingBinding adRelBottom;

  @NonNull
  public final ConstraintLayout clEnableKeyboard;

  @NonNull
  public final AppCompatImageView clEnableKeyboardOnBoardingBanner;

  @NonNull
  public final AppCompatImageView clSwitchKeyboardOnBoardingBanner;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LottieAnimationView enableLottieAnimation;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEnableKeyboard;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView switchLottieAnimation;

  @NonNull
  public final AppCompatTextView tvDiscEnableKeyboardOnBoarding;

  @NonNull
  public final AppCompatTextView tvEnableKeyboard;

  @NonNull
  public final AppCompatTextView tvEnableKeyboardHint;

  public ActivityOnBoardingEnableSwitchKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNativeLayoutOnboardingBinding adRelBottom,
      @NonNull ConstraintLayout clEnableKeyboard,
      @NonNull AppCompatImageView clEnableKeyboardOnBoardingBanner,
      @NonNull AppCompatImageView clSwitchKeyboardOnBoardingBanner,
      @NonNull ConstraintLayout clTop, @NonNull LottieAnimationView enableLottieAnimation,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEnableKeyboard,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout main,
      @NonNull LottieAnimationView switchLottieAnimation,
      @NonNull AppCompatTextView tvDiscEnableKeyboardOnBoarding,
      @NonNull AppCompatTextView tvEnableKeyboard, @NonNull AppCompatTextView tvEnableKeyboardHint) {
    this.rootView = rootView;
    this.adRelBottom = adRelBottom;
    this.clEnableKeyboard = clEnableKeyboard;
    this.clEnableKeyboardOnBoardingBanner = clEnableKeyboardOnBoardingBanner;
    this.clSwitchKeyboardOnBoardingBanner = clSwitchKeyboardOnBoardingBanner;
    this.clTop = clTop;
    this.enableLottieAnimation = enableLottieAnimation;
    this.ivClose = ivClose;
    this.ivEnableKeyboard = ivEnableKeyboard;
    this.llBottom = llBottom;
    this.main = main;
    this.switchLottieAnimation = switchLottieAnimation;
    this.tvDiscEnableKeyboardOnBoarding = tvDiscEnableKeyboardOnBoarding;
    this.tvEnableKeyboard = tvEnableKeyboard;
    this.tvEnableKeyboardHint = tvEnableKeyboardHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingEnableSwitchKeyboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingEnableSwitchKeyboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, comes back, while parent
    // still provides layout params; attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_on_boarding_enable_switch_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingEnableSwitchKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with one break; id is set before each search,
    // so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.ad_rel_bottom;
      View adRelBottom = ViewBindings.findChildViewById(rootView, id);
      if (adRelBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later checks, so it
      // is dropped if any of those lookups fails.
      GlobalNativeLayoutOnboardingBinding binding_adRelBottom = GlobalNativeLayoutOnboardingBinding.bind(adRelBottom);

      // Lookups run in field order and stop at the first miss, so if both ivClose and
      // tvEnableKeyboard are absent the message names ivClose only.
      id = R.id.clEnableKeyboard;
      ConstraintLayout clEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (clEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.clEnableKeyboardOnBoardingBanner;
      AppCompatImageView clEnableKeyboardOnBoardingBanner = ViewBindings.findChildViewById(rootView, id);
      if (clEnableKeyboardOnBoardingBanner == null) {
        break missingId;
      }

      id = R.id.clSwitchKeyboardOnBoardingBanner;
      AppCompatImageView clSwitchKeyboardOnBoardingBanner = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchKeyboardOnBoardingBanner == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.enable_lottie_animation;
      LottieAnimationView enableLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (enableLottieAnimation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnableKeyboard;
      AppCompatImageView ivEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root itself serves as main, so it needs no lookup and cannot be reported missing; a
      // root that is not a ConstraintLayout raises ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switch_lottie_animation;
      LottieAnimationView switchLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (switchLottieAnimation == null) {
        break missingId;
      }

      id = R.id.tvDiscEnableKeyboardOnBoarding;
      AppCompatTextView tvDiscEnableKeyboardOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscEnableKeyboardOnBoarding == null) {
        break missingId;
      }

      id = R.id.tvEnableKeyboard;
      AppCompatTextView tvEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.tvEnableKeyboardHint;
      AppCompatTextView tvEnableKeyboardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableKeyboardHint == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so every argument passed here is
      // non-null.
      return new ActivityOnBoardingEnableSwitchKeyboardBinding((ConstraintLayout) rootView,
          binding_adRelBottom, clEnableKeyboard, clEnableKeyboardOnBoardingBanner,
          clSwitchKeyboardOnBoardingBanner, clTop, enableLottieAnimation, ivClose, ivEnableKeyboard,
          llBottom, main, switchLottieAnimation, tvDiscEnableKeyboardOnBoarding, tvEnableKeyboard,
          tvEnableKeyboardHint);
    }
    // Runs only after a break; getResourceName gives the package-qualified name, so a missing
    // switch_lottie_animation yields a message ending in id/switch_lottie_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
