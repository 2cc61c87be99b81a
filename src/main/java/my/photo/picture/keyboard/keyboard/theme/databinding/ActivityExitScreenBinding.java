/*
 * Holds typed references to the views of the activity_exit_screen layout: a thank-you container
 * with an image, text, an animation and a progress bar. inflate creates the tree and delegates to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one
 * missing. The main field is not looked up but is the root itself, so getRoot and main return the
 * same ConstraintLayout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityExitScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conThankYou;

  @NonNull
  public final AppCompatImageView ivThankYou;

  @NonNull
  public final LottieAnimationView llLottieView;

  @NonNull
  public final ProgressBar llProgressView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by an ID search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvThankYou;

  public ActivityExitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conThankYou, @NonNull AppCompatImageView ivThankYou,
      @NonNull LottieAnimationView llLottieView, @NonNull ProgressBar llProgressView,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvThankYou) {
    this.rootView = rootView;
    this.conThankYou = conThankYou;
    this.ivThankYou = ivThankYou;
    this.llLottieView = llLottieView;
    this.llProgressView = llProgressView;
    this.main = main;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that the layout root, not the parent, is returned and handed to bind;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast both for main and for the root field.
   */
  @NonNull
  public static ActivityExitScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.conThankYou;
      ConstraintLayout conThankYou = ViewBindings.findChildViewById(rootView, id);
      if (conThankYou == null) {
        break missingId;
      }

      id = R.id.ivThankYou;
      AppCompatImageView ivThankYou = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYou == null) {
        break missingId;
      }

      id = R.id.llLottieView;
      LottieAnimationView llLottieView = ViewBindings.findChildViewById(rootView, id);
      if (llLottieView == null) {
        break missingId;
      }

      id = R.id.llProgressView;
      ProgressBar llProgressView = ViewBindings.findChildViewById(rootView, id);
      if (llProgressView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and this runs after four lookups, so a missing
      // earlier view throws NullPointerException before a wrong root type could throw
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvThankYou;
      AppCompatTextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      return new ActivityExitScreenBinding((ConstraintLayout) rootView, conThankYou, ivThankYou,
          llLottieView, llProgressView, main, tvThankYou);
    }
    // If tvThankYou were absent, id would hold R.id.tvThankYou and the message would end with
    // package:id/tvThankYou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
