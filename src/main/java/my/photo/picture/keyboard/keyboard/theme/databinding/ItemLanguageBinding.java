/*
 * Gives typed access to the item_language layout: a RelativeLayout root holding a CheckBox, a
 * MaterialRippleLayout, two inner RelativeLayouts and a TextView. Inflation passes the new tree to
 * bind, which resolves the five children in declaration order. bind stops at the first absent
 * child and reports it by resource name; otherwise it builds the holder through the constructor,
 * which only copies references.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemLanguageBinding implements ViewBinding {
   @NonNull
   public final CheckBox langselection;

   @NonNull
   public final MaterialRippleLayout layLang;

   @NonNull
   public final RelativeLayout rlLang;

   public final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout rlLangSelection;

   @NonNull
   public final TextView textlang;

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; the explicit addView below does the attaching, so
      // it needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_language, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox langselection, @NonNull MaterialRippleLayout layLang, @NonNull RelativeLayout rlLang, @NonNull RelativeLayout rlLangSelection, @NonNull TextView textlang) {
      this.rootView = rootView;
      this.langselection = langselection;
      this.layLang = layLang;
      this.rlLang = rlLang;
      this.rlLangSelection = rlLangSelection;
      this.textlang = textlang;
   }

   @NonNull
   public static ItemLanguageBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view id for the error message
      int id = R.id.langselection;
      CheckBox langselection;
      MaterialRippleLayout layLang;
      RelativeLayout rlLang;
      RelativeLayout rlLangSelection;
      TextView textlang;
      // Lookups run langselection, lay_lang, rl_lang, rlLangSelection, textlang, with id
      // reassigned before each. So if rl_lang is missing, id stays at R.id.rl_lang and the last
      // two searches are skipped. A view found with the wrong class fails its cast with
      // ClassCastException rather than reaching the error branch.
      if ((langselection = (CheckBox)ViewBindings.findChildViewById(rootView, id)) != null && (layLang = (MaterialRippleLayout)ViewBindings.findChildViewById(rootView, id = R.id.lay_lang)) != null && (rlLang = (RelativeLayout)ViewBindings.findChildViewById(rootView, id = R.id.rl_lang)) != null && (rlLangSelection = (RelativeLayout)ViewBindings.findChildViewById(rootView, id = R.id.rlLangSelection)) != null && (textlang = (TextView)ViewBindings.findChildViewById(rootView, id = R.id.textlang)) != null) {
         // rootView itself is not looked up, only cast, so it must be a RelativeLayout or this
         // throws ClassCastException.
         return new ItemLanguageBinding((RelativeLayout)rootView, langselection, layLang, rlLang, rlLangSelection, textlang);
      } else {
         // id here is the first of the five ids whose lookup returned null.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
