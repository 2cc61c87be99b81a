/*
 * Binds the views of the layout_keyboard_speech layout to typed final fields for the speech input
 * panel. An instance comes from inflate, which creates the view tree and delegates to bind, or
 * from calling bind on a root that is already inflated. bind resolves nine child views by id in a
 * fixed order, plus the root itself, and builds the binding only when all of them are present. A
 * missing view ends in a NullPointerException naming its resource. The root must be a
 * ConstraintLayout, and speechRecognizerLayout points at that same root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutKeyboardSpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final ConstraintLayout conPlayPause;

  @NonNull
  public final LottieAnimationView gifVoice;

  @NonNull
  public final AppCompatImageView ivDeleteTxt;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceOn;

  @NonNull
  public final AppCompatImageView speechBack;

  @NonNull
  public final AppCompatImageView speechClosedialog;

  @NonNull
  public final ConstraintLayout speechRecognizerLayout;

  @NonNull
  public final TextView voiceText;

  /**
   * Stores the views as given without checking them; bind is what guarantees that none are
   * missing.
   */
  public LayoutKeyboardSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull ConstraintLayout conPlayPause,
      @NonNull LottieAnimationView gifVoice, @NonNull AppCompatImageView ivDeleteTxt,
      @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceOn,
      @NonNull AppCompatImageView speechBack, @NonNull AppCompatImageView speechClosedialog,
      @NonNull ConstraintLayout speechRecognizerLayout, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.conPlayPause = conPlayPause;
    this.gifVoice = gifVoice;
    this.ivDeleteTxt = ivDeleteTxt;
    this.ivVoice = ivVoice;
    this.ivVoiceOn = ivVoiceOn;
    this.speechBack = speechBack;
    this.speechClosedialog = speechClosedialog;
    this.speechRecognizerLayout = speechRecognizerLayout;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the layout's own root, not parent,
    // while parent still supplies layout params. Attaching is then done by hand below, and only on
    // request.
    View root = inflater.inflate(R.layout.layout_keyboard_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSpeechBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in declaration order and stop at the first failure, leaving its id in id. If
    // con_play_pause is absent, for example, the lookups after it are never attempted.
    missingId: {
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.con_play_pause;
      ConstraintLayout conPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (conPlayPause == null) {
        break missingId;
      }

      id = R.id.gifVoice;
      LottieAnimationView gifVoice = ViewBindings.findChildViewById(rootView, id);
      if (gifVoice == null) {
        break missingId;
      }

      id = R.id.ivDeleteTxt;
      AppCompatImageView ivDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTxt == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivVoiceOn;
      ImageView ivVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceOn == null) {
        break missingId;
      }

      id = R.id.speech_back;
      AppCompatImageView speechBack = ViewBindings.findChildViewById(rootView, id);
      if (speechBack == null) {
        break missingId;
      }

      id = R.id.speech_closedialog;
      AppCompatImageView speechClosedialog = ViewBindings.findChildViewById(rootView, id);
      if (speechClosedialog == null) {
        break missingId;
      }

      // This cast comes before the voiceText lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when voiceText is missing. With a valid root,
      // speechRecognizerLayout and rootView are the same object.
      ConstraintLayout speechRecognizerLayout = (ConstraintLayout) rootView;

      id = R.id.voiceText;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      return new LayoutKeyboardSpeechBinding((ConstraintLayout) rootView, closeLayout,
          conPlayPause, gifVoice, ivDeleteTxt, ivVoice, ivVoiceOn, speechBack, speechClosedialog,
          speechRecognizerLayout, voiceText);
    }
    // Only a break reaches this point. id still holds the failed lookup's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
