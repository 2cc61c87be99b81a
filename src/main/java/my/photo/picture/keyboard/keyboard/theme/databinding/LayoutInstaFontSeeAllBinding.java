/*
 * Binds the layout_insta_font_see_all layout, exposing its ConstraintLayout root and a single
 * RecyclerView. inflate produces a detached view, optionally adds it to a parent, and passes it to
 * bind. bind fails if the RecyclerView is not under the root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutInstaFontSeeAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExpandedInstaFont;

  public LayoutInstaFontSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExpandedInstaFont) {
    this.rootView = rootView;
    this.rvExpandedInstaFont = rvExpandedInstaFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstaFontSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstaFontSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent given, the inflater returns the layout's own root because attachToRoot is
    // false, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_insta_font_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstaFontSeeAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Only this id can end up in the exception, since it is the single lookup in the block.
      id = R.id.rv_expanded_insta_font;
      RecyclerView rvExpandedInstaFont = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandedInstaFont == null) {
        break missingId;
      }

      return new LayoutInstaFontSeeAllBinding((ConstraintLayout) rootView, rvExpandedInstaFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a resources or state
    // exception, so callers that catch the failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
