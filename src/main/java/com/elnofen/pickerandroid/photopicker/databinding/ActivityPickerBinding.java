/*
 * Holds typed references to the views of R.layout.activity_picker, whose root is a RelativeLayout
 * with twenty child views: layouts, two FrameLayout containers, image buttons, an EditText, text
 * views, a progress layout and a RecyclerView. Both inflate overloads funnel into bind, which
 * looks up each child by ID in a fixed order and throws naming the first one it cannot find. One
 * child, clNoInternetlayout, is not stored as a view but wrapped in a
 * UcropGlobalNoNetworkLayoutBinding, so this binding nests another. Every field is final once the
 * constructor has run, and getRoot hands back the root.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnofen.pickerandroid.photopicker.R;

public final class ActivityPickerBinding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to RelativeLayout in bind and returned by getRoot.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adRel;

  @NonNull
  public final RelativeLayout adRelTop;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final View borderView;

  /**
   * Stores the result of UcropGlobalNoNetworkLayoutBinding.bind on the view found at this ID
   * rather than that view itself, so callers go through the nested binding.
   */
  @NonNull
  public final UcropGlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final RelativeLayout editLay;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final AppCompatImageView unsplashPickerBackImageView;

  @NonNull
  public final AppCompatImageView unsplashPickerCancelImageView;

  @NonNull
  public final AppCompatImageView unsplashPickerClearImageView;

  @NonNull
  public final AppCompatImageView unsplashPickerDoneImageView;

  @NonNull
  public final EditText unsplashPickerEditText;

  @NonNull
  public final TextView unsplashPickerNoResultTextView;

  @NonNull
  public final LinearLayout unsplashPickerProgressBarLayout;

  @NonNull
  public final RecyclerView unsplashPickerRecyclerView;

  @NonNull
  public final AppCompatImageView unsplashPickerSearchImageView;

  @NonNull
  public final TextView unsplashPickerTitleTextView;

  @NonNull
  public final TextView unsplashPickerTitleTextView1;

  /**
   * Only assigns the references; bind is where missing views are detected, so a direct caller must
   * supply non-null arguments itself.
   */
  public ActivityPickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adRel,
      @NonNull RelativeLayout adRelTop, @NonNull FrameLayout adView,
      @NonNull FrameLayout adViewTop, @NonNull View borderView,
      @NonNull UcropGlobalNoNetworkLayoutBinding clNoInternetlayout,
      @NonNull RelativeLayout editLay, @NonNull RelativeLayout mainLay,
      @NonNull RelativeLayout topLay, @NonNull AppCompatImageView unsplashPickerBackImageView,
      @NonNull AppCompatImageView unsplashPickerCancelImageView,
      @NonNull AppCompatImageView unsplashPickerClearImageView,
      @NonNull AppCompatImageView unsplashPickerDoneImageView,
      @NonNull EditText unsplashPickerEditText, @NonNull TextView unsplashPickerNoResultTextView,
      @NonNull LinearLayout unsplashPickerProgressBarLayout,
      @NonNull RecyclerView unsplashPickerRecyclerView,
      @NonNull AppCompatImageView unsplashPickerSearchImageView,
      @NonNull TextView unsplashPickerTitleTextView, @NonNull TextView unsplashPickerTitleTextView1) {
    this.rootView = rootView;
    this.adRel = adRel;
    this.adRelTop = adRelTop;
    this.adView = adView;
    this.adViewTop = adViewTop;
    this.borderView = borderView;
    this.clNoInternetlayout = clNoInternetlayout;
    this.editLay = editLay;
    this.mainLay = mainLay;
    this.topLay = topLay;
    this.unsplashPickerBackImageView = unsplashPickerBackImageView;
    this.unsplashPickerCancelImageView = unsplashPickerCancelImageView;
    this.unsplashPickerClearImageView = unsplashPickerClearImageView;
    this.unsplashPickerDoneImageView = unsplashPickerDoneImageView;
    this.unsplashPickerEditText = unsplashPickerEditText;
    this.unsplashPickerNoResultTextView = unsplashPickerNoResultTextView;
    this.unsplashPickerProgressBarLayout = unsplashPickerProgressBarLayout;
    this.unsplashPickerRecyclerView = unsplashPickerRecyclerView;
    this.unsplashPickerSearchImageView = unsplashPickerSearchImageView;
    this.unsplashPickerTitleTextView = unsplashPickerTitleTextView;
    this.unsplashPickerTitleTextView1 = unsplashPickerTitleTextView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies the root's
    // layout params, and addView below does the attaching. attachToParent set to true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps out of this labeled block to the error path with id still set to the ID that
    // was not found. The checks run in the order written, so if both ad_rel and top_lay are
    // missing, only ad_rel is reported.
    missingId: {
      id = R.id.ad_rel;
      // This assignment casts to the declared type, so a view with this ID but a different class
      // throws ClassCastException rather than reaching the missing-ID error.
      RelativeLayout adRel = ViewBindings.findChildViewById(rootView, id);
      if (adRel == null) {
        break missingId;
      }

      id = R.id.ad_rel_top;
      RelativeLayout adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewTop;
      FrameLayout adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.border_view;
      // Declared as plain View, so any view class at this ID is accepted; only its absence fails.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.clNoInternetlayout;
      // First fetched as a plain View so that its absence goes through the same null check and
      // error message as every other ID.
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      // The wrapping happens here, before edit_lay and the later IDs are checked. Anything this
      // call throws surfaces ahead of any missing-ID error for those later views.
      UcropGlobalNoNetworkLayoutBinding binding_clNoInternetlayout = UcropGlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.edit_lay;
      RelativeLayout editLay = ViewBindings.findChildViewById(rootView, id);
      if (editLay == null) {
        break missingId;
      }

      id = R.id.main_lay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.top_lay;
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_back_image_view;
      AppCompatImageView unsplashPickerBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerBackImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_cancel_image_view;
      AppCompatImageView unsplashPickerCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerCancelImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_clear_image_view;
      AppCompatImageView unsplashPickerClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerClearImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_done_image_view;
      AppCompatImageView unsplashPickerDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerDoneImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_edit_text;
      EditText unsplashPickerEditText = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerEditText == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_no_result_text_view;
      TextView unsplashPickerNoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerNoResultTextView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_progress_bar_layout;
      LinearLayout unsplashPickerProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_recycler_view;
      RecyclerView unsplashPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_search_image_view;
      AppCompatImageView unsplashPickerSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerSearchImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_title_text_view;
      TextView unsplashPickerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerTitleTextView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_title_text_view1;
      TextView unsplashPickerTitleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerTitleTextView1 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only now, after every lookup has passed. A root of
      // another class fails here with ClassCastException even when all children were found.
      return new ActivityPickerBinding((RelativeLayout) rootView, adRel, adRelTop, adView,
          adViewTop, borderView, binding_clNoInternetlayout, editLay, mainLay, topLay,
          unsplashPickerBackImageView, unsplashPickerCancelImageView, unsplashPickerClearImageView,
          unsplashPickerDoneImageView, unsplashPickerEditText, unsplashPickerNoResultTextView,
          unsplashPickerProgressBarLayout, unsplashPickerRecyclerView,
          unsplashPickerSearchImageView, unsplashPickerTitleTextView, unsplashPickerTitleTextView1);
    }
    // getResourceName gives the ID in package:type/name form, so a missing edit_lay produces a
    // message ending in "id/edit_lay". The error is raised as a NullPointerException whose message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
