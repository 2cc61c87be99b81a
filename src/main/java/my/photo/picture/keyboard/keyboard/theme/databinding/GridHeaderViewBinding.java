/*
 * Binds the grid header layout, exposing the header text plus a tooltip group, an arrow image and
 * a tooltip text. inflate builds the view tree and hands it to bind, which resolves all four
 * children by ID in a fixed order; the first one not found stops binding with a
 * NullPointerException that carries its resource name.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import my.photo.picture.keyboard.keyboard.theme.R;

/** @noinspection ALL*/
public final class GridHeaderViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout grpDiyGenBgToolTip;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView imgTooltipArrow;

  @NonNull
  public final MaterialTextView txtGenBgTooltip;

  public GridHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout grpDiyGenBgToolTip, @NonNull TextView headerText,
      @NonNull AppCompatImageView imgTooltipArrow, @NonNull MaterialTextView txtGenBgTooltip) {
    this.rootView = rootView;
    this.grpDiyGenBgToolTip = grpDiyGenBgToolTip;
    this.headerText = headerText;
    this.imgTooltipArrow = imgTooltipArrow;
    this.txtGenBgTooltip = txtGenBgTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it; with
    // false the root stays detached and the caller must add it.
    View root = inflater.inflate(R.layout.grid_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // A four-step chain: each step records its ID in id, then leaves the block on null, so the
    // throw below always reports the step that failed.
    missingId: {
      id = R.id.grpDiyGenBgToolTip;
      ConstraintLayout grpDiyGenBgToolTip = ViewBindings.findChildViewById(rootView, id);
      if (grpDiyGenBgToolTip == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imgTooltipArrow;
      // findChildViewById takes its return type from the variable, so a view with this ID that is
      // not an AppCompatImageView throws ClassCastException rather than breaking out.
      AppCompatImageView imgTooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTooltipArrow == null) {
        break missingId;
      }

      id = R.id.txtGenBgTooltip;
      MaterialTextView txtGenBgTooltip = ViewBindings.findChildViewById(rootView, id);
      if (txtGenBgTooltip == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found.
      return new GridHeaderViewBinding((ConstraintLayout) rootView, grpDiyGenBgToolTip, headerText,
          imgTooltipArrow, txtGenBgTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
