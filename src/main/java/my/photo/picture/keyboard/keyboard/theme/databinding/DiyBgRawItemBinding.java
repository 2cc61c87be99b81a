/*
 * Binds the diy_bg_raw_item layout, whose root is a LinearLayout, to twelve required child views
 * of five types, including three ColorSeekBar views from the com.seltetra.view package. inflate
 * creates the tree and hands the root to bind. bind looks each child up by id in a fixed order and
 * either fills every final field or throws, naming the first id it could not find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.view.ColorSeekBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DiyBgRawItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to LinearLayout, so a different root class fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundPreview;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImg1;

  @NonNull
  public final LinearLayout bgPreview;

  @NonNull
  public final SeekBar blurImage;

  @NonNull
  public final LinearLayout blurPreview;

  @NonNull
  public final TextView blurTxt;

  /**
   * If the view with id colorSlider is not a ColorSeekBar, the assignment in bind fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final ColorSeekBar colorSlider1;

  @NonNull
  public final ImageView textColorImg;

  @NonNull
  public final LinearLayout textColorPreview;

  @NonNull
  public final ColorSeekBar textcolorSlider;

  /**
   * Takes the twelve children in the same order bind looks them up. Several parameters share a
   * type, so swapped arguments would compile and bind the wrong views.
   */
  public DiyBgRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundPreview, @NonNull ImageView bgImg,
      @NonNull ImageView bgImg1, @NonNull LinearLayout bgPreview, @NonNull SeekBar blurImage,
      @NonNull LinearLayout blurPreview, @NonNull TextView blurTxt,
      @NonNull ColorSeekBar colorSlider, @NonNull ColorSeekBar colorSlider1,
      @NonNull ImageView textColorImg, @NonNull LinearLayout textColorPreview,
      @NonNull ColorSeekBar textcolorSlider) {
    this.rootView = rootView;
    this.backgroundPreview = backgroundPreview;
    this.bgImg = bgImg;
    this.bgImg1 = bgImg1;
    this.bgPreview = bgPreview;
    this.blurImage = blurImage;
    this.blurPreview = blurPreview;
    this.blurTxt = blurTxt;
    this.colorSlider = colorSlider;
    this.colorSlider1 = colorSlider1;
    this.textColorImg = textColorImg;
    this.textColorPreview = textColorPreview;
    this.textcolorSlider = textcolorSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyBgRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyBgRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the LinearLayout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.diy_bg_raw_item, parent, false);
    // Attaching happens separately. With attachToParent true, a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyBgRawItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Ids are searched in field order, and the first miss ends the search. If only blur_image is
    // absent, the four views before it are found, the seven after it are never searched, and the
    // error names id/blur_image.
    missingId: {
      id = R.id.background_preview;
      LinearLayout backgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPreview == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_img1;
      ImageView bgImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bgImg1 == null) {
        break missingId;
      }

      id = R.id.bg_preview;
      LinearLayout bgPreview = ViewBindings.findChildViewById(rootView, id);
      if (bgPreview == null) {
        break missingId;
      }

      id = R.id.blur_image;
      SeekBar blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.blur_preview;
      LinearLayout blurPreview = ViewBindings.findChildViewById(rootView, id);
      if (blurPreview == null) {
        break missingId;
      }

      id = R.id.blur_txt;
      TextView blurTxt = ViewBindings.findChildViewById(rootView, id);
      if (blurTxt == null) {
        break missingId;
      }

      id = R.id.colorSlider;
      ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.colorSlider1;
      ColorSeekBar colorSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider1 == null) {
        break missingId;
      }

      id = R.id.textColor_img;
      ImageView textColorImg = ViewBindings.findChildViewById(rootView, id);
      if (textColorImg == null) {
        break missingId;
      }

      id = R.id.textColor_preview;
      LinearLayout textColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (textColorPreview == null) {
        break missingId;
      }

      id = R.id.textcolorSlider;
      ColorSeekBar textcolorSlider = ViewBindings.findChildViewById(rootView, id);
      if (textcolorSlider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new DiyBgRawItemBinding((LinearLayout) rootView, backgroundPreview, bgImg, bgImg1,
          bgPreview, blurImage, blurPreview, blurTxt, colorSlider, colorSlider1, textColorImg,
          textColorPreview, textcolorSlider);
    }
    // Turns the failed integer id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
