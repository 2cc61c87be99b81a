/*
 * Wraps the inflated no-data layout and exposes final, typed references to its root and three
 * child views. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * required child by ID and either returns a binding or throws, naming the first ID it could not
 * find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/** @noinspection ALL*/
public final class GlobalNoDataFoundLayoutBinding implements ViewBinding {
  /**
   * Same object as clServerError, because bind casts the one root view into both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clServerError;

  @NonNull
  public final ImageView ivServerError;

  @NonNull
  public final MaterialRippleLayout mrlServerRefresh;

  @NonNull
  public final TextView tvThemeNotFound;

  public GlobalNoDataFoundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clServerError, @NonNull ImageView ivServerError,
      @NonNull MaterialRippleLayout mrlServerRefresh, @NonNull TextView tvThemeNotFound) {
    this.rootView = rootView;
    this.clServerError = clServerError;
    this.ivServerError = ivServerError;
    this.mrlServerRefresh = mrlServerRefresh;
    this.tvThemeNotFound = tvThemeNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalNoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNoDataFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.global_no_data_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNoDataFoundLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the clServerError layout, so it needs no lookup; a root of any other type
    // throws ClassCastException.
    ConstraintLayout clServerError = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view: if
    // ivServerError is found but mrlServerRefresh is not, the error names mrlServerRefresh.
    missingId: {
      id = R.id.ivServerError;
      ImageView ivServerError = ViewBindings.findChildViewById(rootView, id);
      if (ivServerError == null) {
        break missingId;
      }

      id = R.id.mrlServerRefresh;
      MaterialRippleLayout mrlServerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mrlServerRefresh == null) {
        break missingId;
      }

      id = R.id.tvThemeNotFound;
      TextView tvThemeNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeNotFound == null) {
        break missingId;
      }

      return new GlobalNoDataFoundLayoutBinding((ConstraintLayout) rootView, clServerError,
          ivServerError, mrlServerRefresh, tvThemeNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
