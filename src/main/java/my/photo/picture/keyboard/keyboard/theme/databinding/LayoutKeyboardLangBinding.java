/*
 * Binds the language-panel layout: bind resolves its two required children, close and closelist,
 * by ID and reuses the root as lang, and it throws a NullPointerException naming the ID when
 * either child is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutKeyboardLangBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatImageView closelist;

  /**
   * The same object as rootView, since bind obtains it by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout lang;

  public LayoutKeyboardLangBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout close,
      @NonNull AppCompatImageView closelist, @NonNull RelativeLayout lang) {
    this.rootView = rootView;
    this.close = close;
    this.closelist = closelist;
    this.lang = lang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached while the parent supplies layout params. Attaching happens afterwards and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyboard_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardLangBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Close is checked before closelist, so when both are missing the message names close.
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closelist;
      AppCompatImageView closelist = ViewBindings.findChildViewById(rootView, id);
      if (closelist == null) {
        break missingId;
      }

      // The cast happens only after both lookups pass. A root that is not a RelativeLayout thus
      // surfaces as ClassCastException only once both children were found.
      RelativeLayout lang = (RelativeLayout) rootView;

      return new LayoutKeyboardLangBinding((RelativeLayout) rootView, close, closelist, lang);
    }
    // Runs only after a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
