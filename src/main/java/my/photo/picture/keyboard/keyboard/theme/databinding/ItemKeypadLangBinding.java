/*
 * Wraps the item_keypad_lang layout, whose LinearLayout root holds a TextView, so callers get
 * typed references instead of repeated view lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind can also be called on its own for a tree inflated elsewhere. It
 * resolves textlang, throws if that view is absent, and otherwise builds the holder.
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

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemKeypadLangBinding implements ViewBinding {
   @NonNull
   public final LinearLayout relLang;

   public final LinearLayout rootView;

   @NonNull
   public final TextView textlang;

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemKeypadLangBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root's layout_ attributes have no container to build params from,
      // and the view stays detached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemKeypadLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params from it; attaching is
      // left to the next step, so attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.item_keypad_lang, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemKeypadLangBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout relLang, @NonNull TextView textlang) {
      this.rootView = rootView;
      this.relLang = relLang;
      this.textlang = textlang;
   }

   @NonNull
   public static ItemKeypadLangBinding bind(@NonNull View rootView) {
      // The root layout doubles as relLang
      LinearLayout rootLayout = (LinearLayout)rootView;
      int id = R.id.textlang;
      TextView textlang = (TextView)ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no textlang child, so the id's resource name goes into
      // the exception message.
      if (textlang == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ItemKeypadLangBinding(rootLayout, rootLayout, textlang);
      }
   }
}
