/*
 * Wraps the record-audio permission layout, whose binding exposes only its LinearLayout root
 * because no child views are bound. Inflating hands the tree to bind, which checks the root for
 * null and casts it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityPermissionRecordAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityPermissionRecordAudioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned, while parent still gives layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionRecordAudioBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing view this method can report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new ActivityPermissionRecordAudioBinding((LinearLayout) rootView);
  }
}
