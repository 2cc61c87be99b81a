/*
 * Maps the item_my_theme layout's sixteen named views, plus its RelativeLayout root, onto public
 * fields. inflate builds the tree and delegates to bind. bind resolves the first eleven children
 * in one short-circuit chain and the remaining four in a second chain, throwing a
 * NullPointerException that names the id that failed in either one. The root is reused as
 * rlMainTheme, so that field and rootView hold one object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemMyThemeBinding implements ViewBinding {
   @NonNull
   public final MaterialRippleLayout deleleThemeLayout;

   @NonNull
   public final ImageView imagePreviewBg;

   @NonNull
   public final ImageView imageView1;

   @NonNull
   public final ImageView ivCheckbox;

   @NonNull
   public final RelativeLayout liner;

   @NonNull
   public final CardView liner1;

   @NonNull
   public final LinearLayout optionLayout;

   public final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout relBottom;

   @NonNull
   public final RelativeLayout relMore;

   @NonNull
   public final LinearLayout relUpload;

   @NonNull
   public final ImageView rlBlackMask;

   /**
    * This is never looked up as a child; bind passes the root layout itself here.
    */
   @NonNull
   public final RelativeLayout rlMainTheme;

   @NonNull
   public final ImageView shareImage;

   @NonNull
   public final MaterialRippleLayout shareThemeLayout;

   @NonNull
   public final TextView textView1;

   @NonNull
   public final MaterialRippleLayout uploadThemeLayout;

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemMyThemeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemMyThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; the addView below attaches the view and needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_my_theme, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public ItemMyThemeBinding(@NonNull RelativeLayout rootView, @NonNull MaterialRippleLayout deleleThemeLayout, @NonNull ImageView imagePreviewBg, @NonNull ImageView imageView1, @NonNull ImageView ivCheckbox, @NonNull RelativeLayout liner, @NonNull CardView liner1, @NonNull LinearLayout optionLayout, @NonNull RelativeLayout relBottom, @NonNull RelativeLayout relMore, @NonNull LinearLayout relUpload, @NonNull ImageView rlBlackMask, @NonNull RelativeLayout rlMainTheme, @NonNull ImageView shareImage, @NonNull MaterialRippleLayout shareThemeLayout, @NonNull TextView textView1, @NonNull MaterialRippleLayout uploadThemeLayout) {
      this.rootView = rootView;
      this.deleleThemeLayout = deleleThemeLayout;
      this.imagePreviewBg = imagePreviewBg;
      this.imageView1 = imageView1;
      this.ivCheckbox = ivCheckbox;
      this.liner = liner;
      this.liner1 = liner1;
      this.optionLayout = optionLayout;
      this.relBottom = relBottom;
      this.relMore = relMore;
      this.relUpload = relUpload;
      this.rlBlackMask = rlBlackMask;
      this.rlMainTheme = rlMainTheme;
      this.shareImage = shareImage;
      this.shareThemeLayout = shareThemeLayout;
      this.textView1 = textView1;
      this.uploadThemeLayout = uploadThemeLayout;
   }

   @NonNull
   public static ItemMyThemeBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view id for the error message
      int id = R.id.delele_theme_layout;
      MaterialRippleLayout deleleThemeLayout;
      ImageView imagePreviewBg;
      ImageView imageView1;
      ImageView ivCheckbox;
      RelativeLayout liner;
      CardView liner1;
      LinearLayout optionLayout;
      RelativeLayout relBottom;
      RelativeLayout relMore;
      LinearLayout relUpload;
      ImageView rlBlackMask;
      // First stage: eleven lookups from delele_theme_layout to rl_black_mask, each assigning id
      // first. A failure at, say, the seventh term leaves id at R.id.optionLayout and jumps to the
      // outer else without touching the remaining terms.
      if ((deleleThemeLayout = (MaterialRippleLayout)ViewBindings.findChildViewById(rootView, id)) != null && (imagePreviewBg = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.imagePreviewBg)) != null && (imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.imageView1)) != null && (ivCheckbox = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.iv_checkbox)) != null && (liner = (RelativeLayout)ViewBindings.findChildViewById(rootView, id = R.id.liner)) != null && (liner1 = (CardView)ViewBindings.findChildViewById(rootView, id = R.id.liner1)) != null && (optionLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id = R.id.optionLayout)) != null && (relBottom = (RelativeLayout)ViewBindings.findChildViewById(rootView, id = R.id.rel_bottom)) != null && (relMore = (RelativeLayout)ViewBindings.findChildViewById(rootView, id = R.id.rel_more)) != null && (relUpload = (LinearLayout)ViewBindings.findChildViewById(rootView, id = R.id.rel_upload)) != null && (rlBlackMask = (ImageView)ViewBindings.findChildViewById(rootView, id = R.id.rl_black_mask)) != null) {
         // The root layout doubles as rlMainTheme
         RelativeLayout rootLayout = (RelativeLayout)rootView;
         // The first lookup in the next chain reads id instead of assigning it. This line is
         // therefore what makes it search for share_image and, on failure, report that name rather
         // than R.id.rl_black_mask.
         id = R.id.share_image;
         ImageView shareImage;
         MaterialRippleLayout shareThemeLayout;
         TextView textView1;
         MaterialRippleLayout uploadThemeLayout;
         // Second stage covers share_image, share__theme_layout, textView1 and upload_theme_layout
         // under the same rule: stop at the first null and leave its id in id.
         if ((shareImage = (ImageView)ViewBindings.findChildViewById(rootView, id)) != null && (shareThemeLayout = (MaterialRippleLayout)ViewBindings.findChildViewById(rootView, id = R.id.share__theme_layout)) != null && (textView1 = (TextView)ViewBindings.findChildViewById(rootView, id = R.id.textView1)) != null && (uploadThemeLayout = (MaterialRippleLayout)ViewBindings.findChildViewById(rootView, id = R.id.upload_theme_layout)) != null) {
            // rootLayout appears twice, once as rootView and once as rlMainTheme, matching the
            // constructor's parameter order.
            return new ItemMyThemeBinding(rootLayout, deleleThemeLayout, imagePreviewBg, imageView1, ivCheckbox, liner, liner1, optionLayout, relBottom, relMore, relUpload, rlBlackMask, rootLayout, shareImage, shareThemeLayout, textView1, uploadThemeLayout);
         } else {
            // Inner failure: all eleven first-stage views were found, and id is one of the four
            // second-stage ids.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      } else {
         // Outer failure: id is one of the eleven first-stage ids, and the second chain never ran.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
