/*
 * Gives typed access to the views of the activity_kamoji_category layout, from the action bar and
 * banner includes to the download and apply controls and the list. The inflate methods inflate the
 * layout without attaching it, optionally add it to a parent, and pass the root to bind. bind
 * checks nine ids one after another inside a labeled block, wrapping the two included layouts in
 * their own bindings, and builds the object only when all are present. The first absent id ends
 * the bind with a NullPointerException naming its resource entry.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityKamojiCategoryBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ActionlayoutBinding actionBar;

   
   @NonNull
   public final TextView btnDownload;

   /**
    * Held only as a View, so the lookup below casts to nothing more specific and callers get only
    * the base View API.
    */
   @NonNull
   public final View btndownloadview;

   /**
    * Looked up by id like the other children, so it is a separate field from rootView even though
    * both are ConstraintLayouts.
    */
   @NonNull
   public final ConstraintLayout constraint;

   @NonNull
   public final ProgressBar progressBar;

   
   @NonNull
   public final GlobalBannerLayoutBinding relAdBanner;

   @NonNull
   public final RecyclerView rvKamoji;

   @NonNull
   public final TextView tvApply;

   @NonNull
   public final TextView tvDownloading;

   public ActivityKamojiCategoryBinding(@NonNull ConstraintLayout rootView,
           @NonNull ActionlayoutBinding actionBar, @NonNull TextView btnDownload,
           @NonNull View btndownloadview, @NonNull ConstraintLayout constraint,
           @NonNull ProgressBar progressBar, @NonNull GlobalBannerLayoutBinding relAdBanner,
           @NonNull RecyclerView rvKamoji, @NonNull TextView tvApply, @NonNull TextView tvDownloading) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.btnDownload = btnDownload;
      this.btndownloadview = btndownloadview;
      this.constraint = constraint;
      this.progressBar = progressBar;
      this.relAdBanner = relAdBanner;
      this.rvKamoji = rvKamoji;
      this.tvApply = tvApply;
      this.tvDownloading = tvDownloading;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityKamojiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityKamojiCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
           boolean attachToParent) {
      // The parent is passed only for layout params; attaching is done by hand afterwards because
      // inflating with attachToRoot true would return the parent rather than this layout's root,
      // and that path needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_kamoji_category, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityKamojiCategoryBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so the exception can name the missing view.
      int id;
      missingId: {
         id = R.id.action_bar;
         View actionBar = ViewBindings.findChildViewById(rootView, id);
         if (actionBar == null) {
            break missingId;
         }
         ActionlayoutBinding binding_actionBar = ActionlayoutBinding.bind(actionBar);

         id = R.id.btn_download;
         TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
         if (btnDownload == null) {
            break missingId;
         }

         id = R.id.btndownloadview;
         View btndownloadview = ViewBindings.findChildViewById(rootView, id);
         if (btndownloadview == null) {
            break missingId;
         }

         id = R.id.constraint;
         ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
         if (constraint == null) {
            break missingId;
         }

         id = R.id.progressBar;
         ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         // An included banner layout: its root is found here and then handed to that layout's own
         // bind before the remaining ids are checked.
         id = R.id.rel_ad_banner;
         View relAdBanner = ViewBindings.findChildViewById(rootView, id);
         if (relAdBanner == null) {
            break missingId;
         }
         GlobalBannerLayoutBinding binding_relAdBanner = GlobalBannerLayoutBinding.bind(relAdBanner);

         id = R.id.rv_kamoji;
         RecyclerView rvKamoji = ViewBindings.findChildViewById(rootView, id);
         if (rvKamoji == null) {
            break missingId;
         }

         id = R.id.tv_apply;
         TextView tvApply = ViewBindings.findChildViewById(rootView, id);
         if (tvApply == null) {
            break missingId;
         }

         id = R.id.tv_downloading;
         TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
         if (tvDownloading == null) {
            break missingId;
         }

         // Reaching here means all nine lookups returned non-null, so the @NonNull fields hold;
         // the root itself must be a ConstraintLayout or the cast throws.
         return new ActivityKamojiCategoryBinding((ConstraintLayout) rootView, binding_actionBar, btnDownload,
                 btndownloadview, constraint, progressBar, binding_relAdBanner, rvKamoji, tvApply, tvDownloading);
      }
      // Only a break reaches this line, so id is the first id that was not found; getResourceName
      // turns it into its package:id/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
