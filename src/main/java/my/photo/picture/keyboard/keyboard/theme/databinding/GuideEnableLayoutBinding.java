/*
 * Binds the guide-enable layout, whose RelativeLayout root contains a Lottie animation view, a
 * ConstraintLayout and a text view. inflate builds the tree and calls bind, which resolves the
 * three children by ID in order and throws a NullPointerException naming the first missing one.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

/** @noinspection ALL*/
public final class GuideEnableLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the layout root must be one or bind's final cast throws
   * ClassCastException.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ConstraintLayout layoutTipGuidanceFirst;

  @NonNull
  public final AppCompatTextView textHintContent;

  public GuideEnableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ConstraintLayout layoutTipGuidanceFirst,
      @NonNull AppCompatTextView textHintContent) {
    this.rootView = rootView;
    this.anim = anim;
    this.layoutTipGuidanceFirst = layoutTipGuidanceFirst;
    this.textHintContent = textHintContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideEnableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideEnableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root itself, which bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.guide_enable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideEnableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If anim and layout_tip_guidance_first resolve but text_hint_content does not, id is left at
    // R.id.text_hint_content and the message names it.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.layout_tip_guidance_first;
      ConstraintLayout layoutTipGuidanceFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipGuidanceFirst == null) {
        break missingId;
      }

      id = R.id.text_hint_content;
      AppCompatTextView textHintContent = ViewBindings.findChildViewById(rootView, id);
      if (textHintContent == null) {
        break missingId;
      }

      return new GuideEnableLayoutBinding((RelativeLayout) rootView, anim, layoutTipGuidanceFirst,
          textHintContent);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName makes it a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
