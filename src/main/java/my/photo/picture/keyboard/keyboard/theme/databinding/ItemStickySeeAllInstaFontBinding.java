/*
 * Binds the item_sticky_see_all_insta_font layout, exposing its ConstraintLayout root, an arrow
 * AppCompatImageView and a text view. inflate builds the tree and passes it to bind. bind finds
 * both children by ID and then casts the root. Any missing child stops construction with a
 * NullPointerException naming its ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemStickySeeAllInstaFontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView instaFontArrow;

  @NonNull
  public final AppCompatTextView tvSeeAllInstaFont;

  public ItemStickySeeAllInstaFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView instaFontArrow, @NonNull AppCompatTextView tvSeeAllInstaFont) {
    this.rootView = rootView;
    this.instaFontArrow = instaFontArrow;
    this.tvSeeAllInstaFont = tvSeeAllInstaFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is built without a container's layout params and is not
   * attached.
   */
  @NonNull
  public static ItemStickySeeAllInstaFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickySeeAllInstaFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticky_see_all_insta_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickySeeAllInstaFontBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in fixed order, and the first failure breaks out. So if both views are
    // absent, the error names insta_font_arrow, the first one tried.
    missingId: {
      id = R.id.insta_font_arrow;
      AppCompatImageView instaFontArrow = ViewBindings.findChildViewById(rootView, id);
      if (instaFontArrow == null) {
        break missingId;
      }

      id = R.id.tv_see_all_insta_font;
      AppCompatTextView tvSeeAllInstaFont = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllInstaFont == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets both fields be
      // declared @NonNull.
      return new ItemStickySeeAllInstaFontBinding((ConstraintLayout) rootView, instaFontArrow,
          tvSeeAllInstaFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
