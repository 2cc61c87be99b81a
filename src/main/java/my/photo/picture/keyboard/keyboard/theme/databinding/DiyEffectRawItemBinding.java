/*
 * Binds the diy_effect_raw_item layout: a LinearLayout root with a SwitchCompat and a TextView,
 * both required. inflate builds the tree and passes it to bind, which returns a binding only if
 * both ids are found under the root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DiyEffectRawItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkBox2;

  @NonNull
  public final TextView effectTextpopup;

  public DiyEffectRawItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat checkBox2,
      @NonNull TextView effectTextpopup) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.effectTextpopup = effectTextpopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyEffectRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyEffectRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the LinearLayout root is returned. Attaching to parent is done
    // next, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.diy_effect_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyEffectRawItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // checkBox2 is searched before effect_textpopup. If both are absent, only id/checkBox2 appears
    // in the error.
    missingId: {
      id = R.id.checkBox2;
      SwitchCompat checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.effect_textpopup;
      TextView effectTextpopup = ViewBindings.findChildViewById(rootView, id);
      if (effectTextpopup == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs after both lookups succeed.
      return new DiyEffectRawItemBinding((LinearLayout) rootView, checkBox2, effectTextpopup);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
