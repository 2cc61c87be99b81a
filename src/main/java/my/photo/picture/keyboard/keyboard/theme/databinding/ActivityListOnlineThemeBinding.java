/*
 * Gives typed access to the activity_list_online_theme layout, whose root is a DrawerLayout with a
 * NavigationView and an included theme-list layout. bind casts the root to DrawerLayout before any
 * lookup, then finds the include and the NavigationView by id, throwing a NullPointerException
 * naming the first one absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityListOnlineThemeBinding implements ViewBinding {
   @NonNull
   public final DrawerLayout rootView;

   /**
    * Same object as rootView: bind fills both from the one cast root rather than from a lookup by
    * id.
    */
   @NonNull
   public final DrawerLayout drawerLayout;

   @NonNull
   public final ListOnlineThemeLayoutBinding listOnlineLy;

   @NonNull
   public final NavigationView navView;

   public ActivityListOnlineThemeBinding(@NonNull DrawerLayout rootView,
           @NonNull DrawerLayout drawerLayout, @NonNull ListOnlineThemeLayoutBinding listOnlineLy,
           @NonNull NavigationView navView) {
      this.rootView = rootView;
      this.drawerLayout = drawerLayout;
      this.listOnlineLy = listOnlineLy;
      this.navView = navView;
   }

   @NonNull
   @Override
   public DrawerLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityListOnlineThemeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityListOnlineThemeBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_list_online_theme, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityListOnlineThemeBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the exception can name the missing view.
      int id;
      missingId: {
         // Casting first means a root of any other type throws ClassCastException before any id is
         // checked; the root needs no id of its own.
         DrawerLayout drawerLayout = (DrawerLayout) rootView;

         id = R.id.list_online_ly;
         View listOnlineLy = ViewBindings.findChildViewById(rootView, id);
         if (listOnlineLy == null) {
            break missingId;
         }
         // The include's root is passed to its own binding class, whose fields give access to the
         // views inside.
         ListOnlineThemeLayoutBinding binding_listOnlineLy = ListOnlineThemeLayoutBinding.bind(listOnlineLy);

         id = R.id.nav_view;
         NavigationView navView = ViewBindings.findChildViewById(rootView, id);
         if (navView == null) {
            break missingId;
         }

         // rootView is cast a second time here; it is the same object as drawerLayout, so both
         // fields point to one view.
         return new ActivityListOnlineThemeBinding((DrawerLayout) rootView, drawerLayout, binding_listOnlineLy, navView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
