/*
 * Wraps the call_id_popup layout, whose ConstraintLayout root has one bound child, ly_expand,
 * which is itself bound as a nested IncomingCallExpandNewBinding. inflate builds the view tree and
 * defers to bind, which either returns the root together with that nested binding or throws naming
 * the missing id.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class CallIdPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding object for the ly_expand view, not the view itself.
   */
  @NonNull
  public final IncomingCallExpandNewBinding lyExpand;

  public CallIdPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncomingCallExpandNewBinding lyExpand) {
    this.rootView = rootView;
    this.lyExpand = lyExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallIdPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallIdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_id_popup, parent, false);
    // attachToParent true needs a non-null parent; the view is added here so that bind still
    // receives the inflated root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallIdPopupBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and its id is reported in the thrown exception.
    int id;
    missingId: {
      id = R.id.ly_expand;
      // Looked up as a plain View because IncomingCallExpandNewBinding.bind resolves its children;
      // any exception thrown there passes straight out of this method.
      View lyExpand = ViewBindings.findChildViewById(rootView, id);
      if (lyExpand == null) {
        break missingId;
      }
      IncomingCallExpandNewBinding binding_lyExpand = IncomingCallExpandNewBinding.bind(lyExpand);

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // lookup has already succeeded.
      return new CallIdPopupBinding((ConstraintLayout) rootView, binding_lyExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
