/*
 * Binds the main sticker item layout, a card holding an icon, badge images and two
 * ConstraintLayouts, to one typed object. inflate creates the card, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up the six descendants in order and reuses the
 * card root as stickerStoreRowContainer. If any lookup returns null, bind throws a
 * NullPointerException with that view's resource name, and no binding is built.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaStickerMainItemWaBinding implements ViewBinding {
  /**
   * Root CardView returned by getRoot; it is the same object as stickerStoreRowContainer.
   */
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout relMain;

  @NonNull
  public final ImageView rlStickerPackHot;

  @NonNull
  public final ImageView rlStickerPackNew;

  @NonNull
  public final ImageView stickerIcon;

  @NonNull
  public final ConstraintLayout stickerLay;

  @NonNull
  public final ImageView stickerPremiumRel;

  @NonNull
  public final CardView stickerStoreRowContainer;

  public WaStickerMainItemWaBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout relMain, @NonNull ImageView rlStickerPackHot,
      @NonNull ImageView rlStickerPackNew, @NonNull ImageView stickerIcon,
      @NonNull ConstraintLayout stickerLay, @NonNull ImageView stickerPremiumRel,
      @NonNull CardView stickerStoreRowContainer) {
    this.rootView = rootView;
    this.relMain = relMain;
    this.rlStickerPackHot = rlStickerPackHot;
    this.rlStickerPackNew = rlStickerPackNew;
    this.stickerIcon = stickerIcon;
    this.stickerLay = stickerLay;
    this.stickerPremiumRel = stickerPremiumRel;
    this.stickerStoreRowContainer = stickerStoreRowContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaStickerMainItemWaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the returned card to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaStickerMainItemWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card itself is returned; the parent only provides layout
    // params, and the addView below attaches it. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wa_sticker_main_item_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaStickerMainItemWaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks to the throw below. For example, with
    // rl_sticker_pack_new missing, relMain and rl_sticker_pack_hot resolve, the third lookup
    // breaks, and the message names rl_sticker_pack_new.
    missingId: {
      id = R.id.relMain;
      ConstraintLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.rl_sticker_pack_hot;
      ImageView rlStickerPackHot = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerPackHot == null) {
        break missingId;
      }

      id = R.id.rl_sticker_pack_new;
      ImageView rlStickerPackNew = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerPackNew == null) {
        break missingId;
      }

      id = R.id.sticker_icon;
      ImageView stickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickerIcon == null) {
        break missingId;
      }

      id = R.id.sticker_lay;
      ConstraintLayout stickerLay = ViewBindings.findChildViewById(rootView, id);
      if (stickerLay == null) {
        break missingId;
      }

      id = R.id.sticker_premium_rel;
      ImageView stickerPremiumRel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPremiumRel == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root, which carries this id, is
      // cast directly; a root that is not a CardView throws ClassCastException.
      CardView stickerStoreRowContainer = (CardView) rootView;

      return new WaStickerMainItemWaBinding((CardView) rootView, relMain, rlStickerPackHot,
          rlStickerPackNew, stickerIcon, stickerLay, stickerPremiumRel, stickerStoreRowContainer);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
