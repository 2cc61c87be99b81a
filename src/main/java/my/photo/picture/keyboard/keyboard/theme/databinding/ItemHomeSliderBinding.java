/*
 * Holds the item_home_slider layout's root and its single LottieAnimationView so callers use a
 * typed field instead of id lookups. inflate builds the view tree and passes it to bind, which
 * finds the animation child and throws an exception naming the id if it is missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemHomeSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
  public final LottieAnimationView imgSlider1;
  
    public ItemHomeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgSlider1) {
    this.rootView = rootView;
        this.imgSlider1 = imgSlider1;
      }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row rather than the parent; addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.item_home_slider, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemHomeSliderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor, so a holder is never built with a null
    // field.
    missingId: {
      id = R.id.imgSlider1;
      LottieAnimationView imgSlider1 = ViewBindings.findChildViewById(rootView, id);
          if (imgSlider1 == null) {
        break missingId;
      }
  
      return new ItemHomeSliderBinding((ConstraintLayout) rootView, imgSlider1);
    }
    // Example: if imgSlider1 is absent, getResourceName gives the "package:id/imgSlider1" form of
    // R.id.imgSlider1, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
