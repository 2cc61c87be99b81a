/*
 * Binds shimmer_insta_font_details, whose root is a NestedScrollView, exposing a CardView
 * cvContent, a divider view, a RecyclerView rvInstaFontPreview and an AppCompatTextView
 * tvInstaFontName. Inflation produces the detached root and optionally adds it to a parent. bind
 * then resolves the four IDs in order and builds the binding only if all are present. The binding
 * only stores references, so rvInstaFontPreview has no adapter or layout manager set here.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * ViewBinding class for the `shimmer_insta_font_details.xml` layout file.
 * This class provides easy access to views defined in the layout.
 */
public final class ShimmerInstaFontDetailsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final View instaFontDivider;

  /**
   * Typed RecyclerView, so a view of another class at R.id.rv_insta_font_preview makes its
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rvInstaFontPreview;

  @NonNull
  public final AppCompatTextView tvInstaFontName;

  /**
   * Assigns the four children and the root without checks; bind is the path that ensures each was
   * found.
   */
  public ShimmerInstaFontDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvContent, @NonNull View instaFontDivider,
      @NonNull RecyclerView rvInstaFontPreview, @NonNull AppCompatTextView tvInstaFontName) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.instaFontDivider = instaFontDivider;
    this.rvInstaFontPreview = rvInstaFontPreview;
    this.tvInstaFontName = tvInstaFontName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerInstaFontDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerInstaFontDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means root is the layout's top view, which bind requires, not the parent.
    View root = inflater.inflate(R.layout.shimmer_insta_font_details, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerInstaFontDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first null stops the lookups. Example: if cv_content and insta_font_divider resolve but
    // rv_insta_font_preview does not, id holds R.id.rv_insta_font_preview, tv_insta_font_name is
    // never looked up, and the message names the RecyclerView's ID.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.insta_font_divider;
      View instaFontDivider = ViewBindings.findChildViewById(rootView, id);
      if (instaFontDivider == null) {
        break missingId;
      }

      id = R.id.rv_insta_font_preview;
      RecyclerView rvInstaFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvInstaFontPreview == null) {
        break missingId;
      }

      id = R.id.tv_insta_font_name;
      AppCompatTextView tvInstaFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaFontName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ShimmerInstaFontDetailsBinding((NestedScrollView) rootView, cvContent,
          instaFontDivider, rvInstaFontPreview, tvInstaFontName);
    }
    // getResourceName turns id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
