/*
 * Binds the item_sound layout, giving typed access to its RelativeLayout root and five child
 * views: the selection, premium, sound and tick images and a CircleProgressBar. inflate creates
 * the tree and hands the root to bind, which checks each child ID in turn. bind throws
 * NullPointerException naming the first ID it cannot find. The root is reachable under both
 * rootView and clSoundMain.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here.
   */
  @NonNull
  public final RelativeLayout clSoundMain;

  @NonNull
  public final ImageView flSelection;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSoundTick;

  /**
   * CircleProgressBar is from the com.dinuscxj progressbar library. Its ID in the layout is
   * progress_download, not the field name.
   */
  @NonNull
  public final CircleProgressBar progressDownload;

  public ItemSoundBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clSoundMain,
      @NonNull ImageView flSelection, @NonNull ImageView imgPremium, @NonNull ImageView ivSound,
      @NonNull ImageView ivSoundTick, @NonNull CircleProgressBar progressDownload) {
    this.rootView = rootView;
    this.clSoundMain = clSoundMain;
    this.flSelection = flSelection;
    this.imgPremium = imgPremium;
    this.ivSound = ivSound;
    this.ivSoundTick = ivSoundTick;
    this.progressDownload = progressDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the same root goes to bind whether or not it is added
    // to parent below.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
      RelativeLayout clSoundMain = (RelativeLayout) rootView;

      id = R.id.flSelection;
      ImageView flSelection = ViewBindings.findChildViewById(rootView, id);
      if (flSelection == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivSoundTick;
      ImageView ivSoundTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundTick == null) {
        break missingId;
      }

      // Last of five lookups, reached only when the four image views were found. If this view
      // alone is missing, the message names <package>:id/progress_download.
      id = R.id.progress_download;
      CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      // rootView and clSoundMain receive the same object.
      return new ItemSoundBinding((RelativeLayout) rootView, clSoundMain, flSelection, imgPremium,
          ivSound, ivSoundTick, progressDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
