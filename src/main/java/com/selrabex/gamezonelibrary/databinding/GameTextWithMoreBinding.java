/*
 * Holds typed references to the game_text_with_more layout: a title text, a more icon and the
 * container around that icon. Unlike the loading and dialog bindings, every field here except
 * rootView comes from a child lookup under the root. GameTextWithRecyclerviewBinding and
 * ItemMainBinding both call bind on views they find inside their own layouts, so a change to this
 * layout's ids affects their bind calls as well. A missing child ends bind with a
 * NullPointerException naming its id, and a root that is not a ConstraintLayout fails at the final
 * cast.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;

public final class GameTextWithMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A real child found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout clIvMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView textTitle;

  public GameTextWithMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIvMore, @NonNull ImageView ivMore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.clIvMore = clIvMore;
    this.ivMore = ivMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTextWithMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTextWithMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.game_text_with_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTextWithMoreBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order cl_iv_more, iv_more, text_title, and the first missing one is the
      // id that gets reported.
      id = R.id.cl_iv_more;
      ConstraintLayout clIvMore = ViewBindings.findChildViewById(rootView, id);
      if (clIvMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a wrong root type shows up only
      // once every child has been found.
      return new GameTextWithMoreBinding((ConstraintLayout) rootView, clIvMore, ivMore,
          textTitle);
    }
    // When this binding is built from inside another binding's bind, this exception escapes
    // through that caller unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
