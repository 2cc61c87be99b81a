/*
 * Wraps the item_subcategory layout in an object whose final fields hold its root ConstraintLayout
 * and four child views, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which finds each child by id and throws a
 * NullPointerException naming the first id it cannot find. bind can also wrap a tree inflated
 * elsewhere.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemSubcategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final TextView tvArt;

  @NonNull
  public final TextView tvArtname;

  /**
   * Does no checking of its own; bind is the path that confirms every view exists before calling
   * it.
   */
  public ItemSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgCopy,
      @NonNull TextView tvArt, @NonNull TextView tvArtname) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgCopy = imgCopy;
    this.tvArt = tvArt;
    this.tvArtname = tvArtname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the view afterward, so parent only helps build
    // layout params; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.tv_art;
      TextView tvArt = ViewBindings.findChildViewById(rootView, id);
      if (tvArt == null) {
        break missingId;
      }

      id = R.id.tv_artname;
      TextView tvArtname = ViewBindings.findChildViewById(rootView, id);
      if (tvArtname == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSubcategoryBinding((ConstraintLayout) rootView, constraintLayout, imgCopy,
          tvArt, tvArtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
