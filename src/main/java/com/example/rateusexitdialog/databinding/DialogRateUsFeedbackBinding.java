/*
 * Holds typed references to the views of the dialog_rate__us_feedback layout, whose root is a
 * NestedScrollView. inflate builds the tree from that layout and passes it to bind. bind looks up
 * each required descendant by id and returns a binding with all of them, or throws naming the
 * first id it could not find. The rootView and nvRate fields end up as the same object, because
 * bind uses the root view for nvRate instead of looking it up. Each lookup is assigned to a
 * declared view class, so a view of an unrelated class under one of these ids makes bind throw
 * ClassCastException.
 */
package com.example.rateusexitdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rateusexitdialog.R;
import com.dalrarix.rateusexitdialog.view.CustomEditText;
import com.dalrarix.rateusexitdialog.view.RatingBar;

public final class DialogRateUsFeedbackBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; the same instance is also stored in nvRate.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ConstraintLayout btnFeedbackSubmit;

  @NonNull
  public final AppCompatButton btnRatingSubmit;

  @NonNull
  public final ConstraintLayout clFeedBackSubmit;

  @NonNull
  public final LinearLayout clRatingSubmit;

  @NonNull
  public final ConstraintLayout clRatingView;

  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final CustomEditText edtFeedback;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Not looked up by id: bind fills it with rootView, so it is never a view separate from the
   * root.
   */
  @NonNull
  public final NestedScrollView nvRate;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvUserReview;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOpinionDesc;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the references as given; bind checks that each one exists before calling this.
   */
  public DialogRateUsFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnExit,
      @NonNull ConstraintLayout btnFeedbackSubmit, @NonNull AppCompatButton btnRatingSubmit,
      @NonNull ConstraintLayout clFeedBackSubmit, @NonNull LinearLayout clRatingSubmit,
      @NonNull ConstraintLayout clRatingView, @NonNull ConstraintLayout clTopView,
      @NonNull CustomEditText edtFeedback, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull NestedScrollView nvRate,
      @NonNull ProgressBar progressBar1, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvUserReview, @NonNull TextView tvOpinion,
      @NonNull TextView tvOpinionDesc, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFeedbackSubmit = btnFeedbackSubmit;
    this.btnRatingSubmit = btnRatingSubmit;
    this.clFeedBackSubmit = clFeedBackSubmit;
    this.clRatingSubmit = clRatingSubmit;
    this.clRatingView = clRatingView;
    this.clTopView = clTopView;
    this.edtFeedback = edtFeedback;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.nvRate = nvRate;
    this.progressBar1 = progressBar1;
    this.ratingBar = ratingBar;
    this.rvUserReview = rvUserReview;
    this.tvOpinion = tvOpinion;
    this.tvOpinionDesc = tvOpinionDesc;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // while still returning the layout root itself; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.dialog_rate__us_feedback, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the exception names only
      // the earliest missing view; e.g. with both btn_exit and tv_submit absent, id ends as
      // R.id.btn_exit.
      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_feedback_submit;
      ConstraintLayout btnFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.btn_rating_submit;
      AppCompatButton btnRatingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingSubmit == null) {
        break missingId;
      }

      id = R.id.cl_feed_back_submit;
      ConstraintLayout clFeedBackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clFeedBackSubmit == null) {
        break missingId;
      }

      id = R.id.cl_rating_submit;
      LinearLayout clRatingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clRatingSubmit == null) {
        break missingId;
      }

      id = R.id.cl_rating_view;
      ConstraintLayout clRatingView = ViewBindings.findChildViewById(rootView, id);
      if (clRatingView == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      // findChildViewById returns its result typed as the variable's class, so a view under this
      // id that is not a CustomEditText fails with ClassCastException on this assignment instead
      // of being reported as missing.
      CustomEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root itself becomes nvRate; the cast throws ClassCastException if the layout root is
      // not a NestedScrollView, before any later lookup runs.
      NestedScrollView nvRate = (NestedScrollView) rootView;

      id = R.id.progress_bar_1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // RatingBar here is the imported view.RatingBar class, not android.widget.RatingBar, so the
      // layout must use that class under this id.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_user_review;
      RecyclerView rvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (rvUserReview == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_opinion_desc;
      TextView tvOpinionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // nvRate and rootView are the same object, so the constructor receives the root twice.
      return new DialogRateUsFeedbackBinding((NestedScrollView) rootView, btnExit,
          btnFeedbackSubmit, btnRatingSubmit, clFeedBackSubmit, clRatingSubmit, clRatingView,
          clTopView, edtFeedback, imageView, imageView2, nvRate, progressBar1, ratingBar,
          rvUserReview, tvOpinion, tvOpinionDesc, tvSubmit);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName turns the
    // number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
