/*
 * Holds typed references to the views of the dialog_confirm layout: a title text, a message text
 * and the root container. The inflate overloads inflate the layout and hand the root to bind,
 * which callers may also use on a root inflated elsewhere. bind checks message first and title
 * second, and stops at the first one that is missing with a NullPointerException that names its
 * resource id. The root must be a ConstraintLayout because bind casts it twice, once for the
 * holder field and once for rootView.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogConfirmDeleteFolderHolder;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public DialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogConfirmDeleteFolderHolder, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogConfirmDeleteFolderHolder = dialogConfirmDeleteFolderHolder;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast and reused as the holder, so there is no lookup and no missing-id case
      // for it.
      ConstraintLayout dialogConfirmDeleteFolderHolder = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogConfirmBinding((ConstraintLayout) rootView,
          dialogConfirmDeleteFolderHolder, message, title);
    }
    // id is the last one tried, so a missing message is reported even when title is also missing,
    // because message is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
