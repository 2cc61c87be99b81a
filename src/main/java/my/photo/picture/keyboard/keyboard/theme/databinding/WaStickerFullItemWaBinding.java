/*
 * Binds the full-size sticker item layout, whose one required child is a SimpleDraweeView, to a
 * typed object. inflate builds the view tree and passes its root to bind. bind looks up
 * sticker_view under the ConstraintLayout root and throws a NullPointerException naming that id if
 * it is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaStickerFullItemWaBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView stickerView;

  public WaStickerFullItemWaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView stickerView) {
    this.rootView = rootView;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaStickerFullItemWaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaStickerFullItemWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching happens below,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wa_sticker_full_item_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaStickerFullItemWaBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, with id still holding the sticker_view
    // id for the message.
    missingId: {
      id = R.id.sticker_view;
      SimpleDraweeView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WaStickerFullItemWaBinding((ConstraintLayout) rootView, stickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
