/*
 * Gives typed access to the activity_languages layout, whose root is a RelativeLayout containing a
 * banner include, a no-data include, two MaterialRippleLayout controls, a ListView, a search bar
 * RelativeLayout, two ImageViews and an EditText. bind resolves the two includes first and wraps
 * each in its own binding, then looks up the seven plain views. It returns an instance only when
 * all nine ids are found; otherwise it throws a NullPointerException naming the first absent one.
 * The inflate methods share one path that ends in bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityLanguagesBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   /**
    * Binding of an included banner layout; its inner views are reached through that binding rather
    * than directly.
    */
   @NonNull
   public final GlobalBannerLayoutBinding adRelTop;

   @NonNull
   public final GlobalNoDataFoundLayoutBinding clNoDataFoundlayout;

   @NonNull
   public final MaterialRippleLayout langBackLayout;

   @NonNull
   public final ListView listlang;

   @NonNull
   public final MaterialRippleLayout relRemoveAd;

   @NonNull
   public final ImageView search1;

   /**
    * A RelativeLayout found by id below the root, so it is a separate field from rootView although
    * both have the same type.
    */
   @NonNull
   public final RelativeLayout searchBar;

   @NonNull
   public final ImageView voiceClose;

   @NonNull
   public final EditText voiceSearch;

   public ActivityLanguagesBinding(@NonNull RelativeLayout rootView,
           @NonNull GlobalBannerLayoutBinding adRelTop,
           @NonNull GlobalNoDataFoundLayoutBinding clNoDataFoundlayout,
           @NonNull MaterialRippleLayout langBackLayout, @NonNull ListView listlang,
           @NonNull MaterialRippleLayout relRemoveAd, @NonNull ImageView search1,
           @NonNull RelativeLayout searchBar, @NonNull ImageView voiceClose,
           @NonNull EditText voiceSearch) {
      this.rootView = rootView;
      this.adRelTop = adRelTop;
      this.clNoDataFoundlayout = clNoDataFoundlayout;
      this.langBackLayout = langBackLayout;
      this.listlang = listlang;
      this.relRemoveAd = relRemoveAd;
      this.search1 = search1;
      this.searchBar = searchBar;
      this.voiceClose = voiceClose;
      this.voiceSearch = voiceSearch;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * Same as inflating with a null parent and no attaching.
    */
   @NonNull
   public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is always false so the returned view is this layout's root, which bind needs;
      // a caller asking to attach must pass a non-null parent, which then receives the root
      // through addView.
      View root = inflater.inflate(R.layout.activity_languages, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityLanguagesBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the exception can name the missing view.
      int id;
      missingId: {
         id = R.id.ad_rel_top;
         View adRelTop = ViewBindings.findChildViewById(rootView, id);
         if (adRelTop == null) {
            break missingId;
         }
         // The found view becomes the root of the nested binding; that bind runs before any later
         // id is checked, so it runs even if a later id turns out to be missing.
         GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

         id = R.id.clNoDataFoundlayout;
         View clNoDataFoundlayout = ViewBindings.findChildViewById(rootView, id);
         if (clNoDataFoundlayout == null) {
            break missingId;
         }
         GlobalNoDataFoundLayoutBinding binding_clNoDataFoundlayout = GlobalNoDataFoundLayoutBinding.bind(clNoDataFoundlayout);

         id = R.id.lang_back_layout;
         // MaterialRippleLayout is a library class; the lookup just casts to it, so the layout
         // must declare this id on that class.
         MaterialRippleLayout langBackLayout = ViewBindings.findChildViewById(rootView, id);
         if (langBackLayout == null) {
            break missingId;
         }

         id = R.id.listlang;
         ListView listlang = ViewBindings.findChildViewById(rootView, id);
         if (listlang == null) {
            break missingId;
         }

         id = R.id.rel_remove_ad;
         MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
         if (relRemoveAd == null) {
            break missingId;
         }

         id = R.id.search1;
         ImageView search1 = ViewBindings.findChildViewById(rootView, id);
         if (search1 == null) {
            break missingId;
         }

         id = R.id.search_bar;
         RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
         if (searchBar == null) {
            break missingId;
         }

         id = R.id.voice_close;
         ImageView voiceClose = ViewBindings.findChildViewById(rootView, id);
         if (voiceClose == null) {
            break missingId;
         }

         id = R.id.voice_search;
         EditText voiceSearch = ViewBindings.findChildViewById(rootView, id);
         if (voiceSearch == null) {
            break missingId;
         }

         // Reached only with all nine views present; the cast requires the root to be a
         // RelativeLayout.
         return new ActivityLanguagesBinding((RelativeLayout) rootView, binding_adRelTop, binding_clNoDataFoundlayout,
                 langBackLayout, listlang, relRemoveAd, search1, searchBar, voiceClose, voiceSearch);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
