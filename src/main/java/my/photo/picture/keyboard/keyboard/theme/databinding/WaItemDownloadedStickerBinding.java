/*
 * Wraps one downloaded-sticker row layout in an object with a typed field for each view. inflate
 * creates the row, optionally attaches it to a parent, and passes the root to bind. bind resolves
 * each required descendant in a fixed order and constructs the binding, or throws a
 * NullPointerException naming the first id that could not be found. The row container field is the
 * root itself, so it and rootView refer to one object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaItemDownloadedStickerBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is the same object as stickerStoreRowContainer.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout stickerLay;

  @NonNull
  public final ImageView stickerPackAnimationIndicator;

  @NonNull
  public final TextView stickerPackFilesize;

  @NonNull
  public final LinearLayout stickerPackInfo;

  @NonNull
  public final TextView stickerPackTitle;

  @NonNull
  public final RelativeLayout stickerPacksLay;

  @NonNull
  public final RelativeLayout stickerPacksListItemImageList;

  /**
   * Set from the root view rather than from a child lookup, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final RelativeLayout stickerStoreRowContainer;

  @NonNull
  public final RecyclerView tsvRvGifs;

  @NonNull
  public final RelativeLayout viewStickerArea;

  public WaItemDownloadedStickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDrag,
      @NonNull ImageView ivMenu, @NonNull RelativeLayout stickerLay,
      @NonNull ImageView stickerPackAnimationIndicator, @NonNull TextView stickerPackFilesize,
      @NonNull LinearLayout stickerPackInfo, @NonNull TextView stickerPackTitle,
      @NonNull RelativeLayout stickerPacksLay,
      @NonNull RelativeLayout stickerPacksListItemImageList,
      @NonNull RelativeLayout stickerStoreRowContainer, @NonNull RecyclerView tsvRvGifs,
      @NonNull RelativeLayout viewStickerArea) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivMenu = ivMenu;
    this.stickerLay = stickerLay;
    this.stickerPackAnimationIndicator = stickerPackAnimationIndicator;
    this.stickerPackFilesize = stickerPackFilesize;
    this.stickerPackInfo = stickerPackInfo;
    this.stickerPackTitle = stickerPackTitle;
    this.stickerPacksLay = stickerPacksLay;
    this.stickerPacksListItemImageList = stickerPacksListItemImageList;
    this.stickerStoreRowContainer = stickerStoreRowContainer;
    this.tsvRvGifs = tsvRvGifs;
    this.viewStickerArea = viewStickerArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaItemDownloadedStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root is detached and must be added to
    // a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaItemDownloadedStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row root. The parent, if
    // given, only provides layout params, and the addView below attaches the row when asked.
    View root = inflater.inflate(R.layout.wa_item_downloaded_sticker, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaItemDownloadedStickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result breaks to the throw after this block with
    // id holding the failed id. For example, if ivMenu is missing, ivDrag is found, ivMenu returns
    // null, and the exception names ivMenu while sticker_lay and later views are never searched.
    missingId: {
      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.sticker_lay;
      RelativeLayout stickerLay = ViewBindings.findChildViewById(rootView, id);
      if (stickerLay == null) {
        break missingId;
      }

      id = R.id.sticker_pack_animation_indicator;
      ImageView stickerPackAnimationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackAnimationIndicator == null) {
        break missingId;
      }

      id = R.id.sticker_pack_filesize;
      TextView stickerPackFilesize = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackFilesize == null) {
        break missingId;
      }

      id = R.id.sticker_pack_info;
      LinearLayout stickerPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackInfo == null) {
        break missingId;
      }

      id = R.id.sticker_pack_title;
      TextView stickerPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackTitle == null) {
        break missingId;
      }

      id = R.id.sticker_packs_lay;
      RelativeLayout stickerPacksLay = ViewBindings.findChildViewById(rootView, id);
      if (stickerPacksLay == null) {
        break missingId;
      }

      id = R.id.sticker_packs_list_item_image_list;
      RelativeLayout stickerPacksListItemImageList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPacksListItemImageList == null) {
        break missingId;
      }

      // No lookup here: findChildViewById only searches below the root, and this field is the root
      // itself, so the root is reused by cast. A root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout stickerStoreRowContainer = (RelativeLayout) rootView;

      id = R.id.tsv_rv_gifs;
      RecyclerView tsvRvGifs = ViewBindings.findChildViewById(rootView, id);
      if (tsvRvGifs == null) {
        break missingId;
      }

      id = R.id.viewStickerArea;
      RelativeLayout viewStickerArea = ViewBindings.findChildViewById(rootView, id);
      if (viewStickerArea == null) {
        break missingId;
      }

      return new WaItemDownloadedStickerBinding((RelativeLayout) rootView, ivDrag, ivMenu, stickerLay,
          stickerPackAnimationIndicator, stickerPackFilesize, stickerPackInfo, stickerPackTitle,
          stickerPacksLay, stickerPacksListItemImageList, stickerStoreRowContainer, tsvRvGifs,
          viewStickerArea);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
