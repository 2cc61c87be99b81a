/*
 * Turns the item_purchase_plan layout into an object whose final fields point at the root and its
 * child views, so callers reach them without repeated findViewById calls. Control runs from
 * inflate, which builds the view tree, into bind, which looks up each required child by ID and
 * only then calls the constructor. If the layout lacks any of these children, bind throws a
 * NullPointerException that names the absent ID. The root must be a ConstraintLayout, and it is
 * stored twice, as rootView and as conMainLayout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.round_corner.RoundCornerConstraintLayout;

public final class ItemPurchasePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView when built through bind, which casts the root itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout conMainLayout;

  @NonNull
  public final ConstraintLayout conOffer;

  /**
   * RoundCornerConstraintLayout is a project class. The view with ID conPlanBg must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerConstraintLayout conPlanBg;

  @NonNull
  public final ConstraintLayout conPlanOffer;

  @NonNull
  public final ConstraintLayout conTimer;

  @NonNull
  public final ConstraintLayout conTimerWithOffer;

  @NonNull
  public final AppCompatImageView ivPaywallArrow;

  @NonNull
  public final AppCompatImageView ivPlanOffer;

  @NonNull
  public final AppCompatImageView ivSlideEffect;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvPaywallPrice;

  @NonNull
  public final AppCompatTextView tvPaywallTitle;

  @NonNull
  public final AppCompatTextView tvPlanOffer;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Only stores the references it receives and does no lookup or null check. bind is the path that
   * verifies each view exists in one inflated tree before calling this.
   */
  public ItemPurchasePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMainLayout, @NonNull ConstraintLayout conOffer,
      @NonNull RoundCornerConstraintLayout conPlanBg, @NonNull ConstraintLayout conPlanOffer,
      @NonNull ConstraintLayout conTimer, @NonNull ConstraintLayout conTimerWithOffer,
      @NonNull AppCompatImageView ivPaywallArrow, @NonNull AppCompatImageView ivPlanOffer,
      @NonNull AppCompatImageView ivSlideEffect, @NonNull AppCompatImageView ivTimer,
      @NonNull AppCompatTextView tvOffer, @NonNull AppCompatTextView tvPaywallPrice,
      @NonNull AppCompatTextView tvPaywallTitle, @NonNull AppCompatTextView tvPlanOffer,
      @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.conMainLayout = conMainLayout;
    this.conOffer = conOffer;
    this.conPlanBg = conPlanBg;
    this.conPlanOffer = conPlanOffer;
    this.conTimer = conTimer;
    this.conTimerWithOffer = conTimerWithOffer;
    this.ivPaywallArrow = ivPaywallArrow;
    this.ivPlanOffer = ivPlanOffer;
    this.ivSlideEffect = ivSlideEffect;
    this.ivTimer = ivTimer;
    this.tvOffer = tvOffer;
    this.tvPaywallPrice = tvPaywallPrice;
    this.tvPaywallTitle = tvPaywallTitle;
    this.tvPlanOffer = tvPlanOffer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without a container's layout params and is left
   * unattached.
   */
  @NonNull
  public static ItemPurchasePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching is done by hand below, so bind gets the same root either
    // way.
    View root = inflater.inflate(R.layout.item_purchase_plan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasePlanBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left by break it holds the ID of the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup jumps past the return to the error path after the block.
    // Reaching the return means every lookup succeeded.
    missingId: {
      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child ID is checked.
      ConstraintLayout conMainLayout = (ConstraintLayout) rootView;

      id = R.id.conOffer;
      // findChildViewById returns null when no child under rootView has the ID. Its generic return
      // type makes this assignment cast the result to the declared class.
      ConstraintLayout conOffer = ViewBindings.findChildViewById(rootView, id);
      if (conOffer == null) {
        break missingId;
      }

      id = R.id.conPlanBg;
      RoundCornerConstraintLayout conPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (conPlanBg == null) {
        break missingId;
      }

      id = R.id.conPlanOffer;
      ConstraintLayout conPlanOffer = ViewBindings.findChildViewById(rootView, id);
      if (conPlanOffer == null) {
        break missingId;
      }

      id = R.id.conTimer;
      ConstraintLayout conTimer = ViewBindings.findChildViewById(rootView, id);
      if (conTimer == null) {
        break missingId;
      }

      id = R.id.conTimerWithOffer;
      ConstraintLayout conTimerWithOffer = ViewBindings.findChildViewById(rootView, id);
      if (conTimerWithOffer == null) {
        break missingId;
      }

      id = R.id.ivPaywallArrow;
      AppCompatImageView ivPaywallArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywallArrow == null) {
        break missingId;
      }

      id = R.id.ivPlanOffer;
      AppCompatImageView ivPlanOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanOffer == null) {
        break missingId;
      }

      id = R.id.ivSlideEffect;
      AppCompatImageView ivSlideEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideEffect == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPaywallPrice;
      AppCompatTextView tvPaywallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywallPrice == null) {
        break missingId;
      }

      id = R.id.tvPaywallTitle;
      AppCompatTextView tvPaywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywallTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanOffer;
      AppCompatTextView tvPlanOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOffer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the first missing view is the one reported. If only
      // tvTimer were absent, thirteen lookups succeed, id ends as R.id.tvTimer, and the message
      // reads Missing required view with ID: <package>:id/tvTimer.
      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument; it is the same object already
      // held in conMainLayout.
      return new ItemPurchasePlanBinding((ConstraintLayout) rootView, conMainLayout, conOffer,
          conPlanBg, conPlanOffer, conTimer, conTimerWithOffer, ivPaywallArrow, ivPlanOffer,
          ivSlideEffect, ivTimer, tvOffer, tvPaywallPrice, tvPaywallTitle, tvPlanOffer, tvTimer);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
