/*
 * Wraps the write permission layout, whose binding exposes only its ConstraintLayout root because
 * no child views are bound. Inflating passes the tree to bind, which checks the root for null and
 * casts it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityPermissionWriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPermissionWriteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root comes back, while parent still gives layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionWriteBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing view this method can report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new ActivityPermissionWriteBinding((ConstraintLayout) rootView);
  }
}
