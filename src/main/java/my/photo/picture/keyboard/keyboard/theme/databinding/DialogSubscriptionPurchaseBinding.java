/*
 * Binds the dialog_subscription_purchase layout to typed fields: four ConstraintLayout containers,
 * four AppCompatImageView views and five AppCompatTextView views, plus the ConstraintLayout root.
 * The two inflate methods create the tree and pass the root to bind, which finds all thirteen
 * children by id and builds the object only when every one exists. The fields are final and
 * public, so after bind the caller reads views directly, and the set of views never changes for
 * that instance.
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

public final class DialogSubscriptionPurchaseBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to ConstraintLayout. A root of another class makes bind throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id under rootView. It is a separate field from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final ConstraintLayout conOfferPrice;

  @NonNull
  public final ConstraintLayout conPaywall;

  @NonNull
  public final ConstraintLayout conPaywallPurchase;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMainBackground;

  @NonNull
  public final AppCompatImageView ivPaywallArrow;

  @NonNull
  public final AppCompatImageView ivSlideEffect;

  @NonNull
  public final AppCompatTextView tvOffPercent;

  @NonNull
  public final AppCompatTextView tvOfferDescription;

  @NonNull
  public final AppCompatTextView tvOfferNewPrice;

  @NonNull
  public final AppCompatTextView tvOfferOldPrice;

  @NonNull
  public final AppCompatTextView tvPaywallPurchase;

  /**
   * Argument order must match the order bind passes the views in. Many parameters share a type, so
   * swapped arguments would still compile and bind the wrong views.
   */
  public DialogSubscriptionPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMain, @NonNull ConstraintLayout conOfferPrice,
      @NonNull ConstraintLayout conPaywall, @NonNull ConstraintLayout conPaywallPurchase,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivMainBackground,
      @NonNull AppCompatImageView ivPaywallArrow, @NonNull AppCompatImageView ivSlideEffect,
      @NonNull AppCompatTextView tvOffPercent, @NonNull AppCompatTextView tvOfferDescription,
      @NonNull AppCompatTextView tvOfferNewPrice, @NonNull AppCompatTextView tvOfferOldPrice,
      @NonNull AppCompatTextView tvPaywallPurchase) {
    this.rootView = rootView;
    this.conMain = conMain;
    this.conOfferPrice = conOfferPrice;
    this.conPaywall = conPaywall;
    this.conPaywallPurchase = conPaywallPurchase;
    this.ivClose = ivClose;
    this.ivMainBackground = ivMainBackground;
    this.ivPaywallArrow = ivPaywallArrow;
    this.ivSlideEffect = ivSlideEffect;
    this.tvOffPercent = tvOffPercent;
    this.tvOfferDescription = tvOfferDescription;
    this.tvOfferNewPrice = tvOfferNewPrice;
    this.tvOfferOldPrice = tvOfferOldPrice;
    this.tvPaywallPurchase = tvPaywallPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is fixed at false, so the returned view is the layout root
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_subscription_purchase, parent, false);
    if (attachToParent) {
      // parent must be non-null here even though it is annotated @Nullable. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Thirteen lookups run top to bottom and the first null breaks out. If only tvOfferNewPrice is
    // absent, the ten views before it are found, tvOfferOldPrice and tvPaywallPurchase are never
    // searched, and the error names id/tvOfferNewPrice.
    missingId: {
      id = R.id.conMain;
      ConstraintLayout conMain = ViewBindings.findChildViewById(rootView, id);
      if (conMain == null) {
        break missingId;
      }

      id = R.id.conOfferPrice;
      ConstraintLayout conOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (conOfferPrice == null) {
        break missingId;
      }

      id = R.id.conPaywall;
      ConstraintLayout conPaywall = ViewBindings.findChildViewById(rootView, id);
      if (conPaywall == null) {
        break missingId;
      }

      id = R.id.conPaywallPurchase;
      ConstraintLayout conPaywallPurchase = ViewBindings.findChildViewById(rootView, id);
      if (conPaywallPurchase == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainBackground;
      AppCompatImageView ivMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBackground == null) {
        break missingId;
      }

      id = R.id.ivPaywallArrow;
      AppCompatImageView ivPaywallArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywallArrow == null) {
        break missingId;
      }

      id = R.id.ivSlideEffect;
      AppCompatImageView ivSlideEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideEffect == null) {
        break missingId;
      }

      id = R.id.tvOffPercent;
      AppCompatTextView tvOffPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPercent == null) {
        break missingId;
      }

      id = R.id.tvOfferDescription;
      AppCompatTextView tvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvOfferNewPrice;
      AppCompatTextView tvOfferNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOfferOldPrice;
      AppCompatTextView tvOfferOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPaywallPurchase;
      AppCompatTextView tvPaywallPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywallPurchase == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a missing child is reported before
      // a wrong root type.
      return new DialogSubscriptionPurchaseBinding((ConstraintLayout) rootView, conMain,
          conOfferPrice, conPaywall, conPaywallPurchase, ivClose, ivMainBackground, ivPaywallArrow,
          ivSlideEffect, tvOffPercent, tvOfferDescription, tvOfferNewPrice, tvOfferOldPrice,
          tvPaywallPurchase);
    }
    // Converts the integer id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
