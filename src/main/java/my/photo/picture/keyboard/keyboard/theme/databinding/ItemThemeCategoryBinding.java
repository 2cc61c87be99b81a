/*
 * Wraps the item_theme_category layout: a RelativeLayout root with a CardView, a name TextView, a
 * preview ImageView and a nested RelativeLayout with id line, all held in final fields. Either
 * inflate overload builds the tree and calls bind, which resolves the four children in a fixed
 * order and throws a NullPointerException naming the first absent id. bind can also wrap a tree
 * inflated elsewhere.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemThemeCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardThemePreview;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView catgoryPreview;

  /**
   * Typed as RelativeLayout, so the view with id line must be one; a different type there fails
   * with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout line;

  public ItemThemeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardThemePreview, @NonNull TextView categoryName,
      @NonNull ImageView catgoryPreview, @NonNull RelativeLayout line) {
    this.rootView = rootView;
    this.cardThemePreview = cardThemePreview;
    this.categoryName = categoryName;
    this.catgoryPreview = catgoryPreview;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; addView below does, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_theme_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cardThemePreview;
      CardView cardThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardThemePreview == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.catgory_preview;
      ImageView catgoryPreview = ViewBindings.findChildViewById(rootView, id);
      if (catgoryPreview == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemThemeCategoryBinding((RelativeLayout) rootView, cardThemePreview, categoryName,
          catgoryPreview, line);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing catgory_preview view is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
