/*
 * Binds the views of the layout_animation_junk_clean layout to typed fields, so callers reach two
 * Lottie animation views, a text view and the root without doing their own lookups. Both inflate
 * overloads lead into bind. bind finds each child by id in a fixed order and builds the object
 * only when every one is present. Otherwise it throws, naming the first id that was missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutAnimationJunkCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView doneEnableLottieAnimation;

  @NonNull
  public final LottieAnimationView enableLottieAnimation;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking it up: the
   * child search looks only below the root, never at the root view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvTotalCache;

  public LayoutAnimationJunkCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView doneEnableLottieAnimation,
      @NonNull LottieAnimationView enableLottieAnimation, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvTotalCache) {
    this.rootView = rootView;
    this.doneEnableLottieAnimation = doneEnableLottieAnimation;
    this.enableLottieAnimation = enableLottieAnimation;
    this.main = main;
    this.tvTotalCache = tvTotalCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching the view.
    // Attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_animation_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.done_enable_lottie_animation;
      LottieAnimationView doneEnableLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (doneEnableLottieAnimation == null) {
        break missingId;
      }

      // Example: if this view is absent, the break leaves id at R.id.enable_lottie_animation, the
      // message names it, and tvTotalCache is never searched for.
      id = R.id.enable_lottie_animation;
      LottieAnimationView enableLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (enableLottieAnimation == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvTotalCache;
      AppCompatTextView tvTotalCache = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCache == null) {
        break missingId;
      }

      return new LayoutAnimationJunkCleanBinding((ConstraintLayout) rootView,
          doneEnableLottieAnimation, enableLottieAnimation, main, tvTotalCache);
    }
    // getResourceName turns the int id into its package, type and entry name, so the exception
    // message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
