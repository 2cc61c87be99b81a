/*
 * Binds the views of the fragment_one layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates R.layout.fragment_one and passes the new root
 * to bind. bind finds each required child by id, casts the root to ConstraintLayout and passes
 * everything to the constructor. The result holds final references into a single view tree, and
 * getRoot returns its top. A missing child stops bind with a NullPointerException naming the first
 * absent id, so a partly filled binding is never returned.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class FragmentOneBinding implements ViewBinding {
  /**
   * Top of the inflated tree, and the same object as clMainOne, because bind passes the root for
   * both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView callerQuotes;

  @NonNull
  public final ConstraintLayout clMainOne;

  @NonNull
  public final CardView greetingView;

  @NonNull
  public final ImageView ivCallerMain;

  @NonNull
  public final CardView mCVTop;

  @NonNull
  public final ImageView mIVWeather;

  @NonNull
  public final TextView mTVEditor;

  @NonNull
  public final TextView mTVEditorSub;

  @NonNull
  public final TextView quotes;

  @NonNull
  public final CardView rlCustomViewFromApp;

  @NonNull
  public final ImageView shareQuote;

  public FragmentOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView callerQuotes, @NonNull ConstraintLayout clMainOne,
      @NonNull CardView greetingView, @NonNull ImageView ivCallerMain, @NonNull CardView mCVTop,
      @NonNull ImageView mIVWeather, @NonNull TextView mTVEditor, @NonNull TextView mTVEditorSub,
      @NonNull TextView quotes, @NonNull CardView rlCustomViewFromApp,
      @NonNull ImageView shareQuote) {
    this.rootView = rootView;
    this.author = author;
    this.callerQuotes = callerQuotes;
    this.clMainOne = clMainOne;
    this.greetingView = greetingView;
    this.ivCallerMain = ivCallerMain;
    this.mCVTop = mCVTop;
    this.mIVWeather = mIVWeather;
    this.mTVEditor = mTVEditor;
    this.mTVEditorSub = mTVEditorSub;
    this.quotes = quotes;
    this.rlCustomViewFromApp = rlCustomViewFromApp;
    this.shareQuote = shareQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but keeps
    // attachToRoot false so the returned view is the layout root that bind expects rather than
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order below and stop at the first absent child; for example, if author and
    // callerQuotes are found but greetingView is not, id holds R.id.greetingView on exit and no
    // later id is searched. A child that exists with the wrong widget type fails with
    // ClassCastException at its assignment instead, because the generic lookup casts to the
    // declared type.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.callerQuotes;
      ImageView callerQuotes = ViewBindings.findChildViewById(rootView, id);
      if (callerQuotes == null) {
        break missingId;
      }

      // clMainOne is the root itself, not a child lookup; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, but only after author and callerQuotes were
      // found.
      ConstraintLayout clMainOne = (ConstraintLayout) rootView;

      id = R.id.greetingView;
      CardView greetingView = ViewBindings.findChildViewById(rootView, id);
      if (greetingView == null) {
        break missingId;
      }

      id = R.id.ivCallerMain;
      ImageView ivCallerMain = ViewBindings.findChildViewById(rootView, id);
      if (ivCallerMain == null) {
        break missingId;
      }

      id = R.id.mCVTop;
      CardView mCVTop = ViewBindings.findChildViewById(rootView, id);
      if (mCVTop == null) {
        break missingId;
      }

      id = R.id.mIVWeather;
      ImageView mIVWeather = ViewBindings.findChildViewById(rootView, id);
      if (mIVWeather == null) {
        break missingId;
      }

      id = R.id.mTVEditor;
      TextView mTVEditor = ViewBindings.findChildViewById(rootView, id);
      if (mTVEditor == null) {
        break missingId;
      }

      id = R.id.mTVEditorSub;
      TextView mTVEditorSub = ViewBindings.findChildViewById(rootView, id);
      if (mTVEditorSub == null) {
        break missingId;
      }

      id = R.id.quotes;
      TextView quotes = ViewBindings.findChildViewById(rootView, id);
      if (quotes == null) {
        break missingId;
      }

      id = R.id.rlCustomViewFromApp;
      CardView rlCustomViewFromApp = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomViewFromApp == null) {
        break missingId;
      }

      id = R.id.shareQuote;
      ImageView shareQuote = ViewBindings.findChildViewById(rootView, id);
      if (shareQuote == null) {
        break missingId;
      }

      return new FragmentOneBinding((ConstraintLayout) rootView, author, callerQuotes, clMainOne,
          greetingView, ivCallerMain, mCVTop, mIVWeather, mTVEditor, mTVEditorSub, quotes,
          rlCustomViewFromApp, shareQuote);
    }
    // getResourceName returns the package:type/entry form, so for the trace above the message ends
    // in id/greetingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
