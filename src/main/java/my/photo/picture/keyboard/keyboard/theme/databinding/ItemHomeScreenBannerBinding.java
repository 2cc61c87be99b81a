/*
 * Wraps the item_home_screen_banner layout so callers reach its banner ImageView through a typed
 * field instead of repeated id lookups. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere; bind finds the image child and builds the holder, or throws if it is
 * absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemHomeScreenBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
  public final ImageView ivBannerView;
  
    public ItemHomeScreenBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerView) {
    this.rootView = rootView;
        this.ivBannerView = ivBannerView;
      }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemHomeScreenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemHomeScreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the new row itself rather than the parent, while
    // a given parent still supplies layout params; attaching is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_screen_banner, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemHomeScreenBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the exception, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.iv_banner_view;
      ImageView ivBannerView = ViewBindings.findChildViewById(rootView, id);
          if (ivBannerView == null) {
        break missingId;
      }
  
      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ItemHomeScreenBannerBinding((ConstraintLayout) rootView, ivBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
