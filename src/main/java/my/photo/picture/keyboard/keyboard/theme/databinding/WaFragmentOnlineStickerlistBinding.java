/*
 * Holds typed references to the views of the online sticker list layout, so callers avoid repeated
 * id lookups. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each required child by id, wraps the two included sub-layouts in their own binding objects, and
 * builds the instance. A missing child stops bind with a NullPointerException that names that id,
 * and fields are set once in the constructor and never reassigned.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WaFragmentOnlineStickerlistBinding implements ViewBinding {
  /**
   * Root RelativeLayout that getRoot returns; every other view field is a descendant that bind
   * found under it.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final RecyclerView recycleEmojilist;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlNoSticker;

  @NonNull
  public final ShimmerFrameLayout slStickerLoading;

  @NonNull
  public final ProgressBar smallProgressBar;

  public WaFragmentOnlineStickerlistBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout,
      @NonNull RecyclerView recycleEmojilist, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout rlNoSticker, @NonNull ShimmerFrameLayout slStickerLoading,
      @NonNull ProgressBar smallProgressBar) {
    this.rootView = rootView;
    this.clNoDatalayout = clNoDatalayout;
    this.clNoInternetlayout = clNoInternetlayout;
    this.recycleEmojilist = recycleEmojilist;
    this.relativeLayout1 = relativeLayout1;
    this.rlNoSticker = rlNoSticker;
    this.slStickerLoading = slStickerLoading;
    this.smallProgressBar = smallProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaFragmentOnlineStickerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the new root has no parent and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentOnlineStickerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The explicit addView below does the attaching, and bind receives the layout's
    // own root rather than the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.wa_fragment_online_stickerlist, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFragmentOnlineStickerlistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and any null result breaks out of this block to
    // the throw below. For example, if recycle_emojilist is absent, id still holds that id when
    // the block exits, the later views are never looked up, and that is the name reported.
    missingId: {
      id = R.id.clNoDatalayout;
      View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDatalayout == null) {
        break missingId;
      }
      GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

      id = R.id.clNoInternetlayout;
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.recycle_emojilist;
      RecyclerView recycleEmojilist = ViewBindings.findChildViewById(rootView, id);
      if (recycleEmojilist == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rlNoSticker;
      RelativeLayout rlNoSticker = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSticker == null) {
        break missingId;
      }

      id = R.id.sl_sticker_loading;
      ShimmerFrameLayout slStickerLoading = ViewBindings.findChildViewById(rootView, id);
      if (slStickerLoading == null) {
        break missingId;
      }

      id = R.id.smallProgressBar;
      ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new WaFragmentOnlineStickerlistBinding((RelativeLayout) rootView, binding_clNoDatalayout,
          binding_clNoInternetlayout, recycleEmojilist, relativeLayout1, rlNoSticker, slStickerLoading,
          smallProgressBar);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
