/*
 * Binds the item_gif_category_ layout: two title TextViews and an inner RelativeLayout, all under
 * a RelativeLayout root. Both inflate overloads hand the inflated tree to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one it cannot find.
 * Callers can therefore rely on every field being set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemGifCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView categoryTitle1;

  /**
   * A RelativeLayout found beneath the root by ID, distinct from rootView, even though both have
   * the same type.
   */
  @NonNull
  public final RelativeLayout relativeItemMain;

  /**
   * categoryTitle and categoryTitle1 are both TextViews, so their positions here must match the
   * order bind passes them in. A swap would still compile but would bind the titles the wrong way
   * round.
   */
  public ItemGifCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull TextView categoryTitle1,
      @NonNull RelativeLayout relativeItemMain) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTitle1 = categoryTitle1;
    this.relativeItemMain = relativeItemMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is done separately below. A true
    // attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.item_gif_category_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run category_title, category_title1, relativeItemMain. id always holds the one just
    // tried, so the error names it. If category_title1 and relativeItemMain are both absent, only
    // category_title1 appears in the message.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title1;
      TextView categoryTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle1 == null) {
        break missingId;
      }

      id = R.id.relativeItemMain;
      RelativeLayout relativeItemMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeItemMain == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ItemGifCategoryBinding((RelativeLayout) rootView, categoryTitle, categoryTitle1,
          relativeItemMain);
    }
    // The message uses the full resource name, for example one ending in id/category_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
