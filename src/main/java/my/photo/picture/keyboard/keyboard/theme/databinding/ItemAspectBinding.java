/*
 * Holds typed references to the item_aspect layout: a ConstraintLayout root with four required
 * children. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind finds clRatio, icLock, ll_size and mtv_aspect in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemAspectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRatio;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final LinearLayout llSize;

  /**
   * Typed as MaterialTextView, a TextView subclass, so TextView methods apply to it directly.
   */
  @NonNull
  public final MaterialTextView mtvAspect;

  public ItemAspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRatio, @NonNull ImageView icLock,
      @NonNull LinearLayout llSize, @NonNull MaterialTextView mtvAspect) {
    this.rootView = rootView;
    this.clRatio = clRatio;
    this.icLock = icLock;
    this.llSize = llSize;
    this.mtvAspect = mtvAspect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aspect, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added after inflation, so
    // the layout params the inflater built from parent are kept.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAspectBinding bind(@NonNull View rootView) {
    int id;
    // Example: with clRatio and icLock present but ll_size absent, control breaks at that lookup
    // with id set to R.id.ll_size, and the lookup for mtv_aspect never runs.
    missingId: {
      id = R.id.clRatio;
      ConstraintLayout clRatio = ViewBindings.findChildViewById(rootView, id);
      if (clRatio == null) {
        break missingId;
      }

      id = R.id.icLock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.mtv_aspect;
      MaterialTextView mtvAspect = ViewBindings.findChildViewById(rootView, id);
      if (mtvAspect == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemAspectBinding((ConstraintLayout) rootView, clRatio, icLock, llSize, mtvAspect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
