/*
 * Holds typed references to the views of the dialog_exit_dialog layout, so callers need no lookups
 * of their own. inflate builds the view tree from that layout and hands it to bind. bind looks up
 * each required descendant by id and returns a binding holding all of them, or throws naming the
 * first id it could not find. The fields are final and set once in the constructor, so a binding
 * keeps pointing at the tree it was bound to.
 */
package com.example.rateusexitdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rateusexitdialog.R;

public final class DialogExitDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; every other field is a descendant that bind found under
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout admobNativeTemplate;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final ConstraintLayout gameBtnLay;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlAdmobNativeMain;

  @NonNull
  public final RelativeLayout rlExitBg;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtGame;

  /**
   * Only stores the references; bind is the path that checks each view exists before calling this.
   */
  public DialogExitDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout admobNativeTemplate, @NonNull ConstraintLayout clExit,
      @NonNull ConstraintLayout gameBtnLay, @NonNull ImageView ivGame,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlAdmobNativeMain,
      @NonNull RelativeLayout rlExitBg, @NonNull TextView textView10, @NonNull TextView txtExit,
      @NonNull TextView txtGame) {
    this.rootView = rootView;
    this.admobNativeTemplate = admobNativeTemplate;
    this.clExit = clExit;
    this.gameBtnLay = gameBtnLay;
    this.ivGame = ivGame;
    this.rlAd = rlAd;
    this.rlAdmobNativeMain = rlAdmobNativeMain;
    this.rlExitBg = rlExitBg;
    this.textView10 = textView10;
    this.txtExit = txtExit;
    this.txtGame = txtGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // while still returning the layout root itself; attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.dialog_exit_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the exception names only
      // the earliest missing view; e.g. with both clExit and ivGame absent, id ends as
      // R.id.clExit.
      id = R.id.admob_native_template;
      FrameLayout admobNativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeTemplate == null) {
        break missingId;
      }

      id = R.id.clExit;
      ConstraintLayout clExit = ViewBindings.findChildViewById(rootView, id);
      if (clExit == null) {
        break missingId;
      }

      id = R.id.gameBtnLay;
      ConstraintLayout gameBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (gameBtnLay == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.rl_Ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_admob_native_main;
      RelativeLayout rlAdmobNativeMain = ViewBindings.findChildViewById(rootView, id);
      if (rlAdmobNativeMain == null) {
        break missingId;
      }

      id = R.id.rl_exit_bg;
      RelativeLayout rlExitBg = ViewBindings.findChildViewById(rootView, id);
      if (rlExitBg == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txtGame;
      TextView txtGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGame == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogExitDialogBinding((FrameLayout) rootView, admobNativeTemplate, clExit,
          gameBtnLay, ivGame, rlAd, rlAdmobNativeMain, rlExitBg, textView10, txtExit, txtGame);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName turns the
    // number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
