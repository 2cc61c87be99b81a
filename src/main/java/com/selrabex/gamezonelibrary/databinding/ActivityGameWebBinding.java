/*
 * Wraps the view tree from the activity_game_web layout, exposing its WebView and progress views
 * as non-null fields. inflate creates the tree and passes its root to bind. bind looks up the four
 * required children in order and builds the instance only if all are present; otherwise it reports
 * the first missing id in a NullPointerException.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;

public final class ActivityGameWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView gameWebView;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final TextView txtProgress;

  public ActivityGameWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView gameWebView,
      @NonNull ConstraintLayout progressView, @NonNull ProgressBar simpleProgressBar,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.gameWebView = gameWebView;
    this.progressView = progressView;
    this.simpleProgressBar = simpleProgressBar;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so that the inflated root, not the
   * parent, reaches bind. A null parent with attachToParent true throws from addView.
   */
  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebBinding bind(@NonNull View rootView) {
    // Tracks the id currently being sought, so the error after the block names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.game_web_view;
      WebView gameWebView = ViewBindings.findChildViewById(rootView, id);
      if (gameWebView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Returns only after all four lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityGameWebBinding((ConstraintLayout) rootView, gameWebView, progressView,
          simpleProgressBar, txtProgress);
    }
    // Reached only through a break. With game_web_view missing, for instance, the message names
    // game_web_view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
