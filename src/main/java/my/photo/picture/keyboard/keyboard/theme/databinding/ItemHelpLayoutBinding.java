/*
 * Binds the item_help_layout layout: three RelativeLayout buttons, an image and a text view under
 * a RelativeLayout root. Both inflate overloads pass the inflated tree to bind. bind looks up the
 * five children in order and throws a NullPointerException naming the first missing ID. A returned
 * binding always has all five views set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnback;

  @NonNull
  public final RelativeLayout btncancel;

  @NonNull
  public final RelativeLayout btnskip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  /**
   * btnback, btncancel and btnskip share the RelativeLayout type, and so does rootView. Their
   * order here must match bind's argument order, or the handlers attached to one button would land
   * on another without any compile error.
   */
  public ItemHelpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnback, @NonNull RelativeLayout btncancel,
      @NonNull RelativeLayout btnskip, @NonNull ImageView image, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.btncancel = btncancel;
    this.btnskip = btnskip;
    this.image = image;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams suited to that
    // parent. Attaching then depends on attachToParent, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so an early break leaves id naming the failing
    // view. The order is btnback, btncancel, btnskip, image, text1. If btnskip and text1 are both
    // missing, only btnskip is reported.
    missingId: {
      id = R.id.btnback;
      RelativeLayout btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btncancel;
      RelativeLayout btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btnskip;
      RelativeLayout btnskip = ViewBindings.findChildViewById(rootView, id);
      if (btnskip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemHelpLayoutBinding((RelativeLayout) rootView, btnback, btncancel, btnskip,
          image, text1);
    }
    // The exception text carries the full resource name, for example one ending in id/btncancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
