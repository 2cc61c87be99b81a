/*
 * Binds a layout whose root is itself a SimpleDraweeView, so no child lookup is needed. bind casts
 * the root and passes that same object as both rootView and stickerViewData, and inflate creates
 * the view and routes it through bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaStickerListBinding implements ViewBinding {
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView stickerViewData;

  public WaStickerListBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView stickerViewData) {
    this.rootView = rootView;
    this.stickerViewData = stickerViewData;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wa_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaStickerListBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path used by lookups. With no
    // descendants to search, the only failures are a null root or a root of the wrong type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SimpleDraweeView, or the cast throws ClassCastException.
    SimpleDraweeView stickerViewData = (SimpleDraweeView) rootView;
    return new WaStickerListBinding(stickerViewData, stickerViewData);
  }
}
