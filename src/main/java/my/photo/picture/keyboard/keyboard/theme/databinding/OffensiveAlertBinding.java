/*
 * Wraps the offensive_alert layout: a LinearLayout root that contains a RadioGroup with id Reason.
 * bind resolves that one id and throws with its resource name if it is absent. It reuses the root
 * as reasonLinear, so reasonLinear and rootView are the same view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class OffensiveAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup Reason;

  @NonNull
  public final LinearLayout reasonLinear;

  public OffensiveAlertBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup Reason,
      @NonNull LinearLayout reasonLinear) {
    this.rootView = rootView;
    this.Reason = Reason;
    this.reasonLinear = reasonLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffensiveAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffensiveAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root. When attachToParent is true the root is added
    // here, so parent must be non-null.
    View root = inflater.inflate(R.layout.offensive_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffensiveAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Reason is the only id looked up, so any failure leaves id set to R.id.Reason and the
      // message names it.
      id = R.id.Reason;
      RadioGroup Reason = ViewBindings.findChildViewById(rootView, id);
      if (Reason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout reasonLinear = (LinearLayout) rootView;

      return new OffensiveAlertBinding((LinearLayout) rootView, Reason, reasonLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
