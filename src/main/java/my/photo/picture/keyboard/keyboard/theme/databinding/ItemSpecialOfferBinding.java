/*
 * Holds typed references to the views of the item_special_offer layout. inflate builds the view
 * tree and hands its root to bind, which takes the root itself as laySpecialOffer, finds nine
 * required children by ID in a fixed order, and passes them to the constructor. A child that is
 * not found ends the lookups with a NullPointerException naming its ID, so this class and the
 * layout must agree on IDs and view types.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.inapp.easycountdowntimer.EasyCountDownTextview;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemSpecialOfferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set in bind to the root view itself, so this field and rootView point to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout laySpecialOffer;

  @NonNull
  public final TextView lblOfferPeriod;

  @NonNull
  public final LinearLayout linSp1;

  @NonNull
  public final LinearLayout linSp2;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final EasyCountDownTextview tvCountDownTextview;

  @NonNull
  public final TextView tvOfferTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrialPeriod;

  /**
   * Typed as plain View, so any view type under R.id.view_ap passes the lookup.
   */
  @NonNull
  public final View viewAp;

  public ItemSpecialOfferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySpecialOffer, @NonNull TextView lblOfferPeriod,
      @NonNull LinearLayout linSp1, @NonNull LinearLayout linSp2, @NonNull TextView tvActualPrice,
      @NonNull EasyCountDownTextview tvCountDownTextview, @NonNull TextView tvOfferTag,
      @NonNull TextView tvPrice, @NonNull TextView tvTrialPeriod, @NonNull View viewAp) {
    this.rootView = rootView;
    this.laySpecialOffer = laySpecialOffer;
    this.lblOfferPeriod = lblOfferPeriod;
    this.linSp1 = linSp1;
    this.linSp2 = linSp2;
    this.tvActualPrice = tvActualPrice;
    this.tvCountDownTextview = tvCountDownTextview;
    this.tvOfferTag = tvOfferTag;
    this.tvPrice = tvPrice;
    this.tvTrialPeriod = tvTrialPeriod;
    this.viewAp = viewAp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind always receives the item's own root;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOfferBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after a break names the missing view.
    int id;
    // A null lookup breaks out of this labelled block to the throw; the return inside runs only
    // when all nine children exist.
    missingId: {
      // Not looked up by ID: the root itself is used, and the cast throws ClassCastException if
      // the root is not a LinearLayout, before any lookup runs.
      LinearLayout laySpecialOffer = (LinearLayout) rootView;

      id = R.id.lblOfferPeriod;
      TextView lblOfferPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lblOfferPeriod == null) {
        break missingId;
      }

      id = R.id.lin_sp1;
      LinearLayout linSp1 = ViewBindings.findChildViewById(rootView, id);
      if (linSp1 == null) {
        break missingId;
      }

      id = R.id.lin_sp2;
      LinearLayout linSp2 = ViewBindings.findChildViewById(rootView, id);
      if (linSp2 == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvCountDownTextview;
      // The found view must be an EasyCountDownTextview; a view of another type under this ID
      // fails with ClassCastException rather than the missing-ID error.
      EasyCountDownTextview tvCountDownTextview = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTextview == null) {
        break missingId;
      }

      id = R.id.tvOfferTag;
      TextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTrialPeriod;
      TextView tvTrialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialPeriod == null) {
        break missingId;
      }

      id = R.id.view_ap;
      View viewAp = ViewBindings.findChildViewById(rootView, id);
      if (viewAp == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as laySpecialOffer.
      return new ItemSpecialOfferBinding((LinearLayout) rootView, laySpecialOffer, lblOfferPeriod,
          linSp1, linSp2, tvActualPrice, tvCountDownTextview, tvOfferTag, tvPrice, tvTrialPeriod,
          viewAp);
    }
    // Example: with view_ap missing, id still equals R.id.view_ap, so the message ends in that
    // view's full package:id/view_ap resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
