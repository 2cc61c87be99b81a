package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Binding for activity_guide_me: the close button, the animation and the three step texts.
 */
public final class ActivityGuideMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descStep01;

  @NonNull
  public final TextView descStep02;

  @NonNull
  public final TextView descStep03;

  @NonNull
  public final LottieAnimationView howToEnableSwitchPreview;

  @NonNull
  public final ImageView imageButtonClose;

  private ActivityGuideMeBinding(@NonNull LinearLayout rootView, @NonNull TextView descStep01,
      @NonNull TextView descStep02, @NonNull TextView descStep03,
      @NonNull LottieAnimationView howToEnableSwitchPreview, @NonNull ImageView imageButtonClose) {
    this.rootView = rootView;
    this.descStep01 = descStep01;
    this.descStep02 = descStep02;
    this.descStep03 = descStep03;
    this.howToEnableSwitchPreview = howToEnableSwitchPreview;
    this.imageButtonClose = imageButtonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_step_01;
      TextView descStep01 = ViewBindings.findChildViewById(rootView, id);
      if (descStep01 == null) {
        break missingId;
      }
      id = R.id.desc_step_02;
      TextView descStep02 = ViewBindings.findChildViewById(rootView, id);
      if (descStep02 == null) {
        break missingId;
      }
      id = R.id.desc_step_03;
      TextView descStep03 = ViewBindings.findChildViewById(rootView, id);
      if (descStep03 == null) {
        break missingId;
      }
      id = R.id.howToEnableSwitchPreview;
      LottieAnimationView howToEnableSwitchPreview = ViewBindings.findChildViewById(rootView, id);
      if (howToEnableSwitchPreview == null) {
        break missingId;
      }
      id = R.id.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }
      return new ActivityGuideMeBinding((LinearLayout) rootView, descStep01, descStep02, descStep03,
          howToEnableSwitchPreview, imageButtonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
