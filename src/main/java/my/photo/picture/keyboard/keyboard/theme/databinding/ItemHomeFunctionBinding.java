/*
 * Binds the item_home_function layout: a Button, a Lottie animation view and a name TextView under
 * a ConstraintLayout root. Both inflate overloads route the inflated tree through bind. bind
 * checks the three IDs in nested order and returns a binding only when all three resolve.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemHomeFunctionBinding implements ViewBinding {

   @NonNull
   public final Button imageView2;
   @NonNull
   public final LottieAnimationView imageView3;
   @NonNull
   public final TextView tvName;
   /**
    * The layout's top-level view, returned by getRoot. bind's cast requires it to be a
    * ConstraintLayout.
    */
   public final ConstraintLayout root;

   /**
    * The three child parameters have different types, so passing them in the wrong order fails to
    * compile. The root must come first.
    */
   public ItemHomeFunctionBinding(ConstraintLayout root, Button imageView2,
                                   LottieAnimationView imageView3, TextView tvName) {
      this.root = root;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only to build fitting LayoutParams. The addView below attaches the view
      // when asked, and that requires a non-null parent.
      View root = inflater.inflate(R.layout.item_home_function, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemHomeFunctionBinding bind(@NonNull View rootView) {
      int id;
      // id always holds the last ID tried. The lookups go imageView2, imageView3, tvName, and a
      // null at any level falls out of the nested ifs to the break. If imageView3 and tvName are
      // both missing, only imageView3 is reported.
      missingId: {
         id = R.id.imageView2;
         Button button = ViewBindings.findChildViewById(rootView, id);
         if (button  != null) {
            id = R.id.imageView3;
            LottieAnimationView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 != null) {
               id = R.id.tvName;
               TextView tvName = ViewBindings.findChildViewById(rootView, id);
               if (tvName != null) {
                  // The local button is passed in the imageView2 position, so it ends up in the
                  // imageView2 field.
                  return new ItemHomeFunctionBinding((ConstraintLayout) rootView, button, imageView3,
                          tvName);
               }
            }
         }
         break missingId;
      }
      // The message uses the full resource name, for example one ending in id/tvName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return root;
   }
}
