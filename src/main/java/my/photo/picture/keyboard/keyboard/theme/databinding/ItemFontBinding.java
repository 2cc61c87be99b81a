/*
 * Keeps direct references to the child views of the item_font layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven children in a fixed order. It then either wraps them with the RelativeLayout
 * root or throws an exception that names the first ID it could not find. The fields are final, so
 * each instance stays tied to the one tree it was bound from.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemFontBinding implements ViewBinding {

   @NonNull
   public final ImageView flSelection;
   @NonNull
   public final ImageView imgPremium;
   @NonNull
   public final ImageView ivCheckbox;
   @NonNull
   public final ImageView ivDownload;
   @NonNull
   public final ConstraintLayout liner;
   @NonNull
   public final CircleProgressBar progressDownload;
   @NonNull
   public final ImageView fontPreview;
   /**
    * The layout's outermost view, returned by getRoot. bind casts the inflated root to
    * RelativeLayout, so the item_font layout must have a RelativeLayout as its top element or a
    * ClassCastException follows.
    */
   public final RelativeLayout root;

   /**
    * The parameter order is root, flSelection, fontPreview, imgPremium, ivCheckbox, ivDownload,
    * liner, progressDownload, and bind passes the views in exactly that order. Five of these
    * parameters are ImageViews, so a reordering here would swap them silently instead of failing
    * to compile.
    */
   public ItemFontBinding(RelativeLayout root, ImageView flSelection, ImageView fontPreview,
                           ImageView imgPremium, ImageView ivCheckbox, ImageView ivDownload,
                           ConstraintLayout liner, CircleProgressBar progressDownload) {
      this.root = root;
      this.flSelection = flSelection;
      this.fontPreview = fontPreview;
      this.imgPremium = imgPremium;
      this.ivCheckbox = ivCheckbox;
      this.ivDownload = ivDownload;
      this.liner = liner;
      this.progressDownload = progressDownload;
   }

   @NonNull
   public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the inflater has no container to turn the root's layout_ attributes
      // into LayoutParams. Use the three-argument form when the view is headed for a known parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent with attachToRoot set to false lets the parent build matching
      // LayoutParams from the XML while the view stays detached. Attaching happens explicitly
      // below, so bind always receives the layout's own root rather than the parent.
      // attachToParent may be true only when parent is non-null.
      View root = inflater.inflate(R.layout.item_font, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemFontBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block sends any failed lookup to the error path. id always holds the last ID
      // tried, so it names the missing view. Lookups run flSelection, font_preview, imgPremium,
      // iv_checkbox, iv_download, liner, progress_download; if iv_checkbox and liner are both
      // absent, only iv_checkbox is reported.
      missingId: {
         id = R.id.flSelection;
         ImageView flSelection = ViewBindings.findChildViewById(rootView, id);
         if (flSelection != null) {
            id = R.id.font_preview;
            ImageView fontPreview = ViewBindings.findChildViewById(rootView, id);
            if (fontPreview != null) {
               id = R.id.imgPremium;
               ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
               if (imgPremium != null) {
                  id = R.id.iv_checkbox;
                  ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
                  if (ivCheckbox != null) {
                     id = R.id.iv_download;
                     ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
                     if (ivDownload != null) {
                        id = R.id.liner;
                        ConstraintLayout liner = ViewBindings.findChildViewById(rootView, id);
                        if (liner != null) {
                           id = R.id.progress_download;
                           CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
                           if (progressDownload != null) {
                              return new ItemFontBinding((RelativeLayout) rootView, flSelection,
                                      fontPreview, imgPremium, ivCheckbox, ivDownload, liner,
                                      progressDownload);
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reached only when one of the nested null checks failed, because the innermost branch
         // returns.
         break missingId;
      }
      // getResourceName gives the package:type/entry form, so a missing iv_download produces a
      // message ending in id/iv_download.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return root;
   }
}
