/*
 * Binds the kamoji_item layout, exposing three TextView children under a ConstraintLayout root.
 * inflate builds the tree and hands it to bind, which finds btn_add_kaomoji, kamojiart and
 * tv_kamoji in that order and throws with the name of the first one missing.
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

public final class KamojiItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddKaomoji;

  @NonNull
  public final TextView kamojiart;

  @NonNull
  public final TextView tvKamoji;

  /**
   * All three child parameters are TextViews, so the compiler cannot catch a swapped argument; the
   * order must follow the field list.
   */
  public KamojiItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddKaomoji,
      @NonNull TextView kamojiart, @NonNull TextView tvKamoji) {
    this.rootView = rootView;
    this.btnAddKaomoji = btnAddKaomoji;
    this.kamojiart = kamojiart;
    this.tvKamoji = tvKamoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KamojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KamojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kamoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KamojiItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // If btn_add_kaomoji is found but kamojiart is not, id holds R.id.kamojiart when the block
      // is left, so that name appears in the message.
      id = R.id.btn_add_kaomoji;
      TextView btnAddKaomoji = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKaomoji == null) {
        break missingId;
      }

      id = R.id.kamojiart;
      TextView kamojiart = ViewBindings.findChildViewById(rootView, id);
      if (kamojiart == null) {
        break missingId;
      }

      id = R.id.tv_kamoji;
      TextView tvKamoji = ViewBindings.findChildViewById(rootView, id);
      if (tvKamoji == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a root of another class throws
      // ClassCastException.
      return new KamojiItemBinding((ConstraintLayout) rootView, btnAddKaomoji, kamojiart, tvKamoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
