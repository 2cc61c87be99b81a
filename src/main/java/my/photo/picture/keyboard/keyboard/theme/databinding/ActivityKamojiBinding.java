/*
 * Gives typed access to the views of the activity_kamoji layout so callers need not look them up
 * themselves. Both inflate methods end in bind, and bind can also be called directly on a root
 * inflated elsewhere. bind finds each required child by id in a fixed order, wraps each included
 * sub-layout in its own binding class, and builds the object only once every lookup has succeeded.
 * One absent view stops the whole bind with a NullPointerException that names its resource entry.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityKamojiBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Binding of an included layout rather than a view; its inner views are reached through that
    * binding's own fields.
    */
   @NonNull
   public final ActionlayoutBinding actionBar;

   
   @NonNull
   public final GlobalNoNetworkLayoutBinding noInternet;

   @NonNull
   public final GlobalNoDataFoundLayoutBinding noServer;

   @NonNull
   public final ProgressBar pb;

   
   @NonNull
   public final GlobalBannerLayoutBinding relAdBanner;

   @NonNull
   public final RecyclerView rvKamojiCategory;

   /**
    * Stores the references with no checks of its own; bind is where each one is found under the
    * same root.
    */
   public ActivityKamojiBinding(@NonNull ConstraintLayout rootView, @NonNull ActionlayoutBinding actionBar,
           @NonNull GlobalNoNetworkLayoutBinding noInternet,
           @NonNull GlobalNoDataFoundLayoutBinding noServer, @NonNull ProgressBar pb,
           @NonNull GlobalBannerLayoutBinding relAdBanner, @NonNull RecyclerView rvKamojiCategory) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.noInternet = noInternet;
      this.noServer = noServer;
      this.pb = pb;
      this.relAdBanner = relAdBanner;
      this.rvKamojiCategory = rvKamojiCategory;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityKamojiBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityKamojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
      // while a non-null parent still supplies its layout params; with attachToParent true the
      // parent must be non-null, since addView is called on it.
      View root = inflater.inflate(R.layout.activity_kamoji, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityKamojiBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the exception can name the missing view.
      int id;
      missingId: {
         id = R.id.action_bar;
         View actionBar = ViewBindings.findChildViewById(rootView, id);
         if (actionBar == null) {
            break missingId;
         }
         ActionlayoutBinding binding_actionBar = ActionlayoutBinding.bind(actionBar);

         id = R.id.no_internet;
         View noInternet = ViewBindings.findChildViewById(rootView, id);
         // If action_bar is found but no_internet is not, id still holds R.id.no_internet at this
         // break, so the message names no_internet and the later lookups never run.
         if (noInternet == null) {
            break missingId;
         }
         GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

         id = R.id.no_server;
         View noServer = ViewBindings.findChildViewById(rootView, id);
         if (noServer == null) {
            break missingId;
         }
         GlobalNoDataFoundLayoutBinding binding_noServer = GlobalNoDataFoundLayoutBinding.bind(noServer);

         id = R.id.pb;
         ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
         if (pb == null) {
            break missingId;
         }

         id = R.id.rel_ad_banner;
         View relAdBanner = ViewBindings.findChildViewById(rootView, id);
         if (relAdBanner == null) {
            break missingId;
         }
         GlobalBannerLayoutBinding binding_relAdBanner = GlobalBannerLayoutBinding.bind(relAdBanner);

         id = R.id.rv_kamoji_category;
         RecyclerView rvKamojiCategory = ViewBindings.findChildViewById(rootView, id);
         if (rvKamojiCategory == null) {
            break missingId;
         }

         // The cast requires the layout's root to be a ConstraintLayout; any other type fails here
         // with a ClassCastException, not with the missing-view error.
         return new ActivityKamojiBinding((ConstraintLayout) rootView, binding_actionBar, binding_noInternet,
                 binding_noServer, pb, binding_relAdBanner, rvKamojiCategory);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
