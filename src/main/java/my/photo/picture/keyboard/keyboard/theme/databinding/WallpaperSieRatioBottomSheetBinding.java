/*
 * Binds the views of the wallpaper_sie_ratio_bottom_sheet layout into typed final fields. inflate
 * builds the view tree and hands it to bind. bind finds all eight required children by id in a
 * fixed order. It builds the binding only when every one exists and otherwise throws with the
 * first missing id. The root must be a ConstraintLayout since bind casts it, and no included
 * sub-layout is wrapped here, so every field is a plain view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class WallpaperSieRatioBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final LinearLayoutCompat llTopView;

  @NonNull
  public final NestedScrollView nestedScrollRatioList;

  @NonNull
  public final RelativeLayout rlTextLoading;

  @NonNull
  public final RecyclerView rvAspect;

  /**
   * Declared as plain View, so any widget class carrying this id passes the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View viewTopHeaderLine;

  public WallpaperSieRatioBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull LinearLayoutCompat llTopView,
      @NonNull NestedScrollView nestedScrollRatioList, @NonNull RelativeLayout rlTextLoading,
      @NonNull RecyclerView rvAspect, @NonNull View viewTopHeaderLine) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.buttonsLayout = buttonsLayout;
    this.llTopView = llTopView;
    this.nestedScrollRatioList = nestedScrollRatioList;
    this.rlTextLoading = rlTextLoading;
    this.rvAspect = rvAspect;
    this.viewTopHeaderLine = viewTopHeaderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperSieRatioBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperSieRatioBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root that bind
    // expects; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.wallpaper_sie_ratio_bottom_sheet, parent, false);
    // parent is used only when this flag is true, which then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperSieRatioBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child; if only
    // rv_aspect were missing, the six lookups before it succeed, id equals R.id.rv_aspect, and
    // viewTopHeaderLine is never searched.
    missingId: {
      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      // The variable type fixes the generic return type of findChildViewById, so a view of another
      // class under this id fails with a ClassCastException at this assignment rather than
      // yielding null.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayoutCompat llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.nestedScrollRatioList;
      NestedScrollView nestedScrollRatioList = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollRatioList == null) {
        break missingId;
      }

      id = R.id.rl_text_loading;
      RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLoading == null) {
        break missingId;
      }

      id = R.id.rv_aspect;
      RecyclerView rvAspect = ViewBindings.findChildViewById(rootView, id);
      if (rvAspect == null) {
        break missingId;
      }

      id = R.id.viewTopHeaderLine;
      View viewTopHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHeaderLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast fails if the layout's
      // top element is not a ConstraintLayout.
      return new WallpaperSieRatioBottomSheetBinding((ConstraintLayout) rootView, adLayout, adView,
          buttonsLayout, llTopView, nestedScrollRatioList, rlTextLoading, rvAspect,
          viewTopHeaderLine);
    }
    // id here is the one that broke out of the block, turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
