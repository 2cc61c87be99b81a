/*
 * Wraps the item_autocomplete_for_search_result layout, whose root is itself a TextView with no
 * required children, so bind performs no id lookups and just casts the root it receives.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemAutocompleteForSearchResultBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemAutocompleteForSearchResultBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteForSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteForSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete_for_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteForSearchResultBinding bind(@NonNull View rootView) {
    // The only check bind makes is for a null root, reported with the parameter name. There are no
    // child views to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView fails on this cast with ClassCastException.
    return new ItemAutocompleteForSearchResultBinding((TextView) rootView);
  }
}
