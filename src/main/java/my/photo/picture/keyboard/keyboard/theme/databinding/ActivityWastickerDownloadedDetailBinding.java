/*
 * Wraps the view tree of the activity_wasticker_downloaded_detail layout in one object holding its
 * RelativeLayout root and twenty-nine members found by id. Twenty-seven of these are plain views,
 * such as text views, ripple containers, frames, a RecyclerView, a ScrollView, a ProgressBar and a
 * SimpleDraweeView. The other two are nested bindings for the ad_rel_top and clNoInternetlayout
 * subtrees. Both inflate overloads build the tree and give its root to bind. bind checks every id
 * in a fixed order, wraps the two subtrees with their own binding classes, and then constructs the
 * instance or throws, naming the first absent id. Every reference is final and set once in the
 * constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityWastickerDownloadedDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; getRoot hands back this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the GlobalBannerLayoutBinding built from the view with id ad_rel_top, not that view
   * itself.
   */
  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  @NonNull
  public final LinearLayout addStickerLinear;

  @NonNull
  public final AppCompatImageView addToPackImageView;

  @NonNull
  public final TextView buttonAddToPack;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonShare;

  /**
   * Like adRelTop, this is the nested GlobalNoNetworkLayoutBinding made from the
   * clNoInternetlayout view, not the raw view.
   */
  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final RelativeLayout constraintLayoutTop;

  @NonNull
  public final FrameLayout frameLay;

  @NonNull
  public final AppCompatImageView ivdelete;

  @NonNull
  public final ImageView ivshare;

  @NonNull
  public final RelativeLayout layouttop;

  @NonNull
  public final MaterialRippleLayout mrlGetSticker;

  @NonNull
  public final MaterialRippleLayout mrlGetStickerAddToPack;

  @NonNull
  public final MaterialRippleLayout mrlShareSticker;

  @NonNull
  public final FrameLayout packFrameLay;

  @NonNull
  public final TextView packName;

  @NonNull
  public final ProgressBar progresssticker;

  @NonNull
  public final RelativeLayout relativeView;

  @NonNull
  public final RecyclerView rvStickerAll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout shareRel;

  @NonNull
  public final MaterialRippleLayout shareRippleLay;

  @NonNull
  public final ImageView stickerPackAnimationIndicator;

  @NonNull
  public final MaterialRippleLayout stickerRippleLay;

  @NonNull
  public final SimpleDraweeView trayImage;

  @NonNull
  public final TextView tvTap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as FrameLayout. bind's generic lookup is cast to this type on assignment, so a view of
   * an unrelated class under this id fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout viewflipper;

  /**
   * Assigns each argument as given, with no lookup or check. The parameter order is the one bind's
   * constructor call must follow.
   */
  public ActivityWastickerDownloadedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelTop, @NonNull LinearLayout addStickerLinear,
      @NonNull AppCompatImageView addToPackImageView, @NonNull TextView buttonAddToPack,
      @NonNull TextView buttonDelete, @NonNull TextView buttonShare,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout,
      @NonNull RelativeLayout constraintLayoutTop, @NonNull FrameLayout frameLay,
      @NonNull AppCompatImageView ivdelete, @NonNull ImageView ivshare,
      @NonNull RelativeLayout layouttop, @NonNull MaterialRippleLayout mrlGetSticker,
      @NonNull MaterialRippleLayout mrlGetStickerAddToPack,
      @NonNull MaterialRippleLayout mrlShareSticker, @NonNull FrameLayout packFrameLay,
      @NonNull TextView packName, @NonNull ProgressBar progresssticker,
      @NonNull RelativeLayout relativeView, @NonNull RecyclerView rvStickerAll,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout shareRel,
      @NonNull MaterialRippleLayout shareRippleLay,
      @NonNull ImageView stickerPackAnimationIndicator,
      @NonNull MaterialRippleLayout stickerRippleLay, @NonNull SimpleDraweeView trayImage,
      @NonNull TextView tvTap, @NonNull TextView tvTitle, @NonNull FrameLayout viewflipper) {
    this.rootView = rootView;
    this.adRelTop = adRelTop;
    this.addStickerLinear = addStickerLinear;
    this.addToPackImageView = addToPackImageView;
    this.buttonAddToPack = buttonAddToPack;
    this.buttonDelete = buttonDelete;
    this.buttonShare = buttonShare;
    this.clNoInternetlayout = clNoInternetlayout;
    this.constraintLayoutTop = constraintLayoutTop;
    this.frameLay = frameLay;
    this.ivdelete = ivdelete;
    this.ivshare = ivshare;
    this.layouttop = layouttop;
    this.mrlGetSticker = mrlGetSticker;
    this.mrlGetStickerAddToPack = mrlGetStickerAddToPack;
    this.mrlShareSticker = mrlShareSticker;
    this.packFrameLay = packFrameLay;
    this.packName = packName;
    this.progresssticker = progresssticker;
    this.relativeView = relativeView;
    this.rvStickerAll = rvStickerAll;
    this.scrollView = scrollView;
    this.shareRel = shareRel;
    this.shareRippleLay = shareRippleLay;
    this.stickerPackAnimationIndicator = stickerPackAnimationIndicator;
    this.stickerRippleLay = stickerRippleLay;
    this.trayImage = trayImage;
    this.tvTap = tvTap;
    this.tvTitle = tvTitle;
    this.viewflipper = viewflipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWastickerDownloadedDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not generated and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWastickerDownloadedDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given. The parent then only supplies layout params,
    // and inflate returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_wasticker_downloaded_detail, parent, false);
    // attachToParent true requires a non-null parent, since it is dereferenced. The root is
    // appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWastickerDownloadedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, and id is updated before each one. Example: with
    // tray_image and tvTitle both absent, id holds tray_image at the break, so only tray_image is
    // named.
    missingId: {
      id = R.id.ad_rel_top;
      // Looked up as a plain View, because this field stores the nested binding made from the view
      // rather than the view itself.
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before the remaining ids are checked,
      // and this object, not the raw view, goes to the constructor.
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

      id = R.id.add_sticker_linear;
      LinearLayout addStickerLinear = ViewBindings.findChildViewById(rootView, id);
      if (addStickerLinear == null) {
        break missingId;
      }

      id = R.id.add_to_pack_image_view;
      AppCompatImageView addToPackImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToPackImageView == null) {
        break missingId;
      }

      id = R.id.button_add_to_pack;
      TextView buttonAddToPack = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToPack == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_share;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.clNoInternetlayout;
      // Same pattern as ad_rel_top: a generic View is found here and wrapped on the next step.
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      // Converts the found subtree into GlobalNoNetworkLayoutBinding before checking
      // constraintLayout_top and the later ids.
      GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.constraintLayout_top;
      RelativeLayout constraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTop == null) {
        break missingId;
      }

      id = R.id.frame_lay;
      FrameLayout frameLay = ViewBindings.findChildViewById(rootView, id);
      if (frameLay == null) {
        break missingId;
      }

      id = R.id.ivdelete;
      // The lookup's generic result is cast on assignment, so the view under ivdelete must be an
      // AppCompatImageView or a subclass of it.
      AppCompatImageView ivdelete = ViewBindings.findChildViewById(rootView, id);
      if (ivdelete == null) {
        break missingId;
      }

      id = R.id.ivshare;
      ImageView ivshare = ViewBindings.findChildViewById(rootView, id);
      if (ivshare == null) {
        break missingId;
      }

      id = R.id.layouttop;
      RelativeLayout layouttop = ViewBindings.findChildViewById(rootView, id);
      if (layouttop == null) {
        break missingId;
      }

      id = R.id.mrl_getSticker;
      MaterialRippleLayout mrlGetSticker = ViewBindings.findChildViewById(rootView, id);
      if (mrlGetSticker == null) {
        break missingId;
      }

      id = R.id.mrl_getSticker_add_to_pack;
      MaterialRippleLayout mrlGetStickerAddToPack = ViewBindings.findChildViewById(rootView, id);
      if (mrlGetStickerAddToPack == null) {
        break missingId;
      }

      id = R.id.mrl_shareSticker;
      MaterialRippleLayout mrlShareSticker = ViewBindings.findChildViewById(rootView, id);
      if (mrlShareSticker == null) {
        break missingId;
      }

      id = R.id.pack_frame_lay;
      FrameLayout packFrameLay = ViewBindings.findChildViewById(rootView, id);
      if (packFrameLay == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.progresssticker;
      ProgressBar progresssticker = ViewBindings.findChildViewById(rootView, id);
      if (progresssticker == null) {
        break missingId;
      }

      id = R.id.relativeView;
      RelativeLayout relativeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.rv_sticker_all;
      // The view under rv_sticker_all must be an androidx RecyclerView for the assignment to
      // succeed.
      RecyclerView rvStickerAll = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerAll == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_rel;
      RelativeLayout shareRel = ViewBindings.findChildViewById(rootView, id);
      if (shareRel == null) {
        break missingId;
      }

      id = R.id.share_ripple_lay;
      MaterialRippleLayout shareRippleLay = ViewBindings.findChildViewById(rootView, id);
      if (shareRippleLay == null) {
        break missingId;
      }

      id = R.id.sticker_pack_animation_indicator;
      ImageView stickerPackAnimationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackAnimationIndicator == null) {
        break missingId;
      }

      id = R.id.sticker_ripple_lay;
      MaterialRippleLayout stickerRippleLay = ViewBindings.findChildViewById(rootView, id);
      if (stickerRippleLay == null) {
        break missingId;
      }

      id = R.id.tray_image;
      // trayImage must be a SimpleDraweeView, the Fresco image view, or the assignment throws
      // ClassCastException.
      SimpleDraweeView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      id = R.id.tvTap;
      TextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      FrameLayout viewflipper = ViewBindings.findChildViewById(rootView, id);
      if (viewflipper == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. Several parameters share a type,
      // including six TextViews, so a reordered argument would still compile but bind the wrong
      // view. The cast requires a RelativeLayout root.
      return new ActivityWastickerDownloadedDetailBinding((RelativeLayout) rootView,
          binding_adRelTop, addStickerLinear, addToPackImageView, buttonAddToPack, buttonDelete,
          buttonShare, binding_clNoInternetlayout, constraintLayoutTop, frameLay, ivdelete, ivshare,
          layouttop, mrlGetSticker, mrlGetStickerAddToPack, mrlShareSticker, packFrameLay, packName,
          progresssticker, relativeView, rvStickerAll, scrollView, shareRel, shareRippleLay,
          stickerPackAnimationIndicator, stickerRippleLay, trayImage, tvTap, tvTitle, viewflipper);
    }
    // Resolves the id held at the break into its package:type/entry resource name, for example one
    // ending in id/tray_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
