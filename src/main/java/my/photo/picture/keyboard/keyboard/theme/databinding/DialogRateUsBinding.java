/*
 * Maps the dialog_rate_us layout to typed fields: a Lottie animation, four nested ConstraintLayout
 * sections, close and header images, a rating bar, and title, description and submit text views.
 * Either inflate overload loads the layout and delegates to bind, which can also be called with a
 * root inflated elsewhere. bind looks up the eleven children in a fixed order and stops at the
 * first missing one. That view's resource name goes into a NullPointerException, so a binding
 * exists only when every field is set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrarix.rateusexitdialog.view.RatingBar;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Binding for dialog_rate_us, whose root is a CardView. rbApplication is the RatingBar from
 * com.dalrarix.rateusexitdialog.view, not android.widget.RatingBar.
 */
public final class DialogRateUsBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the layout's root to that class. A layout with a
   * different root type fails in bind with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  /**
   * A LottieAnimationView from the com.airbnb.lottie library. The binding only holds the
   * reference; it does not start the animation or set its source.
   */
  @NonNull
  public final LottieAnimationView animRateView;

  @NonNull
  public final ConstraintLayout conDetails;

  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final ConstraintLayout conRate;

  @NonNull
  public final ConstraintLayout conSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final RatingBar rbApplication;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogRateUsBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animRateView, @NonNull ConstraintLayout conDetails,
      @NonNull ConstraintLayout conMain, @NonNull ConstraintLayout conRate,
      @NonNull ConstraintLayout conSubmit, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRateUs, @NonNull RatingBar rbApplication,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animRateView = animRateView;
    this.conDetails = conDetails;
    this.conMain = conMain;
    this.conRate = conRate;
    this.conSubmit = conSubmit;
    this.ivClose = ivClose;
    this.ivRateUs = ivRateUs;
    this.rbApplication = rbApplication;
    this.tvDescription = tvDescription;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to CardView; it returns the root given to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent false lets the inflater compute layout params
    // for the CardView. The addView below attaches the view only when requested. That step throws
    // NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root and returns null for a root that is not a
      // ViewGroup. The first absent view in this order is the one reported. For example, if both
      // conMain and tvTitle are absent, only conMain is named.
      id = R.id.animRateView;
      LottieAnimationView animRateView = ViewBindings.findChildViewById(rootView, id);
      if (animRateView == null) {
        break missingId;
      }

      id = R.id.conDetails;
      ConstraintLayout conDetails = ViewBindings.findChildViewById(rootView, id);
      if (conDetails == null) {
        break missingId;
      }

      id = R.id.conMain;
      ConstraintLayout conMain = ViewBindings.findChildViewById(rootView, id);
      if (conMain == null) {
        break missingId;
      }

      id = R.id.conRate;
      ConstraintLayout conRate = ViewBindings.findChildViewById(rootView, id);
      if (conRate == null) {
        break missingId;
      }

      id = R.id.conSubmit;
      ConstraintLayout conSubmit = ViewBindings.findChildViewById(rootView, id);
      if (conSubmit == null) {
        break missingId;
      }

      // From here, a null result still leaves the block at once. The views after the first missing
      // one are never looked up.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.rbApplication;
      // A view with this ID that is not the com.dalrarix RatingBar fails with ClassCastException,
      // not with the missing-view message.
      RatingBar rbApplication = ViewBindings.findChildViewById(rootView, id);
      if (rbApplication == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. Every argument is therefore non-null,
      // matching the constructor's @NonNull parameters.
      return new DialogRateUsBinding((CardView) rootView, animRateView, conDetails, conMain, conRate,
          conSubmit, ivClose, ivRateUs, rbApplication, tvDescription, tvSubmit, tvTitle);
    }
    // getResourceName converts the stored int ID into its package:type/name form, for example
    // <package>:id/rbApplication when the rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
