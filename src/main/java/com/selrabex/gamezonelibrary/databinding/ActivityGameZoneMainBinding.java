/*
 * Wraps the view tree from activity_game_zone_main in one object whose public final fields give
 * typed, non-null access to the action bar, shortcut, title, list and the included banner,
 * no-network, server-error and loading layouts. inflate builds the tree and hands the root to
 * bind. bind searches for each required child by id in a fixed order and binds the four included
 * layouts through their own bind methods as soon as each is found. It constructs the instance only
 * when every lookup succeeded. The first missing id stops the search and is turned into a
 * NullPointerException naming that id.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.gamezonelibrary.R;
import com.selrabex.gamezonelibrary.view.MaterialRippleLayout;

public final class ActivityGameZoneMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlobalBannerLayoutBinding adRelBottomBanner;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final ConstraintLayout clGameShortcut;

  @NonNull
  public final CommonNoNetworkLayoutBinding clNoNetwork;

  @NonNull
  public final CommonServerErrorLayoutBinding clServerError;

  @NonNull
  public final CustomLoadingBinding customProgressBar;

  /**
   * Declared as AppCompatImageView, so the layout must supply that class or a subclass of it for
   * this id.
   */
  @NonNull
  public final AppCompatImageView imgGameBack;

  @NonNull
  public final ImageView imgGameShortcut;

  @NonNull
  public final ImageView imgGameTitle;

  @NonNull
  public final MaterialRippleLayout mrlBackButton;

  @NonNull
  public final RecyclerView rvAllList;

  /**
   * Assigns each argument as given with no checks; instances built through bind are the ones
   * guaranteed to have every view present.
   */
  public ActivityGameZoneMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelBottomBanner,
      @NonNull ConstraintLayout clActionBar, @NonNull ConstraintLayout clGameShortcut,
      @NonNull CommonNoNetworkLayoutBinding clNoNetwork,
      @NonNull CommonServerErrorLayoutBinding clServerError,
      @NonNull CustomLoadingBinding customProgressBar, @NonNull AppCompatImageView imgGameBack,
      @NonNull ImageView imgGameShortcut, @NonNull ImageView imgGameTitle,
      @NonNull MaterialRippleLayout mrlBackButton, @NonNull RecyclerView rvAllList) {
    this.rootView = rootView;
    this.adRelBottomBanner = adRelBottomBanner;
    this.clActionBar = clActionBar;
    this.clGameShortcut = clGameShortcut;
    this.clNoNetwork = clNoNetwork;
    this.clServerError = clServerError;
    this.customProgressBar = customProgressBar;
    this.imgGameBack = imgGameBack;
    this.imgGameShortcut = imgGameShortcut;
    this.imgGameTitle = imgGameTitle;
    this.mrlBackButton = mrlBackButton;
    this.rvAllList = rvAllList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameZoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameZoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because asking the inflater to attach would make it
    // return the parent and bind would then search the wrong tree. The parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_game_zone_main, parent, false);
    // Requires a non-null parent when true; a null parent here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameZoneMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.ad_rel_bottom_banner;
      View adRelBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (adRelBottomBanner == null) {
        break missingId;
      }
      // A missing view inside the banner layout throws from this nested bind before cl_action_bar
      // and later ids are looked up.
      GlobalBannerLayoutBinding binding_adRelBottomBanner = GlobalBannerLayoutBinding.bind(adRelBottomBanner);

      id = R.id.cl_action_bar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.cl_game_shortcut;
      ConstraintLayout clGameShortcut = ViewBindings.findChildViewById(rootView, id);
      if (clGameShortcut == null) {
        break missingId;
      }

      id = R.id.cl_no_network;
      View clNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (clNoNetwork == null) {
        break missingId;
      }
      // The nested bind searches only within the included root, so the mrl_refresh and txt_refresh
      // it finds are distinct from those bound under clServerError.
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
      // Receives whatever class the layout declares for this id; a class that is not an
      // AppCompatImageView fails here with a ClassCastException instead of the missing-view error.
      AppCompatImageView imgGameBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGameBack == null) {
        break missingId;
      }

      id = R.id.img_game_shortcut;
      ImageView imgGameShortcut = ViewBindings.findChildViewById(rootView, id);
      if (imgGameShortcut == null) {
        break missingId;
      }

      id = R.id.img_game_title;
      ImageView imgGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgGameTitle == null) {
        break missingId;
      }

      id = R.id.mrl_back_button;
      MaterialRippleLayout mrlBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mrlBackButton == null) {
        break missingId;
      }

      id = R.id.rv_all_list;
      RecyclerView rvAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGameZoneMainBinding((ConstraintLayout) rootView, binding_adRelBottomBanner,
          clActionBar, clGameShortcut, binding_clNoNetwork, binding_clServerError,
          binding_customProgressBar, imgGameBack, imgGameShortcut, imgGameTitle, mrlBackButton,
          rvAllList);
    }
    // Example: if rv_all_list is absent, every earlier lookup passed, id holds R.id.rv_all_list,
    // and the thrown message ends with its resource name in package:id/rv_all_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
