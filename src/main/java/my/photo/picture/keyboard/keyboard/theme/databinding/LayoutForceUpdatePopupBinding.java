/*
 * Binds the layout_force_update_popup layout to typed fields: a CardView root, two LinearLayout
 * sections, a title and a description text, two buttons and two more text views. Both inflate
 * overloads route to bind. bind checks eight child ids in a fixed order and throws on the first
 * one that is absent, so a caller gets either every view or an exception.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutForceUpdatePopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same CardView as rootView, taken from the root itself in bind.
   */
  @NonNull
  public final CardView cvUpdateLy;

  @NonNull
  public final LinearLayout llFlexibleUpdate;

  @NonNull
  public final LinearLayout llImmediateUpdate;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final Button updateBtn1;

  @NonNull
  public final Button updateBtn2;

  @NonNull
  public final TextView updateLaterBtn;

  @NonNull
  public final TextView updateLaterBtn2;

  public LayoutForceUpdatePopupBinding(@NonNull CardView rootView, @NonNull CardView cvUpdateLy,
      @NonNull LinearLayout llFlexibleUpdate, @NonNull LinearLayout llImmediateUpdate,
      @NonNull TextView tvUpdateDesc, @NonNull TextView tvUpdateTitle, @NonNull Button updateBtn1,
      @NonNull Button updateBtn2, @NonNull TextView updateLaterBtn,
      @NonNull TextView updateLaterBtn2) {
    this.rootView = rootView;
    this.cvUpdateLy = cvUpdateLy;
    this.llFlexibleUpdate = llFlexibleUpdate;
    this.llImmediateUpdate = llImmediateUpdate;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvUpdateTitle = tvUpdateTitle;
    this.updateBtn1 = updateBtn1;
    this.updateBtn2 = updateBtn2;
    this.updateLaterBtn = updateLaterBtn;
    this.updateLaterBtn2 = updateLaterBtn2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForceUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForceUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the view is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_force_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForceUpdatePopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The root is used directly because the child search does not match the root view itself. A
      // root that is not a CardView throws ClassCastException here, before any id is checked.
      CardView cvUpdateLy = (CardView) rootView;

      // Each id is set before its lookup, so a break leaves the failing id behind. With both
      // update_btn1 and update_later_btn missing, only update_btn1 is reported because it is
      // checked first.
      id = R.id.ll_flexible_update;
      LinearLayout llFlexibleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llFlexibleUpdate == null) {
        break missingId;
      }

      id = R.id.ll_immediate_update;
      LinearLayout llImmediateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llImmediateUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      TextView tvUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.update_btn1;
      // The Button and TextView lookups infer their types, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      Button updateBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn1 == null) {
        break missingId;
      }

      id = R.id.update_btn2;
      Button updateBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn2 == null) {
        break missingId;
      }

      id = R.id.update_later_btn;
      TextView updateLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLaterBtn == null) {
        break missingId;
      }

      id = R.id.update_later_btn2;
      TextView updateLaterBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (updateLaterBtn2 == null) {
        break missingId;
      }

      // rootView and cvUpdateLy receive the same object, as two CardView casts of one view.
      return new LayoutForceUpdatePopupBinding((CardView) rootView, cvUpdateLy, llFlexibleUpdate,
          llImmediateUpdate, tvUpdateDesc, tvUpdateTitle, updateBtn1, updateBtn2, updateLaterBtn,
          updateLaterBtn2);
    }
    // getResourceName yields the package:type/entry form, which is appended to the fixed message.
    // It throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
