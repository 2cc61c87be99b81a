/*
 * Binds the five LinearLayout children of the fragment_three layout and its NestedScrollView root
 * to typed fields. inflate creates the tree from R.layout.fragment_three and hands it to bind,
 * which finds each child by id in a fixed order and builds the binding only when all five are
 * present.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class FragmentThreeBinding implements ViewBinding {
  /**
   * Root of the tree; main refers to the same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llDiy;

  @NonNull
  public final LinearLayout llInstaFont;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final LinearLayout llWallpaper;

  @NonNull
  public final NestedScrollView main;

  /**
   * Keeps the references unchecked, so instances should come from bind or inflate, where every
   * field has been found first.
   */
  public FragmentThreeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llDiy,
      @NonNull LinearLayout llInstaFont, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llStickers, @NonNull LinearLayout llWallpaper,
      @NonNull NestedScrollView main) {
    this.rootView = rootView;
    this.llDiy = llDiy;
    this.llInstaFont = llInstaFont;
    this.llSettings = llSettings;
    this.llStickers = llStickers;
    this.llWallpaper = llWallpaper;
    this.main = main;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids with underscores map to camelCase fields, so R.id.ll_insta_font fills llInstaFont; if
    // ll_diy and ll_insta_font exist but ll_settings does not, the exception names ll_settings and
    // ll_stickers and ll_wallpaper are never searched.
    missingId: {
      id = R.id.ll_diy;
      LinearLayout llDiy = ViewBindings.findChildViewById(rootView, id);
      if (llDiy == null) {
        break missingId;
      }

      id = R.id.ll_insta_font;
      LinearLayout llInstaFont = ViewBindings.findChildViewById(rootView, id);
      if (llInstaFont == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_stickers;
      LinearLayout llStickers = ViewBindings.findChildViewById(rootView, id);
      if (llStickers == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper;
      LinearLayout llWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaper == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a missing child is reported as a
      // NullPointerException before a wrong root type can surface as a ClassCastException.
      NestedScrollView main = (NestedScrollView) rootView;

      return new FragmentThreeBinding((NestedScrollView) rootView, llDiy, llInstaFont, llSettings,
          llStickers, llWallpaper, main);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
