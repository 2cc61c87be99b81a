/*
 * Binds the incoming_call_expand_new layout, whose root is a CardView, to typed fields for three
 * AppCompatImageViews, three TextViews and two inner ConstraintLayouts. inflate builds the tree
 * from R.layout.incoming_call_expand_new and passes its root to bind. bind searches for eight
 * children by id, reuses the root as mCardMain and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class IncomingCallExpandNewBinding implements ViewBinding {
  /**
   * Root card; mCardMain holds the same reference.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivApplogo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CardView mCardMain;

  @NonNull
  public final ConstraintLayout mClTop;

  @NonNull
  public final ConstraintLayout mConstraintMain;

  @NonNull
  public final AppCompatImageView mIVUser;

  @NonNull
  public final TextView mTVDuration;

  @NonNull
  public final TextView mTxtAppName;

  @NonNull
  public final TextView number;

  /**
   * Assigns the ten references in parameter order without any null or type checks; bind is what
   * guarantees they exist.
   */
  public IncomingCallExpandNewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivApplogo, @NonNull AppCompatImageView ivClose,
      @NonNull CardView mCardMain, @NonNull ConstraintLayout mClTop,
      @NonNull ConstraintLayout mConstraintMain, @NonNull AppCompatImageView mIVUser,
      @NonNull TextView mTVDuration, @NonNull TextView mTxtAppName, @NonNull TextView number) {
    this.rootView = rootView;
    this.ivApplogo = ivApplogo;
    this.ivClose = ivClose;
    this.mCardMain = mCardMain;
    this.mClTop = mClTop;
    this.mConstraintMain = mConstraintMain;
    this.mIVUser = mIVUser;
    this.mTVDuration = mTVDuration;
    this.mTxtAppName = mTxtAppName;
    this.number = number;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingCallExpandNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root card, so the caller must attach
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingCallExpandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but with attachToRoot false, so bind receives the
    // card root; attaching happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.incoming_call_expand_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingCallExpandNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // As an example, if iv_applogo and iv_close are found but mClTop is not, id is R.id.mClTop on
    // exit; by then the CardView cast for mCardMain has already run, so a root of another type
    // fails earlier with ClassCastException.
    missingId: {
      id = R.id.iv_applogo;
      AppCompatImageView ivApplogo = ViewBindings.findChildViewById(rootView, id);
      if (ivApplogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // mCardMain is the root, not a descendant; the cast throws ClassCastException unless the
      // layout root is a CardView.
      CardView mCardMain = (CardView) rootView;

      id = R.id.mClTop;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mConstraintMain;
      ConstraintLayout mConstraintMain = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintMain == null) {
        break missingId;
      }

      id = R.id.mIVUser;
      AppCompatImageView mIVUser = ViewBindings.findChildViewById(rootView, id);
      if (mIVUser == null) {
        break missingId;
      }

      id = R.id.mTVDuration;
      TextView mTVDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTVDuration == null) {
        break missingId;
      }

      id = R.id.mTxtAppName;
      TextView mTxtAppName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAppName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new IncomingCallExpandNewBinding((CardView) rootView, ivApplogo, ivClose, mCardMain,
          mClTop, mConstraintMain, mIVUser, mTVDuration, mTxtAppName, number);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
