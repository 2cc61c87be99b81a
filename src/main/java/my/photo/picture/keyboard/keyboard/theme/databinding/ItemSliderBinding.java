/*
 * Binds the item_slider layout. inflate builds the view tree and hands its root to bind, which
 * pulls out the card, the detail container, the banner image, the LottieAnimationView and both
 * text views by ID. Only when all of them are present does bind construct the object holding them.
 * The root is kept as a RelativeLayout and is not looked up itself, so a root of another class
 * fails with ClassCastException at construction.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LottieAnimationView lvBanner;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ItemSliderBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout detailView, @NonNull ImageView ivBanner,
      @NonNull LottieAnimationView lvBanner, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailView = detailView;
    this.ivBanner = ivBanner;
    this.lvBanner = lvBanner;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before testing the result. A null result breaks to the code
    // after the block, which reports that ID.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The layout uses snake_case IDs such as iv_banner while the fields use camelCase. The ID
      // constants here, not the field names, must match the layout.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.lv_banner;
      // LottieAnimationView comes from the Lottie library. If the view with this ID is of another
      // class, the assignment throws ClassCastException.
      LottieAnimationView lvBanner = ViewBindings.findChildViewById(rootView, id);
      if (lvBanner == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new ItemSliderBinding((RelativeLayout) rootView, cardView, detailView, ivBanner,
          lvBanner, tvSubTitle, tvTitle);
    }
    // Example: if only detailView were absent, the cardView lookup succeeds, id becomes
    // R.id.detailView, the break lands here, and the exception names <package>:id/detailView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
