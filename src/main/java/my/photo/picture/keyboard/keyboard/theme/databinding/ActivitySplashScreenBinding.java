/*
 * Gives non-null, typed references to the views of the splash-screen layout. inflate loads the
 * layout and passes its root to bind, which looks up six required children by id in a fixed order
 * and constructs the object only if all six exist. The first missing one is turned into its
 * resource name and thrown in a NullPointerException, so code holding a returned binding can read
 * any field without a null check.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSplashLottie;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * A Guideline only positions its siblings and draws nothing, yet it is still required: bind
   * fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final LottieAnimationView lottieSplash;

  @NonNull
  public final ProgressBar pbSplash;

  public ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSplashLottie, @NonNull FrameLayout flBanner,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivSplash,
      @NonNull LottieAnimationView lottieSplash, @NonNull ProgressBar pbSplash) {
    this.rootView = rootView;
    this.conSplashLottie = conSplashLottie;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivSplash = ivSplash;
    this.lottieSplash = lottieSplash;
    this.pbSplash = pbSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lets the inflater create matching layout params. The root is added to
    // it in the next step, and only when attachToParent is true, so passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom. With conSplashLottie and fl_banner present but guideline absent,
    // the third break fires and id is left as R.id.guideline.
    missingId: {
      id = R.id.conSplashLottie;
      ConstraintLayout conSplashLottie = ViewBindings.findChildViewById(rootView, id);
      if (conSplashLottie == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.lottieSplash;
      LottieAnimationView lottieSplash = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplash == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      // The root is never looked up by id; it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, conSplashLottie, flBanner,
          guideline, ivSplash, lottieSplash, pbSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
