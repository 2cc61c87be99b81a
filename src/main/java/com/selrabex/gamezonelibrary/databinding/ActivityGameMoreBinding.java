/*
 * Wraps the view tree inflated from the activity_game_more layout in one object whose public final
 * fields give typed, non-null access to each required child. inflate builds the tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order and binds the four
 * included layouts (banner, no-network, server-error and loading) through their own bind methods.
 * It calls the constructor only when every lookup succeeded. Otherwise the first missing id ends
 * the search and is reported in a NullPointerException, so bind never returns a partly filled
 * instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;
import com.selrabex.gamezonelibrary.view.MaterialRippleLayout;

public final class ActivityGameMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; the banner's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final GlobalBannerLayoutBinding adRelBottomBanner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMoreGamePremium;

  /**
   * Its own bind searches only inside the included root, so ids it shares with clServerError, such
   * as mrl_refresh, resolve to separate views.
   */
  @NonNull
  public final CommonNoNetworkLayoutBinding clNoNetwork;

  @NonNull
  public final CommonServerErrorLayoutBinding clServerError;

  @NonNull
  public final CustomLoadingBinding customProgressBar;

  @NonNull
  public final ImageView imgGameBack;

  @NonNull
  public final ImageView ivMoreGamePremium;

  @NonNull
  public final MaterialRippleLayout mrlBackButton;

  @NonNull
  public final RecyclerView rvMoreGames;

  @NonNull
  public final TextView tvGameName;

  /**
   * Stores the references without checking them; only bind guarantees that each argument was
   * actually found in the layout.
   */
  public ActivityGameMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelBottomBanner,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMoreGamePremium,
      @NonNull CommonNoNetworkLayoutBinding clNoNetwork,
      @NonNull CommonServerErrorLayoutBinding clServerError,
      @NonNull CustomLoadingBinding customProgressBar, @NonNull ImageView imgGameBack,
      @NonNull ImageView ivMoreGamePremium, @NonNull MaterialRippleLayout mrlBackButton,
      @NonNull RecyclerView rvMoreGames, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.adRelBottomBanner = adRelBottomBanner;
    this.clHeader = clHeader;
    this.clMoreGamePremium = clMoreGamePremium;
    this.clNoNetwork = clNoNetwork;
    this.clServerError = clServerError;
    this.customProgressBar = customProgressBar;
    this.imgGameBack = imgGameBack;
    this.ivMoreGamePremium = ivMoreGamePremium;
    this.mrlBackButton = mrlBackButton;
    this.rvMoreGames = rvMoreGames;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because asking the inflater to attach would make it
    // return the parent and bind would then search the wrong view. The parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_game_more, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMoreBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, and only the throwing code after it is
    // then reached.
    missingId: {
      id = R.id.ad_rel_bottom_banner;
      View adRelBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (adRelBottomBanner == null) {
        break missingId;
      }
      // Binding the included layout as soon as it is found means a view missing inside it throws
      // from that nested bind before later ids here are checked.
      GlobalBannerLayoutBinding binding_adRelBottomBanner = GlobalBannerLayoutBinding.bind(adRelBottomBanner);

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_more_game_premium;
      ConstraintLayout clMoreGamePremium = ViewBindings.findChildViewById(rootView, id);
      if (clMoreGamePremium == null) {
        break missingId;
      }

      id = R.id.cl_no_network;
      View clNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (clNoNetwork == null) {
        break missingId;
      }
      CommonNoNetworkLayoutBinding binding_clNoNetwork = CommonNoNetworkLayoutBinding.bind(clNoNetwork);

      id = R.id.cl_server_error;
      View clServerError = ViewBindings.findChildViewById(rootView, id);
      if (clServerError == null) {
        break missingId;
      }
      CommonServerErrorLayoutBinding binding_clServerError = CommonServerErrorLayoutBinding.bind(clServerError);

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      CustomLoadingBinding binding_customProgressBar = CustomLoadingBinding.bind(customProgressBar);

      id = R.id.img_game_back;
      // The local's type must match the class the layout declares for this id; a mismatch fails
      // with a ClassCastException at this assignment rather than with the missing-view error.
      ImageView imgGameBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGameBack == null) {
        break missingId;
      }

      id = R.id.iv_more_game_premium;
      ImageView ivMoreGamePremium = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreGamePremium == null) {
        break missingId;
      }

      id = R.id.mrl_back_button;
      MaterialRippleLayout mrlBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mrlBackButton == null) {
        break missingId;
      }

      id = R.id.rv_more_games;
      RecyclerView rvMoreGames = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreGames == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups passed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityGameMoreBinding((ConstraintLayout) rootView, binding_adRelBottomBanner,
          clHeader, clMoreGamePremium, binding_clNoNetwork, binding_clServerError,
          binding_customProgressBar, imgGameBack, ivMoreGamePremium, mrlBackButton, rvMoreGames,
          tvGameName);
    }
    // For example, if cl_header is absent, id still holds R.id.cl_header and the message ends with
    // its resource name in package:id/cl_header form; only this first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
