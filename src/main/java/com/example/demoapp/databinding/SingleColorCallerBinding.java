/*
 * Binds the single_color_caller layout, whose root is a ConstraintLayout holding a nested
 * ConstraintLayout, a CardView and an ImageView. inflate builds the tree and defers to bind. bind
 * finds each of the three children by id in that order and passes them, with the cast root, to the
 * constructor. The first absent id stops the search and is reported in the exception.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class SingleColorCallerBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike mCLColor it is the outer layout passed to bind, not a looked-up
   * child.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLColor;

  @NonNull
  public final CardView mCVColor;

  @NonNull
  public final ImageView mIVColor;

  public SingleColorCallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLColor, @NonNull CardView mCVColor, @NonNull ImageView mIVColor) {
    this.rootView = rootView;
    this.mCLColor = mCLColor;
    this.mCVColor = mCVColor;
    this.mIVColor = mIVColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleColorCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleColorCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only provides layout params; attachment happens
    // through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_color_caller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleColorCallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.mCLColor;
      ConstraintLayout mCLColor = ViewBindings.findChildViewById(rootView, id);
      if (mCLColor == null) {
        break missingId;
      }

      id = R.id.mCVColor;
      CardView mCVColor = ViewBindings.findChildViewById(rootView, id);
      if (mCVColor == null) {
        break missingId;
      }

      id = R.id.mIVColor;
      ImageView mIVColor = ViewBindings.findChildViewById(rootView, id);
      if (mIVColor == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SingleColorCallerBinding((ConstraintLayout) rootView, mCLColor, mCVColor, mIVColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
