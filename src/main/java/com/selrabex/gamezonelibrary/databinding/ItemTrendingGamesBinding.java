/*
 * Binds the item_trending_games layout to typed fields, following the same shape as the new-games
 * item binding but with trending-specific detail, play and title views. Inflation always produces
 * a fresh root, and bind resolves seven children by ID before building the binding. bind is also
 * usable on its own with a view already inflated elsewhere, as long as that view holds every
 * required ID. A missing child aborts binding with an exception naming that ID.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrabex.gamezonelibrary.R;

public final class ItemTrendingGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTrendingDetail;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ShapeableImageView ivGamePreview;

  @NonNull
  public final ImageView ivTrendingGamePlay;

  @NonNull
  public final LinearLayout llGameTitle;

  @NonNull
  public final TextView tvAppRating;

  @NonNull
  public final TextView tvTrendingGameTitle;

  public ItemTrendingGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTrendingDetail, @NonNull ImageView imgAd,
      @NonNull ShapeableImageView ivGamePreview, @NonNull ImageView ivTrendingGamePlay,
      @NonNull LinearLayout llGameTitle, @NonNull TextView tvAppRating,
      @NonNull TextView tvTrendingGameTitle) {
    this.rootView = rootView;
    this.clTrendingDetail = clTrendingDetail;
    this.imgAd = imgAd;
    this.ivGamePreview = ivGamePreview;
    this.ivTrendingGamePlay = ivTrendingGamePlay;
    this.llGameTitle = llGameTitle;
    this.tvAppRating = tvAppRating;
    this.tvTrendingGameTitle = tvTrendingGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: nothing is attached and no parent layout params are applied to the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent, and bind still receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_trending_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingGamesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // set to the first view that could not be found.
    missingId: {
      id = R.id.cl_trending_detail;
      ConstraintLayout clTrendingDetail = ViewBindings.findChildViewById(rootView, id);
      if (clTrendingDetail == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.iv_game_preview;
      ShapeableImageView ivGamePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePreview == null) {
        break missingId;
      }

      id = R.id.iv_trending_game_play;
      ImageView ivTrendingGamePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendingGamePlay == null) {
        break missingId;
      }

      id = R.id.ll_game_title;
      LinearLayout llGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_rating;
      TextView tvAppRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRating == null) {
        break missingId;
      }

      id = R.id.tv_trending_game_title;
      TextView tvTrendingGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingGameTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another type passed to bind fails with
      // ClassCastException rather than the missing-view error.
      return new ItemTrendingGamesBinding((ConstraintLayout) rootView, clTrendingDetail, imgAd,
          ivGamePreview, ivTrendingGamePlay, llGameTitle, tvAppRating, tvTrendingGameTitle);
    }
    // Resolves the ID to its resource name for a readable message; if the ID came from a different
    // resource table, getResourceName may itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
