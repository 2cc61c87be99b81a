/*
 * Gives typed access to the seven views of the activity_keyboard_height layout: an EditText, a
 * SeekBar and five TextViews. None are included layouts, so bind only looks each id up, stops at
 * the first one absent with a NullPointerException naming it, and otherwise casts the root to
 * ConstraintLayout and builds the object. The inflate methods differ only in whether a parent
 * supplies layout params and receives the new root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityKeyboardHeightBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final EditText etFake;

   @NonNull
   public final TextView heightCancle;

   @NonNull
   public final TextView heightDefault;

   @NonNull
   public final TextView heightOk;

   @NonNull
   public final TextView l1;

   @NonNull
   public final SeekBar seekbarportraitkey;

   @NonNull
   public final TextView title;

   /**
    * All eight references are stored unchecked; every field is final, so a binding never points at
    * a different view later.
    */
   public ActivityKeyboardHeightBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFake,
           @NonNull TextView heightCancle, @NonNull TextView heightDefault, @NonNull TextView heightOk,
           @NonNull TextView l1, @NonNull SeekBar seekbarportraitkey, @NonNull TextView title) {
      this.rootView = rootView;
      this.etFake = etFake;
      this.heightCancle = heightCancle;
      this.heightDefault = heightDefault;
      this.heightOk = heightOk;
      this.l1 = l1;
      this.seekbarportraitkey = seekbarportraitkey;
      this.title = title;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityKeyboardHeightBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater creates no layout params for the root, so its layout_
      // attributes take effect only once the caller adds it to a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityKeyboardHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
           boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_keyboard_height, parent, false);
      if (attachToParent) {
         // attachToParent true with a null parent throws here, since addView is called on it.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityKeyboardHeightBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the exception can name the missing view.
      int id;
      missingId: {
         id = R.id.etFake;
         // The lookup's generic return is inferred from the variable type, so a view with this id
         // but another class fails with a ClassCastException rather than returning null.
         EditText etFake = ViewBindings.findChildViewById(rootView, id);
         if (etFake == null) {
            break missingId;
         }

         id = R.id.height_cancle;
         TextView heightCancle = ViewBindings.findChildViewById(rootView, id);
         if (heightCancle == null) {
            break missingId;
         }

         id = R.id.height_default;
         TextView heightDefault = ViewBindings.findChildViewById(rootView, id);
         if (heightDefault == null) {
            break missingId;
         }

         id = R.id.height_ok;
         TextView heightOk = ViewBindings.findChildViewById(rootView, id);
         if (heightOk == null) {
            break missingId;
         }

         id = R.id.l1;
         TextView l1 = ViewBindings.findChildViewById(rootView, id);
         if (l1 == null) {
            break missingId;
         }

         id = R.id.seekbarportraitkey;
         SeekBar seekbarportraitkey = ViewBindings.findChildViewById(rootView, id);
         if (seekbarportraitkey == null) {
            break missingId;
         }

         id = R.id.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // The root cast runs only after all seven lookups, so a wrong root type surfaces as a
         // ClassCastException here.
         return new ActivityKeyboardHeightBinding((ConstraintLayout) rootView, etFake, heightCancle, heightDefault,
                 heightOk, l1, seekbarportraitkey, title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
