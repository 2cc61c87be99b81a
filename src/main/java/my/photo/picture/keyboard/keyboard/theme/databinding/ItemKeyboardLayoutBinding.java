/*
 * Binds the item_keyboard_layout layout, exposing its LinearLayout root and the Button with id
 * GridItemButton. inflate hands the new tree to bind, which finds that button and returns the
 * holder, or throws with the id's resource name when the button is missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemKeyboardLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
  
    /**
     * The field keeps the capitalized name of its layout id, GridItemButton, rather than a
     * lower-case field name.
     */
    @NonNull
  public final Button GridItemButton;
  
    public ItemKeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button GridItemButton) {
    this.rootView = rootView;
        this.GridItemButton = GridItemButton;
      }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the row and not the parent; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_keyboard_layout, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemKeyboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.GridItemButton;
      // Only descendants of the root are searched, so the button must not be the root itself.
      Button GridItemButton = ViewBindings.findChildViewById(rootView, id);
          if (GridItemButton == null) {
        break missingId;
      }
  
      // The cast requires a LinearLayout at the top of the layout, matching getRoot's return type.
      return new ItemKeyboardLayoutBinding((LinearLayout) rootView, GridItemButton);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
