/*
 * Wraps the views of the layout_sticker_view_pager layout in typed final fields, so callers reach
 * them without looking them up by id themselves. Both inflate overloads end in bind. bind finds
 * each required child by id and either builds the holder or throws, naming the first id it could
 * not find. relativeItemStickerMain is not looked up: it is the root view itself, so it and
 * rootView are the same object.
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

import com.facebook.drawee.view.SimpleDraweeView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutStickerViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeItemStickerMain;

  @NonNull
  public final SimpleDraweeView titleImg;

  @NonNull
  public final TextView tvTextArt;

  public LayoutStickerViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeItemStickerMain, @NonNull SimpleDraweeView titleImg,
      @NonNull TextView tvTextArt) {
    this.rootView = rootView;
    this.relativeItemStickerMain = relativeItemStickerMain;
    this.titleImg = titleImg;
    this.tvTextArt = tvTextArt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent still supplies layout params. The root is then added by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sticker_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if title_img is found but tv_text_art is not, the exception cites
    // tv_text_art.
    missingId: {
      ConstraintLayout relativeItemStickerMain = (ConstraintLayout) rootView;

      id = R.id.title_img;
      SimpleDraweeView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv_text_art;
      TextView tvTextArt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextArt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutStickerViewPagerBinding((ConstraintLayout) rootView, relativeItemStickerMain,
          titleImg, tvTextArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
