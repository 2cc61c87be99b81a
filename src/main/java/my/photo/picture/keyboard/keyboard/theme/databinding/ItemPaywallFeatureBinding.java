/*
 * Binds the item_paywall_feature layout, a ConstraintLayout with an image, a Lottie animation view
 * and a text view, to final fields. Either inflate path ends in bind, which looks the three
 * children up in order and throws a NullPointerException naming the first absent one. The
 * constructor only stores the results.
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

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemPaywallFeatureBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView ivFeatureItem;

   @NonNull
   public final LottieAnimationView lottieFeatureItem;

   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView tvFeatureItem;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemPaywallFeatureBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root's layout_ attributes have no container to build params from,
      // and the view stays detached until the caller adds it.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemPaywallFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed for layout params only; the addView below is the sole place the view
      // gets attached.
      View root = inflater.inflate(R.layout.item_paywall_feature, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemPaywallFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFeatureItem, @NonNull LottieAnimationView lottieFeatureItem, @NonNull AppCompatTextView tvFeatureItem) {
      this.rootView = rootView;
      this.ivFeatureItem = ivFeatureItem;
      this.lottieFeatureItem = lottieFeatureItem;
      this.tvFeatureItem = tvFeatureItem;
   }

   @NonNull
   public static ItemPaywallFeatureBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view id for the error message
      int id = R.id.ivFeatureItem;
      AppCompatImageView ivFeatureItem;
      LottieAnimationView lottieFeatureItem;
      AppCompatTextView tvFeatureItem;
      // The order is ivFeatureItem, lottieFeatureItem, tvFeatureItem. For example, a layout
      // lacking lottieFeatureItem fails at the second term with id at R.id.lottieFeatureItem, and
      // tvFeatureItem is never searched.
      if ((ivFeatureItem = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id)) != null && (lottieFeatureItem = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id = R.id.lottieFeatureItem)) != null && (tvFeatureItem = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id = R.id.tvFeatureItem)) != null) {
         // The root is cast rather than looked up, so a root of any other class throws
         // ClassCastException here.
         return new ItemPaywallFeatureBinding((ConstraintLayout)rootView, ivFeatureItem, lottieFeatureItem, tvFeatureItem);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
