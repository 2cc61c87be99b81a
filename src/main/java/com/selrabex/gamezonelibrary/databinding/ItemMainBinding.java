/*
 * Holds typed references to the item_main layout, which combines a banner block, two more-link
 * title blocks, a recent-games block and a ViewPager2 slider. For each included block, bind finds
 * the holder view by id and passes it to that block's own bind, so the result is a tree of
 * bindings rather than flat views. Lookups run in the order ad_rel_top_native, game_text_new,
 * game_text_trending, include_recent, slider_viewpager, and the first failure ends bind. A failure
 * can be a NullPointerException from this method naming an outer id, or one escaping from a nested
 * bind naming an inner id.
 */
package com.selrabex.gamezonelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrabex.gamezonelibrary.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested banner binding; its FrameLayout is reached as adRelTopNative.adView.
   */
  @NonNull
  public final GlobalBannerLayoutBinding adRelTopNative;

  /**
   * This and gameTextTrending are separate GameTextWithMoreBinding objects over two copies of the
   * same layout, each holding its own views.
   */
  @NonNull
  public final GameTextWithMoreBinding gameTextNew;

  @NonNull
  public final GameTextWithMoreBinding gameTextTrending;

  /**
   * Nested two levels deep: the recent title text is includeRecent.gameTextCategory.textTitle.
   */
  @NonNull
  public final GameTextWithRecyclerviewBinding includeRecent;

  @NonNull
  public final ViewPager2 sliderViewpager;

  public ItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelTopNative,
      @NonNull GameTextWithMoreBinding gameTextNew,
      @NonNull GameTextWithMoreBinding gameTextTrending,
      @NonNull GameTextWithRecyclerviewBinding includeRecent,
      @NonNull ViewPager2 sliderViewpager) {
    this.rootView = rootView;
    this.adRelTopNative = adRelTopNative;
    this.gameTextNew = gameTextNew;
    this.gameTextTrending = gameTextTrending;
    this.includeRecent = includeRecent;
    this.sliderViewpager = sliderViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ad_rel_top_native;
      View adRelTopNative = ViewBindings.findChildViewById(rootView, id);
      if (adRelTopNative == null) {
        break missingId;
      }
      // Binding the banner here means a missing inner adView is reported before any later outer id
      // is even checked.
      GlobalBannerLayoutBinding binding_adRelTopNative = GlobalBannerLayoutBinding.bind(adRelTopNative);

      id = R.id.game_text_new;
      View gameTextNew = ViewBindings.findChildViewById(rootView, id);
      if (gameTextNew == null) {
        break missingId;
      }
      // Each holder gets its own bind call, so inner ids such as text_title only need to be unique
      // within each included block.
      GameTextWithMoreBinding binding_gameTextNew = GameTextWithMoreBinding.bind(gameTextNew);

      id = R.id.game_text_trending;
      View gameTextTrending = ViewBindings.findChildViewById(rootView, id);
      if (gameTextTrending == null) {
        break missingId;
      }
      // The same checks as for game_text_new run again on the trending block's own subtree.
      GameTextWithMoreBinding binding_gameTextTrending = GameTextWithMoreBinding.bind(gameTextTrending);

      id = R.id.include_recent;
      View includeRecent = ViewBindings.findChildViewById(rootView, id);
      if (includeRecent == null) {
        break missingId;
      }
      // This call also binds a further GameTextWithMoreBinding inside include_recent, so it can
      // fail on ids from either of those two layouts.
      GameTextWithRecyclerviewBinding binding_includeRecent = GameTextWithRecyclerviewBinding.bind(includeRecent);

      id = R.id.slider_viewpager;
      // The only direct view child; it is checked last, so any broken included block is reported
      // before a missing slider.
      ViewPager2 sliderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewpager == null) {
        break missingId;
      }

      // The root cast comes last, after every outer and nested lookup has succeeded.
      return new ItemMainBinding((ConstraintLayout) rootView, binding_adRelTopNative,
          binding_gameTextNew, binding_gameTextTrending, binding_includeRecent, sliderViewpager);
    }
    // Names only outer ids; e.g. when game_text_trending is absent, id is R.id.game_text_trending
    // and the later blocks are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
