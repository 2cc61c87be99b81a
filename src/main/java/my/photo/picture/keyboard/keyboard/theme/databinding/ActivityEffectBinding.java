/*
 * Holds typed references to the views of the activity_effect layout, including three included
 * sub-layouts, each wrapped in its own binding object. inflate creates the tree and calls bind.
 * bind finds each child by ID in a fixed order and stops with a NullPointerException naming the
 * first one missing. The root is a RelativeLayout, returned by getRoot.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityEffectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  /**
   * clNoDatalayout and clNoInternetlayout are bindings rather than views: each wraps a separate
   * included layout through that layout's own bind call.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final MaterialRippleLayout effectBackLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRippleLayout relRemoveAd;

  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final RelativeLayout top;

  /**
   * The constructor stores the references as given; bind checks each one for null before calling
   * it.
   */
  public ActivityEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelTop,
      @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout,
      @NonNull MaterialRippleLayout effectBackLayout, @NonNull ProgressBar progress,
      @NonNull MaterialRippleLayout relRemoveAd, @NonNull RecyclerView rvEffect,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.adRelTop = adRelTop;
    this.clNoDatalayout = clNoDatalayout;
    this.clNoInternetlayout = clNoInternetlayout;
    this.effectBackLayout = effectBackLayout;
    this.progress = progress;
    this.relRemoveAd = relRemoveAd;
    this.rvEffect = rvEffect;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_effect, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityEffectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A missing view breaks out of this block with id set to the ID that failed; the return inside
    // is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.ad_rel_top;
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

      id = R.id.clNoDatalayout;
      View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDatalayout == null) {
        break missingId;
      }
      // Each include is found as a plain View first and then handed to its binding's bind, so the
      // null check above covers only the include's root.
      GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

      id = R.id.clNoInternetlayout;
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.effect_back_layout;
      MaterialRippleLayout effectBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectBackLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rel_remove_ad;
      MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (relRemoveAd == null) {
        break missingId;
      }

      id = R.id.rvEffect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
        break missingId;
      }

      // top is a child RelativeLayout found by ID, separate from the root RelativeLayout.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityEffectBinding((RelativeLayout) rootView, binding_adRelTop,
          binding_clNoDatalayout, binding_clNoInternetlayout, effectBackLayout, progress,
          relRemoveAd, rvEffect, top);
    }
    // If rvEffect were missing, id would still hold R.id.rvEffect and the message would end with
    // package:id/rvEffect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
