/*
 * Binds the item_insta_font_preview layout, exposing its root ConstraintLayout and the
 * AppCompatTextView with id tv_font_preview. Both inflate overloads finish in bind, which also
 * accepts a view inflated elsewhere, provided its root is a ConstraintLayout and the text view
 * lies beneath it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemInstaFontPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
  public final AppCompatTextView tvFontPreview;
  
    public ItemInstaFontPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFontPreview) {
    this.rootView = rootView;
        this.tvFontPreview = tvFontPreview;
      }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemInstaFontPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached row: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemInstaFontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned value the row itself, so bind
    // receives the layout root and not the container.
    View root = inflater.inflate(R.layout.item_insta_font_preview, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemInstaFontPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_font_preview;
      // findChildViewById searches below the root rather than the root itself, so the text view
      // must be a descendant of the top-level layout.
      AppCompatTextView tvFontPreview = ViewBindings.findChildViewById(rootView, id);
          if (tvFontPreview == null) {
        break missingId;
      }
  
      return new ItemInstaFontPreviewBinding((ConstraintLayout) rootView, tvFontPreview);
    }
    // Reached only through the break above; the numeric id is turned into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
