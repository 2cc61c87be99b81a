/*
 * Binds the item_kamoji_category layout, exposing its ConstraintLayout root and the TextView with
 * id kamojiart through final fields. Either inflate overload passes the new tree to bind, which
 * looks up that one text view and builds the holder, or throws naming the id when it is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemKamojiCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
  public final TextView kamojiart;
  
    public ItemKamojiCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kamojiart) {
    this.rootView = rootView;
        this.kamojiart = kamojiart;
      }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemKamojiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemKamojiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the row itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_kamoji_category, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemKamojiCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kamojiart;
      // The field, the local variable and the layout id all use the same name, kamojiart, so a
      // rename must touch the layout and this line together.
      TextView kamojiart = ViewBindings.findChildViewById(rootView, id);
          if (kamojiart == null) {
        break missingId;
      }
  
      // The cast requires a ConstraintLayout at the top of the layout, matching getRoot's return
      // type.
      return new ItemKamojiCategoryBinding((ConstraintLayout) rootView, kamojiart);
    }
    // Reached only after the lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
