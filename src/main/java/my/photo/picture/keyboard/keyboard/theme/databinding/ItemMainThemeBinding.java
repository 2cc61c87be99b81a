/*
 * Binds the item_main_theme layout, a ConstraintLayout holding an ImageView, a RecyclerView and a
 * header TextView, to typed final fields. Callers either inflate through one of the two overloads
 * or bind an existing tree. bind finds the three children in order and throws a
 * NullPointerException naming the first absent one.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemMainThemeBinding implements ViewBinding {
   @NonNull
   public final ImageView imageViewSeeMore;

   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView rcvThemeList;

   @NonNull
   public final TextView tvHeader;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemMainThemeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemMainThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given for layout params only; attaching happens just below and needs a
      // non-null parent when requested.
      View root = inflater.inflate(R.layout.item_main_theme, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemMainThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewSeeMore, @NonNull RecyclerView rcvThemeList, @NonNull TextView tvHeader) {
      this.rootView = rootView;
      this.imageViewSeeMore = imageViewSeeMore;
      this.rcvThemeList = rcvThemeList;
      this.tvHeader = tvHeader;
   }

   @NonNull
   public static ItemMainThemeBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view id for the error message
      int id = R.id.imageViewSeeMore;
      ImageView imageViewSeeMore;
      RecyclerView rcvThemeList;
      TextView tvHeader;
      // The short-circuit order is imageViewSeeMore, rcvThemeList, tvHeader. If only tvHeader is
      // missing, id has been reassigned twice and ends at R.id.tvHeader, which the error branch
      // then reports.
      if ((imageViewSeeMore = (ImageView)ViewBindings.findChildViewById(rootView, id)) != null && (rcvThemeList = (RecyclerView)ViewBindings.findChildViewById(rootView, id = R.id.rcvThemeList)) != null && (tvHeader = (TextView)ViewBindings.findChildViewById(rootView, id = R.id.tvHeader)) != null) {
         // The root is only cast, never searched for, so a root that is not a ConstraintLayout
         // throws ClassCastException here.
         return new ItemMainThemeBinding((ConstraintLayout)rootView, imageViewSeeMore, rcvThemeList, tvHeader);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
