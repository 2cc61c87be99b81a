/*
 * Binds the item_gif_cat layout, a preview image and a category-name text view under a
 * ConstraintLayout root, to typed final fields. Both inflate overloads route through bind. bind
 * looks up mImgPreview first and then mTxtCatName, and throws a NullPointerException naming the
 * first ID that resolves to nothing. A returned instance always holds both views.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemGifCatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mImgPreview;

  @NonNull
  public final TextView mTxtCatName;

  public ItemGifCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mImgPreview, @NonNull TextView mTxtCatName) {
    this.rootView = rootView;
    this.mImgPreview = mImgPreview;
    this.mTxtCatName = mTxtCatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater only lets it derive LayoutParams. The view is added by hand
   * afterwards if attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemGifCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gif_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifCatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after an early break it names the failing view. If both
    // children are missing, mImgPreview is reported because it is checked first.
    missingId: {
      id = R.id.mImgPreview;
      AppCompatImageView mImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (mImgPreview == null) {
        break missingId;
      }

      id = R.id.mTxtCatName;
      TextView mTxtCatName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCatName == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, otherwise the cast throws.
      return new ItemGifCatBinding((ConstraintLayout) rootView, mImgPreview, mTxtCatName);
    }
    // Builds the message from the full resource name, so a missing text view yields one ending in
    // id/mTxtCatName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
