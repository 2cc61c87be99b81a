/*
 * Binds the kamoji_grid_layout layout, whose root is itself the only bound view, a RecyclerView.
 * With no children to find, bind does no id lookups and only casts the root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class KamojiGridLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView KamojiEmojiGridView;

  public KamojiGridLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView KamojiEmojiGridView) {
    this.rootView = rootView;
    // Both fields hold the same RecyclerView object, because bind passes the one cast root for
    // each.
    this.KamojiEmojiGridView = KamojiEmojiGridView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KamojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KamojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kamoji_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KamojiGridLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RecyclerView throws ClassCastException here.
    RecyclerView KamojiEmojiGridView = (RecyclerView) rootView;

    return new KamojiGridLayoutBinding((RecyclerView) rootView, KamojiEmojiGridView);
  }
}
