/*
 * Exposes the views of the dialog_report_wallpaper layout as typed fields: a ConstraintLayout
 * root, a RecyclerView list, a title, and a button row with cancel and select text views. inflate
 * loads the layout and passes its root to bind. bind resolves the five children in order and
 * either returns the binding or throws NullPointerException naming the first missing ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogReportWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * The binding holds the list view only; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvDialog;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  public DialogReportWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull RecyclerView rvDialog,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.rvDialog = rvDialog;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets a non-null parent supply the root's layout params. The
    // root is then attached by the addView below. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_report_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not check the root's own ID and returns null for a root that is not
      // a ViewGroup. With such a root this first lookup breaks out and buttons_layout is reported.
      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.rvDialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Unlike tv_cancel and tv_select, this ID is camelCase. The field names are derived from the
      // IDs as written, so renaming an ID in the layout changes the field it fills.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new DialogReportWallpaperBinding((ConstraintLayout) rootView, buttonsLayout, rvDialog,
          tvCancel, tvSelect, tvTitle);
    }
    // Only a break reaches this point, so id names the lookup that failed, such as
    // <package>:id/tv_select when the select button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
