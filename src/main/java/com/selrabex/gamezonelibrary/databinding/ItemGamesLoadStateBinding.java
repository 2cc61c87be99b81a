/*
 * Holds typed references to the item_games_load_state layout: a progress bar, a retry text and a
 * MaterialRippleLayout around the retry control. Callers inflate through the overloads or pass an
 * existing root to bind, which looks up the three children in a fixed order. The first missing
 * child ends bind with a NullPointerException that names its resource id; only when all three are
 * found is the root cast and the binding built. The fields are final and fixed at construction, so
 * showing or hiding the views is done on these references and not by rebinding.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;
import com.selrabex.gamezonelibrary.view.MaterialRippleLayout;

public final class ItemGamesLoadStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id mrl_retry, and checked first.
   */
  @NonNull
  public final MaterialRippleLayout mrlRetry;

  /**
   * Found by id pbProgressBar, and checked second.
   */
  @NonNull
  public final ProgressBar pbProgressBar;

  /**
   * Found by id txt_retry, and checked last.
   */
  @NonNull
  public final TextView txtRetry;

  public ItemGamesLoadStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout mrlRetry, @NonNull ProgressBar pbProgressBar,
      @NonNull TextView txtRetry) {
    this.rootView = rootView;
    this.mrlRetry = mrlRetry;
    this.pbProgressBar = pbProgressBar;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_games_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesLoadStateBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Order of checks decides the reported id: if both mrl_retry and txt_retry are absent,
      // mrl_retry is the one named.
      id = R.id.mrl_retry;
      MaterialRippleLayout mrlRetry = ViewBindings.findChildViewById(rootView, id);
      if (mrlRetry == null) {
        break missingId;
      }

      id = R.id.pbProgressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_retry;
      TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a wrong root type surfaces only when
      // every child exists.
      return new ItemGamesLoadStateBinding((ConstraintLayout) rootView, mrlRetry, pbProgressBar,
          txtRetry);
    }
    // id still holds the failed lookup, e.g. R.id.pbProgressBar when the ripple layout was found
    // but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
