/*
 * Wraps the item_themes_view layout: a ConstraintLayout root with a CardView, five ImageViews, two
 * nested ConstraintLayouts and two TextViews, all held in final fields. Either inflate overload
 * builds the tree and hands it to bind, which resolves the ten children in field order and throws
 * a NullPointerException naming the first id it cannot find. cvItem is not looked up by id, so it
 * and rootView end up as the same object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemThemesViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardimage;

  @NonNull
  public final ConstraintLayout cvItem;

  @NonNull
  public final ImageView get;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView ivHotTheme;

  @NonNull
  public final ImageView ivNewTheme;

  @NonNull
  public final ConstraintLayout liner;

  @NonNull
  public final ConstraintLayout relImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThemeHit;

  /**
   * Takes twelve views in field order with no checks; bind is the path that confirms each exists
   * before calling it.
   */
  public ItemThemesViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardimage,
      @NonNull ConstraintLayout cvItem, @NonNull ImageView get, @NonNull ImageView icPremium,
      @NonNull ImageView imagePreview, @NonNull ImageView ivHotTheme,
      @NonNull ImageView ivNewTheme, @NonNull ConstraintLayout liner,
      @NonNull ConstraintLayout relImage, @NonNull TextView tvName, @NonNull TextView tvThemeHit) {
    this.rootView = rootView;
    this.cardimage = cardimage;
    this.cvItem = cvItem;
    this.get = get;
    this.icPremium = icPremium;
    this.imagePreview = imagePreview;
    this.ivHotTheme = ivHotTheme;
    this.ivNewTheme = ivNewTheme;
    this.liner = liner;
    this.relImage = relImage;
    this.tvName = tvName;
    this.tvThemeHit = tvThemeHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added afterward, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_themes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemesViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cardimage;
      CardView cardimage = ViewBindings.findChildViewById(rootView, id);
      if (cardimage == null) {
        break missingId;
      }

      // The root view itself is the cvItem container.
      ConstraintLayout cvItem = (ConstraintLayout) rootView;

      // cvItem comes from a cast made only after cardimage is found: if cardimage is missing, that
      // error is reported first, and only with cardimage present can a non-ConstraintLayout root
      // fail with ClassCastException.
      id = R.id.get;
      ImageView get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.iv_hot_theme;
      ImageView ivHotTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivHotTheme == null) {
        break missingId;
      }

      id = R.id.iv_new_theme;
      ImageView ivNewTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTheme == null) {
        break missingId;
      }

      // liner and relImage are typed as ConstraintLayout, so those ids must name ConstraintLayouts
      // or the assignment throws ClassCastException.
      id = R.id.liner;
      ConstraintLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.rel_image;
      ConstraintLayout relImage = ViewBindings.findChildViewById(rootView, id);
      if (relImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup: with, say, both tv_name and tvThemeHit absent, the message names tv_name,
      // since it is checked first.
      id = R.id.tvThemeHit;
      TextView tvThemeHit = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeHit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, so a swap
      // would compile and store views in the wrong fields.
      return new ItemThemesViewBinding((ConstraintLayout) rootView, cardimage, cvItem, get,
          icPremium, imagePreview, ivHotTheme, ivNewTheme, liner, relImage, tvName, tvThemeHit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
