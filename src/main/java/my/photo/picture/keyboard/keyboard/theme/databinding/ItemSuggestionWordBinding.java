/*
 * Wraps the item_suggestion_word layout: a LinearLayout root holding a title TextView and a
 * divider View, exposed as final fields. The inflate overloads create the tree and pass it to
 * bind, which looks up both children by id and returns the binding, or throws if either is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemSuggestionWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemSuggestionTitle;

  @NonNull
  public final View viewDivider;

  public ItemSuggestionWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSuggestionTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemSuggestionTitle = itemSuggestionTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the next step, and
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_suggestion_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.itemSuggestionTitle;
      TextView itemSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSuggestionTitle == null) {
        break missingId;
      }

      // Found as a plain View, so any view type carrying this id satisfies the lookup.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; the cast throws ClassCastException otherwise.
      return new ItemSuggestionWordBinding((LinearLayout) rootView, itemSuggestionTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
