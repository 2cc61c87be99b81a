/*
 * Holds typed references to the views of the item_purchase layout. inflate builds the view tree
 * and hands its root to bind, which finds eight required children by ID in a fixed order and
 * passes them with the root to the constructor. A child that is not found stops the lookups and
 * raises a NullPointerException naming its ID, so this class and the layout must agree on IDs and
 * view types.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout layHolder;

  @NonNull
  public final RelativeLayout offerTag;

  @NonNull
  public final TextView tvOfferText;

  @NonNull
  public final TextView tvPerDay;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrial;

  public ItemPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layData,
      @NonNull LinearLayout layHolder, @NonNull RelativeLayout offerTag,
      @NonNull TextView tvOfferText, @NonNull TextView tvPerDay, @NonNull TextView tvPeriod,
      @NonNull TextView tvPrice, @NonNull TextView tvTrial) {
    this.rootView = rootView;
    this.layData = layData;
    this.layHolder = layHolder;
    this.offerTag = offerTag;
    this.tvOfferText = tvOfferText;
    this.tvPerDay = tvPerDay;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvTrial = tvTrial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind always receives the item's own root;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after a break names the missing view.
    int id;
    // A null lookup breaks out of this labelled block to the throw; the return inside runs only
    // when all eight children exist.
    missingId: {
      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.lay_holder;
      LinearLayout layHolder = ViewBindings.findChildViewById(rootView, id);
      if (layHolder == null) {
        break missingId;
      }

      id = R.id.offer_tag;
      RelativeLayout offerTag = ViewBindings.findChildViewById(rootView, id);
      if (offerTag == null) {
        break missingId;
      }

      id = R.id.tv_offer_text;
      TextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = R.id.tvPerDay;
      TextView tvPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDay == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemPurchaseBinding((RelativeLayout) rootView, layData, layHolder, offerTag,
          tvOfferText, tvPerDay, tvPeriod, tvPrice, tvTrial);
    }
    // Example: with tv_offer_text missing, id still equals R.id.tv_offer_text, so the message ends
    // in that view's full package:id/tv_offer_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
