/*
 * Holds typed references to the six child views of the item_keytheme layout under its
 * RelativeLayout root: four ImageViews, a FrameLayout and a CircleProgressBar. inflate creates the
 * tree from the layout, optionally attaches it, and passes it to bind. bind looks the children up
 * in a fixed order and either builds the holder or throws naming the first view it could not find.
 * The constructor only stores what bind found.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemKeythemeBinding implements ViewBinding {
   @NonNull
   public final ImageView flSelection;

   public final RelativeLayout rootView;

   @NonNull
   public final ImageView imageTick;

   @NonNull
   public final ImageView imageView1;

   @NonNull
   public final ImageView imgPremium;

   @NonNull
   public final FrameLayout line;

   @NonNull
   public final CircleProgressBar progressDownload;

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemKeythemeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemKeythemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params here; the addView below does the attaching, and
      // attachToParent true with a null parent fails there.
      View root = inflater.inflate(R.layout.item_keytheme, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemKeythemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flSelection, @NonNull ImageView imageTick, @NonNull ImageView imageView1, @NonNull ImageView imgPremium, @NonNull FrameLayout line, @NonNull CircleProgressBar progressDownload) {
      this.rootView = rootView;
      this.flSelection = flSelection;
      this.imageTick = imageTick;
      this.imageView1 = imageView1;
      this.imgPremium = imgPremium;
      this.line = line;
      this.progressDownload = progressDownload;
   }

   @NonNull
   public static ItemKeythemeBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view id for the error message
      int id = R.id.flSelection;
      ImageView flSelection;
      ImageView imageTick;
      ImageView imageView1;
      ImageView imgPremium;
      FrameLayout line;
      CircleProgressBar progressDownload;
      // The && chain stops at the first null lookup, and each term assigns id before it searches,
      // so id always names the view being sought. For example, if flSelection, imageTick and
      // imageView1 are found but imgPremium is not, id equals R.id.imgPremium and the line and
      // progress_download lookups never run. A found view of another class makes its cast throw
      // ClassCastException instead.
      if ((flSelection = (ImageView)ViewBindings.findChildViewById(rootView, id)) != null && (imageTick = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.imageTick)) != null && (imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.imageView1)) != null && (imgPremium = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.imgPremium)) != null && (line = (FrameLayout)ViewBindings.findChildViewById(rootView, id = R.id.line)) != null && (progressDownload = (CircleProgressBar)ViewBindings.findChildViewById(rootView, id = R.id.progress_download)) != null) {
         // The root is cast rather than looked up, so the layout's top view must be a
         // RelativeLayout.
         return new ItemKeythemeBinding((RelativeLayout)rootView, flSelection, imageTick, imageView1, imgPremium, line, progressDownload);
      } else {
         // This is reached only when a lookup returned null; id then holds that view's id.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
