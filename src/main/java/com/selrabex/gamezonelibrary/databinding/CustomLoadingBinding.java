/*
 * Holds typed references to the views of the custom_loading layout so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up each required
 * child by id under the root and throws NullPointerException naming the first id it cannot find,
 * so a binding exists only when every lookup succeeded. The root is cast to ConstraintLayout, so a
 * layout with another root type fails with ClassCastException instead.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;

public final class CustomLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLoading;

  public CustomLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ProgressBar progressBar,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.progressBar = progressBar;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no parent to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added by hand below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The root doubles as clLoading, so this field can never be the id named in the missing-view
      // error.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_loading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new CustomLoadingBinding((ConstraintLayout) rootView, clLoading, progressBar,
          txtLoading);
    }
    // Reached only by a break, with id still holding the lookup that failed, e.g. R.id.txt_loading
    // when the progress bar was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
