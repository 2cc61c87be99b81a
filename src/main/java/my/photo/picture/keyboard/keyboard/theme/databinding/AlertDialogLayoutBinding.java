/*
 * Binds the alert_dialog_layout view tree: a ConstraintLayout root plus one ProgressBar and two
 * TextViews found by id. inflate builds the tree and calls bind, which checks the three ids in
 * order and then either constructs the instance or throws, naming the first missing id.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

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

import my.photo.picture.keyboard.keyboard.theme.R;

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleDialog;

  public AlertDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDialog, @NonNull TextView tvMessage, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.pbDialog = pbDialog;
    this.tvMessage = tvMessage;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens on the next step. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id changes before each lookup. If pbDialog and tvMessage are both absent, the break happens
    // at pbDialog and only that id is reported.
    missingId: {
      id = R.id.pbDialog;
      ProgressBar pbDialog = ViewBindings.findChildViewById(rootView, id);
      if (pbDialog == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new AlertDialogLayoutBinding((ConstraintLayout) rootView, pbDialog, tvMessage,
          tvTitleDialog);
    }
    // Turns the id held at the break into its full resource name, so the message shows the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
