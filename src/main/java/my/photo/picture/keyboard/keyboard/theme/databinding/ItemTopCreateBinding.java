/*
 * Wraps one inflated item_top_create layout in an object whose final fields point straight at its
 * eighteen child views, so callers read them without repeated findViewById calls. Either inflate
 * overload builds the view tree and hands it to bind, while bind alone can wrap a tree built
 * elsewhere. bind looks up each child in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. Once built, an instance holds nothing but these
 * references, all fixed at construction.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemTopCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clDislike;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView effectImgs;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivThemeGifPreview;

  @NonNull
  public final ImageView ivThemePreview;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Stores each reference as passed, with no lookup or check of its own. Argument order must match
   * the field list, because several neighbours share a type and a swap would still compile.
   */
  public ItemTopCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clDislike,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clTitle, @NonNull CardView effectImgs,
      @NonNull ImageView imgDislike, @NonNull ImageView imgDownload, @NonNull ImageView imgLike,
      @NonNull ImageView ivBadge, @NonNull ImageView ivThemeGifPreview,
      @NonNull ImageView ivThemePreview, @NonNull TextView tvDislike, @NonNull TextView tvDownload,
      @NonNull TextView tvIndex, @NonNull TextView tvLike, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clButtons = clButtons;
    this.clDislike = clDislike;
    this.clDownload = clDownload;
    this.clLike = clLike;
    this.clTitle = clTitle;
    this.effectImgs = effectImgs;
    this.imgDislike = imgDislike;
    this.imgDownload = imgDownload;
    this.imgLike = imgLike;
    this.ivBadge = ivBadge;
    this.ivThemeGifPreview = ivThemeGifPreview;
    this.ivThemePreview = ivThemePreview;
    this.tvDislike = tvDislike;
    this.tvDownload = tvDownload;
    this.tvIndex = tvIndex;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are not turned into layout params,
   * because there is no container to create them.
   */
  @NonNull
  public static ItemTopCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params of the
    // parent's type while leaving attaching to the lines below.
    View root = inflater.inflate(R.layout.item_top_create, parent, false);
    // When attachToParent is true, parent must be non-null; when it is false, the caller adds
    // getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree already inflated from this layout. Any lookup that returns null leaves the
   * labeled block, so the caller gets the exception instead of a partly filled binding.
   */
  @NonNull
  public static ItemTopCreateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; reaching the
    // return inside it means all eighteen views were found.
    missingId: {
      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      // Lookups run in field order and the first missing view is the one reported. If cl_buttons
      // is found but cl_dislike is not, the break leaves id at R.id.cl_dislike, so the message
      // names it even if later views are also absent.
      id = R.id.cl_dislike;
      ConstraintLayout clDislike = ViewBindings.findChildViewById(rootView, id);
      if (clDislike == null) {
        break missingId;
      }

      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.effect_imgs;
      CardView effectImgs = ViewBindings.findChildViewById(rootView, id);
      if (effectImgs == null) {
        break missingId;
      }

      id = R.id.img_dislike;
      ImageView imgDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgDislike == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivThemeGifPreview;
      ImageView ivThemeGifPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeGifPreview == null) {
        break missingId;
      }

      id = R.id.ivThemePreview;
      ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root of the given tree must be a ConstraintLayout, or this cast throws
      // ClassCastException after all the children were already found.
      return new ItemTopCreateBinding((ConstraintLayout) rootView, clButtons, clDislike, clDownload,
          clLike, clTitle, effectImgs, imgDislike, imgDownload, imgLike, ivBadge,
          ivThemeGifPreview, ivThemePreview, tvDislike, tvDownload, tvIndex, tvLike, tvTitle,
          tvUsername);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
