/*
 * Gives typed, non-null references to the views of the set-keyboard layout, so callers need no id
 * lookups of their own. Both inflate overloads load the layout and pass its root to bind. bind
 * searches for eight required children by id, in the same order as the fields, and builds the
 * object only when every one is found. The first id that finds nothing stops the search and is
 * reported in a NullPointerException, so a layout edit that drops or renames one of these ids
 * fails at bind time rather than at a later field access.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.view.BreathRippleView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivitySetKeyboardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever root it receives to this type, so the
   * layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BreathRippleView guideStepOneRippleLayout;

  @NonNull
  public final BreathRippleView guideStepTwoRippleLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView imghelp;

  @NonNull
  public final RelativeLayout layoutchoose;

  @NonNull
  public final RelativeLayout layoutenable;

  @NonNull
  public final RelativeLayout layouthelp;

  @NonNull
  public final RelativeLayout relProgress;

  /**
   * Stores the references as passed, without checks; bind is the path that guarantees each one was
   * found.
   */
  public ActivitySetKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BreathRippleView guideStepOneRippleLayout,
      @NonNull BreathRippleView guideStepTwoRippleLayout, @NonNull ImageView imgBg,
      @NonNull TextView imghelp, @NonNull RelativeLayout layoutchoose,
      @NonNull RelativeLayout layoutenable, @NonNull RelativeLayout layouthelp,
      @NonNull RelativeLayout relProgress) {
    this.rootView = rootView;
    this.guideStepOneRippleLayout = guideStepOneRippleLayout;
    this.guideStepTwoRippleLayout = guideStepTwoRippleLayout;
    this.imgBg = imgBg;
    this.imghelp = imghelp;
    this.layoutchoose = layoutchoose;
    this.layoutenable = layoutenable;
    this.layouthelp = layouthelp;
    this.relProgress = relProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // from the root's layout attributes. Attaching is done just below, only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_set_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guide_step_one_ripple_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has this id.
      BreathRippleView guideStepOneRippleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideStepOneRippleLayout == null) {
        break missingId;
      }

      id = R.id.guide_step_two_ripple_layout;
      BreathRippleView guideStepTwoRippleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideStepTwoRippleLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imghelp;
      TextView imghelp = ViewBindings.findChildViewById(rootView, id);
      if (imghelp == null) {
        break missingId;
      }

      id = R.id.layoutchoose;
      RelativeLayout layoutchoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoose == null) {
        break missingId;
      }

      id = R.id.layoutenable;
      RelativeLayout layoutenable = ViewBindings.findChildViewById(rootView, id);
      if (layoutenable == null) {
        break missingId;
      }

      id = R.id.layouthelp;
      RelativeLayout layouthelp = ViewBindings.findChildViewById(rootView, id);
      if (layouthelp == null) {
        break missingId;
      }

      id = R.id.rel_progress;
      RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
      if (relProgress == null) {
        break missingId;
      }

      return new ActivitySetKeyboardBinding((RelativeLayout) rootView, guideStepOneRippleLayout,
          guideStepTwoRippleLayout, imgBg, imghelp, layoutchoose, layoutenable, layouthelp,
          relProgress);
    }
    // Reached only through a break, with id holding the lookup that failed. If both ripple layouts
    // are found but img_bg is not, id is R.id.img_bg and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
