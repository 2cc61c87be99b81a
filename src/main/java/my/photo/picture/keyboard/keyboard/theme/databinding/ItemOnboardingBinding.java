/*
 * Holds typed references for the item_onboarding layout, a ConstraintLayout root with an
 * AppCompatImageView and a TextView. inflate produces the tree and calls bind. bind finds both
 * children or throws a NullPointerException naming the missing one, and the constructor just
 * stores the three references.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemOnboardingBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView ivOnBoarding;

   public final ConstraintLayout rootView;

   @NonNull
   public final TextView tvOnBoarding;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used for layout params only; attaching is done explicitly below and requires
      // a non-null parent when asked for.
      View root = inflater.inflate(R.layout.item_onboarding, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivOnBoarding, @NonNull TextView tvOnBoarding) {
      this.rootView = rootView;
      this.ivOnBoarding = ivOnBoarding;
      this.tvOnBoarding = tvOnBoarding;
   }

   @NonNull
   public static ItemOnboardingBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view id for the error message
      int id = R.id.ivOnBoarding;
      AppCompatImageView ivOnBoarding;
      TextView tvOnBoarding;
      // ivOnBoarding is searched first, and only if it exists is id switched to R.id.tvOnBoarding.
      // So the error names whichever of the two was missing first, and both missing reports
      // ivOnBoarding.
      if ((ivOnBoarding = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id)) != null && (tvOnBoarding = (TextView)ViewBindings.findChildViewById(rootView, id = R.id.tvOnBoarding)) != null) {
         // The root is cast without a lookup, so it must be a ConstraintLayout.
         return new ItemOnboardingBinding((ConstraintLayout)rootView, ivOnBoarding, tvOnBoarding);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
