/*
 * Binds the item_sticky_insta_font_default layout, whose root must be a ConstraintLayout holding
 * an AppCompatTextView with ID tvTitle. bind looks that view up once and throws
 * NullPointerException naming the ID if it is missing. Otherwise it wraps the root and the text
 * view.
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

public final class ItemStickyInstaFontDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemStickyInstaFontDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyInstaFontDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyInstaFontDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sticky_insta_font_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyInstaFontDefaultBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed; the check and the error path sit
    // inline.
    int id = R.id.tvTitle;
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing tvTitle is reported before a wrong root
    // class.
    return new ItemStickyInstaFontDefaultBinding((ConstraintLayout) rootView, tvTitle);
  }
}
