/*
 * Holds typed references to the item_more_games layout, whose root is a CardView containing an ad
 * image, a preview image and two text views. bind looks up the four children by id and throws
 * NullPointerException naming the first missing one; the root card itself is exposed a second time
 * as recentGameItems. Unlike the other bindings, the root here is a CardView, so getRoot returns
 * CardView and bind casts to that type. The root cast sits between the lookups, so the type check
 * runs only after img_ad and iv_game_preview have been found.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrabex.gamezonelibrary.R;

public final class ItemMoreGamesBinding implements ViewBinding {
  /**
   * CardView rather than ConstraintLayout, which is why getRoot narrows its return type to
   * CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ShapeableImageView ivGamePreview;

  /**
   * Same object as rootView; bind assigns the root here with no lookup.
   */
  @NonNull
  public final CardView recentGameItems;

  @NonNull
  public final TextView tvMoreGamePlay;

  @NonNull
  public final TextView tvMoreGameTitle;

  public ItemMoreGamesBinding(@NonNull CardView rootView, @NonNull ImageView imgAd,
      @NonNull ShapeableImageView ivGamePreview, @NonNull CardView recentGameItems,
      @NonNull TextView tvMoreGamePlay, @NonNull TextView tvMoreGameTitle) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.ivGamePreview = ivGamePreview;
    this.recentGameItems = recentGameItems;
    this.tvMoreGamePlay = tvMoreGamePlay;
    this.tvMoreGameTitle = tvMoreGameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_more_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreGamesBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked in the order img_ad, iv_game_preview, tv_more_game_play, tv_more_game_title, and
      // the first missing one is reported.
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.iv_game_preview;
      // The cast to ShapeableImageView is implied by the assignment, so a plain ImageView with
      // this id fails with ClassCastException instead of the missing-view error.
      ShapeableImageView ivGamePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePreview == null) {
        break missingId;
      }

      // Placed after two lookups: a root that is not a CardView but lacks img_ad still gets the
      // missing-view error, not ClassCastException.
      CardView recentGameItems = (CardView) rootView;

      id = R.id.tv_more_game_play;
      TextView tvMoreGamePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGamePlay == null) {
        break missingId;
      }

      id = R.id.tv_more_game_title;
      TextView tvMoreGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGameTitle == null) {
        break missingId;
      }

      return new ItemMoreGamesBinding((CardView) rootView, imgAd, ivGamePreview, recentGameItems,
          tvMoreGamePlay, tvMoreGameTitle);
    }
    // id holds the failed lookup, e.g. R.id.tv_more_game_title when both images and the play text
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
