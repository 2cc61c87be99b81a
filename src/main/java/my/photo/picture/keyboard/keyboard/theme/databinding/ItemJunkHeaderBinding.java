/*
 * Binds the item_junk_header layout, whose root is a LinearLayout, exposing a check box, an image
 * view and two text views as final fields. bind looks up the four children in field order and
 * returns the holder only when all of them exist; otherwise it throws an exception naming the
 * first absent id. Both inflate overloads end in that same bind call, so the checks apply however
 * the view is created.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemJunkHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
  
    @NonNull
  public final CheckBox ckHeader;
  
    /**
     * Shares the id imgFileApk with the item_junk row, but each lookup is scoped to the root
     * passed to bind, so the two layouts do not interfere.
     */
    @NonNull
  public final ImageView imgFileApk;
  
    @NonNull
  public final TextView itemHeaderName;
  
    @NonNull
  public final TextView tvHeaderSize;
  
    public ItemJunkHeaderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckHeader,
      @NonNull ImageView imgFileApk, @NonNull TextView itemHeaderName,
      @NonNull TextView tvHeaderSize) {
    this.rootView = rootView;
        this.ckHeader = ckHeader;
        this.imgFileApk = imgFileApk;
        this.itemHeaderName = itemHeaderName;
        this.tvHeaderSize = tvHeaderSize;
      }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemJunkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemJunkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned for bind; attaching only happens below,
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_junk_header, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemJunkHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id set to the failing id.
    missingId: {
      id = R.id.ckHeader;
      CheckBox ckHeader = ViewBindings.findChildViewById(rootView, id);
          if (ckHeader == null) {
        break missingId;
      }
  
      id = R.id.imgFileApk;
      ImageView imgFileApk = ViewBindings.findChildViewById(rootView, id);
          if (imgFileApk == null) {
        break missingId;
      }
  
      // The layout id is item_header_name with underscores while the field is itemHeaderName;
      // renaming the id without this line makes the lookup fail.
      id = R.id.item_header_name;
      TextView itemHeaderName = ViewBindings.findChildViewById(rootView, id);
          if (itemHeaderName == null) {
        break missingId;
      }
  
      id = R.id.tvHeaderSize;
      TextView tvHeaderSize = ViewBindings.findChildViewById(rootView, id);
          if (tvHeaderSize == null) {
        break missingId;
      }
  
      // The cast requires the layout's top-level element to be a LinearLayout, matching the type
      // getRoot returns.
      return new ItemJunkHeaderBinding((LinearLayout) rootView, ckHeader, imgFileApk, itemHeaderName,
          tvHeaderSize);
    }
    // Example: if ckHeader and imgFileApk exist but item_header_name does not, the message names
    // item_header_name and tvHeaderSize is never searched.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
