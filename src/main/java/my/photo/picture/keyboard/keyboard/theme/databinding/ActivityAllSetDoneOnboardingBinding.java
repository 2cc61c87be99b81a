/*
 * Binds the activity_all_set_done_onboarding layout, holding its ConstraintLayout root plus five
 * child views: two images, a Lottie animation view and two text views. inflate creates the tree
 * and passes its root to bind. bind looks up each child by ID and throws a NullPointerException
 * naming the first ID not found. The root is stored twice, as rootView and as main, and both refer
 * to the same object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityAllSetDoneOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllSetDone;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAllSetDone;

  @NonNull
  public final AppCompatTextView tvAppName;

  public ActivityAllSetDoneOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllSetDone, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ConstraintLayout main,
      @NonNull TextView tvAllSetDone, @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.ivAllSetDone = ivAllSetDone;
    this.ivAppIcon = ivAppIcon;
    this.lottieAnimation = lottieAnimation;
    this.main = main;
    this.tvAllSetDone = tvAllSetDone;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSetDoneOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSetDoneOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_all_set_done_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSetDoneOnboardingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error can name it.
    int id;
    // A break leaves id on the ID that failed. For example, a missing lottieAnimation view
    // produces a message naming lottieAnimation, and tvAllSetDone and tvAppName are then never
    // looked up.
    missingId: {
      id = R.id.ivAllSetDone;
      ImageView ivAllSetDone = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSetDone == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // main is the root itself, and findChildViewById searches only descendants, so it is taken
      // by cast and has no missing check. A root that is not a ConstraintLayout fails here with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvAllSetDone;
      TextView tvAllSetDone = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSetDone == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ActivityAllSetDoneOnboardingBinding((ConstraintLayout) rootView, ivAllSetDone,
          ivAppIcon, lottieAnimation, main, tvAllSetDone, tvAppName);
    }
    // Reached only after a break; getResourceName turns the int ID into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
