/*
 * Binds the dialog_uplod_theme layout: a CardView root holding a ProgressBar and a TextView, both
 * required. inflate creates the tree and passes it to bind, which finds the two children by id or
 * throws.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogUplodThemeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final TextView tvUpload;

  public DialogUplodThemeBinding(@NonNull CardView rootView, @NonNull ProgressBar pbUpload,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.pbUpload = pbUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUplodThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUplodThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the CardView root comes back. When attachToParent is true, the
    // root is added to parent by hand, so parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_uplod_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUplodThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // pbUpload is searched first. If it is absent, tvUpload is never searched and the error names
    // id/pbUpload.
    missingId: {
      id = R.id.pbUpload;
      ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast to CardView runs only once both children were found.
      return new DialogUplodThemeBinding((CardView) rootView, pbUpload, tvUpload);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
