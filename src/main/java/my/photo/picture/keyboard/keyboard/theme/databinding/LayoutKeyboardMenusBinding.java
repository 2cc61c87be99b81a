/*
 * Binds the menus layout, whose root is a NestedScrollView: bind looks up the single required
 * RecyclerView by ID, reuses the root as themeMenulay, and throws a NullPointerException naming
 * the ID if the RecyclerView is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutKeyboardMenusBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewMenus;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final NestedScrollView themeMenulay;

  public LayoutKeyboardMenusBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewMenus, @NonNull NestedScrollView themeMenulay) {
    this.rootView = rootView;
    this.recyclerViewMenus = recyclerViewMenus;
    this.themeMenulay = themeMenulay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. Attachment happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyboard_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardMenusBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewMenus;
      // The only lookup here. Null means no RecyclerView carries the ID under the root, while a
      // different view class under the ID throws ClassCastException at this assignment.
      RecyclerView recyclerViewMenus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenus == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a NestedScrollView fails here with
      // ClassCastException.
      NestedScrollView themeMenulay = (NestedScrollView) rootView;

      return new LayoutKeyboardMenusBinding((NestedScrollView) rootView, recyclerViewMenus,
          themeMenulay);
    }
    // Only reachable when recyclerViewMenus was missing, so the name resolved here is always that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
