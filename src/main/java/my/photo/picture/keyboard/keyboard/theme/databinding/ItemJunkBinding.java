/*
 * Gives typed access to the item_junk layout: a check box, two image views, two text views and a
 * RelativeLayout under a ConstraintLayout root. inflate produces the tree and forwards it to bind,
 * which resolves the six children one after another in a fixed order and builds the holder only
 * once every lookup has succeeded. The first child that cannot be found stops the sequence and is
 * the one named in the thrown exception.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Every view reference is final and set once in the constructor, so a holder keeps pointing at the
 * same views for its whole life.
 */
public final class ItemJunkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
  public final CheckBox ckItem;
  
    @NonNull
  public final ImageView imgFileApk;
  
    @NonNull
  public final ImageView imgIconApp;
  
    @NonNull
  public final TextView tvName;
  
    @NonNull
  public final TextView tvSize;
  
    @NonNull
  public final RelativeLayout viewIconFile;
  
    /**
     * The constructor stores the views as given without checking them; going through bind is what
     * guarantees none is null.
     */
    public ItemJunkBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckItem,
      @NonNull ImageView imgFileApk, @NonNull ImageView imgIconApp, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull RelativeLayout viewIconFile) {
    this.rootView = rootView;
        this.ckItem = ckItem;
        this.imgFileApk = imgFileApk;
        this.imgIconApp = imgIconApp;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.viewIconFile = viewIconFile;
      }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row, not the parent, is returned and handed to bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_junk, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemJunkBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break happens it identifies exactly the view
    // that came back null.
    missingId: {
      id = R.id.ckItem;
      CheckBox ckItem = ViewBindings.findChildViewById(rootView, id);
          if (ckItem == null) {
        break missingId;
      }
  
      // Example: if ckItem is found but imgFileApk is not, the block exits here with id equal to
      // R.id.imgFileApk, and the lookups for imgIconApp, tvName, tvSize and viewIconFile never
      // run.
      id = R.id.imgFileApk;
      ImageView imgFileApk = ViewBindings.findChildViewById(rootView, id);
          if (imgFileApk == null) {
        break missingId;
      }
  
      id = R.id.imgIconApp;
      ImageView imgIconApp = ViewBindings.findChildViewById(rootView, id);
          if (imgIconApp == null) {
        break missingId;
      }
  
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
          if (tvName == null) {
        break missingId;
      }
  
      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
          if (tvSize == null) {
        break missingId;
      }
  
      id = R.id.viewIconFile;
      RelativeLayout viewIconFile = ViewBindings.findChildViewById(rootView, id);
          if (viewIconFile == null) {
        break missingId;
      }
  
      // Arguments must follow the constructor's parameter order; both ImageViews and both
      // TextViews share a type, so swapping them would still compile but bind the wrong views.
      return new ItemJunkBinding((ConstraintLayout) rootView, ckItem, imgFileApk, imgIconApp, tvName,
          tvSize, viewIconFile);
    }
    // Only reached by a break, so id is the id whose lookup failed; getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
