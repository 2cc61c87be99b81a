/*
 * Binds the dialog_privacy layout, whose root is a ConstraintLayout, to typed fields for an agree
 * button wrapped in a MaterialRippleLayout, an image, a title container and two text views.
 * inflate loads the layout and passes its root to bind. bind looks up five children by ID and
 * reuses the root itself as cvPrivacy, then builds the binding or throws on the first missing ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialRippleLayout agreeLayout;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a lookup. So it
   * can never be the view named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout cvPrivacy;

  /**
   * The field name follows the layout ID img_data_privay exactly as spelled there.
   */
  @NonNull
  public final ImageView imgDataPrivay;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtLink;

  public DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout agreeLayout, @NonNull ConstraintLayout cvPrivacy,
      @NonNull ImageView imgDataPrivay, @NonNull RelativeLayout title, @NonNull TextView txt,
      @NonNull TextView txtLink) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.cvPrivacy = cvPrivacy;
    this.imgDataPrivay = imgDataPrivay;
    this.title = title;
    this.txt = txt;
    this.txtLink = txtLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent only supplies layout params; the addView below
    // does the attaching. A true flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match the root's own ID, which is why cvPrivacy is not looked
      // up this way. On a root that is not a ViewGroup it returns null, so this first lookup fails
      // with agree_layout named.
      id = R.id.agree_layout;
      MaterialRippleLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      // The root itself is the cvPrivacy view.
      ConstraintLayout cvPrivacy = (ConstraintLayout) rootView;

      id = R.id.img_data_privay;
      ImageView imgDataPrivay = ViewBindings.findChildViewById(rootView, id);
      if (imgDataPrivay == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cvPrivacy, so getRoot() and cvPrivacy
      // return the same view.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, agreeLayout, cvPrivacy,
          imgDataPrivay, title, txt, txtLink);
    }
    // id still holds the ID of the lookup that broke out, so the message names it in
    // package:type/name form, such as <package>:id/txt_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
