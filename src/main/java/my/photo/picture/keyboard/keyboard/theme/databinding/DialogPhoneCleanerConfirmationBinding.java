/*
 * Holds typed references to the views of the dialog_phone_cleaner_confirmation layout: a
 * ConstraintLayout root with title, message and two action text views. Both inflate overloads end
 * in bind, and bind can also take a root that was inflated elsewhere. bind looks up each child by
 * ID in a fixed order and throws on the first one it cannot find, so any binding it returns has
 * all four children set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogPhoneCleanerConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDialogNagative;

  @NonNull
  public final AppCompatTextView tvDialogPositive;

  @NonNull
  public final AppCompatTextView tvDialogText;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  public DialogPhoneCleanerConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDialogNagative, @NonNull AppCompatTextView tvDialogPositive,
      @NonNull AppCompatTextView tvDialogText, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogNagative = tvDialogNagative;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCleanerConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCleanerConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from the
    // layout's attributes. Attaching happens in the next step instead. If attachToParent is true
    // and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_phone_cleaner_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCleanerConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. When a lookup returns null, the break leaves the
    // block and the code after it can still name that exact view.
    missingId: {
      id = R.id.tvDialogNagative;
      AppCompatTextView tvDialogNagative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNagative == null) {
        break missingId;
      }

      id = R.id.tvDialogPositive;
      AppCompatTextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      AppCompatTextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new DialogPhoneCleanerConfirmationBinding((ConstraintLayout) rootView,
          tvDialogNagative, tvDialogPositive, tvDialogText, tvDialogTitle);
    }
    // getResourceName turns the numeric ID into a package:type/name string. If only the title is
    // absent, for example, the message ends in <package>:id/tvDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
