/*
 * Wraps the layout_diy_view_pager layout, exposing its ConstraintLayout root, a title text view
 * and a title image. The one-argument inflate delegates to the three-argument form with no parent.
 * Both end in bind, which looks up the title first and then the image.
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

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutDiyViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleImg;

  public LayoutDiyViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull AppCompatImageView titleImg) {
    this.rootView = rootView;
    this.title = title;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiyViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiyViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout parameters here. Attachment happens through addView, so bind
    // always receives the new layout's own root.
    View root = inflater.inflate(R.layout.layout_diy_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiyViewPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById infers the declared type, so a view with this id but of an unrelated
      // class fails with ClassCastException rather than returning null.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      AppCompatImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new LayoutDiyViewPagerBinding((ConstraintLayout) rootView, title, titleImg);
    }
    // Reached only by a break, so id holds the id whose lookup returned null; here that is title
    // or title_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
