/*
 * Wraps the item_kamoji layout: a RelativeLayout root holding the TextView with id tv_text_art,
 * exposed as tvTextArt. inflate delegates to bind, which returns the holder or throws when the
 * text view is missing.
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

public final class ItemKamojiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
  
    @NonNull
  public final TextView tvTextArt;
  
    public ItemKamojiBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTextArt) {
    this.rootView = rootView;
        this.tvTextArt = tvTextArt;
      }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemKamojiBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached and without layout params from any container.
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemKamojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the row rather than a parent depends on attachToRoot being false here.
    View root = inflater.inflate(R.layout.item_kamoji, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemKamojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_art;
      // The lookup covers the root's descendants, so the text view must sit below the
      // RelativeLayout root.
      TextView tvTextArt = ViewBindings.findChildViewById(rootView, id);
          if (tvTextArt == null) {
        break missingId;
      }
  
      // The cast requires the layout's top-level element to be a RelativeLayout; any other root
      // type throws ClassCastException.
      return new ItemKamojiBinding((RelativeLayout) rootView, tvTextArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
