/*
 * Holds typed references to the game_text_with_recyclerview layout, which nests a
 * game_text_with_more block above a RecyclerView of games. bind first finds the view with id
 * game_text_category and turns it into a nested GameTextWithMoreBinding, then finds the
 * RecyclerView. Missing views raise NullPointerException naming the id, and the nested bind can
 * raise its own error naming an inner id first. ItemMainBinding binds this layout once more as its
 * include_recent child.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;

public final class GameTextWithRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A whole nested binding rather than a view; reach its views through its own fields, e.g.
   * gameTextCategory.textTitle.
   */
  @NonNull
  public final GameTextWithMoreBinding gameTextCategory;

  @NonNull
  public final RecyclerView rvGames;

  public GameTextWithRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameTextWithMoreBinding gameTextCategory, @NonNull RecyclerView rvGames) {
    this.rootView = rootView;
    this.gameTextCategory = gameTextCategory;
    this.rvGames = rvGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTextWithRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTextWithRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_text_with_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTextWithRecyclerviewBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.game_text_category;
      View gameTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameTextCategory == null) {
        break missingId;
      }
      // The nested bind runs before rv_games is checked, so an inner view missing from the
      // category block is reported ahead of a missing RecyclerView.
      GameTextWithMoreBinding binding_gameTextCategory = GameTextWithMoreBinding.bind(gameTextCategory);

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      return new GameTextWithRecyclerviewBinding((ConstraintLayout) rootView,
          binding_gameTextCategory, rvGames);
    }
    // Names only the ids this method tried; errors from the nested bind carry their own id
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
