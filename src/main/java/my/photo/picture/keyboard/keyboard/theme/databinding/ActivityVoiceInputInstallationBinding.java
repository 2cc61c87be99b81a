/*
 * Wraps the inflated activity_voice_input_installation layout, whose root is a RelativeLayout, in
 * an object holding its four required child views. The inflate overloads inflate the layout and
 * call bind. bind looks up btn_download, btn_later, top_icon and voice_recognition in that order
 * and throws a NullPointerException naming the first one missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityVoiceInputInstallationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final TextView topIcon;

  @NonNull
  public final CardView voiceRecognition;

  /**
   * Stores the references without checks; btnDownload and btnLater share a type, so any caller
   * other than bind must keep their order.
   */
  public ActivityVoiceInputInstallationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnLater, @NonNull TextView topIcon,
      @NonNull CardView voiceRecognition) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnLater = btnLater;
    this.topIcon = topIcon;
    this.voiceRecognition = voiceRecognition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceInputInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceInputInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout itself; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_voice_input_installation, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceInputInstallationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error code below; the return inside runs only when all four
    // views exist.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.top_icon;
      TextView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.voice_recognition;
      // The result is assigned straight to CardView, so a view of another type under this id
      // throws ClassCastException instead of the missing-id message.
      CardView voiceRecognition = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecognition == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityVoiceInputInstallationBinding((RelativeLayout) rootView, btnDownload,
          btnLater, topIcon, voiceRecognition);
    }
    // id holds the lookup that failed. For example, if top_icon is absent, btn_download and
    // btn_later are found, id is R.id.top_icon, and the message ends with a name of the form
    // package:id/top_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
