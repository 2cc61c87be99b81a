/*
 * Binds the layout_insta_font layout to final fields: a fancy-font RecyclerView, a default-row
 * layout with its text, and three image views. inflate creates the view tree detached and, if
 * asked, adds it to the parent before calling bind. bind searches the seven children in a fixed
 * order and constructs the object only when all are present. Otherwise it throws, naming the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutInstaFontBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the child search, so unlike rootView this is a separate view inside the root.
   */
  @NonNull
  public final ConstraintLayout clInstaFontAll;

  @NonNull
  public final AppCompatImageView instaFontArrow;

  @NonNull
  public final AppCompatImageView ivInstaFontBack;

  @NonNull
  public final AppCompatImageView ivInstaFontBg;

  @NonNull
  public final ConstraintLayout rlDefault;

  @NonNull
  public final RecyclerView rvFancyFont;

  @NonNull
  public final AppCompatTextView tvDefault;

  public LayoutInstaFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInstaFontAll, @NonNull AppCompatImageView instaFontArrow,
      @NonNull AppCompatImageView ivInstaFontBack, @NonNull AppCompatImageView ivInstaFontBg,
      @NonNull ConstraintLayout rlDefault, @NonNull RecyclerView rvFancyFont,
      @NonNull AppCompatTextView tvDefault) {
    this.rootView = rootView;
    this.clInstaFontAll = clInstaFontAll;
    this.instaFontArrow = instaFontArrow;
    this.ivInstaFontBack = ivInstaFontBack;
    this.ivInstaFontBg = ivInstaFontBg;
    this.rlDefault = rlDefault;
    this.rvFancyFont = rvFancyFont;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstaFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstaFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; passing false keeps the inflater from attaching,
    // so addView does it once.
    View root = inflater.inflate(R.layout.layout_insta_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstaFontBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    // id is declared outside the block so it is still in scope after a break, for the error
    // message.
    missingId: {
      id = R.id.cl_insta_font_all;
      ConstraintLayout clInstaFontAll = ViewBindings.findChildViewById(rootView, id);
      if (clInstaFontAll == null) {
        break missingId;
      }

      id = R.id.insta_font_arrow;
      AppCompatImageView instaFontArrow = ViewBindings.findChildViewById(rootView, id);
      if (instaFontArrow == null) {
        break missingId;
      }

      id = R.id.ivInstaFontBack;
      AppCompatImageView ivInstaFontBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaFontBack == null) {
        break missingId;
      }

      id = R.id.ivInstaFontBg;
      AppCompatImageView ivInstaFontBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaFontBg == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      ConstraintLayout rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rvFancyFont;
      // Example: with every view present except rvFancyFont, the five lookups before it succeed,
      // the break leaves id at R.id.rvFancyFont, and tvDefault is never searched for.
      RecyclerView rvFancyFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFancyFont == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the layout's root is not a
      // ConstraintLayout, even after every child was found.
      return new LayoutInstaFontBinding((ConstraintLayout) rootView, clInstaFontAll, instaFontArrow,
          ivInstaFontBack, ivInstaFontBg, rlDefault, rvFancyFont, tvDefault);
    }
    // Only breaks reach this line, since a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
