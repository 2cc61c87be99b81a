/*
 * Connects the views of the activity_image_generate layout to typed fields, so screen code can
 * reach each widget without calling findViewById itself. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up every required view by id, in a fixed order,
 * and passes them all to the constructor. If any required view is absent, bind throws and no
 * binding is built, so a binding that exists always has every field filled. Two fields hold nested
 * bindings for included layouts, and those are resolved by their own bind methods.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Holds one final reference per view of the inflated tree; all are set once in the constructor, so
 * callers read widgets straight from the fields without searching again.
 */
public final class ActivityImageGenerateBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView BackButton;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final MaterialRippleLayout back;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final ConstraintLayout llTabLayout;

  /**
   * The same object as rootLayout: bind casts the root view into this field instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialRippleLayout mrlPremium;

  /**
   * A nested binding for an included layout rather than a plain view; its children are resolved by
   * that layout's own bind.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final RelativeLayout rlPremium;

  @NonNull
  public final RelativeLayout rlTextLoading;

  @NonNull
  public final AppCompatTextView tabTextToImage;

  @NonNull
  public final AppCompatTextView tabTransformImage;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Does no lookups or null checks of its own; bind is the path that first confirms each argument
   * was found in one inflated tree.
   */
  public ActivityImageGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView BackButton, @NonNull ConstraintLayout adLayout,
      @NonNull FrameLayout adView, @NonNull MaterialRippleLayout back,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivPremium,
      @NonNull ConstraintLayout llTabLayout, @NonNull ConstraintLayout main,
      @NonNull MaterialRippleLayout mrlPremium, @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull RelativeLayout rlPremium,
      @NonNull RelativeLayout rlTextLoading, @NonNull AppCompatTextView tabTextToImage,
      @NonNull AppCompatTextView tabTransformImage, @NonNull RelativeLayout toolBar,
      @NonNull TextView txtToolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootView;
    this.BackButton = BackButton;
    this.adLayout = adLayout;
    this.adView = adView;
    this.back = back;
    this.clContent = clContent;
    this.ivPremium = ivPremium;
    this.llTabLayout = llTabLayout;
    this.main = main;
    this.mrlPremium = mrlPremium;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.rlPremium = rlPremium;
    this.rlTextLoading = rlTextLoading;
    this.tabTextToImage = tabTextToImage;
    this.tabTransformImage = tabTransformImage;
    this.toolBar = toolBar;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Declared below the constructor but still final, and assigned exactly once there; getRoot
   * returns it.
   */
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImageGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the returned root is the
    // layout itself and not the parent. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_image_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so the code after the block knows which view
    // failed; for example, if tabTextToImage is absent, id still holds R.id.tabTextToImage at the
    // break.
    missingId: {
      id = R.id.BackButton;
      AppCompatImageView BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialRippleLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      ConstraintLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      // The root is cast with no id lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the earlier views were all found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mrlPremium;
      MaterialRippleLayout mrlPremium = ViewBindings.findChildViewById(rootView, id);
      if (mrlPremium == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      // Can throw its own missing-view exception if the included layout lacks one of its required
      // children.
      GlobalNoDataFoundLayoutBinding binding_noDataFound = GlobalNoDataFoundLayoutBinding.bind(noDataFound);

      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

      id = R.id.rlPremium;
      RelativeLayout rlPremium = ViewBindings.findChildViewById(rootView, id);
      if (rlPremium == null) {
        break missingId;
      }

      // Snake-case XML ids map to camelCase fields, so rl_text_loading becomes rlTextLoading;
      // tool_bar and view_pager follow the same rule.
      id = R.id.rl_text_loading;
      RelativeLayout rlTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLoading == null) {
        break missingId;
      }

      id = R.id.tabTextToImage;
      AppCompatTextView tabTextToImage = ViewBindings.findChildViewById(rootView, id);
      if (tabTextToImage == null) {
        break missingId;
      }

      id = R.id.tabTransformImage;
      AppCompatTextView tabTransformImage = ViewBindings.findChildViewById(rootView, id);
      if (tabTransformImage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImageGenerateBinding((ConstraintLayout) rootView, BackButton, adLayout,
          adView, back, clContent, ivPremium, llTabLayout, main, mrlPremium, binding_noDataFound,
          binding_noInternet, rlPremium, rlTextLoading, tabTextToImage, tabTransformImage, toolBar,
          txtToolbarTitle, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified name,
    // in the form package:id/name, so the message names the missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
