/*
 * Binds the sticker preview popup layout, a ConstraintLayout root holding one expanded
 * SimpleDraweeView. inflate creates the tree and calls bind. bind reuses the root as popup and
 * looks up the expanded sticker view, throwing a NullPointerException with that view's resource
 * name when it is absent.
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

public final class WaStickerPreviewBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object as popup, since bind passes the root for both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final SimpleDraweeView stickerDetailsExpandedSticker;

  public WaStickerPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popup,
      @NonNull SimpleDraweeView stickerDetailsExpandedSticker) {
    this.rootView = rootView;
    this.popup = popup;
    this.stickerDetailsExpandedSticker = stickerDetailsExpandedSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaStickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaStickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.wa_sticker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaStickerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries the popup id, so it is cast rather than searched for. This runs before id
      // is assigned, so a wrong root type throws ClassCastException and only the sticker lookup
      // can reach the throw below.
      ConstraintLayout popup = (ConstraintLayout) rootView;

      id = R.id.sticker_details_expanded_sticker;
      SimpleDraweeView stickerDetailsExpandedSticker = ViewBindings.findChildViewById(rootView, id);
      if (stickerDetailsExpandedSticker == null) {
        break missingId;
      }

      return new WaStickerPreviewBinding((ConstraintLayout) rootView, popup,
          stickerDetailsExpandedSticker);
    }
    // Turns the expanded sticker id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
